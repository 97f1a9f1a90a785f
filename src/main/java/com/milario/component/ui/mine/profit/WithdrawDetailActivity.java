/*
 * Shows the details of one withdrawal. initViews sets the layout, binds the views, injects type
 * and id from the intent, prepares the progress list, shows or hides the Done button and then asks
 * the presenter to load the record for id. The presenter's result arrives through bindView. On
 * null, bindView switches the page to an error state. Otherwise it fills in the amounts, a masked
 * account, the times and the order number, and passes the progress notes to the list adapter. The
 * order of these steps matters: views must be bound and fields injected before anything reads
 * them.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.WithdrawDetailAdapter;
import com.milario.model.entity.ProfitRecordDetail;
import com.milario.presenter.mine.profit.WithdrawDetailPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.view.mine.profit.IWithdrawDetailView;

/**
 * 描述：提现详情
 * */
public class WithdrawDetailActivity extends BaseActivity<WithdrawDetailPresenter,IWithdrawDetailView>
    implements IWithdrawDetailView{

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.withdraw_done)
    TextView mTxtDone;
    @BindView(R.id.withdraw_detail_money)
    TextView mTxtMoney;
    @BindView(R.id.withdraw_detail_account)
    TextView mTxtAccount;
    @BindView(R.id.withdraw_detail_apply_time)
    TextView mTxtApplyTime;
    @BindView(R.id.withdraw_detail_arrive_time)
    TextView mTxtArriveTime;
    @BindView(R.id.withdraw_detail_service_money)
    TextView mTxtServeMoney;
    @BindView(R.id.withdraw_detail_arrive_money)
    TextView mTxtArriveMoney;
    @BindView(R.id.withdraw_detail_no)
    TextView mTxtOrderNo;

    @BindView(R.id.withdraw_detail_apply_view)
    View mApplyView;
    @BindView(R.id.withdraw_detail_arrive_view)
    View mArriveView;
    @BindView(R.id.withdraw_detail_service_money_view)
    View mServiceView;

    @BindView(R.id.progress_recycler)
    RecyclerView mRecyclerView;
    WithdrawDetailAdapter mAdapter;

    @Autowired
    int type; // 为 2 时隐藏底部完成按钮
    @Autowired
    String id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_withdraw_detail);
        // Must run before initRecyclerView and the mTxtDone visibility calls, because until then
        // those view fields are null.
        ButterKnife.bind(this);
        setTitleText(R.string.withdraw_detail_title);
        // Must run before type is checked and before loadBaseData reads id; otherwise both keep
        // their default values.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        if(type == 2){
            mTxtDone.setVisibility(View.GONE);
        }else{
            mTxtDone.setVisibility(View.VISIBLE);
        }
        loadBaseData();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data; bindView replaces its contents once notes arrive.
        mAdapter = new WithdrawDetailAdapter(this,null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadBaseData() {
        // Each call asks the presenter again for the record with the current id.
        mPresenter.loadWithdrawDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return WithdrawDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IWithdrawDetailView.class;
    }

    @OnClick(R.id.withdraw_done)
    void clickDone(){
        finish();
    }

    /**
     * Writes every summary field from data.info. Money values get a ¥ prefix and are formatted by
     * FixValues.formatDouble2. An info.type of "2" labels the account as Alipay (支付宝); any other
     * type uses from_bank as the label.
     */
    private void bindViewd(ProfitRecordDetail data){
        mTxtMoney.setText(String.format("¥%s", FixValues.formatDouble2(data.info.amount)));
        if("2".equalsIgnoreCase(FixValues.fixStr(data.info.type))){
            try {
                // Shows only the last four characters of the account. For example, "6222021234"
                // has length 10, so substring(6) gives "1234" and the label reads 支付宝(1234). An
                // account shorter than four characters makes substring throw, and the catch then
                // shows the whole account. A null account throws at length(), and the catch prints
                // it as "null".
                mTxtAccount.setText(String.format("支付宝(%s)",data.info.account.substring(data.info.account.length()-4)));
            } catch (Exception e) {
                mTxtAccount.setText(String.format("支付宝(%s)",data.info.account));
            }
        }else{
            try {
                mTxtAccount.setText(String.format("%s(%s)",data.info.from_bank,data.info.account.substring(data.info.account.length()-4)));
            } catch (Exception e) {
                mTxtAccount.setText(String.format("%s(%s)",data.info.from_bank,data.info.account));
            }
        }
        mTxtApplyTime.setText(data.info.createtime);
        // Status 1 hides the arrival row; every other status shows it with updatetime as the
        // arrival time.
        if(data.info.status == 1){
            mArriveView.setVisibility(View.GONE);
        }else{
            mArriveView.setVisibility(View.VISIBLE);
            mTxtArriveTime.setText(data.info.updatetime);
        }
        mTxtServeMoney.setText(String.format("¥%s",FixValues.formatDouble2(data.info.fee)));
        mTxtArriveMoney.setText(String.format("¥%s",FixValues.formatDouble2(data.info.real_amount)));
        mTxtOrderNo.setText(data.info.orderno);
    }

    @Override
    public void bindView(ProfitRecordDetail data) {
        // A null result switches the page to LOAD_ERROR and skips all field binding.
        if(data == null){
            bindUiStatus(UiStatusController.LOAD_ERROR);
            return;
        }
        bindViewd(data);
        // Null or empty notes hide topView and leave the list empty; otherwise the notes replace
        // the adapter's data.
        if(data.notes == null || data.notes.size() == 0){
            topView.setVisibility(View.GONE);
        }else{
            mAdapter.setNewData(data.notes);
        }
    }
}
