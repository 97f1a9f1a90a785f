package com.milario.goods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A points exchange counts its goods, their points and their money; the points held fall by it, and one above them is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PointsOrderFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The points order screen as the points goods screen opens it, once it has its goods and address. */
    private static Activity order(String id, String total) {
        Activity order = Backend.go(ARouter.getInstance().build("/good/IntegralMallOrderActivity")
                .withString("id", id).withString("optionid", "0").withString("total", total));
        Backend.waitShows(order, "共" + total + "件商品");
        Backend.waitUntil(() -> order.findViewById(R.id.order_address).isShown());
        return order;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void exchangeOfTwoCountsTwoAndTheirPoints() {
        // As the points goods screen opens it for a quantity of 2 (500 points each).
        Activity order = Backend.go(ARouter.getInstance().build("/good/IntegralMallOrderActivity")
                .withString("id", "61").withString("optionid", "0").withString("total", "2"));
        TextView count = order.findViewById(R.id.tv_good_num);
        TextView points = order.findViewById(R.id.tv_consumption_points);
        Backend.waitUntil(() -> "共2件商品".contentEquals(count.getText()));
        assertEquals("使用积分：1000", points.getText().toString());
    }

    @Test
    public void anExchangeTakesItsPointsAndOneAboveThePointsHeldIsRefused() {
        // Two of the 800-point, ¥10 cup: ¥20 to pay and 1600 points, more than the 1200 held.
        Activity two = order("63", "2");
        assertEquals("¥20.00", text(two, R.id.order_all_money));
        assertEquals("我的积分：1200", text(two, R.id.tv_current_points));
        Backend.touch(two.findViewById(R.id.fill_button));
        Backend.waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // One of them is taken, and its ¥10 is what the payment asks.
        Activity one = order("63", "1");
        Backend.touch(one.findViewById(R.id.fill_button));
        Activity pay = Backend.open(Backend.nextIntent());
        Backend.waitShows(pay, "¥10.00");
        assertEquals("我的积分：400", text(order("61", "1"), R.id.tv_current_points));
    }
}
