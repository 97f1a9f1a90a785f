/*
 * Shows membership details (start date, expiry date, price and a discount figure) above a paged
 * two-column grid of goods, all inside one NestedScrollView. initViews binds views, installs retry
 * hooks, the buy button and the grid, then calls loadBaseData, which asks the presenter for member
 * info and page 1 of goods; the presenter answers through bindMemberInfo, getGoodsSuccess and
 * getGoodsFail. Paging state in pagesize, mTotal and mLoadingMore is shared by the scroll
 * listener, loadMore and those callbacks: reaching the bottom of the scroll view calls loadMore,
 * success replaces or appends, and failure rolls the page back. The title bar fades in as the page
 * scrolls.
 */
package com.milario.component.ui.mine.verify;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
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
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.MemberIntroAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.VerifyMemberEntity;
import com.milario.presenter.mine.verify.VerifyMemberInfoPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.mine.verify.IVerifyMemberInfoView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 类描述: 会员详情
 */
public class VerifyMemberInfoActivity extends BaseActivity<VerifyMemberInfoPresenter, IVerifyMemberInfoView> implements IVerifyMemberInfoView {

    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.mine_introduce_recycler_view)
    RecyclerView mIntroduceRecyclerView;

    @BindView(R.id.fragment_home_intro)
    View mIntroView;

    @BindView(R.id.verify_parent)
    View parentView;

    @BindView(R.id.tv_verify_money)
    TextView tvMoney;

    @BindView(R.id.tv_verify_time)
    TextView tvTime;

    @BindView(R.id.tv_verify_end_time)
    TextView tvEndTime;

    @BindView(R.id.verify_last_money)
    TextView tvLastMoney;

    @BindView(R.id.layout_second_title)
    RelativeLayout rlTopTitle;

    @BindView(R.id.member_info_to_buy)
    TextView tvToBuy;

    /**
     * Grid adapter; created with null data, then replaced or appended to by getGoodsSuccess.
     */
    MemberIntroAdapter mAdapter;
    /**
     * Total goods count from the last successful response; compared with pagesize * 10 to decide
     * whether more pages exist.
     */
    int mTotal = 0;
    /**
     * Current page number, starting at 1; loadMore raises it and getGoodsFail lowers it again
     * after a failed later-page request.
     */
    int pagesize = 1;
    /**
     * True while a later page request is in flight, so the scroll listener does not start another
     * until a response or failure clears it.
     */
    boolean mLoadingMore = false;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every bound view and
        // throws if one is missing.
        setContentView(R.layout.activity_verify_member_info);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initStatusBar();
        initUiStatusSingle(parentView);
        setOnClick();
        // The grid is set up before loadBaseData so the adapter exists by the time the presenter's
        // callbacks arrive.
        initRecyclerView();
        loadBaseData();

    }

    @OnClick({R.id.second_kill_base_back})
    void click(View view) {
        finish();
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mIntroduceRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        SpaceItemDecoration decorationcate = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_STAGGERED);
        mIntroduceRecyclerView.setHasFixedSize(true);
        mIntroduceRecyclerView.addItemDecoration(decorationcate);
        // Item width passed to the adapter: screen width minus the 8dp gap and minus twice each of
        // two dimension resources; e.g. on a 1080 px screen where 8dp is 24 px and the dimensions
        // resolve to 18 and 12 px, imgw is 1080 - 24 - 36 - 24 = 996.
        int imgw = (int) (ScreenUtil.getScreenWidth(this) - dip2px(8) - getResources().getDimension(R.dimen.mar_pad_len_18px) * 2 - getResources().getDimension(R.dimen.mar_pad_len_12px) * 2);

        mAdapter = new MemberIntroAdapter(this, null, imgw, true);
        mIntroduceRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the grid moves as part of the NestedScrollView instead of
        // scrolling on its own.
        mIntroduceRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .build());
        // This listener never requests a page; it only shows the end footer once the total fits in
        // the pages loaded, e.g. total 25 on page 3 gives 25 <= 30.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mTotal <= pagesize * 10) {
                mAdapter.loadMoreEnd();
            }
        }, mIntroduceRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception, such as a position outside the current data, is swallowed, so a bad
            // tap does nothing.
            try {
                GoodsEntity goodsEntity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(goodsEntity.id, goodsEntity.groupstype);
            } catch (Exception ignore) {
            }
        });

        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha grows linearly over the first dip2px(200) pixels; if that is 400 px, scrollY
            // 100 gives scale 0.25 and alpha 63 after truncating 63.75.
            int height = dip2px(200);
            if (scrollY <= 0) {
                rlTopTitle.setBackgroundColor(Color.argb(0, 20, 3, 3));
            } else if (scrollY > 0 && scrollY <= height) {
                float scale = (float) scrollY / height;
                float alpha = (255 * scale);
                rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 20, 3, 3));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 20, 3, 3));
            }

            // The bottom is reached when scrollY equals content height minus viewport height; if
            // the total fits in pagesize * 10 items the end footer is shown, otherwise a page is
            // requested unless one is loading, e.g. total 25 on page 2 (20) requests page 3.
            if (scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight())) {
                if (mTotal <= pagesize * 10) {
                    mAdapter.loadMoreEnd();
                } else if (!mLoadingMore) {
                    loadMore();
                }
            }

        });

    }

    private void setOnClick() {
        // Only the first click in each 2-second window opens the route with type 1; the
        // subscription is registered through addDisposable.
        addDisposable(RxView.clicks(tvToBuy)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(o -> ARouter.getInstance()
                        .build("/mine/VerifyMemberActivity")
                        .withInt("type", 1)
                        .navigation()));
    }

    @Override
    public void loadBaseData() {
        // Member info and page 1 are requested together; resetting pagesize to 1 makes
        // getGoodsSuccess replace rather than append.
        mPresenter.loadMemberInfo();
        pagesize = 1;
        mPresenter.loadMemberIntroGoods(pagesize);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    protected void initUiStatusSingle(View animView) {
        try {
            // Every error or empty state retries by reloading from page 1; if setup throws, the
            // exception is only printed and the activity carries on.
            mUiStatusController = UiStatusController.get().bind(animView);
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR,
                    (context, controller, view) -> loadBaseData())
                    .setOnCompatRetryListener((code, context, controller, view) -> loadBaseData())
                    .setListener(UiStatusController.LOAD_ERROR,
                            (context, controller, view) -> loadBaseData())
                    .setListener(UiStatusController.EMPTY_DATA,
                            (context, controller, view) -> loadBaseData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyMemberInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVerifyMemberInfoView.class;
    }

    @Override
    public void bindMemberInfo(VerifyMemberEntity entity) {
        // A null entity leaves dash placeholders and a zero discount instead of stale or missing
        // text.
        if (entity == null) {
            tvTime.setText("-");
            tvEndTime.setText("-");
            tvMoney.setText("-");
            tvLastMoney.setText("0.00");
            return;
        }
        tvTime.setText(StringUtils.longToDataStr4(entity.create_time));
        tvEndTime.setText(StringUtils.longToDataStr4(entity.expiration_time));
        // Both amounts go through formatDouble2; only the price gets a ¥ prefix.
        tvMoney.setText("¥" + FixValues.formatDouble2(entity.price));
        tvLastMoney.setText(FixValues.formatDouble2(entity.auth_discount));
    }

    @Override
    public void getGoodsSuccess(GoodsList goodsList) {
        // Cleared first so any response, even an empty one, lets the next bottom-of-scroll event
        // request again.
        mLoadingMore = false;
        // A null or empty list or a blank total all count as no data: on page 1 the intro section
        // is hidden and the grid emptied, on later pages only the loading footer is closed.
        if (goodsList == null || goodsList.list == null || goodsList.list.size() == 0 || TextUtils.isEmpty(goodsList.total)) {
            if (pagesize == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        mIntroView.setVisibility(View.VISIBLE);

        mTotal = Integer.parseInt(FixValues.fixStr2(goodsList.total));
        if (mTotal <= pagesize * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the grid contents, so a retry or reload never duplicates items; later
        // pages append.
        if (pagesize == 1) {
            mAdapter.setNewData(goodsList.list);
        } else {
            mAdapter.addData(goodsList.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void getGoodsFail() {
        if (pagesize == 1) {
            mIntroView.setVisibility(View.GONE);
        }
        // Rolling the page back makes the next bottom-of-scroll retry the same page, e.g. a failed
        // page 3 returns pagesize to 2.
        if (mLoadingMore) {
            pagesize--;
            mLoadingMore = false;
        }
        // Both calls run for first and later pages alike, so the footer stops loading and then
        // shows the end state.
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    private void loadMore() {
        // The flag is set before the request so a scroll event arriving before the response cannot
        // start a second page load.
        mLoadingMore = true;
        pagesize += 1;
        mPresenter.loadMemberIntroGoods(pagesize);
    }

}
