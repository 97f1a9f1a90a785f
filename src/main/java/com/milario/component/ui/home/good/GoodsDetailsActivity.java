/*
 * Shows one product's detail page: banner, prices, stock, member pricing, shop, reviews, bundles
 * and three web-content tabs, with buttons for cart, purchase, favorites and sharing. initViews
 * takes the goods id from ARouter extras or from a link's query string, prepares the lists and
 * asks the presenter for details and reviews. The presenter answers through the IGoodsDetailView
 * callbacks, chiefly DetailSuccess, setGoodsPicker and getEvaluateSuccess. Two fields carry shared
 * state: mGoodsDetailEntity holds the last detail response, and mSelectPickerEntity carries
 * quantity limits, chosen specs and the pending action type (0 spec row, 1 add to cart, 2 buy now)
 * into the picker dialog and back. A browse timer kept in lastTime starts once details arrive and
 * is reported on each pause.
 */
package com.milario.component.ui.home.good;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.EvaluateAdapterNew;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.GoodsDiscountAdapter;
import com.milario.component.adapter.holder.BannerGoodViewHolder;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.good.GoodsDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.JAnalyticsUtils;
import com.milario.utils.SpannableStringUtils;
import com.milario.view.home.good.IGoodsDetailView;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.common.constant.ConstantValues;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailPresenter, IGoodsDetailView> implements IGoodsDetailView {

    /**
     * Whole manufacturer row; DetailSuccess hides it when the manufacturer text is empty and
     * otherwise only sets the text, so its visibility stays as the layout declares.
     */
    @BindView(R.id.ll_manufacturer)
    LinearLayout llManufacturer;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;


    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.tv_detail_subtitle)
    TextView tvDetailSubtitle;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.dp_logo)
    ImageView dpLogo;
    @BindView(R.id.dp_name)
    TextView dpName;
    @BindView(R.id.dp_pingjia)
    TextView dpPingjia;
    @BindView(R.id.rating_bar_shop)
    SimpleRatingBar ratingBarShop;
    /**
     * Brand-intro link and its arrow icon; DetailSuccess shows both only when getManufacturercon
     * is non-empty, and a tap passes that same text as content to the CommonWebBActivity route.
     */
    @BindView(R.id.tv_details_detail)
    TextView tvDetailsDetail;
    @BindView(R.id.iv_details_detail)
    ImageView ivDetailsDetail;


    /**
     * Bundle summary fields, filled from the group bean in DetailSuccess with the bundle count and
     * a price behind a ¥ sign.
     */
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;

    @BindView(R.id.ll_see_discount)
    LinearLayout llSeeDiscount;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /**
     * Horizontal strip of bundle thumbnails. initDiscount gives it an adapter with null data;
     * DetailSuccess later feeds it the group's thumbs when the group count is non-zero.
     */
    @BindView(R.id.goods_detail_discount)
    RecyclerView mGoodsRecyclerView;
    GoodsDiscountAdapter mAdapter;


    /**
     * Holds the price span. DetailSuccess writes the minimum price here, and the picker dialog
     * callback overwrites it with the price of the confirmed choice.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_home_price)
    TextView tvHomePrice;
    @BindView(R.id.tv_inventory_and_payment)
    TextView tvInventoryAndPayment;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;

    /**
     * Tab row shown once scrolling passes the inline tab row; initScrollView swaps it with
     * llViewpagerTitle so one set of tabs is visible at a time.
     */
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;


    /**
     * Summary of the chosen spec and quantity; setGoodsPicker and its dialog callback write it
     * either as a quantity with unit or as the option title, a "+", then the quantity and unit.
     */
    @BindView(R.id.tv_select_specs_number)
    TextView tvSelectSpecsNumber;
    @BindView(R.id.rl_specs_number)
    LinearLayout rlSpecsNumber;

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate)
    LinearLayout rlEvaluate;


    /**
     * Pager holding the three description web views. Its height is set by hand to the stored
     * height of the selected page's web view.
     */
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;
    private GoodsDetailsFaqsPagerAdapter faqsPagerAdapter = null;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;

    /**
     * Rebuilt on each setGoodsDetailstContent call in page order content, params, question;
     * releaseWebView destroys whichever instances these fields hold when onDestroy runs.
     */
    private GoodsDetailsWebView wvContent;
    private GoodsDetailsWebView wvQuestion;
    private GoodsDetailsWebView wvParams;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;


    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    @BindView(R.id.btn_now_buy)
    TextView btnNowBuy;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;

    /**
     * Inline tab row inside the scrolling content; its top edge drives both the title-bar fade and
     * the switch to llTopBtn.
     */
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;

    /**
     * Top title bar whose background and title alpha go from 0 to 255 as the page scrolls toward
     * the tab row.
     */
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.iv_back)
    TextView ivBack;

    /**
     * Scroll offset, recomputed on every scroll event, past which the pinned tab row replaces the
     * inline one.
     */
    private int viewpagerTitleTop = 0;

    /**
     * Last reported content height in pixels for each web view; all start at 0, and onPageSelected
     * applies the matching value to the pager when a page is chosen.
     */
    private int contentWebHeight;

    private int paramsWebHeight;
    private int questionWebHeight;

    /**
     * Last detail response. Click handlers read it directly, so before any detail callback it is
     * null and the resulting exceptions are caught in onViewClicked; DetailFail replaces it with
     * an empty entity.
     */
    private GoodsDetailEntity mGoodsDetailEntity;

    /**
     * Favorite state. A tap flips it before the server replies; the add and cancel failure
     * callbacks set it back.
     */
    private boolean isfavorite;//是否收藏

    /**
     * Shared purchase state: DetailSuccess seeds quantity limits, price and title, click handlers
     * set the action type, setGoodsPicker stores chosen specs, and the picker dialog callback
     * replaces the whole object.
     */
    private SelectPickerEntity mSelectPickerEntity;

    /**
     * Goods id from the goodsId extra, or from the link's goodsId query parameter in initViews;
     * used for detail, review, favorite, review-page, bundle-page and re-detail requests.
     */
    String goodsId;


    int isLimitBuy;//是否是限时秒杀 1是0否
    /**
     * Order type from the order_type extra or the orderType query parameter; passed on to cart
     * adds, the order page and share links.
     */
    int order_type;

    private EvaluateAdapterNew mEvaluateAdapter;


    /**
     * Member price block for users with a member level; unVerifyView is the prompt for unverified
     * users. bindMemberInfo shows at most one of the two.
     */
    @BindView(R.id.goods_detail_member_info)
    View memberInfo;

    @BindView(R.id.goods_detail_identify_img)
    ImageView ivVerifyPre;
    @BindView(R.id.goods_detail_member_money)
    TextView tvLastMoney;
    @BindView(R.id.goods_detail_member_info_tips)
    TextView tvLastPre;
    @BindView(R.id.goods_detail_member_info_buy)
    TextView tvToOpen;
    @BindView(R.id.goods_detail_member_info_un_tips)
    TextView tvUnTips;

    @BindView(R.id.goods_detail_member_info_un)
    LinearLayout unVerifyView;
    @BindView(R.id.goods_detail_stock)
    TextView tvStock;


    /**
     * Pauses media, then reports how long the page was viewed since lastTime. Any exception inside
     * the try, such as a null detail entity when reading the title, skips both the report and the
     * reset of lastTime.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
        try {
            // Elapsed milliseconds; the report divides by 1000.0F, so 12500 ms is sent as 12.5
            // seconds.
            long ss = System.currentTimeMillis() - lastTime;
            // 记录浏览商品
            JAnalyticsUtils.onBrowseEvent(this, "goodsdetail", mGoodsDetailEntity.getTitle(), "商品详情浏览", ss / 1000.0F, null);
            // Zero marks the timer as unset. It restarts when tryToAddTimes runs again, including on resume.
            lastTime = 0L;
        } catch (Exception e) {
        }
    }

    /**
     * Restarts the browse timer only after onPause has reset it to 0; on the first resume lastTime
     * is still -1, so timing begins in DetailSuccess instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (lastTime == 0L) {
            tryToAddTimes();
        }
    }

    /**
     * Web views are destroyed and the media player released before the base class teardown runs.
     */
    @Override
    protected void onDestroy() {
        releaseWebView();
        MediaPlayerManager.instance().releasePlayerAndView(this);
        super.onDestroy();
    }

    /**
     * 返回键
     */
    private void showTouchBack() {
        // from is set to 1 only by the link branch of initViews; in that case the home activity is
        // opened on its home fragment tag before this page finishes.
        if (from == 1) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press of a held back key and consumes it, so the default back
        // handling never runs and showTouchBack decides where back goes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            showTouchBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Start of the current browse period in epoch millis. -1 means not yet started and 0 means
     * reset by onPause; tryToAddTimes only starts a period from one of those two states.
     */
    private long lastTime = -1L;

    public void tryToAddTimes() {
        if (lastTime <= 0L) {
            lastTime = System.currentTimeMillis();
        }
    }


    /**
     * Binds views first, then injects route extras, so goodsId is set before loadBaseData sends
     * its requests. mSelectPickerEntity is created before those requests because DetailSuccess
     * writes quantity limits into it.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // The base title bar and its top line are hidden; this page uses its own top bar in
        // rlTopTitle.
        mTitlebar.setVisibility(View.GONE);
        this.setTopLineGone();

        // 朋友分享的
        Intent i = getIntent();
        if (i != null) {
            Uri uri = i.getData();
            // A data Uri means the page was opened from a link. Its query values replace the
            // injected extras only when goodsId is non-empty, e.g. ...?goodsId=88 replaces goodsId
            // with "88" and sets from to 1; both numbers pass through FixValues.fixStr2 before
            // Integer.parseInt.
            if (uri != null) {
                KLog.e(uri);
                String goodsId_ = uri.getQueryParameter("goodsId");
                String isLimitBuy_ = uri.getQueryParameter("isLimitBuy");
                String orderType_ = uri.getQueryParameter("orderType");
                if (!TextUtils.isEmpty(goodsId_)) {
                    goodsId = goodsId_;
                    // Integer.parseInt throws NumberFormatException for a non-numeric string, and
                    // initViews does not catch it.
                    isLimitBuy = Integer.parseInt(FixValues.fixStr2(isLimitBuy_));
                    order_type = Integer.parseInt(FixValues.fixStr2(orderType_));
                    from = 1;
                }
                KLog.e(goodsId);
            }
        }

        // One-column staggered grid, used as a vertical list of review cards.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(staggeredGridLayoutManager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Each review card width is the screen width minus the mar_pad_len_96px dimension; the
        // adapter receives this width.
        int itemWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_96px));
        mEvaluateAdapter = new EvaluateAdapterNew(this, itemWidth);
        rvEvaluateList.setAdapter(mEvaluateAdapter);
        // Tapping review media copies that review's image list into ImagesEntity items (image,
        // image flag, video url) and opens the viewer at the tapped position, passing the item's
        // iv_video_image view as the source view. Any exception is printed and the tap is dropped.
        mEvaluateAdapter.setOnEvaluateAdapterClick(new EvaluateAdapterNew.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> mList) {
                try {

                    List<ImagesEntity> mLists = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        ImagesEntity mm = new ImagesEntity();
                        mm.img = mList.get(i).getImg();
                        mm.isimg = mList.get(i).isIsimg();
                        mm.videourl = mList.get(i).getVideourl();
                        mLists.add(mm);
                    }

                    ImageView screenshot = view.findViewById(R.id.iv_video_image);
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(screenshot, position, mLists, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {
                                }
                            }, new GlideImageLoader())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mSelectPickerEntity = new SelectPickerEntity();

        loadBaseData();

        initDiscount();

        int w = ScreenUtil.getScreenWidth(this);
        // Banner container becomes a square of screen width, e.g. 1080 by 1080 px on a screen 1080
        // px wide.
        LinearLayout.LayoutParams bannerParam = new LinearLayout.LayoutParams(w, w);
        llBanner.setLayoutParams(bannerParam);
        initScrollView();
    }

    private void initDiscount() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mGoodsRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new GoodsDiscountAdapter(this, null);
        mGoodsRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests the detail and the reviews (arguments 1, 2 and "all") for goodsId; results come
     * back through DetailSuccess or DetailFail and getEvaluateSuccess.
     */
    @Override
    public void loadBaseData() {
        mPresenter.getDetail(goodsId);
        mPresenter.getEvaluateList(goodsId, 1, 2, "all");
    }


    @Override
    protected Class getPresenterClass() {
        return GoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsDetailView.class;
    }


    /**
     * One handler for every tappable control. The whole switch sits in a try block, so a tap
     * before details load, while mGoodsDetailEntity is null, is logged instead of crashing.
     */
    @OnClick({R.id.tv_enter_shop, R.id.iv_like_p, R.id.tv_share,
            R.id.btn_add_cart, R.id.btn_now_buy,
            R.id.rl_evaluate, R.id.rl_specs_number,
            R.id.iv_help, R.id.rl_cart, R.id.iv_back,
            R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem,
            R.id.tv_title_introduce, R.id.tv_title_parameter, R.id.tv_title_problem,
            R.id.tv_details_detail, R.id.iv_integra, R.id.iv_currency, R.id.ll_see_discount,
            R.id.goods_detail_member_info_buy})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                //进店
                case R.id.tv_enter_shop:
                    // Opens the shop's goods list with the merchid int from the detail response.
                    ARouter.getInstance().build("/good/goodsListActivity")
                            .withInt("merchid", mGoodsDetailEntity.getMerchid())
                            .navigation();
                    break;
                case R.id.iv_like_p:
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        // The flag flips right away, before the server replies; the failure
                        // callbacks restore it, and the success callbacks update the icon and
                        // label.
                        if (isfavorite) {
                            mPresenter.cancelCollection(goodsId);
                            isfavorite = false;
                        } else {
                            mPresenter.addCollection(goodsId, "1");
                            isfavorite = true;
                        }
                    }
                    break;
                case R.id.tv_share:
                    // Sharing needs share data in the detail response; shareMessageDialog then
                    // also requires a logged-in user.
                    if (null != mGoodsDetailEntity.getShare()) {
                        shareMessageDialog();// 分享弹窗
                    }
                    break;
                case R.id.btn_add_cart:
                    // canbuy 0 blocks both cart and buy with a toast before any login check.
                    if (mGoodsDetailEntity.getCanbuy() == 0) {
                        toast("商品已下架");
                        return;
                    }
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        // Type 1 tells the picker dialog callback to add to cart after a choice;
                        // isShow true makes setGoodsPicker open the dialog.
                        mSelectPickerEntity.setType(1);
                        mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                    }
                    break;
                case R.id.btn_now_buy:
                    if (mGoodsDetailEntity.getCanbuy() == 0) {
                        toast("商品已下架");
                        return;
                    }
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        // Type 2 routes the confirmed choice to FillOrderActivity instead of the
                        // cart.
                        mSelectPickerEntity.setType(2);
                        mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                    }
                    break;
                case R.id.rl_evaluate:
                    ARouter.getInstance().build("/good/evaluate/EvaluateActivity")
                            .withString("goodsId", goodsId)
                            .navigation();
                    break;
                case R.id.rl_specs_number:
                    // Type 0 opens the picker without a login check; its callback then only
                    // updates the price, currency and spec text.
                    mSelectPickerEntity.setType(0);
                    mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                    break;
                case R.id.iv_help:
                    startActivity(new Intent(this, JXInitActivity.class));
                    break;
                case R.id.rl_cart:
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        // The cart route opens only for a logged-in user; isLoginActivity is the
                        // same gate used for favorites, cart adds, purchases and verification.
                        ARouter.getInstance().build("/home/CartActivity").navigation();
                    }
                    break;
                case R.id.iv_back:
                    showTouchBack();
                    break;
                case R.id.tv_introduce:
                    // The inline tabs and the pinned top tabs select the same three pages;
                    // onPageSelected then recolors both rows.
                    vpViewpager.setCurrentItem(0);
                    break;
                case R.id.tv_parameter:
                    vpViewpager.setCurrentItem(1);
                    break;
                case R.id.tv_problem:
                    vpViewpager.setCurrentItem(2);
                    break;
                case R.id.tv_title_introduce:
                    KLog.e("选择第一页");
                    vpViewpager.setCurrentItem(0);
                    break;
                case R.id.tv_title_parameter:
                    KLog.e("选择第二页");
                    vpViewpager.setCurrentItem(1);
                    break;
                case R.id.tv_title_problem:
                    KLog.e("常见问题");
                    vpViewpager.setCurrentItem(2);
                    break;

                case R.id.tv_details_detail: {
                    // 品牌简介
                    ARouter.getInstance().build("/common/CommonWebBActivity")
                            .withString("title", "品牌简介")
                            .withString("content", mGoodsDetailEntity.getManufacturercon())
                            .navigation();
                    break;
                }
                case R.id.iv_integra: {
                    // Points and currency rule dialogs show the jifen and huobi texts from the
                    // detail response.
                    CommonDialogs.showDetailDialog(this,"积分规则",mGoodsDetailEntity.getJifen());
                    break;
                }
                case R.id.iv_currency: {
                    CommonDialogs.showDetailDialog(this,"示例币规则",mGoodsDetailEntity.getHuobi());
                    break;
                }
                case R.id.ll_see_discount: {
                    // 商品套装
                    ARouter.getInstance().build("/good/discountSuitActivity")
                            .withString("goodsId", goodsId)
                            .navigation();
                    break;
                }

                case R.id.goods_detail_member_info_buy: {
                    // 去认证
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        ARouter.getInstance().build("/mine/VerifyActivity").navigation();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }

    }

    /*
     * 商品详情
     * @param goodsDetailEntity
     */
    @Override
    public void DetailSuccess(GoodsDetailEntity goodsDetailEntity) {
        // Stores the response even when null, then fills every section from it. At the end it asks
        // for picker data with isShow false to prefill the spec text, and starts the browse timer
        // whether or not the response was null.
        mGoodsDetailEntity = goodsDetailEntity;
        if (null != goodsDetailEntity) {
            // 是否收藏
            boolean isfavorite = goodsDetailEntity.isIsfavorite();
            // Local copy shadows the field; both hold the server's favorite flag, which chooses
            // the icon and label below.
            this.isfavorite = isfavorite;
            if (isfavorite) {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));//已收藏
                tvLike.setText("已收藏");
            } else {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));//未收藏
                tvLike.setText("收藏");
            }
            //banner
            initGoodBanner(goodsDetailEntity.getTopthumb());
            // 生产厂商
            if (TextUtils.isEmpty(goodsDetailEntity.getManufacturer())) {
                // An empty manufacturer hides the row; title and subtitle below follow the same
                // hide-when-empty rule.
                llManufacturer.setVisibility(View.GONE);
            } else {
                tvManufacturer.setText(goodsDetailEntity.getManufacturer());
            }
            //商品名称
            if (TextUtils.isEmpty(goodsDetailEntity.getTitle())) {
                tvDetailTitle.setVisibility(View.GONE);
            } else {
                tvDetailTitle.setText(goodsDetailEntity.getTitle());
            }
            // 商品副标题
            if (TextUtils.isEmpty(goodsDetailEntity.getSubtitle())) {
                tvDetailSubtitle.setVisibility(View.GONE);
            } else {
                tvDetailSubtitle.setText(goodsDetailEntity.getSubtitle());
            }


            if (TextUtils.isEmpty(mGoodsDetailEntity.getManufacturercon())) {
                tvDetailsDetail.setVisibility(View.GONE);
                ivDetailsDetail.setVisibility(View.GONE);
            } else {
                tvDetailsDetail.setVisibility(View.VISIBLE);
                ivDetailsDetail.setVisibility(View.VISIBLE);
            }

            // 价格sp
            SpannableStringBuilder mSpannableString = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(goodsDetailEntity.getMinprice())))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                    .create();
            // The span starts with money_head2 formatted with the minimum price, then appends
            // money_head, with the text_size_36px size applied through SpannableStringUtils.
            tvPrice.setText(mSpannableString);

            // 划线价格（市场价格）
            if (TextUtils.equals("0", FixValues.fixStr2(goodsDetailEntity.getProductprice()))) {
                // A product price that fixStr2 turns into "0" hides the struck-through market
                // price.
                tvHomePrice.setVisibility(View.GONE);
            } else {
                tvHomePrice.setVisibility(View.VISIBLE);
                // Strike-through is added to the paint's existing flags.
                tvHomePrice.getPaint().setFlags(tvHomePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvHomePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(goodsDetailEntity.getProductprice()))));
            }

            // Stock and sales lines each hide when their count is 0 and otherwise show the number
            // in their own format string.
            if (goodsDetailEntity.getTotal() == 0) {
                tvStock.setVisibility(View.GONE);
            } else {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format("库存：%d", goodsDetailEntity.getTotal()));
            }
            if (goodsDetailEntity.getSales() == 0) {
                tvInventoryAndPayment.setVisibility(View.GONE);
            } else {
                tvInventoryAndPayment.setVisibility(View.VISIBLE);
                tvInventoryAndPayment.setText(String.format("已售%d", goodsDetailEntity.getSales()));
            }
            tvCurrency.setText(getString(R.string.currency_num, FixValues.fixStr2(goodsDetailEntity.getBack_huobi())));
            // Points line shows the minimum price run through BigDecimalUtils.add with "0" at
            // scale 0.
            tvIntegral.setText(getString(R.string.integral_num, BigDecimalUtils.add(String.valueOf(goodsDetailEntity.getMinprice()), "0", 0)));


            // Member price and level come from authprice and member_auth; reDetailSuccess calls
            // the same method after a login.
            bindMemberInfo(goodsDetailEntity.authprice, goodsDetailEntity.member_auth);

            if (goodsDetailEntity.getCartcount() == 0) {
                tvCartNumber.setVisibility(View.GONE);
            } else {
                tvCartNumber.setVisibility(View.VISIBLE);
                tvCartNumber.setText(String.valueOf(goodsDetailEntity.getCartcount()));
            }
            // Picker state gets back currency, thumb, title and a start quantity of 1; the
            // branches below may raise the quantity to minbuy.
            mSelectPickerEntity.setBack_huobi(mGoodsDetailEntity.getBack_huobi());
            mSelectPickerEntity.setThumb(mGoodsDetailEntity.getThumb());
            // Price and minprice of the picker state both come from the market price, not the
            // minimum price shown in tvPrice.
            mSelectPickerEntity.setPrice(String.valueOf(mGoodsDetailEntity.getMarketprice()));
            mSelectPickerEntity.setMinprice(String.valueOf(mGoodsDetailEntity.getMarketprice()));
            mSelectPickerEntity.setGoodsNum(1);
            mSelectPickerEntity.setTitle(mGoodsDetailEntity.getTitle());
            // Flash-sale cap: maxbuy wins when non-zero, else usermaxbuy, else 100000. For maxbuy
            // 0 and usermaxbuy 5 the cap is 5; with both 0 it is 100000. The start quantity is
            // minbuy, or 1 when minbuy is 0, and MinNum is not set in this branch.
            if (isLimitBuy == 1) {
                // 限时秒杀，未限购时默认上限为 100000
                mSelectPickerEntity.setMaxNum(mGoodsDetailEntity.getMaxbuy() == 0 ? (mGoodsDetailEntity.getUsermaxbuy() == 0 ? 100000 : mGoodsDetailEntity.getUsermaxbuy()) : mGoodsDetailEntity.getMaxbuy());

                // 限时秒杀，最少不能低于1
                if (mGoodsDetailEntity.getMinbuy() == 0) {
                    mSelectPickerEntity.setGoodsNum(1);
                } else {
                    mSelectPickerEntity.setGoodsNum(mGoodsDetailEntity.getMinbuy());
                }

            } else {
                // Normal goods: the cap is maxbuy, or total stock when maxbuy is 0 (maxbuy 0 and
                // stock 37 give 37). Both minimum and start quantity are minbuy, or 1 when minbuy
                // is 0.
                mSelectPickerEntity.setMaxNum(mGoodsDetailEntity.getMaxbuy() == 0 ? mGoodsDetailEntity.getTotal() : mGoodsDetailEntity.getMaxbuy());

                if (mGoodsDetailEntity.getMinbuy() == 0) {
                    mSelectPickerEntity.setMinNum(1);
                    mSelectPickerEntity.setGoodsNum(1);
                } else {
                    mSelectPickerEntity.setMinNum(mGoodsDetailEntity.getMinbuy());
                    mSelectPickerEntity.setGoodsNum(mGoodsDetailEntity.getMinbuy());
                }
            }


            //商家信息
            GoodsDetailEntity.ShopdetailBean shopdetail = goodsDetailEntity.getShopdetail();
            if (null != shopdetail) {
                // 商家logo
                if (!TextUtils.isEmpty(shopdetail.getLogo())) {
                    // The logo loads only when a URL is given; name and rating are set whenever
                    // shopdetail exists.
                    HImageLoader.loadImage(this, shopdetail.getLogo(), dpLogo, "");
                }
                //商家名称
                dpName.setText(shopdetail.getShopname());
                // The shop percentage goes through String.valueOf and Float.parseFloat into the
                // rating bar.
                ratingBarShop.setRating(Float.parseFloat(String.valueOf(shopdetail.getPercentshop())));
            }

            // Builds the three web views and the pager; any exception there is printed and the
            // rest of the page still fills.
            try {
                setGoodsDetailstContent(mGoodsDetailEntity.getContent(), mGoodsDetailEntity.getParams(), mGoodsDetailEntity.getQuestion());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //优惠套装 组合购买
            GoodsDetailEntity.GroupBean mGroupBean = mGoodsDetailEntity.getGroup();
            // The bundle row appears only with a non-null group whose count is non-zero.
            if (null != mGroupBean && mGroupBean.getCount() != 0) {
                llSeeDiscount.setVisibility(View.VISIBLE);
                tvDiscountNum.setText(String.format("共%s个套装", String.valueOf(mGroupBean.getCount())));
                tvDiscountPrice.setText(String.format("¥%s", mGroupBean.getPrice()));
                mAdapter.setNewData(mGroupBean.getThumb());
            } else {
                llSeeDiscount.setVisibility(View.GONE);
            }
            // Add-to-cart stays visible in every case; it is enabled only when newsales is "0" and
            // canAddCart is 1, otherwise it gets the unclickable background.
            if (TextUtils.equals(mGoodsDetailEntity.getNewsales(), "0")) {
                btnAddCart.setVisibility(View.VISIBLE);

                if (mGoodsDetailEntity.getCanAddCart() == 1) {
                    btnAddCart.setBackgroundResource(R.drawable.bg_yellow_cart);
                    btnAddCart.setEnabled(true);
                } else {
                    btnAddCart.setEnabled(false);
                    btnAddCart.setBackgroundResource(R.drawable.bg_yellow_cart_unclickable);
                }
            } else {
                // 按钮不可点击
                btnAddCart.setVisibility(View.VISIBLE);
                btnAddCart.setEnabled(false);
                btnAddCart.setBackgroundResource(R.drawable.bg_yellow_cart_unclickable);
            }
            // With isShow false, setGoodsPicker only fills tvSelectSpecsNumber with a default
            // choice and opens no dialog.
            mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", false);
        }
        tryToAddTimes();
    }

    /**
     * 设置轮播图
     *
     * @param topThumbBeans
     */
    private void initGoodBanner(List<GoodsDetailEntity.TopThumbBean> topThumbBeans) {
        // A null or empty list hides the banner. One item turns looping off; two or more turn it
        // on.
        if (null != topThumbBeans && topThumbBeans.size() != 0) {
            llBanner.setVisibility(View.VISIBLE);
            if (topThumbBeans.size() <= 1) {
                bannerGoods.setCanLoop(false);
            } else {
                bannerGoods.setCanLoop(true);
            }
            bannerGoods.setIndicatorVisible(false);//不显示
            bannerGoods.setClickable(true);
            bannerGoods.setBackgroundResource(R.color.transparent);
            // A tap rebuilds the full media list from every banner entry and opens the viewer at
            // the tapped index i, with that page's banner_image view as the source view.
            bannerGoods.setBannerPageClickListener((view, i) -> {
                try {
                    List<ImagesEntity> mList = new ArrayList<>();
                    for (int j = 0; j < topThumbBeans.size(); j++) {
                        ImagesEntity mm = new ImagesEntity();
                        mm.img = topThumbBeans.get(j).getImg();
                        mm.isimg = topThumbBeans.get(j).isIsimg();
                        mm.videourl = topThumbBeans.get(j).getVideo();
                        mList.add(mm);
                    }

                    ImageView screenshot = view.findViewById(R.id.banner_image);
                    new XPopup.Builder(GoodsDetailsActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(screenshot, i, mList, false, false, -1, -1, -1, true, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {
                                }
                            }, new GlideImageLoader())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            bannerGoods.setPages(topThumbBeans, () -> new BannerGoodViewHolder());
            bannerGoods.start();
        } else {
            llBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转登录页面
     */
    public void toLogin() {
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    /**
     * 分享弹窗
     */
    public void shareMessageDialog() {
        // Without a login it opens the login route and returns without showing the dialog.
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        GoodsDetailEntity.ShareBean shareBean = mGoodsDetailEntity.getShare();
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {

            @Override
            public void share(int type) {
                switch (type) {
                    // Types 1 and 2 differ only in the first argument to shareWebToWx (0 or 1).
                    // Each share runs on a new background thread.
                    case 1:
                        new Thread() {
                            @Override
                            public void run() {
                                // The link carries goodsId, isLimitBuy and orderType, the same
                                // query names initViews reads from an incoming Uri.
                                String mUrl = "https://b1bead.jgshare.cn/AAxK?goodsId=" + goodsId + "&isLimitBuy=" + isLimitBuy + "&orderType=" + order_type;
                                Wxpay.getInstance().shareWebToWx(0, "示例商城—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(),
                                        mUrl);
                            }
                        }.start();
                        break;
                    case 2:
                        new Thread() {
                            @Override
                            public void run() {
                                String mUrl = "https://b1bead.jgshare.cn/AAxK?goodsId=" + goodsId + "&isLimitBuy=" + isLimitBuy + "&orderType=" + order_type;
                                Wxpay.getInstance().shareWebToWx(1, "示例商城—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(),
                                        mUrl);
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


    @Override
    public void DetailFail() {
        // Replaces the detail with an empty entity so later reads of mGoodsDetailEntity find an
        // object rather than null.
        mGoodsDetailEntity = new GoodsDetailEntity();
    }

    /**
     * 添加购物车成功
     *
     * @param responseBean
     */
    @Override
    public void AddShoppingCartSuccess(ResponseBean responseBean) {
        // A code of "0" is treated as a rejection: the server message is shown and the badge
        // update and analytics count are skipped.
        hideProgress();
        if ("0".equals(responseBean.code)) {
            toast(responseBean.msg);
            return;
        }
        // The data payload is serialized to JSON and stripped of quotes, so a string payload "3"
        // becomes 3. An empty result or {} leaves the badge as it is, though the analytics count
        // still runs.
        String count = GsonUtils.getInstance().toJson(responseBean.data);
        count = count.replaceAll("\"", "");
        if (!TextUtils.isEmpty(count) && !"{}".equals(count)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(count);
            try {
                // The count is cached under CART_COUNT and an UpdateCount event is posted for
                // badge subscribers such as updateCartCount; a parse error is swallowed after the
                // badge text is already set.
                MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, Integer.parseInt(FixValues.fixStr2(count)));
                EventBus.getDefault().post(new BaseEvent.UpdateCount());
            } catch (Exception e) {
            }
        }
        // 统计加购物车次数
        JAnalyticsUtils.onCalculateEvent(this, "addtoshopcar", 1.0, mGoodsDetailEntity.getTitle());
    }

    /**
     * 添加购物车失败
     */
    @Override
    public void AddShoppingCartFail() {
        toast("加入购物车失败，请稍后尝试");
    }

    /**
     * 添加收藏成功
     *
     * @param responseBean
     */
    @Override
    public void AddCollectionSuccess(ResponseBean responseBean) {
        // Success callbacks only update the icon and label; the flag was already set when the user
        // tapped.
        toast("收藏成功");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));
        tvLike.setText("已收藏");
    }

    /**
     * 添加收藏失败
     */
    @Override
    public void AddCollectionFail() {
        toast("收藏失败，请稍后尝试");
        // Reverts the flip made in onViewClicked.
        isfavorite = false;
    }

    /**
     * 取消收藏成功
     *
     * @param responseBean
     */
    @Override
    public void CancelCollectionSuccess(ResponseBean responseBean) {
        toast("取消收藏");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));
        tvLike.setText("收藏");
    }

    /**
     * 取消收藏失败
     */
    @Override
    public void CancelCollectionFail() {
        toast("取消收藏失败，请稍后尝试");
        // Restores the favorite flag cleared when cancel was tapped.
        isfavorite = true;
    }

    /**
     * 获取详情页数据成功
     *
     * @param isShow
     */
    @Override
    public void setGoodsPicker(final GoodsPickerEntity goodsList, boolean isShow) {
        // Spec mode needs non-empty options and specs; otherwise setOption(true) marks the goods
        // as having no specs, and only a quantity is picked.
        if (goodsList != null && goodsList.getList() != null && goodsList.getList().getOptions() != null && goodsList.getList().getOptions().size() != 0 && goodsList.getList().getSpecs() != null && goodsList.getList().getSpecs().size() != 0) {
            mSelectPickerEntity.setOption(false);
            // With an earlier choice stored, every spec item whose specid and id both match a
            // stored item is marked selected, so the list handed to the dialog shows that choice
            // again.
            if (null != mSelectPickerEntity && null != mSelectPickerEntity.getItemsBean()) {
                List<GoodsPickerEntity.ListBean.SpecsBean> mSpecsBean = goodsList.getList().getSpecs();
                for (int i = 0; i < mSpecsBean.size(); i++) {

                    for (int a = 0; a < mSpecsBean.get(i).getItems().size(); a++) {
                        for (int t = 0; t < mSelectPickerEntity.getItemsBean().size(); t++) {
                            if (mSpecsBean.get(i).getItems().get(a).getSpecid().equals(mSelectPickerEntity.getItemsBean().get(t).getSpecid()) && mSpecsBean.get(i).getItems().get(a).getId().equals(mSelectPickerEntity.getItemsBean().get(t).getId())) {
                                mSpecsBean.get(i).getItems().get(a).setSelect(true);
                            }
                        }
                    }


                }
            }
        } else {
            mSelectPickerEntity.setOption(true);
        }
        String unit;
        // A missing unit becomes empty text; finalUnit is the effectively final copy the dialog
        // lambda needs.
        if (TextUtils.isEmpty(mGoodsDetailEntity.getUnit())) {
            unit = "";
        } else {
            unit = mGoodsDetailEntity.getUnit();
        }
        String finalUnit = unit;
        // isShow false is the prefill path from DetailSuccess: it writes tvSelectSpecsNumber and
        // returns without a dialog.
        if (!isShow) {
            if (mSelectPickerEntity.isOption()) {
                tvSelectSpecsNumber.setText(String.format("数量%d%s", mSelectPickerEntity.getGoodsNum(), mPresenter.fixUnit(unit)));
            } else {
                // The default choice is the first item of each spec. Their ids joined by "_" form
                // a key, e.g. items 12 and 34 give "12_34", and the option whose getSpecs equals
                // that key becomes the stored option, with its title shown before the quantity.
                List<GoodsPickerEntity.ListBean.SpecsBean> specsBeanList = goodsList.getList().getSpecs();
                List<GoodsPickerEntity.ListBean.SpecsBean> specsBeans = new ArrayList<>();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> specsBeans2 = new ArrayList<>();

                StringBuilder mStringBuilder = new StringBuilder();
                for (int a = 0; a < specsBeanList.size(); a++) {
                    specsBeans.add(specsBeanList.get(a));
                    // Specs with no items add nothing to the key.
                    if (specsBeanList.get(a).getItems().size() > 0) {
                        GoodsPickerEntity.ListBean.SpecsBean.ItemsBean mItemsBean = specsBeanList.get(a).getItems().get(0);
                        mItemsBean.setSelect(true);
                        mStringBuilder.append(mItemsBean.getId()).append("_");
                        specsBeans2.add(mItemsBean);
                    }
                }
                // This local goodsId shadows the field; it holds the spec key, not the goods id.
                String goodsId = mStringBuilder.substring(0, mStringBuilder.lastIndexOf("_"));

                List<GoodsPickerEntity.ListBean.OptionsBeanX> optionsBeanXList = goodsList.getList().getOptions();
                for (int b = 0; b < optionsBeanXList.size(); b++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX = optionsBeanXList.get(b);
                    // If no option matches the key, the stored option and spec lists keep their
                    // earlier values and the text is not changed.
                    if (goodsId.equals(optionsBeanX.getSpecs())) {
                        mSelectPickerEntity.setOptionsBeanX(optionsBeanX);
                        mSelectPickerEntity.setSpecsBeanList(specsBeans);
                        mSelectPickerEntity.setItemsBean(specsBeans2);
                        tvSelectSpecsNumber.setText(String.format("%s+数量%d%s", mSelectPickerEntity.getOptionsBeanX().getTitle(), mSelectPickerEntity.getGoodsNum(), mPresenter.fixUnit(unit)));
                    }
                }
            }
            return;
        }

        // The dialog callback gets the confirmed picker state and replaces mSelectPickerEntity,
        // then updates price and currency text before acting on the stored type.
        CommonDialogs.showGoodsPickerDialog(this, null, mSelectPickerEntity, goodsList, SPEntity -> {
            mSelectPickerEntity = SPEntity;
            //设置价格
            SpannableStringBuilder mSpannableString = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(SPEntity.getPrice())))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                    .create();
            tvPrice.setText(mSpannableString);
            // Currency text is refreshed only when the goods' own back_huobi is not "0" after
            // fixStr2.
            if (!"0".equalsIgnoreCase(FixValues.fixStr2(mGoodsDetailEntity.getBack_huobi()))) {
                tvCurrency.setText(getString(R.string.currency_num, String.valueOf(SPEntity.getBack_huobi())));
            }

            // Goods without specs add or buy with option id "0"; goods with specs act only when
            // isSelectPicker is true and use the chosen option's id. Type 0 in either branch only
            // updates the text.
            if (mSelectPickerEntity.isOption()) {
                tvSelectSpecsNumber.setText("数量" + mSelectPickerEntity.getGoodsNum() + mPresenter.fixUnit(finalUnit));
                // 加入购物车
                if (mSelectPickerEntity.getType() == 1) {
                    // The cart add sends the detail's id, the quantity as text, option "0", the
                    // merchant id and order_type.
                    mPresenter.addShoppingCart(mGoodsDetailEntity.getId(), String.valueOf(mSelectPickerEntity.getGoodsNum()), "0", String.valueOf(mGoodsDetailEntity.getMerchid()), order_type);
                } else if (mSelectPickerEntity.getType() == 2) {// 立即购买
                    ARouter.getInstance().build("/mine/FillOrderActivity")
                            .withString("id", goodsId)
                            .withString("optionid", "0")
                            .withInt("order_type", order_type)
                            .withString("total", String.valueOf(mSelectPickerEntity.getGoodsNum()))
                            .navigation();
                    JAnalyticsUtils.onCalculateEvent(GoodsDetailsActivity.this, "buyimmediately", 1.0, mGoodsDetailEntity.getTitle());
                }
            } else {
                if (mSelectPickerEntity.isSelectPicker()) {
                    tvSelectSpecsNumber.setText(String.format("%s+数量%d%s", mSelectPickerEntity.getOptionsBeanX().getTitle(), mSelectPickerEntity.getGoodsNum(), mPresenter.fixUnit(finalUnit)));
                    // 加入购物车
                    if (mSelectPickerEntity.getType() == 1) {
                        mPresenter.addShoppingCart(mGoodsDetailEntity.getId(), String.valueOf(mSelectPickerEntity.getGoodsNum()), mSelectPickerEntity.getOptionsBeanX().getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), order_type);
                    } else if (mSelectPickerEntity.getType() == 2) {// 立即购买
                        ARouter.getInstance().build("/mine/FillOrderActivity")
                                .withString("id", goodsId)
                                .withInt("order_type", order_type)
                                .withString("optionid", mSelectPickerEntity.getOptionsBeanX().getId())
                                .withString("total", String.valueOf(mSelectPickerEntity.getGoodsNum()))
                                .navigation();
                        JAnalyticsUtils.onCalculateEvent(GoodsDetailsActivity.this, "buyimmediately", 1.0, mGoodsDetailEntity.getTitle());
                    }
                }
            }
        });
    }

    /**
     * 获取用户评价列表成功
     *
     * @param evaluateList
     */
    @Override
    public void getEvaluateSuccess(EvaluateList evaluateList) {

        // 评价人数
        try {
            // A null evaluateList throws inside this try and lands in the catch, which shows the
            // same zero state as a total of 0.
            if (evaluateList.getTotal() == 0) {
                tvEvaluateAll.setText("用户评价（0）");
                tvScore.setText("");
            } else {
                // The score shows the percent with a % sign, and the heading uses the total count.
                tvScore.setText(getString(R.string.score_num, evaluateList.getPercent() + "%"));
                tvEvaluateAll.setText(getString(R.string.evaluate_user, String.valueOf(evaluateList.getTotal())));
            }
        } catch (Exception e) {
            tvEvaluateAll.setText("用户评价（0）");
            tvScore.setText("");
        }

        // Review cards show only when the list is non-empty; otherwise the whole list row hides.
        if (null != evaluateList && evaluateList.getList() != null && evaluateList.getList().size() != 0) {
            rlEvaluateList.setVisibility(View.VISIBLE);
            // 适配
            List<EvaluateList.ListBean> ListBeans = evaluateList.getList();
            mEvaluateAdapter.setNewData(ListBeans);
        } else {
            rlEvaluateList.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化通知栏
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * 商品详情
     *
     * @param contents
     */
    private void setGoodsDetailstContent(String contents, String params, String questions) {
        // Each call creates three fresh web views; the list order content, params, question must
        // match tab indices 0, 1 and 2 used by the click handlers and onPageSelected.
        wvContent = new GoodsDetailsWebView(this);
        wvContent.loadData(contents);

        // 参数
        wvParams = new GoodsDetailsWebView(this);
        wvParams.loadData(params);


        // 问题
        wvQuestion = new GoodsDetailsWebView(this);
        wvQuestion.loadData(questions);

        List<View> listDatas = new ArrayList<View>();
        listDatas.add(wvContent);
        listDatas.add(wvParams);
        listDatas.add(wvQuestion);


        faqsPagerAdapter = new GoodsDetailsFaqsPagerAdapter(listDatas);
        vpViewpager.setAdapter(faqsPagerAdapter);
        // A limit of 10 is above the page count, so none of the three pages is destroyed while
        // another is shown.
        vpViewpager.setOffscreenPageLimit(10);
        vpViewpager.setCurrentItem(0);
        // setNoScroll(true) is set on this custom pager; page changes here come from the tab taps'
        // setCurrentItem.
        vpViewpager.setNoScroll(true);

        // 商品详情
        wvContent.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                // 商品详情webview 根据内容自适应
                contentWebHeight = h;
                // Only the visible page resizes itself, and the content page also resizes the
                // pager. Heights reported while a page is hidden are kept and applied to the pager
                // in onPageSelected.
                if (vpViewpager.getCurrentItem() == 0) {
                    wvContent.getLayoutParams().height = h;
                    wvContent.requestLayout();
                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();
                }
            }

        });
        // 参数
        wvParams.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                paramsWebHeight = h;
                // Unlike the content listener, this one leaves the pager height alone; the pager
                // gets paramsWebHeight when page 1 is selected.
                if (vpViewpager.getCurrentItem() == 1) {
                    wvParams.getLayoutParams().height = h;
                    wvParams.requestLayout();
                }
            }

        });

        // Same rule as the params listener, for page 2 and questionWebHeight.
        wvQuestion.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                questionWebHeight = h;
                if (vpViewpager.getCurrentItem() == 2) {
                    wvQuestion.getLayoutParams().height = h;
                    wvQuestion.requestLayout();
                }
            }

        });


        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both tab rows go black, then the selected page's pair turns deep red.
                resetTextView();
                switch (position) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(com.milario.R.color.common_color_deep_red));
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
                }
                // Pager height follows the page's last reported height, e.g. 2400 px on content,
                // then 600 px after switching to params; a page that has not reported yet gives 0.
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

    private void resetTextView() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        // 另一个滑动的
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    // 更新购物车的角标
    @Subscribe
    public void updateCartCount(BaseEvent.UpdateCount event) {
        // The badge shows the cached cart count when above 0 and hides otherwise; decode errors
        // are swallowed.
        try {
            // 登录角标的显示
            int number = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);

            if (number > 0) {
                tvCartNumber.setVisibility(View.VISIBLE);
                tvCartNumber.setText(String.valueOf(number));
            } else {
                tvCartNumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade end point: the inline tab row's top minus the mar_pad_len_136px dimension.
                // At or above the page top the bar is fully transparent; past this point it is
                // fully opaque.
                int ll = llViewpagerTitle.getTop() - (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
                viewpagerTitleTop = ll;
                // 不能再向上
                if (scrollY <= 0) {
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= ll) {
                    // Linear fade: with ll 1000 and scrollY 250, scale is 0.25 and alpha is 63
                    // after truncating 63.75.
                    float scale = (float) scrollY / ll;
                    float alpha = (255 * scale);
                    rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }

                // Past the same point the pinned tabs show and the inline row becomes INVISIBLE,
                // which keeps its layout space so the content below does not shift.
                if (scrollY > viewpagerTitleTop) {
                    llTopBtn.setVisibility(View.VISIBLE);
                    llViewpagerTitle.setVisibility(View.INVISIBLE);
                } else {
                    llTopBtn.setVisibility(View.GONE);
                    llViewpagerTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Each web view is hidden, emptied and destroyed; exceptions are caught so they do not stop
     * onDestroy before the player release and the super call.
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


    // 切换登录状态
    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo event) {
        // On a login event with a user, details are fetched again; reDetailSuccess uses the answer
        // only for the member price block.
        if (event.user != null) {
            if (!TextUtils.isEmpty(goodsId)) {
                mPresenter.reGetDetail(goodsId);
            }
        }
    }

    @Override
    public void remindSuccess(ResponseBean responseBean) {

    }

    @Override
    public void reDetailSuccess(GoodsDetailEntity goodsDetailEntity) {
        // Only the member block is rebound; the new entity is not stored, and nothing happens
        // while no detail has been loaded.
        if (mGoodsDetailEntity != null) {
            bindMemberInfo(goodsDetailEntity.authprice, goodsDetailEntity.member_auth);
        }

    }


    // 报价
    void bindMemberInfo(String authPrice, String memberAuth) {
        // Three states: an auth price that formats to "0.00" hides both member views; member_auth
        // "0" shows the unverified prompt with the saving; anything else shows the member price
        // span at text_size_24px.
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(authPrice))) {
            memberInfo.setVisibility(View.GONE);
            unVerifyView.setVisibility(View.GONE);
        } else if ("0".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
            // 未认证
            memberInfo.setVisibility(View.GONE);
            unVerifyView.setVisibility(View.VISIBLE);
            tvUnTips.setText("认证后本商品预计节省¥"+FixValues.formatDouble2(authPrice)+"元");
        } else {
            memberInfo.setVisibility(View.VISIBLE);
            unVerifyView.setVisibility(View.GONE);
            SpannableStringBuilder mSpannableString = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(authPrice)))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_24px))
                    .create();
            tvLastMoney.setText(mSpannableString);

            // Levels 1 to 5 each set their own label and load a matching drawable through Picasso
            // into ivVerifyPre; any other level keeps whatever label and icon were set before.
            if ("1".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
                tvLastPre.setText("宗亲省");
                Picasso.with(this)
                        .load(R.drawable.goods_detail_img_zonqin)
                        .into(ivVerifyPre);
            } else if ("2".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
                tvLastPre.setText("员工省");
                Picasso.with(this)
                        .load(R.drawable.goods_detail_img_staff)
                        .into(ivVerifyPre);
            } else if ("3".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
                tvLastPre.setText("维修厂省");
                Picasso.with(this)
                        .load(R.drawable.goods_detail_img_factory)
                        .into(ivVerifyPre);
            } else if ("4".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
                tvLastPre.setText("区域经理省");
                Picasso.with(this)
                        .load(R.drawable.goods_detail_img_manager)
                        .into(ivVerifyPre);
            } else if ("5".equalsIgnoreCase(FixValues.fixStr2(memberAuth))) {
                tvLastPre.setText("会员省");
                Picasso.with(this)
                        .load(R.drawable.goods_detail_img_member)
                        .into(ivVerifyPre);
            }
        }
    }

    /**
     * Set to 1 when the page is opened from a link; showTouchBack then opens the home screen
     * before finishing.
     */
    int from;
}
