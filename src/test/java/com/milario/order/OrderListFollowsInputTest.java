package com.milario.order;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each tab of the order list holds the orders of its status. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
    }

    private static void tab(Activity orders, int index) {
        MagicIndicator tabs = orders.findViewById(R.id.order_magic_indicator);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index)).performClick();
    }

    @Test
    public void tabsShowTheOrdersOfTheirStatus() {
        Activity orders = Backend.go(ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", ""));
        Backend.waitShows(orders, "订单编号：SH20261214001");

        tab(orders, 4); // 已完成
        Backend.waitShows(orders, "订单编号：SH20261213002");
        assertFalse(Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261214001"));

        tab(orders, 1); // 待付款
        Backend.waitShows(orders, "订单编号：SH20261214001");
        assertFalse(Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261213002"));
    }
}
