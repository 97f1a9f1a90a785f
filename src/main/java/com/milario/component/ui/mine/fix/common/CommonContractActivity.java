/*
 * Screen listing contract PDFs in two non-scrolling lists and opening a tapped entry through the
 * ARouter download route. initViews binds the views, injects userType, sets up both lists and then
 * asks the presenter for data. userType 2 selects the factory pair of requests, and any other
 * value selects the manager pair. Presenter callbacks fill the lists: bindContractList fills
 * mRecyclerView, whose entries carry contract_address, and loadManagerListSuccess fills
 * mRecyclerView1, whose entries carry file_path.
 */
package com.milario.component.ui.mine.fix.common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.ContractAdapter;
import com.milario.component.ui.mine.tools.ESignUtils;
import com.esign.esignsdk.EsignSdk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class CommonContractActivity extends BaseActivity<CommonContractPresenter, ICommonContractView> implements ICommonContractView {


    /**
     * Stays 0 when no extra is passed, which sends loadBaseData down the manager branch.
     */
    @Autowired(name = "userType")
    int userType;

    @BindView(R.id.mine_refresh)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.contract_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Shows the single-contract list delivered through bindContractList.
     */
    ContractAdapter mAdapter;
    @BindView(R.id.contract_recycler_view1)
    RecyclerView mRecyclerView1;
    /**
     * Shows the list delivered through loadManagerListSuccess, which comes from either the manager
     * request or the factory request.
     */
    ContractAdapter mAdapter1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_common_contract);
        // Must come before the setup calls below, which use the bound views.
        ButterKnife.bind(this);
        // Has to run before loadBaseData, so that userType holds the intent value when the branch
        // is taken.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        EsignSdk.getInstance().init(ESignUtils.appid(), ESignUtils.license());
        initRefreshLayout();
        initRecyclerView();
        initRecyclerView1();
        loadBaseData();
    }

    private void initRefreshLayout() {
        // Both pull gestures are off, so no refresh or load-more gesture triggers a reload; only
        // over-scroll bounce and drag remain.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @OnClick(R.id.broker_reigster_back_logo)
    void back(View view) {
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return CommonContractPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICommonContractView.class;
    }

    @Override
    public void loadBaseData() {
        // Each branch fires two independent requests, and their callbacks may arrive in either
        // order because each fills a different list.
        if (userType == 2) {
            mPresenter.loadFactoryList();
            mPresenter.loadFactoryContractList();
        } else {
            mPresenter.loadManagerList();
            mPresenter.loadContractList();
        }
    }


    void initRecyclerView() {
        // Returning false turns off the list's own vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ContractAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Together with ALPHAIN, items fade in only the first time they appear.
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Any exception here, such as a null item or a null contract_address reaching
                // fixPath, is caught, and the click then does nothing.
                PdfEntity item = mAdapter.getItem(position);
                ARouter.getInstance().build("/factorie/mine/DownloadContractActivity")
                        .withString("pdf", fixPath(item.contract_address))
                        .withString("name", item.name)
                        .navigation();
            } catch (Exception e) {
            }

        });
    }

    /**
     * Full URLs pass through unchanged, and any address containing "http" anywhere counts as full.
     * A bare name such as "a.pdf" becomes the broker base URL followed by
     * "getContract?filename=a.pdf".
     */
    private String fixPath(String contract_address) {
        if (contract_address.contains("http")) {
            return contract_address;
        } else {
            return NetUtils.getBaseBrokerUrl() + "getContract?filename=" + contract_address;
        }
    }

    private void initRecyclerView1() {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView1.setLayoutManager(manager);
        mRecyclerView1.setHasFixedSize(true);
        mAdapter1 = new ContractAdapter(this);
        mRecyclerView1.setAdapter(mAdapter1);
        mAdapter1.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter1.isFirstOnly(true);
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Unlike the first list, file_path is passed as it is, without fixPath.
                PdfEntity item = mAdapter1.getItem(position);
                ARouter.getInstance().build("/factorie/mine/DownloadContractActivity")
                        .withString("pdf", item.file_path)
                        .withString("name", item.name)
                        .navigation();
            } catch (Exception e) {
            }

        });
    }

    /**
     * Replaces the first list's data; the presenter always passes a list with one entry.
     */
    @Override
    public void bindContractList(List<PdfEntity> contracts) {
        mAdapter.setNewData(contracts);
    }

    /**
     * Fed by both loadManagerList and loadFactoryList, whichever of the two loadBaseData called.
     */
    @Override
    public void loadManagerListSuccess(List<PdfEntity> data) {
        mAdapter1.setNewData(data);
    }
}
