/*
 * Shows the sub-account's personal information and offers logout. loadBaseData asks the presenter
 * for the user's information. personalInformation then fills phone and name and requests the
 * parent account summary using the user's pid. setChildAccountTop finally fills the shop name and
 * address, so the second request depends on the first result.
 */
package com.milario.component.ui.mine.fix.factorie.sub;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.factorie.entity.ChildAccountTopEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSubPersonalInformationPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSubPersonalInformationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class FactorieSubPersonalInformationActivity
        extends BaseActivity<FactorieSubPersonalInformationPresenter, IFactorieSubPersonalInformationView>
        implements IFactorieSubPersonalInformationView {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_sub_personal_information);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("个人信息");
        bindUiStatus(UiStatusController.CONTENT);
        loadBaseData();
    }

    @OnClick(R.id.tv_submit_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_login:
                //清空sp
                SharedPreferencesHelper.getInstance().put("car_token", "");
                SharedPreferencesHelper.getInstance().put("userType", "");
                SharedPreferencesHelper.getInstance().put("userEntity", "");
                ActivityTack.getInstanse().removeActivityByClass(FactorieSubHomeActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.getPersonalInformation();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSubPersonalInformationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSubPersonalInformationView.class;
    }

    @Override
    public void setChildAccountTop(ChildAccountTopEntity childAccountTopEntity) {
        // String.valueOf shows the text "null" when the name is absent.
        tvShopName.setText(String.valueOf(childAccountTopEntity.name));
        String province = childAccountTopEntity.province;
        String city = childAccountTopEntity.city;
        String county = childAccountTopEntity.county;
        String address = childAccountTopEntity.address;
        // The parts are joined with no separator. For example, province "P", city "C", county "D"
        // and address "12 Road" give "PCD12 Road"; a null part appears as "null".
        tvShopAddress.setText(province + city + county + address);
    }

    @Override
    public void personalInformation(FactorieMeUserInfoEntity meUserInfoEntity) {
        // As with the shop name, a missing phone or name is shown as "null".
        tvPhone.setText(String.valueOf(meUserInfoEntity.res.phone));
        tvUserName.setText(String.valueOf(meUserInfoEntity.res.name));
        Map<String, String> map = new HashMap<>();
        // The pid, converted to a string, is the only request parameter.
        map.put("pid", String.valueOf(meUserInfoEntity.res.pid));
        mPresenter.getChildAccountTop(map);
    }
}
