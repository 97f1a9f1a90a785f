/*
 * Drives the car owner's screens under Robolectric, one user path per test, and checks what each
 * screen shows, how its parts lie side by side and whether its words stand out from their fill.
 * Each test gets its first screen either from the shop home through clientHome, or straight from a
 * route path through route, which sends extras the way the app's callers do. Every later screen is
 * taken with open(nextScreen()) right after the tap that starts it. setUp signs the owner in
 * before each test. The milario.location system property is shared between tests: locateAt sets or
 * clears it, and restorePosition puts back the value the field captured.
 */
package com.milario.client;

import static com.milario.Backend.beside;
import static com.milario.Backend.clickText;
import static com.milario.Backend.nextScreen;
import static com.milario.Backend.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.PoiItem;
import com.google.android.material.appbar.AppBarLayout;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.goods.GoodsJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The car owner's jobs, from the shop's find tab on, through the client route table as their callers go. */
@RunWith(RobolectricTestRunner.class)
public class ClientJobsTest {

    /** The position the run gives (none here), restored after a test that sets its own. */
    private final String position = System.getProperty("milario.location");

    /**
     * Runs before every test, so each test starts against a freshly started Backend with the same
     * signed-in owner.
     */
    @Before
    public void setUp() {
        // Starting must come before signing in, because the sign-in goes to the started Backend.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the owner of the stand-in's seeded cars and bookings
    }

    /**
     * Undoes locateAt, so a position set by one test never leaks into the tests that run after it.
     */
    @After
    public void restorePosition() {
        // JUnit builds a new instance for each test method, so the field holds the property as it
        // stood before this test. When it was unset, the property is removed again rather than set
        // to an empty value.
        if (position == null) {
            System.clearProperty("milario.location");
        } else {
            System.setProperty("milario.location", position);
        }
    }

    /**
     * The home lists shops only after a sort is picked by hand, and it must list only the shops of
     * its default city.
     */
    @Test
    public void homeTabOpensShopAndBooking() {
        Activity home = clientHome();
        View root = home.getWindow().getDecorView();
        Backend.waitUntil(() -> Backend.shows(root, "距离优先"));
        // Scoped to the indicator, so a click on the same words elsewhere on the page is not
        // taken.
        clickText(home.findViewById(R.id.client_home_indicator), "距离优先"); // no location fix here: sort by hand, in the home's default city
        Backend.waitUntil(() -> Backend.shows(root, "朝阳区建国路 88 号"));
        assertFalse(Backend.shows(root, "西湖区文三路 100 号")); // not a shop of another city
        clickText(home.findViewById(R.id.rv_main_data), "朝阳区建国路 88 号");
        // The shop detail opened from the tapped row must show that shop's opening hours.
        Activity shop = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(shop.getWindow().getDecorView(), "营业时间：9:00 - 18:00"));
        // The appointment control is taken from the client home's view tree. The booking it opens
        // must already hold the owner's default car.
        home.findViewById(R.id.tv_make_appointment_now).performClick();
        Activity booking = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(booking.getWindow().getDecorView(), "A4L 2.0T 自动 2.0T 2019年款"));
    }

    /**
     * Follows one goods order from the maintenance tab, through the buy dialog and the filled
     * order form, up to the payment choice.
     */
    @Test
    public void maintainTabOrdersGoodsUpToPayment() throws InterruptedException {
        Activity home = clientHome();
        // Index 1 is the second tab of the client home's bar.
        tab(home, 1);
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "全合成机油 4L"));
        RecyclerView groups = home.findViewById(R.id.rv_data);
        assertEquals(1, groups.getAdapter().getItemCount()); // the kind without goods is dropped
        // Clicks the first matching product view in the home, then waits for the detail screen's
        // install option.
        home.findViewById(R.id.item_client_maintain_p).performClick();
        Activity detail = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(detail.getWindow().getDecorView(), "到店安装"));
        // Buying opens a dialog, and its own submit button leads on to the order form. The dialog
        // must be showing before its view is looked up.
        detail.findViewById(R.id.tv_submit_buy).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity fill = open(nextScreen());
        // The order form must carry the product's price before any field is filled.
        Backend.waitUntil(() -> Backend.shows(fill.getWindow().getDecorView(), "¥299.00"));
        // A submit with every field empty must fail on the address first. The toast is read
        // straight after the click, so the check runs at once when the button is tapped.
        fill.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的详细收货地址", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.ed_address)).setText("文三路 100 号");
        ((EditText) fill.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) fill.findViewById(R.id.ed_mobile)).setText("13800000000");
        Thread.sleep(2100); // past the screen's 2 s click throttle (wall clock)
        // With address, name and phone now filled, the same button moves on to the payment screen.
        fill.findViewById(R.id.tv_submit).performClick();
        Activity pay = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(pay.getWindow().getDecorView(), "微信支付"));
    }

    /**
     * Opens the default car's details from the car tab, then deletes that car from the tab's row.
     */
    @Test
    public void carTabListsCarsAndDeletesOne() {
        Activity home = clientHome();
        tab(home, 2);
        View root = home.getWindow().getDecorView();
        Backend.waitUntil(() -> Backend.shows(root, "2.0T 2019年款"));
        // Only the car list is searched for the row text, so the same text elsewhere on the page
        // is not clicked.
        clickText(home.findViewById(R.id.rv_data), "2.0T 2019年款");
        Activity car = open(nextScreen());
        Backend.waitShows(car, "30.98");
        // The detail screen must pair the price field with its label in one row.
        assertTrue(beside(text(car.getWindow().getDecorView(), "购买价格（万元）"), car.findViewById(R.id.car_info_price))); // the price beside its word
        // The delete control is taken from the home's car tab, not from the detail screen opened
        // above. After the success toast, the deleted car's line must be gone from the home.
        home.findViewById(R.id.tv_car_delete).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("删除成功"));
        assertFalse(Backend.shows(root, "2.0T 2019年款"));
    }

    /**
     * Cancels a booked order from its detail screen, which leaves the order waiting to be booked
     * again.
     */
    @Test
    public void myOrdersTabListsOrdersAndOpensDetail() {
        Activity home = clientHome();
        tab(home, 3);
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "预约门店：米拉汽修中心"));
        RecyclerView goods = home.findViewById(R.id.client_order_list_goods);
        // Clicks the first rendered goods row, which is expected to be the order whose number the
        // detail then shows.
        goods.getChildAt(0).performClick();
        Activity detail = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(detail.getWindow().getDecorView(), "C20260101001"));
        // The third button of the detail screen asks for a confirmation dialog, and the order is
        // cancelled only once 确定 is pressed there.
        detail.findViewById(R.id.tv_btn_03).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.waitUntil(() -> Backend.shows(detail.getWindow().getDecorView(), "已取消，待预约"));
        // No step of the cancel may have shown a route-lookup failure.
        assertFalse(ShadowToast.showedToast("no such route"));
    }

    /**
     * The full booking path: shop detail, checks on its controls, service pick, day and time, the
     * resulting order, and finally its cancel.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bookingWithAPickedServiceShowsItsServiceTimeAndCarThenItsCancel() {
        Activity home = clientHome();
        View root = home.getWindow().getDecorView();
        Backend.waitUntil(() -> Backend.shows(root, "距离优先"));
        // Sorting by distance fills the home list. Without it the shop row clicked next never
        // appears.
        clickText(home.findViewById(R.id.client_home_indicator), "距离优先");
        Backend.waitUntil(() -> Backend.shows(root, "朝阳区建国路 88 号"));
        clickText(home.findViewById(R.id.rv_main_data), "朝阳区建国路 88 号");
        Activity shop = open(nextScreen());
        Backend.waitShows(shop, "营业时间：9:00 - 18:00");
        TextView back = shop.findViewById(R.id.iv_back); // 返回 white on a dark chip of its own over the photo
        // The back control must have a background of its own. The text must reach 4.5:1 against
        // the nearest filled background, computed by contrast.
        assertTrue(back.getBackground() != null && contrast(back) >= 4.5);
        assertEquals("立即预约", ((TextView) shop.findViewById(R.id.tv_submit_select)).getText().toString());
        TextView navigate = text(shop.getWindow().getDecorView(), "导航"); // the 导航 control's word, dark on the white page, after the distance
        assertTrue(Backend.beside(shop.findViewById(R.id.shop_address), navigate)
                && androidx.core.graphics.ColorUtils.calculateContrast(navigate.getCurrentTextColor(), android.graphics.Color.WHITE) >= 4.5);
        // Backend.fingerTap is used here rather than performClick, so the tap lands where a finger
        // would; the dialog must then offer the map app.
        Backend.fingerTap(navigate); // a finger on the word offers the maps, as the control does
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));
        // The map chooser is dismissed so that the booking button underneath can be tapped.
        ShadowDialog.getLatestDialog().dismiss();
        tap(shop.findViewById(R.id.tv_submit_select));
        Activity booking = open(nextScreen());
        Backend.waitShows(booking, "A4L 2.0T 自动 2.0T 2019年款"); // the form has loaded, the default car
        // The service picker shows only while the booking has no service chosen, so it must be
        // visible before the tap.
        Backend.waitUntil(() -> booking.findViewById(R.id.tv_select_service).isShown()); // no order yet: no service
        tap(booking.findViewById(R.id.tv_select_service));
        Activity services = open(nextScreen());
        // Row 0 of the service list is the paid service the booking will carry.
        View paid = Backend.row(services.findViewById(R.id.rv_client_data), 0);
        Backend.waitUntil(() -> Backend.shows(paid, "半合成机油 4L"));
        assertTrue(beside(paid.findViewById(R.id.iv_good_img), paid.findViewById(R.id.tv_good_title)) && beside(paid.findViewById(R.id.tv_order_time), paid.findViewById(R.id.tv_submit)));
        assertEquals("选择", ((TextView) paid.findViewById(R.id.tv_submit)).getText().toString()); // it picks the service for the booking
        // Picking returns to the booking, which must now show the product's spec.
        tap(paid.findViewById(R.id.tv_submit));
        Backend.waitShows(booking, "10W-40 4L");
        View service = Backend.row(booking.findViewById(R.id.client_service_make_list), 0);
        assertTrue(beside(service.findViewById(R.id.iv_service_logo), service.findViewById(R.id.tv_service_name)));
        // Tomorrow and 10:00 are picked by their slot text. The order screen then has to carry
        // that same day and time.
        clickText(booking.getWindow().getDecorView(), "明天");
        clickText(booking.getWindow().getDecorView(), "10:00");
        // the chosen day and time read on the slots that mark them
        Backend.waitUntil(() -> readable(text(booking.findViewById(R.id.client_service_choose_date), "明天"))
                && readable(text(booking.findViewById(R.id.client_service_choose_time), "10:00")));
        assertTrue(contrast(text(booking.findViewById(R.id.client_service_choose_time), "10:00")) >= 4.5);
        tap(booking.findViewById(R.id.tv_submit));
        Activity order = open(nextScreen());
        // Tomorrow's date, built in the default time zone. 86,400,000 ms is 24 × 60 × 60 × 1000,
        // one day, so a run on day D expects D+1 in yyyy-MM-dd form.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86_400_000L));
        Backend.waitShows(order, "预约时间：" + day + " 10:00");
        // The order must name the default car's maker and the picked service, and start in the 待确认
        // state.
        Backend.waitShows(order, "奥迪-一汽-奥迪");
        assertTrue(Backend.shows(order.getWindow().getDecorView(), "半合成机油 4L"));
        assertTrue(Backend.shows(order.getWindow().getDecorView(), "待确认"));
        assertTrue(contrast(order.findViewById(R.id.tv_btn_03)) >= 4.5); // 取消预约 white on its blue
        assertTrue(beside(text(order.getWindow().getDecorView(), "营业时间："), order.findViewById(R.id.tv_service_time))); // the shop's hours named
        // Cancelling runs through the confirm dialog, and its 确定 is pressed without waiting for
        // the dialog.
        tap(order.findViewById(R.id.tv_btn_03));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.waitShows(order, "已取消，待预约");
    }

    /** The nearest view that takes the clicks of the shown text. */
    private static View textView(View root, String text) {
        // Only a shown TextView whose whole text equals the given text matches; part of a longer
        // text does not.
        if (root instanceof android.widget.TextView && root.isShown() && text.contentEquals(((android.widget.TextView) root).getText())) {
            // Climbs from the matched text to the first ancestor with a click listener. If no
            // ancestor has one, the climb stops at the topmost View, whose parent is not a View,
            // and that view is returned.
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        // A depth-first search in child order, so the first match in layout order wins. Non-groups
        // end the loop at once, and null means no shown view reads the text.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = textView(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown TextView under root that reads text. */
    private static TextView text(View root, String text) {
        // The same depth-first, first-match rule as textView, but it returns the TextView itself,
        // without climbing to a clickable parent.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the text's colour stands out (contrast 3:1 or more) from the nearest background behind it. */
    private static boolean readable(TextView text) {
        // The lower bar of 3:1 is used for text whose colour marks a choice, such as the selected
        // date and time slots.
        return contrast(text) >= 3;
    }

    /** The contrast of the text's colour on the nearest background behind it. */
    private static double contrast(TextView text) {
        // The search starts on the text view itself, so a text with its own filled background is
        // measured against that fill.
        View v = text;
        while (v.getBackground() == null || v.getBackground() instanceof GradientDrawable && ((GradientDrawable) v.getBackground()).getColor() == null) v = (View) v.getParent();
        Drawable bg = v.getBackground();
        // Any background type other than ColorDrawable is cast to GradientDrawable, so another
        // drawable type makes the call throw.
        int behind = bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : ((GradientDrawable) bg).getColor().getDefaultColor();
        double a = androidx.core.graphics.ColorUtils.calculateLuminance(behind), b = androidx.core.graphics.ColorUtils.calculateLuminance(text.getCurrentTextColor());
        // The lighter luminance goes on top, so the order of text and fill does not matter. White
        // on black gives (1 + 0.05) / (0 + 0.05) = 21; equal colours give 1.
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** Whether the shown view lies wholly inside the window. */
    private static boolean inWindow(View v) {
        // The position is relative to the window, and is compared with the root view's size. A
        // view cut off by any edge, or not shown, fails the check.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && at[0] >= 0 && at[0] + v.getWidth() <= v.getRootView().getWidth() && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    static int top(View v) {
        // The vertical part of Backend.at, which top and bottom both use, so any two views
        // compared through them are measured the same way.
        return Backend.at(v)[1];
    }

    static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    /**
     * Checks the client home at a phone size of 411 × 891 dp: the tab bar, the maintenance kinds,
     * the order rows and the invoice centre.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void homeMyTabAndInvoiceCentreReadAtPhoneSize() {
        Activity home = clientHome();
        View tabs = home.findViewById(R.id.client_main_tab);
        // Layout checks wait until the tab bar counts as on screen, because sizes are still zero
        // before the first layout.
        Backend.waitUntil(() -> Backend.onScreen(tabs));
        // the tab bar below the pages, at the bottom, as the shop home's
        assertTrue(bottom(home.findViewById(R.id.frame_main)) <= top(tabs) && bottom(tabs) == tabs.getRootView().getHeight());
        tab(home, 1);
        Backend.waitShows(home, "机滤");
        // At this width the second maintenance kind must lie fully inside the window, not pushed
        // past its right edge.
        assertTrue(inWindow(text(home.findViewById(R.id.rv_type), "机滤"))); // the second kind beside the first
        tab(home, 3);
        Backend.waitShows(home, "预约门店：米拉汽修中心");
        // The selected status 全部 and an unselected one must both reach 4.5:1 on their own fill.
        assertTrue(contrast(text(home.findViewById(R.id.good_indicator), "全部")) >= 4.5 && contrast(text(home.findViewById(R.id.good_indicator), "待预约")) >= 4.5); // the selected status and the others
        // an order row reads across: status beside its time, goods beside their picture, buttons side by side
        View orders = home.findViewById(R.id.order_view_pager), goods = ((RecyclerView) home.findViewById(R.id.client_order_list_goods)).getChildAt(0);
        assertTrue(beside(text(orders, "下单时间：2026-01-02 15:00"), text(orders, "待预约")));
        assertTrue(beside(goods.findViewById(R.id.iv_good_img), goods.findViewById(R.id.tv_good_title)));
        assertTrue(beside(text(orders, "申请退款"), text(orders, "立即预约")));
        TextView refund = text(home.findViewById(R.id.order_view_pager), "申请退款"); // on its outline, its words on the row
        // The refund button has only an outline, so its text is measured against the row behind it
        // and needs 3:1.
        assertTrue(((GradientDrawable) refund.getBackground()).getColor() == null && readable(refund));
        // The top of the bar must equal the bottom of the pager exactly, with no gap and no
        // overlap.
        assertEquals(top(tabs), bottom(home.findViewById(R.id.order_view_pager))); // the orders reach the tab bar
        tap(home.findViewById(R.id.tv_invoice));
        Activity invoices = open(nextScreen());
        Backend.waitShows(invoices, "未开票");
        // The invoice tabs use the same 4.5:1 rule as the order statuses.
        assertTrue(contrast(text(invoices.findViewById(R.id.invoice_indicator), "未开票")) >= 4.5 && contrast(text(invoices.findViewById(R.id.invoice_indicator), "已开票")) >= 4.5);
        // The end-of-list text appears only after loading finishes, so it is waited for before its
        // contrast is read.
        Backend.waitUntil(() -> text(invoices.findViewById(R.id.rv_data), "没有更多数据") != null);
        assertTrue(contrast(text(invoices.findViewById(R.id.rv_data), "没有更多数据")) >= 4.5); // the list's end reads on it
    }

    /** Taps the view as a finger can: it is shown, enabled and has a size. */
    private static void tap(View view) {
        // The message lists shown, enabled, width and height, so a failure shows which condition a
        // finger would have hit. Zero width or height counts as untappable.
        assertTrue(view.isShown() + " " + view.isEnabled() + " " + view.getWidth() + "x" + view.getHeight(), view.isShown() && view.isEnabled() && view.getWidth() > 0 && view.getHeight() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a finger's pause: ButterKnife takes one click a frame
        view.performClick();
    }

    /**
     * Clicks the title view at the given position of the client home's bottom bar; positions count
     * from 0.
     */
    private static void tab(Activity home, int index) {
        MagicIndicator tabs = home.findViewById(R.id.client_main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index)).performClick();
    }

    /**
     * A completed order's row offers a review, and the review form names the shop.
     */
    @Test
    public void aCompletedOrderIsReviewedFromItsRow() {
        Activity home = clientHome();
        tab(home, 3);
        Backend.waitShows(home, "预约门店：米拉汽修中心");
        // Switches the order status filter to completed before the row's review button can appear.
        clickText(home.findViewById(R.id.good_indicator), "已完成");
        View orders = home.findViewById(R.id.order_view_pager);
        Backend.waitUntil(() -> text(orders, "立即评价") != null);
        text(orders, "立即评价").performClick();
        Backend.waitShows(open(nextScreen()), "[icon]米拉汽修中心");
    }

    /**
     * The invoice centre, opened from the orders tab, must list an applied invoice with its
     * application time.
     */
    @Test
    public void invoiceCenterListsPaidOrders() {
        Activity home = clientHome();
        tab(home, 3);
        // The invoice entry is waited for because it belongs to the orders tab, which is built
        // only after the tab switch.
        Backend.waitUntil(() -> home.findViewById(R.id.tv_invoice) != null);
        home.findViewById(R.id.tv_invoice).performClick();
        Activity invoices = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(invoices.getWindow().getDecorView(), "申请时间：2026-01-01 10:00"));
    }

    /**
     * Adds a car by model, starting straight from the route: brand, car line popup, model, year,
     * then the info form.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addCarByModelListsBrandsAndOpensCarLines() {
        Activity addCar = route("/client/mycar/ClientAddCarActivity");
        View root = addCar.getWindow().getDecorView();
        Backend.waitUntil(() -> Backend.shows(root, "奥迪"));
        assertTrue(beside(addCar.findViewById(R.id.tv_by_model), addCar.findViewById(R.id.tv_by_num))); // the two ways as tabs
        RecyclerView brands = addCar.findViewById(R.id.rv_brands);
        // Clicks every rendered brand row that shows the brand; rows not yet laid out are not
        // searched.
        for (int i = 0; i < brands.getChildCount(); i++) {
            if (Backend.shows(brands.getChildAt(i), "奥迪")) {
                assertTrue(beside(brands.getChildAt(i).findViewById(R.id.item_client_brands_img), brands.getChildAt(i).findViewById(R.id.tv_title)));
                brands.getChildAt(i).performClick();
            }
        }
        // The car lines come in a PopupWindow, not in a new screen, so the application's latest
        // popup is polled until it holds the maker.
        Backend.waitUntil(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && Backend.shows(popup.getContentView(), "一汽-奥迪");
        });
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "奥迪 A4L");
        Activity models = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(models.getWindow().getDecorView(), "2.0T 自动"));
        clickText(models.getWindow().getDecorView(), "2.0T 自动");
        Activity years = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(years.getWindow().getDecorView(), "2019 2.0T"));
        // The chosen model's displacement must sit above the year list, not beside or below it.
        assertTrue(bottom(years.findViewById(R.id.tv_displacement)) <= top(years.findViewById(R.id.rv_select_year))); // the chosen car heads the years
        clickText(years.getWindow().getDecorView(), "2019 2.0T");
        Activity info = open(nextScreen());
        // Row 0 of the info list is the brand line.
        View brand = Backend.row(info.findViewById(R.id.car_info_list), 0); // 品牌 beside 奥迪
        assertTrue(beside(brand.findViewById(R.id.tv_title), brand.findViewById(R.id.tv_content)));
        info.findViewById(R.id.iv_submit).performClick();
        // Submitting the empty form must fail first on the purchase years.
        assertEquals("请输入购买年限", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.car_info_year)).setText("2");
        ((EditText) info.findViewById(R.id.car_info_price)).setText("20");
        View form = info.getWindow().getDecorView(); // each filled field keeps its word beside it
        assertTrue(beside(text(form, "购买价格（万元）"), info.findViewById(R.id.car_info_price)) && beside(text(form, "购买年限"), info.findViewById(R.id.car_info_year)));
        Backend.waitUntil(() -> true); // lets the click debounce re-enable
        // The second submit, with years and price filled, must add the car.
        info.findViewById(R.id.iv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));
    }

    /**
     * A route with the brand's id and name lists its car lines, and a tapped line's models screen
     * is headed by its maker.
     */
    @Test
    public void aTappedCarLineListsItsModels() {
        // id goes as an int extra and brandname as a String, matching route's instanceof split.
        Activity lines = route("/client/mycar/ClientSelectVehicleLineActivity", "id", 1, "brandname", "奥迪");
        Backend.waitUntil(() -> Backend.shows(lines.getWindow().getDecorView(), "奥迪 A4L"));
        clickText(lines.findViewById(R.id.rv_select_vehicle), "奥迪 A4L");
        Activity models = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(models.getWindow().getDecorView(), "2.0T 自动"));
        assertEquals("一汽-奥迪", ((TextView) models.findViewById(R.id.tv_car_title1)).getText().toString());
    }

    /**
     * The brand list reached by its own route must load brands.
     */
    @Test
    public void brandSelectionListsBrands() {
        Activity brands = route("/client/mycar/ClientBrandSelctionActivity");
        Backend.waitUntil(() -> Backend.shows(brands.getWindow().getDecorView(), "本田"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void selectShopListsShopsOfPickedCity() {
        Activity shops = route("/client/home/ClientSelectShopActivity", "mainType", 1);
        shops.findViewById(R.id.tv_location).performClick();
        Activity cities = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(cities.getWindow().getDecorView(), "杭州"));
        clickText(cities.findViewById(R.id.rv_hot_city_name), "杭州");
        Backend.waitUntil(() -> Backend.shows(shops.getWindow().getDecorView(), "西湖区文三路 100 号"));
        assertTrue(cities.isFinishing());
        // the row reads beside its picture, its buttons side by side
        View shop = Backend.row(shops.findViewById(R.id.rv_data), 0);
        assertTrue(beside(shop.findViewById(R.id.iv_shop_img), shop.findViewById(R.id.tv_shop_name))
                && beside(shop.findViewById(R.id.tv_shop_address), shop.findViewById(R.id.tv_location))
                && beside(shop.findViewById(R.id.tv_view_details), shop.findViewById(R.id.tv_confirm_selection)));
        // The score is formatted with two decimals and the suffix 分.
        assertEquals("5.00分", ((TextView) shop.findViewById(R.id.tv_total_score)).getText().toString()); // 米拉汽修中心's one review, of five stars
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void selectCityOffersTheLocatedCityAndListsItsShops() {
        // The position is set before any screen starts, so the location fix sees it.
        locateAt("30.27,120.12"); // in Hangzhou's 西湖区
        Activity shops = route("/client/home/ClientSelectShopActivity", "mainType", 1);
        Backend.tap(shops.findViewById(R.id.tv_location));
        Activity cities = open(nextScreen());
        TextView located = cities.findViewById(R.id.tv_location_address);
        // The city screen offers the located city. Tapping it must list exactly two shops, all in
        // that city.
        Backend.waitUntil(() -> "杭州市".contentEquals(located.getText()));
        Backend.tap(located);
        RecyclerView list = shops.findViewById(R.id.rv_data);
        // startsWith lets a city field with a longer name still match the city's name.
        Backend.waitUntil(() -> shops(list).size() == 2 && shops(list).stream().allMatch(shop -> shop.city.startsWith("杭州")));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void selectShopListsThePlacesNearThePositionPageByPage() {
        // Walks the pages of nearby shops, a keyword search, then two city picks, all from one
        // shop screen.
        locateAt("30.27,120.12"); // in Hangzhou's 西湖区
        Activity home = clientHome();
        Backend.waitShows(home, "西溪汽车维修中心"); // the home's nearest shop, 895 m off
        scrollToShops(home);
        Activity shops = open(nextScreen());
        RecyclerView list = shops.findViewById(R.id.rv_data);
        // The first page holds 10 shops, nearest first, so the first one's distance must be the
        // home's nearest shop's 895 m.
        Backend.waitUntil(() -> shops(list).size() == 10);
        assertEquals("895m", shops(list).get(0).juli);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // the next page, at the list's end
        // Scrolling to the last item asks for the next page, which brings 9 more: 10 + 9 = 19.
        Backend.waitUntil(() -> shops(list).size() == 19); // Hangzhou's 19 within 40 km, not Shanghai's
        ((EditText) shops.findViewById(R.id.et_content)).setText("轮胎");
        Backend.tap(shops.findViewById(R.id.tv_search));
        Backend.waitUntil(() -> shops(list).size() == 4 && shops(list).stream().allMatch(shop -> shop.name.contains("轮胎"))
                && list.getAdapter().getItemCount() == 4); // the last page: no page more is asked for
        // Each pair is a city name and the number of shops it must list. The count is kept as text
        // and parsed below.
        String[][] picked = {{"上海", "1"}, {"杭州", "2"}}; // the city's own shops: 徐汇店; 米拉汽修中心 and 安心汽修
        for (String[] city : picked) {
            Backend.tap(shops.findViewById(R.id.tv_location));
            Activity cities = open(nextScreen());
            Backend.waitUntil(() -> Backend.shows(cities.findViewById(R.id.rv_hot_city_name), city[0]));
            clickText(cities.findViewById(R.id.rv_hot_city_name), city[0]);
            int count = Integer.parseInt(city[1]);
            // Data size and adapter item count are both checked. The data can reach the count
            // while the adapter still shows an extra row, and both must agree.
            Backend.waitUntil(() -> shops(list).size() == count && shops(list).stream().allMatch(shop -> shop.city.startsWith(city[0]))
                    && list.getAdapter().getItemCount() == count);
            // After each pick, the search box and the status indicator must still be on screen.
            assertTrue(Backend.onScreen(shops.findViewById(R.id.et_content)) && Backend.onScreen(shops.findViewById(R.id.client_select_shop_indicator)));
        }
    }

    /**
     * Nearby places from the located position: two pages, then a keyword search limited to the
     * located city.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void selectAddressListsThePlacesNearThePosition() {
        locateAt("30.27,120.12");
        Activity home = clientHome();
        TextView located = home.findViewById(R.id.tv_location);
        // The home's location text must show the located city before it is tapped; the tap opens
        // the address picker.
        Backend.waitUntil(() -> "杭州市".contentEquals(located.getText()));
        Backend.tap(located);
        Activity address = open(nextScreen());
        RecyclerView list = address.findViewById(R.id.rv_address_data);
        // The first page holds 15 places, and the first is the nearest shop.
        Backend.waitUntil(() -> places(list).size() == 15);
        assertEquals("西溪汽车维修中心", places(list).get(0).getTitle());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.waitUntil(() -> places(list).size() == 17); // within 10 km: not 萧山区's two
        EditText search = address.findViewById(R.id.et_address);
        search.setText("钣金");
        // The search is sent the way a keyboard's search key sends it, through onEditorAction with
        // IME_ACTION_SEARCH, not by a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil(() -> Backend.shows(address.getWindow().getDecorView(), "搜索结果") && places(list).size() == 2); // Hangzhou's two, not Shanghai's
        assertTrue(places(list).stream().allMatch(place -> place.getTitle().contains("钣金") && place.getCityName().equals("杭州市")));
    }

    /**
     * With no position the fix fails, the home says so, and the shop screen opened from it stays
     * empty.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withNoPositionTheFixFailsAndNoShopIsListed() {
        locateAt(null);
        Activity home = clientHome();
        Backend.waitUntil(() -> "获取失败".contentEquals(((TextView) home.findViewById(R.id.tv_location)).getText()));
        scrollToShops(home);
        Activity shops = open(nextScreen());
        // A wall-clock deadline one second ahead. The condition below turns true only once it has
        // passed, so waitUntil serves as a one-second pause.
        long end = System.currentTimeMillis() + 1000;
        Backend.waitUntil(() -> System.currentTimeMillis() > end); // its fix has failed by then: no search starts
        // The empty list must not come with a lost search box; the box must still be on screen.
        assertTrue(shops(shops.findViewById(R.id.rv_data)).isEmpty() && Backend.onScreen(shops.findViewById(R.id.et_content)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopLocationShowsTheFoundShopOnTheMap() {
        // Searches a keyword and opens the first result's location, which must place exactly one
        // marker.
        Activity search = route("/client/home/message/ClientKeywordSearchActivity"); // nothing opens the keyword search but its route
        EditText word = search.findViewById(R.id.edit_search);
        word.setText("钣金");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.tap(Backend.row(search.findViewById(R.id.rv_data), 0).findViewById(R.id.tv_location));
        Activity location = open(nextScreen());
        AMap map = ((MapView) location.findViewById(R.id.m_map_view)).getMap();
        // The marker count is polled because markers are added once the map has the result.
        Backend.waitUntil(() -> map.getMapScreenMarkers().size() == 1);
        assertEquals("米拉汽修徐汇店", map.getMapScreenMarkers().get(0).getTitle());
        // The latitude is compared within 1e-6, so float rounding in the map's LatLng does not
        // fail the check.
        assertEquals(31.19, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void selectAddressTakesCityFromCityList() {
        // type is an int extra and city a String; the screen opens on the given city and must take
        // a new one from the city list.
        Activity address = route("/client/home/ClientSelectAddressActivity", "type", 0, "city", "杭州");
        Backend.waitUntil(() -> Backend.shows(address.getWindow().getDecorView(), "杭州"));
        address.findViewById(R.id.tv_select_address).performClick();
        Activity cities = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(cities.findViewById(R.id.rv_city_name_list), "上海"));
        clickText(cities.findViewById(R.id.rv_city_name_list), "上海");
        Backend.waitUntil(() -> Backend.shows(address.getWindow().getDecorView(), "上海"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void storeEvaluationListsReviews() {
        // A shop reached by its id must show its hours and lead to its review list with a count of
        // one.
        Activity shop = route("/client/home/ClientStoreDetailsActivity", "shopId", 21, "mainType", 1);
        Backend.waitUntil(() -> Backend.shows(shop.getWindow().getDecorView(), "营业时间：8:00 - 20:00"));
        shop.findViewById(R.id.tv_more_evaluation).performClick();
        Activity reviews = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(reviews.getWindow().getDecorView(), "保养很快，师傅专业"));
        Backend.waitUntil(() -> Backend.shows(reviews.getWindow().getDecorView(), "1条评价"));
        // Row 0 is the only review.
        View review = Backend.row(reviews.findViewById(R.id.rv_evaluation), 0); // the reviewer beside the avatar, the date on the name's line
        assertTrue(beside(review.findViewById(R.id.client_store_eva_head), review.findViewById(R.id.tv_user_name))
                && beside(review.findViewById(R.id.tv_user_name), review.findViewById(R.id.tv_date_time)));
    }

    @Test
    public void qrCodeOrderShowsCarAndCode() {
        // The QR order screen takes its order number, title, car id and time as String extras. It
        // must show the car for that id and the time, and draw a code into the QR view's
        // background.
        Activity qr = route("/client/myorder/ClientQRCodeOrderActivity", "orderNum", "C20260101001",
                "title", "全合成机油 4L", "car_id", "7", "time", "2026-01-02 09:00");
        Backend.waitUntil(() -> Backend.shows(qr.getWindow().getDecorView(), "A4L 2.0T 自动 2.0T 2019年款"));
        Backend.waitUntil(() -> Backend.shows(qr.getWindow().getDecorView(), "预约时间：2026-01-02 09:00"));
        // Polled, because the code image is set on the view once it has been made.
        Backend.waitUntil(() -> qr.findViewById(R.id.want_money_qr_code).getBackground() != null);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void defaultCarSetOnTheCarTabOrOnTheHomeShowsOnTheHome() {
        // A default car set on the car tab must show on a fresh home, and one picked from the
        // home's change screen must show there too.
        Activity home = clientHome();
        tab(home, 2);
        Backend.waitShows(home, "设为默认"); // on the Honda's row
        // Two parents up from the 设为默认 text is taken as that row's root, where the logo, name and
        // buttons are looked up.
        View honda = (View) text(home.findViewById(R.id.rv_data), "设为默认").getParent().getParent();
        assertTrue(beside(honda.findViewById(R.id.iv_car_logo), honda.findViewById(R.id.tv_car_name))
                && beside(honda.findViewById(R.id.tv_set_default), honda.findViewById(R.id.tv_car_delete)));
        // textView climbs to the clickable control holding the words, so the tap goes where the
        // listener is.
        tap(textView(home.getWindow().getDecorView(), "设为默认"));
        Backend.waitUntil(() -> ShadowToast.showedToast("ok"));
        // A new clientHome builds a fresh shop home and client home, so the default car is read
        // again rather than taken from the screen already open.
        Activity again = clientHome();
        Backend.waitShows(again, "本田-雅阁 1.5T");
        tap(again.findViewById(R.id.client_home_change));
        Activity cars = open(nextScreen());
        Backend.waitShows(cars, "奥迪-A4L 2.0T 自动");
        View audi = Backend.row(cars.findViewById(R.id.rv_data), 0);
        assertTrue(beside(audi.findViewById(R.id.iv_car_logo), audi.findViewById(R.id.tv_car_name)));
        // Picking a car on the change screen closes it. Yet another fresh home must then show the
        // picked car.
        tap(textView(cars.findViewById(R.id.rv_data), "奥迪-A4L 2.0T 自动"));
        Backend.waitUntil(cars::isFinishing);
        Backend.waitShows(clientHome(), "奥迪-A4L 2.0T 自动");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invoiceDetailsShowsApplicationAndItsOrders() {
        // An invoice opened by its id shows its count of invoices and orders and its state, then
        // lists its orders.
        Activity invoice = route("/client/invoice/ClientInvoiceDetailsActivity", "id", "41");
        Backend.waitUntil(() -> Backend.shows(invoice.getWindow().getDecorView(), "1张发票，含2个订单"));
        Backend.waitUntil(() -> Backend.shows(invoice.getWindow().getDecorView(), "开票中"));
        View line = Backend.row(invoice.findViewById(R.id.rv_invoice_info), 0); // 发票抬头： beside its value
        assertTrue(beside(line.findViewById(R.id.tv_title), line.findViewById(R.id.tv_content)));
        invoice.findViewById(R.id.client_invoice_all_order).performClick();
        Activity orders = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "订单号：C20260102002"));
        // Row 0 must keep 总价, the total and the paid amount on one line.
        View order = Backend.row(orders.findViewById(R.id.rv_finish_data), 0); // the totals on one line with their words
        assertTrue(beside(text(order, "总价"), order.findViewById(R.id.order_detail_total)) && beside(order.findViewById(R.id.order_detail_total), order.findViewById(R.id.order_detail_real_pre)));
    }

    @Test
    public void immediateEvaluationSubmitsAndShowsMyComment() {
        // Submitting a review opens the comment list with the new text and closes the review form.
        Activity evaluate = route("/client/myorder/ClientImmediateEvaluationActivity", "orderNum", "C20260101001");
        Backend.waitUntil(() -> Backend.shows(evaluate.getWindow().getDecorView(), "[icon]米拉汽修中心"));
        ((EditText) evaluate.findViewById(R.id.et_details)).setText("保养很快，师傅专业");
        evaluate.findViewById(R.id.tv_submit).performClick();
        Activity comments = open(nextScreen());
        Backend.waitUntil(() -> Backend.shows(comments.getWindow().getDecorView(), "保养很快，师傅专业"));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void applyRefundSubmitsFirstReason() {
        // The refund form must show its reasons and amount. A submit with the first reason, as
        // preset, shows the success toast and closes the form.
        Activity refund = route("/client/myorder/ClientApplyRefundActivity", "orderNum", "C20260101001");
        Backend.waitUntil(() -> Backend.shows(refund.getWindow().getDecorView(), "不想要了")
                && Backend.shows(refund.getWindow().getDecorView(), "¥299.00"));
        // the amount beside its label, each reason beside its mark, 提交 under the reasons
        View reason = Backend.row(refund.findViewById(R.id.client_apply_refund_reason), 0);
        assertTrue(beside(text(refund.getWindow().getDecorView(), "退款金额"), refund.findViewById(R.id.refund_cash))
                && beside(reason.findViewById(R.id.item_client_apply_refund_txt), reason.findViewById(R.id.iv_pay_type))
                && top(refund.findViewById(R.id.tv_submit)) >= bottom(refund.findViewById(R.id.client_apply_refund_reason)));
        refund.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已提交申请，请耐心等待"));
        assertTrue(refund.isFinishing());
    }

    @Test
    public void vehicleChoiceForBookingReturnsPickedCar() {
        // An explicit Intent is used instead of route, because car_id, setDefault, shopId and
        // serviceId are all int extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.milario.component.ui.find.client.mycar.ClientManagementVehicleModelsActivity.class)
                .putExtra("car_id", 7).putExtra("setDefault", 2).putExtra("shopId", 21).putExtra("serviceId", -1);
        Activity cars = open(intent);
        Backend.waitUntil(() -> Backend.shows(cars.getWindow().getDecorView(), "本田-雅阁 1.5T"));
        clickText(cars.findViewById(R.id.rv_data), "本田-雅阁 1.5T");
        // A tap on a row sets RESULT_OK with the picked car in the result Intent. Its id must be
        // the tapped car's 8, not the car_id 7 passed in.
        assertEquals(Activity.RESULT_OK, shadowOf(cars).getResultCode());
        assertEquals(8, ((com.milario.component.ui.find.client.model.entity.CarInfoEntity) shadowOf(cars).getResultIntent().getSerializableExtra("car")).id);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void applyInvoiceShowsAmountAndAsksForArea() {
        // The price is passed as the String 299 and must show as ¥299.00. Only then are the header
        // choice, the locked title and the submit checks run.
        Activity apply = route("/client/invoice/ClientApplyInvoiceActivity", "orderNum", "C20260101001", "orderPrice", "299");
        Backend.waitUntil(() -> Backend.shows(apply.getWindow().getDecorView(), "¥299.00"));
        assertTrue(beside(text(apply.getWindow().getDecorView(), "开票金额"), apply.findViewById(R.id.apply_invoice_price)));
        // 个人 shows chosen as the form starts (blue on white, 单位 grey on grey), and the choice follows the taps.
        TextView person = apply.findViewById(R.id.tv_invoice_person), company = apply.findViewById(R.id.tv_invoice_company);
        // The two exact colours mark which header type is chosen. Their roles must swap once the
        // company header is tapped.
        assertTrue(person.getCurrentTextColor() == 0xFF225CF0 && company.getCurrentTextColor() == 0xFF999999);
        assertTrue(contrast(person) >= 4.5 && contrast(company) >= 4.5 && Backend.toldApart(GoodsJobsTest.behind(person), GoodsJobsTest.behind(company))); // each reads on its own fill
        TextView title = apply.findViewById(R.id.et_title); // 个人, locked while the header is personal
        // The locked colour is kept so that, once the title is enabled, its new colour can be
        // checked as told apart from it.
        int locked = title.getCurrentTextColor();
        assertTrue(!title.isEnabled() && androidx.core.graphics.ColorUtils.calculateContrast(locked, GoodsJobsTest.behind(title)) >= 4.5);
        tap(apply.findViewById(R.id.ll_invoice_company)); // a company header: the chosen 普通发票 is white on the app's blue
        assertTrue(title.isEnabled() && Backend.toldApart(locked, title.getCurrentTextColor())); // the title now takes input, and looks it
        assertTrue(company.getCurrentTextColor() == 0xFF225CF0 && person.getCurrentTextColor() == 0xFF999999);
        assertTrue(contrast(person) >= 4.5 && contrast(company) >= 4.5 && Backend.toldApart(GoodsJobsTest.behind(person), GoodsJobsTest.behind(company)));
        TextView ordinary = apply.findViewById(R.id.tv_ordinary_invoice);
        assertTrue(ordinary.getCurrentTextColor() == android.graphics.Color.WHITE && ((GradientDrawable) ordinary.getBackground()).getColor().getDefaultColor() == 0xFF225CF0);
        // Switches back to a personal header before filling the contact fields. Submitting without
        // an area must then fail on the area first.
        tap(apply.findViewById(R.id.ll_invoice_person));
        ((EditText) apply.findViewById(R.id.et_ticket_collector)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) apply.findViewById(R.id.et_email)).setText("zs@example.com");
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }

    /** Scrolls the car owner's home up to 附近门店 and taps its 更多, as a user does. */
    private static void scrollToShops(Activity home) {
        // Collapses the first AppBarLayout with no animation, so the list section and its 更多 are
        // laid out on screen straight away.
        Backend.first(home.getWindow().getDecorView(), AppBarLayout.class).setExpanded(false, false);
        Backend.waitUntil(() -> Backend.onScreen(home.findViewById(R.id.tv_more)));
        Backend.tap(home.findViewById(R.id.tv_more));
    }

    /** Sets the position the run gives (null: none) and grants the location permission, as a user does when asked. */
    private static void locateAt(String position) {
        // Granted before any screen asks, so no permission prompt stands between the tests and the
        // location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        // null removes the property, which is how withNoPositionTheFixFailsAndNoShopIsListed makes
        // the fix fail.
        if (position == null) {
            System.clearProperty("milario.location");
        } else {
            System.setProperty("milario.location", position);
        }
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<FactoryFindEntity> shops(RecyclerView list) {
        // An unchecked cast: the list's adapter must be a BaseQuickAdapter holding
        // FactoryFindEntity rows, or the call throws. The returned list is the adapter's own data.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<FactoryFindEntity, ?>) list.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<PoiItem> places(RecyclerView list) {
        // As shops, but for PoiItem rows, whose titles and city names the address tests read.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<PoiItem, ?>) list.getAdapter()).getData();
    }

    /** The car-owner service, opened from the find tab of the shop's home as a signed-in user does. */
    private static Activity clientHome() {
        // Every call builds a new shop home, and the client home is the screen opened from its
        // 车主服务 entry.
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = shop.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitUntil(() -> Backend.shows(shop.getWindow().getDecorView(), "车主服务"));
        clickText(shop.getWindow().getDecorView(), "车主服务");
        return open(nextScreen());
    }

    /** Opens the route with extras given as name, value pairs (Integer or String), as its callers pass them. */
    private static Activity route(String path, Object... extras) {
        // Extras come as name, value pairs, read two at a time. For example, "shopId", 21,
        // "mainType", 1 gives withInt("shopId", 21) then withInt("mainType", 1). An odd count
        // throws on the last name, and a value that is neither Integer nor String fails the String
        // cast.
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) card.withInt((String) extras[i], (Integer) extras[i + 1]);
            else card.withString((String) extras[i], (String) extras[i + 1]);
        }
        // The route is sent from the test, and the screen it starts is then taken as the next one.
        card.navigation();
        return open(nextScreen());
    }
}
