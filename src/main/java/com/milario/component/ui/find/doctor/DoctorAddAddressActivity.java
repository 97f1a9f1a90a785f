/*
 * Adds or edits one shipping address. With no entity passed in, the form starts empty; otherwise
 * it is filled from that entity and the address can also be deleted. Name, mobile and detail are
 * read from the inputs at save time, while region names and ids and the default flag are kept in
 * the presenter, set from the entity, the city picker or the switch. Save and delete validate
 * locally and call the presenter with the cached access token, and the presenter's callbacks
 * addSuccess and deleteSuccess close the screen.
 */
package com.milario.component.ui.find.doctor;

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
import com.milario.common.constant.ConstantValues;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SwitchButton;
import com.milario.component.widget.city.BottomCityDialog;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.presenter.find.doctor.DoctorAddAddressPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.find.doctor.IDoctorAddAddressView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DoctorAddAddressActivity extends BaseActivity<DoctorAddAddressPresenter, IDoctorAddAddressView> implements IDoctorAddAddressView {
    /**
     * Built on first use and kept, so reopening the picker shows the same dialog.
     */
    private BottomCityDialog dialog;

    @BindView(R.id.add_address_name)
    EditText mEtName;
    @BindView(R.id.address_link_phone)
    EditText mEtMobile;
    @BindView(R.id.doctor_address_place)
    TextView mTxtPlace;
    @BindView(R.id.address_detail_place)
    EditText mEtDetail;
    @BindView(R.id.address_default)
    SwitchButton mSwitchButton;
    @BindView(R.id.address_save)
    TextView mTxtSave;
    @BindView(R.id.address_delete)
    TextView mTxtDelete;
    @Autowired(name = "entity")
    DoctorAddressEntity entity;
    /**
     * Address count passed by the caller; delete refuses when it is 1 or less.
     */
    @Autowired(name = "total")
    int total;
    /**
     * The address currently in use; deleting it triggers an update event.
     */
    @Autowired(name = "choose")
    DoctorAddressEntity choose;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_add_address);
        // 界面与控件绑定
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, because the add or edit branch depends on
        // entity.
        ARouter.getInstance().inject(this);
        addListener();
        loadBaseData();
    }

    private void addListener() {
        addDisposable(RxView.clicks(mTxtSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> save()));
        addDisposable(RxView.clicks(mTxtDelete).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> delete()));
        // The presenter holds the default flag as 1 or 0, and save reads it back from there.
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                mPresenter.setIsDefault(1);
            else
                mPresenter.setIsDefault(0);
        });
    }

    @Override
    public void loadBaseData() {
        if (entity == null) { //新增
            setTitleText("添加收货地址");
            mTxtDelete.setVisibility(View.GONE);
            mTxtSave.setVisibility(View.VISIBLE);
        } else { //修改
            setTitleText("修改收货地址");
            initRight();
            mEtName.setText(entity.name);
            mEtMobile.setText(entity.mobile);
            // Null or empty parts become empty strings, so a province "A", no city and a county
            // "C" show as "AC".
            String s = (TextUtils.isEmpty(entity.province) ? "" : entity.province) +
                    (TextUtils.isEmpty(entity.city) ? "" : entity.city) +
                    (TextUtils.isEmpty(entity.county) ? "" : entity.county);
            mTxtPlace.setText(s);
            mEtDetail.setText(TextUtils.isEmpty(entity.addressDetail) ? "" : entity.addressDetail);
            // Only an isDefault that reads "1", compared case-insensitively, turns the switch on.
            // The presenter is set to match because save reads the flag from the presenter, not
            // from the switch.
            if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.isDefault))) {
                mSwitchButton.setChecked(true);
                mPresenter.setIsDefault(1);
            } else {
                mSwitchButton.setChecked(false);
                mPresenter.setIsDefault(0);
            }

            // Seeding the presenter lets an edit be saved without opening the city picker again.
            mPresenter.setProvince(entity.province);
            mPresenter.setProvinceId(String.valueOf(entity.provinceId));
            mPresenter.setCity(entity.city);
            mPresenter.setCityId(String.valueOf(entity.cityId));
            mPresenter.setCounty(entity.county);
            // In edit mode the bottom save button is hidden, and saving goes through the title bar
            // word added by initRight.
            mTxtDelete.setVisibility(View.VISIBLE);
            mTxtSave.setVisibility(View.GONE);
        }
        bindBaseView();
    }

    private void initRight() {
        TextView mIvRight = rightLayout.findViewById(R.id.base_right_word);
        mIvRight.setPadding(0, dip2px(11), dip2px(11), dip2px(11));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setText("保存");
        mIvRight.setTextColor(getResources().getColor(R.color.common_color_black));
        // Uses the same two second throttle as the other buttons, so one tap saves once.
        addDisposable(RxView.clicks(mIvRight).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> save()));
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorAddAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorAddAddressView.class;
    }

    @OnClick({R.id.doctor_address_place})
    void choosePlace(View view) {
        switch (view.getId()) {
            case R.id.doctor_address_place:
                showChooseCityDialog();
                break;
            default:
                break;
        }
    }

    private void showChooseCityDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomCityDialog(this, this, initACache().getAsString(ConstantValues.AccessToken));
            // The shown text joins every picked level including street, but only province, city
            // and county with their ids reach the presenter. A missing city stores an empty name
            // and id.
            dialog.setOnAddressSelectedListener((province, city, district, street) -> {
                String showDetail =
                        (province == null ? "" : province.regionName) +
                                (city == null ? "" : city.regionName) +
                                (district == null ? "" : district.regionName) +
                                (street == null ? "" : street.regionName);
                mPresenter.setProvince(province.regionName);
                mPresenter.setProvinceId(String.valueOf(province.id));
                mPresenter.setCity(city == null ? "" : city.regionName);
                mPresenter.setCityId(city == null ? "" : String.valueOf(city.id));
                mPresenter.setCounty(district == null ? "" : district.regionName);
                mTxtPlace.setText(showDetail);
               if (dialog!=null) dialog.dismiss();
            });
            dialog.setDialogDismisListener(()->{
                if (dialog!=null) dialog.dismiss();
            });
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(R.color.common_color_light_blue);
            dialog.setTextSelectedColor(R.color.common_color_3b);
            dialog.setTextUnSelectedColor(R.color.common_color_light_blue);
            dialog.show();
        }
    }

    /**
     * 保存
     */
    void save() {
        // Checks run in the order name, mobile, region, detail, and the first failure shows a
        // toast and stops. City and county may be empty.
        String name = mEtName.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        String province = mPresenter.getProvince();
        String provinceId = mPresenter.getProvinceId();
        String city = mPresenter.getCity();
        String cityId = mPresenter.getCityId();
        String county = mPresenter.getCounty();
        String detail = mEtDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile) || !StringUtils.isMobileNo(mobile)) {
            toast("请输入正确的收货人手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            toast("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            toast("请输入详细地址");
            return;
        }
        // An empty id asks the presenter for a new address; an existing entity's id edits that
        // address.
        if (entity == null) { //新建
            mPresenter.addAddress("", name, mobile, province, city, county, detail, mPresenter.getIsDefault(),provinceId,cityId, initACache().getAsString(ConstantValues.AccessToken));
        } else {
            mPresenter.addAddress(entity.id, name, mobile, province, city, county, detail, mPresenter.getIsDefault(),provinceId,cityId, initACache().getAsString(ConstantValues.AccessToken));
        }
    }

    /**
     * 删除
     */
    void delete() {
        // The count check comes first, so with one address left even a valid entity cannot be
        // deleted.
        if (total <= 1) {
            toast("至少保留一个收货地址哦~");
            return;
        }
        if (entity == null || TextUtils.isEmpty(entity.id)) return;
        // Ids are compared case-insensitively. A match warns that the address is in use and
        // carries true through to deleteSuccess.
        if (choose != null && entity.id.equalsIgnoreCase(choose.id)) {
            showDeleteDialog(entity.id, "确定删除正在使用的收货地址吗？", true);
        } else {
            showDeleteDialog(entity.id, "确定删除此地址吗？", false);
        }
    }

    @Override
    public void deleteSuccess(boolean isChoose) {
        // An update event is posted only when the removed address was the chosen one, and it is
        // posted before the screen closes.
        if (isChoose) {
            EventBus.getDefault().post(new BaseEvent.UpdateDoctorAddressEvent(true));
        }
        finish();
    }

    private void showDeleteDialog(final String id, String message, final boolean choose) {
        CommonDialogs.showNewDialog(this,
                "删除确认？",
                message,
                "确认", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Delete runs only on confirm; cancel does nothing and the screen stays
                        // open.
                        mPresenter.deleteAddress(id, initACache().getAsString(ConstantValues.AccessToken), choose);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void addSuccess() {
        finish();
    }
}
