/*
 * Robolectric tests drive three flows, each starting from a fresh backend with one member signed
 * in. The group buy and the JD buy both go detail screen, count picker, fill-order screen, then
 * pay screen. The JD buy goes on to a failed Alipay result and the order list. Both check the
 * listed order's entity data against the type and raw amount expected. The third test opens a
 * withdrawal, sets a payment password, and checks the pad's key layout, that it stays on screen,
 * and that typed digits are hidden. The count picker and the submit-and-pay steps are reused from
 * OrderListFollowsInputTest.
 */
package com.milario.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.model.entity.OrderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

/** A group order and a JD order come to pay at their own amounts and join the order list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PayFollowsInputTest {

    /**
     * Runs before each test, so every screen below belongs to this member; signIn follows start
     * because it needs the running backend.
     */
    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The order list of all orders holds the order, of the type and amount. */
    private static void listed(Activity orders, String id, String type, String price) {
        // Reads the list by id each time; the adapter may not be set yet, hence the null check
        // inside the wait.
        RecyclerView list = orders.findViewById(R.id.my_order_recycler_view);
        // All three fields must match on one entity, and price is compared as the raw string
        // without the ¥ sign, e.g. "58.00" for a shown "¥58.00".
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .anyMatch(o -> id.equals(((OrderEntity) o).id) && type.equals(((OrderEntity) o).ordertype) && price.equals(((OrderEntity) o).price)));
    }

    @Test
    public void anOpenedGroupIsPaidAtTheGroupPrice() {
        Activity group = Backend.go(ARouter.getInstance().build("/home/GroupGoodsActivity").withString("goodsId", "402"));
        Backend.waitShows(group, "拼团纸巾 24卷");
        View open = group.findViewById(R.id.group_goods_buy_by_group);
        Backend.waitUntil(() -> open.isShown() && open.isEnabled());
        Backend.touch(open);
        // Waits for the shown dialog holding tv_submit; one tap of iv_add takes the count from 1
        // to 2, so ¥58.00 is two at ¥29.00.
        Dialog picker = OrderListFollowsInputTest.picker(R.id.tv_submit);
        picker.findViewById(R.id.iv_add).performClick();
        picker.findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "共2件商品");
        assertEquals("¥58.00", ((TextView) fill.findViewById(R.id.fill_order_all_money)).getText().toString());
        // Submits the order and returns the orderId extra of the pay screen's intent once that
        // screen shows ¥58.00.
        String id = OrderListFollowsInputTest.pay(fill, "¥58.00");
        // The group order must be listed under all orders with type "7".
        listed(Backend.go(ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", "")), id, "7", "58.00");
    }

    @Test
    public void aJdOrderIsPaidAtItsAmountAndListed() {
        Activity detail = Backend.go(ARouter.getInstance().build("/good/JdGoodsDetailActivity").withString("goodsId", "9002"));
        Backend.waitShows(detail, "京东蓝牙耳机");
        Backend.touch(detail.findViewById(R.id.jd_btn_now_buy));
        Dialog picker = OrderListFollowsInputTest.picker(R.id.tv_submit);
        // The count goes from 1 to 2 here too, giving the ¥318.00 checked on the fill screen.
        picker.findViewById(R.id.iv_add).performClick();
        TextView submit = picker.findViewById(R.id.tv_submit); // 提交 reads on the code's #FF5558
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(submit.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) submit.getBackground()).getColor().getDefaultColor()) >= 4.5);
        submit.performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        TextView due = fill.findViewById(R.id.fill_order_all_money);
        Backend.waitUntil(() -> "¥318.00".contentEquals(due.getText()));
        Backend.touch(fill.findViewById(R.id.fill_button));
        // The intent is kept so its orderId extra can be matched in the list after paying fails.
        Intent pay = Backend.nextIntent();
        Activity choose = Backend.open(pay);
        Backend.waitUntil(() -> "¥318.00".contentEquals(((TextView) choose.findViewById(R.id.tv_good_price)).getText()));
        // 确认支付 is the screen's foot, its words on their own colour.
        TextView confirm = choose.findViewById(R.id.choose_to_pay);
        // The button's bottom equal to its parent's height means it sits flush with the parent's
        // foot.
        assertEquals(((View) confirm.getParent()).getHeight(), confirm.getBottom());
        assertNotEquals(confirm.getCurrentTextColor(), ((ColorDrawable) confirm.getBackground()).getColor());
        // Alipay answers unpaid here: the result screen's 查看订单 opens the order list.
        Backend.touch(choose.findViewById(R.id.charge_alipay));
        Backend.touch(choose.findViewById(R.id.choose_to_pay));
        Activity result = Backend.open(Backend.nextIntent());
        Backend.waitShows(result, "支付失败");
        Backend.touch(result.findViewById(R.id.pay_result_order_detail));
        // The JD order is listed with type "6" even though payment answered failed.
        listed(Backend.open(Backend.nextIntent()), pay.getStringExtra("orderId"), "6", "318.00");
    }
    @Test
    public void thePaymentPasswordPadIsAKeypadThatHidesTheDigits() {
        Activity withdraw = Backend.go(ARouter.getInstance().build("/mine/WithdrawActivity"));
        Backend.waitShows(withdraw, "收益余额：356.80元");
        ((TextView) withdraw.findViewById(R.id.withdraw_money)).setText("120");
        Backend.tap(withdraw.findViewById(R.id.withdraw_next));
        // The first dialog, holding two_confirm, appears before a payment password exists.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm) != null);
        Backend.setPayPassword("246801");
        // The next button takes one tap in two seconds: tap until the pad shows.
        Backend.waitUntil(() -> {
            // Clicks within two seconds of each other are ignored, so the wait keeps clicking
            // until the pad dialog with dialog_life_confirm is the latest.
            withdraw.findViewById(R.id.withdraw_next).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_life_confirm) != null;
        });
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(Backend.shows(pad.getWindow().getDecorView(), "¥120"));
        // Three keys a row, every key and 确定 inside the window; so on the new password's own keypad.
        Dialog keyboard = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.key_del) != null && d.findViewById(R.id.dialog_life_confirm) == null).findFirst().get();
        assertTrue(keyboard.findViewById(R.id.key1).getTop() == keyboard.findViewById(R.id.key3).getTop() && keyboard.findViewById(R.id.key1).getLeft() < keyboard.findViewById(R.id.key3).getLeft());
        int[] one = new int[2], two = new int[2], three = new int[2];
        pad.findViewById(R.id.key1).getLocationInWindow(one);
        pad.findViewById(R.id.key2).getLocationInWindow(two);
        pad.findViewById(R.id.key3).getLocationInWindow(three);
        // key1 to key3 share one window y and rise in x, so they form a row left to right.
        assertTrue(one[1] == two[1] && two[1] == three[1] && one[0] < two[0] && two[0] < three[0]);
        for (int key : new int[]{R.id.key0, R.id.key9, R.id.key_del, R.id.dialog_life_confirm, R.id.dialog_life_cancel}) {
            assertTrue(Backend.onScreen(pad.findViewById(key)));
        }
        for (char digit : "246801".toCharArray()) {
            // digit - '0' indexes the id array; '2' gives index 2 and so key2.
            Backend.tap(pad.findViewById(new int[]{R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9}[digit - '0']));
        }
        // Typed digits must never appear as text on the pad.
        assertFalse(Backend.shows(pad.getWindow().getDecorView(), "246801"));
        Backend.tap(pad.findViewById(R.id.dialog_life_confirm));
        // Takes the intent started by confirming, so it is not left over.
        Backend.nextIntent();
    }
}
