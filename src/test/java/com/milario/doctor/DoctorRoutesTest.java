/*
 * End-to-end Robolectric tests of the app's doctor service screens, run through the real
 * activities against the backend that setUp starts before each test. Most tests reach a screen
 * through 我的问诊 (MyDoctorActivity via ARouter) with a cached access token and order number, act on
 * it, wait for the asynchronous result, then reopen the list from scratch to check that the change
 * came back from the backend. A started activity is only requested here, so each step takes the
 * next intent, opens it, and, where a screen returns a choice, hands its result back to the caller
 * with receiveResult. The helpers at the bottom walk these pick-a-row screens and read positions,
 * texts and view counts for the layout assertions.
 */
package com.milario.doctor;

import static com.milario.Backend.clickText;
import static com.milario.Backend.touch;
import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import androidx.core.graphics.ColorUtils;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.time.Period;

/**
 * The doctor jobs that rest on the stand-in's regions, labels, evaluation and prescription states and
 * its unpaid payment: from the find tab's 视频问诊, or from 我的问诊 (MyDoctorActivity), where the app
 * goes once the service is bought. What a job saves or changes shows when its list is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class DoctorRoutesTest {

    /**
     * Runs before every test, so each one starts from a freshly started backend with the same
     * seeded member signed in and that member's token cached.
     */
    @Before
    public void setUp() {
        // Must come first: the sign-in and every screen below talk to this backend.
        Backend.start();
        User user = new User();
        user.openId = "wx-open-code-13911112222";
        user.nickname = "张三";
        UserInfoManager.updateUser(user);
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222"); // as its package's sign-in caches it
    }

    /**
     * Buying the package cannot complete here, so the test checks that a failed payment leaves the
     * buyer on the purchase screen.
     */
    @Test
    public void videoConsultationPurchaseStaysUnpaid() throws InterruptedException {
        Backend.signIn("open-1", null); // a member who has not bought the package
        // setup() drives the activity through create, start and resume, so its tab bar and first
        // pages are built.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MagicIndicator tabs = home.findViewById(R.id.main_tab);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        // The tab's content loads asynchronously, so the entry is waited for before its list is
        // read.
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "视频问诊"));
        RecyclerView items = home.findViewById(R.id.fragment_intro_recycler);
        clickText(items, "视频问诊");
        // The click only records the intent; open starts the activity it names.
        Activity doctor = open(nextIntent());
        doctor.findViewById(R.id.btn_now_buy).performClick();
        Dialog ways = ShadowDialog.getLatestDialog(); // buying, or typing a 视频问诊使用码 (no scanning)
        // Both option labels are joined with a space, so one assertion checks the two choices and
        // their order.
        assertEquals("现金购买 使用码兑换", ((TextView) ways.findViewById(R.id.dialog_crash)).getText() + " " + ((TextView) ways.findViewById(R.id.dialog_code)).getText());
        ways.findViewById(R.id.dialog_crash).performClick();
        Activity purchase = open(nextIntent());
        waitShows(purchase, "视频问诊套餐");
        // The payment channel is chosen before the submit button, which sends the order with it.
        purchase.findViewById(R.id.charge_alipay).performClick();
        purchase.findViewById(R.id.doctor_fill_button).performClick();
        // No payment app is present, so the payment ends in the failure toast.
        Backend.waitUntil(() -> ShadowToast.showedToast("您已取消支付或者支付失败"));
        // The purchase screen stays open after the failure, so the buyer can try again.
        assertTrue(!purchase.isFinishing());
    }

    /**
     * Runs the same family and record screens under two sign-ins to check that each member's data
     * stays apart.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void eachMemberSeesOnlyTheirOwnFamilyAndConsultations() {
        // Another member, in 我的问诊 as the app opens it once a package is bought and the grant's token cached
        // (payments stay unpaid, so only the seeded member has bought one): adds 李雷, sees neither 张三 nor 张三's consultation and favourite.
        Backend.signIn("open-2", null);
        // A token for the second member replaces the seeded one that setUp cached.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-open-2");
        // With an order number cached as well, MyDoctorActivity opens as it does after a purchase.
        ACache.get(RuntimeEnvironment.getApplication()).put("Doctor_Order", "VD202612150002");
        // Starts at the family list reached through 立即问诊.
        Activity persons = persons(go(ARouter.getInstance().build("/mine/MyDoctorActivity")));
        touch(persons.findViewById(R.id.person_add));
        Activity add = open(nextIntent());
        ((TextView) add.findViewById(R.id.add_inquiry_name)).setText("李雷");
        ((TextView) add.findViewById(R.id.add_inquiry_weight)).setText("60");
        ((TextView) add.findViewById(R.id.add_inquiry_id)).setText("440106199205050016");
        ((TextView) add.findViewById(R.id.add_inquiry_relation)).setText("本人");
        // Saves the member; the screen finishes only once the save succeeds, which the next line
        // waits for.
        touch(add.findViewById(R.id.doctor_inquiry_btn));
        Backend.waitUntil(add::isFinishing);
        // A fresh 我的问诊 and family list, so the shown members come from the backend and not from
        // the screen just used.
        Activity own = persons(go(ARouter.getInstance().build("/mine/MyDoctorActivity")));
        waitShows(own, "李雷");
        // The seeded member's family is not in the second member's list.
        assertFalse(Backend.shows(own.getWindow().getDecorView(), "张三"));
        // seeded is false, so these screens keep the second member's token instead of caching the
        // seeded one again.
        waitShows(fromMyDoctor(R.id.my_doctor1, false), "暂无问诊报告");
        waitShows(fromMyDoctor(R.id.my_doctor5, false), "暂无收藏医生"); // nor 张三's favourite doctor
        ACache.get(RuntimeEnvironment.getApplication()).remove("AccessToken"); // 退出登录

        // The seeded member, from the find tab's 视频问诊: its package's sign-in gives it its own token and family.
        Backend.signIn("wx-open-code-13911112222", null);
        // The find tab's entry is reached exactly as in the purchase test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitUntil(() -> Backend.shows(home.getWindow().getDecorView(), "视频问诊"));
        clickText(home.findViewById(R.id.fragment_intro_recycler), "视频问诊");
        Activity myDoctor = open(nextIntent());
        // Entering this way caches the seeded member's own token, replacing the one removed above.
        assertEquals("doctor-wx-open-code-13911112222", ACache.get(myDoctor).getAsString("AccessToken"));
        Activity family = persons(myDoctor);
        waitShows(family, "张三");
        // The member added under the other sign-in does not leak into this family.
        assertFalse(Backend.shows(family.getWindow().getDecorView(), "李雷"));
        // The seeded member's own consultation is listed again.
        waitShows(fromMyDoctor(R.id.my_doctor1, false), "订单号：D202208190001");
    }

    /** The family members to consult for, from 我的问诊's 立即问诊. */
    private static Activity persons(Activity myDoctor) {
        // 立即问诊 opens the inquiry form, whose add-person button opens the family list returned
        // here.
        touch(myDoctor.findViewById(R.id.my_doctor_to));
        Activity inquiry = open(nextIntent());
        touch(inquiry.findViewById(R.id.doctor_inquiry_add_person));
        return open(nextIntent());
    }

    /**
     * Adds an address through the four-level region picker, then checks the list it is saved into.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void addressIsAddedThroughTheRegionPicker() {
        // The inquiry form opened from 立即问诊, which reaches the address list through its address
        // field.
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        inquiry.findViewById(R.id.doctor_inquiry_to_address).performClick();
        Activity addresses = open(nextIntent());
        addresses.findViewById(R.id.address_add).performClick();
        Activity add = open(nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText("李四");
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13900000000");
        // Opens the region picker dialog on the address form.
        add.findViewById(R.id.doctor_address_place).performClick();
        // Province, city and district are picked in this order, each level filling the next.
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            Backend.pick(region, true);
        }
        // The path picked so far is shown as one joined text in the dialog.
        TextView path = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广东省广州市天河区");
        // The path must not sit on a solid background of its own text colour, which would make it
        // unreadable.
        assertFalse(path.getBackground() instanceof ColorDrawable && ((ColorDrawable) path.getBackground()).getColor() == path.getCurrentTextColor());
        // The street is the last level; picking it closes the choice into the form's field.
        Backend.pick("五山街道", false);
        // The field shows all four levels joined with no separator.
        Backend.waitUntil(() -> "广东省广州市天河区五山街道".contentEquals(((TextView) add.findViewById(R.id.doctor_address_place)).getText()));
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("五山路1号");
        // Marks the new address as the default before saving.
        touch(add.findViewById(R.id.address_default));
        add.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(add::isFinishing);
        touch(inquiry.findViewById(R.id.doctor_inquiry_to_address));
        // The address list is reopened, so it is reloaded with the saved address.
        RecyclerView list = open(nextIntent()).findViewById(R.id.address_recycler_view);
        // Row 0 is the address that was already there; row 1 is the one just added.
        View added = Backend.row(list, 1);
        Backend.waitUntil(() -> Backend.shows(added, "广东省广州市天河区五山路1号"));
        // The new default is the only one (the street is not sent: DoctorAddAddressActivity keeps province, city and county).
        assertTrue(added.findViewById(R.id.item_doctor_address_default).isShown());
        // Setting the new default clears the default mark on the older address.
        assertFalse(Backend.row(list, 0).findViewById(R.id.item_doctor_address_default).isShown());
    }

    /**
     * Reviews a pending consultation with two stars, a label and words, then checks that the
     * reopened list keeps all three.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void firstReviewOfTwoStarsKeepsItsLabelAndWords() {
        Activity ratings = fromMyDoctor(R.id.my_doctor6);
        // The list has loaded once a pending row shows its status.
        waitShows(ratings, "待评价");
        // Row 0 is still unrated and offers 评价; row 1 is already rated and offers 追评.
        View pending = Backend.row(ratings.findViewById(R.id.doctor_rating_recycler_view), 0);
        assertEquals("评价", ((TextView) pending.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
        View rated = Backend.row(ratings.findViewById(R.id.doctor_rating_recycler_view), 1);
        assertEquals("追评", ((TextView) rated.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
        pending.findViewById(R.id.item_doctor_rating_btn1).performClick();
        Activity review = open(nextIntent());
        waitShows(review, "耐心细致");
        waitShows(review, "李医生"); // the consultation's record that the review is for, as a user sees it before sending
        // The star bar is rated by touch, not by setting a value, so its touch handling is
        // exercised.
        View stars = review.findViewById(R.id.item_doctor_add_rating_srb);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) { // the second of five stars
            // The x position is 35% of the bar's width; with five equal stars each takes 20%, so
            // 0.35 × 5 = 1.75 falls in the second star.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.getWidth() * 0.35f, stars.getHeight() / 2f, 0));
        }
        // The labels offered depend on the rating, so the low-rating label is waited for after the
        // stars are set.
        waitShows(review, "回复太慢");
        clickText(review.getWindow().getDecorView(), "回复太慢");
        ((TextView) review.findViewById(R.id.doctor_add_evaluation_edit)).setText("回复要等很久");
        review.findViewById(R.id.doctor_add_evaluation_btn).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("感谢您的评价"));
        // A freshly opened ratings list, so what it shows comes back from the backend.
        View again = Backend.row(fromMyDoctor(R.id.my_doctor6).findViewById(R.id.doctor_rating_recycler_view), 0);
        Backend.waitUntil(() -> Backend.shows(again, "回复要等很久"));
        // The row keeps the star score, the chosen label and the typed words.
        assertTrue(Backend.shows(again, "2分") && Backend.shows(again, "回复太慢"));
        // Once rated, the row offers 追评 instead of 评价.
        assertEquals("追评", ((TextView) again.findViewById(R.id.item_doctor_rating_btn1)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.item_doctor_rating_rate_time)).getText().toString().startsWith(LocalDate.now().toString())); // made today
    }

    /**
     * Runs a whole consultation with a collected doctor, ends it, and checks its record.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void endedConsultationNamesTheDoctorWhoTookIt() {
        // The video screen needs camera and microphone, granted up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        // Opens doctor 62's detail page straight through its route.
        Activity doctor = Backend.go(ARouter.getInstance().build("/mine/DoctorDetailActivity").withString("doctorId", "62"));
        waitShows(doctor, "王医生");
        touch(doctor.findViewById(R.id.doctor_detail_collection)); // 收藏, so that he can be chosen
        Backend.waitUntil(() -> ShadowToast.showedToast("已收藏"));
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        // Takes the first family member as the patient.
        choose(inquiry, R.id.doctor_inquiry_add_person, R.id.person_recycler_view, 0);
        ((TextView) inquiry.findViewById(R.id.doctor_inquiry_edit)).setText("头晕乏力三天");
        choose(inquiry, R.id.doctor_inquiry_to_collection, R.id.doctor_collection_recycler_view, 1); // 王医生, after 李医生
        // The first saved address completes the form.
        choose(inquiry, R.id.doctor_inquiry_to_address, R.id.address_recycler_view, 0);
        touch(inquiry.findViewById(R.id.doctor_inquiry_btn));
        // Cast to reach its presenter, which holds the doctor who took the call.
        DoctorVideoActivity video = (DoctorVideoActivity) open(nextIntent());
        // The preview is hidden once the call is answered; the presenter's doctor must be set too,
        // so the test waits for both.
        Backend.waitUntil(() -> video.findViewById(R.id.doctor_video_pre_view).getVisibility() != View.VISIBLE && video.mPresenter.getDoctor() != null); // a doctor took it
        touch(video.findViewById(R.id.doctor_hangup));
        // Hanging up asks for confirmation first; this confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已结束问诊"));
        Activity records = fromMyDoctor(R.id.my_doctor1);
        // The new record is row 1, after the consultation that was already there.
        View ended = Backend.row(records.findViewById(R.id.doctor_record_recycler_view), 1);
        Backend.waitUntil(() -> Backend.shows(ended, "头晕乏力三天") && Backend.shows(ended, "已完成"));
        assertTrue(Backend.shows(ended, "医生名称：王医生") && ended.findViewById(R.id.item_doctor_record_iv).isShown());
        // The shown time is a date and a time split by a space; swapping it for T gives the ISO
        // form LocalDateTime.parse reads.
        String made = ((TextView) ended.findViewById(R.id.item_record_time)).getText().toString().replace(' ', 'T');
        // The record's time lies within five minutes of now on either side.
        assertTrue(Math.abs(Duration.between(LocalDateTime.parse(made), LocalDateTime.now()).toMinutes()) < 5); // made now
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void reportOfAMarriedPatientReadsMarried() {
        // The seeded report is the list's first row.
        View report = Backend.row(fromMyDoctor(R.id.my_doctor2).findViewById(R.id.doctor_report_recycler_view), 0);
        // The row shows the patient's name, sex and age together.
        Backend.waitUntil(() -> Backend.shows(report, "问诊人姓名：张三 男 35"));
        touch(report.findViewById(R.id.item_doctor_report_btn1));
        Activity detail = open(nextIntent());
        waitShows(detail, "上呼吸道感染");
        // The marital state shows as 已婚.
        assertEquals("已婚", ((TextView) detail.findViewById(R.id.doctor_report_detail_wadding_state)).getText().toString()); // as his prescription and family record say
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void prescriptionsMarkTheExpiredOneWhichOpensAsItself() {
        // Row 0 is a current prescription and row 1 an expired one.
        Activity recipes = fromMyDoctor(R.id.my_doctor4);
        RecyclerView list = recipes.findViewById(R.id.doctor_recipe_recycler_view);
        // The expired mark is hidden on the current prescription.
        assertEquals(View.GONE, Backend.row(list, 0).findViewById(R.id.item_doctor_recipe_lost).getVisibility());
        assertEquals(View.VISIBLE, Backend.row(list, 1).findViewById(R.id.item_doctor_recipe_lost).getVisibility());
        // Opening the expired prescription still opens its own detail.
        touch(Backend.row(list, 1).findViewById(R.id.item_doctor_recipe_btn1));
        // Its detail shows its own diagnosis.
        waitShows(open(nextIntent()), "感冒");
    }

    /**
     * Adds a family member whose age comes from the id number, then consults for that member.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void familyMemberShowsTheAgeOfTheIdCardAndIsConsulted() {
        // The video screen that the consultation starts needs camera and microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        touch(inquiry.findViewById(R.id.doctor_inquiry_add_person));
        // Kept so the family list's result can be handed back to the inquiry form later.
        Intent toPersons = nextIntent();
        Activity persons = open(toPersons);
        RecyclerView list = persons.findViewById(R.id.person_recycler_view);
        // Row 0 is read first, so row 1 below is the member added next.
        Backend.row(list, 0);
        touch(persons.findViewById(R.id.person_add));
        // Kept to hand the add form's result back to the family list.
        Intent toAdd = nextIntent();
        Activity add = open(toAdd);
        ((TextView) add.findViewById(R.id.add_inquiry_name)).setText("张建国");
        ((TextView) add.findViewById(R.id.add_inquiry_weight)).setText("65");
        ((TextView) add.findViewById(R.id.add_inquiry_id)).setText("440106196003070018");
        assertTrue(Backend.shows((View) add.findViewById(R.id.add_inquiry_birth).getParent(), "出生日期：")); // the birth date read from the id beside its label
        ((TextView) add.findViewById(R.id.add_inquiry_relation)).setText("父母");
        touch(add.findViewById(R.id.doctor_inquiry_btn));
        Backend.waitUntil(add::isFinishing);
        // Hands the saved member back to the family list as the app would on return.
        shadowOf(persons).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The age counts whole years from the birth date encoded in the id's digits, so it is one
        // lower each year until the birthday has passed.
        int age = Period.between(LocalDate.of(1960, 3, 7), LocalDate.now()).getYears();
        View member = Backend.row(list, 1);
        // The list row puts two spaces between sex and age, unlike the form's summary below.
        Backend.waitUntil(() -> Backend.shows(member, "张建国") && Backend.shows(member, "男  " + age));
        View memberName = member.findViewById(R.id.item_choose_inquiry_name);
        View edit = member.findViewById(R.id.item_choose_inquiry_edit);
        // The edit button sits right of the name and on its line: its top differs from the name's
        // by less than its own height.
        assertTrue(onScreenX(edit) > onScreenX(memberName) + memberName.getWidth() && Math.abs(onScreenY(edit) - onScreenY(memberName)) < edit.getHeight());

        // Picking the member closes the list with it as the result, which is handed back to the
        // form next.
        touch(member);
        shadowOf(inquiry).receiveResult(toPersons, Activity.RESULT_OK, shadowOf(persons).getResultIntent());
        // The form's summary reads sex, age and weight with single spaces.
        waitShows(inquiry, "男 " + age + " 65kg");
        ((TextView) inquiry.findViewById(R.id.doctor_inquiry_edit)).setText("膝盖疼了一周");
        choose(inquiry, R.id.doctor_inquiry_to_address, R.id.address_recycler_view, 0);
        touch(inquiry.findViewById(R.id.doctor_inquiry_btn));
        // Submitting asks for the video screen; the test only checks that intent and does not open
        // it.
        assertEquals(DoctorVideoActivity.class.getName(), nextIntent().getComponent().getClassName());

        // The consultation is listed under the new member's name.
        waitShows(fromMyDoctor(R.id.my_doctor1), "问诊人姓名：张建国");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void refundedOrderShowsAsRefunding() {
        // The list's first order offers a refund on its second button.
        View order = Backend.row(fromMyDoctor(R.id.my_doctor3).findViewById(R.id.doctor_order_recycler_view), 0);
        touch(order.findViewById(R.id.item_doctor_order_btn2)); // 退款
        // The refund needs a confirmation before it is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("申请退款成功，请注意查收退款"));
        // A reopened order list shows the order as refunding.
        waitShows(fromMyDoctor(R.id.my_doctor3), "退款中");
    }

    /**
     * Cancels the only collected doctor and checks that the favourites, the review screen and the
     * detail page all drop it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cancelledFavouriteLeavesTheFavourites() {
        // Row 0 is the collected doctor; touching it opens the doctor's detail.
        touch(Backend.row(fromMyDoctor(R.id.my_doctor5).findViewById(R.id.doctor_collection_recycler_view), 0));
        Activity doctor = open(nextIntent());
        // The detail shows the doctor as already collected.
        waitShows(doctor, "已收藏");
        View rating = Backend.row(doctor.findViewById(R.id.doctor_detail_rating_list), 0);
        // Waits for layout, as the width compared next is 0 before it.
        Backend.waitUntil(() -> rating.getWidth() > 0);
        assertTrue(rating.findViewById(R.id.item_doctor_detail_rating).getWidth() < rating.getWidth()); // its five stars, not a row of them
        // The online-time value sits in the same parent as its label.
        assertTrue(Backend.shows((View) doctor.findViewById(R.id.doctor_detail_online_time).getParent(), "在线时长："));
        // Tapping the collected button asks to cancel; the dialog's ok confirms it.
        touch(doctor.findViewById(R.id.doctor_detail_collection));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Backend.waitUntil(() -> ShadowToast.showedToast("已取消收藏"));
        // With the only favourite gone, the list shows its empty text.
        waitShows(fromMyDoctor(R.id.my_doctor5), "暂无收藏医生");
        // The review screen of the first rating also shows the doctor's collect state.
        touch(Backend.row(fromMyDoctor(R.id.my_doctor6).findViewById(R.id.doctor_rating_recycler_view), 0).findViewById(R.id.item_doctor_rating_btn1));
        Activity review = open(nextIntent());
        waitShows(review, "李医生");
        // It now offers to collect again rather than showing the doctor as collected.
        assertTrue(Backend.shows(review.getWindow().getDecorView(), "收藏医生") && !Backend.shows(review.getWindow().getDecorView(), "已收藏"));
        // Doctor 61's detail, opened through its route, shows the uncollected state as well.
        Activity again = Backend.go(ARouter.getInstance().build("/mine/DoctorDetailActivity").withString("doctorId", "61"));
        waitShows(again, "个人介绍：擅长呼吸系统常见病");
        assertTrue(Backend.shows(again.getWindow().getDecorView(), "收藏") && !Backend.shows(again.getWindow().getDecorView(), "已收藏"));
    }

    @Test
    public void serviceLineDialogShowsTheNumberItDials() {
        // Dialling needs CALL_PHONE; without it the dial intent would not be checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        Activity myDoctor = myDoctor();
        // The seventh entry of 我的问诊 is the service line.
        myDoctor.findViewById(R.id.my_doctor7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the number with dashes.
        assertTrue(Backend.shows(dialog.getWindow().getDecorView(), "确定要拨打400-123-4567吗？"));
        dialog.findViewById(R.id.ok).performClick();
        // The dial intent carries the same number as a tel: URI with the dashes removed.
        assertEquals("tel:4001234567", nextIntent().getDataString());
    }

    /**
     * Orders a prescription's drugs to a new address and checks the placed order row and its
     * payment screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void prescriptionOrderIsPlacedWithItsNumberAndAddressAndGoesOnToPay() {
        RecyclerView recipes = fromMyDoctor(R.id.my_doctor4).findViewById(R.id.doctor_recipe_recycler_view);
        // Row 0 is the current prescription, which can still be bought.
        touch(Backend.row(recipes, 0).findViewById(R.id.item_doctor_recipe_btn1));
        Activity detail = open(nextIntent());
        waitShows(detail, "阿莫西林胶囊");
        // The buy button opens the order confirmation.
        touch(detail.findViewById(R.id.doctor_recipe_detail_button));
        Activity confirm = open(nextIntent());
        waitShows(confirm, "阿莫西林胶囊"); // ¥18.50 of drugs and ¥10.00 freight
        // The total is the drugs plus freight: 18.50 + 10.00 = 28.50.
        assertEquals("¥28.50", ((TextView) confirm.findViewById(R.id.doctor_submit_order_money)).getText().toString());
        // The freight line agrees with its ¥10.00: the drugs' ¥18.50 are under the free-freight threshold it names.
        String freeOver = ((TextView) confirm.findViewById(R.id.submit_doctor_order_delivery_title)).getText().toString();
        // The title must match the pattern; stripping everything but digits and dots leaves its
        // threshold, so a title naming 30 gives 30.0, which must exceed the drugs' 18.50. The
        // title itself is the failure message.
        assertTrue(freeOver, freeOver.matches("运费（满[\\d.]+元免运费）") && Double.parseDouble(freeOver.replaceAll("[^\\d.]", "")) > 18.50);
        assertEquals("运费¥10.00", ((TextView) confirm.findViewById(R.id.submit_doctor_order_delivery_money)).getText().toString());
        touch(confirm.findViewById(R.id.doctor_submit_order_address));
        // From the address list the confirmation opens, a new address is added.
        touch(open(nextIntent()).findViewById(R.id.address_add));
        Activity add = open(nextIntent());
        ((TextView) add.findViewById(R.id.add_address_name)).setText("王五");
        ((TextView) add.findViewById(R.id.address_link_phone)).setText("13700000007");
        add.findViewById(R.id.doctor_address_place).performClick();
        for (String region : new String[]{"浙江省", "杭州市", "西湖区"}) {
            Backend.pick(region, true);
        }
        // The fourth level, picked with false, ends the region choice.
        Backend.pick("北山街道", false);
        ((TextView) add.findViewById(R.id.address_detail_place)).setText("北山路8号");
        touch(add.findViewById(R.id.address_save));
        Backend.waitUntil(add::isFinishing);
        // Row 1 is the address just saved; it is handed back to the confirmation.
        choose(confirm, R.id.doctor_submit_order_address, R.id.address_recycler_view, 1);
        // Truncated to whole seconds, since the order number's time stamp stops at seconds.
        LocalDateTime placing = LocalDateTime.now().withNano(0);
        touch(confirm.findViewById(R.id.doctor_submit_order_button));
        // The pay info of the new order goes to WeChat's SDK (no WeChat app here, so it goes no further).
        Backend.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).startsWith("sendReq")));
        // No error toast while placing the order.
        assertFalse(ShadowToast.showedToast("出错了，请稍后尝试"));

        Activity orders = fromMyDoctor(R.id.my_doctor3);
        // The new order is row 2, after the two orders already listed.
        View placed = Backend.row(orders.findViewById(R.id.doctor_order_recycler_view), 2);
        // Waits until the row is laid out, as the position checks below need it.
        Backend.waitUntil(() -> placed.getHeight() > 0);
        TextView no = placed.findViewById(R.id.item_doctor_order_no);
        // After the 5-character label comes DF, a 14-digit time stamp and at least one more digit.
        assertTrue(no.getText().toString().matches("订单编号：DF\\d{14}\\d+"));
        // numbered and dated with the time it was placed
        LocalDateTime placedAt = LocalDateTime.parse(no.getText().toString().substring(7, 21), java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // The stamp lies between the moment before placing and now.
        assertTrue(!placedAt.isBefore(placing) && !placedAt.isAfter(LocalDateTime.now()));
        // The list shows the stamp's minute with seconds written as :00; substring(0, 16) keeps
        // date, hour and minute of the ISO text.
        assertEquals(placedAt.toString().replace('T', ' ').substring(0, 16) + ":00", ((TextView) placed.findViewById(R.id.item_order_time)).getText().toString());
        // Each order gets its own number, not the first row's.
        assertNotEquals(((TextView) Backend.row(orders.findViewById(R.id.doctor_order_recycler_view), 0).findViewById(R.id.item_doctor_order_no)).getText(), no.getText());
        assertTrue(Backend.shows(placed, "待付款") && Backend.shows(placed, "¥28.50") && Backend.shows(placed, "含运费¥10.00"));
        // In the row: the status at its top right, the buttons small at its bottom right, every text readable.
        TextView status = placed.findViewById(R.id.item_doctor_order_status);
        TextView pay = placed.findViewById(R.id.item_doctor_order_btn2);
        // The status sits on the number's line.
        assertTrue(Math.abs(onScreenY(status) - onScreenY(no)) < no.getHeight());
        // The pay button is in the right half and narrower than a third of the row.
        assertTrue(onScreenX(status) > onScreenX(no) && onScreenX(pay) > placed.getWidth() / 2 && pay.getWidth() < placed.getWidth() / 3);
        // The pay button lies below the price and inside the row's bottom edge.
        assertTrue(onScreenY(pay) > onScreenY(placed.findViewById(R.id.item_order_price)) && onScreenY(pay) + pay.getHeight() <= onScreenY(placed) + placed.getHeight());
        // Neither the status nor the button text takes the colour behind it.
        assertNotEquals(((ColorDrawable) placed.getBackground()).getColor(), status.getCurrentTextColor());
        assertNotEquals(((GradientDrawable) pay.getBackground()).getColor().getDefaultColor(), pay.getCurrentTextColor());
        touch(pay);
        // The payment screen shows the address chosen for the order.
        waitShows(open(nextIntent()), "浙江省杭州市西湖区北山路8号");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shippedOrderShowsItsWaybillAboveItsStepsAndIsReceived() {
        // Row 1 is the shipped order.
        View shipped = Backend.row(fromMyDoctor(R.id.my_doctor3).findViewById(R.id.doctor_order_recycler_view), 1);
        Backend.waitUntil(() -> Backend.shows(shipped, "已发货"));
        TextView receive = shipped.findViewById(R.id.item_doctor_order_btn2);
        assertEquals("确认收货", receive.getText().toString());
        // 4.5 to 1 is the WCAG contrast ratio for normal text.
        assertTrue(ColorUtils.calculateContrast(receive.getCurrentTextColor(), ((GradientDrawable) receive.getBackground()).getColor().getDefaultColor()) >= 4.5);
        // The first button opens the logistics page.
        touch(shipped.findViewById(R.id.item_doctor_order_btn1)); // 查看物流信息
        Activity logistics = open(nextIntent());
        // The waybill number loads asynchronously, so its ending is awaited.
        Backend.waitUntil(() -> ((TextView) logistics.findViewById(R.id.doctor_logistics_no)).getText().toString().endsWith("YT9876543210"));
        RecyclerView steps = logistics.findViewById(R.id.doctor_logistics_recycler);
        View latest = Backend.row(steps, 0);
        // The first step is laid out before positions are compared.
        Backend.waitUntil(() -> latest.getHeight() > 0);
        assertTrue(onScreenY(logistics.findViewById(R.id.doctor_logistics_copy)) < onScreenY(steps)); // the waybill heads its steps
        // The step's date sits right of the latest-step mark.
        assertTrue(onScreenX(latest.findViewById(R.id.logistics_tv_date)) > onScreenX(latest.findViewById(R.id.iv_new)));
        TextView step = latest.findViewById(R.id.logistics_tv_info); // the latest step's blue reads on white
        // The contrast is measured against the colour behind the text as GoodsJobsTest.behind
        // finds it.
        assertTrue(ColorUtils.calculateContrast(step.getCurrentTextColor(), com.milario.goods.GoodsJobsTest.behind(step)) >= 4.5);
        // The button is taken from the list read before the logistics page, which is still its own
        // screen.
        touch(receive);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        View again = Backend.row(fromMyDoctor(R.id.my_doctor3).findViewById(R.id.doctor_order_recycler_view), 1);
        // A reopened list shows the order as completed.
        Backend.waitUntil(() -> Backend.shows(again, "交易成功"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void drugRowsReadTheirStatusAndSubtotalBesideTheirValues() {
        // The same drug row layout is checked on the prescription detail and on the report detail.
        touch(Backend.row(fromMyDoctor(R.id.my_doctor4).findViewById(R.id.doctor_recipe_recycler_view), 0).findViewById(R.id.item_doctor_recipe_btn1));
        drugRowReads(open(nextIntent()), R.id.doctor_recipe_detail_recipe, R.id.item_recipe_detail_recipe_name, R.id.item_recipe_detail_total_price_pre, R.id.item_recipe_detail_total_price);
        touch(Backend.row(fromMyDoctor(R.id.my_doctor2).findViewById(R.id.doctor_report_recycler_view), 0).findViewById(R.id.item_doctor_report_btn1));
        drugRowReads(open(nextIntent()), R.id.doctor_report_detail_recipe, R.id.item_report_detail_recipe_name, R.id.item_report_detail_total_price_pre, R.id.item_report_detail_total_price);
    }

    /**
     * Takes the detail screen and the ids of its drug list and row views, as the two screens name
     * them differently.
     */
    private static void drugRowReads(Activity detail, int list, int name, int subtotalLabel, int subtotal) {
        // The first drug row of the given list.
        View drug = Backend.row(detail.findViewById(list), 0);
        // Waits for both layout and the drug name, as positions are 0 before layout.
        Backend.waitUntil(() -> drug.getHeight() > 0 && Backend.shows(drug, "阿莫西林胶囊"));
        // The status view has the same id on both screens; the other ids come from the caller.
        View status = drug.findViewById(R.id.item_report_detail_recipe_status), label = drug.findViewById(subtotalLabel), sum = drug.findViewById(subtotal);
        assertEquals(onScreenY(drug.findViewById(name)), onScreenY(status)); // 未购买 at the name's right
        // The status sits in the row's right half.
        assertTrue(onScreenX(status) > drug.getWidth() / 2);
        assertEquals(onScreenY(label), onScreenY(sum)); // 小计 beside its ¥18.50
        // The subtotal value sits right of its label.
        assertTrue(onScreenX(sum) > onScreenX(label));
    }

    /**
     * Checks the counter under the complaint and the chosen doctor's name beside its picture.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void inquiryShowsTheChosenDoctorBesideItsPictureAndCountsUnderTheWords() {
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        ((TextView) inquiry.findViewById(R.id.doctor_inquiry_edit)).setText("夜里咳得厉害");
        TextView count = inquiry.findViewById(R.id.doctor_inquiry_edit_count);
        // The six typed characters give 6 out of the 500 allowed.
        Backend.waitUntil(() -> "6/500".contentEquals(count.getText()));
        // The counter sits below the complaint field.
        assertTrue(onScreenY(count) > onScreenY(inquiry.findViewById(R.id.doctor_inquiry_edit)));
        // Row 0 of the favourites is the collected doctor.
        choose(inquiry, R.id.doctor_inquiry_to_collection, R.id.doctor_collection_recycler_view, 0);
        View head = inquiry.findViewById(R.id.doctor_inquiry_doctor_head);
        TextView name = inquiry.findViewById(R.id.doctor_inquiry_doctor_name);
        // The name is awaited until it is laid out as well as set.
        Backend.waitUntil(() -> "李医生".contentEquals(name.getText()) && name.getWidth() > 0);
        // The name starts right of the picture and its top is above the picture's bottom.
        assertTrue(onScreenX(name) >= onScreenX(head) + head.getWidth() && onScreenY(name) < onScreenY(head) + head.getHeight());
    }

    /**
     * Screen x of a view's top-left corner, read from getLocationOnScreen.
     */
    private static int onScreenX(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /**
     * Screen y of a view's top-left corner.
     */
    private static int onScreenY(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Filters the records by month through the date picker and checks what each month lists.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void monthListsThatMonthsConsultations() {
        Activity records = fromMyDoctor(R.id.my_doctor1);
        RecyclerView list = records.findViewById(R.id.doctor_record_recycler_view);
        // Waits for the first row, so the list has loaded before the month is changed.
        Backend.row(list, 0);
        for (int month : new int[]{6, 7}) { // July 2022 has none, August 2022 has D202208190001
            // The title bar's right button opens the month's date picker.
            records.findViewById(R.id.base_right_1).performClick();
            android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // DatePicker months count from 0, so 6 and 7 are the seventh and eighth months.
            Backend.first(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2022, month, 1);
            picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            // The empty text shows for the first month and the record for the second.
            Backend.waitUntil(() -> Backend.shows(records.getWindow().getDecorView(), month == 6 ? "暂无问诊报告" : "订单号：D202208190001"));
        }
        // After the second month the adapter holds that month's one record only.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given one; null if
     * none matches.
     */
    private static TextView findText(View root, String text) {
        // contentEquals compares characters, so a styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Attaches two pictures to a consultation and checks that each one reaches its chat.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void consultationsPicturesReachItsChat() throws Exception {
        // Storage as well as camera and microphone, as the upload reads the picked files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity inquiry = fromMyDoctor(R.id.my_doctor_to);
        choose(inquiry, R.id.doctor_inquiry_add_person, R.id.person_recycler_view, 0);
        ((TextView) inquiry.findViewById(R.id.doctor_inquiry_edit)).setText("胸口闷了两天");
        // The file button opens the upload screen, whose result is handed back later.
        touch(inquiry.findViewById(R.id.doctor_inquiry_to_file));
        Intent toUpload = nextIntent();
        Activity upload = open(toUpload);
        // The add button starts the picture picker, whose intent is kept to answer it.
        touch(upload.findViewById(R.id.doctor_upload_img_add));
        Intent picker = nextIntent();
        ArrayList<String> pictures = new ArrayList<>();
        // Two small files in the cache directory serve as the picked pictures.
        for (String name : new String[]{"ct1.jpg", "ct2.jpg"}) {
            File picture = new File(upload.getCacheDir(), name);
            Files.write(picture.toPath(), name.getBytes());
            pictures.add(picture.getPath());
        }
        // The picker's answer lists the file paths under selectItems.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", pictures));
        // Submit is clicked on each poll until the screen finishes, as it may not finish on the
        // first click.
        Backend.waitUntil(() -> {
            upload.findViewById(R.id.doctor_upload_submit).performClick();
            return upload.isFinishing();
        });
        // The uploaded pictures are handed back to the form.
        shadowOf(inquiry).receiveResult(toUpload, Activity.RESULT_OK, shadowOf(upload).getResultIntent());
        choose(inquiry, R.id.doctor_inquiry_to_address, R.id.address_recycler_view, 0);
        touch(inquiry.findViewById(R.id.doctor_inquiry_btn));
        Activity video = open(nextIntent());
        View videoPanel = video.findViewById(R.id.doctor_video_video_view);
        // The panel counts as shown once visible and no longer fully transparent.
        Backend.waitUntil(() -> videoPanel.getVisibility() == View.VISIBLE && videoPanel.getAlpha() > 0f);
        // The picture button opens the consultation's chat.
        touch(video.findViewById(R.id.doctor_video_picture));
        Activity chat = open(nextIntent());
        // Each picture sent with the consultation goes into its chat as a message of its own.
        Backend.waitUntil(() -> count(chat.getWindow().getDecorView(), R.id.im_content_image_iv) == 2);
        // The chat's input bar comes from the ChatLayout.
        View input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout();
        assertTrue(onScreenY(input) > chat.getWindow().getDecorView().getHeight() / 2); // the input bar at the foot of the chat
    }

    /**
     * Counts the views with the given id in a subtree, the root included.
     */
    private static int count(View root, int id) {
        int n = root.getId() == id ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), id);
        }
        return n;
    }

    /** Taps the screen's button and, on the list of the screen it opens, the row, whose choice comes back to the screen. */
    private static void choose(Activity screen, int button, int list, int row) {
        // The button opens a list screen whose intent is kept to answer the caller.
        touch(screen.findViewById(button));
        Intent toChoices = nextIntent();
        Activity choices = open(toChoices);
        // Touching a row makes it the list screen's result.
        touch(Backend.row(choices.findViewById(list), row));
        // Hands that result back to the calling screen.
        shadowOf(screen).receiveResult(toChoices, Activity.RESULT_OK, shadowOf(choices).getResultIntent());
    }

    /** 我的问诊, as the app opens it once the service is bought and its sign-in is cached. */
    private static Activity myDoctor() {
        // Caches the seeded member's token and order number before routing, as a purchase and
        // sign-in would leave them.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222");
        ACache.get(RuntimeEnvironment.getApplication()).put("Doctor_Order", "VD202208190001");
        return go(ARouter.getInstance().build("/mine/MyDoctorActivity"));
    }

    /**
     * Defaults to the seeded member's sign-in.
     */
    private static Activity fromMyDoctor(int button) {
        return fromMyDoctor(button, true);
    }

    /** The screen of 我的问诊's button, with the seeded member's sign-in cached, or the one already cached. */
    private static Activity fromMyDoctor(int button, boolean seeded) {
        (seeded ? myDoctor() : go(ARouter.getInstance().build("/mine/MyDoctorActivity"))).findViewById(button).performClick();
        // The screen the button asked for.
        return open(nextIntent());
    }

}
