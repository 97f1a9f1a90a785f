/*
 * Drives the car-owner service through Robolectric, from the shop's home to its goods, booking,
 * car, payment and invoice screens, checking text, layout and the intents each step starts. Each
 * test first builds the service's home with clientHome and then switches its inner tabs with tab.
 * Every step clicks a view, opens the screen that click started with open(nextScreen()) and waits
 * on that screen's loaded text before acting. The helper tap asserts that a view can really be
 * touched before clicking it, while other steps call performClick directly.
 */
package com.milario.client;

import static com.milario.client.ClientJobsTest.bottom;
import static com.milario.client.ClientJobsTest.top;
import static com.milario.Backend.beside;
import static com.milario.Backend.clickText;
import static com.milario.Backend.nextScreen;
import static com.milario.Backend.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The car owner's jobs that rest on the stand-in's booking, VIN, Huo-coin, payment and invoice
 * routes, from the shop's find tab (车主服务) on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ClientRoutesTest {

    /**
     * Runs before each test, so every test begins from a freshly started Backend with the same
     * user signed in.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the owner of the stand-in's seeded cars and bookings
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void recommendedGoodsAndTheirDetailShowTheTotalPrice() {
        // The first tab of the service lists the recommended goods, so no tab switch is needed.
        Activity home = clientHome();
        RecyclerView goods = home.findViewById(R.id.client_recommend_goods);
        View first = Backend.row(goods, 0);
        // The click waits until the row's price has loaded, so the detail opens for real data and
        // not for an empty row.
        Backend.waitUntil(() -> "¥299.00".contentEquals(((TextView) first.findViewById(R.id.tv_good_price)).getText()));
        first.performClick();
        Activity detail = open(nextScreen());
        Backend.waitUntil(() -> "¥299.00".contentEquals(((TextView) detail.findViewById(R.id.tv_good_price)).getText()));
        // The first info row puts its label (name) and value (name2) on one line.
        View info = Backend.row(detail.findViewById(R.id.client_maintain_details_info), 0); // 粘度 beside 5W-30
        assertTrue(beside(info.findViewById(R.id.name), info.findViewById(R.id.name2)));
        // Each chip's text colour is checked against its own ColorDrawable background, and the
        // cast fails the test if the background is anything else.
        for (int id : new int[]{R.id.iv_back, R.id.tv_share}) { // 返回 and 分享 read white on dark chips of their own over the photo
            TextView word = detail.findViewById(id);
            // The contrast must reach 4.5:1, the WCAG AA level for normal text, whatever the photo
            // underneath looks like.
            assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), ((ColorDrawable) word.getBackground()).getColor()) >= 4.5);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void orderGoesToPaymentAndStaysUnpaid() throws InterruptedException {
        Activity home = clientHome();
        tab(home, 1);
        // The package row exists only once tab 1's list has loaded.
        Backend.waitUntil(() -> home.findViewById(R.id.item_client_maintain_p) != null);
        home.findViewById(R.id.item_client_maintain_p).performClick();
        Activity detail = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(detail.getWindow().getDecorView(), "到店安装"));
        detail.findViewById(R.id.tv_submit_buy).performClick();
        // Buying opens a spec dialog rather than a new screen, so the steps that follow look it up
        // through ShadowDialog.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Backend.waitUntil(() -> Backend.shows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_specifications), "机油滤清器安装 ¥20.00"));
        View goods = Backend.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_goods_picker_list), 0); // the package's goods, beside their picture
        assertTrue(Backend.shows(goods, "全合成机油 4L") && beside(goods.findViewById(R.id.iv_goods_img), goods.findViewById(R.id.tv_good_title)));
        // Picking the filter installation adds ¥20.00 to the ¥299.00 goods, which gives the
        // ¥319.00 checked on the fill-order screen.
        clickText(ShadowDialog.getLatestDialog().findViewById(R.id.rv_specifications), "机油滤清器安装 ¥20.00");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity fill = open(nextScreen());
        TextView total = fill.findViewById(R.id.client_fill_order_price);
        Backend.waitUntil(() -> "¥319.00".contentEquals(total.getText()));
        ((EditText) fill.findViewById(R.id.ed_address)).setText("文三路 100 号");
        ((EditText) fill.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) fill.findViewById(R.id.ed_mobile)).setText("13800000000");
        Thread.sleep(2100); // past the screen's 2 s click throttle (wall clock)
        // Submission only goes through with the address, name and mobile filled in above.
        fill.findViewById(R.id.tv_submit).performClick();
        Activity pay = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(pay.getWindow().getDecorView(), "支付宝支付"));
        View way = Backend.row(pay.findViewById(R.id.rv_pay_type), 0); // a way beside its logo, the button under the ways at the foot
        assertTrue(beside(way.findViewById(R.id.iv_logo), way.findViewById(R.id.tv_pay_type_title)));
        // The list's bottom edge must sit at or above the button's top, and the button must be on
        // the 411×891 dp screen, so the pay button is reachable without scrolling.
        assertTrue(bottom(pay.findViewById(R.id.rv_pay_type)) <= top(pay.findViewById(R.id.tv_submit)) && Backend.onScreen(pay.findViewById(R.id.tv_submit)));
        clickText(pay.findViewById(R.id.rv_pay_type), "支付宝支付");
        pay.findViewById(R.id.tv_submit).performClick();
        Intent result = nextScreen();
        // Paying with no real payment made still routes to ClientPaySuccessActivity, which then
        // shows the failure state.
        assertEquals("com.milario.component.ui.find.client.maintain.ClientPaySuccessActivity", result.getComponent().getClassName());
        Activity unpaid = open(result);
        // The unpaid screen names the failure and keeps the order's ¥319.00 total.
        Backend.waitUntil(() -> Backend.shows(unpaid.getWindow().getDecorView(), "付款失败"));
        Backend.waitUntil(() -> Backend.shows(unpaid.getWindow().getDecorView(), "¥319.00"));
        assertTrue(beside(unpaid.findViewById(R.id.tv_keep_going), unpaid.findViewById(R.id.tv_repayments)));
        unpaid.findViewById(R.id.tv_repayments).performClick();
        // Paying again leads back to the payment-method chooser, not to another attempt on the
        // spot.
        assertEquals("com.milario.component.ui.find.client.maintain.ClientChoosePaymentMethodActivity", nextScreen().getComponent().getClassName());
    }

    /**
     * With no qualifiers of its own, this test runs on the class's 3000 dp-tall screen.
     */
    @Test
    public void carAddedByVinOpensItsCar() {
        Activity home = clientHome();
        tab(home, 2);
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "2.0T 2019年款"));
        home.findViewById(R.id.ll_add_my_car).performClick();
        Activity addCar = open(nextScreen());
        addCar.findViewById(R.id.tv_by_num).performClick();
        // The number field and 提交 only appear once the by-number mode is chosen on the line above.
        assertTrue(bottom(addCar.findViewById(R.id.tv_car_num)) <= top(addCar.findViewById(R.id.tv_submit))); // 提交 under the number it submits
        ((TextView) addCar.findViewById(R.id.tv_car_num)).setText("LHGCV1650K8000003");
        addCar.findViewById(R.id.tv_submit).performClick();
        // The VIN lookup's answer travels to the car info screen as intent extras, so they are
        // read from the intent without opening that screen.
        Intent info = nextScreen();
        assertEquals("LHGCV1650K8000003", info.getStringExtra("vin"));
        assertEquals("本田", info.getStringExtra("cm_brand"));
        assertEquals("1.5T 自动", info.getStringExtra("model"));
        // The engine-oil volume arrives as the string "4.2", not as a number.
        assertEquals("4.2", info.getStringExtra("cm_engineoil_volume"));
    }

    @Test
    public void bookingFromTheHomeTabIsMadeAndShowsItsOrderAndTheHomeCountsIt() {
        Activity home = clientHome();
        // Clicking before the listener is attached would do nothing, so the wait covers both the
        // view and its listener.
        Backend.waitUntil(() -> home.findViewById(R.id.tv_make_appointment_now) != null
                && home.findViewById(R.id.tv_make_appointment_now).hasOnClickListeners());
        TextView orders = home.findViewById(R.id.tv_order_number), today = home.findViewById(R.id.tv_order_number_day);
        Backend.waitUntil(() -> "4".contentEquals(orders.getText()) && "0".contentEquals(today.getText())); // the four kept orders, none booked for today
        home.findViewById(R.id.tv_make_appointment_now).performClick();
        Activity booking = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(booking.getWindow().getDecorView(), "A4L 2.0T 自动 2.0T 2019年款"));
        // Today when its last slot (20:00) is still ahead, else tomorrow.
        boolean forToday = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 20;
        // For example, at 19:30 the test picks 今天, and at 20:15 it picks 明天 instead.
        clickText(booking.getWindow().getDecorView(), forToday ? "今天" : "明天");
        clickText(booking.getWindow().getDecorView(), "20:00");
        booking.findViewById(R.id.tv_submit).performClick();
        Intent order = nextScreen();
        assertEquals("com.milario.component.ui.find.client.myorder.ClientMyOrderDetailsActivity", order.getComponent().getClassName());
        assertEquals("C20260101001", order.getStringExtra("orderNum"));
        // Submitting closes the booking screen as well as opening the order details.
        assertTrue(booking.isFinishing());
        // A new service home is built so that both counts are loaded again, not read from the
        // first home.
        Activity again = clientHome();
        TextView todayAgain = again.findViewById(R.id.tv_order_number_day);
        // A booking for today raises today's count from 0 to 1, and the total stays at 4 in both
        // cases.
        Backend.waitUntil(() -> (forToday ? "1" : "0").contentEquals(todayAgain.getText())
                && "4".contentEquals(((TextView) again.findViewById(R.id.tv_order_number)).getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invoiceAppliedForAPaidOrderShowsUnderItsTab() {
        Activity home = clientHome();
        tab(home, 3);
        // The invoice entry must be shown before tap's own visibility assert, which fails at once
        // instead of waiting.
        Backend.waitUntil(() -> home.findViewById(R.id.tv_invoice) != null && home.findViewById(R.id.tv_invoice).isShown());
        tap(home.findViewById(R.id.tv_invoice));
        Activity center = open(nextScreen());
        Backend.waitShows(center, "全合成机油 4L"); // its order awaits an invoice
        View all = center.findViewById(R.id.invoice_center_all_checkbox);
        // The select-all box gets a bare ACTION_UP at (0, 0) through dispatchTouchEvent instead of
        // performClick.
        tap(all, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        tap(center.findViewById(R.id.invoice_center_apply_btn));
        Activity apply = open(nextScreen());
        ((EditText) apply.findViewById(R.id.et_title)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_ticket_collector)).setText("李四");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) apply.findViewById(R.id.et_email)).setText("ls@example.com");
        tap(apply.findViewById(R.id.tv_location));
        // Province, city and district are picked in that order, and tv_location fills in after the
        // last pick.
        Backend.pick("浙江省", true);
        Backend.pick("杭州市", true);
        Backend.pick("西湖区", false);
        Backend.waitUntil(() -> ((TextView) apply.findViewById(R.id.tv_location)).length() > 0);
        ((TextView) apply.findViewById(R.id.tv_address)).setText("文三路 100 号");
        tap(apply.findViewById(R.id.tv_submit));
        Activity details = open(nextScreen());
        Backend.waitShows(details, "开票中");
        Backend.waitShows(details, "李四");
        // The center screen from before the application is still live, and switching its indicator
        // to 开票中 should now list the applied order.
        clickText(center.findViewById(R.id.invoice_indicator), "开票中");
        Backend.waitShows(center, "全合成机油 4L");
        String applied = "申请时间：" + java.time.LocalDate.now(); // asked for today
        // LocalDate.now() prints ISO year-month-day, so the line must begin with 申请时间： followed by
        // today's date in that form.
        Backend.waitUntil(() -> Backend.shownTexts(center.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(applied)));
        clickText(center.findViewById(R.id.invoice_indicator), "未开票");
        // The same goods leave the 未开票 tab once their invoice is applied for.
        Backend.waitUntil(() -> !Backend.shows(center.getWindow().getDecorView(), "全合成机油 4L"));
    }

    /** Taps the view as a finger can (it is shown, enabled and has a size), with a touch event when one is given. */
    private static void tap(View view, android.view.MotionEvent... touch) {
        // The message lists the four checked values, so a failure such as "true false 120x0" shows
        // which condition failed.
        assertTrue(view.isShown() + " " + view.isEnabled() + " " + view.getWidth() + "x" + view.getHeight(),
                view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a finger's pause: ButterKnife takes one click a frame
        // The touch event, when one is given, goes through the view's touch handling, and
        // otherwise the view gets a plain click.
        if (touch.length > 0) view.dispatchTouchEvent(touch[0]);
        else view.performClick();
    }

    /**
     * Clicks the title at index in the service's own tab bar (client_main_tab), not the shop's
     * main_tab.
     */
    private static void tab(Activity home, int index) {
        MagicIndicator tabs = home.findViewById(R.id.client_main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index)).performClick();
    }

    /** The car-owner service, opened from the find tab of the shop's home as a signed-in user does. */
    private static Activity clientHome() {
        // setup() takes HomeActivity through create, start, resume and visible, so its tabs are
        // laid out before any click.
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = shop.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitUntil(() -> Backend.shows(shop.getWindow().getDecorView(), "车主服务"));
        clickText(shop.getWindow().getDecorView(), "车主服务");
        // Returns the activity that open builds from the intent the 车主服务 click started.
        return open(nextScreen());
    }
}
