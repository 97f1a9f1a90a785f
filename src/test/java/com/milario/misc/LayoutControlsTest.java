/*
 * Reaches app screens through their router paths under Robolectric and checks that their controls
 * act and read as they should. The checks cover list rows that appear and open details, tab and
 * choice controls that switch content, fields that count or validate input, dialogs that show and
 * close, and switches that change colour. They also cover the update flow, which reaches the
 * download service and the installer. setUp starts Backend and signs in before every test, and
 * each test drives screens through Backend helpers such as go, open, row, nextIntent and
 * waitUntil. The private helpers drawn and readable render a view's window to a bitmap and judge
 * the contrast of the colours inside the view's bounds.
 */
package com.milario.misc;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.row;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.service.update.DownloadAppService;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.home.huo.ArticleDetailActivity;
import com.milario.component.ui.home.huo.DonationActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.entity.GoodsEntity;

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
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The controls whose layouts once left them without effect: choice groups, fields checked for
 * empty, dialog choices, ticked rows, lists in their refresh layouts, and the update installer's
 * file provider. Each screen is reached through the route the app uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LayoutControlsTest {

    @Before
    public void setUp() {
        // Backend is started before signIn; every test begins signed in as this account, and one
        // test later switches to another.
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", null);
    }

    @Test
    public void huoHomeArticlesAreShownAndOpen() {
        Activity huo = go(ARouter.getInstance().build("/home/HuoActivity"));
        View first = row(huo.findViewById(R.id.home_recycler_view), 0);
        // The row may be laid out after the screen opens, so the click waits until the row is
        // shown with a positive height.
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        first.performClick();
        // Only the class of the started activity is checked, not its extras.
        assertEquals(ArticleDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /**
     * The qualifiers fix the screen at 411 by 891 dp, so the window-height bound in
     * assertOnScreenUnder is the same on every run.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void donationGoodsTabOpensFromTheHuoHome() {
        Activity huo = go(ARouter.getInstance().build("/home/HuoActivity"));
        huo.findViewById(R.id.home_middle_donation).performClick();
        Intent intent = nextIntent();
        assertEquals(DonationActivity.class.getName(), intent.getComponent().getClassName());
        Activity donation = open(intent);
        // The first donation row is taken from the money list, which is the one shown before the
        // goods tab is chosen.
        View first = row(donation.findViewById(R.id.donation_recyclerview_money), 0);
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        assertOnScreenUnder(donation, R.id.donation_magic_indicator_money, first);
        View goods = donation.findViewById(R.id.rb_thing);
        // The goods choice must be shown, enabled and laid out, so performClick is not landing on
        // a hidden or zero-sized control.
        assertTrue(goods.isShown() && goods.isEnabled() && goods.getWidth() > 0 && goods.getHeight() > 0);
        goods.performClick();
        // The title switching to "总件数" shows that the goods choice took effect.
        assertEquals("总件数", ((TextView) donation.findViewById(R.id.donation_title)).getText().toString());
        View things = donation.findViewById(R.id.donation_recyclerview_thing);
        Backend.waitUntil(() -> things.isShown() && things.getHeight() > 0);
        assertOnScreenUnder(donation, R.id.donation_magic_indicator_thing, things);
        // After the switch, the money list must be hidden while the goods list is shown.
        assertFalse(donation.findViewById(R.id.donation_recyclerview_money).isShown());
    }

    /** The view starts below the shown tab bar of that id, inside the window. */
    private static void assertOnScreenUnder(Activity screen, int tabBar, View view) {
        // getLocationInWindow fills index 0 with x and index 1 with y, relative to the window.
        View tabs = screen.findViewById(tabBar);
        int[] tab = new int[2];
        int[] at = new int[2];
        tabs.getLocationInWindow(tab);
        view.getLocationInWindow(at);
        // The view's top must be at or below the tab bar's bottom and above the window's bottom
        // edge. For example, with tabs at y 200 and height 48, the view needs y of at least 248
        // and below the decor view's height.
        assertTrue(tabs.isShown() && tabs.getHeight() > 0 && at[1] >= tab[1] + tabs.getHeight()
                && at[1] < screen.getWindow().getDecorView().getHeight());
    }

    @Test
    public void lubricatingOilRowsAreShownAndOpenTheGoods() {
        Activity oil = go(ARouter.getInstance().build("/local/LubricatingOilActivity"));
        View first = row(oil.findViewById(R.id.lubricate_oil_recycler_view), 0);
        Backend.waitUntil(() -> first.isShown() && first.getHeight() > 0);
        first.performClick();
        // Only the presence of the goodsId extra is checked; its value is not.
        assertNotNull(nextIntent().getStringExtra("goodsId"));
    }

    @Test
    public void goodsSearchSortGoesBackToTheOverallOrder() {
        Activity search = go(ARouter.getInstance().build("/good/GoodsSearchActivity"));
        TextView price = search.findViewById(R.id.search_price);
        price.performClick();
        // Index 2 of getCompoundDrawables is the end (right) drawable, which the price tap sets to
        // the ascending arrow.
        Drawable ascending = price.getCompoundDrawables()[2];
        search.findViewById(R.id.search_all).performClick();
        // Compared by identity, so any new Drawable instance passes, even one that looks the same.
        assertNotSame(ascending, price.getCompoundDrawables()[2]);
    }

    @Test
    public void brokerRegistrationAsksForTheAreaAndTheRegionalManager() {
        Activity register = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerRegisterActivity").withString("phone", "13800000099"));
        ((EditText) register.findViewById(R.id.et_user_name)).setText("周经纪");
        ((EditText) register.findViewById(R.id.tv_regional_manager)).setText("吴大区");
        register.findViewById(R.id.tv_register).performClick();
        // Name and manager are filled but no area is chosen, so the area check is the one that
        // must refuse the registration.
        assertEquals("请选择省市信息", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.broker_register_coo_tv).performClick();
        // Choosing coo and then regional must show the regional view and hide the manager view.
        register.findViewById(R.id.coo_regional).performClick();
        assertTrue(register.findViewById(R.id.broker_register_coo_regional_view).isShown());
        assertFalse(register.findViewById(R.id.broker_register_coo_manager_view).isShown());
    }

    @Test
    public void remarkCounterCountsTheTypedRemark() {
        Activity order = go(ARouter.getInstance().build("/mine/FillOrderActivity")
                .withString("id", "101").withString("total", "1").withInt("order_type", 2));
        // Typing waits for the order summary, so the remark field belongs to a loaded order.
        waitShows(order, "共1件商品");
        ((EditText) order.findViewById(R.id.fill_order_et)).setText("请尽快发货");
        // Five characters give "5/50".
        assertEquals("5/50", ((TextView) order.findViewById(R.id.fill_order_tv_count)).getText().toString());
        ((EditText) order.findViewById(R.id.fill_order_et)).setText("请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货请尽快发货");
        // The longer text repeats the five-character remark eleven times, 55 characters, yet the
        // counter must read "50/50", so no more than fifty are counted.
        assertEquals("50/50", ((TextView) order.findViewById(R.id.fill_order_tv_count)).getText().toString());
    }

    @Test
    public void factoriePaySuccessShowsTheReturnedHuobi() {
        Activity done = go(ARouter.getInstance().build("/factorie/choosepay/FactoriePaySuccessActivity")
                .withString("orderNum", "RO20261214002").withString("price", "120.00").withString("backHuobi", "12").withInt("type", 1));
        // The dialog may appear after the activity is created, so the wait needs one that is
        // showing and holds the money view.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_f_success_money) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView money = dialog.findViewById(R.id.pay_f_success_money);
        Backend.waitUntil(() -> money.getHeight() > 0);
        // The backHuobi extra "12" must be shown as "12霍币".
        assertEquals("12霍币", money.getText().toString());
        dialog.findViewById(R.id.pay_f_success_money_btn).performClick();
        // The button must close the dialog while the activity itself stays open.
        assertFalse(dialog.isShowing());
        assertFalse(done.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void verificationChoiceOpensItsForm() {
        Activity verify = go(ARouter.getInstance().build("/mine/VerifyActivity"));
        View toVerify = verify.findViewById(R.id.identify_to_identify);
        Backend.waitUntil(toVerify::isShown);
        // Backend.tap is used only after the entry is shown, so the choices dialog is the latest
        // one when it is read.
        Backend.tap(toVerify);
        Dialog choices = ShadowDialog.getLatestDialog();
        assertTrue(Backend.shows(choices.getWindow().getDecorView(), "宗亲认证"));
        choices.findViewById(R.id.dialog_po).performClick();
        Intent form = nextIntent();
        assertEquals("员工认证", form.getStringExtra("title"));
        // The position default of 0 makes a missing extra fail as well as a wrong one.
        assertEquals(2, form.getIntExtra("position", 0));
    }

    @Test
    public void goodsAreChosenByTickingThem() {
        Activity choose = go(ARouter.getInstance().build("/mine/ChooseGoodsActivity"));
        CheckBox tick = row(choose.findViewById(R.id.choose_goods_recycler_view), 0).findViewById(R.id.item_choose_goods_check);
        Backend.waitUntil(() -> tick.getWidth() > 0);
        // A finger's tap on the tick box, as the window delivers it.
        int[] at = new int[2];
        // The tap point is the centre of the tick box in window coordinates. For example, a box at
        // (300, 500) of size 48 by 48 gives (324, 524).
        tick.getLocationInWindow(at);
        float x = at[0] + tick.getWidth() / 2f;
        float y = at[1] + tick.getHeight() / 2f;
        View window = choose.getWindow().getDecorView();
        // Both events go to the decor view, so every parent on the way can intercept the touch,
        // unlike performClick on the box. DOWN at time 0 and UP at 50 at the same point make a tap
        // rather than a drag.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The checked state is waited for rather than asserted at once, in case the change is
        // posted.
        Backend.waitUntil(tick::isChecked);
        choose.findViewById(R.id.choose_submit).performClick();
        // The result intent carries the chosen goods as the parcelable "entity", whose checked
        // flag must be set.
        GoodsEntity chosen = shadowOf(choose).getResultIntent().getParcelableExtra("entity");
        assertNotNull(chosen);
        assertTrue(chosen.checked);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void updateDialogIsDrawnAndItsButtonStartsTheDownload() {
        // The installed build is older than the version_code 0 that the stand-in serves.
        Application app = RuntimeEnvironment.getApplication();
        // The version is set on the package info the package manager returns, so the app reads -1
        // when it checks for updates.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = -1;
        Activity setting = go(ARouter.getInstance().build("/mine/SettingActivity"));
        View check = setting.findViewById(R.id.setting_font);
        // The update check is behind the setting_font view; it must be enabled, shown and laid out
        // for the click to count.
        assertTrue(check.isEnabled() && check.isShown() && check.getHeight() > 0);
        check.performClick();
        // The dialog is recognised by holding ok_update, so another latest dialog does not end the
        // wait.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_update) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View update = dialog.findViewById(R.id.ok_update);
        Backend.waitUntil(() -> update.getWidth() > 0);
        assertTrue(Backend.shows(dialog.getWindow().getDecorView(), "V1.0.0"));
        assertEquals("关闭", ((TextView) dialog.findViewById(R.id.no_update)).getText().toString());
        assertTrue(update.isEnabled() && update.isShown() && update.getHeight() > 0);
        update.performClick();
        // The update button must close the dialog and start DownloadAppService, which
        // getNextStartedService takes off the queue.
        assertFalse(dialog.isShowing());
        assertEquals(DownloadAppService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void downloadedUpdateReachesTheInstallerThroughTheFileProvider() throws Exception {
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownloadAppService.class)
                .putExtra("apkurl", System.getProperty("milario.backend") + "img/update.apk");
        // The service is created by Robolectric but not started, so the intent is handled only by
        // the call below.
        DownloadAppService service = Robolectric.buildService(DownloadAppService.class, download).create().get();
        // onHandleIntent is not public, so reflection with setAccessible runs it on the test
        // thread and the download completes before the next line. Failures arrive wrapped in
        // InvocationTargetException.
        Method handle = DownloadAppService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, download);
        Intent install = nextIntent();
        // The install intent must carry the APK MIME type and a content URI from the
        // com.milario.fileProvider authority, rather than a file URI.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.milario.fileProvider", install.getData().getAuthority());
    }

    /** Whether the screen shows the refresh layout's own warning that it holds no content. */
    private static boolean warnsOfAnEmptyRefreshLayout(Activity a) {
        // Any shown text that contains "SmartRefreshLayout" counts as the warning.
        return Backend.shownTexts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("SmartRefreshLayout"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void healthCentreShowsItsReportsInItsRefreshLayout() {
        Activity health = go(ARouter.getInstance().build("/mine/HealthActivity"));
        View first = row(health.findViewById(R.id.healthy_recycler_view), 0);
        // The warning is checked only once the first report row is on screen, so the list has
        // loaded.
        Backend.waitUntil(() -> Backend.onScreen(first));
        assertFalse(warnsOfAnEmptyRefreshLayout(health));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backAndOtherBareControlsReadTheirWords() {
        Activity huo = go(ARouter.getInstance().build("/home/HuoActivity"));
        // The rating screen is reached from the Huo home and opened from the intent its tap
        // starts.
        Backend.tap(huo.findViewById(R.id.home_rating));
        Activity rating = open(nextIntent());
        TextView back = rating.findViewById(R.id.rating_base_back);
        assertEquals("返回", back.getText().toString());
        Backend.tap(back);
        // Tapping the back text must finish the rating screen.
        assertTrue(rating.isFinishing());
        // An article: the comment bar's 表情 opens the emoji pad; the title bar's 返回 (BaseActivity's) closes it.
        View first = row(huo.findViewById(R.id.home_recycler_view), 0);
        Backend.waitUntil(() -> Backend.onScreen(first));
        first.performClick();
        Activity article = open(nextIntent());
        TextView emoji = article.findViewById(R.id.add_article_comment_emoji);
        assertEquals("表情", emoji.getText().toString());
        Backend.tap(emoji);
        assertTrue(article.findViewById(R.id.article_ll_emoji).isShown());
        // The pad's last cell reads 删除 on its picture (readably), and a finger on it deletes the last character typed.
        EditText comment = article.findViewById(R.id.add_article_comment_et);
        comment.setText("好文");
        // The cursor is placed after both characters, so a delete removes "文" and leaves "好".
        comment.setSelection(2);
        ViewGroup pages = article.findViewById(R.id.emoji_pager);
        // The first page must hold 21 cells; index 20 is its last, the delete cell.
        Backend.waitUntil(() -> pages.getChildCount() > 0 && ((GridView) pages.getChildAt(0)).getChildCount() == 21);
        View delete = ((GridView) pages.getChildAt(0)).getChildAt(20);
        assertTrue(Backend.shows(delete, "删除") && readable(delete));
        Backend.fingerTap(delete);
        Backend.waitUntil(() -> "好".contentEquals(comment.getText()));
        // Its 点赞 reads over the picture the code sets, and a finger on the word likes the article.
        View like = article.findViewById(R.id.add_article_comment_like);
        assertTrue(Backend.shows((View) like.getParent(), "点赞"));
        TextView likes = article.findViewById(R.id.add_article_comment_good);
        // The count is first waited to read five likes, so the rise to six below comes from the
        // finger tap.
        Backend.waitUntil(() -> likes.getText().toString().equals("点赞（5）"));
        Backend.fingerTap(like);
        Backend.waitUntil(() -> likes.getText().toString().equals("点赞（6）"));
        View base = article.findViewById(R.id.base_back);
        assertTrue(Backend.shows((View) base.getParent(), "返回"));
        // Tapping the base_back view must finish the article.
        Backend.tap(base);
        assertTrue(article.isFinishing());
        // The order search's 清除 empties the search.
        Activity orders = go(ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", ""));
        EditText search = orders.findViewById(R.id.edit_search);
        search.setText("绿茶");
        TextView clear = orders.findViewById(R.id.post_sale_clear);
        assertEquals("清除", clear.getText().toString());
        Backend.tap(clear);
        // Tapping the clear control must leave the search field empty.
        assertEquals("", search.getText().toString());
        // 积分订单's 返回 closes it; the video room's mute control reads 静音 over its picture.
        Activity points = go(ARouter.getInstance().build("/mine/PointsExchangeActivity"));
        TextView pointsBack = points.findViewById(R.id.search_back);
        assertEquals("返回", pointsBack.getText().toString());
        Backend.tap(pointsBack);
        // Tapping the back text must finish the points exchange screen.
        assertTrue(points.isFinishing());
        Activity room = go(ARouter.getInstance().build("/mine/DoctorVideoActivity").withString("id", "41").withString("doctorName", "李医生"));
        ImageView voice = room.findViewById(R.id.doctor_change_voice);
        // The word is looked for in the control's parent, since the ImageView itself holds only
        // the picture.
        Backend.waitUntil(() -> Backend.shows((View) voice.getParent(), "静音"));
        // A finger on the word mutes: the control takes the muted picture.
        Drawable sound = voice.getDrawable();
        Backend.fingerTap(voice);
        // Compared by identity: the tap must set a different Drawable instance on the control.
        Backend.waitUntil(() -> voice.getDrawable() != sound);
    }

    /** The window of the view as it is drawn now. */
    private static Bitmap drawn(View view) {
        // The whole window is drawn, not the view alone, so the colours behind the view are part
        // of the picture.
        View window = view.getRootView();
        // createBitmap throws for a zero width or height, so the window must be laid out before
        // this is called.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        return shot;
    }

    /** Whether the view's words stand out (3:1 or more) from the colour drawn most often behind them. */
    private static boolean readable(View view) {
        Bitmap shot = drawn(view);
        // Backend.at gives the view's position, which indexes the bitmap of the whole window.
        int[] at = Backend.at(view);
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                // Counts how often each colour occurs inside the view's bounds.
                counts.merge(shot.getPixel(x, y), 1, Integer::sum);
            }
        }
        // The most frequent colour is taken as the background. An empty map, from a zero-sized
        // view, makes get() throw.
        int behind = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        // The background compares with itself at 1, so a view of one colour is not readable. For
        // example, a 100 by 40 view with 3600 white and 400 black pixels has white behind, and
        // black against white reaches 21, so it passes.
        return counts.keySet().stream().anyMatch(c -> ColorUtils.calculateContrast(c, behind) >= 3);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void switchesShowWhichStateTheyAreIn() {
        Activity setting = go(ARouter.getInstance().build("/mine/SettingActivity"));
        View push = setting.findViewById(R.id.btn_radio);
        // The switch colour is read before and after the tap and must change by a contrast of at
        // least 3.
        int before = Backend.colourAt(push);
        Backend.tap(push);
        int after = Backend.colourAt(push);
        assertTrue(ColorUtils.calculateContrast(after, before) >= 3);
        // Opened again, the switch starts in the state it was left in.
        assertEquals(after, Backend.colourAt(go(ARouter.getInstance().build("/mine/SettingActivity")).findViewById(R.id.btn_radio)));
        Activity subs = go(ARouter.getInstance().build("/factorie/mine/FactorieMySubAccountManagementActivity"));
        RecyclerView list = subs.findViewById(R.id.rv_data);
        ImageView enabled = row(list, 0).findViewById(R.id.switch_button);
        // A one-element array lets the lambdas below keep the last read colour between polls.
        int[] on = {0};
        // Loaded: the same colour two frames running.
        Backend.waitUntil(() -> enabled.getDrawable() != null && on[0] == (on[0] = Backend.colourAt(enabled)) && Color.alpha(on[0]) == 255);
        Backend.tap(enabled);
        Backend.waitUntil(() -> {
            // The row's view is found again on each poll, because the list may rebind or replace
            // it after the tap.
            ImageView now = row(list, 0).findViewById(R.id.switch_button);
            // A frame of the image's change may still be see-through.
            int colour = now.getDrawable() == null ? 0 : Backend.colourAt(now);
            return Color.alpha(colour) == 255 && ColorUtils.calculateContrast(colour, on[0]) >= 3;
        });
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordsReadOnThePlaceholdersBehindThem() {
        // HomeActivity is built directly by Robolectric rather than through the router.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // Tapping the navigator's title view at index 4 must bring fragment_mine_pre on screen
        // before its contrast is judged.
        Backend.waitUntil(() -> home.findViewById(R.id.fragment_mine_pre) != null && Backend.onScreen(home.findViewById(R.id.fragment_mine_pre)));
        assertTrue(readable(home.findViewById(R.id.fragment_mine_pre)));
        Backend.clickText(home.findViewById(R.id.fragment_mine_tools_recycler), "优惠券");
        Activity coupons = open(nextIntent());
        View coupon = row(coupons.findViewById(R.id.coupons_recycler_view), 0);
        Backend.waitUntil(() -> Backend.onScreen(coupon));
        assertTrue(readable(coupon.findViewById(R.id.item_coupons_money)) && readable(coupon.findViewById(R.id.item_coupons_btn))
                && readable(coupons.findViewById(R.id.coupons_verify)));
        // A finished order's 评价有礼 is drawn in its red outline.
        Activity orders = go(ARouter.getInstance().build("/mine/MyOrderActivity").withString("order_type", ""));
        // Row 2's third button is the finished order's 评价有礼 button.
        View finished = row(orders.findViewById(R.id.my_order_recycler_view), 2).findViewById(R.id.item_order_btn3);
        Backend.waitUntil(() -> Backend.onScreen(finished));
        assertEquals("评价有礼", ((TextView) finished).getText().toString());
        int[] at = Backend.at(finished);
        // The pixel on the button's left edge at mid-height, where the outline is drawn, must
        // contrast by at least 3 with white.
        assertTrue(ColorUtils.calculateContrast(drawn(finished).getPixel(at[0], at[1] + finished.getHeight() / 2), 0xFFFFFFFF) >= 3);
        // A staff verification under review: 返回 and 认证 over the top picture.
        Activity verify = go(ARouter.getInstance().build("/mine/VerifyActivity"));
        View toVerify = verify.findViewById(R.id.identify_to_identify);
        Backend.waitUntil(toVerify::isShown);
        Backend.tap(toVerify);
        // dialog_po opens the staff verification form, as in verificationChoiceOpensItsForm.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_po).performClick();
        Activity add = open(nextIntent());
        ((EditText) add.findViewById(R.id.add_identify_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_add_company_name)).setText("米拉科技");
        add.findViewById(R.id.identify_to_submit).performClick();
        // Submitting must finish the form before the verify screen is opened again to show the
        // review state.
        Backend.waitUntil(add::isFinishing);
        Activity staff = go(ARouter.getInstance().build("/mine/VerifyActivity"));
        ImageView top = staff.findViewById(R.id.verify_top_status_img);
        // The title is judged only once the top status picture is set, since that picture is drawn
        // behind it.
        Backend.waitUntil(() -> top.getDrawable() != null);
        ViewGroup title = staff.findViewById(R.id.layout_second_title);
        assertTrue(readable(title.getChildAt(0)) && readable(title.getChildAt(1)));
        Backend.fingerTap(title.getChildAt(0)); // its 返回 closes it
        assertTrue(staff.isFinishing());
        // Another user's clan (宗亲) verification under review: 返回, 认证 and its cream 5~200 line.
        Backend.signIn("clan-openid", null);
        Activity unverified = go(ARouter.getInstance().build("/mine/VerifyActivity"));
        View toClan = unverified.findViewById(R.id.identify_to_identify);
        Backend.waitUntil(toClan::isShown);
        Backend.tap(toClan);
        // dialog_zq opens the clan verification form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zq).performClick();
        Activity clan = open(nextIntent());
        ((EditText) clan.findViewById(R.id.add_identify_name)).setText("霍明");
        View address = clan.findViewById(R.id.et_add_address);
        Backend.waitUntil(() -> {
            // The address field is tapped only while no AlertDialog is showing, so repeated polls
            // do not stack picker dialogs.
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing())) {
                Backend.tap(address);
            }
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Pressing the positive button must fill the address field.
        Backend.waitUntil(() -> ((TextView) address).length() > 0);
        ((EditText) clan.findViewById(R.id.view_add_address_detail_et)).setText("中山路1号");
        // The form must finish after submitting, before the verify screen is opened again.
        Backend.tap(clan.findViewById(R.id.identify_to_submit));
        Backend.waitUntil(clan::isFinishing);
        Activity pending = go(ARouter.getInstance().build("/mine/VerifyActivity"));
        ImageView clanTop = pending.findViewById(R.id.verify_top_status_img);
        Backend.waitUntil(() -> clanTop.getDrawable() != null);
        ViewGroup clanTitle = pending.findViewById(R.id.layout_second_title);
        assertTrue(readable(clanTitle.getChildAt(0)) && readable(clanTitle.getChildAt(1))
                && readable(pending.findViewById(R.id.verify_last_money)));
        HomeActivity clanHome = Robolectric.buildActivity(HomeActivity.class).setup().get(); // and the Mine tab tells it under review
        ((View) ((CommonNavigator) ((MagicIndicator) clanHome.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(4)).performClick();
        // The Mine tab's fragment_mine_pre must read "宗亲认证审核中..." for this account.
        Backend.waitUntil(() -> "宗亲认证审核中...".contentEquals(((TextView) clanHome.findViewById(R.id.fragment_mine_pre)).getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoShareAndIntroControlsReadTheirWords() throws Exception {
        // 意见反馈: the add tile reads 添加照片; a picked photo has 删除 under it, which takes it away.
        Activity feedBack = go(ARouter.getInstance().build("/mine/FeedBackActivity"));
        RecyclerView photos = feedBack.findViewById(R.id.add_feed_nine);
        View add = row(photos, 0);
        // Row 0 starts as the add tile; its image being set shows that the tile is bound.
        Backend.waitUntil(() -> ((ImageView) add.findViewById(R.id.item_grida_image)).getDrawable() != null);
        assertTrue(Backend.shows(add, "添加照片") && readable(add.findViewById(R.id.item_grida_add)));
        Backend.fingerTap(add);
        // A file of 1000 zero bytes in the cache directory serves as the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        Files.write(photo.toPath(), new byte[1000]);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker result is returned under "selectItems" for the request that the add tap
        // started, taken by nextIntent.
        shadowOf(feedBack).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // Two items are then expected, the picture and then the add tile, both in the adapter and
        // as laid-out children.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2);
        View picture = row(photos, 0);
        assertTrue(Backend.shows(picture, "删除") && !Backend.shows(picture, "添加照片") && Backend.shows(row(photos, 1), "添加照片"));
        Backend.tap(picture.findViewById(R.id.delete));
        // Deleting the picture must leave only the add tile.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 1 && Backend.shows(row(photos, 0), "添加照片"));
        // 我的会员's 分享 opens the share choices.
        Activity members = go(ARouter.getInstance().build("/mine/MyMemberActivity"));
        View share = members.findViewById(R.id.profit_top_share);
        assertTrue(Backend.shows((View) share.getParent(), "分享"));
        Backend.waitUntil(() -> {
            // The share control is tapped on each poll until a dialog holding share_2_wx appears,
            // in case an early tap comes before the screen is ready.
            Backend.fingerTap(share);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_2_wx) != null;
        });
        // 提现's 提现说明 reads over its picture, and a finger on it shows what the backend says of withdrawals.
        Activity withdraw = go(ARouter.getInstance().build("/mine/WithdrawActivity"));
        // The balance text is waited for so the withdrawal data has loaded before the intro is
        // checked.
        Backend.waitShows(withdraw, "收益余额：356.80元");
        // The intro is the first TextView found inside base_right.
        TextView intro = Backend.first(withdraw.findViewById(R.id.base_right), TextView.class);
        assertTrue(Backend.shows(intro, "提现说明") && readable(intro));
        Backend.fingerTap(intro);
        // The wait ends only when the latest dialog shows the backend's withdrawal rule text.
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "每月可提现一次"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void factoryPhotoTilesReadTheirWords() {
        // The repair factory's application: 营业执照 (which offers 拍照 and 从相册选择) and 门脸照's 添加照片.
        Activity register = go(ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                .withString("phone", "13800000077").withString("token", "factorie-token-13800000077"));
        // The phone number being shown means the registration form has been filled in from its
        // extras.
        Backend.waitShows(register, "13800000077");
        View registerLicence = register.findViewById(R.id.add_business_license);
        assertTrue(Backend.shows((View) registerLicence.getParent(), "营业执照")
                && Backend.shows((View) register.findViewById(R.id.add_shop_front_door_photo).getParent(), "添加照片"));
        Backend.fingerTap(registerLicence);
        // The licence tile must open a choice dialog that offers the album.
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // A broker's 维修厂入驻: 营业执照 and 合同照片.
        Activity home = go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        // The sign-up tab is reached with Backend.touch; the settlement screen is opened from the
        // intent it starts.
        Backend.touch(home.findViewById(R.id.ll_tab_sign_up));
        Activity settle = open(nextIntent());
        View licence = settle.findViewById(R.id.add_business_license);
        View contract = settle.findViewById(R.id.add_contract_photo);
        assertTrue(Backend.shows((View) licence.getParent(), "营业执照") && Backend.shows((View) contract.getParent(), "合同照片"));
        Backend.touch(contract);
        // The contract tile must offer the album choice too.
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // 门店说明: the shop's photo has 删除 under it, which takes it away and leaves the add tile.
        Activity data = go(ARouter.getInstance().build("/factorie/mine/FactorieMyDataActivity"));
        Backend.tap(data.findViewById(R.id.tv_business_intro));
        Activity intro = open(nextIntent());
        RecyclerView photos = intro.findViewById(R.id.add_nine);
        row(photos, 1); // the shop's photo, then the add tile
        // Child 0 is read straight from the list; it is the shop's photo, before the add tile.
        View picture = photos.getChildAt(0);
        assertTrue(Backend.shows(picture, "删除") && !Backend.shows(picture, "添加照片"));
        Backend.tap(picture.findViewById(R.id.delete));
        // Deleting the shop's photo must leave only the add tile.
        Backend.waitUntil(() -> photos.getAdapter().getItemCount() == 1 && Backend.shows(row(photos, 0), "添加照片"));
    }
}
