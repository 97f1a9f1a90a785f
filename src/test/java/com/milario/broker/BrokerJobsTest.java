/*
 * Runs the car-service jobs of brokers, partners and regional managers through Robolectric,
 * starting screens by ARouter path, by intent, or from the shop home's 汽车服务 entry, and following
 * each started intent with nextIntent and open. Beyond what the screens show, many tests check
 * layout: beside, below, barInWindow, readsOn, readable and lockedReadable compare window
 * positions and text contrast, while textView, list, page and wheels walk the view tree for what a
 * user would see. pickPhoto, pickRegion and waitRegions play the album, the region wheels and the
 * region load that forms need before they can be filled. Tests that judge the phone-sized layout
 * replace the class's h3000dp with w411dp-h891dp.
 */
package com.milario.broker;

import static com.milario.Backend.touch;
import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.tap;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.utils.GsonUtils;
import com.milario.component.ui.mine.fix.broker.BrokerDataStatisticsActivity;
import com.milario.component.ui.mine.fix.broker.BrokerHomeActivity;
import com.milario.component.ui.mine.fix.broker.BrokerLoginActivity;
import com.milario.component.ui.mine.fix.broker.BrokerModificationInformationActivity;
import com.milario.component.ui.mine.fix.broker.BrokerNewModificationInformationActivity;
import com.milario.component.ui.mine.fix.broker.BrokerRegisterActivity;
import com.milario.component.ui.mine.fix.broker.BrokerRegisterSuccessActivity;
import com.milario.component.ui.mine.fix.broker.MaintenanceShopDetailsActivity;
import com.milario.component.ui.mine.fix.broker.MaintenanceShopSettledActivity;
import com.milario.component.ui.mine.fix.broker.adapter.MaintenanceShopFrontDoorAdapter;
import com.milario.component.ui.mine.fix.broker.model.BrokerGoodsEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopFrontDoorEntity;
import com.milario.component.ui.mine.fix.broker.mine.BrokerMyCooMerchantActivity;
import com.milario.component.ui.mine.fix.broker.mine.BrokerMyPieChartActivity;
import com.milario.component.ui.mine.fix.common.show.DownloadContractActivity;
import com.milario.component.ui.mine.fix.factorie.goods.FactorieAddShippingAddressActivity;
import com.milario.component.ui.mine.fix.factorie.goods.FactorieShippingAddressActivity;
import com.milario.component.ui.mine.fix.factorie.register.FactoriePreviewContractActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalInfoActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalPartnerActivity;
import com.milario.component.ui.mine.fix.manager.main.RegionalPartnerDetailActivity;
import com.milario.goods.GoodsJobsTest;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

/** The broker's and the regional manager's jobs: sign-in, the broker's shops, the regional list and a partner's audit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class BrokerJobsTest {

    @Before
    public void setUp() {
        // Unlike the account tests, no user is cleared here; tests that need a member call
        // Backend.signIn or brokerHome themselves.
        Backend.start();
    }

    @Test
    public void brokerLoginStoresTokenAndOpensBrokerHome() {
        // The broker signs in with a phone and a code; the token is then stored under car_token as
        // broker-token plus the phone, e.g. broker-token-13800000000.
        BrokerLoginActivity login = Robolectric.buildActivity(BrokerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_verification_code)).setText("1234");
        login.findViewById(R.id.tv_submit_login).performClick();
        // The home intent is started by the click itself, so it is read without waiting and opened
        // only after the token check.
        Intent home = nextIntent();
        assertEquals(BrokerHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("broker-token-13800000000", SharedPreferencesHelper.getInstance().getString("car_token"));
        waitShows(open(home), "张老板 13800000021");
    }

    @Test
    public void brokerLoginRejectsAWrongPhoneNumber() {
        // A five-digit number fails the phone check before any request is made, so the toast is
        // read at once and must equal the app's phone_error text.
        BrokerLoginActivity login = Robolectric.buildActivity(BrokerLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText("12345");
        login.findViewById(R.id.tv_submit_login).performClick();
        assertEquals(login.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokerHomeShopOpensItsDetails() {
        // userType 2 is the broker's home; the first shop row is read once its keeper and phone
        // have shown.
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        waitShows(home, "李老板 13800000022");
        View shop = row(home, R.id.broker_rv_data, 0);
        // The shop kind's badge must stand left of the shop image on the same row.
        assertTrue(beside(shop.findViewById(R.id.iv_shop_img), shop.findViewById(R.id.item_broker_img))); // the kind's badge before the name
        shop.performClick();
        Intent details = nextIntent();
        assertEquals(MaintenanceShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The shop's id travels as the int extra id, 21 for the first row.
        assertEquals(21, details.getIntExtra("id", 0));
    }

    @Test
    public void regionalHomeListsManagersAndOpensPartners() {
        // The regional home lists the managers under the signed-in manager; waiting for the phone
        // number waits for that list.
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalHomeActivity"));
        waitShows(home, "13900000031");
        View manager = row(home, R.id.regional_rv_data, 0);
        assertTrue(beside(manager.findViewById(R.id.iv_shop_img), manager.findViewById(R.id.tv_shop_user_info)));
        assertEquals("2", ((TextView) manager.findViewById(R.id.tv_shop_count)).getText().toString()); // shops 23 and 24
        assertEquals("2", ((TextView) manager.findViewById(R.id.tv_partner_count)).getText().toString()); // the two partners listed next
        manager.findViewById(R.id.partner_count).performClick();
        Intent partners = nextIntent();
        assertEquals(RegionalPartnerActivity.class.getName(), partners.getComponent().getClassName());
        // The manager's id travels as a string extra mid, 31 here, not as an int.
        assertEquals("31", partners.getStringExtra("mid"));
        Activity list = open(partners);
        // Both partners of manager 31 are shown with their sale areas.
        waitShows(list, "销售区域:杭州市滨江区");
        waitShows(list, "销售区域:杭州市西湖区");
        View partner = row(list, R.id.regional_rv_data, 0);
        assertTrue(beside(partner.findViewById(R.id.iv_shop_img), partner.findViewById(R.id.tv_shop_name)));
    }

    @Test
    public void regionalRowsOpenManagerInfoOrPartnerDetailByType() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/RegionalHomeActivity"));
        waitShows(home, "13900000031");
        // Row 0 is a manager and opens RegionalInfoActivity, row 1 is a partner and opens
        // RegionalPartnerDetailActivity; the row's type decides the screen.
        row(home, R.id.regional_rv_data, 0).performClick();
        Intent info = nextIntent();
        assertEquals(RegionalInfoActivity.class.getName(), info.getComponent().getClassName());
        Activity manager = open(info);
        waitShows(manager, "陈大区"); // the signed-in regional manager above him
        // The phone label and its value must stand on one row.
        assertTrue(beside(textView(manager.getWindow().getDecorView(), "联系电话"), manager.findViewById(R.id.manager_info_phone)));
        // The home is still alive under the info screen, so its row 1 can be clicked without
        // reopening it.
        row(home, R.id.regional_rv_data, 1).performClick();
        Intent detail = nextIntent();
        assertEquals(RegionalPartnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity partner = open(detail);
        waitShows(partner, "王经理");
        assertTrue(beside(textView(partner.getWindow().getDecorView(), "区域经理"), partner.findViewById(R.id.manager_info_top_name)));
    }

    @Test
    public void partnerDetailApprovesAnUncheckedPartner() {
        // The partner list is opened straight by route with mid 31.
        Activity partners = go(ARouter.getInstance().build("/component/ui/mine/fix/manager/main/RegionalPartnerActivity").withString("mid", "31"));
        row(partners, R.id.regional_rv_data, 0).performClick();
        Intent detail = nextIntent();
        assertEquals(RegionalPartnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity partner = open(detail);
        waitShows(partner, "未审核");
        waitShows(partner, "王经理"); // the detail has loaded: it would overwrite the decision otherwise
        // The refuse and pass buttons stand side by side.
        assertTrue(beside(partner.findViewById(R.id.tv_refuse), partner.findViewById(R.id.tv_pass)));
        partner.findViewById(R.id.tv_pass).performClick();
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the audit's answer has come
        waitShows(open(detail), "审核已通过"); // kept
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void brokerMyTabShowsCentreAndOpensPurchaseChart() {
        // brokerHome signs in the broker and opens its home from the shop home.
        Activity home = brokerHome();
        waitShows(home, "李老板 13800000022");
        home.findViewById(R.id.ll_tab_my).performClick();
        // The 我的 tab shows the broker's area once its data has arrived.
        waitShows(home, "负责地区：浙江省杭州市西湖区");
        home.findViewById(R.id.ll_purchase).performClick();
        Intent chart = nextIntent();
        assertEquals(BrokerMyPieChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_purchase_month)).getText().toString()); // RO20261210003 of this month
        Activity purchases = open(chart);
        waitShows(purchases, "待发货 1");
        // The chart's counts follow the statuses of this month's orders.
        waitShows(purchases, "已完成 0"); // the chart counts this month's orders too: not the one completed in November
    }

    @Test
    public void salesBrokerSeesSaleAreaAndServiceOrderChart() {
        // userType 1 is the sales broker, whose 我的 tab shows a sale area instead of a responsible
        // area.
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 1));
        waitShows(home, "李老板 13800000022");
        home.findViewById(R.id.ll_tab_my).performClick();
        waitShows(home, "销售区域：杭州市");
        home.findViewById(R.id.ll_sales).performClick();
        // The sales chart lists service orders by status.
        waitShows(open(nextIntent()), "待确认 1");
        home.findViewById(R.id.ll_merchant).performClick();
        // The merchant entry starts BrokerMyCooMerchantActivity directly.
        assertEquals(BrokerMyCooMerchantActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void brokerHomeKeepsTheChosenTabWhenTurned() {
        ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 1).navigation();
        // Built as a controller so the test can recreate it; the route's intent supplies userType
        // 1.
        ActivityController<BrokerHomeActivity> home = Robolectric.buildActivity(BrokerHomeActivity.class, nextIntent()).setup();
        touch(home.get().findViewById(R.id.ll_tab_my));
        waitShows(home.get(), "销售区域：杭州市");
        home.recreate(); // the phone turned: the 我的 tab alone, and chosen
        waitShows(home.get(), "销售区域：杭州市");
        // Exactly one view sits in frame_main after recreation, so the tab's content is not added
        // twice.
        assertEquals(1, ((ViewGroup) home.get().findViewById(R.id.frame_main)).getChildCount());
        assertTrue(home.get().findViewById(R.id.iv_tab_my).isSelected());
    }

    @Test
    public void partnersFilterBySaleArea() {
        // The partner list opens unfiltered; its first partner shows before filtering.
        Activity partners = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyCooActivity"));
        waitShows(partners, "赵合伙");
        // child_coo_address opens the area list, and row 1 of it narrows the partners to that
        // area.
        partners.findViewById(R.id.child_coo_address).performClick();
        row(partners, R.id.rv_coo_address, 1).performClick();
        waitShows(partners, "销售区域:杭州市");
    }

    @Test
    public void merchantsFilterByPartner() {
        // The merchant list shows each merchant's partner before filtering.
        Activity merchants = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyMerchantActivity"));
        waitShows(merchants, "合伙人：赵合伙");
        merchants.findViewById(R.id.child_coo_name).performClick();
        row(merchants, R.id.rv_coo_name, 1).performClick();
        // Choosing a partner closes the filter panel, rl_coo_name going GONE, and writes that
        // partner's name into the filter title.
        Backend.waitUntil(() -> merchants.findViewById(R.id.rl_coo_name).getVisibility() == View.GONE);
        assertEquals("赵合伙", ((TextView) merchants.findViewById(R.id.tv_child_coo_name)).getText().toString());
    }

    @Test
    public void partnerMerchantsFilterByBuyType() {
        Activity merchants = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/mine/BrokerMyCooMerchantActivity"));
        waitShows(merchants, "张老板  13800000021"); // the audited shops
        merchants.findViewById(R.id.child_buy_type).performClick();
        View all = row(merchants, R.id.rv_buy_type, 0); // 全部, chosen: its white title on the app's strip
        assertTrue(readsOn(all.findViewById(R.id.tv_title), all.findViewById(R.id.item_parent)));
        row(merchants, R.id.rv_buy_type, 2).performClick();
        // Choosing row 2 closes the buy-type panel and writes that choice into its title.
        Backend.waitUntil(() -> merchants.findViewById(R.id.rl_buy_type).getVisibility() == View.GONE);
        assertEquals("超过7天未成交", ((TextView) merchants.findViewById(R.id.tv_child_buy_type)).getText().toString());
    }

    @Test
    public void goodsTabOpensDetailAndAddsToCart() {
        // The broker's goods tab opens on its first class.
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        waitShows(home, "李老板 13800000022");
        home.findViewById(R.id.ll_tab_goods).performClick();
        waitShows(home, "全合成机油 5W-30"); // the goods of the first class, 机油
        waitShows(home, "已经到底了");
        // Finds the footer's text, then climbs to the RecyclerView's direct child that holds it,
        // so widths compare at the list's own level.
        View end = textView(home.findViewById(R.id.fragment_broker_recycler_view), "已经到底了");
        while (!(end.getParent() instanceof RecyclerView)) end = (View) end.getParent();
        assertEquals(((View) end.getParent()).getWidth(), end.getWidth()); // the footer spans both columns of the grid
        row(home, R.id.fragment_broker_recycler_view, 0).performClick();
        Intent detail = nextIntent();
        // Row 0 is goods 5, passed as the int extra goodsId.
        assertEquals(5, detail.getIntExtra("goodsId", 0));
        Activity goods = open(detail);
        waitShows(goods, "全合成机油 5W-30");
        goods.findViewById(R.id.tv_submit_buy).performClick();
        // 立即购买 starts the spec screen, which shows the count held in the cart.
        Activity spec = open(nextIntent());
        TextView num = spec.findViewById(R.id.tv_good_num);
        Backend.waitUntil(() -> "2".contentEquals(num.getText())); // two are in the cart already
        TextView confirm = spec.findViewById(R.id.tv_submit);
        // The confirm button must carry text and sit below the plus button, while minus, count and
        // plus run left to right on one row.
        assertTrue(confirm.length() > 0 && below(confirm, spec.findViewById(R.id.tv_good_add))
                && beside(spec.findViewById(R.id.tv_good_reduce), num) && beside(num, spec.findViewById(R.id.tv_good_add)));
        // One tap on plus raises the count from 2 to 3 at once.
        spec.findViewById(R.id.tv_good_add).performClick();
        assertEquals("3", ((TextView) spec.findViewById(R.id.tv_good_num)).getText().toString());
        spec.findViewById(R.id.tv_submit).performClick();
        // Adding finishes the spec screen; the latest toast confirms it.
        Backend.waitUntil(spec::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopOrderCountOpensDataStatistics() {
        Activity home = brokerHome();
        waitShows(home, "张老板 13800000021");
        // Touches the order count area of the first shop row, which opens that shop's statistics.
        touch(row(home, R.id.broker_rv_data, 0).findViewById(R.id.ll_order_num));
        Intent stats = nextIntent();
        assertEquals(BrokerDataStatisticsActivity.class.getName(), stats.getComponent().getClassName());
        Activity statistics = open(stats);
        waitShows(statistics, "待确认 1");
        waitShows(statistics, "待发货 1");
        // Backend.row is used directly here because the list lives on the statistics screen.
        View order = Backend.row(statistics.findViewById(R.id.broker_rv_data), 0); // a service order: its goods beside the picture, its status beside its time
        assertTrue(beside(order.findViewById(R.id.iv_good_img), order.findViewById(R.id.tv_good_name))
                && beside(order.findViewById(R.id.tv_good_name), order.findViewById(R.id.tv_good_price))
                && beside(order.findViewById(R.id.tv_order_time), order.findViewById(R.id.tv_order_status)));
        View legend = Backend.row(statistics.findViewById(R.id.rv_legend), 0);
        assertTrue(beside(legend.findViewById(R.id.v_legend), legend.findViewById(R.id.tv_legend))); // the slice's colour beside its name
        // the order booked on 2026-12-02 and completed shows when it was completed
        assertTrue(Backend.shownTexts(statistics.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("完成时间：2026-12-02 ")));
        // After tv_select_day the test waits until broker_rv_data stops showing before it changes
        // tabs.
        statistics.findViewById(R.id.tv_select_day).performClick();
        Backend.waitUntil(() -> !statistics.findViewById(R.id.broker_rv_data).isShown());
        // The 补货订单 title is a plain TextView; the climb finds the ancestor that handles the click.
        View tab = textView(statistics.findViewById(R.id.good_indicator), "补货订单");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        touch(tab);
        waitShows(statistics, "机油滤芯"); // goods 6, as the factory's goods name it
        waitShows(statistics, "¥593.00"); // 累计成交: 2 x 199.00 and 5 x 39.00, the lines of its two replenishment orders
        View goods = textView(statistics.getWindow().getDecorView(), "机油滤芯");
        View shipping = textView(statistics.getWindow().getDecorView(), "待发货"); // a replenishment order's status beside its time
        // The goods name's grandparent holds the picture and the status's parent holds the order
        // time, so each pair is compared within its own row.
        assertTrue(beside(((View) goods.getParent().getParent()).findViewById(R.id.iv_good_img), goods)
                && beside(((View) shipping.getParent()).findViewById(R.id.tv_order_time), shipping));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brokersGoodsAreTheFactorysAndItsCartItsOwn() {
        // The controller is kept so the tab can be paused and resumed later.
        ActivityController<BrokerHomeActivity> shown = brokerHomeShown();
        Activity home = shown.get();
        waitShows(home, "张老板 13800000021");
        touch(home.findViewById(R.id.ll_tab_goods));
        waitShows(home, "全合成机油 0W-20"); // the factory's goods of the class 机油
        assertFalse(home.findViewById(R.id.tv_red_number).isShown()); // none in its own cart, though the workshop's holds two
        TextView cartWord = (TextView) textView(home.findViewById(R.id.rl_car), "购物车"); // the cart control's word beside its picture
        // The cart word stands beside its picture, reaches 4.5:1 on the bottom bar's colour, and
        // the whole bar lies inside the window.
        assertTrue(beside(home.findViewById(R.id.iv_car_img), cartWord) && readable(cartWord, home.findViewById(R.id.ll_bottom_car)) && barInWindow(home));
        // Backend.fingerTap taps the word itself, so the cart control must answer taps that land
        // on its text.
        Backend.fingerTap(cartWord);
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast()); // the control's answer for an empty cart
        // The 滤芯 class title is a TextView; the climb finds its clickable ancestor.
        View filters = textView(home.getWindow().getDecorView(), "滤芯");
        while (!filters.hasOnClickListeners()) filters = (View) filters.getParent();
        touch(filters);
        waitShows(home, "过滤精细");
        RecyclerView goods = home.findViewById(R.id.fragment_broker_recycler_view);
        // The adapter's first item is read as BrokerGoods to check its name and the name of its
        // first picture.
        BrokerGoodsEntity.BrokerGoods filter = (BrokerGoodsEntity.BrokerGoods) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0);
        assertEquals("机油滤芯", filter.name);
        assertEquals("goods.png", filter.img.get(0).name); // its picture, as the factory's goods show it
        row(home, R.id.fragment_broker_recycler_view, 0).performClick();
        Intent detail = nextIntent();
        assertEquals(6, detail.getIntExtra("goodsId", 0));
        Activity page = open(detail);
        waitShows(page, "机油滤芯");
        page.findViewById(R.id.tv_submit_buy).performClick();
        Activity spec = open(nextIntent());
        // The spec screen opens with a count of 1 for goods not yet in this cart.
        Backend.waitUntil(() -> "1".contentEquals(((TextView) spec.findViewById(R.id.tv_good_num)).getText()));
        spec.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(spec::isFinishing);
        shown.pause().resume(); // back on the tab, which counts its cart again
        Backend.waitUntil(() -> "1".contentEquals(((TextView) home.findViewById(R.id.tv_red_number)).getText()));
        assertTrue(home.findViewById(R.id.tv_red_number).isShown() && barInWindow(home)); // the badge by its picture, the total and 去结算 on screen
        // One item at 39.00 makes the bar's total ¥39.00.
        assertEquals("¥39.00", ((TextView) home.findViewById(R.id.tv_all_price)).getText().toString());
        // 去结算 starts the order confirmation.
        Backend.fingerTap(home.findViewById(R.id.tv_go_to_settlement));
        waitShows(open(nextIntent()), "订单确认");
        // The cart screen opened by route must agree with the tab: one item, ¥39.00.
        Activity cart = go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity")); // as rl_car opens it
        Backend.waitUntil(() -> "1".contentEquals(((TextView) cart.findViewById(R.id.tv_red_number)).getText()));
        assertEquals("¥39.00", ((TextView) cart.findViewById(R.id.tv_all_price)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBrokerWithNoAddressChoosesOneBeforeItOrders() throws Exception {
        Activity home = brokerHome();
        touch(home.findViewById(R.id.ll_tab_goods));
        waitShows(home, "全合成机油 0W-20");
        row(home, R.id.fragment_broker_recycler_view, 0).performClick();
        // The first goods row opens its page, whose 立即购买 opens the spec screen.
        open(nextIntent()).findViewById(R.id.tv_submit_buy).performClick();
        Activity spec = open(nextIntent());
        Backend.waitUntil(() -> "1".contentEquals(((TextView) spec.findViewById(R.id.tv_good_num)).getText()));
        spec.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(spec::isFinishing);
        Activity cart = go(ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity")); // as rl_car opens it once the tab is back
        Backend.waitUntil(() -> "1".contentEquals(((TextView) cart.findViewById(R.id.tv_red_number)).getText())); // 去结算 waits for the cart's count
        touch(cart.findViewById(R.id.tv_go_to_settlement));
        Activity confirm = open(nextIntent());
        row(confirm, R.id.rv_data, 0); // the order has loaded
        assertTrue(confirm.findViewById(R.id.rl_select_address_2).isShown() && !confirm.findViewById(R.id.rl_select_address).isShown()); // its add-address row
        touch(confirm.findViewById(R.id.tv_submit_login));
        // The toast is read at once; peekNextStartedActivity leaves the queue untouched and must
        // find nothing started.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        touch(confirm.findViewById(R.id.rl_select_address_2));
        // The pick intent is kept so its result can be handed back to the confirm screen later.
        Intent pick = nextIntent();
        // Built as a controller so the list can be resumed after an address is added.
        ActivityController<?> addresses = Robolectric.buildActivity(FactorieShippingAddressActivity.class, pick).setup();
        touch(addresses.get().findViewById(R.id.ll_add_address));
        FactorieAddShippingAddressActivity add = (FactorieAddShippingAddressActivity) open(nextIntent());
        // The add-address form needs the region list in its presenter before the area picker can
        // open.
        waitRegions(() -> add.mPresenter.getProvinceList());
        ((EditText) add.findViewById(R.id.et_user_name)).setText("王经纪");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000002");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("文三路18号");
        // Labels and fields pair by index; each label is read as the first child of its field's
        // parent.
        String[] labels = {"收货人：", "手机号：", "详细地址："};
        int[] fields = {R.id.et_user_name, R.id.et_phone, R.id.et_detailed_address};
        for (int i = 0; i < fields.length; i++) { // each filled field beside its label
            TextView label = (TextView) ((ViewGroup) add.findViewById(fields[i]).getParent()).getChildAt(0);
            assertTrue(labels[i].contentEquals(label.getText()) && beside(label, add.findViewById(fields[i])));
        }
        touch(add.findViewById(R.id.tv_province_city));
        // The area picker is the latest AlertDialog; its positive button keeps the region it opens
        // on.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save control on the add screen shares the id ll_add_address with the list's add
        // button; saving finishes the add screen.
        touch(add.findViewById(R.id.ll_add_address));
        Backend.waitUntil(add::isFinishing);
        addresses.pause().resume(); // back on the list, which reloads
        // Touching the new first row chooses it, and the list records a result code and intent.
        touch(row(addresses.get(), R.id.rv_data, 0));
        // Hands that result to the confirm screen as the answer to the pick intent, as the system
        // would once the list finishes.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses.get()).getResultCode(), shadowOf(addresses.get()).getResultIntent());
        String address = ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString();
        // The chosen address must end with the detail typed above.
        assertTrue(address.endsWith("文三路18号"));
        Thread.sleep(2100); // past 提交订单's 2 s click throttle (wall clock)
        touch(confirm.findViewById(R.id.tv_submit_login));
        // The submit starts a screen whose orderNum extra is reused to open the order's detail by
        // route.
        Activity order = go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity").withString("orderNum", nextIntent().getStringExtra("orderNum")));
        waitShows(order, "王经纪  13600000002");
        waitShows(order, address); // the whole address chosen on 订单确认
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void partnerRegistrationOffersTheRegionalManagerOfTheArea() {
        // The shop home is built before sign-in, and its 汽车服务 entry then starts the identity
        // choice.
        com.milario.component.ui.HomeActivity shop = Robolectric.buildActivity(com.milario.component.ui.HomeActivity.class).setup().get();
        Backend.signIn("o13600000000", "13600000000"); // no identity yet
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // 汽车服务
        Activity choose = open(nextIntent());
        touch(choose.findViewById(R.id.fix_choose_broker));
        // fix_choose1 in the dialog that the broker entry opens leads to BrokerRegisterActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.fix_choose1).performClick();
        BrokerRegisterActivity register = (BrokerRegisterActivity) open(nextIntent());
        lockedReadable(register.findViewById(R.id.et_user_phone), register.findViewById(R.id.et_user_name)); // the signed-in phone
        touch(register.findViewById(R.id.broker_register_coo_tv)); // 合伙人
        Backend.waitUntil(() -> register.findViewById(R.id.coo_regional).getWidth() > 0); // the partner's form has turned over
        lockedReadable(register.findViewById(R.id.coo_phone_num), register.findViewById(R.id.coo_username));
        touch(register.findViewById(R.id.coo_regional)); // under a regional manager
        // Waits until the presenter holds the regional managers of the area.
        Backend.waitUntil(() -> register.mPresenter.getRegionalAgents() != null);
        touch(register.findViewById(R.id.broker_register_coo_regional_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(register, "陈大区"); // 浙江省's regional manager, 王经理's above him
        // Exactly one regional manager is offered for the area.
        assertEquals(1, register.mPresenter.getRegionalAgents().size());
        // The identity screen is still alive, so the test goes back to it and picks fix_choose2.
        touch(choose.findViewById(R.id.fix_choose_broker));
        ShadowDialog.getLatestDialog().findViewById(R.id.fix_choose2).performClick(); // 区域经理
        Activity regional = open(nextIntent());
        lockedReadable(regional.findViewById(R.id.et_user_phone), regional.findViewById(R.id.et_user_name));
    }

    /** A field the code locks reads at 4.5:1 on what is behind it, in words told apart from those of a field that takes input. */
    private static void lockedReadable(TextView locked, TextView open) {
        // Three checks: the locked field is disabled while the other takes input, the locked text
        // reaches 4.5:1 against what GoodsJobsTest.behind finds behind it, and Backend.toldApart
        // tells the two text colours apart.
        assertTrue(!locked.isEnabled() && open.isEnabled() && androidx.core.graphics.ColorUtils.calculateContrast(locked.getCurrentTextColor(), GoodsJobsTest.behind(locked)) >= 4.5
                && Backend.toldApart(locked.getCurrentTextColor(), open.getCurrentTextColor()));
    }

    @Test
    public void brokerRegistersForItsAreaAndSeesSubmitted() {
        // The phone arrives as an extra; the form waits for its regions before the area can be
        // chosen.
        Activity register = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity").withString("phone", "13800000099"));
        waitRegions(() -> ((BrokerRegisterActivity) register).mPresenter.getProvinceList());
        ((EditText) register.findViewById(R.id.et_user_name)).setText("周经纪");
        register.findViewById(R.id.tv_esponsible_area).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(register, "浙江省-杭州市-西湖区");
        // The manager and partner switches stand side by side, and the 负责地区 label beside its
        // value.
        assertTrue(beside(register.findViewById(R.id.broker_register_manager_tv), register.findViewById(R.id.broker_register_coo_tv))
                && beside(textView(register.getWindow().getDecorView(), "负责地区"), register.findViewById(R.id.tv_esponsible_area)));
        ((EditText) register.findViewById(R.id.tv_regional_manager)).setText("吴大区");
        register.findViewById(R.id.tv_register).performClick();
        Intent success = nextIntent();
        // The success screen is told type 2.
        assertEquals(2, success.getIntExtra("type", 0));
        waitShows(open(success), "等待审核结果");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void invitedPartnerSignsTheContractAndFinishesRegistering() {
        // Signs in the member who opens the invitation.
        Backend.signIn("o13800000077", "13800000077");
        // The invitation's token, userType 5 and from 2 go in as extras; the form is filled from
        // the invitation.
        Activity register = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity")
                .withString("token", "invite-7").withInt("userType", 5).withInt("from", 2));
        waitShows(register, "郑合伙");
        assertTrue(beside(textView(register.getWindow().getDecorView(), "销售区域"), register.findViewById(R.id.et_coo_sale_area)));
        touch(register.findViewById(R.id.tv_register));
        Intent preview = nextIntent();
        assertEquals(FactoriePreviewContractActivity.class.getName(), preview.getComponent().getClassName());
        // The stored token names a different phone than the signed-in 13800000077, so it comes
        // from the invitation rather than the member.
        assertEquals("partner-token-13800000051", SharedPreferencesHelper.getInstance().getString("car_token"));
        Activity contract = open(preview);
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the contract's template has come
        tap(contract.findViewById(R.id.tv_register)); // 立即签署
        Activity sign = open(nextIntent());
        View pad = sign.findViewById(R.id.signature_pad);
        // One stroke on the signature pad: down at (40,60), a move to (160,140) 20 ms later, up at
        // (220,90) at 40 ms, all events sharing the down time t.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 160, 140, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 220, 90, 0));
        // Storage permissions are granted before saving, so no permission request stands in the
        // way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(sign.findViewById(R.id.save_button)); // inside the window, below the pad
        Activity signed = open(nextIntent());
        tap(signed.findViewById(R.id.tv_register)); // 确认提交
        Intent done = nextIntent();
        assertEquals(BrokerRegisterSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The success screen gets the signed-in member's phone.
        assertEquals("13800000077", done.getStringExtra("phone"));
        waitShows(open(done), "合伙人信息提交成功");
    }

    @Test
    public void shopSettleInAsksForTheCreditCodeOfASpecialInvoice() {
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        // settleForm fills the common fields before the invoice choices are tried.
        Activity settle = settleForm(home);
        // The three invoice choices give different rows: the first shows only 税号, the second shows
        // 税号, 开户银行 and 银行账号, the third shows none.
        touch(settle.findViewById(R.id.tv_select_01));
        assertEquals("税号", invoiceRows(settle));
        touch(settle.findViewById(R.id.tv_select_02));
        assertEquals("税号 开户银行 银行账号", invoiceRows(settle));
        // Submitting with the second choice and no credit code is stopped at once with a toast.
        settle.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入企业统一信用代码", ShadowToast.getTextOfLatestToast());
        touch(settle.findViewById(R.id.tv_select_03));
        assertEquals("", invoiceRows(settle));
    }

    /** The labels of the invoice rows that 维修厂入驻 shows, each with its line. */
    private static String invoiceRows(Activity settle) {
        // Builds a space-separated list of labels; worked: only the credit-code row and its line
        // shown gives " 税号", trimmed to "税号".
        StringBuilder shown = new StringBuilder();
        for (int[] row : new int[][]{{R.id.view_company_code, R.id.view_company_code_line}, {R.id.view_bank_name, R.id.view_bank_line},
                {R.id.view_bank_account, R.id.view_bank_account_line}}) {
            // A row counts only when both it and its line are shown, so a row whose line is hidden
            // does not count.
            if (settle.findViewById(row[0]).isShown() && settle.findViewById(row[1]).isShown()) {
                shown.append(' ').append(((TextView) ((ViewGroup) settle.findViewById(row[0])).getChildAt(0)).getText());
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void shopDetailsOpenTheElectronicContract() {
        // The shop details are opened by route with id 21 and userType 2.
        Activity details = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/MaintenanceShopDetailsActivity").withInt("id", 21).withInt("userType", 2));
        waitShows(details, "顺达汽修");
        details.findViewById(R.id.regional_ele).performClick();
        Intent contract = nextIntent();
        assertEquals(DownloadContractActivity.class.getName(), contract.getComponent().getClassName());
        // The contract screen must show the address built from NetUtils' broker base and the file
        // named after the shop id, contract-21.pdf for shop 21.
        waitShows(open(contract), NetUtils.getBaseBrokerUrl() + "getContract?filename=contract-21.pdf");
    }

    @Test
    public void shopInfoEditShowsTheShopAndSubmitsItsOwnPhotos() {
        Activity edit = open(new Intent(RuntimeEnvironment.getApplication(), BrokerNewModificationInformationActivity.class).putExtra("id", 21));
        waitShows(edit, "顺达汽修");
        edit.findViewById(R.id.tv_submit).performClick(); // no photo uploaded again: the record's own are sent
        Backend.waitUntil(() -> ShadowToast.showedToast("ok"));
        ((EditText) edit.findViewById(R.id.et_user_phone)).setText("1380000002"); // a digit short
        // Runs pending main-looper work so the edited phone is taken in before the second submit.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_submit).performClick();
        // The ten-digit phone is refused at once by toast.
        assertEquals("输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoEditDrawsEachDoorPhotoCell() {
        Activity edit = open(new Intent(RuntimeEnvironment.getApplication(), BrokerModificationInformationActivity.class));
        ImageView door = Backend.row(edit.findViewById(R.id.rv_door_photo), 0).findViewById(R.id.iv_shop_logo);
        // The first door cell must draw something even before any photo is chosen.
        assertTrue(door.getDrawable() != null); // its photo, or the placeholder for a cell with none
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void settledShopShowsAwaitingItsAuditThenAudited() throws Exception {
        // The settling shop is filed under this broker, whose home lists shop 21 first.
        Activity home = brokerHome(); // the broker 王经纪
        waitShows(home, "张老板 13800000021");
        Activity settle = settleForm(home);
        touch(settle.findViewById(R.id.tv_verification_code)); // the code is sent: the phone is locked
        lockedReadable(settle.findViewById(R.id.tv_phone_number), settle.findViewById(R.id.et_verification_code));
        touch(settle.findViewById(R.id.tv_location_text));
        pickRegion("广东省", "深圳市", "南山区"); // an area that the region list holds beside the seeds'
        waitShows(settle, "广东省-深圳市-南山区");
        // The colour resource that a chosen option uses; each option must show it exactly when it
        // is one of the two first choices. Worked: tv_select_03 and tv_partnership_02 must show
        // it, tv_select_01 and tv_select_02 must not.
        int chosen = settle.getColor(R.color.color_FFFFFF); // the code's first choices, 都可以 and 签署微服合作协议, drawn as it draws a choice
        for (int choice : new int[]{R.id.tv_select_01, R.id.tv_select_02, R.id.tv_select_03, R.id.tv_partnership_02}) {
            boolean first = choice == R.id.tv_select_03 || choice == R.id.tv_partnership_02;
            assertEquals(first, ((TextView) settle.findViewById(choice)).getCurrentTextColor() == chosen);
        }
        assertEquals("", invoiceRows(settle)); // 都可以 asks for no tax number or bank
        // The business licence photo must land in the screen's businessLicense field.
        pickPhoto(settle, settle.findViewById(R.id.rl_business_license), "businessLicense");
        RecyclerView grid = settle.findViewById(R.id.rv_shop_front_door);
        // Row 0 of the door grid is the add tile before any photo.
        View addTile = Backend.row(grid, 0);
        // The tile must have height and end above the grid's bottom padding, so it is not cut off.
        assertTrue("the add tile shows inside the grid", addTile.getHeight() > 0 && addTile.getBottom() <= grid.getHeight() - grid.getPaddingBottom());
        // Each door photo goes through the add tile and grows the adapter's count: 1, then 2, then
        // 3.
        pickPhoto(settle, addTile, null);
        Backend.waitUntil(() -> ((RecyclerView) settle.findViewById(R.id.rv_shop_front_door)).getAdapter().getItemCount() == 2);
        pickPhoto(settle, Backend.row(grid, 1), null); // a second door photo, through the add tile
        Backend.waitUntil(() -> ((RecyclerView) settle.findViewById(R.id.rv_shop_front_door)).getAdapter().getItemCount() == 3);
        List<String> doors = new java.util.ArrayList<>();
        // Records the door photos' paths in the adapter's order, to compare with the detail screen
        // later.
        for (BrokerShopFrontDoorEntity door : ((MaintenanceShopFrontDoorAdapter) grid.getAdapter()).getDataList()) doors.add(door.imgPath);
        pickPhoto(settle, settle.findViewById(R.id.rl_contract_photo), "contractPhoto");
        touch(settle.findViewById(R.id.tv_submit));
        // Submitting finishes the form with 添加成功.
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && settle.isFinishing());

        // Today's date as yyyy-MM-dd in the default time zone; the application and audit times
        // must start with it.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The new shop is listed under 未审核 until audited.
        clickTab(home, "未审核");
        waitListed(home, "孙老板 13800000088");
        // The text is found on the page that shows, then the climb reaches the clickable row.
        View added = textView(page(home), "孙老板 13800000088");
        while (!added.hasOnClickListeners()) added = (View) added.getParent();
        assertTrue(Backend.shows(added, "广东省深圳市南山区文三路8号"));
        assertTrue(Backend.shownTexts(added).stream().anyMatch(s -> s.startsWith("申请时间：" + today)));
        touch(added);
        Intent detail = nextIntent();
        // Reads the saved record straight from the broker API with the stored car_token and the id
        // from the detail intent.
        Map<String, String> id = new HashMap<>();
        id.put("id", String.valueOf(detail.getIntExtra("id", 0)));
        // The response's data is turned back into JSON and parsed as BrokerFactoryShowEntity, so
        // its fields can be read by name.
        BrokerFactoryShowEntity kept = GsonUtils.getInstance().fromJson(GsonUtils.getInstance().toJson(RetrofitManager.getSingleton().Apiservice()
                .sendPost(NetUtils.getBaseBrokerUrl() + "Agent/Factory/show", SharedPreferencesHelper.getInstance().getString("car_token"), id).blockingFirst().data), BrokerFactoryShowEntity.class);
        assertTrue(kept.invoice == 2 && kept.weifu == 1); // sent as the form first chose
        Activity shop = open(detail);
        waitShows(shop, "孙记汽修");
        List<String> shown = new java.util.ArrayList<>();
        // The detail screen lists both door photos once loaded.
        Backend.waitUntil(() -> ((RecyclerView) shop.findViewById(R.id.rv_shop_front_door)).getAdapter().getItemCount() == 2);
        for (Object door : ((MaintenanceShopFrontDoorAdapter) ((RecyclerView) shop.findViewById(R.id.rv_shop_front_door)).getAdapter()).getData()) {
            shown.add(((BrokerShopFrontDoorEntity) door).imgPath);
        }
        assertEquals(doors, shown); // both door photos, as sent
        // The audit button is enabled only once the detail has loaded.
        Backend.waitUntil(() -> shop.findViewById(R.id.tv_submit).isEnabled());
        touch(shop.findViewById(R.id.tv_submit));
        // Approving finishes the detail screen.
        Backend.waitUntil(shop::isFinishing);
        // The same shop now shows under 已审核 with today's audit time.
        clickTab(home, "已审核");
        waitListed(home, "孙老板 13800000088");
        View audited = textView(page(home), "孙老板 13800000088");
        while (!audited.hasOnClickListeners()) audited = (View) audited.getParent();
        assertTrue(Backend.shownTexts(audited).stream().anyMatch(s -> s.startsWith("审核时间：" + today))); // kept with its audit
        touch(home.findViewById(R.id.ll_tab_my));
        Backend.waitUntil(() -> home.findViewById(R.id.tv_merchant) != null
                && "2".contentEquals(((TextView) home.findViewById(R.id.tv_merchant)).getText())); // the approved shops: 21 and the settled one
        touch(home.findViewById(R.id.ll_merchant));
        Activity merchants = open(nextIntent());
        // The merchant count on 我的 and the 商家 screen's total agree.
        waitShows(merchants, "共2个"); // the 商家 screen lists as many
        View figure = textView(merchants.getWindow().getDecorView(), "¥3560.50"); // shop 21's figure, named under it
        // The figure's parent holds its name as the second child, which must read 交易额 and show
        // below the figure.
        TextView named = (TextView) ((ViewGroup) figure.getParent()).getChildAt(1);
        assertTrue("交易额".contentEquals(named.getText()) && named.isShown() && below(named, figure));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myTabShowsTheSignedInBrokerOrPartner() {
        com.milario.component.ui.HomeActivity shop = Robolectric.buildActivity(com.milario.component.ui.HomeActivity.class).setup().get();
        // Runs once for the broker and once for the partner, signing each in before opening 汽车服务.
        for (String[] who : new String[][]{{"13600000002", "王经纪"}, {"13600000005", "赵合伙"}}) {
            Backend.signIn("o" + who[0], who[0]);
            Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // 汽车服务
            Activity home = open(nextIntent());
            waitShows(home, "张老板 13800000021"); // both have shop 21; only the broker has shop 22
            // Only the broker's list includes shop 22.
            assertEquals(who[1].equals("王经纪"), Backend.shows(home.getWindow().getDecorView(), "李老板 13800000022"));
            View indicator = home.findViewById(R.id.good_indicator);
            TextView title = (TextView) textView(indicator, "全部");
            // The 全部 title's colour must differ from the indicator's background, read as a
            // ColorDrawable.
            assertTrue(title.getCurrentTextColor() != ((ColorDrawable) indicator.getBackground()).getColor());
            // From top to bottom: the back icon, the tab bar, then the pager.
            assertTrue(below(indicator, home.findViewById(R.id.iv_broker_base_back)) && below(home.findViewById(R.id.order_view_pager), indicator));
            touch(home.findViewById(R.id.ll_tab_my));
            waitShows(home, who[1]);
            // The phone is masked from its 8th digit on: 13600000002 gives 136****0002.
            waitShows(home, "136****" + who[0].substring(7));
            // Each count's label must stand beside its value whenever the value is visible; a
            // hidden value passes.
            for (int[] count : new int[][]{{R.id.tv_merchant_pre, R.id.tv_merchant}, {R.id.tv_sales_month_pre, R.id.tv_sales_month},
                    {R.id.tv_purchase_month_pre, R.id.tv_purchase_month}, {R.id.tv_my_not_used, R.id.one}, {R.id.tv_evaluated, R.id.four}}) {
                View value = home.findViewById(count[1]);
                // The resource name of the value is the failure message, so a failing pair names
                // itself.
                assertTrue(home.getResources().getResourceEntryName(count[1]), value.getVisibility() != View.VISIBLE || beside(home.findViewById(count[0]), value));
            }
            touch(home.findViewById(R.id.ll_sales));
            waitShows(open(nextIntent()), who[1].equals("王经纪") ? "待使用 1" : "待使用 0"); // the service orders of its own shops
        }
    }

    /** Whether the 商品 tab's bar shows its cart, the badge by its picture (if shown), then the total and 去结算, each wholly inside the window. */
    static boolean barInWindow(Activity home) {
        // Looks up the badge, total, settle button and cart picture on the 商品 tab's bar.
        View badge = home.findViewById(R.id.tv_red_number), price = home.findViewById(R.id.tv_all_price), settle = home.findViewById(R.id.tv_go_to_settlement);
        View picture = home.findViewById(R.id.iv_car_img);
        // A hidden badge passes; a shown one must start less than one badge width past the
        // picture's right edge. Worked: picture at x 20 and 40 wide with a badge 16 wide allows
        // the badge's x up to 75.
        boolean byPicture = !badge.isShown() || Backend.at(badge)[0] < Backend.at(picture)[0] + picture.getWidth() + badge.getWidth();
        // The cart, total and 去结算 run left to right, the total lies on screen, and 去结算's right
        // edge stays within the window's width.
        return byPicture && beside(home.findViewById(R.id.rl_car), price) && beside(price, settle) && Backend.onScreen(price)
                && Backend.at(settle)[0] + settle.getWidth() <= home.getWindow().getDecorView().getWidth();
    }

    /** Whether the label stands left of the shown value, on the same row. */
    static boolean beside(View label, View value) {
        // Kept as a named helper for the other test classes that call it.
        return Backend.beside(label, value);
    }

    /** Whether the text lies on the back view and its colour stands out from the back's drawn colour. */
    static boolean readsOn(TextView text, View back) {
        // Both views' positions are read in window coordinates, so views in different parents
        // compare directly.
        int[] t = new int[2], b = new int[2];
        text.getLocationInWindow(t);
        back.getLocationInWindow(b);
        // The text's box must lie wholly inside the back's box on both axes.
        boolean on = b[0] <= t[0] && b[1] <= t[1] && t[0] + text.getWidth() <= b[0] + back.getWidth() && t[1] + text.getHeight() <= b[1] + back.getHeight();
        android.graphics.drawable.Drawable d = back.getBackground();
        // The back's colour comes from a ColorDrawable, or else from a GradientDrawable's colour
        // list.
        int colour = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor();
        // Contrast as in WCAG: (lighter luminance + 0.05) / (darker + 0.05); black on white gives
        // 1.05 / 0.05 = 21.
        double a = luminance(text.getCurrentTextColor()) + 0.05, c = luminance(colour) + 0.05;
        return on && text.getHeight() > 0 && Math.max(a, c) / Math.min(a, c) >= 4; // a contrast of 4:1 or more
    }

    /** Whether the text reads at 4.5:1 or more on the back's colour. */
    static boolean readable(TextView text, View back) {
        // The text colour is made opaque before comparing, so it is judged at full strength;
        // calculateContrast needs an opaque background.
        return androidx.core.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor() | 0xFF000000, ((ColorDrawable) back.getBackground()).getColor()) >= 4.5;
    }

    private static double luminance(int colour) {
        // Relative luminance of red, green and blue read from bits 16, 8 and 0, weighted 0.2126,
        // 0.7152 and 0.0722 after the sRGB curve; white sums to 1.0 and black to 0.
        double l = 0;
        for (int shift = 16, i = 0; shift >= 0; shift -= 8, i++) {
            double v = (colour >> shift & 0xff) / 255.0;
            l += new double[]{0.2126, 0.7152, 0.0722}[i] * (v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Whether the view starts below the other one's bottom. */
    static boolean below(View view, View other) {
        // view's top must be at or below other's bottom; worked: other at y 100 and 40 high needs
        // view's top at 140 or more.
        int[] a = new int[2], b = new int[2];
        view.getLocationInWindow(a);
        other.getLocationInWindow(b);
        return a[1] >= b[1] + other.getHeight();
    }

    /** Turns the shown region picker's columns to the province, city and district, as a finger does, and confirms. */
    private static void pickRegion(String... names) {
        // Sets the columns left to right, reading each column's values only after the one before
        // it was set and notified.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int column = 0; column < names.length; column++) {
            NumberPicker wheel = wheels(picker.getWindow().getDecorView()).get(column);
            // The position of the wanted name among the column's shown values.
            int at = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(names[column]);
            try {
                // NumberPicker's setValue does not call the change listener; setValueInternal with
                // true does, as a finger turn would.
                Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turn.setAccessible(true);
                turn.invoke(wheel, at, true);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Confirms once every column has been set.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static List<NumberPicker> wheels(View root) {
        // Depth-first, parents before children, so the columns come in layout order.
        List<NumberPicker> found = new java.util.ArrayList<>();
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) found.addAll(wheels(((ViewGroup) root).getChildAt(i)));
        return found;
    }

    /** Picks a photo from the album for the trigger, and waits until the screen holds its upload (field, when named). */
    private static void pickPhoto(Activity screen, View trigger, String field) throws Exception {
        // Granting first means the album can be used without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user has allowed the album
        touch(trigger);
        // The album is the second entry of choose_picture; the dialog's choices are matched
        // against its text.
        String album = screen.getResources().getStringArray(R.array.choose_picture)[1];
        ViewGroup choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (album.contentEquals(((TextView) choices.getChildAt(i)).getText())) choices.getChildAt(i).performClick();
        }
        // A small file in the cache, named with nanoTime so each call writes a new one.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        // Answers the started album intent with RESULT_OK and the file's Uri, as the album would.
        shadowOf(screen).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        if (field == null) return;
        // Only fields declared on the screen's own class are found this way.
        Field held = screen.getClass().getDeclaredField(field);
        held.setAccessible(true);
        Backend.waitUntil(() -> {
            try {
                // The field counts as filled when it is non-null and not empty.
                return held.get(screen) != null && !"".equals(held.get(screen));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Taps the tab titled title in the shown tab bar. */
    private static void clickTab(Activity activity, String title) {
        // The title is a TextView; the climb finds the ancestor that handles the tap.
        View tab = textView(activity.findViewById(R.id.good_indicator), title);
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
    }

    /** Waits until the shown page's list holds a row reading text, scrolled to as a user would. */
    private static void waitListed(Activity home, String text) {
        Backend.waitUntil(() -> {
            // Each attempt looks up the list on the page that shows, since the pager may not have
            // laid it out yet.
            RecyclerView list = list(page(home));
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // Scrolls to each position in turn and runs the looper so the row is laid out
                // before it is searched.
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (Backend.shows(list, text)) return true;
            }
            return false;
        });
    }

    private static RecyclerView list(View root) {
        // Depth-first; returns the first RecyclerView found, or null when there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page of the shop tab's pager that shows. */
    private static View page(Activity home) {
        ViewPager pager = home.findViewById(R.id.order_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll offset is the one in view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shows");
    }

    /** The shown TextView under root that reads text. */
    static View textView(View root, String text) {
        // Depth-first; returns the first shown TextView whose text equals text exactly, or null.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the screen's presenter holds the regions that the stand-in's citys route answered. */
    private static void waitRegions(Supplier<List<String>> provinces) {
        Backend.waitUntil(() -> {
            try {
                // A NullPointerException means the presenter or its list is not there yet, and the
                // wait goes on.
                return !provinces.get().isEmpty();
            } catch (NullPointerException notYet) {
                return false;
            }
        });
    }

    private static View row(Activity activity, int listId, int position) {
        // The row at position in the list named listId, as Backend.row gives it.
        return Backend.row(activity.findViewById(listId), position);
    }

    /** From the broker home's 入驻, the settling shop's form with its area, address, keeper, name and phone filled. */
    private static Activity settleForm(Activity home) {
        // 入驻 starts the settling form, which needs its region list before the area can be chosen.
        touch(home.findViewById(R.id.ll_tab_sign_up));
        Activity settle = open(nextIntent());
        waitRegions(() -> ((MaintenanceShopSettledActivity) settle).mPresenter.getProvinceList());
        touch(settle.findViewById(R.id.tv_location_text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(settle, "浙江省-杭州市-西湖区");
        ((EditText) settle.findViewById(R.id.et_detailed_address)).setText("文三路8号");
        ((EditText) settle.findViewById(R.id.et_shopkeeper)).setText("孙老板");
        ((EditText) settle.findViewById(R.id.et_shop_name)).setText("孙记汽修");
        ((EditText) settle.findViewById(R.id.tv_phone_number)).setText("13800000088");
        return settle;
    }
    /** The broker 王经纪 (13600000002), signed in, opens its home from the shop home's 汽车服务. */
    static Activity brokerHome() {
        // Returns only the activity; brokerHomeShown keeps the controller for pause and resume.
        return brokerHomeShown().get();
    }

    /** The same, kept as the screen the user comes back to. */
    static ActivityController<BrokerHomeActivity> brokerHomeShown() {
        // The shop home is built first, then the broker is signed in and 汽车服务 tapped, so the
        // started intent leads to the broker's home.
        com.milario.component.ui.HomeActivity shop = Robolectric.buildActivity(com.milario.component.ui.HomeActivity.class).setup().get();
        Backend.signIn("o13600000002", "13600000002");
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // 汽车服务
        // The broker home is built from that intent through setup(), so it is resumed and shown.
        return Robolectric.buildActivity(BrokerHomeActivity.class, nextIntent()).setup();
    }
}
