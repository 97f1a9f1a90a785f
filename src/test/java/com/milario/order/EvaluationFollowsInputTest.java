package com.milario.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.ImagesEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The review the user writes for an ordered goods is the one their review screens and the goods' reviews show, with its photos or video; it leaves the goods to review. */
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

    /** From the goods link, its 商品详情 (once it reads the count and 好评率 of its reviews) and there 用户评价, once that shows the text. */
    private static Activity goodsReviewsShowing(View goodsLink, String count, String share, String text) {
        Backend.touch(goodsLink);
        Activity goods = Backend.open(Backend.nextIntent());
        Backend.waitShows(goods, count);
        Backend.waitShows(goods, share);
        Backend.touch(goods.findViewById(R.id.rl_evaluate));
        Activity reviews = Backend.open(Backend.nextIntent());
        Backend.waitShows(reviews, text);
        return reviews;
    }

    @Test
    public void aReviewWithPhotosShowsUnderReviewedAndLeavesTheGoodsToReview() throws Exception {
        Activity comments = Backend.go(ARouter.getInstance().build("/mine/MyCommentActivity"));
        View[] toReview = new View[1];
        Backend.waitUntil(() -> (toReview[0] = rowShowing(comments, 0, "高山绿茶 250g")) != null);
        beside(toReview[0].findViewById(R.id.item_goods_logo), toReview[0].findViewById(R.id.item_order_goods_name));
        Backend.touch(toReview[0].findViewById(R.id.item_order_btn3));
        Activity add = Backend.open(Backend.nextIntent());
        Backend.waitShows(add, "高山绿茶 250g");
        // The stars start at the level the word names (非常好, the top of its five levels, sent as 5), beside it;
        // a tap on its second star gives two of its four stars, 感觉还凑合, sent as 3.
        RatingBar stars = add.findViewById(R.id.add_eva_rating);
        Backend.waitShows(add, "非常好");
        assertEquals(stars.getNumStars(), (int) stars.getRating());
        assertTrue(Backend.onScreen(stars));
        beside(stars, add.findViewById(R.id.add_evaluation_tv));
        Backend.fingerTap(stars, 0.3f);
        Backend.waitShows(add, "感觉还凑合");
        ((EditText) add.findViewById(R.id.add_eva_et)).setText("汤色清亮，回甘一般");

        Backend.row(add.findViewById(R.id.add_nine), 0).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ViewGroup items = choice.findViewById(R.id.dialogLayout);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("上传图片".contentEquals(((TextView) items.getChildAt(i)).getText())) items.getChildAt(i).performClick();
        }
        ArrayList<String> picked = new ArrayList<>();
        for (String name : new String[]{"tea1.jpg", "tea2.jpg"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(photo.toPath(), new byte[1500]);
            picked.add(photo.getPath());
        }
        shadowOf(add).receiveResult(Backend.nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        RecyclerView photos = add.findViewById(R.id.add_nine);
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 3);
        add.findViewById(R.id.base_right_word).performClick();

        Activity mine = Backend.open(Backend.nextIntent());
        Backend.waitShows(mine, "汤色清亮，回甘一般");

        Activity again = Backend.go(ARouter.getInstance().build("/mine/MyCommentActivity"));
        Backend.waitUntil(() -> rowShowing(again, 0, "红枣枸杞茶") != null);
        assertFalse(rowShowing(again, 0, "高山绿茶 250g") != null);
        View[] reviewed = new View[1];
        Backend.waitUntil(() -> (reviewed[0] = rowShowing(again, 1, "汤色清亮，回甘一般")) != null);
        RecyclerView shown = reviewed[0].findViewById(R.id.evaluation_nine);
        assertEquals(2, shown.getAdapter().getItemCount());
        assertTrue(Backend.shows(reviewed[0], "感觉还凑合"));
        RatingBar level = reviewed[0].findViewById(R.id.my_eva_rating);
        assertEquals(5, level.getNumStars());
        assertEquals(3, (int) level.getRating());
        beside(reviewed[0].findViewById(R.id.my_eva_image), reviewed[0].findViewById(R.id.my_eva_title));

        // The goods' own reviews hold it beside their two seeded ones (5 and 4), and the count, stars and 好评率 follow all three.
        Activity reviews = goodsReviewsShowing(reviewed[0].findViewById(R.id.item_goods_info), "用户评价（3）", "好评率 67%", "汤色清亮，回甘一般");
        assertTrue(Backend.shows(reviews.getWindow().getDecorView(), "茶香浓郁，回购"));
        for (String count : new String[]{"全部(3)", "最新(3)", "有图(2)", "好评率 67%"}) Backend.waitShows(reviews, count);
        assertEquals(4f, ((RatingBar) reviews.findViewById(R.id.rb_star)).getRating(), 0f);
        Backend.tap(reviews.findViewById(R.id.tv_image_video));
        Backend.waitUntil(() -> !Backend.shows(reviews.getWindow().getDecorView(), "包装很好"));
        assertTrue(Backend.shows(reviews.getWindow().getDecorView(), "汤色清亮，回甘一般"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReviewWithAVideoShowsItFirstWithItsCover() throws Exception {
        // 进口橄榄油 has no review yet: no count and no score.
        Activity none = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", "108"));
        Backend.waitShows(none, "用户评价（0）");
        Backend.touch(none.findViewById(R.id.rl_evaluate));
        Activity noReviews = Backend.open(Backend.nextIntent());
        Backend.waitShows(noReviews, "好评率 0%");
        assertEquals(0f, ((RatingBar) noReviews.findViewById(R.id.rb_star)).getRating(), 0f);

        // Its order, 505, is received, then reviewed from 待评价: a one-goods order, so its form opens with the goods' spec.
        Backend.touch(mineTab().findViewById(R.id.mine_order3));
        Activity toReceive = Backend.open(Backend.nextIntent());
        View receive = orderRow(toReceive, "订单编号：SH20261211005").findViewById(R.id.item_order_btn3);
        Backend.touch(receive);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Backend.waitUntil(() -> !Backend.shows(toReceive.getWindow().getDecorView(), "订单编号：SH20261211005"));
        Backend.touch(reviewButtonOf("订单编号：SH20261211005"));
        Activity add = Backend.open(Backend.nextIntent());
        Backend.waitShows(add, "非常好");
        assertEquals("进口橄榄油 500ml", ((TextView) add.findViewById(R.id.add_evaluation_title)).getText().toString());
        assertEquals("500ml", ((TextView) add.findViewById(R.id.add_evaluation_type)).getText().toString());

        // A video of ours through the form's own add tile.
        Backend.row(add.findViewById(R.id.add_nine), 0).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout);
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("上传视频".contentEquals(((TextView) items.getChildAt(i)).getText())) items.getChildAt(i).performClick();
        }
        Backend.pickSavedVideo(add, Backend.nextIntent());
        RecyclerView tiles = add.findViewById(R.id.add_nine);
        Backend.waitUntil(() -> tiles.getAdapter().getItemCount() == 2);
        // With no words it asks for them and sends nothing.
        add.findViewById(R.id.base_right_word).performClick();
        assertTrue(ShadowToast.showedToast("请填写评价内容"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((EditText) add.findViewById(R.id.add_eva_et)).setText("油色金黄，开箱见视频");
        add.findViewById(R.id.base_right_word).performClick();

        // 我的评价, 已评价 and the goods' 用户评价 each show the video first, marked, its cover drawn from the storage.
        Activity mine = Backend.open(Backend.nextIntent());
        Backend.waitShows(mine, "油色金黄，开箱见视频");
        RecyclerView grid = mine.findViewById(R.id.evaluation_nine);
        String address = ((ImagesEntity) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(0)).img;
        assertTrue(address.endsWith("?vframe/jpg/offset/1"));
        int cover = Backend.served(address);
        videoFirst(Backend.row(grid, 0), R.id.item_video_flag, R.id.item_grida_image, cover);
        Activity comments = Backend.go(ARouter.getInstance().build("/mine/MyCommentActivity"));
        View[] reviewed = new View[1];
        Backend.waitUntil(() -> (reviewed[0] = rowShowing(comments, 1, "油色金黄，开箱见视频")) != null);
        videoFirst(Backend.row(reviewed[0].findViewById(R.id.evaluation_nine), 0), R.id.item_video_flag, R.id.item_grida_image, cover);
        Activity reviews = goodsReviewsShowing(reviewed[0].findViewById(R.id.item_goods_info), "用户评价（1）", "好评率 100%", "油色金黄，开箱见视频");
        for (String count : new String[]{"全部(1)", "最新(1)", "有图(1)", "好评率 100%"}) Backend.waitShows(reviews, count);
        videoFirst(Backend.row(Backend.row(reviews.findViewById(R.id.rv_evaluate_list), 0).findViewById(R.id.rv_images), 0), R.id.iv_video_play, R.id.iv_video_image, cover);
    }

    /** The cell shows the video marker, and its picture the colour of the cover. */
    private static void videoFirst(View cell, int marker, int picture, int cover) {
        assertTrue(cell.findViewById(marker).isShown());
        Backend.waitUntil(() -> Backend.colourAt(cell.findViewById(picture)) == cover);
    }

    /** The row of the order list that shows the text. */
    private static View orderRow(Activity orders, String text) {
        RecyclerView rows = orders.findViewById(R.id.my_order_recycler_view);
        View[] row = new View[1];
        Backend.waitUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Backend.shows(rows.getChildAt(i), text)) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The Mine tab of a new home screen. */
    private static HomeActivity mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        Backend.waitUntil(() -> home.findViewById(R.id.mine_order4) != null && home.findViewById(R.id.mine_order4).isShown());
        return home;
    }

    /** The review button of the order's row (its number shown), in the Mine tab's 待评价 list. */
    private static TextView reviewButtonOf(String number) {
        Backend.touch(mineTab().findViewById(R.id.mine_order4));
        return orderRow(Backend.open(Backend.nextIntent()), number).findViewById(R.id.item_order_btn3);
    }

    /** From order 503's row, reviews its goods of the title with the words; returns the review the app then shows. */
    private static Activity review(String title, String words) {
        TextView toReview = reviewButtonOf("订单编号：SH20261212003");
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
        assertEquals("评价有礼", reviewButtonOf("订单编号：SH20261212003").getText().toString());
        review("高山绿茶 250g", "茶香清新");
        assertEquals("查看评价", reviewButtonOf("订单编号：SH20261212003").getText().toString());
    }
}
