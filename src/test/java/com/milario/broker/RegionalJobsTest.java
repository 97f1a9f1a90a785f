/*
 * Robolectric tests for the regional manager's screens, opened by ARouter path through Backend.go
 * or built directly with Robolectric. Each test acts on a screen, takes the launched Intent with
 * nextIntent, checks its component class and extras, then opens it and polls for texts with
 * waitShows. The private helpers at the end find a shown TextView by its text (depth-first), climb
 * to the parent that takes clicks, and read a row's show_type_count figure. Several tests wait for
 * a list's end text "已经到底了" before switching tabs, so a late page answer cannot overwrite the rows
 * of the newly chosen tab. The expected counts come from the data Backend.start sets up.
 */
package com.milario.broker;

import static com.milario.Backend.touch;
import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.mine.fix.broker.BrokerDataStatisticsActivity;
import com.milario.component.ui.mine.fix.broker.MaintenanceShopDetailsActivity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieApplyCarActivity;
import com.milario.component.ui.mine.fix.factorie.inventory.FactorieReplenishmentOrdersActivity;
import com.milario.component.ui.mine.fix.manager.RegionalHomeActivity;
import com.milario.component.ui.mine.fix.manager.RegionalManagerActivity;
import com.milario.component.ui.mine.fix.manager.RegionalRegisterActivity;
import com.milario.component.ui.mine.fix.manager.RegionalRegisterSuccessActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalFactoryStatisticsActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalOrderStatisticsActivity;
import com.milario.component.ui.mine.fix.manager.mine.RegionalChildFactoryActivity;
import com.milario.component.ui.mine.fix.manager.mine.RegionalFactoryOrderStatisticsActivity;
import com.milario.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The regional manager's jobs: statistics and pie charts, child lists, the factory, goods and mine tabs, sign-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RegionalJobsTest {
    /**
     * ARouter path of the regional home, opened by most tests through go.
     */
    private static final String HOME = "/component/ui/mine/fix/manager/RegionalHomeActivity";

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void homeRowOpensFactoryStatisticsAndTheDayFilterReloadsIt() {
        Activity home = go(ARouter.getInstance().build(HOME));
        // Row 0's shop count opens factory statistics for that manager, whose id travels as the
        // string extra "mid".
        row(home, R.id.regional_rv_data, 0).findViewById(R.id.shop_count).performClick();
        Intent intent = nextIntent();
        assertEquals(RegionalFactoryStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("mid"));
        Activity stats = open(intent);
        waitShows(stats, "已审核 1");
        assertTrue(Backend.shows(stats.getWindow().getDecorView(), "未审核 1"));
        assertTrue(stats.findViewById(R.id.pic_chart).isShown());
        assertTrue(BrokerJobsTest.beside(stats.findViewById(R.id.tv_select_all), stats.findViewById(R.id.tv_select_day))
                && BrokerJobsTest.below(stats.findViewById(R.id.pic_chart), stats.findViewById(R.id.tv_select_all))); // the periods in a row above the chart
        // Choosing the day period shows a dialog while the statistics reload; once it closes, the
        // range reads today's date in yyyy-MM-dd.
        stats.findViewById(R.id.tv_select_day).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        waitShows(stats, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @Test
    public void customRangeRejectsAnEndThatIsNotAfterTheStart() {
        // Opened straight by path with the same "mid" that the home row passes.
        Activity stats = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalFactoryStatisticsActivity").withString("mid", "31"));
        waitShows(stats, "已审核 1");
        // The custom period fills its dates with today, so confirming the end picker as it stands
        // gives an end equal to the start, which must be rejected with the toast.
        stats.findViewById(R.id.tv_select_custom).performClick();
        waitShows(stats, DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
        stats.findViewById(R.id.tv_select_where_end).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("终始时间要大于起始时间"));
    }

    @Test
    public void homeRowOpensOrderStatisticsOnReplenishmentThenServiceTab() {
        Activity home = go(ARouter.getInstance().build(HOME));
        row(home, R.id.regional_rv_data, 0).findViewById(R.id.ll_order_num).performClick();
        Intent intent = nextIntent();
        assertEquals(RegionalOrderStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        Activity stats = open(intent);
        waitShows(stats, "待付款 1");
        waitShows(stats, "¥678.00"); // 15 x 40.00 and 2 x 39.00, the lines of the region's two replenishment orders
        // Switches the statistics to the service-order tab, whose status counts then replace the
        // replenishment ones.
        clickText(stats, "服务订单");
        waitShows(stats, "待确认 1");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signedInManagerSeesOwnDetailsAndCountsBesideTheirLabels() {
        // The shop home is built first and the manager then signs in, so the 汽车服务 entry at index 4
        // opens the home for the signed-in role.
        com.milario.component.ui.HomeActivity shop = Robolectric.buildActivity(com.milario.component.ui.HomeActivity.class).setup().get();
        Backend.signIn("o13600000004", "13600000004");
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // 汽车服务
        Activity home = open(nextIntent());
        waitShows(home, "13900000031");
        View indicator = home.findViewById(R.id.good_indicator);
        // The 全部 tab's text colour must differ from the indicator's background colour.
        assertTrue(((TextView) find(indicator, "全部")).getCurrentTextColor() != ((ColorDrawable) indicator.getBackground()).getColor());
        assertTrue(BrokerJobsTest.below(indicator, home.findViewById(R.id.iv_regional_base_back))
                && BrokerJobsTest.below(home.findViewById(R.id.order_view_pager), indicator));
        int[] tabs = {R.id.ll_home_tab, R.id.ll_tab_factory, R.id.ll_tab_oil_assistant, R.id.ll_tab_goods, R.id.ll_tab_my};
        for (int i = 0; i < tabs.length; i++) { // one row along the window's bottom
            View tab = home.findViewById(tabs[i]);
            // Every tab must be on screen and below the order pager.
            assertTrue(Backend.onScreen(tab) && BrokerJobsTest.below(tab, home.findViewById(R.id.order_view_pager)));
            // i == 0 short-circuits because the first tab has no left neighbour to compare with.
            assertTrue(i == 0 || BrokerJobsTest.beside(home.findViewById(tabs[i - 1]), tab));
            View title = ((ViewGroup) tab).getChildAt(((ViewGroup) tab).getChildCount() - 1); // under an icon or not (客服)
            assertEquals(Backend.at(home.findViewById(R.id.tv_tab_home))[1], Backend.at(title)[1]);
        }
        touch(home.findViewById(R.id.ll_tab_my));
        waitShows(home, "136****0004"); // the signed-in manager's own details
        waitShows(home, "陈大区");
        // Each triple is container id, value id and expected count: 3, 5 and 9.
        for (int[] count : new int[][]{{R.id.ll_regional, R.id.tv_regional, 3}, {R.id.ll_factory, R.id.tv_factory, 5}, {R.id.ll_order, R.id.tv_order, 9}}) {
            TextView value = home.findViewById(count[1]); // counted from the kept managers and partners, shops and orders
            assertEquals(String.valueOf(count[2]), value.getText().toString());
            // A container's first child is its label, which must stand beside the count.
            assertTrue(BrokerJobsTest.beside(((ViewGroup) home.findViewById(count[0])).getChildAt(0), value));
        }
        touch(home.findViewById(R.id.ll_factory));
        // The factory count opens the child factory list; only the target class is checked, the
        // activity is not opened.
        assertEquals(RegionalChildFactoryActivity.class.getName(), nextIntent().getComponent().getClassName());
        touch(home.findViewById(R.id.ll_order));
        Activity regionOrders = open(nextIntent());
        waitShows(regionOrders, "4单"); // the replenishment orders have answered
        touch(clickable(find(regionOrders.getWindow().getDecorView(), "服务订单")));
        waitShows(regionOrders, "5单");
        waitShows(regionOrders, "已完成 2"); // the service orders completed as a service order completes (status 4)
        touch(home.findViewById(R.id.tv_my_used));
        Intent orders = nextIntent();
        assertEquals(FactorieReplenishmentOrdersActivity.class.getName(), orders.getComponent().getClassName());
        // The used-orders entry opens the replenishment order list with orderType 2 and come 2.
        assertEquals(2, orders.getIntExtra("orderType", 0));
        assertEquals(2, orders.getIntExtra("come", 0));
        // The order badges count the manager's own replenishment orders: closing the unpaid one moves it off 待付款.
        assertEquals("1", ((TextView) home.findViewById(R.id.one)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.two)).getText().toString());
        touch(home.findViewById(R.id.tv_my_not_used));
        Activity unpaid = open(nextIntent());
        waitShows(unpaid, "全合成机油 5W-30"); // RO20261214102, its only unpaid order
        touch(row(unpaid, R.id.rv_data, 0).findViewById(R.id.tv_btn01)); // 取消订单
        // Confirms the cancel in the dialog the button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("订单已取消"));
        // The home is opened again from the shop home rather than resumed, so its badges are
        // counted anew.
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // back home, 汽车服务 again
        Activity again = open(nextIntent());
        touch(again.findViewById(R.id.ll_tab_my));
        // The 我的 tab and its badges appear only after loading, hence the null check before reading
        // the text.
        Backend.waitUntil(() -> again.findViewById(R.id.two) != null && "1".contentEquals(((TextView) again.findViewById(R.id.two)).getText()));
        assertFalse(again.findViewById(R.id.one).isShown()); // 待付款 none now, 待发货 still RO20261210102
    }

    @Test
    public void childFactoriesSortByPriceAndOpenTheirOrderStatistics() {
        Activity list = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/mine/RegionalChildFactoryActivity"));
        waitShows(list, "张老板 13800000021");
        waitShows(list, "共5个"); // 安心汽修 too, the region's with no broker
        View first = row(list, R.id.child_factory_list, 0);
        assertTrue(BrokerJobsTest.beside(first.findViewById(R.id.iv_range), first.findViewById(R.id.tv_phone_number))
                && BrokerJobsTest.beside(first.findViewById(R.id.tv_user_name), first.findViewById(R.id.show_type_count)));
        assertEquals("2", count(list, R.id.child_factory_list, 0)); // shop 23's replenishment orders
        assertEquals("2", count(list, R.id.child_factory_list, 2)); // two of shop 21's four orders
        waitShows(list, "已经到底了"); // the next page has answered, so it can't answer after the next choice
        clickText(list, "服务订单");
        // The count changes only when the service-order answer arrives, so this polls rather than
        // asserts at once.
        Backend.waitUntil(() -> "1".equals(count(list, R.id.child_factory_list, 0))); // shop 23's service order
        waitShows(list, "已经到底了");
        // Sorting by amount brings the figure ¥199.00 into the list.
        list.findViewById(R.id.child_factory_money).performClick();
        waitShows(list, "¥199.00");
        row(list, R.id.child_factory_list, 0).findViewById(R.id.type_count).performClick();
        Intent intent = nextIntent();
        assertEquals(RegionalFactoryOrderStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("23", intent.getStringExtra("mid"));
        Activity stats = open(intent); // on the kind chosen in the list
        waitShows(stats, "待确认 1");
        clickText(stats, "补货订单");
        waitShows(stats, "待付款 1");
        // The screen button opens the filter panel, which lists the region's partners and the
        // merchant kinds.
        list.findViewById(R.id.child_factory_screen).performClick();
        waitShows(list, "孙合伙人"); // every partner of the region to choose from
        View kind = row(list, R.id.rv_child_merchant_type, 1); // 合作商, not chosen
        assertTrue(BrokerJobsTest.readsOn(kind.findViewById(R.id.item_title_grid_txt), kind.findViewById(R.id.item_title_grid_txt)));
    }

    @Test
    public void childManagersExpandPartnersAndOpenStatisticsByTab() {
        Activity list = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/mine/RegionalChildManagerActivity"));
        waitShows(list, "13900000031");
        assertEquals("2", count(list, R.id.child_manager_list, 0)); // 王经理's replenishment orders
        assertEquals("0", count(list, R.id.child_manager_list, 1)); // 赵合伙人 has a service order only
        View manager = row(list, R.id.child_manager_list, 0);
        assertTrue(BrokerJobsTest.beside(manager.findViewById(R.id.iv_head), manager.findViewById(R.id.tv_user_name)));
        // Expanding a manager row loads its partners into a nested list inside that row.
        manager.findViewById(R.id.item_manager_coo).performClick();
        waitShows(list, "赵合伙人");
        waitShows(list, "合伙人：2"); // 赵合伙人 and 孙合伙人, as the regional home counts them
        // The first partner row sits in the nested list of the first manager row.
        View partner = row(row(list, R.id.child_manager_list, 0).findViewById(R.id.child_manager_coo_list), 0);
        assertTrue(BrokerJobsTest.beside(partner.findViewById(R.id.iv_head), partner.findViewById(R.id.name)));
        // A tap on the manager row opens its order statistics with the int extra "weifu" set to 1.
        row(list, R.id.child_manager_list, 0).performClick();
        Intent orders = nextIntent();
        assertEquals(RegionalOrderStatisticsActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("weifu", 0));
        waitShows(list, "已经到底了"); // the next page has answered, so it can't answer after the tab's
        // On the 维修厂 tab a row's figure becomes its number of shops.
        clickText(list, "维修厂");
        Backend.waitUntil(() -> "2".equals(count(list, R.id.child_manager_list, 0))); // 王经理's shops 23 and 24
        row(list, R.id.child_manager_list, 0).performClick();
        Intent factories = nextIntent();
        assertEquals(RegionalFactoryStatisticsActivity.class.getName(), factories.getComponent().getClassName());
        // The factory statistics receive the same manager id "31" as the home row passes.
        assertEquals("31", factories.getStringExtra("mid"));
    }

    @Test
    public void childOrdersShowReplenishmentThenServiceCounts() {
        // The child order screen shows replenishment counts first, then service counts after the
        // tab switch.
        Activity orders = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/mine/RegionalChildOrderActivity"));
        waitShows(orders, "待付款 1");
        waitShows(orders, "4单");
        clickText(orders, "服务订单");
        waitShows(orders, "待确认 2");
    }

    @Test
    public void factoryTabListsShopsAndOpensDetailsAndStatistics() {
        Activity home = go(ARouter.getInstance().build(HOME));
        // The factory tab lists the region's shops.
        home.findViewById(R.id.ll_tab_factory).performClick();
        waitShows(home, "周老板 13800000023");
        View shop = row(home, R.id.fragment_regional_recycler_view, 0);
        // 安途汽修's one service order is of 2026-12-13: none of today's
        assertEquals("今日新增服务订单:0单", ((TextView) shop.findViewById(R.id.tv_order_num)).getText().toString());
        shop.performClick();
        Intent details = nextIntent();
        assertEquals(MaintenanceShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(23, details.getIntExtra("id", 0));
        // The details screen receives the shop id 23 and a userType of 6.
        assertEquals(6, details.getIntExtra("userType", 0));
        // The row's order count opens the broker data statistics screen, not the shop details.
        shop.findViewById(R.id.ll_order_num).performClick();
        assertEquals(BrokerDataStatisticsActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goodsTabShowsGoodsAndCartAndOpensTheCart() {
        Activity home = go(ARouter.getInstance().build(HOME));
        home.findViewById(R.id.ll_tab_goods).performClick();
        waitShows(home, "全合成机油 5W-30");
        waitShows(home, "2");
        TextView cartWord = (TextView) find(home.findViewById(R.id.rl_car), "购物车"); // the cart control's word beside its picture; a finger on it opens the cart
        assertTrue(BrokerJobsTest.beside(home.findViewById(R.id.iv_car_img), cartWord) && BrokerJobsTest.readable(cartWord, home.findViewById(R.id.ll_bottom_car)));
        assertTrue(BrokerJobsTest.barInWindow(home)); // the badge by its picture, the total and 去结算 on screen
        // A finger tap on the cart word must open the cart screen.
        Backend.fingerTap(cartWord);
        assertEquals(FactorieApplyCarActivity.class.getName(), nextIntent().getComponent().getClassName());
        // 去结算 opens the order confirmation screen.
        Backend.fingerTap(home.findViewById(R.id.tv_go_to_settlement));
        waitShows(open(nextIntent()), "订单确认");
    }

    @Test
    public void managerHostShowsMineOnMyTabAndGoodsOnGoodsTab() {
        // The host activity is built directly, without a route, and its tabs switch between 我的 and
        // 商城.
        Activity host = Robolectric.buildActivity(RegionalManagerActivity.class).setup().get();
        host.findViewById(R.id.ll_tab_my).performClick();
        waitShows(host, "区域经理"); // 我的's counts
        host.findViewById(R.id.ll_tab_goods).performClick();
        waitShows(host, "全合成机油 5W-30");
    }

    @Test
    public void openedOnTheGoodsTabHighlightsItAndATurnKeepsTheTabLastShown() {
        // Navigating by route only records the Intent; nextIntent takes it and buildActivity
        // starts the home with its extras.
        ARouter.getInstance().build(HOME).withString("fragment_broker_tag_key", "regional_goods_fragment_tag").navigation(); // as 申请补货 opens it
        ActivityController<RegionalHomeActivity> screen = Robolectric.buildActivity(RegionalHomeActivity.class, nextIntent()).setup();
        Activity home = screen.get();
        waitShows(home, "全合成机油 5W-30");
        // The chosen tab shows as a selected icon and an enabled title; the home tab must show
        // neither.
        assertTrue(home.findViewById(R.id.iv_tab_goods).isSelected() && home.findViewById(R.id.tv_tab_goods).isEnabled());
        assertFalse(home.findViewById(R.id.iv_tab_home).isSelected() || home.findViewById(R.id.tv_tab_home).isEnabled());
        touch(home.findViewById(R.id.ll_home_tab));
        // recreate runs the same teardown and rebuild as a configuration change.
        Activity turned = screen.recreate().get(); // the phone turned on 首页
        // Fragments attach after the rebuild, so this polls until the frame has a child before
        // counting them.
        Backend.waitUntil(() -> ((ViewGroup) turned.findViewById(R.id.frame_main)).getChildCount() > 0);
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.frame_main)).getChildCount()); // 首页 alone, not over 商城
        assertTrue(turned.findViewById(R.id.iv_tab_home).isSelected() && !turned.findViewById(R.id.iv_tab_goods).isSelected());
    }

    @Test
    public void registerChoosesAVerifiedProvinceAndShowsPendingReview() {
        // The phone extra must be prefilled into the phone field.
        Activity register = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterActivity").withString("phone", "13800000050"));
        assertEquals("13800000050", ((EditText) register.findViewById(R.id.et_user_phone)).getText().toString());
        // The loading dialog must close before the area picker is opened.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        register.findViewById(R.id.tv_esponsible_area).performClick();
        // Confirming the picker as it stands picks the default province, 浙江省.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(register, "浙江省");
        assertTrue(BrokerJobsTest.beside(find(register.getWindow().getDecorView(), "姓名"), register.findViewById(R.id.et_user_name)));
        ((EditText) register.findViewById(R.id.et_user_name)).setText("孙大区");
        register.findViewById(R.id.tv_register).performClick();
        Intent success = nextIntent();
        assertEquals(RegionalRegisterSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Success opens the result screen with type 2, the pending-review message.
        assertEquals(2, success.getIntExtra("type", 0));
        waitShows(open(success), "大区经理信息提交成功");
    }

    @Test
    public void registerAsksForAProvinceFirst() {
        Activity register = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterActivity").withString("phone", "13800000050"));
        ((EditText) register.findViewById(R.id.et_user_name)).setText("孙大区");
        register.findViewById(R.id.tv_register).performClick();
        // With a name but no province, registering only shows the toast.
        Backend.waitUntil(() -> ShadowToast.showedToast("请选择省"));
    }

    @Test
    public void rejectedRegistrationShowsTheReasonAndRegistersAgain() {
        // Type 3 with an errInfo is the rejected result, which shows the reason and offers to
        // register again.
        Activity result = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterSuccessActivity")
                .withInt("type", 3).withString("errInfo", "资料不全").withString("phone", "13800000050"));
        waitShows(result, "失败原因:资料不全");
        assertTrue(BrokerJobsTest.below(result.findViewById(R.id.tv_submit), result.findViewById(R.id.tv_success_tips)));
        // Registering again reopens the form and carries the phone number along.
        result.findViewById(R.id.tv_submit).performClick();
        Intent again = nextIntent();
        assertEquals(RegionalRegisterActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("13800000050", again.getStringExtra("phone"));
    }

    @Test
    public void otherResultTypesShowADisabledAccountWithoutAction() {
        // Type 1 without errInfo shows the disabled account, with empty tips and a hidden button.
        Activity result = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalRegisterSuccessActivity").withInt("type", 1));
        waitShows(result, "账号被停用");
        assertEquals("", ((TextView) result.findViewById(R.id.tv_success_tips)).getText().toString()); // no reason given: no "null"
        assertFalse(result.findViewById(R.id.tv_submit).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void regionalManagerAuditsShop24AndItShowsAsAudited() {
        Activity home = go(ARouter.getInstance().build(HOME));
        touch(home.findViewById(R.id.ll_tab_factory));
        waitShows(home, "周老板 13800000023");
        // Switches the factory list to its 未审核 filter.
        touch(clickable(find(home.findViewById(R.id.good_indicator), "未审核")));
        View shops = home.findViewById(R.id.fragment_regional_recycler_view);
        // 吴老板 shows in 全部 too: the pending shops have answered and been laid out once 周老板 (audited) is gone
        Backend.waitUntil(() -> Backend.shows(shops, "吴老板 13800000024") && !Backend.shows(shops, "周老板 13800000023"));
        touch(clickable(find(shops, "吴老板 13800000024")));
        Intent detail = nextIntent();
        assertEquals(24, detail.getIntExtra("id", 0));
        Activity shop = open(detail);
        waitShows(shop, "车之家");
        // Submitting the audit closes the shop detail screen.
        touch(shop.findViewById(R.id.tv_submit));
        Backend.waitUntil(shop::isFinishing);
        // the list reloads itself once the audit is in (吴老板 leaves 未审核), as a user waits for; tapped before, its late answer would stand over 已审核's
        Backend.waitUntil(() -> Backend.shows(shops, "李老板 13800000022") && !Backend.shows(shops, "吴老板 13800000024"));
        touch(clickable(find(home.findViewById(R.id.good_indicator), "已审核")));
        androidx.recyclerview.widget.RecyclerView list = home.findViewById(R.id.fragment_regional_recycler_view);
        waitShows(home, "周老板 13800000023"); // the audited shops have loaded
        // Each pass scrolls to every position and idles the main looper so that row is bound;
        // false makes waitUntil try again, and the item count is read anew on each pass.
        Backend.waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i); // as a user scrolls the list
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (Backend.shows(list, "吴老板 13800000024")) return true;
            }
            return false;
        });
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void refusedPartnerKeepsItsRefusalWhenOpenedAgain() {
        // The partner list for manager "31"; row 0 is a partner awaiting audit.
        Activity partners = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalPartnerActivity").withString("mid", "31"));
        touch(row(partners, R.id.regional_rv_data, 0));
        Intent detail = nextIntent();
        Activity partner = open(detail);
        waitShows(partner, "未审核");
        ((EditText) partner.findViewById(R.id.et_reason)).setText("身份证照片不清晰");
        // Refuses with the typed reason; the loading dialog closes when the answer has come.
        touch(partner.findViewById(R.id.tv_refuse));
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the audit's answer has come
        // Opening the same detail intent again must show the stored reason.
        waitShows(open(detail), "拒绝原因：身份证照片不清晰");
        Activity home = go(ARouter.getInstance().build(HOME));
        // The home's 已拒绝 filter must list the refused partner.
        touch(clickable(find(home.findViewById(R.id.good_indicator), "已拒绝")));
        waitShows(home, "13900000032");
        View refused = find(home.getWindow().getDecorView(), "13900000032");
        while (!(refused.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) refused = (View) refused.getParent();
        String today = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        assertTrue(Backend.shownTexts(refused).stream().anyMatch(t -> t.startsWith("拒绝时间：" + today))); // kept with the refusal
    }

    /** The view that takes the clicks of view: itself or the nearest parent with a listener. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // With no listener anywhere up the tree this returns the topmost View ancestor.
        return view;
    }

    /** The figure (orders, amount or shops) that the list's row shows. */
    private static String count(Activity activity, int listId, int position) {
        // The row must hold a TextView with id show_type_count.
        return ((TextView) row(activity, listId, position).findViewById(R.id.show_type_count)).getText().toString();
    }

    private static View row(View list, int position) {
        // Casts the list, so list must be a RecyclerView.
        return Backend.row((androidx.recyclerview.widget.RecyclerView) list, position);
    }

    private static View row(Activity activity, int listId, int position) {
        // Looks the list up by id in the activity, then takes its row.
        return Backend.row(activity.findViewById(listId), position);
    }

    /** Clicks the shown text, such as a tab title, or the nearest parent that takes its clicks. */
    private static void clickText(Activity activity, String text) {
        // find returns null when no shown TextView matches, so the loop would then end in a
        // NullPointerException.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        // contentEquals compares characters, so styled text still matches; isShown skips views
        // that are hidden or sit under a hidden ancestor.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither this view nor any descendant matches.
        return null;
    }
}
