/*
 * Follows whole sign-in journeys from the app's home: the start page and guide lead to
 * HomeActivity, the Mine tab's sign-in entry leads to LoginOnlyActivity, and Backend.weChatAnswers
 * gives WeChat's reply, which the app takes in through WXEntryActivity and, for a new user,
 * LoginBindActivity. askWeChat and signInWithWeChat hold that path so a test can begin where it
 * ends; the home is then paused and resumed so the Mine tab reads the stored user again. Other
 * tests bind WeChat or a phone on 账号安全 and reopen that screen to see the binding kept, and one
 * checks where 汽车服务 leads for each kind of member.
 */
package com.milario.account;

import static com.milario.Backend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.account.LoginActivity;
import com.milario.component.ui.home.good.ExclusiveNewPeopleActivity;
import com.milario.component.ui.mine.account.AccountSafeActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.fix.broker.BrokerHomeActivity;
import com.milario.component.ui.mine.fix.manager.RegionalHomeActivity;
import com.milario.component.ui.mine.setting.SettingActivity;
import com.milario.component.ui.start.StartPageActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.bean.User;
import com.milario.mine.MineRoutesTest;
import com.milario.model.entity.OrderEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user signs in with WeChat from the Mine tab, binds a phone and stays signed in; a user signed in
 * with a phone binds WeChat on 账号安全.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void setUp() {
        // Each test starts with Backend started and no stored user, so sign-in flows begin signed
        // out.
        Backend.start();
        UserInfoManager.clearUser();
    }

    private static void tapTab(Activity home, int index) {
        // The tab bar is a MagicIndicator whose navigator is a CommonNavigator; clicking the title
        // view at index does what a tap on that tab does. Index 4 is the Mine tab in these tests.
        CommonNavigator navigator = (CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator();
        ((View) navigator.getPagerTitleView(index)).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The home screen's Mine tab: 登录/注册 opens the sign-in, whose 微信登录 asks WeChat; it answers. */
    private static Activity askWeChat(Activity home, int errCode, String code) {
        // The Mine tab shows 登录/注册 while signed out; waiting for it also waits for the tab's
        // content to be in place.
        tapTab(home, 4);
        Backend.waitShows(home, "登录/注册");
        home.findViewById(R.id.fragment_nickname).performClick();
        // The nickname view is the sign-in entry while signed out, and the screen it starts must
        // be LoginOnlyActivity.
        Activity login = Backend.open(Backend.nextIntent());
        assertEquals(LoginOnlyActivity.class, login.getClass());
        login.findViewById(R.id.to_login).performClick();
        // The reply carries the error code and auth code given here; it reaches the app as a
        // started WXEntryActivity, which must be opened for the reply to be handled.
        Backend.weChatAnswers(errCode, code);
        Intent answer = Backend.nextIntent();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Backend.open(answer);
        // Returns the sign-in screen so a caller can check whether it finished after WeChat's
        // reply.
        return login;
    }

    /** Signs in from the Mine tab with WeChat, then binds the phone as a new user. */
    private static void signInWithWeChat(Activity home, String code, String phone) {
        askWeChat(home, BaseResp.ErrCode.ERR_OK, code);

        // A new WeChat user is sent on to LoginBindActivity with type wx; the phone and sms code
        // typed there complete the account.
        Intent bindIntent = Backend.nextIntent();
        assertEquals(LoginBindActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals("wx", bindIntent.getStringExtra("type"));
        Activity bind = Backend.open(bindIntent);
        type(bind, R.id.et_verify_phone, phone);
        bind.findViewById(R.id.verify_get_sms).performClick();
        // The countdown text means the code request was answered; typing the code earlier would
        // race it.
        Backend.waitUntil(() -> String.valueOf(((TextView) bind.findViewById(R.id.verify_get_sms)).getText()).endsWith("s后再次获取"));
        type(bind, R.id.et_verify_sms, "1234");
        bind.findViewById(R.id.verify_submit).performClick();
        // Signing in must both store the user and close the bind screen.
        Backend.waitUntil(UserInfoManager::isLogin);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void newUserSignsInWithWeChatFromTheStart() {
        // A fresh StartPageActivity shows a dialog first; its confirm button leads to the guide,
        // whose button starts HomeActivity.
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // shadowOf(start) reads the intents the start page itself started, not the application's
        // queue.
        Activity guide = Backend.open(shadowOf(start).getNextStartedActivity());
        guide.findViewById(R.id.guide_btn).performClick();
        Intent homeIntent = shadowOf(guide).getNextStartedActivity();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup();

        signInWithWeChat(home.get(), "code-2001", "13912345678");
        // The open id is built from the auth code: code-2001 comes back as wx-open-code-2001.
        assertEquals("13912345678", UserInfoManager.getUser().mobile);
        assertEquals("wx-open-code-2001", UserInfoManager.getUser().openId);
        // Pausing and resuming makes the home read the signed-in user again; the phone is shown
        // masked, 13912345678 as 139****5678.
        home.pause().resume();
        Backend.waitShows(home.get(), "微信用户");
        Backend.waitShows(home.get(), "139****5678");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theSeededMemberSignsInFromTheStartAndReachesItsOrdersEarningsAndWithdrawal() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Activity guide = Backend.open(shadowOf(start).getNextStartedActivity());
        guide.findViewById(R.id.guide_btn).performClick();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(guide).getNextStartedActivity()).setup();

        // The README's seeded member: the WeChat user of code code-13911112222, with a phone of its own.
        signInWithWeChat(home.get(), "code-13911112222", "13912340022");
        // A first sign-in is shown the 新人专享 offer (ExclusiveNewPeopleActivity); the member goes on from its Mine tab.
        assertEquals(ExclusiveNewPeopleActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
        assertEquals("wx-open-code-13911112222", UserInfoManager.getUser().openId);
        home.pause().resume();
        TextView money = home.get().findViewById(R.id.fragment_mine_money);
        // The Mine tab's money must read exactly 356.80 once the member's data has arrived.
        Backend.waitUntil(() -> "356.80".contentEquals(money.getText()));
        TextView allOrders = home.get().findViewById(R.id.fragment_more_order); // 全部订单 reads on its white card
        // The text colour of 全部订单 against the colour found behind it must reach a contrast of
        // 4.5:1.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(allOrders.getCurrentTextColor(), com.milario.goods.GoodsJobsTest.behind(allOrders)) >= 4.5);
        touch(allOrders);
        RecyclerView orders = Backend.open(Backend.nextIntent()).findViewById(R.id.my_order_recycler_view);
        // Waits until the order list's adapter holds an order with this ordersn; each adapter item
        // is cast to OrderEntity to read it.
        Backend.waitUntil(() -> orders.getAdapter() != null && ((BaseQuickAdapter<?, ?>) orders.getAdapter()).getData().stream()
                .anyMatch(order -> "SH20261214001".equals(((OrderEntity) order).ordersn)));

        // 收益 shows its balance; a withdrawal of 100 to a bank card leaves 256.80.
        touch(home.get().findViewById(R.id.fragment_earn_money));
        Activity profit = Backend.open(Backend.nextIntent());
        // The earnings screen shows the same 356.80 as the Mine tab.
        Backend.waitShows(profit, "356.80");
        touch(profit.findViewById(R.id.profit_withdraw));
        Activity withdraw = Backend.open(Backend.nextIntent());
        Backend.waitShows(withdraw, "收益余额：356.80元");
        ((EditText) withdraw.findViewById(R.id.withdraw_money)).setText("100");
        touch(withdraw.findViewById(R.id.withdraw_next));
        // The first tap on 下一步 brings a dialog holding two_confirm; the payment password is set
        // only once that dialog has shown.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm) != null);
        Backend.setPayPassword("135790");
        // The condition taps 下一步 each time it is evaluated, until the latest dialog holds
        // dialog_life_confirm, so the tap is repeated until that dialog shows.
        Backend.waitUntil(() -> {
            withdraw.findViewById(R.id.withdraw_next).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_life_confirm) != null;
        });
        // Enters 135790, the payment password set just above.
        Backend.payWith("135790");
        Activity fill = Backend.open(Backend.nextIntent());
        // The bank picker is made from the bank list once it has arrived.
        Backend.waitUntil(() -> MineRoutesTest.bankPicker(fill) != null);
        touch(fill.findViewById(R.id.bank_card_type));
        // Confirms the bank picker with its positive button, as it stands when it opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(fill, R.id.fill_in_name, "张三");
        type(fill, R.id.fill_in_account, "6222020200112233445");
        touch(fill.findViewById(R.id.fill_in_next));
        // The latest dialog's confirm submits the withdrawal; the screen started next must show
        // the amount as ¥100.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitShows(Backend.open(Backend.nextIntent()), "¥100.00");
        home.pause().resume();
        // After another resume the Mine tab reads 356.80 - 100 = 256.80.
        Backend.waitUntil(() -> "256.80".contentEquals(money.getText()));
    }

    @Test
    public void signInThatTheUserCancelsInWeChatSignsNobodyIn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ERR_USER_CANCEL with an empty code is the reply of a user who backed out in WeChat.
        Activity login = askWeChat(home, BaseResp.ErrCode.ERR_USER_CANCEL, "");
        Backend.waitUntil(() -> ShadowToast.showedToast("授权失败"));
        // After the cancel the sign-in screen stays open and nobody is stored as signed in.
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.isLogin());
    }

    @Test
    public void mineTabKeepsTheSignedInUserAndOpensItsScreens() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        signInWithWeChat(home.get(), "code-2002", "13912340002");
        // Resuming makes the Mine tab ask for the member's data again.
        home.pause().resume();
        // The member centre's answer keeps the user: a new member is asked to get verified.
        Backend.waitShows(home.get(), "立即认证");
        Backend.waitShows(home.get(), "139****0002");
        // Opened again while the network is down, the tab keeps the user signed in.
        Backend.offline(() -> home.pause().resume());
        // Going offline during the resume must not sign the user out.
        assertTrue(UserInfoManager.isLogin());

        home.get().findViewById(R.id.fragment_mine_setting).performClick();
        // The settings icon starts SettingActivity directly from the tab.
        assertEquals(SettingActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
        RecyclerView tools = home.get().findViewById(R.id.fragment_mine_tools_recycler);
        // Backend.row is asked for row 7 first, so the loop below looks among the tool rows laid
        // out after that.
        Backend.row(tools, 7);
        for (int i = 0; i < tools.getChildCount(); i++) {
            // Every child showing 账号安全 is clicked; if none shows it, no screen is started and the
            // next step fails.
            if (Backend.shows(tools.getChildAt(i), "账号安全")) {
                tools.getChildAt(i).performClick();
            }
        }
        Activity safe = Backend.open(Backend.nextIntent());
        assertEquals(AccountSafeActivity.class, safe.getClass());
        Backend.waitShows(safe, "139****0002");
        assertTrue(UserInfoManager.isLogin());
    }

    /** 账号安全, from the Mine tab's tools. */
    private static Activity accountSafety(Activity home) {
        // Same search as in mineTabKeepsTheSignedInUserAndOpensItsScreens, but through touch
        // rather than performClick, and it returns the screen that the row starts.
        RecyclerView tools = home.findViewById(R.id.fragment_mine_tools_recycler);
        Backend.row(tools, 7);
        for (int i = 0; i < tools.getChildCount(); i++) {
            if (Backend.shows(tools.getChildAt(i), "账号安全")) {
                touch(tools.getChildAt(i));
            }
        }
        return Backend.open(Backend.nextIntent());
    }

    /** Whether a stands left of b, on the same row. */
    static boolean beside(View a, View b) {
        // Adds the shown check to Backend.beside, so a hidden view cannot pass on its position
        // alone.
        return a.isShown() && b.isShown() && Backend.beside(a, b);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void weChatBoundOnAccountSafetyStaysBound() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Signs in by phone and sms code on LoginActivity, so this member starts with a phone and
        // no WeChat.
        Activity login = Backend.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_login_phone, "13712345670");
        touch(login.findViewById(R.id.login_get_sms));
        Backend.waitUntil(() -> String.valueOf(((TextView) login.findViewById(R.id.login_get_sms)).getText()).endsWith("s后再次获取"));
        type(login, R.id.et_login_sms, "1234");
        touch(login.findViewById(R.id.login_login));
        Backend.waitUntil(UserInfoManager::isLogin);
        tapTab(home.get(), 4);
        home.pause().resume();
        // The Mine tab must show the phone masked, 13712345670 as 137****5670.
        Backend.waitShows(home.get(), "137****5670");

        Activity safe = accountSafety(home.get());
        TextView weChat = safe.findViewById(R.id.account_safe_wx);
        Backend.waitUntil(() -> "未绑定".contentEquals(weChat.getText()));
        // Each row of 账号安全 keeps its label and its value or button on one line: phone, WeChat and
        // payment password.
        assertTrue(beside(safe.findViewById(R.id.account_safe_phone_pre), safe.findViewById(R.id.account_safe_phone))
                && beside(weChat, safe.findViewById(R.id.account_safe_bind_wx))
                && beside(safe.findViewById(R.id.account_safe_pay_pass), safe.findViewById(R.id.account_safe_change_pw)));
        // The bind button asks WeChat; code-3001 is the reply's auth code, and the started
        // WXEntryActivity must be opened for it to be handled.
        touch(safe.findViewById(R.id.account_safe_bind_wx));
        Backend.weChatAnswers(BaseResp.ErrCode.ERR_OK, "code-3001");
        Backend.open(Backend.nextIntent());
        // The same TextView on the safety screen still open must change to 微信用户.
        Backend.waitUntil(() -> "微信用户".contentEquals(weChat.getText()));

        // Opening 账号安全 again must read the binding back, not just keep the value shown on the
        // earlier screen.
        TextView again = accountSafety(home.get()).findViewById(R.id.account_safe_wx);
        Backend.waitUntil(() -> "微信用户".contentEquals(again.getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPhoneBoundOnAccountSafetyStaysBound() {
        Backend.signIn("o-no-phone", null); // a member signed in without a phone
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapTab(home, 4);
        // The tools list exists only once the Mine tab's content is in place.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_mine_tools_recycler) != null);
        Activity safe = accountSafety(home);
        // The phone row reads 未绑定 for this member before binding.
        Backend.waitUntil(() -> Backend.shows(safe.findViewById(R.id.account_safe_phone), "未绑定"));
        touch(safe.findViewById(R.id.account_safe_change_phone));
        Activity bind = Backend.open(Backend.nextIntent());
        type(bind, R.id.et_bind_phone, "13912340077");
        touch(bind.findViewById(R.id.bind_get_sms));
        // The code-sent toast must show before the code is typed.
        Backend.waitUntil(() -> ShadowToast.showedToast("已发送验证码到您的手机，请注意查收"));
        type(bind, R.id.et_bind_sms, "1234");
        touch(bind.findViewById(R.id.bind_phone_next));
        Backend.waitUntil(() -> ShadowToast.showedToast("绑定手机号成功"));

        Activity again = accountSafety(home);
        // The newly bound phone is shown masked on a fresh safety screen: 13912340077 as
        // 139****0077.
        Backend.waitUntil(() -> Backend.shows(again.findViewById(R.id.account_safe_phone), "139****0077"));
    }

    @Test
    public void carServiceOpensTheHomeOfEachIdentity() {
        // Each row holds a phone, the activity 汽车服务 must start for that member, and the userType
        // extra it must carry; -1 marks an intent without that extra.
        Object[][] identities = {
                {"13600000000", FixChooseIdentityActivity.class, -1},
                {"13600000002", BrokerHomeActivity.class, 2},
                {"13600000004", RegionalHomeActivity.class, -1},
                {"13600000005", BrokerHomeActivity.class, 5},
        };
        // One home serves all rows; only the stored user changes between them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Object[] identity : identities) {
            // A bare User with only openId and mobile replaces the previous row's user; the open
            // id is o plus the phone, e.g. o13600000002.
            User user = new User();
            user.openId = "o" + identity[0];
            user.mobile = (String) identity[0];
            UserInfoManager.updateUser(user);
            // Row 4 of rv_vajra_position is the 汽车服务 entry.
            Backend.row(home.findViewById(R.id.rv_vajra_position), 4).performClick();
            Intent next = Backend.nextIntent();
            assertEquals(((Class<?>) identity[1]).getName(), next.getComponent().getClassName());
            // getIntExtra returns its default of -1 when userType is absent, which is what the
            // rows for FixChooseIdentityActivity and RegionalHomeActivity expect; the broker rows
            // expect 2 and 5.
            assertEquals(identity[2], next.getIntExtra("userType", -1));
            // Opens each started screen before moving to the next member.
            Backend.open(next);
        }
    }
}
