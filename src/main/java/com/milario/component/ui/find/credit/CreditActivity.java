/*
 * Lists credit cards in a three-column grid, fetched page by page through CreditPresenter, and
 * lets the user open the application form for a card or check application progress. page and total
 * are shared by three paths: pull-to-refresh resets page to 1, the adapter's load-more callback
 * advances it, and getCreditSuccess uses page to decide whether to replace or append data. Tapping
 * a card routes with the CreditEntity under "entity", the key ApplyCreditActivity's injector
 * reads. The submit button asks the presenter for a progress URL, which comes back through
 * getProgress.
 */
package com.milario.component.ui.find.credit;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CreditAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditEntity;
import com.milario.model.entity.CreditListEntity;
import com.milario.presenter.find.credit.CreditPresenter;
import com.milario.view.mine.other.ICreditView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CreditActivity extends BaseActivity<CreditPresenter, ICreditView> implements ICreditView {

    @BindView(R.id.credit_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.credit_recycler_view)
    RecyclerView mRecyclerView;
    CreditAdapter mAdapter;
    /**
     * Current 1-based page, reset to 1 on refresh and incremented only in loadMore.
     */
    int page = 1;
    /**
     * Total item count from the last non-empty response, and 0 until one arrives.
     */
    int total = 0;

    @Override
    protected Class getPresenterClass() {
        return CreditPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICreditView.class;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_credit);
        ButterKnife.bind(this);
        setTitleText("信用卡");
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAllCard(page);
    }

    @OnClick(R.id.credit_submit)
    void click() {
        mPresenter.getProgress();
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        // The footer's load-more is turned off, so paging is driven by the adapter's load-more
        // listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getAllCard(page);
        });
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        SpaceItemDecoration decoration = new SpaceItemDecoration(dip2px(6), false, SpaceItemDecoration.TYPE_GRID);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter starts with no data, and the first page arrives through getCreditSuccess.
        mAdapter = new CreditAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置加载方式
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        mAdapter.isFirstOnly(true);
        // Child clicks and whole-item clicks both open the application form with the tapped
        // entity.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CreditEntity entity = mAdapter.getData().get(position);
            ARouter.getInstance().build("/mine/ApplyCreditActivity").withObject("entity",entity).navigation();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CreditEntity entity = (CreditEntity) adapter.getData().get(position);
            ARouter.getInstance().build("/mine/ApplyCreditActivity").withObject("entity",entity).navigation();
        });
    }

    void loadMore(){
        // Assumes 10 items per page. With total 25, page 2 covers only 20 items, so page 3 is
        // requested. At page 3, 30 covers 25, so load-more ends.
        if(total <= page *10){
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        mPresenter.getAllCard(page);
    }

    @Override
    public void fail() {

    }

    @Override
    public void getCreditSuccess(CreditListEntity entities) {
        // An empty or incomplete response clears the list and ends the refresh on page 1. On later
        // pages it only completes the load-more spinner.
        if (entities == null || entities.list == null || entities.list.size() == 0 || TextUtils.isEmpty(entities.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        total = entities.getTotalDataSize();
        // canLoadMore(page) decides whether load-more ends or stays enabled. When more remains,
        // loadMoreComplete is called after the data is added.
        if (!entities.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        }else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, on refresh or first load, and later pages append to it.
        if (page == 1) {
            mAdapter.setNewData(entities.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(entities.list);
        }
        if (entities.canLoadMore(page)) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void applySuccess(CommonEntity commonEntity) {

    }

    @Override
    public void applyFail() {

    }

    @Override
    public void getSmsSuccess() {

    }

    @Override
    public void getSmsFail() {

    }

    @Override
    public void getProgress(String url) {
        // An empty URL shows a toast instead of opening the progress web page.
        if(TextUtils.isEmpty(url)){
            toast("暂时无法查询进度，请耐心等待");
        }else {
            ARouter.getInstance().build("/common/CommonWebActivity")
                    .withString("title","办卡进度")
                    .withString("url",url)
                    .navigation();
        }
    }

    @Override
    public void getProgressFail() {

    }
}
