/*
 * Shows the outcome of one withdrawal or exchange request. After the views are bound and the
 * record id is injected from the intent, the presenter loads that record, and withdrawLogSuccess
 * fills in the status, tips, amount and bank row from it. The loaded entity is kept so the details
 * button can pass on its type. The submit button instead goes back to the factory home screen.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieWithdrawalDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalDetailsView;
import com.milario.uistatus.UiStatusController;

public class FactorieWithdrawalProcessingActivity extends BaseActivity<FactorieWithdrawalDetailsPresenter, IFactorieWithdrawalDetailsView> implements IFactorieWithdrawalDetailsView {
    /**
     * Record id from the launch intent; ARouter.inject fills it in initViews, and it is sent to
     * the presenter and to the details screen.
     */
    int id;
    @BindView(R.id.iv_withdrawal_processing)
    ImageView ivWithdrawalProcessing;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    /**
     * Null until withdrawLogSuccess runs; the details click checks it.
     */
    private FactorieWithdrawEntity mFactorieWithdrawEntity;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_message_tips)
    TextView tvMessageTips;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_submit_login)
    TextView tvSubmitLogin;
    @BindView(R.id.tv_success_tips)
    TextView tvSuccessTips;
    @BindView(R.id.tv_withdrawal_details)
    TextView tvWithdrawalDetails;
    @BindView(R.id.tv_withdrawal_processing)
    TextView tvWithdrawalProcessing;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_withdrawal_processing);
        // Views are bound first because the load result writes into them. inject must come before
        // loadBaseData so the request sends the intent's id instead of the default 0.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("");
        // The title bar is hidden on this screen.
        this.mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The presenter reports the loaded record back through withdrawLogSuccess on this view.
        this.mPresenter.withdrawLog(this.id);
    }

    @OnClick({R.id.tv_submit_login, R.id.tv_withdrawal_details})
    public void onClick(View view) {
        // This local id is the clicked view's id and shadows the field. The details click only
        // navigates once the entity has loaded, and then sends the field's record id and the
        // entity's type.
        int id = view.getId();
        if (id == R.id.tv_submit_login) {
            ActivityTack.getInstanse().popUntilActivity(FactorieHomeActivity.class);
            finish();
        } else if (id == R.id.tv_withdrawal_details && this.mFactorieWithdrawEntity != null) {
            ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalDetailsActivity").withInt("id", this.id).withInt("type", this.mFactorieWithdrawEntity.type).navigation();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieWithdrawalDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieWithdrawalDetailsView.class;
    }

    @Override // com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalDetailsView
    public void withdrawLogSuccess(FactorieWithdrawEntity factorieWithdrawEntity) {
        this.mFactorieWithdrawEntity = factorieWithdrawEntity;
        // Only status 0 changes the status text; any other status keeps the text from the layout.
        if (factorieWithdrawEntity.status == 0) {
            this.tvWithdrawalProcessing.setText("处理中");
        }
        // Type 1 is a bank withdrawal and shows the bank row; type 2 is an exchange and hides it
        // Any other type keeps the layout texts.
        if (factorieWithdrawEntity.type == 1) {
            this.tvSuccessTips.setText("申请提现成功，等待银行处理");
            this.tvMessageTips.setText("预计平台收到发票后3个工作日内到账");
            this.tvPriceTitle.setText("提现金额");
            this.llBankInfo.setVisibility(View.VISIBLE);
            String str = factorieWithdrawEntity.bank;
            // Keeps the last four characters of bank_num, so bank X with a number ending in 6789
            // shows as X(6789).
            String substring = factorieWithdrawEntity.bank_num.substring(factorieWithdrawEntity.bank_num.length() - 4);
            this.tvBankInfo.setText(str + "(" + substring + ")");
        } else if (factorieWithdrawEntity.type == 2) {
            this.llBankInfo.setVisibility(View.GONE);
            this.tvSuccessTips.setText("兑换成功，等待平台处理");
            this.tvMessageTips.setText("预计3个工作日内到账");
            this.tvPriceTitle.setText("兑换金额");
        }
        // Runs for every type; an amount of 100 shows as ￥100.
        this.tvPrice.setText(String.format("￥%s", factorieWithdrawEntity.amount));
    }
}
