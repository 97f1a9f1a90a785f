/*
 * Opens each Huo community screen directly through Robolectric with the intent extras it reads,
 * lets it load from the server started in setUp, and waits on list sizes, titles, enabled buttons
 * or toasts to show what arrived. The open, intent and rows helpers keep each test short, while
 * huoFromTheStart walks in from HomeActivity's sixth icon for tests that need the real entry path.
 * Several tests borrow HuoRoutesTest's behind, readsOn and beside, which sample drawn pixels and
 * so run under NATIVE graphics. The last test checks HuoEntity.Articles' row type without any
 * screen.
 */
package com.milario.huo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.huo.AddCommentActivity;
import com.milario.component.ui.home.huo.ArticleDetailActivity;
import com.milario.component.ui.home.huo.BranchActivity;
import com.milario.component.ui.home.huo.DetailActivity;
import com.milario.component.ui.home.huo.DonateActivity;
import com.milario.component.ui.home.huo.DonationActivity;
import com.milario.component.ui.home.huo.DonationBranchActivity;
import com.milario.component.ui.home.huo.HistoryActivity;
import com.milario.component.ui.home.huo.HuoActivity;
import com.milario.component.ui.home.huo.MyDonationActivity;
import com.milario.component.ui.home.huo.NoteActivity;
import com.milario.component.ui.home.huo.RatingActivity;
import com.milario.component.ui.home.huo.RatingOrgActivity;
import com.milario.component.ui.home.huo.SearchNewsActivity;
import com.milario.component.ui.home.huo.TopicActivity;
import com.milario.component.ui.home.huo.TopicHistoryActivity;
import com.milario.component.ui.home.huo.WriteOpinionActivity;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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

import java.util.Arrays;

/**
 * The Huo community's screens, opened with the extras their /home routes carry, against the
 * stand-in of the Huo server (success is code "0").
 */
@RunWith(RobolectricTestRunner.class)
public class HuoJobsTest {

    @Before
    public void setUp() {
        Backend.start();
        // Logged in the way the login screen leaves it: a Huo user id and token.
        User user = new User();
        user.openId = "wx-open-code-13911112222";
        user.uid = 7;
        user.fedId = "7";
        user.huoToken = "huo-token";
        // The user is stored after Backend.start() and before any test opens a screen, so every
        // screen finds member uid 7 logged in; listsShowTheirEntries counts only that uid's
        // donations.
        UserInfoManager.updateUser(user);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its layout
        // exists and its views can be looked up as soon as it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent intent(Class<?> cls) {
        // An explicit intent on the application context, to which each test adds the extras its
        // screen reads, such as articleId, topicId, orgId or bid.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The Huo community as the app reaches it: the home tab's 霍氏宗亲 entry. */
    private static Activity huoFromTheStart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The icon list is awaited before it is touched, since it may not be found straight after
        // setup.
        Backend.waitUntil(() -> home.findViewById(R.id.rv_vajra_position) != null);
        // Position 5 is the sixth icon row; the intent the touch starts is taken next from
        // Backend.nextIntent() and opened.
        Backend.touch(Backend.row(home.findViewById(R.id.rv_vajra_position), 5));
        Activity huo = Backend.open(Backend.nextIntent());
        // Waiting for 历史传承 hands the caller a Huo screen whose content has already shown.
        Backend.waitShows(huo, "历史传承");
        return huo;
    }

    /** Rows of data in a list (the adapter also counts its load-more footer). */
    private static int rows(RecyclerView list) {
        // Returns -1 while no adapter is set, so a wait such as rows(list) == 1 cannot pass early;
        // getData() counts data items only, whereas getItemCount() would add the footer.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void huoHomeListsTheArticles() {
        HuoActivity a = open(HuoActivity.class, intent(HuoActivity.class));
        RecyclerView list = a.findViewById(R.id.home_recycler_view);
        // Exactly 2, not at least 2, so a list that loaded twice and appended would fail.
        Backend.waitUntil(() -> rows(list) == 2);
    }

    @Test
    public void articleDetailShowsTheArticleAndTakesAComment() {
        ArticleDetailActivity a = open(ArticleDetailActivity.class,
                intent(ArticleDetailActivity.class).putExtra("articleId", 101));
        TextView title = a.findViewById(R.id.article_title);
        RecyclerView comments = a.findViewById(R.id.recycler_article_comment);
        // Both the title and the comment count are awaited in one condition, since they may fill
        // at different moments.
        Backend.waitUntil(() -> "霍英东基金会年度报告".contentEquals(title.getText())
                && rows(comments) == 1);
        ((EditText) a.findViewById(R.id.add_article_comment_et)).setText("支持");
        a.findViewById(R.id.add_article_comment_send).performClick();
        // Going from 1 row to 2 is the evidence that the sent comment joined the list.
        Backend.waitUntil(() -> rows(comments) == 2);
    }

    @Test
    public void topicShowsTheCurrentTopicAndItsOpinions() {
        TopicActivity a = open(TopicActivity.class, intent(TopicActivity.class));
        TextView title = a.findViewById(R.id.topic_title);
        RecyclerView opinions = a.findViewById(R.id.recycler_topic);
        Backend.waitUntil(() -> "如何帮助留守儿童".contentEquals(title.getText())
                && rows(opinions) == 1);
    }

    @Test
    public void notesListTheAnnouncements() {
        NoteActivity a = open(NoteActivity.class, intent(NoteActivity.class));
        RecyclerView list = a.findViewById(R.id.recycler_note);
        Backend.waitUntil(() -> rows(list) == 1);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ratingFromTheHuoHomeShowsTheLeadersAndTheListBelowItsTabs() {
        HuoActivity huo = open(HuoActivity.class, intent(HuoActivity.class));
        Backend.tap(huo.findViewById(R.id.home_rating));
        Activity a = Backend.open(Backend.nextIntent());
        assertEquals(RatingActivity.class, a.getClass());
        TextView first = a.findViewById(R.id.rank1_name);
        // Waiting on the first leader's name makes sure the ranking has arrived before positions
        // are compared.
        Backend.waitUntil(() -> "霍友1".contentEquals(first.getText()));
        View tabs = a.findViewById(R.id.rate_magic_indicator);
        View row = Backend.row(a.findViewById(R.id.rate_recyclerview), 0);
        // The row must be laid out and on screen before getLocationInWindow returns a meaningful
        // place.
        Backend.waitUntil(() -> Backend.onScreen(row));
        int[] tabsAt = new int[2];
        int[] rowAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        row.getLocationInWindow(rowAt);
        // These are window coordinates: the row's top must lie at or below the tabs' bottom edge
        // (top plus height), and a hidden or zero-height tab bar fails outright.
        assertTrue(tabs.isShown() && tabs.getHeight() > 0 && rowAt[1] >= tabsAt[1] + tabs.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void donatingIsNotPaidByTheBillingStandIn() {
        // Enters through the home tab instead of opening DonationActivity directly, then touches
        // 我要捐赠 on the donation screen.
        Backend.touch(huoFromTheStart().findViewById(R.id.home_middle_donation));
        Backend.touch(Backend.open(Backend.nextIntent()).findViewById(R.id.donation_btn_to_donate)); // 我要捐赠
        Activity a = Backend.open(Backend.nextIntent());
        assertEquals(DonateActivity.class, a.getClass());
        // 立即捐赠 is grey until the form is filled (its white words readable on it), the app's red after
        TextView donate = a.findViewById(R.id.donate_btn_to_donate);
        // behind() reads a drawn pixel, which is why this test runs NATIVE graphics; equal red,
        // green and blue channels mean the disabled button is grey.
        int off = HuoRoutesTest.behind(donate);
        assertTrue(!donate.isEnabled() && Color.red(off) == Color.green(off) && Color.green(off) == Color.blue(off) && HuoRoutesTest.readsOn(donate));
        ((EditText) a.findViewById(R.id.donate_name)).setText("张三");
        ((EditText) a.findViewById(R.id.donate_money)).setText("50");
        // Each field's parent's first child is taken as its label; that label's text must equal
        // the field's hint and stand left of the field on the same row.
        for (int id : new int[]{R.id.donate_name, R.id.donate_money}) { // each filled field keeps the word of its hint beside it
            TextView field = a.findViewById(id), label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(field.getHint().toString().equals(label.getText().toString()) && Backend.beside(label, field));
        }
        // Filling both fields is what the button waits on, so this wait comes before the colour
        // checks.
        Backend.waitUntil(donate::isEnabled);
        // Once enabled, the button must show white text on the opaque red 0xFFD32F2F.
        assertTrue(donate.getCurrentTextColor() == Color.WHITE && HuoRoutesTest.behind(donate) == 0xFFD32F2F);
        Backend.tap(donate);
        Dialog payType = ShadowDialog.getLatestDialog();
        // A bank checkbox with width shows that the dialog has been laid out, so the positions
        // read below are real.
        Backend.waitUntil(() -> payType.findViewById(R.id.withdraw_bank_cb).getWidth() > 0);
        int[] label = new int[2];
        int[] box = new int[2];
        for (int[] row : new int[][]{{R.id.pay_type_alipay, R.id.withdraw_alipay_cb}, {R.id.pay_type_wx, R.id.withdraw_wx_cb}, {R.id.pay_type_bank, R.id.withdraw_bank_cb}}) {
            View text = payType.findViewById(row[0]), cb = payType.findViewById(row[1]);
            text.getLocationInWindow(label);
            cb.getLocationInWindow(box);
            // each box on its label's row, right of it
            assertTrue(box[0] > label[0] && box[1] < label[1] + text.getHeight() && label[1] < box[1] + cb.getHeight());
        }
        payType.findViewById(R.id.pay_type_alipay).performClick();
        payType.findViewById(R.id.pay_type_sure).performClick();
        // Choosing Alipay and confirming must end in the failure toast, and the donate screen
        // stays open with its form.
        Backend.waitUntil(() -> ShadowToast.showedToast("支付失败，请稍后重试"));
        assertTrue(!a.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBranchChosenFromItsReadableRowNamesTheCommunity() {
        Activity huo = huoFromTheStart();
        Backend.touch(huo.findViewById(R.id.tv_home_ori));
        Intent choose = Backend.nextIntent();
        // The intent is kept so that the chooser's result can be handed back to huo by hand below.
        Activity org = Backend.open(choose);
        // Row 2 of all_org_list is a branch child row; its title must read 杭州分会 with enough
        // contrast.
        TextView branch = Backend.row(org.findViewById(R.id.all_org_list), 2).findViewById(R.id.item_expand_child_title);
        assertTrue("杭州分会".contentEquals(branch.getText()) && HuoRoutesTest.readsOn(branch));
        Backend.touch((View) branch.getParent());
        assertTrue(org.isFinishing());
        // The chooser's result does not reach huo by itself here, so its result code and intent
        // are passed to huo's onActivityResult through receiveResult.
        shadowOf(huo).receiveResult(choose, shadowOf(org).getResultCode(), shadowOf(org).getResultIntent());
        assertEquals("杭州分会", ((TextView) huo.findViewById(R.id.tv_home_ori)).getText().toString());
        // Opened again, its province row stands apart from the other's, and the chosen branch reads on white.
        Backend.touch(huo.findViewById(R.id.tv_home_ori));
        RecyclerView again = Backend.open(Backend.nextIntent()).findViewById(R.id.all_org_list);
        // Row 0 is another province header and row 1 is 浙江; their backgrounds are compared so that
        // the province holding the choice stands apart.
        TextView other = Backend.row(again, 0).findViewById(R.id.item_expand_title), province = Backend.row(again, 1).findViewById(R.id.item_expand_title);
        TextView chosen = Backend.row(again, 2).findViewById(R.id.item_expand_child_title);
        assertTrue("浙江".contentEquals(province.getText()) && Backend.toldApart(HuoRoutesTest.behind(province), HuoRoutesTest.behind(other))
                && HuoRoutesTest.readsOn(province) && HuoRoutesTest.readsOn(other));
        assertTrue("杭州分会".contentEquals(chosen.getText()) && HuoRoutesTest.readsOn(chosen));
    }

    @Test
    public void commentingOnAnOpinionAddsTheComment() {
        // The topic and the opinion go in as JSON strings in the extras, and the opinion's content
        // is checked at once, with no wait, because it comes from those extras.
        String topic = "{\"topicId\":12,\"title\":\"如何帮助留守儿童\",\"status\":1}";
        String opinion = "{\"topicOpinionId\":801,\"topicId\":12,\"content\":\"多陪伴，多读书\","
                + "\"author\":{\"nickname\":\"霍友小李\"},\"createAt\":\"2026-12-05\"}";
        AddCommentActivity a = open(AddCommentActivity.class,
                intent(AddCommentActivity.class).putExtra("topic", topic).putExtra("opinion", opinion));
        assertEquals("多陪伴，多读书", ((TextView) a.findViewById(R.id.add_comment_content)).getText().toString());
        RecyclerView comments = a.findViewById(R.id.recycler_comment);
        Backend.waitUntil(() -> rows(comments) == 1);
        ((EditText) a.findViewById(R.id.add_comment_et)).setText("同意");
        a.findViewById(R.id.add_comment_send).performClick();
        Backend.waitUntil(() -> rows(comments) == 2);
    }

    @Test
    public void writingAnOpinionSendsItAndCloses() {
        WriteOpinionActivity a = open(WriteOpinionActivity.class, intent(WriteOpinionActivity.class).putExtra("topicId", 12));
        ((EditText) a.findViewById(R.id.write_opinion_et)).setText("多组织志愿活动");
        TextView send = a.findViewById(R.id.base_right_word);
        // The test waits for send to become enabled after the text is set, rather than clicking a
        // button that may still be disabled.
        Backend.waitUntil(send::isEnabled);
        send.performClick();
        // The screen finishing is the sign that the opinion was sent.
        Backend.waitUntil(a::isFinishing);
    }

    @Test
    public void searchingNewsListsTheMatches() {
        SearchNewsActivity a = open(SearchNewsActivity.class, intent(SearchNewsActivity.class));
        ((EditText) a.findViewById(R.id.edit_search)).setText("基金会");
        RecyclerView list = a.findViewById(R.id.recycler_search);
        Backend.waitUntil(() -> rows(list) == 1);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void listsShowTheirEntries() {
        // history, past topics, my donations (the member's own, with their sum) and an organisation's ranking
        RecyclerView history = open(HistoryActivity.class, intent(HistoryActivity.class)).findViewById(R.id.recycler_history);
        RecyclerView topics = open(TopicHistoryActivity.class, intent(TopicHistoryActivity.class)).findViewById(R.id.recycler_topic_history);
        MyDonationActivity mine = open(MyDonationActivity.class, intent(MyDonationActivity.class));
        RecyclerView donations = mine.findViewById(R.id.my_donation_recycler_view);
        RatingOrgActivity org = open(RatingOrgActivity.class, intent(RatingOrgActivity.class).putExtra("orgId", 21));
        TextView first = org.findViewById(R.id.rank1_org_name);
        // All four screens are opened before any wait, so each wait finds its screen already
        // loading.
        Backend.waitUntil(() -> rows(history) >= 1);
        Backend.waitUntil(() -> rows(topics) >= 1);
        assertTrue(Backend.shows(Backend.row(topics, 0), "话题已关闭")); // an ended topic
        Backend.waitUntil(() -> rows(donations) >= 1);
        assertEquals(1, rows(donations)); // uid 7's, not the other donors'
        View given = Backend.row(donations, 0);
        Backend.waitUntil(() -> given.getHeight() > 0);
        // HuoRoutesTest.beside also requires both views to be shown, on top of Backend.beside's
        // position check.
        assertTrue(HuoRoutesTest.beside(given.findViewById(R.id.item_my_donation_money), given.findViewById(R.id.item_my_donation_time)));
        // The header holds the sum of uid 7's donations, written with two decimals.
        assertEquals("100.00", ((TextView) mine.findViewById(R.id.my_donation_money)).getText().toString());
        Backend.waitUntil(() -> "霍友1".contentEquals(first.getText()));
    }

    @Test
    public void donationRanksTheDonors() {
        DonationActivity a = open(DonationActivity.class, intent(DonationActivity.class));
        RecyclerView money = a.findViewById(R.id.donation_recyclerview_money);
        // The first page ranks four donors.
        Backend.waitUntil(() -> rows(money) == 4);
    }

    @Test
    public void donationLoadMoreThatFailsLetsTheFooterGo() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<DonationActivity> screen = Robolectric.buildActivity(DonationActivity.class, intent(DonationActivity.class)).setup();
        RecyclerView money = screen.get().findViewById(R.id.donation_recyclerview_money);
        Backend.waitUntil(() -> rows(money) == 4);
        SmartRefreshLayout refresh = screen.get().findViewById(R.id.donation_top_refresh);
        Backend.offline(refresh::autoLoadMore); // the next page can't be had
        screen.pause().resume(); // back on the screen, which starts again from the first page
        Backend.waitShows(screen.get(), "张善人");
        // A failed load-more that left the footer loading would leave a state other than None
        // after the screen reloads.
        assertEquals(RefreshState.None, refresh.getState()); // the footer not left loading
    }

    @Test
    public void branchShowsTheOrganisation() {
        BranchActivity a = open(BranchActivity.class, intent(BranchActivity.class));
        // The branch screen counts as loaded once its content shows 上海分会.
        Backend.waitUntil(() -> Backend.shows(a.findViewById(R.id.org_content), "上海分会"));
    }

    @Test
    public void aBranchDonationPageRanksItsDonors() {
        // bid is the branch id extra this screen reads.
        DonationBranchActivity a = open(DonationBranchActivity.class, intent(DonationBranchActivity.class).putExtra("bid", 21));
        RecyclerView money = a.findViewById(R.id.donation_recyclerview_money);
        Backend.waitUntil(() -> rows(money) >= 1);
    }

    @Test
    public void noteDetailShowsTheArticle() {
        DetailActivity a = open(DetailActivity.class, intent(DetailActivity.class).putExtra("articleId", 201));
        TextView title = a.findViewById(R.id.article_title);
        // Any non-empty title passes; the test only checks that article 201 loaded.
        Backend.waitUntil(() -> title.getText().length() > 0);
    }

    @Test
    public void articleRowTypeFollowsItsPictures() {
        // The item type follows img and jumbotron. With no images it is TEXT, with one image
        // IMG_ONE, with one image and jumbotron 1 IMG_ONE_BIG. With three images it is IMG_THREE
        // even while jumbotron stays 1.
        HuoEntity.Articles article = new HuoEntity.Articles();
        assertEquals(HuoEntity.Articles.TEXT, article.getItemType());
        article.img = Arrays.asList("a");
        assertEquals(HuoEntity.Articles.IMG_ONE, article.getItemType());
        article.jumbotron = 1;
        assertEquals(HuoEntity.Articles.IMG_ONE_BIG, article.getItemType());
        article.img = Arrays.asList("a", "b", "c");
        assertEquals(HuoEntity.Articles.IMG_THREE, article.getItemType());
    }
}
