/*
 * Shows the result of paying for a client order. After the views are inflated and bound, it reads
 * orderNum from the route and asks the presenter for the order and for a list of recommended
 * goods; the presenter's answers come back through setOrderData and setGoodTopGoods. A paid order
 * shows a success state with an appointment button. Any other payStatus shows a failure state with
 * a retry-payment button and a countdown to the order's end time. Buttons and list items navigate
 * through ARouter routes and then finish this screen.
 */
package com.milario.component.ui.find.client.maintain;

import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.ClientHomeActivity;
import com.milario.component.ui.find.client.adapter.ClientServiceRecommendAdapter;
import com.milario.component.ui.find.client.model.entity.ClientGetOrderDataEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.presenter.ClientPaySuccessPresenter;
import com.milario.component.ui.find.client.view.IClientPaySuccessView;
import com.milario.component.widget.CountDownTextView;
import com.milario.uistatus.UiStatusController;

import java.util.List;

public class ClientPaySuccessActivity extends BaseActivity<ClientPaySuccessPresenter, IClientPaySuccessView> implements IClientPaySuccessView {

    @BindView(R.id.rv_service_recommend)
    RecyclerView rvServiceRecommend;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_repayments)
    TextView tvRepayments;
    @BindView(R.id.tv_keep_going)
    TextView tvKeepGoing;
    @BindView(R.id.tv_make_appointment_now)
    TextView tvMakeAppointmentNow;
    @BindView(R.id.tv_order_time)
    CountDownTextView tvOrderTime;
    private ClientServiceRecommendAdapter mAdapter;
    String orderNum;

    /**
     * The title bar fields come from BaseActivity: a white bold title and a white back icon on a
     * black bar, matching the black status bar set in initStatusBar.
     */
    void initTitleBarStyle() {
        setTitleText("付款结果");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        // Order matters here: the layout must be set before ButterKnife.bind looks up views,
        // inject must fill orderNum before loadBaseData sends it, and initRecyclerView must create
        // mAdapter before the presenter can deliver goods to setGoodTopGoods.
        setAbContentView(R.layout.activity_client_pay_success);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        bindUiStatus(UiStatusController.CONTENT);
        initRecyclerView();
        loadBaseData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceRecommend.setLayoutManager(linearLayoutManager);
        ScreenUtil.getScreenWidthPix(this);
        getResources().getDimension(R.dimen.mar_pad_len_22px);
        getResources().getDimension(R.dimen.mar_pad_len_6px);
        mAdapter = new ClientServiceRecommendAdapter(this);
        rvServiceRecommend.setAdapter(mAdapter);
        // Tapping a recommended good returns the tracked activity stack to ClientHomeActivity,
        // opens the maintenance details route with the good's id as a string extra, then closes
        // this screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityTack.getInstanse().popUntilActivity(ClientHomeActivity.class);
            GoodTopGoodEntity item = mAdapter.getItem(position);
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                    .withString("id", String.valueOf(item.id)).navigation();
            finish();
        });
    }

    @Override
    public void loadBaseData() {
        // orderNum is passed to the presenter as is, so it is null when the route supplied no
        // extra.
        mPresenter.getOrderData(orderNum);
        mPresenter.getGoodTopGood();
    }

    @OnClick({R.id.tv_keep_going, R.id.tv_make_appointment_now, R.id.tv_repayments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_keep_going:
                ActivityTack.getInstanse().popUntilActivity(ClientHomeActivity.class);
                finish();
                break;
            case R.id.tv_make_appointment_now:
                // Without an order number the appointment button does nothing and this screen
                // stays open.
                if (!TextUtils.isEmpty(orderNum)){
                    ActivityTack.getInstanse().removeActivityByClass(ClientPaySuccessActivity.class);
                    ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                            .withString("orderNum", orderNum).navigation();
                    finish();
                }
                break;
            case R.id.tv_repayments:
                // Unlike the appointment button, retry payment sends orderNum without checking it,
                // even when it is null or empty.
                ARouter.getInstance().build("/client/maintain/ClientChoosePaymentMethodActivity")
                        .withString("orderNum", orderNum).navigation();
                finish();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientPaySuccessPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientPaySuccessView.class;
    }

    @Override
    public void setGoodTopGoods(List<GoodTopGoodEntity> data) {
        // setNewData replaces the whole list with the goods delivered by the presenter.
        mAdapter.setNewData(data);
    }

    @Override
    public void setOrderData(ClientGetOrderDataEntity entity) {
        // cash is appended to the ¥ sign as is, with no number formatting.
        tvPrice.setText("¥" + entity.cash);

        // Only payStatus 1 counts as paid; every other value, including unknown codes, falls into
        // the failure branch.
        if (entity.payStatus == 1) {
            HImageLoader.loadImage(this, R.drawable.icon_client_success_new, ivSuccess);
            tvSuccess.setText("付款成功");
            tvContent.setVisibility(View.VISIBLE);
            tvKeepGoing.setVisibility(View.VISIBLE);
            tvMakeAppointmentNow.setVisibility(View.VISIBLE);
            tvRepayments.setVisibility(View.GONE);
            tvOrderTime.setVisibility(View.GONE);
        } else {
            HImageLoader.loadImage(this, R.drawable.icon_client_fail_new, ivSuccess);
            tvSuccess.setText("付款失败");
            tvContent.setVisibility(View.GONE);
            tvKeepGoing.setVisibility(View.VISIBLE);
            tvMakeAppointmentNow.setVisibility(View.GONE);
            tvRepayments.setVisibility(View.VISIBLE);
            tvOrderTime.setVisibility(View.VISIBLE);

            tvOrderTime.setNormalText("预计自动取消，请尽快支付")
                    .setBeforeIndex(12)
                    .setCountDownClickable(false)
                    .setIsShowComplete(true)
                    .setShowFormatTime(true)
                    .setOnCountDownTickListener((time, formatTime, label) -> {
                        String content = formatTime;
                        // Leading zero fields are dropped. For "00:14:59" the last "00:" is at
                        // index 0, which leaves "14:59". For "00:00:45" it is at index 3, which
                        // leaves "45". A value such as "01:00:30" does not start with "00" and is
                        // shown whole.
                        if (formatTime.startsWith("00"))
                            content = formatTime.substring(formatTime.lastIndexOf("00:") + 3);

                        // The string resource serves as a format pattern filled with content, and
                        // the result is parsed as HTML, so the resource can carry markup for
                        // styling.
                        label.setText(Html.fromHtml(String.format(getResources().getString(R.string.client_pay_fail_text), content)));
                    })
                    .setOnCountDownFinishListener(() -> {
                        // When the countdown ends, the label switches to a fixed unpaid text.
                        tvOrderTime.setText("未支付");
                    });
            // endTime is compared with the current time in whole seconds, so the argument is the
            // number of seconds left; an endTime 1000 seconds after now starts a 1000-second
            // count.
            tvOrderTime.startCountDown(entity.endTime - System.currentTimeMillis() / 1000);

        }
    }
}
