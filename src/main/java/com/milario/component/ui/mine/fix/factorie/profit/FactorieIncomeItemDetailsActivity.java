/*
 * Shows one income or withdrawal log entry. initViews binds the views, injects the id navigation
 * argument and asks the presenter for that entry. withdrawLogSuccess then fills the five text
 * views from the returned entity.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieIncomeItemDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIncomeItemDetailsView;
import com.milario.utils.DateUtil;

public class FactorieIncomeItemDetailsActivity extends BaseActivity<FactorieIncomeItemDetailsPresenter, IFactorieIncomeItemDetailsView> implements IFactorieIncomeItemDetailsView {

    @BindView(R.id.tv_variable_balance)
    TextView tvVariableBalance;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_transaction_number)
    TextView tvTransactionNumber;
    /**
     * Filled by ARouter's inject from the "id" extra; inject must run before loadBaseData so the
     * request uses the passed id.
     */
    @Autowired
    int id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_income_item_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("明细详情");
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.withdrawLog(id);
    }


    @Override
    protected Class<FactorieIncomeItemDetailsPresenter> getPresenterClass() {
        return FactorieIncomeItemDetailsPresenter.class;
    }

    @Override
    protected Class<IFactorieIncomeItemDetailsView> getViewClass() {
        return IFactorieIncomeItemDetailsView.class;
    }


    @Override
    public void withdrawLogSuccess(FactorieWithdrawEntity data) {
        tvVariableBalance.setText(String.valueOf(data.amount));
        // Types 1, 2 and 3 map to fixed labels; any other value leaves tvType with whatever text
        // it already had.
        if (data.type == 1) {
            tvType.setText("余额提现");
        } else if (data.type == 2) {
            tvType.setText("兑换记录");
        } else if (data.type == 3) {
            tvType.setText("订单收入");
        }
        // time is in seconds and is converted to milliseconds, then shown with full date and time.
        tvTime.setText(DateUtil.getDateToString(data.time * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tvBalance.setText(data.after);
        tvTransactionNumber.setText(String.valueOf(data.id));
    }
}
