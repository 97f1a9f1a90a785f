package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.mine.profit.WithdrawDetailActivity;
import com.milario.component.ui.mine.profit.WithdrawFillActivity;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.MagicIndicator;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine and order jobs whose routes the stand-in answers, from the Mine tab on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineRoutesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("test-openid", null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    private Activity tapMine(int id) {
        home.findViewById(id).performClick();
        return Backend.open(Backend.nextIntent());
    }

    @Test
    public void dailySignInFromTheMineTabAddsThePoints() {
        // The screen's hand loops for as long as it shows: frames wait for the clock, as on a
        // device, instead of each frame moving the clock on to the next.
        ShadowChoreographer.setPaused(true);
        Activity score = tapMine(R.id.fragment_my_score);
        Backend.waitShows(score, "签到领积分");
        score.findViewById(R.id.my_score_sign_txt).performClick();
        Backend.waitShows(score, "明日再来");
        assertEquals("奖励10积分", ShadowToast.getTextOfLatestToast());
        Backend.waitUntil(() -> "10".contentEquals(((TextView) score.findViewById(R.id.score_num)).getText()));
        // Reopened, the screen shows the day signed and the points kept.
        Activity again = tapMine(R.id.fragment_my_score);
        Backend.waitShows(again, "明日再来");
        Backend.waitUntil(() -> "10".contentEquals(((TextView) again.findViewById(R.id.score_num)).getText()));
    }

    @Test
    public void aProfileEditKeepsTheOtherFields() {
        Activity person = tapMine(R.id.fragment_nickname);
        TextView nickname = person.findViewById(R.id.tv_personal_nickname);
        Backend.waitUntil(() -> "小霍".contentEquals(nickname.getText()));
        person.findViewById(R.id.ll_personal_nickname).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_et)).setText("阿明");
        edit.findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        ShadowToast.reset();
        person.findViewById(R.id.ll_personal_sex).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout)).getChildAt(4).performClick(); // 女
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));

        Activity again = Backend.open(new Intent(person, person.getClass()));
        Backend.waitUntil(() -> "阿明".contentEquals(((TextView) again.findViewById(R.id.tv_personal_nickname)).getText())
                && "女".contentEquals(((TextView) again.findViewById(R.id.tv_personal_sex)).getText()));
        assertEquals("1990-01-01", ((TextView) again.findViewById(R.id.tv_personal_birth)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withdrawingToABankCardPicksTheBankAndShowsTheRecord() {
        Activity profit = tapMine(R.id.fragment_earn_money);
        Backend.waitShows(profit, "356.80");
        profit.findViewById(R.id.profit_withdraw).performClick();
        Activity withdraw = Backend.open(Backend.nextIntent());
        Backend.waitShows(withdraw, "收益余额：356.80元");
        ((EditText) withdraw.findViewById(R.id.withdraw_money)).setText("100");
        Backend.tap(withdraw.findViewById(R.id.withdraw_next));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先设置支付密码"));
        Backend.setPayPassword("135790");
        // The next button takes one tap in two seconds: tap until the password pad shows.
        Backend.waitUntil(() -> {
            withdraw.findViewById(R.id.withdraw_next).performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_life_confirm) != null;
        });
        Backend.payWith("135790");
        Activity fill = Backend.open(Backend.nextIntent());
        assertEquals(WithdrawFillActivity.class, fill.getClass());
        // The bank picker is made from the bank list once it has arrived.
        Backend.waitUntil(() -> bankPicker(fill) != null);
        Backend.tap(fill.findViewById(R.id.bank_card_type));
        AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) banks.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        assertEquals("中国建设银行", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        banks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView bank = fill.findViewById(R.id.bank_card_type_tv);
        Backend.waitUntil(() -> "中国建设银行".contentEquals(bank.getText()));
        ((EditText) fill.findViewById(R.id.fill_in_name)).setText("张三");
        ((EditText) fill.findViewById(R.id.fill_in_account)).setText("6222020200112233445");
        Backend.tap(fill.findViewById(R.id.fill_in_next));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Activity detail = Backend.open(Backend.nextIntent());
        assertEquals(WithdrawDetailActivity.class, detail.getClass());
        Backend.waitShows(detail, "¥100.00");
        Backend.waitShows(detail, "中国建设银行(3445)");
        // 提现记录 holds the withdrawal, reopened from the earnings screen.
        profit.findViewById(R.id.promotion_withdraw_record).performClick();
        Activity records = Backend.open(Backend.nextIntent());
        Backend.waitShows(records, "单号：TX20261215" + detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void anEmployeeVerificationIsSubmitted() {
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0); // 认证
        Activity verify = Backend.open(Backend.nextIntent());
        Backend.waitUntil(() -> verify.findViewById(R.id.identify_to_identify).isShown());
        verify.findViewById(R.id.identify_to_identify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_po).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((EditText) add.findViewById(R.id.add_identify_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_add_company_name)).setText("米拉科技");
        add.findViewById(R.id.identify_to_submit).performClick();
        Backend.waitUntil(add::isFinishing);
        assertEquals("您的员工认证已提交", ShadowToast.getTextOfLatestToast());
        // Reopened, the verification shows what was submitted, and the Mine tab shows it under review.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0);
        Activity again = Backend.open(Backend.nextIntent());
        Backend.waitShows(again, "米拉科技");
        assertTrue(Backend.shows(again.getWindow().getDecorView(), "张三"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> "员工认证审核中...".contentEquals(((TextView) home.findViewById(R.id.fragment_mine_pre)).getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void payingForMemberVerificationEndsUnpaid() {
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0); // 认证
        Activity verify = Backend.open(Backend.nextIntent());
        Backend.waitUntil(() -> verify.findViewById(R.id.identify_to_identify).isShown());
        Backend.tap(verify.findViewById(R.id.identify_to_identify));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_member).performClick();
        Activity member = Backend.open(Backend.nextIntent());
        TextView price = member.findViewById(R.id.verify_member_open_money);
        Backend.waitUntil(() -> price.length() > 0);
        Backend.tap(member.findViewById(R.id.verify_member_open_view));
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(R.id.pay_type_alipay).performClick();
        payTypes.findViewById(R.id.pay_type_sure).performClick();
        Backend.waitUntil(() -> "您已取消支付或者支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mySubscriptionsShowTheBrandsAndOpenTheirGoods() {
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 9); // 我的订阅
        Activity subscriptions = Backend.open(Backend.nextIntent());
        Backend.waitShows(subscriptions, "果园鲜生");
        assertTrue(Backend.shows(subscriptions.getWindow().getDecorView(), "当季水果 产地直发"));
        tap(subscriptions.findViewById(R.id.sub_recycler_view), 0);
        Intent brand = Backend.nextIntent();
        assertEquals(3, brand.getIntExtra("merchid", 0));
        // Unsubscribed on the brand's page, it stays so on reopening; subscribed again, 我的订阅 holds it.
        Activity page = Backend.open(brand);
        TextView subscribe = page.findViewById(R.id.tv_goods_subscribe);
        Backend.waitUntil(() -> "已订阅".contentEquals(subscribe.getText()));
        subscribe.performClick();
        Backend.waitUntil(() -> "订阅".contentEquals(subscribe.getText()));
        Activity reopened = Backend.open(brand);
        TextView again = reopened.findViewById(R.id.tv_goods_subscribe);
        Backend.waitShows(reopened, "果园鲜生");
        assertEquals("订阅", again.getText().toString());
        again.performClick();
        Backend.waitUntil(() -> "已订阅".contentEquals(again.getText()));
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 9);
        Backend.waitShows(Backend.open(Backend.nextIntent()), "果园鲜生");
    }

    @Test
    public void aGroupOrderShowsItsGroupPrice() {
        Activity groups = tapMine(R.id.ll_mine_group2);
        tap(groups.findViewById(R.id.my_group_recycler_view), 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "拼团大米 10kg");
        assertEquals("¥49.00", ((TextView) detail.findViewById(R.id.refund_price)).getText().toString());
    }

    private static Object bankPicker(Activity fill) {
        try {
            Field picker = WithdrawFillActivity.class.getDeclaredField("mOptionsPickerView");
            picker.setAccessible(true);
            return picker.get(fill);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item at position of a list once the list holds it. */
    private static void tap(RecyclerView list, int position) {
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.scrollToPosition(position);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
