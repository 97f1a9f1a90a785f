package com.milario.huo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.huo.BranchActivity;
import com.milario.component.ui.home.huo.DonationActivity;
import com.milario.component.ui.home.huo.DonationBranchActivity;
import com.milario.component.ui.home.huo.HistoryActivity;
import com.milario.component.ui.home.huo.HuoActivity;
import com.milario.component.ui.home.huo.NoteActivity;
import com.milario.component.ui.home.huo.TopicActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The Huo community reached from the home tab's 霍氏宗亲 entry, with its icons and donation ranking, and
 * what a user reads and writes there.
 */
@RunWith(RobolectricTestRunner.class)
public class HuoRoutesTest {
    private Activity huo;

    @Before
    public void setUp() {
        Backend.start();
        User user = new User();
        user.openId = "test-openid";
        user.uid = 7;
        user.fedId = "7";
        user.huoToken = "huo-token";
        UserInfoManager.updateUser(user);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.findViewById(R.id.rv_vajra_position), 5); // 霍氏宗亲
        huo = Backend.open(Backend.nextIntent());
        assertEquals(HuoActivity.class, huo.getClass());
        Backend.waitShows(huo, "历史传承");
    }

    /** Taps the item at position of a list once the list holds it. */
    private static void tap(RecyclerView list, int position) {
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        list.scrollToPosition(position);
        Backend.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String opens(int icon) {
        huo.findViewById(icon).performClick();
        return Backend.nextIntent().getComponent().getClassName();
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
    public void aBranchInTheDonationRankingOpensItsDonors() {
        huo.findViewById(R.id.home_middle_donation).performClick();
        Activity donation = Backend.open(Backend.nextIntent());
        MagicIndicator money = donation.findViewById(R.id.donation_magic_indicator_money);
        Backend.waitUntil(() -> money.getNavigator() != null);
        ((View) ((CommonNavigator) money.getNavigator()).getPagerTitleView(1)).performClick(); // 按分会
        Backend.waitShows(donation, "北京分会");
        tap(donation.findViewById(R.id.donation_recyclerview_money), 1);
        Intent branch = Backend.nextIntent();
        assertEquals(DonationBranchActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals(22, branch.getIntExtra("bid", 0));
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
        Backend.waitUntil(() -> tabs.getNavigator() != null && ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1) != null);
        Backend.touch(((ViewGroup) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(1)).getChildAt(0)); // 资讯
        RecyclerView list = huo.findViewById(R.id.home_recycler_view);
        Backend.waitUntil(() -> Backend.shows(list, "宗亲联谊会在广州召开"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anAnnouncementOpensAsItself() {
        Activity note = opens(R.id.home_middle_notes, R.id.recycler_note, 0);
        Backend.waitUntil(() -> "平台维护公告".contentEquals(((TextView) note.findViewById(R.id.article_title)).getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCommentShowsUnderItsArticleWhenItIsOpenedAgain() {
        Backend.touch(Backend.row(huo.findViewById(R.id.home_recycler_view), 1));
        Activity article = Backend.open(Backend.nextIntent());
        Backend.waitShows(article, "山区助学行动启动");
        ((TextView) article.findViewById(R.id.add_article_comment_et)).setText("我也报名当志愿者");
        Backend.touch(article.findViewById(R.id.add_article_comment_send));
        Backend.waitShows(article, "我也报名当志愿者");

        Backend.touch(Backend.row(huo.findViewById(R.id.home_recycler_view), 1));
        Backend.waitShows(Backend.open(Backend.nextIntent()), "我也报名当志愿者");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void anOpinionWithTwoPhotosIsListedUnderTheTopic() throws Exception {
        Activity topic = opens(R.id.home_middle_topic, 0, 0);
        Backend.waitShows(topic, "1个看法");
        Backend.touch(topic.findViewById(R.id.write_opinion));
        Activity write = Backend.open(Backend.nextIntent());
        Backend.touch(Backend.row(write.findViewById(R.id.write_opinion_grid), 0));
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"river.jpg", "school.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(photo.toPath(), name.getBytes());
            photos.add(photo.getPath());
        }
        shadowOf(write).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", photos));
        ((TextView) write.findViewById(R.id.write_opinion_et)).setText("带孩子们去河边捡垃圾");
        TextView send = write.findViewById(R.id.base_right_word);
        Backend.waitUntil(send::isEnabled);
        Backend.touch(send);
        Backend.waitUntil(write::isFinishing);

        Activity again = opens(R.id.home_middle_topic, 0, 0);
        Backend.waitShows(again, "2个看法");
        View opinion = Backend.row(again.findViewById(R.id.recycler_topic), 1);
        assertTrue(Backend.shows(opinion, "带孩子们去河边捡垃圾"));
        assertNotNull(opinion.findViewById(R.id.item_opinion_two_2));
    }
}
