/*
 * Shows one goods item's detail screen: a square image banner, prices, a spec and quantity label,
 * and three web-page tabs. initViews binds views, resolves goodsId and asks the presenter for the
 * detail. The presenter answers through DetailSuccess, which stores the entity, fills every view
 * and seeds mChooseOption. mChooseOption is shared by DetailSuccess, the picker dialog callback
 * and the buy button, which opens the order screen once the dialog returns a priced option.
 * lastTime times each visit between data load or resume and pause for analytics, and onDestroy
 * tears down the three web views.
 */
package com.milario.component.ui.home.market.four.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.holder.BannerJdGoodViewHolder;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.BadgeView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.JDGoodsStatus;
import com.milario.model.entity.JdGoodsDetailEntity;
import com.milario.model.entity.JdGoodsOption;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.JAnalyticsUtils;
import com.milario.utils.SpannableStringUtils;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.common.constant.ConstantValues;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The presenter and view types given here must match the classes returned by getPresenterClass and
 * getViewClass.
 */
public class JdGoodsDetailActivity extends BaseActivity<JdGoodsDetailPresenter, IJdGoodsDetailView>
        implements IJdGoodsDetailView {

    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.jd_tv_top_title)
    TextView tvTopTitle;

    /**
     * Bound as an ImageView even though the id names a text view; initCartNumber attaches the cart
     * badge to it.
     */
    @BindView(R.id.jd_tv_cart_number)
    ImageView mIvCount;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;

    @BindView(R.id.tv_currency)
    TextView tv_currency;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_manufacturer)
    TextView tv_manufacturer;
    @BindView(R.id.tv_detail_title)
    TextView tv_detail_title;
    @BindView(R.id.tv_inventory_and_payment)
    TextView tv_inventory_and_payment;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_select_specs_number)
    TextView tv_select_specs_number;

    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;

    @BindView(R.id.tv_home_price)
    TextView tvHomePrice;
    @BindView(R.id.goods_detail_stock)
    TextView tvStock;

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;
    @BindView(R.id.jd_btn_now_buy)
    TextView mTxtBtnBuy;

    private GoodsDetailsFaqsPagerAdapter faqsPagerAdapter;
    private GoodsDetailsWebView wvContent;
    private GoodsDetailsWebView wvParams;
    private GoodsDetailsWebView wvQuestion;
    /**
     * Scroll offset at which the fixed title fully shows; recomputed on every scroll event because
     * the tab row's top can move as the web pages grow.
     */
    private int viewpagerTitleTop = 0;
    /**
     * Heights last reported by each web view's size callback; each stays 0 until its page reports,
     * and the pager adopts the matching one when a tab is selected.
     */
    private int contentWebHeight;
    private int paramsWebHeight;
    private int questionWebHeight;

    /**
     * Stays null until DetailSuccess creates it, so taps on the spec row or buy button before the
     * data arrives do nothing.
     */
    JdGoodsOption mChooseOption = null;

    /**
     * Filled by the ARouter injector from the "goodsId" extra, then possibly replaced by
     * initMoLian from a link's query.
     */
    @Autowired
    String goodsId;
    /**
     * Set to 1 only when the screen was opened from a data URI carrying goodsId; showTouchBack
     * then returns to HomeActivity.
     */
    int from;

    /**
     * Null until DetailSuccess; the rule dialogs and analytics read it, and the share action reads
     * it too.
     */
    JdGoodsDetailEntity entity;

    @Override
    protected void onDestroy() {
        // Web views are destroyed before the base class tears the activity down; releaseWebView
        // tolerates views that were never created.
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Milliseconds since timing started; divided by 1000 below, so 4500 ms is reported as
            // 4.5 seconds.
            long lastTime2 = System.currentTimeMillis() - lastTime;
            // Reports browse time in seconds, from lastTime to now. Any failure here, including
            // entity not being loaded yet, is swallowed so pausing never throws. Resetting
            // lastTime to 0 lets tryToAddTimes start a fresh timer on resume.
            JAnalyticsUtils.onBrowseEvent(this, "goodsdetail", entity.goods.prodName, "商品详情浏览",
                    lastTime2 / 1000.f, null);
            lastTime = 0;
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a completed report in onPause sets lastTime to 0, so the first resume, with
        // lastTime still -1, does not start timing; DetailSuccess starts it instead.
        if (lastTime == 0) {
            tryToAddTimes();
        }
    }

    /**
     * -1 before the first load, a wall-clock start time while a visit is being timed, and 0 after
     * onPause has reported one.
     */
    private long lastTime = -1;

    public void tryToAddTimes() {
        // A running timer is kept, so calling this again while timing does not move the start
        // forward.
        if (lastTime > 0)
            return;

        lastTime = System.currentTimeMillis();
    }


    /**
     * Order matters: views must be bound before use, ARouter injection fills goodsId before
     * initMoLian may overwrite it, and loadBaseData runs last so it sends the final goodsId.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_jd_goods_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        initMoLian();
        initBanner();
        initScrollView();
        initCartNumber();
        loadBaseData();
    }

    private void initCartNumber() {
        try {
            try {
                // The stored cart count decides whether a badge is drawn; zero or negative counts
                // leave the icon without one.
                int number = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
                if(number > 0){
                    BadgeView badgeView = new BadgeView(this);
                    badgeView.setTargetView(mIvCount);
                    badgeView.setTextColor(Color.WHITE);
                    badgeView.setBadgeMargin(5, 0, 0, 0);
                    //设置圆角背景的颜色
                    badgeView.setBackground(7, Color.parseColor("#D51F24"));
                    badgeView.setBadgeCount(number);
                }
            } catch (IllegalStateException e) {
                // MMKV throws IllegalStateException when it has not been initialised; initialising
                // here and reading again gives the same badge. Any other failure is swallowed by
                // the outer catch and no badge is shown.
                MMKV.initialize(this);
                int number = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
                if(number > 0){
                    BadgeView badgeView = new BadgeView(this);
                    badgeView.setTextColor(Color.WHITE);
                    badgeView.setBadgeMargin(5, 0, 0, 0);
                    //设置圆角背景的颜色
                    badgeView.setBackground(7, Color.parseColor("#D51F24"));
                    badgeView.setTargetView(mIvCount);
                    badgeView.setBadgeCount(number);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    public void loadBaseData() {
        mPresenter.getJdDetail(goodsId);
    }

    @Override
    protected Class getPresenterClass() {
        return JdGoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IJdGoodsDetailView.class;
    }

    private void initBanner() {
        // The banner becomes a square as wide as the screen, for example 1080 by 1080 pixels on a
        // 1080-pixel-wide display.
        int screenwidth = ScreenUtil.getScreenWidth(this);
        LinearLayout.LayoutParams rlPiclp = new LinearLayout.LayoutParams(screenwidth, screenwidth);
        llBanner.setLayoutParams(rlPiclp);
    }

    private void initMoLian() {
        Intent intent = getIntent();
        if (null != intent) {
            // A view intent with a data URI such as one from a link wins over the extra; an empty
            // or missing query value leaves goodsId and from untouched.
            Uri data = intent.getData();
            if (data != null) {
                String st = data.getQueryParameter("goodsId");
                if (!TextUtils.isEmpty(st)) {
                    goodsId = st;
                    from = 1;
                }
            }
        }
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The tab row's top minus a fixed offset is the scroll point where the title bar
            // becomes fully opaque.
            viewpagerTitleTop = llViewpagerTitle.getTop() - (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
            //滑动渐变
            if (scrollY <= 0) {
                rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
            } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) {
                float scale = (float) scrollY / viewpagerTitleTop;
                float alpha = (255 * scale);
                rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
            }
            // Past that point the in-page tab row is hidden but keeps its space, and the copy in
            // the top bar takes over, so the layout below does not jump.
            if (scrollY > viewpagerTitleTop) {
                llTopBtn.setVisibility(View.VISIBLE);
                llViewpagerTitle.setVisibility(View.INVISIBLE);
            } else {
                llTopBtn.setVisibility(View.GONE);
                llViewpagerTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTouchBack() {
        // When opened from a link there may be no screen beneath this one, so the home screen is
        // started before finishing.
        if (from == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 reacts only to the first event of a held key, so holding back does
        // not start several home screens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.jd_iv_back, R.id.jd_iv_help, R.id.jd_tv_cart_number_p, R.id.jd_tv_share})
    void clickTitle(View view) {
        switch (view.getId()) {
            case R.id.jd_tv_cart_number_p:
                // The cart opens only if the login check passes; otherwise that check handles it.
                if (ActivityStartUtils.isLoginActivity(this))
                    ARouter.getInstance().build("/home/CartActivity").navigation();
                break;
            case R.id.jd_iv_back:
                showTouchBack();
                break;
            case R.id.jd_iv_help:
                startActivity(new Intent(this, JXInitActivity.class));
                break;
            case R.id.jd_tv_share:
                shareMessageDialog();
                break;
        }
    }

    @OnClick({R.id.iv_currency, R.id.iv_integra, R.id.rl_specs_number, R.id.jd_btn_now_buy, R.id
            .tv_introduce, R.id.tv_title_introduce, R.id.tv_parameter, R.id.tv_title_parameter, R.id
            .tv_problem, R.id.tv_title_problem})
    public void click(View v) {
        switch (v.getId()) {
            // Type 0 marks a plain spec choice; the dialog callback then only updates the labels
            // and button state.
            case R.id.rl_specs_number://选规格
                if (mChooseOption == null) break;
                mChooseOption.setType(0);
                showChooseOptionDialog();
                break;
            case R.id.jd_btn_now_buy:
                // Type 1 marks a purchase, so the callback goes on to the order screen if the
                // chosen option has a price.
                if (mChooseOption == null) break;
                if (ActivityStartUtils.isLoginActivity(this)) {
                    mChooseOption.setType(1);
                    showChooseOptionDialog();
                }
                break;
            case R.id.iv_currency://币
                if (entity == null) break;
                // Shows the rule text carried in the loaded goods; ignored before the detail
                // arrives.
                CommonDialogs.showDetailDialog(this, "鹅币规则", entity.goods.hbsm);
                break;
            case R.id.iv_integra://积分
                if (entity == null) break;
                CommonDialogs.showDetailDialog(this, "积分规则", entity.goods.jfsm);
                break;
            case R.id.tv_introduce:
            case R.id.tv_title_introduce:
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_parameter:
            case R.id.tv_title_parameter:
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_problem:
            case R.id.tv_title_problem:
                vpViewpager.setCurrentItem(2);
                break;
        }
    }


    private void showChooseOptionDialog() {
        // The callback receives the option confirmed in the dialog and replaces mChooseOption with
        // it.
        CommonDialogs.showJDGoodsPickerDialog(this, mChooseOption, entity, chooseOption -> {
            // With no spec text the label is the count and unit alone; with spec text it reads
            // spec, a plus sign, then count and unit, for example an option string then "+" then 2
            // and the unit.
            if (TextUtils.isEmpty(chooseOption.getOptionStr()))
                tv_select_specs_number.setText(String.format("数量%d%s",
                        chooseOption.getCount(), mPresenter.fixUnit(entity.goods.detail.saleUnit)));
            else tv_select_specs_number.setText(String.format("%s+数量%d%s",
                    chooseOption.getOptionStr(), chooseOption.getCount(),
                    mPresenter.fixUnit(entity.goods.detail.saleUnit)));

            // An empty sale price means the option is out of stock, so the price area shows a
            // notice instead of an amount.
            if(TextUtils.isEmpty(chooseOption.getSalePrice())) tv_price.setText("暂时无货");
            else {
                //设置富文本
                SpannableStringBuilder nowPriceBuilder = SpannableStringUtils.getBuilder(
                        getResources().getString(R.string.money_head2,
                                DecimalFormatUtils.formatMoney(
                                        chooseOption.getSalePrice())))
                        .append(getResources().getString(R.string.money_head))
                        .setTextSize(
                                (int)getResources().getDimension(R.dimen.text_size_36px))
                        .create();
                tv_price.setText(nowPriceBuilder);
            }
            // Saved before the type check so later taps reopen the dialog with this selection.
            mChooseOption = chooseOption;
            // A purchase needs a price: without one the button is disabled; with one the order
            // screen gets goods id, option id, spec text and count as strings, and a buy event is
            // logged.
            if(chooseOption.getType() == 1){
                if(TextUtils.isEmpty(chooseOption.getSalePrice())){
                    toast("暂时无货，无法下单");
                    mTxtBtnBuy.setEnabled(false);
                    mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy_unclikable);
                }else{
                    mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy);
                    mTxtBtnBuy.setEnabled(true);
                    ARouter.getInstance().build("/mine/JDFillOrderActivity")
                            .withString("id",String.valueOf(entity.goods.prodId))
                            .withString("optionid",String.valueOf(mChooseOption.prodId))
                            .withString("option",chooseOption.getOptionStr())
                            .withString("total",String.valueOf(chooseOption.getCount()))
                            .navigation();
                    JAnalyticsUtils.onCalculateEvent(this,"buyimmediately",
                            1.0,entity.goods.prodName);
                }

            }else{
                if(TextUtils.isEmpty(chooseOption.getSalePrice())) {
                    mTxtBtnBuy.setEnabled(false);
                    mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy_unclikable);
                }else {
                    mTxtBtnBuy.setEnabled(true);
                    mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy);
                }
            }

        });
    }

    @Override
    public void DetailFail() {

    }

    @Override
    public void DetailSuccess(JdGoodsDetailEntity entity) {
        // Stored first because the dialogs, share and analytics read this field later.
        this.entity = entity;
        initGoodBanner(entity.goods.imgBanner, entity.goods.detail.pathN00);
        // An empty brand name hides the manufacturer row instead of showing a blank.
        if (TextUtils.isEmpty(entity.goods.detail.brandName)) tv_manufacturer.setVisibility(View.GONE);
        else {
            tv_manufacturer.setVisibility(View.VISIBLE);
            tv_manufacturer.setText(entity.goods.detail.brandName);
        }
        tv_detail_title.setText(entity.goods.prodName);
        // Zero or negative sales show nothing; 35 sales show the sold prefix followed by 35.
        if (entity.goods.saleNum <= 0) tv_inventory_and_payment.setText("");
        else tv_inventory_and_payment.setText("已售" + entity.goods.saleNum);

        // The option is created only on the first load, starting at count 1 and type 0 with a
        // maximum of 200.
        if(mChooseOption == null){
            mChooseOption = new JdGoodsOption();
            mChooseOption.setCount(1);
            mChooseOption.setType(0);
            mChooseOption.setMaxNum(200);
        }
        String salePrice = entity.goods.salePrice;
        String OriginalPrice = entity.goods.OriginalPrice;
        int prodId = entity.goods.prodId;
        // The buy button is usable only when the response has at least one status entry.
        if(entity.status != null && entity.status.size() > 0){
            mTxtBtnBuy.setEnabled(true);
            mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy);
        }else{
            mTxtBtnBuy.setEnabled(false);
            mTxtBtnBuy.setBackgroundResource(R.drawable.bg_now_buy_unclikable);
        }
        // Prices and option id come from the status entry whose prodId equals the goods prodId;
        // with several matches the last one wins, and with none the goods-level prices stay.
        if (entity.status != null) {
            for (JDGoodsStatus goodsStatus : entity.status) {
                if(prodId == goodsStatus.prodId){
                    salePrice = goodsStatus.salePrice;
                    OriginalPrice = goodsStatus.originalPrice;
                    mChooseOption.prodId = goodsStatus.prodId;
                }
            }
        }

        //设置富文本
        SpannableStringBuilder nowPriceBuilder = SpannableStringUtils.getBuilder(
                getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(salePrice)))
                .append(getResources().getString(R.string.money_head))
                .setTextSize(
                        (int) getResources().getDimension(R.dimen.text_size_36px))
                .create();
        // The chosen price is copied into the option so the picker dialog starts from the same
        // value.
        mChooseOption.setSalePrice(salePrice);
        tv_price.setText(nowPriceBuilder);

        // The struck-through original price is hidden when FixValues.fixStr2 turns it into "0".
        if(TextUtils.equals("0",FixValues.fixStr2(OriginalPrice))){
            tvHomePrice.setVisibility(View.GONE);
        }else{
            tvHomePrice.setVisibility(View.VISIBLE);
            // Adds the strike-through flag to the paint's existing flags instead of replacing
            // them.
            tvHomePrice.getPaint().setFlags(tvHomePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvHomePrice.setText(Html.fromHtml(String.format(
                    getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(
                            OriginalPrice))));
        }

        // The currency line always shows fixStr2 of "0", whatever the goods data holds.
        tv_currency.setText(getString(R.string.currency_num, FixValues.fixStr2("0")));
        // The integral line shows salePrice passed through BigDecimalUtils.add with "0" and a last
        // argument of 0.
        tv_integral.setText(getString(R.string.integral_num, BigDecimalUtils.add(String.valueOf(salePrice), "0", 0)));
        String optionStr = "";
        // Concatenates the attribute values of every option whose prodId equals the chosen one,
        // with no separator; the result is stored only when the option list is non-empty.
        if(entity.option != null && entity.option.size() > 0){
            for (JdGoodsOption option : entity.option) {
                if(option.prodId == mChooseOption.prodId){
                    if(option.skuAttrs != null && option.skuAttrs.size() > 0){
                        for (JdGoodsOption.SkuAttrs skuAttr : option.skuAttrs) {
                            optionStr += skuAttr.attrValue;
                        }
                    }
                }
            }
            mChooseOption.setOptionStr(optionStr);
        }
        // The label always shows a count of 1 here, matching a freshly created option.
        if(TextUtils.isEmpty(optionStr)){
            tv_select_specs_number.setText("数量" + 1 + mPresenter.fixUnit(entity.goods.detail.saleUnit));
        }else{
            tv_select_specs_number.setText(optionStr +"+数量" + 1 + mPresenter.fixUnit(entity.goods.detail.saleUnit));
        }

        // The three tab pages are built from the introduction HTML, the parameter text and the
        // question text.
        setGoodsDetailsContent(entity.goods.nappintroduction, entity.goods.detail.param, entity
                .goods.question);
        // Starts the browse timer once data is shown, unless one is already running.
        tryToAddTimes();
    }

    private void initGoodBanner(String imgBanner, String pathN00) {
        // The banner string is treated as a bracketed, quoted, comma-separated list, so an empty
        // value hides the banner.
        if (TextUtils.isEmpty(imgBanner)) llBanner.setVisibility(View.GONE);
        else {
            // Stripping brackets and quotes turns a bracketed list of two quoted paths into the
            // two bare paths. "[]" becomes one empty entry, which the next check catches.
            final List<String> list = Arrays.asList(imgBanner.replace("[", "")
                    .replace("]", "")
                    .replace("\"", "")
                    .split(",")
            );
            // Arrays.asList never returns null or an empty list here, so the empty first entry is
            // the case that matters.
            if (list == null || list.size() == 0 || TextUtils.isEmpty(list.get(0))) llBanner.setVisibility(View.GONE);
            else {
                llBanner.setVisibility(View.VISIBLE);
                // Looping is switched off for a single image so it cannot scroll past itself.
                if(list.size() <= 1) bannerGoods.setCanLoop(false);
                else bannerGoods.setCanLoop(true);
                bannerGoods.setIndicatorVisible(false);
                bannerGoods.setClickable(true);
                bannerGoods.setBackgroundResource(R.color.transparent);
                // A tap opens a full-screen viewer at the tapped position, rebuilding the image
                // list with each path passed through FixValues.fixJDPath. Any failure is only
                // printed.
                bannerGoods.setBannerPageClickListener((view, position) -> {
                    try {
                       List<ImagesEntity> imageList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            ImagesEntity entity = new ImagesEntity();
                            entity.img = FixValues.fixJDPath(list.get(i));
                            entity.isimg = true;
                            imageList.add(entity);
                        }

                        ImageView imageView = view.findViewById(R.id.banner_image);
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(true) //按返回键是否关闭弹窗
                                .asImageVideoViewer(imageView, position, imageList, false, false, -1, -1, -1,
                                true,
                                new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                    }
                                }, new GlideImageLoader())
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                // Each page holder gets pathN00, the value handed in from the goods detail.
                bannerGoods.setPages(list, () -> new BannerJdGoodViewHolder(pathN00));
                bannerGoods.start();
            }
        }
    }

    /**
     * 设置商品详情导航栏的属性
     */
    private void setGoodsDetailsContent(String content, String param, String question) {

        // Finds URLs in the introduction HTML; a match may run on past the URL, so each match is
        // cut below.
        Pattern pattern = Pattern.compile("https?://[\\S\\.]+[:\\d]?[/\\S]+\\??[\\S=\\S&?]+[^" +
                "\u4e00-\u9fa5]");
        // Stays empty when content is empty, so the introduction page then loads an empty string.
        StringBuffer stringBuffer = new StringBuffer();

        // All found images are wrapped in one centered grey paragraph, with a line break before
        // the first.
        if (!TextUtils.isEmpty(content)) {
            stringBuffer.append("<p style=\"text-align: center;\"><span style=\"color: rgb(127, " +
                    "127, 127);\">");
            stringBuffer.append("<br/>");
            Matcher matcher = pattern.matcher(content);
            // Each match becomes its own img tag, in the order the URLs appear in the content.
            while (matcher.find()) {
                String group = matcher.group();
                // A match that continued into the attribute's closing quote, an apostrophe, a
                // parenthesis or a brace is cut at the first of each. So a match ending in a path,
                // a quote and more markup keeps only the path.
                if (group.contains("\"")) {
                    group = group.substring(0, group.indexOf("\""));
                }
                if (group.contains("'")) {
                    group = group.substring(0, group.indexOf("'"));
                }
                if (group.contains(")")) {
                    group = group.substring(0, group.indexOf(")"));
                }
                if (group.contains("}")) {
                    group = group.substring(0, group.indexOf("}"));
                }
                stringBuffer.append("<img src=\"");
                stringBuffer.append(group);
                stringBuffer.append("\"></img>");
            }
            stringBuffer.append("</span></p>");
        }
        // New web views are created on every call, and the fields then point at them, so
        // releaseWebView destroys the latest set.
        wvContent = new GoodsDetailsWebView(this);
        wvContent.loadData(stringBuffer.toString());
        wvParams = new GoodsDetailsWebView(this);
        wvParams.loadData(param);
        wvQuestion = new GoodsDetailsWebView(this);
        wvQuestion.loadData(question);

        // Page order fixes the tab mapping used by click and onPageSelected: 0 introduction, 1
        // parameters, 2 questions.
        List<View> viewList = new ArrayList<>();
        viewList.add(wvContent);
        viewList.add(wvParams);
        viewList.add(wvQuestion);
        faqsPagerAdapter = new GoodsDetailsFaqsPagerAdapter(viewList);
        vpViewpager.setAdapter(faqsPagerAdapter);
        // A limit of 2 keeps all three pages attached, so each web view can report its height
        // before its tab is opened.
        vpViewpager.setOffscreenPageLimit(2);
        vpViewpager.setCurrentItem(0);
        // Pages are switched through the tab clicks in click, which call setCurrentItem.
        vpViewpager.setNoScroll(true);

        // Only this callback resizes the pager itself, because page 0 is shown first and the page
        // listener, added later, is not told about that first selection.
        wvContent.setOnContentSizeChangedListener((width, height) -> {
            contentWebHeight = height;
            if (vpViewpager.getCurrentItem() == 0) {
                wvContent.getLayoutParams().height = height;
                wvContent.requestLayout();
                vpViewpager.getLayoutParams().height = contentWebHeight;
                vpViewpager.requestLayout();
            }
        });

        // The height is stored for onPageSelected; the web view itself is resized only while its
        // page is showing.
        wvParams.setOnContentSizeChangedListener((width, height) -> {
            paramsWebHeight = height;
            if (vpViewpager.getCurrentItem() == 1) {
                wvParams.getLayoutParams().height = height;
                wvParams.requestLayout();
            }
        });

        wvQuestion.setOnContentSizeChangedListener((width, height) -> {
            questionWebHeight = height;
            if (vpViewpager.getCurrentItem() == 2) {
                wvQuestion.getLayoutParams().height = height;
                wvQuestion.requestLayout();
            }
        });

        // On each tab change the matching pair of tab labels is highlighted and the pager takes
        // that page's stored height. A page selected before it reports its size gives a height of
        // 0.
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every label goes back to black first, so only the selected pair stays red.
                resetTextView();
                switch (position) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        tvTitleIntroduce.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        break;
                    case 1:
                        tvParameter.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        tvTitleParameter.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        break;
                    case 2:
                        tvProblem.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        tvTitleProblem.setTextColor(getResources().getColor(R.color
                                .common_color_deep_red));
                        break;
                }
                if (position == 0) {
                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();
                } else if (position == 1) {
                    vpViewpager.getLayoutParams().height = paramsWebHeight;
                    vpViewpager.requestLayout();
                } else if (position == 2) {
                    vpViewpager.getLayoutParams().height = questionWebHeight;
                    vpViewpager.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each label is set to black in both tab rows, the one in the page and the one in the top bar.
     */
    private void resetTextView() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    /**
     * Opens the login screen with custom open and close animations.
     */
    public void toLogin() {
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    // 商品分享弹框
    public void shareMessageDialog() {
        // Sharing needs a logged-in user; otherwise the login screen opens and no dialog is shown.
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Type 1 shares to a friend chat with scene 0 and type 2 to moments with scene 1;
                // other types do nothing. Each share runs on a new thread, and both build the same
                // link from goodsId.
                switch (type) {
                    case 1:  //微信好友
                        new Thread() {
                            @Override
                            public void run() {
                                Wxpay.getInstance().shareWebToWx(0, "鹅江好物—为您精挑细选", entity.goods.prodName, entity.goods.imgPrimary, "https://share.example/goods?goodsId=" + goodsId + "&orderType=6");
                            }
                        }.start();
                        break;
                    case 2: //朋友圈
                        new Thread() {
                            @Override
                            public void run() {
                                Wxpay.getInstance().shareWebToWx(1, "鹅江好物—为您精挑细选", entity.goods.prodName, entity.goods.imgPrimary, "https://share.example/goods?goodsId=" + goodsId + "&orderType=6");
                            }
                        }.start();
                        break;

                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Each web view is hidden, stripped of child views and destroyed. A view that was never
     * created is skipped, and any exception is swallowed so onDestroy still reaches the base
     * class.
     */
    private void releaseWebView() {
        try {
            if (wvContent != null) {
                wvContent.setVisibility(View.GONE);
                wvContent.removeAllViews();
                wvContent.destroy();
            }

            if (wvParams != null) {
                wvParams.setVisibility(View.GONE);
                wvParams.removeAllViews();
                wvParams.destroy();
            }

            if (wvQuestion != null) {
                wvQuestion.setVisibility(View.GONE);
                wvQuestion.removeAllViews();
                wvQuestion.destroy();
            }

        } catch (Exception e) {
        }
    }
}
