/*
 * Lists the factory's stock items under inventory check as a paged list, each row having a detail
 * button. initViews binds the views, sets up refresh and the list, and requests page 1 from the
 * presenter, which answers through factorieInventorySuccess. page and last_page are shared by the
 * refresh listener, the load-more listener and that callback. Tapping a row's detail view opens
 * the check details screen through ARouter and passes the item's good_id as the "good_id" string
 * extra that the details screen reads.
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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieInventoryCheckingAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieInventoryCheckingPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieInventoryCheckingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Describe:盘点中
 */
public class FactorieInventoryCheckingActivity extends BaseActivity<FactorieInventoryCheckingPresenter, IFactorieInventoryCheckingView> implements IFactorieInventoryCheckingView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FactorieInventoryCheckingAdapter mAdapter;
    /**
     * Holds the page most recently requested. loadBaseData resets it to 1 and load-more increases
     * it before each request.
     */
    private int page = 1;
    /**
     * Holds the last page number from the server. It is 0 until a non-empty response arrives, so
     * an earlier load-more ends the list at once.
     */
    private int last_page;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_inventory_checking);
        // Views must be bound before initRefresh and initRecyclerView use them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.inventory_checking));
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
            QMUIStatusBarHelper.setStatusBarDarkMode(FactorieInventoryCheckingActivity.this);
        } catch (Exception e) {
        }
    }

    void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        mAdapter = new FactorieInventoryCheckingAdapter();
        rvData.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_new, null);
        TextView empty_tv = emptyView.findViewById(R.id.empty_tv);
        ImageView empty_iv = emptyView.findViewById(R.id.empty_iv);
        empty_tv.setText(ConstantValues.NO_DATA);
        Picasso.with(this).load(R.drawable.icon_group_order_no_data).into(empty_iv);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            // For example, with last_page 5 and page 2, page becomes 3 and page 3 is requested. At
            // page 5 the list is ended instead.
            if (last_page <= page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.factoryStock(page);
        }, rvData);
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            // The item is looked up by adapter position. Only a click on tv_detailed acts; clicks
            // on other child views are ignored.
            FctorieInventoryEntity.DataBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_detailed:
                    // The route path and the "good_id" key must match the details activity's route
                    // and the extra its injector reads. The numeric good_id is turned into a
                    // string with String.valueOf.
                    ARouter.getInstance().build("/factorie/inventory/FactorieInventoryCheckDetailsActivity")
                            .withString("good_id", String.valueOf(item.good_id))
                            .navigation();
                    break;
                default:
                    break;
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The footer's own loading is switched off, because paging runs through the adapter's
        // load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);


        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
    }

    @Override
    public void loadBaseData() {
        // Resetting to page 1 makes factorieInventorySuccess replace the list instead of appending
        // to it.
        page = 1;
        mPresenter.factoryStock(page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieInventoryCheckingPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieInventoryCheckingView.class;
    }

    @Override
    public void factorieInventorySuccess(FctorieInventoryEntity entity) {
        refreshLayout.finishRefresh();
        // An empty or missing page 1 clears the list so the empty view shows. An empty later page
        // only ends load-more.
        if (entity.data == null || entity.data.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // last_page is updated only from non-empty responses. Load-more stays enabled only
            // while the server reports pages beyond the current one; for example, last_page 4 on
            // page 1 keeps it on.
            last_page = entity.last_page;
            if (last_page <= page) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1) {
                mAdapter.setNewData(entity.data);
            } else {
                mAdapter.addData(entity.data);
                // Marks this load-more round as finished so that the adapter can trigger the next
                // one.
                mAdapter.loadMoreComplete();
            }
        }
    }
}
