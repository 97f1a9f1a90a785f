/*
 * Drives the account screens through Robolectric: each test opens a screen by intent or ARouter
 * path, types into fields, clicks, and follows the intents the app starts to the next screen.
 * Backend.start and a cleared user give each test the same signed-out start, and tests that need a
 * member sign in through loginAsNewUser first. The helpers next, awaitNext and open form the path
 * between screens: next takes a started intent off Robolectric's queue, and open checks that it
 * names the expected activity before bringing that activity up. Several results appear only after
 * a click has returned, so those checks wait through Backend.waitUntil or a toast instead of
 * asserting at once.
 */
package com.milario.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.account.LoginActivity;
import com.milario.component.ui.mine.account.AccountSafeActivity;
import com.milario.component.ui.mine.account.BindPhoneActivity;
import com.milario.component.ui.mine.account.ConfirmPwActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.ui.mine.account.PassWordMainActivity;
import com.milario.component.ui.mine.account.SetPassWordActivity;
import com.milario.component.ui.mine.account.VerifyToNewPwActivity;
import com.milario.model.helper.UserInfoManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, phone binding and payment-password jobs, reached through the account routes. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Backend.start runs before the user is cleared; clearing the stored user makes each test
        // begin signed out, whatever an earlier test in the same process left behind.
        Backend.start();
        UserInfoManager.clearUser();
    }

    /**
     * Returns the next activity intent the application has started, or null when there is none.
     * Robolectric removes the intent it returns, so each started screen can be read only once.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent awaitNext() {
        // A one-slot array carries the result out of the lambda, which may capture only
        // effectively final locals. Because next() removes what it returns, the intent that ends
        // the wait has to be kept here; calling next() again afterwards would not find it.
        Intent[] seen = new Intent[1];
        Backend.waitUntil(() -> (seen[0] = next()) != null);
        return seen[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails before building anything if the intent names another activity, so a wrong
        // navigation shows up as a class-name mismatch rather than a cast or missing-view error.
        // setup() takes the activity through create, start, resume and visible.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T route(Class<T> type, String path) {
        // The intent that ARouter starts is read back from the application's queue by next(), so
        // the route's target must be the activity type asked for.
        ARouter.getInstance().build(path).navigation();
        return open(type, next());
    }

    private static void loginAsNewUser() {
        // Signs in with open id o1001 and a null second argument; the tests below then expect this
        // member to show no bound phone and no payment password.
        Backend.signIn("o1001", null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Presses digits on the number pad dialog that is showing. */
    private static void pressKeys(String digits) {
        // Uses the most recently shown dialog, so the pad must be the last dialog opened. Each
        // character becomes a view id named key plus that character in the app package, e.g. '5'
        // resolves the id named key5, so the string should hold digits only.
        Dialog pad = ShadowDialog.getLatestDialog();
        for (char c : digits.toCharArray()) {
            pad.findViewById(pad.getContext().getResources().getIdentifier("key" + c, "id", "com.milario")).performClick();
        }
    }

    /** The pad shows its keys as a phone's: 1 2 3 in a row, 4 under 1, 0 and delete inside the window. */
    private static void assertPadReadsAsAPhones() {
        Dialog pad = ShadowDialog.getLatestDialog();
        // A zero width on the delete key means the pad has not been measured yet, and every
        // position read below would still be zero.
        Backend.waitUntil(() -> pad.findViewById(R.id.key_del).getWidth() > 0);
        View one = pad.findViewById(R.id.key1), four = pad.findViewById(R.id.key4);
        assertTrue(SignInJobsTest.beside(one, pad.findViewById(R.id.key2)) && SignInJobsTest.beside(pad.findViewById(R.id.key2), pad.findViewById(R.id.key3)));
        int[] a = new int[2], b = new int[2];
        one.getLocationInWindow(a);
        four.getLocationInWindow(b);
        // Key 4 must start at or below key 1's bottom and stand in the same column. Worked
        // through: key 1 at y 600 with height 120 needs key 4's top at 720 or more, and key 1 at x
        // 40 and 100 wide allows key 4's x from -59 to 139.
        assertTrue(b[1] >= a[1] + one.getHeight() && Math.abs(a[0] - b[0]) < one.getWidth());
        // The bottom-row keys are the ones checked against the screen, as the keys a short window
        // would cut off first.
        assertTrue(Backend.onScreen(pad.findViewById(R.id.key0)) && Backend.onScreen(pad.findViewById(R.id.key_del)));
    }

    private static void awaitToast(String text) {
        // ShadowToast.showedToast matches any toast shown so far in the test, not just the latest,
        // so a later toast cannot hide the one expected.
        Backend.waitUntil(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void loginOnlyOpensTheAgreementFromTheStandIn() {
        LoginOnlyActivity login = route(LoginOnlyActivity.class, "/account/LoginOnlyActivity");
        login.findViewById(R.id.login_agreement).performClick();
        // The agreement screen is started only after the click has returned, hence awaitNext; its
        // title extra says which document it shows.
        Intent web = awaitNext();
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void phoneAndCodeSignInLogsTheUserIn() {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_login_phone, "13700137000");
        login.findViewById(R.id.login_get_sms).performClick();
        // The sms button's label ends in s后再次获取 once the code request has been answered and its
        // countdown runs; typing and submitting the code before that would race the request.
        Backend.waitUntil(() -> String.valueOf(((TextView) login.findViewById(R.id.login_get_sms)).getText()).endsWith("s后再次获取"));
        type(login, R.id.et_login_sms, "1234");
        login.findViewById(R.id.login_login).performClick();
        Backend.waitUntil(UserInfoManager::isLogin);
        // The stored user's mobile must equal the typed number, tying the phone sign-in to the
        // stored profile; the finishing check below confirms the screen closed itself.
        assertEquals("13700137000", UserInfoManager.getUser().mobile);
        assertTrue(login.isFinishing());
    }

    @Test
    public void newQqUserIsAskedToBindAPhone() {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.login_by_qq).performClick();
        Intent bind = awaitNext();
        assertEquals(LoginBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq", bind.getStringExtra("type"));
    }

    @Test
    public void newWechatUserBindsPhoneAndIsLoggedIn() {
        LoginOnlyActivity login = route(LoginOnlyActivity.class, "/account/LoginOnlyActivity");
        // Calls the presenter's loginWx directly instead of going through WeChat; its first
        // argument, wx-open-1, is the open id expected on the stored user at the end.
        login.mPresenter.loginWx("wx-open-1", "wx-union-1", "微信用户", "", "1");
        Intent bindIntent = awaitNext();
        assertEquals("wx", bindIntent.getStringExtra("type"));
        LoginBindActivity bind = open(LoginBindActivity.class, bindIntent);

        type(bind, R.id.et_verify_phone, "13800138000");
        bind.findViewById(R.id.verify_get_sms).performClick();
        Backend.waitUntil(() -> String.valueOf(((TextView) bind.findViewById(R.id.verify_get_sms)).getText()).endsWith("s后再次获取"));
        type(bind, R.id.et_verify_sms, "1234");
        bind.findViewById(R.id.verify_submit).performClick();
        Backend.waitUntil(UserInfoManager::isLogin);
        assertEquals("13800138000", UserInfoManager.getUser().mobile);
        assertEquals("wx-open-1", UserInfoManager.getUser().openId);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void accountSafeShowsUnboundPhoneAndOpensBinding() {
        loginAsNewUser();
        AccountSafeActivity safe = route(AccountSafeActivity.class, "/account/AccountSafeActivity");
        // The phone row reads 未绑定 only after the account data has arrived, so the tap waits for
        // it.
        Backend.waitUntil(() -> Backend.shows(safe.findViewById(R.id.account_safe_phone), "未绑定"));
        safe.findViewById(R.id.account_safe_change_phone).performClick();
        // BindPhoneActivity is started by the click itself, so next() is read without waiting.
        assertEquals(BindPhoneActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void bindPhoneSendsCodeAndBindsTheNumber() {
        loginAsNewUser();
        BindPhoneActivity bind = route(BindPhoneActivity.class, "/account/BindPhoneActivity");
        type(bind, R.id.et_bind_phone, "13900139000");
        bind.findViewById(R.id.bind_get_sms).performClick();
        awaitToast("已发送验证码到您的手机，请注意查收");
        type(bind, R.id.et_bind_sms, "1234");
        bind.findViewById(R.id.bind_phone_next).performClick();
        awaitToast("绑定手机号成功");
        assertTrue(bind.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void newUserWithoutPaymentPasswordCreatesOne() {
        loginAsNewUser();
        PassWordMainActivity main = route(PassWordMainActivity.class, "/account/PassWordMainActivity");
        // For a member with no payment password only the create entry shows; the change entry must
        // be GONE, not just invisible.
        Backend.waitUntil(() -> main.findViewById(R.id.pass_main_new).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.pass_main_alter).getVisibility() == View.GONE);
        main.findViewById(R.id.pass_main_new).performClick();

        VerifyToNewPwActivity verify = open(VerifyToNewPwActivity.class, next());
        type(verify, R.id.et_verify_phone, "13900139000");
        type(verify, R.id.et_verify_sms, "1234");
        verify.findViewById(R.id.verify_next).performClick();
        Intent setIntent = awaitNext();
        // The create path hands SetPassWordActivity type 1; the change path in
        // changingPasswordWithAWrongOldOneStaysOnTheScreen uses 3.
        assertEquals(1, setIntent.getIntExtra("type", 0));

        SetPassWordActivity set = open(SetPassWordActivity.class, setIntent);
        // Runs main-looper work scheduled within the next 400 ms before the pad dialog is looked
        // up; reading it earlier could find no pad or an older dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertPadReadsAsAPhones();
        pressKeys("123456");
        set.findViewById(R.id.set_pw_next).performClick();
        // The six digits typed on the pad travel to the confirm screen as the pw extra; the click
        // starts it at once, so next() needs no wait.
        Intent confirmIntent = next();
        assertEquals("123456", confirmIntent.getStringExtra("pw"));

        ConfirmPwActivity confirm = open(ConfirmPwActivity.class, confirmIntent);
        // Tapping the password field opens the pad again on the confirm screen, which pressKeys
        // then finds as the latest dialog.
        confirm.findViewById(R.id.confirm_passwordEdt).performClick();
        pressKeys("123456");
        confirm.findViewById(R.id.confirm_pw_next).performClick();
        awaitToast("设置支付密码成功");
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void confirmingAnotherPasswordIsRejected() {
        loginAsNewUser();
        // Opened directly with pw 123456 standing for the first entry, so typing 654321 differs in
        // every digit.
        ConfirmPwActivity confirm = open(ConfirmPwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmPwActivity.class).putExtra("pw", "123456"));
        confirm.findViewById(R.id.confirm_passwordEdt).performClick();
        pressKeys("654321");
        confirm.findViewById(R.id.confirm_pw_next).performClick();
        // The mismatch is reported at once by toast, and the screen stays open so the user can try
        // again.
        assertEquals("密码不一致，请重新设置", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void changingPasswordWithAWrongOldOneStaysOnTheScreen() {
        loginAsNewUser();
        // type 3 opens the screen on the path that checks an existing password; 111111 is answered
        // with 支付密码错误.
        ARouter.getInstance().build("/account/SetPassWordActivity").withInt("type", 3).navigation();
        SetPassWordActivity set = open(SetPassWordActivity.class, next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        pressKeys("111111");
        set.findViewById(R.id.set_pw_next).performClick();
        awaitToast("支付密码错误");
        // No screen may be started after the rejection.
        assertNull(next());
        assertFalse(set.isFinishing());
    }
}
