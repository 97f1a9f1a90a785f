/*
 * Loads the partners of the manager in mid page by page through the presenter, which answers in
 * partnerListSuccess. The page field holds the page last requested and last_page the page count
 * from the server. The first load, pull-to-refresh and the PartnerCheck event all restart at page
 * 1. The adapter's load-more callback then requests the next page until page reaches last_page.
 * Page 1 replaces the rows and later pages append to them.
 */
package com.milario.component.ui.mine.fix.manager.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.manager.adapter.PartnerListAdapter;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;
import com.milario.component.ui.mine.fix.manager.presenter.RegionalPartnerPresenter;
import com.milario.component.ui.mine.fix.manager.view.IRegionalPartnerView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 我的合伙人: paged partner list of the manager in mid; a row opens the partner detail.
 */
public class RegionalPartnerActivity extends BaseActivity<RegionalPartnerPresenter, IRegionalPartnerView> implements IRegionalPartnerView {

    @Autowired(name = "mid")
    String mid;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    PartnerListAdapter mAdapter;
    int page = 1;
    int last_page;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_regional_partner);
        setTitleText("我的合伙人");
        // Runs before the first load so mid already holds the extra when loadPartners is called.
        ARouter.getInstance().inject(this);
        refreshLayout = findViewById(R.id.regional_refresh_layout);
        recyclerView = findViewById(R.id.regional_rv_data);
        // The refresh layout only pulls down; paging comes from the adapter's load-more footer
        // instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            mPresenter.loadPartners(page, mid);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PartnerListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance()
                .build("/component/ui/mine/fix/manager/main/RegionalPartnerDetailActivity")
                .withObject("entity", mAdapter.getItem(position))
                .navigation());
        mAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3 and page 3 the footer ends; with page 2 it becomes 3 and
            // that page is requested.
            if (last_page <= page) {
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.loadPartners(page, mid);
            }
        }, recyclerView);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.loadPartners(page, mid);
    }

    @Override
    public void partnerListSuccess(ManagerEntity entity) {
        // Ends the pull indicator on every answer, whether or not the request came from a pull.
        refreshLayout.finishRefresh();
        bindUiStatus(UiStatusController.CONTENT);
        // An empty answer on page 1 clears the list. On a later page it ends paging instead. In
        // both cases last_page keeps its old value.
        if (null == entity || null == entity.data || entity.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        last_page = entity.last_page;
        // Example: last_page 1 after page 1 turns load-more off, so the footer never asks for page
        // 2.
        mAdapter.setEnableLoadMore(last_page > page);
        if (page == 1) {
            mAdapter.setNewData(entity.data);
        } else {
            mAdapter.addData(entity.data);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * An audit on the detail screen reloads the list from page 1.
     */
    @Subscribe
    public void changed(BaseEvent.PartnerCheck event) {
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return RegionalPartnerPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IRegionalPartnerView.class;
    }
}
