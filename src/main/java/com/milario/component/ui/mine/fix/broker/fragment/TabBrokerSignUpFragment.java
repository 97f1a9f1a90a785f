/*
 * A shop sign-up form that collects the owner's name, ID number, phone, shop name, region,
 * address, two uploaded photos, an SMS code, an invoice type and a partnership type, checks them,
 * and hands them to TabBrokerSignUpPresenter as a string map. initData asks the presenter for the
 * region lists and an upload token, and a tap on a region field builds a three-level picker from
 * those lists the first time. A photo tap posts a BrokerSelectPhotoEvent on EventBus, and
 * setUpPhoto forwards such an event to the presenter's upload. Results come back through the
 * ITabBrokerSignUpView callbacks, which store the returned paths and drive the 60-second SMS
 * countdown. A successful submission resets most of the form.
 */
package com.milario.component.ui.mine.fix.broker.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.net.NetUtils;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;
import com.milario.component.ui.mine.fix.broker.presenter.TabBrokerSignUpPresenter;
import com.milario.component.ui.mine.fix.broker.view.ITabBrokerSignUpView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view callbacks the presenter reports to, and getPresenterClass and getViewClass
 * tell BaseFragment which presenter and view types to pair.
 */
public class TabBrokerSignUpFragment extends BaseFragment<TabBrokerSignUpPresenter, ITabBrokerSignUpView> implements ITabBrokerSignUpView {

    /**
     * Returns a new instance with no arguments, because the fragment keeps no per-instance input.
     */
    public static BaseFragment newInstance() {
        return new TabBrokerSignUpFragment();
    }

    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;
    /**
     * A spacer whose height initView sets to the status bar height.
     */
    @BindView(R.id.broker_status_bar_height)
    View brokerStatusBarHeight;
    /**
     * The three invoice buttons act as one group: one is highlighted at a time, and its position,
     * 0 to 2, is kept in invoiceType.
     */
    @BindView(R.id.tv_select_01)
    TextView tvSelect01;
    @BindView(R.id.tv_select_02)
    TextView tvSelect02;
    @BindView(R.id.tv_select_03)
    TextView tvSelect03;
    /**
     * The two partnership buttons map to partnershipType 0 and 1.
     */
    @BindView(R.id.tv_partnership_01)
    TextView tvPartnership01;
    @BindView(R.id.tv_partnership_02)
    TextView tvPartnership02;
    //输入验证码
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    //店主名字
    @BindView(R.id.et_shopkeeper)
    EditText etShopkeeper;
    //手机号
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    //验证码
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    //店铺名称
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    //店铺身份证
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    //所在省份
    @BindView(R.id.tv_province)
    TextView tvProvince;
    //所在城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    //所在行政区域
    @BindView(R.id.tv_county)
    TextView tvCounty;
    //详细地址
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    //营业执照
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    //店面门头照片
    @BindView(R.id.rl_shop_front_door_photo)
    RelativeLayout rlShopFrontDoorPhoto;
    //店铺手机号码
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    //提交
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //添加营业执照
    @BindView(R.id.add_business_license)
    ImageView addBusinessLicense;
    /**
     * Hidden until uploadPicSuccess with upType 0 shows it in place of the add icon.
     */
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    //添加店面门头照片
    @BindView(R.id.add_shop_front_door_photo)
    ImageView addShopFrontDoorPhoto;
    @BindView(R.id.iv_shop_front_door_photo)
    ImageView ivShopFrontDoorPhoto;
    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;
    //计时器
    private CountDownTimer countDownTimer;
    //选择城市option
    private OptionsPickerView mOptions = null;
    //营业执照
    String businessLicense;
    //商铺门头
    String shopFrontDoorPhoto;
    //发票类型
    int invoiceType = 0;
    //合作伙伴
    int partnershipType = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_sign_up;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every line below uses the bound views.
        ButterKnife.bind(this, mRootView);
        initUiStatus(brokerLlItem);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //获取状态栏高度
        int statusH = QMUIStatusBarHelper.getStatusbarHeight(getActivity());
        // The spacer is as wide as the screen and exactly as tall as the status bar, so the
        // content below starts under the bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dm.widthPixels, statusH);
        brokerStatusBarHeight.setLayoutParams(lp);
        // The first invoice button and the first partnership button start highlighted, matching
        // the initial values invoiceType = 0 and partnershipType = 0.
        tvSelect01.setSelected(true);
        tvSelect01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        tvSelect01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
        tvPartnership01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        tvPartnership01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));

    }


    /**
     * One handler serves every form button and dispatches by view id.
     */
    @OnClick({R.id.tv_verification_code, R.id.tv_submit, R.id.tv_province, R.id.tv_city, R.id.tv_county, R.id.tv_select_01, R.id.tv_select_02, R.id.tv_select_03, R.id.tv_partnership_01, R.id.tv_partnership_02})
    public void onClick(View v){
        switch (v.getId()) {
            // With only two choices, the partnership cases restyle both buttons directly: the
            // other one goes white with dark text, and the chosen one goes blue with white text.
            case R.id.tv_partnership_01:
                partnershipType = 0;
                tvPartnership02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tvPartnership02.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_white_8));
                tvPartnership01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvPartnership01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_partnership_02:
                partnershipType = 1;
                tvPartnership01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                tvPartnership01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_white_8));
                tvPartnership02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvPartnership02.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
                break;
            // Each invoice case first resets all three buttons through initSelectText and then
            // highlights one, so tapping the second button leaves only it blue with invoiceType =
            // 1.
            case R.id.tv_select_01:
                initSelectText();
                invoiceType = 0;
                tvSelect01.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvSelect01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_select_02:
                initSelectText();
                invoiceType = 1;
                tvSelect02.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvSelect02.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_select_03:
                initSelectText();
                invoiceType = 2;
                tvSelect03.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                tvSelect03.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_blue_8));
                break;
            case R.id.tv_verification_code:
                String phone = etUserPhone.getText().toString().trim();
                // A code is requested only when the presenter's checkPhone accepts the trimmed
                // number. Otherwise the field stays editable and no request is sent.
                if (mPresenter.checkPhone(phone)) {
                    // The number is locked once the code is requested. It unlocks when the
                    // request fails, the countdown finishes or a submission succeeds.
                    etUserPhone.setEnabled(false);
                    //获取验证码
                    mPresenter.getSmsCode(phone);
                }
                break;
            case R.id.tv_submit:
                //提交开店内容
                setUpData();
                break;
            // All three region fields open the same picker, and its callback fills all three at
            // once.
            case R.id.tv_province:
            case R.id.tv_city:
            case R.id.tv_county:
                // The picker is built on the first tap rather than in initView, which gives
                // initData's getCitys request time to fill the presenter's lists.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;
        }
    }

    /**
     * Changes only the styling of the three invoice buttons, and callers set invoiceType
     * themselves afterwards.
     */
    public void initSelectText() {
        tvSelect01.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        tvSelect01.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_white_8));
        tvSelect02.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        tvSelect02.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_white_8));
        tvSelect03.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        tvSelect03.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.factorie_bg_white_8));
    }

    /**
     * Both the add icon and its surrounding layout open the same chooser: upType 0 is the business
     * licence and upType 1 is the front-door photo.
     */
    @OnClick({R.id.add_business_license, R.id.rl_business_license, R.id.add_shop_front_door_photo, R.id.rl_shop_front_door_photo})
    public void onClickImg(View v) {
        switch (v.getId()) {
            //营业执照
            case R.id.add_business_license:
            case R.id.rl_business_license:
                showChooseImgDialog(0);
                break;
            //店面门头照
            case R.id.add_shop_front_door_photo:
            case R.id.rl_shop_front_door_photo:
                showChooseImgDialog(1);
                break;
        }
    }

    /**
     * Shows the choose_picture items as a list, then posts a BrokerSelectPhotoEvent carrying the
     * tapped item's position (0 or 1) and upType on the default EventBus. A tap on any item past
     * the first two posts nothing, and this fragment opens no picker itself.
     */
    void showChooseImgDialog(int upType) {
        String[] stringArray = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(getContext(), "", stringArray, (itemString) -> {
            if (stringArray[0].equals(itemString)) {
                EventBus.getDefault().post(new BrokerSelectPhotoEvent(0, upType));
            } else if (stringArray[1].equals(itemString)) {
                EventBus.getDefault().post(new BrokerSelectPhotoEvent(1, upType));
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. The map is built only when every check passes.
     */
    private void setUpData() {
        //店主
        String shopkeeperStr = etShopkeeper.getText().toString().trim();
        if(TextUtils.isEmpty(shopkeeperStr)){
            toast(getResources().getString(R.string.shopkeeper_tips));
            return;
        }
        //身份证
        String cardStr = etIdCard.getText().toString().trim();
        // The ID number must be non-empty and pass StringUtils.isCardId.
        if(TextUtils.isEmpty(cardStr) || !StringUtils.isCardId(cardStr)){
            toast(getResources().getString(R.string.id_card_tips));
            return;
        }
        //手机号
        String phoneStr = etUserPhone.getText().toString().trim();
        // Uses the same checkPhone rule that gates the code request.
        if(!mPresenter.checkPhone(phoneStr)){
            toast("输入正确的手机号");
            return;
        }
        //商铺名称
        String shopNameStr = etShopName.getText().toString().trim();
        if(TextUtils.isEmpty(shopNameStr)){
            toast(getResources().getString(R.string.shop_name_tips));
            return;
        }
        //城市
        String cityStr = tvCity.getText().toString().trim();
        String provinceStr = tvProvince.getText().toString().trim();
        String countyStr = tvCounty.getText().toString().trim();
        // Only the city is tested, because province, city and county are written only together, by
        // the picker callback, and cleared only together on success.
        if(TextUtils.isEmpty(cityStr)){
            toast("选择所在省份");
            return;
        }
        //商铺详细地址
        String addressStr = etDetailedAddress.getText().toString().trim();
        if(TextUtils.isEmpty(addressStr)){
            toast("详细地址不能为空");
            return;
        }
        //营业执照照片
        if(TextUtils.isEmpty(businessLicense)){
            toast(getResources().getString(R.string.business_license_tips));
            return;
        }
        //店面门头照
        if(TextUtils.isEmpty(shopFrontDoorPhoto)){
            toast(getResources().getString(R.string.shop_front_door_photo_tips));
            return;
        }
        //手机验证码
        String verificationCodeStr = etVerificationCode.getText().toString().trim();
        // The code is only checked for being non-empty, and whether it is correct is not checked
        // here.
        if(TextUtils.isEmpty(verificationCodeStr)){
            toast(getResources().getString(R.string.verification_code_error));
            return;
        }
        // The keys are the request's field names. The two choice indexes are sent as decimal
        // strings, so the third invoice button sends "2".
        Map<String, String> params = new HashMap<>();
        params.put("code", verificationCodeStr);//验证码
        params.put("bossname", shopkeeperStr);//店家名称
        params.put("phone", phoneStr);//手机号
        params.put("name", shopNameStr);//商铺名
        params.put("IDnum", cardStr);//身份证号
        params.put("address", addressStr);//门头地址
        params.put("city", cityStr);
        params.put("province", provinceStr);
        params.put("county", countyStr);
        params.put("invoice", String.valueOf(invoiceType));//发票类型
        params.put("weifu", String.valueOf(partnershipType));//合作伙伴
        params.put("shopcardphoto", businessLicense);//营业执照
        params.put("shopheardphoto", shopFrontDoorPhoto);//门头照
        // The outcome comes back through addBrokerSignUpSuccess.
        mPresenter.addBrokerSignUp(params);
    }

    @Override
    protected void initData() {
        // getCitys fills the lists the region picker reads, and upToQiNiuToken fetches the token
        // the photo uploads need.
        if (mPresenter != null) {
            //获取城市列表
            mPresenter.getCitys();
            //获取七牛token
            mPresenter.upToQiNiuToken();
        }
    }


    @Override
    protected Class getPresenterClass() {
        return TabBrokerSignUpPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabBrokerSignUpView.class;
    }

    /**
     * The countdown starts only after the presenter reports the code was sent, so a failed send
     * leaves the button usable.
     */
    @Override
    public void sendCodeSuccess() {
        startTimer();
    }

    //验证码一分钟倒计时
    private void startTimer() {
        // Cancelling the old timer keeps two timers from writing to the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for 60,000 ms and ticks every 1,000 ms. The label shows the remaining milliseconds
        // divided by 1000 with integer division, so 59,400 ms shows "59s后再次获取".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long msec) {
                tvVerificationCode.setText(msec / 1000 + "s后再次获取");
                // Setting this on every tick keeps the button unclickable for the whole countdown.
                tvVerificationCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the phone field, the button label and clickability are
                // restored together.
                etUserPhone.setEnabled(true);
                tvVerificationCode.setText(getResources().getString(R.string.get_verification_code));
                tvVerificationCode.setClickable(true);
            }

        }.start();
    }

    @Override
    public void sendCodeFail() {
        // The countdown never started, so only the phone field needs unlocking for the user to
        // correct the number and retry.
        etUserPhone.setEnabled(true);
        toast("验证码获取失败");
    }

    @Override
    public void uploadPicSuccess(BrokerSelectPhotoEvent brokerSelectPhotoEvent) {
        toast("上传成功");
        // upType 0 means the business licence, and any other value is treated as the front-door
        // photo.
        if (brokerSelectPhotoEvent.upType == 0) {
            //营业执照照片
            businessLicense = brokerSelectPhotoEvent.path;
            addBusinessLicense.setVisibility(View.GONE);
            ivBusinessLicense.setVisibility(View.VISIBLE);
            // The stored path is relative and is shown by prefixing
            // NetUtils.getBaseBrokerImgUrl(). Skipping the memory cache avoids a stale image being
            // shown when a new upload returns the same path.
            Glide.with(getContext()).asDrawable().load(NetUtils.getBaseBrokerImgUrl() + businessLicense).skipMemoryCache(true).dontAnimate().into(ivBusinessLicense);
        } else {
            //店面门头照
            shopFrontDoorPhoto = brokerSelectPhotoEvent.path;
            addShopFrontDoorPhoto.setVisibility(View.GONE);
            ivShopFrontDoorPhoto.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asDrawable().load(NetUtils.getBaseBrokerImgUrl() + shopFrontDoorPhoto).skipMemoryCache(true).dontAnimate().into(ivShopFrontDoorPhoto);
        }
    }

    @Override
    public void uploadPicError(BrokerSelectPhotoEvent brokerSelectPhotoEvent) {
        // Nothing is stored on failure, so an earlier successful upload of the same photo still
        // counts for submission.
        if (brokerSelectPhotoEvent.upType == 0) {
            //营业执照照片
            toast("营业执照上传失败");
        } else {
            //店面门头照
            toast("店面门头上传失败");
        }
    }

    @Override
    public void addBrokerSignUpSuccess() {
        // Clears the text inputs for the next sign-up, while invoiceType and partnershipType keep
        // their last values.
        etShopkeeper.setText("");
        etIdCard.setText("");
        etUserPhone.setText("");
        etUserPhone.setEnabled(true);
        // The label is restored here because cancelling the timer below stops onFinish from
        // running.
        tvVerificationCode.setText(getResources().getString(R.string.get_verification_code));
        tvVerificationCode.setClickable(true);
        etVerificationCode.setText("");
        etShopName.setText("");
        etDetailedAddress.setText("");
        tvPhoneNumber.setText("");
        tvPhoneNumber.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Empty paths make setUpData demand both photos again.
        shopFrontDoorPhoto = "";
        businessLicense = "";
        addBusinessLicense.setVisibility(View.VISIBLE);
        ivBusinessLicense.setVisibility(View.GONE);
        // Loading "" into the hidden preview clears the previous image, so it does not reappear
        // with the next upload.
        Glide.with(getContext()).asDrawable().load("").skipMemoryCache(true).dontAnimate().into(ivBusinessLicense);
        addShopFrontDoorPhoto.setVisibility(View.VISIBLE);
        ivShopFrontDoorPhoto.setVisibility(View.GONE);
        Glide.with(getContext()).asDrawable().load("").skipMemoryCache(true).dontAnimate().into(ivShopFrontDoorPhoto);
        tvProvince.setText("");
        tvCity.setText("");
        tvCounty.setText("");
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes away, so onTick and onFinish never touch
        // views from a destroyed layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void goLogin() {

    }


    /**
     * 地址选择器
     */
    private void initCustomOptionPicker() {//条件选择器初始化
        // The callback's three indexes select along nested lists: province, then that province's
        // cities, then that city's areas. For example, 2, 0, 1 picks the third province, its first
        // city and that city's second area.
        mOptions = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {

            tvProvince.setText(mPresenter.getProvinceList().get(options1));
            tvCity.setText(mPresenter.getCityList().get(options1).get(option2));
            tvCounty.setText(mPresenter.getAreaList().get(options1).get(option2).get(options3));

        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();


        //省、市、区三级选择器
        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
    }


    /**
     * Sends the chosen photo event to the presenter's upload, and the result returns through
     * uploadPicSuccess or uploadPicError with the same upType.
     */
    public void setUpPhoto(BrokerSelectPhotoEvent brokerSelectPhotoEvent) {
        //选择文件上传
        mPresenter.uploadPic(brokerSelectPhotoEvent);
    }
}
