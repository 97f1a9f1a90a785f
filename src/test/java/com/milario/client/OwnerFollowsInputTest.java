package com.milario.client;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The review the car owner writes for a service order is the one their review screen shows. */
@RunWith(RobolectricTestRunner.class)
public class ReviewFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o-client", "13800000000");
    }

    @Test
    public void writtenReviewIsShown() {
        // As the order list's 评价 button opens it.
        Activity evaluate = Backend.go(ARouter.getInstance().build("/client/myorder/ClientImmediateEvaluationActivity")
                .withString("orderNum", "C20260101001"));
        Backend.waitShows(evaluate, "[icon]米拉汽修中心");
        ((EditText) evaluate.findViewById(R.id.et_details)).setText("换油及时，价格透明");
        evaluate.findViewById(R.id.tv_submit).performClick();
        Activity comments = Backend.open(Backend.nextIntent());
        Backend.waitShows(comments, "换油及时，价格透明");
    }
}
