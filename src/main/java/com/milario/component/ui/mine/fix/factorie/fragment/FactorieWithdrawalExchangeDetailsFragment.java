/*
 * Shows a paged list of withdrawal or exchange log entries, grouped under month header rows.
 * initView sets up pull-to-refresh, which reloads page 1, and the adapter's load-more, which asks
 * the presenter for the next page while page is below lastPage. initData requests the first page.
 * The presenter answers through withdrawLogSuccess. That method records last_page, switches
 * load-more on or off, inserts month headers through getUpdata, then replaces or appends the
 * adapter data. page is shared by these callbacks and must be set before each request, because the
 * response is read against it.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieIncomeDetailsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWithdrawalExchangeDetailsFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalExchangeDetailsFragmentView;
import com.milario.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FactorieWithdrawalExchangeDetailsFragment extends BaseFragment<FactorieWithdrawalExchangeDetailsFragmentPresenter, IFactorieWithdrawalExchangeDetailsFragmentView> implements IFactorieWithdrawalExchangeDetailsFragmentView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    FactorieIncomeDetailsAdapter mAdapter;

    /**
     * Read from the "type" argument and sent with every request; 1 picks the withdrawal empty
     * text, any other value the exchange text.
     */
    int type = 1;
    /**
     * last_page from the latest non-empty response; it starts at 1, so load-more ends at once
     * until a response says there are more pages.
     */
    int lastPage = 1;
    /**
     * Page most recently requested; withdrawLogSuccess uses it to choose between replacing and
     * appending rows.
     */
    int page = 1;

    /**
     * exchangeOrWithdrawal is stored under "type", which initView reads back.
     */
    public static BaseFragment newInstance(int exchangeOrWithdrawal, int all_fix_refund) {
        FactorieWithdrawalExchangeDetailsFragment fragment = new FactorieWithdrawalExchangeDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", exchangeOrWithdrawal);
        bundle.putInt("index", all_fix_refund);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // Requires arguments to be set, as newInstance does.
        type = getArguments().getInt("type");
        initUiStatus(llItem);


        refreshLayout.setRefreshHeader(
                new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // The refresh layout's own load-more is off; paging is done by the adapter's load-more
        // listener set at the end of initView.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(
                refreshlayout -> {
                    // Resetting to 1 makes the response replace the list rather than append to it.
                    page = 1;
                    mPresenter.withdrawLogData(page, type);
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieIncomeDetailsAdapter(new ArrayList<>());
        rvData.setAdapter(mAdapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_no_shop_list, null);
        TextView view_empty_no_txt = emptyView.findViewById(R.id.view_empty_no_shop_txt);
        if (type == 1) {
            view_empty_no_txt.setText("暂无提现记录");
        } else {
            view_empty_no_txt.setText("暂无兑换记录");
        }

        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows built by getUpdata have item type 1.
            FactorieWithdrawLogEntity.DataBean dataBean = mAdapter.getItem(position);

            // month header rows are not clickable
            if (dataBean.getItemType() == 1) {
                return;
            }

            // The detail screen gets the id and type of the clicked log row.
            ARouter.getInstance()
                    .build("/factorie/profit/FactorieWithdrawalDetailsActivity")
                    .withInt("id", dataBean.id)
                    .withInt("type", dataBean.type)
                    .withInt("typeFinish", 1)
                    .navigation();
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // With lastPage 3, page 3 ends loading; with page 2, page becomes 3 and that page is
            // requested.
            if (lastPage <= page) {
                // 没有下一页数据
                mAdapter.loadMoreEnd();
            } else {
                //下一页数据
                page++;
                mPresenter.withdrawLogData(page, type);
            }
        }, rvData);
    }

    @Override
    protected void initData() {
        // Requests are made only when a presenter exists; the first page is always requested.
        if(mPresenter != null){
            page = 1;
            mPresenter.withdrawLogData(page, type);
        }
    }

    @Override
    protected void initVisibleData() {

    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWithdrawalExchangeDetailsFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWithdrawalExchangeDetailsFragmentView.class;
    }

    @Override
    public void withdrawLogSuccess(FactorieWithdrawLogEntity dataBeanList) {
        // Refresh is finished first, so the spinner stops even when the early return below is
        // taken.
        refreshLayout.finishRefresh();

        // A missing, empty or zero-page result returns before lastPage or the adapter are touched,
        // so the list keeps what it showed.
        if (dataBeanList == null || dataBeanList.last_page == 0
                || dataBeanList.data == null || dataBeanList.data.size() == 0) {
            return;
        }

        lastPage = dataBeanList.last_page;

        // With last_page 2, a page 1 response enables load-more and a page 2 response disables it.
        if (lastPage <= page) {
            // 没有下一页数据
            mAdapter.setEnableLoadMore(false);
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // getUpdata reads page and the adapter's current last row, so it has to run before the
        // adapter data changes below.
        List<FactorieWithdrawLogEntity.DataBean> updata = getUpdata(dataBeanList.data);

        // Page 1 replaces all rows; later pages are appended, and loadMoreComplete ends the
        // adapter's loading state.
        if (page == 1) {
            mAdapter.setNewData(updata);
        } else {
            mAdapter.addData(updata);
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    // inserts a month header row before each item that starts a new month
    private List<FactorieWithdrawLogEntity.DataBean> getUpdata(List<FactorieWithdrawLogEntity.DataBean> list) {
        // Tracks the row that set the current month; on pages after the first it starts as the
        // adapter's last row, so a page that continues the same month adds no second header.
        FactorieWithdrawLogEntity.DataBean moneyHeaderEntity = null;
        List<FactorieWithdrawLogEntity.DataBean> moneyIncomeEntities = new ArrayList<>();
        if (page != 1) {
            List<FactorieWithdrawLogEntity.DataBean> data = mAdapter.getData();
            if (data != null && data.size() > 0) {
                moneyHeaderEntity = data.get(data.size() - 1);
            }
        }

        // Items keep their incoming order, and each month group is assumed to arrive contiguously.
        for (FactorieWithdrawLogEntity.DataBean itemEntity : list) {
            // The first item of the first page always gets a header, copying its totals, time and
            // type.
            if (moneyHeaderEntity == null) {
                moneyHeaderEntity = new FactorieWithdrawLogEntity.DataBean();
                moneyHeaderEntity.setItemType(1);
                moneyHeaderEntity.totaladd = itemEntity.totaladd;
                moneyHeaderEntity.totaluse = itemEntity.totaluse;
                moneyHeaderEntity.time = itemEntity.time;
                moneyHeaderEntity.type = itemEntity.type;

                moneyIncomeEntities.add(moneyHeaderEntity);
            } else {
                // Times are seconds, hence the factor of 1000. Only year and month are compared,
                // so the 3rd and the 28th of one month share a header, while the 31st and the 1st
                // of the next month start a new one.
                String stringTime1 = DateUtil.getDateToString(moneyHeaderEntity.time * 1000L, "yyyy年MM月");
                String stringTime2 = DateUtil.getDateToString(itemEntity.time * 1000L, "yyyy年MM月");
                if (!stringTime1.equals(stringTime2)) {
                    moneyHeaderEntity = new FactorieWithdrawLogEntity.DataBean();
                    moneyHeaderEntity.setItemType(1);
                    moneyHeaderEntity.totaladd = itemEntity.totaladd;
                    moneyHeaderEntity.totaluse = itemEntity.totaluse;
                    moneyHeaderEntity.time = itemEntity.time;
                    moneyHeaderEntity.type = itemEntity.type;

                    moneyIncomeEntities.add(moneyHeaderEntity);
                }
            }

            // Every incoming item is added after any header it triggered.
            moneyIncomeEntities.add(itemEntity);
        }

        return moneyIncomeEntities;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_withdrawal_wxchange_details;
    }
}
