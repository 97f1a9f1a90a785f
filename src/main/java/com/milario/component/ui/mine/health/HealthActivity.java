/*
 * Shows a paged list of health reports, fetched through HealthPresenter and displayed by a
 * HealthyAdapter inside a SmartRefreshLayout. initView binds the views, sets up the refresh
 * layout, the list and a title-bar menu, then requests page 1; the presenter answers through
 * showHealthList or showError. The fields page and total are shared by loadNextPage and
 * showHealthList: scrolling to the end advances page, and each reply refreshes total, which
 * decides when paging stops. Tapping an item child opens that row's report, while the submit
 * button and the right menu route to plan pages.
 */
package com.milario.component.ui.mine.health;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HealthyAdapter;
import com.milario.model.entity.HealthList;
import com.milario.presenter.mine.health.HealthPresenter;
import com.milario.view.mine.health.HealthView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

@Route(path = "/mine/HealthActivity")
public class HealthActivity extends BaseActivity<HealthPresenter, HealthView> implements HealthView {

    @BindView(R.id.healthy_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.healthy_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.health_tips)
    TextView mTxtTips;
    @BindView(R.id.health_title)
    TextView mHealthTitle;
    @BindView(R.id.health_empty_view)
    View mEmpty;

    HealthyAdapter adapter;
    TextView rightMenuView;

    /**
     * One-based index of the last requested page; showHealthList uses page == 1 to replace the
     * list rather than append to it.
     */
    int page = 1;
    /**
     * Total row count from the last good reply; it stays 0 until one arrives, so an early
     * load-more ends at once (0 <= 10).
     */
    int total = 0;


    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_health);
        ButterKnife.bind(this);
        setTitleRes(R.string.health_title);

        // These must follow ButterKnife.bind and precede loadData, because showHealthList uses
        // mRefreshLayout and adapter.
        setupRefresh();
        setupRecycler();
        setupRightMenu();

        loadData();
    }

    private void setupRightMenu(){
        // Reuses the base title bar's right word view as a text menu, which opens the plan list
        // when tapped.
        rightMenuView = titleBar.findViewById(R.id.base_right_word);
        rightMenuView.setPadding(0, dp2px(11.0F), dp2px(11.0F), dp2px(11.0F));
        rightMenuView.setVisibility(View.VISIBLE);
        rightMenuView.setText("我的套餐");
        rightMenuView.setTextColor(getResources().getColor(R.color.common_color_black));
        rightMenuView.setOnClickListener(v -> {
            ARouter.getInstance().build("/mine/MyHealthPlanActivity").navigation();
        });
    }

    @Override
    public void loadData() {
        presenter.loadHealth(page);
    }

    @Override
    protected Class getPresenterClass() {
        return HealthPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return HealthView.class;
    }

    @OnClick(R.id.healthy_submit)
    void click() {
        ARouter.getInstance().build("/mine/HealthPlanActivity").navigation();
    }

    /*
     *	设置刷新的控件
     * */
    private void setupRefresh() {
        mRefreshLayout.a(new ClassicsHeader(this).a(12.0F).d(R.color
                .common_color_light_grey1).e(R.color.common_color_red).b(false));
        mRefreshLayout.a(new ClassicsFooter(this).a(12.0F).d(R.color.common_color_light_grey1).e(R.color.common_color_red));
        mRefreshLayout.b(false);
        mRefreshLayout.c(false);
        mRefreshLayout.e(true);
        mRefreshLayout.f(true);
    }

    /*
     *	  设置列表及加载更多
     * */
    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(dividerDecoration);
        // Starts with no rows; showHealthList fills it.
        adapter = new HealthyAdapter(this, null);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        // Load-more fires loadNextPage when the user scrolls to the end of mRecyclerView.
        adapter.setOnLoadMoreListener(this::loadNextPage, mRecyclerView);
        adapter.setOnItemChildClickListener(this::openHealthReport);
    }

    /**
     * 加载下一页（每页10条）
     */
    private void loadNextPage() {
        // Pages hold 10 rows. With total 25: on page 2, 25 <= 20 is false, so page 3 is requested;
        // on page 3, 25 <= 30, so load-more ends.
        if (total <= page * 10) {
            adapter.loadMoreEnd();
            return;
        }
        // Incremented before the request so that showHealthList sees page > 1 and appends.
        page++;
        presenter.loadHealth(page);
    }

    /**
     * 打开健康报告
     */
    private void openHealthReport(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this.adapter, not the parameter, and passes its report_id as the "id"
        // extra.
        ARouter.getInstance().build("/mine/HealthReportActivity")
                .withString("id", (this.adapter.getData().get(position).report_id))
                .navigation();
    }

    @Override
    public void showHealthList(HealthList list) {
        // Requires a non-empty list and a non-empty total. Anything else on page 1, including a
        // null response, falls through to the empty view; later pages keep the loaded items.
        if (list != null && list.list != null && list.list.size() != 0 && !TextUtils.isEmpty(list.total)) {
            mHealthTitle.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            total = list.getTotalDataSize();
            // Checked against the current page: when false the footer shows the end, otherwise
            // load-more is turned back on.
            if (!list.canLoadMore(page)) {
                //没有更多数据
                adapter.loadMoreEnd();
            } else adapter.setEnableLoadMore(true);
            if (1 == page) {
                adapter.setNewData(list.list);
                mRefreshLayout.b();
            } else {
                adapter.addData(list.list);
            }
            // Closes this load-more round so the next scroll can trigger another one.
            adapter.loadMoreComplete();
        } else if (page > 1) {
            // Already loaded rows and the advanced page value are kept.
            adapter.loadMoreEnd();
        } else {
            //无数据
            mRefreshLayout.b();
            adapter.loadMoreComplete();
            mHealthTitle.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            // is_buy selects which tip text is shown; a null list gets the second one.
            if (list != null && list.is_buy){
                mTxtTips.setText("已购买体检套餐，未进行身体检测\n请线下完成体检后再来查看体检数据");
            }else {
                mTxtTips.setText("暂无体检数据，请购买体检服务\n并完成体检后再来查看检测数据");
            }
        }
    }

    @Override
    public void showError() {
        // Load-more is closed and ended, so no further page is requested; the title is hidden
        // while both the empty view and the list are made visible.
        mRefreshLayout.b();
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
        mHealthTitle.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
