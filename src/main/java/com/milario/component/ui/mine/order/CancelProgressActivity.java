/*
 * Shows the cancel/refund progress of one order as a three-step timeline in a RecyclerView, and
 * lets the user withdraw a request that is still pending. initViews binds the views, injects
 * orderId through ARouter, sets up the list and then asks the presenter for progress. The
 * presenter answers through loadSuccess, which builds the steps from the entity's restatus. Only
 * the pending branch reveals the withdraw button in the title bar. That button and item child
 * clicks both open a confirmation dialog whose confirm calls the presenter, and cancelSuccess then
 * broadcasts the cancellation and closes the screen.
 */
package com.milario.component.ui.mine.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.RefundResultAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.CancelProgressEntity;
import com.milario.presenter.mine.order.CancelProgressPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.order.ICancelProgressView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class CancelProgressActivity extends BaseActivity<CancelProgressPresenter, ICancelProgressView>
        implements ICancelProgressView {

    @BindView(R.id.cancel_progress_result)
    RecyclerView mRecyclerView;

    /**
     * Created with null data and refilled wholesale by setNewData in loadSuccess.
     */
    RefundResultAdapter mAdapter;

    /**
     * Right-hand title-bar word; it is looked up and made visible only by initRight.
     */
    TextView mRight;

    /**
     * Set by the ARouter injector from the "orderId" extra and passed to the presenter both to
     * load progress and to withdraw the request.
     */
    String orderId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cancel_progress);
        // Binding must come before initRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this);
        setTitleText("取消/退款进度");
        // Injection must come before loadBaseData, otherwise orderId would still be null when the
        // request is made.
        ARouter.getInstance().inject(this);

        initRecyclerView();

        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return CancelProgressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICancelProgressView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadCancelProgress(orderId);
    }

    /**
     * Asks for confirmation before withdrawing; only the confirm callback calls the presenter, and
     * cancelling the dialog does nothing.
     */
    private void cancelRefund() {
        CommonDialogs.showSelectDialog(this, "温馨提示",
                "撤销申请后将不能再次取消订单，您还要继续撤销申请吗？",
                "确定",
                "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.cancelRefund(orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    private void initRight() {

        // rightLayout comes from BaseActivity; the word view inside it is revealed here in deep
        // red.
        mRight = rightLayout.findViewById(R.id.base_right_word);
        mRight.setText("撤销申请");
        mRight.setTextColor(getResources().getColor(R.color.common_color_deep_red));
        mRight.setVisibility(View.VISIBLE);

        // throttleFirst lets the first click through and drops further clicks for the next 2
        // seconds, so rapid taps open only one dialog.
        addDisposable(RxView.clicks(mRight).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                cancelRefund();
            }
        }));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        //设置适配器
        mAdapter = new RefundResultAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view tells the user there is no news yet and asks them to wait for customer
        // service.
        View empty = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTv = empty.findViewById(R.id.empty_tv);
        emptyTv.setText("该申请暂时没有最新信息，请等待客服处理");
        mAdapter.setEmptyView(empty);
        // A click on any child view in a row opens the same withdraw confirmation; which child
        // views are clickable is decided by the adapter.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            cancelRefund();
        });
    }

    @Override
    public void cancelSuccess() {
        // The event is posted before finish so EventBus subscribers learn of the withdrawal; the
        // screen then closes.
        EventBus.getDefault().post(new BaseEvent.CancelOrder());
        toast("已取消申请");
        finish();
    }

    @Override
    public void loadSuccess(CancelProgressEntity entity) {
        List<CancelProgressEntity.OrderProgress> orderProgresses = new ArrayList<>();
        // restatus is normalised by FixValues.fixStr2 and then compared. "1" yields three
        // completed steps with status 1, "-1" yields three failed steps with status 2, and any
        // other value gives the pending layout.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.restatus))) {
            KLog.e("同意");
            CancelProgressEntity.OrderProgress first = new CancelProgressEntity.OrderProgress();
            // createtime dates the submission, while refundtime is used for both the review step
            // and the final step.
            first.time = entity.createtime;
            first.canBack = false;
            first.status = 1;
            first.title = "提交申请";
            first.desc = "申请已提交，等待客服受理，通常需要1-2个工作日";

            CancelProgressEntity.OrderProgress second = new CancelProgressEntity.OrderProgress();
            second.time = entity.refundtime;
            second.canBack = false;
            second.status = 1;
            second.title = "平台审核";
            second.desc = "取消订单审核已通过";

            CancelProgressEntity.OrderProgress third = new CancelProgressEntity.OrderProgress();
            third.time = entity.refundtime;
            third.canBack = false;
            third.status = 1;
            third.title = "退款成功";
            third.desc = "退款将在3一5个工作日内原路回到您的付款账户";

            orderProgresses.add(first);
            orderProgresses.add(second);
            orderProgresses.add(third);

        } else if ("-1".equalsIgnoreCase(FixValues.fixStr2(entity.restatus))) {
            // Rejection branch: it uses the same three titles, but the last step shows the failure
            // reason from entity.reply after a fixed prefix.
            CancelProgressEntity.OrderProgress first = new CancelProgressEntity.OrderProgress();
            first.time = entity.createtime;
            first.canBack = false;
            first.status = 2;
            first.title = "提交申请";
            first.desc = "申请已提交，等待客服受理，通常需要1-2个工作日";

            CancelProgressEntity.OrderProgress second = new CancelProgressEntity.OrderProgress();
            second.time = entity.refundtime;
            second.canBack = false;
            second.status = 2;
            second.title = "平台审核";
            second.desc = "取消平台审核未通过";

            CancelProgressEntity.OrderProgress third = new CancelProgressEntity.OrderProgress();
            third.time = entity.refundtime;
            third.canBack = false;
            third.status = 2;
            third.title = "退款失败";
            third.desc = "失败原因：" + entity.reply;

            orderProgresses.add(first);
            orderProgresses.add(second);
            orderProgresses.add(third);
        } else {
            // Pending branch: only the first step has a time and canBack true; the later steps
            // keep an empty time and description.
            CancelProgressEntity.OrderProgress first = new CancelProgressEntity.OrderProgress();
            first.time = entity.createtime;
            first.canBack = true;
            first.status = 0;
            first.title = "提交申请";
            first.desc = "申请已提交，等待客服受理，通常需要1-2个工作日";

            CancelProgressEntity.OrderProgress second = new CancelProgressEntity.OrderProgress();
            second.time = "";
            second.canBack = false;
            second.status = 0;
            second.title = "平台审核";
            second.desc = "";

            CancelProgressEntity.OrderProgress third = new CancelProgressEntity.OrderProgress();
            third.time = "";
            third.canBack = false;
            third.status = 0;
            third.title = "退款成功";
            third.desc = "";

            orderProgresses.add(first);
            orderProgresses.add(second);
            orderProgresses.add(third);

            // The withdraw button is shown only here, so approved or rejected requests offer no
            // withdraw action in the title bar.
            initRight();
        }

        // In every branch the adapter data is replaced with exactly three steps.
        mAdapter.setNewData(orderProgresses);
    }
}
