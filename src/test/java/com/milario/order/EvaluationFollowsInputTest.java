package com.milario.order;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review the user writes for an ordered goods is the one their review screen shows. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
    }

    @Test
    public void writtenReviewIsShown() {
        Activity add = Backend.go(ARouter.getInstance().build("/mine/AddEvaluationActivity")
                .withString("orderId", "501").withString("goodsid", "101").withString("title", "高山绿茶 250g"));
        Backend.waitShows(add, "高山绿茶 250g");
        ((EditText) add.findViewById(R.id.add_eva_et)).setText("茶香浓郁，回甘明显");
        add.findViewById(R.id.base_right_word).performClick();

        Activity mine = Backend.open(Backend.nextIntent());
        Backend.waitShows(mine, "茶香浓郁，回甘明显");
        Backend.waitShows(mine, "高山绿茶 250g");
    }
}
