package com.milario.factorie;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Goods the repair shop adds with a quantity show in its replenishment cart, with the count and total. */
@RunWith(RobolectricTestRunner.class)
public class FactorieCartFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o1001", "13800000000");
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    @Test
    public void addedGoodsShowInTheCartWithTheirQuantity() {
        Activity specs = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity").withInt("goodId", 6));
        TextView num = specs.findViewById(R.id.tv_good_num);
        Backend.waitUntil(() -> "1".equals(num.getText().toString()));
        assertEquals("机油滤芯", ((TextView) specs.findViewById(R.id.tv_title)).getText().toString());
        specs.findViewById(R.id.tv_good_add).performClick();
        Backend.waitUntil(() -> "2".equals(num.getText().toString())); // lets the click debounce re-enable
        specs.findViewById(R.id.tv_good_add).performClick();
        assertEquals("3", num.getText().toString());
        specs.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));

        // Already in the cart: 全合成机油 5W-30 x2 at 199.00; now 机油滤芯 x3 at 39.00.
        Activity cart = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        Backend.waitShows(cart, "全合成机油 5W-30");
        RecyclerView rows = cart.findViewById(R.id.rv_apply_car);
        Backend.waitUntil(() -> rows.getAdapter().getItemCount() >= 2);
        rows.scrollToPosition(1);
        Backend.waitUntil(() -> Backend.shows(rows, "机油滤芯"));
        TextView count = cart.findViewById(R.id.tv_red_number);
        Backend.waitUntil(() -> "5".equals(count.getText().toString()));
        assertEquals("¥515.00", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());
    }
}
