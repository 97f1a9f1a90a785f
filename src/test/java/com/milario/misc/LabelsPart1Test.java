package com.milario.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Screens reached by their routes show real labels, none of the placeholder words. */
@RunWith(RobolectricTestRunner.class)
public class LabelsPart1Test {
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
        Activity detail = Backend.go(ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", "101"));
        Backend.waitShows(detail, "高山绿茶 250g");
        assertLabels(detail, "商品介绍", "商品参数", "常见问题", "进店逛逛", "收藏", "积分规则", "霍币规则");
    }

    @Test
    public void shopSettleInStartsWithoutARegionAndAsksForIt() {
        Activity home = Backend.go(ARouter.getInstance().build("/component/ui/mine/fix/broker/BrokerHomeActivity").withInt("userType", 2));
        home.findViewById(R.id.ll_tab_sign_up).performClick();
        Activity settle = Backend.open(Backend.nextIntent());
        assertLabels(settle, "普通发票", "专用发票", "都可以", "签署微服合作协议");
        TextView region = settle.findViewById(R.id.tv_location_text);
        assertEquals("", region.getText().toString());
        assertEquals("请选择所在地区", region.getHint().toString());
        settle.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
    }
}
