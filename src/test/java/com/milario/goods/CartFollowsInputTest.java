/*
 * Drives the home screen's cart tab end to end under Robolectric. Goods go in through search,
 * goods detail and the count picker dialog. Then a new HomeActivity is built and its cart tab
 * (pager title 3) opened, so each check reads the cart as loaded again rather than the screen that
 * changed it. findRow and findList walk the cart's outer RecyclerView and any list nested in its
 * rows to reach one goods row. shown and picker pick the showing dialog out of those Robolectric
 * recorded, and setUp starts Backend and signs in before each test.
 */
package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.order.FillOrderActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart holds what was added from the goods screens, and follows select, change, remove and checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartFollowsInputTest {

    @Before
    public void setUp() {
        // Runs before each test; the sign-in follows the start, and the tests need a signed-in
        // user because adding to the cart logged out opens the login screen instead, as
        // GoodsJobsTest's last test checks.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** Searches the keyword from the home tab, opens the found goods and adds it count times to the cart. */
    private static void addToCart(HomeActivity home, String keyword, String title, int count, String badge) {
        // Each screen opened by a click is taken from Backend.nextIntent and built by
        // Backend.open, so the next step acts on that new activity.
        home.findViewById(R.id.fragment_search).performClick();
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText(keyword);
        // Sending IME_ACTION_SEARCH runs the search the same way the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = Backend.row(search.findViewById(R.id.recycler_search_result), 0);
        // The first result must be the expected goods, or the rest of the helper would add
        // something else to the cart.
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_good_title)).getText().toString());
        row.performClick();
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, title);
        View add = detail.findViewById(R.id.btn_add_cart);
        // The add button is polled until it is both enabled and shown, since tapping it earlier
        // would not open the picker.
        Backend.waitUntil(() -> add.isEnabled() && add.isShown());
        add.performClick();
        Backend.waitUntil(() -> picker() != null);
        // The picker starts at one, so count - 1 taps on plus reach count: for count 3 the loop
        // taps twice.
        for (int i = 1; i < count; i++) {
            picker().findViewById(R.id.iv_add).performClick();
        }
        // The badge holds the running total across calls, not this call's count: adding 3 nuts
        // then 2 cups makes it "3" and then "5".
        picker().findViewById(R.id.tv_submit).performClick();
        TextView number = detail.findViewById(R.id.tv_cart_number);
        Backend.waitUntil(() -> badge.equals(number.getText().toString()));
    }

    /**
     * The count picker is told apart from other dialogs by holding the cart_count_button view.
     */
    private static Dialog picker() {
        return shown(R.id.cart_count_button);
    }

    /** The shown dialog that holds the view. */
    private static Dialog shown(int id) {
        // The recorded dialogs may include ones already dismissed, so isShowing filters them; the
        // first match wins and null means none showing holds the id.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** A new home screen with its cart tab shown, loaded from the stand-in. */
    private static HomeActivity cartTab(String shown) {
        // Each call builds a new home activity, so state checked through it has outlived the
        // activity that made the change.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CommonNavigator navigator = (CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator();
        ((View) navigator.getPagerTitleView(3)).performClick();
        // Waiting for a known title makes sure the cart list has loaded before callers read it.
        Backend.waitShows(home, shown);
        return home;
    }

    /** The cart row (goods list row) that shows the title, once it shows. */
    private static View cartRow(Activity home, String title) {
        // A lambda can only capture effectively final locals, so the one-element array carries the
        // found row out of the polled condition.
        View[] row = new View[1];
        Backend.waitUntil(() -> (row[0] = findRow(home, title)) != null);
        return row[0];
    }

    private static View findRow(Activity home, String title) {
        // Rows of the outer list may hold their own RecyclerView of goods; a title found in such
        // an inner list returns that inner row.
        RecyclerView goods = home.findViewById(R.id.fragment_recycler_view);
        for (int i = 0; i < goods.getChildCount(); i++) {
            RecyclerView rows = findList((ViewGroup) goods.getChildAt(i));
            for (int j = 0; rows != null && j < rows.getChildCount(); j++) {
                if (Backend.shows(rows.getChildAt(j), title)) {
                    return rows.getChildAt(j);
                }
            }
            // An outer row is only returned when it has no inner list, since a row holding a list
            // would also show the title and return the whole group instead of the goods row.
            if (Backend.shows(goods.getChildAt(i), title) && rows == null) {
                return goods.getChildAt(i);
            }
        }
        // Null tells cartRow to keep polling.
        return null;
    }

    /**
     * Depth-first search that returns the first RecyclerView under the group, or null if none is
     * found.
     */
    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup && findList((ViewGroup) child) != null) {
                return findList((ViewGroup) child);
            }
        }
        return null;
    }

    /**
     * The count shown in the row's tv_value; it waits for the row through cartRow before reading
     * it.
     */
    private static String quantity(Activity home, String title) {
        return ((TextView) cartRow(home, title).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void cartShowsTheAddedGoodsAndFollowsSelectChangeRemoveAndCheckout() {
        // Goods are added from one home activity and the cart is read from another built by
        // cartTab.
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        addToCart(start, "坚果", "每日坚果 30包", 3, "3");
        addToCart(start, "保温杯", "不锈钢保温杯", 2, "5");

        HomeActivity home = cartTab("不锈钢保温杯");
        Backend.waitShows(home, "每日坚果 30包");
        // 3 nuts and 2 cups were added, each picker keeping its own count.
        assertEquals("3", quantity(home, "每日坚果 30包"));
        assertEquals("2", quantity(home, "不锈钢保温杯"));
        Backend.waitShows(home, "(已选5件)");
        // 3 x 69.00 for the nuts plus 2 cups makes 305.00, so each cup comes to 49.00, with every
        // row selected.
        assertEquals("¥305.00", ((TextView) home.findViewById(R.id.fragment_all_money)).getText().toString());
        assertTrue(((CheckBox) home.findViewById(R.id.all_checkbox)).isChecked());
        // Ordering both shows their pictures side by side.
        home.findViewById(R.id.fragment_button).performClick();
        // The order screen opened by checkout lists a picture per selected goods in
        // fill_order_img.
        RecyclerView pictures = Backend.open(Backend.nextIntent()).findViewById(R.id.fill_order_img);
        Backend.waitUntil(() -> pictures.getChildCount() > 1);
        int[] one = new int[2], two = new int[2];
        pictures.getChildAt(0).getLocationInWindow(one);
        pictures.getChildAt(1).getLocationInWindow(two);
        // The second picture starts at or past the first one's right edge on the same top, so they
        // sit in one row rather than stacked.
        assertTrue(two[0] >= one[0] + pictures.getChildAt(0).getWidth() && two[1] == one[1]);

        // One more nut, and the cup unselected: 4 x 69.00.
        cartRow(home, "每日坚果 30包").findViewById(R.id.iv_add).performClick();
        // The cart row's plus raises the nuts from 3 to 4.
        Backend.waitUntil(() -> "4".equals(quantity(home, "每日坚果 30包")));
        // The row's check box acts on the touch's end.
        cartRow(home, "不锈钢保温杯").findViewById(R.id.item_home_goods)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Only the 4 nuts stay selected once the cup is unticked.
        Backend.waitShows(home, "已选(4)");

        // A fresh home shows the raised count and the cup's unticked state, so both were kept
        // beyond the first screen.
        HomeActivity again = cartTab("不锈钢保温杯");
        Backend.waitShows(again, "(已选4件)");
        assertEquals("4", quantity(again, "每日坚果 30包"));
        // 4 x 69.00 = 276.00; the unticked cup adds nothing.
        assertEquals("¥276.00", ((TextView) again.findViewById(R.id.fragment_all_money)).getText().toString());
        // 全选 follows the kept rows: the cup is left out.
        assertFalse(((CheckBox) again.findViewById(R.id.all_checkbox)).isChecked());

        // 去结算 orders the selected goods.
        again.findViewById(R.id.fragment_button).performClick();
        Activity order = Backend.open(Backend.nextIntent());
        // The checkout button opens FillOrderActivity with the selected goods only, so 4 items and
        // 276.00 again.
        assertEquals(FillOrderActivity.class, order.getClass());
        Backend.waitShows(order, "共4件商品");
        Backend.waitShows(order, "¥276.00");

        // Editing deletes the selected goods.
        again.findViewById(R.id.fragment_cart_right).performClick();
        // fragment_cart_right switches the cart to edit mode, where fragment_button reads 删除.
        Backend.waitShows(again, "删除");
        again.findViewById(R.id.fragment_button).performClick();
        // Deleting asks first; the dialog holding a confirm view is tapped through that same view.
        Backend.waitUntil(() -> shown(R.id.confirm) != null);
        shown(R.id.confirm).findViewById(R.id.confirm).performClick();
        HomeActivity after = cartTab("不锈钢保温杯");
        // After the delete only the unselected cup remains, with its count of 2, and nothing is
        // selected.
        Backend.waitShows(after, "(已选0件)");
        assertEquals("2", quantity(after, "不锈钢保温杯"));
        assertFalse(Backend.shows(after.findViewById(R.id.fragment_recycler_view), "每日坚果 30包"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void checkoutWithNothingTickedShowsTheNoGoodsMessage() {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A single nut makes the badge "1".
        addToCart(start, "坚果", "每日坚果 30包", 1, "1");
        HomeActivity home = cartTab("每日坚果 30包");
        Backend.waitShows(home, "(已选1件)");
        TextView checkout = home.findViewById(R.id.fragment_button); // 结算 white on the app's red
        // The text colour against the button's flat colour must reach 4.5 to 1; the cast needs the
        // background to be a ColorDrawable.
        assertTrue(ColorUtils.calculateContrast(checkout.getCurrentTextColor(), ((ColorDrawable) checkout.getBackground()).getColor()) >= 4.5);
        // 全选 acts on the touch's end: nothing stays ticked.
        home.findViewById(R.id.all_checkbox).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Backend.waitShows(home, "已选(0)");
        // With nothing ticked, checkout shows a hint dialog instead of opening the order screen.
        Backend.touch(home.findViewById(R.id.fragment_button));
        Backend.waitUntil(() -> shown(R.id.toast) != null);
        Dialog told = shown(R.id.toast);
        assertEquals("温馨提示", ((TextView) told.findViewById(R.id.point)).getText().toString());
        assertEquals("您还没有选择要结算的商品", ((TextView) told.findViewById(R.id.toast)).getText().toString());
        // No further activity start is queued, so checkout opened no screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSuitAddedTwiceStaysInTheCartAtItsSuitPrice() {
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class).setup().get();
        start.findViewById(R.id.fragment_search).performClick();
        // The search for 绿茶 leads to the goods whose detail offers one suit.
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("绿茶");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.row(search.findViewById(R.id.recycler_search_result), 0).performClick();
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "共1个套装");
        // ll_see_discount opens the suit list, whose first row has the suit's add button.
        Backend.touch(detail.findViewById(R.id.ll_see_discount));
        Activity suits = Backend.open(Backend.nextIntent());
        View add = Backend.row(suits.findViewById(R.id.rlv_discount_suit), 0).findViewById(R.id.bt_add_cart);
        for (int i = 0; i < 2; i++) {
            // Resetting the toasts before each tap means the wait sees this tap's toast, not the
            // first one left over from the earlier loop pass.
            ShadowToast.reset();
            add.performClick();
            Backend.waitUntil(() -> ShadowToast.showedToast("成功加入购物车"));
        }
        // Two suits of 茶点组合 at 88.00, not their goods at 39.90 and 69.00.
        HomeActivity home = cartTab("茶点组合");
        Backend.waitShows(home, "每日坚果 30包");
        // Two suits at 88.00 make 176.00; pricing the suit's goods on their own would give another
        // total.
        assertEquals("¥176.00", ((TextView) home.findViewById(R.id.fragment_all_money)).getText().toString());
        Backend.waitShows(home, "¥88.00");
        assertTrue(((CheckBox) home.findViewById(R.id.all_checkbox)).isChecked());
    }
}
