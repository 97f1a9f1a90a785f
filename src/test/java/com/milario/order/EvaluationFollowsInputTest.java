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
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        Backend.signIn("test-openid", null);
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
}
