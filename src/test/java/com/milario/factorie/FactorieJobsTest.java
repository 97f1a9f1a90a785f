package com.milario.factorie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieLoginActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The repair factory's jobs: sign-in, the home tab, its orders, and the screens the home and its tabs open. */
@RunWith(RobolectricTestRunner.class)
public class FactorieJobsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void loginStoresTokenAndOpensFactoryHome() {
        FactorieLoginActivity login = Robolectric.buildActivity(FactorieLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("1234");
        login.findViewById(R.id.tv_submit_login).performClick();
        Intent home = nextIntent();
        assertEquals(FactorieHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("factorie-token-13800000000", SharedPreferencesHelper.getInstance().getString("car_token"));
        Activity factory = open(home);
        Backend.waitUntil(() -> Backend.shows(factory.getWindow().getDecorView(), "已入驻2个维修厂"));
    }

    @Test
    public void loginRejectsAWrongPhoneNumber() {
        FactorieLoginActivity login = Robolectric.buildActivity(FactorieLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("12345");
        login.findViewById(R.id.tv_submit_login).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsServiceOrdersAndOpensTheOrderList() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
        ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0).navigation();
        Activity home = open(nextIntent());
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "机油保养套餐"));
        home.findViewById(R.id.tv_service_more).performClick();
        Activity orders = open(nextIntent());
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "预约时间：2026-12-15 10:00"));
    }

    @Test
    public void orderDetailsConfirmsTheBooking() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 1).navigation();
        Activity orders = open(nextIntent());
        RecyclerView list = orders.findViewById(R.id.rv_data);
        Backend.waitUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity details = open(nextIntent());
        Backend.waitUntil(() -> Backend.shows(details.getWindow().getDecorView(), "待确认"));
        details.findViewById(R.id.tv_btn_02).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Backend.waitUntil(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void messageCenterOpensTheOrderOfAMessage() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        waitShows(home, "机油保养套餐");
        home.findViewById(R.id.rl_message_center).performClick();
        Activity messages = open(nextIntent());
        waitShows(messages, "新的预约订单");
        row(messages, 0).performClick();
        assertEquals("SO20261214001", nextIntent().getStringExtra("orderNum"));
    }

    @Test
    public void inventoryCheckingOpensAGoodsStockDetails() {
        Activity stock = go(ARouter.getInstance().build("/factorie/inventory/FactorieInventoryCheckingActivity"));
        waitShows(stock, "12L");
        row(stock, 0).findViewById(R.id.tv_detailed).performClick();
        waitShows(open(nextIntent()), "订单编号：RO20261201001");
    }

    @Test
    public void shippingAddressesListAndDelete() {
        Activity addresses = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        waitShows(addresses, "浙江省杭州市滨江区滨江路8号");
        row(addresses, 0).findViewById(R.id.tv_delete_address).performClick();
        Backend.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void subAccountsListAndDelete() {
        Activity subs = go(ARouter.getInstance().build("/factorie/mine/FactorieMySubAccountManagementActivity"));
        waitShows(subs, "李师傅 13700000000");
        row(subs, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        waitShows(subs, "子账号管理(0/0)");
    }

    @Test
    public void businessHoursShowAndChange() {
        Activity hours = go(ARouter.getInstance().build("/factorie/mine/FactorieMyBusinessHoursManagementActivity"));
        waitShows(hours, "08:30");
        hours.findViewById(R.id.tv_en_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commonProblemsListTheQuestions() {
        waitShows(go(ARouter.getInstance().build("/factorie/mine/FactorieMyCommonProblemActivity")), "如何申请补货？");
    }

    private static Activity go(Postcard route) {
        route.navigation();
        return open(nextIntent());
    }

    private static void waitShows(Activity activity, String text) {
        Backend.waitUntil(() -> Backend.shows(activity.getWindow().getDecorView(), text));
    }

    private static android.view.View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_data);
        Backend.waitUntil(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static Intent nextIntent() {
        Backend.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
