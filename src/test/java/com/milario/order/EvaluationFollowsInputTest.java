package com.milario.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The review the user writes for an ordered goods is the one their review screens show, with its photos; it leaves the goods to review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EvaluationFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The shown row of the comment centre's tab (0 待评价, 1 已评价), once chosen, that shows the text, or null. */
    private static View rowShowing(Activity comments, int tab, String text) {
        MagicIndicator tabs = comments.findViewById(R.id.magic_indicator);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(tab)).performClick();
        ViewPager pager = comments.findViewById(R.id.data_view_pager);
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView list = pager.getChildAt(p).findViewById(R.id.my_rating_recycler_view);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.isShown() && Backend.shownTexts(row).stream().anyMatch(t -> t.contains(text))) return row;
            }
        }
        return null;
    }

    /** The view a stands left of b on the same row. */
    private static void beside(View a, View b) {
        assertTrue(Backend.beside(a, b));
    }

    @Test
    public void aReviewWithPhotosShowsUnderReviewedAndLeavesTheGoodsToReview() throws Exception {
        Activity comments = Backend.go(ARouter.getInstance().build("/mine/MyCommentActivity"));
        View[] toReview = new View[1];
        Backend.waitUntil(() -> (toReview[0] = rowShowing(comments, 0, "红枣枸杞茶")) != null);
        beside(toReview[0].findViewById(R.id.item_goods_logo), toReview[0].findViewById(R.id.item_order_goods_name));
        Backend.touch(toReview[0].findViewById(R.id.item_order_btn3));
        Activity add = Backend.open(Backend.nextIntent());
        Backend.waitShows(add, "红枣枸杞茶");
        // The stars show the level the word names (非常好, the top of its five levels, sent as 5), beside it.
        RatingBar stars = add.findViewById(R.id.add_eva_rating);
        Backend.waitShows(add, "非常好");
        assertEquals(stars.getNumStars(), (int) stars.getRating());
        assertTrue(Backend.onScreen(stars));
        beside(stars, add.findViewById(R.id.add_evaluation_tv));
        ((EditText) add.findViewById(R.id.add_eva_et)).setText("枸杞颗粒饱满，泡水很甜");

        Backend.row(add.findViewById(R.id.add_nine), 0).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ViewGroup items = choice.findViewById(R.id.dialogLayout);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("上传图片".contentEquals(((TextView) items.getChildAt(i)).getText())) items.getChildAt(i).performClick();
        }
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goji.jpg");
        Files.write(photo.toPath(), new byte[1500]);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(add).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        RecyclerView photos = add.findViewById(R.id.add_nine);
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        add.findViewById(R.id.base_right_word).performClick();

        Activity mine = Backend.open(Backend.nextIntent());
        Backend.waitShows(mine, "枸杞颗粒饱满，泡水很甜");

        Activity again = Backend.go(ARouter.getInstance().build("/mine/MyCommentActivity"));
        Backend.waitUntil(() -> rowShowing(again, 0, "高山绿茶 250g") != null);
        assertFalse(rowShowing(again, 0, "红枣枸杞茶") != null);
        View[] reviewed = new View[1];
        Backend.waitUntil(() -> (reviewed[0] = rowShowing(again, 1, "枸杞颗粒饱满，泡水很甜")) != null);
        RecyclerView shown = reviewed[0].findViewById(R.id.evaluation_nine);
        assertEquals(1, shown.getAdapter().getItemCount());
        assertTrue(Backend.shows(reviewed[0], "非常好"));
        RatingBar level = reviewed[0].findViewById(R.id.my_eva_rating);
        assertEquals(5, level.getNumStars());
        assertEquals(5, (int) level.getRating());
        beside(reviewed[0].findViewById(R.id.my_eva_image), reviewed[0].findViewById(R.id.my_eva_title));
    }

    /** The Mine tab of a new home screen. */
    private static HomeActivity mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.mine_order4) != null && home.findViewById(R.id.mine_order4).isShown());
        return home;
    }

    /** The review button of order 503's row, in the Mine tab's 待评价 list. */
    private static TextView reviewButtonOf503() {
        Backend.touch(mineTab().findViewById(R.id.mine_order4));
        Activity orders = Backend.open(Backend.nextIntent());
        RecyclerView rows = orders.findViewById(R.id.my_order_recycler_view);
        View[] row = new View[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Backend.shows(rows.getChildAt(i), "订单编号：SH20261212003")) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0].findViewById(R.id.item_order_btn3);
    }

    /** From order 503's row, reviews its goods of the title with the words; returns the review the app then shows. */
    private static Activity review(String title, String words) {
        TextView toReview = reviewButtonOf503();
        assertEquals("评价有礼", toReview.getText().toString());
        Backend.touch(toReview);
        Activity goods = Backend.open(Backend.nextIntent());
        RecyclerView lines = goods.findViewById(R.id.order_goods_recycler_view);
        View[] line = new View[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (Backend.shows(lines.getChildAt(i), title)) line[0] = lines.getChildAt(i);
            }
            return line[0] != null;
        });
        Backend.touch(line[0].findViewById(R.id.my_package_detail_apply));
        Activity add = Backend.open(Backend.nextIntent());
        Backend.waitShows(add, "非常好");
        ((EditText) add.findViewById(R.id.add_eva_et)).setText(words);
        add.findViewById(R.id.base_right_word).performClick();
        Activity shown = Backend.open(Backend.nextIntent());
        Backend.waitShows(shown, words);
        return shown;
    }

    @Test
    public void aReviewShowsTheMemberAndTheOrderIsReviewedOnceAllItsGoodsAre() {
        // The member names themself first.
        HomeActivity home = mineTab();
        Backend.touch(home.findViewById(R.id.fragment_head_img));
        Activity person = Backend.open(Backend.nextIntent());
        Backend.waitShows(person, "小霍");
        person.findViewById(R.id.ll_personal_nickname).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_dialog_et)).setText("茶友阿青");
        edit.findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功"));

        Activity first = review("红枣枸杞茶", "枸杞颗粒饱满");
        assertEquals("茶友阿青", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // 高山绿茶 250g of the same order is still to review.
        assertEquals("评价有礼", reviewButtonOf503().getText().toString());
        review("高山绿茶 250g", "茶香清新");
        assertEquals("查看评价", reviewButtonOf503().getText().toString());
    }
}
