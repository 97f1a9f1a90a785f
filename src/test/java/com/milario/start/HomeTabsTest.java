/*
 * Checks HomeActivity's bottom tabs and its top category bar under Robolectric. setUp starts
 * Backend, clears the stored user and builds a fresh HomeActivity, so each test begins logged out.
 * tapTab clicks the bottom navigator's title at an index and waits until the window shows the
 * expected text. One test watches the top bar change colour with the banners and checks its words'
 * contrast before tapping the second category. The last test signs a member in and expects the
 * 视频问诊 row to start DoctorActivity.
 */
package com.milario.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.doctor.DoctorActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each bottom tab of HomeActivity, tapped as a user would, opens with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        // Clearing the user before the activity is built makes each tab load its logged-out
        // content; the video test signs in afterwards.
        UserInfoManager.clearUser();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void tapTab(int index, String expected) {
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        CommonNavigator navigator = (CommonNavigator) tabs.getNavigator();
        ((View) navigator.getPagerTitleView(index)).performClick();
        // The tab's content arrives later, so the text is polled for across the whole window.
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), expected));
    }

    @Test
    public void classifyTabShowsCategories() {
        tapTab(1, "茶饮冲调");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teaCategoryShowsItsAdvertAndTheHomeContentNone() {
        View advert = home.findViewById(R.id.home_iv_advertisement);
        MagicIndicator titles = home.findViewById(R.id.fragment_title_indicator);
        // getPagerTitleView(1) is null until the category titles are built, so the test waits for
        // both the navigator and the second title.
        Backend.waitUntil(() -> titles.getNavigator() != null && ((CommonNavigator) titles.getNavigator()).getPagerTitleView(1) != null);
        Backend.waitShows(home, "限量抢购");
        // While the first category's content shows, the advert view stays hidden.
        assertFalse(advert.isShown());
        View tea = (View) ((CommonNavigator) titles.getNavigator()).getPagerTitleView(1);
        // while each banner shows, 扫一扫, 消息 and the tabs read white on the colour it gives the bar
        View bar = home.findViewById(R.id.fragment_top_view_bg1);
        for (int banner = 0; banner < 2; banner++) {
            // Each pass records the bar's colour and waits for it to change, which marks the next
            // banner, then checks contrast against the new colour; two passes cover two banner
            // changes.
            int shown = Backend.colourAt(bar);
            Backend.waitUntil(() -> Backend.colourAt(bar) != shown);
            // All four views are cast to TextView, so each must be one.
            for (View word : new View[]{home.findViewById(R.id.iv_scan), home.findViewById(R.id.iv_message), (View) ((CommonNavigator) titles.getNavigator()).getPagerTitleView(0), tea}) {
                assertTrue(ColorUtils.calculateContrast(((TextView) word).getCurrentTextColor(), Backend.colourAt(bar)) >= 4.5);
            }
        }
        // The tea title shows exactly one text, 茶饮冲调.
        assertEquals("[茶饮冲调]", Backend.shownTexts(tea).toString());
        tea.performClick();
        // A height above zero means the advert was laid out, not only made visible.
        Backend.waitUntil(() -> advert.isShown() && advert.getHeight() > 0);
    }

    @Test
    public void introduceTabShowsServices() {
        tapTab(2, "本地生活");
    }

    @Test
    public void cartTabShowsRecommendedGoodsWhenLoggedOut() {
        tapTab(3, "每日坚果 30包");
    }

    @Test
    public void mineTabShowsRecommendedGoodsWhenLoggedOut() {
        tapTab(4, "不锈钢保温杯");
    }

    @Test
    public void videoConsultSendsAUserWithoutTheServiceToBuyIt() {
        Backend.signIn("open-1", null); // a member who has not bought it (the seeded member has)
        tapTab(2, "视频问诊");
        RecyclerView items = home.findViewById(R.id.fragment_intro_recycler);
        // Every attached row that shows 视频问诊 is clicked; getChildAt covers only the rows currently
        // laid out.
        for (int i = 0; i < items.getChildCount(); i++) {
            if (Backend.shows(items.getChildAt(i), "视频问诊")) {
                items.getChildAt(i).performClick();
            }
        }
        // The purchase check answers "not bought" for this member, so the service's sale page opens.
        Backend.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DoctorActivity.class.getName(), next.getComponent().getClassName());
    }
}
