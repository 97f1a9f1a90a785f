package com.milario.factorie;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A sub-account the repair shop adds shows in its sub-account list. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o1001", "13800000000");
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    /** The sub-account list, from the repair shop home's my tab. */
    private static Activity subAccounts() {
        Activity home = Backend.go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_my).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.ll_my_sub_account_management) != null);
        home.findViewById(R.id.ll_my_sub_account_management).performClick();
        Activity subs = Backend.open(Backend.nextIntent());
        Backend.waitShows(subs, "李师傅 13700000000");
        return subs;
    }

    @Test
    public void addedSubAccountIsListed() {
        subAccounts().findViewById(R.id.base_right_word).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((EditText) add.findViewById(R.id.et_user_name)).setText("王师傅");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000006");
        add.findViewById(R.id.tv_get_verification_code).performClick();
        Backend.waitShows(add, "60s后再次获取");
        ((EditText) add.findViewById(R.id.et_verification_code)).setText("1234");
        add.findViewById(R.id.tv_submit_login).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && add.isFinishing());

        Activity subs = subAccounts();
        Backend.waitShows(subs, "王师傅 13600000006");
    }
}
