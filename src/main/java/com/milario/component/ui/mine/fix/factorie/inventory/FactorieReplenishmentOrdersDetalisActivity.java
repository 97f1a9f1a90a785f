/*
 * Shows one replenishment order in full and offers the actions that fit its current state. The
 * order number arrives through router injection, loadBaseData asks the presenter for that order,
 * and setInventoryOrderShow receives the result. That method first resets the shared widgets, then
 * branches on status 0, 1, 2, 5 or 6 to draw either the progress bar or the refund timeline, the
 * countdown and up to three buttons. Buttons call the presenter (cancel check, close, remind,
 * confirm receipt, buy again) or open other screens by router path, and the view callbacks handle
 * the results. Pull-to-refresh, the end of the countdown, a cancel event and a resume after an
 * evaluate event all reload the same order.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.ReplenishmentOrdersDetalisGoodsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryOrderShowEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieReplenishmentOrdersDetalisPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieReplenishmentOrdersDetalisView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.NewCustomDialog;
import com.milario.utils.DateUtil;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;

public class FactorieReplenishmentOrdersDetalisActivity extends BaseActivity<FactorieReplenishmentOrdersDetalisPresenter, IFactorieReplenishmentOrdersDetalisView> implements IFactorieReplenishmentOrdersDetalisView {
    /**
     * Filled from the "orderNum" intent extra by the router injector that initViews triggers. It
     * is package-private so that injector, in the same package, can assign it directly. Every
     * reload passes it to the presenter, and confirming receipt sends it too.
     */
    String orderNum;

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList; //商品列表
    @BindView(R.id.iv_location)
    ImageView ivLocation; //定位图标
    @BindView(R.id.ll_order_status) //订单状态
            LinearLayout llOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus; //订单状态
    /**
     * Counts down only for unpaid orders whose end time is still in the future; the progress-bar
     * branches of the other statuses hide it.
     */
    @BindView(R.id.order_count_text)
    CountDownTextView countDownTextView; //未支付倒计时
    @BindView(R.id.order_progress)
            LinearLayout orderProgress; //订单进度条
    @BindView(R.id.view_address) //收件人信息
            View viewAddress;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo; //个人信息
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo; //地址信息
    @BindView(R.id.view_wuliu)
    View viewWuliu; //物流信息
    @BindView(R.id.tv_wuliu_info)
    TextView tvWuLiuInfo; //物流信息
    @BindView(R.id.wuliu_line)
    View viewWuliuLine;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks; //订单备注
    @BindView(R.id.order_total_price)
    TextView tvOrderTotalPrice; //商品总价
    @BindView(R.id.order_bee)
    TextView tvOrderBee; //运费
    @BindView(R.id.tv_preferential)
    TextView tvOrderActivity;
    @BindView(R.id.order_coupon_price)
            TextView tvOrderCouponPrice;
    @BindView(R.id.order_detail_price_pre)
    TextView tvOrderPre;
    @BindView(R.id.tv_amount_payable) //应付款
            TextView tvAmountPayable;
    @BindView(R.id.tv_order_number) //订单号
            TextView tvOrderNumber;
    @BindView(R.id.tv_order_time) //创建时间
            TextView tvOrderTime;
    /**
     * The three bottom buttons are relabelled, recoloured and rewired by each status branch; the
     * reset at the top of setInventoryOrderShow hides all of them first.
     */
    @BindView(R.id.tv_btn01)
    TextView tvBtn01;
    @BindView(R.id.tv_btn02)
    TextView tvBtn02;
    @BindView(R.id.tv_btn03)
    TextView tvBtn03;
    @BindView(R.id.tv_order_reason)
    TextView tvReason; //拒绝说明
    @BindView(R.id.tv_deduction) //蜂币抵扣
            TextView tvDeduction;
    /*订单进度条*/
    @BindView(R.id.step1)
    TextView tvStep1;
    @BindView(R.id.step2)
    TextView tvStep2;
    @BindView(R.id.step3)
    TextView tvStep3;
    @BindView(R.id.step4)
    TextView tvStep4;
    @BindView(R.id.v_step1)
    View vStep1;
    @BindView(R.id.v_step2)
    View vStep2;
    @BindView(R.id.v_step3)
    View vStep3;
    @BindView(R.id.v_step4)
    View vStep4;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.line2)
    ImageView line2;
    @BindView(R.id.line3)
    ImageView line3;
    @BindView(R.id.rl_address) //收件人信息
            RelativeLayout rlAddress;
    /**
     * Refund timeline block. The reset hides it, and only branches that find a refund record show
     * it.
     */
    @BindView(R.id.replenishment_refund_view)
    View viewRefund; //退款信息
    /**
     * The three timeline times are read from process entries 0, 1 and 2 in the branches that show
     * the full timeline.
     */
    @BindView(R.id.step_one_time)
    TextView stepOneTime;
    @BindView(R.id.step_two_time)
    TextView stepTwoTime;
    @BindView(R.id.step_three_time)
    TextView stepThreeTime;
    @BindView(R.id.step_two_left_line)
    View stepTwoLeftLine;
    @BindView(R.id.step_two_img)
    View stepTwoImg;
    @BindView(R.id.step_two_right_line)
    View stepTwoRightLine;
    @BindView(R.id.step_three_left_line)
    View stepThreeLeftLine;
    @BindView(R.id.step_three_img)
    View stepThreeImg;
    @BindView(R.id.step_three_right_line)
    View stepThreeRightLine;
    @BindView(R.id.step_two_txt)
    TextView stepTwoTxt;
    @BindView(R.id.step_three_txt)
    TextView stepThreeTxt;
    @BindView(R.id.replenishment_refund_method)
    TextView tvRefundMethod; //退款方式

    /**
     * Holds the cancel reason, which is shown only for cancelled orders that have a refund record.
     */
    @BindView(R.id.ll_cancel_reason)
    LinearLayout llCancelMethod;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;

    /**
     * Goods list adapter created in initAdapter; each response replaces its data with the order's
     * goods.
     */
    private ReplenishmentOrdersDetalisGoodsAdapter mAdapter;
    /**
     * Last order received. The close, remind and buy-again actions read this field when clicked.
     * Other listeners use the entity captured from the call that set them. initStatusBar picks its
     * colour from it and treats null, before the first response, as blue.
     */
    FactorieInventoryOrderShowEntity mInventoryOrderShowEntity;
    /**
     * Set by an evaluate event and cleared by every response. onResume reloads only while it is
     * true, so coming back from an evaluation screen refreshes the evaluate button once.
     */
    boolean isUpdate = false;


    @Override
    protected void initViews() {
        // The layout must be inflated and bound before any view field is used. ButterKnife.bind
        // fills the @BindView fields, and the router injection then sets orderNum, which the
        // loadBaseData call at the end depends on.
        setAbContentView(R.layout.activity_factorie_replenishment_orders_detalis);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("订单详情");
        getLogoView().setImageResource(R.drawable.icon_white_back);
        setTopLineGone();
        // The header gets a transparent primary colour. A footer is configured, but load-more is
        // disabled just below, so only pull-down refresh is active.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        // Pulling down refetches the whole order; setInventoryOrderShow stops the refresh
        // animation when the answer arrives.
        refreshLayout.setOnRefreshListener((refreshlayout) -> loadBaseData());
        initAdapter();
        // The first load happens here, not in onResume, because isUpdate starts out false.
        loadBaseData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only after an evaluate event has flagged the order. The flag is cleared when
        // the new data arrives, so later resumes do not refetch again.
        if (isUpdate) {
            loadBaseData();
        }
    }

    @Override
    public void loadBaseData() {
        // Single fetch path for the order; the answer comes back through setInventoryOrderShow.
        mPresenter.getInventoryOrderShow(orderNum);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(manager);
        mAdapter = new ReplenishmentOrdersDetalisGoodsAdapter();
        rvGoodsList.setAdapter(mAdapter);
        // Tapping a goods row uses the row position to look up the adapter data and opens the
        // goods detail screen by router path with that item's goodId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieInventoryOrderShowEntity.OrderGoodsBean bean = mAdapter.getData().get(position);
            ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerGoodsDetailActivity")
                    .withInt("goodsId", bean.goodId)
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(FactorieReplenishmentOrdersDetalisActivity.this);
        });
    }

    /**
     * Tells BaseActivity which presenter class this screen pairs with.
     */
    @Override
    protected Class getPresenterClass() {
        return FactorieReplenishmentOrdersDetalisPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        // Tells BaseActivity which view interface this activity implements.
        return IFactorieReplenishmentOrdersDetalisView.class;
    }

    @Override
    public void submitOrderGoodSuccess() {
        // After receipt is confirmed, the order is fetched again so the screen moves to its next
        // status.
        loadBaseData();
    }

    @Override
    public void setInventoryOrderShow(FactorieInventoryOrderShowEntity mInventoryOrderShowEntity) {
        // Stops any running pull-to-refresh and clears isUpdate, since this data is now current.
        refreshLayout.finishRefresh();
        isUpdate = false;
        // Stored before the branches so that click-time reads of the field see this order. The
        // lines after it reset the widgets that branches change: all buttons, the refusal note,
        // the refund and logistics views and the cancel reason are hidden, the status text is
        // shown, and blue header colours are restored, because a status change must not leave the
        // previous branch's buttons or grey colours behind.
        this.mInventoryOrderShowEntity = mInventoryOrderShowEntity;
        /*
            设置订单详情页状态
         */
        tvBtn01.setVisibility(View.GONE);
        tvBtn02.setVisibility(View.GONE);
        tvBtn03.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
        viewRefund.setVisibility(View.GONE); //取消显示已退款状态
        orderProgress.setVisibility(View.GONE); //隐藏进度条
        tvOrderStatus.setVisibility(View.VISIBLE);
        viewWuliu.setVisibility(View.GONE);
        viewWuliuLine.setVisibility(View.GONE);
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        llOrderStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        viewAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        llCancelMethod.setVisibility(View.GONE);
        // Status 0: the progress bar with step one highlighted, a payment countdown, and cancel
        // and pay buttons.
        if (mInventoryOrderShowEntity.status == 0) { //0已下单、待付款
            tvOrderStatus.setVisibility(View.GONE); //隐藏文字状态
            orderProgress.setVisibility(View.VISIBLE);
            tvStep1.setTextSize(18); //设置字体大小
            tvStep1.setTextColor(getResources().getColor(R.color.common_color_white));
            tvStep1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //设置倒计时
            if (TextUtils.isEmpty(mInventoryOrderShowEntity.endTime) || "0".equalsIgnoreCase(FixValues.fixStr2(mInventoryOrderShowEntity.endTime))) {
                // An empty end time, or one that formats to "0", shows a plain 0 and starts no
                // countdown.
                countDownTextView.setText("0");
            } else {
                // endTime is parsed through BigDecimal so that a decimal string is accepted, and
                // longValue drops any fraction; a non-numeric string would throw. The remaining
                // time is compared with the current time in whole seconds. For example, endTime
                // 1000900 and a clock of 1000000000 ms (1000000 s) leave 900 seconds.
                long endTime = new BigDecimal(mInventoryOrderShowEntity.endTime).longValue();
                long currentTime = System.currentTimeMillis();
                long btTime = endTime - (currentTime / 1000);
                // Zero or negative remaining time means the deadline has passed, so only the
                // timeout text is shown.
                if (btTime <= 0) {
                    countDownTextView.setText("订单已超时");
                } else {
                    // Each tick replaces the text with the formatted remaining time. When the
                    // countdown finishes, the order is reloaded so that its new state from the
                    // presenter replaces this view.
                    countDownTextView.setNormalText("去支付").setBeforeIndex(12).
                            setCountDownClickable(false).setIsShowComplete(false).setShowFormatTime(true).setOnCountDownTickListener(
                            (millisUntilFinished, totalTime, textView) -> textView.setText("剩余 " + totalTime + " 自动取消")).setOnCountDownFinishListener(() -> {
                                countDownTextView.setText("订单自动取消");
                                loadBaseData();
                            });
                    // Given btTime, the remaining seconds computed above.
                    countDownTextView.startCountDown(btTime);
                }
            }
            tvBtn01.setText("取消订单");
            tvBtn01.setVisibility(View.VISIBLE);
            tvBtn01.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvBtn01.setBackgroundResource(R.drawable.factorie_border_999999_05);
            // Cancelling an unpaid order asks for confirmation, then closes it through the
            // presenter with the entity field read at click time.
            tvBtn01.setOnClickListener(v -> CommonDialogs.ShowDialogNewOneBtnFa(FactorieReplenishmentOrdersDetalisActivity.this, "提示", "是否取消订单？", "是", "否", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    /*
                     * 未付款直接取消
                     */
                    mPresenter.inventoryOrderClose(FactorieReplenishmentOrdersDetalisActivity.this.mInventoryOrderShowEntity);
                }

                @Override
                public void cancel() {
                }
            }, 1));

            tvBtn02.setText("立即支付");
            tvBtn02.setVisibility(View.VISIBLE);
            tvBtn02.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
            tvBtn02.setBackgroundResource(R.drawable.bg_factorie_blue_30);
            // Pay opens the payment-method screen with the order number, the fHuobi amount as
            // backHuobi, and rfOrderType 1.
            tvBtn02.setOnClickListener(v -> {
                ARouter.getInstance().build("/factorie/choosepay/FactorieChoosePaymentMethodActivity")
                        .withString("orderNum", mInventoryOrderShowEntity.orderNum)
                        .withString("backHuobi", mInventoryOrderShowEntity.fHuobi)
                        .withInt("rfOrderType", 1)
                        .navigation();
            });
        } else if (mInventoryOrderShowEntity.status == 1) { //1已支付、待发货
            // Status 1: this text is set first but hidden again when there is no refund record; a
            // refund record switches the screen to the refund timeline instead.
            tvOrderStatus.setText("待发货");
            // A missing refund record, or one with an empty id, means a plain paid order: step two
            // is highlighted and the first line is filled.
            if (mInventoryOrderShowEntity.order_refund == null || TextUtils.isEmpty(mInventoryOrderShowEntity.order_refund.id)) {
                //退款信息为空时，按原来的状态
                tvOrderStatus.setVisibility(View.GONE); //隐藏文字状态
                orderProgress.setVisibility(View.VISIBLE);
                tvStep2.setTextSize(18); //设置字体大小
                tvStep2.setTextColor(getResources().getColor(R.color.common_color_white));
                tvStep2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vStep2.setBackgroundResource(R.drawable.bg_white_circle);
                line1.setImageResource(R.drawable.bg_fac_order_line
                );
                // The countdown belongs only to the unpaid state, so it is hidden here.
                countDownTextView.setVisibility(View.GONE);
                tvBtn01.setText("取消订单");
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn01.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_333333));
                tvBtn01.setBackgroundResource(R.drawable.factorie_border_999999_05);
                // When fHuobi formats to "0.00", cancel goes straight to the presenter's cancel
                // check. Any other amount first shows a refund dialog with that amount, and only
                // confirming it runs the check. The check's result arrives in
                // checkCancelOrderSuccess.
                tvBtn01.setOnClickListener(v -> {
                    //当用蜂币支付并且数量不为0时
                    if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(mInventoryOrderShowEntity.fHuobi))) {
                        mPresenter.checkCancelOrder(mInventoryOrderShowEntity.orderNum);
                    } else {
                        //如果更改为显示同意退款，弹窗同意退款内容
                        CommonDialogUtils.showFactoryRefund(FactorieReplenishmentOrdersDetalisActivity.this, FixValues.formatDouble2(mInventoryOrderShowEntity.fHuobi), new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                mPresenter.checkCancelOrder(mInventoryOrderShowEntity.orderNum);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                });
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn02.setText("提醒发货");
                // An empty expediting field gives a blue button that asks before reminding through
                // the presenter. Any other value gives a grey button with no action.
                if (TextUtils.isEmpty(mInventoryOrderShowEntity.expediting)) {
                    tvBtn02.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                    tvBtn02.setOnClickListener(v -> CommonDialogs.ShowDialogNewOneBtnFa(FactorieReplenishmentOrdersDetalisActivity.this, "提示", "是否提醒发货？", "是", "否", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            mPresenter.remindelivery(FactorieReplenishmentOrdersDetalisActivity.this.mInventoryOrderShowEntity);
                        }

                        @Override
                        public void cancel() {
                        }
                    }, 1));
                } else {
                    tvBtn02.setBackgroundResource(R.drawable.factorie_bg_999999_30);
                    // The listener is cleared so that the grey button does nothing, replacing one
                    // set by an earlier load.
                    tvBtn02.setOnClickListener(null);
                }
                tvBtn02.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
            } else if ("2".equalsIgnoreCase(FixValues.fixStr(mInventoryOrderShowEntity.order_refund.status))) {
                //已拒绝
                tvBtn01.setText("已拒绝");
                // Refund status 2: the first button becomes a grey label with no action, reminding
                // stays possible as in the plain paid state, a third button calls support, and the
                // refusal note is shown.
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn01.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.common_color_white));
                tvBtn01.setBackgroundResource(R.drawable.factorie_bg_999999_30);
                tvBtn01.setOnClickListener(null);
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn02.setText("提醒发货");
                tvBtn02.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
                if (TextUtils.isEmpty(mInventoryOrderShowEntity.expediting)) {
                    tvBtn02.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                    tvBtn02.setOnClickListener(v -> CommonDialogs.ShowDialogNewOneBtnFa(FactorieReplenishmentOrdersDetalisActivity.this, "提示", "是否提醒发货？", "是", "否", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            mPresenter.remindelivery(FactorieReplenishmentOrdersDetalisActivity.this.mInventoryOrderShowEntity);
                        }

                        @Override
                        public void cancel() {
                        }
                    }, 1));
                } else {
                    tvBtn02.setBackgroundResource(R.drawable.factorie_bg_999999_30);
                    tvBtn02.setOnClickListener(null);
                }
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn03.setText("联系客服");
                tvBtn03.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.common_color_white));
                tvBtn03.setBackgroundResource(R.drawable.bg_factorie_blue_30);
                tvBtn03.setOnClickListener(v -> CommonDialogUtils.callPhoneDialog(FactorieReplenishmentOrdersDetalisActivity.this, () -> customerService()));
                // The refusal note falls back to a fixed text when audit_msg is empty.
                tvReason.setText("拒绝说明:" + (TextUtils.isEmpty(mInventoryOrderShowEntity.order_refund.audit_msg) ? "未说明" : mInventoryOrderShowEntity.order_refund.audit_msg));
                tvReason.setVisibility(View.VISIBLE);
                tvRefundMethod.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE); //显示退款状态
                // This branch reads process entries 0 to 2, so it needs at least three entries or
                // get throws. Step two is drawn blue and step three red.
                stepOneTime.setText(mInventoryOrderShowEntity.process.get(0).timestr);
                stepTwoTime.setText(mInventoryOrderShowEntity.process.get(1).timestr);
                stepThreeTime.setText(mInventoryOrderShowEntity.process.get(2).timestr);
                stepTwoLeftLine.setBackgroundResource(R.color.color_225CF0);
                stepTwoImg.setBackgroundResource(R.drawable.icon_factory_refund_blue);
                stepTwoRightLine.setBackgroundResource(R.color.color_225CF0);
                stepThreeLeftLine.setBackgroundResource(R.color.common_color_deep_red);
                stepThreeImg.setBackgroundResource(R.drawable.icon_factory_refund_red);
            } else if (!"1".equalsIgnoreCase(FixValues.fixStr(mInventoryOrderShowEntity.order_refund.status))) {
                // Any refund status other than 1 or 2 shows the request as being handled. Both
                // buttons are grey with no action, only the first timeline time is filled, and
                // steps two and three stay grey.
                tvOrderStatus.setText("受理中");
                tvBtn01.setText("取消订单");
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn01.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.common_color_white));
                tvBtn01.setBackgroundResource(R.drawable.factorie_bg_999999_30);
                tvBtn01.setOnClickListener(null);
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn02.setText("提醒发货");
                tvBtn02.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.common_color_white));
                tvBtn02.setBackgroundResource(R.drawable.factorie_bg_999999_30);
                tvBtn02.setOnClickListener(null);
                tvReason.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE);
                // Only process entry 0 is read here, so one entry is enough for this branch.
                stepOneTime.setText(mInventoryOrderShowEntity.process.get(0).timestr);
                stepTwoTime.setText("");
                stepThreeTime.setText("");
                tvRefundMethod.setVisibility(View.GONE);
                stepTwoLeftLine.setBackgroundResource(R.color.color_ccc);
                stepTwoImg.setBackgroundResource(R.drawable.icon_factory_refund_grey);
                stepTwoRightLine.setBackgroundResource(R.color.color_ccc);
                stepThreeLeftLine.setBackgroundResource(R.color.color_ccc);
                stepThreeImg.setBackgroundResource(R.drawable.icon_factory_refund_grey);
            }
        } else if (mInventoryOrderShowEntity.status == 2) { //2已发货，待收货
            // Status 2: without a refund record, step three is highlighted and the first two lines
            // are filled. With a record, of any status, the timeline is drawn blue then red as in
            // the refused case. Both paths end with the logistics row and a confirm-receipt
            // button.
            tvOrderStatus.setText("待收货");
            if (mInventoryOrderShowEntity.order_refund == null || TextUtils.isEmpty(mInventoryOrderShowEntity.order_refund.id)) {
                tvOrderStatus.setVisibility(View.GONE); //隐藏文字状态
                orderProgress.setVisibility(View.VISIBLE);
                tvStep3.setTextSize(18); //设置字体大小
                //设置字体颜色
                //设置前两项圆形白色背景并且有白色线条
                tvStep2.setTextColor(getResources().getColor(R.color.common_color_white));
                tvStep3.setTextColor(getResources().getColor(R.color.common_color_white));
                tvStep3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vStep2.setBackgroundResource(R.drawable.bg_white_circle);
                vStep3.setBackgroundResource(R.drawable.bg_white_circle);
                line1.setImageResource(R.drawable.bg_fac_order_line
                );
                line2.setImageResource(R.drawable.bg_fac_order_line
                );
                countDownTextView.setVisibility(View.GONE);
            } else {
                // Like the refused branch, this reads audit_msg and needs three process entries.
                tvReason.setText("拒绝说明:" + (TextUtils.isEmpty(mInventoryOrderShowEntity.order_refund.audit_msg) ? "未说明" : mInventoryOrderShowEntity.order_refund.audit_msg));
                tvReason.setVisibility(View.VISIBLE);
                tvRefundMethod.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE); //显示退款状态
                stepOneTime.setText(mInventoryOrderShowEntity.process.get(0).timestr);
                stepTwoTime.setText(mInventoryOrderShowEntity.process.get(1).timestr);
                stepThreeTime.setText(mInventoryOrderShowEntity.process.get(2).timestr);
                stepTwoLeftLine.setBackgroundResource(R.color.color_225CF0);
                stepTwoImg.setBackgroundResource(R.drawable.icon_factory_refund_blue);
                stepTwoRightLine.setBackgroundResource(R.color.color_225CF0);
                stepThreeLeftLine.setBackgroundResource(R.color.common_color_deep_red);
                stepThreeImg.setBackgroundResource(R.drawable.icon_factory_refund_red);
            }
            viewWuliu.setVisibility(View.VISIBLE);
            viewWuliuLine.setVisibility(View.VISIBLE);
            // Shows deliveryTime formatted by StringUtils.longToDataStr2; tapping the row opens
            // the logistics screen for this order.
            tvWuLiuInfo.setText(StringUtils.longToDataStr2(mInventoryOrderShowEntity.deliveryTime));
            viewWuliu.setOnClickListener(v ->
                    ARouter.getInstance().build("/factorie/order/FactorieLookOverLogisticsActivity").withString("orderNum", mInventoryOrderShowEntity.orderNum).navigation());
            tvBtn02.setText("确认收货");
            tvBtn02.setVisibility(View.VISIBLE);
            tvBtn02.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
            tvBtn02.setBackgroundResource(R.drawable.bg_factorie_blue_30);
            // Confirming receipt submits the injected orderNum, not the entity's. Success reloads
            // the order through submitOrderGoodSuccess.
            tvBtn02.setOnClickListener(v -> CommonDialogs.ShowDialogNewOneBtnFa(FactorieReplenishmentOrdersDetalisActivity.this, "提示", "您是否收到该订单商品？", "已收货", "未收货", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    mPresenter.submitOrderGood(orderNum);
                }

                @Override
                public void cancel() {
                }
            }, 1));
        } else if (mInventoryOrderShowEntity.status == 5) { //5交易完成，待评价
            //设置前3项圆形白色背景并且有白色线条
            tvOrderStatus.setVisibility(View.GONE); //隐藏文字状态
            // Status 5: all four steps are highlighted and logistics are shown. The after-sales
            // and support buttons both open the call dialog, and the third button depends on
            // is_comment.
            orderProgress.setVisibility(View.VISIBLE);
            tvStep4.setTextSize(18); //设置字体大小
            //设置字体白色
            tvStep2.setTextColor(getResources().getColor(R.color.common_color_white));
            tvStep3.setTextColor(getResources().getColor(R.color.common_color_white));
            tvStep4.setTextColor(getResources().getColor(R.color.common_color_white));
            tvStep4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vStep2.setBackgroundResource(R.drawable.bg_white_circle);
            vStep3.setBackgroundResource(R.drawable.bg_white_circle);
            vStep4.setBackgroundResource(R.drawable.bg_white_circle);
            line1.setImageResource(R.drawable.bg_fac_order_line
            );
            line2.setImageResource(R.drawable.bg_fac_order_line
            );
            line3.setImageResource(R.drawable.bg_fac_order_line
            );
            // All connecting lines are filled, and the countdown is hidden for this finished
            // order.
            countDownTextView.setVisibility(View.GONE);
            viewWuliu.setVisibility(View.VISIBLE);
            viewWuliuLine.setVisibility(View.VISIBLE);
            tvWuLiuInfo.setText(StringUtils.longToDataStr2(mInventoryOrderShowEntity.deliveryTime));
            viewWuliu.setOnClickListener(v ->
                    ARouter.getInstance().build("/factorie/order/FactorieLookOverLogisticsActivity").withString("orderNum", mInventoryOrderShowEntity.orderNum).navigation());
            tvBtn01.setText("申请售后");
            tvBtn01.setVisibility(View.VISIBLE);
            tvBtn01.setOnClickListener(v -> CommonDialogUtils.callPhoneDialog(FactorieReplenishmentOrdersDetalisActivity.this, () -> customerService()));
            tvBtn02.setText("联系客服");
            tvBtn02.setVisibility(View.VISIBLE);
            tvBtn02.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            tvBtn02.setBackgroundResource(R.drawable.bg_factorie_blue_30);
            tvBtn02.setOnClickListener(v -> CommonDialogUtils.callPhoneDialog(FactorieReplenishmentOrdersDetalisActivity.this, () -> customerService()));
            tvBtn03.setVisibility(View.VISIBLE);
            // is_comment formatting to "0" means no evaluation yet and gives a filled blue button;
            // any other value gives an outlined button for viewing the evaluation.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(mInventoryOrderShowEntity.is_comment))) {
                tvBtn03.setText("立即评价");
                tvBtn03.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
                tvBtn03.setBackgroundResource(R.drawable.bg_factorie_blue_30);
            } else {
                tvBtn03.setText("查看评价");
                tvBtn03.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_225CF0));
                tvBtn03.setBackgroundResource(R.drawable.factorie_bg_225cf0_border_30);
            }
            tvBtn03.setOnClickListener(v -> {
                // A null goods list ignores the click. More than one item opens the per-goods list
                // with the whole order. Otherwise the first item goes straight to the evaluate
                // screen, or to the view-evaluation screen once evaluated. Both routes also pass
                // the order number and id.
                if (mInventoryOrderShowEntity.order_goods == null) {
                    return;
                }
                if ("0".equalsIgnoreCase(FixValues.fixStr2(mInventoryOrderShowEntity.is_comment))) {
                    if (mInventoryOrderShowEntity.order_goods.size() > 1) {
                        ARouter.getInstance().build("/factorie/evaluate/FactorieOrderGoodsActivity")
                                .withString("orderNum", mInventoryOrderShowEntity.orderNum)
                                .withString("orderId", String.valueOf(mInventoryOrderShowEntity.id))
                                .withObject("entity", mInventoryOrderShowEntity)
                                .navigation();
                    } else {
                        ARouter.getInstance().
                                build("/factorie/evaluate/FactorieEvaluateActivity")
                                .withString("orderNum", mInventoryOrderShowEntity.orderNum)
                                .withString("orderId", String.valueOf(mInventoryOrderShowEntity.id))
                                .withObject("entity", mInventoryOrderShowEntity.order_goods.get(0))
                                .navigation();
                    }
                } else {
                    if (mInventoryOrderShowEntity.order_goods.size() > 1) {
                        ARouter.getInstance().build("/factorie/evaluate/FactorieOrderGoodsActivity")
                                .withString("orderNum", mInventoryOrderShowEntity.orderNum)
                                .withString("orderId", String.valueOf(mInventoryOrderShowEntity.id))
                                .withObject("entity", mInventoryOrderShowEntity)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/factorie/evaluate/FactorieEvaluationActivity")
                                .withString("orderNum", mInventoryOrderShowEntity.orderNum)
                                .withString("orderId", String.valueOf(mInventoryOrderShowEntity.id))
                                .withObject("entity", mInventoryOrderShowEntity.order_goods.get(0))
                                .navigation();
                    }
                }
            });
        } else if (mInventoryOrderShowEntity.status == 6) { //6已取消
            // Status 6: the bars turn grey and buy again is offered. The progress bar is cut to
            // two steps, or, with a refund record, the timeline shows an approved refund and the
            // cancel reason.
            tvOrderStatus.setText("已取消");
            getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
            getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            llOrderStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
            viewAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.color_999999));
            tvBtn01.setText("再次购买");
            tvBtn01.setVisibility(View.VISIBLE);
            tvBtn01.setTextColor(ContextCompat.getColor(FactorieReplenishmentOrdersDetalisActivity.this, R.color.color_FFFFFF));
            tvBtn01.setBackgroundResource(R.drawable.bg_factorie_blue_30);
            // Inside this lambda, this is the activity, so buy again reads the field at click
            // time; success arrives in setAgainBuy.
            tvBtn01.setOnClickListener(v -> mPresenter.againBuy(this.mInventoryOrderShowEntity));
            if (mInventoryOrderShowEntity.order_refund == null || TextUtils.isEmpty(mInventoryOrderShowEntity.order_refund.id)) {
                tvOrderStatus.setVisibility(View.GONE); //隐藏文字状态
                orderProgress.setVisibility(View.VISIBLE);
                tvStep2.setTextSize(18); //设置字体大小
                //设置字体颜色
                tvStep2.setTextColor(getResources().getColor(R.color.common_color_white));
                tvStep2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Step two is relabelled as cancelled. Steps three and four and their lines are
                // made INVISIBLE, not GONE, so they keep their space and the first two steps stay
                // in place.
                tvStep2.setText("已取消");
                line1.setImageResource(R.drawable.bg_fac_order_line
                );
                tvStep3.setVisibility(View.INVISIBLE);
                tvStep4.setVisibility(View.INVISIBLE);
                vStep2.setBackgroundResource(R.drawable.bg_white_circle);
                vStep3.setVisibility(View.INVISIBLE);
                vStep4.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                countDownTextView.setVisibility(View.GONE);
                llCancelMethod.setVisibility(View.GONE);
            } else {
                tvReason.setVisibility(View.GONE);
                viewRefund.setVisibility(View.VISIBLE); //显示退款状态
                // Again needs process entries 0 to 2. Step three is drawn blue and relabelled as
                // agreed, unlike the red refusal.
                stepOneTime.setText(mInventoryOrderShowEntity.process.get(0).timestr);
                stepTwoTime.setText(mInventoryOrderShowEntity.process.get(1).timestr);
                stepThreeTime.setText(mInventoryOrderShowEntity.process.get(2).timestr);
                //退款方式
                tvRefundMethod.setVisibility(View.VISIBLE);
                stepTwoLeftLine.setBackgroundResource(R.color.color_225CF0);
                stepTwoImg.setBackgroundResource(R.drawable.icon_factory_refund_blue);
                stepTwoRightLine.setBackgroundResource(R.color.color_225CF0);
                stepThreeLeftLine.setBackgroundResource(R.color.color_225CF0);
                stepThreeTxt.setText("同意退款");
                stepThreeImg.setBackgroundResource(R.drawable.icon_factory_refund_blue);
                //取消原因
                llCancelMethod.setVisibility(View.VISIBLE);
                // If reading the reason throws, a fixed auto-cancel text is shown instead.
                try { //有可能报错
                    tvCancelReason.setText(mInventoryOrderShowEntity.order_refund.reason);
                } catch (Exception e) {
                    tvCancelReason.setText("未完成支付自动取消");
                }
            }
        }
        // From here on, the fields are filled for every status, including those that match no
        // branch above.
        tvUserInfo.setText(mInventoryOrderShowEntity.name + "  " + mInventoryOrderShowEntity.phone);
        tvAddressInfo.setText(mInventoryOrderShowEntity.address);
        // An empty remark shows a fixed placeholder.
        if (!TextUtils.isEmpty(mInventoryOrderShowEntity.leaves)) {
            tvOrderRemarks.setText(String.format("%s", mInventoryOrderShowEntity.leaves));
        } else {
            tvOrderRemarks.setText(String.format("%s", "无"));
        }
        //订单总价
        tvOrderTotalPrice.setText("¥" + FixValues.formatDouble2(mInventoryOrderShowEntity.total));
        //运费
        tvOrderBee.setText("¥" + FixValues.formatDouble2(mInventoryOrderShowEntity.courierFees));
        //折扣
        tvOrderActivity.setText("-¥" + FixValues.formatDouble2(mInventoryOrderShowEntity.discounts));
        tvOrderCouponPrice.setText("-¥" + FixValues.formatDouble2(mInventoryOrderShowEntity.couponprice));
        // hbdikou is shown as received, without formatDouble2, unlike the other amounts.
        tvDeduction.setText(String.format("-¥%s", mInventoryOrderShowEntity.hbdikou));
        //需付款or实付款
        if (mInventoryOrderShowEntity.status == 0) {
            tvOrderPre.setText("需付款");
        } else {
            tvOrderPre.setText("实付款");
        }
        // cash is formatted to two decimals and placed into the money_head2 string. The span then
        // enlarges and recolours from index 1 up to two characters before the end: for a
        // 7-character result it covers indices 1 to 4, leaving the first character and the last
        // two unstyled. Fewer than two characters would make the range invalid.
        String cash = getResources().getString(R.string.money_head2, FixValues.formatDouble2(mInventoryOrderShowEntity.cash));
        ColorStateList colorStateList = ColorStateList.valueOf(0xffd51f24);
        SpannableStringBuilder spannableStringBuilder =
                new SpannableStringBuilder(cash);

        //设置不同大小字体大小
        spannableStringBuilder.setSpan(
                new TextAppearanceSpan(null, 0, (int)
                        getResources().getDimension(R.dimen.text_size_34px),
                        colorStateList, null), 1, cash.length() - 2
                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAmountPayable.setText(spannableStringBuilder);
        tvOrderNumber.setText(String.format("%s", mInventoryOrderShowEntity.orderNum));
        // time is in seconds, so it is multiplied by 1000L for the millisecond formatter; the long
        // literal makes the product long, so it does not overflow int.
        tvOrderTime.setText(String.format("%s", DateUtil.getDateToString(mInventoryOrderShowEntity.time * 1000L, "yyyy-MM-dd HH:mm:ss")));
        // Replaces the goods list with this order's items.
        mAdapter.setNewData(mInventoryOrderShowEntity.order_goods);

        //设置状态栏
        initStatusBar();
    }

    @Override
    public void setAgainBuy() {
        // Tells the user the goods were added to the cart and offers to open the cart screen.
        CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "商品已添加到购物车，请及时查看。", "查看", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity").withTransition(R.anim.activity_open, R.anim.activity_out)
                        .navigation(FactorieReplenishmentOrdersDetalisActivity.this);
            }

            @Override
            public void cancel() {
            }
        }, 1);
    }

    @Override
    public void checkCancelOrderSuccess(CheckOrderEntity entity, String orderNum) {
        // can_refund 1 opens the cancel-order screen for the given order number. Any other value
        // shows entity.tips in a dialog whose two buttons both just close it.
        if (entity.can_refund == 1) {
            ARouter.getInstance().build("/factorie/FactorieCancelOrderActivity")
                    .withString("orderNum", orderNum)
                    .navigation();
        } else {
            new NewCustomDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage(entity.tips)
                    .setNegativeButton("确定", (dialog, which) -> dialog.dismiss())
                    .setNegativeButtonColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                    .create().show();

        }
    }

    @Override
    protected void initStatusBar() {
        // Runs again at the end of each response so the status bar follows the order: grey when
        // cancelled, blue otherwise and before any data arrives.
        if (mInventoryOrderShowEntity == null) {
            StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        } else if (mInventoryOrderShowEntity.status == 6) {
            StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_999999), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        }
        // Any exception from switching to dark status bar mode is swallowed so it cannot stop the
        // screen.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    //联系客服
    public void customerService() {
        // Once CALL_PHONE is granted, opens the dialer with the fixed support number; ACTION_DIAL
        // only pre-fills the number. The other two callbacks either show a dialog leading to the
        // app settings or request the permission again with request code 1.
        PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE}
                , new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "4000000000");
                        callIntent.setData(data);
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FactorieReplenishmentOrdersDetalisActivity.this.startActivity(callIntent);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        CommonDialogs.showSelectDialog(FactorieReplenishmentOrdersDetalisActivity.this, "权限申请", getResources()
                                        .getString(R.string.need_write_tips), "确定", "取消",
                                new CommonDialogs.DialogClickListener() {
                                    @Override
                                    public void confirm() {
                                        PermissionUtils.toAppSetting(FactorieReplenishmentOrdersDetalisActivity.this);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(FactorieReplenishmentOrdersDetalisActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                });
    }


    /**
     * 取消订单
     */
    @Subscribe
    public void updateCartCount(BaseEvent.FactoryCancelOrder entity) {
        // A cancel event reloads the order right away.
        loadBaseData();
    }

    /**
     * 订单评价
     */
    @Subscribe
    public void addEvaluateCount(BaseEvent.FactoryEvaluate entity) {
        // Only flags the order; the reload waits for onResume, so it runs when the user returns to
        // this screen.
        isUpdate = true;
    }
}
