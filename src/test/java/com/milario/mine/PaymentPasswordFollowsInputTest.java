/*
 * Checks that the payment password set through the verify, set and confirm screens is the one the
 * change-password screen later accepts, and that other digits are refused. setUp starts Backend
 * and then signs in, in that order, before each test. passwordMain opens the password main screen,
 * waits for the chosen entry, taps it and opens the screen it launches. changeWith drains the
 * started-activity queue and resets toasts before typing, so the toast or intent it returns comes
 * only from those digits.
 */
package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment password the user sets is the one that is accepted afterwards. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPasswordFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The payment password screen as the account safety screen opens it, once it knows whether one is set. */
    private static Activity passwordMain(int entry) {
        Activity main = Backend.go(ARouter.getInstance().build("/account/PassWordMainActivity"));
        // The click waits until the entry is visible, so the intent taken next by nextIntent is
        // the one this click starts.
        Backend.waitUntil(() -> main.findViewById(entry).getVisibility() == View.VISIBLE);
        main.findViewById(entry).performClick();
        return Backend.open(Backend.nextIntent());
    }

    /** Enters the six digits on a password screen and taps its next button. */
    private static void enter(Activity screen, int field, int next, String digits) {
        ((TextView) screen.findViewById(field)).setText(digits);
        screen.findViewById(next).performClick();
    }

    private static Intent changeWith(String digits) {
        Activity old = passwordMain(R.id.pass_main_alter);
        // Drains every queued activity start, including those made while reaching this screen;
        // otherwise started() would be non-null even when wrong digits start nothing.
        while (started() != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Clears earlier toasts, such as the success toast from setting the password, so only a
        // toast from this entry can end the wait below.
        ShadowToast.reset();
        enter(old, R.id.set_password, R.id.set_pw_next, digits);
        // Either outcome ends the wait: wrong digits show a toast and start nothing; accepted
        // digits start the next screen.
        Backend.waitUntil(() -> ShadowToast.shownToastCount() > 0 || started() != null);
        return started();
    }

    private static Intent started() {
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so the
        // wait and the return value read the same entry.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void theSetPasswordIsAcceptedAndAnotherIsNot() {
        Activity verify = passwordMain(R.id.pass_main_new);
        ((TextView) verify.findViewById(R.id.et_verify_phone)).setText("13800000000");
        ((TextView) verify.findViewById(R.id.et_verify_sms)).setText("123456");
        verify.findViewById(R.id.verify_next).performClick();
        Activity first = Backend.open(Backend.nextIntent());
        enter(first, R.id.set_password, R.id.set_pw_next, "135790");
        Activity confirm = Backend.open(Backend.nextIntent());
        enter(confirm, R.id.confirm_password, R.id.confirm_pw_next, "135790");
        Backend.waitUntil(() -> ShadowToast.showedToast("设置支付密码成功"));

        // "111111" differs from the set "135790", so no screen starts and the latest toast must be
        // the error text.
        assertEquals(null, changeWith("111111"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        Intent next = changeWith("135790");
        // getIntExtra falls back to 0, so an intent without "type" fails this check as well as one
        // with another value.
        assertEquals(4, next.getIntExtra("type", 0));
    }
}
