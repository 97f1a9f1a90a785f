/*
 * Collects an invoice request for one order and sends it to the presenter. ARouter injection
 * supplies the order number and price, and initViews then loads the upload token and region data.
 * Clicks on the header type, invoice type and invoice form set the int fields rise, types and
 * capacitor, and initGoneVew and initInvoiceGoneVew show or hide the matching field groups. A
 * business license image goes through a permission check, a camera or album pick, Luban
 * compression and a presenter upload, and the returned URL is kept for submission. Submit checks
 * the fields in a fixed order, posts one map, and on success opens the invoice details screen and
 * closes this one.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieApplyInvoiceEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieApplyInvoicePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieApplyInvoiceView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 厂家发票开取
 */
public class FactorieApplyInvoiceActivity extends BaseActivity<FactorieApplyInvoicePresenter, IFactorieApplyInvoiceView> implements IFactorieApplyInvoiceView {

    /**
     * Set by ARouter injection from the "orderNum" and "orderPrice" extras; orderPrice is both
     * shown after a ¥ sign and sent as "num".
     */
    String orderNum;
    String orderPrice;

    @BindView(R.id.iv_individual)
    ImageView ivIndividual;
    @BindView(R.id.iv_business_unit)
    ImageView ivBusinessUnit;
    @BindView(R.id.ll_bank_deposit)
    LinearLayout llBankDeposit;
    @BindView(R.id.view_bank_deposit)
    View viewBankDeposit;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.view_bank_num)
    View viewBankNum;
    @BindView(R.id.ll_invoice_remarks)
    LinearLayout llInvoiceRemarks;
    @BindView(R.id.view_invoice_remarks)
    View viewInvoiceRemarks;
    @BindView(R.id.ll_registered_address)
    LinearLayout llRegisteredAddress;
    @BindView(R.id.ll_registered_phone)
    LinearLayout llRegisteredPhone;
    @BindView(R.id.tv_ordinary_invoice)
    TextView tvOrdinaryInvoice;
    @BindView(R.id.tv_special_invoice)
    TextView tvSpecialInvoice;
    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.view_tax_number)
    View viewTaxNumber;

    @BindView(R.id.et_ticket_collector)
    EditText etTicketCollector;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_registered_address)
    EditText tvRegisteredAddress;
    @BindView(R.id.tv_registered_phone)
    EditText tvRegisteredPhone;
    @BindView(R.id.tv_bank_deposit)
    EditText tvBankDeposit;
    @BindView(R.id.tv_bank_num)
    EditText tvBankNum;
    @BindView(R.id.et_invoice_remarks)
    EditText etInvoiceRemarks;
    @BindView(R.id.tv_electronic)
    TextView tvElectronic;
    @BindView(R.id.tv_paper)
    TextView tvPaper;
    @BindView(R.id.et_invoice_amount)
    TextView tvInvoiceAmount;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_email_address)
    EditText etEmailAddress;
    @BindView(R.id.iv_select_business_license)
    ImageView ivSelectBusinessLicense;
    @BindView(R.id.iv_delete_img)
    TextView ivDeleteImg;
    @BindView(R.id.rl_select_business_license)
    RelativeLayout rlSelectBusinessLicense;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.view_business_license)
    View viewBusinessLicense;
    @BindView(R.id.tv_business_unit)
    TextView tvBusinessUnit;
    @BindView(R.id.tv_individual)
    TextView tvIndividual;
    @BindView(R.id.ll_select_business_license)
    LinearLayout llSelectBusinessLicense;

    /**
     * Created in initViews and needed by onActivityResult and both permission paths to start the
     * camera or album and to receive the picked path.
     */
    ChoiceImageUtil choiceImageUtil;

    /**
     * Built on the first tv_location click. It takes the presenter's region lists at that moment
     * and keeps them for later shows.
     */
    private OptionsPickerView mOptions = null;
    /**
     * These are set only in the picker's selection callback, which also fills tvLocation. Because
     * submit requires tvLocation to be non-empty, they are set by the time the map is built.
     */
    private String province;
    private String city;
    private String county;

    /**
     * 发票类型  0 普票  1专票
     */
    int types = 0;
    /**
     * 抬头类型  0个人  1企业
     */
    int rise = 0;
    /**
     * 发票形式  0电子票  1纸质票
     */
    int capacitor = 0;
    /**
     * 营业执照图片
     */
    private String businessLicense;


    /**
     * Order matters: views must be bound before any access, and inject must run before orderPrice
     * is read (a missing extra shows "¥null"). initGoneVew runs with rise 0, so the individual
     * layout is shown first.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_apply_invoice);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("发票开取");
        bindUiStatus(UiStatusController.CONTENT);
        tvInvoiceAmount.setText("¥" + orderPrice);
        choiceImageUtil = new ChoiceImageUtil(this);
        // Invoice content is fixed text that cannot be edited, and it is submitted unchanged.
        etInvoiceContent.setEnabled(false);
        etInvoiceContent.setText("润滑油");
        loadBaseData();
        initGoneVew();
        submitOnClick();
    }


    private void submitOnClick() {
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String title = etTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                toast("请输入抬头名称");
                return;
            }
            // The tax number is read for every header type but checked only for a business (rise
            // 1): it must be non-empty and pass the presenter's format check. For an individual,
            // the field's current text is sent unchecked.
            String taxNumber = etTaxNumber.getText().toString().trim();
            if (rise == 1) {
                if (TextUtils.isEmpty(taxNumber)) {
                    toast("请输入企业统一信用代码");
                    return;
                }
                if (!mPresenter.isDutyParagraph(taxNumber)) {
                    toast("请输入正确企业统一信用代码");
                    return;
                }
            }
            String ticketCollector = etTicketCollector.getText().toString().trim();
            if (TextUtils.isEmpty(ticketCollector)) {
                toast("请输入收票人名称");
                return;
            }
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toast("请输入收票人手机号码");
                return;
            }
            if (!mPresenter.checkPhone(phone)) {
                toast("请输入正确手机号码");
                return;
            }
            // Email is required and format-checked whether the invoice is electronic or paper.
            String email = etEmailAddress.getText().toString().trim();
            if (TextUtils.isEmpty(email) || !StringUtils.emailFormat(email)) {
                toast("请输入正确邮箱地址");
                return;
            }
            String location = tvLocation.getText().toString().trim();
            if (TextUtils.isEmpty(location)) {
                toast("请选择所在地区");
                return;
            }
            String address = tvAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                toast("请输入详细地址");
                return;
            }
            // Content and remarks are not trimmed, unlike the other fields. Remarks is sent even
            // when its row is hidden for an ordinary invoice.
            String content = etInvoiceContent.getText().toString();
            String remarks = etInvoiceRemarks.getText().toString();

            // These four special-invoice fields have no checks and may be sent empty, even when
            // types is 1.
            String registeredAddress = tvRegisteredAddress.getText().toString().trim();
            String registeredPhone = tvRegisteredPhone.getText().toString().trim();
            String bankDeposit = tvBankDeposit.getText().toString().trim();
            String bankNum = tvBankNum.getText().toString().trim();

            // The three choices are sent as "0" or "1" strings. For example, business, special and
            // paper gives type "1", rise "1" and capacitor "1". groupphoto is null if no license
            // was ever uploaded and "" after a delete.
            Map<String, String> map = new HashMap<>();
            map.put("type", String.valueOf(types));
            map.put("user_id", UserInfoManager.getUser().openId);
            map.put("orderNum", orderNum);
            map.put("num", orderPrice);
            map.put("rise", String.valueOf(rise));
            map.put("risename", title);
            map.put("people", ticketCollector);
            map.put("mobile", phone);
            map.put("address", address);
            map.put("province", province);
            map.put("city", city);
            map.put("area", county);
            map.put("capacitor", String.valueOf(capacitor));
            map.put("duty", taxNumber);
            map.put("officeaddress", registeredAddress);
            map.put("bank", bankDeposit);
            map.put("card", bankNum);
            map.put("officephone", registeredPhone);
            map.put("email", email);
            map.put("note", remarks);
            map.put("groupphoto", businessLicense);
            map.put("content", content);
            mPresenter.otherOthersubmit(map);
        }));
    }


    /**
     * Starts both presenter requests; their results come back to the presenter, which the location
     * picker reads later.
     */
    @Override
    public void loadBaseData() {
        mPresenter.upToQiNiuToken();
        mPresenter.getCitys();
    }


    @OnClick({R.id.iv_individual, R.id.tv_electronic, R.id.iv_business_unit, R.id.tv_submit,
            R.id.tv_paper, R.id.tv_ordinary_invoice, R.id.tv_special_invoice,
            R.id.tv_location, R.id.tv_individual, R.id.tv_business_unit, R.id.rl_select_business_license,
            R.id.ll_select_business_license, R.id.iv_delete_img})
    public void onClick(View view) {
        // An icon and its label map to the same case, so tapping either one selects the option.
        switch (view.getId()) {
            //选择单位
            case R.id.iv_business_unit:
            case R.id.tv_business_unit:
                // Switching the header type goes through initGoneVew, which clears the title and
                // resets the invoice type to ordinary.
                rise = 1;
                ivIndividual.setImageResource(R.drawable.icon_blue_select_un);
                ivBusinessUnit.setImageResource(R.drawable.icon_blue_select);
                initGoneVew();
                break;
            //选择个人
            case R.id.iv_individual:
            case R.id.tv_individual:
                rise = 0;
                ivIndividual.setImageResource(R.drawable.icon_blue_select);
                ivBusinessUnit.setImageResource(R.drawable.icon_blue_select_un);
                initGoneVew();
                break;
            //电子发票
            case R.id.tv_electronic:
                // capacitor changes only the submitted value and the two button styles; no rows
                // are shown or hidden.
                capacitor = 0;
                tvElectronic.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPaper.setTextColor(ContextCompat.getColor(this, R.color.color_646464));
                tvElectronic.setBackground(getResources().getDrawable(R.drawable.bg_blue_8));
                tvPaper.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                break;
            //纸质发票
            case R.id.tv_paper:
                capacitor = 1;
                tvPaper.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvElectronic.setTextColor(ContextCompat.getColor(this, R.color.color_646464));
                tvPaper.setBackground(getResources().getDrawable(R.drawable.bg_blue_8));
                tvElectronic.setBackground(getResources().getDrawable(R.drawable.bg_white_8));
                break;
            //普通发票
            case R.id.tv_ordinary_invoice:
                // types is set before initInvoiceGoneVew because that method reads it to choose
                // which rows to show.
                types = 0;
                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_blue_8));
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.factorie_bg_225cf0_border_8));
                initInvoiceGoneVew();
                break;
            //专用发票
            case R.id.tv_special_invoice:
                types = 1;
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_blue_8));
                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.factorie_bg_225cf0_border_8));
                initInvoiceGoneVew();
                break;
            case R.id.tv_location:
                // The picker is built once here and reused afterwards.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
            //选择营业执照
            case R.id.ll_select_business_license:
            case R.id.rl_select_business_license:
                showChooseImgDialog();
                break;
            //删除图片
            case R.id.iv_delete_img:
                // Setting businessLicense to "" replaces the deleted URL, so submit no longer
                // sends it. The add-image prompt returns in place of the preview.
                businessLicense = "";
                llSelectBusinessLicense.setVisibility(View.VISIBLE);
                rlSelectBusinessLicense.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * types 0 hides the bank deposit, bank number, remarks and business license rows with their
     * dividers, and any other value shows them all.
     */
    private void initInvoiceGoneVew() {
        if (types == 0) {
            llBankDeposit.setVisibility(View.GONE);
            viewBankDeposit.setVisibility(View.GONE);
            llBankNum.setVisibility(View.GONE);
            viewBankNum.setVisibility(View.GONE);
            llInvoiceRemarks.setVisibility(View.GONE);
            viewInvoiceRemarks.setVisibility(View.GONE);
            viewBusinessLicense.setVisibility(View.GONE);
            llBusinessLicense.setVisibility(View.GONE);
        } else {
            llBankDeposit.setVisibility(View.VISIBLE);
            viewBankDeposit.setVisibility(View.VISIBLE);
            llBankNum.setVisibility(View.VISIBLE);
            viewBankNum.setVisibility(View.VISIBLE);
            llInvoiceRemarks.setVisibility(View.VISIBLE);
            viewInvoiceRemarks.setVisibility(View.VISIBLE);
            viewBusinessLicense.setVisibility(View.VISIBLE);
            llBusinessLicense.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a three-level picker. In the callback, options1 indexes the province list, option2
     * the city list of that province, and options3 the area list of that city. For example, (2, 0,
     * 3) selects provinces[2], cities[2][0] and areas[2][0][3]. tvLocation shows the three names
     * joined with no separator.
     */
    private void initCustomOptionPicker() {
        mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            province = mPresenter.getProvinceList().get(options1);
            city = mPresenter.getCityList().get(options1).get(option2);
            county = mPresenter.getAreaList().get(options1).get(option2).get(options3);
            tvLocation.setText(province + city + county);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14).build();
        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
    }


    /**
     * Runs on start and on each header change. It clears the title, sets types back to 0, and
     * styles the ordinary button as selected for a business while hiding the special button for an
     * individual. It ends with initInvoiceGoneVew so the special-only rows match types 0.
     */
    private void initGoneVew() {
        etTitle.setText("");
        types = 0;
        if (rise == 0) {
            llTaxNumber.setVisibility(View.GONE);
            viewTaxNumber.setVisibility(View.GONE);
            tvSpecialInvoice.setVisibility(View.GONE);
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            // An individual gets a plain white background on the ordinary button instead of the
            // blue selected drawable, since no other option is shown beside it.
            tvOrdinaryInvoice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        } else {
            llTaxNumber.setVisibility(View.VISIBLE);
            viewTaxNumber.setVisibility(View.VISIBLE);
            tvSpecialInvoice.setVisibility(View.VISIBLE);
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_blue_8));
            tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.factorie_bg_225cf0_border_8));
        }
        initInvoiceGoneVew();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieApplyInvoicePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieApplyInvoiceView.class;
    }

    @Override
    public void submitSuccess(FactorieApplyInvoiceEntity entity) {
        toast("提交成功");
        ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                .withInt("id", entity.invoice_num)
                .withInt("orderType", 0)
                .navigation();
        finish();
    }

    @Override
    public void uploadPicSuccess(String url) {
        toast("上传成功");
        llSelectBusinessLicense.setVisibility(View.GONE);
        rlSelectBusinessLicense.setVisibility(View.VISIBLE);
        businessLicense = url;
        HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + url, ivSelectBusinessLicense);
    }

    @Override
    public void uploadPicError() {
        toast("上传失败");
    }

    /**
     * Compares the chosen text with the first two entries of choose_picture: entry 0 opens the
     * camera, entry 1 opens the album, and any other result does nothing.
     */
    void showChooseImgDialog() {
        String[] dialog_choose_img = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(FactorieApplyInvoiceActivity.this, "", dialog_choose_img, result -> {
            if (dialog_choose_img[0].equals(result)) { // 拍照
                applyPermission();
            } else if (dialog_choose_img[1].equals(result)) { // 从本地图库读取
                applyWRPermission();
            }
        });
    }

    /**
     * Uses the inherited needPermission set. Request code 1 here must match case 1 in
     * onRequestPermissionsResult, which resumes the camera pick.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            // After a "don't ask again" denial it still requests the permissions, and the outcome
            // goes to onRequestPermissionsResult under code 1.
            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieApplyInvoiceActivity.this, needPermission, 1);
            }
        });
    }

    /**
     * Same flow as applyPermission but uses needPermissions and request code 2, which leads to the
     * album pick.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieApplyInvoiceActivity.this, needPermissions, 2);
            }
        });
    }

    /**
     * Confirm opens the app's system settings page so the user can grant the permissions there;
     * cancel only closes the dialog.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", this.getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieApplyInvoiceActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 resumes the camera pick and code 2 the album pick once granted; any denial shows
        // the settings dialog. Other codes reach only super.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initDir();
                        choiceImageUtil.ChoiceFromCamara(false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showReqPermissionsDialog();
                    }
                });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initDir();
                        choiceImageUtil.ChoiceFromAlbum(false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showReqPermissionsDialog();
                    }
                });
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isCamera) {
                super.onChoiceImage(path, isCamera);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * Compresses the image on an IO thread with Luban into IMAGE_PATH, takes the first output
     * file, and returns to the main thread. It is bound to DESTROY, so results after the activity
     * is destroyed are dropped. On success the compressed file is uploaded; on failure, or on an
     * exception while building the chain, the original path is uploaded.
     */
    void luBan(String path) {
        try {
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(FactorieApplyInvoiceActivity.this).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File result) {
                            hideProgress();
                            setImageView(result.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(path);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            hideProgress();
            setImageView(path);
        }
    }

    /**
     * This only starts the upload; the preview appears later in uploadPicSuccess.
     */
    public void setImageView(String path) {
        mPresenter.uploadPic(path);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public void goLogin() {

    }
}
