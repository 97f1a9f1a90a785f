package com.milario.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.HomeActivity;
import com.milario.component.ui.find.client.ClientHomeActivity;
import com.milario.component.ui.find.client.home.ClientStoreDetailsActivity;
import com.milario.component.ui.find.client.home.ClientStoreEvaluationActivity;
import com.milario.component.ui.find.client.myorder.ClientImmediateEvaluationActivity;
import com.milario.component.ui.find.client.myorder.ClientMyCommentsActivity;
import com.milario.component.ui.find.client.myorder.ClientMyOrderDetailsActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.helper.UserInfoManager;
import com.milario.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the signed-in car owner sees is theirs: a booking's own amount with their name and phone, and
 * the review they write, under their name, on its shop and among the shop's reviews.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OwnerFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        UserInfoManager.clearUser();
    }

    /** From the shop home: the Mine tab signs in a new WeChat user with the phone, then the find tab opens 车主服务. */
    private static Activity signedInClientHome(String phone) {
        HomeActivity shop = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(shop, R.id.main_tab, 4);
        Backend.waitShows(shop, "登录/注册");
        Backend.touch(shop.findViewById(R.id.fragment_nickname));
        Activity login = next(LoginOnlyActivity.class);
        Backend.touch(login.findViewById(R.id.to_login));
        Backend.weChatAnswers(0, "code-" + phone); // what WeChat hands back once the user allows the sign-in
        next(WXEntryActivity.class);
        Activity bind = next(LoginBindActivity.class);
        ((EditText) bind.findViewById(R.id.et_verify_phone)).setText(phone);
        Backend.touch(bind.findViewById(R.id.verify_get_sms));
        Backend.waitUntil(() -> String.valueOf(((TextView) bind.findViewById(R.id.verify_get_sms)).getText()).endsWith("s后再次获取"));
        ((EditText) bind.findViewById(R.id.et_verify_sms)).setText("1234");
        Backend.touch(bind.findViewById(R.id.verify_submit));
        Backend.waitUntil(UserInfoManager::isLogin);
        tab(shop, R.id.main_tab, 2);
        Backend.waitShows(shop, "车主服务");
        Backend.touch(clickable(shop.getWindow().getDecorView(), "车主服务"));
        return next(ClientHomeActivity.class);
    }

    /** Opens the next screen of the class the app starts, past the system's prompts and the screens it starts meanwhile. */
    private static Activity next(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Backend.open(found[0]);
    }

    private static void tab(Activity activity, int bar, int index) {
        ((View) ((CommonNavigator) ((MagicIndicator) activity.findViewById(bar)).getNavigator()).getPagerTitleView(index)).performClick();
    }

    /** The nearest view that takes the clicks of the shown text. */
    private static View clickable(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = clickable(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void bookedOrderShowsItsOwnAmountWithTheOwnersNameAndPhone() {
        Activity home = signedInClientHome("13911112222");
        tab(home, R.id.client_main_tab, 3);
        Backend.waitShows(home, "半合成机油 4L"); // the order of ¥159.00
        Backend.touch(clickable(home.getWindow().getDecorView(), "半合成机油 4L"));
        Activity detail = next(ClientMyOrderDetailsActivity.class);
        TextView amount = detail.findViewById(R.id.tv_amount_actually_paid);
        Backend.waitUntil(() -> "¥159.00".contentEquals(amount.getText()));
        Backend.waitUntil(() -> "微信用户".contentEquals(((TextView) detail.findViewById(R.id.tv_order_name)).getText())
                && "13911112222".contentEquals(((TextView) detail.findViewById(R.id.tv_order_phone)).getText()));
    }

    @Test
    public void writtenReviewShowsUnderTheOwnersNameOnItsShop() {
        signedInClientHome("13922223333");
        // As the order list's 评价 button opens it, for the completed order of shop 21.
        ARouter.getInstance().build("/client/myorder/ClientImmediateEvaluationActivity").withString("orderNum", "C20260103003").navigation();
        Activity evaluate = next(ClientImmediateEvaluationActivity.class);
        Backend.waitShows(evaluate, "[icon]米拉汽修中心");
        ((EditText) evaluate.findViewById(R.id.et_details)).setText("换油及时，价格透明");
        evaluate.findViewById(R.id.tv_submit).performClick();
        Activity comments = next(ClientMyCommentsActivity.class);
        Backend.waitShows(comments, "换油及时，价格透明");
        Backend.waitShows(comments, "微信用户");
        // Its shop, as the shop lists open it.
        ARouter.getInstance().build("/client/home/ClientStoreDetailsActivity").withInt("shopId", 21).withInt("mainType", 1).navigation();
        Activity shop = next(ClientStoreDetailsActivity.class);
        Backend.waitUntil(() -> Backend.shows(shop.findViewById(R.id.rv_store_evaluation), "换油及时，价格透明")
                && Backend.shows(shop.findViewById(R.id.rv_store_evaluation), "微信用户"));
        Backend.touch(shop.findViewById(R.id.tv_more_evaluation));
        Activity reviews = next(ClientStoreEvaluationActivity.class);
        Backend.waitShows(reviews, "换油及时，价格透明");
        Backend.waitShows(reviews, "2条评价");
    }
}
