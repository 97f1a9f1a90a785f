/*
 * Drives the find-other screens: health plans, credit cards, car packages, repair-shop
 * verification and lubricating oil. It opens each screen directly by intent or by ARouter route,
 * then checks the next intent the app starts. The private paths (choosePlan, chooseMyPlan,
 * chooseCard, chooseCarPackage, enterChargeOffCode) pick the first row of a loaded list and return
 * the next screen's intent; callers either assert on its extras or open it. item() forces a layout
 * so rows exist to read. The phone-size tests use the w411dp-h891dp qualifier to check what stands
 * beside what and which colours differ.
 */
package com.milario.find;

import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.common.CommonWebActivity;
import com.milario.component.ui.find.car.CarExchangeSuccessActivity;
import com.milario.component.ui.find.car.CarMarketDetailActivity;
import com.milario.component.ui.find.car.ChargeOffActivity;
import com.milario.component.ui.find.car.ChargeOffResultActivity;
import com.milario.component.ui.find.car.LubricatingOrderActivity;
import com.milario.component.ui.find.credit.ApplyCreditActivity;
import com.milario.component.ui.find.credit.ApplyCreditResultActivity;
import com.milario.component.ui.find.credit.CreditActivity;
import com.milario.component.ui.find.health.HealthActivity;
import com.milario.component.ui.find.health.HealthPayActivity;
import com.milario.component.ui.find.health.HealthPaySuccessActivity;
import com.milario.component.ui.find.health.HealthPlanActivity;
import com.milario.component.ui.find.health.HealthReportActivity;
import com.milario.component.ui.find.health.HealthUseActivity;
import com.milario.component.ui.find.health.HealthUseSuccessActivity;
import com.milario.component.ui.find.health.MyHealthPlanActivity;
import com.milario.component.ui.find.health.ReceiveHealthActivity;
import com.milario.component.ui.start.GuideActivity;
import com.milario.component.ui.start.StartPageActivity;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.HealthList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The find-other jobs: health cards, car services, credit cards and local life. Screens of the
 * "local" group are reached by their route; those of the "mine" group by the intent that route
 * builds, with the extras their callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /**
     * Each test starts from a fresh backend signed in as o-find; tests whose data belongs to the
     * seeded member sign in again as that member.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.signIn("o-find", "13800000000");
    }

    // ---------------------------------------------------------------- health

    @Test
    public void healthRecordsListAndOpenReport() {
        // Opened straight from the application context, skipping the find tab that normally leads
        // here.
        Activity a = open(new Intent(app(), HealthActivity.class));
        RecyclerView list = a.findViewById(R.id.healthy_recycler_view);
        // The records load after the screen opens; reading row 0 before at least two have arrived
        // would find no view holder.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("基础体检套餐", text(item(list, 0), R.id.item_healthy_name));
        item(list, 0).findViewById(R.id.item_healthy_report).performClick();
        // next() fails unless this is the very next intent started; the id extra is the first
        // record's id, 501.
        Intent report = next(HealthReportActivity.class);
        assertEquals("501", report.getStringExtra("id"));
    }

    @Test
    public void healthNotBoughtShowsPurchaseImage() {
        HealthActivity a = (HealthActivity) open(new Intent(app(), HealthActivity.class));
        // A HealthList with nothing set counts as not bought: the purchase image shows and the
        // no-data image stays hidden.
        HealthList notBought = new HealthList();
        a.bindData(notBought);
        assertEquals(View.VISIBLE, a.findViewById(R.id.health_empty_no_purchase).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.health_empty_no_data).getVisibility());
    }

    @Test
    public void healthBottomButtonNamesThePlansItOpens() {
        Activity a = open(new Intent(app(), HealthActivity.class));
        assertEquals("体检套餐", text(a, R.id.healthy_submit));
        Backend.touch(a.findViewById(R.id.healthy_submit));
        next(HealthPlanActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theFindGoodsCategoryListsItsGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(1)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.left_recycler) != null);
        RecyclerView categories = home.findViewById(R.id.left_recycler);
        // Exactly four categories must load; the last one is scrolled to first so that Backend.row
        // can find its laid-out row.
        Backend.waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
        categories.scrollToPosition(3);
        Backend.touch(Backend.row(categories, 3));
        Activity find = open(nextIntent());
        Backend.waitShows(find, "竹纤维毛巾 3条装");
        // 返回 and 搜索 head the tabs on one row; a goods' title sits beside its picture; a tab's line under its word.
        beside(find.findViewById(R.id.iv_back), find.findViewById(R.id.iv_search));
        View goods = Backend.row(find.findViewById(R.id.rv_data), 0);
        beside(goods.findViewById(R.id.iv_good_img), goods.findViewById(R.id.tv_title));
        MagicIndicator tabs = find.findViewById(R.id.good_indicator);
        View first = (View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(0);
        // The tab's underline must start at or below its word's bottom, so the two stack instead
        // of overlapping.
        assertTrue(first.findViewById(R.id.tv_goods_line).getTop() >= first.findViewById(R.id.tv_good_title).getBottom());
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).performClick();
        Backend.waitShows(find, "陶瓷马克杯");
    }

    @Test
    public void healthPlansOpenPayWithThePlan() {
        Intent pay = choosePlan();
        // The entity extra is JSON text; id 11 is the first plan in the list.
        assertTrue(pay.getStringExtra("entity").contains("\"id\":\"11\""));
    }

    @Test
    public void healthPayEndsUnpaid() {
        Activity a = open(choosePlan());
        assertEquals("¥199.00", text(a, R.id.health_money));
        a.findViewById(R.id.health_web_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Alipay is chosen in the pay-type dialog before confirming, which is the order the dialog
        // needs.
        dialog.findViewById(R.id.pay_type_alipay).performClick();
        dialog.findViewById(R.id.pay_type_sure).performClick();
        // The payment ends with the cancelled-or-failed toast, and the pay screen must stay open
        // for another try.
        Backend.waitUntil(() -> ShadowToast.showedToast("您已取消支付或者支付失败"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void healthPaySuccessShowsRewardsAndGoesHome() {
        // Both rewards are passed as strings; the credit 199 shows as +199 and the currency line
        // is visible.
        Activity a = open(new Intent(app(), HealthPaySuccessActivity.class)
                .putExtra("credit", "199").putExtra("currency", "20"));
        assertEquals("+199", text(a, R.id.pay_success_score_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_success_huobi).getVisibility());
        a.findViewById(R.id.pay_result_left).performClick();
        // The left button returns to HomeActivity with the home fragment's tag, so the home tab is
        // the one shown.
        assertEquals("home_fragment_tag", next(HomeActivity.class).getStringExtra("fragment_tag_key"));
    }

    @Test
    public void healthReportShowsTheReport() {
        Activity a = open(new Intent(app(), HealthReportActivity.class).putExtra("id", "501"));
        Backend.waitUntil(() -> text(a, R.id.health_report_name).contains("张三"));
        assertTrue(text(a, R.id.health_report_content).contains("血压正常"));
    }

    @Test
    public void myHealthPlansOpenUse() {
        Intent use = chooseMyPlan();
        // The chosen plan carries two checks left, which healthUseSpendsOneCheck relies on.
        assertTrue(use.getStringExtra("entity").contains("\"lave_nums\":2"));
    }

    @Test
    public void healthUseSpendsOneCheck() {
        Activity a = open(chooseMyPlan());
        // Worked count: the plan starts with 2 checks; after one is used, the success screen is
        // passed 2 − 1 = 1.
        assertEquals("可体检次数：2次", text(a, R.id.use_healthy_count));
        a.findViewById(R.id.healthy_submit).performClick();
        // The use must be confirmed in the dialog; without the confirm the screen does not finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> a.isFinishing());
        Intent done = next(HealthUseSuccessActivity.class);
        assertEquals(1, done.getIntExtra("count", -1));
        assertEquals("基础体检套餐", done.getStringExtra("title"));
    }

    @Test
    public void healthUseWithoutChecksLeftAsksToChoose() {
        // With lave_nums 0 there is nothing to use, so submitting only raises the toast asking to
        // choose a count first.
        Activity a = open(new Intent(app(), HealthUseActivity.class)
                .putExtra("entity", "{\"id\":\"21\",\"title\":\"基础体检套餐\",\"use_count\":3,\"lave_nums\":0}"));
        a.findViewById(R.id.healthy_submit).performClick();
        assertEquals("请先选择体检次数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void healthUseSuccessShowsWhatIsLeft() {
        Activity a = open(new Intent(app(), HealthUseSuccessActivity.class)
                .putExtra("title", "基础体检套餐").putExtra("count", 1));
        // A count of 1 reads 剩余1次.
        assertEquals("剩余1次", text(a, R.id.count));
        // The button only closes the screen: it reads 完成.
        assertEquals("完成", text(a, R.id.apply_credit_submit));
        a.findViewById(R.id.apply_credit_submit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void receiveHealthClaimsTheSharedPlan() {
        Activity a = open(new Intent(app(), ReceiveHealthActivity.class).putExtra("id", "9").putExtra("key", "k9"));
        // The sharer's nickname arriving shows the shared plan has loaded, so the claim is made
        // only after that.
        Backend.waitUntil(() -> "好友小王".equals(text(a, R.id.receive_nickname)));
        a.findViewById(R.id.receive_submit).performClick();
        // Among the member's plans it shows the plan's picture, as the others do, not the grey of a plan without one.
        RecyclerView plans = open(next(MyHealthPlanActivity.class)).findViewById(R.id.my_health_recycler_view);
        ImageView picture = Backend.row(plans, 0).findViewById(R.id.item_health_logo);
        // The error image's centre pixel is the colour a plan without a picture shows; the row's
        // picture must differ from it.
        Bitmap none = BitmapFactory.decodeResource(a.getResources(), R.mipmap.img_err_sqare);
        Backend.waitUntil(() -> picture.getDrawable() != null
                && Backend.toldApart(Backend.colourAt(picture), none.getPixel(none.getWidth() / 2, none.getHeight() / 2)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aGiftNamesTheMemberWhoGivesItAndGoesToTheFriendOnce() {
        // The seeded member, whose plans they are, goes by 阿明, set on its profile; it gives its first plan.
        Backend.signIn("wx-open-code-13911112222", "13800000000");
        // The profile's nickname starts as 小霍; it is renamed so that the gift can be checked for
        // the new name.
        Activity person = route("/mine/PersonInfoActivity");
        Backend.waitUntil(() -> "小霍".equals(text(person, R.id.tv_personal_nickname)));
        person.findViewById(R.id.ll_personal_nickname).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_et)).setText("阿明");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        MyHealthPlanActivity plans = (MyHealthPlanActivity) open(new Intent(app(), MyHealthPlanActivity.class));
        Backend.row(plans.findViewById(R.id.my_health_recycler_view), 0).findViewById(R.id.item_my_healthy_can).performClick();
        Backend.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赠送一次");
        // The presenter holds the gift's entity only after the send succeeds; its send_id is what
        // the link below carries.
        Backend.waitUntil(() -> plans.mPresenter.getEntity() != null);
        // A friend, signed in, opens the gift's link, which starts the program; the link names the giver.
        Backend.signIn("wx-open-code-13922223333", "13922223333");
        Uri link = Uri.parse("milario://share/health?id=" + plans.mPresenter.getEntity().send_id + "&key=k1");
        // Starts the program from a VIEW intent carrying the link, as tapping a shared link would.
        Robolectric.buildActivity(StartPageActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
        // The start page shows a dialog first; only its confirm moves on to the guide.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        View go = open(next(GuideActivity.class)).findViewById(R.id.guide_btn);
        Backend.waitUntil(go::isShown); // the pages turn by themselves to the last one, which offers 立即体验
        Backend.touch(go);
        open(next(HomeActivity.class));
        // After HomeActivity, the very next intent must be the gift screen, which shows that the
        // link's target survives the start flow.
        Intent gift = next(ReceiveHealthActivity.class);
        Activity friend = open(gift);
        Backend.waitUntil(() -> "阿明".equals(text(friend, R.id.receive_nickname)));
        // 立即领取 puts it among the friend's plans, as a gift; taken again from the same link, it adds none.
        Backend.touch(friend.findViewById(R.id.receive_submit));
        RecyclerView mine = open(next(MyHealthPlanActivity.class)).findViewById(R.id.my_health_recycler_view);
        assertEquals("朋友赠送", text(Backend.row(mine, 0), R.id.item_healthy_status));
        // The same gift intent opened again: claiming twice must be refused with a toast saying it
        // was already taken.
        Backend.touch(open(gift).findViewById(R.id.receive_submit));
        Backend.waitUntil(() -> ShadowToast.showedToast("该套餐已被领取"));
        RecyclerView again = open(new Intent(app(), MyHealthPlanActivity.class)).findViewById(R.id.my_health_recycler_view);
        assertEquals("基础体检套餐", text(Backend.row(again, 0), R.id.item_healthy_name));
        // The friend ends up with exactly one plan, so the refused second claim added nothing.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) again.getAdapter()).getData().size());
    }

    // ---------------------------------------------------------------- credit

    @Test
    public void creditCardsOpenApplyAndProgress() {
        Intent apply = chooseCard();
        // CC81 is the first card's product code, carried in the entity JSON that is passed to the
        // apply screen.
        assertTrue(apply.getStringExtra("entity").contains("CC81"));
        Activity a = open(new Intent(app(), CreditActivity.class));
        assertEquals("查询进度", text(a, R.id.credit_submit));
        a.findViewById(R.id.credit_submit).performClick();
        // Progress cannot be looked up, so the button answers with this toast and does not open a
        // screen.
        Backend.waitUntil(() -> ShadowToast.showedToast("暂时无法查询进度，请耐心等待"));
        // The cards it loads arrive within this test, not the next one.
        RecyclerView cards = a.findViewById(R.id.credit_recycler_view);
        // Waiting here keeps the card load from finishing during the following test.
        Backend.waitUntil(() -> cards.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void applyCreditSendsCodeAndApplies() {
        Activity a = open(chooseCard());
        assertEquals("白金信用卡", text(a, R.id.apply_credit_name));
        type(a, R.id.apply_credit_et_name, "张三");
        type(a, R.id.apply_credit_et_id, "11010519491231002X");
        type(a, R.id.apply_credit_et_phone, "13800000000");
        a.findViewById(R.id.apply_get_sms).performClick();
        // The code is typed only after the toast confirms it was sent, matching the order the form
        // expects.
        Backend.waitUntil(() -> ShadowToast.showedToast("成功获取验证码，请注意查收"));
        type(a, R.id.apply_credit_et_code, "1234");
        // Submit is enabled only once name, id, phone and code are all filled in.
        assertTrue(a.findViewById(R.id.apply_credit_submit).isEnabled());
        a.findViewById(R.id.apply_credit_submit).performClick();
        Backend.waitUntil(() -> a.isFinishing());
        // After applying, the screen closes and a web page opens whose url names the card's
        // product, CC81.
        assertTrue(next(CommonWebActivity.class).getStringExtra("url").contains("product=CC81"));
    }

    @Test
    public void applyCreditNeedsAValidPhone() {
        Activity a = open(chooseCard());
        type(a, R.id.apply_credit_et_name, "张三");
        type(a, R.id.apply_credit_et_id, "11010519491231002X");
        // A 5-digit phone fails the check, so submit and the SMS button both stay disabled even
        // though the other fields are filled.
        type(a, R.id.apply_credit_et_phone, "12345");
        type(a, R.id.apply_credit_et_code, "1234");
        assertFalse(a.findViewById(R.id.apply_credit_submit).isEnabled());
        assertFalse(a.findViewById(R.id.apply_get_sms).isEnabled());
    }

    @Test
    public void applyCreditResultCloses() {
        Activity a = open(new Intent(app(), ApplyCreditResultActivity.class));
        a.findViewById(R.id.apply_credit_success_submit).performClick();
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- local life and car

    @Test
    public void localLifeShowsItsImage() {
        Activity a = route("/local/LocalLifeActivity");
        assertEquals("本地生活", text(a, R.id.base_title));
        // The page's picture must be set when the screen opens, with no load to wait for.
        assertNotNull(((ImageView) a.findViewById(R.id.life_one_img)).getDrawable());
    }

    @Test
    public void carMarketListsPackagesAndOpensDetail() {
        Intent detail = chooseCarPackage();
        assertEquals("41", detail.getStringExtra("id"));
    }

    @Test
    public void carMarketDetailExchangesACode() {
        Activity a = open(chooseCarPackage());
        WebView intro = a.findViewById(R.id.car_market_detail_intro_web);
        // The WebView records what it was given but renders nothing, so the test waits until some
        // HTML has been handed to it.
        Backend.waitUntil(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null || shadowOf(intro).getLastLoadData() != null);
        // onPageFinished is called by hand because nothing loads a page here; the package name is
        // asserted only after this call.
        shadowOf(intro).getWebViewClient().onPageFinished(intro, "");
        assertEquals("小保养套餐", text(a, R.id.item_after_name));
        a.findViewById(R.id.car_market_detail_exchange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_et)).setText("123456");
        // The exchange code typed into the dialog is 123456.
        dialog.findViewById(R.id.confirm).performClick();
        // Moves the main looper's clock on by 300 ms so that delayed work posted by the exchange
        // up to then gets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.waitUntil(() -> a.isFinishing());
        // The success screen receives the package's credit, 199, as a string extra.
        assertEquals("199", next(CarExchangeSuccessActivity.class).getStringExtra("credit"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void carExchangeSuccessShowsCredit() {
        // Navigation by route records a started intent; next() checks that it targets the success
        // screen before it is opened.
        ARouter.getInstance().build("/local/CarExchangeSuccessActivity").withString("credit", "199").navigation();
        Activity a = open(next(CarExchangeSuccessActivity.class));
        assertTrue(text(a, R.id.pay_success_txt).startsWith("199积分已到账"));
        assertEquals("完成", text(a, R.id.pay_result_right));
        // 完成 is a button: white words on its red fill.
        assertNotEquals(((TextView) a.findViewById(R.id.pay_result_right)).getCurrentTextColor(), fill(a.findViewById(R.id.pay_result_right)));
        Backend.tap(a.findViewById(R.id.pay_result_right));
        assertTrue(a.isFinishing());
    }

    @Test
    public void fixedCarOpensChargeOffForVerifiedShop() {
        Activity a = route("/local/FixedCarActivity");
        RecyclerView list = a.findViewById(R.id.fixed_car_recycler_view);
        // At least three rows must load; row 0 is the verification entry and row 1 the charge-off
        // entry.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("未认证", text(item(list, 0), R.id.item_fixed_car_status));
        assertEquals("核销保养", text(item(list, 1), R.id.item_fixed_car_txt));
        item(list, 1).performClick();
        // Only the verified shop's row leads to the charge-off screen; this call fails if another
        // screen starts first.
        next(ChargeOffActivity.class);
    }

    @Test
    public void fixedVerifySubmitsANewForm() {
        // Status -1 opens an empty form to fill in.
        ARouter.getInstance().build("/local/FixedVerifyActivity").withString("status", "-1").navigation();
        Activity a = open(nextIntent());
        type(a, R.id.fixed_verify_name, "城东汽修");
        type(a, R.id.fixed_verify_address, "城东路1号");
        type(a, R.id.fixed_verify_mobile, "02100000000");
        type(a, R.id.fixed_verify_username, "王师傅");
        type(a, R.id.fixed_verify_distributor, "李经理");
        a.findViewById(R.id.fixed_verify_submit).performClick();
        // getLatestDialog is null until a dialog shows, so it is checked before its point view is
        // looked for.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.point) != null);
        assertEquals("提交成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.point)).getText().toString());
    }

    @Test
    public void fixedVerifyRejectedShowsReasonAndLocksForm() {
        // Status 3 loads the rejected form: it shows the stored fields and the reason, and it
        // disables editing.
        ARouter.getInstance().build("/local/FixedVerifyActivity").withString("status", "3").navigation();
        Activity a = open(nextIntent());
        Backend.waitUntil(() -> "城东汽修".equals(text(a, R.id.fixed_verify_name)));
        assertEquals("未通过原因：营业执照不清晰", text(a, R.id.fixed_verify_reason));
        assertFalse(a.findViewById(R.id.fixed_verify_name).isEnabled());
    }

    @Test
    public void chargeOffChecksTheCode() {
        Intent result = enterChargeOffCode();
        // The result screen's entity contains the code that was typed, 123456.
        assertTrue(result.getStringExtra("entity").contains("123456"));
    }

    @Test
    public void chargeOffNeedsSixCharacters() {
        Activity a = route("/local/ChargeOffActivity");
        // Five characters are one short of the six the button needs, so it stays disabled.
        type(a, R.id.doctor_convert_et, "12345");
        assertFalse(a.findViewById(R.id.charge_off_submit).isEnabled());
    }

    @Test
    public void chargeOffResultChargesThePackageOff() {
        Activity a = open(enterChargeOffCode());
        WebView web = a.findViewById(R.id.charge_off_result_web);
        // Again the page finish is triggered by hand; the status is read only after this call.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        assertEquals("待消费", text(a, R.id.charge_off_result_status));
        a.findViewById(R.id.car_market_detail_exchange).performClick();
        // The charge-off must be confirmed with ok in the dialog before the status can change.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The status turns from 待消费 to 已核销 after the backend call, so the test waits for it before
        // reading the toast.
        Backend.waitUntil(() -> "已核销".equals(text(a, R.id.charge_off_result_status)));
        assertEquals("套餐已核销", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lubricatingOilListsOilAndOpensOrders() {
        Activity a = route("/local/LubricatingOilActivity");
        RecyclerView list = a.findViewById(R.id.lubricate_oil_recycler_view);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("全合成机油 5W-30", text(item(list, 0), R.id.item_lubricate_title));
        // The right-hand title word opens the order list.
        a.findViewById(R.id.base_right_word).performClick();
        next(LubricatingOrderActivity.class);
    }

    @Test
    public void lubricatingOrdersListPurchases() {
        Activity a = route("/local/LubricatingOrderActivity");
        RecyclerView list = a.findViewById(R.id.lubricate_order_recycler_view);
        // The first row must be present and also of view type 0, because the title id is looked up
        // in that row.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 1 && list.getAdapter().getItemViewType(0) == 0);
        assertEquals("全合成机油 5W-30", text(item(list, 0), R.id.item_lubricate_order_title));
    }

    // ---------------------------------------------------------------- at phone size

    /** The view a stands left of b on the same row. */
    private static void beside(View a, View b) {
        // Backend.beside gives a boolean, so the check fails here without saying which views
        // failed it.
        assertTrue(Backend.beside(a, b));
    }

    /** The colour of the view's (current) solid background. */
    private static int fill(View v) {
        // The background's current drawable must be a GradientDrawable with a solid colour; any
        // other background throws here. getCurrent picks the state's drawable when the background
        // is a state list.
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void healthScreensPutLabelsAndPicturesBesideTheirValues() {
        Activity records = open(new Intent(app(), HealthActivity.class));
        // Row 1 is used, so that the layout checks cover a row below the first one.
        View record = Backend.row(records.findViewById(R.id.healthy_recycler_view), 1);
        beside(record.findViewById(R.id.item_healthy_top), record.findViewById(R.id.item_healthy_status));
        assertTrue(Backend.onScreen(record.findViewById(R.id.item_healthy_report)));
        Activity plans = open(new Intent(app(), HealthPlanActivity.class));
        View plan = Backend.row(plans.findViewById(R.id.healthy_plan_recycler_view), 1);
        beside(plan.findViewById(R.id.item_health_logo), plan.findViewById(R.id.item_health_name));
        assertTrue(Backend.onScreen(plan));
        plan.performClick();
        Activity pay = open(nextIntent());
        // The label is taken as the first child of the amount's parent, so the check fails if the
        // layout's order changes.
        beside(((ViewGroup) pay.findViewById(R.id.health_money).getParent()).getChildAt(0), pay.findViewById(R.id.health_money));
        assertTrue(Backend.onScreen(pay.findViewById(R.id.health_web_submit)));
        // My plans: the two kinds side by side, the first chosen; 立即赠送's white words on the app's red.
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the plans are the seeded member's
        Activity mine = open(new Intent(app(), MyHealthPlanActivity.class));
        beside(mine.findViewById(R.id.my_health1), mine.findViewById(R.id.my_health2));
        assertTrue(((RadioButton) mine.findViewById(R.id.my_health1)).isChecked());
        View owned = Backend.row(mine.findViewById(R.id.my_health_recycler_view), 0);
        beside(owned.findViewById(R.id.item_health_logo), owned.findViewById(R.id.item_healthy_name));
        TextView send = owned.findViewById(R.id.item_my_healthy_can);
        assertEquals("立即赠送", send.getText().toString());
        assertNotEquals(send.getCurrentTextColor(), fill(send));
        // Using a plan: the used checks' white words on grey.
        Activity use = open(new Intent(app(), HealthUseActivity.class)
                .putExtra("entity", "{\"id\":\"21\",\"title\":\"基础体检套餐\",\"use_count\":3,\"lave_nums\":1}"));
        // The first label in the used list stands for all of them; its text must differ from its
        // fill.
        TextView used = ((LabelLayoutView) use.findViewById(R.id.use_health_used)).getTextViewList().get(0);
        assertNotEquals(used.getCurrentTextColor(), fill(used));
        assertTrue(Backend.onScreen(use.findViewById(R.id.healthy_submit)));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void carAndCreditScreensReadAtPhoneSize() {
        Activity cards = open(new Intent(app(), CreditActivity.class));
        View card = Backend.row(cards.findViewById(R.id.credit_recycler_view), 0);
        assertTrue(Backend.onScreen(card.findViewById(R.id.item_credit_apply)) && Backend.onScreen(card.findViewById(R.id.item_credit_bank_name)));
        Activity market = route("/local/AfterCarMarketActivity");
        View pack = Backend.row(market.findViewById(R.id.after_car_recycler_view), 0);
        // The package's name sits on its own colour.
        assertEquals(pack.findViewById(R.id.item_car_market_bg), pack.findViewById(R.id.item_after_name).getParent().getParent());
        beside(pack.findViewById(R.id.item_after_logo), pack.findViewById(R.id.item_after_name));
        pack.performClick();
        Activity detail = open(nextIntent());
        WebView intro = detail.findViewById(R.id.car_market_detail_intro_web);
        Backend.waitUntil(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null || shadowOf(intro).getLastLoadData() != null);
        shadowOf(intro).getWebViewClient().onPageFinished(intro, "");
        // The detail's name must differ from the detail background's fill, read after the page
        // finish is triggered.
        assertNotEquals(((TextView) detail.findViewById(R.id.item_after_name)).getCurrentTextColor(), fill(detail.findViewById(R.id.car_market_detail_bg)));
        Activity shop = route("/local/FixedCarActivity");
        View verify = Backend.row(shop.findViewById(R.id.fixed_car_recycler_view), 0);
        beside(verify.findViewById(R.id.item_fixed_car_img), verify.findViewById(R.id.item_fixed_car_txt));
        beside(verify.findViewById(R.id.item_fixed_car_txt), verify.findViewById(R.id.item_fixed_car_status));
        verify.performClick();
        Activity form = open(nextIntent());
        beside(((ViewGroup) form.findViewById(R.id.fixed_verify_name).getParent()).getChildAt(0), form.findViewById(R.id.fixed_verify_name));
        assertEquals("提交", text(form, R.id.fixed_verify_submit));
        Activity oil = route("/local/LubricatingOilActivity");
        View goods = Backend.row(oil.findViewById(R.id.lubricate_oil_recycler_view), 0);
        beside(goods.findViewById(R.id.item_lubricate_img), goods.findViewById(R.id.item_lubricate_title));
        // The kinds' tabs keep a space between their words.
        CommonNavigator kinds = (CommonNavigator) ((MagicIndicator) oil.findViewById(R.id.lubricate_oil_indicator)).getNavigator();
        TextView all = ((View) kinds.getPagerTitleView(0)).findViewById(R.id.lubricate_title_text);
        // The tab must be at least 16 px wider than its word's measured width; for 全部 at, say, 40
        // px, that means 56 px or more.
        assertTrue(all.getWidth() >= all.getPaint().measureText("全部") + 16);
    }

    // ---------------------------------------------------------------- paths shared by several jobs

    private Intent choosePlan() {
        Activity a = open(new Intent(app(), HealthPlanActivity.class));
        RecyclerView list = a.findViewById(R.id.healthy_plan_recycler_view);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        item(list, 0).performClick();
        // Opening the first plan must start the pay screen next; the intent is returned unopened
        // so that callers choose whether to open it.
        return next(HealthPayActivity.class);
    }

    private Intent chooseMyPlan() {
        // Signing in again replaces the o-find session from setUp, because the plans belong to the
        // seeded member.
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the plans are the seeded member's
        Activity a = open(new Intent(app(), MyHealthPlanActivity.class));
        RecyclerView list = a.findViewById(R.id.my_health_recycler_view);
        // Like the oil orders, the first row must be of view type 0 before it is clicked.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 1 && list.getAdapter().getItemViewType(0) == 0);
        item(list, 0).performClick();
        return next(HealthUseActivity.class);
    }

    private Intent chooseCard() {
        Activity a = open(new Intent(app(), CreditActivity.class));
        RecyclerView list = a.findViewById(R.id.credit_recycler_view);
        // Two or more cards must load; the first one, CC81, is the one chosen.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        item(list, 0).performClick();
        return next(ApplyCreditActivity.class);
    }

    private Intent chooseCarPackage() {
        Activity a = route("/local/AfterCarMarketActivity");
        RecyclerView list = a.findViewById(R.id.after_car_recycler_view);
        // The first package must be a type-0 row, which is the kind that opens the detail with id
        // 41.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 2 && list.getAdapter().getItemViewType(0) == 0);
        item(list, 0).performClick();
        return next(CarMarketDetailActivity.class);
    }

    private Intent enterChargeOffCode() {
        Activity a = route("/local/ChargeOffActivity");
        type(a, R.id.doctor_convert_et, "123456");
        // Six characters enable submit; the assert catches a disabled button before the click
        // would do nothing.
        assertTrue(a.findViewById(R.id.charge_off_submit).isEnabled());
        a.findViewById(R.id.charge_off_submit).performClick();
        return next(ChargeOffResultActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Activity route(String path) {
        // The route's navigation records a started activity, and open() builds the screen from
        // that recorded intent.
        ARouter.getInstance().build(path).navigation();
        return open(nextIntent());
    }

    private static Intent next(Class<? extends Activity> expected) {
        Intent intent = nextIntent();
        // Unlike a search that passes over other screens, this demands that the next intent is
        // exactly the expected class; an intent without a component throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View item(RecyclerView list, int position) {
        // Lays the list out at a fixed 480 × 3000 px so that rows are bound without a window; a
        // position that falls below 3000 px has no view holder and throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or if it is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // The row version looks the id up within the given view, so sibling rows cannot match.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }
}
