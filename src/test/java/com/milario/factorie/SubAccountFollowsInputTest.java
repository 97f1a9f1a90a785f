/*
 * Seeds a signed-in repair-shop session, then drives the screens as a user would: the repair
 * shop's home by route, its my tab, and the sub-account list. From there it fills the add form,
 * with a verification code, and checks the list again. Finally it signs in as the new account and
 * reaches its own home from the shop home's fifth service row. subAccounts() is the shared path
 * into the list, and it is called before and after the add so that the list is read freshly each
 * time.
 */
package com.milario.factorie;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.sub.FactorieSubHomeActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A sub-account the repair shop adds shows in its sub-account list and signs in as itself. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o1001", "13800000000");
        // Stored after signIn so these preference values are the ones in place when the screens
        // read them; the test never clears them between steps.
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    /** The sub-account list, from the repair shop home's my tab. */
    private static Activity subAccounts() {
        // The home is opened by its route with the int extra weifu set to 0, rather than by
        // tapping through the shop home.
        Activity home = Backend.go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_my).performClick();
        // The my tab's content appears after the click, so the test waits for the management entry
        // to exist before tapping it.
        Backend.waitUntil(() -> home.findViewById(R.id.ll_my_sub_account_management) != null);
        home.findViewById(R.id.ll_my_sub_account_management).performClick();
        // Takes the very next started intent as the sub-account list; any other screen started in
        // between would be opened instead.
        Activity subs = Backend.open(Backend.nextIntent());
        // Waiting for the row already present in the list proves the list has loaded before a
        // caller reads or taps it.
        Backend.waitShows(subs, "李师傅 13700000000");
        return subs;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addedSubAccountIsListed() {
        subAccounts().findViewById(R.id.base_right_word).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((EditText) add.findViewById(R.id.et_user_name)).setText("王师傅");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000006");
        TextView countdown = add.findViewById(R.id.tv_get_verification_code);
        countdown.performClick();
        // The countdown text appears only once the code request has gone through, so the code is
        // typed after that.
        Backend.waitUntil(() -> countdown.getText().toString().endsWith("s后再次获取")); // counting down from 60s
        ((EditText) add.findViewById(R.id.et_verification_code)).setText("1234");
        add.findViewById(R.id.tv_submit_login).performClick();
        // Both must hold: a toast saying the add succeeded, and the add screen closing itself.
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && add.isFinishing());

        // A fresh list, opened the same way, so the new entry must come from a reload.
        Activity subs = subAccounts();
        Backend.waitShows(subs, "王师傅 13600000006");

        // The new sub-account signs in from the shop home's 汽车服务 to the sub-account home, as itself.
        Backend.signIn("o1002", "13600000006");
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 4 in the shop home's service row opens the repair-shop entry.
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity sub = Backend.open(FactorieCartFollowsInputTest.next(FactorieSubHomeActivity.class));
        Backend.waitShows(sub, "王师傅");
        Backend.waitShows(sub, "13600000006");
    }
}
