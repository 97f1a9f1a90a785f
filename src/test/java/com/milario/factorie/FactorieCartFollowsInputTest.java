/*
 * Robolectric tests that sign in as the workshop 13600000001 and drive its goods screens: search,
 * pick quantity or spec, add to the replenishment cart, then read the cart, the order
 * confirmation, payment and order detail. workshopSpecsOf holds the shared path from the shop home
 * to the 选规格 screen, and next skips started screens until one of a given class appears. Each test
 * reopens screens through ARouter paths with Backend.go, so the cart and orders are read back from
 * the backend rather than from the adding screen. Expected totals rest on a seeded cart line of
 * 全合成机油 5W-30 x2 at 199.00.
 */
package com.milario.factorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods a workshop finds on its goods screens and adds with a quantity show in its replenishment cart, with the
 * count and total, and the order made of the cart holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class FactorieCartFollowsInputTest {

    /**
     * JUnit calls this before every test method, so Backend.start() precedes each test's sign-in
     * and seeded cart.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsFoundAndAddedAreOrderedFromTheCart() {
        // 13600000001 is a workshop (weifu 1): its home leads to the goods screens.
        Backend.signIn("o1001", "13600000001");
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Row 4 of the home grid is the entry that starts the workshop home;
        // next(FactorieHomeActivity.class) then picks that start out of any others the click
        // caused.
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Intent workshop = next(FactorieHomeActivity.class);
        // The workshop home is only reached with weifu 1 for this account, so the intent extra is
        // checked before the screen opens.
        assertEquals(1, workshop.getIntExtra("weifu", 0));
        Activity home = Backend.open(workshop);
        home.findViewById(R.id.tv_keyword_search).performClick();
        Activity search = Backend.open(Backend.nextIntent());
        ((EditText) search.findViewById(R.id.edit_search)).setText("滤芯");
        search.findViewById(R.id.search_keyword).performClick();
        RecyclerView found = search.findViewById(R.id.rv_data);
        Backend.waitShows(search, "过滤精细");
        // Exactly one search hit is expected, so row 0 below is the filter and not some other 滤芯
        // item.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
        Backend.row(found, 0).findViewById(R.id.iv_factorie_add_car).performClick();

        Activity specs = Backend.open(Backend.nextIntent());
        TextView num = specs.findViewById(R.id.tv_good_num);
        // The quantity starts at 1 only after the screen's data has loaded, so waiting on it also
        // waits for the load.
        Backend.waitUntil(() -> "1".equals(num.getText().toString()));
        assertEquals("机油滤芯", ((TextView) specs.findViewById(R.id.tv_title)).getText().toString());
        specs.findViewById(R.id.tv_good_add).performClick();
        Backend.waitUntil(() -> "2".equals(num.getText().toString())); // lets the click debounce re-enable
        specs.findViewById(R.id.tv_good_add).performClick();
        // Two taps from the loaded 1 give 3, the quantity sent with 提交.
        assertEquals("3", num.getText().toString());
        specs.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));

        // Already in the cart: 全合成机油 5W-30 x2 at 199.00; now 机油滤芯 x3 at 39.00.
        Activity cart = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        TextView count = cart.findViewById(R.id.tv_red_number);
        // The badge counts units, not lines: 2 seeded + 3 added = 5.
        Backend.waitUntil(() -> "5".equals(count.getText().toString()));
        // 2 x 199.00 + 3 x 39.00 = 398.00 + 117.00 = 515.00.
        assertEquals("¥515.00", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());
        cart.findViewById(R.id.tv_go_to_settlement).performClick();
        Activity confirm = Backend.open(Backend.nextIntent());
        // The quantities X3 and X2 show the confirmation carries both cart lines, not just the new
        // one.
        Backend.waitShows(confirm, "X3");
        Backend.waitShows(confirm, "机油滤芯");
        Backend.waitShows(confirm, "X2");
        Backend.waitShows(confirm, "¥515.00");
        String address = ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString();
        assertEquals("浙江省杭州市滨江区江南大道100号", address);
        confirm.findViewById(R.id.tv_submit_login).performClick();
        Intent toPay = Backend.nextIntent();
        // The order number is taken from the pay intent so the order detail can be opened for that
        // very order.
        String orderNum = toPay.getStringExtra("orderNum");
        Backend.waitShows(Backend.open(toPay), "¥515.00"); // no coupon chosen: the cart's whole sum

        Activity orders = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                .withString("orderNum", orderNum));
        Backend.waitShows(orders, "机油滤芯");
        Backend.waitShows(orders, address); // the whole address that 订单确认 showed, kept with the order
        Backend.waitShows(orders, "全合成机油 5W-30");
        // Its steps and its 剩余…自动取消 line read on the order's blue bar.
        int bar = ((ColorDrawable) orders.findViewById(R.id.ll_order_status).getBackground()).getColor();
        // Each step label and the countdown text must read on the bar: the text colour is first
        // blended over the bar, in case it is translucent, then must reach a contrast ratio of at
        // least 4.5:1 against it.
        for (int id : new int[]{R.id.step1, R.id.step2, R.id.step3, R.id.step4, R.id.order_count_text}) {
            int word = ((TextView) orders.findViewById(id)).getCurrentTextColor();
            assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(word, bar), bar) >= 4.5);
        }
        assertTrue(((TextView) orders.findViewById(R.id.order_count_text)).getText().toString().matches("剩余 .+ 自动取消"));
        // With no coupon the discount line shows zero and the payable sum stays 515.00.
        assertEquals("-¥0.00", ((TextView) orders.findViewById(R.id.order_coupon_price)).getText().toString());
        assertEquals("¥515.00", ((TextView) orders.findViewById(R.id.tv_amount_payable)).getText().toString());
        // Row 2 of the order list, opened with orderType 0 and come 2, is taken to be the order
        // just placed.
        View placed = Backend.row(Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 0).withInt("come", 2)).findViewById(R.id.rv_data), 2);
        assertEquals("¥515.00", ((TextView) placed.findViewById(R.id.item_order_real)).getText().toString());
        // A coupon row would only be expected when a coupon was used.
        assertFalse(placed.findViewById(R.id.item_order_coupons).isShown());
        Activity emptied = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        // Ordering empties the cart; an empty cart may show 0 or hide the badge, so either counts.
        Backend.waitUntil(() -> "0".equals(((TextView) emptied.findViewById(R.id.tv_red_number)).getText().toString())
                || !emptied.findViewById(R.id.tv_red_number).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGoodsWithSpecsIsAddedAsTheSpecChosen() {
        Activity specs = workshopSpecsOf("0W-20", "低粘度省油");
        // 容量 appears once the spec groups have loaded; submitting before a spec is chosen must
        // give the 请选择规格 toast.
        Backend.waitShows(specs, "容量");
        specs.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("请选择规格"));
        Backend.clickText(specs.findViewById(R.id.rv_specifications), "4L");
        Backend.waitShows(specs, "库存：12");
        // The spec's count in the cart loads under a progress dialog: wait for it, as a user would.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        TextView num = specs.findViewById(R.id.tv_good_num);
        assertEquals("1", num.getText().toString());
        // Choosing 4L switches the price to that spec's 299.00; startsWith allows text after the
        // price.
        assertTrue(((TextView) specs.findViewById(R.id.tv_price)).getText().toString().startsWith("¥299.00"));
        specs.findViewById(R.id.tv_good_add).performClick();
        assertEquals("2", num.getText().toString());
        // Submit is retried inside the wait, so a tap dropped by the click debounce is repeated
        // until the add succeeds.
        Backend.waitUntil(() -> {
            specs.findViewById(R.id.tv_submit).performClick(); // one tap in two seconds
            return ShadowToast.showedToast("添加成功");
        });

        // Already in the cart: 全合成机油 5W-30 x2 at 199.00; now the 4L spec x2 at 299.00.
        Activity cart = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        TextView count = cart.findViewById(R.id.tv_red_number);
        // 2 seeded units + 2 of the 4L spec = 4.
        Backend.waitUntil(() -> "4".equals(count.getText().toString()));
        Backend.waitShows(cart, "规格：4L");
        // 2 x 199.00 + 2 x 299.00 = 398.00 + 598.00 = 996.00.
        assertEquals("¥996.00", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());
        RecyclerView rows = cart.findViewById(R.id.rv_apply_car);
        // The 4L row is found by its 规格 text, since its position in the list is not fixed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Backend.shows(rows.getChildAt(i), "规格：4L")) Backend.clickText(rows.getChildAt(i), "+"); // one more 4L, from the cart
        }
        // 996.00 + 299.00 = 1295.00, so the cart's + uses the spec's price, not the goods' base
        // price.
        Backend.waitUntil(() -> "¥1295.00".contentEquals(((TextView) cart.findViewById(R.id.tv_all_price)).getText())); // still at 299.00
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aDeletedLineLeavesTheShopsOwnCart() {
        Activity specs = workshopSpecsOf("滤芯", "机油滤芯");
        // Waiting for the quantity 1 makes sure the screen has loaded before submitting.
        Backend.waitUntil(() -> "1".contentEquals(((TextView) specs.findViewById(R.id.tv_good_num)).getText()));
        specs.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功"));

        // Its own cart: the seeded 全合成机油 5W-30 x2 and the 机油滤芯 just added; 删除 takes the filter's line away.
        Activity cart = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        TextView count = cart.findViewById(R.id.tv_red_number);
        // 2 seeded units + 1 filter = 3.
        Backend.waitUntil(() -> "3".contentEquals(count.getText()));
        RecyclerView rows = cart.findViewById(R.id.rv_apply_car);
        // Row 1 is expected to be the filter, the seeded line being row 0; the assertion below
        // checks that before deleting.
        View filter = Backend.row(rows, 1);
        assertTrue(Backend.shows(filter, "机油滤芯"));
        Backend.tap(filter.findViewById(R.id.tv_delete));
        Backend.waitUntil(() -> ShadowToast.showedToast("删除成功") && "2".contentEquals(count.getText()));
        // After the delete only the seeded line remains, worth 2 x 199.00 = 398.00.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("¥398.00", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());

        // Another shop's cart holds none of it: 13800000000 adds the filter to a cart of its own.
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        Activity other = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity").withInt("goodId", 6));
        Backend.waitUntil(() -> "1".contentEquals(((TextView) other.findViewById(R.id.tv_good_num)).getText()));
        other.findViewById(R.id.tv_submit).performClick();
        // No toast is checked here; the screen finishing is taken as the add having completed.
        Backend.waitUntil(() -> other.isFinishing());
        Activity otherCart = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity"));
        // One unit at 39.00 shows the other shop's cart holds only its own add, none of the
        // workshop's lines.
        Backend.waitUntil(() -> "1".contentEquals(((TextView) otherCart.findViewById(R.id.tv_red_number)).getText()));
        assertEquals("¥39.00", ((TextView) otherCart.findViewById(R.id.tv_all_price)).getText().toString());
    }

    /** The next started activity of that class; screens started before it on the way are skipped. */
    /** The workshop 13600000001, from the shop home's 汽车服务, searches its goods for the keyword and opens 选规格 of the first found, once it shows the text. */
    private static Activity workshopSpecsOf(String keyword, String shown) {
        // The steps below match the first test's path, with the keyword and the awaited text as
        // parameters.
        Backend.signIn("o1001", "13600000001");
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity home = Backend.open(next(FactorieHomeActivity.class));
        home.findViewById(R.id.tv_keyword_search).performClick();
        Activity search = Backend.open(Backend.nextIntent());
        ((EditText) search.findViewById(R.id.edit_search)).setText(keyword);
        search.findViewById(R.id.search_keyword).performClick();
        // Waiting for the text makes sure row 0 exists and belongs to the searched goods before it
        // is clicked.
        Backend.waitShows(search, shown);
        Backend.row(search.findViewById(R.id.rv_data), 0).findViewById(R.id.iv_factorie_add_car).performClick();
        return Backend.open(Backend.nextIntent());
    }

    /**
     * Each pass takes the next started intent; an intent with no component or another class is
     * dropped and the loop continues, so the method returns only on a matching class and keeps
     * looping otherwise.
     */
    static Intent next(Class<?> cls) {
        while (true) {
            Intent intent = Backend.nextIntent();
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
    }
}
