/*
 * Drives the personal-center screen. It shows a header with balance, points, vouchers and a
 * verification banner, a tool grid, order and group-buy counters, a delivery carousel, and a paged
 * two-column recommendation list. The presenter's results arrive through the overridden
 * IMineFragmentView methods (getDataSuccess, getGoodsSuccess, loadLogisticsSuccess, the sign and
 * login callbacks), which repaint the bound views. The presenter also keeps the member auth and
 * auth status strings that the click handlers read to pick a destination. initView must run first,
 * since it binds the views, registers for EventBus and builds the lists. Paging state is shared by
 * the scroll listener, loadMore and the goods callbacks.
 */
package com.milario.component.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.CartIntroduceAdapter;
import com.milario.component.adapter.ToolsAdapter;
import com.milario.component.adapter.holder.BannerDeliveryViewHolder;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.BadgeView;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountNumberView;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.HIndicators;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.MineEntity;
import com.milario.model.entity.ToolEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.other.MinePresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.JAnalyticsUtils;
import com.milario.view.mine.other.IMineFragmentView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.common.constant.ConstantValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment<MinePresenter, IMineFragmentView> implements IMineFragmentView {
    /**
     * Set from getActivity() in onAttach rather than from the attach argument. It is the context
     * for layout measurements, image loading, dialogs and login navigation throughout the class.
     */
    Context mContext;
    @BindView(R.id.fragment_home_intro)
    View mIntroView;
    @BindView(R.id.mine_introduce_recycler_view)
    RecyclerView mIntroduceRecyclerView;
    @BindView(R.id.mine_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.fragment_mine_money)
    TextView mTxtProfit;
    @BindView(R.id.fragment_mine_score)
    TextView mTxtScore;
    @BindView(R.id.fragment_mine_hb)
    TextView mTxtHb;

    @BindView(R.id.fragment_mine_ad)
    ImageView mIvAd;
    @BindView(R.id.fragment_mine_verify_bg)
    ImageView ivVerifyBg;

    @BindView(R.id.fragment_mine_verify_pre)
    ImageView ivVerifyPre;
    @BindView(R.id.fragment_member_to_buy)
    TextView tvOpenMember;
    @BindView(R.id.fragment_member_to_buy_iv)
    ImageView ivOpenMember;
    @BindView(R.id.fragment_member_to_buy_p)
    LinearLayout llOpenMember;

    @BindView(R.id.fragment_sign_txt)
    TextView mTxtSign;
    @BindView(R.id.fragment_mine_msg)
    TextView mIvMsg;
    @BindView(R.id.fragment_mine_msg1)
    TextView mIvMsg1;

    @BindView(R.id.fragment_mine_to_promotion)
    ImageView mIvToPromotion;

    @BindView(R.id.fragment_head_img)
    CircleImageView mHeadView;


    @BindView(R.id.fragment_mine_last_money)
    CountNumberView mTxtLastMoney;
    @BindView(R.id.fragment_mine_pre)
    TextView mTxtLastPre;

    @BindView(R.id.fragment_mine_last)
    TextView mTxtLast;

    @BindView(R.id.fragment_nickname_arrow)
    ImageView mIvName;
    @BindView(R.id.fragment_nickname)
    TextView mTxtName;
    @BindView(R.id.fragment_identify)
    TextView mTxtIdentify;
    @BindView(R.id.fragment_identify_img)
    ImageView mIvIdentifyImg;

    @BindView(R.id.mine_order_tx1)
    TextView mTxtOrder1;
    @BindView(R.id.mine_order_tx2)
    TextView mTxtOrder2;
    @BindView(R.id.mine_order_tx3)
    TextView mTxtOrder3;
    @BindView(R.id.mine_order_tx4)
    TextView mTxtOrder4;
    @BindView(R.id.mine_order_tx5)
    TextView mTxtOrder5;

    @BindView(R.id.fragment_mine_tools_recycler)
    RecyclerView mRecyclerViewTools;
    @BindView(R.id.fragment_mine_tools_indicator)
    HIndicators mHIndicators;
    /**
     * Adapter of the horizontal tool grid. Its data is replaced with mPresenter.getTabs(0) or
     * getTabs(1) whenever the verification state is redrawn or the user logs out.
     */
    ToolsAdapter toolsAdapter;
    /**
     * Backing list given to mIntroduceAdapter when it is built; later pages are replaced or
     * appended through the adapter's setNewData and addData, not through this field.
     */
    List<GoodsEntity> intruduces = new ArrayList<>();
    CartIntroduceAdapter mIntroduceAdapter;
    /**
     * Number of the recommendation page last requested, starting at 1. loadMore raises it before
     * each request, and the paging checks treat every page as 10 items.
     */
    int pagesize = 1;
    /**
     * Total count of recommended goods as reported with each page, parsed in getGoodsSuccess. It
     * stays 0 until the first non-empty page arrives, and pages continue only while mTotal >
     * pagesize * 10.
     */
    int mTotal = 0;
    /**
     * Screen width in pixels less 24 dp, computed once in initIntroduce and passed to
     * CartIntroduceAdapter.
     */
    int itemWidth = 0;
    /**
     * True from loadMore until getGoodsSuccess or getGoodsFail runs. Scroll events keep firing at
     * the bottom while a request is in flight, and this flag stops them from requesting the next
     * page again.
     */
    boolean mLoadingMore = false;


    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_mine_title)
    View mLayoutTitle;
    @BindView(R.id.layout_mine_title1)
    View mLayoutTitle1;

    @BindView(R.id.fragment_top_bg)
    ImageView mTopImgBg;

    @BindView(R.id.mine_group1)
    TextView mTxtGroup1;
    @BindView(R.id.mine_group2)
    TextView mTxtGroup2;
    @BindView(R.id.mine_group3)
    TextView mTxtGroup3;
    @BindView(R.id.mine_group4)
    TextView mTxtGroup4;


    @BindView(R.id.mine_delivery1)
    TextView mTxtDelivery1;
    @BindView(R.id.mine_delivery2)
    TextView mTxtDelivery2;
    @BindView(R.id.mine_delivery3)
    TextView mTxtDelivery3;
    @BindView(R.id.mine_delivery4)
    TextView mTxtDelivery4;
    @BindView(R.id.mine_delivery5)
    TextView mTxtDelivery5;

    @BindView(R.id.mine_delivery)
    MZBannerView mMZBanner;

    @BindView(R.id.mine_delivery_top_arrow)
    View mViewTopArrow;
    @BindView(R.id.fragment_more_tool)
    TextView mTxtMoreTool;
    @BindView(R.id.fragment_more_order)
    TextView mTxtMoreOrder;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerFrameLayout;

    /**
     * The two badges sit on the two message entries. handleMessageIcon creates them lazily on the
     * first call that sees unread messages and reuses them afterwards.
     */
    BadgeView badgeView;
    BadgeView badgeView1;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * Each resume restarts the delivery carousel and calls mPresenter.init(), so returning to this
     * screen triggers a reload. The null check lets this run safely before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMZBanner != null)
            mMZBanner.start();
        mPresenter.init();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the carousel started in onResume or initDelivery while the fragment is not in the
        // foreground.
        mMZBanner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it the default bus would keep this
        // destroyed fragment as a subscriber and keep delivering events to its views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads an unread flag and a count from the default MMKV store. When the flag is true, both
     * badges are created if needed, attached to mIvMsg and mIvMsg1, styled and given the count.
     * When it is false, any badge that already exists gets a count of 0. Example: flag true with
     * count 3 puts 3 on both entries; a later call with flag false sets both to 0 without removing
     * them.
     */
    @Override
    public void handleMessageIcon() {
        //处理消息图标
        try {
            boolean isMessage = MMKV.defaultMMKV().decodeBool(ConstantValues.MESSAGE, false);
            int num = MMKV.defaultMMKV().decodeInt(ConstantValues.MESSAGE_COUNT, 0);
            if (isMessage) {
                if (badgeView == null) {
                    badgeView = new BadgeView(getContext());
                }
                if (badgeView1 == null) {
                    badgeView1 = new BadgeView(getContext());
                }
                badgeView.setTargetView(mIvMsg);
                badgeView.setBadgeCount(num);
                //设置Badge的背景
                badgeView.setBackground(7, Color.parseColor("#D51F24"));
                //设置badge显示的字体颜色
                badgeView.setTextColor(Color.parseColor("#ffffff"));

                badgeView1.setTargetView(mIvMsg1);
                badgeView1.setBackground(7, Color.parseColor("#D51F24"));
                badgeView1.setTextColor(Color.parseColor("#ffffff"));
                badgeView1.setBadgeCount(num);
            } else {
                if (badgeView != null) {
                    badgeView.setBadgeCount(0);
                }

                if (badgeView1 != null) {
                    badgeView1.setBadgeCount(0);
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the first attempt is taken to mean MMKV is not yet
            // initialized. It is initialized with the hosting activity and the same badge logic
            // runs again. An exception thrown inside this catch block is not handled by the
            // following catch, while other exceptions from the first attempt are swallowed.
            MMKV.initialize(this.getActivity());
            //处理消息图标
            boolean isMessage = MMKV.defaultMMKV().decodeBool(ConstantValues.MESSAGE, false);
            int num = MMKV.defaultMMKV().decodeInt(ConstantValues.MESSAGE_COUNT, 0);
            if (isMessage) {
                if (badgeView == null) {
                    badgeView = new BadgeView(getContext());
                }
                if (badgeView1 == null) {
                    badgeView1 = new BadgeView(getContext());
                }
                badgeView.setTargetView(mIvMsg);
                badgeView.setBadgeCount(num);
                //设置Badge的背景
                badgeView.setBackground(7, Color.parseColor("#D51F24"));
                //设置badge显示的字体颜色
                badgeView.setTextColor(Color.parseColor("#ffffff"));

                badgeView1.setTargetView(mIvMsg1);
                badgeView1.setBackground(7, Color.parseColor("#D51F24"));
                badgeView1.setTextColor(Color.parseColor("#ffffff"));
                badgeView1.setBadgeCount(num);
            } else {
                if (badgeView != null) {
                    badgeView.setBadgeCount(0);
                }

                if (badgeView1 != null) {
                    badgeView1.setBadgeCount(0);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fresh instance with no arguments bundle; all content is loaded after creation
     * through the presenter.
     */
    public static BaseFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initView() {
        // Binding comes before registration and init() because the EventBus handlers and every
        // init step use the bound views.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        initRefresh();
        initRecyclerViewTools();
        initIntroduce();
        initUiStatus(mRefreshLayout);
    }

    private void initRecyclerViewTools() {
        // With HORIZONTAL orientation the span count of 2 is the number of rows, so tools fill
        // top-to-bottom in columns of two and the grid scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        mRecyclerViewTools.setLayoutManager(layoutManager);
        // The cell width divides the screen width, less a fixed margin, into five columns.
        // Example: a 1080 px screen with that dimension resolving to 88 px gives (1080 - 88) / 5 =
        // 198 px, and integer division drops any remainder.
        int mintoutsWidth = ScreenUtil.getScreenWidthPix(mContext) - (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_88px);
        int cellwidth = mintoutsWidth / 5;
        toolsAdapter = new ToolsAdapter(getActivity(), cellwidth);
        mRecyclerViewTools.setAdapter(toolsAdapter);
        mHIndicators.bindRecyclerView(mRecyclerViewTools);
        // The switch uses each tool's numeric key rather than its position, so the tab sets from
        // getTabs can list tools in any order. Every handled key opens its screen only when
        // mPresenter.checkIsLogin() returns true. A key with no case, such as 9, does nothing.
        toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolEntity toolEntity = toolsAdapter.getData().get(position);
            switch (toolEntity.key) {
                case 1:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/PointsExchangeActivity").navigation();
                    break;
                case 2:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/SubscriptionActivity").navigation();
                    break;
                case 3:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/CouponsActivity").navigation();
                    break;
                case 4:
                    if (mPresenter.checkIsLogin()) {
                        // This tool starts JXInitActivity with a plain Intent on mContext instead
                        // of an ARouter path.
                        startActivity(new Intent(mContext, JXInitActivity.class));
                    }
                    break;
                case 5:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/CollectionsActivity").navigation();
                    break;
                case 6:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/HelpCenterActivity").navigation();
                    break;
                case 7:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/mine/VideoCenterActivity").navigation();
                    break;
                case 8:
                    if (mPresenter.checkIsLogin())
                        ARouter.getInstance().build("/account/AccountSafeActivity").navigation();
                    break;
                case 10:
                    if (mPresenter.checkIsLogin()) {
                        // Member auth "5" opens the member info screen. For any other value, an
                        // auth status of "3" shows a one-button dialog saying the account's
                        // verified identity is disabled and returns from the listener; every other
                        // status opens the verification screen.
                        if ("5".equalsIgnoreCase(FixValues.fixStr(mPresenter.getMemberAuth()))) {
                            ARouter.getInstance().build("/mine/VerifyMemberInfoActivity").navigation();
                        } else {
                            if ("3".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getAuthStatus()))) {
                                CommonDialogs.showOneBtnDialog(getContext(), "已停用", "此账号认证身份已停用，请联系客服.", "确定", null);
                                return;
                            }
                            ARouter.getInstance().build("/mine/VerifyActivity").navigation();
                        }
                    }

                    break;
                case 11:
                    if (mPresenter.checkIsLogin()) {
                        ARouter.getInstance().build("/mine/MyCommentActivity").navigation();
                    }
                    break;
                case 12:
                    if (mPresenter.checkIsLogin()) {
                        ARouter.getInstance().build("/mine/TicketsActivity").navigation();
                    }
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Asks the presenter for the initial recommendation data. getGoodsSuccess and getGoodsFail
        // are this view's callbacks for goods results.
        mPresenter.initIntro();
    }

    @Override
    protected Class getPresenterClass() {
        return MinePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMineFragmentView.class;
    }


    private void initRefresh() {
        // Pull-to-refresh and the layout's own load-more are both off, so the refresh layout only
        // provides over-scroll bounce. Paging is driven instead by the scroll listener set in
        // initIntroduce.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void initIntroduce() {
        // Two vertical staggered columns separated by 8 dp gaps. setHasFixedSize tells
        // RecyclerView that adapter changes do not change the list's own size.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mIntroduceRecyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(mContext, 8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mIntroduceRecyclerView.setHasFixedSize(true);
        mIntroduceRecyclerView.addItemDecoration(itemDecoration);
        // Example: a screen 360 dp wide at density 3 gives 1080 px minus 72 px, so 1008 px is
        // handed to the adapter.
        itemWidth = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 24);
        mIntroduceAdapter = new CartIntroduceAdapter(mContext, intruduces, itemWidth);
        mIntroduceRecyclerView.setAdapter(mIntroduceAdapter);
        // Nested scrolling is off so the outer NestedScrollView scrolls the whole page, header and
        // list together. Because of this, reaching the end of the list is detected from the scroll
        // view's position below, not by the adapter.
        mIntroduceRecyclerView.setNestedScrollingEnabled(false);
        mIntroduceAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mIntroduceAdapter.isFirstOnly(true);
        mIntroduceAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(mContext).setLoadEndText("已经到底了").build());
        // The adapter's load-more hook only shows the end view once the total is already covered
        // by the loaded pages; the next page itself is requested from the scroll listener.
        mIntroduceAdapter.setOnLoadMoreListener(() -> {
            if (mTotal <= pagesize * 10)
                mIntroduceAdapter.loadMoreEnd();
        }, mIntroduceRecyclerView);
        // Opens the goods detail for the tapped item with its id and group type. Any exception,
        // such as a position that no longer exists in the data, is ignored.
        mIntroduceAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {

                GoodsEntity goodsEntity = mIntroduceAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(goodsEntity.id,goodsEntity.groupstype);
            } catch (Exception e) {
            }
        });
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //标题栏随滚动渐变
                mLayoutTitle.setAlpha((float) (mTopImgBg.getLayoutParams().height - mLayoutTitle.getLayoutParams().height - scrollY) * 1.0f / (float) (mTopImgBg.getLayoutParams().height - mLayoutTitle.getLayoutParams().height));
                mLayoutTitle1.setAlpha(1 - (float) (mTopImgBg.getLayoutParams().height - mLayoutTitle.getLayoutParams().height - scrollY) * 1.0f / (float) (mTopImgBg.getLayoutParams().height - mLayoutTitle.getLayoutParams().height));
                // Both title bars are made visible on every scroll so that only the cross-fade
                // alpha decides which one is seen.
                mLayoutTitle.setVisibility(View.VISIBLE);
                mLayoutTitle1.setVisibility(View.VISIBLE);
                // scrollY equals the content height minus the viewport height only at the very
                // bottom of the page. There, if mTotal <= pagesize * 10, everything is loaded and
                // the adapter shows its end view. Otherwise the next page is requested unless one
                // is already in flight. Example: a total of 25 loads pages 2 and 3, and at page 3
                // the check 25 <= 30 ends paging.
                if (scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight())) {
                    if (mTotal <= pagesize * 10) {
                        mIntroduceAdapter.loadMoreEnd();
                    } else if (!mLoadingMore) {
                        loadMore();
                    }
                }
            }
        });

    }


    /**
     * The in-flight flag is set before the page number advances, so scroll events that arrive
     * before the result cannot send a second request. Because pagesize is raised before the call,
     * the goods callbacks see the number of the page that was asked for.
     */
    private void loadMore() {
        mLoadingMore = true;
        pagesize++;
        mPresenter.getIntroduce(pagesize);
    }

    @OnClick({R.id.fragment_member_to_buy,
            R.id.fragment_mine_setting,
            R.id.fragment_mine_msg,
            R.id.fragment_mine_setting1,
            R.id.fragment_mine_msg1,
            R.id.fragment_mine_to_promotion
    })
    void clickTitle(View view) {
        // The two setting ids and the two message ids go to the same screens, and every action
        // here opens something only after the login check passes.
        switch (view.getId()) {

            case R.id.fragment_mine_to_promotion:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                break;

            case R.id.fragment_member_to_buy:
                if (mPresenter.checkIsLogin()) {
                    // Routing matches tool key 10, with one difference: member auth "5" opens
                    // VerifyMemberActivity with a type extra of 1 instead of the member info
                    // screen.
                    if (!"5".equalsIgnoreCase(FixValues.fixStr(mPresenter.getMemberAuth())) ) {
                        if ("3".equalsIgnoreCase(FixValues.fixStr2(mPresenter.getAuthStatus()))) {
                            CommonDialogs.showOneBtnDialog(getContext(), "已停用", "此账号认证身份已停用，请联系客服.", "确定", null);
                            return;
                        }
                        ARouter.getInstance().build("/mine/VerifyActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/mine/VerifyMemberActivity").withInt("type",1).navigation();
                    }
                }
                break;

            case R.id.fragment_mine_setting:
            case R.id.fragment_mine_setting1:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.fragment_mine_msg:
            case R.id.fragment_mine_msg1:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/MessageActivity").navigation();
                break;

            default:
                break;
        }
    }

    @Override
    public void toLogin() {
        // Passes mContext to navigation so that the open and out animations given to
        // withTransition can be applied when the login screen starts.
        ARouter.getInstance().build("/account/LoginOnlyActivity").withTransition(R.anim.activity_open, R.anim.activity_out).navigation(mContext);
    }


    @OnClick({R.id.fragment_earn_money, R.id.fragment_head_img,
            R.id.fragment_nickname, R.id.fragment_identify,
            R.id.fragment_my_hb, R.id.fragment_my_score, R.id.fragment_sign_txt})
    void click(View view) {
        // Profile, balance, points and sign entries each require login first. The voucher entry
        // also reports a counted analytics event with value 1.0 before opening its screen.
        switch (view.getId()) {
            case R.id.fragment_earn_money:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/ProfitActivity").navigation();
                break;
            case R.id.fragment_my_hb:
                if (mPresenter.checkIsLogin()) {
                    JAnalyticsUtils.onCalculateEvent(mContext, "personcentercheckvouchers", 1.0);
                    ARouter.getInstance().build("/mine/MoneyActivity").navigation();
                }
                break;
            case R.id.fragment_my_score:
            case R.id.fragment_sign_txt:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/MyScoreActivity").navigation();
                break;
            case R.id.fragment_head_img:
            case R.id.fragment_identify:
            case R.id.fragment_nickname:
                if (mPresenter.checkIsLogin())
                    ARouter.getInstance().build("/mine/PersonInfoActivity").navigation();
                break;

        }
    }

    /**
     * The group-order filter is passed as the int extra group_type. clickOrder maps the four group
     * entries to 0, 1, -1 and -2, the same order as the success0, success1, success_1 and
     * success_2 counters drawn in initGroupAndOrderNum.
     */
    void toGroupList(int order_state) {
        ARouter.getInstance().build("/mine/MyGroupOrderActivity").withInt("group_type", order_state).navigation();
    }

    @OnClick({R.id.mine_order1, R.id.mine_order2, R.id.mine_order3, R.id.mine_order4, R.id.ll_mine_group1, R.id.ll_mine_group2,
    R.id.ll_mine_group3,R.id.ll_mine_group4,R.id.mine_order5,R.id.fragment_more_order})
    void clickOrder(View view) {
        // Order entries 1 to 4 open the order list filtered by "0" to "3", the more link opens it
        // with an empty filter, and entry 5 opens the after-sale screen instead.
        switch (view.getId()) {
            case R.id.fragment_more_order:
                if (mPresenter.checkIsLogin())
                    toOrderList("");
                break;
            case R.id.ll_mine_group1:
                if (mPresenter.checkIsLogin())
                    toGroupList(0);
                break;
            case R.id.ll_mine_group2:
                if (mPresenter.checkIsLogin())
                    toGroupList(1);
                break;
            case R.id.ll_mine_group3:
                if (mPresenter.checkIsLogin())
                    toGroupList(-1);
                break;
            case R.id.ll_mine_group4:
                if (mPresenter.checkIsLogin())
                    toGroupList(-2);
                break;
            case R.id.mine_order1:
                if (mPresenter.checkIsLogin())
                    toOrderList("0");
                break;
            case R.id.mine_order2:
                if (mPresenter.checkIsLogin())
                    toOrderList("1");
                break;
            case R.id.mine_order3:
                if (mPresenter.checkIsLogin())
                    toOrderList("2");
                break;
            case R.id.mine_order4:
                if (mPresenter.checkIsLogin())
                    toOrderList("3");
                break;
            case R.id.mine_order5:
                if (mPresenter.checkIsLogin()){
                    ARouter.getInstance().build("/mine/PostSaleActivity").navigation();
                }
                break;
        }
    }

    @Override
    public void showLoginDialog() {
        // Confirm routes to the login screen through toLogin; the cancel callback takes no action
        // here.
        CommonDialogs.showSelectDialog(mContext, "温馨提示", "请先登录", "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                MineFragment.this.toLogin();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * order_type travels as a string extra; the empty string comes from the more-orders link.
     */
    void toOrderList(String orderType) {
        ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", orderType).navigation();
    }

    /**
     * Fills the header from UserInfoManager's current user. The mobile number is shown through
     * FixValues.turn2Star, and the avatar loader gets the login icon resource as its default.
     */
    @Override
    public void bindLoginView() {
        mIvName.setVisibility(View.GONE);
        mTxtName.setText(UserInfoManager.getUser().nickname);
        mTxtIdentify.setVisibility(View.VISIBLE);
        mTxtIdentify.setText(FixValues.turn2Star(UserInfoManager.getUser().mobile));
        HImageLoader.loadHeadImage(mContext, R.mipmap.icon_home_login, UserInfoManager.getUser().avatar, mHeadView);
    }

    /**
     * Returns the whole screen to the signed-out state. It hides the carousel and its arrow,
     * restores the default texts, images and zero balances, and hides every counter. It also
     * resets the presenter's member auth to "0" and auth status to "-1" so the click handlers
     * route to verification, and loads tabs(0).
     */
    @Override
    public void bindLoginOutView() {
        mMZBanner.setVisibility(View.GONE);
        mViewTopArrow.setVisibility(View.GONE);
        mTxtName.setText("登录/注册");
        mIvName.setVisibility(View.VISIBLE);
        mIvIdentifyImg.setVisibility(View.GONE);
        mTxtLastMoney.setText("0.00");
        mTxtLastPre.setText("认证后每单最少省 5～200 元");
        mTxtLastPre.setTextColor(Color.parseColor("#333333"));
        mTxtLast.setText("");
        mTxtLastMoney.setText("");

        tvOpenMember.setText("立即开通");
        llOpenMember.setVisibility(View.VISIBLE);
        llOpenMember.setBackgroundResource(R.drawable.default_bg_white_with_corner_sign);
        tvOpenMember.setTextColor(Color.parseColor("#333333"));
        ivOpenMember.setImageResource(R.mipmap.icon_mine_arrow_right_black_new);

        ivVerifyBg.setImageResource(R.mipmap.bg_mine_to_verify_bg);
        ivVerifyPre.setImageResource(R.mipmap.icon_mine_to_verify);

        mPresenter.setMemberAuth("0");
        mPresenter.setAuthStatus("-1");
        toolsAdapter.setNewData(mPresenter.getTabs(0));
        // Any exception from stopping the shimmer is ignored so the rest of the reset still runs.
        try {
            mShimmerFrameLayout.stopShimmer();
        } catch (Exception e) {
        }

        mTxtIdentify.setVisibility(View.GONE);
        Glide.with(mContext).load(R.mipmap.icon_home_login).into(mHeadView);
        mIvAd.setVisibility(View.GONE);
        mIvToPromotion.setVisibility(View.GONE);
        mTxtSign.setText("签到领积分");

        mTxtProfit.setText("0.00");
        mTxtScore.setText("0");
        mTxtHb.setText("0.00");

        // INVISIBLE rather than GONE keeps each counter's layout space, so the order and group
        // rows keep their positions.
        mTxtDelivery1.setVisibility(View.INVISIBLE);
        mTxtDelivery2.setVisibility(View.INVISIBLE);
        mTxtDelivery3.setVisibility(View.INVISIBLE);
        mTxtDelivery4.setVisibility(View.INVISIBLE);
        mTxtDelivery5.setVisibility(View.INVISIBLE);

        mTxtGroup1.setVisibility(View.INVISIBLE);
        mTxtGroup2.setVisibility(View.INVISIBLE);
        mTxtGroup3.setVisibility(View.INVISIBLE);
        mTxtGroup4.setVisibility(View.INVISIBLE);

        // Removes the stored access token, login id and PatientPackageId entries from ACache; any
        // failure is ignored.
        try {
            ACache cache = ACache.get(getActivity());
            cache.remove(ConstantValues.AccessToken);
            cache.remove(ConstantValues.LoginId);
            cache.remove("PatientPackageId");
        } catch (Exception ex) {
        }
    }

    /**
     * Last formatted savings amount shown by setVerifyStatus. While it is "0.00", the next
     * approved display counts up with an animation; after that, values are set directly.
     * bindLoginOutView does not reset it.
     */
    String authDiscount = "0.00";
    @Override
    public void getDataSuccess(MineEntity entity) {
        // credit2 and currency go through formatDouble2, while credit1 (points) is shown as
        // fixStr2 returns it.
        mTxtProfit.setText(FixValues.formatDouble2(entity.credit2));
        mTxtScore.setText(FixValues.fixStr2(entity.credit1));
        mTxtHb.setText(FixValues.formatDouble2(entity.currency));
        //设置认证
        setVerifyStatus(entity);

        mPresenter.setMemberAuth(entity.member_auth);
        mPresenter.setAuthStatus(entity.auth_status);

        if (TextUtils.isEmpty(entity.middle_adv)) {
            mIvToPromotion.setVisibility(View.GONE);
        } else {
            mIvToPromotion.setVisibility(View.GONE);
            Picasso.with(getActivity()).load(entity.middle_adv).into(mIvToPromotion);
        }
        //设置广告
        initBanner(entity);
        initGroupAndOrderNum(entity);
        //顶部背景图
        if (TextUtils.isEmpty(entity.centerthumb)) {
            Glide.with(mContext).load(R.mipmap.bg_mine_top).into(mTopImgBg);
        } else {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.bg_mine_top).error(R.mipmap.bg_mine_top);
            Glide.with(mContext).load(entity.centerthumb).apply(options).into(mTopImgBg);
        }
        initDelivery(entity);
        mPresenter.setEntity(entity);

    }

    /**
     * Picks the header look from member_auth and, for "1" and "2", from auth_status. "0" shows the
     * unverified prompt with tabs(0). "1" and "2" show a pending, approved or failed state with
     * their own images and colors. "3", "4" and "5" go straight to the approved look with tabs(1).
     * A combination not listed, such as member auth "1" with status "3", leaves the views as the
     * previous call set them.
     */
    void setVerifyStatus(MineEntity entity) {
        if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
            //认证状态,0=未认证
            mIvIdentifyImg.setVisibility(View.VISIBLE);
            mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
            toolsAdapter.setNewData(mPresenter.getTabs(0));
            mTxtLastPre.setText("认证后每单最少省 5～200 元");

            mTxtLastPre.setTextColor(Color.parseColor("#333333"));
            mTxtLast.setText("");
            mTxtLastMoney.setText("");

            ivVerifyBg.setImageResource(R.mipmap.bg_mine_to_verify_bg);
            ivVerifyPre.setImageResource(R.mipmap.icon_mine_to_verify);

            llOpenMember.setVisibility(View.VISIBLE);
            tvOpenMember.setText("立即认证");
            llOpenMember.setBackgroundResource(R.drawable.default_bg_white_with_corner_sign);
            tvOpenMember.setTextColor(Color.parseColor("#333333"));
            ivOpenMember.setImageResource(R.mipmap.icon_mine_arrow_right_black_new);
            try{
                mShimmerFrameLayout.stopShimmer();
            }catch (Exception ex){

            }
        } else {
            //会员等于1 为宗亲认证
            if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
                if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于0,表示为审核中的
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
                    toolsAdapter.setNewData(mPresenter.getTabs(0));

                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_zongqin);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_zongqin_pre);

                    // Pending states blank the amount and unit and show only the review message in
                    // the prefix line. The button container is hidden, so no action is offered
                    // while the review runs.
                    mTxtLast.setTextColor(Color.parseColor("#975300"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#975300"));
                    mTxtLastPre.setTextColor(Color.parseColor("#975300"));

                    mTxtLast.setText("");
                    mTxtLastMoney.setText("");
                    mTxtLastPre.setText("宗亲认证审核中...");

                    llOpenMember.setVisibility(View.GONE);
                } else if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于1,表示为审核通过
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_zongqin);
                    toolsAdapter.setNewData(mPresenter.getTabs(1));

                    mTxtLast.setTextColor(Color.parseColor("#FFF3D4"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#FFF3D4"));
                    mTxtLastPre.setTextColor(Color.parseColor("#FFF3D4"));

                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_zongqin);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_zongqin_pre);
                    llOpenMember.setVisibility(View.GONE);
                    // The count-up runs only while authDiscount is still "0.00". The format
                    // "%1$01.2f" prints two decimals, so 12.5 ends as 12.50. Later refreshes set
                    // the number without animation, and an empty authdiscount is shown as 0.00.
                    if ("0.00".equalsIgnoreCase(authDiscount)){
                        mTxtLastMoney.showNumberWithAnimation(FixValues.fixFloat(
                                !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"),"%1$01.2f");
                        authDiscount = FixValues.formatDouble2(entity.authdiscount);
                    } else {
                        mTxtLastMoney.setNumber(FixValues.fixFloat(
                                !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"));
                        authDiscount = FixValues.formatDouble2(entity.authdiscount);
                    }

                    mTxtLastPre.setText("已累计为您节省");
                    mTxtLast.setText("元");
                    // Only approved states start the shimmer. The unverified branch stops it, and
                    // the pending and failed branches leave it as it was.
                    mShimmerFrameLayout.startShimmer();
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于2,表示为审核失败
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
                    toolsAdapter.setNewData(mPresenter.getTabs(0));
                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_zongqin);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_zongqin_pre);
                    llOpenMember.setVisibility(View.VISIBLE);
                    // A failed review shows the button again, relabelled as a retry. The click
                    // handler still routes by the presenter's member auth and auth status, which
                    // getDataSuccess sets after this method returns.
                    tvOpenMember.setText("重新认证");
                    llOpenMember.setBackgroundResource(R.drawable.default_bg_white_with_corner_member1);
                    tvOpenMember.setTextColor(Color.parseColor("#D51F24"));
                    ivOpenMember.setImageResource(R.mipmap.icon_mine_arrow_right_blackb);
                    mTxtLast.setTextColor(Color.parseColor("#FFF3D4"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#FFF3D4"));
                    mTxtLastPre.setTextColor(Color.parseColor("#FFF3D4"));
                    mTxtLast.setText("");
                    mTxtLastMoney.setText("");
                    mTxtLastPre.setText("宗亲认证失败");
                }
            } else if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
                if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于0,表示为审核中的
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
                    toolsAdapter.setNewData(mPresenter.getTabs(0));
                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_staff);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_staff_pre);
                    mTxtLast.setTextColor(Color.parseColor("#975300"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#975300"));
                    mTxtLastPre.setTextColor(Color.parseColor("#975300"));

                    mTxtLast.setText("");
                    mTxtLastMoney.setText("");
                    mTxtLastPre.setText("员工认证审核中...");
                    llOpenMember.setVisibility(View.GONE);
                } else if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于1,表示为审核通过
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_staff);
                    toolsAdapter.setNewData(mPresenter.getTabs(1));

                    mTxtLast.setTextColor(Color.parseColor("#975300"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#975300"));
                    mTxtLastPre.setTextColor(Color.parseColor("#975300"));

                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_staff);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_staff_pre);

                    mTxtLastPre.setText("已累计为您节省");
                    mTxtLast.setText("元");

                    if ("0.00".equalsIgnoreCase(authDiscount)) {
                        mTxtLastMoney.showNumberWithAnimation(FixValues.fixFloat(
                                !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"), "%1$01.2f");
                        authDiscount = FixValues.formatDouble2(entity.authdiscount);
                    } else {
                        mTxtLastMoney.setNumber(FixValues.fixFloat(
                                !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"));
                        authDiscount = FixValues.formatDouble2(entity.authdiscount);
                    }

                    llOpenMember.setVisibility(View.GONE);
                    mShimmerFrameLayout.startShimmer();
                } else if ("2".equalsIgnoreCase(FixValues.fixStr2(entity.auth_status))) {
                    //等于2,表示为审核失败
                    mIvIdentifyImg.setVisibility(View.VISIBLE);
                    mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
                    toolsAdapter.setNewData(mPresenter.getTabs(0));
                    ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_staff);
                    ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_staff_pre);
                    llOpenMember.setVisibility(View.VISIBLE);
                    tvOpenMember.setText("重新认证");
                    llOpenMember.setBackgroundResource(R.drawable.default_bg_white_with_corner_member1);
                    tvOpenMember.setTextColor(Color.parseColor("#975300"));
                    ivOpenMember.setImageResource(R.mipmap.icon_mine_arrow_right_blacka);
                    mTxtLast.setTextColor(Color.parseColor("#975300"));
                    mTxtLastMoney.setTextColor(Color.parseColor("#975300"));
                    mTxtLastPre.setTextColor(Color.parseColor("#975300"));
                    mTxtLast.setText("");
                    mTxtLastMoney.setText("");
                    mTxtLastPre.setText("员工认证失败");
                }
            } else if ("3".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
                mIvIdentifyImg.setVisibility(View.VISIBLE);
                mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_store);
                toolsAdapter.setNewData(mPresenter.getTabs(1));

                mTxtLast.setTextColor(Color.parseColor("#134F8F"));
                mTxtLastMoney.setTextColor(Color.parseColor("#134F8F"));
                mTxtLastPre.setTextColor(Color.parseColor("#134F8F"));

                ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_store);
                ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_store_pre);

                mTxtLastPre.setText("已累计为您节省");
                mTxtLast.setText("元");

                if ("0.00".equalsIgnoreCase(authDiscount)) {
                    mTxtLastMoney.showNumberWithAnimation(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"), "%1$01.2f");
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                } else {
                    mTxtLastMoney.setNumber(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"));
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                }

                llOpenMember.setVisibility(View.GONE);
                mShimmerFrameLayout.startShimmer();
            } else if ("4".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
                mIvIdentifyImg.setVisibility(View.VISIBLE);
                mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_manager);
                toolsAdapter.setNewData(mPresenter.getTabs(1));

                mTxtLast.setTextColor(Color.parseColor("#E2EAFF"));
                mTxtLastMoney.setTextColor(Color.parseColor("#E2EAFF"));
                mTxtLastPre.setTextColor(Color.parseColor("#E2EAFF"));

                ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_manager);
                ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_manager_pre);

                mTxtLastPre.setText("已累计为您节省");
                mTxtLast.setText("元");

                if ("0.00".equalsIgnoreCase(authDiscount)) {
                    mTxtLastMoney.showNumberWithAnimation(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"), "%1$01.2f");
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                } else {
                    mTxtLastMoney.setNumber(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"));
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                }

                llOpenMember.setVisibility(View.GONE);
                mShimmerFrameLayout.startShimmer();
            } else if ("5".equalsIgnoreCase(FixValues.fixStr2(entity.member_auth))) {
                mIvIdentifyImg.setVisibility(View.VISIBLE);
                mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_member);
                toolsAdapter.setNewData(mPresenter.getTabs(1));

                mTxtLast.setTextColor(Color.parseColor("#9A5515"));
                mTxtLastMoney.setTextColor(Color.parseColor("#9A5515"));
                mTxtLastPre.setTextColor(Color.parseColor("#9A5515"));

                ivVerifyBg.setImageResource(R.mipmap.bg_mine_verify_member);
                ivVerifyPre.setImageResource(R.mipmap.icon_mine_verify_member_pre);

                mTxtLastPre.setText("已累计为您节省");
                mTxtLast.setText("元");

                if ("0.00".equalsIgnoreCase(authDiscount)) {
                    mTxtLastMoney.showNumberWithAnimation(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"), "%1$01.2f");
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                } else {
                    mTxtLastMoney.setNumber(FixValues.fixFloat(
                            !TextUtils.isEmpty(entity.authdiscount) ? FixValues.formatDouble2(entity.authdiscount) : "0.00"));
                    authDiscount = FixValues.formatDouble2(entity.authdiscount);
                }

                //续费
                if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.xufei))) {
                    llOpenMember.setVisibility(View.VISIBLE);
                    tvOpenMember.setText("立即续费");
                    llOpenMember.setBackgroundResource(R.drawable.default_bg_white_with_corner_to_go);
                    tvOpenMember.setTextColor(Color.parseColor("#9A5515"));
                    ivOpenMember.setImageResource(R.mipmap.icon_mine_arrow_right_to_go);
                } else {
                    llOpenMember.setVisibility(View.GONE);
                }
                llOpenMember.setVisibility(View.GONE);
                mShimmerFrameLayout.startShimmer();
            }
        }
    }

    /**
     * Each counter string is parsed as an int and shown only when it is above zero. A null
     * statistics object hides that whole row. Example: success0 "2" shows 2 on the first group
     * entry, and "0" hides it. The same rule maps order_0 to order_4 onto the five delivery
     * counters.
     */
    void initGroupAndOrderNum(MineEntity entity) {
        if (entity.group_statics == null) {
            mTxtGroup1.setVisibility(View.INVISIBLE);
            mTxtGroup2.setVisibility(View.INVISIBLE);
            mTxtGroup3.setVisibility(View.INVISIBLE);
            mTxtGroup4.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(FixValues.fixStr2(entity.group_statics.success0)) > 0) {
                mTxtGroup1.setVisibility(View.VISIBLE);
                mTxtGroup1.setText(FixValues.fixStr2(entity.group_statics.success0));
            } else
                mTxtGroup1.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.group_statics.success1)) > 0) {
                mTxtGroup2.setVisibility(View.VISIBLE);
                mTxtGroup2.setText(FixValues.fixStr2(entity.group_statics.success1));
            } else
                mTxtGroup2.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.group_statics.success_1)) > 0) {
                mTxtGroup3.setVisibility(View.VISIBLE);
                mTxtGroup3.setText(FixValues.fixStr2(entity.group_statics.success_1));
            } else
                mTxtGroup3.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.group_statics.success_2)) > 0) {
                mTxtGroup4.setVisibility(View.VISIBLE);
                mTxtGroup4.setText(FixValues.fixStr2(entity.group_statics.success_2));
            } else
                mTxtGroup4.setVisibility(View.INVISIBLE);
        }


        if (entity.statics == null) {
            mTxtDelivery1.setVisibility(View.INVISIBLE);
            mTxtDelivery2.setVisibility(View.INVISIBLE);
            mTxtDelivery3.setVisibility(View.INVISIBLE);
            mTxtDelivery4.setVisibility(View.INVISIBLE);
            mTxtDelivery5.setVisibility(View.INVISIBLE);
        } else {
            if (Integer.parseInt(FixValues.fixStr2(entity.statics.order_0)) > 0) {
                mTxtDelivery1.setVisibility(View.VISIBLE);
                mTxtDelivery1.setText(FixValues.fixStr2(entity.statics.order_0));
            } else
                mTxtDelivery1.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.statics.order_1)) > 0) {
                mTxtDelivery2.setVisibility(View.VISIBLE);
                mTxtDelivery2.setText(FixValues.fixStr2(entity.statics.order_1));
            } else
                mTxtDelivery2.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.statics.order_2)) > 0) {
                mTxtDelivery3.setVisibility(View.VISIBLE);
                mTxtDelivery3.setText(FixValues.fixStr2(entity.statics.order_2));
            } else
                mTxtDelivery3.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.statics.order_3)) > 0) {
                mTxtDelivery4.setVisibility(View.VISIBLE);
                mTxtDelivery4.setText(FixValues.fixStr2(entity.statics.order_3));
            } else
                mTxtDelivery4.setVisibility(View.INVISIBLE);
            if (Integer.parseInt(FixValues.fixStr2(entity.statics.order_4)) > 0) {
                mTxtDelivery5.setVisibility(View.VISIBLE);
                mTxtDelivery5.setText(FixValues.fixStr2(entity.statics.order_4));
            } else
                mTxtDelivery5.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Only the first banner is used, and only when it exists and has a non-empty thumb. A failure
     * while loading it or setting its click hides the image. The click lambda captures this
     * entity, so it opens the banner from the load that set it.
     */
    void initBanner(MineEntity entity) {
        if (!(entity.new_banner == null || entity.new_banner.size() == 0 ||
                entity.new_banner.get(0) == null || TextUtils.isEmpty(entity.new_banner.get(0).thumb))) {
            mIvAd.setVisibility(View.VISIBLE);
            try {
                Picasso.with(getActivity()).load(entity.new_banner.get(0).thumb).into(mIvAd);
                mIvAd.setOnClickListener(view -> {
                    ActivityStartUtils.startHomeActivityView(getActivity(), entity.new_banner.get(0).types,
                            entity.new_banner.get(0).pid, entity.new_banner.get(0).advname, "", entity.new_banner.get(0).link);
                });
            } catch (Exception e) {
                mIvAd.setVisibility(View.GONE);
            }
        } else {
            mIvAd.setVisibility(View.GONE);
        }
    }

    private void initDelivery(MineEntity entity) {
        if (entity.goods_detail == null || entity.goods_detail.size() == 0) {
            mMZBanner.setVisibility(View.GONE);
            mViewTopArrow.setVisibility(View.GONE);
        } else {
            // A private copy of goods_detail backs both the pages and the click lookup, so index i
            // in the listener matches the pages passed to setPages.
            List<MineEntity.GoodInfo> list = new ArrayList<>();
            list.addAll(entity.goods_detail);
            // A single page neither loops nor shows the indicator. Two or more pages loop,
            // advancing every 5000 ms.
            if (list.size() <= 1) {
                mMZBanner.setCanLoop(false);
                mMZBanner.setIndicatorVisible(false);
            } else {
                mMZBanner.setCanLoop(true);
                mMZBanner.setIndicatorVisible(true);
                mMZBanner.setDelayedTime(5000);
            }
            mMZBanner.setClickable(true);
            mMZBanner.setBannerPageClickListener((view, i) -> {
                try {
                    MineEntity.GoodInfo goodInfo = list.get(i);
                    // Hands the tapped item to the presenter; loadLogisticsSuccess takes a
                    // GoodInfo together with its DeliveryEntity. Exceptions here are ignored.
                    mPresenter.loadLogis(goodInfo);
                } catch (Exception e) {
                }
            });
            mMZBanner.setPages(list, () -> new BannerDeliveryViewHolder());
            mMZBanner.start();
            mMZBanner.setVisibility(View.VISIBLE);
            mViewTopArrow.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Marked deprecated. It resets balances, the verification header, the presenter's auth values,
     * the tabs and the counters to unverified defaults, like bindLoginOutView, but it leaves the
     * name, avatar, banners and cached login data untouched.
     */
    @Deprecated
    public void getDataFail() {
        mTxtProfit.setText("0.00");
        mTxtScore.setText("0");
        mTxtHb.setText("0.00");

        mIvIdentifyImg.setVisibility(View.VISIBLE);
        mIvIdentifyImg.setImageResource(R.mipmap.icon_mine_verify_no);
        //认证
        ivVerifyBg.setImageResource(R.mipmap.bg_mine_to_verify_bg);
        ivVerifyPre.setImageResource(R.mipmap.icon_mine_to_verify);
        mTxtLastMoney.setText("0.00");
        tvOpenMember.setVisibility(View.VISIBLE);
        tvOpenMember.setText("立即认证");

        mTxtLastPre.setText("认证后每单最少省 5～200 元");
        mTxtLastPre.setTextColor(Color.parseColor("#333333"));
        mTxtLast.setText("");
        mTxtLastMoney.setText("");

        mPresenter.setMemberAuth("0");
        mPresenter.setAuthStatus("-1");
        toolsAdapter.setNewData(mPresenter.getTabs(0));
        try{
            mShimmerFrameLayout.stopShimmer();
        }catch (Exception ex){

        }
        mTxtDelivery1.setVisibility(View.INVISIBLE);
        mTxtDelivery2.setVisibility(View.INVISIBLE);
        mTxtDelivery3.setVisibility(View.INVISIBLE);
        mTxtDelivery4.setVisibility(View.INVISIBLE);
        mTxtDelivery5.setVisibility(View.INVISIBLE);

        mTxtGroup1.setVisibility(View.INVISIBLE);
        mTxtGroup2.setVisibility(View.INVISIBLE);
        mTxtGroup3.setVisibility(View.INVISIBLE);
        mTxtGroup4.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getSignedView(MineEntity.SignInfo info) {
        // A null info, or any failure while building the "N consecutive days" text from orderday,
        // falls back to the plain signed-in label.
        try {
            mTxtSign.setText("连续 " + FixValues.fixStr2(info.orderday) + " 天");
        } catch (Exception ex) {
            mTxtSign.setText("已签到");
        }
    }

    @Override
    public void getUnSignedView() {
        mTxtSign.setText("签到领积分");
    }


    /**
     * Clears the in-flight flag first so the scroll listener can request again. A null or empty
     * list, or a blank total, hides the section on page 1 and only ends the adapter's loading
     * state on later pages. Otherwise the total decides whether more pages remain; page 1 replaces
     * the data and later pages are appended.
     */
    @Override
    public void getGoodsSuccess(GoodsList goodsList) {
        mLoadingMore = false;
        if (goodsList == null || goodsList.list == null || goodsList.list.size() == 0 || TextUtils.isEmpty(goodsList.total)) {
            if (pagesize == 1) {
                mIntroView.setVisibility(View.GONE);
                mIntroduceAdapter.setNewData(null);
            } else {
                mIntroduceAdapter.loadMoreComplete();
            }
        } else {
            mIntroView.setVisibility(View.VISIBLE);
            mTotal = Integer.parseInt(FixValues.fixStr2(goodsList.total));

            // Example: a total of 15 on page 1 gives 15 > 10, so load-more stays enabled. Page 2
            // gives 15 <= 20, and the adapter shows its end view.
            if (mTotal <= pagesize * 10) {
                //已是最后一页
                mIntroduceAdapter.loadMoreEnd();
            } else {
                mIntroduceAdapter.setEnableLoadMore(true);
            }
            if (pagesize == 1) {
                mIntroduceAdapter.setNewData(goodsList.list);
            } else {
                mIntroduceAdapter.addData(goodsList.list);
            }
            mIntroduceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getGoodsFail() {
        // On failure the in-flight flag clears, the section is hidden only when page 1 failed, and
        // the adapter finishes loading and shows its end view; pagesize keeps the number of the
        // failed page.
        mLoadingMore = false;
        if (pagesize == 1) {
            mIntroView.setVisibility(View.GONE);
        }
        mRefreshLayout.finishRefresh();
        mIntroduceAdapter.loadMoreComplete();
        mIntroduceAdapter.loadMoreEnd();
    }

    @Override
    public void loadLogisticsSuccess(MineEntity.GoodInfo goodInfo, DeliveryEntity entity) {
        // A missing entity, or one with no express entries, shows a toast instead of the dialog.
        if (entity == null || entity.expresslist == null || entity.expresslist.size() == 0) {
            toast("暂无物流信息");
        } else {
            showDeliveryDetailDialog(goodInfo.orderid, entity);
        }
    }

    void showDeliveryDetailDialog(String orderid, DeliveryEntity entity) {
        // The dialog hands back an orderId, and the logistics screen opens for it with the refund,
        // send type, bundle and type extras as empty strings. Navigation errors are ignored.
        CommonDialogs.showDeliveryDialog(mContext, orderid, entity, orderId -> {
            try {
                ARouter.getInstance()
                        .build("/mine/LogisticsInfoActivity")
                        .withString("orderId", orderId)
                        .withString("refundid", "")
                        .withString("sendtype", "")
                        .withString("bundle", "")
                        .withString("type", "")
                        .navigation();
            } catch (Exception ex) {

            }
        });
    }

    @Subscribe
    public void userInfoChange(BaseEvent.UserEvent userEvent) {
        // Updates only the name and avatar when the profile changes; an event with a null user is
        // ignored.
        if (userEvent.user != null) {
            mTxtName.setText(userEvent.user.nickname);
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_home_login, userEvent.user.avatar, mHeadView);
        }
    }

    @Subscribe
    public void loginStatusChange(BaseEvent.UpdateLoginInfo updateLoginInfo) {
        // A null user means logout and resets the screen through bindLoginOutView. In either case
        // pagesize goes back to 1 and page 1 of the recommendations is requested again.
        if (updateLoginInfo.user == null) {
            bindLoginOutView();
        }
        pagesize = 1;
        mPresenter.getIntroduce(pagesize);
    }

    @Subscribe
    public void bindWeChatChange(BaseEvent.BindWeChat bindWeChat) {
        // Runs when either field is set. The name comes from the event, while the avatar is read
        // from UserInfoManager's current user.
        if (bindWeChat.avatar != null || bindWeChat.nickname != null) {
            mTxtName.setText(bindWeChat.nickname);
            HImageLoader.loadHeadImage(mContext, R.mipmap.icon_home_login, UserInfoManager.getUser().avatar, mHeadView);
        }
    }

    @Subscribe
    public void signDataChange(BaseEvent.SignEvent signEvent) {
        if (signEvent != null) {
            // Only signInfo 1 is handled. The entity stored by getDataSuccess is fetched from the
            // presenter, marked as signed and stored back, and the streak from sum is shown.
            if (signEvent.signInfo == 1) {
                MineEntity entity = mPresenter.getEntity();
                entity.hassign = signEvent.signInfo == 1;
                mPresenter.setEntity(entity);
                mTxtSign.setText("连续 " + signEvent.sum + " 天");
            }

        }
    }

    @Subscribe
    public void huoBChanged(BaseEvent.UpdateHuoB updateHuoB) {
        // The currency is read again from UserInfoManager rather than from the event, and
        // formatted with formatDouble2 as in getDataSuccess.
        mTxtHb.setText(FixValues.formatDouble2(UserInfoManager.getUser().currency));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
