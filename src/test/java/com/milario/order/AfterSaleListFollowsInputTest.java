/*
 * Checks that the after-sale list, opened by its route, first holds both of the user's requests
 * and that each state tab then narrows it to that state's single request. Setup starts the backend
 * and signs in before each test, and tabHoldsOnly clicks a tab title in the indicator, then polls
 * the list's adapter for the expected refund number.
 */
package com.milario.order;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.PostSaleEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each tab of the after-sale list holds the requests of its state. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleListFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** Taps the tab and waits until it holds the one request. */
    private static void tabHoldsOnly(Activity list, int tab, String refundno) {
        MagicIndicator tabs = list.findViewById(R.id.post_magic_indicator);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(tab)).performClick();
        RecyclerView rows = list.findViewById(R.id.post_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // Polls until the adapter holds exactly one entry and its refundno matches, so a list
        // still showing an earlier tab's rows keeps the wait going.
        Backend.waitUntil(() -> adapter.getData().size() == 1 && refundno.equals(((PostSaleEntity) adapter.getData().get(0)).refundno));
    }

    @Test
    public void tabsShowTheRequestsOfTheirState() {
        // As the mine tab's 退款/售后 opens it: all requests first.
        Activity list = Backend.go(ARouter.getInstance().build("/mine/PostSaleActivity"));
        RecyclerView rows = list.findViewById(R.id.post_recycler_view);
        // The adapter may still be null before the list is set up, so it is checked before the
        // cast; two rows means all requests, with no state tab chosen yet.
        Backend.waitUntil(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // Tab 3 is chosen before tab 1, so each check needs the list to change from what the
        // previous tab left.
        tabHoldsOnly(list, 3, "TK20261210002"); // 已完成
        tabHoldsOnly(list, 1, "TK20261214001"); // 待处理
    }
}
