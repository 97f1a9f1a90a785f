/*
 * Screen for adding a shipping address or, when launched with an addressBean JSON string, editing
 * one. initViews binds the views, injects route arguments and then calls loadBaseData, which asks
 * the presenter to fetch region data and pre-fills the form from the parsed address. Province,
 * city and county come from a lazily built three-level picker fed by the presenter's lists. The
 * throttled save button validates the form, builds a string map and calls updateAddress or
 * addAddress; the presenter answers through addAddressSuccess, which shows a message and closes
 * the screen.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieAddShippingAddressPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddShippingAddressView;
import com.milario.component.widget.SwitchButton;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.GsonUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 添加地址
 */
public class FactorieAddShippingAddressActivity extends BaseActivity<FactorieAddShippingAddressPresenter, IFactorieAddShippingAddressView> implements IFactorieAddShippingAddressView
{
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province_city)
    TextView tvProvinceCity;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.address_notification)
    SwitchButton addressNotification;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;

    /**
     * Built on the first tap of the region field and reused afterwards; null until then.
     */
    private OptionsPickerView mOptions = null;
    /**
     * Region parts set by the picker or copied from the edited address, and sent as they are in
     * the save map; null until one of those sets them.
     */
    String province;
    String city;
    String county;
    /**
     * JSON of the address to edit, filled by ARouter.inject from the launch extras; when present
     * and non-empty, loadBaseData switches the form to editing.
     */
    @Autowired
    String addressBean;
    /**
     * Parsed form of addressBean; stays null when adding, which addAddressSuccess uses to pick its
     * message and the save path uses for the id.
     */
    FactorieAddressListEntity.DataBean addressData;

    @Override
    protected void initViews()
    {
        setAbContentView(R.layout.activity_factorie_add_shipping_address);
        ButterKnife.bind(this);
        // ARouter must inject addressBean before loadBaseData runs below, since that call decides
        // between add and edit from it; ButterKnife binds first so the views exist when the form
        // is pre-filled.
        ARouter.getInstance().inject(this);
        setTitleText("添加地址");
        bindUiStatus(6);
        // The switch drives the presenter's default flag: checked stores 1, unchecked 0, and that
        // value becomes the status sent on save.
        addressNotification.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked)
            {
                if (isChecked)
                {
                    mPresenter.setIsdefault(1);
                } else
                {
                    mPresenter.setIsdefault(0);
                }
            }
        });
        loadBaseData();
        addAddressClick();
    }

    @Override
    public void loadBaseData()
    {
        // 获取城市数据
        mPresenter.getCitys();
        if (addressBean != null && !TextUtils.isEmpty(addressBean))
        {

            // Example: a bean with status 1 fills the fields, shows the region as province, city
            // and county joined by hyphens, and turns the default switch on; any other status
            // turns it off.
            addressData = GsonUtils.getInstance().fromJson(addressBean, FactorieAddressListEntity.DataBean.class);
            etUserName.setText(addressData.name);
            etPhone.setText(addressData.phone);
            province = addressData.province;
            city = addressData.city;
            county = addressData.county;
            tvProvinceCity.setText(province + "-" + city + "-" + county);
            etDetailedAddress.setText(addressData.address);
            // The presenter's flag is also set directly, so the saved status matches the stored
            // one even if the switch is never touched.
            mPresenter.setIsdefault(addressData.status);
            if (addressData.status == 1)
            {
                addressNotification.setChecked(true);
            } else
            {
                addressNotification.setChecked(false);
            }
        }
    }

    private void addAddressClick()
    {
        // throttleFirst passes only the first tap in each two-second window, so a double tap does
        // not submit twice.
        addDisposable(RxView.clicks(llAddAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(o ->
        {
            // Checks run in form order and stop at the first failure with a toast: name, phone via
            // the presenter's checkPhone, region label, then detailed address.
            String s = etUserName.getText().toString().trim();     //收货人
            if (TextUtils.isEmpty(s))
            {
                toast("请输入收货人姓名");
                return;
            }
            String s1 = etPhone.getText().toString().trim();      //收货人手机号
            if (!mPresenter.checkPhone(s1))
            {
                toast("请填写收货人手机号");
                return;
            }
            // The region is judged by the label text, which is filled either by the picker or by
            // loadBaseData in edit mode.
            if (TextUtils.isEmpty(tvProvinceCity.getText().toString().trim()))
            {
                toast("请选择省市县");
                return;
            }
            String s3 = etDetailedAddress.getText().toString().trim();      //详细地址
            if (TextUtils.isEmpty(s3))
            {
                toast("请输入详细地址");
                return;
            }
            //是否默认地址

            Map<String, String> map = new HashMap<>();
            map.put("name", s);
            map.put("phone", s1);
            map.put("city", city);
            map.put("province", province);
            map.put("county", county);
            map.put("address", s3);
            map.put("status", String.valueOf(mPresenter.getIsdefault()));
            // A non-null addressBean means edit: the parsed id is added and updateAddress is
            // called instead of addAddress.
            if (addressBean != null)
            {
                map.put("id", String.valueOf(addressData.id));
                mPresenter.updateAddress(map);
            } else
            {
                mPresenter.addAddress(map);
            }
        }));
    }

    @OnClick({R.id.tv_province_city})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_province_city:
                // The picker is created on the first tap only, so the presenter's region lists are
                // read at that moment rather than at startup.
                if (mOptions == null)
                {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
        }
    }

    /**
     * 三级选择
     */
    private void initCustomOptionPicker()
    {
        // The callback maps the three wheel indexes into the nested lists; e.g. option1=2,
        // option2=0, option3=1 gives provinces[2], cities[2][0] and areas[2][0][1], and the label
        // shows them as province-city-county.
        mOptions = new OptionsPickerView.Builder(this, (option1, option2, option3, v) ->
        {
            province = mPresenter.getProvinceList().get(option1);
            city = mPresenter.getCityList().get(option1).get(option2);
            county = mPresenter.getAreaList().get(option1).get(option2).get(option3);
            tvProvinceCity.setText(province + "-" + city + "-" + county);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setSubmitText("确定")
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // City lists are indexed by province and area lists by province then city, so the three
        // lists must share that nesting for the indexes above to line up.
        mOptions.setPicker(mPresenter.getProvinceList(),
                        mPresenter.getCityList(),
                        mPresenter.getAreaList());
    }

    @Override
    protected Class getPresenterClass()
    {
        return FactorieAddShippingAddressPresenter.class;
    }

    @Override
    protected Class getViewClass()
    {
        return IFactorieAddShippingAddressView.class;
    }

    @Override
    public void addAddressSuccess()
    {
        // addressData is only set in edit mode, so it decides between the edited and added message
        // before the screen closes.
        if (addressData != null)
        {
            toast("修改成功");
        } else
        {
            toast("添加成功");
        }
        FactorieAddShippingAddressActivity.this.finish();
    }

    @Override
    public void goLogin()
    {

    }
}
