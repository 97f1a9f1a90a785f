package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** A points exchange counts its goods, their points and their money; the points held fall by it, and one above them is refused; a received one is reviewed, with its photos, as a points review of its goods. */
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

    /** The Mine tab's 积分订单 of a home screen started anew: its list of orders. */
    private static RecyclerView pointsOrders() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_mine_tools_recycler) != null);
        Backend.touch(Backend.row(home.findViewById(R.id.fragment_mine_tools_recycler), 2)); // 积分订单
        return Backend.open(Backend.nextIntent()).findViewById(R.id.my_exchange_recycler_view);
    }

    /** The last button of the listed order numbered logno, once it reads word. */
    private static TextView lastButton(RecyclerView rows, String logno, String word) {
        TextView[] button = new TextView[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Backend.shows(rows.getChildAt(i), "订单编号：" + logno)) button[0] = rows.getChildAt(i).findViewById(R.id.item_order_btn3);
            }
            return button[0] != null && word.contentEquals(button[0].getText());
        });
        return button[0];
    }

    @Test
    public void aReceivedPointsOrderIsReviewedAsAPointsReviewOfItsGoods() throws Exception {
        // The 保温杯 on its way is received; its 评价有礼 opens the review of that goods.
        RecyclerView rows = pointsOrders();
        Backend.touch(lastButton(rows, "JF20261208002", "确认收货"));
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
        Backend.waitUntil(() -> confirm.getWidth() > 0);
        Backend.touch(confirm);
        Backend.touch(lastButton(rows, "JF20261208002", "评价有礼"));
        Activity review = Backend.open(Backend.nextIntent());
        Backend.waitShows(review, "积分兑换 保温杯");
        ((TextView) review.findViewById(R.id.add_eva_et)).setText("保温一整天，杯盖不漏");
        // Two photos picked through its add tile's 上传图片 go with it.
        RecyclerView photos = review.findViewById(R.id.add_nine);
        Backend.touch(Backend.row(photos, 0));
        Backend.clickText(ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout), "上传图片");
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"lid.jpg", "cup.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(photo.toPath(), new byte[1500]);
            picked.add(photo.getPath());
        }
        shadowOf(review).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        Backend.touch(review.findViewById(R.id.base_right_word));
        // Filed as a points review, it shows with that goods; the row now offers 查看评价, which shows it too.
        Activity mine = Backend.open(Backend.nextIntent());
        Backend.waitShows(mine, "保温一整天，杯盖不漏");
        assertEquals("积分兑换 保温杯", text(mine, R.id.my_eva_title));
        Backend.touch(lastButton(pointsOrders(), "JF20261208002", "查看评价"));
        Activity shown = Backend.open(Backend.nextIntent());
        Backend.waitShows(shown, "保温一整天，杯盖不漏");
        assertEquals("积分兑换 保温杯", text(shown, R.id.my_eva_title));
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.evaluation_nine)).getAdapter().getItemCount());
    }
}
