/*
 * Collects a name and a province for the phone number passed in the route and submits them as a
 * registration through the presenter. initViews requests the city data and any existing user for
 * that phone. The presenter answers through setPhoneUser, verifyCitySuccess, verifyCityFail and
 * brokerRegisterSuccess. A province chosen in the picker is sent to the presenter for checking
 * before it appears in the form. The register tap validates the form and submits it, and success
 * opens the result screen and closes this one.
 */
package com.milario.component.ui.mine.fix.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalRegisterPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalRegisterView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegionalRegisterActivity extends BaseActivity<RegionalRegisterPresenter, IRegionalRegisterView> implements IRegionalRegisterView {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_esponsible_area)
    TextView tvEsponsibleArea;  //负责区域

    /**
     * Injected by ARouter.inject in initViews. It is shown read-only and sent unchanged with the
     * registration.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * Every assignment also writes the same value into tvEsponsibleArea, which is why checkData
     * can validate the label instead of this field.
     */
    private String province;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_register);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleText("注册");
        setTopLineGone();

        // throttleFirst lets the first tap through and ignores further taps for two seconds, so a
        // quick double tap submits once.
        addDisposable(RxView.clicks(tvRegister)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> checkData()));

        // phone must already be injected at this point, which is why inject runs above before the
        // text is set.
        etUserPhone.setEnabled(false);
        etUserPhone.setText(phone);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Both requests start without waiting for each other; their results arrive through the
        // view callbacks below.
        mPresenter.getCitys();
        mPresenter.getPhoneUser(phone);
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalRegisterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalRegisterView.class;
    }

    /**
     * Stops at the first empty field with a toast. For example, a filled name with no province
     * shown toasts the province prompt and sends nothing.
     */
    private void checkData() {
        String userName = etUserName.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        String eshead = tvEsponsibleArea.getText().toString(); //负责区域
        if (TextUtils.isEmpty(eshead)) {
            toast("请选择省");
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("nickname", userName);
        data.put("phone", phone);
        data.put("province", province);
        mPresenter.brokerRegister(data);
    }

    @Override
    public void setPhoneUser(PhoneUserEntity phoneUserEntity) {
        try {
            if (phoneUserEntity != null) {
                if (!TextUtils.isEmpty(phoneUserEntity.city)) {
                    etUserName.setText(phoneUserEntity.nickname);
                    province = phoneUserEntity.province;
                    tvEsponsibleArea.setText(province);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void verifyCityFail() {
        province = "";
        tvEsponsibleArea.setText(province);
    }

    @Override
    public void verifyCitySuccess(String province) {
        this.province = province;
        tvEsponsibleArea.setText(province);
    }

    @Override
    public void brokerRegisterSuccess(BrokerRegisterEntity entity) {
        ActivityTack.getInstanse().removeActivityByClass(FixChooseIdentityActivity.class);
        ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterSuccessActivity")
                .withInt("type", 2).withString("phone", phone)
                .navigation();
        finish();
    }

    /**
     * Built on the first tap and reused afterwards, so its province list is the one the presenter
     * held at that first tap.
     */
    private OptionsPickerView mOptions;//省份选择器
    @OnClick({R.id.tv_esponsible_area})
    public void onClick(View view) {
        switch (view.getId()) {
            //负责区域
            case R.id.tv_esponsible_area:
                if (null == mOptions) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
        }
    }
    private void initCustomOptionPicker() {//条件选择器初始化
        // Only the first wheel index is used. It picks a province name from the presenter's list,
        // and that name goes to verifyCity rather than straight into the form.
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> mPresenter.verifyCity(mPresenter.getProvinceList().get(options1)))
                .setTitleText("选择省")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mOptions.setPicker(mPresenter.getProvinceList());
    }
}
