/*
 * Shows one withdrawal, exchange or order-income record along with its progress steps. initViews
 * sets the layout, binds the views and fills id, type and typeFinish from the Intent. It then
 * builds a one- or two-step list for the RecyclerView and asks the presenter for the record by id.
 * withdrawLogSuccess fills the text views and edits the shared step list in place before notifying
 * the adapter. The bottom button closes the screen, and first calls ActivityTack's
 * popUntilActivity with the home activity when typeFinish is 0.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieStepsViewFinishAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieStepsViewFinishEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWithdrawalDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalDetailsView;
import com.milario.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FactorieWithdrawalDetailsActivity extends BaseActivity<FactorieWithdrawalDetailsPresenter, IFactorieWithdrawalDetailsView> implements IFactorieWithdrawalDetailsView {
    /**
     * The record id passed to the presenter; like type and typeFinish, it is set from the Intent
     * extra of the same name.
     */
    @Autowired
    int id;
    @Autowired
    int type;
    /**
     * This is also 0 when the extra is absent; any nonzero value makes onClick only finish this
     * screen.
     */
    @Autowired
    int typeFinish = 0;
    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_status)
    TextView tvWithdrawalStatus;
    @BindView(R.id.tv_withdrawal_remarks)
    TextView tvWithdrawalRemarks;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    @BindView(R.id.tv_withdrawal_title)
    TextView tvWithdrawalTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.processing_progress)
    RecyclerView processingProgress;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    private FactorieStepsViewFinishAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_withdrawal_details);
        ButterKnife.bind(this);
        // Must run before type is read below and before loadBaseData uses id; otherwise both
        // fields would still hold their defaults.
        ARouter.getInstance().inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(FactorieWithdrawalDetailsActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        processingProgress.setLayoutManager(layoutManager);
        mAdapter = new FactorieStepsViewFinishAdapter();
        processingProgress.setAdapter(mAdapter);

        // The adapter receives this same list, so later edits to its elements show up after
        // notifyDataSetChanged.
        stepsViewFinish = new ArrayList<>();

        FactorieStepsViewFinishEntity entity = new FactorieStepsViewFinishEntity();
        entity.isShow = true;
        entity.time = "";
        entity.title = "处理中";
        stepsViewFinish.add(entity);
        // The second step and the title depend on type: 1, 2 and 3 each add one pending step with
        // isShow false. Any other value leaves only the first step and the default title.
        if (type == 1) {
            FactorieStepsViewFinishEntity entity01 = new FactorieStepsViewFinishEntity();
            entity01.isShow = false;
            entity01.time = "";
            entity01.title = "提现到账";
            stepsViewFinish.add(entity01);
            setTitleText("提现详情");
        } else if (type == 2) {
            FactorieStepsViewFinishEntity entity02 = new FactorieStepsViewFinishEntity();
            entity02.isShow = false;
            entity02.time = "";
            entity02.title = "兑换成功";
            stepsViewFinish.add(entity02);
            setTitleText("兑换详情");
        } else if (type == 3) {
            FactorieStepsViewFinishEntity entity02 = new FactorieStepsViewFinishEntity();
            entity02.isShow = false;
            entity02.time = "";
            entity02.title = "订单收入";
            stepsViewFinish.add(entity02);
            setTitleText("订单收入");
        }
        mAdapter.setNewData(stepsViewFinish);
        mAdapter.notifyDataSetChanged();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The result comes back through withdrawLogSuccess, which fills the views.
        mPresenter.withdrawLog(id);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWithdrawalDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWithdrawalDetailsView.class;
    }

    @Override
    public void withdrawLogSuccess(FactorieWithdrawEntity entity) {
        tvWithdrawalMoney.setText(String.format("¥%s", entity.amount));
        // Status 0 only timestamps the first step; any other status also reveals the second step
        // with audit_time. That path reads index 1, so type must have been 1, 2 or 3 at setup.
        if (entity.status == 0) {
            tvWithdrawalStatus.setText("处理中");
            // Multiplying by 1000L turns a seconds value into milliseconds using long arithmetic,
            // before formatting it as year-month-day and 24-hour time.
            stepsViewFinish.get(0).time = DateUtil.getDateToString(entity.time * 1000L, "yyyy-MM-dd HH:mm:ss");
        } else {
            stepsViewFinish.get(0).time = DateUtil.getDateToString(entity.time * 1000L, "yyyy-MM-dd HH:mm:ss");
            stepsViewFinish.get(1).isShow = true;
            stepsViewFinish.get(1).time = DateUtil.getDateToString(entity.audit_time * 1000L, "yyyy-MM-dd HH:mm:ss");
        }
        mAdapter.notifyDataSetChanged();
        // The bank row is made visible only for a completed type 1 record; the status text is
        // replaced only when status is 1.
        if (entity.status == 1 && entity.type == 1) {
            llBankNum.setVisibility(View.VISIBLE);
            tvWithdrawalStatus.setText("提现成功");
        } else if (entity.status == 1 && entity.type == 2) {
            tvWithdrawalStatus.setText("兑换成功");
        } else if (entity.status == 1 && entity.type == 3) {
            tvWithdrawalStatus.setText("订单收入");
        }
        if (entity.type == 1) {
            tvWithdrawalRemarks.setText("余额提现");
            tvWithdrawalTitle.setText("提现金额");
        } else if (entity.type == 2) {
            tvWithdrawalRemarks.setText("霍币兑换");
            tvWithdrawalTitle.setText("兑换说明");
        } else if (entity.type == 3) {
            tvWithdrawalRemarks.setText("订单收入");
            tvWithdrawalTitle.setText("订单收入");
        }
        // Bank name followed by the last four digits of the card number
        try {
            // For example, a bank_num of "6222020012345678" has length 16, so substring(12) gives
            // "5678". If bank_num is null or shorter than four characters, the exception is
            // swallowed and the view keeps its layout text.
            tvBankNum.setText(entity.bank + "(" + entity.bank_num.substring(entity.bank_num.length() - 4) + ")");
        } catch (Exception ignored) {
        }
        tvCreateTime.setText(DateUtil.getDateToString(entity.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tvTransactionNumber.setText(String.valueOf(entity.id));
    }
    /**
     * The step list shared by initViews and withdrawLogSuccess; element 0 is always the first
     * step, and element 1 exists only for type 1 to 3.
     */
    List<FactorieStepsViewFinishEntity> stepsViewFinish;

    @OnClick(R.id.tv_submit_login)
    public void onClick(View view) {
        if (typeFinish == 0) {
            ActivityTack.getInstanse().popUntilActivity(FactorieHomeActivity.class);
        }
        finish();
    }
}
