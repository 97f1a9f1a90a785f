package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.shadows.ShadowToast;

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
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, "¥578.00");
        assertEquals("共2件商品", ((TextView) fill.findViewById(R.id.fill_order_all_count)).getText().toString());
        fill.findViewById(R.id.fill_button).performClick();
        Activity pay = Backend.open(Backend.nextIntent());
        pay.findViewById(R.id.charge_alipay).performClick();
        pay.findViewById(R.id.choose_to_pay).performClick();
        Activity result = Backend.open(Backend.nextIntent());
        assertEquals(PayJDResultActivity.class, result.getClass());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_result_txt)).getText().toString());
        // The result is the order just made: its receiver and the price of the two.
        Backend.waitShows(result, "张三");
        assertEquals(true, Backend.shownTexts(result.getWindow().getDecorView()).toString().contains("578.00"));
    }

    /** The detail that the row opens, once it shows the title. */
    private static Activity detail(String title) {
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, title);
        return detail;
    }

    /** Taps a control the user sees, once it is enabled and on screen. */
    private static void press(View control) {
        Backend.waitUntil(() -> control.isEnabled() && Backend.onScreen(control));
        Backend.tap(control);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void limitedGoodsOpensAsItselfAndTwoGoToTheCart() {
        press(home.findViewById(R.id.ll_limit_buy));
        tap(Backend.open(Backend.nextIntent()), R.id.rv_limit_buy_list, 0);
        Activity goods = detail("红枣枸杞茶");
        press(goods.findViewById(R.id.btn_add_cart));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cart_count_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> "2".contentEquals(((TextView) goods.findViewById(R.id.tv_cart_number)).getText()));
        Activity cart = Backend.go(ARouter.getInstance().build("/home/CartActivity"));
        Backend.waitShows(cart, "红枣枸杞茶");
        Backend.waitShows(cart, "¥39.80");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFavouriteStaysAfterReopening() {
        tap(home, R.id.rv_data, 1);
        Activity goods = detail("红枣枸杞茶");
        press(goods.findViewById(R.id.iv_like_p));
        Backend.waitUntil(() -> ShadowToast.showedToast("收藏成功"));
        Activity again = Backend.open(new Intent(goods.getIntent()));
        Backend.waitShows(again, "已收藏");
        Activity favourites = Backend.go(ARouter.getInstance().build("/mine/CollectionsActivity"));
        Backend.waitShows(favourites, "红枣枸杞茶");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGroupIsOpenedForTheGroupGoodsChosen() {
        tap(home, R.id.rv_vajra_position, 10);
        tap(Backend.open(Backend.nextIntent()), R.id.rl_integral_list, 1);
        Activity goods = detail("拼团纸巾 24卷");
        press(goods.findViewById(R.id.group_goods_buy_by_group));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Intent order = Backend.nextIntent();
        assertEquals("402", order.getStringExtra("groupGoodsId"));
        assertEquals("group", order.getStringExtra("group_type"));
        Activity fill = Backend.open(order);
        Backend.waitShows(fill, "共1件商品");
        Backend.waitShows(fill, "¥29.00"); // the group price, not the single one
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
