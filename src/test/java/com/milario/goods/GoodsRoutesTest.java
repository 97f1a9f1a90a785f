package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.group.GroupControlsTest;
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
        // The picker sets the goods' title and price beside its picture.
        GroupControlsTest.besidePicture(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_goods_img, R.id.tv_good_title);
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
    @Config(qualifiers = "w411dp-h891dp")
    public void aTeamJoinedThroughMoreIsOrderedAtItsGroupPrice() {
        tap(home, R.id.rv_vajra_position, 10);
        tap(Backend.open(Backend.nextIntent()), R.id.rl_integral_list, 0);
        Activity goods = detail("拼团大米 10kg");
        press(goods.findViewById(R.id.tv_more_group));
        Intent listed = Backend.nextIntent();
        Activity teams = Backend.open(listed);
        press(Backend.row(teams.findViewById(R.id.can_group_recycler_view), 0).findViewById(R.id.item_can_add_btn));
        Intent asked = Backend.nextIntent();
        Activity team = Backend.open(asked);
        TextView count = team.findViewById(R.id.can_add_group_detail_count);
        Backend.waitUntil(() -> "3人团，还差2人成团".contentEquals(count.getText()));
        press(team.findViewById(R.id.to_add_group));
        // Each screen hands the chosen team back to the one that asked.
        Backend.waitUntil(team::isFinishing);
        shadowOf(teams).receiveResult(asked, shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
        Backend.waitUntil(teams::isFinishing);
        shadowOf(goods).receiveResult(listed, shadowOf(teams).getResultCode(), shadowOf(teams).getResultIntent());
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Intent order = Backend.nextIntent();
        assertEquals("71", order.getStringExtra("teamid"));
        assertEquals("group", order.getStringExtra("group_type"));
        Backend.waitShows(Backend.open(order), "¥49.00");
    }

    /** The title of the first found goods. */
    private static String first(RecyclerView found) {
        return ((TextView) Backend.row(found, 0).findViewById(R.id.tv_good_title)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void foundGoodsFollowThePriceSort() {
        home.findViewById(R.id.fragment_search).performClick();
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("茶");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        Backend.waitUntil(() -> "高山绿茶 250g".equals(first(found)));
        press(search.findViewById(R.id.search_price));
        Backend.waitUntil(() -> "新人专享 茉莉花茶".equals(first(found)));
        press(search.findViewById(R.id.search_price));
        Backend.waitUntil(() -> "礼包茶叶".equals(first(found)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void superValueSnacksTabListsTheSnacks() {
        tap(home, R.id.rv_vajra_position, 9);
        Activity value = Backend.open(Backend.nextIntent());
        Backend.waitShows(value, "红枣枸杞茶");
        RecyclerView goods = value.findViewById(R.id.super_value_recycler_view);
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1); // as a user scrolls to its end
        Backend.waitShows(value, "已经到底了"); // the list has asked for its next page too
        MagicIndicator tabs = value.findViewById(R.id.super_value_indicator);
        View snacks = (View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1);
        assertEquals("[休闲零食]", Backend.shownTexts(snacks).toString());
        press(snacks);
        Backend.waitShows(value, "每日坚果 30包");
        Backend.waitUntil(() -> !Backend.shows(value.getWindow().getDecorView(), "红枣枸杞茶"));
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
