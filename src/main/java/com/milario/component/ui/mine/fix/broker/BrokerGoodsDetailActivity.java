/*
 * Shows one broker goods item whose id arrives as an intent extra that ARouter injects in
 * initViews. The presenter is then asked for the detail and the ratings, and the view methods
 * setGoodsDetail, loadGoodsDetailRating and setCartView fill the banner, price rows, keyword
 * labels, web description, review list and cart badge. The presenter also holds the cart entity,
 * refreshed on every resume, and a paomadeng list. A handler loop turns that list into views that
 * slide across the top and then fade. Scrolling fades the top title bar in, and throttled click
 * streams open spec selection, the cart or the full review list.
 */
package com.milario.component.ui.mine.fix.broker;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerGoodsDetailPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerGoodsDetailView;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieEvaluateAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.holder.ClientFactoryGoodsDetailsViewHolder;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;
import com.milario.component.widget.BadgeView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.MoveView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.helper.WeakHandler;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements IBrokerGoodsDetailView itself, and getPresenterClass and getViewClass hand
 * BaseActivity the same two types it is parameterised with.
 */
public class BrokerGoodsDetailActivity extends BaseActivity<BrokerGoodsDetailPresenter, IBrokerGoodsDetailView>
        implements IBrokerGoodsDetailView {


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.mzb_good_banner)
    MZBannerView mzbGoodBanner;
    @BindView(R.id.tv_good_content)
    TextView tvGoodContent;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.tv_good_people)
    TextView tvGoodPeople;
    @BindView(R.id.tv_broker_goods_cycle)
    TextView tvCycle;
    @BindView(R.id.price_per_tong)
    TextView tvPricePerTong;
    @BindView(R.id.price_per_liter)
    TextView tvPricePerLiter;
    @BindView(R.id.tv_keywords)
    LabelLayoutView tvGoodLabel;
    @BindView(R.id.broker_goods_cycle)
    View vCycle;
    @BindView(R.id.oil_detail_line)
    View vLineCycle;
    @BindView(R.id.goods_per_price)
    View vPerPrice;
    @BindView(R.id.gd_webview)
    GoodsDetailsWebView gdWebview;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_submit_buy)
    TextView tvSubmitBuy;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Cart entry: it carries the badge built in setCartView, and a click opens the cart only when
     * the cart entity holds items.
     */
    @BindView(R.id.factory_goods_num)
    TextView ivNum;

    @BindView(R.id.ll_evaluate_title)
    LinearLayout llEvaluateTitle;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.oil_detail_rating_line)
    View viewRatingLine;
    /**
     * Container for the sliding paomadeng views: addMoveView adds each one, and the end of its
     * fade animation removes it again.
     */
    @BindView(R.id.group_goods_move)
    RelativeLayout group_goods_move;

    private FactorieEvaluateAdapter mEvaluateAdapter;
    /**
     * Scroll distance in pixels over which the title bar fades in; it is re-read from a dimension
     * on every scroll event.
     */
    private int viewpagerTitleTop = 0;  //viewpager距离顶部的距离
    /**
     * Created on the first setCartView call and reused for every later cart refresh.
     */
    BadgeView badgeView;

    /**
     * Set by ARouter injection from the "goodsId" extra. It stays 0 when the extra is missing and
     * is then sent to the presenter as "0".
     */
    int goodsId;
    /**
     * Holds every started slide and fade animator so that releaseAnimation can cancel them. It is
     * created only when a detail with a non-empty paomadeng list arrives; while it is null,
     * startAnimation records nothing. The copy-on-write list lets releaseAnimation iterate over a
     * snapshot even if a listener adds to the list during cancellation.
     */
    List<ObjectAnimator> animators;

    @Override
    protected Class<BrokerGoodsDetailPresenter> getPresenterClass() {
        return BrokerGoodsDetailPresenter.class;
    }

    @Override
    protected Class<IBrokerGoodsDetailView> getViewClass() {
        return IBrokerGoodsDetailView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_goods_detail);
        // Binds the @BindView fields to the layout just set, and every init step below relies on
        // them.
        ButterKnife.bind(this);
        // Must run before loadBaseData below, because that call reads goodsId.
        ARouter.getInstance().inject(this);

        setTitleBarVisiable(false);
        setTopLineGone();
        initEvaluation();
        initBannerHeight();
        initScrollView();
        submitClick();
        loadBaseData();
    }

    private void initEvaluation() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(1), false, SpaceItemDecoration.TYPE_LIST);
        rvEvaluateList.addItemDecoration(spaceItemDecoration);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Image width passed to the adapter: screen width minus a fixed horizontal dimension.
        int imgWidth = (int) ((ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_96px)));
        mEvaluateAdapter = new FactorieEvaluateAdapter(this, imgWidth, false);
        rvEvaluateList.setAdapter(mEvaluateAdapter);
        // Clicking a review's media copies that review's images into ImagesEntity items and opens
        // a full-screen image and video viewer at the clicked position, anchored on the row's
        // iv_video_image view.
        mEvaluateAdapter.setOnEvaluateAdapterClick((view, position, images) -> {
            try {
                List<ImagesEntity> imagesEntities = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    ImagesEntity imgEn = new ImagesEntity();
                    imgEn.img = images.get(i).getImg();
                    imgEn.isimg = images.get(i).isIsimg();
                    imgEn.videourl = images.get(i).getVideourl();
                    imagesEntities.add(imgEn);
                }

                ImageView imageView = view.findViewById(R.id.iv_video_image);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(imageView, position, imagesEntities, false, false, -1, -1, -1, false,
                                new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                    }
                                }, new GlideImageLoader()).show();
            } catch (Exception e) {
                // Any failure while building or showing the viewer is printed, and that click then
                // does nothing.
                e.printStackTrace();
            }

        });
    }

    @OnClick(R.id.iv_back)
    void clickIvBack() {
        finish();
    }

    @Override
    public void finish() {
        // Every finish plays the open/out transition, including the one triggered by the layout's
        // back button.
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    private void submitClick() {
        // Each click stream is throttled, so taps repeated within 2 seconds lead to a single
        // navigation; each subscription is handed to addDisposable.
        addDisposable(RxView.clicks(tvSubmitBuy)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    // Opens spec selection and passes goodsId as the int extra "goodId".
                    ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerSelectSpecActivity")
                            .withInt("goodId", goodsId)
                            .withTransition(R.anim.activity_open, R.anim.activity_out)
                            .navigation(BrokerGoodsDetailActivity.this);
                }
        ));
        addDisposable(RxView.clicks(ivNum)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    FactorieInventoryCartListEntity entity = mPresenter.getInventoryCartListEntity();
                    // A missing cart entity, or an item count of 0, shows a toast instead of
                    // opening the cart.
                    if (entity == null || entity.nums == 0) {
                        toast("请添加商品");
                        return;
                    }
                    ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity")
                            .withTransition(R.anim.activity_open, R.anim.activity_out)
                            .navigation(BrokerGoodsDetailActivity.this);
                })
        );
        addDisposable(RxView.clicks(llEvaluateTitle)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    // This route takes the id as a String extra, whereas spec selection receives
                    // it as an int.
                    ARouter.getInstance().build("/factorie/evaluate/FactorieGoodsEvaluationsActivity")
                            .withString("goodId", String.valueOf(goodsId))
                            .navigation(BrokerGoodsDetailActivity.this);
                })
        );
    }

    @Override
    public void loadBaseData() {
        // Requests the detail first and the ratings second, both keyed by goodsId in decimal form;
        // for example, 42 is sent as "42".
        mPresenter.loadGoodsDetail(String.valueOf(goodsId));
        mPresenter.loadGoodsDetailRating(String.valueOf(goodsId));
    }

    public void setTopBanner(List<FactorieInventoryCartListEntity.ResBean.ImgBean> goodsBanners) {

        // A null or empty list hides the banner. With one image looping is off, with two or more
        // it loops, and the page click listener does nothing.
        if (goodsBanners != null && goodsBanners.size() != 0) {
            mzbGoodBanner.setVisibility(View.VISIBLE);
            if (goodsBanners.size() <= 1) {
                mzbGoodBanner.setCanLoop(false);
            } else {
                mzbGoodBanner.setCanLoop(true);
            }
            mzbGoodBanner.setIndicatorVisible(false);
            mzbGoodBanner.setClickable(true);
            mzbGoodBanner.setBackgroundResource(R.color.transparent);
            mzbGoodBanner.setBannerPageClickListener((view, i) -> {
            });
            // Each page is rendered by a fresh ClientFactoryGoodsDetailsViewHolder.
            mzbGoodBanner.setPages(goodsBanners, () -> new ClientFactoryGoodsDetailsViewHolder());
            mzbGoodBanner.start();
        } else {
            mzbGoodBanner.setVisibility(View.GONE);
        }
    }

    private void initBannerHeight() {
        // Makes the banner fill the width and gives it a height equal to the screen width in
        // pixels; on a 1080-pixel-wide screen it is 1080 pixels tall.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.getScreenWidthPix(this));
        mzbGoodBanner.setLayoutParams(params);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart entity on every resume, including the first, and the cart button
        // reads that entity through getInventoryCartListEntity.
        mPresenter.inventoryCartList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the web view and then stops the paomadeng loop and its animations.
        if (gdWebview != null)
            gdWebview.destroy();
        releaseAnimation();
    }

    private void releaseAnimation() {
        try {
            // Removing all pending messages ends the handler loop, which would otherwise
            // reschedule itself every 2 to 4 seconds.
            mHandler.removeCallbacksAndMessages(null);
            // Drops any sliding views that are still on screen.
            if (group_goods_move.getChildCount() != 0)
                group_goods_move.removeAllViews();
            if (animators != null && animators.size() > 0) {
                for (ObjectAnimator animator : animators) {
                    if (animator != null)
                        animator.cancel();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void goodSkuDetails(FactorieGoodSkuDetails goodSkuDetails) {

    }


    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                viewpagerTitleTop = (int) getResources().getDimension(R.dimen.mar_pad_len_136px); //viewpager距离顶部的距离
                // At or above the top, both the bar background and the title text are fully
                // transparent.
                if (scrollY <= 0) {
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) {
                    // Alpha grows linearly with the scroll. For example, if the dimension resolves
                    // to 200 px, a scrollY of 50 gives a scale of 0.25 and an alpha of 63.75,
                    // which is cast to 63.
                    float scale = (float) scrollY / viewpagerTitleTop;
                    float alpha = 255 * scale;
                    rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {    //滑动到banner下面设置普通颜色
                    float alpha = (float) 255;
                    rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                }
            }
        });


    }

    @Override
    public void setGoodsDetail(FactorieGoodsEntity resBean) {
        tvGoodContent.setText(resBean.name);
        // The price line is built from the money_head2 string with the formatted price, followed
        // by money_head, with the 32px text size set after that append.
        tvGoodPrice.setText(SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(resBean.price)))
                .append(getResources().getString(R.string.money_head))
                .setTextSize((int) getResources().getDimension(R.dimen.text_size_32px))
                .create());
        // The struck-through original price is hidden when yprice is empty after fixStr or formats
        // to "0.00". Otherwise the strike-through flag is OR-ed into the existing paint flags
        // before the text is set.
        if (TextUtils.isEmpty(FixValues.fixStr(resBean.yprice)) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(resBean.yprice))) {
            tvLinePrice.setVisibility(View.GONE);
        } else {
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(resBean.yprice))));
        }
        // A sales total of 0 hides the sales line.
        if (resBean.total == 0) {
            tvGoodPeople.setVisibility(View.GONE);
        } else {
            tvGoodPeople.setVisibility(View.VISIBLE);
            tvGoodPeople.setText(String.format("销量：%s", String.valueOf(resBean.total)));
        }

        if (TextUtils.isEmpty(resBean.keyword)) {
            tvGoodLabel.setVisibility(View.GONE);
        } else {
            String splitLabel = StringUtils.ToDBC(resBean.keyword);
            // Separators after ToDBC are: ",", "｜", "，", a space, or "|". A keyword
            // made only of separators yields an empty array, and the labels are then hidden.
            String[] labels = splitLabel.split(",|｜|，| |\\|");
            if (labels == null || labels.length == 0) {
                tvGoodLabel.setVisibility(View.GONE);
            } else {
                tvGoodLabel.setVisibility(View.VISIBLE);
                List<RecordLabel> strings = new ArrayList<>();
                // Split keeps empty strings between adjacent separators, so "a,,b" gives "a", "",
                // "b" and an empty label is added for the middle entry. Only trailing empty
                // strings are dropped.
                for (int i = 0; i < labels.length; i++) {
                    RecordLabel o = new RecordLabel();
                    o.setTextValue(labels[i]);
                    strings.add(o);
                }
                tvGoodLabel.setStringList(strings);
            }
        }

        //设置周期有效期
        if (TextUtils.isEmpty(resBean.cycle)) {
            // The cycle row and its divider line are always shown or hidden together.
            vCycle.setVisibility(View.GONE);
            vLineCycle.setVisibility(View.GONE);
        } else {
            vCycle.setVisibility(View.VISIBLE);
            vLineCycle.setVisibility(View.VISIBLE);
            tvCycle.setText(resBean.cycle);
        }

        //设置按桶按升价格
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(resBean.bucket_price)) &&
                "0.00".equalsIgnoreCase(FixValues.formatDouble2(resBean.rise_price))) {
            // The per-unit block is hidden only when both bucket_price and rise_price format to
            // "0.00". Otherwise each price gets its own line, and only when that price is
            // non-zero.
            vPerPrice.setVisibility(View.GONE);
        } else {
            vPerPrice.setVisibility(View.VISIBLE);
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(resBean.bucket_price))) {
                tvPricePerTong.setVisibility(View.GONE);
            } else {
                tvPricePerTong.setVisibility(View.VISIBLE);
                // Shows the raw bucket_price value, not the two-decimal form used in the check.
                tvPricePerTong.setText("¥" + resBean.bucket_price + "/桶");
            }
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(resBean.rise_price))) {
                tvPricePerLiter.setVisibility(View.GONE);
            } else {
                tvPricePerLiter.setVisibility(View.VISIBLE);
                // Shows the raw rise_price value, in the same way as the bucket price above.
                tvPricePerLiter.setText("¥" + resBean.rise_price + "/升");
            }
        }
        gdWebview.loadData(resBean.content);
        // The banner is filled after the web view has been given the description content.
        setTopBanner(resBean.img);
        // A non-empty paomadeng list creates a fresh animator list, hands the items to the
        // presenter and posts message 0 to start the handler loop.
        if (resBean.paomadeng != null && resBean.paomadeng.size() != 0) {
            animators = new CopyOnWriteArrayList<>();
            mPresenter.setPaomadeng(resBean.paomadeng);
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void setCartView(FactorieInventoryCartListEntity inventoryCartListEntity) {
        // The badge is built and styled only once; later calls change only its count.
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setTargetView(ivNum);
            badgeView.setWidth(dip2px(2));
            badgeView.setHeight(dip2px(2));
            badgeView.setBackground(getResources().getDrawable(R.drawable.bg_factory_red_circle));
            badgeView.setTextColor(getResources().getColor(R.color.common_color_white));
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        }
        // A null entity, or a nums value of 0, sets the badge count to 0.
        if (inventoryCartListEntity != null && inventoryCartListEntity.nums != 0) {
            badgeView.setBadgeCount(inventoryCartListEntity.nums);

        } else {
            badgeView.setBadgeCount(0);
        }
    }


    /**
     * 设置用户评价数据
     */
    @Override
    public void loadGoodsDetailRating(FactoryEvaluateBean entity) {
        // A null entity at any level, or an empty review list, shows a count of 0, clears the
        // score and hides the list.
        if (entity == null || entity.data == null
                || entity.data.data == null || entity.data.data.size() == 0) {
            tvEvaluateAll.setText("用户评价（0）");
            tvScore.setText("");
            rlEvaluateList.setVisibility(View.GONE);
        } else {
            tvEvaluateAll.setText(getString(R.string.evaluate_user, FixValues.fixStr2(entity.data.total)));
            rlEvaluateList.setVisibility((View.VISIBLE));
            // The score line is blank when favorable_rate is exactly "0%".
            tvScore.setText(!TextUtils.equals("0%", entity.favorable_rate)
                    ? getString(R.string.score_num, entity.favorable_rate) : "");
            List<FactoryEvaluateEntity> data = entity.data.data;
            List<FactoryEvaluateEntity> dataList;
            // At most the first three reviews are shown; for example, 7 reviews show items 0 to 2.
            // The sublist is a view onto the original list.
            if (data.size() > 3) {
                try {
                    dataList = data.subList(0, 3);
                    mEvaluateAdapter.setNewData(dataList);
                } catch (Exception e) {
                    // If taking the sublist fails, the whole list is shown instead.
                    mEvaluateAdapter.setNewData(entity.data.data);
                }
            } else {
                mEvaluateAdapter.setNewData(entity.data.data);
            }
        }
    }

    @Override
    public void setCarNum(FactorieCarNumEntity entity) {

    }

    @Override
    public void inventoryCartAdd() {

    }

    /**
     * Index of the next paomadeng item to show; addMoveView advances it as each item is taken.
     */
    int curPos = 0;
    /**
     * Drives the paomadeng loop: each message adds one sliding view and schedules the next message
     * after a random delay of 2000 to 3999 ms.
     */
    WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // A missing or empty list ends the loop without adding a view.
            if (mPresenter.getPaomadeng() == null || mPresenter.getPaomadeng().size() == 0)
                return true;
            // After the last item, lists of more than 5 items wrap back to index 0 and keep going,
            // while shorter lists stop the loop. For example, 3 items produce three views and then
            // the loop ends, whereas 6 items repeat until the handler is cleared.
            if (curPos == mPresenter.getPaomadeng().size()) {
                if (mPresenter.getPaomadeng().size() > 5) {
                    curPos = 0;
                } else
                    return true;
            }
            addMoveView();
            int time = (int) (2000 + Math.random() * (2000));
            mHandler.sendEmptyMessageDelayed(0, time);
            return false;
        }
    });

    /*
     *添加滚动view
     */
    private void addMoveView() {
        try {
            MoveView moveView = new MoveView(this, mPresenter.getPaomadeng().get(curPos++));
            group_goods_move.addView(moveView);
            // The vertical placement range is the 320px dimension minus the 60px dimension.
            int maxTopHeight = (int) getResources().getDimension(R.dimen.mar_pad_len_320px)
                    - (int) getResources().getDimension(R.dimen.mar_pad_len_60px);
            moveView.randomVerticalPos(maxTopHeight);
            // Any exception here is swallowed, so a failing item only skips one view and the loop
            // continues.
            startAnimation(moveView);
        } catch (Exception e) {

        }

    }


    public void startAnimation(View view) {
        // Slides the view from the right screen edge to 15 dp from the left over a random 3000 to
        // 4999 ms at linear speed.
        int duration = (int) (3000 + Math.random() * 2000);
        final ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", ScreenUtil.getScreenWidthPix(this), dip2px(15));
        // The fade lasts 2000 ms and starts only when the slide ends. When it ends, it hides the
        // view and removes it from the container.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        alphaAnimator.setDuration(2000);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                group_goods_move.removeView(view);
                if (alphaAnimator != null) {
                    alphaAnimator.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        translationXAnimator.setDuration(duration);
        translationXAnimator.setInterpolator(new LinearInterpolator());
        translationXAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starts the fade when the slide ends and records it so that releaseAnimation can
                // cancel it.
                if (alphaAnimator != null) {
                    alphaAnimator.start();
                    if (animators != null)
                        animators.add(alphaAnimator);
                }
                if (translationXAnimator != null)
                    translationXAnimator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (translationXAnimator != null) {
            // The slide is recorded as well, but only once animators exists.
            translationXAnimator.start();
            if (animators != null)
                animators.add(translationXAnimator);
        }
    }

}
