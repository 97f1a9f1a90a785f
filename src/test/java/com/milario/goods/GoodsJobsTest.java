/*
 * Opens the goods screens one at a time under Robolectric, either directly through an Intent with
 * string extras (open) or through ARouter routes (Backend.go), and checks that each shows the
 * expected data from Backend and that its controls act. Several tests also check layout and
 * legibility: contrast and luminance follow the well-known WCAG relative-luminance formula, and
 * behind finds the colour a view's text is drawn on by walking up its parents. Layout checks
 * compare window positions from Backend.at and getLocationInWindow, and lean on
 * GroupControlsTest.besidePicture for rows whose words should sit beside a picture. setUp starts
 * Backend and signs in before each test; one test then replaces the user to act logged out.
 */
package com.milario.goods;

import static com.milario.Backend.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.CartActivity;
import com.milario.component.ui.home.GetCouponActivity;
import com.milario.component.ui.home.good.DiscountSuitActivity;
import com.milario.component.ui.home.good.ExclusiveNewPeopleActivity;
import com.milario.component.ui.home.good.FindGoodActivity;
import com.milario.component.ui.home.good.GoodsDetailsActivity;
import com.milario.component.ui.home.good.GoodsNewListActivity;
import com.milario.component.ui.home.good.GoodsSearchActivity;
import com.milario.component.ui.home.good.GoodsTypeListActivity;
import com.milario.component.ui.home.good.evaluate.EvaluateActivity;
import com.milario.component.ui.home.good.evaluate.ReplyEvaluateActivity;
import com.milario.component.ui.home.good.integral.IntegralMallActivity;
import com.milario.component.ui.home.good.integral.IntegralMallDetailsActivity;
import com.milario.component.ui.home.good.GoodsTypeBannerActivity;
import com.milario.component.ui.home.good.integral.IntegralMallChoosePayTypeActivity;
import com.milario.component.ui.home.good.integral.IntegralMallOrderActivity;
import com.milario.component.ui.home.good.limitbuy.LimitBuyActivity;
import com.milario.component.ui.home.good.seckill.SeckillSoonActivity;
import com.milario.component.ui.home.good.seckill.SecondKillActivity;
import com.milario.common.widget.ZzHorizontalProgressBar;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.ui.home.spuer.SuperValueActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.ui.mine.order.FillOrderActivity;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;
import com.milario.group.GroupControlsTest;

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

/** The goods part's screens, opened with the extras their routes carry, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so each test starts signed in unless it replaces the user itself.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /**
     * Extras come in key, value pairs, all strings: open(A.class, "goodsId", "101") puts goodsId =
     * "101"; an odd count throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the view with the given id in the first shown row of the list. */
    private static void tapInFirstRow(Activity a, int list, int id) {
        tapInRow(a, list, 0, id);
    }

    private static void tapInRow(Activity a, int list, int row, int id) {
        RecyclerView rv = a.findViewById(list);
        // The row is obtained through Backend.row before the view inside it is clicked.
        Backend.row(rv, row).findViewById(id).performClick();
    }

    /** The submit button of the shown spec picker, if it is shown. */
    private static View pickerSubmit() {
        // The spec picker is the showing dialog that holds tv_submit; dismissed dialogs are
        // skipped and null means none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_submit) != null) {
                return d.findViewById(R.id.tv_submit);
            }
        }
        return null;
    }

    private static void waitForToast(String text) {
        // ShadowToast keeps the toasts shown so far, so a toast from an earlier step with the same
        // text would also satisfy this.
        Backend.waitUntil(() -> ShadowToast.showedToast(text));
    }

    private static void waitFor(Activity a, String text) {
        // Searches the whole window, dialogs excluded, for the text.
        Backend.waitUntil(() -> Backend.shows(a.getWindow().getDecorView(), text));
    }

    @Test
    public void goodsListShowsTheGoods() {
        waitFor(open(GoodsNewListActivity.class, "searchKey", "茶"), "高山绿茶 250g");
    }

    @Test
    public void goodsDetailShowsTheGoodsAndSavesItAsFavourite() {
        // goodsId 101 is the 高山绿茶 250g goods used throughout.
        GoodsDetailsActivity a = open(GoodsDetailsActivity.class, "goodsId", "101");
        waitFor(a, "高山绿茶 250g");
        a.findViewById(R.id.iv_like_p).performClick();
        waitForToast("收藏成功");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void goodsDetailKeepsItsBottomBarOnScreenAddsAndBuys() {
        // Opening by route rather than by class covers the route's mapping to GoodsDetailsActivity
        // as well.
        Activity a = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", "101"));
        waitFor(a, "高山绿茶 250g");
        Backend.tap(a.findViewById(R.id.btn_add_cart));
        Backend.waitUntil(() -> pickerSubmit() != null);
        // The picker's goods picture and title must sit side by side inside the dialog.
        GroupControlsTest.besidePicture(pickerSubmit().getRootView(), R.id.iv_goods_img, R.id.tv_good_title);
        Backend.tap(pickerSubmit());
        TextView count = a.findViewById(R.id.tv_cart_number);
        // One submit from the add button makes the cart badge read "1".
        Backend.waitUntil(() -> "1".equals(count.getText().toString()));
        // Buying now opens the picker again, and its submit starts FillOrderActivity instead of
        // adding to the cart.
        Backend.tap(a.findViewById(R.id.btn_now_buy));
        Backend.waitUntil(() -> pickerSubmit() != null);
        Backend.tap(pickerSubmit());
        assertEquals(FillOrderActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
    }

    /** The colour drawn behind the view: its own background's or its nearest parent's. */
    public static int behind(View v) {
        // Walks from the view up through parents while they are views; the first background that
        // is a plain colour, gradient or material shape decides the colour.
        for (Object at = v; at instanceof View; at = ((View) at).getParent()) {
            Drawable d = ((View) at).getBackground();
            // A state list is replaced by its current drawable, so a pressed or selected state's
            // own fill is read.
            if (d instanceof StateListDrawable) d = d.getCurrent(); // the state's own fill
            if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
            // For a GradientDrawable the default colour of its colour state list is used.
            if (d instanceof GradientDrawable) return ((GradientDrawable) d).getColor().getDefaultColor();
            if (d instanceof MaterialShapeDrawable) return ((MaterialShapeDrawable) d).getFillColor().getDefaultColor();
        }
        // When nothing up the tree gives a fill colour the text is taken to sit on white.
        return Color.WHITE;
    }

    /** The detail's photo fills its square banner and its buy label reads on its background. */
    private static void photoAndBuyShow(Activity a, int banner, TextView buy) {
        // The banner's picture is found inside the given banner container.
        View photo = ((ViewGroup) a.findViewById(banner)).findViewById(R.id.banner_image);
        Backend.waitUntil(() -> photo != null && photo.isShown() && photo.getWidth() > 0);
        // The photo spans the whole window width and is square: on a 411 dp wide screen it is 411
        // dp high.
        assertEquals(a.getWindow().getDecorView().getWidth(), photo.getWidth());
        assertEquals(photo.getWidth(), photo.getHeight());
        // The buy label must be on screen, and its text colour only has to differ from the colour
        // behind it.
        assertTrue(Backend.onScreen(buy));
        assertTrue(buy.getCurrentTextColor() != behind(buy));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void goodsGroupAndJdDetailsShowTheirPhotoAndReadableBuyLabels() {
        // goodsId 103 is the 不锈钢保温杯 goods.
        Activity goods = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", "103"));
        waitFor(goods, "不锈钢保温杯");
        photoAndBuyShow(goods, R.id.banner_goods, goods.findViewById(R.id.btn_now_buy));
        TextView add = goods.findViewById(R.id.btn_add_cart); // 加入购物车 white on its orange
        // The add label must be enabled and reach 4.5 to 1 against the colour behind it.
        assertTrue(add.isEnabled() && contrast(add.getCurrentTextColor(), behind(add)) >= 4.5);
        // 购物车 sits inside the bottom bar.
        View cart = goods.findViewById(R.id.rl_cart);
        // The label is the second child inside the first child of rl_cart.
        View label = ((ViewGroup) ((ViewGroup) cart).getChildAt(0)).getChildAt(1);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        int[] bar = new int[2];
        cart.getLocationInWindow(bar);
        // The label's bottom edge must not pass the bottom of the rl_cart container.
        assertTrue(at[1] + label.getHeight() <= bar[1] + cart.getHeight());

        Activity group = Backend.go(ARouter.getInstance().build("/home/GroupGoodsActivity").withString("goodsId", "402"));
        waitFor(group, "拼团纸巾 24卷");
        ViewGroup open = group.findViewById(R.id.group_goods_buy_by_group);
        // The group-buy label is the second child of its container.
        photoAndBuyShow(group, R.id.group_banner_goods, (TextView) open.getChildAt(1));
        TextView single = group.findViewById(R.id.btn_add_cart); // 单独购买 white on its orange
        assertTrue(contrast(single.getCurrentTextColor(), behind(single)) >= 4.5);
        // The shop rating shows its five stars whole, beside 进店逛逛.
        View stars = group.findViewById(R.id.rating_bar_shop);
        int shown = stars.getWidth();
        // Measuring with no bound gives the stars' natural width; if it fits in the laid-out width
        // none of the five is cut off.
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(stars.getMeasuredWidth() <= shown);
        // The group screen shows both back and share controls.
        photoControlsWork(group, R.id.iv_back, R.id.tv_share);

        Activity jd = Backend.go(ARouter.getInstance().build("/good/JdGoodsDetailActivity").withString("goodsId", "9002"));
        TextView title = jd.findViewById(R.id.tv_detail_title);
        // The JD detail has no fixed title to wait for, so it waits until any title is shown.
        Backend.waitUntil(() -> title.length() > 0);
        photoAndBuyShow(jd, R.id.banner_goods, jd.findViewById(R.id.jd_btn_now_buy));
        photoControlsWork(jd, R.id.jd_iv_back, R.id.jd_tv_share);
    }

    /** 返回 and 分享 (if any) read white on dark chips of their own over the photo; 分享 offers the share choices, 返回 closes the screen. */
    private static void photoControlsWork(Activity a, int back, int share) {
        // A share id of 0 means the screen has no share control, so only back is checked.
        for (int id : share == 0 ? new int[]{back} : new int[]{back, share}) {
            TextView word = a.findViewById(id);
            // Each control needs its own background and 4.5 to 1 contrast against the colour
            // behind; the failure message is the control's text.
            assertTrue(word.getText() + "", word.getBackground() != null && contrast(word.getCurrentTextColor(), behind(word)) >= 4.5);
        }
        if (share != 0) {
            Backend.fingerTap(a.findViewById(share));
            // The share dialog is known by its share_2_wx view.
            Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_2_wx) != null);
        }
        // Back is tapped last because it finishes the activity.
        Backend.fingerTap(a.findViewById(back));
        assertTrue(a.isFinishing());
    }

    /** The contrast of two colours (1 to 21), as text against its background. */
    private static double contrast(int a, int b) {
        // The lighter colour goes on top whatever the argument order, so the result is at least 1:
        // black on white gives (1 + 0.05) / (0 + 0.05) = 21.
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        // Each 0 to 1 channel is linearised: at or below 0.03928 it is divided by 12.92, above it
        // raised to 2.4; full 255 gives 1.0, zero gives 0.
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        // Green weighs most and blue least, so pure white is 1.0 and pure black 0.
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** The words read on the colour behind them. */
    private static void readable(TextView words) {
        // A looser bar of 2 to 1 than the 4.5 used elsewhere; the failure message is the text
        // read.
        assertTrue(words.getText() + "", contrast(words.getCurrentTextColor(), behind(words)) >= 2);
    }

    /** Opens the route's screen and returns the first row of its list, once shown. */
    private static View firstRow(Postcard route, int list) {
        // The route is opened through Backend.go, and the list is looked up only once it exists.
        Activity a = Backend.go(route);
        Backend.waitUntil(() -> a.findViewById(list) != null);
        // Returns the first row, ready for layout checks.
        return Backend.row(a.findViewById(list), 0);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void goodsRowsSetTheirWordsBesideTheirPictures() {
        ARouter r = ARouter.getInstance();
        // Each screen's first row is checked for its words beside its picture; the ids of picture
        // and words differ from screen to screen.
        GroupControlsTest.besidePicture(firstRow(r.build("/good/goodsListActivity").withString("searchKey", "坚果"), R.id.rv_goods_list), R.id.iv_good_img, R.id.tv_good_title);
        View typed = firstRow(r.build("/good/GoodsTypeListActivity").withString("cateId", "10"), R.id.rv_data);
        GroupControlsTest.besidePicture(typed, R.id.iv_good_img, R.id.tv_good_title);
        // The category tab's mark is a short line under its name.
        View tab = typed.getRootView().findViewById(R.id.item_find_goods);
        // The mark under the category tab must be narrower than half the tab: on a 200 px tab,
        // under 100 px.
        assertTrue(typed.getRootView().findViewById(R.id.tv_goods_line).getWidth() < tab.getWidth() / 2);
        // The other category's name reads on white, in another colour than the chosen one's.
        TextView other = ((View) ((CommonNavigator) ((MagicIndicator) typed.getRootView().findViewById(R.id.magic_indicator)).getNavigator()).getPagerTitleView(1)).findViewById(R.id.tv_good_title);
        // It must reach 4.5 to 1 on its background and differ in text colour from the first tab
        // found, the chosen category's.
        assertTrue("花草茶".contentEquals(other.getText()) && contrast(other.getCurrentTextColor(), behind(other)) >= 4.5
                && other.getCurrentTextColor() != ((TextView) tab.findViewById(R.id.tv_good_title)).getCurrentTextColor());
        View fresh = firstRow(r.build("/good/ExclusiveNewPeopleActivity"), R.id.rv_exclusive);
        GroupControlsTest.besidePicture(fresh, R.id.iv_good_img, R.id.iv_good_title);
        // The new people's row offers buying, not adding to the cart.
        assertEquals("去购买", ((TextView) fresh.findViewById(R.id.iv_add_cart)).getText().toString());
        View limited = firstRow(r.build("/good/limitbuy/limitBuyActivity"), R.id.rv_limit_buy_list);
        GroupControlsTest.besidePicture(limited, R.id.tv_good, R.id.tv_title);
        assertEquals("去购买", ((TextView) limited.findViewById(R.id.iv_add_cart)).getText().toString());
        View pages = limited.getRootView().findViewById(R.id.limit_buy_banner);
        // The banner picture may appear after the row, so it is polled for before measuring.
        Backend.waitUntil(() -> pages.findViewById(R.id.banner_image) != null);
        View banner = pages.findViewById(R.id.banner_image);
        // The limited-buy banner spans the full width of the window.
        assertEquals(limited.getRootView().getWidth(), banner.getWidth());
        View kill = firstRow(r.build("/good/seckill/SecondKillActivity").withString("seckillId", "5"), R.id.second_kill_recycler);
        GroupControlsTest.besidePicture(kill, R.id.iv_logo, R.id.tv_title);
        // 提醒我 reads on its button, and the session times on their strip.
        RecyclerView kills = (RecyclerView) kill.getParent();
        // Row 1 is expected to be a goods not yet on sale, the one with a reminder button.
        readable(Backend.row(kills, 1).findViewById(R.id.tv_remind));
        readable(kill.getRootView().findViewById(R.id.tv_start_seckill));
        readable(kill.getRootView().findViewById(R.id.count_down_text_view));
        View suit = firstRow(r.build("/good/discountSuitActivity").withString("goodsId", "101"), R.id.rlv_discount_suit);
        // A suit row holds its own list of goods; its first inner row is checked for picture and
        // title side by side.
        GroupControlsTest.besidePicture(Backend.row(suit.findViewById(R.id.cart_right_recycler), 0), R.id.iv_good_img, R.id.item_discount_suit_title);
        assertEquals("加入购物车", ((TextView) suit.findViewById(R.id.bt_add_cart)).getText().toString());
        View said = firstRow(r.build("/good/evaluate/EvaluateActivity").withString("goodsId", "101"), R.id.rv_evaluate_list);
        GroupControlsTest.besidePicture(said, R.id.civ_head, R.id.tv_nike_name);
        // Five small stars, and rows parted by a line, not a band.
        assertTrue(said.findViewById(R.id.rb_star).getWidth() < said.getWidth() / 2);
        View next = Backend.row((RecyclerView) said.getParent(), 1);
        // The gap from one row's bottom to the next row's top is at most 2 px, so rows are parted
        // by a thin line rather than a wide band.
        assertTrue(at(next)[1] - at(said)[1] - said.getHeight() <= 2);
        // A coupon's amount reads beside its unit.
        View coupon = firstRow(r.build("/mine/GetCouponActivity"), R.id.get_coupons_introduce_rv);
        // A coupon's amount and its unit are checked side by side, like a row's picture and words.
        GroupControlsTest.besidePicture(coupon, R.id.item_coupons_money, R.id.item_coupons_unit);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void goodsScreensReadOnTheirColoursAndFoundGoodsListBesideTheirPictures() {
        ARouter r = ARouter.getInstance();
        Activity soon = Backend.go(r.build("/good/seckill/seckillSoonActivity").withString("goodsId", "105").withString("seckill_id", "71"));
        TextView price = soon.findViewById(R.id.tv_soon_title_price);
        // Waits for both the price text and the time strip's background, since the price is read
        // against the colour behind it.
        Backend.waitUntil(() -> price.length() > 0 && soon.findViewById(R.id.second_time_parent).getBackground() != null);
        readable(price);
        Activity goods = Backend.go(r.build("/good/goodsDetailsActivity").withString("goodsId", "101"));
        waitFor(goods, "高山绿茶 250g");
        TextView add = goods.findViewById(R.id.btn_add_cart);
        assertEquals("加入购物车", add.getText().toString());
        readable(add);
        // The suits' goods stand in a row joined by +.
        View first = Backend.row(goods.findViewById(R.id.goods_detail_discount), 0);
        // In the first suit row the plus sign starts at or past the right edge of the picture, so
        // goods and plus stand in a line.
        assertTrue(at(first.findViewById(R.id.iv_discount_add))[0] >= at(first)[0] + first.findViewById(R.id.iv_discount).getWidth());
        Activity banner = Backend.go(r.build("/good/GoodsTypeBannerActivity").withString("cateId", "10").withString("bgColor", ""));
        MagicIndicator tabs = banner.findViewById(R.id.integral_magic_indicator);
        Backend.waitUntil(() -> tabs.getNavigator() != null && ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(0) != null);
        readable((TextView) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(0));
        Activity find = Backend.go(r.build("/good/findGoodActivity").withString("id", "31"));
        // The back and search icons share one vertical position, so they sit in the same top bar.
        assertEquals(at(find.findViewById(R.id.iv_back))[1], at(find.findViewById(R.id.iv_search))[1]);
        Activity search = Backend.go(r.build("/good/GoodsSearchActivity"));
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("坚果");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        // The returned row is dropped; the call is there so the search results exist before the
        // layout switch.
        Backend.row(found, 0);
        // search_img changes the results' layout; the wait ends when a picture takes under half
        // the list width, as in a list rather than a grid.
        Backend.touch(search.findViewById(R.id.search_img));
        Backend.waitUntil(() -> found.getChildAt(0).findViewById(R.id.iv_good_img).getWidth() < found.getWidth() / 2);
        GroupControlsTest.besidePicture(found.getChildAt(0), R.id.iv_good_img, R.id.tv_good_title);
        Activity value = Backend.go(r.build("/home/SuperValueActivity").withString("navname", "超值好货").withString("pid", "9"));
        // Its banner counts up to the member's 霍币.
        Backend.waitUntil(() -> "128.00".contentEquals(((TextView) value.findViewById(R.id.super_value_money)).getText()));
        // It says what the amount is, and both read on their chip.
        TextView money = value.findViewById(R.id.super_value_money);
        View label = ((ViewGroup) money.getParent()).getChildAt(0);
        // The first child of the amount's parent must be the 我的霍币 label, beside the amount.
        assertTrue(label instanceof TextView && "我的霍币".contentEquals(((TextView) label).getText()) && Backend.beside(label, money));
        assertTrue(contrast(money.getCurrentTextColor(), behind(money)) >= 4.5 && contrast(((TextView) label).getCurrentTextColor(), behind(label)) >= 4.5);
        View card = Backend.row(value.findViewById(R.id.super_value_recycler_view), 0);
        View picture = card.findViewById(R.id.item_home_iv);
        Backend.waitUntil(() -> card.findViewById(R.id.item_home_count).getHeight() > 0);
        // The card's count text starts at or below the bottom of its picture.
        assertTrue(at(card.findViewById(R.id.item_home_count))[1] >= at(picture)[1] + picture.getHeight());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void superValuesSearchAndCategoryControlsReadTheirWords() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Row 9 of the home's rv_vajra_position grid is 超值好货.
        Backend.touch(Backend.row(home.findViewById(R.id.rv_vajra_position), 9)); // 超值好货
        Activity value = Backend.open(Backend.nextIntent());
        waitFor(value, "红枣枸杞茶");
        TextView search = value.findViewById(R.id.base_right_word);
        // 搜索 must be beside its search button and reach 4.5 to 1 against the colour behind it.
        assertTrue("搜索".contentEquals(search.getText()) && Backend.beside(search, value.findViewById(R.id.base_right_button))
                && contrast(search.getCurrentTextColor(), behind(search)) >= 4.5);
        // The category dropdown beside the tabs reads 全部分类 on its placeholder.
        ViewGroup types = value.findViewById(R.id.btn_choose_type);
        TextView word = (TextView) types.getChildAt(0);
        Bitmap drawn = Bitmap.createBitmap(types.getWidth(), types.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw() put real pixels in the bitmap, so the dropdown's own
        // drawn fill can be sampled.
        types.draw(new Canvas(drawn));
        // The pixel at (1, 1) is read as the placeholder's background; the hint colour must reach
        // 4.5 to 1 against it.
        assertTrue("全部分类".contentEquals(word.getHint()) && contrast(word.getCurrentHintTextColor(), drawn.getPixel(1, 1)) >= 4.5);
        Backend.fingerTap(search);
        // The search word opens GoodsSearchActivity.
        assertEquals(GoodsSearchActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
        // 茶饮冲调's category screen, from the home's row, reads 搜索 beside its picture too, and searches.
        Backend.touch(Backend.row(home.findViewById(R.id.rv_vajra_position), 6));
        Activity tea = Backend.open(Backend.nextIntent());
        waitFor(tea, "高山绿茶 250g");
        TextView teaSearch = tea.findViewById(R.id.base_right_word);
        assertTrue("搜索".contentEquals(teaSearch.getText()) && Backend.beside(teaSearch, tea.findViewById(R.id.base_right_button))
                && contrast(teaSearch.getCurrentTextColor(), behind(teaSearch)) >= 4.5);
        Backend.fingerTap(teaSearch);
        assertEquals(GoodsSearchActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
    }

    @Test
    public void searchingAKeywordShowsTheFoundGoods() {
        GoodsSearchActivity a = open(GoodsSearchActivity.class);
        EditText search = a.findViewById(R.id.edit_search);
        search.setText("绿茶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Sending the search action with 绿茶 makes the found list show the 高山绿茶 goods.
        waitFor(a, "高山绿茶 250g");
    }

    @Test
    public void typeListShowsTheCategoriesAndTheirGoods() {
        GoodsTypeListActivity a = open(GoodsTypeListActivity.class, "cateId", "10");
        // Both the category tabs and the goods of category 10 show.
        waitFor(a, "花草茶");
        waitFor(a, "高山绿茶 250g");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void evaluationsShowTheGoodsEvaluations() {
        EvaluateActivity a = open(EvaluateActivity.class, "goodsId", "101");
        waitFor(a, "茶香浓郁，回购");
        // The chosen filter reads white on the app's red, apart from the others' grey.
        TextView latest = a.findViewById(R.id.tv_new), all = a.findViewById(R.id.tv_all);
        Backend.tap(latest);
        // After choosing 最新, its text reaches 4.5 to 1 on its own background, and that background
        // must be told apart from the 全部 filter's by Backend.toldApart.
        assertTrue(contrast(latest.getCurrentTextColor(), behind(latest)) >= 4.5 && Backend.toldApart(behind(latest), behind(all)));
    }

    @Test
    public void pointsGoodsEvaluationsShowTheirReplies() {
        waitFor(open(ReplyEvaluateActivity.class, "goodsId", "61"), "杯子很精致");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pointsMallShowsTheGoodsAndSignsIn() {
        IntegralMallActivity a = open(IntegralMallActivity.class);
        waitFor(a, "积分兑换 陶瓷杯");
        // The tap waits for 签到 to show, as the reward depends on the week's sign-ins being loaded.
        waitFor(a, "签到"); // the week's sign-ins have loaded: the reward follows them
        Backend.tap(a.findViewById(R.id.my_score_sign_txt));
        // The first day of a week earns the first-day reward.
        waitForToast("奖励10积分");
    }

    @Test
    public void pointsMallStartsTheWeekAgainOnTheEighthDayInARow() {
        // Eight days in a row wrap to a new week, so only the first day's mark is lit.
        Backend.signDays(8);
        IntegralMallActivity a = open(IntegralMallActivity.class);
        waitFor(a, "已签到");
        int lit = a.getResources().getColor(R.color.common_color_deep_red);
        assertEquals(lit, ((TextView) a.findViewById(R.id.my_score_sign1)).getCurrentTextColor());
        // The second day's mark has some other colour than the lit deep red.
        assertTrue(lit != ((TextView) a.findViewById(R.id.my_score_sign2)).getCurrentTextColor());
    }

    @Test
    public void pointsGoodsDetailShowsThePoints() {
        IntegralMallDetailsActivity a = open(IntegralMallDetailsActivity.class, "goodsId", "61");
        waitFor(a, "积分兑换 陶瓷杯");
        // Its review reads the day it was written.
        waitFor(a, "2025-12-06");
        // The points detail has a back control but no share, hence 0.
        photoControlsWork(a, R.id.iv_back, 0);
    }

    @Test
    public void limitBuyShowsTheGoodsAndOpensOne() {
        LimitBuyActivity a = open(LimitBuyActivity.class);
        waitFor(a, "红枣枸杞茶");
        tapInFirstRow(a, R.id.rv_limit_buy_list, R.id.iv_add_cart);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The limited-buy row opens the detail of goods 104 with isLimitBuy 1; without that extra
        // getIntExtra returns its default 0 and the check fails.
        assertEquals("104", next.getStringExtra("goodsId"));
        assertEquals(1, next.getIntExtra("isLimitBuy", 0));
    }

    @Test
    public void secondKillShowsTheSessionGoods() {
        SecondKillActivity a = open(SecondKillActivity.class, "seckillId", "5");
        waitFor(a, "秒杀蜂蜜 500g");
        // Its seckill price stands below the goods' own price, which reads as 原价.
        waitFor(a, "9.90");
        // 9.90 is the seckill price and ¥29.90 the goods' own price.
        waitFor(a, "¥29.90");
    }

    @Test
    public void getCouponShowsTheCouponsAndClaimsOne() {
        GetCouponActivity a = open(GetCouponActivity.class);
        waitFor(a, "满199减30");
        tapInFirstRow(a, R.id.get_coupons_introduce_rv, R.id.item_credit_apply);
        // Claiming the first coupon shows the claimed toast.
        waitForToast("领取成功");
    }

    @Test
    public void newPeopleShowsTheirGoods() {
        waitFor(open(ExclusiveNewPeopleActivity.class), "新人专享 茉莉花茶");
    }

    @Test
    public void discountSuitShowsTheSuitAndAddsItToTheCart() {
        DiscountSuitActivity a = open(DiscountSuitActivity.class, "goodsId", "101");
        waitFor(a, "茶点组合");
        tapInFirstRow(a, R.id.rlv_discount_suit, R.id.bt_add_cart);
        // The first suit's add button adds it to the cart and shows the success toast.
        waitForToast("成功加入购物车");
    }

    @Test
    public void findGoodShowsTheTabGoodsAndLikesOne() {
        FindGoodActivity a = open(FindGoodActivity.class, "id", "31");
        waitFor(a, "不锈钢保温杯");
        a.findViewById(R.id.iv_like_num).performClick();
        // Liking the found goods raises its like count to 6.
        waitFor(a, "6人喜欢");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void secondKillRemindsOfAGoods() {
        SecondKillActivity a = open(SecondKillActivity.class, "seckillId", "5");
        // The second goods has not started selling, so it offers a reminder.
        waitFor(a, "提醒我");
        // Row 1 is the goods not yet on sale; its 提醒我 turns into 已设提醒.
        tapInRow(a, R.id.second_kill_recycler, 1, R.id.tv_remind);
        waitFor(a, "已设提醒");
    }

    @Test
    public void seckillGoodsShowsTheGoods() {
        waitFor(open(SeckillSoonActivity.class, "goodsId", "105", "seckill_id", "71"), "秒杀蜂蜜 500g");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void overseaShowsItsGoods() {
        // reached from the home's 海外购 picture, which hands on the home's colour: the chosen 全部 reads white on it
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The 海外购 picture is only clicked once shown.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_over_sea_img).isShown());
        home.findViewById(R.id.fragment_over_sea_img).performClick();
        Activity a = Backend.open(Backend.nextIntent());
        waitFor(a, "进口橄榄油 500ml");
        TextView all = (TextView) ((CommonNavigator) ((MagicIndicator) a.findViewById(R.id.over_sea_indicator)).getNavigator()).getPagerTitleView(0);
        // Pager title 0 is the chosen 全部 tab, which must read at 4.5 to 1 on the colour handed on
        // from the home.
        assertTrue("全部".contentEquals(all.getText()) && contrast(all.getCurrentTextColor(), behind(all)) >= 4.5);
    }

    @Test
    public void superValueShowsItsGoods() {
        waitFor(open(SuperValueActivity.class, "navname", "超值好货", "pid", "9"), "高山绿茶 250g");
    }

    @Test
    public void typeBannerShowsTheCategoryGoods() {
        waitFor(open(GoodsTypeBannerActivity.class, "cateId", "10"), "高山绿茶 250g");
    }

    @Test
    public void pointsOrderShowsTheExchange() {
        // Every extra is a string, including the total of 1 item.
        IntegralMallOrderActivity a = open(IntegralMallOrderActivity.class, "id", "61", "total", "1", "optionid", "");
        TextView num = a.findViewById(R.id.tv_good_num);
        Backend.waitUntil(() -> "共1件商品".equals(num.getText().toString()));
    }

    @Test
    public void payingAPointsOrderEndsUnpaid() {
        IntegralMallChoosePayTypeActivity a = open(IntegralMallChoosePayTypeActivity.class,
                "orderId", "CS2026121401", "addressid", "54", "paymentMark", "credit", "price", "0.00");
        a.findViewById(R.id.charge_alipay).performClick();
        a.findViewById(R.id.choose_to_pay).performClick();
        // Choosing Alipay and paying ends with the screen finishing.
        Backend.waitUntil(a::isFinishing);
    }

    @Test
    public void cartScreenShowsTheEmptyCartOfANewUser() {
        CartActivity a = open(CartActivity.class);
        waitFor(a, "购物车里空空如也");
        // The empty text and the 去首页 button each reach 4.5 to 1 against the colour behind them.
        for (int id : new int[]{R.id.empty_tv, R.id.empty_btn}) { // the words, and 去首页 white on its red
            TextView words = a.findViewById(id);
            assertTrue(contrast(words.getCurrentTextColor(), behind(words)) >= 4.5);
        }
    }

    @Test
    public void seckillProgressIsTheSoldShare() {
        SecondKillActivity a = open(SecondKillActivity.class, "seckillId", "5");
        RecyclerView rv = a.findViewById(R.id.second_kill_recycler);
        // 30 of 100 sold.
        ZzHorizontalProgressBar bar = Backend.row(rv, 0).findViewById(R.id.item_second_kill_progress);
        // 30 sold of 100 gives a progress of 30.
        assertEquals(30, bar.getProgress());
    }

    @Test
    public void addingToCartLoggedOutAsksToLogIn() {
        // Replacing the stored user with an empty User leaves the app logged out for this test.
        UserInfoManager.updateUser(new User());
        GoodsDetailsActivity a = open(GoodsDetailsActivity.class, "goodsId", "101");
        waitFor(a, "高山绿茶 250g");
        a.findViewById(R.id.btn_add_cart).performClick();
        // Adding to the cart logged out starts the login screen rather than the spec picker.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginOnlyActivity.class.getName(), next.getComponent().getClassName());
    }
}
