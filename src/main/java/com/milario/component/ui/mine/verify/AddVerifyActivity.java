/*
 * Form for submitting a verification request: a name plus either a company name or a
 * province/city/district address with a detail line. initViews binds the views, then injects the
 * router extras title and position. It wires throttled clicks and calls loadBaseData, which uses
 * position to choose the visible fields. The picked address parts are stored in the presenter
 * through set and read back with getProvince, getCity and getArea on submit. addVerifySuccess
 * shows a message that depends on position, then finishes.
 */
package com.milario.component.ui.mine.verify;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.verify.AddIdentifyPresenter;
import com.milario.view.home.huo.IAddIdentifyView;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.TimeUnit;

public class AddVerifyActivity extends BaseActivity<AddIdentifyPresenter, IAddIdentifyView> implements IAddIdentifyView {

    @BindView(R.id.identify_to_submit)
    TextView mTxtSubmit;
    @BindView(R.id.tv_verify_phone)
    TextView tvPhone;
    @BindView(R.id.view_add_company_name)
    LinearLayout layoutCompanyName;
    @BindView(R.id.view_add_company_name_line)
    View line2;
    @BindView(R.id.view_add_address)
    View vAddress;
    @BindView(R.id.view_add_address_line)
    View vAddressLine;
    @BindView(R.id.et_add_address)
    TextView tvAddress;
    @BindView(R.id.view_add_address_detail)
    View vAddressDetail;
    @BindView(R.id.view_add_address_detail_line)
    View vAddressDetailLine;
    @BindView(R.id.view_add_address_detail_et)
    EditText etAddressDetail;

    @BindView(R.id.add_identify_name)
    EditText editTextName;
    @BindView(R.id.et_add_company_name)
    EditText editTextCompany;


    @Autowired(name = "title")
    String title;
    /**
     * With no "position" extra this keeps the int default 0.
     */
    @Autowired
    int position;
    /**
     * Built lazily, and only once the presenter holds the place hierarchy.
     */
    private OptionsPickerView mOptions = null;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_verify);
        ButterKnife.bind(this);
        // Injection must precede setTitleText and loadBaseData, because both read the injected
        // title and position.
        ARouter.getInstance().inject(this);
        setTitleText(title);
        initClickable();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        tvPhone.setText(UserInfoManager.getUser().mobile);
        // Position 1 shows the address rows and requests place data for the picker. Any other
        // value shows the company rows instead.
        if (position==1){
            layoutCompanyName.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            vAddress.setVisibility(View.VISIBLE);
            vAddressLine.setVisibility(View.VISIBLE);
            vAddressDetail.setVisibility(View.VISIBLE);
            vAddressDetailLine.setVisibility(View.VISIBLE);
            mPresenter.getAllPlace();
        }else {
            layoutCompanyName.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            vAddress.setVisibility(View.GONE);
            vAddressLine.setVisibility(View.GONE);
            vAddressDetail.setVisibility(View.GONE);
            vAddressDetailLine.setVisibility(View.GONE);
            this.bindBaseView();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return AddIdentifyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddIdentifyView.class;

    }

    private void initClickable() {
        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // submits once. Both streams end when the activity is destroyed.
        this.addDisposable(RxView.clicks(mTxtSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    submit();
                }));
        this.addDisposable(RxView.clicks(tvAddress)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    showChooseCityDialog();
                }));
    }

    private void showChooseCityDialog() {
        // If place data has not arrived, initCustomOptionPicker requests it and leaves mOptions
        // null. The check below then returns without showing, so the user must tap again after the
        // data loads.
        if(mOptions == null){
            initCustomOptionPicker();
        }
        if(mPresenter.getParent()==null){
            return;
        }
        mOptions.show();
    }
    private void initCustomOptionPicker() {
        if(mPresenter.getParent()==null){
            mPresenter.getAllPlace();
            return;
        }
        //条件选择器初始化
        mOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvAddress.setText(String.format("%s%s%s",
                        mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(option2).name,
                        mPresenter.getParent().dis.get(options1).get(option2).get(options3).name));
                mPresenter.set(mPresenter.getParent().provinces.get(options1).name,
                        mPresenter.getParent().cities.get(options1).get(option2).name,
                        mPresenter.getParent().dis.get(options1).get(option2).get(options3).name);
            }
        }).setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.common_color_black))
                .setCancelColor(getResources().getColor(R.color.common_color_grey))
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        //三级选择器
        mOptions.setPicker(mPresenter.getParent().provinces, mPresenter.getParent().cities, mPresenter.getParent().dis);
    }

    private void submit(){
        String name = editTextName.getText().toString().trim();
        String company = editTextCompany.getText().toString().trim();
        // Name is checked first, then the fields for the current position. The first failure shows
        // a toast and stops.
        if (TextUtils.isEmpty(name)){
            toast("请输入您的姓名");
            return;
        }
        String addressDetail = etAddressDetail.getText().toString().trim();
        // Position 2 requires a company name. Any other position requires a chosen province and a
        // non-empty detail address.
        if (position==2){
            if (TextUtils.isEmpty(company)){
                toast("请输入您的单位名称");
                return;
            }
        }else {
            if (TextUtils.isEmpty(mPresenter.getProvince())){
                toast("请选择家庭住址");
                return;
            }
            if (TextUtils.isEmpty(addressDetail)){
                toast("请填写详细住址");
                return;
            }
        }

        // Company and detail address are sent in both cases, even when their rows are hidden.
        mPresenter.addVerify(position,name,company,mPresenter.getProvince(),mPresenter.getCity(),mPresenter.getArea(),addressDetail);
    }

    @Override
    public void addVerifySuccess() {
        if (position==2)toast("您的员工认证已提交");
        else toast("您的宗亲认证已提交");
        finish();
    }
}
