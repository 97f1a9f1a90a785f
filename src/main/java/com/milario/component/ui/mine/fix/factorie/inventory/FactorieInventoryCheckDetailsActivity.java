/*
 * Shows one good's inventory-check detail lines as a paged list, with a total in litres above it.
 * initViews binds the views, injects good_id through ARouter, sets up pull-to-refresh and the
 * list, and then asks the presenter for page 1. The presenter answers through goodTotalSuccess.
 * The page and last_page fields are shared by the refresh listener, the load-more listener and
 * that callback. The callback's check on page decides whether a response replaces the list or
 * extends it.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInventoryCheckingDetailsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodTotalInvoiceEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInventoryCheckDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInventoryCheckDetailsView;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Describe:盘点详情
 */
public class FactorieInventoryCheckDetailsActivity extends BaseActivity<FactorieInventoryCheckDetailsPresenter, IFactorieInventoryCheckDetailsView> implements IFactorieInventoryCheckDetailsView {
    /**
     * ARouter.getInstance().inject fills this from the Intent's "good_id" extra, so it is set only
     * after that call in initViews.
     */
    String good_id;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieInventoryCheckingDetailsAdapter mAdapter;
    /**
     * Holds the page most recently requested. loadBaseData resets it to 1 and the load-more
     * listener increases it before each further request.
     */
    private int page = 1;
    /**
     * Holds the last page number reported by the server. It stays 0 until a non-empty response
     * arrives, so a load-more before then ends the list at once (0 <= 1).
     */
    private int last_page;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_inventory_check_details);
        // Views must be bound before initRefresh and initRecyclerView use them, and good_id must
        // be injected before loadBaseData reads it.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("明细");
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        getLogoView().setImageResource(R.mipmap.icon_navigation_back_white);
        setTopLineGone();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(FactorieInventoryCheckDetailsActivity.this);
        } catch (Exception e) {
        }
    }

    void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        mAdapter = new FactorieInventoryCheckingDetailsAdapter();
        rvData.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView empty_tv = emptyView.findViewById(R.id.empty_tv);
        ImageView empty_iv = emptyView.findViewById(R.id.empty_iv);
        empty_tv.setText(ConstantValues.NO_DATA);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(empty_iv);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            // Stops at the last known page. For example, with last_page 3 and page 3 the list is
            // ended instead of page 4 being requested.
            if (last_page <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.goodTotalInvoiceDetail(good_id, String.valueOf(page));
        }, rvData);
    }

    void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own footer loading is switched off, because paging runs through the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
    }

    @Override
    public void loadBaseData() {
        // Resetting to page 1 makes goodTotalSuccess treat the reply as a first page and replace
        // the whole list.
        page = 1;
        mPresenter.goodTotalInvoiceDetail(FixValues.fixStr2(good_id), String.valueOf(page));
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieInventoryCheckDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieInventoryCheckDetailsView.class;
    }

    @Override
    public void goodTotalSuccess(FactorieGoodTotalInvoiceEntity entity) {
        refreshLayout.finishRefresh();
        // The total is rewritten on every response, later pages included, and is shown with an "L"
        // suffix.
        tvAllNum.setText(String.format("%sL", FixValues.fixStr2(entity.total_oil)));
        // An empty or missing page 1 clears the list so the empty view shows. An empty later page
        // only ends load-more and keeps the rows already loaded.
        if (entity.list == null || entity.list.data == null || entity.list.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // last_page is taken only from non-empty responses. When it is not beyond the current
            // page, load-more is switched off; for example, last_page 2 on page 2 disables it.
            last_page = entity.list.last_page;
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(entity.list.data);
            } else {
                mAdapter.addData(entity.list.data);
                // Marks this load-more round as finished so that the adapter can trigger the next
                // one.
                mAdapter.loadMoreComplete();
            }
        }
    }
}
