package com.milario.mine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The mine and order jobs whose routes the stand-in answers, from the Mine tab on. */
@RunWith(RobolectricTestRunner.class)
public class MineRoutesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        User user = new User();
        user.openId = "test-openid";
        UserInfoManager.updateUser(user);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    private Activity tapMine(int id) {
        home.findViewById(id).performClick();
        return Backend.open(Backend.nextIntent());
    }

    @Test
    public void dailySignInFromTheMineTabAddsThePoints() {
        // The screen's hand loops for as long as it shows: frames wait for the clock, as on a
        // device, instead of each frame moving the clock on to the next.
        ShadowChoreographer.setPaused(true);
        Activity score = tapMine(R.id.fragment_my_score);
        Backend.waitShows(score, "签到领积分");
        score.findViewById(R.id.my_score_sign_txt).performClick();
        Backend.waitShows(score, "明日再来");
        assertEquals("奖励10积分", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) score.findViewById(R.id.score_num)).getText().toString());
    }
}
