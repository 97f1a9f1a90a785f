package com.milario.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Each tab of the order list holds the orders of its status; a submitted order joins the list with its own goods and total. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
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
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261213002")
                && !Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261214001"));

        tab(orders, 1); // 待付款
        Backend.waitUntil(() -> Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261214001")
                && !Backend.shows(orders.getWindow().getDecorView(), "订单编号：SH20261213002"));
    }

    /** Buys count of the goods now from its detail screen and submits the order; returns the order's id once the pay screen shows its total. */
    private static String buyNow(String goodsId, String title, int count, String total) {
        Activity detail = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", goodsId));
        Backend.waitShows(detail, title);
        View buy = detail.findViewById(R.id.btn_now_buy);
        Backend.waitUntil(() -> buy.isEnabled() && buy.isShown() && buy.getWidth() > 0);
        buy.performClick();
        Dialog[] picker = new Dialog[1];
        Backend.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (picker[0] = d).findViewById(R.id.cart_count_button) != null));
        for (int i = 1; i < count; i++) {
            picker[0].findViewById(R.id.iv_add).performClick();
        }
        picker[0].findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "共" + count + "件商品");
        assertEquals(total, ((TextView) fill.findViewById(R.id.fill_order_all_money)).getText().toString());
        fill.findViewById(R.id.fill_button).performClick();
        Intent pay = Backend.nextIntent();
        Activity choose = Backend.open(pay);
        Backend.waitUntil(() -> total.contentEquals(((TextView) choose.findViewById(R.id.tv_good_price)).getText()));
        return pay.getStringExtra("orderId");
    }

    /** The Mine tab's 全部订单, its row of the order opened. */
    private static Activity openOrder(String orderId) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_more_order).isShown());
        home.findViewById(R.id.fragment_more_order).performClick();
        Activity orders = Backend.open(Backend.nextIntent());
        RecyclerView list = orders.findViewById(R.id.my_order_recycler_view);
        int[] at = {-1};
        Backend.waitUntil(() -> {
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; rows != null && i < rows.getData().size(); i++) {
                if (orderId.equals(((OrderEntity) rows.getData().get(i)).id)) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(at[0]) != null);
        View row = list.findViewHolderForAdapterPosition(at[0]).itemView;
        assertTrue(Backend.shows(row, "订单编号：SH20261215" + orderId));
        assertTrue(Backend.shows(row, "¥98.00"));
        assertTrue(Backend.shownTexts(row).stream().anyMatch(t -> t.contains("不锈钢保温杯")));
        row.performClick();
        return Backend.open(Backend.nextIntent());
    }

    @Test
    public void aSubmittedOrderJoinsAllOrdersWithItsGoodsAndTotalAndIsCancelled() {
        String orderId = buyNow("103", "不锈钢保温杯", 2, "¥98.00");
        Activity detail = openOrder(orderId);
        Backend.waitShows(detail, "SH20261215" + orderId);
        assertTrue(Backend.shows(detail.findViewById(R.id.order_detail_goods), "x2"));
        assertEquals("¥98.00", ((TextView) detail.findViewById(R.id.order_detail_all_money)).getText().toString());

        View cancel = detail.findViewById(R.id.order_detail_bottom2);
        assertTrue(cancel.isShown() && cancel.isEnabled());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> "已取消".contentEquals(((TextView) detail.findViewById(R.id.order_detail_title)).getText()));
    }

    @Test
    public void anAfterSaleOfASubmittedOrderShowsItsGoodsAndAmount() throws Exception {
        String orderId = buyNow("103", "不锈钢保温杯", 2, "¥98.00");
        Activity detail = openOrder(orderId);
        View apply = Backend.row(detail.findViewById(R.id.order_detail_goods), 0).findViewById(R.id.order_detail_apply);
        assertTrue(apply.isShown() && apply.isEnabled());
        apply.performClick();
        Activity choice = Backend.open(Backend.nextIntent());
        choice.findViewById(R.id.apply_to_refund).performClick();
        RefundActivity refund = (RefundActivity) Backend.open(Backend.nextIntent());
        Backend.waitShows(refund, "¥98.00");

        Backend.chooseFirstRefundReason(refund);
        ((EditText) refund.findViewById(R.id.refund_content_et)).setText("杯盖漏水");
        RecyclerView photos = refund.findViewById(R.id.refund_nine);
        Backend.row(photos, 0).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lid.jpg");
        Files.write(photo.toPath(), new byte[1000]);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(refund).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        refund.findViewById(R.id.refund_submit).performClick();

        Activity afterSale = Backend.open(Backend.nextIntent());
        Backend.waitUntil(() -> Backend.shownTexts(afterSale.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("不锈钢保温杯")));
        Backend.waitShows(afterSale, "待审核");
        Backend.waitShows(afterSale, "¥98.00");
        Activity list = Backend.go(ARouter.getInstance().build("/mine/PostSaleActivity"));
        RecyclerView rows = list.findViewById(R.id.post_recycler_view);
        Backend.waitUntil(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().stream()
                .anyMatch(r -> orderId.equals(((PostSaleEntity) r).orderid) && "不锈钢保温杯".equals(((PostSaleEntity) r).goods.title)));
    }
}
