package com.milario.broker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.BrokerHomeActivity;
import com.milario.component.ui.mine.fix.broker.BrokerLoginActivity;
import com.milario.component.ui.mine.fix.broker.MaintenanceShopDetailsActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalInfoActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalPartnerActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalPartnerDetailActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The broker's and the regional manager's jobs: sign-in, the broker's shops, the regional list and a partner's audit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BrokerJobsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void brokerLoginStoresTokenAndOpensBrokerHome() {
        BrokerLoginActivity login = Robolectric.buildActivity(BrokerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("1234");
        login.findViewById(R.id.tv_submit_login).performClick();
        Intent home = nextIntent();
        assertEquals(BrokerHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("broker-token-13800000000", SharedPreferencesHelper.getInstance().getString("car_token"));
        waitShows(open(home), "张老板 13800000021");
    }

    @Test
    public void brokerLoginRejectsAWrongPhoneNumber() {
        BrokerLoginActivity login = Robolectric.buildActivity(BrokerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("12345");
        login.findViewById(R.id.tv_submit_login).performClick();
        assertEquals(login.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokerHomeShopOpensItsDetails() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        waitShows(home, "李老板 13800000022");
        row(home, R.id.broker_rv_data, 0).performClick();
        Intent details = nextIntent();
        assertEquals(MaintenanceShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(21, details.getIntExtra("id", 0));
    }

    @Test
    public void regionalHomeListsManagersAndOpensPartners() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalHomeActivity"));
        waitShows(home, "13900000031");
        row(home, R.id.regional_rv_data, 0).findViewById(R.id.partner_count).performClick();
        Intent partners = nextIntent();
        assertEquals(RegionalPartnerActivity.class.getName(), partners.getComponent().getClassName());
        assertEquals("31", partners.getStringExtra("mid"));
        waitShows(open(partners), "销售区域:杭州市滨江区");
    }

    @Test
    public void regionalRowsOpenManagerInfoOrPartnerDetailByType() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalHomeActivity"));
        waitShows(home, "13900000031");
        row(home, R.id.regional_rv_data, 0).performClick();
        assertEquals(RegionalInfoActivity.class.getName(), nextIntent().getComponent().getClassName());
        row(home, R.id.regional_rv_data, 1).performClick();
        assertEquals(RegionalPartnerDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void partnerDetailApprovesAnUncheckedPartner() {
        Activity partners = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalPartnerActivity").withString("mid", "31"));
        row(partners, R.id.regional_rv_data, 0).performClick();
        Intent detail = nextIntent();
        assertEquals(RegionalPartnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity partner = open(detail);
        waitShows(partner, "未审核");
        partner.findViewById(R.id.tv_pass).performClick();
        waitShows(partner, "审核已通过");
    }

    private static Activity go(Postcard route) {
        route.navigation();
        return open(nextIntent());
    }

    private static void waitShows(Activity activity, String text) {
        Backend.waitUntil(() -> Backend.shows(activity.getWindow().getDecorView(), text));
    }

    private static View row(Activity activity, int listId, int position) {
        return Backend.row(activity.findViewById(listId), position);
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
