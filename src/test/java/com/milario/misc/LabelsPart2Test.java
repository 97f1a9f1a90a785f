package com.milario.misc;

import static com.milario.Backend.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Screens reached from the start show real labels, and their choice lists real entries, not placeholder words. */
@RunWith(RobolectricTestRunner.class)
public class LabelsPart2Test {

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
}
