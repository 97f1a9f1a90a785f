/*
 * Collects invoice request details for one order and submits them through the presenter. The order
 * number and price arrive as Intent extras injected by ARouter, and the formatted price is shown
 * at the top. Two int fields drive the form: rise picks a personal (0) or company (1) header, and
 * types picks an ordinary (0) or special (1) invoice. initGoneVew and onClick show or hide rows
 * from those fields, and the submit handler validates against them. An optional licence image is
 * picked, compressed off the main thread and kept in imgPath, which is sent with the parameter map
 * to otherSubmit.
 */
package com.milario.component.ui.find.client.invoice;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.model.entity.InvoiceDataEntity;
import com.milario.component.ui.find.client.presenter.ClientApplyInvoicePresenter;
import com.milario.component.ui.find.client.view.IClientApplyInvoiceView;
import com.milario.component.widget.GlideLoader;
import com.milario.component.widget.city.BottomCityDialog;
import com.milario.component.widget.city.City;
import com.milario.component.widget.city.County;
import com.milario.component.widget.city.Province;
import com.milario.component.widget.city.Street;
import com.milario.component.widget.imagepicker.ImagePicker;
import com.milario.component.widget.luban.Luban;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IClientApplyInvoiceView, whose submitSuccess runs once a submission succeeds;
 * getPresenterClass and getViewClass name the presenter and view types for BaseActivity.
 */
public class ClientApplyInvoiceActivity extends BaseActivity<ClientApplyInvoicePresenter, IClientApplyInvoiceView> implements IClientApplyInvoiceView {
    @BindView(R.id.ll_invoice_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_invoice_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_invoice_company)
    TextView tvCompany;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_invoice_person)
    TextView tvPerson;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.ll_tax_number)
    LinearLayout llTaxNumber;
    @BindView(R.id.ll_tax_number_line)
    View llTaxNumberLine;
    @BindView(R.id.tv_ordinary_invoice)
    TextView tvOrdinaryInvoice;
    @BindView(R.id.tv_special_invoice)
    TextView tvSpecialInvoice;
    @BindView(R.id.tv_bank_deposit)
    EditText tvBankDeposit;
    @BindView(R.id.ll_bank_deposit)
    LinearLayout llBankDeposit;
    @BindView(R.id.ll_bank_deposit_line)
    View llBankDepositLine;
    @BindView(R.id.tv_bank_num)
    EditText tvBankNum;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.ll_bank_num_line)
    View llBankNumLine;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_remark_line)
    View llRemarkLine;


    @BindView(R.id.et_ticket_collector)
    EditText etTicketCollector;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etMail;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.apply_invoice_price)
    TextView tvPrice;
    @BindView(R.id.add_route_image)
    ImageView imageView;
    @BindView(R.id.add_route_delete)
    TextView delete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_license_line)
    View llLicenseLine;
    @BindView(R.id.add_route_to_img)
    View mToAddImg;

    /**
     * These are package-private and start without values because the generated ARouter injector in
     * this package assigns them directly from the Intent extras; they stay null if an extra is
     * absent.
     */
    String orderNum;
    String orderPrice;

    /**
     * Invoice kind, sent as "type": 0 is ordinary, 1 is special. Only the special button sets it
     * to 1, that button is visible only with a company header, and every header switch resets it
     * to 0.
     */
    int types=0;
    /**
     * Header kind, sent as "rise": 0 is personal, 1 is company. It starts at 0, so the first
     * initGoneVew call builds the personal layout.
     */
    int rise=0;

    /**
     * Created on the first location tap and kept, so later taps reopen the same instance.
     */
    private BottomCityDialog dialog;
    /**
     * Assigned only in the address callback, together with the tvLocation text; until then they
     * are null in the request map.
     */
    private String province,city,county;

    /**
     * Selected licence image paths, handed to the picker and to otherSubmit. Resets assign a new
     * empty list. The submit check requires it to be non-empty only for a company special invoice.
     */
    List<String> imgPath=new ArrayList<>();

    /**
     * Restyles the BaseActivity title bar with a bold white title, a white back icon and a black
     * background, to match the black status bar set in initStatusBar.
     */
    void initTitleBarStyle(String title){
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    /**
     * Colours the status bar black, then switches its icons through
     * QMUIStatusBarHelper.setStatusBarDarkMode.
     */
    @Override
    protected void initStatusBar(){
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_apply_invoice_new);
        // Views must be bound before initGoneVew and the click wiring below touch them.
        ButterKnife.bind(this);
        // Fills orderNum and orderPrice from the Intent; this must come before loadBaseData, which
        // formats orderPrice for display.
        ARouter.getInstance().inject(this);
        initTitleBarStyle("发票开取");
        // With rise still 0, this lays out the personal header form before any tap.
        initGoneVew();
        submitOnClick();
        loadBaseData();
    }

    /**
     * Routes the add-image, delete-image and submit taps through RxView with throttleFirst. Only
     * the first tap in each window is kept: 200 ms for the image buttons and 2 s for submit, so a
     * quick double tap cannot open two pickers or send two requests. Each subscription is handed
     * to addDisposable.
     */
    private void submitOnClick(){
        //选择图片
        addDisposable(RxView.clicks(mToAddImg).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                 chooseImg();
            }
        }));
        //删除图片
        addDisposable(RxView.clicks(delete).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                deleteImg();
            }
        }));
        //提交
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Validation follows the form order and stops at the first failure with a toast,
                // so each tap shows at most one message. The header name is required in both
                // modes; for a personal header, initGoneVew has already filled it with a fixed,
                // locked text.
                String s = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(s)){
                    toast("请输入抬头名称");
                    return;
                }
                String dutyParagraph = etTaxNumber.getText().toString().trim();
                String bank = tvBankDeposit.getText().toString().trim();
                String card = tvBankNum.getText().toString().trim();
                // A company header needs a non-empty tax number that the presenter's
                // isDutyParagraph accepts. A personal header skips this whole block, including
                // every bank and licence check.
                if (rise==1){//公司类型
                    if (TextUtils.isEmpty(dutyParagraph)){
                        toast("请输入识别码");
                        return;
                    }
                   if (!mPresenter.isDutyParagraph(dutyParagraph)){
                       toast("请输入正确的识别码");
                       return;
                   }
                    // A special invoice also needs a bank account, a bank name and a licence
                    // image, checked in that order.
                    if (types==1){//专票
                       if (TextUtils.isEmpty(card)){
                           toast("请输入银行账号");
                           return;
                       }
                       // Only account lengths of 15, 16, 17 or 19 characters pass. For example, a
                       // 16-digit account passes and an 18-digit one is rejected.
                       if (!(card.length()==15||card.length()==16||card.length()==17||card.length()==19)){
                           toast("请输入正确的银行账号");
                           return;
                       }
                       if (TextUtils.isEmpty(bank)){
                           toast("请输入开户银行");
                           return;
                       }
                       if (imgPath==null||imgPath.size()==0){
                           toast("请上传营业执照");
                           return;
                       }
                   }
                }
                // The recipient checks apply to every header and invoice kind: name, a phone that
                // checkPhone accepts, a non-empty email, the region label and the detailed
                // address.
                String ticketPeople = etTicketCollector.getText().toString().trim();
                if (TextUtils.isEmpty(ticketPeople)){
                    toast("请输入收票人名称");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)||!mPresenter.checkPhone(phone)){
                    toast("请输入正确的收票人手机号码");
                    return;
                }
                String mail = etMail.getText().toString().trim();
                if (TextUtils.isEmpty(mail)){
                    toast("请输入电子邮箱");
                    return;
                }
                // The region is read back from the label text, which the city dialog's callback
                // sets at the same time as province, city and county.
                String location = tvLocation.getText().toString().trim();
                if (TextUtils.isEmpty(location)){
                    toast("请选择所在地区");
                    return;
                }
                String address = tvAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)){
                    toast("请输入详细地址");
                    return;
                }
                String remark = etRemark.getText().toString().trim();
                // Keys are described by the comments beside them. Duty, bank and card are sent
                // with whatever text their fields hold, even when those rows are hidden, and the
                // remark may be empty.
                Map<String, String> params = new HashMap<>();
                params.put("type",String.valueOf(types));// 开票类型（0:普票，1:专票）
                params.put("orderNum",orderNum); // 订单编号
                params.put("num",orderPrice); //发票金额
                params.put("rise", String.valueOf(rise)); //发票抬头 （0:个人，1:单位）
                params.put("risename", s); //发票抬头名称（个人，或公司）
                params.put("people", ticketPeople);//收票人姓名
                params.put("mobile", phone); //收票人手机号码
                params.put("email", mail); //收票人邮箱
                params.put("province", province);//省
                params.put("city", city);
                params.put("area", county);
                params.put("address", address);//详细地址
                // Fixed values: "capacitor" is "1", the registered address and registered phone
                // are empty strings, and the content is a fixed goods-detail text.
                params.put("capacitor", "1");
                params.put("duty", dutyParagraph);//识别码
                params.put("officeaddress", "");//注册地址
                params.put("bank", bank); //开户银行
                params.put("card", card);//银行账号
                params.put("officephone", "");//公司注册电话
                params.put("content", "商品明细");//开票内容
                params.put("note", remark);//备注
                // Logs the finished map as JSON at error level before it is sent.
                KLog.e(GsonUtils.getInstance().toJson(params));


                // The current imgPath list goes with the map; its contents depend on the last
                // pick, delete or mode switch.
                mPresenter.otherSubmit(params, imgPath);
            }
        }));

    }

    /**
     * Called from initViews after injection. It asks the presenter's saveQiNiu123 first, then
     * renders the price resource through Html.fromHtml, filled with orderPrice as formatted by
     * FixValues.formatDouble2.
     */
    @Override
    public void loadBaseData() {
        mPresenter.saveQiNiu123();
        tvPrice.setText(Html.fromHtml(String.format(getResources().getString(R.string.client_invoice_detail_money),FixValues.formatDouble2(orderPrice))));
        bindBaseView();
    }


    /**
     * Header taps restyle the two header tabs and then rebuild the form through initGoneVew, which
     * also resets types to 0 and discards the image. Invoice-kind taps restyle the two kind
     * buttons and show or hide the special-only rows directly. A region tap opens the city dialog.
     */
    @OnClick({R.id.ll_invoice_company, R.id.ll_invoice_person,R.id.tv_special_invoice,R.id.tv_ordinary_invoice,R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice_company://公司
                rise=1;
                llPerson.setBackgroundResource(R.color.transparent);
                tvPerson.setBackgroundResource(R.drawable.bg_client_invoice_unchecked1);
                tvPerson.setTextColor(getResources().getColor(R.color.color_999999));
                tvPerson.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                llCompany.setBackgroundResource(R.drawable.bg_client_invoice_check);
                tvCompany.setBackgroundResource(R.color.common_color_white);
                tvCompany.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                initGoneVew();
                break;
            case R.id.ll_invoice_person://个人
                rise=0;
                llPerson.setBackgroundResource(R.drawable.bg_client_invoice_check);
                tvPerson.setBackgroundResource(R.color.common_color_white);
                tvPerson.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvPerson.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                llCompany.setBackgroundResource(R.color.transparent);
                tvCompany.setBackgroundResource(R.drawable.bg_client_invoice_unchecked);
                tvCompany.setTextColor(getResources().getColor(R.color.color_999999));
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                initGoneVew();
                break;
            case R.id.tv_special_invoice:
                // Special mode reveals the bank, licence and remark rows along with the add-image
                // button, and drops any earlier image so a new one must be picked.
                types=1;
                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.border_225cf0_05));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_client_bule_5));

                llBankDeposit.setVisibility(View.VISIBLE);
                llBankDepositLine.setVisibility(View.VISIBLE);
                llBankNum.setVisibility(View.VISIBLE);
                llBankNumLine.setVisibility(View.VISIBLE);
                llLicense.setVisibility(View.VISIBLE);
                llLicenseLine.setVisibility(View.VISIBLE);
                llRemark.setVisibility(View.VISIBLE);
                llRemarkLine.setVisibility(View.VISIBLE);
                mToAddImg.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                imgPath=new ArrayList<>();
                break;
            case R.id.tv_ordinary_invoice:
                // Ordinary mode hides every special-only row and both image views, and discards
                // the image selection.
                types=0;
                tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_client_bule_5));
                tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.border_225cf0_05));
                llBankDeposit.setVisibility(View.GONE);
                llBankDepositLine.setVisibility(View.GONE);
                llBankNum.setVisibility(View.GONE);
                llBankNumLine.setVisibility(View.GONE);
                llLicense.setVisibility(View.GONE);
                llLicenseLine.setVisibility(View.GONE);
                llRemark.setVisibility(View.GONE);
                llRemarkLine.setVisibility(View.GONE);
                mToAddImg.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                imgPath=new ArrayList<>();
                break;
            case R.id.tv_location:
                showChooseCityDialog();
                break;
        }
    }

    /**
     * After the first call this only re-shows the dialog; the listeners and styling below are
     * applied once, when it is built.
     */
    private void showChooseCityDialog() {
        if (dialog!=null){
            dialog.show();
            return;
        }
        dialog = new BottomCityDialog(this, this,"");
        dialog.setOnAddressSelectedListener(new BottomCityDialog.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // Each missing level becomes an empty string, and the label joins all four levels.
                // For example, province A, city B, county C and no street give "ABC". The request
                // carries only province, city and county, so the street appears only on screen.
                String info=(province==null?"":province.regionName)+(city==null?"":city.regionName)+(county==null?"":county.regionName)+(street==null?"":street.regionName);
                ClientApplyInvoiceActivity.this.province=province==null?"":province.regionName;
                ClientApplyInvoiceActivity.this.city=city==null?"":city.regionName;
                ClientApplyInvoiceActivity.this.county=county==null?"":county.regionName;
                tvLocation.setText(info);
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        // The dialog's own dismiss callback just dismisses it; the instance is kept for reuse.
        dialog.setDialogDismisListener(new BottomCityDialog.DialogDismisListener() {
            @Override
            public void dialogDismis() {
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        // Colour arguments are passed as resource ids, as given.
        dialog.setTextSize(14);
        dialog.setIndicatorBackgroundColor(R.color.common_color_white);
        dialog.setTextSelectedColor(R.color.common_color_3b);
        dialog.setTextUnSelectedColor(R.color.color_225CF0);
        dialog.setContentTextSelectedColor(R.color.color_225CF0);
        dialog.setContentTextUnSelectedColor(R.color.common_color_3b);
        dialog.setTitleText("选择地区");//地区选择
        dialog.setIvCloseImage(R.mipmap.icon_client_place_del);
        dialog.show();
    }


    /**
     * 初始化条件布局显示
     */
    private void initGoneVew(){

        // Personal header: the title is set to the personal label and locked, and the tax number
        // row and all special-only rows are hidden. The special button is set to GONE, so only
        // ordinary invoices can be chosen.
        if (rise==0){//个人
            etTitle.setText("个人");
            etTitle.setEnabled(false);

            llTaxNumber.setVisibility(View.GONE);
            llTaxNumberLine.setVisibility(View.GONE);
            //专票特有
            llBankDeposit.setVisibility(View.GONE);
            llBankDepositLine.setVisibility(View.GONE);
            llBankNum.setVisibility(View.GONE);
            llBankNumLine.setVisibility(View.GONE);
            llLicense.setVisibility(View.GONE);
            llLicenseLine.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            llRemarkLine.setVisibility(View.GONE);
            // Forces ordinary mode and drops any image, in line with the hidden special rows.
            types=0;
            imgPath=new ArrayList<>();
            tvSpecialInvoice.setVisibility(View.GONE);
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.common_color_black));
            tvOrdinaryInvoice.setBackgroundResource(R.color.common_color_white);
            tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_client_bule_normal_5));
        }else {//公司
            // Company header: the title is cleared and made editable, and the tax number row
            // appears. The form restarts in ordinary mode with the special-only rows, image views
            // and selection cleared, and the special button is made visible so the user can
            // switch.
            etTitle.setText("");
            etTitle.setEnabled(true);
            //专票特有
            llBankDeposit.setVisibility(View.GONE);
            llBankDepositLine.setVisibility(View.GONE);
            llBankNum.setVisibility(View.GONE);
            llBankNumLine.setVisibility(View.GONE);

            llTaxNumber.setVisibility(View.VISIBLE);
            llTaxNumberLine.setVisibility(View.VISIBLE);
            llLicense.setVisibility(View.GONE);
            llLicenseLine.setVisibility(View.GONE);
            mToAddImg.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
            llRemarkLine.setVisibility(View.GONE);
            imgPath=new ArrayList<>();
            types=0;
            tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
            tvSpecialInvoice.setVisibility(View.VISIBLE);
            tvOrdinaryInvoice.setBackground(getResources().getDrawable(R.drawable.bg_client_bule_5));
            tvSpecialInvoice.setBackground(getResources().getDrawable(R.drawable.bg_client_bule_normal_5));
        }


    }

    @Override
    protected Class getPresenterClass() {
        return ClientApplyInvoicePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientApplyInvoiceView.class;
    }

    /**
     * Returns to the empty-image state: selection cleared, add button shown, preview and delete
     * button hidden.
     */
    private void deleteImg(){
        imgPath=new ArrayList<>();
        mToAddImg.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
    }

    /**
     * 选择图片
     */
    private void chooseImg(){
        // Request code 0x12 is the value onActivityResult checks. imgPath is handed over so the
        // picker starts from the current selection.
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(false)
                .setMaxCount(1)//设置最大选择图片数目
                .setImagePaths(imgPath)//保存上一次选择图片的状态
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(this, 0x12);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null Intent returns before the request code is checked; a missing or empty selectItems
        // list also returns, so handleResult only ever receives a non-empty list.
        if (intent==null)return;
        if (requestCode==0x12&&resultCode==RESULT_OK){//选择图片
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("selectItems");
            if (stringArrayListExtra==null||stringArrayListExtra.size()==0)return;
            handleResult(stringArrayListExtra);
        }
    }

    /**
     * Compresses the chosen images on the IO scheduler and delivers the result on the main thread.
     * bindUntilEvent(DESTROY) stops delivery once the activity is destroyed. The progress shown
     * here is hidden in both the success and failure callbacks.
     */
    void handleResult(ArrayList<String> arrayList) {
        showProgress();
        Flowable.just(arrayList).observeOn(Schedulers.io()).map(new Function<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull ArrayList<String> images) throws Exception {
                        // The ignoreBy value passed to Luban shrinks as the list grows: one image
                        // uses 200, two or three use 120, and four or more use 80. A null or empty
                        // list is loaded without a threshold.
                        if (images != null && images.size() != 0) {
                            if (images.size() == 1) {
                                return Luban.with(ClientApplyInvoiceActivity.this)
                                        .ignoreBy(200)
                                        .load(images)
                                        .get();
                            } else if (images.size() <= 3) {
                                return Luban.with(ClientApplyInvoiceActivity.this)
                                        .ignoreBy(120)
                                        .load(images)
                                        .get();
                            } else {
                                return Luban.with(ClientApplyInvoiceActivity.this)
                                        .ignoreBy(80)
                                        .load(images)
                                        .get();
                            }
                        } else {
                            return Luban.with(ClientApplyInvoiceActivity.this)
                                    .load(images)
                                    .get();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<List<File>>() {
                    @Override
                    public void OnSuccess(List<File> files) {
                        hideProgress();
                        // Converts the compressed files to absolute paths before they replace the
                        // selection.
                        ArrayList<String> paths = new ArrayList<>();
                        for (File file : files) {
                            paths.add(file.getAbsolutePath());
                        }
                        compressSuccess(paths);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        hideProgress();
                        // On failure the original uncompressed paths are used, so the chosen image
                        // is still previewed and later submitted.
                        compressSuccess(arrayList);

                    }
                });
    }

    private void compressSuccess(List<String> files){
        // Replaces the selection and previews its first path with rounded corners, swapping the
        // add button for the preview and the delete button.
        imgPath=files;
        HImageLoader.loadImageWithCorner(this,imgPath.get(0),imageView);
        mToAddImg.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);

    }

    @Override
    public void submitSuccess(InvoiceDataEntity entity) {
        // Opens the invoice details screen with the returned id only when that id is positive. The
        // FactoryOpenTicket event, the toast and finish() happen in either case, so EventBus
        // subscribers are notified and this screen closes.
        if(entity.id>0){
            ARouter.getInstance().build("/client/invoice/ClientInvoiceDetailsActivity").withString("id",String.valueOf(entity.id)).navigation();
        }
        EventBus.getDefault().post(new BaseEvent.FactoryOpenTicket());
        toast("提交成功");
        finish();
    }
}
