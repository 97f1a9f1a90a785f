package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.ui.home.market.four.result.PayJDResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The goods, group and JD jobs whose routes the stand-in answers, from the home tab on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRoutesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the item at position of the screen's list once the list is there and holds it. */
    private static void tap(Activity screen, int listId, int position) {
        Backend.waitUntil(() -> screen.findViewById(listId) != null);
        RecyclerView list = screen.findViewById(listId);
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.scrollToPosition(position);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void jdGoodsOrderedFromTheHomeTabWaitsUnpaid() {
        tap(home, R.id.fragment_yx_recycler, 4);
        Activity market = Backend.open(Backend.nextIntent());
        tap(market, R.id.rv_data, 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "京东电饭煲");
        Backend.tap(detail.findViewById(R.id.jd_btn_now_buy));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "¥289.00");
        assertEquals("共1件商品", ((TextView) fill.findViewById(R.id.fill_order_all_count)).getText().toString());
        fill.findViewById(R.id.fill_button).performClick();
        Activity pay = Backend.open(Backend.nextIntent());
        pay.findViewById(R.id.charge_alipay).performClick();
        pay.findViewById(R.id.choose_to_pay).performClick();
        Activity result = Backend.open(Backend.nextIntent());
        assertEquals(PayJDResultActivity.class, result.getClass());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_result_txt)).getText().toString());
    }

    @Test
    public void pointsGoodsExchangedFromMyPointsShowTheOrder() {
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
        // My points' hand loops while it shows: frames wait for the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        home.findViewById(R.id.fragment_my_score).performClick();
        Activity score = Backend.open(Backend.nextIntent());
        score.findViewById(R.id.my_score_more).performClick();
        Activity mall = Backend.open(Backend.nextIntent());
        tap(mall, R.id.rl_integral_list, 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "积分兑换 陶瓷杯");
        detail.findViewById(R.id.tv_now_change).performClick();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity order = Backend.open(Backend.nextIntent());
        Backend.waitShows(order, "共1件商品");
        assertFalse(Backend.shows(order.getWindow().getDecorView(), "加载失败，点击重试"));
    }
}
