/*
 * Screen for cancelling a factory order. It loads the order's goods and amounts by order number,
 * counts typed remark characters, and submits the remark with the order number. On submit success
 * it posts FactoryCancelOrder on the default EventBus and closes; if the preload fails, it closes
 * at once.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieRefundGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieRefundEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieCancelOrderPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieCancelOrderView;
import com.milario.utils.FixValues;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */
public class FactorieCancelOrderActivity extends BaseActivity<FactorieCancelOrderPresenter, IFactorieCancelOrderView>
        implements IFactorieCancelOrderView {

    /**
     * Filled from the intent extra by ARouter injection in initViews.
     */
    String orderNum;
    @BindView(R.id.refund_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.cancel_order_price)
    TextView tvPrice;
    @BindView(R.id.cancel_order_huo)
    TextView tvHuo;
    @BindView(R.id.cancel_order_coupons)
    TextView tvCoupons;
    @BindView(R.id.refund_order_et)
    EditText etRemark;
    @BindView(R.id.refund_order_tv_count)
    TextView tvCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    FactorieRefundGoodAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_cancel_order);
        ButterKnife.bind(this);
        // Injection must run before loadBaseData, otherwise orderNum is still null when the
        // preload request is made.
        ARouter.getInstance().inject(this);
        setTitleText("取消订单");
        setDefaultText();
        initRecyclerView();
        setNextClick();
        loadBaseData();
    }

    @OnTextChanged(value = R.id.refund_order_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the untrimmed text, so spaces are counted here even though submit trims them.
        tvCount.setText(String.format(getString(R.string.add_already_input), String.valueOf(etRemark.getText().toString().length())));
    }

    private void setDefaultText() {
        // Shows the counter at 0 before any text change fires.
        tvCount.setText(String.format(getString(R.string.add_already_input), "0"));
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FactorieRefundGoodAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadPreData(orderNum);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieCancelOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieCancelOrderView.class;
    }

    @Override
    public void loadPreDataFail() {
        // Closes the screen when the order preview cannot be loaded, since there is nothing to
        // cancel against.
        finish();
    }

    @Override
    public void loadPreDataSuccess(FactorieRefundEntity entity) {
        // Cash and coupon amounts get a "¥" prefix and huobi does not; all three are formatted
        // with FixValues.formatDouble2.
        mAdapter.setNewData(entity.order_goods);
        tvPrice.setText("¥" + FixValues.formatDouble2(entity.cash));
        tvHuo.setText(FixValues.formatDouble2(entity.huobi));
        tvCoupons.setText("¥" + FixValues.formatDouble2(entity.couponprice));
    }

    @Override
    public void applyRefundSuccess() {
        toast("提交成功");
        // The event is posted before finish, so subscribers hear of the cancellation while this
        // screen is still closing.
        EventBus.getDefault().post(new BaseEvent.FactoryCancelOrder());
        finish();
    }


    void setNextClick() {
        // throttleFirst passes the first tap in each 2-second window and drops the rest, which
        // blocks duplicate submissions.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
    }

    private void submit() {
        String remark = etRemark.getText().toString().trim();
        // The remark is trimmed first, so a remark made only of whitespace is rejected with a
        // toast.
        if (TextUtils.isEmpty(remark)) {
            toast("请填写取消订单说明");
            return;
        }
        mPresenter.applyRefund(remark, orderNum);
    }
}
