package com.milario.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.order.RefundActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.OrderEntity;
import com.milario.model.entity.PostSaleEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

/**
 * Each tab of the order list holds the orders of its status, under the search box; a submitted order joins the list with its own
 * goods, total, address and coupon, can be paid in its payment window and bought again once cancelled; after-sale is offered on a
 * received order only. Orders and cart are the signed-in member's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OrderListFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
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
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261213002")
                && !Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261214001"));

        tab(orders, 1); // 待付款
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261214001")
                && !Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261213002"));

        // The search row heads the screen, above the tabs and the list; its 返回 closes the list.
        int[] search = new int[2], tabs = new int[2], list = new int[2];
        orders.findViewById(R.id.edit_search).getLocationInWindow(search);
        orders.findViewById(R.id.order_magic_indicator).getLocationInWindow(tabs);
        orders.findViewById(R.id.my_order_refresh_layout).getLocationInWindow(list);
        assertTrue(search[1] < tabs[1] && tabs[1] < list[1]);
        TextView back = orders.findViewById(R.id.search_back);
        assertEquals("返回", back.getText().toString());
        Backend.tap(back);
        assertTrue(orders.isFinishing());
    }

    /** Buys count of the goods now from its detail screen and submits the order; returns the order's id once the pay screen shows its total. */
    private static String buyNow(String goodsId, String title, int count, String total, String coupons) {
        return buyNow(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", goodsId), title, count, total, coupons);
    }

    /** Buys count of the goods now from the detail screen of the route, as buyNow does. */
    private static String buyNow(Postcard route, String title, int count, String total, String coupons) {
        Activity detail = Backend.go(route);
        Backend.waitShows(detail, title);
        View buy = detail.findViewById(R.id.btn_now_buy);
        Backend.waitUntil(() -> buy.isEnabled() && buy.isShown() && buy.getWidth() > 0);
        buy.performClick();
        Dialog picker = picker(R.id.cart_count_button);
        for (int i = 1; i < count; i++) {
            picker.findViewById(R.id.iv_add).performClick();
        }
        picker.findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "共" + count + "件商品");
        assertEquals(total, ((TextView) fill.findViewById(R.id.fill_order_all_money)).getText().toString());
        assertEquals(coupons, ((TextView) fill.findViewById(R.id.fill_order_coupons_coupon)).getText().toString());
        return pay(fill, total);
    }

    /** The time as the backend writes it, to the minute. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static Dialog picker(int id) {
        Dialog[] picker = new Dialog[1];
        Backend.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (picker[0] = d).findViewById(id) != null));
        return picker[0];
    }

    /** The signed-in member adds its default address, to the receiver of the name, from 地址管理's 新增. */
    private static void addDefaultAddress(String name) {
        Backend.go(ARouter.getInstance().build("/mine/ManagerAddressActivity")).findViewById(R.id.address_add).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText(name);
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13700000008");
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("湖滨路8号");
        Backend.waitUntil(() -> {
            add.findViewById(R.id.address_place).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> ((TextView) add.findViewById(R.id.address_place)).length() > 0);
        Backend.touch(add.findViewById(R.id.address_default));
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);
    }

    /** Submits the fill screen's order; returns its id once the pay screen shows the total. */
    static String pay(Activity fill, String total) {
        Backend.touch(fill.findViewById(R.id.fill_button));
        Intent pay = Backend.nextIntent();
        Activity choose = Backend.open(pay);
        Backend.waitUntil(() -> total.contentEquals(((TextView) choose.findViewById(R.id.tv_good_price)).getText()));
        return pay.getStringExtra("orderId");
    }

    @Test
    public void aRunningSeckillGoodsIsChargedItsSeckillPrice() {
        // 秒杀蜂蜜 sells at ¥9.90 in its running seckill (¥29.90 otherwise): two of them are ¥19.80, and so is the order.
        String orderId = buyNow(ARouter.getInstance().build("/good/seckill/seckillSoonActivity").withString("goodsId", "105").withString("seckill_id", "71"),
                "秒杀蜂蜜 500g", 2, "¥19.80", "暂无可用优惠券");
        Activity detail = detail(orderRow(orderId));
        Backend.waitShows(detail, "SH20261215" + orderId);
        assertEquals("¥19.80", ((TextView) detail.findViewById(R.id.order_detail_all_money)).getText().toString());
        assertEquals("¥9.90", ((TextView) Backend.row(detail.findViewById(R.id.order_detail_goods), 0).findViewById(R.id.order_goods_money)).getText().toString());
        // Added to the cart from its seckill screen, it is ordered from the cart tab at ¥9.90 too.
        Activity seckill = Backend.go(ARouter.getInstance().build("/good/seckill/seckillSoonActivity").withString("goodsId", "105").withString("seckill_id", "71"));
        Backend.waitShows(seckill, "秒杀蜂蜜 500g");
        View add = seckill.findViewById(R.id.btn_add_cart);
        Backend.waitUntil(() -> add.isEnabled() && add.isShown());
        add.performClick();
        picker(R.id.cart_count_button).findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> "1".contentEquals(((TextView) seckill.findViewById(R.id.tv_cart_number)).getText()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(3)).performClick();
        Backend.waitShows(home, "秒杀蜂蜜 500g");
        Backend.touch(home.findViewById(R.id.fragment_button));
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "共1件商品");
        assertEquals("¥9.90", ((TextView) fill.findViewById(R.id.fill_order_all_money)).getText().toString());
    }

    @Test
    public void aCategoryCouponIsOfferedOnlyForGoodsOfItsCategory() {
        // A member gets 满199减30, a coupon for 茶饮 only, in the coupon centre.
        Backend.signIn("o-tea", null);
        addDefaultAddress("茶客");
        Activity centre = Backend.go(ARouter.getInstance().build("/mine/GetCouponActivity"));
        RecyclerView offered = centre.findViewById(R.id.get_coupons_introduce_rv);
        Backend.waitShows(centre, "满199减30");
        Backend.tap(Backend.row(offered, 0).findViewById(R.id.item_credit_apply));
        Backend.waitUntil(() -> ShadowToast.showedToast("领取成功"));
        // Two 腊味礼盒 (¥256.00) reach its amount but are no 茶饮; five 高山绿茶 (¥199.50) are.
        buyNow("311", "腊味礼盒", 2, "¥256.00", "暂无可用优惠券");
        buyNow("101", "高山绿茶 250g", 5, "¥199.50", "1张");
    }

    /** The Mine tab's 全部订单, once it lists the order; returns the order's row. */
    private static View orderRow(String orderId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_more_order).isShown());
        home.findViewById(R.id.fragment_more_order).performClick();
        Activity orders = Backend.open(Backend.nextIntent());
        return row(orders.findViewById(R.id.my_order_recycler_view), orderId);
    }

    private static View row(RecyclerView list, String orderId) {
        int[] at = {-1};
        Backend.waitUntil(() -> {
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
            at[0] = -1;
            for (int i = 0; rows != null && i < rows.getData().size(); i++) {
                if (orderId.equals(((OrderEntity) rows.getData().get(i)).id)) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** Opens the order's detail from its row. */
    private static Activity detail(View row) {
        row.performClick();
        return Backend.open(Backend.nextIntent());
    }

    @Test
    public void aSubmittedOrderJoinsAllOrdersIsPaidInItsWindowAndIsBoughtAgainOnceCancelled() {
        String before = now();
        String orderId = buyNow("103", "不锈钢保温杯", 2, "¥98.00", "暂无可用优惠券");
        View row = orderRow(orderId);
        assertTrue(Backend.shows(row, "订单编号：SH20261215" + orderId));
        assertTrue(Backend.shows(row, "¥98.00"));
        assertTrue(Backend.shownTexts(row).stream().anyMatch(t -> t.contains("不锈钢保温杯")));
        // An ordinary order: no badge, and 付款 counts down the minutes of its payment window.
        assertFalse(row.findViewById(R.id.item_order_type).isShown());
        TextView pay = row.findViewById(R.id.item_order_btn3);
        assertTrue(pay.isEnabled() && pay.getText().toString().matches("付款 1[45]:\\d\\d"));

        Activity detail = detail(row);
        Backend.waitShows(detail, "SH20261215" + orderId);
        // 下单时间 is the time the order was submitted.
        assertTrue(((TextView) detail.findViewById(R.id.order_detail_time)).getText().toString().matches(before + "|" + now()));
        assertTrue(Backend.shows(detail.findViewById(R.id.order_detail_goods), "x2"));
        assertEquals("¥98.00", ((TextView) detail.findViewById(R.id.order_detail_all_money)).getText().toString());
        assertEquals("未支付", ((TextView) detail.findViewById(R.id.order_detail_pay_type)).getText().toString());
        // Unpaid: no after-sale; the pay button's words stand out from its colour.
        assertFalse(Backend.row(detail.findViewById(R.id.order_detail_goods), 0).findViewById(R.id.order_detail_apply).isShown());
        TextView toPay = detail.findViewById(R.id.order_detail_bottom3);
        assertNotEquals(toPay.getCurrentTextColor(), ((GradientDrawable) toPay.getBackground().getCurrent()).getColor().getDefaultColor());

        View cancel = detail.findViewById(R.id.order_detail_bottom2);
        Backend.touch(cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> "已取消".contentEquals(((TextView) detail.findViewById(R.id.order_detail_title)).getText()));
        TextView again = orderRow(orderId).findViewById(R.id.item_order_btn3);
        assertEquals("再次购买", again.getText().toString());
        assertTrue(again.isEnabled());
        // 再次购买 puts its two cups back in this member's cart.
        Backend.touch(again);
        Backend.waitShows(Backend.open(Backend.nextIntent()), "(已选2件)");

        // Another member sees none of them: their cart holds the one cup they add, 全部订单 and the Mine tab's counts their own order alone.
        Backend.signIn("o-neighbour", null);
        addDefaultAddress("孙八"); // a new member has no address of its own
        addToCart("103", "不锈钢保温杯", 1);
        String theirs = buyNow("101", "高山绿茶 250g", 1, "¥39.90", "暂无可用优惠券");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) orderRow(theirs).getParent()).getAdapter()).getData().size());
        HomeActivity mine = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) mine.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> mine.findViewById(R.id.mine_delivery1) != null && mine.findViewById(R.id.mine_delivery1).isShown()
                && "1".contentEquals(((TextView) mine.findViewById(R.id.mine_delivery1)).getText()));
        for (int badge : new int[]{R.id.mine_delivery2, R.id.mine_delivery3, R.id.mine_delivery4, R.id.mine_delivery5}) {
            assertFalse(mine.findViewById(badge).isShown());
        }
        cartTab("(已选1件)");
        // The first member's cart keeps its own two.
        Backend.signIn("wx-open-code-13911112222", null);
        cartTab("(已选2件)");
    }

    /** A new home screen on its cart tab, once it shows the text. */
    private static void cartTab(String shown) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(3)).performClick();
        Backend.waitShows(home, shown);
    }

    @Test
    public void aShippedOrderIsReceivedFromTheMineTabsToReceive() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // One order paid and waiting to ship, one shipped.
        Backend.waitUntil(() -> home.findViewById(R.id.mine_delivery3) != null && home.findViewById(R.id.mine_delivery3).isShown()
                && "1".contentEquals(((TextView) home.findViewById(R.id.mine_delivery3)).getText())
                && "1".contentEquals(((TextView) home.findViewById(R.id.mine_delivery2)).getText()));
        Backend.touch(home.findViewById(R.id.mine_order3));
        Activity orders = Backend.open(Backend.nextIntent());
        View row = row(orders.findViewById(R.id.my_order_recycler_view), "505");
        assertTrue(Backend.shows(row, "订单编号：SH20261211005") && Backend.shows(row, "待收货"));
        // Its detail says where the parcel is, and when.
        Activity shipped = detail(row);
        Backend.waitShows(shipped, "快件正在派送，派送员 王师傅");
        Backend.waitShows(shipped, "2026-12-15 09:00");
        TextView receive = row.findViewById(R.id.item_order_btn3);
        assertEquals("确认收货", receive.getText().toString());
        Backend.touch(receive);
        TextView cancel = ShadowDialog.getLatestDialog().findViewById(R.id.cancel); // 取消 reads on the dialog's white
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(cancel.getCurrentTextColor(), com.milario.goods.GoodsJobsTest.behind(cancel)) >= 4.5);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Received, it is done: it leaves 待收货 and 已完成 holds it.
        Backend.waitUntil(() -> !Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261211005"));
        tab(orders, 4);
        assertTrue(Backend.shows(row(orders.findViewById(R.id.my_order_recycler_view), "505"), "已完成"));
    }

    /** Adds count of the goods to the cart from its detail screen. */
    private static void addToCart(String goodsId, String title, int count) {
        Activity detail = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", goodsId));
        Backend.waitShows(detail, title);
        View add = detail.findViewById(R.id.btn_add_cart);
        Backend.waitUntil(() -> add.isEnabled() && add.isShown());
        add.performClick();
        Dialog picker = picker(R.id.cart_count_button);
        for (int i = 1; i < count; i++) {
            picker.findViewById(R.id.iv_add).performClick();
        }
        picker.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> !picker.isShowing());
    }

    @Test
    public void aCartOrderTakesTheHeldCouponTheChosenAddressAndItsGoodsPrices() {
        addToCart("104", "红枣枸杞茶", 2);
        addToCart("103", "不锈钢保温杯", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(3)).performClick();
        Backend.waitShows(home, "(已选4件)");
        home.findViewById(R.id.fragment_button).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "共4件商品");
        TextView due = fill.findViewById(R.id.fill_order_all_money);
        assertEquals("¥137.80", due.getText().toString());
        // The goods' pictures stand side by side with a narrow gap (no block between); 提交订单 reads on its colour.
        RecyclerView strip = fill.findViewById(R.id.fill_order_img);
        assertTrue(Backend.row(strip, 1).getLeft() - Backend.row(strip, 0).getRight() < Backend.row(strip, 0).getWidth() / 4);
        TextView submit = fill.findViewById(R.id.fill_button);
        assertNotEquals(submit.getCurrentTextColor(), ((GradientDrawable) submit.getBackground()).getColor().getDefaultColor());

        // The goods list carries each goods' price.
        Backend.touch(fill.findViewById(R.id.fill_order_all_count));
        RecyclerView goods = picker(R.id.dialog_goods_recycler_view).findViewById(R.id.dialog_goods_recycler_view);
        assertEquals("¥19.90", ((TextView) Backend.row(goods, 0).findViewById(R.id.order_goods_money)).getText().toString());
        assertEquals("¥49.00", ((TextView) Backend.row(goods, 1).findViewById(R.id.order_goods_money)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The held 满100减10 fits ¥137.80.
        TextView coupons = fill.findViewById(R.id.fill_order_coupons_coupon);
        assertEquals("1张", coupons.getText().toString());
        Backend.touch(coupons);
        Dialog chooser = picker(R.id.dialog_coupons_sure);
        // A coupon reads as a row (box, name, amount, unit) above 取消 beside 确定; a finger on its box chooses it.
        View coupon = Backend.row(chooser.findViewById(R.id.dialog_delivery_recycler_view), 0);
        View box = coupon.findViewById(R.id.item_coupons_checkbox), name = coupon.findViewById(R.id.item_coupons_name), amount = coupon.findViewById(R.id.item_coupons_money);
        assertTrue(Backend.beside(box, name) && Backend.beside(name, amount) && Backend.beside(amount, coupon.findViewById(R.id.item_coupons_unit)));
        assertTrue(Backend.beside(chooser.findViewById(R.id.dialog_coupons_del), chooser.findViewById(R.id.dialog_coupons_sure)));
        // It carries the held coupon's amount and dates.
        assertEquals("10", ((TextView) amount).getText().toString());
        assertEquals("2025-12-01~2026-12-31", ((TextView) coupon.findViewById(R.id.item_coupons_time)).getText().toString());
        Backend.fingerTap(box);
        chooser.findViewById(R.id.dialog_coupons_sure).performClick();
        Backend.waitUntil(() -> "¥127.80".contentEquals(due.getText()));
        // Opened again (its taps count 2 s apart), it shows the coupon chosen; 确定 without a tap keeps it.
        long later = System.currentTimeMillis() + 2100;
        Backend.waitUntil(() -> System.currentTimeMillis() > later);
        Backend.touch(coupons);
        picker(R.id.dialog_coupons_sure).findViewById(R.id.dialog_coupons_sure).performClick();
        long answered = System.currentTimeMillis() + 1500;
        Backend.waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals("¥127.80", due.getText().toString());

        // Another address of the user's book.
        Backend.touch(fill.findViewById(R.id.fill_order_address));
        Intent choose = Backend.nextIntent();
        Activity book = Backend.open(choose);
        RecyclerView addresses = book.findViewById(R.id.address_recycler_view);
        Backend.waitUntil(() -> Backend.shows(addresses, "李四"));
        Backend.row(addresses, 1).performClick();
        shadowOf(fill).receiveResult(choose, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        Backend.waitShows(fill, "李四");
        String orderId = pay(fill, "¥127.80");

        // The order is found by its second goods, and its detail keeps the address and the prices.
        View row = orderRow(orderId);
        Activity orders = (Activity) row.getContext();
        EditText search = orders.findViewById(R.id.edit_search);
        search.setText("保温杯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = orders.findViewById(R.id.my_order_recycler_view);
        Backend.waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        Activity detail = detail(row(list, orderId));
        Backend.waitShows(detail, "李四  13900000000");
        assertTrue(Backend.shownTexts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("文三路2号")));
        Backend.waitShows(detail, "¥127.80");
        RecyclerView lines = detail.findViewById(R.id.order_detail_goods);
        assertTrue(Backend.shows(Backend.row(lines, 0), "¥19.90") && Backend.shows(Backend.row(lines, 1), "¥49.00"));
    }

    @Test
    public void anAfterSaleOfAReceivedOrderShowsItsGoodsAndAmount() throws Exception {
        // 每日坚果 of 502 has a request waiting (801): it offers no second one.
        Activity pending = detail(orderRow("502"));
        Backend.waitShows(pending, "每日坚果 30包");
        assertFalse(Backend.row(pending.findViewById(R.id.order_detail_goods), 0).findViewById(R.id.order_detail_apply).isShown());
        Activity detail = detail(orderRow("503"));
        View apply = Backend.row(detail.findViewById(R.id.order_detail_goods), 1).findViewById(R.id.order_detail_apply);
        Backend.touch(apply);
        Activity choice = Backend.open(Backend.nextIntent());
        choice.findViewById(R.id.apply_to_refund).performClick();
        RefundActivity refund = (RefundActivity) Backend.open(Backend.nextIntent());
        Backend.waitShows(refund, "¥19.90");

        Backend.chooseFirstRefundReason(refund);
        ((EditText) refund.findViewById(R.id.refund_content_et)).setText("茶包受潮结块");
        RecyclerView photos = refund.findViewById(R.id.refund_nine);
        Backend.row(photos, 0).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tea.jpg");
        Files.write(photo.toPath(), new byte[1000]);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(refund).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        String before = now();
        refund.findViewById(R.id.refund_submit).performClick();

        Activity afterSale = Backend.open(Backend.nextIntent());
        // The request's progress carries the time it was made.
        Backend.waitUntil(() -> ((TextView) afterSale.findViewById(R.id.order_detail_progress_time)).getText().toString().matches(before + "|" + now()));
        // The request keeps its order's type: an ordinary order's goods, with no 礼包 badge before its title.
        Backend.waitShows(afterSale, "红枣枸杞茶");
        Backend.waitShows(afterSale, "待审核");
        Backend.waitShows(afterSale, "¥19.90");
        Activity list = Backend.go(ARouter.getInstance().build("/mine/PostSaleActivity"));
        RecyclerView rows = list.findViewById(R.id.post_recycler_view);
        // Its row names the goods' spec and the request's progress.
        Backend.waitUntil(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .anyMatch(r -> "503".equals(((PostSaleEntity) r).orderid) && "0".equals(((PostSaleEntity) r).ordertype) && "红枣枸杞茶".equals(((PostSaleEntity) r).goods.title)
                        && "盒".equals(((PostSaleEntity) r).goods.optiontitle) && "等待商家处理".equals(((PostSaleEntity) r).refund_progress)));
    }
}
