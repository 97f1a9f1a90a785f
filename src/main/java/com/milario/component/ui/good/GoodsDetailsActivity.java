/*
 * Shows one product: a banner, prices, stock and sales, shop info, evaluations and three
 * web-content tabs, and lets the user favourite, share, pick specs, add to cart or buy. initView
 * injects the intent extras and calls loadData, which asks GoodsPresenter for the detail and the
 * evaluations; the presenter answers through the GoodsDetailView callbacks such as showDetail,
 * showEvaluate and showPicker. goodsDetail stays null until showDetail or showEmptyDetail runs,
 * and most click handlers read it. selectPicker is shared between the click handlers, which set
 * its type, and showPicker, whose dialog result decides whether to add to cart or open the order
 * page. The cart badge is kept in step with the rest of the app through the MMKV key "cart_count"
 * and CartUpdateEvent.
 */
package com.milario.component.ui.good;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.EvaluateAdapter;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.holder.BannerHolder;
import com.milario.component.event.cart.CartUpdateEvent;
import com.milario.component.share.platform.ShareHelper;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.ArtPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.ImageViewerPopup;
import com.milario.component.widget.xpop.PopupImageLoader;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.bean.ResponseBean;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.manager.UserManager;
import com.milario.presenter.good.GoodsPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.utils.SpannableStringUtils;
import com.milario.common.tools.StatusBarUtil;
import com.milario.view.good.GoodsDetailView;
import com.jxccp.ui.view.JXInitActivity;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 该页面用于显示商品详情
 */
@Route(path = "/good/goodsDetailsActivity")
public class GoodsDetailsActivity extends BaseActivity<GoodsPresenter, GoodsDetailView> implements GoodsDetailView {
    @BindView(R.id.iv_discount_2)
    ImageView ivDiscount2;
    @BindView(R.id.iv_discount_3)
    ImageView ivDiscount3;
    /**
     * Product id from the "goodsId" extra; every detail, evaluation, collection and picker request
     * is keyed by it.
     */
    @Autowired(name = "goodsId")
    String goodsId;
    /**
     * 是否限购：1为限购
     */
    @Autowired(name = "isLimitBuy")
    int limitBuy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.tv_home_price)
    TextView tvHomePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_inventory_and_payment)
    TextView tvInventoryAndPayment;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_subtitle)
    TextView tvDetailSubtitle;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.rl_specs_number)
    RelativeLayout rlSpecsNumber;
    @BindView(R.id.tv_select_specs_number)
    TextView tvSelectSpecsNumber;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.btn_add_cart)
    Button btnAddCart;
    @BindView(R.id.btn_now_buy)
    Button btnNowBuy;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate_list)
    RelativeLayout rlEvaluateList;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.dp_logo)
    ImageView dpLogo;
    @BindView(R.id.dp_name)
    TextView dpName;
    @BindView(R.id.dp_pingjia)
    TextView dpPingjia;
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;
    @BindView(R.id.rating_bar_shop)
    RatingBar ratingBarShop;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.tv_details_detail)
    TextView tvDetailsDetail;
    @BindView(R.id.ll_manufacturer)
    LinearLayout llManufacturer;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.ll_see_discount)
    LinearLayout llSeeDiscount;
    /**
     * Scroll offset at which the top title bar becomes fully opaque and the pinned tab row
     * replaces the inline one; recomputed on each scroll event.
     */
    private int scrollThreshold = 0;

    /**
     * Last detail from the presenter; null until showDetail or showEmptyDetail runs.
     */
    private GoodsDetailEntity goodsDetail;
    /**
     * Local favourite state: seeded from the detail, then flipped on each favourite click and
     * restored by the failure callbacks.
     */
    private boolean collected;
    /**
     * Content heights reported by the three web views, in the order of pages 0, 1 and 2; each
     * stays 0 until its view reports, and onPageSelected resizes the pager to the stored value.
     */
    private int introduceHeight, parameterHeight, problemHeight;
    private GoodsDetailsFaqsPagerAdapter faqsAdapter;
    private GoodsDetailsWebView introduceWeb, parameterWeb, problemWeb;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Carries the current spec choice, quantity, limits and the click type (0 spec row, 1 add to
     * cart, 2 buy now) between the click handlers, showDetail and showPicker.
     */
    private SelectPickerEntity selectPicker;

    /**
     * 初始化页面
     */
    @Override
    protected void initView() {
        // The layout is set before ButterKnife.bind, because binding looks the @BindView ids up in
        // it.
        setLayout(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        // Extras are injected before loadData below, which needs goodsId.
        ARouter.getInstance().inject(this);

        titleBar.setVisibility(View.GONE);

        // Registers this activity so updateCartCount receives CartUpdateEvent, including the event
        // this activity posts itself after adding to the cart.
        registerEventBus();

        //初始化评论列表
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(layoutManager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        //获取屏幕的宽度
        int screenWidth = ScreenUtil.getScreenWidth(this);
        //手机屏幕的宽度减去外边距和内边距 (采用真实单位dp)
        int imageWidth = screenWidth - ScreenUtil.dip2px(this, 40);
        // The width handed to the adapter is the screen width less 40dp. For example, if 40dp
        // converts to 120px on a 1080px-wide screen, the adapter gets 960.
        evaluateAdapter = new EvaluateAdapter(this, imageWidth);
        rvEvaluateList.setAdapter(evaluateAdapter);
        // Tapping a thumbnail in an evaluation opens a viewer over all media of that evaluation,
        // starting at the tapped position.
        evaluateAdapter.setOnImageClickListener(new EvaluateAdapter.OnEvaluateImageClickListener() {
            @Override
            public void onImageClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> thumbs) {
                try {
                    // Copies each thumb's image, image-or-video flag and video url into the
                    // ImagesEntity form the viewer takes.
                    List<ImagesEntity> list = new ArrayList<>();
                    for (int i = 0; i < thumbs.size(); i++) {
                        ImagesEntity imagesEntity = new ImagesEntity();
                        imagesEntity.img = thumbs.get(i).getImg();
                        imagesEntity.isimg = thumbs.get(i).isIsimg();
                        imagesEntity.videourl = thumbs.get(i).getVideourl();
                        list.add(imagesEntity);
                    }
                    // The viewer is anchored on the iv_video_image view inside the clicked item.
                    ImageView videoImage = view.findViewById(R.id.iv_video_image);
                    new ImageViewerPopup.Builder(GoodsDetailsActivity.this).enableOption(true).asImageVideoViewer(videoImage, position, list, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                        @Override
                        public void onSwitch(ImageVideoViewerPopupView popupView, int position) {
                        }
                    }, new PopupImageLoader()).show();
                } catch (Exception e) {
                    // Any failure while building or showing the viewer is only printed, so a bad
                    // thumb list leaves the page as it was.
                    e.printStackTrace();
                }
            }
        });

        // Must exist before any presenter callback writes into it, so it is created before
        // loadData.
        selectPicker = new SelectPickerEntity();
        //初始化接口数据
        loadData();
        // 设置图片宽高为1:1
        int width = ScreenUtil.getScreenWidth(this);
        // Width is passed for both dimensions, so the banner area is a square as wide as the
        // screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        llBanner.setLayoutParams(params);
        // 设置滚动监听器
        setupScrollListener();
    }

    /**
     * 获取数据
     */
    @Override
    public void loadData() {
        //请求商品详情
        presenter.getDetail(goodsId);
        //请求商品评价
        presenter.getEvaluateList(goodsId, 1, 2, "all");
    }

    /**
     * 获取当前P层的Class对象
     *
     * @return P层的Class对象
     */
    @Override
    protected Class getPresenterClass() {
        // Tells BaseActivity which presenter to build; the presenter field used throughout this
        // class is that instance.
        return GoodsPresenter.class;
    }

    /**
     * 获取当前V层的Class对象
     *
     * @return V层的Class对象
     */
    @Override
    protected Class getViewClass() {
        // Tells BaseActivity which view interface this activity implements, so presenter results
        // come back through the callbacks below.
        return GoodsDetailView.class;
    }

    /**
     * 监听请求错误数据
     *
     * @param data 错误数据
     */
    @Override
    public void onRequestError(ResponseBean data) {
    }

    /**
     * One handler for every clickable control, chosen by view id. Handlers that read goodsDetail
     * throw when it is still null, before showDetail or showEmptyDetail has run; the surrounding
     * catch only logs the message, so such a click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem, R.id.tv_details_detail,
            R.id.tv_title_introduce, R.id.tv_title_parameter, R.id.tv_title_problem, R.id.iv_help, R.id.iv_like,
            R.id.rl_evaluate, R.id.rl_specs_number, R.id.btn_add_cart, R.id.btn_now_buy, R.id.tv_enter_shop, R.id.iv_currency
            , R.id.iv_integra, R.id.rl_promotion, R.id.rl_cart, R.id.ll_see_discount})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                // The collected flag flips as soon as a request is sent. The icon changes only in
                // the success callbacks, and the failure callbacks restore the flag.
                case R.id.iv_like://收藏
                    // The favourite toggle acts only when ActivityStartUtils.isLoginActivity()
                    // returns true; otherwise neither the request nor the flag changes.
                    if (ActivityStartUtils.isLoginActivity()) {
                        if (collected) {
                            presenter.cancelCollection(goodsId);
                            collected = false;
                        } else {
                            presenter.addCollection(goodsId, "1");
                            collected = true;
                        }
                    }
                    break;
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_share://分享
                    // Share is offered only when the detail carries share data; share() then also
                    // checks the login.
                    if (goodsDetail.getShare() != null) {
                        share();
                    }
                    break;
                case R.id.tv_details_detail:
                    // Opens the common web page titled with the brand introduction, passing the
                    // manufacturer content; the button is hidden by showDetail when that content
                    // is empty.
                    ARouter.getInstance().build("/common/CommonWebBActivity")
                            .withString("title", "品牌简介")
                            .withString("content", goodsDetail.getManufacturercon())
                            .navigation();
                    break;
                case R.id.tv_enter_shop:
                    // Opens the goods list filtered by this product's merchant id.
                    ARouter.getInstance().build("/good/goodsListActivity")
                            .withInt("merchid", goodsDetail.getMerchid())
                            .navigation();
                    break;
                case R.id.rl_cart://购物车
                    if (ActivityStartUtils.isLoginActivity()) {
                        ARouter.getInstance().build("/home/CartActivity").navigation();
                    }
                    break;
                case R.id.tv_introduce:
                    // The inline tab row and the pinned title row both map to pages 0, 1 and 2;
                    // onPageSelected then recolours the tabs and resizes the pager.
                    vpViewpager.setCurrentItem(0);
                    break;
                case R.id.tv_parameter:
                    vpViewpager.setCurrentItem(1);
                    break;
                case R.id.tv_problem:
                    vpViewpager.setCurrentItem(2);
                    break;
                case R.id.rl_specs_number:
                    // Type 0 marks a spec-row tap, which needs no login. The dialog result then
                    // only updates price and summary, because onSelect acts only on types 1 and 2.
                    selectPicker.setType(0);
                    // The true flag makes showPicker open the selection dialog instead of only
                    // refreshing the summary line.
                    presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);
                    break;
                case R.id.btn_add_cart://加入购物车
                    if (ActivityStartUtils.isLoginActivity()) {
                        // Type 1 makes the dialog's onSelect call addShoppingCart.
                        selectPicker.setType(1);
                        presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);
                    }
                    break;
                case R.id.btn_now_buy://立即购买
                    if (ActivityStartUtils.isLoginActivity()) {
                        // Type 2 makes the dialog's onSelect open the fill-order page.
                        selectPicker.setType(2);
                        presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);
                    }
                    break;
                case R.id.tv_title_introduce:
                    KLog.d("选择第一页");
                    vpViewpager.setCurrentItem(0);
                    break;
                case R.id.tv_title_parameter:
                    KLog.d("选择第二页");
                    vpViewpager.setCurrentItem(1);
                    break;
                case R.id.tv_title_problem:
                    KLog.d("常见问题");
                    vpViewpager.setCurrentItem(2);
                    break;
                case R.id.rl_evaluate:
                    ARouter.getInstance().build("/good/evaluate/EvaluateActivity")
                            .withString("goodsId", goodsId)
                            .navigation();
                    break;
                case R.id.iv_help://在线客服
                    // Starts JXInitActivity directly with an Intent rather than through ARouter.
                    startActivity(new Intent(GoodsDetailsActivity.this, JXInitActivity.class));
                    break;
                case R.id.iv_currency://购物券
                    // Shows the rule text from the detail's huobi field under the shopping-voucher
                    // title; the next case does the same with the jifen field for points.
                    SelectPickerDialog.showRuleDialog(GoodsDetailsActivity.this, "购物券规则", goodsDetail.getHuobi());
                    break;
                case R.id.iv_integra://积分提示
                    SelectPickerDialog.showRuleDialog(GoodsDetailsActivity.this, "积分规则", goodsDetail.getJifen());
                    break;
                case R.id.rl_promotion://优惠信息
                    // The promotion picked in the dialog replaces the promotion line's text;
                    // goodsDetail itself is not changed.
                    SelectPickerDialog.showPromotionDialog(GoodsDetailsActivity.this, goodsDetail.getPromotion(), new SelectPickerDialog.PromotionListener() {
                        @Override
                        public void onSelect(GoodsDetailEntity.PromotionBean bean) {
                            tvPromotion.setText(bean.getValue());
                        }
                    });
                    break;
                case R.id.ll_see_discount://查看套装
                    // Opens the suit list for this product; showDetail shows this row only when
                    // the detail's group has a count above 0.
                    ARouter.getInstance().build("/good/discountSuitActivity")
                            .withString("goodsId", goodsId)
                            .navigation();
                    break;
            }
        } catch (Exception e) {
            KLog.d(e.getMessage());
        }

    }

    /**
     * 显示详情
     */
    @Override
    public void showDetail(GoodsDetailEntity data) {
        // Stored even when null, so a null result sets goodsDetail back to null and the click
        // handlers fail into their catch again.
        this.goodsDetail = data;
        if (goodsDetail != null) {
            // The server's favourite flag overrides any local toggle, and the icon is set to match
            // it.
            collected = data.isIsfavorite();
            if (collected) {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rating_1));
            } else {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collection_like));
            }

            //设置轮播数据
            List<GoodsDetailEntity.TopThumbBean> thumbs = data.getTopthumb();
            // Banner pages come from the detail's top thumbs; setupBanner hides the banner when
            // there are none.
            setupBanner(thumbs);

            //设置商品生产企业
            if (TextUtils.isEmpty(data.getManufacturer())) {
                // Empty text fields hide their view rather than showing blank space; the same
                // pattern is used for the title and subtitle below.
                llManufacturer.setVisibility(View.GONE);
            } else {
                tvManufacturer.setText(data.getManufacturer());
            }
            //商品标题
            if (TextUtils.isEmpty(data.getTitle())) {
                tvDetailTitle.setVisibility(View.GONE);
            } else {
                tvDetailTitle.setText(data.getTitle());
            }
            //商品副标题
            if (TextUtils.isEmpty(data.getSubtitle())) {
                tvDetailSubtitle.setVisibility(View.GONE);
            } else {
                tvDetailSubtitle.setText(data.getSubtitle());
            }
            if (TextUtils.isEmpty(goodsDetail.getManufacturercon())) {//无品牌简介
                tvDetailsDetail.setVisibility(View.GONE);
            } else {
                tvDetailsDetail.setVisibility(View.VISIBLE);
            }

            //商品价格
            SpannableStringBuilder spannableString = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(data.getMinprice())))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px)).create();
            // The text set here is the minimum price formatted by DecimalFormatUtils into
            // money_head2, with money_head appended through SpannableStringUtils at the 36px text
            // size.
            tvPrice.setText(spannableString);
            //市场价格
            if (TextUtils.equals("0", FixValues.fixStr2(data.getProductprice()))) {
                tvHomePrice.setVisibility(View.GONE);
            } else {
                tvHomePrice.setVisibility(View.VISIBLE);
                // Strike-through is added to the existing paint flags.
                tvHomePrice.setPaintFlags(tvHomePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvHomePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(data.getProductprice()))));
            }

            //库存数量、销售数量
            StringBuilder numInfo = new StringBuilder();
            // Stock and sales join into one line, and a zero value leaves out its part. For
            // example, total 50 and sales 8 give the inventory text for 50 plus the unit, a comma,
            // then the payment text for 8; when both are 0 the line is empty.
            if (data.getTotal() != 0) {
                numInfo.append(getString(R.string.inventory_num, String.valueOf(data.getTotal())));
                numInfo.append(data.getUnit());
            }

            // The comma is added only when both parts are present, so a single part never gets a
            // stray separator.
            if (data.getSales() != 0 && data.getTotal() != 0) {
                numInfo.append(",");
            }

            if (data.getSales() != 0) {
                numInfo.append(getString(R.string.payment_num, String.valueOf(data.getSales())));
            }
            tvInventoryAndPayment.setText(numInfo.toString());
            //商品的购物券
            tvCurrency.setText(getString(R.string.currency_num, String.valueOf(data.getMinprice())));
            //商品的积分数量
            tvIntegral.setText(getString(R.string.integral_num, BigDecimalUtils.add((String.valueOf(data.getMinprice())), "0", 0)));
            //购物车数量
            if (data.getCartcount() == 0) {
                tvCartNumber.setVisibility(View.GONE);
            } else {
                tvCartNumber.setVisibility(View.VISIBLE);
                tvCartNumber.setText(String.valueOf(data.getCartcount()));
            }

            // The picker is seeded with the market price as both price and minimum price, and a
            // quantity of 1, before any spec is chosen.
            selectPicker.setThumb(goodsDetail.getThumb());
            selectPicker.setPrice(String.valueOf(goodsDetail.getMarketprice()));
            selectPicker.setMinprice(String.valueOf(goodsDetail.getMarketprice()));
            selectPicker.setGoodsNum(1);
            selectPicker.setTitle(goodsDetail.getTitle());
            // With limitBuy equal to 1, the maximum is maxbuy and the starting quantity is minbuy,
            // or 1 when minbuy is 0. For example, minbuy 3 and maxbuy 5 start at 3 with a cap of
            // 5. Any other limitBuy uses canbuy as the cap and keeps 1.
            if (limitBuy == 1) {
                selectPicker.setMaxNum(goodsDetail.getMaxbuy());
                if (goodsDetail.getMinbuy() == 0) {
                    selectPicker.setGoodsNum(1);
                } else {
                    selectPicker.setGoodsNum(goodsDetail.getMinbuy());
                }
            } else {
                selectPicker.setMaxNum(goodsDetail.getCanbuy());
            }

            //商品的店铺信息
            GoodsDetailEntity.ShopdetailBean shopdetailBean = data.getShopdetail();
            if (!TextUtils.isEmpty(shopdetailBean.getLogo())) {
                HImageLoader.loadImage(this, shopdetailBean.getLogo(), dpLogo, "");
            }
            dpName.setText(shopdetailBean.getShopname());
            // The shop percentage is turned into text and parsed back as a float for the rating
            // bar.
            ratingBarShop.setRating(Float.parseFloat(String.valueOf(shopdetailBean.getPercentshop())));
            tvEnterShop.setText(shopdetailBean.getBtntext2());

            try {
                // Failures while building the three web views are printed and skipped, so the
                // promotion, suit, cart-button and picker steps below still run.
                setupWebViews(goodsDetail.getContent(), goodsDetail.getParams(), goodsDetail.getQuestion());
            } catch (Exception e) {
                e.printStackTrace();
            }

            //优惠信息
            if (goodsDetail.getPromotion() == null || goodsDetail.getPromotion().size() == 0) {
                rlPromotion.setVisibility(View.GONE);
            } else {
                rlPromotion.setVisibility(View.VISIBLE);
            }

            //查看套装
            GoodsDetailEntity.GroupBean group = goodsDetail.getGroup();
            // The suit row needs a group with a count above 0. It then shows the count and price,
            // and loads up to the first two thumbs, each only when present and non-empty.
            if (group == null || group.getCount() == 0) {
                llSeeDiscount.setVisibility(View.GONE);
            } else {
                llSeeDiscount.setVisibility(View.VISIBLE);
                tvDiscountNum.setText(String.format("共%s个套装", String.valueOf(group.getCount())));
                tvDiscountPrice.setText(String.format("¥%s", group.getPrice()));
                if (group.getThumb() != null && group.getThumb().size() >= 1 && !TextUtils.isEmpty(group.getThumb().get(0))) {
                    HImageLoader.loadImage(this, group.getThumb().get(0), ivDiscount2, "");
                }
                if (group.getThumb() != null && group.getThumb().size() >= 2 && !TextUtils.isEmpty(group.getThumb().get(1))) {
                    KLog.d(group.getThumb().get(1));
                    HImageLoader.loadImage(this, group.getThumb().get(1), ivDiscount3, "");
                }
            }

            // The add-to-cart button exists only when newsales is "0"; it is enabled with the
            // yellow background only when canAddCart is 1, and is otherwise disabled and grey.
            if (TextUtils.equals(this.goodsDetail.getNewsales(), "0")) {
                //是否可以加入购物车
                btnAddCart.setVisibility(View.VISIBLE);
                if (this.goodsDetail.getCanAddCart() == 1) {
                    btnAddCart.setBackgroundColor(getResources().getColor(R.color.yellow_cart));
                    btnAddCart.setEnabled(true);
                } else {
                    btnAddCart.setEnabled(false);
                    btnAddCart.setBackgroundColor(getResources().getColor(R.color.integral_grey_white));
                }
            } else {
                btnAddCart.setVisibility(View.GONE);
            }

            // Silent picker request with false, so showPicker fills the spec summary row with a
            // default choice instead of opening the dialog.
            presenter.getGoodsPicker(this.goodsDetail.getId(), String.valueOf(this.goodsDetail.getMerchid()), "", false);
        }
    }

    /**
     * Fills the square banner from the top thumbs. It is hidden when the list is null or empty,
     * loops only with two or more pages, and has no indicator.
     */
    private void setupBanner(final List<GoodsDetailEntity.TopThumbBean> thumb) {
        if (thumb == null || thumb.size() == 0) {
            llBanner.setVisibility(View.GONE);
            return;
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }
        if (thumb.size() <= 1) {
            bannerGoods.setCanLoop(false);
        } else {
            bannerGoods.setCanLoop(true);
        }
        bannerGoods.setIndicatorVisible(false);
        bannerGoods.setClickable(true);
        bannerGoods.setBackgroundResource(R.color.transparent);
        // A banner tap rebuilds the full media list, so the viewer can page through every thumb
        // starting at the tapped one; errors are only printed.
        bannerGoods.setBannerPageClickListener((view, position) -> {
            try {
                List<ImagesEntity> list = new ArrayList<>();
                for (int i = 0; i < thumb.size(); i++) {
                    ImagesEntity imagesEntity = new ImagesEntity();
                    imagesEntity.img = thumb.get(i).getImg();
                    imagesEntity.isimg = thumb.get(i).isIsimg();
                    imagesEntity.videourl = thumb.get(i).getVideo();
                    list.add(imagesEntity);
                }
                ImageView image = view.findViewById(R.id.banner_image);
                new ImageViewerPopup.Builder(GoodsDetailsActivity.this).enableOption(true).asImageVideoViewer(image, position, list, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                    @Override
                    public void onSwitch(ImageVideoViewerPopupView popupView, int position) {
                    }
                }, new PopupImageLoader()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Pages are bound by a fresh BannerHolder, and start() begins the banner only after the
        // pages are set.
        bannerGoods.setPages(thumb, () -> new BannerHolder());
        bannerGoods.start();
    }

    /**
     * Opens the login-only page with the open and out animations; navigation is given this
     * activity so the transition can be applied.
     */
    public void gotoLogin() {
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    /**
     * Without a login this only opens the login page. Otherwise it shows the share dialog; channel
     * 1 shares with the first argument 0 and channel 2 with 1, and any other channel does nothing.
     */
    public void share() {
        if (!UserManager.isLogin()) {
            gotoLogin();
        } else {
            GoodsDetailEntity.ShareBean shareBean = goodsDetail.getShare();
            SelectPickerDialog.showShareDialog(this, true, true, false, false, new SelectPickerDialog.ShareChannelCallback() {
                @Override
                public void onChannel(int channel) {
                    switch (channel) {
                        case 1:
                            // Each share runs on its own new thread, using the title, image and
                            // link from the detail's share data captured when the dialog was
                            // opened.
                            new Thread() {
                                @Override
                                public void run() {
                                    ShareHelper.getInstance().share(0, "秣汐好物—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(), shareBean.getLink());
                                }
                            }.start();
                            break;
                        case 2:
                            new Thread() {
                                @Override
                                public void run() {
                                    ShareHelper.getInstance().share(1, "秣汐好物—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(), shareBean.getLink());
                                }
                            }.start();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void showEmptyDetail() {
        // An empty entity replaces null, so handlers that read goodsDetail get an object to call
        // instead of a null reference.
        goodsDetail = new GoodsDetailEntity();
    }

    @Override
    public void onAddCartSuccess(ResponseBean data) {
        hideLoading();
        // Code "0" means the server refused the add; its message is shown and the badge is left
        // alone.
        if ("0".equals(data.code)) {
            toast(data.msg);
        } else {
            KLog.d(GsonUtils.getInstance().toJson(data.data));
            // The response data is serialised to JSON and its quotes removed to get the count
            // text. For example, the data "3" becomes "\"3\"" and then "3"; an empty result or
            // "{}" skips the update.
            String dataCount = GsonUtils.getInstance().toJson(data.data).replaceAll("\"", "");
            if (!TextUtils.isEmpty(dataCount) && !"{}".equals(dataCount)) {
                tvCartNumber.setVisibility(View.VISIBLE);
                tvCartNumber.setText(dataCount);
                // The count is saved under "cart_count" before posting CartUpdateEvent, because
                // updateCartCount, here and in other subscribers, reads it back from MMKV.
                MMKV.defaultMMKV().encode("cart_count", Integer.parseInt(dataCount));
                //通知购物车数量更新
                EventBus.getDefault().post(new CartUpdateEvent());
            }
        }
    }

    @Override
    public void onAddCartFailed() {
        toast("加入购物车失败，请稍后尝试");
    }

    @Override
    public void onCollectSuccess(ResponseBean data) {
        toast("收藏成功");
        // Only the icon changes here; the collected flag was already set when the request was
        // sent.
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rating_1));
    }

    @Override
    public void onCollectFailed() {
        // Restores the flag to unfavourited because the add failed; the icon was never changed.
        collected = false;
        toast("收藏失败，请稍后尝试");
    }

    @Override
    public void onCancelCollectSuccess(ResponseBean data) {
        toast("取消收藏");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collection_like));
    }

    @Override
    public void onCancelCollectFailed() {
        // Restores the flag to favourited because the cancel failed.
        collected = true;
        toast("取消收藏失败，请稍后尝试");
    }

    /**
     * 显示商品规格列表数据
     *
     * @param data       商品规格列表数据
     * @param showDialog 是否显示选择弹框
     */
    @Override
    public void showPicker(GoodsPickerEntity data, boolean showDialog) {
        //判断是否有规格数据
        if (data == null || data.getList() == null || data.getList().getOptions() == null || data.getList().getOptions().size() == 0 || data.getList().getSpecs() == null || data.getList().getSpecs().size() == 0) {
            selectPicker.setOption(true);
        } else {
            selectPicker.setOption(false);
            if (selectPicker != null && selectPicker.getItemsBean() != null) {
                List<GoodsPickerEntity.ListBean.SpecsBean> specBeans = data.getList().getSpecs();
                for (int i = 0; i < specBeans.size(); i++) {
                    for (int j = 0; j < specBeans.get(i).getItems().size(); j++) {
                        for (int k = 0; k < selectPicker.getItemsBean().size(); k++) {
                            if (specBeans.get(i).getItems().get(j).getSpecid().equals(selectPicker.getItemsBean().get(k).getSpecid())
                                    && specBeans.get(i).getItems().get(j).getId().equals(selectPicker.getItemsBean().get(k).getId())) {
                                specBeans.get(i).getItems().get(j).setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        // An empty unit becomes "" so the summary text never shows a null unit.
        String unit = TextUtils.isEmpty(goodsDetail.getUnit()) ? "" : goodsDetail.getUnit();

        // Silent mode, as called from showDetail: quantity-only products show just the quantity.
        // Otherwise the first item of each spec is selected, and the option whose specs string
        // equals their joined ids is taken as the default.
        if (!showDialog) {
            if (selectPicker.isOption()) {
                tvSelectSpecsNumber.setText("数量" + selectPicker.getGoodsNum() + unit);
            } else {
                List<GoodsPickerEntity.ListBean.SpecsBean> specBeans = data.getList().getSpecs();
                List<GoodsPickerEntity.ListBean.SpecsBean> specBeanList = new ArrayList<>();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBeans = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < specBeans.size(); i++) {
                    specBeanList.add(specBeans.get(i));
                    if (specBeans.get(i).getItems().size() > 0) {
                        GoodsPickerEntity.ListBean.SpecsBean.ItemsBean itemsBean = specBeans.get(i).getItems().get(0);
                        itemsBean.setSelect(true);
                        stringBuilder.append(itemsBean.getId());
                        stringBuilder.append("_");
                        itemsBeans.add(itemsBean);
                    }
                }
                // The trailing underscore is dropped from the joined ids. For example, first items
                // 12 and 34 give "12_34_", then "12_34", which is compared to each option's specs.
                String specId = stringBuilder.substring(0, stringBuilder.lastIndexOf("_"));
                List<GoodsPickerEntity.ListBean.OptionsBeanX> options = data.getList().getOptions();
                for (int i = 0; i < options.size(); i++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX = options.get(i);
                    // Every matching option overwrites the picker's option, spec list and item
                    // list and rewrites the summary; when none match, the picker and summary are
                    // left as they were.
                    if (specId.equals(optionsBeanX.getSpecs())) {
                        selectPicker.setOptionsBeanX(optionsBeanX);
                        selectPicker.setSpecsBeanList(specBeanList);
                        selectPicker.setItemsBean(itemsBeans);
                        tvSelectSpecsNumber.setText(selectPicker.getOptionsBeanX().getTitle() + "+数量" + selectPicker.getGoodsNum() + unit);
                    }
                }
            }
        } else {
            // Dialog mode: the result replaces this activity's picker, then price, voucher and
            // points are redrawn from the chosen price, and the click type stored earlier decides
            // whether to add to the cart (1), open the order page (2) or only update the summary.
            SelectPickerDialog.showSelectPickerDialog(GoodsDetailsActivity.this, selectPicker, data, new SelectPickerDialog.OnSelectListener() {
                @Override
                public void onSelect(SelectPickerEntity selectPicker) {
                    GoodsDetailsActivity.this.selectPicker = selectPicker;

                    //商品价格
                    SpannableStringBuilder spannableString = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, selectPicker.getPrice()))
                            .append(getResources().getString(R.string.money_head))
                            .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px)).create();
                    tvPrice.setText(spannableString);
                    tvCurrency.setText(getString(R.string.currency_num, String.valueOf(selectPicker.getPrice())));
                    tvIntegral.setText(getString(R.string.integral_num, BigDecimalUtils.add((String.valueOf(selectPicker.getPrice())), "0", 0)));

                    // Quantity-only products send option id "0" for both the cart and the order;
                    // spec products send the chosen option's id. When neither option nor
                    // selectPicker is set, only the price lines change.
                    if (GoodsDetailsActivity.this.selectPicker.isOption()) {
                        tvSelectSpecsNumber.setText("数量" + GoodsDetailsActivity.this.selectPicker.getGoodsNum() + unit);
                        if (GoodsDetailsActivity.this.selectPicker.getType() == 1) {//购物车
                            presenter.addShoppingCart(goodsDetail.getId(), String.valueOf(GoodsDetailsActivity.this.selectPicker.getGoodsNum()), "0",
                                    String.valueOf(goodsDetail.getMerchid()));
                        } else if (GoodsDetailsActivity.this.selectPicker.getType() == 2) {//立即购买
                            ARouter.getInstance().build("/mine/FillOrderActivity")
                                    .withString("id", goodsId)
                                    .withString("optionid", "0")
                                    .withString("total", String.valueOf(GoodsDetailsActivity.this.selectPicker.getGoodsNum()))
                                    .navigation();
                        }
                    } else if (GoodsDetailsActivity.this.selectPicker.isSelectPicker()) {
                        tvSelectSpecsNumber.setText(GoodsDetailsActivity.this.selectPicker.getOptionsBeanX().getTitle() + "+数量" + GoodsDetailsActivity.this.selectPicker.getGoodsNum() + unit);
                        if (GoodsDetailsActivity.this.selectPicker.getType() == 1) {//购物车
                            presenter.addShoppingCart(goodsDetail.getId(), String.valueOf(GoodsDetailsActivity.this.selectPicker.getGoodsNum()), GoodsDetailsActivity.this.selectPicker.getOptionsBeanX().getId(),
                                    String.valueOf(goodsDetail.getMerchid()));
                        } else if (GoodsDetailsActivity.this.selectPicker.getType() == 2) {//立即购买
                            ARouter.getInstance().build("/mine/FillOrderActivity")
                                    .withString("id", goodsId)
                                    .withString("optionid", GoodsDetailsActivity.this.selectPicker.getOptionsBeanX().getId())
                                    .withString("total", String.valueOf(GoodsDetailsActivity.this.selectPicker.getGoodsNum()))
                                    .navigation();
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示商品评论数据
     *
     * @param data 评论数据
     */
    @Override
    public void showEvaluate(EvaluateList data) {
        // The adapter's items are replaced, not appended, with the returned list.
        List<EvaluateList.ListBean> list = data.getList();
        evaluateAdapter.setNewData(list);
        // The percent is shown with a "%" suffix; for example, 98 gives "98%" inside the score_num
        // text.
        tvScore.setText(getString(R.string.score_num, data.getPercent() + "%"));
        tvEvaluateAll.setText(getString(R.string.evaluate_user, String.valueOf(data.getTotal())));
    }

    @Override
    protected void initStatusBar() {
        // The status bar is made transparent and set to light mode, since the layout's own top
        // title bar is used and titleBar is hidden.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Builds the three content pages in the order introduce, parameters and questions, matching
     * pager positions 0 to 2. It is called from showDetail, so each new detail builds new web
     * views and a new adapter.
     */
    private void setupWebViews(String contentStr, String paramsStr, String questionStr) {
        introduceWeb = new GoodsDetailsWebView(this);
        introduceWeb.loadContent(contentStr);

        parameterWeb = new GoodsDetailsWebView(this);
        parameterWeb.loadContent(paramsStr);

        problemWeb = new GoodsDetailsWebView(this);
        problemWeb.loadContent(questionStr);
        List<View> viewList = new ArrayList<>();
        viewList.add(introduceWeb);
        viewList.add(parameterWeb);
        viewList.add(problemWeb);
        faqsAdapter = new GoodsDetailsFaqsPagerAdapter(viewList);
        vpViewpager.setAdapter(faqsAdapter);
        // A limit of 10 keeps all three pages alive, so each web view can load and report its
        // height while off screen.
        vpViewpager.setOffscreenPageLimit(10);
        vpViewpager.setCurrentItem(0);
        vpViewpager.setNoScroll(true);
        // Each web view stores its reported height. Only while its page is current does it resize
        // itself, and the introduce view also resizes the pager. Pages 1 and 2 get the pager
        // height from onPageSelected instead.
        introduceWeb.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                introduceHeight = h;
                if (vpViewpager.getCurrentItem() == 0) {
                    introduceWeb.getLayoutParams().height = h;
                    introduceWeb.requestLayout();
                    vpViewpager.getLayoutParams().height = introduceHeight;
                    vpViewpager.requestLayout();
                }
            }
        });
        parameterWeb.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                parameterHeight = h;
                if (vpViewpager.getCurrentItem() == 1) {
                    parameterWeb.getLayoutParams().height = h;
                    parameterWeb.requestLayout();
                }
            }
        });
        problemWeb.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                problemHeight = h;
                if (vpViewpager.getCurrentItem() == 2) {
                    problemWeb.getLayoutParams().height = h;
                    problemWeb.requestLayout();
                }
            }
        });

        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //重置所有tab的颜色
                resetTabColors();

                //根据当前页面位置设置选中的tab颜色
                switch (position) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 1:
                        tvParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 2:
                        tvProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    default:
                        break;
                }
                // The pager takes the stored height of the selected page. For example, with
                // introduce at 1200 and parameters at 800, selecting page 1 sets it to 800; a page
                // that has not reported yet gives 0.
                if (position == 0) {
                    vpViewpager.getLayoutParams().height = introduceHeight;
                    vpViewpager.requestLayout();
                } else if (position == 1) {
                    vpViewpager.getLayoutParams().height = parameterHeight;
                    vpViewpager.requestLayout();
                } else if (position == 2) {
                    vpViewpager.getLayoutParams().height = problemHeight;
                    vpViewpager.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets all six tab texts, inline and pinned, to black.
     */
    private void resetTabColors() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    /**
     * Reads the shared count; a missing key decodes as 0. Zero or less hides the badge, and a
     * positive count shows the badge and sets the text.
     */
    @Subscribe
    public void updateCartCount(CartUpdateEvent cartUpdateEvent) {
        int cartCount = MMKV.defaultMMKV().decodeInt("cart_count");
        if (cartCount > 0) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(String.valueOf(cartCount));
        } else {
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Fades the top title bar in as the scroll view moves, and swaps the inline tab row for the
     * pinned one past the threshold.
     */
    private void setupScrollListener() {
        // 设置滚动监听器
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算滚动阈值
                int topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
                // The threshold is recomputed on every scroll as the inline tab row's top minus
                // the 136px dimension, so it follows the layout as web content grows.
                scrollThreshold = llViewpagerTitle.getTop() - (int) getResources().getDimension(R.dimen.mar_pad_len_136px);

                // 根据滚动距离调整透明度
                if (scrollY <= 0) {
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= scrollThreshold) {
                    float alphaRatio = (float) scrollY / scrollThreshold * 255;
                    rlTopTitle.setBackgroundColor(Color.argb((int) alphaRatio, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alphaRatio, 0, 0, 0));
                } else {
                    rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }
                // 根据滚动位置显示或隐藏llTopBtn
                if (scrollY > scrollThreshold) {
                    llTopBtn.setVisibility(View.VISIBLE);
                    llViewpagerTitle.setVisibility(View.INVISIBLE);
                } else {
                    llTopBtn.setVisibility(View.GONE);
                    llViewpagerTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any playing media is paused when the page leaves the foreground.
        ArtPlayerManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player manager releases what it holds for this activity when the page is destroyed.
        ArtPlayerManager.getInstance().release(this);
    }
}
