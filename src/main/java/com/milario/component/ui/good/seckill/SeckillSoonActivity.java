/*
 * Shows one flash-sale product page: banner, price, countdown, reviews, shop info, three detail
 * web pages and bottom buy buttons. initView binds views, registers for events, injects the route
 * extras and then calls loadData. The presenter answers through the GoodsDetailView callbacks
 * here. showGoodsDetail picks a sale state from timeStatus and the sale info, starts the countdown
 * and asks for the spec data. goodsDetail, selectPicker, isFavorite, isRemind and the cached page
 * heights are shared between click handlers and callbacks. Injection must run before loadData,
 * because loadData reads goodsId.
 */
package com.milario.component.ui.good.seckill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.a.a.t;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.presenter.goods.GoodsPresenter;
import com.milario.view.goods.GoodsDetailView;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.cart.CartUpdateEvent;
import com.milario.component.adapter.EvaluateAdapter;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.holder.BannerHolder;
import com.milario.component.thirdparty.share.ShareHelper;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.ArtPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.PopupImageLoader;
import com.milario.component.widget.xpop.ImageViewerPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.manager.UserManager;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.bean.ResponseBean;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.GsonUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.utils.SpannableStringUtils;
import com.milario.common.tools.StatusBarUtil;
import com.jxccp.ui.view.JXInitActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/good/seckill/seckillSoonActivity")
public class SeckillSoonActivity extends BaseActivity<GoodsPresenter, GoodsDetailView>
        implements GoodsDetailView {




    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    /**
     * The field is an ImageView bound to the tv_share id; clicks on it go to the share branch of
     * onViewClicked.
     */
    @BindView(R.id.tv_share)
    ImageView ivShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * The scroll listener fades this bar's background from transparent to opaque white as the page
     * scrolls.
     */
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    /**
     * The scroll listener changes this title's text alpha together with the bar background.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * initView sets this container to a square as wide as the screen; setupBanner hides it when
     * there are no banner images.
     */
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;//banner
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_message)
    TextView tvGoodsMessage;

    @BindView(R.id.tv_count_down)
    CountDownTextView tvCountDown;

    @BindView(R.id.tv_soon_title)
    TextView tvSoonTitle;
    /**
     * showSeckillState writes the state's price here, and the picker dialog's onSelected
     * overwrites it with the price the user picked.
     */
    @BindView(R.id.tv_soon_title_price)
    TextView tvPrice;
    /**
     * Shows the struck-through minimum price, but only in the not-started and in-progress states;
     * the other states hide it.
     */
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;

    @BindView(R.id.rl_select_promotion)
    RelativeLayout rlSelectPromotion;//优惠券
    @BindView(R.id.tv_select_promotion)
    TextView tvSelectPromotion;

    @BindView(R.id.rl_select_specs)
    RelativeLayout rlSelectSpecs;//数量规格
    @BindView(R.id.tv_select_specs)
    TextView tvSelectSpecs;

    //评价
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;

    @BindView(R.id.rl_evaluate_list)
    RelativeLayout rlEvaluateList;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;

    //店铺信息
    @BindView(R.id.dp_logo)
    ImageView dpLogo;
    @BindView(R.id.dp_name)
    TextView dpName;
    @BindView(R.id.dp_pingjia)
    TextView dpPingjia;
    @BindView(R.id.rating_bar_shop)
    RatingBar ratingBarShop;
    @BindView(R.id.tv_enter_shop)
    TextView tvEnterShop;

    //商品详情tabs
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;//悬浮tab
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    /**
     * These title-bar tabs sit inside llTopBtn, which appears only after the page scrolls past the
     * threshold; clicking one scrolls to the tabs first.
     */
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;
    /**
     * setupDetailPages turns off swiping on this pager, and its height is set by hand from each
     * web page's reported content height.
     */
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;

    //购物车
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;

    /**
     * Hidden when the cart count is zero; shown again by onCartCountResult or updateCartCount.
     */
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;//购物车数量

    @BindView(R.id.btn_add_cart)
    Button btnAddCart;// 加入购物车
    @BindView(R.id.btn_now_buy)
    Button btnNowBuy;//立即购买

    /**
     * Only showSeckillState state 1 (not started) makes this visible; onRemindToggled swaps its
     * text.
     */
    @BindView(R.id.btn_remind)
    Button btnRemind;//开抢提醒

    @BindView(R.id.btn_price_buy)
    Button btnPriceBuy;//底价购买

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The scroll listener shows this row once scrollY passes scrollThreshold and hides it (GONE)
     * otherwise.
     */
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;

    /**
     * These four objects are created again each time setupDetailPages runs, which happens on every
     * showGoodsDetail call.
     */
    private GoodsDetailsFaqsPagerAdapter pagerAdapter;
    private GoodsDetailsWebView introWebView;
    private GoodsDetailsWebView shareWebView;
    private GoodsDetailsWebView questionWebView;

    /**
     * The like click flips this flag before the server replies; onCollectFailed and
     * onCancelCollectFailed set it back, and showGoodsDetail overwrites it with the server value.
     */
    private boolean isFavorite; // 是否收藏

    /**
     * Null until the first showGoodsDetail. resetGoodsDetail replaces it with an empty entity, and
     * several click handlers read it.
     */
    private GoodsDetailEntity goodsDetail;

    @Autowired(name = "goodsId")
    String goodsId;

    /**
     * The scroll listener recomputes this on every scroll event from the tab row's current top, so
     * layout changes are picked up.
     */
    private int scrollThreshold = 0;// 滑动行为临界值


    //商品规格
    private SelectPickerEntity selectPicker;

    @Autowired(name = "seckill_id")
    String seckillId;

    /**
     * 1 means not started, 0 means in progress, and any other value means ended.
     * onCountDownFinished changes 1 to 0 when the start countdown runs out.
     */
    @Autowired(name = "timestatus")
    int timeStatus;

    /**
     * onRemindToggled inverts this after each reminder request and sets the button text to match.
     */
    @Autowired(name = "is_remind")
    boolean isRemind;


    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the shared player whenever the screen leaves the foreground.
        ArtPlayerManager.getInstance().pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

       // Releases the shared player for this activity once it is destroyed.
       ArtPlayerManager.getInstance().release(this);
    }

    @Override
    protected void initView() {
        // The layout must be set and the views bound before any bound field is used below; the
        // base class title bar is hidden because this layout has its own top bar.
        setContentLayout(R.layout.activity_seckill_soon);
        ButterKnife.bind(this);
        titleBar.setVisibility(View.GONE);

        // Registration lets the @Subscribe method updateCartCount receive the CartUpdateEvent that
        // onCartCountResult posts.
        registerEventBus();

        // Fills goodsId, seckillId, timeStatus and isRemind from the Intent; this must come before
        // loadData, which sends goodsId.
        ARouter.getInstance().inject(this);

        // A staggered grid with one vertical column lays the reviews out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(layoutManager);
        //保持插入或删除程列表的动画
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // The adapter width is the screen width minus dip2px(40), computed once here.
        int mAdapterWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 40);

        evaluateAdapter = new EvaluateAdapter(this, mAdapterWidth);
        rvEvaluateList.setAdapter(evaluateAdapter);
        evaluateAdapter.notifyDataSetChanged();
        // Copies the clicked review's media into ImagesEntity objects and opens the viewer at the
        // clicked index. Any exception is printed and swallowed, so a bad item leaves the page
        // running.
        evaluateAdapter.setOnImageClickListener(new EvaluateAdapter.OnEvaluateImageClickListener() {
            @Override
            public void onImageClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> images) {

                try {

                    List<ImagesEntity> imagesEntities = new ArrayList<>();

                    // Elements are copied in their original order, so the clicked position still
                    // indexes the same item in imagesEntities.
                    for (int i = 0; i < images.size(); i++) {
                        ImagesEntity list = new ImagesEntity();
                        list.img = images.get(i).getImg();
                        list.isimg = images.get(i).isIsimg();
                        list.videourl = images.get(i).getVideourl();
                        imagesEntities.add(list);
                    }

                    // The clicked item's iv_video_image view is handed to the viewer as its source
                    // view.
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_video_image);
                    new ImageViewerPopup.Builder(SeckillSoonActivity.this)
                            .autoDismiss(Boolean.valueOf(true))
                            .asImageViewer(imageView, position, imagesEntities, false, false, -1, -1, -1,
                                    false, new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                                        @Override
                                        public void onSwitch(ImageVideoViewerPopupView popupView, int pos) {

                                        }
                                    }, new PopupImageLoader()).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Created before loadData so that the presenter callbacks can write spec and price data
        // into it.
        selectPicker = new SelectPickerEntity();//商品规格

        loadData();



        //调整banner大小
        int width = ScreenUtil.getScreenWidth(this);
        // Makes the banner square; for example, a screen 1080 px wide gives a 1080×1080 banner.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                width, width);
        llBanner.setLayoutParams(linearParams);

        setupScrollListener();

    }

    @Override
    public void loadData() {
        // Both requests use the goodsId from the route extras; the results arrive through
        // showGoodsDetail and showEvaluateList.
        presenter.getDetail(goodsId);
        presenter.getEvaluateList(goodsId, 1, 2, "all");
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return GoodsDetailView.class;
    }


    /**
     * A single handler serves every listed id, dispatching on view.getId().
     */
    @OnClick({
            R.id.iv_back,
            R.id.iv_like,
            R.id.iv_help,
            R.id.tv_enter_shop,
            R.id.tv_introduce,
            R.id.tv_parameter,
            R.id.tv_problem,
            R.id.rl_cart,
            R.id.tv_share,
            R.id.rl_evaluate,
            R.id.rl_select_specs,
            R.id.tv_select_specs,
            R.id.btn_add_cart,
            R.id.btn_now_buy,
            R.id.btn_price_buy,
            R.id.btn_remind,
            R.id.tv_title_introduce,
            R.id.tv_title_parameter,
            R.id.tv_title_problem

    })
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.btn_add_cart://加入购物车


                // Needs detail data and a logged-in user. Type 1 makes the picker dialog's result
                // add to the cart, and true asks showGoodsPicker to open the dialog.
                if (goodsDetail != null && ActivityStartUtils.isLoginActivity()) {
                    selectPicker.setType(1);

                    presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);

                }

                break;
            case R.id.btn_now_buy://立即购买
            case R.id.btn_price_buy://底价购买

                // Both buttons set type 2, so picking in the dialog opens FillOrderActivity.
                // Unlike add-to-cart, this branch reads goodsDetail without a null check.
                if (ActivityStartUtils.isLoginActivity()) {
                    selectPicker.setType(2);
                    presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);

                }

                break;
            case R.id.btn_remind://开抢提醒

                // Needs the sale info. Its task, time and room ids are sent as strings with
                // goodsId and seckillId, and the reply goes to onRemindToggled.
                if (goodsDetail != null && goodsDetail.getSeckillinfo() != null) {

                    GoodsDetailEntity.SeckillInfoBean seckillInfo = goodsDetail.getSeckillinfo();
                    presenter.setSeckillRemind(
                            String.valueOf(seckillInfo.taskid),
                            String.valueOf(seckillInfo.timeid),
                            String.valueOf(seckillInfo.roomid),
                            goodsId,
                            seckillId);

                }

                break;
            case R.id.iv_back:

                finish();
                break;
            case R.id.iv_help://帮助 标记问答

                startActivity(new Intent(this, JXInitActivity.class));

                break;
            case R.id.iv_like://收藏

                // Only when logged in. The request is sent and the flag flipped at once; the icon
                // changes only in the success callbacks, and the failure callbacks undo the flag.
                if (ActivityStartUtils.isLoginActivity()) {

                    if (isFavorite) {
                        presenter.cancelCollection(goodsId);
                        isFavorite = false;
                    } else {
                        presenter.addCollection(goodsId, "1");
                        isFavorite = true;
                    }
                }

                break;

            // The bottom tabs switch pages directly; onPageSelected then recolors the tabs and
            // resizes the pager.
            case R.id.tv_introduce:
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_parameter:
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_problem:
                vpViewpager.setCurrentItem(2);
                break;
            // The title-bar tabs first scroll the tab row up under the title bar, then switch to
            // the page.
            case R.id.tv_title_introduce:
                scrollToTabs();
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_title_parameter:
                scrollToTabs();
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_title_problem:
                scrollToTabs();
                vpViewpager.setCurrentItem(2);
                break;
            case R.id.rl_cart://购物车


                // Opens the cart only for a logged-in user.
                if (ActivityStartUtils.isLoginActivity()) {

                    ARouter.getInstance().build("/home/CartActivity").navigation();

                }

                break;
            // merchid goes through String.valueOf and then Integer.parseInt; for example, 12
            // becomes "12" and then 12. A value whose text is not an integer throws
            // NumberFormatException.
            case R.id.tv_enter_shop://进入店铺

                // 逛逛店铺=参数(int)merch:商家id


                ARouter.getInstance().build("/good/goodsListActivity").withInt("merchid",
                        Integer.parseInt(String.valueOf(goodsDetail.getMerchid()))).navigation();
                break;
            case R.id.rl_evaluate://评价
                // The review list screen gets the same goodsId.
                ARouter.getInstance().build("/good/evaluate/EvaluateActivity")
                        .withString("goodsId", goodsId)
                        .navigation();
                break;
            case R.id.rl_select_specs://商品规格
            case R.id.tv_select_specs:

                // Opens the picker dialog without changing the type, so the type from the last
                // add-to-cart or buy click (or the initial value) decides what happens on
                // selection.
                if (ActivityStartUtils.isLoginActivity()) {
                    presenter.getGoodsPicker(goodsDetail.getId(), String.valueOf(goodsDetail.getMerchid()), "", true);
                }

                break;
            case R.id.tv_share:

                // With no detail data or no share data, the handler returns early and shows
                // nothing.
                if (goodsDetail == null || goodsDetail.getShare() == null) {
                    return;
                }

                showShareDialog();

                break;
            default:
                break;
        }

    }

    public void showShareDialog() {
        // A logged-out user is sent to the login page and no share panel is shown.
        if (!UserManager.isLogin()) {
            openLoginPage();
            return;
        }

        final GoodsDetailEntity.ShareBean shareBean = goodsDetail.getShare();
        // Channel 1 shares with first argument 0 and channel 2 with first argument 1. Each share
        // runs on a new thread, off the UI thread; other channel values do nothing.
        SelectPickerDialog.showSharePanel(this, true, true, false, false, new SelectPickerDialog.ShareChannelCallback() {
            @Override
            public void onChannelSelected(int channelType) {
                switch (channelType) {
                    case 1:
                        new Thread() {
                            @Override
                            public void run() {
                                ShareHelper.getInstance().shareWebPage(0, "乐选商城—为您精挑细选",
                                        shareBean.getTitle(),
                                        shareBean.getImgUrl(),
                                        shareBean.getLink());
                            }
                        }.start();
                        break;
                    case 2:
                        new Thread() {
                            @Override
                            public void run() {
                                ShareHelper.getInstance().shareWebPage(1, "乐选商城—为您精挑细选",
                                        shareBean.getTitle(),
                                        shareBean.getImgUrl(),
                                        shareBean.getLink());
                            }
                        }.start();
                        break;
                    default:
                }
            }
        });
    }

    public void openLoginPage() {
        // Opens the login page with the open/out animations, using this activity as the navigation
        // context.
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    @Override
    public void showGoodsDetail(GoodsDetailEntity goodsDetail) {

        // The field is assigned before the null check, so a null result also clears the old detail
        // before the method returns.
        this.goodsDetail = goodsDetail;

        if (this.goodsDetail == null) {
            return;
        }

        // The server value replaces any local flag set by earlier like clicks.
        isFavorite = goodsDetail.isIsfavorite();//是否收藏

        if (isFavorite) {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rating_1));
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collection_like));
        }


        setupBanner(goodsDetail.getTopthumb());//banner

        // Without sale info, state 3 is used, which falls into showSeckillState's final branch:
        // minimum price with the add-cart and buy-now buttons.
        if (goodsDetail.getSeckillinfo() != null) {


            tvCountDown.a(ScreenUtil.dip2px(this, 24))
                    .b(false)
                    .c(true)
                    .a(true)
                    .a(() -> onCountDownFinished());

            //抢购-计时状态-> 0 正在进行 1 未开始 其他 已结束
            if (timeStatus == 1) {

                // Not started: the sale price is shown with the remind and low-price-buy buttons,
                // and the countdown runs toward starttime.
                showSeckillState(1);

                tvCountDown.a((days, date, view) -> updateStartCountDown(days, date, view));

                // The remaining time is in seconds, as starttime minus the current epoch second;
                // for example, a starttime 3600 above the current second gives 3600.
                tvCountDown.a(goodsDetail.getSeckillinfo().starttime - System.currentTimeMillis() / 1000);
            } else if (timeStatus == 0) {

                // In progress: the sale price is shown with the add-cart and buy-now buttons, and
                // the countdown runs toward endtime.
                showSeckillState(2);

                tvCountDown.a(goodsDetail.getSeckillinfo().endtime - System.currentTimeMillis() / 1000);
                tvCountDown.a((days, date, view) -> updateEndCountDown(days, date, view));
            } else {
                // Any timeStatus other than 0 or 1 means the sale has ended, so state 0 is shown.
                showSeckillState(0);
            }

        } else {
            showSeckillState(3);
        }


        // A null or empty title or subtitle hides its view; a non-empty one only sets the text.
        if (TextUtils.isEmpty(goodsDetail.getTitle())) {
            tvGoodsTitle.setVisibility(View.GONE);
        } else {
            tvGoodsTitle.setText(goodsDetail.getTitle());
        }

        if (TextUtils.isEmpty(goodsDetail.getSubtitle())) {
            tvGoodsMessage.setVisibility(View.GONE);
        } else {
            tvGoodsMessage.setText(goodsDetail.getSubtitle());
        }

        // A cart count of zero hides the badge; any other value is shown as text.
        if (goodsDetail.getCartcount() == 0) {
            tvCartNumber.setVisibility(View.GONE);
        } else {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(String.valueOf(goodsDetail.getCartcount()));
        }

        //重置商品规格
        selectPicker.setThumb(goodsDetail.getThumb());//规格弹窗-图片缩略图
        // This resets the picker for the new detail: thumbnail, minimum price, quantity 1, title
        // and maximum quantity from canbuy. showSeckillState has already set the price, except in
        // state 3, where the price is left as it was.
        selectPicker.setMinprice(String.valueOf(goodsDetail.getMinprice()));
        selectPicker.setGoodsNum(1);//-数量
        selectPicker.setTitle(goodsDetail.getTitle());
        selectPicker.setMaxNum(goodsDetail.getCanbuy());//买最大数量

        //店铺信息
        GoodsDetailEntity.ShopdetailBean shopdetailBean = goodsDetail.getShopdetail();
        // The logo is requested only for a non-empty URL, and the same error image is used for
        // both fallback drawables.
        if (!TextUtils.isEmpty(shopdetailBean.getLogo())) {
            t.a(SeckillSoonActivity.this).a(shopdetailBean.getLogo())
                    .b(R.mipmap.img_err_sqare)
                    .a(R.mipmap.img_err_sqare)
                    .a(dpLogo);
        }

        dpName.setText(shopdetailBean.getShopname());
        // percentshop goes through String.valueOf and then Float.parseFloat; for example, 4.5
        // becomes 4.5f. Text that is not numeric throws NumberFormatException.
        ratingBarShop.setRating(Float.parseFloat(String.valueOf(shopdetailBean.getPercentshop())));
        tvEnterShop.setText(shopdetailBean.getBtntext2());

        // The three detail web pages and the pager adapter are rebuilt on every detail load.
        setupDetailPages(goodsDetail.getContent(), goodsDetail.getParams(), goodsDetail.getQuestion());//商品详情

        //加入购物车
        if (this.goodsDetail.getCanAddCart() == 1) {
            // canAddCart equal to 1 enables the button in yellow; any other value disables it and
            // greys it out, whichever state made it visible.
            btnAddCart.setBackgroundColor(getResources().getColor(R.color.yellow_cart));
            btnAddCart.setEnabled(true);
        } else {
            btnAddCart.setEnabled(false);
            btnAddCart.setBackgroundColor(getResources().getColor(R.color.integral_grey_white));
        }

        // With false, showGoodsPicker only preselects the first item of each spec group and
        // updates tvSelectSpecs; no dialog opens.
        presenter.getGoodsPicker(
                this.goodsDetail.getId(),
                String.valueOf(this.goodsDetail.getMerchid()
                ), "", false);

    }


    //倒计时结束
    private void onCountDownFinished() {
        // When the start countdown ends, state 2 is shown and counts toward endtime; otherwise
        // state 0 is shown.
        if (timeStatus == 1) {
            // Setting timeStatus to 0 means the next finish, at endtime, falls through to state 0.
            timeStatus = 0;
            showSeckillState(2);
            tvCountDown.a(goodsDetail.getSeckillinfo().endtime - System.currentTimeMillis() / 1000);
            tvCountDown.a((days, date, view) -> updateEndCountDown(days, date, view));
            return;
        }
        showSeckillState(0);
    }

    // 更新距优惠开抢计时
    private void updateStartCountDown(long days, String date, CountDownTextView view) {
        // If the text starts with "00", everything up to and including the first "00:" is dropped;
        // for example, "00:12:34" becomes "12:34", while "01:02:03" stays unchanged.
        String time = date.startsWith("00") ? date.substring(date.indexOf("00:") + 3) : date;
        tvCountDown.setText("距优惠开抢:" + time);
    }

    // 更新距优惠结束计时
    private void updateEndCountDown(long days, String date, CountDownTextView view) {
        // Same trimming rule as the start countdown, with a different label.
        String time = date.startsWith("00") ? date.substring(date.indexOf("00:") + 3) : date;
        tvCountDown.setText("距离结束:" + time);
    }
    /**
     * 初始化banner
     *
     * @param banners
     */
    private void setupBanner(List<GoodsDetailEntity.TopThumbBean> banners) {
        // A null or empty list hides the banner area and stops here, so nothing is bound.
        if (banners == null || banners.size() == 0) {
            llBanner.setVisibility(View.GONE);
            return;
        }
        llBanner.setVisibility(View.VISIBLE);




        // Looping is off for zero or one image and on for two or more.
        if (banners.size() <= 1) {//只有一张轮播图时，不循环
            bannerGoods.setCanLoop(false);
        } else {
            bannerGoods.setCanLoop(true);
        }

        //不显示小圆点
        bannerGoods.setIndicatorVisible(false);
        //允许点击
        bannerGoods.setClickable(true);
        bannerGoods.setBackgroundResource(R.color.transparent);

        //设置banner图片点击事件
        bannerGoods.setBannerPageClickListener((view, pos) -> {
            try {
                // Exceptions from building the viewer, such as a failed cast in showBannerImages,
                // are printed and swallowed.
                showBannerImages(banners, view, pos);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        //设置数据
        bannerGoods.a(banners, () -> new BannerHolder());
        //开始轮播
        bannerGoods.a();
    }

    /**
     * The list is raw, so each element is cast to TopThumbBean; the banner's video field is stored
     * as videourl.
     */
    private void showBannerImages(List banners, View view, int pos) {
        List<ImagesEntity> images = new ArrayList<>();

        for (int i = 0; i < banners.size(); i++) {
            ImagesEntity list = new ImagesEntity();
            list.img = ((GoodsDetailEntity.TopThumbBean) banners.get(i)).getImg();
            list.isimg = ((GoodsDetailEntity.TopThumbBean) banners.get(i)).isIsimg();
            list.videourl = ((GoodsDetailEntity.TopThumbBean) banners.get(i)).getVideo();
            images.add(list);
        }

        // The banner page's banner_image view is handed to the viewer as its source view.
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_image);
        new ImageViewerPopup.Builder(SeckillSoonActivity.this)
                .autoDismiss(Boolean.valueOf(true))
                .asImageViewer(imageView, pos, images, false, false, -1, -1, -1,
                        false, new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                            @Override
                            public void onSwitch(ImageVideoViewerPopupView popupView, int pos) {

                            }
                        }, new PopupImageLoader()).show();
    }
    /**
     * 显示抢购商品状态
     *
     * @param type
     */

    public void showSeckillState(int type) {
        // All four buttons are hidden first, so each state shows only its own two. States 1 and 2
        // read getSeckillinfo(), so they need non-null sale info.
        btnAddCart.setVisibility(View.GONE);
        btnNowBuy.setVisibility(View.GONE);
        btnRemind.setVisibility(View.GONE);
        btnPriceBuy.setVisibility(View.GONE);
        // Ended: the minimum price is shown at 30px, no struck-through price, and the add-cart and
        // low-price-buy buttons.
        if (type == 0) {//秒杀结束
            tvCountDown.setText("秒杀结束");
            tvSoonTitle.setText(getResources().getString(R.string.time_limited_price));
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getMinprice())))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();

            tvPrice.setText(builder);
            tvLinePrice.setVisibility(View.GONE);

            selectPicker.setPrice(String.valueOf(goodsDetail.getMinprice()));

            btnAddCart.setVisibility(View.VISIBLE);
            btnPriceBuy.setVisibility(View.VISIBLE);

        } else if (type == 1) {//未开始
            // Not started: the sale price is shown at the larger 36px size, with the remind and
            // low-price-buy buttons.
            tvSoonTitle.setText(getResources().getString(R.string.time_limited_purchase));
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getSeckillinfo().price)))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                    .create();

            selectPicker.setPrice(String.valueOf(goodsDetail.getSeckillinfo().price));

            tvPrice.setText(builder);
            tvLinePrice.setText(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getMinprice())));
            // OR-ing in the strike-through flag keeps the paint's existing flags.
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setVisibility(View.VISIBLE);

            btnRemind.setVisibility(View.VISIBLE);
            btnPriceBuy.setVisibility(View.VISIBLE);

        } else if (type == 2) {//正在抢购
            // In progress: the sale price is shown at 30px with the minimum price struck through,
            // plus the add-cart and buy-now buttons.
            tvSoonTitle.setText(getResources().getString(R.string.time_limited_purchase));
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getSeckillinfo().price)))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();

            tvPrice.setText(builder);

            selectPicker.setPrice(String.valueOf(goodsDetail.getSeckillinfo().price));

            tvLinePrice.setText(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getMinprice())));
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setVisibility(View.VISIBLE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnNowBuy.setVisibility(View.VISIBLE);

        } else {

            // Any other type (state 3, no sale info): the minimum price is shown, selectPicker's
            // price is not changed, and the add-cart and buy-now buttons are visible.
            tvSoonTitle.setText(getResources().getString(R.string.time_limited_purchase));
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(goodsDetail.getMinprice())))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();

            tvPrice.setText(builder);

            tvLinePrice.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnNowBuy.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void resetGoodsDetail() {
        // A fresh empty entity replaces the field, so later goodsDetail != null checks pass.
        goodsDetail = new GoodsDetailEntity();
    }


    @Override
    public void onCartCountResult(ResponseBean result) {

        dismissLoading();

        // A code of "0" shows the server message and stops, leaving the badge unchanged.
        if ("0".equals(result.code)) {
            toast(result.msg);
            return;
        }

        // data is turned into JSON and the quotes are stripped; for example, data "3" gives
        // "\"3\"" and then "3", and a number 3 gives "3". An empty result or "{}" is ignored.
        String cartcount = GsonUtils.getInstance().toJson(result.data).replaceAll("\"", "");
        if (TextUtils.isEmpty(cartcount) || "{}".equals(cartcount)) {
            return;
        }

        tvCartNumber.setVisibility(View.VISIBLE);
        tvCartNumber.setText(cartcount);
        // The count is cached under cart_count and an event is posted, which this activity's own
        // updateCartCount also receives. parseInt throws on text that is not an integer.
        MMKV.defaultMMKV().encode("cart_count", Integer.parseInt(cartcount));
        EventBus.getDefault().post(new CartUpdateEvent());

    }

    @Override
    public void onAddCartFailed() {
        toast("加入购物车失败，请稍后尝试");
    }

    @Override
    public void onCollectSuccess(ResponseBean result) {
        toast("收藏成功");
        // isFavorite was already set to true at click time; only the icon changes here.
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_rating_1));
    }

    @Override
    public void onCollectFailed() {
        // Undoes the flag set at click time; the icon was never changed.
        isFavorite = false;
        toast("收藏失败，请稍后尝试");
    }

    @Override
    public void onCancelCollectSuccess(ResponseBean result) {
        toast("取消收藏");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_collection_like));
    }

    @Override
    public void onCancelCollectFailed() {
        // Undoes the flag set at click time, so the item counts as favorited again.
        isFavorite = true;
        toast("取消收藏失败，请稍后尝试");
    }

    /**
     * 获取商品规格
     *
     * @param entity
     * @param showDialog
     */
    @Override
    public void showGoodsPicker(GoodsPickerEntity entity, boolean showDialog) {

        //无规格
        if (entity == null || entity.getList() == null || entity.getList().getOptions() == null ||
                entity.getList().getOptions().size() == 0 ||
                entity.getList().getSpecs() == null || entity.getList().getSpecs().size() == 0) {

            // A null entity, list, options or specs, or empty options or specs, means the product
            // has no specs: only the quantity is chosen.
            selectPicker.setOption(true);//无规格

        } else {

            selectPicker.setOption(false);//有规格

            // Items the user picked before are marked selected again in the new spec data, matched
            // on both specid and id.
            if (selectPicker != null && selectPicker.getItemsBean() != null) {
                //判断全局商品规格，选中项 与 当前商品有的规格项进行匹配

                List<GoodsPickerEntity.ListBean.SpecsBean> currentSpecsList =
                        entity.getList().getSpecs();
                for (int i = 0; i < currentSpecsList.size(); i++) {//一级规格列表
                    for (int j = 0; j < currentSpecsList.get(i).getItems().size(); j++) {//二级规格列表

                        for (int k = 0; k < selectPicker.getItemsBean().size(); k++) {

                            if (currentSpecsList.get(i).getItems().get(j).getSpecid().equals(
                                    selectPicker.getItemsBean().get(k).getSpecid()) &&
                                    currentSpecsList.get(i).getItems().get(j).getId().equals(
                                            selectPicker.getItemsBean().get(k).getId())) {

                                currentSpecsList.get(i).getItems().get(j).setSelect(true);

                            }
                        }
                    }
                }
            }
        }

        // A missing unit becomes "", so the text reads, for example, "数量1" plus the unit.
        String unit = TextUtils.isEmpty(goodsDetail.getUnit()) ? "" : goodsDetail.getUnit();
        // Without a dialog, only the summary text is set and the method returns early.
        if (!showDialog) {//不显示时，默认选中第一张规格
            // 数量显示
            if (selectPicker.isOption()) {
                tvSelectSpecs.setText("数量" + selectPicker.getGoodsNum() + unit);
            } else {
                // 规格显示

                List<GoodsPickerEntity.ListBean.SpecsBean> currentSpecsList = entity.getList().getSpecs();

                List<GoodsPickerEntity.ListBean.SpecsBean> listSlectPick = new ArrayList<>();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> listItemsSlectPick = new ArrayList<>();
                StringBuilder sb = new StringBuilder();

                GoodsPickerEntity.ListBean.SpecsBean.ItemsBean listItem;

                // The first item of each non-empty group is selected and the ids are joined with
                // "_"; for example, ids 12 and 34 give "12_34_", trimmed to "12_34". This needs at
                // least one group with items, or lastIndexOf returns -1 and substring throws.
                for (int i = 0; i < currentSpecsList.size(); i++) {//一级规格列表

                    listSlectPick.add(currentSpecsList.get(i));

                    if (currentSpecsList.get(i).getItems().size() > 0) {
                        listItem = currentSpecsList.get(i).getItems().get(0);
                        listItem.setSelect(true);
                        sb.append(listItem.getId());
                        sb.append("_");
                        listItemsSlectPick.add(listItem);
                    }

                }

                String options = sb.substring(0, sb.lastIndexOf("_"));
                List<GoodsPickerEntity.ListBean.OptionsBeanX> optionsBeans = entity.getList().getOptions();
                for (int i = 0; i < optionsBeans.size(); i++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX beanX = optionsBeans.get(i);
                    // Only an option whose specs string equals the joined ids updates selectPicker
                    // and the text; if none matches, both are left as they were.
                    if (options.equals(beanX.getSpecs())) {

                        selectPicker.setOptionsBeanX(beanX);
                        selectPicker.setSpecsBeanList(listSlectPick);
                        selectPicker.setItemsBean(listItemsSlectPick);
                        tvSelectSpecs.setText(selectPicker.getOptionsBeanX().getTitle() + "+数量" + selectPicker.getGoodsNum() + unit);

                    }
                }

            }

            return;
        }


        // The picked entity replaces selectPicker, its price is shown at 36px, and the type then
        // decides between adding to cart and opening FillOrderActivity.
        SelectPickerDialog.showSelectPicker(this, selectPicker, entity, new SelectPickerDialog.OnSelectListener() {
            @Override
            public void onSelected(SelectPickerEntity pickerEntity) {

                selectPicker = pickerEntity;

                SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, pickerEntity.getPrice()))
                        .append(getResources().getString(R.string.money_head))
                        .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                        .create();
                tvPrice.setText(builder);


                // 数量显示
                if (selectPicker.isOption()) {
                    // With no specs, the option id sent is "0"; type 1 adds to cart and type 2
                    // opens the order screen with id, optionid and total.
                    tvSelectSpecs.setText("数量" + selectPicker.getGoodsNum() + unit);

                    //加入购物车
                    if (selectPicker.getType() == 1) {

                        presenter.addShoppingCart(goodsDetail.getId(),
                                String.valueOf(selectPicker.getGoodsNum()), "0",
                                String.valueOf(goodsDetail.getMerchid()));

                    } else if (selectPicker.getType() == 2) {//立即购买


                        ARouter.getInstance().build("/mine/FillOrderActivity")
                                .withString("id", goodsId)
                                .withString("optionid", "0")
                                .withString("total", String.valueOf(selectPicker.getGoodsNum()))
                                .navigation();
                    }


                } else {
                    // 规格显示
                    if (selectPicker.isSelectPicker()) {
                        // With specs, nothing happens unless isSelectPicker() is true; the chosen
                        // option's id is then sent in place of "0".
                        tvSelectSpecs.setText(selectPicker.getOptionsBeanX().getTitle() + "+数量" + selectPicker.getGoodsNum() + unit);

                        //加入购物车
                        if (selectPicker.getType() == 1) {

                            presenter.addShoppingCart(goodsDetail.getId(),
                                    String.valueOf(selectPicker.getGoodsNum()), selectPicker.getOptionsBeanX().getId(),
                                    String.valueOf(goodsDetail.getMerchid()));

                        } else if (selectPicker.getType() == 2) {//立即购买


                            ARouter.getInstance().build("/mine/FillOrderActivity")
                                    .withString("id", goodsId)
                                    .withString("optionid", selectPicker.getOptionsBeanX().getId())
                                    .withString("total", String.valueOf(selectPicker.getGoodsNum()))
                                    .navigation();
                        }


                    }

                }
            }
        });
    }



    @Override
    public void showEvaluateList(EvaluateList evaluateList) {

        List<EvaluateList.ListBean> list = evaluateList.getList();

        // Replaces the adapter's data with the returned page of reviews.
        evaluateAdapter.setNewData(list);

        // The score is shown as a percentage string; for example, percent 98 gives "98%". The
        // total is shown as plain text.
        tvScore.setText(getString(R.string.score_num, evaluateList.getPercent() + "%"));
        tvEvaluateAll.setText(getString(R.string.evaluate_user, evaluateList.getTotal() + ""));
    }

    //商品详情---
    private int introHeight, paramHeight, questionHeight;
    private EvaluateAdapter evaluateAdapter;


    @Override
    public void onRemindToggled(ResponseBean result) {
        // The local flag and the text are flipped without reading result, so each call swaps the
        // state.
        if (isRemind) {
            isRemind = false;

            btnRemind.setText(getResources().getString(R.string.seckill_remind_me));
        } else {
            isRemind = true;
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me_ok));
        }
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over the banner and switches it to light mode.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    private void setupDetailPages(String content, String params, String question) {
       /* /**
        * 商品详情，参数，问答
        *
        * @param content  详情
        * @param params   参数
        * @param question 问答*/

        introWebView = new GoodsDetailsWebView(this);
        // The pages are built in the order content, params, question, which matches pager indices
        // 0, 1 and 2 as used by the tab clicks.
        introWebView.loadContent(content);

        shareWebView = new GoodsDetailsWebView(this);
        shareWebView.loadContent(params);

        questionWebView = new GoodsDetailsWebView(this);
        questionWebView.loadContent(question);


        List<View> itemList = new ArrayList<>();
        itemList.add(introWebView);
        itemList.add(shareWebView);
        itemList.add(questionWebView);

        // Swiping is turned off, so pages change only through the tab clicks.
        vpViewpager.setNoScroll(true);

        introWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                // Each page caches its reported height in a field for onPageSelected. The intro
                // page also resizes the pager, since page 0 is shown first; the other two resize
                // only their own view.
                introHeight = h;
                if (vpViewpager.getCurrentItem() == 0) {
                    introWebView.getLayoutParams().height = h;
                    introWebView.requestLayout();

                    vpViewpager.getLayoutParams().height = introHeight;
                    vpViewpager.requestLayout();
                }
            }
        });

        shareWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                paramHeight = h;
                if (vpViewpager.getCurrentItem() == 1) {
                    shareWebView.getLayoutParams().height = h;
                    shareWebView.requestLayout();
                }
            }
        });

        questionWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int w, int h) {
                questionHeight = h;
                if (vpViewpager.getCurrentItem() == 2) {
                    questionWebView.getLayoutParams().height = h;
                    questionWebView.requestLayout();
                }
            }
        });


        pagerAdapter = new GoodsDetailsFaqsPagerAdapter(itemList);
        vpViewpager.setAdapter(pagerAdapter);
        // A limit of 10 is more than the three pages, so all of them stay instantiated while the
        // user switches.
        vpViewpager.setOffscreenPageLimit(10);

        vpViewpager.setCurrentItem(0);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int index) {

                // Every tab goes back to black, then only the matching bottom tab is colored red;
                // the title-bar tabs stay black.
                resetTabColors();
                switch (index) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));

                        break;
                    case 1:
                        tvParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));

                        break;
                    case 2:
                        tvProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));

                        break;
                }


                // Any index other than 0 or 1 uses the question height. A page that has not
                // reported its size yet leaves its cached height at 0.
                if (index == 0) {
                    vpViewpager.getLayoutParams().height = introHeight;
                    vpViewpager.requestLayout();
                } else if (index == 1) {
                    vpViewpager.getLayoutParams().height = paramHeight;
                    vpViewpager.requestLayout();
                } else {
                    vpViewpager.getLayoutParams().height = questionHeight;
                    vpViewpager.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

    }

    //更新购物车消息
    @Subscribe
    public void updateCartCount(CartUpdateEvent event) {
        //更新购物车
        int cartNum = MMKV.defaultMMKV().decodeInt("cart_count");
        // Reads the cached cart_count; a value of zero or less hides the badge.
        if (cartNum > 0) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(String.valueOf(cartNum));
        } else {
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    private void resetTabColors() {

        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));

        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));

    }


    /**
     * 设置监听
     */
    private void setupScrollListener() {
        // On every scroll, the threshold is the tab row's top minus dip2px(80).
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {

                //头部显示和标题背景颜色过渡
                // 滑动行为临界值 = TabLayout.getTop() - 标题栏高度
                scrollThreshold = llViewpagerTitle.getTop() - ScreenUtil.dip2px(SeckillSoonActivity.this, 80);

                // 计算当前滑动距离占临界距离的百分比
                if (scrollY <= 0) {//滑动距离小于0
                    // At or above the top, the bar and title are fully transparent.
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));

                } else if (scrollY > 0 && scrollY <= scrollThreshold) {//滑动距离段
                    // Alpha rises linearly with scroll; for example, threshold 800 and scrollY 200
                    // give scale 0.25 and alpha 63. A threshold of 0 or less skips this branch for
                    // any positive scrollY.
                    float scale = (float) scrollY / scrollThreshold;
                    // 计算出TitleBar需要的ARGB值
                    float alpha = (255 * scale);
                    // 根据alpha值动态设置标题背景色和返回键颜色变化
                    rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {//滑动距离大于scrollThreshold
                    // Past the threshold, both the bar and the title are fully opaque.
                    rlTopTitle.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) 255, 0, 0, 0));
                }

                // TabLayout """显示"""后隐藏头部TabLayout并固定到标题下方
                if (scrollY > scrollThreshold) {//显示顶部按钮,隐藏vp tabs
                    llTopBtn.setVisibility(View.VISIBLE);

                    // INVISIBLE rather than GONE keeps the tab row's space, so getTop() and the
                    // page layout do not jump.
                    llViewpagerTitle.setVisibility(View.INVISIBLE);
                } else {//隐藏顶部按钮,显示vp tabs
                    llTopBtn.setVisibility(View.GONE);
                    llViewpagerTitle.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    //滑动到顶部
    public void scrollToTabs() {

        int[] location = new int[2];
        llViewpagerTitle.getLocationOnScreen(location);
        // The distance is the tab row's on-screen y minus dip2px(75), so the row lands just under
        // the title bar.
        int scrollY = location[1] - ScreenUtil.dip2px(this, 75);
        // A fling and a smooth scroll are both started with the same value.
        scrollView.fling(scrollY);
        scrollView.smoothScrollBy(0, scrollY);

    }

}
