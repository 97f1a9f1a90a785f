/*
 * Robolectric tests that drive the Mine tab and the screens it opens, checking what a signed-in
 * member sees after points sign-ins, profile edits, withdrawals, coupon codes, subscriptions,
 * group orders and likes. setUp starts the Backend helper, signs in the seeded member and shows
 * the Mine tab of a new HomeActivity kept in the shared home field; helpers that sign in another
 * member rebuild that field, so later lookups read the new member's screen. A screen is reached by
 * clicking a view and then opening the intent that click started, and most values are awaited with
 * Backend.waitUntil or Backend.waitShows before they are asserted. Static helpers check layout
 * (beside, above, shown) and text contrast (readable, luminance, card).
 */
package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.milario.component.ui.home.good.GoodsDetailsActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine and order jobs whose routes the stand-in answers, from the Mine tab on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineRoutesTest {
    /**
     * Home screen of the member signed in last; setUp, showMineTabOf, likeTheHomeVideo,
     * signInAndOpenTheCouponCentre and several tests replace it, and every tool-list or tab lookup
     * goes through it.
     */
    private HomeActivity home;

    /**
     * Runs before each test, so every test begins on the seeded member's Mine tab with the figures
     * the assertions expect (1200 points, a 356.80 balance).
     */
    @Before
    public void setUp() {
        // The backend is started before any sign-in or screen, since both read from it.
        Backend.start();
        // Signs in the seeded member; the tests that switch members pass this same code to come
        // back to it.
        Backend.signIn("wx-open-code-13911112222", null);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(4)).performClick();
        // The tab navigator's title at index 4 opens the Mine tab; the score view being shown
        // marks that its content is laid out.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    private Activity tapMine(int id) {
        // Clicks on the current home screen, so the id must belong to the Mine tab shown there.
        home.findViewById(id).performClick();
        // The screen comes from the intent the click started, not from the click itself.
        return Backend.open(Backend.nextIntent());
    }

    @Test
    public void dailySignInFromTheMineTabAddsThePoints() {
        // The screen's hand loops for as long as it shows: frames wait for the clock, as on a
        // device, instead of each frame moving the clock on to the next.
        ShadowChoreographer.setPaused(true);
        // Paused from here on, frames wait for the clock, so the looping hand cannot keep the wait
        // calls busy.
        Activity score = tapMine(R.id.fragment_my_score);
        Backend.waitShows(score, "签到领积分");
        Backend.waitUntil(() -> "1200".contentEquals(((TextView) score.findViewById(R.id.score_num)).getText())); // the points shown, as a user sees them before the tap
        // Tapping the sign text is what adds the day's points.
        score.findViewById(R.id.my_score_sign_txt).performClick();
        Backend.waitShows(score, "明日再来");
        // Read once the button reads 明日再来, by which time the reward toast has been shown.
        assertEquals("奖励10积分", ShadowToast.getTextOfLatestToast());
        // The count rises by the reward: 1200 + 10 = 1210.
        Backend.waitUntil(() -> "1210".contentEquals(((TextView) score.findViewById(R.id.score_num)).getText()));
        // Reopened, the screen shows the day signed and the points kept (1200 to start with).
        Activity again = tapMine(R.id.fragment_my_score);
        Backend.waitShows(again, "明日再来");
        Backend.waitUntil(() -> "1210".contentEquals(((TextView) again.findViewById(R.id.score_num)).getText()));
        // The points mall counts them too; 积分详情 holds the sign-in with the balance it left; the Mine tab,
        // opened again, shows the day signed.
        Backend.touch(again.findViewById(R.id.my_score_more));
        // The mall was started from the reopened points screen, so it reads the points after the
        // sign-in.
        Activity mall = Backend.open(Backend.nextIntent());
        // The mall's text starts with a space, and contentEquals needs it exactly.
        Backend.waitUntil(() -> " 1210".contentEquals(((TextView) mall.findViewById(R.id.tv_my_integral)).getText()));
        // Touched on the points screen, not on the mall, because the detail entry belongs to the
        // points screen.
        Backend.touch(again.findViewById(R.id.score_detail));
        Activity detail = Backend.open(Backend.nextIntent());
        // Row 0 is clicked before the entries are searched, since the balance text is awaited only
        // after it.
        Backend.row(detail.findViewById(R.id.recycler_score_detail), 0).performClick();
        Backend.waitShows(detail, "余额1210");
        // Both the reason and the signed amount must be among the shown texts.
        assertTrue(Backend.shownTexts(detail.getWindow().getDecorView()).containsAll(java.util.List.of("签到", "+10")));
        // A new home screen reloads the Mine tab, so the streak text reflects the sign-in rather
        // than the state setUp loaded.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitShows(home, "连续 1 天");
    }

    @Test
    public void aProfileEditKeepsTheOtherFields() {
        // The profile screen opens from the nickname on the Mine tab.
        Activity person = tapMine(R.id.fragment_nickname);
        TextView nickname = person.findViewById(R.id.tv_personal_nickname);
        // The seeded nickname must have arrived before it is edited, or the edit could be
        // overwritten when the data lands.
        Backend.waitUntil(() -> "小霍".contentEquals(nickname.getText()));
        person.findViewById(R.id.ll_personal_nickname).performClick();
        // The nickname row opens a dialog with a text field and a confirm button.
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_et)).setText("阿明");
        edit.findViewById(R.id.confirm).performClick();
        // The success toast marks that the change was saved before the next edit begins.
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        // Cleared so the next wait needs a second success toast, not the one already seen.
        ShadowToast.reset();
        person.findViewById(R.id.ll_personal_sex).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout)).getChildAt(4).performClick(); // 女
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));

        // Reopening the same screen class makes it load the profile afresh.
        Activity again = Backend.open(new Intent(person, person.getClass()));
        Backend.waitUntil(() -> "阿明".contentEquals(((TextView) again.findViewById(R.id.tv_personal_nickname)).getText())
                && "女".contentEquals(((TextView) again.findViewById(R.id.tv_personal_sex)).getText()));
        // The birthday was not edited, so it must still hold the seeded value: each edit keeps the
        // fields it did not touch.
        assertEquals("1990-01-01", ((TextView) again.findViewById(R.id.tv_personal_birth)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withdrawingToABankCardPicksTheBankAndShowsTheRecord() {
        // Earnings screen of the seeded member, whose balance is 356.80.
        Activity profit = tapMine(R.id.fragment_earn_money);
        Backend.waitShows(profit, "356.80");
        // 累计提现 sums the two withdrawals made before (100 and 50); none was made today.
        assertEquals("150.00", ((TextView) profit.findViewById(R.id.promotion_total_withdraw_money)).getText().toString());
        // Today's withdrawals start at zero.
        assertEquals("0.00", ((TextView) profit.findViewById(R.id.promotion_total_withdraw_money_)).getText().toString());
        profit.findViewById(R.id.profit_withdraw).performClick();
        // The withdraw form, opened by the button on the earnings screen.
        Activity withdraw = Backend.open(Backend.nextIntent());
        Backend.waitShows(withdraw, "收益余额：356.80元");
        ((EditText) withdraw.findViewById(R.id.withdraw_money)).setText("130");
        // The fee is 2% of the amount typed: 130 × 0.02 = 2.60.
        Backend.waitShows(withdraw, "手续费：2.60");
        // With no pay password set, the next step asks for one instead of going on.
        Backend.tap(withdraw.findViewById(R.id.withdraw_next));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先设置支付密码"));
        // The password is set in the backend, so the next tap goes past the prompt to the pad.
        Backend.setPayPassword("135790");
        // The next button takes one tap in two seconds: tap until the password pad shows.
        Backend.waitUntil(() -> {
            // Tapped again on every check, because taps closer than two seconds apart are ignored.
            withdraw.findViewById(R.id.withdraw_next).performClick();
            // The pad's confirm view marks that the latest dialog is the password pad and not the
            // earlier prompt.
            return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_life_confirm) != null;
        });
        // Paying with the password just set opens the form for the receiving account.
        Backend.payWith("135790");
        Activity fill = Backend.open(Backend.nextIntent());
        assertEquals(WithdrawFillActivity.class, fill.getClass());
        assertEquals("请填写本人的收款账户信息", ((TextView) fill.findViewById(R.id.fill_tips)).getText().toString());
        // The bank picker is made from the bank list once it has arrived.
        Backend.waitUntil(() -> bankPicker(fill) != null);
        // The picker is shown only once bankPicker is non-null, which the wait above ensures.
        Backend.tap(fill.findViewById(R.id.bank_card_type));
        AlertDialog banks = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel sits as the first child of the first child of the dialog's custom view; a
        // change in that nesting breaks this cast.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) ((ViewGroup) banks.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // Index 1 of the list is the bank then picked by setting the wheel's value to 1.
        assertEquals("中国建设银行", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        banks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView bank = fill.findViewById(R.id.bank_card_type_tv);
        // The chosen bank's name is copied to the form only after the positive button.
        Backend.waitUntil(() -> "中国建设银行".contentEquals(bank.getText()));
        ((EditText) fill.findViewById(R.id.fill_in_name)).setText("张三");
        ((EditText) fill.findViewById(R.id.fill_in_account)).setText("6222020200112233445");
        // The next button opens a dialog to confirm the account.
        Backend.tap(fill.findViewById(R.id.fill_in_next));
        Dialog account = ShadowDialog.getLatestDialog();
        // Widths are zero until the dialog is laid out, and beside requires positive widths.
        Backend.waitUntil(() -> account.findViewById(R.id.confirm).getWidth() > 0);
        beside(account.findViewById(R.id.cancel), account.findViewById(R.id.confirm));
        account.findViewById(R.id.confirm).performClick();
        Activity detail = Backend.open(Backend.nextIntent());
        assertEquals(WithdrawDetailActivity.class, detail.getClass());
        // The amount typed, 130, shown with two decimals.
        Backend.waitShows(detail, "¥130.00");
        // The bank name with the last four digits of the account typed: …3445 gives 3445.
        Backend.waitShows(detail, "中国建设银行(3445)");
        // The fee and the amount received follow the amount as the form charged it; the balance falls by it.
        assertEquals("¥2.60", ((TextView) detail.findViewById(R.id.withdraw_detail_service_money)).getText().toString());
        // Received is the amount less the fee: 130 − 2.60 = 127.40.
        assertEquals("¥127.40", ((TextView) detail.findViewById(R.id.withdraw_detail_arrive_money)).getText().toString());
        // The apply time begins with today's ISO date, as LocalDate.toString writes it.
        assertTrue(((TextView) detail.findViewById(R.id.withdraw_detail_apply_time)).getText().toString().startsWith(java.time.LocalDate.now().toString()));
        Activity after = tapMine(R.id.fragment_earn_money);
        // The balance falls by the amount: 356.80 − 130 = 226.80.
        Backend.waitShows(after, "226.80");
        // Total withdrawn adds the new one: 150 + 130 = 280.00.
        assertEquals("280.00", ((TextView) after.findViewById(R.id.promotion_total_withdraw_money)).getText().toString());
        // Today's withdrawals now hold the 130 just made.
        assertEquals("130.00", ((TextView) after.findViewById(R.id.promotion_total_withdraw_money_)).getText().toString());
        // 提现记录 holds the withdrawal, reopened from the earnings screen.
        profit.findViewById(R.id.promotion_withdraw_record).performClick();
        // Records are opened from the first earnings screen, which is still alive.
        Activity records = Backend.open(Backend.nextIntent());
        // The record's number ends with the id the detail screen was opened with, linking the list
        // row to the new withdrawal.
        Backend.waitShows(records, "单号：TX20261215" + detail.getIntent().getStringExtra("id"));
        // The one that has arrived tells when.
        Backend.row(records.findViewById(R.id.withdraw_recycler_view), 0).performClick();
        // Row 0 is an earlier withdrawal that has arrived, and its detail screen shows a fixed
        // arrive time.
        Activity arrived = Backend.open(Backend.nextIntent());
        Backend.waitUntil(() -> "2026-12-06 12:00".contentEquals(((TextView) arrived.findViewById(R.id.withdraw_detail_arrive_time)).getText()));
        // The arrive block is shown only for a withdrawal that has arrived.
        assertTrue(arrived.findViewById(R.id.withdraw_detail_arrive_view).isShown());
        // 收支明细 ends with the withdrawal and the balance it left; the Mine tab's 收益 is that balance.
        profit.findViewById(R.id.promotion_top_more).performClick();
        // 收支明细 opened from the first earnings screen.
        RecyclerView income = Backend.open(Backend.nextIntent()).findViewById(R.id.income_recycler_view);
        // Index 3 is the fourth row, the last one after the withdrawal.
        View last = Backend.row(income, 3);
        assertEquals("-130.00", ((TextView) last.findViewById(R.id.item_income_price)).getText().toString());
        // The balance after the row matches the balance computed above, 226.80.
        assertEquals("余额：226.80", ((TextView) last.findViewById(R.id.item_income_balance)).getText().toString());
        beside(last.findViewById(R.id.item_income_title), last.findViewById(R.id.item_income_price));
        // A new home screen makes the Mine tab load the balance again.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // The money view may not exist until the tab is built, so its presence is checked before
        // its text.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_mine_money) != null
                && "226.80".contentEquals(((TextView) home.findViewById(R.id.fragment_mine_money)).getText()));
    }

    /**
     * Native graphics draw real pixels, so card can read colours from the coupon bitmaps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoMembersEachSeeTheirOwnWithdrawalsCouponsAndMessages() {
        // Another member, signed in next, has none of the seeded member's earnings, withdrawals and messages; they read all their subscription messages and get a coupon.
        Activity centre = signInAndOpenTheCouponCentre("o-second");
        // A new member shows zero for balance, total withdrawn and today's withdrawals.
        RecyclerView none = earnings(tapMine(R.id.fragment_earn_money), "0.00", "0.00", "0.00");
        // The empty withdrawal list shows its placeholder text.
        Backend.waitUntil(() -> Backend.shows(none, "暂无提现记录")); // 提现记录 says there are none
        RecyclerView types = tapMine(R.id.fragment_mine_msg).findViewById(R.id.message_recycler_view);
        // For the new member neither of the first two message types shows an unread dot.
        for (int i = 0; i < 2; i++) assertFalse(Backend.row(types, i).findViewById(R.id.item_message_red).isShown());
        Backend.row(types, 0).performClick(); // 订阅消息
        // The right-hand word on the subscription messages screen marks them all read.
        Backend.tap(Backend.open(Backend.nextIntent()).findViewById(R.id.base_right_word)); // 全部已读
        // Taps the claim button on the centre's first coupon, the one for orders of 199.
        Backend.tap(Backend.row(centre.findViewById(R.id.get_coupons_introduce_rv), 0).findViewById(R.id.item_credit_apply)); // 满199减30
        Backend.waitUntil(() -> ShadowToast.showedToast("领取成功"));
        // Tool 6 of the Mine tab opens the coupons screen.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 6); // 优惠券
        Activity coupons = Backend.open(Backend.nextIntent());
        Backend.waitShows(coupons, "满199减30");
        // The seeded member's coupon must not appear for the new member.
        assertFalse(Backend.shows(coupons.getWindow().getDecorView(), "满100减10"));
        // The withdrawal list, read again after the other steps, still holds no rows.
        assertTrue(((BaseQuickAdapter<?, ?>) none.getAdapter()).getData().isEmpty());

        // The seeded member again: 满199减30 is still to get and not among its coupons; its subscription message is still unread.
        View toGet = Backend.row(signInAndOpenTheCouponCentre("wx-open-code-13911112222").findViewById(R.id.get_coupons_introduce_rv), 0);
        // For the seeded member the same coupon still offers its claim button.
        assertEquals("立即领取", ((TextView) toGet.findViewById(R.id.item_credit_apply)).getText().toString());
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 6);
        Activity held = Backend.open(Backend.nextIntent());
        Backend.waitShows(held, "满100减10");
        // The coupon the other member claimed is not among the seeded member's coupons.
        assertFalse(Backend.shows(held.getWindow().getDecorView(), "满199减30"));
        // Its usable card's white words read on the red picture; on 已使用 and 已过期 they read on a grey one, and the stamp stands beside the status word.
        int red = card(held);
        // Each pair is a status tab and a coupon that must show under it.
        for (String[] tab : new String[][]{{"已使用", "满50减5"}, {"已过期", "满300减40"}}) {
            Backend.clickText(held.findViewById(R.id.coupons_title), tab[0]);
            Backend.waitShows(held, tab[1]);
            // The used or expired card's colour, also checked for readable texts.
            int grey = card(held);
            // Red means the red channel exceeds green by more than 100, grey that they differ by
            // under 30; for example 0xFFE03030 gives 224 − 48 = 176 and 0xFF999999 gives 0.
            assertTrue(Color.red(red) - Color.green(red) > 100 && Math.abs(Color.red(grey) - Color.green(grey)) < 30);
            View done = Backend.row(held.findViewById(R.id.coupons_recycler_view), 0);
            // The card's button text is the tab's own status word.
            assertTrue(tab[0].contentEquals(((TextView) done.findViewById(R.id.item_coupons_btn)).getText()));
            assertTrue(Backend.beside(done.findViewById(R.id.item_coupons_btn), done.findViewById(R.id.item_status_img)));
        }
        RecyclerView own = tapMine(R.id.fragment_mine_msg).findViewById(R.id.message_recycler_view);
        // The seeded member's subscription message is still unread, so marking all read touched
        // only the other member.
        Backend.waitUntil(() -> Backend.row(own, 0).findViewById(R.id.item_message_red).isShown());
    }

    @Test
    public void anotherMemberHasNoneOfTheSeededMembersListsAndCollectsItsOwn() {
        // Another member, signed in next: 霍币 0.00, and none of the seeded member's subscriptions, videos, invoices or health plans.
        showMineTabOf("o-third");
        // 霍币 screen from the Mine tab; a new member starts at 0.00.
        Activity coins = tapMine(R.id.fragment_my_hb);
        Backend.waitUntil(() -> "0.00".contentEquals(((TextView) coins.findViewById(R.id.money_num)).getText()));
        // Tools 9, 8 and 10 open subscriptions, videos and invoices; each list is kept to be
        // checked empty at the end.
        RecyclerView subscriptions = toolList(9, R.id.sub_recycler_view);
        RecyclerView videos = toolList(8, R.id.video_center_recycler_view);
        RecyclerView invoices = toolList(10, R.id.ticket_recycler_view);
        // The health plans screen has no tool here, so it is opened by its route.
        RecyclerView plans = Backend.go(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/MyHealthPlanActivity"))
                .findViewById(R.id.my_health_recycler_view);
        // The goods it collects is 已收藏 for it, and its 我的收藏 holds that goods alone.
        Activity goods = Backend.open(new Intent(home, GoodsDetailsActivity.class).putExtra("goodsId", "101"));
        // The like text switches between 收藏 and 已收藏.
        TextView like = goods.findViewById(R.id.tv_like);
        // Until the goods title shows, the like text may not yet reflect the member's state.
        Backend.waitShows(goods, "高山绿茶 250g"); // its detail, which says whether it is collected, has come
        assertEquals("收藏", like.getText().toString());
        // Touching the heart collects the goods for the member signed in.
        Backend.touch(goods.findViewById(R.id.iv_like_p));
        Backend.waitUntil(() -> "已收藏".contentEquals(like.getText()));
        // Tool 1 opens 我的收藏.
        RecyclerView favourites = toolList(1, R.id.collection_recycler_view);
        Backend.waitUntil(() -> Backend.shows(favourites, "高山绿茶 250g"));
        // Exactly one favourite: the new member holds nothing but the goods just collected.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) favourites.getAdapter()).getData().size());
        // Checked after the waits above, so each list has had time to load and still holds no
        // rows.
        for (RecyclerView none : java.util.List.of(subscriptions, videos, invoices, plans)) {
            assertTrue(((BaseQuickAdapter<?, ?>) none.getAdapter()).getData().isEmpty());
        }

        // The seeded member again: 霍币 128.00, and its own favourite alone.
        showMineTabOf("wx-open-code-13911112222");
        // The seeded member's 霍币, read on the new home screen.
        Backend.waitUntil(() -> "128.00".contentEquals(((TextView) home.findViewById(R.id.fragment_mine_hb)).getText()));
        RecyclerView own = toolList(1, R.id.collection_recycler_view);
        Backend.waitUntil(() -> Backend.shows(own, "不锈钢保温杯"));
        // The goods the other member collected is absent from the seeded member's favourites.
        assertFalse(Backend.shows(own, "高山绿茶 250g"));
    }

    @Test
    public void aLikedVideoIsItsLikersOwn() {
        // The member who likes the home tab's video finds it under 视频推广's 喜欢; another member has not liked it: its tap likes it once more.
        likeTheHomeVideo("o-liker", "25", "26");
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // Mine tab on the liker's home screen.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
        // Tool 8 opens 视频推广.
        RecyclerView liked = toolList(8, R.id.video_center_recycler_view);
        // The like tab is looked up from the root view, because it sits outside the list.
        Backend.tap(liked.getRootView().findViewById(R.id.video_center_like));
        // The liked video shows under 喜欢 for its liker.
        Backend.waitUntil(() -> Backend.shows(liked, "春茶采摘"));
        // The second member sees 26, the first like counted, and its own tap takes the count to
        // 27.
        likeTheHomeVideo("o-viewer", "26", "27");
    }

    /** Signs the member in on a new home screen, opens the home tab's video and taps its like: its count goes from before to after. */
    private void likeTheHomeVideo(String openId, String before, String after) {
        // Signed in before the home screen is built, so the screen loads this member's likes.
        Backend.signIn(openId, null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View block = home.findViewById(R.id.ll_preferred_video);
        Backend.waitShows(home, "春茶采摘");
        // Touched only once the block is laid out with a height, so the touch lands on it.
        Backend.waitUntil(() -> block.isShown() && block.getHeight() > 0);
        Backend.touch(block);
        // The video screen opened from the block.
        Activity video = Backend.open(Backend.nextIntent());
        TextView likes = video.findViewById(R.id.video_like_count);
        // Counts are compared as text, before and after the tap.
        Backend.waitUntil(() -> before.contentEquals(likes.getText()));
        Backend.tap(video.findViewById(R.id.video_like));
        // Passes only if the tap added exactly one to the count.
        Backend.waitUntil(() -> after.contentEquals(likes.getText()));
    }

    /** Signs the member in on a new home screen and shows its Mine tab. */
    private void showMineTabOf(String openId) {
        // Signed in before the screen is built, as in likeTheHomeVideo.
        Backend.signIn(openId, null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // The score view marks the Mine tab as shown.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
    }

    /** The list of the screen that the Mine tab's tool at position opens. */
    private RecyclerView toolList(int position, int listId) {
        // Tapped on the current home screen, so the list belongs to the member signed in last.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), position);
        // listId must be a list on the screen that the tool opens.
        return Backend.open(Backend.nextIntent()).findViewById(listId);
    }

    /** Signs the member in on a new home screen, opens the home tab's 领券中心, then shows the Mine tab; returns the coupon centre. */
    private Activity signInAndOpenTheCouponCentre(String openId) {
        // Signed in before the home screen is built so the centre loads this member's coupons.
        Backend.signIn(openId, null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The entry text appears once the home tab's grid has loaded.
        Backend.waitShows(home, "领券中心");
        Backend.clickText(home.findViewById(R.id.rv_vajra_position), "领券中心");
        // The centre stays open and is returned, so the caller can claim from it after visiting
        // other screens.
        Activity centre = Backend.open(Backend.nextIntent());
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // The Mine tab is shown so that tool lookups on home work.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
        // Returned after the tab switch; the centre's views are still reachable.
        return centre;
    }

    /** The earnings screen shows the member's balance, 累计提现 and 今日提现; returns the list of 提现记录, opened from it. */
    private RecyclerView earnings(Activity profit, String balance, String withdrawn, String today) {
        // The balance is awaited; the totals are read right after, as they arrive with it.
        TextView money = profit.findViewById(R.id.promotion_money);
        Backend.waitUntil(() -> balance.contentEquals(money.getText()));
        // Total withdrawn, compared as text.
        assertEquals(withdrawn, ((TextView) profit.findViewById(R.id.promotion_total_withdraw_money)).getText().toString());
        // Today's withdrawals, compared as text.
        assertEquals(today, ((TextView) profit.findViewById(R.id.promotion_total_withdraw_money_)).getText().toString());
        profit.findViewById(R.id.promotion_withdraw_record).performClick();
        // The withdrawal records opened from the earnings screen.
        return Backend.open(Backend.nextIntent()).findViewById(R.id.withdraw_recycler_view);
    }

    @Test
    public void withdrawTakesWholeYuanAndGoesOnWithThem() {
        Activity profit = tapMine(R.id.fragment_earn_money);
        // Seeded balance before the form is opened.
        Backend.waitShows(profit, "356.80");
        profit.findViewById(R.id.profit_withdraw).performClick();
        Activity withdraw = Backend.open(Backend.nextIntent());
        Backend.waitShows(withdraw, "收益余额：356.80元");
        EditText money = withdraw.findViewById(R.id.withdraw_money);
        // Typed with append, the point is refused, so the digits join as 1375.
        money.getText().append("137.5"); // typed: the point is not taken
        // The field holds whole yuan only.
        assertEquals("1375", money.getText().toString());
        money.getText().clear();
        // Cleared and typed again, the amount is 137.
        money.getText().append("137");
        // Fee at 2%: 137 × 0.02 = 2.74.
        Backend.waitShows(withdraw, "手续费：2.74");
        Backend.tap(withdraw.findViewById(R.id.withdraw_next));
        // The form went on with the whole-yuan amount: it reaches the password prompt.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先设置支付密码"));
    }

    /** Enters the code on 优惠券 and taps 验证 (one tap in two seconds goes through) until the message shows. */
    private static void redeem(Activity coupons, String code, String message) {
        ((EditText) coupons.findViewById(R.id.coupons_code)).setText(code);
        // Cleared so a toast from an earlier redeem cannot satisfy the wait.
        ShadowToast.reset();
        Backend.waitUntil(() -> {
            // Touched on each check, as only one tap in two seconds goes through.
            Backend.touch(coupons.findViewById(R.id.coupons_verify));
            // Passes once the expected message has shown; a different message keeps the loop
            // going.
            return ShadowToast.showedToast(message);
        });
    }

    @Test
    public void aCodeEnteredOnCouponsAddsItsCouponOnceForThatMemberOnly() {
        // Tool 6 opens the coupons screen of the seeded member.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 6); // 优惠券
        Activity coupons = Backend.open(Backend.nextIntent());
        RecyclerView list = coupons.findViewById(R.id.coupons_recycler_view);
        // The seeded coupon shows before any code is entered.
        Backend.waitShows(coupons, "满100减10");
        // The verify button is disabled while the code field is empty.
        assertFalse(coupons.findViewById(R.id.coupons_verify).isEnabled()); // the field is empty
        // The code adds its coupon.
        redeem(coupons, "TEA199", "兑换成功");
        Backend.waitShows(coupons, "满199减20");
        // The added coupon comes after the seeded one, at row 1.
        View added = Backend.row(list, 1);
        // The amount off alone, without the 满 part.
        assertEquals("20", ((TextView) added.findViewById(R.id.item_coupons_money)).getText().toString());
        // The start is today with dots in place of dashes, and the end date is fixed.
        assertEquals(java.time.LocalDate.now().toString().replace('-', '.') + "~2027-03-31", ((TextView) added.findViewById(R.id.item_coupons_time)).getText().toString());
        // The same code a second time is refused.
        redeem(coupons, "TEA199", "该兑换码已使用");
        // A code not matching one on offer is refused.
        redeem(coupons, "TEA-199", "兑换码无效");
        // Reopening loads the list afresh.
        Activity again = Backend.open(new Intent(coupons, coupons.getClass()));
        Backend.waitShows(again, "满199减20");
        // Two coupons, the seeded one and the redeemed one: the second redeem added none.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.coupons_recycler_view)).getAdapter()).getData().size());
        // Another member holds none of it.
        Backend.signIn("o-second", null);
        // A new coupons screen loads the coupons of the member now signed in.
        Activity other = Backend.open(new Intent(coupons, coupons.getClass()));
        // The empty-list text shows for the other member.
        Backend.waitShows(other, "您还没有优惠券哦~");
        assertFalse(Backend.shows(other.getWindow().getDecorView(), "满199减20"));
    }

    @Test
    public void anEmployeeVerificationIsSubmitted() {
        // Tool 0 opens 认证.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0); // 认证
        Activity verify = Backend.open(Backend.nextIntent());
        // The start button is shown only once the screen's state has loaded.
        Backend.waitUntil(() -> verify.findViewById(R.id.identify_to_identify).isShown());
        verify.findViewById(R.id.identify_to_identify).performClick();
        // The dialog's employee choice opens the form to fill in.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_po).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((EditText) add.findViewById(R.id.add_identify_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_add_company_name)).setText("米拉科技");
        add.findViewById(R.id.identify_to_submit).performClick();
        // The form finishes once the submission has gone through.
        Backend.waitUntil(add::isFinishing);
        // Read after the form finishes, by which time the submit toast has been shown.
        assertEquals("您的员工认证已提交", ShadowToast.getTextOfLatestToast());
        // Reopened, the verification shows what was submitted, and the Mine tab shows it under review.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0);
        Activity again = Backend.open(Backend.nextIntent());
        // The reopened screen shows the company submitted.
        Backend.waitShows(again, "米拉科技");
        assertTrue(Backend.shows(again.getWindow().getDecorView(), "张三"));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // A new home screen shows the review state on the Mine tab.
        Backend.waitUntil(() -> "员工认证审核中...".contentEquals(((TextView) home.findViewById(R.id.fragment_mine_pre)).getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void payingForMemberVerificationEndsUnpaid() {
        // Tool 0 opens 认证, as in the employee test.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 0); // 认证
        Activity verify = Backend.open(Backend.nextIntent());
        Backend.waitUntil(() -> verify.findViewById(R.id.identify_to_identify).isShown());
        Backend.tap(verify.findViewById(R.id.identify_to_identify));
        // The member choice opens the paid verification screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_member).performClick();
        Activity member = Backend.open(Backend.nextIntent());
        TextView price = member.findViewById(R.id.verify_member_open_money);
        // The price text is filled in from the backend before the open view is tapped.
        Backend.waitUntil(() -> price.length() > 0);
        Backend.tap(member.findViewById(R.id.verify_member_open_view));
        // The open view shows a dialog for the payment type.
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(R.id.pay_type_alipay).performClick();
        // Confirming the chosen type starts the payment.
        payTypes.findViewById(R.id.pay_type_sure).performClick();
        // The expected outcome is the cancelled-or-failed toast.
        Backend.waitUntil(() -> "您已取消支付或者支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mySubscriptionsShowTheBrandsAndOpenTheirGoods() {
        // Tool 9 opens 我的订阅.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 9); // 我的订阅
        Activity subscriptions = Backend.open(Backend.nextIntent());
        Backend.waitShows(subscriptions, "果园鲜生");
        // The brand's tagline shows with its name.
        assertTrue(Backend.shows(subscriptions.getWindow().getDecorView(), "当季水果 产地直发"));
        tap(subscriptions.findViewById(R.id.sub_recycler_view), 0);
        // Tapping the first row starts the brand page; its intent is read before it is opened.
        Intent brand = Backend.nextIntent();
        // The brand id travels as an int extra; 0 is returned if it is missing.
        assertEquals(3, brand.getIntExtra("merchid", 0));
        // Unsubscribed on the brand's page, it stays so on reopening; subscribed again, 我的订阅 holds it.
        Activity page = Backend.open(brand);
        TextView subscribe = page.findViewById(R.id.tv_goods_subscribe);
        // The brand starts subscribed.
        Backend.waitUntil(() -> "已订阅".contentEquals(subscribe.getText()));
        subscribe.performClick();
        // One tap unsubscribes.
        Backend.waitUntil(() -> "订阅".contentEquals(subscribe.getText()));
        // The same intent opens the page anew, so its state comes from the backend.
        Activity reopened = Backend.open(brand);
        TextView again = reopened.findViewById(R.id.tv_goods_subscribe);
        Backend.waitShows(reopened, "果园鲜生");
        // Still unsubscribed after reopening.
        assertEquals("订阅", again.getText().toString());
        again.performClick();
        // Subscribed again.
        Backend.waitUntil(() -> "已订阅".contentEquals(again.getText()));
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 9);
        // The brand is back on 我的订阅.
        Backend.waitShows(Backend.open(Backend.nextIntent()), "果园鲜生");
    }

    @Test
    public void aGroupOrderShowsItsGroupPrice() {
        // The Mine tab's second group entry opens the group order list.
        Activity groups = tapMine(R.id.ll_mine_group2);
        tap(groups.findViewById(R.id.my_group_recycler_view), 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "拼团大米 10kg");
        // The detail's price is the group price, 49.00.
        assertEquals("¥49.00", ((TextView) detail.findViewById(R.id.refund_price)).getText().toString());
    }

    @Test
    public void leavingAnOpenTeamMovesItsBadgeOnTheMineTab() {
        TextView open = home.findViewById(R.id.mine_group1);
        // The open-team badge shows a count of 1 at the start.
        Backend.waitUntil(() -> open.isShown() && "1".contentEquals(open.getText()));
        // The cancelled-team badge is hidden while none is cancelled.
        assertFalse(home.findViewById(R.id.mine_group4).isShown());
        Activity teams = tapMine(R.id.ll_mine_group1);
        // First open team.
        View row = Backend.row(teams.findViewById(R.id.my_group_recycler_view), 0);
        // The tip counts the members still needed.
        assertEquals("还差1人成团，邀请好友参团", ((TextView) row.findViewById(R.id.item_group_order_open_tips)).getText().toString());
        beside(row.findViewById(R.id.refund_image), row.findViewById(R.id.refund_title));
        beside(row.findViewById(R.id.item_group_order_btn1), row.findViewById(R.id.item_group_order_btn2));
        tap(teams.findViewById(R.id.my_group_recycler_view), 0);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "取消拼团");
        // The second button of the detail starts leaving the team.
        Backend.tap(detail.findViewById(R.id.group_order_detail_btn2));
        Dialog leave = ShadowDialog.getLatestDialog();
        // Widths are zero until the dialog is laid out, and beside requires positive widths.
        Backend.waitUntil(() -> leave.findViewById(R.id.dialog_quit).getWidth() > 0);
        beside(leave.findViewById(R.id.dialog_quit), leave.findViewById(R.id.dialog_wait));
        // Confirms leaving.
        leave.findViewById(R.id.dialog_quit).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已取消拼团"));
        // A new home screen reloads the badges.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // The cancelled badge may not exist until the tab is built, so its presence is checked
        // before it is read.
        Backend.waitUntil(() -> home.findViewById(R.id.mine_group4) != null && home.findViewById(R.id.mine_group4).isShown()
                && "1".contentEquals(((TextView) home.findViewById(R.id.mine_group4)).getText()));
        // The open-team badge is hidden once no team is open.
        assertFalse(home.findViewById(R.id.mine_group1).isShown());
        // Its row under 拼团取消 tells when it was cancelled: now.
        View cancelled = Backend.row(tapMine(R.id.ll_mine_group4).findViewById(R.id.my_group_recycler_view), 0);
        // Read from the first row under 拼团取消.
        String when = ((TextView) cancelled.findViewById(R.id.item_group_order_time)).getText().toString();
        // The date is today's ISO date; on failure the message shows the whole text.
        assertTrue(when, when.startsWith("取消时间：" + java.time.LocalDate.now()));
    }

    @Test
    public void mineRowsSetTheirWordsBesideTheirPicturesAndButtons() {
        Activity person = tapMine(R.id.fragment_nickname);
        // The seeded nickname shows once the profile has loaded.
        Backend.waitShows(person, "小霍");
        person.findViewById(R.id.ll_personal_nickname).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        // Widths are zero until the dialog is laid out.
        Backend.waitUntil(() -> nickname.findViewById(R.id.cancel).getWidth() > 0);
        beside(nickname.findViewById(R.id.cancel), nickname.findViewById(R.id.confirm));
        // Dismissed so later steps do not run under an open dialog.
        nickname.dismiss();
        // Tool 1 opens 我的收藏.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 1); // 我的收藏
        View favourite = Backend.row(Backend.open(Backend.nextIntent()).findViewById(R.id.collection_recycler_view), 0);
        beside(favourite.findViewById(R.id.item_collection_img), favourite.findViewById(R.id.item_collection_name));
        beside(favourite.findViewById(R.id.item_collection_price), favourite.findViewById(R.id.item_collection_delete));
        // Tool 2 opens 积分订单.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 2); // 积分订单
        View order = Backend.row(Backend.open(Backend.nextIntent()).findViewById(R.id.my_exchange_recycler_view), 0);
        beside(order.findViewById(R.id.item_order_no), order.findViewById(R.id.item_order_status));
        beside(order.findViewById(R.id.item_goods_logo), order.findViewById(R.id.item_order_goods_name));
        // The order's last two buttons sit side by side.
        beside(order.findViewById(R.id.item_order_btn2), order.findViewById(R.id.item_order_btn3));
        // First message type on the Mine tab's message screen.
        View message = Backend.row(tapMine(R.id.fragment_mine_msg).findViewById(R.id.message_recycler_view), 0);
        beside(message.findViewById(R.id.item_message_iv), message.findViewById(R.id.item_message_title));
        Activity settings = tapMine(R.id.fragment_mine_setting);
        // The settings address entry opens the address list.
        settings.findViewById(R.id.setting_address).performClick();
        View address = Backend.row(Backend.open(Backend.nextIntent()).findViewById(R.id.address_recycler_view), 0);
        beside(address.findViewById(R.id.item_address_name), address.findViewById(R.id.item_address_edit));
        // 霍币详情's entries read the amount beside what it was for, with one sign.
        Activity coins = Backend.go(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/MoneyDetailActivity"));
        // 霍币详情's list, opened by its route.
        RecyclerView months = coins.findViewById(R.id.recycler_money_detail);
        // Row 0 is clicked first; the entry checked then sits at row 2.
        Backend.row(months, 0).performClick();
        View reward = Backend.row(months, 2);
        // One plus sign only, with no doubled sign.
        assertEquals("+8", ((TextView) reward.findViewById(R.id.item_money_child_num)).getText().toString());
        beside(reward.findViewById(R.id.item_money_child_order), reward.findViewById(R.id.item_money_child_num));
    }

    @Test
    public void pointsAndEarningsWordsReadOnTheirColours() {
        // Paused as in the daily sign-in test, so looping frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        Activity score = tapMine(R.id.fragment_my_score);
        Backend.waitShows(score, "签到领积分");
        // The sign text must read on the shape drawn behind it.
        readable(score.findViewById(R.id.my_score_sign_txt));
        Activity profit = tapMine(R.id.fragment_earn_money);
        Backend.waitShows(profit, "356.80");
        // Opens the full data screen from the earnings screen.
        profit.findViewById(R.id.huo_promotion_all_data).performClick();
        Activity entire = Backend.open(Backend.nextIntent());
        MagicIndicator tabs = entire.findViewById(R.id.profit_entire_indicator);
        // The navigator and its title views are built after the screen opens, so both are awaited.
        Backend.waitUntil(() -> tabs.getNavigator() != null && ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1) != null);
        // The second tab's title must read on its shape.
        readable((TextView) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1));
    }

    /** The picture behind the first coupon card's words, whose white amount, name and dates read on it. */
    private static int card(Activity coupons) {
        // First card of the list on screen.
        View card = Backend.row(coupons.findViewById(R.id.coupons_recycler_view), 0);
        // The top-left pixel of the card's picture is taken as its colour; the background must be
        // a BitmapDrawable.
        int back = ((BitmapDrawable) card.findViewById(R.id.top_view).getBackground()).getBitmap().getPixel(0, 0);
        // Amount, name and dates must each read on that colour.
        for (int id : new int[]{R.id.item_coupons_money, R.id.item_coupons_name, R.id.item_coupons_time}) readable(card.findViewById(id), back);
        // Returned so the caller can compare red and grey cards.
        return back;
    }

    /** The text's colour stands out from the shape drawn behind it. */
    private static void readable(TextView text) {
        // The current drawable is used so that a state-list background gives the shape for the
        // view's state, which must be a GradientDrawable; its default colour is the one compared.
        readable(text, ((android.graphics.drawable.GradientDrawable) text.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    private static void readable(TextView text, int back) {
        // Relative luminance of the text colour and the background.
        double l1 = luminance(text.getCurrentTextColor()), l2 = luminance(back);
        // The contrast ratio must be at least 4.5; white (1.0) on pure red (0.2126) gives 1.05 /
        // 0.2626 ≈ 4.0 and fails, while white on black gives 21. On failure the message names the
        // text and both colours in hex.
        assertTrue(text.getText() + " " + Integer.toHexString(text.getCurrentTextColor()) + " on " + Integer.toHexString(back),
                (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05) >= 4.5);
    }

    /**
     * Relative luminance in 0..1 of an ARGB colour; alpha is ignored.
     */
    private static double luminance(int color) {
        double sum = 0;
        // Weights of red, green and blue in that order.
        double[] weight = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 take red, green and blue for i = 0, 1, 2.
            double c = ((color >> (16 - 8 * i)) & 0xFF) / 255.0;
            // Each channel is linearised: low values are divided by 12.92, others raised through
            // the 2.4 curve.
            sum += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /** The first view stands left of the second, the two overlapping in height (one row). */
    private static void beside(View left, View right) {
        // Both views must be shown with a width, or a hidden or empty view could pass the position
        // check.
        assertTrue(left.isShown() && right.isShown() && left.getWidth() > 0 && right.getWidth() > 0);
        // The position rule itself is left to Backend.beside.
        assertTrue(Backend.beside(left, right));
    }

    @Test
    public void mineScreensPutEachLabelBesideItsValue() {
        Activity person = tapMine(R.id.fragment_nickname);
        Backend.waitShows(person, "小霍");
        // Labels and ids are paired by index, so the two lists must be equally long.
        beside(person, new String[]{"头像", "账号", "昵称", "性别", "生日"},
                R.id.iv_personal_head, R.id.tv_personal_account, R.id.tv_personal_nickname, R.id.tv_personal_sex, R.id.tv_personal_birth);
        Activity profit = tapMine(R.id.fragment_earn_money);
        Backend.waitShows(profit, "356.80");
        beside(profit, new String[]{"收益余额(元)", "累计收益(元)", "累计提现(元)", "累计推广(人)", "今日收益(元)", "今日提现(元)", "今日推广(人)"},
                R.id.promotion_money, R.id.promotion_total_money, R.id.promotion_total_withdraw_money, R.id.promotion_tx_count,
                R.id.promotion_total_money_, R.id.promotion_total_withdraw_money_, R.id.promotion_tx_count_);
        Activity settings = tapMine(R.id.fragment_mine_setting);
        // Settings labels paired with their controls.
        beside(settings, new String[]{"消息推送", "清除缓存", "版本更新"}, R.id.btn_radio, R.id.setting_cache_txt, R.id.setting_version_txt);
        // The logout text shows exactly once on the settings screen.
        assertEquals(1, java.util.Collections.frequency(Backend.shownTexts(settings.getWindow().getDecorView()), "退出登录"));
        // The search boxes stand above their lists, with a hint.
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 9); // 我的订阅
        // The subscription search box stands above its refresh layout.
        above(Backend.open(Backend.nextIntent()), R.id.subscription_code, R.id.sub_refresh_layout);
        tap(home.findViewById(R.id.fragment_mine_tools_recycler), 2); // 积分订单
        // The points orders search box stands above its list.
        above(Backend.open(Backend.nextIntent()), R.id.edit_search, R.id.my_exchange_refresh_layout);
    }

    /** Each label stands on screen left of its value, on the same row. */
    private static void beside(Activity a, String[] labels, int... values) {
        // Labels are walked in order; the first that fails stops the test and names the label.
        for (int i = 0; i < labels.length; i++) {
            // Finds the label by its text; if none is shown it is null, and the next location call
            // throws.
            View label = shown(a.getWindow().getDecorView(), labels[i]);
            // The value is found by id in the activity.
            View value = a.findViewById(values[i]);
            // Window coordinates, x then y.
            int[] l = new int[2];
            int[] v = new int[2];
            label.getLocationInWindow(l);
            value.getLocationInWindow(v);
            // The label ends at or before the value starts, and their centres differ by under half
            // the value's height plus one; for a label at y 100, height 40 and a value at y 105,
            // height 30, both centres are 120, and 0 < 16 passes.
            assertTrue(labels[i], Backend.onScreen(label) && Backend.onScreen(value) && l[0] + label.getWidth() <= v[0]
                    && Math.abs(l[1] + label.getHeight() / 2 - v[1] - value.getHeight() / 2) < value.getHeight() / 2 + 1);
        }
    }

    /**
     * Depth-first search from root in child order for the first shown TextView whose text equals
     * text; null if none.
     */
    private static View shown(View root, String text) {
        // The root itself is checked before its children.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        // A view that is not a ViewGroup has no children, so the loop does not run.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        // Nothing found under this root.
        return null;
    }

    /**
     * The search box must be on screen, end at or above the list's top, and carry a hint.
     */
    private static void above(Activity a, int search, int list) {
        EditText box = a.findViewById(search);
        // Positions are read only once the box is laid out.
        Backend.waitUntil(() -> box.getHeight() > 0);
        int[] b = new int[2];
        int[] l = new int[2];
        box.getLocationInWindow(b);
        a.findViewById(list).getLocationInWindow(l);
        // Box bottom at or above list top: a box at y 200 with height 48 needs the list at y 248
        // or lower.
        assertTrue(Backend.onScreen(box) && b[1] + box.getHeight() <= l[1] && box.getHint().length() > 0);
    }

    @Test
    public void anUploadedAvatarStaysOnReopening() throws Exception {
        // Storage permissions are granted up front, so choosing a picture does not stop at a
        // permission request.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Profile screen of the seeded member.
        Activity person = tapMine(R.id.fragment_nickname);
        Backend.waitShows(person, "小霍");
        // Touching the head opens the picture source dialog.
        Backend.touch(person.findViewById(R.id.layout_personal_head));
        // The text found is a label; the loop below climbs its parents to the view that handles
        // the click.
        View album = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        while (!album.hasOnClickListeners()) album = (View) album.getParent();
        // Clicking the album choice starts an activity for a result.
        album.performClick();
        // A picture file in the screen's cache directory stands for the one chosen.
        java.io.File picked = new java.io.File(person.getCacheDir(), "head.png");
        // A 40 × 40 picture of one colour, so any pixel of it has that colour.
        android.graphics.Bitmap head = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        head.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            // Written as PNG, which keeps the colour exact.
            head.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file's Uri is returned as the result of the activity the album choice
        // started.
        org.robolectric.Shadows.shadowOf(person).receiveResult(org.robolectric.Shadows.shadowOf(person).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        // The upload and profile update end with the success toast.
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        // Opened again, the profile's avatar is the address the storage serves the uploaded picture under.
        Backend.open(new Intent(person, person.getClass()));
        // The stored avatar becomes an http address once the profile has reloaded.
        Backend.waitUntil(() -> com.milario.model.helper.UserInfoManager.getUser().avatar.startsWith("http"));
        // The avatar address is fetched over the network.
        try (java.io.InputStream in = new java.net.URL(com.milario.model.helper.UserInfoManager.getUser().avatar).openStream()) {
            // Bytes as served.
            byte[] served = in.readAllBytes();
            // The served picture matches if its bytes are the file's, or if it decodes with the
            // centre pixel (20, 20) still the chosen colour, as after a re-encode.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picked.toPath()), served)
                    || android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(20, 20) == 0xFF3366CC);
        }
    }

    @Test
    public void incomeRecordsShowTheTabsTitleAndAmount() {
        // 优选收益总览's 记录 opens the goods records; the 会员收益 tab holds that income alone.
        Activity records = Backend.go(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/mine/ProfitRecordActivity").withInt("category", 1));
        // The 会员收益 tab title shows once the records screen has loaded.
        Backend.waitShows(records, "会员收益");
        // The tab navigator of the records screen.
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) records.findViewById(R.id.profit_record_indicator)).getNavigator();
        ((View) tabs.getPagerTitleView(2)).performClick();
        // After the tab is clicked, the goods income rows disappear.
        Backend.waitUntil(() -> !Backend.shows(records.getWindow().getDecorView(), "好友下单"));
        // The membership income shows under its tab.
        Backend.waitShows(records, "好友开通会员");
        // Its amount shows with the yuan sign.
        assertTrue(Backend.shows(records.getWindow().getDecorView(), "¥36.00"));
    }

    /**
     * Reads the private picker field of the fill form by reflection; null until the form has built
     * the picker.
     */
    public static Object bankPicker(Activity fill) {
        // Reflection failures must fail the test, not be thrown as checked exceptions.
        try {
            Field picker = WithdrawFillActivity.class.getDeclaredField("mOptionsPickerView");
            // Needed because the field is private.
            picker.setAccessible(true);
            // Read from the given form instance.
            return picker.get(fill);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access becomes an AssertionError, so the test fails with
            // the cause attached.
            throw new AssertionError(e);
        }
    }

    /** Taps the item at position of a list once the list holds it. */
    private static void tap(RecyclerView list, int position) {
        // The list must have a BaseQuickAdapter holding more than position items before it is
        // scrolled.
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        // Scrolling lets the row at position be bound even if it starts off screen.
        list.scrollToPosition(position);
        // The holder exists only after layout has bound that row.
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The click goes to the row's item view, where the list's item click handler is set.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
