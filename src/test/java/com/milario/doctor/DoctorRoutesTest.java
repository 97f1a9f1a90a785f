package com.milario.doctor;

import static com.milario.Backend.touch;
import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.bean.User;
import com.milario.component.ui.find.doctor.DoctorVideoActivity;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;

/**
 * The doctor jobs that rest on the stand-in's regions, labels, evaluation and prescription states and
 * its unpaid payment: from the find tab's 视频问诊, or from 我的问诊 (MyDoctorActivity), where the app
 * goes once the service is bought. What a job saves or changes shows when its list is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class DoctorRoutesTest {

    @Before
    public void setUp() {
        Backend.start();
        User user = new User();
        user.openId = "open-1";
        user.nickname = "张三";
        UserInfoManager.updateUser(user);
    }

    @Test
    public void videoConsultationPurchaseStaysUnpaid() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "视频问诊"));
        RecyclerView items = home.findViewById(R.id.fragment_intro_recycler);
        clickText(items, "视频问诊");
        Activity doctor = open(nextIntent());
        doctor.findViewById(R.id.btn_now_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_crash).performClick();
        Activity purchase = open(nextIntent());
        waitShows(purchase, "视频问诊套餐");
        purchase.findViewById(R.id.charge_alipay).performClick();
        purchase.findViewById(R.id.doctor_fill_button).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("您已取消支付或者支付失败"));
        assertTrue(!purchase.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addressIsAddedThroughTheRegionPicker() {
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        inquiry.findViewById(R.id.doctor_inquiry_to_address).performClick();
        Activity addresses = open(nextIntent());
        addresses.findViewById(R.id.address_add).performClick();
        Activity add = open(nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText("李四");
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13900000000");
        add.findViewById(R.id.doctor_address_place).performClick();
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            Backend.pick(region, true);
        }
        Backend.pick("五山街道", false);
        Backend.waitUntil(() -> "广东省广州市天河区五山街道".contentEquals(((TextView) add.findViewById(R.id.doctor_address_place)).getText()));
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("五山路1号");
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);
        touch(inquiry.findViewById(R.id.doctor_inquiry_to_address));
        waitShows(open(nextIntent()), "广东省广州市天河区五山路1号");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void firstReviewOffersTheFiveStarLabelsAndIsSent() {
        Activity ratings = fromMyDoctor(R.id.my_doctor6);
        waitShows(ratings, "待评价");
        View pending = Backend.row(ratings.findViewById(R.id.doctor_rating_recycler_view), 0);
        assertEquals("评价", ((TextView) pending.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
        View rated = Backend.row(ratings.findViewById(R.id.doctor_rating_recycler_view), 1);
        assertEquals("追评", ((TextView) rated.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
        pending.findViewById(R.id.item_doctor_rating_btn1).performClick();
        Activity review = open(nextIntent());
        waitShows(review, "耐心细致");
        clickText(review.getWindow().getDecorView(), "耐心细致");
        ((TextView) review.findViewById(R.id.doctor_add_evaluation_edit)).setText("讲解很清楚");
        review.findViewById(R.id.doctor_add_evaluation_btn).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("感谢您的评价"));
        View again = Backend.row(fromMyDoctor(R.id.my_doctor6).findViewById(R.id.doctor_rating_recycler_view), 0);
        Backend.waitUntil(() -> Backend.shows(again, "讲解很清楚"));
        assertEquals("追评", ((TextView) again.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void prescriptionsMarkTheExpiredOneWhichOpensAsItself() {
        Activity recipes = fromMyDoctor(R.id.my_doctor4);
        RecyclerView list = recipes.findViewById(R.id.doctor_recipe_recycler_view);
        assertEquals(View.GONE, Backend.row(list, 0).findViewById(R.id.item_doctor_recipe_lost).getVisibility());
        assertEquals(View.VISIBLE, Backend.row(list, 1).findViewById(R.id.item_doctor_recipe_lost).getVisibility());
        touch(Backend.row(list, 1).findViewById(R.id.item_doctor_recipe_btn1));
        waitShows(open(nextIntent()), "感冒");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void familyMemberShowsTheAgeOfTheIdCardAndIsConsulted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        touch(inquiry.findViewById(R.id.doctor_inquiry_add_person));
        Intent toPersons = nextIntent();
        Activity persons = open(toPersons);
        RecyclerView list = persons.findViewById(R.id.person_recycler_view);
        Backend.row(list, 0);
        touch(persons.findViewById(R.id.person_add));
        Intent toAdd = nextIntent();
        Activity add = open(toAdd);
        ((TextView) add.findViewById(R.id.add_inquiry_name)).setText("张建国");
        ((TextView) add.findViewById(R.id.add_inquiry_weight)).setText("65");
        ((TextView) add.findViewById(R.id.add_inquiry_id)).setText("440106196003070018");
        ((TextView) add.findViewById(R.id.add_inquiry_relation)).setText("父母");
        touch(add.findViewById(R.id.doctor_inquiry_btn));
        Backend.waitUntil(add::isFinishing);
        shadowOf(persons).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        int age = Period.between(LocalDate.of(1960, 3, 7), LocalDate.now()).getYears();
        View member = Backend.row(list, 1);
        Backend.waitUntil(() -> Backend.shows(member, "张建国") && Backend.shows(member, "男  " + age));

        touch(member);
        shadowOf(inquiry).receiveResult(toPersons, Activity.RESULT_OK, shadowOf(persons).getResultIntent());
        waitShows(inquiry, "男 " + age + " 65kg");
        ((TextView) inquiry.findViewById(R.id.doctor_inquiry_edit)).setText("膝盖疼了一周");
        touch(inquiry.findViewById(R.id.doctor_inquiry_to_address));
        Intent toAddresses = nextIntent();
        Activity addresses = open(toAddresses);
        touch(Backend.row(addresses.findViewById(R.id.address_recycler_view), 0));
        shadowOf(inquiry).receiveResult(toAddresses, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        touch(inquiry.findViewById(R.id.doctor_inquiry_btn));
        assertEquals(DoctorVideoActivity.class.getName(), nextIntent().getComponent().getClassName());

        waitShows(fromMyDoctor(R.id.my_doctor1), "问诊人姓名：张建国");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void refundedOrderShowsAsRefunding() {
        View order = Backend.row(fromMyDoctor(R.id.my_doctor3).findViewById(R.id.doctor_order_recycler_view), 0);
        touch(order.findViewById(R.id.item_doctor_order_btn2)); // 退款
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("申请退款成功，请注意查收退款"));
        waitShows(fromMyDoctor(R.id.my_doctor3), "退款中");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cancelledFavouriteLeavesTheFavourites() {
        touch(Backend.row(fromMyDoctor(R.id.my_doctor5).findViewById(R.id.doctor_collection_recycler_view), 0));
        Activity doctor = open(nextIntent());
        waitShows(doctor, "已收藏");
        touch(doctor.findViewById(R.id.doctor_detail_collection));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已取消收藏"));
        waitShows(fromMyDoctor(R.id.my_doctor5), "暂无收藏医生");
    }

    @Test
    public void serviceLineDialogShowsTheNumberItDials() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Activity myDoctor = myDoctor();
        myDoctor.findViewById(R.id.my_doctor7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.shows(dialog.getWindow().getDecorView(), "确定要拨打400-123-4567吗？"));
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("tel:4001234567", nextIntent().getDataString());
    }

    /** 我的问诊, as the app opens it once the service is bought and its sign-in is cached. */
    private static Activity myDoctor() {
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-token");
        ACache.get(RuntimeEnvironment.getApplication()).put("Doctor_Order", "VD202208190001");
        return go(ARouter.getInstance().build("/mine/MyDoctorActivity"));
    }

    private static Activity fromMyDoctor(int button) {
        myDoctor().findViewById(button).performClick();
        return open(nextIntent());
    }

    /** Clicks the nearest clickable view holding the text, as a finger on it would. */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
