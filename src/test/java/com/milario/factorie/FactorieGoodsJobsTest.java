/*
 * Robolectric tests that drive the repair factory's goods, order search, inventory, coupon,
 * evaluation, address and project screens through their ARouter routes or plain intents, then
 * check shown text, toasts, started intents, adapter data and activity results. setUp stores a
 * factory token and userType 1 before each test. Several tests then replace car_token with the
 * token ending 13600000001, whose cart, orders and addresses differ from the factory's. Content is
 * awaited through waitShows, Backend.waitUntil and the row helper instead of being read right
 * after a screen opens. Tests that check where views sit run at the w411dp-h891dp phone size and
 * compare views through the Rows calls.
 */
package com.milario.factorie;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.choosepay.FactorieOrderSubmitPayActivity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCouponEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.utils.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The repair factory's goods, orders, inventory statistics, evaluations and search screens. */
@RunWith(RobolectricTestRunner.class)
public class FactorieGoodsJobsTest {

    /**
     * Runs before every test. Backend.start() comes first, then the token and user type are
     * stored, so every screen opened afterwards reads this factory's car_token and userType 1
     * unless the test overwrites them.
     */
    @Before
    public void setUp() {
        Backend.start();
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    @Test
    public void goodsHomeOpensAGoodsDetailAndItsEvaluations() {
        // With weifu 1 the home lists goods in rv_good_list and its search finds goods; the tests
        // that pass weifu 0 search orders instead.
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        // Row 0 is goods 5, as the goodId asserted in the next test shows; its two seeded reviews
        // are both favourable, hence 好评率 100%.
        row(home, R.id.rv_good_list, 0).performClick();
        Activity detail = open(nextIntent());
        waitShows(detail, "好评率 100%");
        detail.findViewById(R.id.ll_evaluate_title).performClick();
        Activity evaluations = open(nextIntent());
        // 有图(1) is the filter count of reviews carrying pictures, and 感谢支持 is text of a listed
        // review.
        waitShows(evaluations, "有图(1)");
        waitShows(evaluations, "感谢支持");
        // The back control here is a TextView labelled 返回, and tapping it finishes the detail
        // screen even with the evaluations screen opened on top of it.
        TextView back = detail.findViewById(R.id.iv_back);
        assertEquals("返回", back.getText().toString());
        Backend.tap(back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void goodsHomeAddsThroughTheSpecsAndOpensTheCart() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001"); // the workshop whose cart holds two
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        // 待付款(1) is awaited first so that the workshop's own data is shown before the add icon is
        // tapped.
        waitShows(home, "待付款(1)");
        // The add icon does not add to the cart directly: it starts the specifications screen for
        // the goods, and the started intent carries goodId 5.
        row(home, R.id.rv_good_list, 0).findViewById(R.id.iv_factorie_add_car).performClick();
        assertEquals(5, nextIntent().getIntExtra("goodId", 0));
        TextView count = home.findViewById(R.id.tv_red_number);
        // The badge fills in after the cart is loaded, so its text is polled until it reads the
        // cart's existing 2.
        Backend.waitUntil(() -> "2".equals(count.getText().toString()));
        home.findViewById(R.id.rl_car).performClick();
        // rl_car leads to the cart screen, checked by class name without opening it.
        assertEquals("com.milario.component.ui.mine.fix.factorie.inventory.FactorieApplyCarActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void goodsHomeTabShowsItsGoodsAfterAPullToRefresh() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        // Awaiting the first goods row makes sure the default list has loaded before the tab is
        // switched.
        row(home, R.id.rv_good_list, 0);
        View grid = home.findViewById(R.id.rv_good_list);
        View tabs = home.findViewById(R.id.fragment_home_magic_indicator);
        // Tapping the 滤芯 tab replaces the grid's content, and the wait passes once 机油滤芯 shows in
        // the grid.
        Backend.clickText(tabs, "滤芯");
        Backend.waitUntil(() -> Backend.shows(grid, "机油滤芯"));
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the pull-to-refresh the grid shows 全合成机油 5W-30 again; the tab is then tapped a
        // second time to check that it still switches after a refresh.
        Backend.waitUntil(() -> Backend.shows(grid, "全合成机油 5W-30"));
        Backend.clickText(tabs, "滤芯");
        Backend.waitUntil(() -> Backend.shows(grid, "机油滤芯"));
    }

    @Test
    public void keywordSearchFindsGoodsFromTheHistory() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        home.findViewById(R.id.tv_keyword_search).performClick();
        Activity search = open(nextIntent());
        // The search screen opens with its history, and 滤芯 shows there before anything is typed.
        waitShows(search, "滤芯");
        ((EditText) search.findViewById(R.id.edit_search)).setText("机油");
        search.findViewById(R.id.search_keyword).performClick();
        // Searching 机油 lists goods, and 长效保护 is text from a found goods' row.
        waitShows(search, "长效保护");
        row(search, R.id.rv_data, 0).performClick();
        // A found goods row leads to FactoryGoodsDetailActivity.
        assertEquals("com.milario.component.ui.mine.fix.factorie.goods.FactoryGoodsDetailActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void orderSearchOpensAFoundOrder() {
        // With weifu 0 the same search control opens the order search.
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.tv_keyword_search).performClick();
        Activity search = open(nextIntent());
        search.findViewById(R.id.search_keyword).performClick();
        // An empty query is refused with this toast before any search is made.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that work queued by the refused attempt has run before the
        // next query is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.edit_search)).setText("滤芯");
        search.findViewById(R.id.search_keyword).performClick();
        View found = row(search, R.id.rv_data, 0);
        // At phone size the found row keeps the time icon beside its status and the goods image
        // beside its title.
        Rows.beside(found.findViewById(R.id.iv_order_time), found.findViewById(R.id.tv_to_be_served));
        Rows.beside(found.findViewById(R.id.iv_good_img), found.findViewById(R.id.tv_good_title));
        found.performClick();
        // Tapping the row starts the order screen with SO20261214002, the order that matches 滤芯.
        assertEquals("SO20261214002", nextIntent().getStringExtra("orderNum"));
        // Exactly one order matches 滤芯.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rv_data)).getAdapter()).getData().size());
        ((EditText) search.findViewById(R.id.edit_search)).setText("SO20990101001");
        search.findViewById(R.id.search_keyword).performClick();
        // An order number with no match gives the 暂无相关订单 toast, which is awaited rather than read
        // at once.
        Backend.waitUntil(() -> ShadowToast.showedToast("暂无相关订单"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopDistributionShowsTheFactoriesOfThePickedCity() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        // 已入驻2个维修厂 on the home agrees with the two markers expected on the map before any city is
        // picked.
        waitShows(home, "已入驻2个维修厂");
        Backend.tap(home.findViewById(R.id.tv_distribution_manufacturers));
        Activity shops = open(nextIntent());
        // The map's on-screen markers are counted again after each city pick.
        AMap map = ((MapView) shops.findViewById(R.id.m_map_view)).getMap();
        Backend.waitUntil(() -> map.getMapScreenMarkers().size() == 2); // 全国: the own shop and 顺达汽修
        String[][] picks = {{"1", "1"}, {"2", "2"}}; // 上海市 with none registered, then 杭州市 with both
        for (String[] pick : picks) {
            // Each pass opens the picker, taps the province row whose position is the pick's first
            // value, then that province's first city.
            shops.findViewById(R.id.tv_select).performClick();
            row(shops, R.id.rv_Province, Integer.parseInt(pick[0])).performClick();
            row(shops, R.id.rv_city, 0).performClick();
            // Markers are polled until their count equals the pick's second value: 1 after the
            // first pick and 2 after the second.
            Backend.waitUntil(() -> map.getMapScreenMarkers().size() == Integer.parseInt(pick[1]));
            // The map stays visible whatever the marker count is.
            assertEquals(View.VISIBLE, shops.findViewById(R.id.m_map_view).getVisibility());
        }
        // After the loop, the picker's label holds the last city chosen.
        assertEquals("杭州市", ((TextView) shops.findViewById(R.id.tv_select)).getText().toString());
    }

    @Test
    public void inventoryTabOpensTheStatistics() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_inventory).performClick();
        // On the inventory tab, the tile at position 2 only raises the 此功能开发中 toast, while
        // positions 0 and 1 open the stock-in and stock-out statistics.
        row(home, R.id.rv_data, 2).performClick();
        assertEquals("此功能开发中", ShadowToast.getTextOfLatestToast());
        row(home, R.id.rv_data, 0).performClick();
        Activity in = open(nextIntent());
        // The stock-in screen lists its records with their 入库时间.
        waitShows(in, "入库时间：2026-12-01 10:00");
        in.findViewById(R.id.ll_select_type).performClick();
        row(in, R.id.rv_type, 1).performClick();
        // Picking row 1 of the type list sets the chosen type's label to 全合成机油 5W-30.
        assertEquals("全合成机油 5W-30", ((TextView) in.findViewById(R.id.tv_select_type)).getText().toString());
        // The home activity is still reachable behind the statistics screen, so its tile at
        // position 1 opens the stock-out screen, which lists the car 大众-朗逸.
        row(home, R.id.rv_data, 1).performClick();
        Activity out = open(nextIntent());
        waitShows(out, "大众-朗逸");
    }

    @Test
    public void finishedOrderGoodsAreEvaluatedAndTheirEvaluationShown() {
        // orderType 4 with come 2 gives the list whose first order carries the review button
        // tv_btn03.
        Activity orders = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 4).withInt("come", 2));
        row(orders, R.id.rv_data, 0).findViewById(R.id.tv_btn03).performClick();
        Activity goods = open(nextIntent());
        // tv_btn03 on the first order opens that order's goods, where 立即评价 offers a review.
        waitShows(goods, "立即评价");
        // The goods at position 1 is already reviewed, so its button opens the review view with
        // 谢谢您的评价.
        row(goods, R.id.order_goods_recycler_view, 1).findViewById(R.id.tv_btn).performClick();
        waitShows(open(nextIntent()), "谢谢您的评价");
        // The goods at position 0 has no review yet, so its button opens the evaluation form,
        // whose title-bar submit refuses empty content.
        row(goods, R.id.order_goods_recycler_view, 0).findViewById(R.id.tv_btn).performClick();
        Activity evaluate = open(nextIntent());
        TextView submit = evaluate.findViewById(R.id.base_right_word);
        submit.performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.add_eva_et)).setText("好用");
        submit.performClick();
        // Once text is entered, submitting shows 已提交评价 and closes the form.
        Backend.waitUntil(() -> ShadowToast.showedToast("已提交评价") && evaluate.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWorkshopsReviewShowsAmongTheGoodsReviewsAndItsOrderNoLongerAsksForOne() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        Activity orders = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 4).withInt("come", 2));
        TextView review = row(orders, R.id.rv_data, 0).findViewById(R.id.tv_btn03);
        // This workshop's first order has not been reviewed yet, so its button still asks for one.
        assertEquals("立即评价", review.getText().toString());
        Backend.touch(review);
        Activity evaluate = open(nextIntent());
        // Five stars, with the word for the rating beside them; the bar's 1 is sent as two stars.
        RatingBar stars = evaluate.findViewById(R.id.add_eva_rating);
        stars.setRating(1);
        View word = evaluate.findViewById(R.id.add_evaluation_tv);
        assertEquals(5, stars.getNumStars());
        // Beside means the bar ends at or before the word's left edge and their vertical spans
        // overlap.
        assertTrue(stars.getRight() <= word.getLeft() && stars.getTop() < word.getBottom() && word.getTop() < stars.getBottom());
        ((EditText) evaluate.findViewById(R.id.add_eva_et)).setText("换油后发动机安静多了");
        Backend.touch(evaluate.findViewById(R.id.base_right_word));
        Backend.waitUntil(() -> ShadowToast.showedToast("已提交评价") && evaluate.isFinishing());
        // The row is looked up again on every poll, since the list may rebind it when it
        // refreshes; the button then has to read 查看评价.
        Backend.waitUntil(() -> "查看评价".contentEquals(((TextView) row(orders, R.id.rv_data, 0).findViewById(R.id.tv_btn03)).getText()));
        // Opens goods 5's reviews directly by route, with the goods id passed as a string.
        Activity reviews = go(ARouter.getInstance().build("/factorie/evaluate/FactorieGoodsEvaluationsActivity").withString("goodId", "5"));
        waitShows(reviews, "换油后发动机安静多了");
        // The new review is listed under the reviewing workshop's name, 顺达汽修.
        waitShows(reviews, "顺达汽修");
        // Dated today; beside the goods' two five-star reviews it makes four stars, two of three favourable.
        Backend.waitUntil(() -> Backend.shownTexts(reviews.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(LocalDate.now().toString())));
        // 2 favourable out of 3 is 66.7%, shown rounded as 67%.
        waitShows(reviews, "好评率 67%");
        // (5 + 5 + 2) / 3 = 4, with the new review counting as two stars; the zero delta demands
        // exactly 4.
        assertEquals(4, ((RatingBar) reviews.findViewById(R.id.rb_star)).getRating(), 0);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWorkshopSeesItsOwnAddressesAndOrders() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        Activity addresses = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        waitShows(addresses, "浙江省杭州市滨江区江南大道100号");
        // The adapter holds exactly one address, only the workshop's own.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) addresses.findViewById(R.id.rv_data)).getAdapter()).getData().size());
        Activity orders = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 0).withInt("come", 2));
        // Awaiting row 1 makes sure both orders have loaded before the adapter data is read.
        row(orders, R.id.rv_data, 1);
        List<String> numbers = new ArrayList<>();
        for (Object order : ((BaseQuickAdapter<?, ?>) ((RecyclerView) orders.findViewById(R.id.rv_data)).getAdapter()).getData()) {
            numbers.add(((FactorieReplenishmentOrdersEntity.DataBean) order).orderNum);
        }
        // The order numbers, taken in list order, must be exactly the workshop's two, in this
        // order.
        assertEquals(List.of("RO20261213001", "RO20261205001"), numbers);
    }

    @Test
    public void goodsPaidWholeWithoutOnlinePaymentShowThePaySuccess() {
        // The way FactorieConfirmOrderActivity opens it when nothing is left to pay online.
        Activity done = go(ARouter.getInstance().build("/factorie/choosepay/FactoriePaySuccessActivity")
                .withString("orderNum", "RO20261214002").withString("price", "0.00").withString("backHuobi", "0").withInt("type", 1));
        // The success page opened with price 0.00 and type 1 shows the 集油活动 message.
        waitShows(done, "集油活动，已领取500ml机油！");
        done.findViewById(R.id.tv_submit).performClick();
        // tv_submit starts a screen carrying the same order number.
        assertEquals("RO20261214002", nextIntent().getStringExtra("orderNum"));
    }

    @Test
    public void orderSubmitPayGoesToThePaymentChoice() {
        // The screen is opened by a plain intent with no extras, and its submit still leads to the
        // payment choice.
        Activity submit = open(new Intent(RuntimeEnvironment.getApplication(), FactorieOrderSubmitPayActivity.class));
        submit.findViewById(R.id.tv_submit_login).performClick();
        assertEquals("com.milario.component.ui.mine.fix.factorie.choosepay.FactorieChoosePaymentMethodActivity", nextIntent().getComponent().getClassName());
    }

    @Test
    public void businessProjectIsEditedAndSaved() {
        Activity projects = go(ARouter.getInstance().build("/factorie/mine/FactorieBusinessProjectListActivity"));
        row(projects, R.id.rv_data, 0).findViewById(R.id.tv_btn01).performClick();
        Activity project = open(nextIntent());
        EditText price = project.findViewById(R.id.et_price);
        // The first project's editor loads its price as 199.00, so the field is polled until it
        // reads that.
        Backend.waitUntil(() -> "199.00".equals(price.getText().toString()));
        price.setText("");
        project.findViewById(R.id.tv_update).performClick();
        // An empty price is refused with 请输入价格.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so that the refused attempt's queued work has run before the
        // field is edited.
        shadowOf(Looper.getMainLooper()).idle();
        price.setText("."); // a price below one yuan, typed from its point
        price.append("5");
        // The field puts a 0 before a price typed from its point, so "." followed by "5" reads
        // 0.5.
        assertEquals("0.5", price.getText().toString());
        price.setText("219.00");
        project.findViewById(R.id.tv_update).performClick();
        // A valid price saves, shows 保存成功 and closes the editor.
        Backend.waitUntil(() -> ShadowToast.showedToast("保存成功") && project.isFinishing());
    }

    @Test
    public void carBrandAndItsSeriesAreAddedToTheServedCars() {
        Activity brands = go(ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarActivity"));
        // Brand row 2 opens that brand's series.
        row(brands, R.id.rv_brands, 2).performClick();
        Activity series = open(nextIntent());
        waitShows(series, "雅阁"); // a series of the brand tapped, 本田
        waitShows(series, "取消选择");
        series.findViewById(R.id.tv_submit_select).performClick();
        // Submitting the selection finishes the series screen.
        Backend.waitUntil(series::isFinishing);
    }

    @Test
    public void myCouponsListAndGoToUseOne() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_my).performClick();
        // ll_my_coupon is looked up only once the 我的 tab has produced it, so it is awaited before
        // it is tapped.
        Backend.waitUntil(() -> home.findViewById(R.id.ll_my_coupon) != null);
        home.findViewById(R.id.ll_my_coupon).performClick();
        Activity coupons = open(nextIntent());
        waitShows(coupons, "满300减30");
        // 未使用(2) counts the two unused coupons.
        waitShows(coupons, "未使用(2)");
        // 立即使用 reads white on deep red where it takes a tap, and on grey on the coupon that can't be used yet (满500减50)
        TextView use = row(coupons, R.id.coupon_recycler_view, 0).findViewById(R.id.item_fac_coupon_btn);
        TextView notYet = row(coupons, R.id.coupon_recycler_view, 1).findViewById(R.id.item_fac_coupon_btn);
        // getCurrent gives the drawable for the button's present state, and its fill colour is
        // read so the enabled and disabled buttons can be compared.
        int on = ((GradientDrawable) use.getBackground().getCurrent()).getColor().getDefaultColor();
        int off = ((GradientDrawable) notYet.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(use.isEnabled() && !notYet.isEnabled() && on != off);
        // 4.5:1 is the WCAG AA contrast ratio for normal text, and each button's text must reach
        // it against its own fill.
        assertTrue(ColorUtils.calculateContrast(use.getCurrentTextColor(), on) >= 4.5 && ColorUtils.calculateContrast(notYet.getCurrentTextColor(), off) >= 4.5);
        // A used coupon's 已使用, in the code's grey, reads on its fill too (the 已使用 tab, then back)
        Backend.clickText(coupons.getWindow().getDecorView(), "已使用(1)");
        waitShows(coupons, "满200减20");
        TextView used = row(coupons, R.id.coupon_recycler_view, 0).findViewById(R.id.item_fac_coupon_btn);
        assertTrue(ColorUtils.calculateContrast(used.getCurrentTextColor(), ((GradientDrawable) used.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5);
        Backend.clickText(coupons.getWindow().getDecorView(), "未使用(2)");
        waitShows(coupons, "满300减30");
        // Using an unused coupon closes the coupon list.
        row(coupons, R.id.coupon_recycler_view, 0).findViewById(R.id.item_fac_coupon_btn).performClick();
        Backend.waitUntil(coupons::isFinishing);
    }

    @Test
    public void usedCouponsShowAsUsedAndCannotBeUsed() {
        Activity coupons = go(ARouter.getInstance().build("/factorie/FactoryCouponsActivity"));
        waitShows(coupons, "已使用(1)");
        ArrayList<View> tab = new ArrayList<>();
        // findViewsWithText collects the views whose text matches 已使用(1), and the first of them,
        // the tab, is tapped.
        coupons.getWindow().getDecorView().findViewsWithText(tab, "已使用(1)", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        waitShows(coupons, "已使用");
        row(coupons, R.id.coupon_recycler_view, 0).findViewById(R.id.item_fac_coupon_btn).performClick();
        // A used coupon's button does nothing, so the list stays open.
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void confirmOrderChoosesACoupon() {
        Activity confirm = go(ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity"));
        confirm.findViewById(R.id.ll_my_coupon).performClick();
        Activity choose = open(nextIntent());
        // The chooser splits coupons into usable ones and 不可使用优惠券(1).
        waitShows(choose, "不可使用优惠券(1)");
        row(choose, R.id.dialog_delivery_recycler_view, 0).performClick();
        // Choosing the first usable coupon sums its deduction: one coupon, ¥30.0.
        waitShows(choose, "已选1张，共抵扣¥30.0");
        // A look at the other tab before 确定 keeps the coupon chosen.
        Backend.clickText(choose.getWindow().getDecorView(), "不可使用优惠券(1)");
        choose.findViewById(R.id.tv_submit).performClick();
        // 确定 returns RESULT_OK with the chosen coupons as a serializable list under "choose",
        // whose first entry must be coupon 9.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        List<?> chosen = (List<?>) shadowOf(choose).getResultIntent().getSerializableExtra("choose");
        assertEquals(9, ((FactorieCouponEntity) chosen.get(0)).id);
    }

    @Test
    public void orderDetailsRefuseTheBookingWithAReason() {
        Activity details = go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", "SO20261214001"));
        waitShows(details, "拒绝预约");
        details.findViewById(R.id.tv_btn_01).performClick();
        // The refusal asks for a reason in a dialog, reached as the latest one shown.
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((EditText) reasons.findViewById(R.id.et_reasons_refusal)).setText("车间已满");
        reasons.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已拒绝预约"));
    }

    @Test
    public void shippingAddressIsAddedOnlyWithANameAndEdited() {
        Activity addresses = go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        addresses.findViewById(R.id.ll_add_address).performClick();
        Activity add = open(nextIntent());
        add.findViewById(R.id.ll_add_address).performClick();
        // The add form checks the consignee name first, so submitting it empty shows that prompt.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // Back on the list, the first address's edit icon opens it prefilled.
        row(addresses, R.id.rv_data, 0).findViewById(R.id.iv_edit).performClick();
        Activity edit = open(nextIntent());
        // Province, city and district are joined with hyphens.
        assertEquals("浙江省-杭州市-滨江区", ((TextView) edit.findViewById(R.id.tv_province_city)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_detailed_address)).setText("滨江路9号");
        edit.findViewById(R.id.ll_add_address).performClick();
        // Changing the detailed address and submitting shows 修改成功 and closes the editor.
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功") && edit.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void goodsScreensReadAtPhoneSize() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001");
        // Goods 6 is 机油滤芯, and its title is awaited before any positions are compared.
        Activity specs = go(ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity").withInt("goodId", 6));
        Backend.waitUntil(() -> "机油滤芯".contentEquals(((TextView) specs.findViewById(R.id.tv_title)).getText()));
        Rows.beside(specs.findViewById(R.id.iv_goods_img), specs.findViewById(R.id.tv_title));
        Rows.beside(specs.findViewById(R.id.tv_good_reduce), specs.findViewById(R.id.tv_good_num));
        Rows.beside(specs.findViewById(R.id.tv_good_num), specs.findViewById(R.id.tv_good_add));
        Rows.below(specs.findViewById(R.id.tv_good_add), specs.findViewById(R.id.tv_submit));
        // The submit button sits below the + control and must still be within the phone-sized
        // screen.
        assertTrue(Backend.onScreen(specs.findViewById(R.id.tv_submit)));

        // The cart's first row keeps its image beside the title and its delete control on screen.
        View cart = Backend.row(go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity")).findViewById(R.id.rv_apply_car), 0);
        Rows.beside(cart.findViewById(R.id.iv_good_img), cart.findViewById(R.id.iv_good_title));
        assertTrue(Backend.onScreen(cart.findViewById(R.id.tv_delete)));

        Activity search = go(ARouter.getInstance().build("/factorie/FactorieKeywordSearchActivity"));
        ((EditText) search.findViewById(R.id.edit_search)).setText("滤芯");
        search.findViewById(R.id.search_keyword).performClick();
        View found = row(search, R.id.rv_data, 0);
        // In the search results the goods image sits above the title and the price beside the add
        // icon.
        Rows.below(found.findViewById(R.id.iv_goood_img), found.findViewById(R.id.tv_title));
        Rows.beside(found.findViewById(R.id.tv_price), found.findViewById(R.id.iv_factorie_add_car));

        // The reviews' stars and filters head the list; a review's five stars stay in its row.
        Activity reviews = go(ARouter.getInstance().build("/factorie/evaluate/FactorieGoodsEvaluationsActivity").withString("goodId", "5"));
        // Row 0 is awaited first, so the list holds a review before the header is compared with
        // it.
        View review = row(reviews, R.id.rv_evaluate_list, 0);
        Rows.below(reviews.findViewById(R.id.tv_all), reviews.findViewById(R.id.rv_evaluate_list));
        Rows.beside(reviews.findViewById(R.id.tv_all), reviews.findViewById(R.id.tv_new));
        Rows.beside(review.findViewById(R.id.civ_head), review.findViewById(R.id.tv_nike_name));
        Rows.inside(review.findViewById(R.id.rb_star), review);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCouponUsedOnAnOrderNoLongerCountsAsUsable() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13600000001"); // its cart: 全合成机油 5W-30 x2, ¥398.00
        Activity confirm = go(ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity"));
        waitShows(confirm, "1张可用");
        confirm.findViewById(R.id.ll_my_coupon).performClick();
        Intent chooser = nextIntent();
        Activity choose = open(chooser);
        row(choose, R.id.dialog_delivery_recycler_view, 0).performClick();
        Backend.touch(choose.findViewById(R.id.tv_submit));
        shadowOf(confirm).receiveResult(chooser, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        Backend.waitUntil(() -> ((TextView) confirm.findViewById(R.id.fac_coupon_count)).getText().toString().startsWith("-¥30"));
        confirm.findViewById(R.id.tv_submit_login).performClick();
        Intent toPay = nextIntent();
        // The order keeps 满300减30 off its total: ¥368.00 to pay on the pay screen, in its detail and in its row of the list.
        waitShows(open(toPay), "¥368.00");
        Activity detail = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                .withString("orderNum", toPay.getStringExtra("orderNum")));
        waitShows(detail, "-¥30.00");
        assertEquals("¥398.00", ((TextView) detail.findViewById(R.id.order_total_price)).getText().toString());
        assertEquals("¥368.00", ((TextView) detail.findViewById(R.id.tv_amount_payable)).getText().toString());
        View placed = row(go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity")
                .withInt("orderType", 0).withInt("come", 2)), R.id.rv_data, 2);
        assertEquals("¥30.00", ((TextView) placed.findViewById(R.id.item_order_coupons)).getText().toString());
        assertEquals("¥368.00", ((TextView) placed.findViewById(R.id.item_order_real)).getText().toString());
        waitShows(go(ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity")), "0张可用");
    }

    /** The row at position of the list with that id, once the list holds it, scrolled into view. */
    private static View row(Activity activity, int id, int position) {
        // A one-slot array carries the row out of the lambda, which cannot assign to a local
        // variable.
        View[] row = new View[1];
        // The list must exist, be backed by a BaseQuickAdapter and hold more than position items;
        // asking for position 3 of a three-item list keeps the wait going.
        Backend.waitUntil(() -> {
            RecyclerView list = activity.findViewById(id);
            if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)
                    || ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() <= position) {
                return false;
            }
            // Scrolling lets the holder be bound, but until layout places it
            // findViewHolderForAdapterPosition returns null, so the poll repeats.
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }
}
