/*
 * Shows one factory goods item. Router injection fills entity and position from the Intent, and
 * initViews binds the views, wires the clicks and asks FactoryGoodsDetailPresenter for the detail
 * and the rating. The IFactoryGoodsDetailView methods setGoodsDetail, setCartView and
 * loadGoodsDetailRating fill the screen from the data they receive. A non-empty paomadeng list
 * starts a marquee: mHandler pulls entries one at a time through curPos, addMoveView adds a
 * MoveView, and startAnimation slides it in and fades it out. Started animators are kept in
 * animators so that releaseAnimation can cancel them, together with pending handler messages, in
 * onDestroy.
 */
package com.milario.component.ui.mine.fix.factorie.goods;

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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieEvaluateAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.holder.ClientFactoryGoodsDetailsViewHolder;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactoryGoodsDetailPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryGoodsDetailView;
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
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.helper.WeakHandler;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class FactoryGoodsDetailActivity extends BaseActivity<FactoryGoodsDetailPresenter, IFactoryGoodsDetailView> implements IFactoryGoodsDetailView {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.mzb_good_banner)
    MZBannerView mzbGoodBanner;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_content)
    TextView tvGoodContent;
    @BindView(R.id.tv_good_people)
    TextView tvGoodPeople;
    @BindView(R.id.tv_keywords)
    LabelLayoutView tvGoodLabel;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.group_goods_move)
    RelativeLayout group_goods_move;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.factory_goods_num)
    TextView ivNum;
    @BindView(R.id.tv_submit_buy)
    TextView tvSubmitBuy;
    @BindView(R.id.gd_webview)
    GoodsDetailsWebView gdWebview;
    @BindView(R.id.ll_evaluate_title)
    LinearLayout llEvaluateTitle;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    private FactorieEvaluateAdapter mEvaluateAdapter;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.oil_detail_rating_line)
    View viewRatingLine;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;
    @BindView(R.id.price_per_tong)
    TextView tvPricePerTong;
    @BindView(R.id.price_per_liter)
    TextView tvPricePerLiter;
    @BindView(R.id.goods_per_price)
    View vPerPrice;
    @BindView(R.id.tv_broker_goods_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.broker_goods_cycle)
    View vCycle;
    @BindView(R.id.oil_detail_line)
    View vLineCycle;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Created by the first setCartView call and reused by every later one.
     */
    BadgeView badgeView;

    /**
     * Null until a detail with a non-empty paomadeng list arrives. startAnimation records
     * animators only while it is set, and releaseAnimation cancels whatever it holds.
     */
    List<ObjectAnimator> animators;

    /**
     * Scroll distance over which the title bar fades in. It is reloaded from a dimension on every
     * scroll event.
     */
    private int viewpagerTitleTop = 0;
    /**
     * Index of the next paomadeng entry. addMoveView advances it once per view, and the handler
     * resets it to 0 only when the list has more than five entries.
     */
    int curPos = 0;
    /**
     * Each message shows one marquee entry and posts the next message, so one sendEmptyMessage
     * call keeps the loop running until it stops itself or releaseAnimation removes the messages.
     */
    WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // An empty or null list ends the loop, because no further message is scheduled.
            if (mPresenter.getPaomadeng() == null || mPresenter.getPaomadeng().size() == 0) {
                return true;
            }
            // At the end of the list, a list longer than five loops back to the start, and a
            // shorter one shows each entry once and stops. For example, three entries give three
            // views in total, while eight entries repeat until onDestroy clears the messages.
            if (curPos == mPresenter.getPaomadeng().size()) {
                //循环标志位
                if (mPresenter.getPaomadeng().size() > 5) {
                    curPos = 0;
                } else {
                    return true;
                }
            }
            addMoveView();
            // Math.random() * 2000 truncates to 0..1999, so the next entry appears after 2000 to
            // 3999 ms and views arrive at uneven intervals.
            int random = (int) (Math.random() * 2000);
            int time = 2000 + random;
            mHandler.sendEmptyMessageDelayed(0, time);
            return false;
        }
    });

    /**
     * The order matters. Views must be bound before any setup touches them, and router injection
     * must run before loadBaseData, which reads entity.id.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_goods_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initEvaluation();
        initBannerHeight();
        initScrollView();
        submitClick();
        loadBaseData();
    }

    /**
     * Sets up the vertical review list with 1dp spacing. The adapter gets the screen width minus a
     * fixed margin to size review images.
     */
    private void initEvaluation() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvEvaluateList.setLayoutManager(linearLayoutManager);
        // 添加分割线
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(1), false, SpaceItemDecoration.TYPE_LIST);
        rvEvaluateList.addItemDecoration(spaceItemDecoration);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        //获取屏幕宽度计算图片大小
        int screenWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_96px));
        mEvaluateAdapter = new FactorieEvaluateAdapter(this, screenWidth, false);
        rvEvaluateList.setAdapter(mEvaluateAdapter);
        // Tapping a review image copies that review's media beans (image, image flag, video url)
        // into ImagesEntity items. It then opens the image/video viewer at the tapped position,
        // with the tapped item's iv_video_image as the source view. Any exception is only printed.
        mEvaluateAdapter.setOnEvaluateAdapterClick(new FactorieEvaluateAdapter.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> mDatas) {
                try {
                    List<ImagesEntity> mImgs = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        ImagesEntity mImgsEntity = new ImagesEntity();
                        mImgsEntity.img = mDatas.get(i).getImg();
                        mImgsEntity.isimg = mDatas.get(i).isIsimg();
                        mImgsEntity.videourl = mDatas.get(i).getVideourl();
                        mImgs.add(mImgsEntity);
                    }
                    ImageView mIvCase = view.findViewById(R.id.iv_video_image);
                    new XPopup.Builder(FactoryGoodsDetailActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(mIvCase, position, mImgs,
                                    false, false,
                                    -1, -1, -1,
                                    false, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the presenter for the cart list on every resume, so the cart data is fetched again
        // after returning from the specification or cart screen.
        mPresenter.inventoryCartList();
    }

    @OnClick(R.id.iv_back)
    void clickIvBack() {
        finish();
    }

    /**
     * Every finish, including the back button handler above, plays the same open/out animation
     * pair used when navigating forward from this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    /**
     * Set from the "goods" Intent extra by router injection. The detail and rating loads and two
     * of the click handlers read its id.
     */
    FactorieInventoryCartListEntity.ResBean entity;
    /**
     * Set from the "position" Intent extra and passed unchanged to the specification screen.
     */
    int position;

    /**
     * Each click stream keeps only the first tap in any two-second window, so a double tap opens a
     * single screen. The subscriptions are handed to addDisposable.
     */
    private void submitClick() {
        addDisposable(
                RxView.clicks(tvSubmitBuy)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // Opens the specification picker with this goods id as an int and the
                            // injected position.
                            ARouter.getInstance()
                                    .build("/factorie/inventory/FactorieSelectSpecificationsActivity")
                                    .withInt("goodId", entity.id)
                                    .withInt("position", position)
                                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                                    .navigation(FactoryGoodsDetailActivity.this);
                        })
        );
        addDisposable(
                RxView.clicks(ivNum)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            //购物车界面
                            FactorieInventoryCartListEntity inventoryCartListEntity = mPresenter.getInventoryCartListEntity();
                            // The cart screen opens only when the presenter holds a cart list with
                            // a nonzero count. A null list or a zero count shows a toast instead.
                            if (inventoryCartListEntity != null && inventoryCartListEntity.nums != 0) {
                                ARouter.getInstance()
                                        .build("/factorie/inventory/FactorieApplyCarActivity")
                                        .withTransition(R.anim.activity_open, R.anim.activity_out)
                                        .navigation(FactoryGoodsDetailActivity.this);
                            } else {
                                toast("请添加商品");
                            }
                        })
        );
        addDisposable(
                RxView.clicks(llEvaluateTitle)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            // Opens the full review list. The goods id is sent as a string here,
                            // unlike the int sent to the specification screen.
                            ARouter.getInstance()
                                    .build("/factorie/evaluate/FactorieGoodsEvaluationsActivity")
                                    .withString("goodId", String.valueOf(entity.id))
                                    .navigation(this);
                        })
        );
    }

    @Override
    public void loadBaseData() {
        // Both requests come from the injected entity: the detail takes the whole object, and the
        // rating takes its id as a string.
        mPresenter.loadGoodsDetail(entity);
        mPresenter.loadGoodsDetailRating(String.valueOf(entity.id));
    }

    public void setTopBanner(List<FactorieInventoryCartListEntity.ResBean.ImgBean> mPlusGoodsImageses) {
        // A null or empty image list hides the banner. Otherwise one image turns looping off, and
        // two or more turn it on.
        if (mPlusGoodsImageses == null || mPlusGoodsImageses.size() == 0) {
            mzbGoodBanner.setVisibility(View.GONE);
        } else {
            mzbGoodBanner.setVisibility(View.VISIBLE);
            if (mPlusGoodsImageses.size() <= 1)
                mzbGoodBanner.setCanLoop(false);
            else
                mzbGoodBanner.setCanLoop(true);
            // The page indicator is hidden, and the page click listener below does nothing.
            mzbGoodBanner.setIndicatorVisible(false);
            mzbGoodBanner.setClickable(true);
            mzbGoodBanner.setBackgroundResource(R.color.transparent);
            mzbGoodBanner.setBannerPageClickListener((view, position) -> {
            });

            // Each page is bound by a new ClientFactoryGoodsDetailsViewHolder, and start begins
            // paging.
            mzbGoodBanner.setPages(mPlusGoodsImageses, () -> new ClientFactoryGoodsDetailsViewHolder());
            mzbGoodBanner.start();
        }
    }

    /**
     * 初始化图片高度
     */
    private void initBannerHeight() {
        // Banner height equals the screen width in pixels, so the image area is square, for
        // example 1080 x 1080 on a 1080-pixel-wide screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenWidthPix(this));
        mzbGoodBanner.setLayoutParams(layoutParams);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true); //true 状态栏字体和图标颜色为深色，false 状态栏字体和图标颜色为白色
    }

    @Override
    protected void onDestroy() {
        // Releases the web view and stops the marquee, so no handler message or animator touches
        // the views after destruction.
        super.onDestroy();
        if (gdWebview != null)
            gdWebview.destroy();
        releaseAnimation();
    }

    /**
     * Pending handler messages are removed first so that no new MoveView is added while the
     * existing ones are cleared and their animators cancelled. Any exception is printed and
     * ignored.
     */
    private void releaseAnimation() {
        try {
            mHandler.removeCallbacksAndMessages(null);

            if (group_goods_move.getChildCount() != 0) {
                group_goods_move.removeAllViews();
            }
            // Cancelling does not remove entries, so the list keeps every animator started since
            // it was created.
            if (animators != null && animators.size() > 0)
                for (int i = 0; i < animators.size(); i++) {
                    ObjectAnimator animator = animators.get(i);
                    if (animator != null) {
                        animator.cancel();
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactoryGoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactoryGoodsDetailView.class;
    }


    /**
     * 初始化滚动View
     */
    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏由透明渐变到不透明所需的滑动距离
                viewpagerTitleTop = (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
                // Background and title alpha rise together with scrollY: fully transparent at or
                // above the top, fully opaque past viewpagerTitleTop.
                if (scrollY <= 0) {
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) {
                    // Between the two, alpha = scrollY / viewpagerTitleTop * 255, truncated. For
                    // example, with a 200-pixel distance, scrollY 50 gives 50 / 200 * 255 = 63.75,
                    // so alpha 63.
                    rlTopTitle.setBackgroundColor(Color.argb((int) ((float) scrollY / viewpagerTitleTop * 255), 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) ((float) scrollY / viewpagerTitleTop * 255), 0, 0, 0));
                } else {    //滑动超过渐变距离，完全不透明
                    rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        });

    }

    /**
     * The badge is attached to ivNum with a red circle background and 8sp white text. A null
     * entity and a zero count both set the count to 0.
     */
    @Override
    public void setCartView(FactorieInventoryCartListEntity entity) {
        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setTargetView(ivNum);
            badgeView.setWidth(dip2px(2));
            badgeView.setHeight(dip2px(2));
            badgeView.setBackground(getResources().getDrawable(R.drawable.bg_factory_red_circle));
            badgeView.setTextColor(getResources().getColor(R.color.common_color_white));
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        if (entity != null && entity.nums != 0) {
            badgeView.setBadgeCount(entity.nums);
        } else {
            badgeView.setBadgeCount(0);
        }
    }

    /**
     * Fills the detail screen from a FactorieGoodsEntity. The ResBean overload below runs the same
     * steps, but records animators in a CopyOnWriteArrayList here and in a plain ArrayList there.
     */
    @Override
    public void setGoodsDetail(FactorieGoodsEntity entity) {
        tvGoodContent.setText(entity.name);
        // The price is the money_head2 string holding the formatted price, followed by money_head,
        // built through SpannableStringUtils.
        tvGoodPrice.setText(SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(entity.price)))
                .append(getResources().getString(R.string.money_head))
                .setTextSize((int) getResources().getDimension(R.dimen.text_size_32px))
                .create());
        // The crossed-out price is hidden when yprice is empty after fixStr or formats to "0.00".
        // Otherwise the strike-through flag is OR-ed into the existing paint flags, so they are
        // kept.
        if (TextUtils.isEmpty(FixValues.fixStr(entity.yprice)) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.yprice))) {
            tvLinePrice.setVisibility(View.GONE);
        } else {
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(entity.yprice))));
        }
        //判断是否显示销量 如果为0，不显示，如果非0则显示
        if (entity.total == 0) {
            // Sales are shown only for a nonzero total.
            tvGoodPeople.setVisibility(View.GONE);
        } else {
            tvGoodPeople.setVisibility(View.VISIBLE);
            tvGoodPeople.setText(String.format("销量：%s", String.valueOf(entity.total)));
        }
        //判断是否有关键词
        if (TextUtils.isEmpty(entity.keyword)) {
            tvGoodLabel.setVisibility(View.GONE);
        } else {
            String ToDBC = StringUtils.ToDBC(entity.keyword);
            // After ToDBC, the keyword splits on a comma, a full-width bar, a
            // full-width comma, a space, or an ASCII bar. A keyword made only of spaces splits
            // into an empty array, which hides the labels.
            String[] keys = ToDBC.split(",|｜|，| |\\|");
            if (keys == null || keys.length == 0) {
                tvGoodLabel.setVisibility(View.GONE);
            } else {
                tvGoodLabel.setVisibility(View.VISIBLE);
                List<RecordLabel> list = new ArrayList<>();
                // Each split piece becomes one label, including empty strings from adjacent
                // separators. For example, "a,,b" gives the labels "a", "" and "b".
                for (int i = 0; i < keys.length; i++) {
                    RecordLabel label = new RecordLabel();
                    label.setTextValue(keys[i]);
                    list.add(label);
                }
                tvGoodLabel.setStringList(list);
            }
        }
        //服务周期，如果有，则显示
        if (TextUtils.isEmpty(entity.cycle)) {
            // The cycle row and its separator line are hidden and shown together.
            vCycle.setVisibility(View.GONE);
            vLineCycle.setVisibility(View.GONE);
        } else {
            vCycle.setVisibility(View.VISIBLE);
            vLineCycle.setVisibility(View.VISIBLE);
            tvCycle.setText(entity.cycle);
        }

        /**
         * 桶装的，每桶多少钱，
         * 升的，每升多少钱
         */
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.bucket_price))
                && "0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.rise_price)))
            vPerPrice.setVisibility(View.GONE);
        else {
            // The per-unit row is shown when either price formats to something other than "0.00",
            // and each price then shows or hides on its own. For example, a zero bucket_price with
            // a nonzero rise_price shows only the per-liter text. That text uses the raw
            // rise_price value, while the zero check uses the two-decimal form.
            vPerPrice.setVisibility(View.VISIBLE);
            //桶
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.bucket_price)))
                tvPricePerTong.setVisibility(View.GONE);
            else {
                tvPricePerTong.setVisibility(View.VISIBLE);
                tvPricePerTong.setText("¥" + entity.bucket_price + "/桶");
            }
            //升
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.rise_price)))
                tvPricePerLiter.setVisibility(View.GONE);
            else {
                tvPricePerLiter.setVisibility(View.VISIBLE);
                tvPricePerLiter.setText("¥" + entity.rise_price + "/升");
            }
        }
        // The content goes to the web view, then the image list goes to the banner.
        gdWebview.loadData(entity.content);
        setTopBanner(entity.img);
        if (entity.paomadeng != null && entity.paomadeng.size() != 0) {
            //跑马灯展示
            animators = new CopyOnWriteArrayList<>();
            // A non-empty paomadeng list gets a fresh animator list, and its entries are handed to
            // the presenter. The first message is posted without delay, so the first entry appears
            // at once.
            mPresenter.setPaomadeng(entity.paomadeng);
            mHandler.sendEmptyMessage(0);
            KLog.e("跑马灯1111");
        } else {
            KLog.e("跑马灯");
        }
    }

    /**
     * Same steps as the overload above, for the ResBean passed in from the launching screen.
     */
    @Override
    public void setGoodsDetail(FactorieInventoryCartListEntity.ResBean entity) {
        tvGoodContent.setText(entity.name);
        tvGoodPrice.setText(SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(entity.price)))
                .append(getResources().getString(R.string.money_head))
                .setTextSize((int) getResources().getDimension(R.dimen.text_size_32px))
                .create());
        if (TextUtils.isEmpty(FixValues.fixStr(entity.yprice)) || "0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.yprice))) {
            tvLinePrice.setVisibility(View.GONE);
        } else {
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(entity.yprice))));
        }
        //判断是否显示销量 如果为0，不显示，如果非0则显示
        if (entity.total == 0) {
            tvGoodPeople.setVisibility(View.GONE);
        } else {
            tvGoodPeople.setVisibility(View.VISIBLE);
            tvGoodPeople.setText(String.format("销量：%s", String.valueOf(entity.total)));
        }
        //判断是否有关键词
        if (TextUtils.isEmpty(entity.keyword)) {
            tvGoodLabel.setVisibility(View.GONE);
        } else {
            String ToDBC = StringUtils.ToDBC(entity.keyword);
            String[] keys = ToDBC.split(",|｜|，| |\\|");
            if (keys == null || keys.length == 0) {
                tvGoodLabel.setVisibility(View.GONE);
            } else {
                tvGoodLabel.setVisibility(View.VISIBLE);
                List<RecordLabel> list = new ArrayList<>();
                for (int i = 0; i < keys.length; i++) {
                    RecordLabel label = new RecordLabel();
                    label.setTextValue(keys[i]);
                    list.add(label);
                }
                tvGoodLabel.setStringList(list);
            }
        }
        //服务周期，如果有，则显示
        if (TextUtils.isEmpty(entity.cycle)) {
            vCycle.setVisibility(View.GONE);
            vLineCycle.setVisibility(View.GONE);
        } else {
            vCycle.setVisibility(View.VISIBLE);
            vLineCycle.setVisibility(View.VISIBLE);
            tvCycle.setText(entity.cycle);
        }

        /**
         * 桶装的，每桶多少钱，
         * 升的，每升多少钱
         */
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.bucket_price))
                && "0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.rise_price)))
            vPerPrice.setVisibility(View.GONE);
        else {
            vPerPrice.setVisibility(View.VISIBLE);
            //桶
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.bucket_price)))
                tvPricePerTong.setVisibility(View.GONE);
            else {
                tvPricePerTong.setVisibility(View.VISIBLE);
                tvPricePerTong.setText("¥" + entity.bucket_price + "/桶");
            }
            //升
            if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.rise_price)))
                tvPricePerLiter.setVisibility(View.GONE);
            else {
                tvPricePerLiter.setVisibility(View.VISIBLE);
                tvPricePerLiter.setText("¥" + entity.rise_price + "/升");
            }
        }
        gdWebview.loadData(entity.content);
        setTopBanner(entity.img);

        if (entity.paomadeng != null && entity.paomadeng.size() != 0) {
            //跑马灯展示
            animators = new ArrayList<>();
            // Unlike the overload above, animators here is a plain ArrayList.
            mPresenter.setPaomadeng(entity.paomadeng);
            mHandler.sendEmptyMessage(0);
            KLog.e("跑马灯1111");
        } else {
            KLog.e("跑马灯");
        }
    }


    /**
     * Builds a MoveView for the entry at curPos and advances curPos. It adds the view to
     * group_goods_move, passes the difference of two dimensions to randomVerticalPos, and starts
     * the animation. Exceptions are dropped silently.
     */
    private void addMoveView() {
        try{
            MoveView blueHeart = new MoveView(this, mPresenter.getPaomadeng().get(curPos++));
            group_goods_move.addView(blueHeart);

            int randomBottomPositon = (int) getResources().getDimension(R.dimen.mar_pad_len_320px) - (int) getResources().getDimension(R.dimen.mar_pad_len_60px);

            blueHeart.randomVerticalPos(randomBottomPositon);

            startAnimation(blueHeart);
        } catch (Exception e) {

        }
    }

    /**
     * Slides the view linearly from translationX equal to the screen width down to 15dp over 3000
     * to 4999 ms. When the slide ends, a 2000 ms fade from alpha 1 to 0 starts, and the end of the
     * fade hides and removes the view.
     */
    public void startAnimation(final View view) {
        int time = (int) (Math.random() * 2000 + 3000);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alphaAnimator.setDuration(2000);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view here keeps finished marquee views from piling up in
                // group_goods_move.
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

        final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationX", ScreenUtil.getScreenWidthPix(this), dip2px(15));
        translationAnimator.setDuration(time);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fade starts only after the slide completes, so the view stays fully visible
                // while it moves. The fade is recorded too, so releaseAnimation can cancel it.
                if (alphaAnimator != null) {
                    alphaAnimator.start();
                    if (animators != null) {
                        animators.add(alphaAnimator);
                    }
                }

                if (translationAnimator != null) {
                    translationAnimator.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The slide is recorded in animators only when the list exists, which depends on
        // setGoodsDetail having received a non-empty paomadeng list.
        if (translationAnimator != null) {
            translationAnimator.start();
            if (animators != null) {
                animators.add(translationAnimator);
            }
        }
    }

    @Override
    public void loadGoodsDetailRating(FactoryEvaluateBean evaluate_bean) {

        boolean noEvaluate = true;

        // Reviews count as present only when the bean, its data and the nested list are all
        // non-null and the list is non-empty. Otherwise the section is hidden and the header shows
        // zero.
        if (evaluate_bean != null && evaluate_bean.data != null && evaluate_bean.data.data != null && evaluate_bean.data.data.size() != 0) {
            noEvaluate = false;
        }

        if (!noEvaluate) {
            tvEvaluateAll.setText(getString(R.string.evaluate_user, FixValues.fixStr2(evaluate_bean.data.total)));
            rlEvaluateList.setVisibility(View.VISIBLE);
            // The score text stays empty when favorable_rate is exactly "0%".
            tvScore.setText(!TextUtils.equals("0%", evaluate_bean.favorable_rate) ? getString(R.string.score_num, evaluate_bean.favorable_rate) : "");
            // At most three reviews are shown. For example, five reviews give subList(0, 3), and
            // if subList throws, the full list is used instead.
            if (evaluate_bean.data.data.size() > 3) {
                try {
                    List<FactoryEvaluateEntity> factoryEvaluateEntities = evaluate_bean.data.data.subList(0, 3);
                    mEvaluateAdapter.setNewData(factoryEvaluateEntities);
                } catch (Exception e) {
                    mEvaluateAdapter.setNewData(evaluate_bean.data.data);
                }

            } else {
                mEvaluateAdapter.setNewData(evaluate_bean.data.data);
            }
        } else {
            tvEvaluateAll.setText("用户评价（0）");
            tvScore.setText("");
            rlEvaluateList.setVisibility(View.GONE);
        }
    }
}
