/*
 * Shows profit figures and a list of bank cards, and lets the user unbind a card or open the
 * withdrawal, invoice, card-adding and exchange screens. On every resume and on pull-to-refresh it
 * asks the presenter for both the profit data and the card list. Results come back through
 * profitSuccess, setBankCardList and unBindSuccess. Whether the total is visible is a boolean kept
 * both in the presenter and in SharedPreferences under "totalShow". When data is present, the
 * total text comes from the presenter so that it follows this flag.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieCardListAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieProfitEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieTabProfitFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabProfitFragmentView;
import com.milario.utils.FixValues;
import com.milario.utils.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class FactorieTabProfitFragment extends BaseFragment<FactorieTabProfitFragmentPresenter, IFactorieTabProfitFragmentView> implements IFactorieTabProfitFragmentView {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item_profit)
    LinearLayout llItem;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_stay_settlement)
    TextView tvStaySettlement;
    @BindView(R.id.tv_spending)
    TextView tvSpending;
    @BindView(R.id.tv_can_carry)
    TextView tvCanCarry;
    @BindView(R.id.tv_school_report)
    TextView tvSchoolReport;
    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    @BindView(R.id.iv_cumulative_income)
    ImageView ivCumulativeIncome;
    @BindView(R.id.status_bar_height)
    View mStatusBarHeight;

    private FactorieCardListAdapter mAdapter;

    public static BaseFragment newInstance() {
        return new FactorieTabProfitFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_tab_profit_new;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields against mRootView, so this must run after the root view is
        // inflated; every field use below depends on it.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        // The status_bar_height spacer is sized to the full screen width and the status bar
        // height, so the content starts below the status bar.
        LinearLayout.LayoutParams mStatusHieghtParm = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                FactorieHomeActivity.getStatusBarHeight(getActivity()));
        mStatusBarHeight.setLayoutParams(mStatusHieghtParm);
        tvTotalPrice.setTypeface(Typeface.MONOSPACE);
        // Restores the saved visibility choice into the presenter before any data arrives, so the
        // first total rendered already honors it. onClick writes the key back.
        boolean isTootalShow = SharedPreferencesHelper.getInstance().getBoolean("totalShow");
        mPresenter.setTotalShow(isTootalShow);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Only pull-to-refresh is used. Load-more and overscroll are off, so the footer configured
        // above is never pulled up for loading.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A refresh repeats both requests made in onResume. finishRefresh in either response
        // callback stops the spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.indexShouyi();
                mPresenter.bankCardList();
            }

        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCardList.setLayoutManager(mLinearLayoutManager);
        // The list sits inside the NestedScrollView, so its own nested scrolling is off and the
        // outer view scrolls the cards together with the summary.
        rvCardList.setNestedScrollingEnabled(false);
        mAdapter = new FactorieCardListAdapter();
        rvCardList.setAdapter(mAdapter);

        // A click on any child of a card row asks to unbind that card. The row position is passed
        // along so the row can be removed after success.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieBankCardListEntity.DataBean itemDataBean = mAdapter.getItem(position);
                deleteBankCard(itemDataBean, position);
            }
        });


    }

    /**
     * Only confirm sends a request: it calls delBankCard with the card id and the position
     * captured when the row was tapped. cancel does nothing. The row stays visible until
     * unBindSuccess(position) removes it.
     */
    public void deleteBankCard(FactorieBankCardListEntity.DataBean item, int position) {
        com.milario.component.widget.CommonDialogs.ShowDialogNewOneBtnFa(getContext(), "提示",
                "请问您是否要解除绑定此银行卡?", "解除",
                "取消", new com.milario.component.widget.CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.delBankCard(item.id, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
    }

    @OnClick({R.id.tv_immediate_withdrawal, R.id.tv_invoice_center, R.id.rl_add_card
            , R.id.tv_exchange_huo, R.id.tv_obvious_deal, R.id.tv_total_price, R.id.iv_cumulative_income
    })
    public void onClick(View view) {
        // Every id except iv_cumulative_income opens a screen by ARouter path. These strings must
        // match the paths the target activities are registered under.
        switch (view.getId()) {
            case R.id.tv_immediate_withdrawal://立即提现
                ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalActivity").navigation();
                break;
            case R.id.tv_invoice_center://发票中心
                ARouter.getInstance().build("/factorie/profit/FactorieMyInvoiceCenterActivity").navigation();
                break;
            case R.id.rl_add_card://添加银行卡
                ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardActivity").navigation();
                break;
            case R.id.tv_exchange_huo://伙币兑换
                ARouter.getInstance().build("/factorie/inventory/FactorieHuoCoinExchangeActivity").navigation();
                break;
            case R.id.tv_obvious_deal://伙币兑换明细
                ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalExchangeDetailsActivity").navigation();
                break;
            case R.id.tv_total_price://收益明细账单
                ARouter.getInstance().build("/factorie/profit/FactorieIncomeDetailsActivity").navigation();
                break;
            case R.id.iv_cumulative_income:
                // Flips the flag, so true becomes false and false becomes true, and saves the new
                // value under totalShow. It then re-renders the total with the presenter's text
                // for the new state.
                if (mPresenter.getTotalShow()) {
                    mPresenter.setTotalShow(false);
                    SharedPreferencesHelper.getInstance().put("totalShow", false);
                } else {
                    mPresenter.setTotalShow(true);
                    SharedPreferencesHelper.getInstance().put("totalShow", true);
                }
                tvTotalPrice.setText(mPresenter.getShowTotal());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.indexShouyi();
            mPresenter.bankCardList();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return FactorieTabProfitFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieTabProfitFragmentView.class;
    }

    @Override
    public void setBankCardList(List<FactorieBankCardListEntity.DataBean> dataBeanList) {
        // Called from both responses, so the refresh header stops when the card list arrives even
        // if the profit request has not answered yet.
        refreshLayout.finishRefresh();
        // A null or empty list becomes a fresh empty list, so the adapter clears the old rows
        // instead of keeping them or receiving null.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mAdapter.setNewData(dataBeanList);
        }
    }

    @Override
    public void profitSuccess(FactorieProfitEntity dataBean) {
        refreshLayout.finishRefresh();
        // With no data, every amount shows 0.00 and the count shows 0, whatever the show flag is.
        if (dataBean == null) {
            tvTotalPrice.setText("0.00");
            tvStaySettlement.setText("0.00");
            tvSpending.setText("0.00");
            tvCanCarry.setText("0.00");
            tvSchoolReport.setText("0");
        } else {
            // The total comes from the presenter rather than from dataBean so that it follows the
            // show flag. The other three amounts go through formatDouble2 and the count through
            // fixStr2.
            tvTotalPrice.setText(mPresenter.getShowTotal());
            tvStaySettlement.setText(FixValues.formatDouble2(dataBean.staySettlement));
            tvSpending.setText(FixValues.formatDouble2(dataBean.spending));
            tvCanCarry.setText(FixValues.formatDouble2(dataBean.canCarry));
            tvSchoolReport.setText(FixValues.fixStr2(dataBean.chengjidan));
        }
    }

    @Override
    public void unBindSuccess(int position) {
        mAdapter.remove(position);
    }
}
