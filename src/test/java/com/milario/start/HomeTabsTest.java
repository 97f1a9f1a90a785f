package com.milario.start;

import android.view.View;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each bottom tab of HomeActivity, tapped as a user would, opens with the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        Backend.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void tapTab(int index, String expected) {
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        CommonNavigator navigator = (CommonNavigator) tabs.getNavigator();
        ((View) navigator.getPagerTitleView(index)).performClick();
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), expected));
    }

    @Test
    public void classifyTabShowsCategories() {
        tapTab(1, "茶饮冲调");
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
}
