/*
 * Opens screens by ARouter path, or through the home activity's third tab, and checks that they
 * show the expected labels and none of the words in PLACEHOLDERS. assertLabels gathers every text
 * shown in an activity's window through Backend.shownTexts, requires each given label and rejects
 * any text equal to a placeholder. findTab signs in, builds HomeActivity and selects the tab, and
 * findEntry taps one of that tab's entries. Several tests also require a text contrast of at least
 * 4.5 against the background behind buttons, chips and toggles. Each later screen is built from
 * the intent the previous screen started.
 */
package com.milario.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Screens reached by their routes show real labels, none of the placeholder words. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreenLabelsTest {
    /**
     * Matching uses List.contains, so only a shown text that equals one of these words exactly
     * fails; a longer text that merely contains one, such as a full sentence, still passes.
     */
    private static final List<String> PLACEHOLDERS = Arrays.asList("address", "font", "feedback", "clear", "us",
            "logout", "txt", "private", "doctor1", "doctor2", "doctor3", "doctor4", "doctor5", "doctor6", "doctor7",
            "to", "checkbox", "manager", "open", "introduce", "parameter", "problem", "shop", "p", "help", "integra",
            "currency", "text", "01", "02", "03", "word");

    @Before
    public void setUp() {
        Backend.start();
    }

    private static void assertLabels(Activity activity, String... labels) {
        List<String> shown = Backend.shownTexts(activity.getWindow().getDecorView());
        for (String label : labels) {
            assertTrue(label + " in " + shown, shown.contains(label));
        }
        // Every shown text is checked, not only the expected labels, so a stray placeholder
        // anywhere in the window fails the test.
        for (String text : shown) {
            assertFalse(text + " in " + shown, PLACEHOLDERS.contains(text));
        }
    }

    @Test
    public void menuScreensNameTheirRows() {
        assertLabels(Backend.go(ARouter.getInstance().build("/mine/SettingActivity")),
                "地址管理", "版本更新", "意见反馈", "清除缓存", "关于我们", "注销账号", "隐私政策");
        assertLabels(Backend.go(ARouter.getInstance().build("/mine/MyDoctorActivity")),
                "问诊记录", "问诊报告", "我的订单", "我的处方", "我的关注", "我的评价", "立即问诊", "客服电话");
        assertLabels(Backend.go(ARouter.getInstance().build("/mine/TicketsActivity")), "全选", "发票管理", "申请开票");
    }

    @Test
    public void goodsDetailNamesItsTabsAndRules() {
        // The goodsId extra selects the product, and waiting for its name makes sure the detail
        // has loaded before its tabs and rules are checked.
        Activity detail = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", "101"));
        Backend.waitShows(detail, "高山绿茶 250g");
        assertLabels(detail, "商品介绍", "商品参数", "常见问题", "进店逛逛", "收藏", "积分规则", "霍币规则");
    }

    @Test
    public void shopSettleInStartsWithoutARegionAndAsksForIt() {
        // The int extra userType 2 is what this home screen is opened with; tapping the sign-up
        // tab starts the settle-in screen, which is built from the next started intent.
        Activity home = Backend.go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        home.findViewById(R.id.ll_tab_sign_up).performClick();
        Activity settle = Backend.open(Backend.nextIntent());
        assertLabels(settle, "普通发票", "专用发票", "都可以", "签署微服合作协议");
        TextView region = settle.findViewById(R.id.tv_location_text);
        // The region starts empty with only its hint shown, and submitting in that state must
        // raise a toast with the same words as the hint.
        assertEquals("", region.getText().toString());
        assertEquals("请选择所在地区", region.getHint().toString());
        settle.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }

    /** The 发现 tab of the signed-in seeded member, from the program's start. */
    private static HomeActivity findTab() {
        // The member is signed in before HomeActivity is built, so the home screen starts signed
        // in.
        Backend.signIn("wx-open-code-13911112222", "13800000000");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        // The title view at index 2 of the tab bar was tapped above; waiting for 信用卡 confirms that
        // the tab's entries have loaded.
        Backend.waitShows(home, "信用卡");
        return home;
    }

    /** The screen that the 发现 tab's entry opens. */
    private static Activity findEntry(String title) {
        // The entry whose text equals the title is tapped in the tab's list, and the activity is
        // then built from the intent that tap started.
        Backend.clickText(findTab().findViewById(R.id.fragment_intro_recycler), title);
        return Backend.open(Backend.nextIntent());
    }

    /** The contrast of the text on the solid colour of its (current) background: 4.5 or more reads. */
    private static double contrast(TextView text) {
        // getCurrent picks the drawable for the view's present state, such as disabled; the cast
        // throws unless that drawable is a GradientDrawable, and its default colour is taken as
        // the background.
        return ColorUtils.calculateContrast(text.getCurrentTextColor(), ((GradientDrawable) text.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void findSearchToggleReadsTheLayoutItSwitchesTo() {
        ViewGroup box = findTab().findViewById(R.id.fragment_intro_search);
        TextView words = (TextView) box.getChildAt(0); // 搜索 reads on the box's grey
        // The box's first child must read 搜索 and keep a contrast of at least 4.5 against the
        // colour behind it, as measured by GoodsJobsTest.behind.
        assertTrue("搜索".contentEquals(words.getText()) && ColorUtils.calculateContrast(words.getCurrentTextColor(), com.milario.goods.GoodsJobsTest.behind(words)) >= 4.5);
        box.performClick();
        Activity search = Backend.open(Backend.nextIntent());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("坚果");
        Backend.row(search.findViewById(R.id.recycler_search_key), 0); // its suggestions come 200 ms after typing
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil(() -> search.findViewById(R.id.search_result).isShown());
        RecyclerView found = search.findViewById(R.id.recycler_search_result);
        // Waiting for the first result row makes sure it exists before its width is measured.
        Backend.row(found, 0);
        View toggle = search.findViewById(R.id.search_img);
        TextView word = search.findViewById(R.id.search_img_word);
        // Two columns first: it offers 列表, then one column offers 宫格, each readable on its picture.
        for (String offered : new String[]{"列表", "宫格", "列表"}) {
            // The toggle's picture changes after each tap, so the test waits until the word reads
            // on the colour now under it.
            Backend.waitUntil(() -> ColorUtils.calculateContrast(word.getCurrentTextColor(), Backend.colourAt(toggle)) >= 4.5);
            assertTrue(Backend.onScreen(word) && offered.contentEquals(word.getText()));
            // The first row counts as a grid cell when it is at most half the list's width; for a
            // 1080 px list the limit is 540, so a 530 px cell counts as grid and a 1080 px row as
            // list.
            boolean grid = found.getChildAt(0).getWidth() <= found.getWidth() / 2;
            assertEquals(offered.equals("列表"), grid);
            Backend.fingerTap(word);
            // Each tap must flip the layout; over three passes it goes grid, list, grid and ends
            // as a list after the third tap.
            Backend.waitUntil(() -> grid != found.getChildAt(0).getWidth() <= found.getWidth() / 2);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aUsedCheckUpReadsOnItsChip() {
        Activity health = findEntry("健康中心");
        health.findViewById(R.id.base_right_word).performClick(); // 我的套餐
        Activity plans = Backend.open(Backend.nextIntent());
        Backend.row(plans.findViewById(R.id.my_health_recycler_view), 0).performClick(); // 基础体检套餐, 1 of 3 used
        Activity use = Backend.open(Backend.nextIntent());
        // The first text view of the LabelLayoutView is the chip that counts used check-ups.
        TextView used = ((LabelLayoutView) use.findViewById(R.id.use_health_used)).getTextViewList().get(0);
        assertEquals("已体检1次", used.getText().toString());
        // The used chip is disabled, yet its text must still reach a contrast of 4.5 on the
        // disabled background.
        assertTrue(Backend.onScreen(used) && !used.isEnabled() && contrast(used) >= 4.5);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void creditApplicationButtonsShowWhetherTheyCanBeTapped() {
        Activity cards = findEntry("信用卡");
        Backend.row(cards.findViewById(R.id.credit_recycler_view), 0).performClick();
        Activity apply = Backend.open(Backend.nextIntent());
        TextView code = apply.findViewById(R.id.apply_get_sms), submit = apply.findViewById(R.id.apply_credit_submit);
        // The submit colour is read while the form is empty, to be compared with its colour once
        // every field is filled.
        int off = ((GradientDrawable) submit.getBackground().getCurrent()).getColor().getDefaultColor();
        assertTrue(!code.isEnabled() && !submit.isEnabled() && contrast(code) >= 4.5 && contrast(submit) >= 4.5);
        ((EditText) apply.findViewById(R.id.apply_credit_et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.apply_credit_et_id)).setText("11010519491231002X");
        ((EditText) apply.findViewById(R.id.apply_credit_et_phone)).setText("13800000000");
        // The code button is tapped only after name, ID and phone are filled, and the toast
        // confirms that the code was requested.
        Backend.tap(code);
        Backend.waitUntil(() -> ShadowToast.showedToast("成功获取验证码，请注意查收"));
        ((EditText) apply.findViewById(R.id.apply_credit_et_code)).setText("1234");
        // Each filled field stands beside its label, the word its hint gives.
        String[] labels = {"姓名：", "身份证号：", "手机号：", "验证码："};
        int[] fields = {R.id.apply_credit_et_name, R.id.apply_credit_et_id, R.id.apply_credit_et_phone, R.id.apply_credit_et_code};
        for (int i = 0; i < fields.length; i++) {
            // Each field's label is the first child of the field's parent.
            TextView field = apply.findViewById(fields[i]), label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(labels[i].contentEquals(label.getText()) && Backend.beside(label, field));
        }
        int on = ((GradientDrawable) submit.getBackground().getCurrent()).getColor().getDefaultColor();
        // toldApart compares the disabled and enabled submit colours, so the button must look
        // different once it can be tapped, while both buttons stay readable.
        assertTrue(Backend.toldApart(off, on) && contrast(code) >= 4.5 && contrast(submit) >= 4.5);
        Backend.tap(submit);
        // A successful submit finishes the application screen.
        Backend.waitUntil(apply::isFinishing);
    }
}
