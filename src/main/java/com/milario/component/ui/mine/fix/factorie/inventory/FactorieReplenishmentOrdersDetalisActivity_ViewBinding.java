/*
 * Binds fifty-five fields of the replenishment order details activity to views found by id under a
 * root view. The views cover status, address, goods list, price breakdown, action buttons, refund
 * and cancel details, progress steps, a countdown and logistics. Every lookup is required, so a
 * layout that lacks any id, or holds a view of another type, fails during construction. unbind
 * sets each of those fields back to null and may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieReplenishmentOrdersDetalisActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FactorieReplenishmentOrdersDetalisActivity target;

  public FactorieReplenishmentOrdersDetalisActivity_ViewBinding(
      FactorieReplenishmentOrdersDetalisActivity target) {
    // Uses the activity window's decor view as the root, so lookups span the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieReplenishmentOrdersDetalisActivity_ViewBinding(
      FactorieReplenishmentOrdersDetalisActivity target, View source) {
    this.target = target;

    // Fields are assigned in the order written here; if a lookup throws, the fields before it stay
    // set and the rest stay unassigned.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    // Bound with findRequiredView, so this field receives a plain View with no type check, unlike
    // the typed lookups around it.
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // Only the RecyclerView itself is bound here; no adapter or layout manager is set in this
    // class.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Field names and ids differ in places, for example tvOrderTotalPrice reads order_total_price
    // and tvOrderActivity reads tv_preferential, so search by id when tracing a view.
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderBee = Utils.findRequiredViewAsType(source, R.id.order_bee, "field 'tvOrderBee'", TextView.class);
    target.tvOrderActivity = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvOrderActivity'", TextView.class);
    target.tvOrderCouponPrice = Utils.findRequiredViewAsType(source, R.id.order_coupon_price, "field 'tvOrderCouponPrice'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvOrderPre = Utils.findRequiredViewAsType(source, R.id.order_detail_price_pre, "field 'tvOrderPre'", TextView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
    // The nested scroll view and refresh layout are bound as their concrete androidx and
    // SmartRefreshLayout types, so the layout must declare those classes or subclasses of them.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three action buttons are told apart only by number, and this binding attaches no click
    // listeners to them.
    target.tvBtn01 = Utils.findRequiredViewAsType(source, R.id.tv_btn01, "field 'tvBtn01'", TextView.class);
    target.tvBtn02 = Utils.findRequiredViewAsType(source, R.id.tv_btn02, "field 'tvBtn02'", TextView.class);
    target.tvBtn03 = Utils.findRequiredViewAsType(source, R.id.tv_btn03, "field 'tvBtn03'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_order_reason, "field 'tvReason'", TextView.class);
    // Refund section, made of a container bound as a plain View and the method text bound from
    // replenishment_refund_method further down.
    target.viewRefund = Utils.findRequiredView(source, R.id.replenishment_refund_view, "field 'viewRefund'");
    // Step timeline: step one binds only a time, while steps two and three each bind left and
    // right connector lines, an image as a plain View, a label and a time.
    target.stepOneTime = Utils.findRequiredViewAsType(source, R.id.step_one_time, "field 'stepOneTime'", TextView.class);
    target.stepTwoLeftLine = Utils.findRequiredView(source, R.id.step_two_left_line, "field 'stepTwoLeftLine'");
    target.stepTwoRightLine = Utils.findRequiredView(source, R.id.step_two_right_line, "field 'stepTwoRightLine'");
    target.stepTwoImg = Utils.findRequiredView(source, R.id.step_two_img, "field 'stepTwoImg'");
    target.stepTwoTxt = Utils.findRequiredViewAsType(source, R.id.step_two_txt, "field 'stepTwoTxt'", TextView.class);
    target.stepTwoTime = Utils.findRequiredViewAsType(source, R.id.step_two_time, "field 'stepTwoTime'", TextView.class);
    target.stepThreeLeftLine = Utils.findRequiredView(source, R.id.step_three_left_line, "field 'stepThreeLeftLine'");
    target.stepThreeRightLine = Utils.findRequiredView(source, R.id.step_three_right_line, "field 'stepThreeRightLine'");
    target.stepThreeImg = Utils.findRequiredView(source, R.id.step_three_img, "field 'stepThreeImg'");
    target.stepThreeTxt = Utils.findRequiredViewAsType(source, R.id.step_three_txt, "field 'stepThreeTxt'", TextView.class);
    target.stepThreeTime = Utils.findRequiredViewAsType(source, R.id.step_three_time, "field 'stepThreeTime'", TextView.class);
    target.tvRefundMethod = Utils.findRequiredViewAsType(source, R.id.replenishment_refund_method, "field 'tvRefundMethod'", TextView.class);
    // llCancelMethod holds the ll_cancel_reason container, which pairs with tvCancelReason for the
    // reason text.
    target.llCancelMethod = Utils.findRequiredViewAsType(source, R.id.ll_cancel_reason, "field 'llCancelMethod'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    // Four-step progress bar, where each step has a label and a marker view, and line1 to line3
    // are the three ImageView connectors between them.
    target.orderProgress = Utils.findRequiredViewAsType(source, R.id.order_progress, "field 'orderProgress'", LinearLayout.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'tvStep3'", TextView.class);
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.step4, "field 'tvStep4'", TextView.class);
    target.vStep1 = Utils.findRequiredView(source, R.id.v_step1, "field 'vStep1'");
    target.vStep2 = Utils.findRequiredView(source, R.id.v_step2, "field 'vStep2'");
    target.vStep3 = Utils.findRequiredView(source, R.id.v_step3, "field 'vStep3'");
    target.vStep4 = Utils.findRequiredView(source, R.id.v_step4, "field 'vStep4'");
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", ImageView.class);
    // The view must be the app's CountDownTextView or a subclass of it; a plain TextView with this
    // id fails the typed lookup.
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.order_count_text, "field 'countDownTextView'", CountDownTextView.class);
    // Logistics row, bound with its divider line and its info text.
    target.viewWuliu = Utils.findRequiredView(source, R.id.view_wuliu, "field 'viewWuliu'");
    target.viewWuliuLine = Utils.findRequiredView(source, R.id.wuliu_line, "field 'viewWuliuLine'");
    target.tvWuLiuInfo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'tvWuLiuInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieReplenishmentOrdersDetalisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the fifty-five fields, mirroring the constructor, so a field added there needs
    // a matching line here.
    target.tvOrderStatus = null;
    target.llOrderStatus = null;
    target.viewAddress = null;
    target.ivLocation = null;
    target.tvUserInfo = null;
    target.tvAddressInfo = null;
    target.rlAddress = null;
    target.rvGoodsList = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderBee = null;
    target.tvOrderActivity = null;
    target.tvOrderCouponPrice = null;
    target.tvDeduction = null;
    target.tvAmountPayable = null;
    target.tvOrderRemarks = null;
    target.tvOrderPre = null;
    target.nestedScroll = null;
    target.refreshLayout = null;
    target.tvBtn01 = null;
    target.tvBtn02 = null;
    target.tvBtn03 = null;
    target.tvReason = null;
    target.viewRefund = null;
    target.stepOneTime = null;
    target.stepTwoLeftLine = null;
    target.stepTwoRightLine = null;
    target.stepTwoImg = null;
    target.stepTwoTxt = null;
    target.stepTwoTime = null;
    target.stepThreeLeftLine = null;
    target.stepThreeRightLine = null;
    target.stepThreeImg = null;
    target.stepThreeTxt = null;
    target.stepThreeTime = null;
    target.tvRefundMethod = null;
    target.llCancelMethod = null;
    target.tvCancelReason = null;
    target.orderProgress = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvStep4 = null;
    target.vStep1 = null;
    target.vStep2 = null;
    target.vStep3 = null;
    target.vStep4 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.countDownTextView = null;
    target.viewWuliu = null;
    target.viewWuliuLine = null;
    target.tvWuLiuInfo = null;
  }
}
