package com.milario.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The goods, group and JD jobs whose routes the stand-in answers, from the home tab on. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRoutesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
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

    /** Orders count of the JD market's first goods from the home tab, to the address book's receiver chosen (else the default); returns the pay screen. */
    private Activity jdPayScreen(int count, String total, String receiver) {
        Activity fill = jdFillScreen(count, total);
        if (receiver != null) {
            Backend.touch(fill.findViewById(R.id.fill_order_address));
            Intent choose = Backend.nextIntent();
            Activity book = Backend.open(choose);
            RecyclerView addresses = book.findViewById(R.id.address_recycler_view);
            Backend.waitUntil(() -> Backend.shows(addresses, receiver));
            for (int i = 0; i < addresses.getChildCount(); i++) {
                if (Backend.shows(addresses.getChildAt(i), receiver)) addresses.getChildAt(i).performClick();
            }
            shadowOf(fill).receiveResult(choose, Activity.RESULT_OK, shadowOf(book).getResultIntent());
            Backend.waitShows(fill, receiver);
        }
        fill.findViewById(R.id.fill_button).performClick();
        return Backend.open(Backend.nextIntent());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aJdFillOrderHoldsOnlyTheMembersAddressAndCoupons() {
        // The seeded member's: its default address and its one unused coupon, 满100减10.
        Activity fill = jdFillScreen(1, "¥289.00");
        Backend.waitShows(fill, "张三");
        TextView coupons = fill.findViewById(R.id.fill_order_coupons_coupon);
        assertEquals("1张", coupons.getText().toString());
        Backend.touch(coupons);
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delivery_recycler_view) != null);
        View coupon = Backend.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delivery_recycler_view), 0);
        assertEquals("满100减10", ((TextView) coupon.findViewById(R.id.item_coupons_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // Another member, signed in next, has neither an address nor a coupon: the 满199减30 it gets is for 茶饮 alone.
        Backend.signIn("o-neighbour", null);
        Activity centre = Backend.go(ARouter.getInstance().build("/mine/GetCouponActivity"));
        Backend.waitShows(centre, "满199减30");
        Backend.tap(Backend.row(centre.findViewById(R.id.get_coupons_introduce_rv), 0).findViewById(R.id.item_credit_apply));
        Backend.waitUntil(() -> ShadowToast.showedToast("领取成功"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Activity other = jdFillScreen(1, "¥289.00");
        Backend.waitShows(other, "暂无可用优惠券");
        assertTrue(other.findViewById(R.id.fill_order_no_address).isShown());
        assertFalse(Backend.shows(other.getWindow().getDecorView(), "张三"));
    }

    /** The JD fill order of count of the JD market's first goods, from the home tab, once it shows the total. */
    private Activity jdFillScreen(int count, String total) {
        tap(home, R.id.fragment_yx_recycler, 4);
        Activity market = Backend.open(Backend.nextIntent());
        tap(market, R.id.rv_data, 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "京东电饭煲");
        Backend.tap(detail.findViewById(R.id.jd_btn_now_buy));
        // The picker sets the goods' title and price beside its picture.
        GroupControlsTest.besidePicture(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.iv_goods_img, R.id.tv_good_title);
        for (int i = 1; i < count; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_add).performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        Activity fill = Backend.open(Backend.nextIntent());
        Backend.waitShows(fill, total);
        assertEquals("共" + count + "件商品", ((TextView) fill.findViewById(R.id.fill_order_all_count)).getText().toString());
        return fill;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void jdGoodsOrderedFromTheHomeTabWaitsUnpaid() {
        Activity pay = jdPayScreen(2, "¥578.00", null);
        pay.findViewById(R.id.charge_alipay).performClick();
        pay.findViewById(R.id.choose_to_pay).performClick();
        Activity result = Backend.open(Backend.nextIntent());
        assertEquals(PayJDResultActivity.class, result.getClass());
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_result_txt)).getText().toString());
        // The result is the order just made: its receiver and the price of the two.
        Backend.waitShows(result, "张三");
        assertEquals(true, Backend.shownTexts(result.getWindow().getDecorView()).toString().contains("578.00"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aJdOrderPaidWithWeChatShowsItsAmountAndReceiver() {
        Activity pay = jdPayScreen(3, "¥867.00", "李四");
        pay.findViewById(R.id.charge_wx).performClick();
        pay.findViewById(R.id.choose_to_pay).performClick();
        // Once the payment is handed to WeChat, the WeChat app answers that the user paid.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        weChatPaid();
        Activity result = Backend.open(Backend.nextIntent());
        assertEquals(PayJDResultActivity.class, result.getClass());
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.pay_result_txt)).getText().toString());
        TextView name = result.findViewById(R.id.pay_result_name);
        Backend.waitUntil(() -> "李四".contentEquals(name.getText()));
        Backend.waitShows(result, "¥867.00");
    }

    /** What the WeChat app hands the app's pay entry, through the WeChat SDK's own channel, once the user has paid. */
    private static void weChatPaid() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = "PAY_ORDER";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Backend.open(Backend.nextIntent());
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void limitedGoodsOpensAsItselfAndTwoGoToTheCart() {
        press(home.findViewById(R.id.ll_limit_buy));
        Activity limited = Backend.open(Backend.nextIntent());
        // Its row reads its price a box (¥19.90, as its page sells it), not the limit.
        View row = Backend.row(limited.findViewById(R.id.rv_limit_buy_list), 0);
        assertEquals("19.90/", ((TextView) row.findViewById(R.id.tv_new_price)).getText().toString());
        assertEquals("盒", ((TextView) row.findViewById(R.id.tv_price_unit)).getText().toString());
        // and reads 4.5:1 on the row's picture
        View picture = row.findViewById(R.id.iv_background);
        Backend.waitUntil(() -> Color.alpha(Backend.colourAt(picture)) == 255);
        for (int price : new int[]{R.id.tv_new_price, R.id.tv_price_unit}) {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) row.findViewById(price)).getCurrentTextColor(), Backend.colourAt(picture)) >= 4.5);
        }
        tap(limited, R.id.rv_limit_buy_list, 0);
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
        // 我的拼团's open teams hold it, a team of 2 that lacks 1, with the day it has to fill.
        View team = openTeamOrdered(fill, "拼团纸巾 24卷", "开团");
        assertEquals("2人团", ((TextView) team.findViewById(R.id.refund_count)).getText().toString());
        assertEquals("还差1人成团，邀请好友参团", ((TextView) team.findViewById(R.id.item_group_order_open_tips)).getText().toString());
        // Another member's 我的拼团 holds none of this member's teams.
        Backend.touch(anotherMembersMineTab().findViewById(R.id.ll_mine_group1));
        Backend.waitShows(Backend.open(Backend.nextIntent()), "暂无拼团");
    }

    /** The Mine tab of a new home screen, signed in as another member. */
    private HomeActivity anotherMembersMineTab() {
        Backend.signIn("o-neighbour", null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.ll_mine_group1) != null && home.findViewById(R.id.ll_mine_group1).isShown());
        return home;
    }

    /**
     * Submits the group order of the fill screen (its team is open while the order waits unpaid) and returns the row of
     * the team of that goods that 我的拼团 lists as opened or joined, ending a day on.
     */
    private View openTeamOrdered(Activity fill, String title, String how) {
        Backend.touch(fill.findViewById(R.id.fill_button));
        Backend.open(Backend.nextIntent()); // the pay screen
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.ll_mine_group1) != null && home.findViewById(R.id.ll_mine_group1).isShown());
        Backend.touch(home.findViewById(R.id.ll_mine_group1));
        RecyclerView rows = Backend.open(Backend.nextIntent()).findViewById(R.id.my_group_recycler_view);
        View[] team = new View[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                String left = String.join("", Backend.shownTexts(row.findViewById(R.id.can_add_group_detail_time)));
                if (Backend.shows(row, title) && Backend.shows(row, how) && left.startsWith("23:")) team[0] = row;
            }
            return team[0] != null;
        });
        return team[0];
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
        Activity fill = Backend.open(order);
        Backend.waitShows(fill, "¥49.00");
        // 我的拼团 holds the team joined, of 3 that now lacks 1.
        View joined = openTeamOrdered(fill, "拼团大米 10kg", "参团");
        assertEquals("3人团", ((TextView) joined.findViewById(R.id.refund_count)).getText().toString());
        assertEquals("还差1人成团，邀请好友参团", ((TextView) joined.findViewById(R.id.item_group_order_open_tips)).getText().toString());
    }

    /** The titles of the found goods, in the list's order. */
    private static List<String> titles(RecyclerView found) {
        List<String> titles = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData()) titles.add(((SearchGoodsEntity.ListBean) goods).getTitle());
        return titles;
    }

    /** Taps the sort and waits until the found goods stand in the order given. */
    private static void sortShows(Activity search, int sort, String... order) {
        press(search.findViewById(sort));
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        Backend.waitUntil(() -> Arrays.asList(order).equals(titles(found)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void foundGoodsFollowTheChosenSort() {
        home.findViewById(R.id.fragment_search).performClick();
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("茶");
        // The words typed bring their suggestions, then the search is asked for.
        RecyclerView suggested = search.findViewById(R.id.recycler_search_key);
        Backend.waitUntil(() -> suggested.isShown() && suggested.getAdapter().getItemCount() > 0);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        Backend.waitUntil(() -> titles(found).size() == 5 && "高山绿茶 250g".equals(titles(found).get(0)));
        // Price ascending, then descending.
        sortShows(search, R.id.search_price, "新人专享 茉莉花茶", "红枣枸杞茶", "高山绿茶 250g", "红茶礼盒", "礼包茶叶");
        sortShows(search, R.id.search_price, "礼包茶叶", "红茶礼盒", "高山绿茶 250g", "红枣枸杞茶", "新人专享 茉莉花茶");
        // 销量: fewest sold first (0, 20, 60, 128, 500), then most.
        sortShows(search, R.id.search_count, "红茶礼盒", "礼包茶叶", "红枣枸杞茶", "高山绿茶 250g", "新人专享 茉莉花茶");
        sortShows(search, R.id.search_count, "新人专享 茉莉花茶", "高山绿茶 250g", "红枣枸杞茶", "礼包茶叶", "红茶礼盒");
        // 最新: the longest listed first, then the newest.
        sortShows(search, R.id.search_time, "礼包茶叶", "高山绿茶 250g", "红茶礼盒", "红枣枸杞茶", "新人专享 茉莉花茶");
        sortShows(search, R.id.search_time, "新人专享 茉莉花茶", "红枣枸杞茶", "红茶礼盒", "高山绿茶 250g", "礼包茶叶");
    }

    /** The names of the found JD goods, in the list's order. */
    private static List<String> jdNames(RecyclerView found) {
        List<String> names = new ArrayList<>();
        for (Object goods : ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData()) names.add(((JDGoodsEntity) goods).prodName);
        return names;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void foundJdGoodsFollowThePriceSort() {
        tap(home, R.id.fragment_yx_recycler, 4);
        Activity market = Backend.open(Backend.nextIntent());
        TextView word = market.findViewById(R.id.base_right_word); // 搜索 beside its picture; a finger on it searches
        assertTrue("搜索".contentEquals(word.getText()) && Backend.beside(word, market.findViewById(R.id.base_right_button))
                && androidx.core.graphics.ColorUtils.calculateContrast(word.getCurrentTextColor(), GoodsJobsTest.behind(word)) >= 4.5);
        Backend.fingerTap(word);
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("京东");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        Backend.waitUntil(() -> found.getAdapter() != null && Arrays.asList("京东电饭煲", "京东蓝牙耳机").equals(jdNames(found)));
        // ¥159.00 before ¥289.00, then the dearer first.
        press(search.findViewById(R.id.search_price));
        Backend.waitUntil(() -> Arrays.asList("京东蓝牙耳机", "京东电饭煲").equals(jdNames(found)));
        press(search.findViewById(R.id.search_price));
        Backend.waitUntil(() -> Arrays.asList("京东电饭煲", "京东蓝牙耳机").equals(jdNames(found)));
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
    @Config(qualifiers = "w411dp-h891dp")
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
        // Exchanged (its 500 points are all it costs), the order is numbered and waits to ship; its payment page stays unpaid.
        Backend.waitUntil(() -> order.findViewById(R.id.order_address).isShown()); // the default address, its own answer
        Backend.touch(order.findViewById(R.id.fill_button));
        Intent asked = Backend.nextIntent();
        String id = asked.getStringExtra("orderId");
        Activity pay = Backend.open(asked);
        pay.findViewById(R.id.charge_alipay).performClick();
        pay.findViewById(R.id.choose_to_pay).performClick();
        Activity result = Backend.open(Backend.nextIntent());
        Backend.waitShows(result, "支付失败");
        tap(home, R.id.fragment_mine_tools_recycler, 2); // the Mine tab's 积分订单
        Activity orders = Backend.open(Backend.nextIntent());
        RecyclerView rows = orders.findViewById(R.id.my_exchange_recycler_view);
        View[] row = new View[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Backend.shows(rows.getChildAt(i), "订单编号：JF20261215" + id)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        assertTrue(Backend.shows(row[0], "待发货") && Backend.shows(row[0], "积分兑换 陶瓷杯"));
        row[0].performClick();
        Activity exchanged = Backend.open(Backend.nextIntent());
        Backend.waitShows(exchanged, "JF20261215" + id);
        Backend.waitShows(exchanged, "待发货");
        // Another member's 积分订单 holds none of this member's orders.
        tap(anotherMembersMineTab(), R.id.fragment_mine_tools_recycler, 2);
        Backend.waitShows(Backend.open(Backend.nextIntent()), "暂无订单");
    }
}
