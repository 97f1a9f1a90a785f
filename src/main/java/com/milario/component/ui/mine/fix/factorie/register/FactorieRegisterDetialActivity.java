/*
 * Collects a repair-shop registration form and sends it to the presenter as one map. On start the
 * screen asks the presenter for an upload token, the city lists and the user's saved data, and it
 * pre-fills the form when `from` is 2. Each chosen image goes through permission checks, the
 * camera or album picker, Luban compression on an IO thread and then `uploadPic`. The upload
 * callbacks use the shared `selectFlieType` to store the returned path either as the business
 * licence or as a new front-door grid entry. The submit button checks the fields in a fixed order
 * and posts everything through `factorieDatum`.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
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
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements the presenter's view callbacks, so `upToQiNiuTokenSuccess`, `uploadPicSuccess`,
 * `uploadPicError`, `factorieUserData` and `factorieDatumSuccess` are all called back into this
 * activity.
 */
public class FactorieRegisterDetialActivity extends BaseActivity<FactorieRegisterDetialPresenter, IFactorieRegisterDetialView> implements IFactorieRegisterDetialView {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.add_business_license)
    ImageView addBusinessLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    ChoiceImageUtil choiceImageUtil;
    /**
     * Target of the image being picked: 0 for the business licence, 1 for a front-door photo. It
     * is set before the chooser opens and read only after the image returns, so it must not change
     * while a pick is in flight.
     */
    int selectFlieType = 0;
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.et_shopkeeper)
    EditText etShopkeeper;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_deposit)
    EditText etBankDeposit;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_company_code)
    EditText etCompanyCode;
    @BindView(R.id.view_bank_line)
    View vBankLine;
    @BindView(R.id.view_bank_account_line)
    View vBankAccountLine;
    @BindView(R.id.view_company_code_line)
    View vCompanyCodeLine;
    @BindView(R.id.view_bank_name)
    View vBank;
    @BindView(R.id.view_bank_account)
    View vBankAccount;
    @BindView(R.id.view_company_code)
    View vCompanyCode;
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.tv_select_03)
    TextView tvSelect03;
    /**
     * Invoice mode, which decides the required fields. With 0 the credit code is required; with 1
     * the credit code, bank name and account are required; with 2, the default, none of them are.
     */
    int invoiceType = 2;
    @BindView(R.id.tv_partnership_01)
    TextView tvPartnership01;
    @BindView(R.id.tv_partnership_02)
    TextView tvPartnership02;
    /**
     * Sent as "weifu" and also picks the mode passed to `factorieDatum`. A value of 1, the
     * default, sends mode 2; a value of 0 sends mode 1.
     */
    int partnershipType = 1;
    String phone;
    String token;
    /**
     * Server path of the uploaded licence, filled by `uploadPicSuccess` or by the pre-filled user
     * data. Submission is blocked while it is empty.
     */
    String businessLicense;

    /**
     * Written by the city picker. Submission reads the location from `tvLocationText` instead, so
     * any source that sets that text counts.
     */
    private String area;
    /**
     * Only the value 2 makes `factorieUserData` pre-fill the whole form from the saved entity.
     */
    int from;

    @BindView(R.id.rl_shop_front_door_photo)
    RelativeLayout rlShopFrontDoorPhoto;
    @BindView(R.id.iv_shop_front_door_photo)
    ImageView ivShopFrontDoorPhoto;
    @BindView(R.id.add_shop_front_door_photo)
    ImageView addShopFrontDoorPhoto;
    @BindView(R.id.rv_shop_front_door)
    RecyclerView rvShopFrontDoor;

    /**
     * Holds the front-door grid. Entries built with `isAdd` false and an empty path act as the add
     * tile, and entries with `isAdd` true carry uploaded photo paths.
     */
    FctorieShopFrontDoorAdapter shopFrontDoorAdapter;

    @Override
    protected void initViews() {
        // Views must be bound before `tvPhoneNumber` and the listeners below are used, and
        // `choiceImageUtil` must exist before any image result arrives.
        setAbContentView(R.layout.activity_factorie_register_detial);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(this.getResources().getString(R.string.maintain_apply_title));
        tvPhoneNumber.setText(phone);
        choiceImageUtil = new ChoiceImageUtil(this);
        loadBaseData();
        setNextClick();
        initAdapter();
    }

    private void initAdapter() {
        // Four columns, so the grid of up to five photos plus the add tile wraps onto a second
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        rvShopFrontDoor.setLayoutManager(layoutManager);

        shopFrontDoorAdapter = new FctorieShopFrontDoorAdapter();

        rvShopFrontDoor.setAdapter(shopFrontDoorAdapter);

        List<FctorieShopFrontDoorEntity> list = new ArrayList<>();

        // The grid starts with only the add tile, so a fresh form has no photos.
        list.add(new FctorieShopFrontDoorEntity("", false));

        shopFrontDoorAdapter.setNewData(list);

        shopFrontDoorAdapter.notifyDataSetChanged();

        shopFrontDoorAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Tapping a photo does nothing; only the add tile opens the chooser. When
            // `getPhotoNum` reports 5, a toast is shown instead.
            if (!shopFrontDoorAdapter.getItem(position).isAdd) {
                if (shopFrontDoorAdapter.getPhotoNum() == 5) {
                    toast("最多上传五张图片");
                    return;
                }
                selectFlieType = 1;
                showChooseImgDialog();
            }
        });

        // The child click removes that entry, whether it is a photo or the add tile, and puts the
        // add tile back when the grid then ends in a photo.
        shopFrontDoorAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            // With [photo, add], tapping the photo's child leaves [add] and the last entry is not
            // a photo, so nothing is appended. Removing the add tile from [p,p,p,p,p,add] leaves
            // five photos and appends a new add tile.
            shopFrontDoorAdapter.remove(position);
            List<FctorieShopFrontDoorEntity> data = shopFrontDoorAdapter.getData();
            if (data.isEmpty() || data.get(data.size() - 1).isAdd) {
                data.add(new FctorieShopFrontDoorEntity("", false));
            }
            shopFrontDoorAdapter.notifyDataSetChanged();
        });
    }

    private void setNextClick() {

        // `throttleFirst` accepts one tap, then ignores further taps for 2 seconds, so a quick
        // double tap cannot send two submissions. The subscription is handed to `addDisposable`.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {

            String area = tvLocationText.getText().toString().trim();
            String address = etDetailedAddress.getText().toString().trim();

            // Checks run in order: location and address, shopkeeper, shop name, invoice fields,
            // licence, front-door photos. The first failure shows a toast and stops the
            // submission.
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
                toast(this.getResources().getString(R.string.address_tips));
                return;
            }

            String bossName = etShopkeeper.getText().toString().trim();

            if (TextUtils.isEmpty(bossName)) {
                toast(this.getResources().getString(R.string.shopkeeper_tips));
                return;
            }

            String shopName = etShopName.getText().toString().trim();

            if (TextUtils.isEmpty(shopName)) {
                toast(this.getResources().getString(R.string.shop_name_tips));
                return;
            }

            String bankDeposit = etBankDeposit.getText().toString().trim();

            String bankAccount = etBankAccount.getText().toString().trim();

            String creditCode = etCompanyCode.getText().toString().trim();

            // Mirrors `setViewType`: mode 0 shows only the credit code field, and mode 1 also
            // shows the bank fields, so each check matches a field that is visible.
            if (invoiceType == 0) {
                if (TextUtils.isEmpty(creditCode)) {
                    toast("请输入企业统一信用代码");
                    return;
                }
            } else if (invoiceType == 1) {
                if (TextUtils.isEmpty(creditCode)) {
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
                toast(this.getResources().getString(R.string.business_license_tips));
                return;
            }

            // Relies on the adapter's `getDataList`. The same list is also sent as
            // "shopheardphoto".
            if (shopFrontDoorAdapter.getDataList().size() == 0) {
                toast("请添加一张门脸照");
                return;
            }

            // Keys are the server's field names. Invoice and "weifu" are sent as strings, and
            // "shopheardphoto" is sent as a list object.
            Map<String, Object> map = new HashMap<>();

            map.put("area", area);
            map.put("address", address);
            map.put("name", shopName);
            map.put("bossname", bossName);
            map.put("IDnum", "".toUpperCase());
            map.put("bankDeposit", bankDeposit);
            map.put("bankAccount", bankAccount);
            map.put("credit_code", creditCode);
            map.put("invoice", String.valueOf(invoiceType));
            map.put("weifu", String.valueOf(partnershipType));
            map.put("shopcardphoto", businessLicense);
            map.put("shopheardphoto", shopFrontDoorAdapter.getDataList());
            map.put("token", token);
            map.put("phone", phone);

            // Example: choosing `tv_partnership_02` sets `partnershipType` to 1, so the presenter
            // receives mode 2.
            if (partnershipType == 1) {
                mPresenter.factorieDatum(map, 2);
            } else {
                mPresenter.factorieDatum(map, 1);
            }
        }));
    }

    @Override
    public void loadBaseData() {
        // The upload token is requested here and stored by `upToQiNiuTokenSuccess`. Any image
        // upload that starts before that callback passes the field's current value.
        mPresenter.upToQiNiuToken();
        // The city lists loaded here feed the picker in `initCustomOptionPicker`.
        mPresenter.getCitys();

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The reply arrives in `factorieUserData`, which fills in the phone and area and may
        // pre-fill the whole form.
        mPresenter.factorieUserData(map);
    }

    @OnClick({R.id.rl_business_license, R.id.add_business_license, R.id.rl_shop_front_door_photo,
            R.id.add_shop_front_door_photo, R.id.tv_location_text, R.id.tv_select_01, R.id.tv_select_02,
            R.id.tv_select_03, R.id.tv_partnership_01, R.id.tv_partnership_02,R.id.address_to_location_iv,
            R.id.address_to_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_business_license:
            case R.id.add_business_license:
                // The licence and the front-door photo share one chooser, and the type set here
                // tells the result handlers where the image belongs.
                selectFlieType = 0;
                showChooseImgDialog();
                break;
            case R.id.tv_location_text:
                showChooseCityDialog();
                break;
            case R.id.rl_shop_front_door_photo:
            case R.id.add_shop_front_door_photo:
                selectFlieType = 1;
                showChooseImgDialog();
                break;
            case R.id.tv_select_01:
                // Re-tapping the selected invoice option returns early. Otherwise all three
                // options are reset to the outlined style, the tapped one is highlighted, and the
                // matching fields are shown.
                if (invoiceType == 0) {
                    return;
                }
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(invoiceType);
                break;
            case R.id.tv_select_02:
                if (invoiceType == 1) {
                    return;
                }
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(invoiceType);
                break;
            case R.id.tv_select_03:
                if (invoiceType == 2) {
                    return;
                }
                initSelectText();
                invoiceType = 2;
                tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                setViewType(invoiceType);
                break;
            // The two partnership buttons are toggled by restyling both, with no early return.
            // Tapping the selected one again just reapplies the same styles.
            case R.id.tv_partnership_01:
                partnershipType = 0;
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                break;
            case R.id.tv_partnership_02:
                partnershipType = 1;
                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                break;
            // The text and the icon both lead to the location-permission flow. Depending on the
            // outcome, this opens either the map-based place picker or the province/city picker.
            case R.id.address_to_location:
            case R.id.address_to_location_iv:
                checkLocationPermission();
                break;
        }
    }

    /**
     * Each field row is shown or hidden together with its divider line. Mode 0 shows only the
     * company code, mode 1 shows all three rows, and any other mode hides all three.
     */
    private void setViewType(int type) {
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

    /**
     * Puts all three invoice options into the unselected style, so the caller only needs to
     * highlight the new choice afterwards.
     */
    private void initSelectText() {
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
     * The first entry of `choose_picture` leads to the camera and the second to the album; any
     * other entry is ignored. The picked image returns through `onActivityResult`.
     */
    void showChooseImgDialog() {
        String[] choseString = this.getResources().getStringArray(R.array.choose_picture);

        CommonDialogUtils.showListDialog(this, "", choseString, s -> {
            if (choseString[0].equals(s)) {
                applyPermission();
            } else if (choseString[1].equals(s)) {
                applyWRPermission();
            }
        });
    }

    /**
     * Camera flow using the view interface's `needPermission` array. If it is granted, the image
     * directory is prepared and the camera opens. If it was denied, the settings dialog is shown.
     * In the "don't ask" case it asks the system with request code 1, which is handled in
     * `onRequestPermissionsResult`.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(FactorieRegisterDetialActivity.this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(FactorieRegisterDetialActivity.this, IFactorieRegisterDetialView.needPermission, 1);
            }
        });
    }

    /**
     * Album flow, like the camera flow, but it uses `needPermissions` and request code 2.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(FactorieRegisterDetialActivity.this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(FactorieRegisterDetialActivity.this, IFactorieRegisterDetialView.needPermissions, 2);
            }
        });
    }

    /**
     * Confirming sends the user to the app's system settings page so the permissions can be
     * granted by hand. Cancelling does nothing.
     */
    void showReqPermissionsDialog() {

        CommonDialogs.showSelectDialog(this, "权限申请", this.getResources().getString(R.string.need_write_tips), "确定", "取消",
                new CommonDialogs.DialogClickListener() {

                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieRegisterDetialActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Codes 1 and 2 come from the camera and album flows and retry the same action once
        // granted. Unlike the first check, both denial cases here show the settings dialog instead
        // of asking again. Code 17 comes from `checkLocationPermission`.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(FactorieRegisterDetialActivity.this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.onRequestMorePermissionsResult(FactorieRegisterDetialActivity.this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
            case 17:
                if (grantResults.length < 1) {
                    break;
                }

                boolean accessCoarseLocation = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // A missing second result counts as granted. Example: grantResults of length 1
                // with location granted opens the location screen, while [granted, denied] falls
                // back to the city picker.
                boolean writeExternalStorage = grantResults.length <= 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (accessCoarseLocation && writeExternalStorage) {
                    // Request code 20 is the one `onActivityResult` waits for to read the chosen
                    // place.
                    ARouter.getInstance().build("/home/LocationActivity").navigation(FactorieRegisterDetialActivity.this, 20);
                } else {
                    showChooseCityDialog();
                }

                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `choiceImageUtil` is given every result first and acts on its own requests. A chosen
        // image shows the progress indicator and starts compression.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {

            @Override
            public void onChoiceImage(String path, boolean isCompress) {
                super.onChoiceImage(path, isCompress);
                showProgress();
                luBan(path);
            }
        });

        // Image results without data stop here. Only a request code of 20 with `RESULT_OK`
        // continues to read the parcelable "entity" place.
        if (data == null) {
            return;
        }

        if (requestCode == 20 && resultCode == RESULT_OK) {
            PoiItem poiItem = data.getParcelableExtra("entity");

            if (poiItem != null) {
                bindChoosePlace(poiItem);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindChoosePlace(PoiItem poiItem) {
        // The location text is province, city and district joined with no separator. The detail
        // field gets the snippet followed by the title.
        tvLocationText.setText(String.format("%s%s%s", poiItem.getProvinceName(), poiItem.getCityName(), poiItem.getAdName()));
        etDetailedAddress.setText(String.format("%s%s", poiItem.getSnippet(), poiItem.getTitle()));
        // Example: snippet "AB" and title "C" give the text "ABC" and a selection index of 2,
        // which puts the cursor just before the last character.
        etDetailedAddress.setSelection((poiItem.getSnippet() + poiItem.getTitle()).length() - 1);
    }

    void luBan(String file) {
        try {
            // Compression runs on the IO scheduler, and the result is handled on the main thread.
            // `bindUntilEvent(DESTROY)` drops the result if the activity is destroyed first.
            Flowable.just(file)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @SuppressWarnings("ConstantConditions")
                        @Override
                        public File apply(@NonNull String str) throws Exception {
                            // Luban writes into `ConstantValues.IMAGE_PATH`, and only the first
                            // file of the returned list is used, since exactly one path was
                            // loaded.
                            File photoFile = Luban.with(FactorieRegisterDetialActivity.this)
                                    .setTargetDir(ConstantValues.IMAGE_PATH)
                                    .load(str)
                                    .get()
                                    .get(0);
                            return photoFile;
                        }
                    })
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
                            // If compression fails, the original uncompressed path is uploaded
                            // instead, so the pick is not lost. The outer catch does the same for
                            // an exception thrown while building the chain.
                            setImageView(file);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            hideProgress();
            setImageView(file);
        }
    }

    public void setImageView(String file) {
        // Only the licence gets an instant local preview, before the upload finishes. Front-door
        // photos appear only after `uploadPicSuccess` inserts them. The type goes along with the
        // upload so the callbacks can tell the two apart.
        if (selectFlieType != 1) {
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            HImageLoader.loadAsCorner(this, "file://" + file, ivBusinessLicense, 3);
        }

        mPresenter.uploadPic(file, upToQiNiuToken, selectFlieType);
    }

    /**
     * Last token delivered by `upToQiNiuTokenSuccess`, passed along with every upload.
     */
    String upToQiNiuToken;

    @Override
    public void upToQiNiuTokenSuccess(String qiNiuToken) {
        upToQiNiuToken = qiNiuToken;
    }

    @Override
    public void uploadPicSuccess(String path, int type) {
        if (type == 1) {
            if (shopFrontDoorAdapter.getPhotoNum() < 5) {
                // The new photo is inserted just before the last entry, the add tile. Example: [p,
                // p, add] has size 3, so the insert goes at index 2, giving [p, p, new, add].
                // Nothing is inserted once `getPhotoNum` reaches 5.
                shopFrontDoorAdapter.getData().add(shopFrontDoorAdapter.getData().size() - 1, new FctorieShopFrontDoorEntity(path, true));
            }
            shopFrontDoorAdapter.notifyDataSetChanged();
        } else {
            businessLicense = path;
        }
    }

    @Override
    public void factorieDatumSuccess() {
        // Opens the success screen with type 2, then closes this form so going back does not
        // return to it.
        ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity").withInt("type", 2).navigation();
        finish();
    }

    @Override
    public void uploadPicError(int type) {
        toast(this.getResources().getString(R.string.upload_failed));
        // Reverts the licence preview that `setImageView` showed before uploading, so the add
        // button appears again. `businessLicense` is left unchanged.
        if (type != 1) {
            addBusinessLicense.setVisibility(View.VISIBLE);
            ivBusinessLicense.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void factorieUserData(FactorieUserDataEntity entity) {
        // Any exception while filling the form is only logged, so a missing field in the entity
        // stops the pre-fill partway through without closing the screen.
        try {
            if (entity != null) {
                phone = entity.phone;
                tvLocationText.setText(TextUtils.isEmpty(entity.area) ? "" : entity.area);
                tvPhoneNumber.setText(phone);
            }
            if (from == 2) {
                if (entity != null && !TextUtils.isEmpty(entity.name)) {
                    businessLicense = entity.shopcardphoto;
                    tvLocationText.setText(TextUtils.isEmpty(entity.area) ? "" : entity.area);
                    etDetailedAddress.setText(TextUtils.isEmpty(entity.address) ? "" : entity.address);
                    etShopkeeper.setText(entity.bossname);
                    etShopName.setText(entity.name);
                    etIdCard.setText(entity.IDnum);
                    etBankDeposit.setText(entity.bankDeposit);
                    etBankAccount.setText(entity.bankAccount);
                    etCompanyCode.setText(entity.credit_code);
                    // Pre-filled forms always start in invoice mode 2, so the rest of this chain
                    // runs only the mode-2 branch, and the saved bank and code values sit in
                    // hidden fields.
                    invoiceType = 2;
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
                    businessLicense = entity.shopcardphoto;

                    addBusinessLicense.setVisibility(View.GONE);
                    ivBusinessLicense.setVisibility(View.VISIBLE);
                    // Saved licence paths are relative, so the base image URL is put in front of
                    // them. A newly picked licence is instead shown from its local file.
                    HImageLoader.loadHeadImage(this, NetUtils.getBaseBrokerImgUrl() + businessLicense, ivBusinessLicense);

                    List<FctorieShopFrontDoorEntity> list = new ArrayList<>();

                    for (int i = 0; i < entity.shopheardphoto.size(); i++) {
                        list.add(new FctorieShopFrontDoorEntity(entity.shopheardphoto.get(i).imgPath, true));
                    }

                    // The add tile is appended only below five photos. Example: 3 saved photos
                    // give 4 entries, and 5 saved photos give 5 entries with no add tile.
                    if (list.size() < 5) {
                        list.add(new FctorieShopFrontDoorEntity("", false));
                    }

                    shopFrontDoorAdapter.setNewData(list);

                    shopFrontDoorAdapter.notifyDataSetChanged();

                    partnershipType = entity.weifu;

                    // A saved value of 0 highlights the first partnership button, and any other
                    // value highlights the second. `partnershipType` takes the raw saved value
                    // either way.
                    if (entity.weifu == 0) {
                        tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                        tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                        tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                        tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
                    } else {
                        tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                        tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_225cf0_border_5));
                        tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                        tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_5));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void checkLocationPermission() {
        // Location and storage are checked together. Granting both opens the place picker for
        // result code 20, a plain denial falls back to the city picker, and the "don't ask" case
        // requests them with code 17.
        PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                ARouter.getInstance().build("/home/LocationActivity").navigation(FactorieRegisterDetialActivity.this, 20);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showChooseCityDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.checkAndRequestMorePermissions(FactorieRegisterDetialActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);
            }
        });
    }

    /**
     * Built lazily on the first `showChooseCityDialog` call and reused after that.
     */
    private OptionsPickerView mOptions;

    private void showChooseCityDialog() {

        if (mOptions == null) {
            initCustomOptionPicker();
        }

        mOptions.show();
    }

    private void initCustomOptionPicker() {
        //条件选择器
        mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = mPresenter.getProvinceList().get(options1) +
                    mPresenter.getCityList().get(options1).get(option2) +
                    mPresenter.getAreaList().get(options1).get(option2).get(options3);

            area = tx;
            tvLocationText.setText(tx);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();

        // The picker gets the presenter's three lists as they are when it is first built, so it
        // depends on `getCitys` having filled them.
        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());//添加数据
    }
}
