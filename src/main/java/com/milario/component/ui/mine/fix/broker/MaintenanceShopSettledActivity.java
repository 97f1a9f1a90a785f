/*
 * Runs a repair-shop sign-up form: it collects region, address, owner, shop name, phone and
 * invoice details, plus a business licence photo, up to five shop-front photos and a contract
 * photo, then sends them all as one map through the presenter's addBrokerSignUp. Each image goes
 * from the picker dialog through a permission check and ChoiceImageUtil into onActivityResult.
 * From there luBan compresses it, setImageView shows a preview and asks the presenter to upload
 * it, and uploadPicSuccess or uploadPicError receive the result. The shared field selectFlieType
 * ties each pick to its upload result. The region picker is built lazily from lists the presenter
 * holds after loadBaseData requests the region data. A successful submit posts an event and closes
 * the screen.
 */
package com.milario.component.ui.mine.fix.broker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.adapter.MaintenanceShopFrontDoorAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopFrontDoorEntity;
import com.milario.component.ui.mine.fix.broker.presenter.MaintenanceShopSettledPresenter;
import com.milario.component.ui.mine.fix.broker.view.IMaintenanceShopSettledView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 维修厂入驻
 */
public class MaintenanceShopSettledActivity extends BaseActivity<MaintenanceShopSettledPresenter, IMaintenanceShopSettledView> implements IMaintenanceShopSettledView {
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_shopkeeper)
    EditText etShopkeeper;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_deposit)
    EditText etBankDeposit;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.iv_contract_photo)
    ImageView ivContractPhoto;
    @BindView(R.id.add_contract_photo)
    ImageView addContractPhoto;
    @BindView(R.id.rl_contract_photo)
    RelativeLayout rlContractPhoto;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.add_business_license)
    ImageView addBusinessLicense;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.tv_select_03)
    TextView tvSelect03;
    @BindView(R.id.view_bank_name)
    View vBank;
    @BindView(R.id.view_bank_line)
    View vBankLine;
    @BindView(R.id.view_bank_account)
    View vBankAccount;
    @BindView(R.id.view_bank_account_line)
    View vBankAccountLine;
    @BindView(R.id.view_company_code)
    View vCompanyCode;
    @BindView(R.id.view_company_code_line)
    View vCompanyCodeLine;
    @BindView(R.id.tv_partnership_01)
    TextView tvPartnership01;
    @BindView(R.id.tv_partnership_02)
    TextView tvPartnership02;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_phone_number)
    EditText tvPhoneNumber;
    @BindView(R.id.rv_shop_front_door)
    RecyclerView rvShopFrontDoor;
    /**
     * Holds the shop-front photos plus one trailing item with isAdd false that acts as the add
     * button; uploaded photos are inserted before it.
     */
    private MaintenanceShopFrontDoorAdapter shopFrontDoorAdapter;
    ChoiceImageUtil choiceImageUtil;
    /**
     * Which image the pending pick or upload belongs to: 0 business license, 1 shop front photo, 2
     * contract photo. It is set when a picker opens and read later by setImageView, which passes
     * it with the upload so uploadPicSuccess and uploadPicError get it back as picType.
     */
    int selectFlieType = 0; //选择图片的类型
    /**
     * 0 ordinary invoice, 1 special invoice, 2 either (see setViewType). The submit check uses it
     * to decide which of credit code, bank name and bank account are required.
     */
    int invoiceType = 2;//开具发票的类型
    /**
     * Sent as the "weifu" field; the only click that changes it sets it to 1 again, so the form
     * always sends "1".
     */
    int partnershipType = 1;//是否签署微服合作协议
    /**
     * Left null until the region text is first tapped, then built once and reused.
     */
    private OptionsPickerView mSelectAddressOptions;

    /**
     * Holds the value returned by a successful upload, not the local file path; the submit check
     * treats null or empty as not yet uploaded.
     */
    String contractPhoto;//合同照片
    String businessLicense;//营业执照
    /**
     * province, city and county are set only by the region picker's callback and are sent as
     * separate fields on submit.
     */
    String province;
    String city;
    String county;

    @Override
    protected void initViews() {
        // ButterKnife.bind must run before any bound view is used. choiceImageUtil must exist
        // before a picker result arrives, and the adapter is created after setNextClick, which is
        // fine because the submit lambda reads it only when tapped.
        setAbContentView(R.layout.activity_maintenance_shop_settled);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("维修厂入驻");
        bindUiStatus(UiStatusController.CONTENT);
        choiceImageUtil = new ChoiceImageUtil(this);
        loadBaseData();
        setNextClick();
        initAdapter();
    }

    private void initAdapter() {
        // Shows the shop-front thumbnails and the add button in four columns.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvShopFrontDoor.setLayoutManager(manager);
        shopFrontDoorAdapter  = new MaintenanceShopFrontDoorAdapter();
        rvShopFrontDoor.setAdapter(shopFrontDoorAdapter);
        List<BrokerShopFrontDoorEntity> list  = new ArrayList<>();
        // Seeds the list with one placeholder (empty URL, isAdd false), which is the add button;
        // the first photo is later inserted before it.
        list.add(new BrokerShopFrontDoorEntity("",false));
        shopFrontDoorAdapter.setNewData(list);
        shopFrontDoorAdapter.notifyDataSetChanged();
        shopFrontDoorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder opens the picker, and only while fewer than five photos exist;
            // taps on real photos do nothing.
            if(!shopFrontDoorAdapter.getItem(position).isAdd){
                //为假表示这是添加按钮
                if(shopFrontDoorAdapter.getPhotoNum()==5){
                    toast("最多上传五张图片");
                    return;
                }
                selectFlieType = 1;
                showChooseImgDialog();
            }
        });

        // Any child click removes that row outright; the removal is not sent anywhere.
        shopFrontDoorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            shopFrontDoorAdapter.remove(position);
            shopFrontDoorAdapter.notifyDataSetChanged();
        });
    }

    private void setNextClick() {//设置下一步按钮的点击事件
        //提交资料
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String locationText = tvLocationText.getText().toString().trim();
            if (TextUtils.isEmpty(locationText)) {
                toast("请选择所在地区");
                return;
            }
            String address = etDetailedAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                toast(getResources().getString(R.string.address_tips));
                return;
            }
            String shopkeeper = etShopkeeper.getText().toString().trim();
            if (TextUtils.isEmpty(shopkeeper)) {
                toast(getResources().getString(R.string.shopkeeper_tips));
                return;
            }
            String shopName = etShopName.getText().toString().trim();
            if (TextUtils.isEmpty(shopName)) {
                toast(getResources().getString(R.string.shop_name_tips));
                return;
            }
            String phone = tvPhoneNumber.getText().toString().trim();
            // isPhone also rejects malformed numbers, not only empty ones.
            if (TextUtils.isEmpty(phone) || !StringUtils.isPhone(phone)) {
                toast("请输入手机号码");
                return;
            }

            //验证码
            String verificationCode = etVerificationCode.getText().toString().trim();
            String bankDeposit = etBankDeposit.getText().toString().trim();
            String bankAccount = etBankAccount.getText().toString().trim();
            String companyCode = etCompanyCode.getText().toString().trim();
            // With invoiceType 0 only the credit code is required; with 1 the credit code, bank
            // name and account are all required; with 2 none of the three is checked.
            if (invoiceType == 0) {
                if (TextUtils.isEmpty(companyCode)) {
                    toast("请输入企业统一信用代码");
                    return;
                }
            } else if (invoiceType == 1) {
                if (TextUtils.isEmpty(companyCode)) {
                    toast("请输入企业统一信用代码");
                    return;
                }
                if (TextUtils.isEmpty(bankDeposit)) {
                    toast("请输入开户银行名称");
                    return;
                }
                if (TextUtils.isEmpty(bankAccount)) {
                    toast("请输入银行账号");
                    return;
                }
            }
            if (TextUtils.isEmpty(businessLicense)) {
                toast(getResources().getString(R.string.business_license_tips));
                return;
            }
            // The same getDataList result is what the map sends as shopheardphoto.
            if(shopFrontDoorAdapter.getDataList().size()==0){
                toast("请添加一张门脸照");
                return;
            }
            if (TextUtils.isEmpty(contractPhoto)) {
                toast("请选择合同照片");
                return;
            }
            // Keys are the request field names. The invoice and weifu values are turned into
            // strings by concatenation, e.g. invoiceType 1 becomes "1". IDnum is always sent as an
            // empty string.
            Map<String, Object> map = new HashMap<>();
            map.put("province", province);
            map.put("city", city);
            map.put("county", county);
            map.put("address", address);
            map.put("name", shopName);
            map.put("bossname", shopkeeper);
            map.put("phone", phone);
            map.put("IDnum", "");
            map.put("bankDeposit", bankDeposit);
            map.put("bankAccount", bankAccount);
            map.put("credit_code", companyCode);
            map.put("invoice", invoiceType + "");
            map.put("shopcardphoto", businessLicense);
            map.put("shopheardphoto", shopFrontDoorAdapter.getDataList());
            map.put("weifu", partnershipType + "");
            map.put("contractPhoto", contractPhoto);
            mPresenter.addBrokerSignUp(map);
        }));
    }

    @OnClick({R.id.rl_business_license, R.id.add_business_license, R.id.add_contract_photo, R.id.rl_contract_photo,
            R.id.tv_select_01, R.id.tv_select_02, R.id.tv_select_03, R.id.tv_partnership_02, R.id.tv_location_text, R.id.tv_verification_code})
    public void onClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.add_business_license://营业执照
            case R.id.rl_business_license:
                selectFlieType = 0;
                showChooseImgDialog();
                break;
            case R.id.add_contract_photo://合同照片
            case R.id.rl_contract_photo:
                selectFlieType = 2;
                showChooseImgDialog(); //上传合同照片
                break;
            case R.id.tv_location_text:
                // The picker is built on first use so that it reads the presenter's region lists
                // at that moment.
                if (mSelectAddressOptions == null) {
                    initCustomOptionPicker();
                }
                mSelectAddressOptions.show();
                break;
            case R.id.tv_partnership_02: //签署微服合作协议
                partnershipType = 1;
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                break;
            case R.id.tv_select_01://开具普通发票
                // A tap on the already selected invoice option returns early. Otherwise
                // initSelectText resets all three options to the outlined style, the tapped one
                // gets the filled style, and setViewType shows or hides the matching input rows.
                if (invoiceType == 0) {
                    return;
                }
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(0);
                break;
            case R.id.tv_select_02://开具专用发票
                if (invoiceType == 1) {
                    return;
                }
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(1);
                break;
            case R.id.tv_select_03://都可以
                if (invoiceType == 2) {
                    return;
                }
                initSelectText();
                invoiceType = 2;
                tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(2);
                break;
            case R.id.tv_verification_code:  //获取短信验证码
                // An empty or malformed number makes isPhone fail, so no request is sent.
                phone = tvPhoneNumber.getText().toString().trim();
                //如果手机为空不请求 或为手机格式不对也不请求
                if (!StringUtils.isPhone(phone)) {
                    return;
                }
                // Locks the phone field so the number cannot change while a code is pending. Only
                // sendCodeFail unlocks it; on success it stays locked.
                tvPhoneNumber.setEnabled(false);
                mPresenter.getSmsCode(phone);
                break;
        }
    }

    /**
     * 设置发票类型
     *
     * @param type 0 普通 1 专用  2都可
     */
    private void setViewType(int type) {
        // Each input row is toggled together with its divider line. For example, type 1 shows
        // credit code, bank name and bank account; type 0 shows only the credit code; any other
        // value hides all three. Each visibility check skips rows that are already in the wanted
        // state.
        if (type == 0) {
            if (vBank.getVisibility() == View.VISIBLE) {
                vBank.setVisibility(View.GONE);
                vBankLine.setVisibility(View.GONE);
            }
            if (vBankAccount.getVisibility() == View.VISIBLE) {
                vBankAccount.setVisibility(View.GONE);
                vBankAccountLine.setVisibility(View.GONE);
            }
            if (vCompanyCode.getVisibility() == View.GONE) {
                vCompanyCode.setVisibility(View.VISIBLE);
                vCompanyCodeLine.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {
            if (vCompanyCode.getVisibility() == View.GONE) {
                vCompanyCode.setVisibility(View.VISIBLE);
                vCompanyCodeLine.setVisibility(View.VISIBLE);
            }
            if (vBank.getVisibility() == View.GONE) {
                vBank.setVisibility(View.VISIBLE);
                vBankLine.setVisibility(View.VISIBLE);
            }
            if (vBankAccount.getVisibility() == View.GONE) {
                vBankAccount.setVisibility(View.VISIBLE);
                vBankAccountLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (vCompanyCode.getVisibility() == View.VISIBLE) {
                vCompanyCode.setVisibility(View.GONE);
                vCompanyCodeLine.setVisibility(View.GONE);
            }
            if (vBank.getVisibility() == View.VISIBLE) {
                vBank.setVisibility(View.GONE);
                vBankLine.setVisibility(View.GONE);
            }
            if (vBankAccount.getVisibility() == View.VISIBLE) {
                vBankAccount.setVisibility(View.GONE);
                vBankAccountLine.setVisibility(View.GONE);
            }
        }
    }

    private void initSelectText() {
        // Puts all three invoice options back into the unselected outlined style, so the caller
        // can then highlight exactly one.
        tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
        tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
        tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
    }

    /**
     * 初始化自定义选项选择器
     */
    private void initCustomOptionPicker() {//条件选择器初始化

        // The three option indexes walk the nested lists: options1 picks the province, the city
        // list at options1 gives the city at options2, and the area list at [options1][options2]
        // gives the county at options3. The label joins the three names with hyphens.
        mSelectAddressOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {

            province = mPresenter.getProvinceList().get(options1);
            city = mPresenter.getCityList().get(options1).get(options2);
            county = mPresenter.getAreaList().get(options1).get(options2).get(options3);
            tvLocationText.setText(province + "-" + city + "-" + county);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();

        // The province, city and area lists are handed to the picker in nesting order, matching
        // the indexes used in the callback above.
        mSelectAddressOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());//添加数据
    }


    @Override
    public void loadBaseData() {
        // Both requests start as soon as the screen opens, before any upload or region pick can
        // happen.
        mPresenter.upToQiNiuToken();//获取七牛token
        mPresenter.getCitys();//获取地区数据
    }


    void showChooseImgDialog() {
        // The chosen text is matched against the string array: the first entry opens the camera
        // path and the second the album path; any other value does nothing.
        final String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", items, which -> {
            if (items[0].equals(which)) {
                // 拍照
                applyPermission();
            } else if (items[1].equals(which)) {
                // 相册
                applyWRPermission();
            }
        });
    }

    private void applyPermission() {
        // Camera path, using needPermission and request code 1. If permission is already held, it
        // prepares the image directory and then opens the camera.
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(true);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Shows the dialog that sends the user to the app settings.
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Requests the permissions again with request code 1.
                PermissionUtils.requestMorePermissions(MaintenanceShopSettledActivity.this, needPermission, 1);
            }
        });
    }

    //申请相册权限
    private void applyWRPermission() {
        // Album path, the same flow with needPermissions and request code 2.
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
                PermissionUtils.requestMorePermissions(MaintenanceShopSettledActivity.this, needPermissions, 2);
            }
        });
    }


    void showReqPermissionsDialog() {
        // Confirm opens this app's system settings page; cancel just closes the dialog.
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(MaintenanceShopSettledActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 图片选择回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoiceImageUtil turns the activity result into a local image path. The progress
        // indicator shown here is hidden again in every branch of luBan.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imgPath, boolean fromAblum) {
                super.onChoiceImage(imgPath, fromAblum);//拿到了图片的本地路径
                showProgress();
                luBan(imgPath);
            }
        });
    }

    void luBan(String filepath) {
        try {
            // Compression runs on the io scheduler and uses the first file Luban returns. The
            // result comes back on the main thread, and bindUntilEvent stops delivery once the
            // activity is destroyed.
            Flowable.just(filepath)
                    .observeOn(Schedulers.io())                                            //线程调度
                    .map(path -> Luban.with(MaintenanceShopSettledActivity.this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(path).get().get(0))                                    //压缩图片
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            setImageView(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            // If compression fails, the original uncompressed file is shown and
                            // uploaded, so a pick never gets lost silently.
                            setImageView(filepath);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building the chain, with the same fallback to the
            // original path.
            hideProgress();
            setImageView(filepath);
        }
    }

    public void setImageView(String imgpath) {//设置展示的图片
        // Shop-front photos get no preview here; they appear only when uploadPicSuccess adds them
        // to the adapter.
        if (selectFlieType == 1) {

        } else if (selectFlieType == 2) {
            addContractPhoto.setVisibility(View.GONE);
            ivContractPhoto.setVisibility(View.VISIBLE);
            HImageLoader.loadAsCorner(MaintenanceShopSettledActivity.this, "file://" + imgpath, ivContractPhoto, 3);
        } else {
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            HImageLoader.loadAsCorner(MaintenanceShopSettledActivity.this, "file://" + imgpath, ivBusinessLicense, 3);
        }

        // Passes the current selectFlieType with the upload, so the callback can route the result
        // even though the field may change later.
        mPresenter.uploadPic(imgpath, selectFlieType);
    }

    @Override
    protected Class getPresenterClass() {
        return MaintenanceShopSettledPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMaintenanceShopSettledView.class;
    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void uploadPicSuccess(String contractPhoto, int picType) {
        // The parameter holds the uploaded value for every type, not only contracts.
        if(picType ==1){
            if(shopFrontDoorAdapter.getPhotoNum()<5){
                // Inserts at size minus one so the add button stays last. For example, two photos
                // plus the add button give size 3; the new photo goes to index 2 and the add
                // button moves to index 3. A result that arrives when five photos already exist is
                // dropped.
                shopFrontDoorAdapter.getData().add(shopFrontDoorAdapter.getData().size()-1 ,new BrokerShopFrontDoorEntity(contractPhoto,true));
            }
            shopFrontDoorAdapter.notifyDataSetChanged();
        }else{
            if (picType == 2) {
                this.contractPhoto = contractPhoto;
            } else {
                this.businessLicense = contractPhoto;
            }
        }

    }

    @Override
    public void uploadPicError(int picType) {
        // A failed shop-front upload only shows a toast, since no preview was added. Contract and
        // licence failures also swap the preview back to the add button.
        if (picType == 1) {
            toast("店面门头上传失败");
        } else if (picType == 2) {
            toast("合同照上传失败");
            addContractPhoto.setVisibility(View.VISIBLE);
            ivContractPhoto.setVisibility(View.GONE);
        } else {
            toast("营业执照上传失败");
            addBusinessLicense.setVisibility(View.VISIBLE);
            ivBusinessLicense.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendCodeFail() {
        tvPhoneNumber.setEnabled(true);
        toast("验证码获取失败");
    }

    @Override
    public void addBrokerSignUpSuccess() {
        // Notifies subscribers of FactoryChanged before this screen closes.
        EventBus.getDefault().post(new BaseEvent.FactoryChanged());
        toast("添加成功");
        finish();
    }
}
