/*
 * Runs a shop registration form: it collects address, shopkeeper, shop name, ID card, an invoice
 * type with its bank and credit-code fields, one business license photo and up to five storefront
 * photos, then submits them through the presenter. On start it injects the route extras, asks the
 * presenter for an upload token, and asks for the user's existing data, which factorieUserData
 * uses to prefill the form. A picked image passes through a permission check, ChoiceImageUtil,
 * onActivityResult, Luban compression, setImageView and presenter.uploadPic, and the upload result
 * comes back to uploadPicSuccess or uploadPicError. The shared field selectFlieType records which
 * slot, license or storefront, the current pick belongs to.
 */
package com.milario.component.ui.mine.fix.factorie;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.adapter.FctorieShopFrontDoorAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserDataEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieShopFrontDoorEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieRegisterDetialPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterDetialView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.utils.PermissionUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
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

public class FactorieRegisterDetialActivity extends BaseActivity<FactorieRegisterDetialPresenter, IFactorieRegisterDetialView> implements IFactorieRegisterDetialView {
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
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
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.tv_select_03)
    TextView tvSelect03;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.add_business_license)
    ImageView addBusinessLicense;
    @BindView(R.id.tv_partnership_01)
    TextView tvPartnership01;
    @BindView(R.id.tv_partnership_02)
    TextView tvPartnership02;
    @BindView(R.id.rl_shop_front_door_photo)
    RelativeLayout rlShopFrontDoorPhoto;
    @BindView(R.id.iv_shop_front_door_photo)
    ImageView ivShopFrontDoorPhoto;
    @BindView(R.id.add_shop_front_door_photo)
    ImageView addShopFrontDoorPhoto;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    String province;

    String city;

    String county;

    String phone;

    String token;

    @BindView(R.id.rv_shop_front_door)
    RecyclerView rvShopFrontDoor;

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

    ChoiceImageUtil choiceImageUtil;

    /**
     * Upload token received in upToQiNiuTokenSuccess; setImageView passes whatever value it holds
     * at that moment to every upload.
     */
    String upToQiNiuToken;

    int selectFlieType = 0; //0: 营业执照 1：门脸照

    int invoiceType = 2; //2个人  1：增值税专用发票  0：普通发票

    /**
     * Sent as "weifu" on submit; every assignment in this class sets it to 1.
     */
    int partnershipType = 1;

    /**
     * Remote path of the license photo, set by a type-0 upload or by the prefill; submit refuses
     * to go on while it is empty.
     */
    String businessLicense; //营业执照

    FctorieShopFrontDoorAdapter shopFrontDoorAdapter;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, and inject must run before the location,
        // phone and token fields are read below. If an extra is missing, string concatenation
        // prints the word null in the location text.
        setAbContentView(R.layout.activity_factorie_register_detial);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.maintain_apply_title));
        tvLocationText.setText(province + "-" + city + "-" + county);
        tvPhoneNumber.setText(phone);
        choiceImageUtil = new ChoiceImageUtil(this);
        // loadBaseData sends the token that inject has just filled in; the prefill may later
        // replace the location, the phone and the photo list.
        loadBaseData();
        setNextClick();
        initAdapter();
    }

    /**
     * 初始化 门脸照
     */
    private void initAdapter() {
        // Four columns per row. The list is seeded with one entry built with an empty path and
        // isAdd false, which acts as the add tile at the end of the grid.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvShopFrontDoor.setLayoutManager(manager);
        shopFrontDoorAdapter = new FctorieShopFrontDoorAdapter();
        rvShopFrontDoor.setAdapter(shopFrontDoorAdapter);
        List<FctorieShopFrontDoorEntity> list = new ArrayList<>();
        list.add(new FctorieShopFrontDoorEntity("", false));
        shopFrontDoorAdapter.setNewData(list);
        shopFrontDoorAdapter.notifyDataSetChanged();
        shopFrontDoorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only an entry whose isAdd is false opens the chooser, and that is the
                // placeholder created with an empty path; tapping a real photo (isAdd true) does
                // nothing. With five photos already counted, a toast appears in place of the
                // chooser.
                if (!shopFrontDoorAdapter.getItem(position).isAdd) { //不是添加图片
                    if (shopFrontDoorAdapter.getPhotoNum() == 5) {
                        toast("最多上传五张图片");
                    } else {
                        // Setting the type before the dialog opens tells setImageView and
                        // uploadPic that the picked file belongs in the storefront grid.
                        selectFlieType = 1;
                        showChooseImgDialog();
                    }
                }
            }
        });

        shopFrontDoorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped entry. If the list is now empty, or its last entry is a real
                // photo, an add tile is appended so the grid always ends with one. Example: five
                // photos with no tile; deleting one leaves four photos, the last has isAdd true,
                // so a tile is added.
                shopFrontDoorAdapter.remove(position);
                List<FctorieShopFrontDoorEntity> data = shopFrontDoorAdapter.getData();
                if (data.isEmpty() || data.get(data.size() - 1).isAdd) {
                    data.add(new FctorieShopFrontDoorEntity("", false));
                }
                shopFrontDoorAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 验证输入值
     */
    private void setNextClick() {
        // throttleFirst lets one tap through and then ignores taps for two seconds. For taps at 0
        // s, 1 s and 2.5 s, only the first and third run the checks. The subscription is
        // registered through addDisposable.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            String address = etDetailedAddress.getText().toString().trim();
            // The checks run in order, and the first failing one shows its toast and returns. If
            // both the address and the shop name are empty, only the address message appears.
            if (TextUtils.isEmpty(address)) {
                toast(getResources().getString(R.string.address_tips));
                return;
            }

            String shopkeeper = etShopkeeper.getText().toString().trim();
            if (TextUtils.isEmpty(shopkeeper)) {
                toast(getResources().getString(R.string.shopkeeper_tips));
                return;
            }

            String shop_name = etShopName.getText().toString().trim();
            if (TextUtils.isEmpty(shop_name)) {
                toast(getResources().getString(R.string.shop_name_tips));
                return;
            }

            String id_card = etIdCard.getText().toString().trim();
            // Beyond being non-empty, the ID number has to pass StringUtils.isCardId.
            if (TextUtils.isEmpty(id_card) || !StringUtils.isCardId(id_card)) {
                toast(getResources().getString(R.string.id_card_tips));
                return;
            }

            String bankDeposit = etBankDeposit.getText().toString().trim();
            String bankAccount = etBankAccount.getText().toString().trim();
            String credit_code = etCompanyCode.getText().toString().trim();



            // What is required depends on the invoice type. Type 0 needs the credit code only.
            // Type 1 needs the credit code, the bank name and the account. Type 2, the default,
            // needs none of them, but the three values are sent anyway, empty or not.
            if (invoiceType == 0) {
                if (TextUtils.isEmpty(credit_code)) {
                    toast("请输入企业统一信用代码");
                    return;
                }
            } else if (invoiceType == 1) {
                if (TextUtils.isEmpty(credit_code)) {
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

            // This uses the same getDataList result that is sent as shopheardphoto below.
            if(shopFrontDoorAdapter.getDataList().size() == 0) {
                toast("请添加一张门脸照");
                return;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("address", address);
            map.put("name", shop_name);
            map.put("bossname", shopkeeper);
            map.put("IDnum", id_card);
            map.put("bankDeposit", bankDeposit);
            map.put("bankAccount", bankAccount);
            map.put("credit_code", credit_code);
            // Invoice and partnership are sent as strings, not as ints.
            map.put("invoice", String.valueOf(invoiceType));
            map.put("weifu", String.valueOf(partnershipType));
            map.put("shopcardphoto", businessLicense);
            map.put("shopheardphoto", shopFrontDoorAdapter.getDataList());
            map.put("token", token);

            CommonDialogs.showSelectDialog(this, "提示", "店铺信息需要审核，确定保存店铺信息吗", "确定", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    // The "car_token" preference is cleared just before the request is sent, and
                    // only after the user confirms. Cancel leaves everything as it was.
                    SharedPreferencesHelper.getInstance().put("car_token","");
                    mPresenter.factorieDatum(map);
                }

                @Override
                public void cancel() {

                }
            });

        }));
    }

    /**
     * 获取基础数据
     */
    @Override
    public void loadBaseData() {
        // Two separate presenter requests. The upload token is stored by upToQiNiuTokenSuccess,
        // and the user data arrives in factorieUserData.
        mPresenter.upToQiNiuToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        mPresenter.factorieUserData(map);
    }


    @OnClick({R.id.rl_business_license, R.id.add_business_license, R.id.tv_partnership_02, R.id.tv_select_01, R.id.tv_select_02, R.id.tv_select_03, R.id.rl_shop_front_door_photo, R.id.add_shop_front_door_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_front_door_photo:
            case R.id.add_shop_front_door_photo:
                selectFlieType = 1;
                showChooseImgDialog();
                break;

            case R.id.rl_business_license:
            case R.id.add_business_license:
                // Type 0 marks the pick as the license, so setImageView previews it in
                // ivBusinessLicense and uploadPicSuccess stores its path in businessLicense.
                selectFlieType = 0;
                showChooseImgDialog();
                break;

            case R.id.tv_partnership_02:
                partnershipType = 1;
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                break;

            case R.id.tv_select_01:
                // Tapping the invoice option already chosen returns early, so the styles and the
                // field visibility are not redone. Otherwise all three options are reset, then the
                // tapped one is highlighted and its fields are shown.
                if (invoiceType == 0) return;
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(0);
                break;

            case R.id.tv_select_02:
                if (invoiceType == 1) return;
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(1);
                break;

            case R.id.tv_select_03:
                if (invoiceType == 2) return;
                initSelectText();
                invoiceType = 2;
                tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(2);
                break;

        }
    }

    /**
     * Toggles three rows, each together with its divider line; only the row's own visibility is
     * checked. Mode 0 shows the credit code and hides the bank rows, mode 1 shows all three, and
     * any other value hides all three. This matches what the submit checks require for each
     * invoice type.
     */
    private void setViewType(int i) {
        if (i == 0) {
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

        } else if (i == 1) {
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

    /**
     * 普通发送 专用 个人开发票 初始化所有view
     */
    private void initSelectText() {
        // Puts all three invoice options back to the unselected border style; callers then
        // highlight just one.
        tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
        tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
        tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieRegisterDetialPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieRegisterDetialView.class;
    }

    /**
     * 显示选择图片
     */
    void showChooseImgDialog() {
        // The dialog compares the chosen text with the first two entries of
        // R.array.choose_picture: the first leads to the camera path, the second to the album
        // path, and any other item does nothing.
        String[] choice = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", choice, item -> {
            if (choice[0].equals(item)) {
                applyPermission();
            } else if (choice[1].equals(item)) {
                applyWRPermission();
            }
        });
    }


    private void applyPermission() {
        // The camera path. When permission is granted, initDir runs before the camera opens. An
        // earlier refusal leads to the settings dialog; the other refusal callback requests
        // needPermission with code 1, and onRequestPermissionsResult handles that code.
        PermissionUtils.checkMorePermissions(this, needPermission
                , new PermissionUtils.PermissionCheckCallBack() {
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
                        PermissionUtils.requestMorePermissions(FactorieRegisterDetialActivity.this, needPermission, 1);
                    }
                });
    }

    /**
     * 相册权限
     */
    private void applyWRPermission() {
        // The album path mirrors the camera path, but it checks needPermissions and uses request
        // code 2.
        PermissionUtils.checkMorePermissions(this, needPermissions
                , new PermissionUtils.PermissionCheckCallBack() {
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
                        PermissionUtils.requestMorePermissions(FactorieRegisterDetialActivity.this, needPermissions, 2);
                    }
                });
    }

    /**
     * 显示权限请求提示
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Opens the app's settings screen, where permissions can be granted by hand.
                PermissionUtils.toAppSetting(FactorieRegisterDetialActivity.this);

            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The request code decides which picker opens when permission is granted. Here both
        // refusal callbacks show the settings dialog, so the request is not made again.
        switch (requestCode) {
            case 1://相机权限
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission,
                        new PermissionUtils.PermissionCheckCallBack() {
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
            case 2://存储卡读取权限
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions,
                        new PermissionUtils.PermissionCheckCallBack() {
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
        // Forwarded to the base class after this class has handled the code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoiceImageUtil reads the picker result and calls back with the file path. The progress
        // indicator is shown here, and every outcome of luBan hides it.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean compress) {
                super.onChoiceImage(path, compress);
                showProgress();
                luBan(path);
            }
        });
    }

    /**
     * 压缩图片后上传，压缩失败时上传原图
     */
    void luBan(final String filePath) {
        try {
            // Compression runs on the io scheduler and takes the first file Luban writes into
            // ConstantValues.IMAGE_PATH. The result is delivered on the main thread, and the chain
            // is dropped when the activity is destroyed. If compression fails, the original file
            // is uploaded; the catch handles exceptions thrown while the chain is being built.
            Flowable.just(filePath)
                    .observeOn(Schedulers.io())
                    .map(path -> Luban.with(FactorieRegisterDetialActivity.this).setTargetDir(ConstantValues.IMAGE_PATH).load(path)
                            .get()
                            .get(0))
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File o) {
                            hideProgress();
                            setImageView(o.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(filePath);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            hideProgress();
            setImageView(filePath);
        }
    }


    public void setImageView(String path) {
        // Only the license gets a local preview, with corner radius 3, before its upload. A
        // storefront photo shows up only after uploadPicSuccess inserts it.
        if (selectFlieType != 1) {
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            HImageLoader.loadAsCorner(this, "file://" + path, ivBusinessLicense, 3);
        }
        // The current selectFlieType goes along with the upload, so the result callbacks decide by
        // the type of this pick even if the field changes before the upload finishes.
        mPresenter.uploadPic(path, upToQiNiuToken, selectFlieType);
    }

    /**
     * 七牛token
     *
     * @param token
     */
    @Override
    public void upToQiNiuTokenSuccess(String token) {
        this.upToQiNiuToken = token;
    }

    /**
     * 上传图片成功
     *
     * @param path
     */
    @Override
    public void uploadPicSuccess(String path, int selectFlieType) {
        if (selectFlieType == 1) {
            // The new photo is inserted at size - 1, just before the trailing add tile, and only
            // while fewer than five photos are counted. Example: with two photos plus the tile
            // (size 3), it goes in at index 2.
            if (shopFrontDoorAdapter.getPhotoNum() < 5) {
                shopFrontDoorAdapter.getData().add(shopFrontDoorAdapter.getData().size() - 1, new FctorieShopFrontDoorEntity(path, true));
            }
            shopFrontDoorAdapter.notifyDataSetChanged();
        } else {
            businessLicense = path;
        }
    }

    /**
     * 门店资料修改成功
     */
    @Override
    public void factorieDatumSuccess() {
        // Opens the success screen with type 2, and finish takes this form off the back stack.
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity")
                .withInt("type", 2)
                .navigation();
        finish();
    }

    @Override
    public void uploadPicError(int from) {
        toast(getResources().getString(R.string.upload_failed));
        // Decides by the type the presenter hands back, not the current field value.
        if (from != 1) {
            // A failed license upload brings back the add icon and hides the preview that
            // setImageView showed.
            addBusinessLicense.setVisibility(View.VISIBLE);
            ivBusinessLicense.setVisibility(View.GONE);
        }
    }

    /**
     * 获取门店用户基础信息
     *
     * @param entity
     */
    @Override
    public void factorieUserData(FactorieUserDataEntity entity) {
        try {
            // The server values replace the location and phone taken from the Intent extras.
            if (entity != null) {
                this.city = entity.city;
                this.province = entity.province;
                this.county = entity.county;
                this.phone = entity.phone;
                tvLocationText.setText(province + "-" + city + "-" + county);
                tvPhoneNumber.setText(phone);
            }

            // A non-empty name counts as existing shop data; only then are the form, the invoice
            // choice and the photos filled in.
            if (entity != null && !TextUtils.isEmpty(entity.name)) {
                this.businessLicense = entity.shopcardphoto;
                etDetailedAddress.setText(entity.address);
                etShopkeeper.setText(entity.bossname);
                etShopName.setText(entity.name);
                etIdCard.setText(entity.IDnum);

                etBankDeposit.setText(entity.bankDeposit);
                etBankAccount.setText(entity.bankAccount);
                etCompanyCode.setText(entity.credit_code);

                // The stored invoice type is applied without the early-return check used in
                // onClick. A value outside 0 to 2 leaves all three options unselected and the
                // visibility unchanged.
                invoiceType = entity.invoice;
                initSelectText();
                if (invoiceType == 0) {
                    tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                    setViewType(0);
                } else if (invoiceType == 1) {
                    tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                    setViewType(1);
                } else if (invoiceType == 2) {
                    tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                    setViewType(2);
                }

                this.businessLicense = entity.shopcardphoto;
                addBusinessLicense.setVisibility(View.GONE);
                ivBusinessLicense.setVisibility(View.VISIBLE);
                // The stored license path is relative, so the base image URL is put in front of it
                // before loading.
                HImageLoader.loadHeadImage(FactorieRegisterDetialActivity.this, NetUtils.getBaseBrokerImgUrl() + businessLicense, ivBusinessLicense);

                List<FctorieShopFrontDoorEntity> list = new ArrayList<>();
                // Stored storefront photos become real entries with isAdd true. The add tile is
                // appended only when fewer than five are loaded, so a shop with five photos shows
                // no tile. Any exception here, such as a null photo list, is caught below and the
                // rest of the prefill is skipped.
                for (int i = 0; i < entity.shopheardphoto.size(); i++) {
                    list.add(new FctorieShopFrontDoorEntity(entity.shopheardphoto.get(i).imgPath, true));
                }

                //添加一条默认数据
                if (list.size() < 5) {
                    list.add(new FctorieShopFrontDoorEntity("", false));
                }
                shopFrontDoorAdapter.setNewData(list);
                shopFrontDoorAdapter.notifyDataSetChanged();


                // Partnership is reset to 1 and tvPartnership02 ends up highlighted.
                this.partnershipType = 1;

                if (1 == 0) {
                    tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                    tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
                    tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                } else {
                    tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                    tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void goLogin() {

    }
}
