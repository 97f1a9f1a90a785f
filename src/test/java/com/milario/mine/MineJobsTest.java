/*
 * Robolectric tests that build each screen of the mine section with the intent extras its route
 * would carry, then check the views it fills, the result it returns, and the toasts and dialogs it
 * shows. Before each test, Backend is started and the openId used throughout is signed in; a few
 * tests sign in another openId partway, which changes the user for the rest of that test only. The
 * helpers open, intent, listOf and waitForText build and settle screens. Nearly every check polls
 * with Backend.waitUntil, because the screens fill their views only after their requests return.
 * videoCentreOf reaches 视频推广 the way a member does, through the home screen's Mine tab.
 */
package com.milario.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.net.Response;
import com.milario.model.entity.CouponsEntity;
import com.milario.component.ui.mine.group.MyGroupOrderActivity;
import com.milario.component.ui.mine.message.SystemMessageActivity;
import com.milario.component.ui.mine.money.MoneyDetailActivity;
import com.milario.component.ui.mine.person.PersonInfoActivity;
import com.milario.component.ui.mine.score.MyScoreActivity;
import com.milario.component.ui.mine.profit.IncomeDetailActivity;
import com.milario.component.ui.mine.profit.ProfitEntireActivity;
import com.milario.component.ui.mine.profit.WithdrawActivity;
import com.milario.component.ui.mine.profit.MyMemberActivity;
import com.milario.component.ui.mine.profit.ProfitRecordActivity;
import com.milario.component.ui.mine.profit.WithdrawDetailActivity;
import com.milario.component.ui.mine.profit.WithdrawFillActivity;
import com.milario.component.ui.mine.tools.FeedBackActivity;
import com.milario.component.ui.mine.verify.AddVerifyActivity;
import com.milario.component.ui.mine.verify.ChooseOrgActivity;
import com.milario.component.ui.mine.verify.VerifyDetailActivity;
import com.milario.component.ui.mine.verify.VerifyMemberActivity;
import com.milario.component.ui.mine.verify.VerifyMemberInfoActivity;
import com.milario.component.ui.mine.verify.VerifyActivity;
import com.milario.component.ui.mine.videocenter.VideoCenterActivity;
import com.milario.component.ui.mine.profit.ProfitActivity;
import com.milario.component.ui.mine.profit.WithdrawRecordActivity;
import com.milario.component.ui.mine.tools.CollectionsActivity;
import com.milario.component.ui.mine.tools.CouponsActivity;
import com.milario.component.ui.mine.tools.HelpCenterActivity;
import com.milario.component.ui.mine.tools.SubscriptionActivity;
import com.milario.component.ui.mine.MoreToolActivity;
import com.milario.component.ui.mine.group.GroupOrderDetailActivity;
import com.milario.component.ui.mine.message.NotificationActivity;
import com.milario.component.ui.mine.message.SubscriptionMessageActivity;
import com.milario.component.ui.mine.profit.WithdrawIntroActivity;
import com.milario.component.ui.mine.setting.FontSizeActivity;
import com.milario.component.ui.mine.tools.PromotionActivity;
import com.milario.component.ui.mine.videocenter.ChooseGoodsActivity;
import com.milario.component.ui.mine.message.MessageActivity;
import com.milario.component.ui.mine.message.MessageDetailActivity;
import com.milario.component.ui.mine.money.MoneyActivity;
import com.milario.component.ui.mine.setting.AboutUsActivity;
import com.milario.component.ui.mine.setting.AddAddressActivity;
import com.milario.component.ui.mine.setting.ManagerAddressActivity;
import com.milario.component.ui.mine.setting.SettingActivity;
import com.milario.goods.GoodsJobsTest;
import com.milario.model.entity.AddressEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.VideoEntity;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import java.io.IOException;

/**
 * The mine part's screens, opened with the extras their routes carry, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Runs before every test, so each test begins signed in as this member; later signIn calls in
     * a test replace that user only from that point on.
     */
    @Before
    public void setUp() {
        Backend.start();
        // Logged in the way the login screen leaves it: a user with a shop openId.
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views exist and its onCreate requests have been made when this returns.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * An explicit intent on the application context; callers chain putExtra on it to supply the
     * extras the screen's route would carry.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Reads what the screen last passed to loadDataWithBaseURL on its common_content WebView. It
     * returns "" until something has loaded, so callers can poll contains() on it without a null
     * check.
     */
    private static String html(Activity a) {
        WebView web = a.findViewById(R.id.common_content);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Polled because the type rows arrive only after the screen's request returns; the count must
     * reach exactly two.
     */
    @Test
    public void messageCenterListsTheMessageTypes() {
        MessageActivity a = open(MessageActivity.class, intent(MessageActivity.class));
        RecyclerView list = a.findViewById(R.id.message_recycler_view);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void messageDetailShowsTheMessage() {
        // The message id travels as the string extra msgId. "11" is the same message the push test
        // opens, whose body contains 系统维护.
        MessageDetailActivity a = open(MessageDetailActivity.class,
                intent(MessageDetailActivity.class).putExtra("msgId", "11"));
        Backend.waitUntil(() -> html(a).contains("系统维护"));
    }

    @Test
    public void aboutUsShowsTheShopText() {
        // 关于我们 renders its text into the same common_content WebView, so html() serves here as
        // well.
        AboutUsActivity a = open(AboutUsActivity.class, intent(AboutUsActivity.class));
        Backend.waitUntil(() -> html(a).contains("商城"));
        // getTitleText is the title bar's text view; the title is checked once, because it is set
        // when the screen is created.
        assertEquals("关于我们", a.getTitleText().getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void moneyShowsTheBalance() {
        // Needs the tall qualifier above so that Backend.beside can judge real positions of the
        // label and the amount.
        MoneyActivity a = open(MoneyActivity.class, intent(MoneyActivity.class));
        TextView num = a.findViewById(R.id.money_num);
        // The balance is shown with two decimals, so the wait compares against "128.00" exactly
        // rather than with contains.
        Backend.waitUntil(() -> "128.00".equals(num.getText().toString()));
        TextView label = a.findViewById(R.id.money_tips);
        // contentEquals compares against the CharSequence directly, so a styled label still
        // matches its plain text.
        assertTrue("霍币余额".contentEquals(label.getText()) && Backend.beside(label, num));
    }

    @Test
    public void choosingAnAddressReturnsIt() {
        // An order screen opens the list with come 2 and the current address id.
        ManagerAddressActivity a = open(ManagerAddressActivity.class,
                intent(ManagerAddressActivity.class).putExtra("come", 2).putExtra("addressid", "54"));
        // come 2 puts the list in choosing mode: a tap on a row returns that address instead of
        // opening it for editing.
        RecyclerView list = a.findViewById(R.id.address_recycler_view);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until it has been measured and laid out; without
        // these two calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Row 1 is tapped rather than the current address 54, so the returned id 55 shows that the
        // tapped row was chosen and the preselected one was not simply echoed.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // In choosing mode the tap finishes the screen at once, so no wait is needed here.
        assertTrue(a.isFinishing());
        // The result carries the chosen AddressEntity as a Serializable under the key entity.
        AddressEntity chosen = (AddressEntity) shadowOf(a).getResultIntent().getSerializableExtra("entity");
        assertEquals("55", chosen.id);
    }

    @Test
    public void editingAnAddressSavesIt() {
        // The address arrives as a JSON string extra, not as a Serializable object; isdefault 1
        // makes it the default address, and total 2 is the count of addresses the user already
        // has.
        String entity = "{\"id\":\"54\",\"realname\":\"张三\",\"mobile\":\"13800000000\",\"province\":\"上海\","
                + "\"city\":\"上海\",\"area\":\"卢湾区\",\"address\":\"瑞金二路1号\",\"isdefault\":\"1\"}";
        AddAddressActivity a = open(AddAddressActivity.class,
                intent(AddAddressActivity.class).putExtra("entity", entity).putExtra("total", 2));
        ((EditText) a.findViewById(R.id.add_address_name)).setText("王五");
        // Saving goes through a request, so the screen finishes only after the reply; the wait
        // below covers that.
        a.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(a::isFinishing);
        // The result has the edited name but keeps id 54, which shows that the save updated the
        // address rather than adding a new one.
        AddressEntity saved = (AddressEntity) shadowOf(a).getResultIntent().getSerializableExtra("entity");
        assertEquals("王五", saved.realname);
        assertEquals("54", saved.id);
    }

    /**
     * With total 0 and no entity the form starts empty and has to pick its region from the dialog.
     */
    @Test
    public void addingAnAddressPicksTheRegion() {
        // The order screen opens this without an entity when the user has no address yet.
        AddAddressActivity a = open(AddAddressActivity.class, intent(AddAddressActivity.class).putExtra("total", 0));
        // The click is repeated on every poll, because the region dialog can only open once its
        // data is ready; polling stops when the latest AlertDialog shows and carries the title
        // 选择省市.
        Backend.waitUntil(() -> {
            // Each poll that fails leaves at most one extra dialog behind; only the latest one is
            // examined.
            a.findViewById(R.id.address_place).performClick();
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && "选择省市".contentEquals(shadowOf(d).getTitle());
        });
        // Confirming without scrolling keeps the picker's first entries, which the next wait
        // expects to be 北京市, 北京市 and 东城区.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TextView place = a.findViewById(R.id.address_place);
        // The place field joins province, city and district with no separator: 北京市 + 北京市 + 东城区
        // gives 北京市北京市东城区.
        Backend.waitUntil(() -> "北京市北京市东城区".contentEquals(place.getText()));
        ((EditText) a.findViewById(R.id.add_address_name)).setText("赵六");
        ((EditText) a.findViewById(R.id.address_link_phone)).setText("13700000000");
        ((EditText) a.findViewById(R.id.address_detail_place)).setText("南京东路3号");
        a.findViewById(R.id.address_save).performClick();
        // Name, phone and detail are filled before saving; the save reply has to arrive before the
        // screen finishes.
        Backend.waitUntil(a::isFinishing);
        AddressEntity saved = (AddressEntity) shadowOf(a).getResultIntent().getSerializableExtra("entity");
        // The saved entity keeps the district alone in area, separate from the joined text the
        // form displays.
        assertEquals("东城区", saved.area);
    }

    @Test
    public void anAddressNeedsAName() {
        // Opened with no extras at all, so neither an entity nor a total is present.
        AddAddressActivity a = open(AddAddressActivity.class, intent(AddAddressActivity.class));
        // The empty name is rejected before any request is sent, so the toast can be read straight
        // after the click.
        a.findViewById(R.id.address_save).performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        // The screen stays open so the user can correct the form.
        assertFalse(a.isFinishing());
    }

    @Test
    public void clearingTheCacheShowsDone() {
        // Clearing the cache happens on the click itself, and the cache label is read with no
        // wait.
        SettingActivity a = open(SettingActivity.class, intent(SettingActivity.class));
        // The cache label afterwards shows the setting_ok string rather than a size.
        a.findViewById(R.id.setting_clear).performClick();
        TextView memory = a.findViewById(R.id.setting_cache_txt);
        assertEquals(a.getString(R.string.setting_ok), memory.getText().toString());
    }

    /** Opens a list screen and waits until its list holds the stand-in's rows. */
    private static RecyclerView listOf(Intent intent, Class<? extends Activity> cls, int listId, int rows) {
        // Some screens set their adapter only after loading, hence the null check inside the wait
        // below.
        Activity a = open(cls, intent);
        RecyclerView list = a.findViewById(listId);
        // The wait accepts at least rows items, so a longer list still passes; getItemCount can
        // also count an empty view, which one test guards against separately.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        // measure(0, 0) measures unspecified; the fixed 480 by 1600 layout then gives the first
        // rows their view holders, so callers can tap them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The returned list is already laid out, so callers can fetch view holders from it at
        // once.
        return list;
    }

    @Test
    public void profitShowsTheIncome() {
        // 356.80 is the same income the withdraw screens show later as the balance that can be
        // withdrawn.
        ProfitActivity a = open(ProfitActivity.class, intent(ProfitActivity.class));
        TextView money = a.findViewById(R.id.promotion_money);
        Backend.waitUntil(() -> "356.80".equals(money.getText().toString()));
    }

    /**
     * Native graphics make text measure for real, so the line count checked below reflects real
     * wrapping.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void couponsListTheUsersCoupons() {
        RecyclerView list = listOf(intent(CouponsActivity.class), CouponsActivity.class, R.id.coupons_recycler_view, 1);
        // The first wait can be met by the empty view alone; waiting for non-empty data makes sure
        // the rows are coupons.
        Backend.waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()); // not the empty view: the coupons
        // Tips longer than the card's line get the arrow, which shows them whole.
        ((CouponsEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).desc = "全场通用，满100元可用，每个订单限用一张，不与其他优惠同享，过期作废";
        // The desc is changed directly in the adapter's data, so this call is needed to rebind row
        // 0 with the long text.
        list.getAdapter().notifyItemChanged(0);
        // The layout is run again and the main looper idled so that the rebind and any posted
        // visibility change on the arrow take effect before it is read.
        list.layout(0, 0, 480, 1600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View arrow = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupons_img);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // Tapping the arrow expands the tips; the layout and idle are repeated so the new line
        // count is measured.
        arrow.performClick();
        list.layout(0, 0, 480, 1600);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView tips = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_coupons_tips);
        // More than one line shows the tips are no longer cut to the card's single line.
        assertTrue(tips.getLineCount() > 1);
    }

    @Test
    public void helpCenterOpensAnAnswer() {
        // At least two help rows are needed; only the first is expanded.
        RecyclerView list = listOf(intent(HelpCenterActivity.class), HelpCenterActivity.class, R.id.help_recycler_view, 2);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        android.view.View answer = row.findViewById(R.id.expansionLayout);
        // Answers start collapsed, and the header click shows them within the same call, with no
        // wait.
        assertEquals(android.view.View.GONE, answer.getVisibility());
        row.findViewById(R.id.item_help_header).performClick();
        assertEquals(android.view.View.VISIBLE, answer.getVisibility());
    }

    @Test
    public void collectionsListTheFavourites() {
        listOf(intent(CollectionsActivity.class), CollectionsActivity.class, R.id.collection_recycler_view, 1);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFavouriteRemovedOnItsGoodsLeavesTheRefreshedFavouritesEmpty() {
        // Needs the tall qualifier so that the first favourite's row is laid out and can be
        // touched.
        CollectionsActivity a = open(CollectionsActivity.class, intent(CollectionsActivity.class));
        // Backend.touch on the first row opens the goods screen of that favourite; its intent is
        // taken from Backend.nextIntent below.
        Backend.touch(Backend.row(a.findViewById(R.id.collection_recycler_view), 0));
        Activity goods = Backend.open(Backend.nextIntent());
        // Waiting for 已收藏 makes sure the goods screen knows the item is a favourite before the
        // like icon is touched, so the touch removes it.
        Backend.waitShows(goods, "已收藏");
        Backend.touch(goods.findViewById(R.id.iv_like_p));
        // The toast 取消收藏 marks the removal as done; the list is refreshed only after it, so the
        // reload reflects the removal.
        Backend.waitUntil(() -> ShadowToast.showedToast("取消收藏"));
        ((SmartRefreshLayout) a.findViewById(R.id.collection_refresh_layout)).autoRefresh();
        // The refreshed list then shows its empty text instead of the removed favourite.
        Backend.waitShows(a, "您还没有收藏商品~");
    }

    @Test
    public void subscriptionsListTheCategories() {
        // One subscribed category is enough; listOf fails the test if none arrive.
        listOf(intent(SubscriptionActivity.class), SubscriptionActivity.class, R.id.sub_recycler_view, 1);
    }

    @Test
    public void groupOrdersListTheTeams() {
        // group_type 0 selects which kind of team list the screen loads.
        listOf(intent(MyGroupOrderActivity.class).putExtra("group_type", 0), MyGroupOrderActivity.class,
                R.id.my_group_recycler_view, 1);
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() {
        listOf(intent(WithdrawRecordActivity.class), WithdrawRecordActivity.class, R.id.withdraw_recycler_view, 1);
    }

    @Test
    public void moneyDetailListsTheMonths() {
        listOf(intent(MoneyDetailActivity.class), MoneyDetailActivity.class, R.id.recycler_money_detail, 1);
    }

    @Test
    public void systemMessagesListTheMessages() {
        // Two system messages, the same count the message centre test waits for under type 3.
        listOf(intent(SystemMessageActivity.class), SystemMessageActivity.class, R.id.system_recycler_view, 2);
    }

    /**
     * Matches with contains, so the text may carry units or words around the expected value.
     */
    private static void waitForText(Activity a, int id, String text) {
        TextView view = a.findViewById(id);
        Backend.waitUntil(() -> view.getText().toString().contains(text));
    }

    @Test
    public void personInfoShowsTheProfile() {
        // The nickname 小霍 is also the author name the released video row shows.
        waitForText(open(PersonInfoActivity.class, intent(PersonInfoActivity.class)), R.id.tv_personal_nickname, "小霍");
    }

    @Test
    public void theCameraTakesTheProfilePictureThroughAContentUri() {
        // The permissions are granted before the screen opens, so tapping 拍照 goes straight to the
        // camera intent instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity a = open(PersonInfoActivity.class, intent(PersonInfoActivity.class));
        // Tapping the head row opens a dialog of picture sources; clickText finds 拍照 among its
        // views.
        a.findViewById(R.id.layout_personal_head).performClick();
        Backend.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // A file URI may not leave the app from Android 7 on: the camera gets one of the app's content URIs.
        android.net.Uri out = shadowOf(a).getNextStartedActivity().getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the intent the screen started for the camera; its scheme must
        // be content rather than file.
        assertEquals("content", out.getScheme());
    }

    @Test
    public void anEighthDayInARowStartsTheWeekStripAgain() {
        // Signed in eight days in a row: the eighth lights the strip's first day only.
        Backend.signDays(8);
        // Backend.signDays(8) is called before the screen opens, so its first load already sees
        // eight days in a row.
        MyScoreActivity a = open(MyScoreActivity.class, intent(MyScoreActivity.class));
        waitForText(a, R.id.my_score_tips, "连续签到8天");
        // A lit day has a ColorDrawable background, and an unlit one has none at all, so null is
        // the expected background of the second day.
        assertTrue(a.findViewById(R.id.layout_sign1).getBackground() instanceof ColorDrawable);
        assertEquals(null, a.findViewById(R.id.layout_sign2).getBackground());
    }

    @Test
    public void incomeDetailListsTheIncome() {
        listOf(intent(IncomeDetailActivity.class), IncomeDetailActivity.class, R.id.income_recycler_view, 1);
    }

    @Test
    public void withdrawShowsTheBalanceAndAmounts() {
        // The amount buttons are looked up below by offsets from R.id.radio_button1; offset 1 is
        // the button whose amount is 50.
        WithdrawActivity a = open(WithdrawActivity.class, intent(WithdrawActivity.class));
        waitForText(a, R.id.withdraw_can_get_money, "356.80");
        // Choosing an amount button copies it into the amount field.
        android.widget.RadioButton first = a.findViewById(R.id.radio_button1 + 1);
        // Checking the button fills the amount field within the same call, with no wait.
        first.setChecked(true);
        assertEquals("50", ((EditText) a.findViewById(R.id.withdraw_money)).getText().toString());
        // The chosen amount stands apart from the others, and each reads on its fill.
        android.widget.RadioButton other = a.findViewById(R.id.radio_button1 + 2);
        // The button's background changes with its checked state; getCurrent gives the
        // GradientDrawable drawn for the present state, whose fill colour is read.
        int chosen = ((GradientDrawable) first.getBackground().getCurrent()).getColor().getDefaultColor();
        int unchosen = ((GradientDrawable) other.getBackground().getCurrent()).getColor().getDefaultColor();
        // 4.5 is the WCAG contrast ratio for normal text; both the checked and the unchecked
        // button must meet it, and their fills must be told apart by Backend.toldApart.
        assertTrue(Backend.toldApart(chosen, unchosen) && ColorUtils.calculateContrast(first.getCurrentTextColor(), chosen) >= 4.5
                && ColorUtils.calculateContrast(other.getCurrentTextColor(), unchosen) >= 4.5);
        // With no earnings the code disables the amounts and 下一步: each reads on its fill, and looks unlike it does when it takes a tap.
        Backend.signIn("o13600000000", "13600000000");
        WithdrawActivity none = open(WithdrawActivity.class, intent(WithdrawActivity.class));
        waitForText(none, R.id.withdraw_can_get_money, "0.00");
        android.widget.RadioButton off = none.findViewById(R.id.radio_button1 + 2);
        // next comes from the first screen, where 下一步 is enabled, and offNext from the second, so
        // the two can be compared.
        TextView next = a.findViewById(R.id.withdraw_next), offNext = none.findViewById(R.id.withdraw_next);
        // Disabled controls must look unlike their enabled forms, both in the button text colour
        // and in what lies behind 下一步.
        assertTrue(!off.isEnabled() && !offNext.isEnabled() && Backend.toldApart(other.getCurrentTextColor(), off.getCurrentTextColor())
                && Backend.toldApart(GoodsJobsTest.behind(next), GoodsJobsTest.behind(offNext)));
        // Disabled or not, each word must still reach 4.5 contrast against what lies behind it.
        for (TextView word : new TextView[]{off, offNext}) assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), GoodsJobsTest.behind(word)) >= 4.5);
    }

    @Test
    public void profitOverviewShowsTheTotal() {
        // category 1 selects the income category; the total 856.80 is larger than the withdrawable
        // 356.80 shown elsewhere.
        waitForText(open(ProfitEntireActivity.class, intent(ProfitEntireActivity.class).putExtra("category", 1)),
                R.id.entire_all_money, "856.80");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void myMembersListTheInvitedMembers() {
        RecyclerView list = listOf(intent(MyMemberActivity.class), MyMemberActivity.class, R.id.member_recycler_view, 1);
        // The count sits in the screen's header outside the list, so it is found from the root
        // view.
        TextView count = list.getRootView().findViewById(R.id.promotion_member_count); // the count of the listed members, beside its word
        Backend.waitUntil(() -> "2人".contentEquals(count.getText()));
        // Child 0 of the count's parent is the word it belongs with; both must sit beside each
        // other.
        assertTrue(Backend.beside(((ViewGroup) count.getParent()).getChildAt(0), count));
    }

    @Test
    public void profitRecordsListTheEarnings() {
        listOf(intent(ProfitRecordActivity.class).putExtra("category", 1), ProfitRecordActivity.class,
                R.id.profit_record_recycler_view, 1);
    }

    @Test
    public void withdrawDetailShowsTheAmounts() {
        // The record id 81 and type 0 are the extras a withdraw record carries; 99.40 is the
        // amount that arrives.
        WithdrawDetailActivity a = open(WithdrawDetailActivity.class,
                intent(WithdrawDetailActivity.class).putExtra("id", "81").putExtra("type", 0));
        waitForText(a, R.id.withdraw_detail_arrive_money, "99.40");
    }

    @Test
    public void videoCenterListsMyVideos() {
        listOf(intent(VideoCenterActivity.class), VideoCenterActivity.class, R.id.video_center_recycler_view, 1);
    }

    @Test
    public void verifyShowsTheVerificationState() {
        VerifyActivity a = open(VerifyActivity.class, intent(VerifyActivity.class));
        // The status image is hidden until the verification state has loaded, so visibility serves
        // as the signal.
        Backend.waitUntil(() -> a.findViewById(R.id.verify_top_status_img).getVisibility() == android.view.View.VISIBLE);
    }


    @Test
    public void promotionDrawsTheInviteCode() {
        PromotionActivity a = open(PromotionActivity.class, intent(PromotionActivity.class));
        // The invite QR code is set as the view's background once drawn, so a non-null background
        // means it has been drawn.
        Backend.waitUntil(() -> a.findViewById(R.id.want_money_qr_code).getBackground() != null);
    }

    @Test
    public void groupOrderDetailShowsTheGoods() {
        // groupid and order_type identify the team order; refund_title is the view that shows the
        // goods name.
        waitForText(open(GroupOrderDetailActivity.class, intent(GroupOrderDetailActivity.class)
                .putExtra("groupid", "61").putExtra("order_type", 0)), R.id.refund_title, "拼团大米 10kg");
    }

    @Test
    public void subscriptionMessagesListTheMessages() {
        listOf(intent(SubscriptionMessageActivity.class), SubscriptionMessageActivity.class, R.id.subscribe_recycler_view, 2);
    }

    @Test
    public void choosingGoodsListsTheShopGoods() {
        listOf(intent(ChooseGoodsActivity.class), ChooseGoodsActivity.class, R.id.choose_goods_recycler_view, 1);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void choosingGoodsTicksOneGoods() {
        // Needs the tall qualifier so that enough rows are laid out for the scrolling below.
        ChooseGoodsActivity a = open(ChooseGoodsActivity.class, intent(ChooseGoodsActivity.class));
        RecyclerView list = a.findViewById(R.id.choose_goods_recycler_view);
        View first = Backend.row(list, 0);
        Backend.touch(first.findViewById(R.id.item_choose_goods_child));
        // Scrolled just past the first goods, another is ticked: back at the top, the first is no longer ticked.
        list.scrollBy(0, first.getHeight() + 10);
        // The wait holds until row 0 has no holder and row 6 has one, which means the layout after
        // the scroll has run.
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(0) == null && list.findViewHolderForAdapterPosition(6) != null);
        Backend.touch(list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.item_choose_goods_child));
        list.scrollBy(0, -first.getHeight() - 10);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Only one goods may be ticked: after row 6 is ticked, row 0 must come back unticked once
        // it is bound again.
        assertFalse(((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_choose_goods_check)).isChecked());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void releaseVideoShowsTheTags() throws IOException {
        // The seeded member, who has published before, may publish: 视频推广's 发布 tab shows the add control.
        Activity centre = videoCentreOf("wx-open-code-13911112222");
        android.view.View add = centre.findViewById(R.id.base_right_button);
        // The add control and the 发布视频 text both have to show before the add control is touched.
        Backend.waitUntil(() -> add.isShown() && Backend.shows(centre.getWindow().getDecorView(), "发布视频"));
        Backend.touch(add);
        Activity release = Backend.open(Backend.nextIntent());
        waitForText(release, R.id.release_video_tag1, "开箱");
        // A video of ours, as the device's media store lists it, picked through the gallery.
        Backend.touch(release.findViewById(R.id.release_choose));
        // pickSavedVideo answers the gallery intent the screen just started with a saved video.
        Backend.pickSavedVideo(release, shadowOf(release).getNextStartedActivity());
        ((EditText) release.findViewById(R.id.release_title_et)).setText("我的开箱");
        Backend.touch(release.findViewById(R.id.release_video_tag1));
        // The chosen tag and the others read on their fills, told apart.
        int[] fills = new int[2];
        for (int i = 0; i < 2; i++) {
            TextView tag = release.findViewById(i == 0 ? R.id.release_video_tag1 : R.id.release_video_tag2);
            // A tag's background is a GradientDrawable whose fill colour is read directly.
            fills[i] = ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor();
            assertTrue(ColorUtils.calculateContrast(tag.getCurrentTextColor(), fills[i]) >= 4.5);
        }
        assertTrue(Backend.toldApart(fills[0], fills[1]));
        // A goods item of 选择商品: its first, 红茶礼盒 at 79.00.
        Backend.touch(release.findViewById(R.id.release_choose_goods));
        // The started intent is kept, because the same intent is needed to deliver the result back
        // to the release screen.
        Intent choose = shadowOf(release).getNextStartedActivity();
        Activity goods = Backend.open(choose);
        Backend.row(goods.findViewById(R.id.choose_goods_recycler_view), 0).findViewById(R.id.item_choose_goods_child).performClick();
        Backend.touch(goods.findViewById(R.id.choose_submit));
        // Robolectric does not pass a result between separately built activities, so the goods
        // screen's result code and intent are handed to release by hand.
        shadowOf(release).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // Sent while the network is down, the release fails: the form says so and 发布 may be sent again.
        Backend.offline(() -> Backend.touch(release.findViewById(R.id.release_submit)));
        assertTrue(ShadowToast.showedToast("发布失败，请稍后尝试") && release.findViewById(R.id.release_submit).isEnabled());
        // The second submit runs online and finishes the release screen.
        Backend.touch(release.findViewById(R.id.release_submit));
        Backend.waitUntil(release::isFinishing);
        // The 发布 tab, opened again, lists it with its title, tag and author, the goods' picture and price, and the cover the storage serves.
        RecyclerView list = videoCentreOf("wx-open-code-13911112222").findViewById(R.id.video_center_recycler_view);
        Backend.waitUntil(() -> Backend.shows(list, "我的开箱"));
        // The last data item is taken as the new release, and Backend.row gives its view.
        android.view.View row = Backend.row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() - 1);
        assertTrue(Backend.shows(row, "我的开箱") && Backend.shows(row, "开箱") && Backend.shows(row, "¥79.00") && Backend.shows(row, "小霍"));
        // The entity is read at the row's own adapter position, so it belongs to the same row that
        // was checked.
        VideoEntity kept = (VideoEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(list.getChildAdapterPosition(row));
        // The cover path passes through FixValues.fixVideoPath before Backend.served, while the
        // goods picture path is passed as it is.
        int cover = Backend.served(FixValues.fixVideoPath(kept.thumb)), picture = Backend.served(kept.goods.get(0).thumb);
        // The rows load their pictures after binding, so the colours are polled until both match
        // what was served.
        Backend.waitUntil(() -> Backend.colourAt(row.findViewById(R.id.item_home_introduce_iv)) == cover
                && Backend.colourAt(row.findViewById(R.id.item_home_intro_good_iv2)) == picture);
        // Another member has no right to publish: no add control, and the 发布 tab says so.
        Activity other = videoCentreOf("o-viewer");
        Backend.waitShows(other, "开通权限后方可发布视频");
        // Neither the add control nor the 发布视频 text may show for this member.
        assertFalse(other.findViewById(R.id.base_right_button).isShown() || Backend.shows(other.getWindow().getDecorView(), "发布视频"));
    }

    /** The member's 视频推广, opened from the Mine tab of a new home screen. */
    private static Activity videoCentreOf(String openId) {
        // The sign-in happens before the home screen is built, so the home screen loads this
        // member's Mine tab.
        Backend.signIn(openId, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((android.view.View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // fragment_my_score showing means the Mine fragment is visible.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_my_score).isShown());
        RecyclerView tools = home.findViewById(R.id.fragment_mine_tools_recycler);
        // The tools grid fills after loading; position 8 is the entry that opens 视频推广.
        Backend.waitUntil(() -> tools.findViewHolderForAdapterPosition(8) != null);
        tools.findViewHolderForAdapterPosition(8).itemView.performClick();
        return Backend.open(Backend.nextIntent());
    }



    @Test
    public void plainScreensShowTheirTitles() {
        // The titles come from string resources, so the test follows their text as it is.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_title),
                open(NotificationActivity.class, intent(NotificationActivity.class)).getTitleText().getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.font_size_title),
                open(FontSizeActivity.class, intent(FontSizeActivity.class)).getTitleText().getText().toString());
        // These two screens are only opened; the test passes if their setup throws nothing.
        open(MoreToolActivity.class, intent(MoreToolActivity.class));
        open(WithdrawIntroActivity.class, intent(WithdrawIntroActivity.class));
    }

    @Test
    public void memberInfoShowsTheMembership() {
        waitForText(open(VerifyMemberInfoActivity.class, intent(VerifyMemberInfoActivity.class)), R.id.tv_verify_money, "99.00");
    }

    @Test
    public void openingMembershipShowsThePrice() {
        // type 1 is the extra the member screen reads; 99.00 is the price it shows.
        waitForText(open(VerifyMemberActivity.class, intent(VerifyMemberActivity.class).putExtra("type", 1)),
                R.id.verify_member_open_money, "99.00");
    }

    @Test
    public void verificationFormsOpen() {
        // The form is given its title and position extras, and the detail screen a status of 1;
        // both only need to open without error.
        open(AddVerifyActivity.class, intent(AddVerifyActivity.class).putExtra("title", "个人认证").putExtra("position", 0));
        open(VerifyDetailActivity.class, intent(VerifyDetailActivity.class).putExtra("status", 1));
    }

    @Test
    public void choosingAnOrganisationListsTheProvinces() {
        // branchId 21 names the branch whose organisations are listed; at least two provinces are
        // expected.
        listOf(intent(ChooseOrgActivity.class).putExtra("branchId", 21), ChooseOrgActivity.class, R.id.all_org_list, 2);
    }

    @Test
    public void shopRepliesSucceedOnlyWithCodeOne() {
        // code is compared as the string "1": "1" gives success and "0" does not, whatever the
        // other fields hold.
        assertTrue(new Response("{\"code\":\"1\",\"data\":{\"title\":\"t\"}}").success);
        assertFalse(new Response("{\"code\":\"0\",\"msg\":\"err\"}").success);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void feedBackIsSentWithAChosenType() {
        FeedBackActivity a = open(FeedBackActivity.class, intent(FeedBackActivity.class));
        // Until the stand-in's types arrive the list offers the built-in ones: ask again until it
        // offers the served ones.
        Backend.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && Backend.shows(d.getWindow().getDecorView(), "商品问题")) {
                return true;
            }
            if (d != null) {
                d.dismiss();
            }
            a.findViewById(R.id.feed_back_type).performClick();
            return false;
        });
        android.view.ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout);
        // Rows and dividers alternate, so child 0 is the first type, child 1 a divider and child 2
        // the second type.
        rows.getChildAt(2).performClick(); // rows alternate with divider lines
        assertEquals("商品问题", ((TextView) a.findViewById(R.id.feed_back_type_tv)).getText().toString());
        EditText content = a.findViewById(R.id.add_content_et), phone = a.findViewById(R.id.et_feed_phone);
        content.setText("页面打不开");
        phone.setText("13800138000");
        // Filled, each field keeps its label beside it.
        for (EditText field : new EditText[]{content, phone}) {
            // The label is child 0 of the field's parent; the field's hint must be 请输入 followed by
            // that label's text.
            TextView label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(("请输入" + label.getText()).contentEquals(field.getHint()) && Backend.beside(label, field));
        }
        // The submit sends the chosen type, the content and the phone; the screen finishes only
        // after the reply.
        a.findViewById(R.id.feed_back_submit).performClick();
        Backend.waitUntil(a::isFinishing);
        assertEquals("已接收到您的反馈，请耐心等待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawToAlipayOpensTheNewRecord() {
        // WithdrawActivity passes the pay type (2 = Alipay), the amount and the description.
        WithdrawFillActivity a = open(WithdrawFillActivity.class, intent(WithdrawFillActivity.class)
                .putExtra("payType", 2).putExtra("money", "50").putExtra("intro", "说明"));
        ((EditText) a.findViewById(R.id.fill_in_name)).setText("张三");
        ((EditText) a.findViewById(R.id.fill_in_account)).setText("zhangsan@example.com");
        a.findViewById(R.id.fill_in_next).performClick();
        // The first click opens a confirm dialog, and the withdrawal is sent only from its confirm
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(a::isFinishing);
        // After confirming, the screen finishes and starts the detail screen of the new record.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen loads the record, so its text is waited for.
        Backend.waitShows(Backend.open(next), "支付宝(.com)");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titleBarControlsReadTheirWordsOverTheirPictures() {
        // 填写银行卡账户 (with the description 提现 hands on) and 帮助中心, as their routes open them.
        Activity fill = Backend.go(ARouter.getInstance().build("/mine/WithdrawFillActivity")
                .withInt("payType", 1).withString("money", "50").withString("intro", "每月可提现一次"));
        Activity help = Backend.go(ARouter.getInstance().build("/mine/HelpCenterActivity"));
        String[] words = {"提现说明", "意见反馈"};
        Activity[] screens = {fill, help};
        for (int i = 0; i < 2; i++) {
            // Each title bar's right control is found through its first ImageView, whose parent
            // holds the word.
            ImageView picture = Backend.first(screens[i].findViewById(R.id.base_right), ImageView.class);
            // Loaded: Picasso fades the picture in.
            Backend.waitUntil(() -> picture.getDrawable() != null && Color.alpha(Backend.colourAt(picture)) == 255);
            ViewGroup control = (ViewGroup) picture.getParent();
            TextView word = Backend.first(control, TextView.class);
            // The word must both show and reach 4.5 contrast against the picture's colour.
            assertTrue(Backend.shows(control, words[i])
                    && ColorUtils.calculateContrast(word.getCurrentTextColor(), Backend.colourAt(picture)) >= 4.5);
            // Both taps happen inside the loop; the first shows the description dialog and the
            // second starts the feedback screen, so both results are checked after it.
            Backend.fingerTap(word);
        }
        // A finger on 提现说明 shows the description; on 意见反馈, the feedback form.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每月可提现一次"));
        // nextIntent gives the activity the help screen started when its control was tapped.
        assertEquals(FeedBackActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withdrawIntroShowsItsWordsAboveItsButton() {
        Activity withdraw = Backend.go(ARouter.getInstance().build("/mine/WithdrawActivity"));
        // The screen is ready once the balance line has loaded; only then is its right picture
        // tapped.
        Backend.waitShows(withdraw, "收益余额：356.80元");
        Backend.tap(Backend.first(withdraw.findViewById(R.id.base_right), ImageView.class));
        Dialog intro = ShadowDialog.getLatestDialog();
        TextView words = intro.findViewById(R.id.dialog_withdraw_content), ok = intro.findViewById(R.id.ok);
        // Positions and heights are read only after the dialog has been laid out.
        Backend.waitUntil(() -> ok.getHeight() > 0);
        // 确定 stands under the words, white on a button that stands out from the dialog's white.
        assertTrue(Backend.at(ok)[1] >= Backend.at(words)[1] + words.getHeight() && ok.getBackground() instanceof ColorDrawable);
        int button = ((ColorDrawable) ok.getBackground()).getColor();
        // The text needs 4.5 contrast on the button, and the button needs 3 against the dialog's
        // white, the ratio for shapes rather than text.
        assertTrue(ColorUtils.calculateContrast(ok.getCurrentTextColor(), button) >= 4.5 && ColorUtils.calculateContrast(button, Color.WHITE) >= 3);
        Backend.tap(ok);
        // Tapping 确定 dismisses the dialog within the same call.
        assertFalse(intro.isShowing());
    }
}
