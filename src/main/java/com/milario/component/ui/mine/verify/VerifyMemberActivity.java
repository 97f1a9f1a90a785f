/*
 * Runs the membership purchase screen. It loads the price and a paged list of introduction goods
 * through the presenter, shows open or renew wording from the routed type, and starts payment from
 * a pay-type dialog. After loadPayMoneySuccess arms the open button, the chosen type goes to the
 * presenter, and paySuccess hands the order to Alipay or Wxpay. The Alipay result comes back by
 * callback and the WeChat result by an EventBus event, and both end in payMemberSuccess or
 * payFail. Goods paging shares mTotal, pagesize and mLoadingMore between the scroll listener,
 * loadMore and the two goods callbacks, assuming 10 goods per page.
 */
package com.milario.component.ui.mine.verify;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.MemberIntroAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.alipay.Alipay;
import com.milario.component.libs.alipay.PayCallBack;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayOrderNo;
import com.milario.presenter.mine.verify.VerifyMemberPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.verify.IVerifyMemberView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class VerifyMemberActivity extends BaseActivity<VerifyMemberPresenter, IVerifyMemberView> implements IVerifyMemberView{

    /**
     * Total goods count from the last good page, compared with pagesize * 10 to decide whether
     * more pages exist. For example, with total 25, page 2 covers 20 and more follow, while page 3
     * covers 30 and loading ends.
     */
    int mTotal = 0;
    /**
     * The 1-based page number last requested. loadBaseData resets it to 1, loadMore increments it,
     * and a failed load-more rolls it back.
     */
    int pagesize = 1;
    /**
     * True while a request for the next page is pending.
     */
    boolean mLoadingMore = false;
    /**
     * A value of 1 shows the renew wording and verified icon. Any other value, including 0 when no
     * extra was passed, shows the open wording.
     */
    int type;
    MemberIntroAdapter mAdapter;
    @BindView(R.id.verify_member_open_money)
    TextView money;
    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_second_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.mine_introduce_recycler_view)
    RecyclerView mIntroduceRecyclerView;
    @BindView(R.id.fragment_home_intro)
    View mIntroView;
    @BindView(R.id.verify_member_open)
    TextView tvOpen;
    @BindView(R.id.verify_top_status_img)
    ImageView imgVerifyStatus;
    @BindView(R.id.verify_member_open_view)
    View vOpen;
    @BindView(R.id.verify_parent)
    View parentView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_verify_member);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initStatusBar();
        initUiStatusSingle(parentView);
        initRecyclerView();
        loadBaseData();
    }

    /**
     * Any click on the bound view just finishes this activity.
     */
    @OnClick(2131299639)
    void click(View v) {
        finish();
    }

    @Override
    public void loadBaseData() {
        // The page is reset to 1 before the request so getGoodsSuccess replaces the list instead
        // of appending. The status controller's retries call this method too.
        mPresenter.loadPayMoney();
        pagesize = 1;
        mPresenter.loadMemberIntroGoods(pagesize);
        if (type == 1) {
            tvOpen.setText("立即续费");
            HImageLoader.loadImage(this, R.mipmap.icon_member_verified_new, imgVerifyStatus);
        } else {
            tvOpen.setText("立即开通");
            HImageLoader.loadImage(this, R.mipmap.icon_member_unverified_new, imgVerifyStatus);
        }
    }

    /**
     * Retries for NETWORK_ERROR, LOAD_ERROR and EMPTY_DATA, and the compat retry, all reload the
     * whole page through loadBaseData. Setup errors are only logged.
     */
    protected void initUiStatusSingle(View layout) {
        //使用状态控制器改变界面的状态
        try {
            mUiStatusController = UiStatusController.get().bind(layout);
            mUiStatusController
                    .setListener(UiStatusController.NETWORK_ERROR, (view, controller, status) ->
                            loadBaseData())
                    .setOnCompatRetryListener((view, controller, status, viewStatus) ->
                            loadBaseData())
                    .setListener(UiStatusController.LOAD_ERROR, (view, controller, status) ->
                            loadBaseData())
                    .setListener(UiStatusController.EMPTY_DATA, (view, controller, status) ->
                            loadBaseData());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyMemberPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVerifyMemberView.class;
    }

    @Override
    public void loadPayMoneySuccess(String price) {
        money.setText(price);
        setOnClick(price);

    }

    private void setOnClick(String price){
            // throttleFirst lets the first click through and drops further clicks for 2 seconds,
            // so a double tap opens a single dialog. The price captured here is the one later sent
            // with the order.
            addDisposable(RxView.clicks(vOpen)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(o -> open(price)));
    }

    private void open(String price) {
        CommonDialogs.showPayTypeDialog(this, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int PayType) {
                // Pay type 1 sends code "22", which paySuccess routes to Alipay, and pay type 2
                // sends "21", which goes to Wxpay. Any other choice only shows a toast.
                if (PayType == 1) {
                    mPresenter.loadPayInfo("22", price);
                } else if (PayType == 2) {
                    mPresenter.loadPayInfo("21", price);
                } else {
                    toast("此功能正在开发中");
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void payFail() {
        toast("您已取消支付或者支付失败");
    }

    @Override
    public void paySuccess(PayOrderNo order, String paytype) {
        // The code is matched ignoring case. A code other than "22" or "21" starts no payment and
        // shows nothing.
        if("22".equalsIgnoreCase(paytype)){
            Alipay.getInstance().doPay(this, order.payinfo.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    payMemberSuccess();
                }

                @Override
                public void payError(String error, int i) {
                    payFail();
                }
            });
        } else   if("21".equalsIgnoreCase(paytype)){
            // No callback is passed here, so the WeChat outcome is handled in payByWeChatSuccess.
            Wxpay.getInstance().doPay(order.payinfo.appid, order.payinfo.noncestr, order.payinfo.prepayid, order.payinfo.timestamp, order.payinfo.partnerid, order.payinfo.sign, "PAY_MEMBER");
        }
    }

    /**
     * Any VerifyMemberInfoActivity and VerifyActivity instances are removed before a fresh
     * member-info screen is opened, so going back does not reach stale verification screens. This
     * activity then finishes itself.
     */
    void payMemberSuccess() {
        ActivityTack.getInstanse().removeActivityByClass(VerifyMemberInfoActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(VerifyActivity.class);
        ARouter.getInstance().build("/mine/VerifyMemberInfoActivity").navigation();
        finish();
    }

    @Subscribe
    public void payByWeChatSuccess(BaseEvent.WeChatPayEvent data) {
        // Event codes other than the member success and member failure codes are ignored.
        if(data.getCode() == BaseEvent.WeChatPayEvent.WeChat_PAY_MEMBER) {
            payMemberSuccess();
        } else if(data.getCode() == BaseEvent.WeChatPayEvent.WeChat_PAY_MEMBER_Fail){
            payFail();
        }
    }

    private void initRecyclerView() {
        // The introduction goods show in two vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mIntroduceRecyclerView.setLayoutManager(layoutManager);

        SpaceItemDecoration decoration = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mIntroduceRecyclerView.setHasFixedSize(true);
        mIntroduceRecyclerView.addItemDecoration(decoration);

        // The item width passed to the adapter is the screen width minus the 8dp gap and two of
        // each dimension. For example, with a 1080 px screen, 24 px for 8dp and dimensions of 18
        // and 12 px, the width is 1080 - 24 - 36 - 24 = 996.
        int width = (int) (ScreenUtil.getScreenWidth(this) - dip2px(8) - getResources().getDimension(R.dimen.mar_pad_len_18px) * 2 - getResources().getDimension(R.dimen.mar_pad_len_12px) * 2);
        mAdapter = new MemberIntroAdapter(this, null, width, true);
        mIntroduceRecyclerView.setAdapter(mAdapter);

        // With nested scrolling off, the outer scroll view does the scrolling, so page loads are
        // triggered from its listener below.
        mIntroduceRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        //添加自定义加载更多布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .build());
        mAdapter.setOnLoadMoreListener(() -> {
                            // This listener only ends loading once no page is left; it never
                            // fetches a page.
                            if (mTotal <= pagesize * 10) {
                                mAdapter.loadMoreEnd();
                            }
                        },
                mIntroduceRecyclerView);

        // Any lookup failure, such as a position past the data after a reset, is swallowed and the
        // click does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                GoodsEntity goodsEntity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(goodsEntity.id, goodsEntity.groupstype);
            } catch (Exception e) {

            }
        });
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title fades in over the first 200dp of scroll. For example, at density 3
            // maxHeight is 600, so scrollY 100 gives a scale of about 0.167 and an alpha of 42.
            float maxHeight = dip2px(200);
            if (scrollY <= 0) {   //设置标题栏背景颜色
                rlTopTitle.setBackgroundColor(Color.argb(0, 20, 3, 3));
            } else if (scrollY > 0 && scrollY <= maxHeight) { //滑动距离不超过最大高度时，背景透明度渐变
                float scale = (float) scrollY / maxHeight;
                float alpha = (255 * scale);
                rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 20, 3, 3));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 20, 3, 3));
            }
            // This equality holds only when the content is scrolled exactly to its bottom. The
            // mLoadingMore check keeps repeated bottom events from requesting another page while
            // one is pending.
            if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()) {
                if (mTotal <= pagesize * 10) {
                    mAdapter.loadMoreEnd();
                } else if (!mLoadingMore) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void getGoodsSuccess(GoodsList goodsList) {
        // The flag is cleared on every response, even an empty one, so later scrolls can request
        // again.
        mLoadingMore = false;
        // A page counts as data only when its list is non-empty and a total is present.
        if (goodsList != null && goodsList.list != null && goodsList.list.size() != 0 && !TextUtils.isEmpty(goodsList.total)) {
            mIntroView.setVisibility(View.VISIBLE);
            mTotal = Integer.parseInt(FixValues.fixStr2(goodsList.total));
            if (mTotal <= pagesize * 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the list and later pages append to it.
            if (pagesize == 1) {
                mAdapter.setNewData(goodsList.list);
            } else {
                mAdapter.addData(goodsList.list);
            }
            mAdapter.loadMoreComplete();
        } else {
            // An empty first page hides the introduction section and clears the list. An empty
            // later page only finishes the load-more state, and pagesize stays advanced.
            if (pagesize == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getGoodsFail() {
        if (pagesize == 1) {
            mIntroView.setVisibility(View.GONE);
        }
        // Only a pending load-more moved pagesize, so only then is it rolled back. A failed first
        // page leaves it at 1.
        if (mLoadingMore) {
            pagesize--;
            mLoadingMore = false;
        }
        mAdapter.loadMoreComplete();
        // Ending load-more after a failure shows the end; the page number is rolled back, so the
        // next scroll to the bottom asks for the same page again.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadPayMoneyFail() {

    }

    private void loadMore() {
        // The flag is set before the request so scroll events that arrive before the response do
        // not start another page.
        mLoadingMore = true;
        pagesize++;
        mPresenter.loadMemberIntroGoods(pagesize);
    }
}
