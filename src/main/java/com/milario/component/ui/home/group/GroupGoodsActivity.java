/*
 * Shows a group-buy product detail page and drives its purchase flows. initViews binds views,
 * applies the route extras and any deep-link goodsId, and sets up the banner, group list, scroll
 * fade and reviews. It then asks GroupGoodsPresenter for the detail and the reviews, and the
 * presenter answers through IGroupGoodsView callbacks such as DetailSuccess and
 * getEvaluateSuccess. DetailSuccess fills the page and, through bindGroupView, the group section,
 * a countdown and a ticker of floating entries paced by mHandler. Buying goes from the buttons
 * through the presenter's picker data to a spec dialog and on to the fill-order route, and every
 * step reads the shared mGoodsDetailEntity, goodsId, teamId and type.
 */
package com.milario.component.ui.home.group;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.EvaluateAdapterNew;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.GroupListItemAdapter;
import com.milario.component.adapter.holder.BannerGoodViewHolder;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.group.GroupOrderDetailActivity;
import com.milario.component.ui.mine.group.MyGroupOrderActivity;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.HCommonDialog;
import com.milario.component.widget.MoveView;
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
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.model.helper.WeakHandler;
import com.milario.presenter.home.group.GroupGoodsPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.JAnalyticsUtils;
import com.milario.utils.SpannableStringUtils;
import com.milario.view.home.group.IGroupGoodsView;
import com.jxccp.ui.view.JXInitActivity;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the IGroupGoodsView for GroupGoodsPresenter; BaseActivity creates the presenter from
 * getPresenterClass and getViewClass and exposes it as mPresenter.
 */
public class GroupGoodsActivity extends BaseActivity<GroupGoodsPresenter, IGroupGoodsView> implements IGroupGoodsView {

    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.group_banner_goods)
    MZBannerView mzBannerView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_manufacturer)
    LinearLayout llManufacturer;
    @BindView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @BindView(R.id.iv_details_detail)
    ImageView ivManufacturerDetail;
    @BindView(R.id.tv_manufacturer_detail)
    TextView tvManufacturerDetail;
    @BindView(R.id.tv_detail_title)
    TextView tvTitle;
    @BindView(R.id.tv_detail_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_home_price)
    TextView tvLinePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_detail_stock)
    TextView tvStock;
    @BindView(R.id.tv_inventory_and_payment)
    TextView tvSaleCount;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.dp_logo)
    ImageView dpLogo;
    @BindView(R.id.dp_name)
    TextView dpName;
    @BindView(R.id.dp_pingjia)
    TextView dpPingjia;
    @BindView(R.id.rating_bar_shop)
    SimpleRatingBar ratingBarShop;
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
    @BindView(R.id.view_flipper_info)
    ViewFlipper viewFlipper;
    @BindView(R.id.group_current)
    View vGroupCurrent;
    @BindView(R.id.group_current_head)
    CircleImageView bottomHead;
    @BindView(R.id.group_current_last_person)
    TextView bottomLastPerson;
    @BindView(R.id.group_goods_bottom_sec)
    CountDownTextView bottomSecond;
    @BindView(R.id.group_goods_bottom_msec)
    CountDownTextView bottomMSecond;
    @BindView(R.id.group_goods_bottom_btn)
    TextView btnAdd;
    @BindView(R.id.goods_detail_group_info)
    View vGroupTips;
    @BindView(R.id.goods_detail_group_list)
    RecyclerView rvGroup;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.btn_add_cart_price)
    TextView mSinglePrice;
    @BindView(R.id.btn_now_group_price)
    TextView mOpenGroupPrice;
    @BindView(R.id.btn_add_cart)
    TextView mSingleBuy;
    @BindView(R.id.goods_group_list)
    View vGroupList;
    /**
     * Container that receives the floating ticker views; startAnimation removes each one when its
     * fade ends, and releaseAnimation clears any that remain.
     */
    @BindView(R.id.group_goods_move)
    RelativeLayout group_goods_move;


    /**
     * Created in initEvaluation with a content width derived from the screen; getEvaluateSuccess
     * feeds it the review list.
     */
    private EvaluateAdapterNew mEvaluateAdapter;
    /**
     * Set by DetailSuccess, possibly to null, or replaced by an empty entity in DetailFail; the
     * click handlers, pickers, share and onPause all read it.
     */
    private GoodsDetailEntity mGoodsDetailEntity;

    /**
     * Flipped in click before the server answers, so the icon state and this flag can briefly
     * disagree; AddCollectionFail and CancelCollectionFail restore the previous value.
     */
    private boolean isfavorite;//是否收藏

    /**
     * The three tab pages created in setGoodsDetailContent; releaseWebView hides and destroys them
     * in onDestroy.
     */
    private GoodsDetailsWebView wvContent, wvParams, wvQuestion;
    /**
     * Last content height reported by each page; onPageSelected sizes the pager with these, and
     * each stays 0 until its page reports.
     */
    private int contentWebHeight, paramsWebHeight, questionWebHeight;
    private GoodsDetailsFaqsPagerAdapter faqsPagerAdapter;
    /**
     * Browse timer state: -1 before the first detail arrives, a start time in milliseconds while
     * timing, and 0 after onPause has reported, which tells onResume to restart.
     */
    private long lastTime = -1;
    /**
     * Distance the page must scroll before the tab row reaches the top bar; recomputed on every
     * scroll event because the layout above it changes once data loads.
     */
    private int viewpagerTitleTop = 0;
    GroupListItemAdapter groupListAdapter;

    /**
     * Index of the next ticker entry to show; addMoveView advances it and the handler wraps it.
     */
    int curPos = 0;
    /**
     * Ticker loop: each message shows one entry and schedules the next. It stops when there are no
     * entries, and when the list is exhausted it stops for 5 or fewer entries but restarts from 0
     * for longer lists. For example, 3 entries play once, while 7 entries cycle indefinitely.
     */
    WeakHandler mHandler = new WeakHandler(message -> {
        if (mPresenter.getPaomadeng() == null || mPresenter.getPaomadeng().size() == 0) {
            return true;
        }
        // curPos equals the size only after the last entry has been shown.
        if (curPos == mPresenter.getPaomadeng().size()) {
            if (mPresenter.getPaomadeng().size() <= 5) {
                return true;
            } else {
                curPos = 0;
            }
        }
        addMoveView();
        // Random pause between 2000 and just under 4000 ms, so entries do not appear at a fixed
        // rhythm.
        int delay = (int) (Math.random() * 2000 + 2000);
        this.mHandler.sendEmptyMessageDelayed(0, delay);
        return false;
    });

    /**
     * Created only when bindGroupView receives ticker entries; startAnimation records every
     * started animator here so releaseAnimation can cancel them.
     */
    List<ObjectAnimator> animators;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_group_goods);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        initJPush();
        initTopBanner();
        initGroupList();
        initScrollView();
        initEvaluation();
        // Runs last, after initJPush has settled goodsId, because both presenter requests are
        // keyed on it.
        loadBaseData();
    }

    /**
     * Handles launch from a link: a non-empty goodsId query parameter replaces the route value,
     * and from is set to 1 so that back navigation opens the home screen instead of just
     * finishing.
     */
    private void initJPush() {
        Intent intent = getIntent();
        if (null != intent) {
            Uri uri_data = intent.getData();
            if (null != uri_data) {
                KLog.e(uri_data);
                String senderId = uri_data.getQueryParameter("goodsId");
                if (!TextUtils.isEmpty(senderId)) {
                    goodsId = senderId;
                    from = 1;
                }
            }
        }
    }

    private void initGroupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvGroup.setLayoutManager(layoutManager);
        groupListAdapter = new GroupListItemAdapter(this);
        rvGroup.setAdapter(groupListAdapter);
        // A child click in a row opens the join page for that row's team, through the same
        // request-code-1 path as tv_more_group.
        groupListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            toAddGroup(groupListAdapter.getData().get(position).id);
        });
    }

    private void initTopBanner() {
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Makes the banner area a square whose side equals the screen width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        llBanner.setLayoutParams(layoutParams);
    }

    private void initEvaluation() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvEvaluateList.setLayoutManager(layoutManager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Gives the review adapter the screen width minus the horizontal margins (the 96px
        // dimension) so it can size its images.
        int width = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_96px));
        mEvaluateAdapter = new EvaluateAdapterNew(this, width);
        rvEvaluateList.setAdapter(mEvaluateAdapter);
        // Converts the tapped review's media beans to ImagesEntity and opens the image/video
        // viewer at the tapped position; any failure is caught and only printed.
        mEvaluateAdapter.setOnEvaluateAdapterClick((parentView, position, imagesBeanList) -> {
            try {
                List<ImagesEntity> list1 = new ArrayList<>();
                for (int i = 0; i < imagesBeanList.size(); i++) {
                    ImagesEntity imagesEntity = new ImagesEntity();
                    imagesEntity.img = imagesBeanList.get(i).getImg();
                    imagesEntity.isimg = imagesBeanList.get(i).isIsimg();
                    imagesEntity.videourl = imagesBeanList.get(i).getVideourl();
                    list1.add(imagesEntity);
                }
                // The tapped item's video image is passed as the source view for the viewer.
                ImageView imageView = parentView.findViewById(R.id.iv_video_image);
                new XPopup.Builder(GroupGoodsActivity.this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(imageView, position, list1, false, false, -1, -1, -1, false
                                , (popupView, position1) -> {

                                }, new GlideImageLoader())
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over the banner and switches it to dark icons for the
        // white top bar.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected Class getPresenterClass() {
        return GroupGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGroupGoodsView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getDetail(goodsId);
        mPresenter.getEvaluateList(goodsId, 1, 2, "all");
    }

    private void initScrollView() {
        // Fades the top bar in as the page scrolls and swaps the in-content tab row for the pinned
        // one once it would pass under the bar.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The tab row's top offset minus the 136px dimension, meaning the scroll distance at
            // which the row meets the top bar.
            viewpagerTitleTop = llViewpagerTitle.getTop() - (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
            if (scrollY <= 0) {
                rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
            } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) {
                // Alpha grows linearly with scroll. For example, with a threshold of 800 and
                // scrollY 200, scale is 0.25 and alpha is 63. When the threshold is 0 or less this
                // branch cannot run, so there is no division by zero.
                float scale = (float) scrollY / viewpagerTitleTop;
                rlTopTitle.setBackgroundColor(Color.argb((int) (scale * 255), 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb((int) (scale * 255), 0, 0, 0));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
            }
            // INVISIBLE rather than GONE keeps the in-content row's space, so the content below
            // does not jump when the pinned row takes over.
            if (scrollY > viewpagerTitleTop) {
                llTopBtn.setVisibility(View.VISIBLE);
                llViewpagerTitle.setVisibility(View.INVISIBLE);
            } else {
                llTopBtn.setVisibility(View.GONE);
                llViewpagerTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_help, R.id.iv_integra, R.id.iv_currency, R.id.tv_share, R.id.tv_manufacturer_detail, R.id.tv_enter_shop, R.id.iv_like_p
            , R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem, R.id.tv_title_introduce, R.id.tv_title_parameter, R.id.tv_title_problem, R.id.goods_detail_group_detail
            , R.id.tv_more_group, R.id.rl_evaluate, R.id.group_goods_buy_by_single, R.id.group_goods_buy_by_group})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showTouchBack();
                break;
            case R.id.tv_share://分享
                // The share dialog is offered only when the detail carries share data.
                if (mGoodsDetailEntity.getShare() != null) {
                    shareMessageDialog();
                }
                break;
            case R.id.iv_like_p://收藏
                // Proceeds only when ActivityStartUtils.isLoginActivity returns true. The request
                // goes out and the flag flips at once; the success callbacks update the icon.
                if (ActivityStartUtils.isLoginActivity(this)) {
                    if (isfavorite) {
                        mPresenter.cancelCollection(goodsId);
                        isfavorite = false;
                    } else {
                        mPresenter.addCollection(goodsId, "1");
                        isfavorite = true;
                    }
                }
                break;
            case R.id.tv_enter_shop://入店逛逛
                // Opens the shop's product list, passing the detail's merchid as an int extra.
                ARouter.getInstance().build("/good/goodsListActivity").withInt("merchid", mGoodsDetailEntity.getMerchid()).navigation();
                break;
            case R.id.tv_introduce://默认标题点击
            case R.id.tv_title_introduce://吸顶标题点击
                // Both the in-content tab and the pinned tab select the same page, without
                // animation; onPageSelected then recolours the tabs and resizes the pager.
                vpViewpager.setCurrentItem(0, false);
                break;
            case R.id.tv_parameter://默认规格
            case R.id.tv_title_parameter://吸顶规格
                vpViewpager.setCurrentItem(1, false);
                break;
            case R.id.tv_manufacturer_detail://点击查看品牌介绍
                ARouter.getInstance().build("/common/CommonWebBActivity").withString("title", "品牌简介").withString("content", mGoodsDetailEntity.getManufacturercon()).navigation();
                break;
            case R.id.tv_problem://默认问答
            case R.id.tv_title_problem://吸顶问答
                vpViewpager.setCurrentItem(2, false);
                break;
            case R.id.iv_help://咨询客服
                Intent intent = new Intent(this, JXInitActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_integra://积分规则
                CommonDialogs.showDetailDialog(this, "积分规则", mGoodsDetailEntity.getJifen());
                break;
            case R.id.iv_currency://麦包规则
                CommonDialogs.showDetailDialog(this, "麦包规则", mGoodsDetailEntity.getHuobi());
                break;
            case R.id.rl_evaluate:
                ARouter.getInstance().build("/good/evaluate/EvaluateActivity").withString("goodsId", goodsId).navigation();
                break;
            case R.id.goods_detail_group_detail:
                // Shows the group-buy rules dialog, using the title and content from the detail's
                // group data.
                CommonDialogs.showDetailDialog(this, mGoodsDetailEntity.tuangou.content.title, mGoodsDetailEntity.tuangou.content.content);
                break;
            case R.id.tv_more_group:
                // Request code 1 makes onActivityResult read the teamId that the team list returns
                // and start the join purchase.
                ARouter.getInstance()
                        .build("/home/CanAddGroupActivity")
                        .withString("groupGoodsId", mGoodsDetailEntity.tuangou.group_goodid)
                        .withString("goodsId", goodsId)
                        .withString("title", mGoodsDetailEntity.tuangou.content.title)
                        .withString("content", mGoodsDetailEntity.tuangou.content.content)
                        .navigation(this, 1);
                break;
            case R.id.group_goods_buy_by_single:
                // A canbuy of 0 stops both purchase buttons with a toast, before any login check.
                if (mGoodsDetailEntity.getCanbuy() == 0) {
                    toast("商品已下架");
                    return;
                }
                if (ActivityStartUtils.isLoginActivity(this)) {
                    toBuyBySingle();
                }
                break;
            case R.id.group_goods_buy_by_group:
                if (mGoodsDetailEntity.getCanbuy() == 0) {
                    toast("商品已下架");
                    return;
                }
                if (ActivityStartUtils.isLoginActivity(this)) {
                    toBuyByOpenGroup();
                }
                break;
        }
    }

    @Override
    public void getEvaluateSuccess(EvaluateList mEvaluateList) {
        try {
            if (mEvaluateList.getTotal() == 0) {
                tvEvaluateAll.setText("用户评价（0）");
                tvScore.setText("");
            } else {
                tvScore.setText(getString(R.string.score_num, mEvaluateList.getPercent() + "%"));
                tvEvaluateAll.setText(getString(R.string.evaluate_user, String.valueOf(mEvaluateList.getTotal())));
            }
        } catch (Exception e) {
            tvEvaluateAll.setText("用户评价（0）");
            tvScore.setText("");
        }
        if (mEvaluateList != null && mEvaluateList.getList() != null && (mEvaluateList.getList().size() != 0)) {
            rlEvaluateList.setVisibility(View.VISIBLE);
            List<EvaluateList.ListBean> list = mEvaluateList.getList();
            mEvaluateAdapter.setNewData(list);
        } else {
            rlEvaluateList.setVisibility(View.GONE);
        }
    }

    @Override
    public void AddCollectionSuccess(ResponseBean mll) {
        toast("收藏成功");
        this.ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));
        this.tvLike.setText("已收藏");

    }

    @Override
    public void AddCollectionFail() {
        toast("收藏失败，请稍后尝试");
        isfavorite = false;
    }

    @Override
    public void CancelCollectionSuccess(ResponseBean result) {
        toast("取消收藏");
        this.ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));
        this.tvLike.setText("收藏");
    }

    @Override
    public void CancelCollectionFail() {
        toast("取消收藏失败，请稍后尝试");
        isfavorite = true;
    }

    @Override
    public void DetailSuccess(GoodsDetailEntity mGoodsDetailEntity) {
        this.mGoodsDetailEntity = mGoodsDetailEntity;
        if (mGoodsDetailEntity != null) {
            // The server's favourite state replaces the local flag and sets the initial icon and
            // label.
            this.isfavorite = mGoodsDetailEntity.isIsfavorite();
            if (isfavorite) {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));
                tvLike.setText("已收藏");
            } else {
                ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));
                tvLike.setText("收藏");

            }
            // A null or empty top-image list hides the banner area.
            initGoodBanner(mGoodsDetailEntity.getTopthumb());
            //品牌简介
            if (TextUtils.isEmpty(mGoodsDetailEntity.getManufacturer())) {
                llManufacturer.setVisibility(View.GONE);
            } else {
                this.tvManufacturer.setText(mGoodsDetailEntity.getManufacturer());
            }

            if (TextUtils.isEmpty(this.mGoodsDetailEntity.getManufacturercon())) {
                tvManufacturerDetail.setVisibility(View.GONE);
                ivManufacturerDetail.setVisibility(View.GONE);
            } else {
                tvManufacturerDetail.setVisibility(View.VISIBLE);
                ivManufacturerDetail.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(mGoodsDetailEntity.getTitle())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(mGoodsDetailEntity.getTitle());
            }
            if (TextUtils.isEmpty(mGoodsDetailEntity.getSubtitle())) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setText(mGoodsDetailEntity.getSubtitle());
            }
            // The formatted minprice fills the first template, then the money_head string is
            // appended in the 36px text size.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getMinprice())))
                    .append(getResources().getString(R.string.money_head)).setTextSize((int) getResources().getDimension(R.dimen.text_size_36px)).create();
            this.tvPrice.setText(builder);
            // A list price that formats to "0" hides the struck-through price entirely.
            if (TextUtils.equals("0", FixValues.fixStr2(mGoodsDetailEntity.getProductprice()))) {
                tvLinePrice.setVisibility(View.GONE);
            } else {
                tvLinePrice.setVisibility(View.VISIBLE);
                // The strike-through flag is ORed into the existing paint flags so the other flags
                // are kept.
                tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                tvLinePrice.setText(Html.fromHtml(String.format(getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getProductprice()))));
            }

            // Stock and sales rows are hidden when their count is 0, instead of showing a zero.
            if (mGoodsDetailEntity.getTotal() == 0) {
                tvStock.setVisibility(View.GONE);
            } else {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format("库存：%d", mGoodsDetailEntity.getTotal()));
            }
            if (mGoodsDetailEntity.getSales() == 0) {
                tvSaleCount.setVisibility(View.GONE);
            } else {
                tvSaleCount.setVisibility(View.VISIBLE);
                tvSaleCount.setText(String.format("已拼%d", mGoodsDetailEntity.getSales()));
            }

            tvCurrency.setText(getString(R.string.currency_num, FixValues.fixStr2(mGoodsDetailEntity.getBack_huobi())));
            // The integral figure is minprice passed through BigDecimalUtils.add with "0" and 0
            // before it goes into the integral_num template.
            tvIntegral.setText(getString(R.string.integral_num, BigDecimalUtils.add(String.valueOf(mGoodsDetailEntity.getMinprice()), "0", 0)));
            //小店信息
            GoodsDetailEntity.ShopdetailBean shopdetail = mGoodsDetailEntity.getShopdetail();
            if (shopdetail != null) {
                if (!TextUtils.isEmpty(shopdetail.getLogo())) {
                    HImageLoader.loadImage(this, shopdetail.getLogo(), dpLogo, "");
                }
                dpName.setText(shopdetail.getShopname());
                // The shop score is converted through its string form to a float for the rating
                // bar.
                ratingBarShop.setRating(Float.parseFloat(String.valueOf(shopdetail.getPercentshop())));
            }
            // Failures while building the three content pages are caught, so the group section
            // below still gets bound.
            try {
                setGoodsDetailContent(this.mGoodsDetailEntity.getContent(), this.mGoodsDetailEntity.getParams(), this.mGoodsDetailEntity.getQuestion());
            } catch (Exception e) {
                e.printStackTrace();
            }
            bindGroupView(mGoodsDetailEntity);
            // When the page was opened with a teamId, the join-picker flow for that team starts
            // immediately.
            if (!TextUtils.isEmpty(teamId)) {
                mPresenter.loadGroupOption(mGoodsDetailEntity.tuangou.group_goodid, teamId, false);
            }
        }
        // Starts browse timing; tryToAddTimes does nothing while a period is already running.
        tryToAddTimes();
    }

    /**
     * 绑定拼团部分的数据源
     */
    void bindGroupView(GoodsDetailEntity entity) {
        if (entity.tuangou == null) {
            vGroupCurrent.setVisibility(View.GONE);
            vGroupTips.setVisibility(View.GONE);
            vGroupList.setVisibility(View.GONE);
            String s = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.getMinprice()));
            // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
            ColorStateList colorPrimary = ColorStateList.valueOf(-1);
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(s);
            // The 26px white span covers index 1 up to length-2, leaving the first character and
            // the last two in the button's own style. For a 7-character string, indices 1 to 4 are
            // restyled.
            ssb1.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_26px), colorPrimary, null), 1, s.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mSinglePrice.setText(ssb1);

            String s2 = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.getMinprice()));
            ColorStateList colorPrimary2 = ColorStateList.valueOf(-1);
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(s2);
            ssb2.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_26px), colorPrimary2, null), 1, s2.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mOpenGroupPrice.setText(ssb2);
            return;
        }
        // Type 3 changes both the price and the label of the single-buy button; toBuyBySingle
        // follows the same type 3 branch when it picks a picker.
        if (type == 3) {
            String s2 = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.tuangou.failprice));
            ColorStateList colorPrimary1 = ColorStateList.valueOf(-1);
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(s2);
            ssb1.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_26px), colorPrimary1, null), 1, s2.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mSinglePrice.setText(ssb1);
            mSingleBuy.setText("单购优惠价");
        } else {
            String s2 = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.tuangou.singleprice));
            ColorStateList colorPrimary1 = ColorStateList.valueOf(-1);
            SpannableStringBuilder ssb1 = new SpannableStringBuilder(s2);
            ssb1.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_26px), colorPrimary1, null), 1, s2.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mSinglePrice.setText(ssb1);
            mSingleBuy.setText("单独购买");
        }
        String s2 = getResources().getString(R.string.money_head2, FixValues.formatDouble2(entity.tuangou.groupsprice));
        ColorStateList colorPrimary1 = ColorStateList.valueOf(-1);
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(s2);
        ssb1.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_26px), colorPrimary1, null), 1, s2.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mOpenGroupPrice.setText(ssb1);
        // The tips row is hidden only when both amounts format to "0.00".
        if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.tuangou.moremoney)) && "0.00".equalsIgnoreCase(FixValues.formatDouble2(entity.tuangou.headsmoney))) {
            vGroupTips.setVisibility(View.GONE);
        } else {
            vGroupTips.setVisibility(View.VISIBLE);
        }

        // group_one is the team offered on the bottom bar; its join button, avatar and countdown
        // are bound only when it exists.
        if (entity.tuangou.group_one == null) {
            vGroupCurrent.setVisibility(View.GONE);
        } else {
            vGroupCurrent.setVisibility(View.VISIBLE);
            bottomLastPerson.setText(FixValues.fixStr2(entity.tuangou.group_one.groups_team));
            try {
                // The avatar is taken from the first member; an empty member list throws, and the
                // exception is swallowed so the rest of the bar still binds.
                HImageLoader.loadHeadImage(this, entity.tuangou.group_one.user_list.get(0).avatar, bottomHead);
            } catch (Exception e) {

            }
            btnAdd.setOnClickListener(view -> {
                toAddGroup(entity.tuangou.group_one.id);
            });
            // Starts the countdown to this team's end time; setBottomCountTimer disables the join
            // button when that time is missing or already past.
            setBottomCountTimer(entity.tuangou.group_one);//当前拼团
        }
        // goup_total goes through FixValues.fixStr2 before it is formatted into the count label.
        tvGroupCount.setText(String.format("%s人在拼团,可直接参与", FixValues.fixStr2(entity.tuangou.goup_total)));//拼团总人数
        if (entity.tuangou.group_list == null || entity.tuangou.group_list.size() == 0) {
            vGroupList.setVisibility(View.GONE);
        } else {
            vGroupList.setVisibility(View.VISIBLE);
            groupListAdapter.setNewData(entity.tuangou.group_list);
        }

        // The ticker starts only when there are entries. The list is handed to the presenter
        // because the handler reads it back from there, and a fresh animators list is created for
        // this run.
        if (entity.tuangou.paomadeng == null || entity.tuangou.paomadeng.size() == 0) {

        } else {
            animators = new ArrayList<>();
            mPresenter.setPaomadeng(entity.tuangou.paomadeng);
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Adds one floating entry for the item at curPos, places it at a random height within the
     * range given by 320px minus 60px, and animates it. Any failure, including an index past the
     * end, is swallowed.
     */
    private void addMoveView() {
        try {
            // Post-increment: the entry at the current index is shown, and curPos then points at
            // the next one.
            MoveView moveView = new MoveView(this, mPresenter.getPaomadeng().get(curPos++));
            group_goods_move.addView(moveView);
            moveView.randomVerticalPos((int) getResources().getDimension(R.dimen.mar_pad_len_320px) - (int) getResources().getDimension(R.dimen.mar_pad_len_60px));
            startAnimation(moveView);
        } catch (Exception e) {

        }
    }

    /**
     * Slides the view from the right screen edge to 15dp in, over a random 3000–5000 ms at
     * constant speed. When the slide ends, the view fades out over 2000 ms and is then removed
     * from the container.
     */
    public void startAnimation(View moveView) {
        int duration = (int) (Math.random() * 2000 + 3000);
        // Running from the full screen width in pixels to dip2px(15) means the view starts just
        // off-screen on the right.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(moveView, "translationX", ScreenUtil.getScreenWidthPix(this), dip2px(15));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(moveView, "alpha", 1, 0);
        alpha.setDuration(2000);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moveView.setVisibility(View.GONE);
                group_goods_move.removeView(moveView);
                if (null != alpha) {
                    alpha.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationX.setDuration(duration);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != alpha) {
                    alpha.start();
                    if (animators != null) {
                        animators.add(alpha);
                    }
                }
                if (null != translationX) {
                    translationX.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The slide is recorded as soon as it starts, so an early onDestroy can cancel it.
        if (null != translationX) {
            translationX.start();
            if (animators != null) {
                animators.add(translationX);
            }
        }
    }

    @Deprecated
    private void initViewFlipper(List<GroupGoodsEntity.GoodsAd> ad) {
        viewFlipper.removeAllViews();
        for (int i = 0; i < ad.size(); i++) {
            View view = View.inflate(this, R.layout.group_view_flipper_item, null);
            TextView titlte = view.findViewById(R.id.titlte);
            CircleImageView img = view.findViewById(R.id.group_view_flipper_img);
            titlte.setText(ad.get(i).title);
            HImageLoader.loadHeadImage(this, ad.get(i).avatar, img);
            viewFlipper.addView(view);
        }
        viewFlipper.setFlipInterval(5000);
        viewFlipper.startFlipping();
    }

    /**
     * Drives two countdown views: seconds shows the time left as formatted text, and mSecond
     * repeatedly counts down 500 ms to show a fractional digit. When the seconds countdown
     * finishes, or the end time is missing or past, both show zeros and the join button is
     * disabled.
     */
    private void setBottomCountTimer(GroupPersonEntity entity) {
        bottomMSecond.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setShowFormatTime(false)
                .setOnCountDownTickListener((millisUntilFinished, onClickText, countDownTextView) -> {
                    // The tick text is parsed as an int and divided by 100; for example, 450 is
                    // shown as ".4".
                    countDownTextView.setText(String.format(".%d", ((Integer.parseInt(onClickText)) / 100)));
                })
                .setOnCountDownFinishListener(() -> {
                    // Restarting on finish keeps the fractional digit cycling until the seconds
                    // countdown recycles this view.
                    bottomMSecond.startCountDown(500, TimeUnit.MILLISECONDS);
                });
        bottomSecond.setNormalText("")
                .setBeforeIndex(12)
                .setCountDownClickable(false)
                .setIsShowComplete(false)
                .setIsShowLastTime(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener((millisUntilFinished, onClickText, countDownTextView) -> {
                    countDownTextView.setText(onClickText);
                })
                .setOnCountDownFinishListener(() -> {
                    bottomSecond.setText("00:00:00");
                    btnAdd.setEnabled(false);
                    bottomMSecond.setText(".0");
                    bottomMSecond.recycler();
                });
        // An empty end time or one that fixes to "0" is treated as already expired.
        if (TextUtils.isEmpty(entity.endtime) || "0".equalsIgnoreCase(FixValues.fixStr2(entity.endtime))) {
            bottomSecond.setText("00:00:00");
            btnAdd.setEnabled(false);
            bottomMSecond.setText(".0");
            return;
        }
        BigDecimal endBigDecimal = new BigDecimal(entity.endtime);
        // endtime is compared with the current time in seconds. For example, an endtime 3600
        // seconds ahead gives a 3600-second countdown, and a past endtime gives 0 or less, which
        // takes the expired branch.
        long endTime = endBigDecimal.longValue() - (System.currentTimeMillis() / 1000);
        if (endTime > 0) {
            bottomMSecond.startCountDown(500, TimeUnit.MILLISECONDS);
            bottomSecond.startCountDown(endTime, TimeUnit.SECONDS);
        } else {
            bottomSecond.setText("00:00:00");
            btnAdd.setEnabled(false);
            bottomMSecond.setText(".0");
        }
    }

    /**
     * 商品头部滑动图
     */
    private void initGoodBanner(final List<GoodsDetailEntity.TopThumbBean> banner_url) {
        if (banner_url != null && banner_url.size() != 0) {
            llBanner.setVisibility(View.VISIBLE);
            // Looping is turned on only when there is more than one page.
            if (banner_url.size() <= 1) {
                mzBannerView.setCanLoop(false);
            } else {
                mzBannerView.setCanLoop(true);
            }
            mzBannerView.setIndicatorVisible(false);
            mzBannerView.setClickable(true);
            mzBannerView.setBackgroundResource(R.color.transparent);
            mzBannerView.setBannerPageClickListener((view, position) -> {
                try {
                    List<ImagesEntity> list1 = new ArrayList<>();
                    for (int i = 0; i < banner_url.size(); i++) {
                        ImagesEntity imagesEntity = new ImagesEntity();
                        imagesEntity.img = banner_url.get(i).getImg();
                        imagesEntity.isimg = banner_url.get(i).isIsimg();
                        imagesEntity.videourl = banner_url.get(i).getVideo();
                        list1.add(imagesEntity);
                    }
                    // The tapped page's banner_image is passed as the source view for the viewer.
                    ImageView imageView = view.findViewById(R.id.banner_image);
                    new XPopup.Builder(GroupGoodsActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(imageView, position, list1, false, false, -1, -1, -1, true
                                    , new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                        }
                                    }, new GlideImageLoader())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Each page is rendered by a new BannerGoodViewHolder; start is called after the pages
            // are set.
            mzBannerView.setPages(banner_url, () -> new BannerGoodViewHolder());
            mzBannerView.start();
        } else {
            llBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void DetailFail() {
        mGoodsDetailEntity = new GoodsDetailEntity();

    }

    /**
     * Builds the three tab pages from HTML strings and shows them in a non-swipeable pager. The
     * pager's height follows the height of the selected page's content, so the outer scroll view
     * scrolls the full page.
     */
    private void setGoodsDetailContent(String wvcontentStr, String wvparamsStr, String wvquestionStr) {
        wvContent = new GoodsDetailsWebView(this);
        wvContent.loadData(wvcontentStr);
        wvParams = new GoodsDetailsWebView(this);
        wvParams.loadData(wvparamsStr);
        wvQuestion = new GoodsDetailsWebView(this);
        wvQuestion.loadData(wvquestionStr);
        List<View> pagerList = new ArrayList<>();
        pagerList.add(wvContent);
        pagerList.add(wvParams);
        pagerList.add(wvQuestion);
        faqsPagerAdapter = new GoodsDetailsFaqsPagerAdapter(pagerList);
        vpViewpager.setAdapter(faqsPagerAdapter);
        //设置缓存
        vpViewpager.setOffscreenPageLimit(10);
        vpViewpager.setCurrentItem(0);
        // Swiping is turned off; pages change only through the tab clicks in click.
        vpViewpager.setNoScroll(true);
        // Page 0 is shown first, so besides caching its height it also resizes the pager itself;
        // the other two pages only resize their own view until they are selected.
        wvContent.setOnContentSizeChangedListener((wv, height) -> {
            contentWebHeight = height;
            if (vpViewpager.getCurrentItem() == 0) {
                wvContent.getLayoutParams().height = height;
                wvContent.requestLayout();
                vpViewpager.getLayoutParams().height = contentWebHeight;
                vpViewpager.requestLayout();

            }
        });
        // The height is cached even when this page is not showing, so that onPageSelected can size
        // the pager from it later.
        wvParams.setOnContentSizeChangedListener((wv, height) -> {
            paramsWebHeight = height;
            if (vpViewpager.getCurrentItem() == 1) {
                wvParams.getLayoutParams().height = height;
                wvParams.requestLayout();
            }
        });
        wvQuestion.setOnContentSizeChangedListener((wv, height) -> {
            questionWebHeight = height;
            if (vpViewpager.getCurrentItem() == 2) {
                wvQuestion.getLayoutParams().height = height;
                wvQuestion.requestLayout();
            }
        });
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                resetTextView();
                switch (i) {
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
                }
                if (i == 0) {
                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();
                } else if (i == 1) {
                    vpViewpager.getLayoutParams().height = paramsWebHeight;
                    vpViewpager.requestLayout();

                } else if (i == 2) {
                    vpViewpager.getLayoutParams().height = questionWebHeight;
                    vpViewpager.requestLayout();

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Sets both tab rows back to black before onPageSelected highlights one tab.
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
     * Hides, empties and destroys each page that was created; any exception is swallowed so
     * onDestroy can carry on.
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

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
        try {
            // Reports the seconds since lastTime as browse time while the timer runs, then sets
            // lastTime to 0 so tryToAddTimes can start a new period.
            if (lastTime > 0) {
                long totalTime = System.currentTimeMillis() - lastTime;
                JAnalyticsUtils.onBrowseEvent(this, "goodsdetail", mGoodsDetailEntity.getTitle(), "商品详情浏览", totalTime / 1000F, null);
            }
            lastTime = 0;
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lastTime == 0) {
            tryToAddTimes();
        }
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        MediaPlayerManager.instance().releasePlayerAndView(this);
        releaseAnimation();
        super.onDestroy();
    }

    private void releaseAnimation() {
        try {
            // Removing all callbacks and messages stops the ticker loop from adding views after
            // teardown.
            mHandler.removeCallbacksAndMessages(null);
            if (group_goods_move.getChildCount() != 0) {
                group_goods_move.removeAllViews();
            }
            // Cancels every animator recorded by startAnimation, including those that have already
            // finished.
            if (animators != null && animators.size() > 0) {
                for (int i = 0; i < animators.size(); i++) {
                    ObjectAnimator animator = animators.get(i);
                    if (animator != null) {
                        animator.cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTouchBack() {
        // When from is 1 (the deep link) or 2, the home screen is opened on its home fragment
        // before this page finishes, so back does not simply exit.
        if (from == 1 || from == 2) {//推送过来的
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
        }
        finish();
    }

    /**
     * Starts a new period only when none is running; a positive lastTime is left unchanged.
     */
    public void tryToAddTimes() {
        if (lastTime <= 0) {
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press goes through showTouchBack; key repeats and other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /* 启动登录页 */
    public void toLogin() {
        // Opens the login-only screen with the app's open and out transitions.
        ARouter.getInstance().build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    /* 分享 */
    public void shareMessageDialog() {
        // A user who is not logged in is sent to login instead of seeing the dialog.
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        GoodsDetailEntity.ShareBean shareBean = mGoodsDetailEntity.getShare();
        CommonDialogs.showShareDialog(
                this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {

                    @Override
                    public void share(int which) {
                        // which 1 shares to a chat with the first argument 0, and which 2 shares
                        // to the timeline with 1; both build the link from goodsId.
                        if (which == 1) {
                            //微信
                            new Thread() {
                                // The share call runs on a new thread each time, off the UI
                                // thread.
                                @Override
                                public void run() {
                                    Wxpay.getInstance().shareWebToWx(0, "肯民睿选—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl()
                                            , "https://links.example/share?goodsId=" + goodsId + "&isLimitBuy=" + 0 + "&orderType=" + 0);
                                }
                            }.start();

                        } else if (which == 2) {
                            //微信朋友圈
                            new Thread() {
                                @Override
                                public void run() {
                                    Wxpay.getInstance().shareWebToWx(1, "肯民睿选—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl()
                                            , "https://links.example/share?goodsId=" + goodsId + "&isLimitBuy=" + 0 + "&orderType=");
                                }
                            }.start();

                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Route extra filled by ARouter in initViews; initJPush may replace it. The detail, review,
     * favourite and order calls are all keyed on it.
     */
    @Autowired
    String goodsId;

    /**
     * A non-empty value makes DetailSuccess open the join picker for this team straight away.
     */
    @Autowired
    String teamId;

    /**
     * 1 or 2 makes showTouchBack open the home screen first; initJPush sets it to 1.
     */
    @Autowired
    int from;//是否是外部跳过来的

    /**
     * The value 3 switches the single-buy button to failprice and its label to "单购优惠价", and makes
     * toBuyBySingle use the group picker with showSingle set to true.
     */
    @Autowired
    int type;

    /**
     * Selection state for the group picker, kept between openings; the spec branch of
     * loadGroupOptionSuccess builds it only while it is null.
     */
    private SelectPickerEntity mSelectGroupPickerEntity;

    /**
     * Selection state for the plain single-buy picker, handled the same way as the group picker
     * state by setGoodsPicker.
     */
    private SelectPickerEntity mSinglePickerEntity;

    /**
     * Opens the join page for one team with request code 1, so the teamId it returns leads to
     * toBuyByAddGroup.
     */
    private void toAddGroup(String teamId) {
        ARouter.getInstance()
                .build("/home/CanAddGroupDetailActivity")
                .withString("groupId", teamId)
                .withString("goodsId", goodsId)
                .withString("title", mGoodsDetailEntity.tuangou.content.title)
                .withString("content", mGoodsDetailEntity.tuangou.content.content)
                .navigation(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (null != data) {
                toBuyByAddGroup(data.getStringExtra("teamId"));
            }
        }
    }

    void toBuyByAddGroup(String teamId) {
        // Asks for group options for an existing team; the answer comes back in
        // loadGroupOptionSuccess with showSingle set to false.
        mPresenter.loadGroupOption(mGoodsDetailEntity.tuangou.group_goodid, teamId, false);
    }

    void toBuyByOpenGroup() {
        // An empty teamId asks for the options to open a new team.
        mPresenter.loadGroupOption(mGoodsDetailEntity.tuangou.group_goodid, "", false);
    }

    void toBuyBySingle() {
        // Type 3 buys alone through the group option data, with showSingle true, so the single
        // price comes from that data; other types use the ordinary goods picker.
        if (type == 3) {
            mPresenter.loadGroupOption(mGoodsDetailEntity.tuangou.group_goodid, "", true);
            return;
        }
        mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()));
    }

    @Override
    public void setGoodsPicker(GoodsPickerEntity mGoodsPickerEntity) {
        if (mGoodsPickerEntity == null) {
            return;
        }
        // Any missing or empty options or specs list takes the plain path, which is rebuilt on
        // every call.
        if (mGoodsPickerEntity == null || mGoodsPickerEntity.getList().getOptions() == null
                || mGoodsPickerEntity.getList().getOptions().size() == 0
                || mGoodsPickerEntity.getList().getSpecs() == null
                || mGoodsPickerEntity.getList().getSpecs().size() == 0) {
            if (mSinglePickerEntity == null) {
                mSinglePickerEntity = new SelectPickerEntity();
            }
            mSinglePickerEntity = new SelectPickerEntity();
            mSinglePickerEntity.setBack_huobi(mGoodsDetailEntity.getBack_huobi());
            mSinglePickerEntity.setThumb(mGoodsPickerEntity.getList().getGoods().getThumb());
            mSinglePickerEntity.setPrice(String.valueOf(mGoodsPickerEntity.getList().getGoods().getMarketprice()));
            mSinglePickerEntity.setMinprice(String.valueOf(mGoodsPickerEntity.getList().getGoods().getMarketprice()));
            mSinglePickerEntity.setGoodsNum(1);
            mSinglePickerEntity.setTitle(mGoodsPickerEntity.getList().getGoods().getTitle());
            // A maxbuy of 0 means the limit comes from the goods total instead.
            mSinglePickerEntity.setMaxNum(mGoodsPickerEntity.getList().getGoods().getMaxbuy() == 0 ? mGoodsPickerEntity.getList().getGoods().getTotal() : mGoodsPickerEntity.getList().getGoods().getMaxbuy());
            // A minbuy of 0 means a minimum of 1; otherwise the quantity starts at the minimum.
            if (mGoodsPickerEntity.getList().getGoods().getMinbuy() == 0) {
                mSinglePickerEntity.setMinNum(1);
                mSinglePickerEntity.setGoodsNum(1);
            } else {
                //最小购买量
                mSinglePickerEntity.setMinNum(mGoodsPickerEntity.getList().getGoods().getMinbuy());
                mSinglePickerEntity.setGoodsNum(mGoodsPickerEntity.getList().getGoods().getMinbuy());
            }
            mSinglePickerEntity.setOption(true);
        } else {
            // The spec selection is built only the first time; later calls reuse the state the
            // dialog last returned.
            if (mSinglePickerEntity == null) {
                mSinglePickerEntity = new SelectPickerEntity();
                List<GoodsPickerEntity.ListBean.SpecsBean> mSpecs = mGoodsPickerEntity.getList().getSpecs();
                StringBuilder optionId = new StringBuilder();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> mOptionsBeanList = new ArrayList<>();
                for (int i = 0; i < mSpecs.size(); i++) {
                    // The first item of each spec is the default choice and is marked selected.
                    GoodsPickerEntity.ListBean.SpecsBean.ItemsBean bean = mSpecs.get(i).getItems().get(0);
                    bean.setSelect(true);
                    optionId.append(bean.getId()).append("_");
                    mOptionsBeanList.add(bean);
                }
                // Joins the chosen item ids with "_", dropping the trailing separator; for
                // example, ids 12 and 34 give "12_34".
                String selectSpecs = optionId.substring(0, optionId.lastIndexOf("_"));//选中规格id集合
                List<GoodsPickerEntity.ListBean.OptionsBeanX> mOptionsBeanXList = mGoodsPickerEntity.getList().getOptions();//商品货单价格集合
                for (int i = 0; i < mOptionsBeanXList.size(); i++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX = mOptionsBeanXList.get(i);
                    // The option whose specs string equals that joined id supplies the price and
                    // the option object; if none matches, the price stays unset.
                    if (selectSpecs.equals(optionsBeanX.getSpecs())) {
                        //默认选中规格
                        mSinglePickerEntity.setOptionsBeanX(optionsBeanX);
                        mSinglePickerEntity.setSpecsBeanList(mGoodsPickerEntity.getList().getSpecs());
                        mSinglePickerEntity.OptionsBeanXList = mGoodsPickerEntity.getList().getOptions();
                        //规格每项
                        mSinglePickerEntity.setItemsBean(mOptionsBeanList);
                        mSinglePickerEntity.setPrice(optionsBeanX.getMarketprice());
                        mSinglePickerEntity.setMinprice(optionsBeanX.getMarketprice());
                    }
                }
                mSinglePickerEntity.setBack_huobi(mGoodsDetailEntity.getBack_huobi());
                mSinglePickerEntity.setThumb(mGoodsPickerEntity.getList().getGoods().getThumb());
                mSinglePickerEntity.setGoodsNum(1);
                mSinglePickerEntity.setTitle(mGoodsPickerEntity.getList().getGoods().getTitle());
                // With specs, the maximum is the fixed 10000 rather than a stock figure.
                mSinglePickerEntity.setMaxNum(10000);
                if (mGoodsPickerEntity.getList().getGoods().getMinbuy() == 0) {
                    mSinglePickerEntity.setMinNum(1);
                    mSinglePickerEntity.setGoodsNum(1);
                } else {
                    //最小购买量
                    mSinglePickerEntity.setMinNum(mGoodsPickerEntity.getList().getGoods().getMinbuy());
                    mSinglePickerEntity.setGoodsNum(mGoodsPickerEntity.getList().getGoods().getMinbuy());
                }
            }
            mSinglePickerEntity.setOption(false);
        }
        // The dialog returns the edited selection, which replaces the stored one before the order
        // step.
        CommonDialogs.showGoodsPickerDialog(this, mGoodsDetailEntity, mSinglePickerEntity, mGoodsPickerEntity, mSinglePickerEntity -> {
            this.mSinglePickerEntity = mSinglePickerEntity;
            // The currency label is updated from the selection unless the detail's back_huobi
            // fixes to "0".
            if (!"0".equalsIgnoreCase(FixValues.fixStr2(mGoodsDetailEntity.getBack_huobi()))) {
                tvCurrency.setText(getString(R.string.currency_num, String.valueOf(mSinglePickerEntity.getBack_huobi())));
            }
            // isOption true marks goods without specs, and these send optionid "0"; otherwise the
            // chosen option's id is sent.
            toFillOrderBySingle(goodsId, 0, !this.mSinglePickerEntity.isOption() ? this.mSinglePickerEntity.getOptionsBeanX().getId() : "0", String.valueOf(this.mSinglePickerEntity.getGoodsNum()));
        });
    }

    /**
     * Opens the fill-order page for a normal purchase, with order_type taken from truncateStatus
     * (0 from setGoodsPicker). It then drops any group order pages from the activity stack and
     * records a buy event.
     */
    void toFillOrderBySingle(String id, int truncateStatus, String optionId, String total) {
        ARouter.getInstance()
                .build("/mine/FillOrderActivity")
                .withString("id", id)
                .withString("optionid", optionId)
                .withInt("order_type", truncateStatus)
                .withString("total", total)
                .navigation();
        // Closing these pages means they are not left underneath the new order page.
        ActivityTack.getInstanse().removeActivityByClass(GroupOrderDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(MyGroupOrderActivity.class);

        JAnalyticsUtils.onCalculateEvent(this, "buyimmediately", 1D, mGoodsDetailEntity.getTitle());
    }

    @Override
    public void loadGroupOptionSuccess(GoodsPickerEntity.ListBean goodsPickerEntity, String teamId, boolean showSingle) {
        if (goodsPickerEntity == null) {
            return;
        }
        if (goodsPickerEntity == null || goodsPickerEntity.getOptions() == null
                || goodsPickerEntity.getOptions().size() == 0
                || goodsPickerEntity.getSpecs() == null
                || goodsPickerEntity.getSpecs().size() == 0) {
            if (mSelectGroupPickerEntity == null) {
                mSelectGroupPickerEntity = new SelectPickerEntity();
            }
            mSelectGroupPickerEntity = new SelectPickerEntity();
            mSelectGroupPickerEntity.setBack_huobi(mGoodsDetailEntity.getBack_huobi());
            mSelectGroupPickerEntity.setThumb(goodsPickerEntity.getGoods().getThumb());
            // This choice decides which price the picker displays for goods without specs.
            if (showSingle) {
                mSelectGroupPickerEntity.setPrice(String.valueOf(goodsPickerEntity.getGoods().singleprice));
                mSelectGroupPickerEntity.setMinprice(String.valueOf(goodsPickerEntity.getGoods().singleprice));
            } else {
                mSelectGroupPickerEntity.setPrice(String.valueOf(goodsPickerEntity.getGoods().groupsprice));
                mSelectGroupPickerEntity.setMinprice(String.valueOf(goodsPickerEntity.getGoods().groupsprice));
            }
            mSelectGroupPickerEntity.setGoodsNum(1);
            mSelectGroupPickerEntity.setTitle(goodsPickerEntity.getGoods().getTitle());
            // For goods without specs, the maximum quantity is the group stock.
            mSelectGroupPickerEntity.setMaxNum(goodsPickerEntity.getGoods().stock);
            if (goodsPickerEntity.getGoods().getMinbuy() == 0) {
                mSelectGroupPickerEntity.setMinNum(1);
                mSelectGroupPickerEntity.setGoodsNum(1);
            } else {
                //最小购买量
                mSelectGroupPickerEntity.setMinNum(goodsPickerEntity.getGoods().getMinbuy());
                mSelectGroupPickerEntity.setGoodsNum(goodsPickerEntity.getGoods().getMinbuy());
            }
            mSelectGroupPickerEntity.setOption(true);
        } else {
            if (mSelectGroupPickerEntity == null) {
                mSelectGroupPickerEntity = new SelectPickerEntity();
                List<GoodsPickerEntity.ListBean.SpecsBean> mSpecs = goodsPickerEntity.getSpecs();
                StringBuilder optionId = new StringBuilder();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> mOptionsBeanList = new ArrayList<>();
                for (int i = 0; i < mSpecs.size(); i++) {
                    // This data names each spec's item list item, whereas setGoodsPicker uses
                    // getItems.
                    GoodsPickerEntity.ListBean.SpecsBean.ItemsBean bean = mSpecs.get(i).item.get(0);
                    bean.setSelect(true);
                    optionId.append(bean.getId()).append("_");
                    mOptionsBeanList.add(bean);
                }
                String selectSpecs = optionId.substring(0, optionId.lastIndexOf("_"));//选中规格id集合
                List<GoodsPickerEntity.ListBean.OptionsBeanX> mOptionsBeanXList = goodsPickerEntity.getOptions();//商品货单价格集合
                for (int i = 0; i < mOptionsBeanXList.size(); i++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX = mOptionsBeanXList.get(i);
                    if (selectSpecs.equals(optionsBeanX.getSpecs())) {
                        //默认选中规格
                        mSelectGroupPickerEntity.setOptionsBeanX(optionsBeanX);
                        mSelectGroupPickerEntity.setSpecsBeanList(goodsPickerEntity.getSpecs());
                        mSelectGroupPickerEntity.OptionsBeanXList = goodsPickerEntity.getOptions();
                        //规格每项
                        mSelectGroupPickerEntity.setItemsBean(mOptionsBeanList);
                        // Same choice of price as above, but taken from the matched option.
                        if (showSingle) {
                            mSelectGroupPickerEntity.setPrice(optionsBeanX.single_price);
                            mSelectGroupPickerEntity.setMinprice(optionsBeanX.single_price);
                        } else {
                            mSelectGroupPickerEntity.setPrice(optionsBeanX.price);
                            mSelectGroupPickerEntity.setMinprice(optionsBeanX.price);
                        }
                    }
                }
                mSelectGroupPickerEntity.setBack_huobi(mGoodsDetailEntity.getBack_huobi());
                mSelectGroupPickerEntity.setThumb(goodsPickerEntity.getGoods().getThumb());
                mSelectGroupPickerEntity.setGoodsNum(1);
                mSelectGroupPickerEntity.setTitle(goodsPickerEntity.getGoods().getTitle());
                mSelectGroupPickerEntity.setMaxNum(10000);
                if (goodsPickerEntity.getGoods().getMinbuy() == 0) {
                    mSelectGroupPickerEntity.setMinNum(1);
                    mSelectGroupPickerEntity.setGoodsNum(1);
                } else {
                    //最小购买量
                    mSelectGroupPickerEntity.setMinNum(goodsPickerEntity.getGoods().getMinbuy());
                    mSelectGroupPickerEntity.setGoodsNum(goodsPickerEntity.getGoods().getMinbuy());
                }
            }
            mSelectGroupPickerEntity.setOption(false);
        }
        // The dialog's result replaces the stored group selection before the order request is
        // sent.
        HCommonDialog.showGoodsPickerDialog(this, mGoodsDetailEntity, mSelectGroupPickerEntity, showSingle, mSelectGroupPickerEntity -> {
            this.mSelectGroupPickerEntity = mSelectGroupPickerEntity;
            // The two calls differ only in the mode string; optionid is "0" for goods without
            // specs.
            if (showSingle) {
                mPresenter.loadSubmitOrder(goodsId, String.valueOf(this.mSelectGroupPickerEntity.getGoodsNum())
                        , (!this.mSelectGroupPickerEntity.isOption() ? this.mSelectGroupPickerEntity.getOptionsBeanX().getId() : "0"), "7", "single", mGoodsDetailEntity.tuangou.group_goodid, teamId);
            } else {
                mPresenter.loadSubmitOrder(goodsId, String.valueOf(this.mSelectGroupPickerEntity.getGoodsNum())
                        , (!this.mSelectGroupPickerEntity.isOption() ? this.mSelectGroupPickerEntity.getOptionsBeanX().getId() : "0"), "7", "group", mGoodsDetailEntity.tuangou.group_goodid, teamId);
            }
        });
    }

    @Override
    public void toOpenOrJoinGroup(String id, String total, String optionId, String truncateStatus, String group_type, String group_goodid, String teamid) {
        ARouter.getInstance()
                .build("/mine/FillOrderActivity")
                .withString("id", id)
                .withString("groupGoodsId", group_goodid)
                .withString("group_type", group_type)
                .withString("teamid", teamid)
                .withInt("order_type", 7)
                .withString("optionid", optionId)
                .withString("total", total)
                .navigation();
        // Clears group order pages left from earlier visits so they do not sit under the new order
        // page.
        ActivityTack.getInstanse().removeActivityByClass(GroupOrderDetailActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(MyGroupOrderActivity.class);

        JAnalyticsUtils.onCalculateEvent(this, "buyimmediately", 1D, mGoodsDetailEntity.getTitle());
    }
}
