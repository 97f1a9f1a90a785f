/*
 * Screen that both creates and edits a shipping address. An optional JSON address passed in
 * through ARouter prefills the form, and a three-level province/city/county picker fills the
 * region fields. A throttled submit button checks the form and sends it to the presenter. Whether
 * addressBean is present decides between update and add, and the default-address switch keeps the
 * presenter's isdefault value in step. The presenter calls addAddressSuccess when either request
 * succeeds, and that closes the screen.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.milario.uistatus.UiStatusController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/factorie/FactorieAddShippingAddressActivity")
public class FactorieAddShippingAddressActivity extends BaseActivity<FactorieAddShippingAddressPresenter, IFactorieAddShippingAddressView> implements IFactorieAddShippingAddressView {

    /**
     * JSON of an existing address, set by ARouter injection in initViews. Null means a new address
     * is being added.
     */
    @Autowired
    String addressBean;        //地址信息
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
     * Parsed form of addressBean. It stays null when adding, and addAddressSuccess relies on that
     * to pick its toast.
     */
    FactorieAddressListEntity.DataBean addressData;
    /**
     * Region parts are set from the prefilled address or from the picker, and are sent as separate
     * fields on submit.
     */
    String province;       //省
    String city;        //市
    String county;      //区

    /**
     * Built lazily on the first tap of the region field, so the presenter's region lists are only
     * read at that point.
     */
    private OptionsPickerView mOptions = null;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_add_shipping_address);
        // Views must be bound before the listener and the prefill below touch them, and injection
        // must run before loadBaseData reads addressBean.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("添加地址");
        bindUiStatus(UiStatusController.CONTENT);

        // Maps the switch to 1 for a default address and 0 otherwise, storing the value on the
        // presenter for the submit map.
        addressNotification.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                mPresenter.setIsdefault(1);
            } else {
                mPresenter.setIsdefault(0);
            }
        });

        loadBaseData();
        addAddressClick();

    }


    @Override
    public void loadBaseData() {
        // Requests the region data the picker needs. The form prefill below does not wait for it.
        mPresenter.getCitys();

        if (addressBean != null && !TextUtils.isEmpty(addressBean)) {
            addressData = GsonUtils.getInstance().fromJson(addressBean, FactorieAddressListEntity.DataBean.class);
            etUserName.setText(addressData.name);
            etPhone.setText(addressData.phone);
            province = addressData.province;
            city = addressData.city;
            county = addressData.county;
            // Joined as province-city-county, for example A-B-C. The submit check only tests that
            // this label is non-empty.
            tvProvinceCity.setText(province + "-" + city + "-" + county);
            etDetailedAddress.setText(addressData.address);
            // The stored status (1 means default) seeds the presenter, and the switch is then set
            // to match it.
            mPresenter.setIsdefault(addressData.status);
            if(addressData.status ==1){
                addressNotification.setChecked(true);
            }else{
                addressNotification.setChecked(false);
            }
        }
    }

    /**
     * 添加地址
     */
    private void addAddressClick() {
        // throttleFirst ignores further taps for 2 seconds after one is handled, so a double tap
        // sends a single request. The subscription is handed to addDisposable.
        addDisposable(RxView.clicks(llAddAddress).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String userName = etUserName.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                toast("请输入收货人姓名");
                return;
            }
            String phone = etPhone.getText().toString().trim();
            // The presenter's checkPhone decides whether the number is valid.
            if (!mPresenter.checkPhone(phone)) {
                toast("请填写收货人手机号");
                return;
            }
            String town = tvProvinceCity.getText().toString().trim();
            if (TextUtils.isEmpty(town)) {
                toast("请选择省市县");
                return;
            }
            String address = etDetailedAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                toast("请输入详细地址");
                return;
            }
            // Region values come from the province, city and county fields, not from the label
            // text, so they hold whatever the prefill or the picker last set.
            Map<String, String> map = new HashMap<>();
            map.put("name", userName);
            map.put("phone", phone);
            map.put("city", city);
            map.put("province", province);
            map.put("county", county);
            map.put("address", address);
            map.put("status", String.valueOf(mPresenter.getIsdefault()));

            // Edit mode depends on addressBean being non-null, and the parsed address's id
            // identifies the record to update.
            if (addressBean != null) {
                map.put("id", String.valueOf(addressData.id));
                //修改地址
                mPresenter.updateAddress(map);
            } else {
                //添加地址
                mPresenter.addAddress(map);
            }

        }));
    }


    @OnClick({R.id.tv_province_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_province_city:
                // The first tap builds the picker, and later taps reuse it.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
            default:
                break;
        }
    }

    private void initCustomOptionPicker() {
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            province = mPresenter.getProvinceList().get(options1);
            // The picker returns one index per level. With selections 2, 0, 1, province is
            // provinceList[2], city is cityList[2][0] and county is areaList[2][0][1].
            city = mPresenter.getCityList().get(options1).get(options2);
            county = mPresenter.getAreaList().get(options1).get(options2).get(options3);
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
       // The three lists must be nested in parallel, with cities grouped per province and areas
       // per city, as the callback above indexes them.
       mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());//三级选择器
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieAddShippingAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieAddShippingAddressView.class;
    }



    @Override
    public void addAddressSuccess() {
        // addressData is set only when an address was passed in, so it tells an edit apart from an
        // add.
        if (addressData != null) {
            toast("修改成功");
        } else {
            toast("添加成功");
        }
        finish();
    }

}
