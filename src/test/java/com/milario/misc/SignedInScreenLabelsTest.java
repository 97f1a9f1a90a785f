package com.milario.misc;

import static com.milario.Backend.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.doctor.DoctorChatActivity;
import com.milario.component.ui.find.doctor.DoctorRecordActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.utils.SharedPreferencesHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Screens reached from the start show real labels, and their choice lists real entries, not placeholder
 * words; bare controls read their words, choices and tabs their state, and words read on their bars.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInScreenLabelsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.signIn("wx-open-code-13911112222", "13800000000");
    }

    /** Shows each label and no placeholder word (a lower-case English word, maybe numbered). */
    private static void assertLabels(View root, String... labels) {
        List<String> shown = Backend.shownTexts(root);
        for (String text : shown) {
            assertFalse("placeholder " + text, text.matches("[a-z_]+( ?[0-9]+)?"));
        }
        for (String label : labels) {
            assertTrue(label + " in " + shown, shown.contains(label));
        }
    }

    private static HomeActivity homeTab(int index, String shown) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(index)).performClick();
        Backend.waitShows(home, shown);
        return home;
    }

    /** The latest dialog's window, once it shows the text. */
    private static View dialogShowing(String text) {
        Backend.waitUntil(() -> Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void personInfoOffersPictureAndSexChoicesAndKeepsTheThird() {
        // The Mine tab's head opens this route; logged in, that tab needs the stand-in's member answer.
        Activity person = Backend.go(ARouter.getInstance().build("/mine/PersonInfoActivity"));
        Backend.waitShows(person, "小霍");
        person.findViewById(R.id.layout_personal_head).performClick();
        assertLabels(dialogShowing("拍照"), "拍照", "从相册选择");
        ShadowDialog.getLatestDialog().dismiss();

        person.findViewById(R.id.ll_personal_sex).performClick();
        View sexes = dialogShowing("保密");
        assertLabels(sexes, "选择性别", "保密", "男", "女");
        clickText(sexes, "女"); // the third entry: gender code 2, which the profile shows as 女
        assertEquals("女", ((TextView) person.findViewById(R.id.tv_personal_sex)).getText().toString());
        Backend.waitUntil(() -> ShadowToast.showedToast("修改成功") || ShadowToast.showedToast("修改失败"));
    }

    @Test
    public void carOwnerHomeAndOrdersNameTheirButtons() {
        Backend.signIn("wx-open-code-13911112222", "13800000000"); // the owner of the stand-in's seeded cars and bookings
        HomeActivity shop = homeTab(2, "车主服务");
        clickText(shop.getWindow().getDecorView(), "车主服务");
        Activity client = Backend.open(Backend.nextIntent());
        View root = client.getWindow().getDecorView();
        Backend.waitShows(client, "距离优先");
        assertLabels(root, "立即预约", "重新定位", "换车");
        MagicIndicator tabs = client.findViewById(R.id.client_main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(3)).performClick();
        Backend.waitShows(client, "预约门店：米拉汽修中心");
        assertLabels(root, "导航");
    }

    @Test
    public void factoryAddressAsksForTheRegionUntilOneIsChosen() {
        SharedPreferencesHelper.getInstance().put("car_token", "factorie-token");
        SharedPreferencesHelper.getInstance().put("userType", "1");
        Activity addresses = Backend.go(ARouter.getInstance().build("/factorie/FactorieShippingAddressActivity"));
        addresses.findViewById(R.id.ll_add_address).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        TextView region = add.findViewById(R.id.tv_province_city);
        assertEquals("", region.getText().toString());
        assertEquals("请选择省市县", region.getHint().toString());
        ((EditText) add.findViewById(R.id.et_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) add.findViewById(R.id.et_detailed_address)).setText("滨江路9号");
        add.findViewById(R.id.ll_add_address).performClick();
        assertEquals("请选择省市县", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The colour drawn in the window at the view's point (x, y). */
    private static int drawnAt(View view, int x, int y) {
        View window = view.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = Backend.at(view);
        return shot.getPixel(at[0] + x, at[1] + y);
    }

    /** Whether the text's colour stands out (4.5:1 or more, as for body text) from what is drawn behind its top left corner. */
    private static boolean readsOnItsBackground(TextView text) {
        return ColorUtils.calculateContrast(text.getCurrentTextColor() | 0xFF000000, drawnAt(text, 1, 1)) >= 4.5;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bareControlsReadTheirWordsAndStillWork() {
        // The broker's 商品 tab: the category dropdown reads 全部分类 on its placeholder, opens the
        // categories and then reads the one chosen.
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Backend.signIn("o13600000002", "13600000002");
        Backend.row(shop.findViewById(R.id.rv_vajra_position), 4).performClick(); // 汽车服务
        Activity broker = Backend.open(Backend.nextIntent());
        Backend.waitShows(broker, "张老板 13800000021");
        Backend.touch(broker.findViewById(R.id.ll_tab_goods));
        Backend.waitShows(broker, "全合成机油 5W-30");
        ViewGroup dropdown = broker.findViewById(R.id.btn_choose_type);
        TextView word = (TextView) dropdown.getChildAt(0);
        assertEquals("全部分类", word.getHint().toString());
        assertTrue(Backend.onScreen(word) && ColorUtils.calculateContrast(
                word.getCurrentHintTextColor() | 0xFF000000, Backend.colourAt(dropdown)) >= 4.5);
        Backend.tap(dropdown);
        RecyclerView categories = (RecyclerView) ((ViewGroup) broker.findViewById(R.id.dcv_down)).getChildAt(0);
        Backend.waitUntil(categories::isShown);
        Backend.row(categories, 1).performClick();
        assertEquals("滤芯", word.getText().toString());

        // The doctor chat's back control reads 返回 beside its icon and closes the chat.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-token");
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("41");
        chatInfo.setChatName("李医生");
        Bundle extras = new Bundle();
        extras.putSerializable("chatInfo", chatInfo);
        Activity chat = Robolectric.buildActivity(DoctorChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorChatActivity.class).putExtras(extras)).setup().get();
        Backend.waitShows(chat, "图文问题");
        View back = Backend.first(chat.findViewById(R.id.chat_layout), TextView.class);
        assertEquals("返回", ((TextView) back).getText().toString());
        Backend.fingerTap(back);
        assertTrue(chat.isFinishing());

        // 问诊记录's month picker reads 选择月份 until a month is chosen, then that month.
        Activity records = Robolectric.buildActivity(DoctorRecordActivity.class).setup().get();
        TextView month = records.findViewById(R.id.base_right_1);
        assertEquals("选择月份", month.getText().toString());
        Backend.tap(month);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(() -> new SimpleDateFormat("yyyy-MM").format(new Date()).contentEquals(month.getText()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choicesAndTabsShowWhichStateTheyAreIn() {
        // 维修申请: 区域经理 starts chosen; a tap on 大区经理 moves the choice.
        Activity register = Backend.go(ARouter.getInstance().build("/factorie/FactorieRegisterActivity")
                .withString("phone", "13800000000").withString("factoryType", "1"));
        View manager = register.findViewById(R.id.iv_factory_manager), regional = register.findViewById(R.id.iv_factory_regional);
        int chosen = Backend.colourAt(manager), other = Backend.colourAt(regional);
        assertTrue(Backend.toldApart(chosen, other));
        Backend.tap(regional);
        assertEquals(other, Backend.colourAt(manager));
        assertEquals(chosen, Backend.colourAt(regional));

        // 优惠券, from the Mine tab: the chosen tab's line stands out from the others' place.
        HomeActivity home = homeTab(4, "优惠券");
        clickText(home.findViewById(R.id.fragment_mine_tools_recycler), "优惠券");
        Activity coupons = Backend.open(Backend.nextIntent());
        Button unused = coupons.findViewById(R.id.coupons_title1), used = coupons.findViewById(R.id.coupons_title2);
        Backend.waitUntil(() -> Backend.onScreen(used));
        int line = unused.getHeight() - unused.getPaddingBottom() - 1, x = unused.getWidth() / 2;
        int chosenTab = drawnAt(unused, x, line), otherTab = drawnAt(used, x, line);
        assertTrue(Backend.toldApart(chosenTab, otherTab));
        Backend.tap(used);
        assertEquals(otherTab, drawnAt(unused, x, line));
        assertEquals(chosenTab, drawnAt(used, x, line));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordsReadOnTheBarsBehindThem() {
        // A car owner with no car: the home's bar turns black and 定位中 still reads on it.
        Backend.signIn("wx-open-code-13933334444", "13933334444");
        HomeActivity shop = homeTab(2, "车主服务");
        clickText(shop.getWindow().getDecorView(), "车主服务");
        Activity client = Backend.open(Backend.nextScreen());
        Backend.waitShows(client, "添加爱车");
        TextView location = client.findViewById(R.id.tv_location);
        assertTrue(Backend.onScreen(location) && readsOnItsBackground(location));

        // The replenishment order's name and address read on its blue address block.
        Activity details = Backend.go(ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                .withInt("orderType", 0).withString("orderNum", "RO20261214001"));
        Backend.waitShows(details, "浙江省杭州市滨江区滨江路8号");
        assertTrue(readsOnItsBackground(details.findViewById(R.id.tv_user_info)) && readsOnItsBackground(details.findViewById(R.id.tv_address_info)));
    }
}
