/*
 * Lists cards in a three-column grid, one page at a time, with pull-to-refresh and load-more.
 * pageIndex is shared state. Refresh sets it to 1, load-more increments it, and onCreditListLoaded
 * reads it to decide whether to replace or append. Tapping an item or its child view opens
 * ApplyCreditActivity with that CreditEntity. The credit_submit button asks the presenter for
 * progress, and the answer arrives in openProgressWeb.
 */
package com.milario.component.ui.mine.credit;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.presenter.mine.CreditPresenter;
import com.milario.view.mine.CreditView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CreditAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditEntity;
import com.milario.model.entity.CreditListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

@Route(path = "/mine/CreditActivity")
public class CreditActivity extends BaseActivity<CreditPresenter, CreditView> implements CreditView {

    @BindView(R.id.credit_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.credit_recycler_view)
    RecyclerView mRecyclerView;

    CreditAdapter adapter;
    /**
     * The page number starts at 1 and must match the page of the response that is being handled.
     */
    int pageIndex = 1;
    /**
     * Overwritten from getTotalDataSize on each non-empty response.
     */
    int totalCount = 0;

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_credit);

        ButterKnife.bind(this);

        initTitle("信用卡");
        initRefresh();
        initRecycler();
        loadData();
    }

    @Override
    public void loadData() {
        // Called from initViews with pageIndex still 1, so the first response replaces the empty
        // adapter.
        mPresenter.getAllCard(pageIndex);
    }

    @Override
    protected Class getPresenterClass() {
        return CreditPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CreditView.class;
    }

    @OnClick(R.id.credit_submit)
    void click() {
        mPresenter.getProgress();
    }

    /**
     * 刷新操作
     */
    private void initRefresh() {
        mRefreshLayout.a(new ClassicsHeader(this)
                .a(12.0F)
                .d(R.color.common_color_light_grey1)
                .e(R.color.common_color_red)
                .b(false));

        mRefreshLayout.a(new ClassicsFooter(this)
                .a(12.0F)
                .d(R.color.common_color_light_grey1)
                .e(R.color.common_color_red));

        mRefreshLayout.b(false);
        mRefreshLayout.e(true);
        mRefreshLayout.f(true);
        // The refresh callback resets paging through onRefresh.
        mRefreshLayout.a((d) refreshLayout -> onRefresh(refreshLayout));
    }

    private void onRefresh(j refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        pageIndex = 1;
        mPresenter.getAllCard(pageIndex);
    }

    private void initRecycler() {
        // Three columns, with a 6 dp item spacing added through SpaceItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dp2px(6.0F), false, 1);
        mRecyclerView.addItemDecoration(spaceItemDecoration);

        // Starts with no data. The first page arrives through setNewData.
        adapter = new CreditAdapter(this, null);
        mRecyclerView.setAdapter(adapter);

        adapter.openLoadAnimation(1);
        adapter.isFirstOnly(true);

        // Child clicks and item clicks both lead to the same apply route with the tapped entity.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Load-more requests the next page, for example page 2 after page 1.
        adapter.setOnLoadMoreListener(() -> onLoadMore(), mRecyclerView);
    }

    private void onLoadMore() {
        pageIndex++;
        mPresenter.getAllCard(pageIndex);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the list from the adapter field rather than the shadowing parameter. Both refer to
        // the same list here.
        CreditEntity entity = (CreditEntity) this.adapter.getData().get(position);

        ARouter.getInstance()
                .build("/mine/ApplyCreditActivity")
                .withObject("entity", entity)
                .navigation();
    }

    /**
     * Static because it needs only the parameters passed to it.
     */
    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CreditEntity entity = (CreditEntity) adapter.getData().get(position);

        ARouter.getInstance()
                .build("/mine/ApplyCreditActivity")
                .withObject("entity", entity)
                .navigation();
    }

    @Override
    public void onCreditListLoaded(CreditListEntity entity) {
        // A missing response, a missing list, an empty list or an empty total all count as no
        // data.
        if (entity == null
                || entity.list == null
                || entity.list.size() == 0
                || TextUtils.isEmpty(entity.total)) {

            // On page 1 the grid is cleared. On later pages only the loading state is ended, and
            // the rows already shown stay.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                mRefreshLayout.b();
            } else {
                adapter.loadMoreComplete();
            }

            return;
        }

        totalCount = entity.getTotalDataSize();
        if (entity.canLoadMore(pageIndex)) {
            // When no more pages exist, loadMoreEnd is called. loadMoreComplete runs below only in
            // the other case, so it does not override the end state.
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreEnd();
        }

        // The first page replaces the rows and later pages are appended. Refreshing after page 3
        // therefore shows page 1 alone.
        if (pageIndex == 1) {
            adapter.setNewData(entity.list);
            mRefreshLayout.b();
        } else {
            adapter.addData(entity.list);
        }

        if (entity.canLoadMore(pageIndex)) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void openProgressWeb(String url) {
        // Opens the progress page with a fixed title and the url that the presenter supplies.
        ARouter.getInstance()
                .build("/common/CommonWebActivity")
                .withString("title", "办卡进度")
                .withString("url", url)
                .navigation();
    }

    /**
     * Callbacks from CreditView used only by the apply form are left empty here.
     */
    @Override
    public void openCommonWeb(CommonEntity bean) {

    }

    @Override
    public void onSmsSent() {

    }

    @Override
    public void onSmsReset() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
