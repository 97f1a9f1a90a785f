package com.milario.group;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.home.VideoDetailActivity;
import com.milario.component.ui.home.market.four.detail.JdGoodsDetailActivity;
import com.milario.goods.GoodsJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Group-buy, marketing and video screens whose views the layouts used to leave unbound or with no
 * height: each is reached through the route the app uses and its rows are shown and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GroupControlsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The row's words stand right of its picture, on the same line. */
    public static void besidePicture(View row, int picture, int words) {
        View p = row.findViewById(picture), w = row.findViewById(words);
        Backend.waitUntil(() -> p.getWidth() > 0 && w.getWidth() > 0);
        assertTrue(left(w) >= left(p) + p.getWidth() && top(w) < top(p) + p.getHeight());
    }

    /** The control stands right of the words on their line, inside the window, and reads the label. */
    static void buttonBeside(View words, TextView button, String label) {
        assertEquals(label, button.getText().toString());
        assertTrue(left(button) >= left(words) + words.getWidth() && top(button) < top(words) + words.getHeight()
                && top(words) < top(button) + button.getHeight());
        assertTrue(left(button) + button.getWidth() <= button.getRootView().getWidth());
    }

    private static int left(View v) {
        return Backend.at(v)[0];
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void groupGoodsPageOpensFromTheGroupList() {
        Activity groups = go(ARouter.getInstance().build("/home/GroupMainActivity"));
        View card = row(groups.findViewById(R.id.rl_integral_list), 0);
        // The goods picture spans its card.
        View picture = card.findViewById(R.id.item_home_iv);
        Backend.waitUntil(() -> picture.getWidth() > 0);
        assertEquals(card.getWidth(), picture.getWidth());
        card.performClick();
        Activity goods = open(nextIntent());
        TextView title = goods.findViewById(R.id.tv_detail_title);
        Backend.waitUntil(() -> title.isShown() && title.length() > 0);
        assertFalse(goods.isFinishing());
        // Both buys stay on screen below the scrolling page.
        assertTrue(Backend.onScreen(goods.findViewById(R.id.group_goods_buy_by_single)));
        assertTrue(Backend.onScreen(goods.findViewById(R.id.group_goods_buy_by_group)));
        // A team reads its members, what it lacks and 去参团 on one line; so do the teams of 更多 and the team's page.
        View team = row(goods.findViewById(R.id.goods_detail_group_list), 0);
        besidePicture(team, R.id.item_group_one, R.id.item_group_list_last);
        buttonBeside(team.findViewById(R.id.item_group_list_last), team.findViewById(R.id.item_group_list_btn), "去参团");
        goods.findViewById(R.id.tv_more_group).performClick();
        Activity teams = open(nextIntent());
        View listed = row(teams.findViewById(R.id.can_group_recycler_view), 0);
        besidePicture(listed, R.id.group_item_img, R.id.item_can_add_group_txt);
        buttonBeside(listed.findViewById(R.id.item_can_add_group_txt), listed.findViewById(R.id.item_can_add_btn), "去参团");
        listed.findViewById(R.id.item_can_add_btn).performClick();
        Activity detail = open(nextIntent());
        Backend.waitUntil(() -> ((TextView) detail.findViewById(R.id.group_goods_title)).length() > 0);
        besidePicture(detail.getWindow().getDecorView(), R.id.group_goods_image, R.id.group_goods_title);
    }

    private static int top(View v) {
        return Backend.at(v)[1];
    }

    private static int middle(View v) {
        return top(v) + v.getHeight() / 2;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void videoListRowsAreShownAndOpenTheVideo() {
        Activity videos = go(ARouter.getInstance().build("/home/VideoListActivity"));
        View first = row(videos.findViewById(R.id.mine_introduce_recycler_view), 0);
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        // The row's title stands beside its cover.
        besidePicture(first, R.id.item_home_introduce_iv, R.id.item_home_intro_title);
        // 返回 and the search box share the top row, above the adverts' banner.
        View search = videos.findViewById(R.id.fragment_intro_search);
        View banner = videos.findViewById(R.id.introduce_banner);
        assertEquals(middle(videos.findViewById(R.id.video_detail_base_back)), middle(search));
        assertTrue(banner.getHeight() > 0 && top(banner) >= top(search) + search.getHeight());
        first.performClick();
        assertEquals(VideoDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void jdMarketPageRowsAreShownAndOpenTheGoods() {
        Activity market = go(ARouter.getInstance().build("/home/MarketingFourActivity")
                .withString("title", "京东好物").withString("id", "6").withString("color", "#E53935"));
        ViewPager pages = market.findViewById(R.id.data_view_pager);
        Backend.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getHeight() > 0);
        Backend.waitUntil(() -> pages.findViewById(R.id.rv_data) != null);
        RecyclerView list = pages.findViewById(R.id.rv_data);
        View first = row(list, 0);
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        assertTrue(list.getHeight() > 0);
        besidePicture(first, R.id.iv_jd_good_img, R.id.tv_jd_good_title);
        // One 分类 button, beside the tabs above the goods.
        assertEquals(1, Collections.frequency(Backend.shownTexts(market.getWindow().getDecorView()), "分类"));
        assertEquals(middle(market.findViewById(R.id.magic_indicator)), middle(market.findViewById(R.id.btn_choose_type)));
        first.performClick();
        assertEquals(JdGoodsDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void inviteDialogKeepsItsCountdownOnOneLineAndOffersTwoButtons() {
        // 我的拼团's open team (as the Mine tab opens it): 邀请好友 shows the team's dialog.
        Activity teams = go(ARouter.getInstance().build("/mine/MyGroupOrderActivity").withInt("group_type", 0));
        View team = row(teams.findViewById(R.id.my_group_recycler_view), 0);
        Dialog[] invite = new Dialog[1];
        for (int button : new int[]{R.id.dialog_visit_btn, R.id.dialog_visit_close}) {
            Backend.tap(team.findViewById(R.id.item_group_order_btn2));
            Backend.waitUntil(() -> (invite[0] = ShadowDialog.getLatestDialog()) != null && invite[0].isShowing()
                    && invite[0].findViewById(R.id.dialog_visit_mtime).getWidth() > 0);
            // The countdown's tenths stand on the line of its hours, minutes and seconds.
            assertTrue(Backend.beside(invite[0].findViewById(R.id.dialog_visit_time), invite[0].findViewById(R.id.dialog_visit_mtime)));
            // Each of 邀请好友参团 and 关闭 is a button of its own, its word readable on it; each closes the dialog.
            TextView control = invite[0].findViewById(button);
            assertTrue(control.getText() + "", control.getBackground() != null
                    && ColorUtils.calculateContrast(control.getCurrentTextColor(), GoodsJobsTest.behind(control)) >= 4.5);
            Backend.tap(control);
            assertFalse(invite[0].isShowing());
        }
    }
}
