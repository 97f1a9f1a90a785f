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

    @Test
    public void videoListRowsAreShownAndOpenTheVideo() {
        Activity videos = go(ARouter.getInstance().build("/home/VideoListActivity"));
        View first = row(videos.findViewById(R.id.mine_introduce_recycler_view), 0);
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        first.performClick();
        assertEquals(VideoDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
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
        first.performClick();
        assertEquals(JdGoodsDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }
}
