/*
 * Shows an edit form for an existing broker record and submits the changed fields through the
 * presenter. initViews binds the views, lets ARouter fill id, then loadBaseData starts three
 * presenter requests; the record comes back through factoryShowSuccess, which fills the form. Taps
 * change the invoice and partnership choices, open a province/city/county picker, or start a photo
 * flow: list dialog, permission check, camera or album, onActivityResult, compression in luBan,
 * then presenter upload, with uploadPicSuccess storing the path. setUpData validates the fields
 * and sends them as a string map. invoiceType, partnershipType, the two photo paths and
 * mSelectPhotoEvent are shared between these steps and are read again at submit.
 */
package com.milario.component.ui.mine.fix.broker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerModificationInformationPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerModificationInformationView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.photo.selectphoto.FileUtils;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Passes itself to the presenter as the view; the presenter reports results back through the
 * callbacks below.
 */
public class BrokerNewModificationInformationActivity extends BaseActivity<BrokerModificationInformationPresenter, IBrokerModificationInformationView> implements IBrokerModificationInformationView {
    @BindView(R.id.et_shopkeeper)
    EditText etShopkeeper;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_county)
    TextView tvCounty;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.tv_select_03)
    TextView tvSelect03;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.add_business_license)
    ImageView addBusinessLicense;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.iv_shop_front_door_photo)
    ImageView ivShopFrontDoorPhoto;
    @BindView(R.id.add_shop_front_door_photo)
    ImageView addShopFrontDoorPhoto;
    @BindView(R.id.rl_shop_front_door_photo)
    RelativeLayout rlShopFrontDoorPhoto;
    @BindView(R.id.tv_partnership_02)
    TextView tvPartnership02;
    @BindView(R.id.tv_partnership_01)
    TextView tvPartnership01;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Built on the first tap on any region field and reused for later taps, so its province, city
     * and area lists are read from the presenter only once.
     */
    private OptionsPickerView mOptions = null;
    /**
     * Created in initViews and used by the permission callbacks and onActivityResult to launch the
     * camera or album and to read back the chosen picture.
     */
    ChoiceImageUtil choiceImageUtil;
    /**
     * Index of the highlighted invoice option: 0, 1 and 2 match tvSelect01, tvSelect02 and
     * tvSelect03. It starts at 0 to agree with the highlight set in initViews and is sent as
     * "invoice".
     */
    int invoiceType = 0;
    /**
     * 0 means tvPartnership01 is highlighted and 1 means tvPartnership02; sent as "weifu".
     */
    int partnershipType = 0;
    /**
     * Path of the business licence image, prefixed with NetUtils.getBaseBrokerImgUrl() for
     * display; setUpData refuses to submit while it is empty.
     */
    String businessLicense;
    /**
     * Path of the storefront photo, handled like businessLicense and also required at submit.
     */
    String shopFrontDoorPhoto;
    /**
     * Holds the pending photo choice: its source mode and upType are set in showChooseImgDialog
     * and its path is set in luBan. A new choice replaces the old one, so only one selection is in
     * flight at a time.
     */
    private BrokerSelectPhotoEvent mSelectPhotoEvent;
    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;

    /**
     * Record id taken from the intent extra "id"; it is passed to factoryShow and submitted as
     * "user_id".
     */
    @Autowired
    int id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_new_modification_information);
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        // Must run before loadBaseData so factoryShow receives the intent's id rather than the
        // default 0.
        ARouter.getInstance().inject(this);

        setTitleText("修改资料");
        loadBaseData();

        // Marks the default choices (invoice 0, partnership 0) until the loaded record overrides
        // them in factoryShowSuccess.
        tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));

        tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));

        choiceImageUtil = new ChoiceImageUtil(this);
    }

    @Override
    public void loadBaseData() {
        // Starts all three requests together; their results arrive later through view callbacks
        // such as factoryShowSuccess, so nothing here waits on them.
        mPresenter.getCitys();
        mPresenter.upToQiNiuToken();
        mPresenter.factoryShow(id);
    }


    @Override
    protected Class<BrokerModificationInformationPresenter> getPresenterClass() {
        return BrokerModificationInformationPresenter.class;
    }

    @Override
    protected Class<IBrokerModificationInformationView> getViewClass() {
        return IBrokerModificationInformationView.class;
    }

    @Override
    public void sendCodeSuccess() {
    }

    @Override
    public void sendCodeFail() {
        toast("验证码获取失败");
    }

    @Override
    public void goLogin() {

    }

    /**
     * upType 0 stores and shows the business licence and any other value the storefront photo; the
     * add icon is hidden so the loaded image takes its place.
     */
    @Override
    public void uploadPicSuccess(BrokerSelectPhotoEvent mSelectPhotoEvent) {
        toast("上传成功");
        if (mSelectPhotoEvent.upType == 0) {
            businessLicense = mSelectPhotoEvent.path;
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + businessLicense, ivBusinessLicense);
        } else {
            shopFrontDoorPhoto = mSelectPhotoEvent.path;
            addShopFrontDoorPhoto.setVisibility(View.GONE);
            ivShopFrontDoorPhoto.setVisibility(View.VISIBLE);
            HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + shopFrontDoorPhoto, ivShopFrontDoorPhoto);
        }
    }

    @Override
    public void uploadPicError(BrokerSelectPhotoEvent mSelectPhotoEvent) {
        // Picks the failure message by the same upType split as uploadPicSuccess.
        if (mSelectPhotoEvent.upType == 0)
            toast("营业执照上传失败");
        else {
            toast("店面门头上传失败");
        }
    }

    @Override
    public void addBrokerSignUpSuccess() {

    }

    /**
     * Fills the form from the loaded record and locks phone, ID card and shopkeeper against
     * editing. Any exception is only printed, so fields set before the failure stay filled and
     * later ones keep their old values.
     */
    @Override
    public void factoryShowSuccess(BrokerFactoryShowEntity factoryShowEntity) {
        try {
            etUserPhone.setEnabled(false);
            etIdCard.setEnabled(false);
            etShopkeeper.setEnabled(false);
            etShopkeeper.setText(factoryShowEntity.bossname);
            etUserPhone.setText(factoryShowEntity.phone);
            etIdCard.setText(factoryShowEntity.IDnum);
            etShopName.setText(factoryShowEntity.name);
            etDetailedAddress.setText(factoryShowEntity.address);
            tvCity.setText(factoryShowEntity.city);
            tvProvince.setText(factoryShowEntity.province);
            tvCounty.setText(factoryShowEntity.county);
            invoiceType = factoryShowEntity.invoice;
            // Clears all three invoice highlights first; a value outside 0 to 2 then leaves none
            // highlighted while invoiceType keeps that value.
            initSelectText();
            if (invoiceType == 0) {
                tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
            } else if (invoiceType == 1) {
                tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
            } else if (invoiceType == 2) {
                tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
            }

            // The licence path is taken as is, even if empty; the add icon is hidden either way.
            businessLicense = factoryShowEntity.shopcardphoto;
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            HImageLoader.loadHeadImage(this, NetUtils.getBaseBrokerImgUrl() + businessLicense, ivBusinessLicense);

            // Only the first storefront entry is used. With a null or empty list
            // shopFrontDoorPhoto keeps its previous value, null if no upload has happened, yet the
            // image view is still shown.
            if (factoryShowEntity.shopheardphoto != null && factoryShowEntity.shopheardphoto.size() > 0)
                shopFrontDoorPhoto = factoryShowEntity.shopheardphoto.get(0).imgPath;
            addShopFrontDoorPhoto.setVisibility(View.GONE);
            ivShopFrontDoorPhoto.setVisibility(View.VISIBLE);
            HImageLoader.loadHeadImage(this, NetUtils.getBaseBrokerImgUrl() + shopFrontDoorPhoto, ivShopFrontDoorPhoto);

            partnershipType = factoryShowEntity.weifu;
            // Only 0 selects tvPartnership01; any other value, e.g. 3, highlights tvPartnership02.
            if (partnershipType == 0) {
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));

                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
            } else {
                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));

                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_county, R.id.tv_partnership_02, R.id.tv_city, R.id.tv_province, R.id.tv_select_01, R.id.tv_select_02, R.id.tv_submit, R.id.tv_partnership_01, R.id.tv_select_03})
    public void onClick(View view) {
        // Each selection case updates the state field and restyles the buttons together, so the
        // highlight always matches the value that will be submitted.
        switch (view.getId()) {
            case R.id.tv_partnership_02:
                partnershipType = 1;
                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));

                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_partnership_01:
                partnershipType = 0;
                tvPartnership02.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvPartnership02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));

                tvPartnership01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvPartnership01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
                break;
            // All three region fields open the same picker, which sets all three at once.
            case R.id.tv_province:
            case R.id.tv_city:
            case R.id.tv_county:
                if (mOptions == null)
                    initCustomOptionPicker();
                mOptions.show();
                break;
            case R.id.tv_select_01:
                // Unlike the partnership pair, the invoice options reset all three buttons before
                // highlighting one.
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_select_02:
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_select_03:
                initSelectText();
                invoiceType = 2;
                tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_submit:
                setUpData();
                break;
        }
    }

    /**
     * Resets the three invoice buttons to the unselected style; callers then highlight the chosen
     * one.
     */
    public void initSelectText(){
        tvSelect01.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tvSelect01.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));
        tvSelect02.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tvSelect02.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));
        tvSelect03.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        tvSelect03.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_white_8));
    }

    /**
     * Both the add icon and its container open the same chooser; upType 0 targets the business
     * licence and 1 the storefront photo.
     */
    @OnClick({R.id.add_business_license, R.id.rl_business_license, R.id.rl_shop_front_door_photo, R.id.add_shop_front_door_photo})
    public void onClickImg(View view) {
        switch (view.getId()) {
            case R.id.add_business_license:
            case R.id.rl_business_license:
                showChooseImgDialog(0);
                break;
            case R.id.rl_shop_front_door_photo:
            case R.id.add_shop_front_door_photo:
                showChooseImgDialog(1);
                break;
        }
    }

    /**
     * Checks the fields in form order, and the first failure shows a toast and returns without
     * submitting. Only the city is checked among the region fields, so an empty province or county
     * is sent as an empty string.
     */
    private void setUpData() {
        String shopkeeperStr = etShopkeeper.getText().toString().trim();
        if (TextUtils.isEmpty(shopkeeperStr)) {
            toast(getResources().getString(R.string.shopkeeper_tips));
            return;
        }

        String idCardStr = etIdCard.getText().toString().trim();
        // The ID card must be non-empty and pass StringUtils.isCardId; either failure shows the
        // same message.
        if (TextUtils.isEmpty(idCardStr) || !StringUtils.isCardId(idCardStr)) {
            toast(getResources().getString(R.string.id_card_tips));
            return;
        }

        String userPhoneStr = etUserPhone.getText().toString().trim();
        // Phone format is decided by the presenter's checkPhone, not by this class.
        if (!mPresenter.checkPhone(userPhoneStr)) {
            toast("输入正确的手机号");
            return;
        }

        String shopNameStr = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(shopNameStr)) {
            toast(getResources().getString(R.string.shop_name_tips));
            return;
        }

        String cityStr = tvCity.getText().toString().trim();
        String provinceStr = tvProvince.getText().toString().trim();
        String countyStr = tvCounty.getText().toString().trim();
        if (TextUtils.isEmpty(cityStr)) {
            toast("选择所在省份");
            return;
        }

        String detailedAddressStr = etDetailedAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailedAddressStr)) {
            toast("详细地址不能为空");
            return;
        }


        // The photo checks read the stored paths, not the image views, so a photo shown but never
        // given a path still blocks submit.
        if (TextUtils.isEmpty(businessLicense)) {
            toast(getResources().getString(R.string.business_license_tips));
            return;
        }

        if (TextUtils.isEmpty(shopFrontDoorPhoto)) {
            toast(getResources().getString(R.string.shop_front_door_photo_tips));
            return;
        }

        // Every value is sent as a string, e.g. invoiceType 2 becomes "2" and id 0 becomes
        // "user_id" "0".
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", String.valueOf(id));
        params.put("bossname", shopkeeperStr);
        params.put("phone", userPhoneStr);
        params.put("name", shopNameStr);
        params.put("IDnum", idCardStr);
        params.put("address", detailedAddressStr);
        params.put("city", cityStr);
        params.put("province", provinceStr);
        params.put("county", countyStr);
        params.put("invoice", String.valueOf(invoiceType));
        params.put("weifu", String.valueOf(partnershipType));
        params.put("shopcardphoto", businessLicense);
        params.put("shopheardphoto", shopFrontDoorPhoto);
        // Sends the edit through addBrokerSignUp; its success callback, addBrokerSignUpSuccess,
        // does nothing here.
        mPresenter.addBrokerSignUp(params);
    }

    private void initCustomOptionPicker() {//条件选择器初始化
        // The three indexes select nested lists: options1 picks the province, options2 a city
        // within that province, options3 an area within that city. For example (2, 0, 1) gives the
        // third province, its first city and that city's second area.
        mOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvProvince.setText(mPresenter.getProvinceList().get(options1));
            tvCity.setText(mPresenter.getCityList().get(options1).get(options2));
            tvCounty.setText(mPresenter.getAreaList().get(options1).get(options2).get(options3));
        })

                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // The picker receives the presenter's lists as they stand at first build; later taps reuse
        // this picker without reading them again.
        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
    }

    /**
     * Matches the tapped text against the chooser entries: the first entry records mode 0 and goes
     * to the camera flow, the second records mode 1 and goes to the album flow. Any other text
     * leaves mSelectPhotoEvent unchanged.
     */
    void showChooseImgDialog(int upType) {
        String[] data = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, "", data,
                s -> {
                    if (data[0].equals(s)) {
                        mSelectPhotoEvent = new BrokerSelectPhotoEvent(0, upType);
                        applyPermission();
                    } else if (data[1].equals(s)) {
                        mSelectPhotoEvent = new BrokerSelectPhotoEvent(1, upType);
                        applyWRPermission();
                    }
                });
    }

    /**
     * Camera flow: with every permission in needPermission granted, the photo directory is
     * prepared and the camera opened. An earlier refusal shows the settings dialog, and the
     * remaining branch requests the permissions with code 1, answered in
     * onRequestPermissionsResult.
     */
    public void applyPermission() {
        PermissionUtils.checkMorePermissions(this, IBrokerModificationInformationView.needPermission,
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        FileUtils.initDir();
                        choiceImageUtil.ChoiceFromCamara(false);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(BrokerNewModificationInformationActivity.this, IBrokerModificationInformationView.needPermission, 1);
                    }
                });
    }

    /**
     * Album flow, the same as applyPermission but for needPermissions, ChoiceFromAlbum and request
     * code 2.
     */
    public void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, IBrokerModificationInformationView.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                FileUtils.initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(BrokerNewModificationInformationActivity.this, IBrokerModificationInformationView.needPermissions, 2);
            }
        });
    }

    /**
     * Confirm sends the user to the app's system settings to grant permissions by hand; cancel
     * just closes the dialog.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips),
                "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(BrokerNewModificationInformationActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes 1 and 2 match the ones used in applyPermission and applyWRPermission. Here
        // both refusal branches show the settings dialog instead of asking again, which stops a
        // repeated request loop.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, IBrokerModificationInformationView.needPermission,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                FileUtils.initDir();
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
                PermissionUtils.onRequestMorePermissionsResult(this, IBrokerModificationInformationView.needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        FileUtils.initDir();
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
        // Codes other than 1 and 2 reach only the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // choiceImageUtil decides whether this result is a picked or captured image; only then
        // does the callback run, showing progress and starting compression.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String photePath, boolean fromCamera) {
                super.onChoiceImage(photePath, fromCamera);
                showProgress();
                luBan(photePath);
            }
        });
    }

    /**
     * Compresses the picture on the io scheduler and keeps the first file Luban returns, then
     * switches back to the main thread. bindUntilEvent(DESTROY) drops the result if the activity
     * is destroyed first. On success the compressed file's absolute path goes into
     * mSelectPhotoEvent before uploadPic, and on failure only the progress is hidden.
     */
    void luBan(String photePath) {
        try {
            Flowable.just(photePath)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(s)
                            .get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File s) {
                            hideProgress();
                            mSelectPhotoEvent.path = s.getAbsolutePath();
                            mPresenter.uploadPic(mSelectPhotoEvent);
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            // Covers errors thrown while building the chain; errors inside it reach OnFail
            // instead.
            hideProgress();
        }
    }
}
