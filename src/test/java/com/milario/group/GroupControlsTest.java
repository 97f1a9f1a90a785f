package com.milario.group;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.home.VideoDetailActivity;
import com.milario.component.ui.home.market.four.detail.JdGoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        Backend.signIn("test-openid", null);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void groupGoodsPageOpensFromTheGroupList() {
        Activity groups = go(ARouter.getInstance().build("/home/GroupMainActivity"));
        row(groups.findViewById(R.id.rl_integral_list), 0).performClick();
        Activity goods = open(nextIntent());
        TextView title = goods.findViewById(R.id.tv_detail_title);
        Backend.waitUntil(() -> title.isShown() && title.length() > 0);
        assertFalse(goods.isFinishing());
        // Both buys stay on screen below the scrolling page.
        assertTrue(Backend.onScreen(goods.findViewById(R.id.group_goods_buy_by_single)));
        assertTrue(Backend.onScreen(goods.findViewById(R.id.group_goods_buy_by_group)));
    }

    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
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
        // One 分类 button, beside the tabs above the goods.
        assertEquals(1, Collections.frequency(Backend.shownTexts(market.getWindow().getDecorView()), "分类"));
        assertEquals(middle(market.findViewById(R.id.magic_indicator)), middle(market.findViewById(R.id.btn_choose_type)));
        first.performClick();
        assertEquals(JdGoodsDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
