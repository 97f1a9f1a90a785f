/*
 * Drives the repair factory's money screens through their routes in Robolectric, one user job per
 * test. Jobs include reading the profit tab, unbinding and adding bank cards, withdrawing,
 * exchanging coins, opening income and withdrawal records, and applying for, viewing and posting
 * invoices. Before each test, setUp starts Backend and stores a signed-in token and user type.
 * Each test then opens a screen, waits on Backend for asynchronously loaded text, and follows each
 * click's next intent with nextIntent and open. The tap, text and type helpers at the end are
 * shared by all tests; tap also acts as a retry condition inside waitUntil.
 */
package com.milario.factorie;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.fix.factorie.FactorieHomeActivity;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The repair factory's profit tab, bank cards, coin exchange, withdrawal records and invoices. */
@RunWith(RobolectricTestRunner.class)
public class FactorieProfitJobsTest {

    @Before
    public void setUp() {
        // The preference writes come after Backend.start(), so each test begins with these values
        // whatever an earlier test stored.
        Backend.start();
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token-13800000000");
        SharedPreferencesHelper.getInstance().put("userType", "1");
    }

    @Test
    public void profitTabShowsTheIncomeAndUnbindsACard() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity")
                .withString(FactorieHomeActivity.FRAGMENT_TAG_KEY, FactorieHomeActivity.PROFIT_FRAGMENT_TAG));
        // The balance arrives asynchronously, so waiting for it to show is what makes reading the
        // withdrawable amount on the next line meaningful.
        waitShows(home, "35800.00");
        assertEquals("1200.00", text(home, R.id.tv_can_carry));
        // The unbind button lives inside the first card row; it opens a confirm dialog, and the
        // success toast appears only after that dialog's confirm button is clicked.
        Backend.row(home.findViewById(R.id.rv_card_list), 0).findViewById(R.id.tv_unbundling).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.two_confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("解除绑定成功"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aWorkshopHasItsOwnCardsInvoiceCompanyAndOrdersToInvoice() {
        // 顺达汽修 (13600000001) from the shop home's 汽车服务: its profit tab, withdrawal and invoice centre are its own.
        Backend.signIn("o1002", "13600000001");
        // The shop home is built directly rather than routed, so its grid entry can be clicked as
        // a user would reach the factory screens from it.
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick();
        Activity home = open(FactorieCartFollowsInputTest.next(FactorieHomeActivity.class));
        home.findViewById(R.id.ll_tab_profit).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.rv_card_list) != null);
        View card = Backend.row(home.findViewById(R.id.rv_card_list), 0);
        // This is polled rather than asserted, because the profit tab fills the card list and the
        // balance from separate loads.
        Backend.waitUntil(() -> "860.00".equals(text(home, R.id.tv_can_carry)));
        assertTrue(Backend.shows(card, "农业银行"));
        // A data size of exactly one shows that only the signed-in workshop's card is listed.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) home.findViewById(R.id.rv_card_list)).getAdapter()).getData().size());

        home.findViewById(R.id.tv_immediate_withdrawal).performClick();
        Activity withdraw = open(nextIntent());
        waitShows(withdraw, "可提现余额¥860.00");
        // The invoice title and postal address are checked only after an amount is typed, so the
        // test covers the page as it stands once the user has entered one.
        type(withdraw, R.id.et_money, "300");
        waitShows(withdraw, "发票抬头：顺达汽修有限公司");
        waitShows(withdraw, "邮寄地址：浙江省杭州市滨江区江南大道100号");

        // Switching to the inventory tab in the same home activity leads to the restock orders,
        // whose invoice entry must also be scoped to this workshop.
        home.findViewById(R.id.ll_tab_inventory).performClick();
        waitShows(home, "补货订单");
        Backend.clickText(home.getWindow().getDecorView(), "补货订单");
        Activity orders = open(nextIntent());
        orders.findViewById(R.id.to_voice).performClick();
        Activity center = open(nextIntent());
        RecyclerView toInvoice = center.findViewById(R.id.rv_data);
        Backend.row(toInvoice, 0);
        waitShows(center, "共1件商品实付款\u00a5199.00"); // its own done order RO20261205001, not 安心汽修's
        // Counting the adapter's data, not the laid-out rows, checks the whole list and not just
        // what fits on screen.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) toInvoice.getAdapter()).getData().size());
    }

    @Test
    public void withdrawalTakesTheChosenCardThenAsksForTheInvoice() {
        Activity withdraw = go(ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalActivity"));
        waitShows(withdraw, "可提现余额¥1200.00");
        // Backend.touch chooses the special VAT invoice type, which the next wait confirms by its
        // label.
        Backend.touch(withdraw.findViewById(R.id.tv_select_02));
        waitShows(withdraw, "发票类型：增值税专用发票");
        // The card list loads beside the balance: the dialog lists the cards loaded when it opens.
        Backend.waitUntil(() -> {
            // Each attempt opens a fresh card dialog.
            withdraw.findViewById(R.id.tv_select_bank_card).performClick();
            Dialog cards = ShadowDialog.getLatestDialog();
            if (((RecyclerView) cards.findViewById(R.id.rv_card_list)).getAdapter().getItemCount() > 0) {
                return true;
            }
            // An empty dialog is dismissed before returning false, so the next attempt's latest
            // dialog is a new one and the row click below reaches the filled list.
            cards.dismiss();
            return false;
        });
        Backend.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_card_list), 0).performClick();
        waitShows(withdraw, "工商银行(5678)");
        // Withdrawing all fills the amount with the full balance, so the only thing missing at
        // submit is the invoice upload the toast asks for.
        withdraw.findViewById(R.id.tv_all_withdrawal).performClick();
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bankPhoneStepAddsTheCardAndTheSuccessScreenGoesHome() {
        User user = new User();
        user.mobile = "13800000000";
        // The stored user's mobile is what the phone step prefills, as the next assertion checks.
        UserInfoManager.updateUser(user);
        Activity phone = go(ARouter.getInstance().build("/factorie/profit/FactorieBankPhoneNumberActivity")
                .withString("userName", "张店长").withString("cardnum", "6217000010002345").withString("bank", "建设银行"));
        assertEquals("13800000000", text(phone, R.id.et_user_name));
        ((EditText) phone.findViewById(R.id.et_verification_code)).setText("1234");
        phone.findViewById(R.id.tv_submit_login).performClick();
        Activity success = open(nextIntent());
        // The toast is raised by the phone step before the success screen opens, so it is checked
        // after opening rather than awaited.
        assertTrue(ShadowToast.showedToast("添加成功"));
        success.findViewById(R.id.tv_finish).performClick();
        // Finishing the success screen is what returns the user home; the profit tab is then
        // routed to afresh to see the new card.
        assertTrue(success.isFinishing());
        Activity profit = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity")
                .withString(FactorieHomeActivity.FRAGMENT_TAG_KEY, FactorieHomeActivity.PROFIT_FRAGMENT_TAG));
        // Row 1 is the second card, after the one the profile already had; its number shows masked
        // with the first three and last four digits kept, as "6217000010002345" becomes "621" plus
        // nine stars plus "2345".
        Backend.row(profit.findViewById(R.id.rv_card_list), 1);
        waitShows(profit, "621*********2345");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void coinExchangeOpensTheRecordAndItsDetails() {
        Activity exchange = go(ARouter.getInstance().build("/factorie/inventory/FactorieHuoCoinExchangeActivity"));
        waitShows(exchange, "可兑换余额¥1200.00，");
        // Withdrawing all copies the whole exchangeable balance into the amount field, 1200.00
        // here.
        exchange.findViewById(R.id.tv_all_withdrawal).performClick();
        assertEquals("1200.00", text(exchange, R.id.et_money));
        // Typed over the whole of it, the amount is the new one.
        Editable amount = ((EditText) exchange.findViewById(R.id.et_money)).getText();
        // Replacing the Editable's full range stands in for typing over a selected amount, and the
        // field must then hold only the new value.
        amount.replace(0, amount.length(), "48");
        assertEquals("48", text(exchange, R.id.et_money));
        ((EditText) exchange.findViewById(R.id.et_money)).setText("48");
        exchange.findViewById(R.id.tv_submit).performClick();
        Intent processing = nextIntent();
        // The processing screen's id, 0 if absent, is kept so the details reached later can be
        // matched to this very exchange.
        int id = processing.getIntExtra("id", 0);
        Activity result = open(processing);
        waitShows(result, "兑换成功，等待平台处理");
        waitShows(result, "￥48");
        result.findViewById(R.id.tv_withdrawal_details).performClick();
        Activity details = open(nextIntent());
        waitShows(details, "霍币兑换");
        waitShows(details, "¥48");
        // The details show the exchange id as the transaction number.
        assertEquals(String.valueOf(id), text(details, R.id.tv_transaction_number));
    }

    @Test
    public void coinExchangeRefusesAZeroAmount() {
        Activity exchange = go(ARouter.getInstance().build("/factorie/inventory/FactorieHuoCoinExchangeActivity"));
        waitShows(exchange, "可兑换余额¥1200.00，");
        ((EditText) exchange.findViewById(R.id.et_money)).setText("0");
        exchange.findViewById(R.id.tv_submit).performClick();
        // A zero amount is refused through a dialog whose text view carries the message, not
        // through a Toast.
        assertEquals("余额不足，无法兑换", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast)).getText().toString());
    }

    @Test
    public void withdrawalRecordsOpenARecord() {
        Activity records = go(ARouter.getInstance().build("/factorie/profit/FactorieWithdrawalExchangeDetailsActivity"));
        // Row 1 is the second record; its intent must carry id 30 so the details load that record.
        Backend.row(records.findViewById(R.id.rv_data), 1).performClick();
        Intent record = nextIntent();
        assertEquals(30, record.getIntExtra("id", 0));
        Activity details = open(record);
        waitShows(details, "¥300.00");
        waitShows(details, "2026-12-07 09:00:00"); // paid out the day after it was asked for
        // The details' bottom button only closes the screen.
        details.findViewById(R.id.tv_submit_login).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void incomeEntryShowsItsRecord() {
        // Entry 32 is opened by id alone and must load as an exchange record with its balance.
        Activity entry = go(ARouter.getInstance().build("/factorie/profit/FactorieIncomeItemDetailsActivity").withInt("id", 32));
        waitShows(entry, "兑换记录");
        assertEquals("1200.00", text(entry, R.id.tv_balance));
    }

    @Test
    public void myInvoiceCenterExpandsAnInvoice() {
        Activity invoices = go(ARouter.getInstance().build("/factorie/profit/FactorieMyInvoiceCenterActivity"));
        RecyclerView list = invoices.findViewById(R.id.rv_data_list);
        // The arrow in the first row expands it; the image becomes visible only once that row
        // re-binds, so it is polled.
        Backend.row(list, 0).findViewById(R.id.iv_factorie_down).performClick();
        Backend.waitUntil(() -> list.getChildAt(0).findViewById(R.id.iv_invoice_img).getVisibility() == View.VISIBLE);
        waitShows(invoices, "维修服务费发票");
    }

    @Test
    public void invoiceCenterAppliesForTheChosenOrders() {
        Activity center = go(ARouter.getInstance().build("/factorie/profit/FactorieInvoiceCenterActivity"));
        RecyclerView orders = center.findViewById(R.id.rv_data);
        Backend.row(orders, 0);
        // The first tab lists orders not yet invoiced; the first one is 2 items paid at 78.00.
        waitShows(center, "共2件商品实付款\u00a578.00");
        center.findViewById(R.id.tv_apply_invoice).performClick();
        // Applying with nothing ticked is refused before any order is passed on.
        assertEquals("请先选择要开的发票", ShadowToast.getTextOfLatestToast());
        long reloaded = System.currentTimeMillis() + 500; // the tab loads twice: on resume and when shown
        Backend.waitUntil(() -> System.currentTimeMillis() > reloaded);
        // The tick is put on the row after both loads have finished, so it lands on the rows that
        // stay shown.
        Backend.row(orders, 0).findViewById(R.id.iv_invoiced_select).performClick();
        waitShows(center, "开票金额:¥78.00");
        center.findViewById(R.id.tv_apply_invoice).performClick();
        Intent apply = nextIntent();
        // The apply screen receives the chosen order's number and amount as string extras, which
        // the apply-invoice test below starts from.
        assertEquals("RO20261130001", apply.getStringExtra("orderNum"));
        assertEquals("78.00", apply.getStringExtra("orderPrice"));
    }

    @Test
    public void invoicedTabOpensTheInvoiceAndItsOrders() {
        Activity center = go(ARouter.getInstance().build("/factorie/profit/FactorieInvoiceCenterActivity"));
        ((ViewPager) center.findViewById(R.id.invoice_view_pager)).setCurrentItem(2);
        RecyclerView invoiced = ((FragmentActivity) center).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.invoice_view_pager + ":2").getView().findViewById(R.id.rv_data);
        Backend.row(invoiced, 0).performClick();
        Activity details = open(nextIntent());
        waitShows(details, "已开发票金额：¥437.00");
        waitShows(details, "安心汽修有限公司");
        View field = Backend.row(details.findViewById(R.id.rv_invoice_information), 0);
        // The first field row of the invoice information must keep its title beside its content.
        Rows.beside(field.findViewById(R.id.tv_title), field.findViewById(R.id.tv_content));
        details.findViewById(R.id.tv_check).performClick();
        // The check button opens the invoice's orders, which show as completed.
        waitShows(open(nextIntent()), "已完成");
    }

    @Test
    public void notInvoicedOrderAsksForTheInvoice() {
        Activity details = go(ARouter.getInstance().build("/factorie/profit/FactorieNewInvoiceDetailsActivity")
                .withString("orderNum", "RO20261130001").withInt("id", -1).withInt("orderType", -2));
        waitShows(details, "RO20261130001");
        details.findViewById(R.id.tv_apply_invoice).performClick();
        assertEquals("78.00", nextIntent().getStringExtra("orderPrice"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyInvoiceSubmitsAndShowsTheInvoice() {
        Activity apply = go(ARouter.getInstance().build("/factorie/profit/FactorieApplyInvoiceActivity")
                .withString("orderNum", "RO20261130001").withString("orderPrice", "78.00"));
        waitShows(apply, "¥78.00");
        // The form is used only once no dialog is showing, so the first tap is not swallowed by
        // the progress dialog.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // 发票内容 is locked to 润滑油: it reads on the page, in words unlike those of a field that takes input.
        TextView content = apply.findViewById(R.id.et_invoice_content);
        Rows.readable(content);
        assertTrue(!content.isEnabled() && Backend.toldApart(content.getCurrentTextColor(), ((TextView) apply.findViewById(R.id.et_title)).getCurrentTextColor()));
        // 电子发票 and 个人 show chosen as the form starts; 个人's mark reads apart from 单位's and moves with a tap.
        assertEquals(Color.WHITE, ((TextView) apply.findViewById(R.id.tv_electronic)).getCurrentTextColor());
        View person = apply.findViewById(R.id.iv_individual), unit = apply.findViewById(R.id.iv_business_unit);
        // The individual mark's colour while chosen is kept, so that after tapping business unit
        // that mark can be shown to take the same colour.
        int chosen = Backend.colourAt(person);
        assertTrue(Backend.toldApart(chosen, Backend.colourAt(unit)));
        tap(apply, R.id.tv_business_unit);
        assertEquals(chosen, Backend.colourAt(unit));
        assertTrue(Backend.shows(apply.getWindow().getDecorView(), "普通发票") && Backend.shows(apply.getWindow().getDecorView(), "专用发票"));
        // Tapping individual is retried until the tax-number row is hidden, since an individual
        // invoice has no tax number.
        Backend.waitUntil(() -> tap(apply, R.id.tv_individual) && !apply.findViewById(R.id.ll_tax_number).isShown());
        type(apply, R.id.et_title, "张店长");
        type(apply, R.id.et_ticket_collector, "张店长");
        type(apply, R.id.et_phone, "13800000000");
        type(apply, R.id.et_email_address, "shop");
        for (int field : new int[]{R.id.et_title, R.id.et_ticket_collector, R.id.et_phone, R.id.et_email_address}) { // each keeps its word beside it
            assertTrue(Backend.beside(((ViewGroup) apply.findViewById(field).getParent()).getChildAt(0), apply.findViewById(field)));
        }
        tap(apply, R.id.tv_submit);
        // "shop" has no domain part, so the email check refuses the submit before the area is ever
        // checked.
        assertEquals("请输入正确邮箱地址", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_email_address, "shop@mail.example");
        // The area starts empty, so an invoice without one is refused (submit takes one tap in two seconds).
        Backend.waitUntil(() -> tap(apply, R.id.tv_submit) && ShadowToast.showedToast("请选择所在地区"));
        // Two loads share one progress dialog: the picker needs the regions, which may come last.
        Backend.waitUntil(() -> {
            try {
                return tap(apply, R.id.tv_location);
            } catch (NullPointerException regionsNotYetLoaded) {
                return false;
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitShows(apply, "浙江省杭州市西湖区");
        type(apply, R.id.tv_address, "滨江路8号");
        Backend.waitUntil(() -> tap(apply, R.id.tv_submit) && ShadowToast.showedToast("提交成功"));
        Intent invoice = nextIntent();
        // The new invoice's id, 20, travels to its details, which show it as being issued for the
        // same amount.
        assertEquals(20, invoice.getIntExtra("id", 0));
        Activity details = open(invoice);
        waitShows(details, "开票中");
        waitShows(details, "¥78.00");
        Activity center = go(ARouter.getInstance().build("/factorie/profit/FactorieInvoiceCenterActivity"));
        ((ViewPager) center.findViewById(R.id.invoice_view_pager)).setCurrentItem(1);
        RecyclerView applied = ((FragmentActivity) center).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.invoice_view_pager + ":1").getView().findViewById(R.id.rv_data);
        View asked = Backend.row(applied, 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) applied.getAdapter()).getData().size());
        // asked for today, though its order was made on 2026-11-30
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The row's text starts with the apply-time label, today's date and a space before the
        // time.
        assertTrue(((TextView) asked.findViewById(R.id.tv_order_num)).getText().toString().startsWith("申请时间：" + today + " "));
    }

    @Test
    public void invoiceManagementPostsTheChosenInvoices() {
        Activity manage = go(ARouter.getInstance().build("/factorie/profit/FactorieInvoiceAddManageActivity"));
        Backend.row(manage.findViewById(R.id.rv_data), 0).performClick();
        manage.findViewById(R.id.tv_send_by_post).performClick();
        Intent post = nextIntent();
        assertTrue(post.getStringExtra("entitys").contains("RO20261201001"));
        Activity send = open(post);
        type(send, R.id.et_email, "shop@mail.example");
        send.findViewById(R.id.tv_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("发票已发送至shop@mail.example") && send.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void profitScreensReadAtPhoneSize() {
        Activity home = go(ARouter.getInstance().build("/factorie/FactorieHomeActivity")
                .withString(FactorieHomeActivity.FRAGMENT_TAG_KEY, FactorieHomeActivity.PROFIT_FRAGMENT_TAG));
        Backend.waitUntil(() -> home.findViewById(R.id.rv_card_list) != null);
        View card = Backend.row(home.findViewById(R.id.rv_card_list), 0);
        Rows.beside(card.findViewById(R.id.iv_bank_logo), card.findViewById(R.id.tv_bank_name));
        Rows.beside(card.findViewById(R.id.tv_bank_cardid), card.findViewById(R.id.tv_unbundling));

        View entry = Backend.row(go(ARouter.getInstance().build("/factorie/profit/FactorieIncomeDetailsActivity")).findViewById(R.id.rv_data), 1);
        Rows.beside(entry.findViewById(R.id.tv_type_title), entry.findViewById(R.id.tv_money));
        Rows.beside(entry.findViewById(R.id.tv_time), entry.findViewById(R.id.tv_balance));
        Activity item = go(ARouter.getInstance().build("/factorie/profit/FactorieIncomeItemDetailsActivity").withInt("id", 31));
        waitShows(item, "订单收入");
        for (int id : new int[]{R.id.tv_type, R.id.tv_variable_balance, R.id.tv_balance, R.id.tv_time, R.id.tv_transaction_number}) {
            View value = item.findViewById(id);
            Rows.beside(((ViewGroup) value.getParent()).getChildAt(0), value);
        }

        Activity exchange = go(ARouter.getInstance().build("/factorie/inventory/FactorieHuoCoinExchangeActivity"));
        Rows.below(exchange.findViewById(R.id.et_money), exchange.findViewById(R.id.tv_submit));

        Activity center = go(ARouter.getInstance().build("/factorie/profit/FactorieInvoiceCenterActivity"));
        View order = Backend.row(center.findViewById(R.id.rv_data), 0);
        Rows.beside(order.findViewById(R.id.iv_invoiced_select), order.findViewById(R.id.tv_order_num));
        Rows.beside(order.findViewById(R.id.iv_goods_img), order.findViewById(R.id.tv_goods_title));
        Rows.below(order.findViewById(R.id.iv_goods_img), order.findViewById(R.id.tv_btn01));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCardIsAddedOnlyWithTheBankChosen() {
        Activity card = go(ARouter.getInstance().build("/factorie/profit/FactorieAddBandCardActivity"));
        ((EditText) card.findViewById(R.id.et_user_name)).setText("周店长");
        ((EditText) card.findViewById(R.id.et_bank_num)).setText("4111111111111111");
        Rows.beside(((ViewGroup) card.findViewById(R.id.tv_bank_deposit).getParent()).getChildAt(0), card.findViewById(R.id.tv_bank_deposit));
        card.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the control as a user can: shown, enabled and of some size. */
    private static boolean tap(Activity activity, int id) {
        View control = activity.findViewById(id);
        // A hidden, disabled or zero-sized control fails the test instead of being clicked.
        // performClick returns true only when a click listener ran, which lets callers chain it
        // with && inside waitUntil.
        assertTrue(control.isShown() && control.isEnabled() && control.getWidth() > 0 && control.getHeight() > 0);
        return control.performClick();
    }

    private static String text(Activity activity, int id) {
        // Reads a view's current text as a String; the id must belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
