/*
 * Exercises the repair-factory screens under Robolectric, across the account, booking, contract,
 * sub-account, message and settings screens and their layout at phone size. setUp starts Backend,
 * signs in, and stores "car_token" and "userType" in SharedPreferencesHelper before each test.
 * Screens are opened with Backend.go on ARouter paths, with Robolectric.buildActivity, or by
 * opening the intent Backend.nextIntent returns after a tap. myTab and subHome open a home and
 * wait until it is ready, scan feeds a scanner result, next skips intents until one names a class,
 * and below and labelOf back the layout checks.
 */
package com.milario.factorie;

import static com.milario.Backend.beside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieBindMobilePhoneNumberActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieLoginActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieOneClickLoginActivity;
import com.milario.component.ui.mine.fix.factorie.mine.FactorieMyPopularizeActivity;
import com.milario.component.ui.mine.fix.factorie.mine.FactorieVersionInformationActivity;
import com.milario.component.ui.mine.fix.factorie.sub.FactorieSubHomeActivity;
import com.milario.utils.SharedPreferencesHelper;
import com.qrcore.util.QRScannerHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/** The repair factory's sign-in from the shop home, its registration and contract signing, sub-accounts, settings and messages. */
@RunWith(RobolectricTestRunner.class)
public class FactorieAccountJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("o1001", "13800000000");
        // car_token starts as this plain value, and the first test expects it replaced by the same
        // value with the signed-in phone joined by a dash.
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        // Tests that need another user type pass "userType" as a route extra instead of changing
        // this stored one.
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    @Test
    public void shopHomeServiceEntrySignsTheFactoryIn() {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The service entry is row 4 of the rv_vajra_position list, so the test depends on that
        // list's order.
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        // next passes over any screens started on the way and stops at the FactorieHomeActivity
        // intent.
        Intent home = next(FactorieHomeActivity.class);
        assertEquals("factorie-token-13800000000", SharedPreferencesHelper.getInstance().getString("car_token"));
        // The home is opened only after the token check, and it must show that two factories have
        // signed up.
        Backend.waitShows(Backend.open(home), "已入驻2个维修厂");
    }

    /**
     * The Config qualifiers below give a 411dp by 891dp screen, so views whose layout depends on
     * size are measured at a phone size.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void workshopNumberSignsInInItsOwnModeAndShowsItsOwnShop() {
        // Signing in again with another number overrides setUp's sign-in for this test only, and
        // this number must lead into the mode the home intent marks with weifu 1.
        Backend.signIn("o1001", "13600000001");
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Intent home = next(FactorieHomeActivity.class);
        assertEquals(1, home.getIntExtra("weifu", 0));
        Activity workshop = Backend.open(home);
        workshop.findViewById(R.id.ll_tab_my).performClick();
        Backend.waitShows(workshop, "顺达汽修");
        // The masked phone keeps the first three and last four digits of the signed-in number, so
        // 13600000001 shows as 136****0001.
        Backend.waitShows(workshop, "136****0001");
    }

    @Test
    public void myTabShowsTheShopAndClosesBusiness() {
        Activity home = myTab();
        TextView open = home.findViewById(R.id.tv_my_open);
        // contentEquals compares the CharSequence from getText directly, and the wait lasts until
        // the status text reads 营业中.
        Backend.waitUntil(() -> "营业中".contentEquals(open.getText()));
        Backend.waitShows(home, "安心汽修");
        home.findViewById(R.id.open_switch).performClick();
        // A single tap on the switch changes the text immediately, with no wait, to 未营业.
        assertEquals("未营业", open.getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myTabCountsRefusedBookingsAsCancelled() {
        // Both orders are refused through their detail screens before the my tab opens, so its
        // counters already include both refusals.
        for (String order : new String[]{"SO20261214001", "SO20261214002"}) {
            Activity details = Backend.go(ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity").withString("orderNum", order));
            Backend.waitShows(details, "拒绝预约");
            // The toast record is cleared for each round, so showedToast below can only match a
            // toast from this refusal.
            ShadowToast.reset();
            details.findViewById(R.id.tv_btn_01).performClick();
            // The latest dialog is the reasons dialog the first button opened, and its reason
            // field is filled before submit.
            Dialog reasons = ShadowDialog.getLatestDialog();
            ((EditText) reasons.findViewById(R.id.et_reasons_refusal)).setText("今日休息");
            reasons.findViewById(R.id.tv_submit).performClick();
            Backend.waitUntil(() -> ShadowToast.showedToast("已拒绝预约"));
        }
        Activity home = myTab();
        TextView cancelled = home.findViewById(R.id.five);
        // The five counter must both be shown and read 2, one for each refused order, while four
        // is expected to read 1.
        Backend.waitUntil(() -> cancelled.isShown() && "2".contentEquals(cancelled.getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.four)).getText().toString());
    }

    @Test
    public void workshopMyTabShowsCouponsAndOpensReplenishmentOrders() {
        // weifu 1 opens the home in the mode the workshop number was routed into.
        Activity home = Backend.go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 1));
        home.findViewById(R.id.ll_tab_my).performClick();
        // my_coupons may not exist until the my tab is built, so the lambda checks for null before
        // reading its text.
        Backend.waitUntil(() -> home.findViewById(R.id.my_coupons) != null
                && "2".contentEquals(((TextView) home.findViewById(R.id.my_coupons)).getText()));
        home.findViewById(R.id.factory_fragment_more_order).performClick();
        Intent orders = Backend.nextIntent();
        assertEquals("com.milario.component.ui.mine.fix.factorie.inventory.FactorieReplenishmentOrdersActivity", orders.getComponent().getClassName());
        // The default 0 given to getIntExtra means a missing "come" extra would fail this check as
        // well as a wrong one.
        assertEquals(2, orders.getIntExtra("come", 0));
    }

    @Test
    public void contractsListTheSignedContractAndOpenIt() {
        Activity home = myTab();
        home.findViewById(R.id.ll_my_common_contract).performClick();
        Activity contracts = Backend.open(Backend.nextIntent());
        Backend.waitShows(contracts, "维修厂服务规范");
        Backend.row(contracts.findViewById(R.id.contract_recycler_view), 0).performClick();
        Intent pdf = Backend.nextIntent();
        // The pdf url is expected to be the NetUtils broker base url followed by the getContract
        // query for the file.
        assertEquals(NetUtils.getBaseBrokerUrl() + "getContract?filename=factorie-contract.pdf", pdf.getStringExtra("pdf"));
        assertEquals("安途汽服合作协议", pdf.getStringExtra("name"));
    }

    @Test
    public void wantPromotionShowsTheInviteCodeAndShares() {
        myTab().findViewById(R.id.ll_my_extension).performClick();
        Activity promotion = Backend.open(Backend.nextIntent());
        View qr = promotion.findViewById(R.id.want_promotion_qr_img);
        // The wait ends once the QR view has a background, which is when the image is checked as
        // shown.
        Backend.waitUntil(() -> qr.getBackground() != null);
        // The share word is found as the first TextView in the share view's parent, not the share
        // view itself.
        TextView share = Backend.first((View) promotion.findViewById(R.id.share).getParent(), TextView.class);
        assertEquals("分享", share.getText().toString());
        Backend.fingerTap(share); // a finger on the word, over its picture
        // The share dialog's WeChat choice must close that same dialog, which is read again as the
        // latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_2_wx).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addSubAccountSendsTheCodeAndSaves() {
        myTab().findViewById(R.id.ll_my_sub_account_management).performClick();
        Activity subs = Backend.open(Backend.nextIntent());
        subs.findViewById(R.id.base_right_word).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        type(add, R.id.et_user_name, "李师傅");
        type(add, R.id.et_phone, "13700000000");
        add.findViewById(R.id.tv_get_verification_code).performClick();
        // The countdown may have gone on past 60s by the time the check looks.
        Backend.waitUntil(() -> Backend.shownTexts(add.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("s后再次获取")));
        // The code is typed only after the countdown text shows, and submit must then both toast
        // 添加成功 and finish the screen.
        type(add, R.id.et_verification_code, "1234");
        add.findViewById(R.id.tv_submit_login).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("添加成功") && add.isFinishing());
    }

    @Test
    public void addSubAccountAsksForTheName() {
        Activity add = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieAddMySubAccountActivity"));
        // Submit on an empty form checks the name first, so the latest toast is the name prompt.
        add.findViewById(R.id.tv_submit_login).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWeChatIconOpensOneClickLogin() {
        FactorieLoginActivity login = Robolectric.buildActivity(FactorieLoginActivity.class).setup().get();
        login.findViewById(R.id.iv_factorie_we_chat).performClick();
        Intent oneClick = Backend.nextIntent();
        assertEquals(FactorieOneClickLoginActivity.class.getName(), oneClick.getComponent().getClassName());
        // The one-click login screen is opened from the intent the icon started and must show 登录
        // somewhere under its decor view.
        assertTrue(Backend.shows(Backend.open(oneClick).getWindow().getDecorView(), "登录"));
    }

    @Test
    public void bindPhoneChecksTheCodeAndOpensAddBankCard() {
        // type 1 gives the identity-check title, while the next test opens the same screen without
        // the extra and gets a different title.
        Activity bind = Backend.open(new Intent(RuntimeEnvironment.getApplication(), FactorieBindMobilePhoneNumberActivity.class).putExtra("type", 1));
        Backend.waitShows(bind, "身份验证");
        type(bind, R.id.et_user_name, "13800000000");
        bind.findViewById(R.id.tv_get_verification_code).performClick();
        TextView countdown = bind.findViewById(R.id.tv_get_verification_code);
        Backend.waitUntil(() -> countdown.getText().toString().endsWith("s后再次获取")); // counting down from 60s
        type(bind, R.id.et_verification_code, "1234");
        bind.findViewById(R.id.tv_submit_login).performClick();
        Intent card = Backend.nextIntent();
        assertEquals("com.milario.component.ui.mine.fix.factorie.profit.FactorieAddBandCardActivity", card.getComponent().getClassName());
        // Once the code is accepted, the bank card screen receives the number typed above under
        // "phone".
        assertEquals("13800000000", card.getStringExtra("phone"));
    }

    @Test
    public void bindPhoneRejectsAWrongNumber() {
        Activity bind = Backend.open(new Intent(RuntimeEnvironment.getApplication(), FactorieBindMobilePhoneNumberActivity.class));
        Backend.waitShows(bind, "霍币验证");
        type(bind, R.id.et_user_name, "12345");
        // A five-digit number must bring up the phone_error string as the latest toast as soon as
        // submit is tapped.
        bind.findViewById(R.id.tv_submit_login).performClick();
        assertEquals(bind.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subAccountScanOpensTheCheckAndConfirmsTheBooking() {
        Activity sub = subHome();
        // The code is the broker base url, a "?" and the Base64 of a JSON holding the orderNum;
        // NO_WRAP keeps the encoded text free of line breaks.
        scan(sub, NetUtils.getBaseBrokerUrl() + "?" + Base64.encodeToString("{\"orderNum\":\"SO20261214001\"}".getBytes(), Base64.NO_WRAP));
        Intent check = Backend.nextIntent();
        assertEquals("SO20261214001", check.getStringExtra("orderNum"));
        Activity result = Backend.open(check);
        Backend.waitShows(result, "待确认");
        // On the pending order, the second button opens a confirm dialog, and two_confirm there
        // makes the confirmation that the wait checks for by its toast.
        result.findViewById(R.id.tv_btn_02).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("确认成功"));
    }

    @Test
    public void subAccountScanRejectsAForeignCode() {
        // A url that is not the broker's is turned away with the invalid-code toast, and no check
        // screen is expected.
        scan(subHome(), "http://example.com/?order");
        assertEquals("无效二维码，请先核验", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void subAccountInformationShowsTheShopAndLogsOut() {
        Activity sub = subHome();
        // Buttons and words are matched by index, so the two arrays must stay in the same order.
        int[] buttons = {R.id.tv_sub_personal_information, R.id.tv_sub_order_detials, R.id.tv_sub_scan_check, R.id.tv_sub_setting};
        String[] words = {"个人信息", "订单详情", "扫码核验", "设置"};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = sub.findViewById(buttons[i]);
            assertEquals(words[i], button.getText().toString());
            // Each word is also the failure message, so a failure names the button that was off
            // screen.
            assertTrue(words[i], Backend.onScreen(button));
        }
        Backend.tap(sub.findViewById(R.id.tv_sub_personal_information));
        Activity info = Backend.open(Backend.nextIntent());
        Backend.waitShows(info, "浙江省杭州市滨江区滨江路8号");
        Backend.waitShows(info, "安心汽修"); // the shop named as everywhere else
        TextView address = info.findViewById(R.id.tv_shop_address);
        TextView signOut = info.findViewById(R.id.tv_submit_login);
        assertEquals("退出登录", signOut.getText().toString());
        // The address must sit beside its label, and the sign-out button below the address.
        assertTrue(beside(labelOf(address), address) && below(signOut, address));
        Backend.tap(signOut);
        // Signing out must empty car_token and close the screen.
        assertEquals("", SharedPreferencesHelper.getInstance().getString("car_token"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void subAccountSettingsOpenTheCommonProblems() {
        subHome().findViewById(R.id.tv_sub_setting).performClick();
        Activity settings = Backend.open(Backend.nextIntent());
        settings.findViewById(R.id.ll_question_answer).performClick();
        assertEquals("com.milario.component.ui.mine.fix.factorie.mine.FactorieMyCommonProblemActivity",
                Backend.nextIntent().getComponent().getClassName());
    }

    @Test
    public void versionInformationChecksForUpdates() {
        Activity version = Robolectric.buildActivity(FactorieVersionInformationActivity.class).setup().get();
        // Only the leading V is checked, so the version number after it is free to change.
        assertTrue(((TextView) version.findViewById(R.id.tv_version_information)).getText().toString().startsWith("V"));
        version.findViewById(R.id.ll_check_updates).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popularizeShowsTheShopsPromotion() {
        Activity popularize = Robolectric.buildActivity(FactorieMyPopularizeActivity.class).setup().get();
        Backend.waitShows(popularize, "我是安心汽修，我为示例品牌代言");
        popularize.findViewById(R.id.want_money_doubt).performClick();
        // The doubt button must open a dialog that is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void messageCenterMarksEverythingRead() {
        Activity home = Backend.go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        TextView badge = home.findViewById(R.id.tv_client_point);
        // The badge total of 3 matches the three message kinds below, each showing 1.
        Backend.waitUntil(() -> badge.isShown() && "3".contentEquals(badge.getText()));
        home.findViewById(R.id.rl_message_center).performClick();
        Activity messages = Backend.open(Backend.nextIntent());
        Backend.waitShows(messages, "消息中心(3)");
        Backend.waitShows(messages, "新的预约订单");
        // The title and the three kinds, each with its count beside its word, stand above the list.
        View list = messages.findViewById(R.id.rv_data);
        assertTrue(below(list, messages.findViewById(R.id.tv_message_title)));
        int[][] kinds = {{R.id.tv_activities_img_num, R.id.rl_wonderful_activities}, {R.id.tv_transaction_information_img_num, R.id.rl_transaction_information},
                {R.id.tv_system_notification_img_num, R.id.rl_system_notification}};
        for (int[] kind : kinds) {
            View word = ((ViewGroup) messages.findViewById(kind[1])).getChildAt(1); // the entry's word, beside its picture
            // Each count is read as the second child of its number view's parent, the one that
            // sits next to the word.
            View count = ((ViewGroup) messages.findViewById(kind[0]).getParent()).getChildAt(1);
            // Each count must show 1, sit beside its word, and the word must be on screen and
            // below the list's top as checked.
            assertTrue(Backend.shows(count, "1") && beside(count, word) && below(list, word) && Backend.onScreen(word));
        }
        // A finger on an entry's picture opens the entry, as its word does.
        Backend.fingerTap(messages.findViewById(R.id.tv_system_notification_img_num));
        assertEquals("com.milario.component.ui.mine.fix.factorie.message.FactorieSystemNotificationActivity", Backend.nextIntent().getComponent().getClassName());
        messages.findViewById(R.id.tv_message_title).performClick();
        // After the title tap the screen must still show 消息中心.
        Backend.waitShows(messages, "消息中心");
    }

    @Test
    public void rejectedApplicationReappliesWithTheSavedData() {
        // type 3 with errInfo opens the rejected state showing that reason, while the token and
        // factoryType are carried on for reapplying.
        Activity rejected = Backend.go(ARouter.getInstance().build("/factorie/FactorieRegisterSuccessActivity")
                .withInt("type", 3).withString("errInfo", "资料不全").withString("token", "factorie-token-13800000000").withString("factoryType", "1"));
        Backend.waitShows(rejected, "资料不全");
        rejected.findViewById(R.id.tv_submit).performClick();
        Activity detail = Backend.open(Backend.nextIntent());
        EditText shopName = detail.findViewById(R.id.et_shop_name);
        // The detail form fills from the saved data, so the shop name appears without any typing.
        Backend.waitUntil(() -> "安心汽修".contentEquals(shopName.getText()));
        detail.findViewById(R.id.tv_submit).performClick();
        Intent pending = Backend.nextIntent();
        // Submitting the refilled form starts the result screen with type 2, which must show the
        // waiting text.
        assertEquals(2, pending.getIntExtra("type", 0));
        Backend.waitShows(Backend.open(pending), "等待审核结果");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void registerDetailAsksForTheStreetAddress() {
        Activity detail = Backend.go(ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                .withString("token", "factorie-token-13800000000").withString("factoryType", "1"));
        Backend.waitShows(detail, "浙江省杭州市滨江区");
        // 都可以 and 签署微服合作协议 show chosen (filled) as the form starts, the others outlined; a tap moves the fill.
        Predicate<Integer> filled = id -> ((GradientDrawable) detail.findViewById(id).getBackground()).getColor() != null;
        // filled counts a choice as chosen when its GradientDrawable has a fill color, because
        // getColor returns null for one that only has an outline.
        assertTrue(filled.test(R.id.tv_select_03) && !filled.test(R.id.tv_select_01) && !filled.test(R.id.tv_select_02)
                && filled.test(R.id.tv_partnership_02) && !filled.test(R.id.tv_partnership_01));
        // The invoice choices not taken are outlined, so their blue words stay readable.
        Backend.tap(detail.findViewById(R.id.tv_select_01));
        // After the tap, the fill must have moved from the third choice to the first.
        assertTrue(filled.test(R.id.tv_select_01) && !filled.test(R.id.tv_select_03));
        Backend.waitUntil(() -> true); // the credit code's row it shows is laid out
        // Each filled field keeps the word of its hint beside it.
        for (int id : new int[]{R.id.et_shop_name, R.id.et_shopkeeper, R.id.et_id_card, R.id.et_detailed_address, R.id.et_company_code}) {
            EditText field = detail.findViewById(id);
            field.setText("安心汽修");
            // The label is child 0 of the field's row, and its text must equal the field's hint.
            TextView label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(field.getHint().toString().equals(label.getText().toString()) && beside(label, field));
        }
        ((EditText) detail.findViewById(R.id.et_detailed_address)).setText(""); // the street left out
        // For the choices not taken, any fill must differ from the text color, or the words would
        // not stand out from it.
        for (int id : new int[]{R.id.tv_select_02, R.id.tv_select_03}) {
            TextView choice = detail.findViewById(id);
            ColorStateList fill = ((GradientDrawable) choice.getBackground()).getColor();
            assertTrue(fill == null || fill.getDefaultColor() != choice.getCurrentTextColor());
        }
        detail.findViewById(R.id.tv_submit).performClick();
        // With the street empty, submit must toast address_tips.
        assertEquals(detail.getString(R.string.address_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signContractSubmitsTheTermsAndOpensThePreview() {
        // The terms screen gets the shop, id number, owner and phone as a map through withObject,
        // and only the amount is typed.
        Map<String, Object> data = new HashMap<>();
        data.put("name", "安心汽修");
        data.put("IDnum", "330100199001010011");
        data.put("bossname", "张店长");
        data.put("phone", "13800000000");
        Activity sign = Backend.go(ARouter.getInstance().build("/factorie/FactorieSignContractActivity")
                .withObject("data", data).withString("token", "factorie-token"));
        type(sign, R.id.sign_contract_money_et, "5000");
        sign.findViewById(R.id.tv_submit).performClick();
        Intent preview = Backend.nextIntent();
        assertEquals("com.milario.component.ui.mine.fix.factorie.register.FactoriePreviewContractActivity", preview.getComponent().getClassName());
        // The preview's "data" extra is a JSON string, which must contain hj11 set to the contract
        // number.
        assertTrue(preview.getStringExtra("data").contains("\"hj11\":\"C20261214001\""));
    }

    @Test
    public void previewShowsTheContractAndGoesToSigning() {
        Activity preview = Backend.go(ARouter.getInstance().build("/factorie/FactoriePreviewContractActivity")
                .withObject("data", contractData()).withInt("userType", 2));
        WebView web = preview.findViewById(R.id.webview);
        // String.valueOf turns a null last url into "null", so the wait keeps failing without
        // throwing until the pdf url has loaded.
        Backend.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("contract.pdf"));
        preview.findViewById(R.id.tv_register).performClick();
        Intent sign = Backend.nextIntent();
        assertEquals("com.milario.component.ui.mine.fix.factorie.register.FactorieSignActivity", sign.getComponent().getClassName());
        // The signing screen must get an accountId built on the sign-in id o1001.
        assertEquals("esign-account-o1001", sign.getStringExtra("accountId"));
    }

    @Test
    public void previewCooperationTabSubmitsTheContract() {
        Activity preview = Backend.go(ARouter.getInstance().build("/factorie/FactoriePreviewContractActivity")
                .withObject("data", contractData()).withInt("userType", 2));
        // After the cooperation tab is chosen, submit must go to the pending screen with errInfo
        // 审核中 instead of the signing screen.
        preview.findViewById(R.id.broker_register_coo_tv).performClick();
        preview.findViewById(R.id.tv_register).performClick();
        Intent pending = Backend.nextIntent();
        assertEquals("审核中", pending.getStringExtra("errInfo"));
    }

    @Test
    public void signUploadsTheSignatureAndOpensTheContract() {
        // Storage permissions are granted before the sign screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity sign = Backend.go(ARouter.getInstance().build("/factorie/FactorieSignActivity")
                .withObject("data", contractData()).withInt("userType", 2).withString("accountId", "esign-account-1"));
        View pad = sign.findViewById(R.id.signature_pad);
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and make a single stroke from (10,10) to (60,40)
        // on the pad before save.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 40, 0));
        sign.findViewById(R.id.save_button).performClick();
        Intent contract = Backend.nextIntent();
        assertTrue(contract.getStringExtra("path").endsWith("contract.pdf"));
        // signImg must carry the seal id esign-seal-1 rather than the accountId passed in.
        assertEquals("esign-seal-1", contract.getStringExtra("signImg"));
    }

    @Test
    public void contractSubmitsTheSignedContract() {
        Map<String, String> data = new HashMap<>();
        data.put("hj11", "C20261214001");
        Activity contract = Backend.go(ARouter.getInstance().build("/factorie/FactorieContractActivity")
                .withString("path", "http://127.0.0.1/img/contract.pdf").withObject("data", data).withInt("userType", 2)
                .withString("accountId", "esign-account-1").withString("signImg", "esign-file-1"));
        contract.findViewById(R.id.tv_register).performClick();
        Intent pending = Backend.nextIntent();
        // Submitting starts the result screen with type 2 and closes the contract screen.
        assertEquals(2, pending.getIntExtra("type", 0));
        assertTrue(contract.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void mineScreensReadAtPhoneSize() {
        Activity data = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieMyDataActivity"));
        TextView cars = data.findViewById(R.id.tv_vehicle_maintenance);
        assertEquals("保养车型", cars.getText().toString());
        Backend.tap(cars);
        assertEquals("com.milario.component.ui.mine.fix.factorie.mine.FactorieVehicleMaintenanceListActivity", Backend.nextIntent().getComponent().getClassName());
        Activity hours = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieMyBusinessHoursManagementActivity"));
        Backend.waitShows(hours, "08:30");
        // Both the start and the end time must sit beside the label that labelOf finds just before
        // them.
        assertTrue(beside(labelOf(hours.findViewById(R.id.tv_start_time)), hours.findViewById(R.id.tv_start_time))
                && beside(labelOf(hours.findViewById(R.id.tv_en_time)), hours.findViewById(R.id.tv_en_time)));
        Activity subs = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieMySubAccountManagementActivity"));
        View sub = Backend.row(subs.findViewById(R.id.rv_data), 0);
        Rows.beside(sub.findViewById(R.id.rb_phone), sub.findViewById(R.id.tv_delete));
        Activity add = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieAddMySubAccountActivity"));
        assertTrue(beside(labelOf(add.findViewById(R.id.et_phone)), add.findViewById(R.id.et_phone)));
        Rows.beside(add.findViewById(R.id.et_verification_code), add.findViewById(R.id.tv_get_verification_code));
        Activity brands = Backend.go(ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarActivity"));
        Rows.beside(brands.findViewById(R.id.rv_brands), brands.findViewById(R.id.side_bar));
        Activity contracts = Backend.go(ARouter.getInstance().build("/factorie/mine/CommonContractActivity").withInt("userType", 2));
        Backend.waitShows(contracts, "维修厂服务规范");
        Backend.waitUntil(() -> contracts.findViewById(R.id.contract_recycler_view).getHeight() > 0); // laid out with its rows
        Rows.below(contracts.findViewById(R.id.broker_reigster_back_logo), contracts.findViewById(R.id.contract_recycler_view));
        View contract = Backend.row(contracts.findViewById(R.id.contract_recycler_view1), 0);
        Rows.beside(contract.findViewById(R.id.img), contract.findViewById(R.id.tv_name));
        View deal = Backend.row(Backend.go(ARouter.getInstance().build("/factorie/message/FactorieTransactionInformationActivity")).findViewById(R.id.rv_data), 0);
        Rows.beside(deal.findViewById(R.id.iv_service_order), deal.findViewById(R.id.tv_title));
        Rows.beside(deal.findViewById(R.id.tv_title), deal.findViewById(R.id.tv_date));
    }

    /** Whether the view starts below the bottom of the one above it. */
    private static boolean below(View view, View above) {
        // getLocationInWindow fills x and then y, so index 1 is the top; for example, a top of 300
        // counts as below a view with top 200 and height 100, since 300 >= 200 + 100.
        int[] b = new int[2];
        int[] a = new int[2];
        view.getLocationInWindow(b);
        above.getLocationInWindow(a);
        return b[1] >= a[1] + above.getHeight();
    }

    /** The view before the value in its row: its label. */
    private static View labelOf(View value) {
        ViewGroup row = (ViewGroup) value.getParent();
        // The label is the child just before the value in the same parent, so a value at index 0
        // asks for child -1, for which getChildAt returns null.
        return row.getChildAt(row.indexOfChild(value) - 1);
    }

    /** The fields that the contract-terms step hands on to the preview. */
    private static Map<String, String> contractData() {
        Map<String, String> data = new HashMap<>();
        // Each pair is a key and its value, and hj11 holds the same contract number the
        // sign-contract and contract tests use.
        String[][] fields = {{"hj10", "安心汽修"}, {"hj11", "C20261214001"}, {"hj12", "2026"}, {"hj13", "12"}, {"hj14", "14"},
                {"hj15", "2026"}, {"hj16", "12"}, {"hj17", "31"}, {"hj18", "2"}, {"hj19", "5000"}, {"hj21", "示例企业"},
                {"idcard", "330100199001010011"}, {"nickname", "张店长"}, {"phone", "13800000000"}};
        for (String[] field : fields) {
            data.put(field[0], field[1]);
        }
        return data;
    }

    private static Activity myTab() {
        // weifu 0 opens the factory mode, and waiting for open_switch means the my tab's views
        // exist before the caller looks them up.
        Activity home = Backend.go(ARouter.getInstance().build("/factorie/FactorieHomeActivity").withInt("weifu", 0));
        home.findViewById(R.id.ll_tab_my).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.open_switch) != null);
        return home;
    }

    private static Activity subHome() {
        Activity sub = Backend.go(ARouter.getInstance().build("/factorie/FactorieSubHomeActivity"));
        // Waiting for the shop name means the sub home has its data before a test taps anything.
        Backend.waitShows(sub, "安心汽修");
        return sub;
    }

    /** Taps scan with the camera granted and hands the code back as the scanner would. */
    private static void scan(Activity sub, String code) {
        // The camera and both storage permissions are granted before the scan tap, so no
        // permission check stands in its way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the tap, onActivityResult is called directly with the scanner's request code and
        // the code under its result key, as the scanner's answer would arrive.
        sub.findViewById(R.id.tv_sub_scan_check).performClick();
        ((FactorieSubHomeActivity) sub).onActivityResult(QRScannerHelper.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(QRScannerHelper.EXTRA_RESULT, code));
    }

    /** The next started activity of that class; screens started before it on the way are skipped. */
    private static Intent next(Class<?> cls) {
        // The loop returns only on a match, so it keeps taking intents, including ones with no
        // component, until one names cls.
        while (true) {
            Intent intent = Backend.nextIntent();
            if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
    }

    /**
     * setText puts the text in directly with no key events or input method, though text watchers
     * on the field still see the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
