/*
 * Follows a member through the Huo community as the app presents it. setUp signs in a fresh member
 * through the Mine tab's WeChat and phone-binding flow, then opens the Huo screen from the home
 * tab's sixth icon, and every test starts from that screen. Helpers compare layout (beside,
 * below), sample drawn pixels (behind) and compute contrast ratios (readsOn, contrastOnWhite), so
 * tests check both what a screen shows and that its text stays readable. The two opens overloads
 * return either the class name a tap starts or the opened screen, optionally one list row deeper.
 */
package com.milario.huo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.common.CommonWebActivity;
import com.milario.component.ui.home.huo.BranchActivity;
import com.milario.component.ui.home.huo.DonationActivity;
import com.milario.component.ui.home.huo.DonationBranchActivity;
import com.milario.component.ui.home.huo.HistoryActivity;
import com.milario.component.ui.home.huo.HuoActivity;
import com.milario.component.ui.home.huo.NoteActivity;
import com.milario.component.ui.home.huo.RatingOrgActivity;
import com.milario.component.ui.home.huo.TopicActivity;
import com.milario.component.ui.home.huo.WriteOpinionActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.huo.WriteOpinionPresenter;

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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The Huo community reached from the home tab's 霍氏宗亲 entry, with its icons and donation ranking, and
 * what a member signed in from the Mine tab (the stand-in gives each a fedId) reads and writes there.
 */
@RunWith(RobolectricTestRunner.class)
public class HuoRoutesTest {
    /**
     * Kept so nameMember can return to this screen's Mine tab partway through a test.
     */
    private HomeActivity home;
    /**
     * The Huo screen every test starts from; both opens overloads tap its icons.
     */
    private Activity huo;

    @Before
    public void setUp() {
        Backend.start();
        // Clearing the stored user makes signInWithWeChat run the full new-member path instead of
        // finding someone already logged in.
        UserInfoManager.clearUser();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The phone number becomes part of the WeChat code and is also the number that gets bound.
        signInWithWeChat(home, "13955550001");
        Backend.waitUntil(() -> home.findViewById(R.id.rv_vajra_position) != null);
        tap(home.findViewById(R.id.rv_vajra_position), 5); // 霍氏宗亲
        Intent next = Backend.nextIntent();
        // A sign-in screen left by an earlier test, never destroyed, may take WeChat's answer too (EventBus) and start a phone binding: skip it.
        while (LoginBindActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Backend.nextIntent();
        }
        huo = Backend.open(next);
        assertEquals(HuoActivity.class, huo.getClass());
        // Waiting for 历史传承 makes sure the Huo screen has loaded before any test touches it.
        Backend.waitShows(huo, "历史传承");
    }

    /** Signs in as a new member from the Mine tab: WeChat answers, and the phone is bound. */
    private static void signInWithWeChat(HomeActivity home, String phone) {
        // Title 4 of the bottom navigator opens the Mine tab; title 0, clicked at the end, returns
        // to home so setUp can reach the home icons.
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator();
        ((View) tabs.getPagerTitleView(4)).performClick();
        Backend.waitShows(home, "登录/注册");
        home.findViewById(R.id.fragment_nickname).performClick();
        Backend.open(Backend.nextIntent()).findViewById(R.id.to_login).performClick();
        // WeChat's answer comes after to_login is clicked, so the login screen is already waiting
        // for it; of the two intents that follow, the second is the phone-binding screen.
        Backend.weChatAnswers(0, "huo-" + phone);
        Backend.open(Backend.nextIntent());
        Activity bind = Backend.open(Backend.nextIntent());
        ((TextView) bind.findViewById(R.id.et_verify_phone)).setText(phone);
        bind.findViewById(R.id.verify_get_sms).performClick();
        ((TextView) bind.findViewById(R.id.et_verify_sms)).setText("1234");
        bind.findViewById(R.id.verify_submit).performClick();
        // isLogin turning true marks the binding as finished; only then does the helper return to
        // the home tab.
        Backend.waitUntil(UserInfoManager::isLogin);
        ((View) tabs.getPagerTitleView(0)).performClick();
    }

    /** Names the signed-in member on the Mine tab's 个人资料, and comes back to the home tab. */
    private void nameMember(String name) {
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator();
        ((View) tabs.getPagerTitleView(4)).performClick();
        // The nickname view must exist and have width before it is touched.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_nickname) != null && home.findViewById(R.id.fragment_nickname).getWidth() > 0);
        Backend.touch(home.findViewById(R.id.fragment_nickname));
        Activity person = Backend.open(Backend.nextIntent());
        View row = person.findViewById(R.id.ll_personal_nickname);
        // A freshly signed-in member's row reads 微信用户, which must show before the rename.
        Backend.waitUntil(() -> Backend.shows(row, "微信用户") && row.getWidth() > 0);
        Backend.touch(row);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_et)).setText(name);
        Backend.waitUntil(() -> edit.findViewById(R.id.confirm).getWidth() > 0);
        Backend.touch(edit.findViewById(R.id.confirm));
        // The 修改成功 toast marks the new name as saved before the helper goes back to the home tab.
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));
        ((View) tabs.getPagerTitleView(0)).performClick();
    }

    /** Taps the item at position of a list once the list holds it. */
    private static void tap(RecyclerView list, int position) {
        // Waits until getData() holds more than position items, so position 0 needs at least one;
        // scrolling then lets a view holder exist for the click.
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.scrollToPosition(position);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clicks an icon on huo and returns the class name of the intent that click started, without
     * opening that screen.
     */
    private String opens(int icon) {
        huo.findViewById(icon).performClick();
        return Backend.nextIntent().getComponent().getClassName();
    }

    /** Whether a stands left of b, on the same row. */
    static boolean beside(View a, View b) {
        return a.isShown() && b.isShown() && Backend.beside(a, b);
    }

    /** Whether b starts below a's bottom. */
    static boolean below(View a, View b) {
        int[] u = new int[2], d = new int[2];
        a.getLocationInWindow(u);
        b.getLocationInWindow(d);
        // In window coordinates, with a at y=100 and 40 px tall, b passes only if its top is at
        // y=140 or further down.
        return a.isShown() && b.isShown() && u[1] + a.getHeight() <= d[1];
    }

    /** What is drawn behind the text: its window's pixel at the text's top right corner, clear of its words. */
    static int behind(TextView text) {
        // Draws the whole root view into an ARGB_8888 bitmap and reads one pixel 2 px in from the
        // text's right edge and 1 px below its top; real colours appear only under NATIVE
        // graphics.
        View window = text.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = Backend.at(text);
        return shot.getPixel(at[0] + text.getWidth() - 2, at[1] + 1);
    }

    /** Whether the text reads at 4.5:1 or more on what is drawn behind it (a test with native graphics). */
    static boolean readsOn(TextView text) {
        // ColorUtils.calculateContrast throws if the background is not opaque, so the sampled
        // pixel must have full alpha.
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), behind(text)) >= 4.5;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theWeekBannerOpensItsPage() {
        ViewPager pages = ((MZBannerView<?>) huo.findViewById(R.id.home_banner)).getViewPager();
        // The banner's first page must be laid out and on screen before it can be touched.
        Backend.waitUntil(() -> pages.getChildCount() > 0 && Backend.onScreen(pages.getChildAt(0)));
        Backend.touch(pages.getChildAt(0));
        Intent page = Backend.nextIntent();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is built from the milario.backend system property, so the check follows
        // wherever the server runs, and must carry articleId=102.
        assertEquals(System.getProperty("milario.backend") + "shop/web/family/share/index.html?articleId=102", page.getStringExtra("url"));
        Backend.waitShows(Backend.open(page), "公益周");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeSearchAndArticlesReadInRows() {
        // tv_home_ori sits between the arrow icon and the search box on one row.
        assertTrue(beside(huo.findViewById(R.id.iv_home_to_ori), huo.findViewById(R.id.tv_home_ori))
                && beside(huo.findViewById(R.id.tv_home_ori), huo.findViewById(R.id.home_search)));
        View pictured = Backend.row(huo.findViewById(R.id.home_recycler_view), 1);
        Backend.waitUntil(() -> Backend.onScreen(pictured));
        // Row 1 of the home list is a pictured article, with its title left of its image.
        assertTrue(beside(pictured.findViewById(R.id.item_news_title), pictured.findViewById(R.id.item_news_img)));

        Backend.touch(huo.findViewById(R.id.home_search));
        Activity search = Backend.open(Backend.nextIntent());
        ((TextView) search.findViewById(R.id.edit_search)).setText("助学");
        View found = Backend.row(search.findViewById(R.id.recycler_search), 0);
        Backend.waitUntil(() -> Backend.shows(found, "山区助学行动启动") && found.getHeight() > 0);
        // The first search result must start below the search field.
        assertTrue(below(search.findViewById(R.id.edit_search), found));
        TextView cancel = search.findViewById(R.id.search_back);
        assertEquals("取消", cancel.getText().toString());
        Backend.touch(cancel);
        assertTrue(search.isFinishing());

        // Row 0 of the home list opens its article.
        Backend.touch(Backend.row(huo.findViewById(R.id.home_recycler_view), 0));
        Activity article = Backend.open(Backend.nextIntent());
        TextView author = article.findViewById(R.id.article_nickname);
        Backend.waitUntil(() -> "霍友小李".contentEquals(author.getText()));
        assertTrue(beside(article.findViewById(R.id.article__head), author));
        View comment = Backend.row(article.findViewById(R.id.recycler_article_comment), 0);
        Backend.waitUntil(() -> comment.getHeight() > 0);
        assertTrue(beside(comment.findViewById(R.id.item_comment_head), comment.findViewById(R.id.item_comment_name))
                && beside(comment.findViewById(R.id.item_comment_name), comment.findViewById(R.id.item_comment_like)));
        // A comment's like control reads 点赞 beside its picture, and a finger on the word likes the comment.
        TextView like = Backend.first((View) comment.findViewById(R.id.item_comment_like).getParent(), TextView.class);
        assertTrue("点赞".contentEquals(like.getText()) && readsOn(like));
        Backend.fingerTap(like);
        // After the like, the first comment row shows a count of 2.
        Backend.waitUntil(() -> Backend.shows(Backend.row(article.findViewById(R.id.recycler_article_comment), 0), "2"));
        // The comment bar's 点赞 reads on the not-liked picture and, once the article is liked, on the liked one, told apart.
        ImageView likePicture = article.findViewById(R.id.add_article_comment_like);
        TextView likeWord = Backend.first((View) likePicture.getParent(), TextView.class);
        Backend.waitUntil(() -> likePicture.getDrawable() != null);
        int notLiked = behind(likeWord);
        assertTrue("点赞".contentEquals(likeWord.getText()) && readsOn(likeWord));
        Backend.fingerTap(likeWord);
        // The wait ends when the pixel behind the word changes, which is how the liked picture is
        // told from the other.
        Backend.waitUntil(() -> likePicture.getDrawable() != null && behind(likeWord) != notLiked);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // past Picasso's fade-in
        assertTrue(readsOn(likeWord) && Backend.toldApart(notLiked, behind(likeWord)));
        // The title bar's share control reads 分享 and offers the share choices.
        TextView share = article.findViewById(R.id.base_right_word);
        assertTrue("分享".contentEquals(share.getText()) && readsOn(share));
        Backend.touch(share);
        // share_2_wx showing in the newest dialog shows that the share choices opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.share_2_wx).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTopicReadsAboveItsOpinionsWhoseAuthorsStandBesideTheirPictures() {
        // A list id of 0 follows no row, so this is the topic screen itself.
        Activity topic = opens(R.id.home_middle_topic, 0, 0);
        View opinion = Backend.row(topic.findViewById(R.id.recycler_topic), 0);
        Backend.waitUntil(() -> Backend.onScreen(opinion));
        // Both the title and the last-time line sit above the first opinion.
        assertTrue(below(topic.findViewById(R.id.topic_title), opinion) && below(topic.findViewById(R.id.topic_last_time), opinion));
        assertTrue(beside(opinion.findViewById(R.id.item_opinion_head), opinion.findViewById(R.id.item_topic_nickname)));
        assertTrue(Backend.onScreen(topic.findViewById(R.id.write_opinion)));

        // Touching the opinion opens its comment screen, whose first comment row offers 点赞.
        Backend.touch(opinion);
        Activity detail = Backend.open(Backend.nextIntent());
        Backend.waitShows(detail, "写得好");
        assertTrue(Backend.shows(Backend.row(detail.findViewById(R.id.recycler_comment), 0), "点赞"));
        assertTrue(beside(detail.findViewById(R.id.add_comment_opinion_head), detail.findViewById(R.id.add_comment_nickname)));
        assertTrue(beside(detail.findViewById(R.id.add_comment_counts), detail.findViewById(R.id.add_comment_good)));

        Backend.touch(topic.findViewById(R.id.base_right_word)); // 历史
        Activity past = Backend.open(Backend.nextIntent());
        View ended = Backend.row(past.findViewById(R.id.recycler_topic_history), 0);
        Backend.waitUntil(() -> ended.getHeight() > 0);
        // In a past-topic row the opinion count stands left of the status, and the series line
        // sits above the title.
        assertTrue(beside(ended.findViewById(R.id.item_history_opinion), ended.findViewById(R.id.item_history_status))
                && below(ended.findViewById(R.id.item_history_series), ended.findViewById(R.id.item_history_title)));
    }

    /** The contrast of a text colour on white, from 1 (none) to 21. */
    private static double contrastOnWhite(int color) {
        double[] c = new double[3];
        for (int i = 0; i < 3; i++) {
            // Shifts of 16, 8 and 0 pick red, green and blue; the alpha byte is ignored, so the
            // colour is treated as opaque.
            double v = ((color >> (16 - 8 * i)) & 0xff) / 255.0;
            // The sRGB curve divides small values linearly and raises larger ones to 2.4, so 0.5
            // becomes about 0.214.
            c[i] = v <= 0.03928 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
        }
        // White's luminance is 1, so (1 + 0.05) / (L + 0.05) reduces to this: black gives 21,
        // white gives 1.
        return 1.05 / (0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2] + 0.05);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void donorsReadAlongTheirRowsWithReadableRanks() {
        // A list id of 0 stops at the donation screen.
        Activity donation = opens(R.id.home_middle_donation, 0, 0);
        assertTrue(Backend.shows(donation.getWindow().getDecorView(), "总金额"));
        // 按会员 and 按分会 are parted by a thin line, not a block
        CommonNavigator by = (CommonNavigator) ((MagicIndicator) donation.findViewById(R.id.donation_magic_indicator_money)).getNavigator();
        // The divider's intrinsic width must be at most 2 dp in pixels, for example 4 px at
        // density 2.
        assertTrue(by.getTitleContainer().getDividerDrawable().getIntrinsicWidth() <= 2 * donation.getResources().getDisplayMetrics().density);
        View second = Backend.row(donation.findViewById(R.id.donation_recyclerview_money), 1);
        Backend.waitUntil(() -> Backend.onScreen(second));
        TextView rank = second.findViewById(R.id.item_donation_rank);
        assertEquals("2", rank.getText().toString());
        // The rank digit is held to 3:1 against white, the lower threshold used for large text.
        assertTrue(contrastOnWhite(rank.getCurrentTextColor()) >= 3);
        assertTrue(beside(rank, second.findViewById(R.id.item_donation_money_head_))
                && beside(second.findViewById(R.id.item_donation_money_name_), second.findViewById(R.id.item_donation_money_score_)));
    }

    @Test
    public void eachIconOpensTheScreenItsLabelNames() {
        assertEquals(HistoryActivity.class.getName(), opens(R.id.home_middle_history));
        assertEquals(BranchActivity.class.getName(), opens(R.id.home_middle_org));
        assertEquals(TopicActivity.class.getName(), opens(R.id.home_middle_topic));
        assertEquals(NoteActivity.class.getName(), opens(R.id.home_middle_notes));
        assertEquals(DonationActivity.class.getName(), opens(R.id.home_middle_donation));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBranchInTheDonationRankingOpensItsDonorsAndSwitchesToTheFirstBranchAndBack() {
        huo.findViewById(R.id.home_middle_donation).performClick();
        Activity donation = Backend.open(Backend.nextIntent());
        MagicIndicator money = donation.findViewById(R.id.donation_magic_indicator_money);
        Backend.waitUntil(() -> money.getNavigator() != null);
        assertTrue(readsOn((TextView) ((CommonNavigator) money.getNavigator()).getPagerTitleView(1))); // the unchosen tab too
        ((View) ((CommonNavigator) money.getNavigator()).getPagerTitleView(1)).performClick(); // 按分会
        Backend.waitShows(donation, "杭州分会");
        assertTrue(readsOn((TextView) ((CommonNavigator) money.getNavigator()).getPagerTitleView(0)));
        Backend.waitShows(donation, "80.00元"); // 50 + 30 given to it
        tap(donation.findViewById(R.id.donation_recyclerview_money), 1);
        Intent branch = Backend.nextIntent();
        assertEquals(DonationBranchActivity.class.getName(), branch.getComponent().getClassName());
        // The row at position 1 must pass bid 22 to the branch screen.
        assertEquals(22, branch.getIntExtra("bid", 0));
        Activity donors = Backend.open(branch);
        Backend.waitShows(donors, "王慈");
        Backend.waitShows(donors, "80");
        // Only this branch's donors are listed, so a donor of the other branch must not appear.
        assertFalse(Backend.shows(donors.getWindow().getDecorView(), "张善人"));
        CommonNavigator branches = (CommonNavigator) ((MagicIndicator) donors.findViewById(R.id.donation_magic_indicator_thing)).getNavigator();
        Backend.touch((View) branches.getPagerTitleView(0)); // 上海分会
        Backend.waitShows(donors, "张善人");
        assertTrue(readsOn((TextView) branches.getPagerTitleView(1)));
        Backend.touch((View) branches.getPagerTitleView(1)); // 杭州分会 again
        // Switching back must both show this branch's donor and drop the other's, so a list that
        // only appended would fail.
        Backend.waitUntil(() -> Backend.shows(donors.getWindow().getDecorView(), "王慈")
                && !Backend.shows(donors.getWindow().getDecorView(), "张善人"));
        Backend.touch(donors.findViewById(R.id.donation_right_view)); // 我的捐赠, whose 捐物记录 starts unchosen
        Activity mine = Backend.open(Backend.nextIntent());
        CommonNavigator records = (CommonNavigator) ((MagicIndicator) mine.findViewById(R.id.my_donation_magic_indicator)).getNavigator();
        assertTrue(readsOn((TextView) records.getPagerTitleView(1)));
    }

    /** The screen that tapping the icon, or the row of the list, opens. */
    private Activity opens(int icon, int list, int row) {
        Backend.touch(huo.findViewById(icon));
        Activity screen = Backend.open(Backend.nextIntent());
        if (list != 0) {
            Backend.touch(Backend.row(screen.findViewById(list), row));
            screen = Backend.open(Backend.nextIntent());
        }
        return screen;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theNewsTabListsItsOwnArticles() {
        MagicIndicator tabs = huo.findViewById(R.id.home_magic_indicator);
        // The navigator and its second title view appear only after loading, so both are awaited
        // before the touch.
        Backend.waitUntil(() -> tabs.getNavigator() != null && ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1) != null);
        Backend.touch(((ViewGroup) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).getChildAt(0)); // 资讯
        RecyclerView list = huo.findViewById(R.id.home_recycler_view);
        Backend.waitUntil(() -> Backend.shows(list, "宗亲联谊会在广州召开"));
        Backend.waitUntil(() -> Backend.onScreen(huo.findViewById(R.id.home_banner))); // 公益周
        // The 资讯 list holds exactly one article, so the other tab's articles were replaced rather
        // than kept.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAnnouncementOpensAsItself() {
        Activity note = opens(R.id.home_middle_notes, R.id.recycler_note, 0);
        // The announcement opens with its own title.
        Backend.waitUntil(() -> "平台维护公告".contentEquals(((TextView) note.findViewById(R.id.article_title)).getText()));
        TextView author = note.findViewById(R.id.history_nickname);
        assertEquals("霍友小李", author.getText().toString());
        assertTrue(beside(note.findViewById(R.id.history__head), author));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCommentShowsUnderItsArticleWithItsAuthorAndRaisesTheAuthorsStanding() {
        // The member is named first so the comment rows can be checked for that name.
        nameMember("霍明远");
        Activity rating = opens(R.id.home_rating, 0, 0);
        Backend.waitShows(rating, "排名：8"); // a new member, behind the six contributors and the member of 20 points
        // rate_my_rank_ shows the member's points, which are 0 before any comment.
        assertEquals("0", ((TextView) rating.findViewById(R.id.rate_my_rank_)).getText().toString());
        // Row 1 of the home list is the article commented on, and it is opened again later from
        // the same row.
        Backend.touch(Backend.row(huo.findViewById(R.id.home_recycler_view), 1));
        Activity article = Backend.open(Backend.nextIntent());
        Backend.waitShows(article, "山区助学行动启动");
        ((TextView) article.findViewById(R.id.add_article_comment_et)).setText("我也报名当志愿者");
        Backend.touch(article.findViewById(R.id.add_article_comment_send));
        Backend.waitUntil(() -> Backend.shows(article.findViewById(R.id.recycler_article_comment), "我也报名当志愿者"));
        // The new comment is row 0 and carries the member's new name.
        assertTrue(Backend.shows(Backend.row(article.findViewById(R.id.recycler_article_comment), 0), "霍明远"));

        Backend.touch(Backend.row(huo.findViewById(R.id.home_recycler_view), 1));
        Activity again = Backend.open(Backend.nextIntent());
        // Opening the article again checks that the comment is still listed on a fresh screen.
        Backend.waitShows(again, "我也报名当志愿者");
        assertTrue(Backend.shows(Backend.row(again.findViewById(R.id.recycler_article_comment), 0), "霍明远"));
        // 评论成功，积分+3: the member's points in 积分排行 follow
        Activity after = opens(R.id.home_rating, 0, 0);
        // One comment moves the points from 0 to 3, while the standing stays 排名：8.
        Backend.waitUntil(() -> "3".contentEquals(((TextView) after.findViewById(R.id.rate_my_rank_)).getText()));
        assertTrue(Backend.shows(after.getWindow().getDecorView(), "排名：8"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOpinionWithTwoPhotosIsListedUnderTheTopicWithItsAuthor() throws Exception {
        nameMember("霍晓岚");
        Activity topic = opens(R.id.home_middle_topic, 0, 0);
        // 1个看法 is the count before writing, set against 2个看法 at the end.
        Backend.waitShows(topic, "1个看法");
        Backend.touch(topic.findViewById(R.id.write_opinion));
        Activity write = Backend.open(Backend.nextIntent());
        // sending rests on the upload tokens that the screen asks for first
        Field tokens = WriteOpinionPresenter.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        // Reads the presenter's private tokens field by reflection; nothing is picked or sent
        // until it is non-null.
        Backend.waitUntil(() -> {
            try {
                return tokens.get(((WriteOpinionActivity) write).mPresenter) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        RecyclerView grid = write.findViewById(R.id.write_opinion_grid);
        View add = Backend.row(grid, 0);
        // The add tile's image must be set before its label's contrast is measured.
        Backend.waitUntil(() -> ((ImageView) add.findViewById(R.id.item_grida_image)).getDrawable() != null);
        assertTrue(Backend.shows(add, "添加照片") && readsOn(add.findViewById(R.id.item_grida_add)));
        Backend.fingerTap(add);
        ArrayList<String> photos = new ArrayList<>();
        // Three small files are written to the cache dir to serve as the picked photos, each
        // holding its own name as content.
        for (String name : new String[]{"river.jpg", "school.jpg", "bridge.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(photo.toPath(), name.getBytes());
            photos.add(photo.getPath());
        }
        // The picker's reply reaches the screen through receiveResult, with the paths under
        // selectItems.
        shadowOf(write).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", photos));
        // Each photo reads 删除; the third one's takes it away, and the add tile, reading 添加照片, comes back.
        View third = Backend.row(grid, 2);
        assertTrue(!Backend.shows(grid, "添加照片") && readsOn(third.findViewById(R.id.delete)));
        Backend.fingerTap(third.findViewById(R.id.delete));
        // With the third photo gone there are 3 items: two photos reading 删除 and the add tile back
        // at position 2.
        Backend.waitUntil(() -> grid.getAdapter().getItemCount() == 3 && Backend.shows(Backend.row(grid, 2), "添加照片")
                && Backend.shows(Backend.row(grid, 0), "删除") && Backend.shows(Backend.row(grid, 1), "删除"));
        // 添加照片 again: the picker comes back with the two kept photos, which are sent once each
        Backend.fingerTap(Backend.row(grid, 2));
        shadowOf(write).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(photos.subList(0, 2))));
        ((TextView) write.findViewById(R.id.write_opinion_et)).setText("带孩子们去河边捡垃圾");
        TextView send = write.findViewById(R.id.base_right_word);
        Backend.waitUntil(send::isEnabled);
        Backend.touch(send);
        Backend.waitUntil(write::isFinishing);

        Activity again = opens(R.id.home_middle_topic, 0, 0);
        // 2个看法 and the new opinion at row 1 show that it was saved.
        Backend.waitShows(again, "2个看法");
        View opinion = Backend.row(again.findViewById(R.id.recycler_topic), 1);
        assertTrue(Backend.shows(opinion, "带孩子们去河边捡垃圾") && Backend.shows(opinion, "霍晓岚"));
        // The row must contain the view named for the second of two photos.
        assertNotNull(opinion.findViewById(R.id.item_opinion_two_2));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCommentOnAnOpinionShowsWithItsAuthorWhenTheOpinionIsOpenedAgain() {
        nameMember("霍志成");
        // Opens the topic and then its first opinion row in one step.
        Activity opinion = opens(R.id.home_middle_topic, R.id.recycler_topic, 0);
        Backend.waitShows(opinion, "写得好");
        ((TextView) opinion.findViewById(R.id.add_comment_et)).setText("周末带孩子去图书馆");
        Backend.touch(opinion.findViewById(R.id.add_comment_send));
        Backend.waitUntil(() -> Backend.shows(opinion.findViewById(R.id.recycler_comment), "周末带孩子去图书馆"));

        // The same path again, so the comment must come back with a fresh screen.
        Activity again = opens(R.id.home_middle_topic, R.id.recycler_topic, 0);
        Backend.waitShows(again, "周末带孩子去图书馆");
        assertTrue(Backend.shows(again.findViewById(R.id.recycler_comment), "霍志成"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theRankingShowsTheMembersStandingAndTheBranchesOnAReadableTabBar() {
        Activity rating = opens(R.id.home_rating, 0, 0);
        Backend.waitShows(rating, "霍友1");
        assertTrue(Backend.shows(rating.getWindow().getDecorView(), "排名：8")); // a new member's own standing, behind the six contributors and the member of 20 points
        View bar = rating.findViewById(R.id.rate_magic_indicator);
        TextView branches = (TextView) ((CommonNavigator) ((MagicIndicator) bar).getNavigator()).getPagerTitleView(1);
        // The tab's text colour must differ from the bar's plain colour; the cast expects that
        // background to be a ColorDrawable.
        assertNotEquals(((ColorDrawable) bar.getBackground()).getColor(), branches.getCurrentTextColor());
        Backend.touch(branches);
        Backend.waitShows(rating, "上海分会");
        assertTrue(Backend.shows(rating.getWindow().getDecorView(), "300")); // 90 + 80 + 70 + 60 of its members
        Backend.touch(rating.findViewById(R.id.rate_one));
        Activity org = Backend.open(Backend.nextIntent());
        Backend.waitShows(org, "霍友4");
        // The branch screen lists only its own members, so a member of the other branch is absent.
        assertFalse(Backend.shows(org.getWindow().getDecorView(), "霍友5"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBranchRankingOpenedOnTheSecondBranchSwitchesToTheFirstAndBack() {
        Activity rating = opens(R.id.home_rating, 0, 0);
        Backend.waitShows(rating, "霍友1");
        // Title 1 switches the ranking to branches.
        Backend.touch((View) ((CommonNavigator) ((MagicIndicator) rating.findViewById(R.id.rate_magic_indicator)).getNavigator()).getPagerTitleView(1));
        Backend.waitShows(rating, "杭州分会");
        // rate_two opens the second branch's ranking.
        Backend.touch(rating.findViewById(R.id.rate_two));
        Activity org = Backend.open(Backend.nextIntent());
        assertEquals(RatingOrgActivity.class, org.getClass());
        Backend.waitShows(org, "霍友5");
        CommonNavigator branches = (CommonNavigator) ((MagicIndicator) org.findViewById(R.id.rate_org_magic_indicator)).getNavigator();
        Backend.touch((View) branches.getPagerTitleView(0)); // 上海分会
        // Switching branches must both show the new members and drop the old ones.
        Backend.waitUntil(() -> Backend.shows(org.getWindow().getDecorView(), "霍友1") && !Backend.shows(org.getWindow().getDecorView(), "霍友5"));
        Backend.touch((View) branches.getPagerTitleView(1)); // 杭州分会 again
        Backend.waitUntil(() -> Backend.shows(org.getWindow().getDecorView(), "霍友5") && !Backend.shows(org.getWindow().getDecorView(), "霍友1"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theHeritageFillsMoreThanAScreenAndStaysListed() {
        Activity history = opens(R.id.home_middle_history, 0, 0);
        Backend.waitShows(history, "祖训家规代代传");
        // canScrollVertically(1) being true means the list is taller than its view.
        assertTrue(((RecyclerView) history.findViewById(R.id.recycler_history)).canScrollVertically(1));
        // An already-true wait, placed so that Backend.waitUntil's own step runs once more before
        // the failure text is looked for.
        Backend.waitUntil(() -> true);
        assertFalse(Backend.shows(history.getWindow().getDecorView(), "加载失败，点击重试"));
    }
}
