/*
 * Drives an invoice application screen for one order. The user picks an invoice title kind
 * (individual or company) and an invoice type (ordinary or special), fills in recipient details,
 * picks a region in a bottom dialog, and can attach a business-licence image before submitting
 * everything to OpenTicketPresenter as one string map. Two int fields hold the choices: rise (1
 * individual, 2 company) and types (1 ordinary, 2 special). Every title change goes through
 * initGoneVew, which resets types to 1 and then lets initInvoiceGoneVew set which rows are
 * visible. The image path runs from the permission check to the camera or album, then
 * onActivityResult, Luban compression in luBan, and the presenter upload, whose callback stores
 * the path that is later sent.
 */
package com.milario.component.ui.mine.ticket;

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
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.city.BottomCityDialog;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.presenter.mine.ticket.OpenTicketPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.ticket.IOpenTicketView;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own IOpenTicketView, so the presenter reports results by calling submitSuccess,
 * uploadPicSuccess or uploadPicError on this instance.
 */
public class OpenTicketActivity extends BaseActivity<OpenTicketPresenter, IOpenTicketView> implements IOpenTicketView {

    /**
     * Not private, so that the injector class in this package can assign it. initViews fills it
     * through ARouter.inject, and it is sent as "orderid".
     */
    String orderid;

    /**
     * Also injected from the Intent. It is shown after FixValues.formatDouble2 formatting and sent
     * unchanged as "price".
     */
    String orderPrice;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    //普通发票
    @BindView(R.id.tv_ordinary_invoice)
    TextView tvOrdinaryInvoice;

    //专用发票
    @BindView(R.id.tv_special_invoice)
    TextView tvSpecialInvoice;
    @BindView(R.id.iv_individual)
    ImageView ivIndividual;
    @BindView(R.id.tv_individual)
    TextView tvIndividual;
    @BindView(R.id.iv_business_unit)
    ImageView ivBusinessUnit;
    @BindView(R.id.tv_business_unit)
    TextView tvBusinessUnit;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_select_business_license)
    ImageView ivSelectBusinessLicense;
    @BindView(R.id.iv_delete_img)
    TextView ivDeleteImg;
    @BindView(R.id.rl_select_business_license)
    RelativeLayout rlSelectBusinessLicense;
    @BindView(R.id.ll_select_business_license)
    LinearLayout llSelectBusinessLicense;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.view_business_license)
    View viewBusinessLicense;
    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;
    @BindView(R.id.view_tax_number)
    View viewTaxNumber;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.ll_bank_deposit)
    LinearLayout llBankDeposit;
    @BindView(R.id.view_bank_deposit)
    View viewBankDeposit;
    @BindView(R.id.tv_bank_deposit)
    EditText tvBankDeposit;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.view_bank_num)
    View viewBankNum;
    @BindView(R.id.tv_bank_num)
    EditText tvBankNum;
    @BindView(R.id.ll_invoice_remarks)
    LinearLayout llInvoiceRemarks;
    @BindView(R.id.view_invoice_remarks)
    View viewInvoiceRemarks;
    @BindView(R.id.et_invoice_remarks)
    EditText etInvoiceRemarks;
    @BindView(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @BindView(R.id.et_invoice_amount)
    TextView tvInvoiceAmount;
    @BindView(R.id.et_ticket_collector)
    EditText etTicketCollector;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email_address)
    EditText etEmailAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    EditText tvAddress;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Server-side image path that uploadPicSuccess stores. It is null until the first upload and
     * "" after the delete button, and it is sent as "image" in either state.
     */
    private String businessLicense;
    /**
     * Set together with province and county by the region dialog callback, and joined into
     * "region" on submit.
     */
    private String city;
    private String county;
    /**
     * Created on the first region tap and reused afterwards, so listeners and styling are applied
     * only once.
     */
    private BottomCityDialog dialog;
    private String province;
    //默认普通发票
    int types = 1;
    //默认个人
    int rise = 1;

    /**
     * Steps run in this order: views must be bound before use, and ARouter injection must run
     * before orderPrice is formatted into the amount text.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_open_ticket);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("申请开票");

        //订单金额
        tvInvoiceAmount.setText(String.format("¥%s", FixValues.formatDouble2(orderPrice)));

        // Must exist before any permission callback or onActivityResult, because both call into
        // it.
        choiceImageUtil = new ChoiceImageUtil(this);

        //都需要填充
        etInvoiceContent.setEnabled(false);
        // Invoice content is fixed, non-editable text. Submit reads it back untrimmed as
        // "content".
        etInvoiceContent.setText("商品明细");
        etTitle.setEnabled(false);
        etTitle.setText("个人");
        loadBaseData();
        // With the default rise of 1, this hides the tax-number row and the special-invoice option
        // and sets types to 1.
        initGoneVew();
        // Subscribes to submit clicks once per screen. The disposable is handed to addDisposable.
        submitOnClick();
    }

    @Override
    protected Class getPresenterClass() {
        return OpenTicketPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOpenTicketView.class;
    }


    //提交开发票信息
    private void submitOnClick() {
        // throttleFirst passes only the first tap in each two-second window. For taps at 0 s, 0.5
        // s and 2.1 s, the 0 s and 2.1 s taps run and the 0.5 s tap is dropped, which blocks
        // double submission.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Each check shows one toast and returns at the first failure, so the user
                    // sees one message at a time, in the order the fields are checked.
                    String title = etTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        toast("请输入抬头名称");
                        return;
                    }

                    // The tax number is read for both title kinds but checked only for companies.
                    // For individuals its row is hidden and its text is still sent as "number".
                    String number = etTaxNumber.getText().toString().trim();
                    //2 ，企业
                    if (rise == 2) {
                        if (TextUtils.isEmpty(number)) {
                            toast("请输入企业统一信用代码");
                            return;
                        } else {
                            // Format validation of the credit code is left to the presenter and
                            // runs only when the field is non-empty.
                            boolean dutyParagraph = mPresenter.isDutyParagraph(number);
                            if (!dutyParagraph) {
                                toast("请输入正确企业统一信用代码");
                                return;
                            }
                        }
                    }

                    String name = etTicketCollector.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        toast("请输入收票人名称");
                        return;
                    }
                    String phone = etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        toast("请输入收票人手机号码");
                        return;
                    }
                    // The presenter's phone check runs only after the empty check has passed.
                    boolean mobile = mPresenter.checkPhone(phone);
                    if (!mobile) {
                        toast("请输入正确手机号码");
                        return;
                    }

                    String emil = etEmailAddress.getText().toString().trim();
                    // Because of short-circuiting, emailFormat is never called with empty text.
                    if (TextUtils.isEmpty(emil) || !StringUtils.emailFormat(emil)) {
                        toast("请输入正确邮箱地址");
                        return;
                    }

                    // tvLocation is written by the region dialog callback, which also sets the
                    // province, city and county fields used for "region".
                    String selectLocation = tvLocation.getText().toString().trim();
                    if (TextUtils.isEmpty(selectLocation)) {
                        toast("请选择所在地区");
                        return;
                    }
                    String detailsAddress = tvAddress.getText().toString().trim();
                    if (TextUtils.isEmpty(detailsAddress)) {
                        toast("请输入详细地址");
                        return;
                    }


                    // Unlike the other fields, content is not trimmed.
                    String content = etInvoiceContent.getText().toString();
                    // Bank name and account are read for both invoice types. For ordinary invoices
                    // their rows are hidden and whatever text they hold is still sent.
                    String bankDeposit = tvBankDeposit.getText().toString().trim();
                    String bankNum = tvBankNum.getText().toString().trim();

                    // Every key is put on each submit, including keys for fields hidden by the
                    // current title or invoice type.
                    Map<String, String> map = new HashMap<>();
                    map.put("orderid", orderid);//订单id
                    map.put("type", String.valueOf(rise));//发票抬头，1 个人，2 企业
                    map.put("title", title);//抬头名称
                    map.put("invoice_type", String.valueOf(types));//发票类型，1 普通发票，2 专用发票
                    map.put("name", name);//收票人名称
                    map.put("mobile", phone);//收票人手机号码
                    map.put("email", emil);//收票人邮箱
                    // Joins the three parts with no separator and leaves out the street that
                    // tvLocation displays. Parts "A", "B" and "C" give "ABC".
                    map.put("region", province + city + county);//省-市-区
                    map.put("address", detailsAddress);//详细地址
                    map.put("number", number);//企业统一信用代码
                    map.put("bank", bankDeposit);//开户行名称
                    map.put("bank_number", bankNum);//银行账号
                    // May be null (nothing uploaded) or "" (image deleted).
                    map.put("image", businessLicense);//营业执照图片
                    map.put("remark", etInvoiceRemarks.getText().toString().trim());//发票备注
                    map.put("price", orderPrice);//订单金额
                    map.put("content", content);

                    // On success the presenter calls submitSuccess, which closes the screen.
                    mPresenter.otherOthersubmit(map);

                }));

    }

    /**
     * Also an IOpenTicketView method. Here it only asks the presenter for province, city and
     * county data.
     */
    @Override
    public void loadBaseData() {
        //获取所有省市区数据
        mPresenter.getCitys();
    }

    /**
     * ButterKnife routes taps on these ids here. Each option's icon and label share a case, so
     * tapping either one does the same thing.
     */
    @OnClick({R.id.tv_ordinary_invoice, R.id.tv_special_invoice,
            R.id.iv_individual, R.id.tv_individual, R.id.iv_business_unit, R.id.tv_business_unit,
            R.id.tv_location, R.id.ll_select_business_license,
            R.id.rl_select_business_license, R.id.iv_delete_img})
    public void onClick(View view) {
        // Title changes go through initGoneVew and invoice-type changes through
        // initInvoiceGoneVew, so visibility always follows the current rise and types.
        switch (view.getId()) {
            /**
             * 普通发票和专用发票切换
             */
            case R.id.tv_ordinary_invoice:
                //普通发票
                //抬头非单位 ，均为普通发票
                if (rise == 1) {
                    // Individuals are limited to ordinary invoices, and initGoneVew already set
                    // types to 1 and styled this button, so there is nothing to do.
                    return;
                }
                // After this, both buttons are restyled and the special-only rows are hidden
                // again.
                types = 1;

                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_white));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_checked));
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_deep_red));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_normal));

                initInvoiceGoneVew();
                break;
            /**
             * 普通发票和专用发票切换
             */
            case R.id.tv_special_invoice:
                //专用发票
                types = 2;

                // No rise check is needed here, because initGoneVew makes the special button
                // visible only for companies.
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_white));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_checked));
                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_deep_red));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_normal));

                // With types at 2, this shows the bank, account, remarks and licence rows.
                initInvoiceGoneVew();
                break;

            /**
             * 抬头个人和单位切换
             */
            case R.id.iv_individual:
            case R.id.tv_individual:
                //个人
                rise = 1;
                // Selecting either title kind runs initGoneVew, which also sets types back to 1
                // and resets the title text.
                ivIndividual.setImageResource(R.mipmap.icon_checked);
                ivBusinessUnit.setImageResource(R.mipmap.icon_unchecked);
                initGoneVew();
                break;

            case R.id.iv_business_unit:
            case R.id.tv_business_unit:
                // 单位
                rise = 2;
                ivIndividual.setImageResource(R.mipmap.icon_unchecked);
                ivBusinessUnit.setImageResource(R.mipmap.icon_checked);
                initGoneVew();
                break;
            /**
             * 选择营业执照图片
             */
            case R.id.ll_select_business_license:
            case R.id.rl_select_business_license:
                // Leads through showChooseImgDialog to the camera or album path.
                showChooseImgDialog();
                break;

            case R.id.iv_delete_img:
                // 删除图片
                businessLicense = "";
                llSelectBusinessLicense.setVisibility(View.VISIBLE);
                rlSelectBusinessLicense.setVisibility(View.GONE);
                break;
            /**
             * 选择地区弹窗
             */
            case R.id.tv_location:
                // Creates the dialog on first use and reuses it afterwards.
                showChooseCityDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 显示/隐藏View视图
     */
    private void initInvoiceGoneVew() {
        //普通发票
        if (types == 1) {
            // For ordinary invoices this hides eight views: the bank, account, remarks and licence
            // rows and their divider views. The else branch shows the same eight for special
            // invoices.
            llBankDeposit.setVisibility(View.GONE);
            viewBankDeposit.setVisibility(View.GONE);
            llBankNum.setVisibility(View.GONE);
            viewBankNum.setVisibility(View.GONE);
            llInvoiceRemarks.setVisibility(View.GONE);
            viewInvoiceRemarks.setVisibility(View.GONE);

            viewBusinessLicense.setVisibility(View.GONE);
            llBusinessLicense.setVisibility(View.GONE);

        } else {
            //专用发票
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
     * Only the first call builds the dialog and registers its callbacks. Later calls just show the
     * same instance again.
     */
    private void showChooseCityDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomCityDialog(this, this, "");
            //设置回调
            dialog.setOnAddressSelectedListener((province, city, county, street) -> {
                //省市区街道
                String tvProvince = province == null ? "" : province.regionName;
                String tvCity = city == null ? "" : city.regionName;
                String tvCounty = county == null ? "" : county.regionName;
                String tvStreet = street == null ? "" : street.regionName;

                String location = tvProvince + tvCity
                        + tvCounty + tvStreet;
                // The three levels are stored separately because submit rebuilds "region" from
                // them. The street appears only in the displayed text.
                this.province = tvProvince;
                this.city = tvCity;
                this.county = tvCounty;
                tvLocation.setText(location);
                // Closes the dialog as soon as a full selection arrives, so the user does not have
                // to close it.
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            //设置弹窗消失的回调
            dialog.setDialogDismisListener(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            //文字大小
            dialog.setTextSize(14);
            //导航背景色
            dialog.setIndicatorBackgroundColor(R.color.common_color_white);
            //左边选中文字颜色
            dialog.setTextSelectedColor(R.color.common_color_3b);
            //左边未选中文字颜色
            dialog.setTextUnSelectedColor(R.color.common_color_deep_red);

            //右边选中文字颜色
            dialog.setContentTextSelectedColor(R.color.common_color_deep_red);
            //右边未选中文字颜色
            dialog.setContentTextUnSelectedColor(R.color.common_color_3b);
            //标题
            dialog.setTitleText("选择地区");
            //关闭按钮图标
            dialog.setIvCloseImage(R.mipmap.icon_client_place_del);

            //显示弹窗
            dialog.show();

        }
    }

    //根据抬头是个人，还是单位。发票的普票专票，展示不同的界面
    private void initGoneVew() {
        //默认普票
        types = 1;
        // types was just reset to 1, so switching the title kind always returns to an ordinary
        // invoice. Individuals get a fixed, disabled title and no tax-number row or special
        // option.
        if (rise == 1) {
            //个人
            etTitle.setText("个人");
            etTitle.setEnabled(false);

            llTaxNumber.setVisibility(View.GONE);
            viewTaxNumber.setVisibility(View.GONE);
            tvSpecialInvoice.setVisibility(View.GONE);
            //普通发票样式
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvOrdinaryInvoice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF));

        } else {
            //单位
            etTitle.setText("");
            // Company titles must be typed in. The empty text means the submit check rejects the
            // form until a title is entered.
            etTitle.setEnabled(true);

            llTaxNumber.setVisibility(View.VISIBLE);
            viewTaxNumber.setVisibility(View.VISIBLE);
            tvSpecialInvoice.setVisibility(View.VISIBLE);
            //普通发票选中样式
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_white));
            // Shows ordinary as selected and special as unselected, matching the reset types of 1.
            tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_checked));
            tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_deep_red));
            tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_ticket_normal));

        }
        // Runs last so the special-only rows follow the reset types and are hidden.
        initInvoiceGoneVew();
    }

    /**
     * Posts OpenTicketEvent on the default EventBus so its subscribers can react, then finishes
     * the screen.
     */
    @Override
    public void submitSuccess() {
        toast("提交成功");
        EventBus.getDefault().post(new BaseEvent.OpenTicketEvent());
        finish();

    }

    /**
     * Stores the path the presenter returned and swaps the picker row for the preview. The preview
     * loads from NetUtils.getBaseImgUrlPre() plus that path.
     */
    @Override
    public void uploadPicSuccess(String businessLicense) {
        toast("上传成功");
        llSelectBusinessLicense.setVisibility(View.GONE);
        rlSelectBusinessLicense.setVisibility(View.VISIBLE);
        this.businessLicense = businessLicense;
        HImageLoader.loadImageWithCorner(this, NetUtils.getBaseImgUrlPre() + businessLicense, ivSelectBusinessLicense);
    }

    @Override
    public void uploadPicError() {
        toast("上传失败");
    }


    /**
     * Matches the chosen text against the choose_picture array: the first entry opens the camera
     * path and the second the album path. Any other value does nothing.
     */
    void showChooseImgDialog() {
        final String[] arry = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", arry, which -> {
            if (arry[0].equals(which)) {
                applyPermission();
            } else if (arry[1].equals(which)) {
                applyWRPermission();
            }
        });
    }

    /**
     * Camera path: checks needPermission and, when the user has denied with "don't ask", requests
     * again with request code 1, which onRequestPermissionsResult matches.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(this, IOpenTicketView.needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                // The answer to this request comes back through onRequestPermissionsResult with
                // code 1.
                PermissionUtils.requestMorePermissions(OpenTicketActivity.this, IOpenTicketView.needPermission, 1);
            }

        });
    }

    /**
     * Album path: same flow as the camera, but with needPermissions and request code 2.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, IOpenTicketView.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(OpenTicketActivity.this, IOpenTicketView.needPermissions, 2);
            }

        });
    }

    /**
     * Confirm opens the app's settings screen through PermissionUtils. Cancel leaves everything as
     * it is.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(OpenTicketActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * [动态申请多个权限，自定义帮助类 监听回调]
     *
     * @param requestCode   请求码
     * @param permissions   权限组
     * @param grantResults  回调组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both denial callbacks show the settings dialog instead of requesting again, so a refusal
        // does not trigger another system prompt.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, IOpenTicketView.needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.onRequestMorePermissionsResult(this, IOpenTicketView.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
            default:
                break;
        }
        // The base class still receives the result after the code-specific handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created in initViews and shared by the camera, album and activity-result paths.
     */
    ChoiceImageUtil choiceImageUtil;

    /**
     * Passes every result to choiceImageUtil. Only a chosen image path reaches the callback, which
     * starts the progress indicator and compression.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isCancell) {
                super.onChoiceImage(path, isCancell);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * Compresses the picked image with Luban and uploads it. If compression fails, the original
     * path is uploaded instead. The progress indicator is hidden on success, on failure and when
     * setting up the chain throws.
     */
    void luBan(String path) {
        try {
            // Flowable.just emits on the subscribing thread. observeOn(Schedulers.io()) moves the
            // compression in map onto the io scheduler, and the second observeOn brings the result
            // back to the main thread.
            Flowable.just(path).observeOn(Schedulers.io()).map(new Function<String, File>() {
                @Override
                public File apply(String s) throws Exception {

                    // One path is loaded, so only the first file of the returned list is used. The
                    // compressed copy is written under ConstantValues.IMAGE_PATH.
                    List<File> files = Luban.with(OpenTicketActivity.this).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get();
                    return files.get(0);

                }
            }).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<File>() {
                @Override
                public void OnSuccess(File file) {
                    hideProgress();
                    setImageView(file.getAbsolutePath());
                }

                @Override
                public void OnFail(ApiException e) {
                    hideProgress();
                    // If compression fails, the uncompressed original is uploaded.
                    setImageView(path);
                }

                @Override
                public void OnCompleted() {
                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown while building or subscribing the chain the same way as a
            // failed compression.
            hideProgress();
            setImageView(path);
        }

    }


    /**
     * Despite its name, this only starts the upload. The preview is set later in uploadPicSuccess.
     */
    public void setImageView(String filePath) {
        mPresenter.uploadPic((filePath));


    }
}
