/*
 * Drives the order, after-sale, points-order and invoice screens under Robolectric. Each test
 * builds an activity from an intent whose String extras come as key/value pairs, waits through
 * Backend for the loaded text to appear, and then taps views or dialog rows. It then checks the
 * resulting toast, the next started activity or where views sit on screen. setUp runs before every
 * test, so each test begins from a started Backend and a fresh sign-in. The helpers search the
 * window's view tree for visible text, lay out a dialog's list before clicking a row, and read a
 * screen's loaded reasons by reflection before opening the reason dialog. Tests that check layout
 * pin a 411×891 dp screen, so positions and widths are fixed.
 */
package com.milario.order;

import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.comment.MyCommentActivity;
import com.milario.component.ui.mine.exchange.PointsDetailActivity;
import com.milario.component.ui.mine.exchange.PointsExchangeActivity;
import com.milario.component.ui.mine.order.AddEvaluationActivity;
import com.milario.component.ui.mine.order.ApplyCancelOrderActivity;
import com.milario.component.ui.mine.order.ApplyRefundActivity;
import com.milario.component.ui.mine.order.CancelProgressActivity;
import com.milario.component.ui.mine.order.ChooseDeliveryActivity;
import com.milario.component.ui.mine.order.ChoosePayTypeActivity;
import com.milario.component.ui.mine.order.ExchangeActivity;
import com.milario.component.ui.mine.order.FillOrderActivity;
import com.milario.component.ui.mine.order.LogisticsInfoActivity;
import com.milario.component.ui.mine.order.MyEvaluationActivity;
import com.milario.component.ui.mine.order.MyOrderActivity;
import com.milario.component.ui.mine.order.MyPackageActivity;
import com.milario.component.ui.mine.order.OrderDetailActivity;
import com.milario.component.ui.mine.order.OrderGoodsEvaluationActivity;
import com.milario.component.ui.mine.order.PayResultActivity;
import com.milario.component.ui.mine.order.PayResultCreditActivity;
import com.milario.component.ui.mine.order.PostSaleActivity;
import com.milario.component.ui.mine.order.PostSaleDetailActivity;
import com.milario.component.ui.mine.order.RefundActivity;
import com.milario.component.ui.mine.order.RefundDetailActivity;
import com.milario.component.ui.mine.order.RefundResultActivity;
import com.milario.component.ui.mine.order.ReturnInfoActivity;
import com.milario.component.ui.mine.ticket.OpenTicketActivity;
import com.milario.component.ui.mine.ticket.TicketDetailActivity;
import com.milario.component.ui.mine.ticket.TicketInfoActivity;
import com.milario.component.ui.mine.ticket.TicketManagerActivity;
import com.milario.component.ui.mine.ticket.TicketsActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.photoview.PhotoView;
import com.milario.model.entity.TicketEntity;
import com.milario.model.helper.HsTagHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

/**
 * The order part's screens, opened with the extras their routes carry, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * JUnit runs this before each test method. Start comes before sign-in, so every test opens its
     * screens in the same signed-in state, whatever an earlier test changed.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /**
     * Builds an explicit intent for cls and reads extras in pairs: extras[i] is a key and extras[i
     * + 1] is its value. For example, ("orderId", "501") gives one String extra, orderId=501. An
     * odd count makes the loop read past the end and throw ArrayIndexOutOfBoundsException. Extras
     * that are not Strings are added by the caller with putExtra on the returned intent.
     */
    private static Intent intent(Class<?> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * setup() runs create, start, resume and visible in order. Views are therefore attached and
     * laid out, and any loading started in onCreate is under way before the caller looks. The
     * activity comes back typed as cls.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        return Robolectric.buildActivity(cls, intent(cls, extras)).setup().get();
    }

    /** The screen the activity started next, which must be cls. */
    private static void started(Activity from, Class<?> cls) {
        // peek leaves the started intent queued, so the wait can poll for it without using it up.
        Backend.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue. A second call to started on
        // the same activity therefore checks the start after this one, not this one again.
        assertEquals(cls.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * showedToast looks through every toast recorded so far, so a toast shown before this call
     * also ends the wait.
     */
    private static void waitToast(String text) {
        Backend.waitUntil(() -> ShadowToast.showedToast(text));
    }

    /**
     * Depth-first search from root for the first visible TextView whose whole text equals text.
     * Buttons match too, since they extend TextView. Hidden views and partial matches are passed
     * over, and null comes back when nothing matches.
     */
    private static View withText(View root, String text) {
        // contentEquals compares characters only, so a styled Spanned still matches a plain String
        // with the same characters.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Clicks the first visible view in the window with exactly this text. With no match, withText
     * returns null and the click throws NullPointerException, which ends the test at that point.
     */
    private static void tap(Activity a, String text) {
        withText(a.getWindow().getDecorView(), text).performClick();
    }

    /**
     * Clicks the item view at position only once the RecyclerView has bound a view holder for that
     * position.
     */
    private static void tapRow(RecyclerView list, int position) {
        // A dialog's list is laid out on its window's next frame; lay it out now if that is late.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // The width is an exact 1080 px and the height at most 1920 px. Layout then uses the
            // measured height, so the list binds the rows that fit in that space.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // Also covers rows whose holder appears only after later work runs, such as an adapter
        // whose data arrives after the dialog opens.
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void confirmDialog() {
        // Uses the most recent dialog Robolectric recorded. Call it right after the tap that shows
        // the confirmation, before any other dialog opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** Picks the first reason of the reason dialog that the view opens. */
    private static void chooseFirstReason(Activity a, int opener) {
        // The dialog lists the reasons loaded by then: wait for them as a user's pace would.
        Backend.waitUntil(() -> {
            try {
                // Reads the public field mPresenter from the activity's runtime class and calls
                // getTypeList on it by reflection, so one helper serves every screen that has
                // both. A missing field or method fails the test through the AssertionError below.
                Object presenter = a.getClass().getField("mPresenter").get(a);
                List<?> reasons = (List<?>) presenter.getClass().getMethod("getTypeList").invoke(presenter);
                // Null and an empty list both mean the reasons have not arrived yet, so the wait
                // keeps polling.
                return reasons != null && !reasons.isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // The opener is clicked only after the reasons are loaded, so the dialog built from them
        // has a first row to tap.
        a.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 0 is the first reason. Clicking it selects that reason, and the submit button on the
        // next line confirms the choice.
        tapRow(dialog.findViewById(R.id.dialog_reason_list), 0);
        dialog.findViewById(R.id.dialog_reason_submit).performClick();
        Backend.waitUntil(() -> true);
    }

    /**
     * Sets the text the way typing would leave it. setText also notifies any TextWatchers on the
     * field.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * With order_type empty, the list shows all orders. The first 取消订单 button found asks for
     * confirmation, and after the confirm the order's state text reads 已取消.
     */
    @Test
    public void myOrdersListsOrdersAndCancelsAnUnpaidOne() {
        MyOrderActivity a = open(MyOrderActivity.class, "order_type", "");
        waitShows(a, "订单编号：SH20261214001");
        tap(a, "取消订单");
        confirmDialog();
        waitShows(a, "已取消");
    }

    @Test
    public void orderDetailShowsWhatIsDueAndGoesToPay() {
        // Order 501 is unpaid. Its detail shows the shop and the amount due, and the third bottom
        // button starts the payment-choice screen.
        OrderDetailActivity a = open(OrderDetailActivity.class, "orderId", "501");
        waitShows(a, "米拉自营");
        waitShows(a, "需付款：¥39.90");
        a.findViewById(R.id.order_detail_bottom3).performClick();
        started(a, ChoosePayTypeActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void payingByAlipayEndsUnpaidOnTheResultScreen() {
        ChoosePayTypeActivity a = open(ChoosePayTypeActivity.class, "orderId", "501");
        waitShows(a, "¥39.90");
        // WeChat is ticked as the screen starts; a finger on Alipay's box moves the tick to it.
        CheckBox alipay = a.findViewById(R.id.charge_alipay_cb), weChat = a.findViewById(R.id.charge_wx_cb);
        assertTrue(weChat.isChecked() && !alipay.isChecked());
        // Backend.fingerTap reaches the box the way a finger would. The asserts before and after
        // show exactly one of the two boxes ticked each time.
        Backend.fingerTap(alipay);
        assertTrue(alipay.isChecked() && !weChat.isChecked());
        a.findViewById(R.id.choose_to_pay).performClick();
        Backend.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // The outcome travels in the started intent: type names the chosen way, and result is read
        // with 0 as its default. -1 is what this unpaid path carries.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("alipay", next.getStringExtra("type"));
        assertEquals(-1, next.getIntExtra("result", 0));
        // Built from the very intent the pay screen started, so it receives the type and result
        // extras exactly as they were sent.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        waitShows(result, "支付失败");
        waitShows(result, "¥39.90");
        // The receiver's whole address: province, city, area and street.
        TextView address = result.findViewById(R.id.pay_result_address);
        Backend.waitUntil(() -> "上海上海卢湾区瑞金二路1号".contentEquals(address.getText()));
    }

    @Test
    public void pointsPaymentFailureShowsTheOrderToPayAgain() {
        // result is added separately as an int, because intent() only adds String extras. -1 is
        // the same value the Alipay test reads from the pay screen's intent.
        Intent intent = intent(PayResultCreditActivity.class, "orderId", "601", "type", "alipay").putExtra("result", -1);
        PayResultCreditActivity a = Robolectric.buildActivity(PayResultCreditActivity.class, intent).setup().get();
        waitShows(a, "支付失败");
        waitShows(a, "上海上海卢湾区瑞金二路1号");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fillOrderShowsThePreviewAndSubmitsToPayment() {
        // order_type goes in as an int, while id and total are Strings. With total 1, the preview
        // reads 共1件商品.
        Intent intent = intent(FillOrderActivity.class, "id", "101", "total", "1").putExtra("order_type", 2);
        FillOrderActivity a = Robolectric.buildActivity(FillOrderActivity.class, intent).setup().get();
        waitShows(a, "共1件商品");
        TextView submit = a.findViewById(R.id.fill_button);
        int[] at = new int[2];
        // getLocationInWindow fills at with the top-left corner in window pixels. Adding the
        // height gives the button's bottom edge, which must lie within the decor view's height, so
        // the button is reachable without scrolling.
        submit.getLocationInWindow(at);
        assertEquals("提交订单", submit.getText().toString());
        assertTrue(submit.isShown() && submit.isEnabled() && submit.getWidth() > 0 && submit.getHeight() > 0
                && at[1] + submit.getHeight() <= a.getWindow().getDecorView().getHeight());
        submit.performClick();
        started(a, ChoosePayTypeActivity.class);
    }

    /** The view a stands left of b on the same row. */
    static void beside(View a, View b) {
        assertTrue(Backend.beside(a, b));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void orderGoodsPackagesAndStepsReadBesideTheirPictures() {
        // Order 503's goods rows are checked at row 1. Its logo and title, and then its title and
        // price, must each sit side by side.
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", "503");
        View line = Backend.row(detail.findViewById(R.id.order_detail_goods), 1);
        beside(line.findViewById(R.id.order_goods_logo), line.findViewById(R.id.order_goods_title));
        beside(line.findViewById(R.id.order_goods_title), line.findViewById(R.id.order_goods_money));
        // The same order 503 with ordertype 0 opens the goods-to-review list. Its apply button
        // must show within the screen, not be pushed off it.
        OrderGoodsEvaluationActivity toReview = open(OrderGoodsEvaluationActivity.class, "orderId", "503", "ordertype", "0");
        View goods = Backend.row(toReview.findViewById(R.id.order_goods_recycler_view), 1);
        beside(goods.findViewById(R.id.my_package_goods_logo), goods.findViewById(R.id.my_package_goods_title));
        assertTrue(Backend.onScreen(goods.findViewById(R.id.my_package_detail_apply)));
        // Same extras as logisticsShowsTheTrackingSteps: only orderId is non-empty.
        LogisticsInfoActivity logistics = open(LogisticsInfoActivity.class, "orderId", "502", "refundid", "", "sendtype", "", "bundle", "", "type", "");
        View step = Backend.row(logistics.findViewById(R.id.logistics_info_recycler), 0);
        beside(step.findViewById(R.id.iv_new), step.findViewById(R.id.logistics_tv_info));
        // A package names its latest step beside its carrier and 查看物流.
        MyPackageActivity packages = open(MyPackageActivity.class, "orderId", "502");
        View parcel = Backend.row(packages.findViewById(R.id.package_recycler_view), 0);
        assertTrue(Backend.shows(parcel, "快件已到达杭州转运中心"));
        beside(parcel.findViewById(R.id.order_goods_delivery_step), parcel.findViewById(R.id.order_goods_to_detail));
    }

    /** The label that heads the row of the value view. */
    private static View label(View value) {
        // Returns child 0 of the value's parent. This works only where the label is the first
        // child of the same ViewGroup as the value. If the value itself is child 0, the value
        // comes back.
        return ((ViewGroup) value.getParent()).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cancelRefundAndReturnScreensPutLabelsBesideTheirValues() {
        // Order 501's cancel screen: the price and the reason each sit to the right of their row's
        // label, and the goods picture sits beside its title.
        ApplyCancelOrderActivity cancel = open(ApplyCancelOrderActivity.class, "orderId", "501");
        waitShows(cancel, "¥39.90");
        beside(label(cancel.findViewById(R.id.cancel_order_price)), cancel.findViewById(R.id.cancel_order_price));
        beside(label(cancel.findViewById(R.id.apply_cancel_reason_txt)), cancel.findViewById(R.id.apply_cancel_reason_txt));
        View goods = Backend.row(cancel.findViewById(R.id.apply_cancel_goods), 0);
        beside(goods.findViewById(R.id.order_goods_logo), goods.findViewById(R.id.order_goods_title));
        // The first progress step keeps its marker beside its text, and its button stays on
        // screen.
        CancelProgressActivity progress = open(CancelProgressActivity.class, "orderId", "501");
        View first = Backend.row(progress.findViewById(R.id.cancel_progress_result), 0);
        beside(first.findViewById(R.id.iv_new), first.findViewById(R.id.logistics_tv_info));
        assertTrue(Backend.onScreen(first.findViewById(R.id.item_order_btn)));
        // Here the title, price and total come in as extras. The amount shows as ¥69.00 once the
        // screen has loaded.
        RefundActivity refund = open(RefundActivity.class, "orderId", "502", "ordergoodsid", "9001", "title", "每日坚果 30包", "price", "69.00", "total", "1");
        waitShows(refund, "¥69.00");
        beside(label(refund.findViewById(R.id.refund_detail_price)), refund.findViewById(R.id.refund_detail_price));
        beside(refund.findViewById(R.id.refund_image), refund.findViewById(R.id.refund_goods_title));
        assertTrue(Backend.onScreen(refund.findViewById(R.id.refund_submit)));
        ReturnInfoActivity back = open(ReturnInfoActivity.class, "orderid", "502", "id", "801");
        beside(label(back.findViewById(R.id.et_return_no)), back.findViewById(R.id.et_return_no));
        beside(back.findViewById(R.id.return_info_choose_delivery), back.findViewById(R.id.txt_return_type));
        // The name field must carry a hint, so an empty field still says what goes in it. The
        // submit button must also stay on screen.
        assertTrue(((TextView) back.findViewById(R.id.et_return_name)).getHint().length() > 0 && Backend.onScreen(back.findViewById(R.id.return_submit)));
        Backend.touch(back.findViewById(R.id.return_info_choose_delivery));
        // Backend.touch on the carrier row started ChooseDeliveryActivity, and its queued intent
        // is taken here and opened through Backend.open.
        ChooseDeliveryActivity carriers = (ChooseDeliveryActivity) Backend.open(shadowOf(back).getNextStartedActivity());
        View carrier = Backend.row(carriers.findViewById(R.id.delivery_recyclerview), 0);
        beside(carrier.findViewById(R.id.item_expand_title), carrier.findViewById(R.id.withdraw_bank_cb));
    }

    @Test
    public void logisticsShowsTheTrackingSteps() {
        LogisticsInfoActivity a = open(LogisticsInfoActivity.class, "orderId", "502", "refundid", "", "sendtype", "", "bundle", "", "type", "");
        waitShows(a, "快件已到达杭州转运中心");
        waitShows(a, "运单编号：SF1234567890");
    }

    @Test
    public void packagesListAndOpenTheirLogistics() {
        MyPackageActivity a = open(MyPackageActivity.class, "orderId", "502");
        waitShows(a, "包裹1");
        // findViewById returns the first matching view in the tree, so this clicks the first
        // package's logistics link.
        a.findViewById(R.id.order_goods_to_detail).performClick();
        started(a, LogisticsInfoActivity.class);
    }

    @Test
    public void cancelProgressShowsStepsAndWithdrawsTheRequest() {
        CancelProgressActivity a = open(CancelProgressActivity.class, "orderId", "501");
        waitShows(a, "提交申请");
        tap(a, "撤销申请");
        // Withdrawing the request needs the confirm. The screen then finishes itself, which the
        // wait on isFinishing detects.
        confirmDialog();
        Backend.waitUntil(a::isFinishing);
    }

    @Test
    public void applyCancelNeedsADescriptionThenSubmits() {
        ApplyCancelOrderActivity a = open(ApplyCancelOrderActivity.class, "orderId", "501");
        waitShows(a, "张三  13800000000");
        chooseFirstReason(a, R.id.apply_cancel_reason_txt);
        // With a reason chosen but no description, this first submit only raises the description
        // toast. The same tap after typing sends the request, as the second toast shows.
        tap(a, "提交");
        waitToast("请填写详细的描述");
        type(a, R.id.refund_order_et, "拍错了");
        tap(a, "提交");
        waitToast("已接收到您的取消申请，请耐心等待");
    }

    @Test
    public void afterSaleEntryOpensRefundAndExchange() {
        ApplyRefundActivity a = open(ApplyRefundActivity.class, "orderId", "502", "ordergoodsid", "9001", "title", "每日坚果 30包");
        a.findViewById(R.id.apply_to_refund).performClick();
        // Each call to started takes its intent off the queue. The check after the second click
        // therefore sees ExchangeActivity, not the refund screen again.
        started(a, RefundActivity.class);
        a.findViewById(R.id.apply_to_exchange).performClick();
        started(a, ExchangeActivity.class);
    }

    @Test
    public void refundShowsTheAmountAndAsksForPictures() {
        RefundActivity a = open(RefundActivity.class, "orderId", "502", "ordergoodsid", "9001", "title", "每日坚果 30包");
        waitShows(a, "¥69.00");
        chooseFirstReason(a, R.id.refund_choose_reason);
        type(a, R.id.refund_content_et, "包装破损");
        // A reason and a description are given but no picture, so submit stops at the picture
        // check.
        a.findViewById(R.id.refund_submit).performClick();
        waitToast("请选择图片");
    }

    @Test
    public void refundDetailShowsTheRefundableAmount() {
        RefundDetailActivity a = open(RefundDetailActivity.class, "orderId", "502", "ordergoodsid", "9001", "refundid", "801");
        waitShows(a, "¥69.00");
    }

    @Test
    public void exchangeAsksForADescription() {
        ExchangeActivity a = open(ExchangeActivity.class, "orderId", "502", "ordergoodsid", "9001", "title", "每日坚果 30包");
        waitShows(a, "每日坚果 30包");
        chooseFirstReason(a, R.id.refund_choose_reason);
        // A reason is chosen but no description is typed, so submit stops at the description
        // check.
        a.findViewById(R.id.refund_submit).performClick();
        waitToast("请填写换货详细描述");
    }

    @Test
    public void afterSalesListOpensTheDetail() {
        PostSaleActivity a = open(PostSaleActivity.class);
        RecyclerView list = a.findViewById(R.id.post_recycler_view);
        // Waits until the list has rows and shows X1, so row 0 can be bound before tapRow clicks
        // it.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() > 0 && Backend.shows(list, "X1"));
        tapRow(list, 0);
        started(a, PostSaleDetailActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void afterSaleDetailShowsItsProgress() {
        PostSaleDetailActivity a = open(PostSaleDetailActivity.class, "id", "9001");
        waitShows(a, "等待商家处理");
        // The goods' total and the refund each have their word beside them.
        TextView total = a.findViewById(R.id.order_detail_total), refund = a.findViewById(R.id.order_detail_real_pre);
        // Joins the two texts with one space, so the label must read exactly 商品总价： and the refund
        // prefix exactly 退款金额：.
        assertEquals("商品总价： 退款金额：", ((TextView) label(total)).getText() + " " + refund.getText());
        beside(label(total), total);
        // The refund prefix is its own view, so it is checked beside the amount rather than
        // through label().
        beside(refund, a.findViewById(R.id.order_detail_real));
        // A request still awaiting review has no return shipping to fill in.
        assertFalse(a.findViewById(R.id.item_post_tv_look).isShown());
    }

    @Test
    public void returnShippingChoosesACarrierAndSubmits() {
        ReturnInfoActivity a = open(ReturnInfoActivity.class, "orderid", "502", "id", "801");
        a.findViewById(R.id.return_info_choose_delivery).performClick();
        // This intent is kept so the chooser's result can be delivered back against the same
        // request below.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        ChooseDeliveryActivity choose = Robolectric.buildActivity(ChooseDeliveryActivity.class, chooser).setup().get();
        RecyclerView list = choose.findViewById(R.id.delivery_recyclerview);
        waitShows(choose, "顺丰速运");
        // Tapping the first carrier sets RESULT_OK and puts the choice in the chooser's result
        // intent.
        tapRow(list, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Hands the chooser's result back as the system would on return. After that, the return
        // screen shows the chosen carrier's name.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        waitShows(a, "顺丰速运");
        type(a, R.id.et_return_name, "张三");
        type(a, R.id.et_return_phone, "13800000000");
        type(a, R.id.et_return_no, "SF1234567890");
        a.findViewById(R.id.return_submit).performClick();
        waitToast("提交成功");
    }

    @Test
    public void orderGoodsOpenTheEvaluationToWrite() {
        OrderGoodsEvaluationActivity a = open(OrderGoodsEvaluationActivity.class, "orderId", "503", "ordertype", "0");
        waitShows(a, "高山绿茶 250g");
        // Clicks the first goods row's apply button, which starts the evaluation form.
        a.findViewById(R.id.my_package_detail_apply).performClick();
        started(a, AddEvaluationActivity.class);
    }

    @Test
    public void evaluationNeedsTextThenIsSent() {
        AddEvaluationActivity a = open(AddEvaluationActivity.class, "orderId", "502", "goodsid", "102", "title", "每日坚果 30包");
        waitShows(a, "每日坚果 30包");
        // The first send, with the text empty, only raises the toast. The second, after typing,
        // raises the points toast and then starts MyEvaluationActivity.
        a.findViewById(R.id.base_right_word).performClick();
        waitToast("请填写评价内容");
        type(a, R.id.add_eva_et, "很好吃");
        a.findViewById(R.id.base_right_word).performClick();
        waitToast("奖励50积分");
        started(a, MyEvaluationActivity.class);
    }

    @Test
    public void myEvaluationShowsTheComment() {
        MyEvaluationActivity a = open(MyEvaluationActivity.class, "orderId", "502", "goodsid", "102", "ordertype", "2");
        waitShows(a, "坚果很新鲜");
    }

    @Test
    public void commentCentreListsGoodsToCommentAndPastComments() {
        MyCommentActivity a = open(MyCommentActivity.class);
        waitShows(a, "订单编号：SH20261212003");
        // The centre opens on goods still to comment. The 已评价 tab swaps in past comments.
        tap(a, "已评价");
        waitShows(a, "坚果很新鲜");
    }

    @Test
    public void pointsOrdersListAndOpenTheirDetail() {
        PointsExchangeActivity a = open(PointsExchangeActivity.class);
        RecyclerView list = a.findViewById(R.id.my_exchange_recycler_view);
        waitShows(a, "订单编号：JF20261212001");
        // Row 0 is the order whose number was waited for just above. Clicking it opens that
        // order's detail.
        tapRow(list, 0);
        started(a, PointsDetailActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPointsOrderOnItsWayShowsItsCarrier() {
        PointsExchangeActivity a = open(PointsExchangeActivity.class);
        RecyclerView list = a.findViewById(R.id.my_exchange_recycler_view);
        waitShows(a, "订单编号：JF20261208002");
        // Row 1 holds the points order on its way. Its first button opens logistics here, and the
        // row itself opens the detail further down.
        Backend.row(list, 1).findViewById(R.id.item_order_btn1).performClick();
        LogisticsInfoActivity logistics = (LogisticsInfoActivity) Backend.open(Backend.nextIntent());
        waitShows(logistics, "运单编号：ZT7788990011");
        waitShows(logistics, "快件已到达上海分拨中心");
        TextView newest = Backend.row(logistics.findViewById(R.id.logistics_info_recycler), 0).findViewById(R.id.logistics_tv_info); // greyed, it reads on white
        // 4.5 is the WCAG minimum contrast ratio for normal text. It is measured against the
        // colour that GoodsJobsTest.behind returns for the view.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(newest.getCurrentTextColor(), com.milario.goods.GoodsJobsTest.behind(newest)) >= 4.5);
        // The row names its points and its fee beside them.
        TextView points = Backend.row(list, 1).findViewById(R.id.item_order_goods_score), fee = Backend.row(list, 1).findViewById(R.id.item_order_price);
        // Joins the points value, its label and the fee's label. Both labels must be child 0 of
        // their value's row for this text to match.
        assertEquals("800 消耗积分 运费", points.getText() + " " + ((TextView) label(points)).getText() + " " + ((TextView) label(fee)).getText());
        beside(label(points), points);
        beside(label(fee), fee);
        // Its detail heads with that latest step, and 确认收货 reads white on its red.
        Backend.row(list, 1).performClick();
        PointsDetailActivity detail = (PointsDetailActivity) Backend.open(Backend.nextIntent());
        waitShows(detail, "快件已到达上海分拨中心");
        beside(label(detail.findViewById(R.id.order_detail_real_money)), detail.findViewById(R.id.order_detail_real_money));
        TextView receive = detail.findViewById(R.id.order_detail_bottom3);
        assertEquals("确认收货", receive.getText().toString());
        // getCurrent picks the drawable for the button's present state. The default colour of that
        // GradientDrawable's fill is the colour checked.
        int red = ((GradientDrawable) receive.getBackground().getCurrent()).getColor().getDefaultColor();
        // On 0–255 channels, red above 150 and green below 100 count as red. The text must be
        // exactly opaque white.
        assertTrue(Color.red(red) > 150 && Color.green(red) < 100 && receive.getCurrentTextColor() == Color.WHITE);
    }

    @Test
    public void pointsOrderDetailShowsTheOrder() {
        PointsDetailActivity a = open(PointsDetailActivity.class, "orderId", "601");
        waitShows(a, "积分兑换 陶瓷杯");
        waitShows(a, "张三  13800000000");
    }

    @Test
    public void invoiceCentreListsOrdersAndAppliesForOne() {
        TicketsActivity a = open(TicketsActivity.class);
        waitShows(a, "订单号:SH20261213002");
        // tap finds the first 申请开票 on screen, which belongs to the first order row.
        tap(a, "申请开票");
        started(a, OpenTicketActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invoiceCentreTotalsTheCheckedOrdersInItsBottomBar() {
        TicketsActivity a = open(TicketsActivity.class);
        waitShows(a, "订单号:SH20261212003");
        View bar = a.findViewById(R.id.ticket_bottom);
        int[] list = new int[2], at = new int[2];
        a.findViewById(R.id.ticket_refresh_layout).getLocationInWindow(list);
        bar.getLocationInWindow(at);
        // The bar must be on screen and start at or below the refresh layout's bottom edge, so it
        // never covers the list.
        assertTrue(Backend.onScreen(bar) && at[1] >= list[1] + a.findViewById(R.id.ticket_refresh_layout).getHeight());
        // Ticking ticket_checkbox checks orders that together come to 3 items and ¥128.80.
        Backend.tap(a.findViewById(R.id.ticket_checkbox));
        waitShows(a, "共3件");
        waitShows(a, "合计：¥128.80");
        // Another tab has no totals; back on 未开票 the list is new and nothing is checked.
        MagicIndicator tabs = a.findViewById(R.id.ticket_magic_indicator);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).performClick();
        // Tab 1 hides the bar. Returning to tab 0 shows it again with a reloaded list, and the
        // totals start over at 共0件 and ¥0.00.
        Backend.waitUntil(() -> !bar.isShown());
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(0)).performClick();
        Backend.waitUntil(() -> bar.isShown());
        waitShows(a, "共0件");
        waitShows(a, "合计：¥0.00");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invoiceDetailOfAnOrderWithoutInvoiceOffersToApply() {
        TicketDetailActivity a = open(TicketDetailActivity.class, "orderId", "502", "orderType", "0", "orderPrice", "69.00");
        waitShows(a, "未开票");
        // Each line of the order's information names its value beside it.
        View number = Backend.row(a.findViewById(R.id.rv_order_information), 1);
        assertTrue(Backend.shows(number, "SH20261213002"));
        beside(number.findViewById(R.id.tv_title), number.findViewById(R.id.tv_content));
        a.findViewById(R.id.tv_apply_invoice).performClick();
        started(a, OpenTicketActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInvoiceOfTheMineTabsInvoiceCentreTakesAnyRegionAndSubmits() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_mine_tools_recycler) != null);
        RecyclerView tools = home.findViewById(R.id.fragment_mine_tools_recycler);
        // Waits for more than 10 tools so position 10 exists. Scrolling to it then lets its holder
        // bind before the click.
        Backend.waitUntil(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 10);
        tools.scrollToPosition(10);
        Backend.waitUntil(() -> tools.findViewHolderForAdapterPosition(10) != null);
        tools.findViewHolderForAdapterPosition(10).itemView.performClick(); // 发票中心
        Activity centre = Backend.open(Backend.nextIntent());
        waitShows(centre, "订单号:SH20261213002");
        tap(centre, "申请开票");
        OpenTicketActivity a = (OpenTicketActivity) Backend.open(Backend.nextIntent());
        // 个人 shows chosen as the form starts, its mark apart from 单位's; a tap on 单位 moves it.
        View person = a.findViewById(R.id.iv_individual), unit = a.findViewById(R.id.iv_business_unit);
        // chosen is the colour of 个人's mark at the start. After touching 单位, 单位's mark must take
        // that colour and 个人's must differ from it.
        int chosen = Backend.colourAt(person);
        assertTrue(Backend.toldApart(chosen, Backend.colourAt(unit)));
        Backend.touch(a.findViewById(R.id.tv_business_unit));
        assertTrue(Backend.colourAt(unit) == chosen && Backend.toldApart(chosen, Backend.colourAt(person)));
        // Switches back to 个人 before filling in, so the form sends the ordinary invoice checked at
        // the end.
        Backend.touch(a.findViewById(R.id.tv_individual));
        type(a, R.id.et_ticket_collector, "张三");
        type(a, R.id.et_phone, "13800000000");
        type(a, R.id.et_email_address, "zs@example.com");
        Backend.touch(a.findViewById(R.id.tv_location));
        // The picker offers every province, 广东省 among them.
        Backend.waitUntil(() -> {
            // The province list is the first ListView in the latest dialog's window. The wait ends
            // only when it holds 34 entries.
            ListView provinces = Backend.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            return provinces != null && provinces.getCount() == 34;
        });
        // Province, city and district are picked in that order, and each pick feeds the next list.
        // The last one closes with false, unlike the two before.
        Backend.pick("广东省", true);
        Backend.pick("深圳市", true);
        Backend.pick("南山区", false);
        // The chosen region shows as one string with no separators between province, city and
        // district.
        waitShows(a, "广东省深圳市南山区");
        type(a, R.id.tv_address, "科技园1号");
        a.findViewById(R.id.tv_submit).performClick();
        waitToast("提交成功");
        // Under 开票中 it is kept as sent: the licence picture an ordinary invoice doesn't send is empty, not "$image".
        ((View) ((CommonNavigator) ((MagicIndicator) centre.findViewById(R.id.ticket_magic_indicator)).getNavigator()).getPagerTitleView(1)).performClick();
        // Tab 1 lists the applied invoices. Row 0 is the one just sent, and its adapter data holds
        // the TicketEntity that was kept.
        RecyclerView applied = centre.findViewById(R.id.ticket_recycler_view);
        Backend.waitUntil(() -> Backend.shows(Backend.row(applied, 0), "开票中"));
        assertEquals("", ((TicketEntity) ((BaseQuickAdapter<?, ?>) applied.getAdapter()).getData().get(0)).invoice.image);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invoiceManagerPicksAMonth() {
        TicketManagerActivity a = open(TicketManagerActivity.class);
        beside(a.findViewById(R.id.ticket_manager_time), a.findViewById(R.id.ticket_manager_down));
        a.findViewById(R.id.ticket_manager_time).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker untouched still writes a year and a month: four digits, 年-, then
        // the month.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView time = a.findViewById(R.id.ticket_manager_time);
        Backend.waitUntil(() -> time.getText().toString().matches("\\d{4}年-.+"));
        // 5月 chosen, then the year before: the month stays as chosen.
        a.findViewById(R.id.ticket_manager_time).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker year = Backend.first(again.getWindow().getDecorView(), NumberPicker.class);
        NumberPicker month = (NumberPicker) ((ViewGroup) year.getParent()).getChildAt(1);
        // Month first, then year. The check then shows the month kept after the year is changed.
        for (NumberPicker column : new NumberPicker[]{month, year}) {
            // Month turns to 5 and year to 1. Both change with no listener call, so the callback
            // on the next line is fired by hand.
            int old = column.getValue(), turned = column == month ? 5 : 1;
            column.setValue(turned); // as the user's turn of the wheel leaves it
            // NumberPicker.setValue does not fire OnValueChangeListener, so the listener is called
            // as the wheel's turn would call it.
            shadowOf(column).getOnValueChangeListener().onValueChange(column, old, turned);
        }
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // For a current year Y, the text must read (Y - 1)年-5月. Year value 1 gives last year, and
        // the month stays at 5.
        Backend.waitUntil(() -> ((LocalDate.now().getYear() - 1) + "年-5月").contentEquals(time.getText()));
    }

    @Test
    public void afterSaleResultWithoutRecordsSaysSo() {
        RefundResultActivity a = open(RefundResultActivity.class);
        // With no records to list, the screen shows only this message.
        waitShows(a, "该商品暂时没有物信息 请稍后查看");
    }

    @Test
    public void invoicePictureShowsInAZoomableView() {
        TicketInfoActivity a = open(TicketInfoActivity.class);
        // The picture must be a PhotoView, the zoomable view, and must be showing.
        assertTrue(a.findViewById(R.id.ticket_info_photo) instanceof PhotoView);
        assertTrue(a.findViewById(R.id.ticket_info_photo).isShown());
    }

    @Test
    public void sizeTagsEnlargeTheWholeYuan() {
        // HsTagHandler turns <size20> into a span. The tags leave no characters of their own, so
        // the text reads ¥12.50.
        CharSequence text = Html.fromHtml("¥<size20>12</size20>.50", null, new HsTagHandler());
        assertEquals("¥12.50", text.toString());
        android.text.style.AbsoluteSizeSpan[] spans = ((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.AbsoluteSizeSpan.class);
        // Exactly one AbsoluteSizeSpan, of size 20, covering just 12. The ¥ and .50 keep their
        // default size.
        assertEquals(1, spans.length);
        assertEquals(20, spans[0].getSize());
        assertEquals("12", text.subSequence(((android.text.Spanned) text).getSpanStart(spans[0]), ((android.text.Spanned) text).getSpanEnd(spans[0])).toString());
    }
}
