/*
 * Robolectric tests that start group-buy, marketing, JD market, payment-result and video screens,
 * mostly by building each activity from an explicit intent with the extras it reads, a few through
 * ARouter paths or from the home screen. Each test then waits for a list to hold a set number of
 * data rows, a text to appear or a control to change, and some also check where views sit on a 411
 * by 891 dp window. Every test begins from setUp's started, signed-in backend. The helpers build
 * on each other: intent and open make the screen, rows counts its data, and firstRowOnScreen hands
 * a row to GroupControlsTest.besidePicture. The video test chains homeVideo and comments twice
 * from one home screen, so what the first pass posts must show on the second.
 */
package com.milario.group;

import static com.milario.Backend.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.VideoDetailActivity;
import com.milario.component.ui.home.VideoListActivity;
import com.milario.component.ui.home.group.CanAddGroupActivity;
import com.milario.component.ui.home.group.CanAddGroupDetailActivity;
import com.milario.component.ui.home.group.GroupMainActivity;
import com.milario.component.ui.home.group.HostDialogActivity;
import com.milario.component.ui.home.market.BigRedActivity;
import com.milario.component.ui.home.market.BigRedDetailActivity;
import com.milario.component.ui.home.market.MarketingOneActivity;
import com.milario.component.ui.home.market.MarketingTwoActivity;
import com.milario.component.ui.home.market.four.MarketingFourActivity;
import com.milario.component.ui.home.market.four.detail.JdGoodsDetailActivity;
import com.milario.component.ui.home.market.four.result.PayJDResultActivity;
import com.milario.component.ui.home.market.four.search.JdSearchActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Group buying, marketing pages and videos, opened with the extras their /home routes carry,
 * against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMarketVideoJobsTest {

    /**
     * JUnit runs this before every test, so no test depends on what another test liked, posted or
     * paid.
     */
    @Before
    public void setUp() {
        // The backend is started first and the same user signed in after it; each screen below
        // loads its data as that user.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /**
     * Robolectric's setup() takes the activity through create, start, resume and visible, so its
     * views are attached and can be laid out and measured.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * An explicit intent for the class inside the test application; callers chain putExtra onto it
     * for the values the screen reads.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Rows of data in a list (the adapter also counts its load-more footer). */
    private static int rows(RecyclerView list) {
        // While no adapter is set this gives -1, which keeps waits like rows(list) == 1 false
        // instead of throwing. It counts the BaseQuickAdapter's data, not getItemCount: one gift
        // pack plus its footer gives getItemCount 2 but rows 1. A list with another adapter type
        // fails the cast.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list's first row shows in the window below its page's picture, a banner wider than tall once loaded. */
    private static View firstRowOnScreen(RecyclerView list, int picture) {
        View first = Backend.row(list, 0);
        View top = list.getRootView().findViewById(picture);
        // Both heights start at 0 until data and pictures are bound and laid out, so the assertion
        // waits for them.
        Backend.waitUntil(() -> top.getHeight() > 0 && first.getHeight() > 0);
        // Two checks: the page picture is a banner (for example 411 wide by 160 tall passes, 411
        // by 411 fails), and the row's bottom, its window top from at() plus its height, is no
        // lower than the root view's height.
        assertTrue(top.getHeight() < top.getWidth() && at(first)[1] + first.getHeight() <= list.getRootView().getHeight());
        return first;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bigRedListsTheGiftPacks() {
        // The colour is passed as a hex string extra; the list below must load one pack for the
        // layout check to start.
        BigRedActivity a = open(BigRedActivity.class, intent(BigRedActivity.class).putExtra("color", "#E53935"));
        RecyclerView list = a.findViewById(R.id.big_red_recycler_view);
        // Exactly one row must arrive; a second or a footer counted as data would keep this wait
        // from passing.
        Backend.waitUntil(() -> rows(list) == 1);
        GroupControlsTest.besidePicture(firstRowOnScreen(list, R.id.big_red_img), R.id.item_over_sea_img, R.id.item_over_sea_good_manufacturer);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void bigRedDetailShowsThePack() {
        BigRedDetailActivity a = open(BigRedDetailActivity.class, intent(BigRedDetailActivity.class).putExtra("id", "31"));
        RecyclerView list = a.findViewById(R.id.big_red_detail_list);
        Backend.waitUntil(() -> rows(list) == 1);
        GroupControlsTest.besidePicture(firstRowOnScreen(list, R.id.big_red_detail_img), R.id.item_over_sea_img, R.id.item_over_sea_good_title);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void marketingPageListsItsGoods() {
        MarketingOneActivity a = open(MarketingOneActivity.class, intent(MarketingOneActivity.class)
                .putExtra("title", "年货节").putExtra("id", "1").putExtra("color", "#E53935"));
        RecyclerView list = a.findViewById(R.id.market_one_recycler_view);
        // Both goods of this page must be loaded before the first card is measured.
        Backend.waitUntil(() -> rows(list) == 2);
        // A card's picture spans the card, on the page's first screen.
        View card = firstRowOnScreen(list, R.id.market_one_img);
        // The picture's width is compared with its card's, so a picture narrower than its card
        // fails.
        assertEquals(card.getWidth(), card.findViewById(R.id.item_over_sea_img).getWidth());
    }

    @Test
    public void groupMainListsTheGroupGoods() {
        GroupMainActivity a = open(GroupMainActivity.class, intent(GroupMainActivity.class));
        RecyclerView list = a.findViewById(R.id.rl_integral_list);
        Backend.waitUntil(() -> rows(list) == 2);
    }

    @Test
    public void canAddGroupListsTheOpenGroups() {
        CanAddGroupActivity a = open(CanAddGroupActivity.class, intent(CanAddGroupActivity.class)
                .putExtra("groupGoodsId", "401").putExtra("title", "拼团大米").putExtra("content", "三人成团"));
        RecyclerView list = a.findViewById(R.id.can_group_recycler_view);
        Backend.waitUntil(() -> rows(list) == 1);
    }

    @Test
    public void jdMarketShowsItsCategories() {
        MarketingFourActivity a = open(MarketingFourActivity.class, intent(MarketingFourActivity.class)
                .putExtra("title", "京东好物").putExtra("id", "6").putExtra("color", "#E53935"));
        ViewPager pages = a.findViewById(R.id.data_view_pager);
        // The pager's adapter appears only after the categories load, so null is checked before
        // the page count of 2.
        Backend.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
    }

    @Test
    public void jdGoodsPullThatFailsLetsTheHeaderGo() {
        MarketingFourActivity a = open(MarketingFourActivity.class, intent(MarketingFourActivity.class)
                .putExtra("title", "京东好物").putExtra("id", "6").putExtra("color", "#E53935"));
        // The goods list sits in a pager page and exists only once that page is made; at least one
        // loaded row is needed before the pull so the failing refresh is a second load, not the
        // first.
        Backend.waitUntil(() -> a.findViewById(R.id.rv_data) != null && rows(a.findViewById(R.id.rv_data)) >= 1);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        Backend.offline(refresh::autoRefresh); // the first page can't be had again
        assertEquals(RefreshState.None, refresh.getState()); // the header not left refreshing
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void jdSearchListsTheFoundGoods() {
        JdSearchActivity a = open(JdSearchActivity.class, intent(JdSearchActivity.class));
        EditText key = a.findViewById(R.id.edit_search);
        // Typing the key and then firing the search action mimics the keyboard's search key; the
        // screen's editor-action listener starts the search.
        key.setText("电饭煲");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = a.findViewById(R.id.recycler_search_result);
        Backend.waitUntil(() -> rows(list) >= 1);
        // A found goods' picture spans its card, and the list's end note spans both columns.
        View card = Backend.row(list, 0), picture = card.findViewById(R.id.iv_jd_good_img);
        assertEquals(card.getWidth(), picture.getWidth());
        // The second child appears and is measured later than the first card, so its width is
        // waited for before being compared with the whole list's.
        Backend.waitUntil(() -> list.getChildCount() > 1 && list.getChildAt(1).getWidth() > 0);
        assertEquals(list.getWidth(), list.getChildAt(1).getWidth());
    }

    @Test
    public void jdGoodsDetailShowsTheGoodsAtItsOfferPrice() {
        JdGoodsDetailActivity a = open(JdGoodsDetailActivity.class, intent(JdGoodsDetailActivity.class).putExtra("goodsId", "9001"));
        TextView title = a.findViewById(R.id.tv_detail_title);
        // contentEquals compares with the CharSequence the view holds, so no toString is needed
        // while waiting.
        Backend.waitUntil(() -> "京东电饭煲".contentEquals(title.getText()));
        // The status entry of the same product overrides the list price.
        assertTrue(((TextView) a.findViewById(R.id.tv_price)).getText().toString().contains("289"));
    }

    @Test
    public void marketingPageTwoShowsItsTiles() {
        MarketingTwoActivity a = open(MarketingTwoActivity.class, intent(MarketingTwoActivity.class)
                .putExtra("title", "年货节").putExtra("id", "5").putExtra("color", "#E53935"));
        RecyclerView list = a.findViewById(R.id.market_two_recycler_view);
        // this page fills itself: four tiles, with no call to the shop
        Backend.waitUntil(() -> rows(list) == 4);
    }

    @Test
    public void groupDetailShowsTheTeamAndItsGoods() {
        CanAddGroupDetailActivity a = open(CanAddGroupDetailActivity.class, intent(CanAddGroupDetailActivity.class)
                .putExtra("groupId", "71").putExtra("title", "拼团大米").putExtra("content", "三人成团"));
        TextView title = a.findViewById(R.id.group_goods_title);
        TextView count = a.findViewById(R.id.can_add_group_detail_count);
        Backend.waitUntil(() -> "拼团大米 10kg".contentEquals(title.getText()));
        // Read once, right after the title shows, since the title and the count come from the same
        // load.
        assertEquals("3人团，还差2人成团", count.getText().toString());
    }

    @Test
    public void groupInvitationShowsTheReward() {
        HostDialogActivity a = open(HostDialogActivity.class, intent(HostDialogActivity.class).putExtra("id", "5")
                .putExtra("content", "您的拼团已成功").putExtra("reward_money", "5").putExtra("success", "1"));
        assertEquals("您的拼团已成功", ((TextView) a.findViewById(R.id.tips)).getText().toString());
        // The reward extra "5" is shown with two decimals.
        assertEquals("5.00", ((TextView) a.findViewById(R.id.dialog_join_money)).getText().toString());
    }

    @Test
    public void anUnpaidJdOrderShowsTheFailureAndItsReceiver() {
        PayJDResultActivity a = open(PayJDResultActivity.class, intent(PayJDResultActivity.class)
                .putExtra("orderId", "77").putExtra("result", 0));
        assertEquals("支付失败", ((TextView) a.findViewById(R.id.pay_result_txt)).getText().toString());
        TextView name = a.findViewById(R.id.pay_result_name);
        Backend.waitUntil(() -> "李四".contentEquals(name.getText()));
    }

    @Test
    public void videoListShowsTheVideos() {
        VideoListActivity a = open(VideoListActivity.class, intent(VideoListActivity.class));
        RecyclerView list = a.findViewById(R.id.mine_introduce_recycler_view);
        Backend.waitUntil(() -> rows(list) == 2);
    }

    /** The home tab's preferred video, opened from its block. */
    private static VideoDetailActivity homeVideo(HomeActivity home) {
        View block = home.findViewById(R.id.ll_preferred_video);
        // The block is tapped only once the video's title shows and the block has height; a click
        // before then would open nothing to follow.
        Backend.waitShows(home, "春茶采摘");
        Backend.waitUntil(() -> block.isShown() && block.getHeight() > 0);
        block.performClick();
        // Backend.open starts the activity the click asked for, read from nextIntent; the detail
        // is ready when the author's name shows.
        VideoDetailActivity video = (VideoDetailActivity) Backend.open(Backend.nextIntent());
        Backend.waitShows(video, "@茶园小店");
        return video;
    }

    /** Opens the video's comments and waits until one shows the text (beside its time). */
    private static Dialog comments(VideoDetailActivity video, String shown) {
        video.findViewById(R.id.video_comment).performClick();
        Dialog[] sheet = new Dialog[1];
        // All shown dialogs are scanned, not only the latest, since another dialog may have opened
        // after the sheet; a match must still be showing, hold the comment list and show the text.
        Backend.waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.dialog_comment_rv_lists) != null
                        && Backend.shownTexts(d.getWindow().getDecorView()).toString().contains(shown)) {
                    sheet[0] = d;
                }
            }
            return sheet[0] != null;
        });
        return sheet[0];
    }

    /** The colour behind the view: the nearest colour background of it or a parent. */
    private static int behind(View v) {
        // The walk climbs parents while they are views; the window root's parent is not a View,
        // which ends the loop. A transparent TextView inside a layout with a black ColorDrawable
        // gives black.
        for (Object at = v; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getBackground() instanceof ColorDrawable) return ((ColorDrawable) ((View) at).getBackground()).getColor();
        }
        // With no colour background anywhere up the chain, the backdrop is taken as white.
        return Color.WHITE;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aVideosLikeAndCommentStayAfterReopening() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        VideoDetailActivity video = homeVideo(home);
        TextView likes = video.findViewById(R.id.video_like_count);
        Backend.waitUntil(() -> "25".contentEquals(likes.getText()));
        // The title and counts read on the panel's backdrop; like, comment and share stand in a column at the right.
        TextView title = video.findViewById(R.id.video_user_desc);
        // Only a difference is checked: a title whose colour equals its backdrop's fails, any
        // other pair passes.
        assertTrue(behind(title) != title.getCurrentTextColor() && behind(likes) != likes.getCurrentTextColor());
        int[] like = at(video.findViewById(R.id.video_like)), comment = at(video.findViewById(R.id.video_comment)), share = at(video.findViewById(R.id.video_share));
        // All three icons share one left edge in the window's right half, and their tops rise from
        // like to comment to share.
        assertTrue(like[0] > video.getWindow().getDecorView().getWidth() / 2 && like[0] == comment[0] && comment[0] == share[0]);
        assertTrue(like[1] < comment[1] && comment[1] < share[1]);
        video.findViewById(R.id.video_like).performClick();
        Backend.waitUntil(() -> "26".contentEquals(likes.getText()));
        Dialog sheet1 = comments(video, "拍得真好");
        // A comment's author and words stand beside the author's picture.
        GroupControlsTest.besidePicture(Backend.row(sheet1.findViewById(R.id.dialog_comment_rv_lists), 0), R.id.item_comment_iv, R.id.item_comment_name);
        sheet1.findViewById(R.id.dialog_layout_comment).performClick();
        // The input dialog's content holds one ViewGroup whose child 0 is the text box and child 1
        // the send control; this relies on that order.
        ViewGroup input = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) input.getChildAt(0)).setText("想去茶园看看");
        // The time is taken to the minute before sending and again after reopening; if the send
        // falls at 10:59:59 and the check at 11:00:01, either reading is accepted.
        String before = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        input.getChildAt(1).performClick();

        // Reopened from the same home screen, so the counts must come back from the backend: 26
        // likes and 3 comments, one of them the comment just posted.
        VideoDetailActivity again = homeVideo(home);
        TextView likesAgain = again.findViewById(R.id.video_like_count);
        Backend.waitUntil(() -> "26".contentEquals(likesAgain.getText()));
        assertEquals("3", ((TextView) again.findViewById(R.id.video_comment_count)).getText().toString());
        // The comment shows the time it was posted, as a date, not as seconds.
        Dialog sheet = comments(again, "想去茶园看看");
        String after = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        // The posted comment's line must start with its words and end with a space and one of the
        // two times, so a time shown as raw seconds fails.
        assertTrue(Backend.shownTexts(sheet.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("想去茶园看看") && (t.endsWith(" " + before) || t.endsWith(" " + after))));
    }

    @Test
    public void aTeamsDetailCountsThePeopleItStillLacks() {
        // The team is opened through its ARouter path with groupid as a string; the count text is
        // filled in after the team loads.
        Activity team = Backend.go(ARouter.getInstance().build("/mine/GroupOrderDetailActivity").withString("groupid", "63"));
        TextView count = team.findViewById(R.id.group_order_detail_count);
        Backend.waitUntil(() -> "3人团，还差1人成团".contentEquals(count.getText()));
    }

    @Test
    public void videoDetailShowsTheVideoAndItsComments() {
        VideoDetailActivity a = open(VideoDetailActivity.class, intent(VideoDetailActivity.class)
                .putExtra("id", "1").putExtra("url", System.getProperty("milario.backend") + "img/video1.mp4"));
        TextView name = a.findViewById(R.id.video_user_name);
        Backend.waitUntil(() -> "@茶园小店".contentEquals(name.getText()));
    }
}
