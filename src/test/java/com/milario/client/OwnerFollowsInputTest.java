package com.milario.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.client.ClientHomeActivity;
import com.milario.component.ui.find.client.home.ClientServiceMakeAppointmentActivity;
import com.milario.component.ui.find.client.home.ClientStoreDetailsActivity;
import com.milario.component.ui.find.client.home.ClientStoreEvaluationActivity;
import com.milario.component.ui.find.client.mycar.ClientAddCarActivity;
import com.milario.component.ui.find.client.mycar.ClientCarInfoScanActivity;
import com.milario.component.ui.find.client.myorder.ClientImmediateEvaluationActivity;
import com.milario.component.ui.find.client.myorder.ClientMyCommentsActivity;
import com.milario.component.ui.find.client.myorder.ClientMyOrderDetailsActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;
import com.milario.wxapi.WXEntryActivity;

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
import java.util.Arrays;

/**
 * What the signed-in car owner sees is theirs: their cars, bookings and counts, not another owner's;
 * a booking's own amount with their name and phone, and its shop's hours, distance and picture; and
 * the review they write, under their name, on its shop and among the shop's reviews. The WeChat user
 * signing in with 13911112222 owns the stand-in's seeded cars and bookings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        UserInfoManager.clearUser();
    }

    /** From the shop home: the Mine tab signs in a new WeChat user with the phone, then the find tab opens 车主服务. */
    private static Activity signedInClientHome(String phone) {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(shop, R.id.main_tab, 4);
        Backend.waitShows(shop, "登录/注册");
        Backend.touch(shop.findViewById(R.id.fragment_nickname));
        Activity login = next(LoginOnlyActivity.class);
        Backend.touch(login.findViewById(R.id.to_login));
        Backend.weChatAnswers(0, "code-" + phone); // what WeChat hands back once the user allows the sign-in
        next(WXEntryActivity.class);
        Activity bind = next(LoginBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_verify_phone)).setText(phone);
        Backend.touch(bind.findViewById(R.id.verify_get_sms));
        Backend.waitUntil(() -> String.valueOf(((TextView) bind.findViewById(R.id.verify_get_sms)).getText()).endsWith("s后再次获取"));
        ((EditText) bind.findViewById(R.id.et_verify_sms)).setText("1234");
        Backend.touch(bind.findViewById(R.id.verify_submit));
        Backend.waitUntil(UserInfoManager::isLogin);
        return clientHome(shop);
    }

    /** 车主服务 on the shop home's find tab, for the signed-in user. */
    private static Activity clientHome(HomeActivity shop) {
        tab(shop, R.id.main_tab, 2);
        Backend.waitShows(shop, "车主服务");
        Backend.touch(clickable(shop.getWindow().getDecorView(), "车主服务"));
        return next(ClientHomeActivity.class);
    }

    /** 退出登录 on the settings of the shop home's Mine tab. */
    private static void signOut() {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(shop, R.id.main_tab, 4);
        Backend.waitUntil(() -> shop.findViewById(R.id.fragment_mine_setting) != null && shop.findViewById(R.id.fragment_mine_setting).getWidth() > 0);
        Backend.touch(shop.findViewById(R.id.fragment_mine_setting));
        Activity settings = Backend.open(Backend.nextScreen());
        Backend.touch(settings.findViewById(R.id.setting_logout));
        Backend.waitUntil(() -> !UserInfoManager.isLogin());
    }

    /** Opens the next screen of the class the app starts, past the system's prompts and the screens it starts meanwhile. */
    private static Activity next(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Backend.open(found[0]);
    }

    private static void tab(Activity activity, int bar, int index) {
        ((View) ((CommonNavigator) ((MagicIndicator) activity.findViewById(bar)).getNavigator()).getPagerTitleView(index)).performClick();
    }

    /** The nearest view that takes the clicks of the shown text. */
    private static View clickable(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void bookedOrderShowsItsOwnAmountWithTheOwnersNameAndPhone() {
        Activity home = signedInClientHome("13911112222");
        tab(home, R.id.client_main_tab, 3);
        Backend.waitShows(home, "半合成机油 4L"); // the order of ¥159.00
        Backend.touch(clickable(home.getWindow().getDecorView(), "半合成机油 4L"));
        Activity detail = next(ClientMyOrderDetailsActivity.class);
        TextView amount = detail.findViewById(R.id.tv_amount_actually_paid);
        Backend.waitUntil(() -> "¥159.00".contentEquals(amount.getText()));
        Backend.waitUntil(() -> "微信用户".contentEquals(((TextView) detail.findViewById(R.id.tv_order_name)).getText())
                && "13911112222".contentEquals(((TextView) detail.findViewById(R.id.tv_order_phone)).getText()));
    }

    @Test
    public void twoOwnersOneAfterTheOtherSeeOnlyTheirOwnCarsBookingsAndCounts() {
        Activity newOwner = signedInClientHome("13933334444"); // a home with no car offers 添加爱车
        Backend.waitUntil(() -> clickable(newOwner.getWindow().getDecorView(), "添加爱车") != null);
        Backend.touch(clickable(newOwner.getWindow().getDecorView(), "添加爱车"));
        Activity addCar = next(ClientAddCarActivity.class);
        Backend.touch(addCar.findViewById(R.id.tv_by_num));
        ((EditText) addCar.findViewById(R.id.tv_car_num)).setText("LFV2A21K0J3000002"); // an A4L 1.4T of 2018
        Backend.waitUntil(() -> addCar.findViewById(R.id.tv_submit).getWidth() > 0);
        Backend.touch(addCar.findViewById(R.id.tv_submit));
        Activity info = next(ClientCarInfoScanActivity.class);
        ((EditText) info.findViewById(R.id.car_info_year)).setText("1");
        ((EditText) info.findViewById(R.id.car_info_price)).setText("25");
        Backend.touch(info.findViewById(R.id.iv_submit));
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));
        seesOnly(clientHome(Robolectric.buildActivity(HomeActivity.class).setup().get()), "0", "1.4T 2018年款", "2.0T 2019年款");
        signOut();
        seesOnly(signedInClientHome("13911112222"), "4", "2.0T 2019年款", "1.4T 2018年款");
    }

    /** The owner's client home counts their orders, the car tab lists their car and not the other owner's, 我的订单 their bookings if they have any. */
    private static void seesOnly(Activity home, String orders, String car, String notCar) {
        View screen = home.getWindow().getDecorView();
        TextView count = home.findViewById(R.id.tv_order_number);
        Backend.waitUntil(() -> orders.contentEquals(count.getText()) && count.isShown());
        tab(home, R.id.client_main_tab, 2);
        Backend.waitShows(home, car);
        assertFalse(Backend.shows(screen, notCar));
        tab(home, R.id.client_main_tab, 3);
        Backend.waitShows(home, "0".equals(orders) ? "暂无订单" : "半合成机油 4L");
        long answered = System.currentTimeMillis() + 1000; // the stand-in answers the list within it
        Backend.waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals("0".equals(orders), !Backend.shows(screen, "半合成机油 4L"));
    }

    @Test
    public void bookingShowsItsShopsHoursAndDistanceAndItsRebookingTheShopsPicture() {
        Activity home = signedInClientHome("13911112222");
        Backend.waitShows(home, "距离优先");
        Backend.clickText(home.findViewById(R.id.client_home_indicator), "距离优先"); // no location fix here: the home's default city, by hand
        Backend.waitShows(home, "朝阳区建国路 88 号");
        Backend.touch(clickable(home.findViewById(R.id.rv_main_data), "朝阳区建国路 88 号"));
        Activity shop = next(ClientStoreDetailsActivity.class);
        Backend.waitShows(shop, "营业时间：9:00 - 18:00");
        Backend.touch(shop.findViewById(R.id.tv_submit_select));
        Activity booking = next(ClientServiceMakeAppointmentActivity.class);
        Backend.waitUntil(() -> booking.findViewById(R.id.tv_select_service).isShown()
                && !booking.findViewById(R.id.ll_service_item).isShown()); // the form's own answer came: no service chosen yet
        Backend.touch(booking.findViewById(R.id.tv_select_service));
        Activity services = Backend.open(Backend.nextScreen());
        View paid = Backend.row(services.findViewById(R.id.rv_client_data), 0);
        Backend.waitUntil(() -> Backend.shows(paid, "半合成机油 4L"));
        Backend.touch(paid.findViewById(R.id.tv_submit));
        Backend.waitShows(booking, "10W-40 4L");
        // A day five months on is booked from the calendar; reopened there, today is picked instead: that day is no longer drawn chosen.
        LocalDate later = LocalDate.now().plusMonths(5).withDayOfMonth(15);
        Backend.touch(booking.findViewById(R.id.iv_select_date));
        Dialog calendar = ShadowDialog.getLatestDialog();
        Backend.touch(calendarDay(calendar, later));
        Backend.touch(calendar.findViewById(R.id.dialog_client_calendar_btn));
        Backend.touch(booking.findViewById(R.id.iv_select_date));
        Dialog again = ShadowDialog.getLatestDialog();
        Backend.touch(calendarDay(again, LocalDate.now()));
        assertNotEquals(Color.WHITE, ((TextView) calendarDay(again, later).findViewById(R.id.tv_day)).getCurrentTextColor());
        Backend.touch(again.findViewById(R.id.dialog_client_calendar_btn));
        Backend.clickText(booking.getWindow().getDecorView(), "明天");
        Backend.clickText(booking.getWindow().getDecorView(), "10:00");
        Backend.touch(booking.findViewById(R.id.tv_submit));
        Activity order = next(ClientMyOrderDetailsActivity.class);
        Backend.waitUntil(() -> "9:00-18:00".contentEquals(((TextView) order.findViewById(R.id.tv_service_time)).getText())
                && "3.5km".contentEquals(((TextView) order.findViewById(R.id.tv_location_distance)).getText())); // the chosen shop's hours and distance
        Backend.touch(order.findViewById(R.id.tv_modify_appointment));
        Activity rebook = next(ClientServiceMakeAppointmentActivity.class);
        Backend.waitShows(rebook, "米拉汽修朝阳店");
        View picture = rebook.findViewById(R.id.iv_shop_img);
        Backend.waitUntil(() -> coloured(picture)); // the shop's picture, not the grey stand-in for a missing one
        Backend.waitUntil(() -> ((TextView) rebook.findViewById(R.id.tv_submit)).getText().toString().endsWith(" 10:00 确认选择")); // the booked hour stays chosen
    }

    /** The booking calendar's cell of that day, scrolled into view (today's month at the top, the last month at the bottom). */
    private static View calendarDay(Dialog calendar, LocalDate day) {
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        days.scrollToPosition(day.getMonth() == LocalDate.now().getMonth() ? 0 : days.getAdapter().getItemCount() - 1);
        String month = String.format("%d年%02d月", day.getYear(), day.getMonthValue());
        View[] cell = {null};
        Backend.waitUntil(() -> {
            boolean in = false;
            for (int p = 0; p < days.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder held = days.findViewHolderForAdapterPosition(p);
                if (held == null) continue;
                TextView header = held.itemView.findViewById(R.id.tv_month), date = held.itemView.findViewById(R.id.tv_day);
                if (header != null) in = month.contentEquals(header.getText());
                else if (in && String.valueOf(day.getDayOfMonth()).contentEquals(date.getText())) cell[0] = held.itemView;
            }
            return cell[0] != null;
        });
        return cell[0];
    }

    /** Whether the view's centre is drawn in a colour rather than a grey. */
    private static boolean coloured(View view) {
        int c = Backend.colourAt(view);
        int[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
        return Arrays.stream(rgb).max().getAsInt() - Arrays.stream(rgb).min().getAsInt() > 40;
    }

    @Test
    public void writtenReviewShowsUnderTheOwnersNameOnItsShop() {
        signedInClientHome("13911112222");
        // As the order list's 评价 button opens it, for the completed order of shop 21.
        ARouter.getInstance().build("/client/myorder/ClientImmediateEvaluationActivity").withString("orderNum", "C20260103003").navigation();
        Activity evaluate = next(ClientImmediateEvaluationActivity.class);
        Backend.waitShows(evaluate, "[icon]米拉汽修中心");
        ((EditText) evaluate.findViewById(R.id.et_details)).setText("换油及时，价格透明");
        ((RatingBar) evaluate.findViewById(R.id.rb_rating)).setRating(3); // sent as four stars
        evaluate.findViewById(R.id.tv_submit).performClick();
        Activity comments = next(ClientMyCommentsActivity.class);
        Backend.waitShows(comments, "换油及时，价格透明");
        Backend.waitShows(comments, "微信用户");
        Backend.waitShows(comments, LocalDate.now().toString()); // written today, not on the booking's day
        // Its shop, as the shop lists open it.
        ARouter.getInstance().build("/client/home/ClientStoreDetailsActivity").withInt("shopId", 21).withInt("mainType", 1).navigation();
        Activity shop = next(ClientStoreDetailsActivity.class);
        Backend.waitUntil(() -> Backend.shows(shop.findViewById(R.id.rv_store_evaluation), "换油及时，价格透明")
                && Backend.shows(shop.findViewById(R.id.rv_store_evaluation), "微信用户"));
        assertEquals("4.5", ((TextView) shop.findViewById(R.id.total_score)).getText().toString()); // its four stars beside the seeded five
        Backend.touch(shop.findViewById(R.id.tv_more_evaluation));
        Activity reviews = next(ClientStoreEvaluationActivity.class);
        Backend.waitShows(reviews, "换油及时，价格透明");
        Backend.waitShows(reviews, "2条评价");
        assertEquals("4.5", ((TextView) reviews.findViewById(R.id.client_store_score)).getText().toString());
        Backend.waitShows(reviews, LocalDate.now().toString());
    }
}
