/*
 * Robolectric tests for the repair factory's sign-in, home, service and replenishment orders,
 * inventory, profit, message and settings screens, reached through ARouter routes, intents or, in
 * some tests, a signed-in path from the shop home. setUp only starts Backend, so a test that
 * depends on an account stores its car_token or signs in through factoryHome. factoryHome opens
 * the shop home's row 4 and then the factory home. Content is awaited with waitShows and
 * Backend.waitUntil, and rows are reached through Backend.row, often via the row and list helpers.
 * The longer tests cross screens and accounts, checking that a change made in one place (a
 * confirmed or refused booking, a cancelled order, a booking placed by a car owner) shows in
 * another screen's counts or lists.
 */
package com.milario.factorie;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieLoginActivity;
import com.milario.component.ui.mine.fix.factorie.choosepay.FactorieChoosePaymentMethodActivity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodTotalInvoiceEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInTotalInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTabInventoryEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieTypeList;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryEntity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.IntUnaryOperator;

/** The repair factory's jobs: sign-in, the home tab, its orders, and the screens the home and its tabs open. */
@RunWith(RobolectricTestRunner.class)
public class FactorieJobsTest {

    /**
     * Only Backend.start() runs before each test; tests that depend on an account set car_token
     * themselves or sign in.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void loginStoresTokenAndOpensFactoryHome() {
        // setup() takes the login screen through its lifecycle to resumed, so its views can be
        // filled in and clicked at once.
        FactorieLoginActivity login = Robolectric.buildActivity(FactorieLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("1234");
        login.findViewById(R.id.tv_submit_login).performClick();
        Intent home = nextIntent();
        assertEquals(FactorieHomeActivity.class.getName(), home.getComponent().getClassName());
        // A valid phone and code start the factory home, and the stored token ends with the phone
        // number.
        assertEquals("factorie-token-13800000000", SharedPreferencesHelper.getInstance().getString("car_token"));
        Activity factory = open(home);
        Backend.waitUntil(() -> Backend.shows(factory.getWindow().getDecorView(), "已入驻2个维修厂"));
    }

    @Test
    public void loginRejectsAWrongPhoneNumber() {
        FactorieLoginActivity login = Robolectric.buildActivity(FactorieLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("12345");
        login.findViewById(R.id.tv_submit_login).performClick();
        // A five-digit number fails the phone-format check even with no code entered.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsServiceOrdersAndOpensTheOrderList() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
        ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0).navigation();
        // The route is navigated directly, and the intent it started is then opened.
        Activity home = open(nextIntent());
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "机油保养套餐"));
        home.findViewById(R.id.tv_service_more).performClick();
        Activity orders = open(nextIntent());
        // 查看更多 on the service orders leads to the order list, which shows a booking's 预约时间.
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "预约时间：2026-12-15 10:00"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void confirmedAndRefusedBookingsShowUnderTheirTabsAndInTheHomeCounts() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        // Before any change, the home counts two bookings to confirm.
        waitShows(go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0)), "待确认(2)");
        // index 1 opens the 待确认 tab; the lists below use 2 for bookings to serve and 4 for
        // cancelled bookings.
        Activity orders = go(ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 1));
        RecyclerView list = orders.findViewById(R.id.rv_data);
        Backend.row(list, 0).performClick();
        Activity details = open(nextIntent());
        waitShows(details, "SO20261214001");
        waitShows(details, "待确认");
        details.findViewById(R.id.tv_btn_02).performClick();
        // 确认预约 asks for confirmation in a dialog, and its two_confirm button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("确认成功"));
        Activity other = go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", "SO20261214002"));
        waitShows(other, "SO20261214002");
        waitShows(other, "拒绝预约");
        other.findViewById(R.id.tv_btn_01).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((EditText) reasons.findViewById(R.id.et_reasons_refusal)).setText("车间已满");
        reasons.findViewById(R.id.tv_submit).performClick();
        // The other booking is refused with a reason through the reasons dialog.
        Backend.waitUntil(() -> ShadowToast.showedToast("已拒绝预约"));

        RecyclerView toServe = go(ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 2)).findViewById(R.id.rv_data);
        // Row 1 is awaited so that both bookings to serve have loaded: the confirmed one and the
        // seeded one.
        Backend.row(toServe, 1);
        assertTrue(Backend.shows(toServe, "预约时间：2026-12-15 10:00"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) toServe.getAdapter()).getData().size());
        RecyclerView cancelled = go(ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 4)).findViewById(R.id.rv_data);
        Backend.row(cancelled, 0);
        assertTrue(Backend.shows(cancelled, "预约时间：2026-12-16 14:30"));
        // The refused booking is the only cancelled one, listed at its own time.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) cancelled.getAdapter()).getData().size());
        // The refused booking's details now read 服务取消.
        waitShows(go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", "SO20261214002")), "服务取消");
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        waitShows(home, "待服务(2)");
        waitShows(home, "已服务(1)");
        // The home's counts follow the changes, and the 待确认 label is still shown.
        assertTrue(Backend.shows(home.getWindow().getDecorView(), "待确认"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aConfirmedBookingStopsCountingDownAndStaysToServe() {
        Activity home = factoryHome("13800000000");
        Backend.touch(Backend.row(list(home, R.id.rv_order_list), 0)); // a booking to confirm
        Intent booking = nextIntent();
        Activity details = open(booking);
        TextView countdown = details.findViewById(R.id.order_detail_time_down);
        // While the booking waits, its details count down to the confirmation deadline with 剩余时间：.
        Backend.waitUntil(() -> countdown.getText().toString().startsWith("剩余时间："));
        Backend.tap(details.findViewById(R.id.tv_btn_02)); // 确认预约
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        // After confirming, the same details screen turns to 待服务 without being reopened.
        waitShows(details, "待服务");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2)); // the two hours it had to be confirmed in go by
        // The confirmed booking's countdown is cleared instead of running on to the deadline, so
        // its text is empty once the two hours have passed.
        assertEquals("", countdown.getText().toString());
        // Reopened from the order number the details intent carried, the booking still reads 待服务.
        waitShows(go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", booking.getStringExtra("orderNum"))), "待服务");
    }

    @Test
    public void messageCenterOpensTheOrderOfAMessage() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        waitShows(home, "机油保养套餐");
        home.findViewById(R.id.rl_message_center).performClick();
        Activity messages = open(nextIntent());
        waitShows(messages, "新的预约订单");
        row(messages, 0).performClick();
        // The first message, 新的预约订单, opens booking SO20261214001.
        assertEquals("SO20261214001", nextIntent().getStringExtra("orderNum"));
    }

    @Test
    public void inventoryCheckingOpensAGoodsStockDetails() {
        Activity stock = go(ARouter.getInstance().build("/factorie/inventory/FactorieInventoryCheckingActivity"));
        waitShows(stock, "4L");
        row(stock, 0).findViewById(R.id.tv_detailed).performClick();
        Activity details = open(nextIntent());
        waitShows(details, "订单编号：RO20261201001");
        waitShows(details, "车辆品牌：大众");
        // 4L is a goods' stock; its details list the record's order, car brand and 保养加注量.
        waitShows(details, "保养加注量：4.0L");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGoodsStockIsWhatItsRecordsInAndOutLeave() {
        Activity home = factoryHome("13800000000");
        home.findViewById(R.id.ll_tab_inventory).performClick();
        tile(home, "库存盘点");
        Activity stock = open(nextIntent());
        // Awaiting row 2 makes sure all three goods have loaded before the adapter data is read.
        row(stock, 2);
        List<?> goods = data(stock.findViewById(R.id.rv_data));
        assertEquals(3, goods.size()); // every goods, 机油滤芯 and the goods with specs too
        // filter stays -1 when no goods is named 机油滤芯, and the get below then throws; with more
        // than one match the last one is kept.
        int filter = -1;
        for (int i = 0; i < goods.size(); i++) {
            if ("机油滤芯".equals(((FctorieInventoryEntity.DataBean) goods.get(i)).name)) filter = i;
        }
        // oilvalue is the goods' stock left, shown in its details with an L after it.
        String left = ((FctorieInventoryEntity.DataBean) goods.get(filter)).oilvalue;
        row(stock, filter).findViewById(R.id.tv_detailed).performClick();
        Activity details = open(nextIntent());
        waitShows(details, left + "L");
        Map<String, BigDecimal> in = new HashMap<>(), out = new HashMap<>();
        // Waits for at least three records before they are summed.
        row(details, 2);
        for (Object o : data(details.findViewById(R.id.rv_data))) {
            FactorieGoodTotalInvoiceEntity.DataBean record = (FactorieGoodTotalInvoiceEntity.DataBean) o;
            (record.type == 1 ? in : out).merge(record.orderno, new BigDecimal(record.num), BigDecimal::add);
        }
        // Stock left must equal all in minus all out: with 6 in and 2 out, left is 4.
        assertEquals(new BigDecimal(left), sum(in).subtract(sum(out)));

        tile(home, "入库统计");
        Activity stockIn = open(nextIntent());
        chooseType(stockIn, "机油滤芯");
        Map<String, BigDecimal> listedIn = new HashMap<>();
        // Each poll rebuilds listedIn from the list. Any record of another goods means the type
        // filter has not applied yet, so the poll fails. It passes once the per-order sums equal
        // the details' in-records exactly.
        Backend.waitUntil(() -> {
            listedIn.clear();
            for (Object o : data(stockIn.findViewById(R.id.rv_data))) {
                FactorieInTotalInventoryEntity.DataBean record = (FactorieInTotalInventoryEntity.DataBean) o;
                if ("机油滤芯".equals(record.good.name)) listedIn.merge(record.orderno, new BigDecimal(record.num), BigDecimal::add);
                else return false;
            }
            return listedIn.equals(in);
        });

        tile(home, "出库统计");
        Activity stockOut = open(nextIntent());
        chooseType(stockOut, "机油滤芯");
        Map<String, BigDecimal> listedOut = new HashMap<>();
        // The out statistics must match the details' out-records the same way, keyed by orderNum
        // and using engineoil_volume as the quantity.
        Backend.waitUntil(() -> {
            listedOut.clear();
            for (Object o : data(stockOut.findViewById(R.id.rv_data))) {
                FactorieAddTotalInventoryEntity.DataBean record = (FactorieAddTotalInventoryEntity.DataBean) o;
                if ("机油滤芯".equals(record.good_name)) listedOut.merge(record.orderNum, new BigDecimal(record.engineoil_volume), BigDecimal::add);
                else return false;
            }
            return listedOut.equals(out);
        });
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBookingMadeAtTheShopCountsAmongTheDaysBookings() {
        // The booking form refuses today's hours gone by: the clock is set to 08:xx, so today's 11:00 is ahead at any hour of the run.
        TimeZone zone = TimeZone.getDefault();
        // The offset is picked so the local hour is 8: at UTC hour 3 it is floorMod(17, 24) - 12 =
        // +5, making 08:00; at UTC hour 20 it is floorMod(0, 24) - 12 = -12, making 08:00 again.
        // The range -12 to +11 stays within ZoneOffset's limits, and LocalDate.now() then follows
        // the shifted zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(8 - Instant.now().atOffset(ZoneOffset.UTC).getHour() + 12, 24) - 12)));
        // The old default zone is restored in finally, so a failing booking cannot leave later
        // tests in the shifted zone.
        try {
            bookTodayAtTheShop();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void bookTodayAtTheShop() {
        Activity before = factoryHome("13800000000");
        TextView day = before.findViewById(R.id.tv_order_num2);
        // The day's count is parsed only once it has text and the 当日预约单 label shows.
        Backend.waitUntil(() -> day.length() > 0 && Backend.shows(before.getWindow().getDecorView(), "当日预约单"));
        // This count and the regional figure read next are baselines for the +1 checks at the end.
        int made = Integer.parseInt(day.getText().toString());
        String listed = todaysServiceOrdersOnTheRegionalList();

        // A car owner finds 安心汽修 among the shops of 杭州 and books it.
        Backend.signIn("wx-open-code-13911112222", "13600000000"); // the owner of the seeded cars
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) shop.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitUntil(() -> Backend.shows(shop.getWindow().getDecorView(), "车主服务"));
        Backend.clickText(shop.getWindow().getDecorView(), "车主服务");
        Activity client = open(Backend.nextScreen());
        // Its home's order awaits a booking: 立即预约, then the shop chosen among those of 杭州.
        Backend.waitUntil(() -> client.findViewById(R.id.tv_make_appointment_now) != null && client.findViewById(R.id.tv_make_appointment_now).isShown());
        Backend.tap(client.findViewById(R.id.tv_make_appointment_now));
        Activity booking = open(Backend.nextScreen());
        // The booking form names the owner's car before the shop is changed.
        Backend.waitShows(booking, "A4L 2.0T 自动 2.0T 2019年款");
        Backend.waitUntil(() -> booking.findViewById(R.id.rl_select_shop).isShown()); // the shop it was booked at, to change
        Backend.tap(booking.findViewById(R.id.rl_select_shop));
        Activity shops = open(Backend.nextScreen());
        Backend.tap(shops.findViewById(R.id.tv_location));
        Activity cities = open(Backend.nextScreen());
        Backend.waitUntil(() -> Backend.shows(cities.findViewById(R.id.rv_hot_city_name), "杭州"));
        Backend.clickText(cities.findViewById(R.id.rv_hot_city_name), "杭州");
        // at holds the index of 安心汽修 in the shops adapter data. It is found in the data rather
        // than in the views, and it is set to the last match.
        int[] at = {-1};
        Backend.waitUntil(() -> {
            List<?> found = data(shops.findViewById(R.id.rv_data));
            for (int i = 0; i < found.size(); i++) if ("安心汽修".equals(((FactoryFindEntity) found.get(i)).name)) at[0] = i;
            return at[0] >= 0;
        });
        Backend.tap(Backend.row(shops.findViewById(R.id.rv_data), at[0]).findViewById(R.id.tv_confirm_selection));
        // The booking form's shop name must end with the chosen shop.
        Backend.waitUntil(() -> ((TextView) booking.findViewById(R.id.tv_shop_name)).getText().toString().endsWith("安心汽修"));
        Backend.clickText(booking.getWindow().getDecorView(), "今天");
        Backend.clickText(booking.getWindow().getDecorView(), "11:00");
        // The form echoes the chosen date and hour before 确认选择.
        waitShows(booking, LocalDate.now() + " 11:00 确认选择");
        Backend.tap(booking.findViewById(R.id.tv_submit));
        // Submitting leads to a screen showing 待确认.
        Backend.waitShows(open(Backend.nextScreen()), "待确认");

        Activity after = factoryHome("13800000000");
        TextView today = after.findViewById(R.id.tv_order_num2);
        // Signed back in as the factory, the day's count must be exactly one more than the
        // baseline.
        Backend.waitUntil(() -> String.valueOf(made + 1).contentEquals(today.getText()));
        Backend.waitShows(after, "全合成机油 4L"); // among the bookings to confirm, at the hour chosen
        Backend.waitShows(after, "预约时间：" + LocalDate.now() + " 11:00");
        // and among the shop's service orders of today on the regional manager's list of its region's shops
        assertEquals("今日新增服务订单:" + (Integer.parseInt(listed.replaceAll("\\D", "")) + 1) + "单", todaysServiceOrdersOnTheRegionalList());
    }

    /** 安心汽修's 今日新增服务订单 on the factory tab of the regional manager's home, from the shop home's 汽车服务. */
    private static String todaysServiceOrdersOnTheRegionalList() {
        // Signs in as the account ending 13600000004 and takes the same row 4 of the shop home
        // that factoryHome takes.
        Backend.signIn("o13600000004", "13600000004");
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity home = open(Backend.nextScreen());
        Backend.tap(home.findViewById(R.id.ll_tab_factory));
        // The factory tab is ready once a known shop line, 周老板 13800000023, shows.
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "周老板 13800000023"));
        RecyclerView shops = home.findViewById(R.id.fragment_regional_recycler_view);
        // The region has five shops, and all five must be in the adapter before scrolling.
        Backend.waitUntil(() -> data(shops).size() == 5);
        shops.scrollToPosition(4); // the last of the region's shops, as a finger brings it up
        Backend.waitUntil(() -> Backend.shows(shops, "张店长 13800000000"));
        // Walks the attached children for 安心汽修's row. The wait above has made that text show, so
        // the loop stops there and returns the row's tv_order_num text.
        for (int i = 0; ; i++) {
            if (Backend.shows(shops.getChildAt(i), "张店长 13800000000")) return ((TextView) shops.getChildAt(i).findViewById(R.id.tv_order_num)).getText().toString();
        }
    }

    /** The repair factory's home, from the shop home's 汽车服务 with the phone signed in. */
    private static Activity factoryHome(String phone) {
        // The open code is "o" plus the phone, so each phone signs in as its own account.
        Backend.signIn("o" + phone, phone);
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        return open(FactorieCartFollowsInputTest.next(FactorieHomeActivity.class));
    }

    /** Taps the 进货 tab's tile that stands for the title (its picture carries the title). */
    private static void tile(Activity home, String title) {
        // The 进货 tab must list its four tiles before a title is looked up.
        Backend.waitUntil(() -> home.findViewById(R.id.rv_data) != null && data(home.findViewById(R.id.rv_data)).size() == 4);
        List<?> tiles = data(home.findViewById(R.id.rv_data));
        // Titles are compared in the adapter data because the tile draws its title in the picture;
        // every matching tile is touched.
        for (int i = 0; i < tiles.size(); i++) {
            if (title.equals(((FactorieTabInventoryEntity) tiles.get(i)).title)) Backend.touch(Backend.row(home.findViewById(R.id.rv_data), i));
        }
    }

    /** Chooses the goods in a statistics screen's type list, once its records of every goods show. */
    private static void chooseType(Activity statistics, String name) {
        // More than one type and at least one record must be loaded before the type list is
        // opened, so the screen first shows every goods' records.
        Backend.waitUntil(() -> data(statistics.findViewById(R.id.rv_type)).size() > 1 && !data(statistics.findViewById(R.id.rv_data)).isEmpty());
        statistics.findViewById(R.id.ll_select_type).performClick();
        List<?> types = data(statistics.findViewById(R.id.rv_type));
        for (int i = 0; i < types.size(); i++) {
            if (name.equals(((FactorieTypeList.FactorieTypeItem) types.get(i)).name)) Backend.row(statistics.findViewById(R.id.rv_type), i).performClick();
        }
        // The chosen type's label must name the goods afterwards.
        assertEquals(name, ((TextView) statistics.findViewById(R.id.tv_select_type)).getText().toString());
    }

    private static List<?> data(RecyclerView list) {
        // Before an adapter is set, an empty list is returned, so polls see no data instead of
        // failing.
        return list.getAdapter() == null ? List.of() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static BigDecimal sum(Map<String, BigDecimal> amounts) {
        // An empty map sums to zero.
        return amounts.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Test
    public void shippingAddressesListAndDelete() {
        Activity addresses = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        waitShows(addresses, "浙江省杭州市滨江区滨江路8号");
        row(addresses, 0).findViewById(R.id.tv_delete_address).performClick();
        // Deleting the first address shows 删除成功.
        Backend.waitUntil(() -> ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void subAccountsListAndDelete() {
        Activity subs = go(ARouter.getInstance().build("/factorie/mine/FactorieMySubAccountManagementActivity"));
        waitShows(subs, "李师傅 13700000000");
        row(subs, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        // After the one sub-account is deleted, the heading reads 子账号管理(0/0).
        waitShows(subs, "子账号管理(0/0)");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void businessHoursShowAndChange() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity hours = go(ARouter.getInstance().build("/factorie/mine/FactorieMyBusinessHoursManagementActivity"));
        waitShows(hours, "08:30");
        hours.findViewById(R.id.tv_en_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        String end = ((TextView) hours.findViewById(R.id.tv_en_time)).getText().toString();
        waitShows(go(ARouter.getInstance().build("/factorie/mine/FactorieMyBusinessHoursManagementActivity")), end);
        waitShows(go(ARouter.getInstance().build("/factorie/mine/FactorieMyDataActivity")), "营业时间 08:30 - " + end);
    }

    @Test
    public void commonProblemsListTheQuestions() {
        waitShows(go(ARouter.getInstance().build("/factorie/mine/FactorieMyCommonProblemActivity")), "如何申请补货？");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void closingAndPlacingUnpaidOrdersChangeTheWorkshopHomeCount() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        SharedPreferencesHelper.getInstance().put("userType", "1");
        // The workshop starts with one unpaid order.
        waitShows(go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1)), "待付款(1)");
        Activity orders = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 1).withInt("come", 2));
        waitShows(orders, "机油滤芯");
        Backend.touch(row(orders, 0).findViewById(R.id.tv_btn01));
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        // Cancelling the order needs the dialog's two_confirm and then shows 订单已取消.
        Backend.waitUntil(() -> ShadowToast.showedToast("订单已取消"));
        Activity closed = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        waitShows(closed, "已完成(1)");
        // The home then counts 已完成(1) and no longer shows 待付款(1).
        assertFalse(Backend.shows(closed.getWindow().getDecorView(), "待付款(1)"));
        Activity confirm = go(ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity"));
        waitShows(confirm, "¥398.00");
        confirm.findViewById(R.id.tv_submit_login).performClick();
        assertEquals(FactorieChoosePaymentMethodActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Placing the cart's ¥398.00 as a new order brings 待付款(1) back.
        waitShows(go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1)), "待付款(1)");
    }

    @Test
    public void replenishmentOrderDetailsOpenThePayment() {
        Activity details = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                .withInt("orderType", 0).withString("orderNum", "RO20261214001"));
        waitShows(details, "浙江省杭州市滨江区滨江路8号");
        details.findViewById(R.id.tv_btn02).performClick();
        // tv_btn02 on an unpaid order's details starts the payment with its order number.
        assertEquals("RO20261214001", nextIntent().getStringExtra("orderNum"));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw the views, so the pay-type marks have real
     * colours to compare.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosePaymentLeavesTheOrderUnpaid() {
        Activity pay = go(ARouter.getInstance().build("/factorie/choosepay/FactorieChoosePaymentMethodActivity")
                .withString("orderNum", "RO20261214001").withString("backHuobi", "0").withInt("rfOrderType", 1));
        waitShows(pay, "支付宝支付");
        waitShows(pay, "¥398.00");
        // The chosen way's mark reads apart from the other's, and moves with a tap.
        RecyclerView ways = pay.findViewById(R.id.rv_pay_type);
        // mark gives the colour of the check icon in the pay-type row at that position.
        IntUnaryOperator mark = way -> Backend.colourAt(Backend.row(ways, way).findViewById(R.id.iv_pay_type));
        Backend.waitUntil(() -> Backend.toldApart(mark.applyAsInt(0), mark.applyAsInt(1)));
        int chosen = mark.applyAsInt(0);
        Backend.touch(Backend.row(ways, 1));
        // The first way starts out chosen. Tapping the second moves the chosen colour to it and
        // away from the first, and tapping the first moves it back.
        Backend.waitUntil(() -> mark.applyAsInt(1) == chosen && Backend.toldApart(chosen, mark.applyAsInt(0)));
        Backend.touch(Backend.row(ways, 0));
        Backend.waitUntil(() -> mark.applyAsInt(0) == chosen);
        pay.findViewById(R.id.tv_submit).performClick();
        // Submitting shows 支付失败, so the order stays unpaid.
        Backend.waitUntil(() -> ShadowToast.showedToast("支付失败"));
    }

    @Test
    public void withdrawalFillsTheBalanceAndAsksForABankCard() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity withdraw = go(ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalActivity"));
        waitShows(withdraw, "可提现余额¥1200.00");
        withdraw.findViewById(R.id.tv_all_withdrawal).performClick();
        // 全部提现 fills the whole ¥1200.00 balance as the invoice amount.
        waitShows(withdraw, "发票金额：¥1200.00");
        withdraw.findViewById(R.id.tv_submit).performClick();
        // With no card chosen, the withdrawal is refused.
        assertEquals("请选择到账银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addedBankCardIsListedUnderTheChosenBank() {
        Activity card = go(ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardActivity"));
        card.findViewById(R.id.tv_bank_deposit).performClick();
        Activity banks = open(nextIntent());
        waitShows(banks, "农业银行");
        RecyclerView list = banks.findViewById(R.id.rv_city_name_list);
        // Touches the laid-out child that shows 农业银行.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Backend.shows(list.getChildAt(i), "农业银行")) {
                Backend.touch(list.getChildAt(i));
            }
        }
        waitShows(card, "农业银行");
        ((EditText) card.findViewById(R.id.et_user_name)).setText("张店长");
        ((EditText) card.findViewById(R.id.et_bank_num)).setText("4111111111111111");
        card.findViewById(R.id.tv_submit).performClick();
        // Submitting the card leads to a phone and code check before the card is added.
        Activity phone = open(nextIntent());
        ((EditText) phone.findViewById(R.id.et_user_name)).setText("13800000000");
        ((EditText) phone.findViewById(R.id.et_verification_code)).setText("1234");
        phone.findViewById(R.id.tv_submit_login).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));
        Activity withdraw = go(ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalActivity"));
        // Each poll opens the card dialog and passes when it lists more than two cards, the new
        // card among them. Otherwise it dismisses the dialog and tries again, so the dialog is
        // reopened on the next poll.
        Backend.waitUntil(() -> {
            withdraw.findViewById(R.id.tv_select_bank_card).performClick();
            Dialog cards = ShadowDialog.getLatestDialog();
            if (((RecyclerView) cards.findViewById(R.id.rv_card_list)).getAdapter().getItemCount() > 2) {
                return true;
            }
            cards.dismiss();
            return false;
        });
        // The card is listed by bank with its last four digits: 1111 from 4111111111111111.
        Backend.waitUntil(() -> Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "农业银行(1111)"));
    }

    @Test
    public void systemNotificationsOpenTheNotice() {
        Activity notices = go(ARouter.getInstance().build("/factorie/message/FactorieSystemNotificationActivity"));
        waitShows(notices, "营业资质审核通过");
        // Exactly one notice is listed.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) notices.findViewById(R.id.rv_data)).getAdapter()).getData().size());
        row(notices, 0).performClick();
        // The notice's title is passed on to the screen it opens.
        assertEquals("营业资质审核通过", nextIntent().getStringExtra("title"));
    }

    @Test
    public void myDataShowsTheShopAndOpensItsIntro() {
        Activity data = go(ARouter.getInstance().build("/factorie/mine/FactorieMyDataActivity"));
        waitShows(data, "详细地址 浙江省杭州市滨江区滨江路8号");
        data.findViewById(R.id.tv_business_intro).performClick();
        // 业务介绍 leads to FactorieIntroActivity.
        assertEquals("com.milario.component.ui.mine.fix.factorie.mine.FactorieIntroActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void selectSpecificationsAddsTheGoodsToTheCart() {
        Activity specs = go(ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity").withInt("goodId", 5));
        TextView num = specs.findViewById(R.id.tv_good_num);
        Backend.waitUntil(() -> "2".equals(num.getText().toString())); // two are in the cart already
        assertEquals("全合成机油 5W-30", ((TextView) specs.findViewById(R.id.tv_title)).getText().toString());
        specs.findViewById(R.id.tv_good_add).performClick();
        // The + control raises the count from 2 to 3 at once, with no wait.
        assertEquals("3", num.getText().toString());
        TextView submit = specs.findViewById(R.id.tv_submit);
        assertEquals("确认", submit.getText().toString()); // goods without specs have no spec to set it
        submit.performClick();
        // Confirming shows 添加成功 and closes the specifications screen.
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && specs.isFinishing());
    }

    @Test
    public void cartShowsItsGoodsAndGoesToTheOrder() {
        Activity cart = go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        waitShows(cart, "全合成机油 5W-30");
        cart.findViewById(R.id.tv_go_to_settlement).performClick();
        // 去结算 in the cart leads to the order confirmation.
        assertEquals("com.milario.component.ui.mine.fix.factorie.order.FactorieConfirmOrderActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void confirmOrderSubmitsAndOpensThePayment() {
        Activity confirm = go(ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity"));
        waitShows(confirm, "¥398.00");
        confirm.findViewById(R.id.tv_submit_login).performClick();
        // Submitting the ¥398.00 order leads to the payment choice.
        assertEquals(FactorieChoosePaymentMethodActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void incomeDetailsOpenAnEntry() {
        Activity income = go(ARouter.getInstance().build("/factorie/profit/FactorieIncomeDetailsActivity"));
        waitShows(income, "余额：1200.00");
        row(income, 1).performClick();
        // Income entry row 1 opens with id 31.
        assertEquals(31, nextIntent().getIntExtra("id", 0));
    }

    @Test
    public void registerAsksForTheAreaFirst() {
        Activity register = go(ARouter.getInstance().build("/factorie/FactorieRegisterActivity")
                .withString("phone", "13800000000").withString("factoryType", "1"));
        register.findViewById(R.id.tv_submit).performClick();
        // Submitting with no area chosen is refused before anything else is checked.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logisticsShowTheParcelAndConfirmReceipt() {
        Activity logistics = go(ARouter.getInstance().build("/factorie/order/FactorieLookOverLogisticsActivity").withString("orderNum", "RO20261208001"));
        waitShows(logistics, "快递单号：SF1234567890");
        logistics.findViewById(R.id.tv_submit_goods).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        // Confirming receipt goes through the confirm dialog and shows 已确认收货.
        Backend.waitUntil(() -> ShadowToast.showedToast("已确认收货"));
    }

    @Test
    public void cancelOrderSubmitsTheReason() {
        Activity cancel = go(ARouter.getInstance().build("/factorie/FactorieCancelOrderActivity").withString("orderNum", "RO20261214001"));
        waitShows(cancel, "¥398.00");
        ((EditText) cancel.findViewById(R.id.refund_order_et)).setText("不需要了");
        cancel.findViewById(R.id.tv_submit).performClick();
        // A reason is entered; submitting shows 提交成功 and closes the screen.
        Backend.waitUntil(() -> ShadowToast.showedToast("提交成功") && cancel.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void businessProjectsListAndDelete() {
        Activity projects = go(ARouter.getInstance().build("/factorie/mine/FactorieBusinessProjectListActivity"));
        waitShows(projects, "机油保养");
        Backend.touch(row(projects, 0).findViewById(R.id.tv_btn02));
        // Deleting a project asks for no confirmation: the project simply disappears from the
        // list.
        Backend.waitUntil(() -> !Backend.shows(projects.getWindow().getDecorView(), "机油保养"));
    }

    @Test
    public void serviceableCarBrandsListAndDelete() {
        Activity brands = go(ARouter.getInstance().build("/factorie/mine/FactorieVehicleMaintenanceListActivity"));
        waitShows(brands, "大众");
        row(brands, 0).findViewById(R.id.tv_btn01).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        // Deleting a brand takes the confirm dialog and shows 删除成功.
        Backend.waitUntil(() -> ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void transactionMessagesOpenTheirOrder() {
        Activity deals = go(ARouter.getInstance().build("/factorie/message/FactorieTransactionInformationActivity"));
        waitShows(deals, "订单号：SO20261214001");
        row(deals, 0).performClick();
        // A transaction message opens its order by number.
        assertEquals("SO20261214001", nextIntent().getStringExtra("orderNum"));
    }

    @Test
    public void applyReplenishmentListsGoodsAndSettlesTheCart() {
        Activity apply = go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyReplenishmentActivity").withInt("parantId", -1));
        waitShows(apply, "全合成机油 5W-30");
        // 去结算 opens nothing until the cart's count has arrived.
        Backend.waitUntil(() -> apply.findViewById(R.id.tv_red_number).isShown());
        apply.findViewById(R.id.tv_go_to_settlement).performClick();
        // Once the badge is shown, 去结算 leads to the order confirmation.
        assertEquals("com.milario.component.ui.mine.fix.factorie.order.FactorieConfirmOrderActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void chooseManagerHandsTheAgentBack() {
        Activity managers = go(ARouter.getInstance().build("/factorie/FactorieChooseManagerActivity").withString("province", "浙江省"));
        waitShows(managers, "李经理");
        ListView list = managers.findViewById(R.id.total_city_lv);
        // performItemClick on the first manager returns RESULT_OK with its BrokerAgent, whose id
        // is "9".
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(managers).getResultCode());
        assertEquals("9", ((BrokerAgent) shadowOf(managers).getResultIntent().getSerializableExtra("agent")).id);
    }

    @Test
    public void activityMessagesOpenTheActivityPage() {
        Activity activities = go(ARouter.getInstance().build("/factorie/FactorieWonderfulActivitiesActivity"));
        waitShows(activities, "冬季保养季开始了");
        row(activities, 0).performClick();
        Intent page = nextIntent();
        assertEquals("冬季保养季开始了", page.getStringExtra("title"));
        // The url is the backend base from the milario.backend system property plus
        // img/activity-winter.png.
        assertEquals(System.getProperty("milario.backend") + "img/activity-winter.png", page.getStringExtra("url"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void homesReadAtPhoneSize() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity service = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        // The factory home's first booking keeps its image beside the title and its status below
        // the image and inside the row.
        View booking = Backend.row(list(service, R.id.rv_order_list), 0);
        Rows.beside(booking.findViewById(R.id.iv_good_img), booking.findViewById(R.id.tv_service_title));
        Rows.below(booking.findViewById(R.id.iv_good_img), booking.findViewById(R.id.tv_service_status));
        Rows.inside(booking.findViewById(R.id.tv_service_status), booking);
        Rows.readable(service.findViewById(R.id.tv_tab_inventory));
        Rows.readable(service.findViewById(R.id.tv_tab_my));
        Rows.readable(service.findViewById(R.id.tv_tab_home)); // the chosen tab, in another colour than the others
        // The chosen tab's text colour differs from an unchosen tab's.
        assertTrue(((TextView) service.findViewById(R.id.tv_tab_home)).getCurrentTextColor() != ((TextView) service.findViewById(R.id.tv_tab_my)).getCurrentTextColor());

        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        // The workshop home, with weifu 1, shows an order list and a goods grid instead of
        // bookings.
        Activity workshop = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        View order = Backend.row(list(workshop, R.id.rv_coo_order_list), 0);
        Rows.beside(order.findViewById(R.id.iv_good_img), order.findViewById(R.id.tv_good_title));
        Rows.below(order.findViewById(R.id.iv_good_img), order.findViewById(R.id.tv_btn01));
        View goods = Backend.row(list(workshop, R.id.rv_good_list), 0);
        Rows.below(goods.findViewById(R.id.iv_goood_img), goods.findViewById(R.id.tv_title));
        Rows.beside(goods.findViewById(R.id.tv_price), goods.findViewById(R.id.iv_factorie_add_car));
        workshop.findViewById(R.id.ll_tab_inventory).performClick();
        View tile = Backend.row(list(workshop, R.id.rv_data), 0);
        // On the 进货 tab, a tile's title lies within its picture.
        Rows.inside(tile.findViewById(R.id.tv_title), tile.findViewById(R.id.iv_bg_img));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ordersReadAtPhoneSizeWithTheirOwnDeadlines() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity orders = go(ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 1));
        // The goods list nested in the first order's row is reached through that row.
        View goods = Backend.row(row(orders, 0).findViewById(R.id.item_factorie_order_goods), 0);
        Rows.beside(goods.findViewById(R.id.iv_good_img), goods.findViewById(R.id.tv_good_title));
        Rows.beside(goods.findViewById(R.id.tv_good_title), goods.findViewById(R.id.tv_good_price));
        // A booking still to confirm counts down to its own deadline, hours ahead.
        Activity details = go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", "SO20261214002"));
        TextView countdown = details.findViewById(R.id.order_detail_time_down);
        Backend.waitUntil(() -> countdown.getText().toString().startsWith("剩余时间："));
        View brand = Backend.row(details.findViewById(R.id.rv_car_data), 0);
        Rows.beside(brand.findViewById(R.id.tv_title), brand.findViewById(R.id.tv_content));
        Backend.touch(details.findViewById(R.id.tv_btn_01));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons dialog is laid out later, so its submit button must have a width before
        // positions are compared.
        Backend.waitUntil(() -> reasons.findViewById(R.id.tv_submit).getWidth() > 0);
        Rows.beside(reasons.findViewById(R.id.tv_cancel), reasons.findViewById(R.id.tv_submit));

        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        Activity replenish = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 1).withInt("come", 2));
        View unpaid = row(replenish, 0);
        Rows.beside(unpaid.findViewById(R.id.tv_order_num), unpaid.findViewById(R.id.tv_order_status));
        View line = Backend.row(unpaid.findViewById(R.id.rv_good_list), 0);
        Rows.beside(line.findViewById(R.id.iv_good_img), line.findViewById(R.id.tv_good_title));
        // The unpaid order's goods line sits above its buttons, and the two buttons sit side by
        // side.
        Rows.below(line, unpaid.findViewById(R.id.tv_btn02));
        Rows.beside(unpaid.findViewById(R.id.tv_btn01), unpaid.findViewById(R.id.tv_btn02));
        // An unpaid order is cancelled within the half hour it has to be paid.
        Activity detail = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity").withString("orderNum", "RO20261213001"));
        TextView left = detail.findViewById(R.id.order_count_text);
        // The text counts down to automatic cancellation, for example 剩余 29:59 自动取消; the regex
        // accepts any digits and colons between the words.
        Backend.waitUntil(() -> left.getText().toString().matches("剩余 [0-9:]+ 自动取消"));
    }

    /** The list with that id, once the screen's fragment shows it. */
    private static RecyclerView list(Activity activity, int id) {
        // The list belongs to a fragment, so it may not exist right after the activity opens; it
        // is awaited before it is returned.
        Backend.waitUntil(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    private static View row(Activity activity, int position) {
        // Reaches the row at that position in the screen's rv_data list.
        return Backend.row(activity.findViewById(R.id.rv_data), position);
    }
}
