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

/** A points exchange of two goods counts two goods and twice their points. */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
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
}
