package com.milario.huo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

/** The Huo community reached from the home tab's 霍氏宗亲 entry, with its icons and donation ranking. */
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
}
