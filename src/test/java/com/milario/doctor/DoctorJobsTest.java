/*
 * Drives the doctor consultation screens under Robolectric at SDK 35. Each test builds one
 * activity with the Intent extras its route would carry, waits for text served through Backend to
 * appear in the view tree, then taps controls and checks toasts, dialogs, started intents,
 * activity results, colour contrasts and layout positions. setUp runs Backend.start and caches an
 * access token before every test, and some tests sign in again through logIn or Backend.signIn
 * before opening their screen. The helpers open, find, waitFor, firstRow and confirmDialog are
 * shared across the tests, and the last two tests check entity and paging logic directly, with no
 * screen at all.
 */
package com.milario.doctor;

import static com.milario.Backend.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.ui.find.doctor.AddInquiryActivity;
import com.milario.component.ui.find.doctor.ChooseInquiryActivity;
import com.milario.component.ui.find.doctor.DoctorActivity;
import com.milario.component.ui.find.doctor.DoctorAddAddressActivity;
import com.milario.component.ui.find.doctor.DoctorAddEvaluationActivity;
import com.milario.component.ui.find.doctor.DoctorInquiryActivity;
import com.milario.component.ui.find.doctor.DoctorPaySuccessActivity;
import com.milario.component.ui.find.doctor.DoctorAddressActivity;
import com.milario.component.ui.find.doctor.DoctorChatActivity;
import com.milario.component.ui.find.doctor.DoctorConvertActivity;
import com.milario.component.ui.find.doctor.DoctorPayResultActivity;
import com.milario.component.ui.find.doctor.DoctorCollectionActivity;
import com.milario.component.ui.find.doctor.DoctorDetailActivity;
import com.milario.component.ui.find.doctor.DoctorLogisticsActivity;
import com.milario.component.ui.find.doctor.DoctorOneActivity;
import com.milario.component.ui.find.doctor.DoctorOrderActivity;
import com.milario.component.ui.find.doctor.DoctorPurchaseActivity;
import com.milario.component.ui.find.doctor.DoctorRatingActivity;
import com.milario.component.ui.find.doctor.DoctorRecipeActivity;
import com.milario.component.ui.find.doctor.DoctorRecipeDetailActivity;
import com.milario.component.ui.find.doctor.DoctorRecordActivity;
import com.milario.component.ui.find.doctor.DoctorRecordDetailActivity;
import com.milario.component.ui.find.doctor.DoctorRefundActivity;
import com.milario.component.ui.find.doctor.DoctorReportActivity;
import com.milario.component.ui.find.doctor.DoctorReportDetailActivity;
import com.milario.component.ui.find.doctor.DoctorSubmitOrderActivity;
import com.milario.component.ui.find.doctor.DoctorUploadActivity;
import com.milario.component.ui.find.doctor.DoctorVideoActivity;
import com.milario.component.ui.find.doctor.MyDoctorActivity;
import com.milario.component.ui.find.doctor.MyDoctorPlanActivity;
import com.milario.component.adapter.UploadImageAdapter;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.SwitchButton;
import com.milario.model.bean.CommonPage;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.model.entity.DoctorPerson;
import com.milario.model.entity.DoctorsEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.stream.IntStream;

/**
 * The doctor screens, opened with the extras their routes carry, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DoctorJobsTest {

    /**
     * Runs before every test. The token goes into the application-wide ACache under "AccessToken",
     * which unpaidResultSendsTheUserBackToBuy later expects to find cleared.
     */
    @Before
    public void setUp() {
        Backend.start();
        // The seeded member's doctor token, as the package sign-in caches it.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222");
    }

    /**
     * Builds the activity from an Intent aimed at it and runs ActivityController.setup, which
     * drives create, start, post-create, resume and visible. The activity it returns is therefore
     * already showing. Tests whose screen needs no route arguments pass null for extras and get a
     * plain intent.
     */
    private static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first view under root showing text that contains the given words, or null. */
    private static TextView find(View root, String words) {
        // Any TextView whose text contains the words anywhere matches, so a query for "¥28.50"
        // also finds a label that holds longer text around that amount. The root is checked before
        // its children.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        // Children are walked in index order, and each subtree is searched in full before its next
        // sibling. The result is therefore the first match in a depth-first walk. A view that is
        // neither a TextView nor a ViewGroup ends its branch with null.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Searches the whole decor view, so text outside the content area also counts. The wait and
     * the return use the same search, run once more after the wait. Callers keep the returned
     * TextView and read it again later, as doctorDetailShowsDoctorAndCancelsTheFavourite does
     * after the favourite label changes.
     */
    private static TextView waitFor(Activity activity, String words) {
        View root = activity.getWindow().getDecorView();
        Backend.waitUntil(() -> find(root, words) != null);
        return find(root, words);
    }

    /**
     * Row 0 of the list with the given id, taken through Backend.row. The id must name a list this
     * activity inflates.
     */
    private static View firstRow(Activity activity, int list) {
        return Backend.row(activity.findViewById(list), 0);
    }

    /**
     * Always acts on the most recently shown dialog, so it must come right after the tap that
     * opens the dialog to be confirmed. It asserts that some dialog exists, then clicks that
     * dialog's R.id.ok view.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok).performClick();
    }

    @Test
    public void myConsultationsCallsTheServiceLine() {
        // CALL_PHONE is granted on the application before the screen opens. Without the grant, the
        // confirmed tap on my_doctor7 could not be checked for an ACTION_CALL intent.
        // getNextStartedActivity returns the oldest intent the activity started and removes it
        // from the queue.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        MyDoctorActivity activity = open(MyDoctorActivity.class, null);
        activity.findViewById(R.id.my_doctor7).performClick();
        confirmDialog();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    @Test
    public void inquiryOffersSymptomTags() {
        // The only check is the wait for the "发热" tag, which the inquiry screen shows after
        // sign-in.
        logIn();
        DoctorInquiryActivity activity = open(DoctorInquiryActivity.class, null);
        waitFor(activity, "发热");
    }

    @Test
    public void codeExchangeAsksForVerification() {
        // Four typed characters leave 兑换 disabled and eight enable it. While disabled, its text
        // colour must reach at least 4.5:1 contrast, the WCAG AA ratio for normal text, against
        // the colour GoodsJobsTest.behind reports for the button's background. After enabling,
        // Backend.toldApart compares the disabled colour with the enabled one.
        logIn();
        DoctorConvertActivity activity = open(DoctorConvertActivity.class, null);
        waitFor(activity, "兑换成功赠送100积分");
        View submit = activity.findViewById(R.id.doctor_convert_submit);
        TextView code = activity.findViewById(R.id.doctor_convert_et);
        code.setText("1234");
        assertFalse(submit.isEnabled());
        int disabled = ((TextView) submit).getCurrentTextColor(); // 兑换 reads while it takes no tap, and looks unlike it does when it takes one
        assertTrue(ColorUtils.calculateContrast(disabled, com.milario.goods.GoodsJobsTest.behind(submit)) >= 4.5);
        code.setText("12345678");
        assertTrue(submit.isEnabled() && Backend.toldApart(disabled, ((TextView) submit).getCurrentTextColor()));
        submit.performClick();
        // The captcha dialog's R.id.captCha group must hold a SeekBar at child index 1. The cast
        // fails the test if that child order changes.
        ViewGroup captcha = ShadowDialog.getLatestDialog().findViewById(R.id.captCha);
        assertNotNull(((android.widget.SeekBar) captcha.getChildAt(1)).getThumb()); // its slider has a handle to drag
    }

    @Test
    public void unpaidResultSendsTheUserBackToBuy() {
        Backend.signIn("open-1", null); // a member who has not bought the package
        Bundle extras = new Bundle();
        extras.putString("orderno", "VD202208190001");
        // The order number is passed as "orderno". For this member the screen must show the 订单未支付
        // toast.
        DoctorPayResultActivity activity = open(DoctorPayResultActivity.class, extras);
        Backend.waitUntil(() -> ShadowToast.showedToast("订单未支付"));
        assertEquals("返回首页 立即问诊", ((TextView) activity.findViewById(R.id.pay_result_left)).getText() + " "
                + ((TextView) activity.findViewById(R.id.pay_result_right)).getText()); // the words of what they do
        // Tapping the right-hand button must finish the screen and leave no cached AccessToken,
        // although setUp stored one.
        activity.findViewById(R.id.pay_result_right).performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals(null, ACache.get(activity).getAsString("AccessToken"));
    }

    @Test
    public void paySuccessShowsTheOrderNumber() {
        // The number passed as "orderno" must appear after the 订单号： prefix. The button's tap is
        // checked only by the class the next started intent targets.
        Bundle extras = new Bundle();
        extras.putString("orderno", "DF202208201000000001");
        DoctorPaySuccessActivity activity = open(DoctorPaySuccessActivity.class, extras);
        assertNotNull(find(activity.getWindow().getDecorView(), "订单号：DF202208201000000001"));
        TextView toOrders = activity.findViewById(R.id.doctor_pay_success_to_order);
        assertEquals("查看订单", toOrders.getText().toString());
        toOrders.performClick();
        assertEquals(DoctorOrderActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
    }

    @Test
    public void followUpReviewIsSent() {
        // type 2, diagnosisId and from 2 are the extras the follow-up evaluation route carries.
        // Once the doctor's name has loaded, sending text must finish the screen with the 已成功追评
        // toast.
        Bundle extras = new Bundle();
        extras.putInt("type", 2);
        extras.putString("diagnosisId", "41");
        extras.putInt("from", 2);
        DoctorAddEvaluationActivity activity = open(DoctorAddEvaluationActivity.class, extras);
        waitFor(activity, "李医生");
        ((TextView) activity.findViewById(R.id.doctor_add_evaluation_edit)).setText("复诊后已好转");
        activity.findViewById(R.id.doctor_add_evaluation_btn).performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals("已成功追评", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderListShowsOrdersWithTheirStatus() {
        // The order number, the 已发货 status and the amount formatted to two decimals must all show
        // somewhere in the list.
        DoctorOrderActivity activity = open(DoctorOrderActivity.class, null);
        waitFor(activity, "DF202208191057068094");
        assertNotNull(find(activity.getWindow().getDecorView(), "已发货"));
        assertNotNull(find(activity.getWindow().getDecorView(), "¥28.50"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aReceivedOrdersLabelAsksNothingAndRefundStillWorks() {
        // The w411dp-h891dp qualifiers lay the screen out at that size. Row 1's second button
        // confirms receipt. After that, the 已完成 tab must list only the received order, and its
        // button must open no dialog. Finally, the order that is still pending keeps a working
        // refund.
        DoctorOrderActivity activity = open(DoctorOrderActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.doctor_order_recycler_view);
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) activity.findViewById(R.id.doctor_order_indicator)).getNavigator();
        waitFor(activity, "DF202207191530021376");
        touch(Backend.row(list, 1).findViewById(R.id.item_doctor_order_btn2)); // 确认收货
        confirmDialog();
        waitFor(activity, "已收货");
        touch((View) tabs.getPagerTitleView(4)); // 已完成: the received order alone, in a recycled row
        // The count comes from the BaseQuickAdapter data list, so it counts items rather than
        // laid-out rows. The text check is also needed, because the item count alone does not show
        // that the reused row has been bound to the received order.
        Backend.waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && find(list, "已收货") != null);
        // The dialog held here is the one from the receipt confirmation. Any new dialog from the
        // next tap would become the latest and fail the equality check.
        Dialog received = ShadowDialog.getLatestDialog();
        touch(Backend.row(list, 0).findViewById(R.id.item_doctor_order_btn2)); // 已收货
        assertEquals(received, ShadowDialog.getLatestDialog()); // no 申请退款 asked
        // The other order is still 待发货, and its 退款 asks and sends the refund.
        touch((View) tabs.getPagerTitleView(2));
        Backend.waitUntil(() -> find(list, "待发货") != null);
        touch(Backend.row(list, 0).findViewById(R.id.item_doctor_order_btn2));
        assertEquals("申请退款", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.point)).getText().toString());
        confirmDialog();
        Backend.waitUntil(() -> ShadowToast.showedToast("申请退款成功，请注意查收退款"));
    }

    @Test
    public void recordListShowsConsultations() {
        // The record, report and recipe lists each pass once their expected text has loaded.
        DoctorRecordActivity activity = open(DoctorRecordActivity.class, null);
        waitFor(activity, "李医生");
    }

    @Test
    public void reportListShowsReports() {
        DoctorReportActivity activity = open(DoctorReportActivity.class, null);
        waitFor(activity, "李医生");
    }

    @Test
    public void recipeListShowsPrescriptions() {
        DoctorRecipeActivity activity = open(DoctorRecipeActivity.class, null);
        waitFor(activity, "问诊单号：D202208190001");
    }

    @Test
    public void prescriptionDetailShowsItsDrugs() {
        // Only diagnosisId is passed. The wait is for a drug name from that prescription.
        Bundle extras = new Bundle();
        extras.putString("diagnosisId", "41");
        DoctorRecipeDetailActivity activity = open(DoctorRecipeDetailActivity.class, extras);
        waitFor(activity, "阿莫西林胶囊");
    }

    @Test
    public void reportDetailShowsTheDiagnosis() {
        // The report id and the diagnosis id are both passed as strings. The wait is for the
        // diagnosis text.
        Bundle extras = new Bundle();
        extras.putString("id", "71");
        extras.putString("diagnosisId", "41");
        DoctorReportDetailActivity activity = open(DoctorReportDetailActivity.class, extras);
        waitFor(activity, "上呼吸道感染");
    }

    @Test
    public void orderConfirmationAddsFreightAndNeedsAnAddress() {
        // The entity extra is JSON. With totalAmount 28.50 and expressPrice 10.00, the shown total
        // must be ¥38.50, that is 28.50 + 10.00. So even with freeAmount at 99 the freight is
        // expected to be added here. Submitting before any address has been chosen must stop at a
        // toast.
        Bundle extras = new Bundle();
        extras.putString("entity", "{\"prescriptionId\":\"21\",\"patientId\":\"51\",\"totalAmount\":\"28.50\",\"expressPrice\":\"10.00\","
                + "\"freeAmount\":\"99\",\"prescriptionDrugs\":[{\"id\":\"31\",\"name\":\"阿莫西林胶囊\",\"quantity\":1,\"price\":28.5}]}");
        DoctorSubmitOrderActivity activity = open(DoctorSubmitOrderActivity.class, extras);
        assertEquals("¥38.50", ((TextView) activity.findViewById(R.id.doctor_submit_order_money)).getText().toString());
        activity.findViewById(R.id.doctor_submit_order_button).performClick();
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadOpensTheImagePickerAndThePdfList() throws IOException {
        // Storage permissions are granted before the screen opens, so both add buttons can start
        // their pickers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        DoctorUploadActivity activity = open(DoctorUploadActivity.class, null);
        activity.findViewById(R.id.doctor_upload_img_add).performClick();
        Intent pickImages = shadowOf(activity).getNextStartedActivity();
        // The greedy ".*\\." removes everything up to the last dot. A short class name such as
        // ".ui.ImagePickerActivity" thus reduces to "ImagePickerActivity", whatever package the
        // picker sits in.
        assertEquals("ImagePickerActivity", pickImages.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Backend.waitUntil(() -> true); // ButterKnife takes the next click after the main looper ran
        activity.findViewById(R.id.doctor_upload_file_add).performClick();
        // peekNextStartedActivity looks without removing, so the following getNextStartedActivity
        // still returns the same PDF intent.
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("PdfActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Photos saved on the device, as its media store lists them: the gallery shows each in its cell, the first too, and the one ticked comes back.
        ContentResolver media = activity.getContentResolver();
        // One colour per photo, so each grid cell and the final thumbnail can be matched to its
        // photo by colour alone. Index i always pairs photos[i] with colours[i].
        int[] colours = {Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN, Color.MAGENTA};
        String[] photos = new String[colours.length];
        for (int i = 0; i < colours.length; i++) {
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            // The insert returns the row's URI, and querying that URI for the DATA column yields
            // the file path the media store assigned. The test then writes the real image there.
            try (Cursor saved = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                // The query targets the single inserted row, so row 0 holds its path.
                saved.moveToFirst();
                photos[i] = saved.getString(0);
                File file = new File(photos[i]);
                // The directory named in the path may not exist yet, and FileOutputStream needs
                // it.
                file.getParentFile().mkdirs();
                // A 120 by 120 bitmap filled with one colour, saved as a lossless PNG, so a colour
                // read from the thumbnail is exact.
                Bitmap pixels = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
                pixels.eraseColor(colours[i]);
                try (OutputStream out = new FileOutputStream(file)) {
                    pixels.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // The picker is launched from the intent captured earlier, not through the upload screen,
        // so its result must be handed back by hand later.
        Activity picker = Backend.open(pickImages);
        GridView grid = Backend.first(picker.getWindow().getDecorView(), GridView.class);
        // Waits until the grid has exactly five cells and cell i shows colours[i]. This checks
        // both the count and the order, including the first cell.
        Backend.waitUntil(() -> grid.getChildCount() == colours.length
                && IntStream.range(0, colours.length).allMatch(i -> Backend.colourAt(grid.getChildAt(i)) == colours[i]));
        Backend.fingerTap(grid.getChildAt(0));
        // A red background on cell 0 is what this test reads as the tick on that photo.
        Backend.waitUntil(() -> ((ColorDrawable) grid.getChildAt(0).getBackground()).getColor() == Color.RED);
        touch(find(picker.getWindow().getDecorView(), "确定"));
        // Delivers the picker's result code and intent to the upload screen as the reply to the
        // pickImages request. This stands in place of the platform's own result delivery.
        shadowOf(activity).receiveResult(pickImages, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView images = activity.findViewById(R.id.doctor_upload_img_list);
        // With one photo picked, the adapter must report two items, and its data item 0 must be
        // the first photo's path.
        Backend.waitUntil(() -> images.getAdapter().getItemCount() == 2);
        assertEquals(photos[0], ((UploadImageAdapter) images.getAdapter()).getData().get(0));
        View picked = Backend.row(images, 0).findViewById(R.id.item_upload_image);
        // Row 0's image must end up showing the first colour, that is, the blue photo.
        Backend.waitUntil(() -> Backend.colourAt(picked) == colours[0]);
    }

    @Test
    public void refundNeedsAReasonThenIsSent() throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("orderId", "11");
        extras.putString("no", "DF202208191057068094");
        extras.putString("total", "28.5");
        extras.putString("addressId", "5");
        DoctorRefundActivity activity = open(DoctorRefundActivity.class, extras);
        // The wait is for the contact number from the order's address. The next check looks for
        // its 联系电话 label among the siblings in the same parent.
        waitFor(activity, "13800000000");
        assertNotNull(find((View) activity.findViewById(R.id.doctor_refund_mobile).getParent(), "联系电话"));
        // The extra "total" is the string "28.5", and the screen must show it with two decimals,
        // ¥28.50.
        assertNotNull(find(activity.getWindow().getDecorView(), "¥28.50"));
        View submit = activity.findViewById(R.id.doctor_refund_btn);
        submit.performClick();
        // With the reason field empty, the tap only raises the 请输入原因 toast.
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.doctor_refund_edit)).setText("不需要了");
        Thread.sleep(2100); // the button takes one tap per two seconds
        submit.performClick();
        Backend.waitUntil(activity::isFinishing);
        assertEquals("退款成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ratingRowsShowScoreAndLabelsOnlyOnceRated() {
        // Doctor_Order is cached before MyDoctorActivity is reached through its ARouter path
        // "/mine/MyDoctorActivity". The ratings screen is then opened from the intent that the
        // my_doctor6 tap starts.
        ACache.get(RuntimeEnvironment.getApplication()).put("Doctor_Order", "VD202208190001");
        Activity myDoctor = Backend.go(ARouter.getInstance().build("/mine/MyDoctorActivity"));
        touch(myDoctor.findViewById(R.id.my_doctor6));
        Activity ratings = Backend.open(Backend.nextIntent());
        assertEquals(DoctorRatingActivity.class, ratings.getClass());
        RecyclerView list = ratings.findViewById(R.id.doctor_rating_recycler_view);
        View unrated = Backend.row(list, 0);
        View rated = Backend.row(list, 1);
        // Layout must have given row 1 a height before any isShown or position check on it means
        // anything.
        Backend.waitUntil(() -> rated.isShown() && rated.getHeight() > 0);
        // The star bar, score, labels and content must be hidden on the unrated row 0 and shown on
        // the rated row 1.
        for (int part : new int[]{R.id.item_doctor_rating_sb, R.id.item_doctor_rating_rate, R.id.item_doctor_rating_label,
                R.id.item_doctor_rating_content}) {
            assertFalse(unrated.findViewById(part).isShown());
            assertTrue(rated.findViewById(part).isShown());
        }
        assertTrue(Backend.shows(rated, "5分") && Backend.shows(rated, "耐心细致") && Backend.shows(rated, "医生很耐心"));
        assertEquals("待评价", ((TextView) unrated.findViewById(R.id.item_doctor_rating_status)).getText().toString());
        assertFalse(rated.findViewById(R.id.item_doctor_rating_add_content).isShown());
        assertTrue(rated.getTop() > unrated.getBottom()); // each rating its own card over the grey list
        TextView rate = unrated.findViewById(R.id.item_doctor_rating_btn1);
        // The rate button's text colour must differ from its GradientDrawable fill, so the words
        // are not painted in the fill colour.
        assertNotEquals(((GradientDrawable) rate.getBackground()).getColor().getDefaultColor(), rate.getCurrentTextColor());
        touch(unrated.findViewById(R.id.item_doctor_rating_btn1));
        assertEquals(DoctorAddEvaluationActivity.class.getName(), Backend.nextIntent().getComponent().getClassName());
    }

    /**
     * The cached token from setUp is this open code with a "doctor-" prefix. The null second
     * argument is passed unchanged to Backend.signIn.
     */
    private static void logIn() {
        Backend.signIn("wx-open-code-13911112222", null);
    }

    @Test
    public void purchaseShowsTheTotalAndDeductsCurrency() {
        logIn();
        // The package price starts at ¥99.00. Turning on the sb_doctor switch must lower the
        // amount to pay to ¥89.00, a deduction of 10.00.
        DoctorPurchaseActivity activity = open(DoctorPurchaseActivity.class, null);
        waitFor(activity, "视频问诊套餐");
        TextView mustPay = activity.findViewById(R.id.doctor_must_money);
        assertEquals("¥99.00", mustPay.getText().toString());
        ((SwitchButton) activity.findViewById(R.id.sb_doctor)).setChecked(true);
        Backend.waitUntil(() -> "¥89.00".equals(mustPay.getText().toString()));
    }

    @Test
    public void packageDetailBuildsItsThreePages() {
        logIn();
        DoctorActivity activity = open(DoctorActivity.class, null);
        ViewPager pages = activity.findViewById(R.id.data_view_pager);
        // The pager's adapter is set once the data arrives, and there must be exactly three pages.
        Backend.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // tv_problem is the third title, so a click on it selects page index 2.
        activity.findViewById(R.id.tv_problem).performClick();
        assertEquals(2, pages.getCurrentItem());
        for (int tab : new int[]{R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem}) { // white titles on the strip's colour, the chosen one in it on white
            TextView title = activity.findViewById(tab);
            // Each title's text against its own GradientDrawable fill must reach at least 4.5:1
            // contrast, whichever tab is selected.
            assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), ((GradientDrawable) title.getBackground()).getColor().getDefaultColor()) >= 4.5);
        }
        TextView buy = activity.findViewById(R.id.btn_now_buy); // 立即购买 white on its orange
        assertTrue(ColorUtils.calculateContrast(buy.getCurrentTextColor(), ((ColorDrawable) buy.getBackground()).getColor()) >= 4.5);
    }

    @Test
    public void plansShowPurchasedThenGiftRecords() {
        logIn();
        MyDoctorPlanActivity activity = open(MyDoctorPlanActivity.class, null);
        // The purchased tab opens first, and its list is what the wait depends on.
        waitFor(activity, "可转赠次数剩余:2次");
        RadioButton bought = activity.findViewById(R.id.my_doctor1);
        RadioButton gifts = activity.findViewById(R.id.my_doctor2);
        assertTrue(bought.isChecked() && bought.getTop() == gifts.getTop() && gifts.getLeft() > bought.getLeft()); // the tabs side by side
        View plan = firstRow(activity, R.id.my_doctor_recycler_view);
        // getLocationInWindow fills x at index 0 and y at index 1. The name must sit to the right
        // of the logo and start above the logo's bottom edge.
        int[] name = new int[2], logo = new int[2];
        plan.findViewById(R.id.item_doctor_name).getLocationInWindow(name);
        plan.findViewById(R.id.item_doctor_logo).getLocationInWindow(logo);
        assertTrue(name[0] > logo[0] && name[1] < logo[1] + plan.findViewById(R.id.item_doctor_logo).getHeight()); // its name beside its picture
        // Switching to the gifts tab must load its records.
        activity.findViewById(R.id.my_doctor2).performClick();
        waitFor(activity, "李四");
    }

    @Test
    public void editedAddressIsSaved() {
        Bundle extras = new Bundle();
        // The entity JSON fills the form with an existing address, and "total" 1 is the count of
        // saved addresses. With that count, delete is refused with a toast, while save still goes
        // through and finishes the screen.
        extras.putString("entity", "{\"id\":\"5\",\"name\":\"张三\",\"mobile\":\"13800000000\",\"province\":\"广东省\",\"provinceId\":44,"
                + "\"city\":\"广州市\",\"cityId\":4401,\"county\":\"天河区\",\"addressDetail\":\"天河路1号\",\"isDefault\":\"1\"}");
        extras.putInt("total", 1);
        DoctorAddAddressActivity activity = open(DoctorAddAddressActivity.class, extras);
        ((TextView) activity.findViewById(R.id.address_detail_place)).setText("天河路2号");
        activity.findViewById(R.id.address_delete).performClick();
        assertEquals("至少保留一个收货地址哦~", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.address_save).performClick();
        Backend.waitUntil(activity::isFinishing);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void collectionChosenForAnInquiryGoesBack() {
        Bundle extras = new Bundle();
        extras.putInt("jump", 2);
        // jump 2 is the extra with which the collection list returns a chosen doctor instead of
        // opening one.
        DoctorCollectionActivity activity = open(DoctorCollectionActivity.class, extras);
        // A finger on the middle of the row, on its stars, chooses the doctor; the stars only show the score.
        SimpleRatingBar stars = firstRow(activity, R.id.doctor_collection_recycler_view).findViewById(R.id.item_doctor_collection_rating);
        float score = stars.getRating();
        Backend.fingerTap(stars);
        // The tap must leave the rating unchanged, so the bar does not take touches for itself.
        // The zero delta makes the float comparison exact.
        assertEquals(score, stars.getRating(), 0f);
        assertTrue(activity.isFinishing());
        // -1 is the value of Activity.RESULT_OK. The chosen DoctorsEntity comes back serialized
        // under "doctor".
        assertEquals(-1, shadowOf(activity).getResultCode());
        DoctorsEntity doctor = (DoctorsEntity) shadowOf(activity).getResultIntent().getSerializableExtra("doctor");
        assertEquals("61", doctor.doctorId);
    }

    @Test
    public void addressChosenGoesBack() {
        DoctorAddressActivity activity = open(DoctorAddressActivity.class, null);
        // Clicking row 0 must set RESULT_OK and return the address, serialized under "address".
        firstRow(activity, R.id.address_recycler_view).performClick();
        assertEquals(-1, shadowOf(activity).getResultCode());
        DoctorAddressEntity address = (DoctorAddressEntity) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals("天河路1号", address.addressDetail);
    }

    @Test
    public void inquiryPersonChosenGoesBack() {
        ChooseInquiryActivity activity = open(ChooseInquiryActivity.class, null);
        // As with addresses, clicking row 0 returns the person as a serializable extra, here under
        // "person".
        firstRow(activity, R.id.person_recycler_view).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DoctorPerson person = (DoctorPerson) shadowOf(activity).getResultIntent().getSerializableExtra("person");
        assertEquals("张三", person.name);
    }

    @Test
    public void newInquiryPersonIsAddedAndGoesBack() {
        Bundle extras = new Bundle();
        extras.putInt("total", 1);
        extras.putInt("identityStatus", 1);
        // "total" 1 and "identityStatus" 1 are the extras of the add route. The birth field is
        // filled from the ID number as soon as it is typed, before submit.
        AddInquiryActivity activity = open(AddInquiryActivity.class, extras);
        ((TextView) activity.findViewById(R.id.add_inquiry_name)).setText("张建国");
        ((TextView) activity.findViewById(R.id.add_inquiry_weight)).setText("65");
        ((TextView) activity.findViewById(R.id.add_inquiry_id)).setText("440106196003070018");
        assertEquals("1960-03-07", ((TextView) activity.findViewById(R.id.add_inquiry_birth)).getText().toString());
        ((TextView) activity.findViewById(R.id.add_inquiry_relation)).setText("父母");
        // Submitting must finish the screen and return the new person. The relation text 父母 comes
        // back as relation code 1.
        activity.findViewById(R.id.doctor_inquiry_btn).performClick();
        Backend.waitUntil(activity::isFinishing);
        DoctorPerson person = (DoctorPerson) shadowOf(activity).getResultIntent().getSerializableExtra("person");
        assertEquals("张建国", person.name);
        assertEquals(1, person.relation);
    }

    @Test
    public void doctorDetailShowsDoctorAndCancelsTheFavourite() {
        Bundle extras = new Bundle();
        extras.putString("doctorId", "61");
        DoctorDetailActivity activity = open(DoctorDetailActivity.class, extras);
        waitFor(activity, "个人介绍：擅长呼吸系统常见病");
        // The favourite label's TextView is kept so that it can be read after the change.
        TextView collected = waitFor(activity, "已收藏");
        activity.findViewById(R.id.doctor_detail_collection).performClick();
        confirmDialog();
        // The label must still contain 收藏 but no longer contain 已, which means it has left the 已收藏
        // state.
        Backend.waitUntil(() -> collected.getText().toString().contains("收藏") && !collected.getText().toString().contains("已"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logisticsShowsWaybillAndCopiesIt() {
        Bundle extras = new Bundle();
        extras.putString("orderId", "11");
        DoctorLogisticsActivity activity = open(DoctorLogisticsActivity.class, extras);
        waitFor(activity, "SF1234567890");
        activity.findViewById(R.id.doctor_logistics_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text only has to end with the waybill number, so any prefix before it is
        // allowed.
        assertTrue(clipboard.getText().toString().endsWith("SF1234567890"));
    }

    @Test
    public void videoConsultationEntersTheRoomOnceADoctorAccepts() {
        Bundle extras = new Bundle();
        extras.putString("id", "41");
        extras.putString("doctorName", "李医生");
        DoctorVideoActivity activity = open(DoctorVideoActivity.class, extras);
        assertNotNull(find(activity.getWindow().getDecorView(), "李医生"));
        View videoPanel = activity.findViewById(R.id.doctor_video_video_view);
        // The wait covers the video view being visible and not transparent, the preview being
        // hidden, and the presenter holding the doctor. Hanging up before all of these hold could
        // open the rating dialog without the doctor's details.
        Backend.waitUntil(() -> videoPanel.getVisibility() == View.VISIBLE && videoPanel.getAlpha() > 0f
                && activity.findViewById(R.id.doctor_video_pre_view).getVisibility() != View.VISIBLE
                && activity.mPresenter.getDoctor() != null); // the doctor's details, which the rating dialog shows, have come
        activity.findViewById(R.id.doctor_hangup).performClick();
        confirmDialog();
        // Both the 已结束问诊 toast and a latest dialog that holds the doctor's name view are needed
        // before the name can be read.
        Backend.waitUntil(() -> ShadowToast.showedToast("已结束问诊")
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_doctor_name) != null);
        TextView doctorName = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_doctor_name);
        // The name is shown with the doctor's title in parentheses.
        assertEquals("李医生(主治医师)", doctorName.getText().toString());
        View head = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_doctor_head);
        // The head's width stays 0 until the dialog is laid out, and the position check needs that
        // layout.
        Backend.waitUntil(() -> head.getWidth() > 0);
        assertTrue(head.getParent() == doctorName.getParent() && head.getRight() <= doctorName.getLeft()); // the doctor's picture beside the name
    }

    @Test
    public void packageImageScreenShowsThePackage() {
        DoctorOneActivity activity = open(DoctorOneActivity.class, null);
        // The package image must have a drawable set, and the buy button must exist.
        assertNotNull(((ImageView) activity.findViewById(R.id.doctor_one_img)).getDrawable());
        assertNotNull(activity.findViewById(R.id.btn_now_buy));
    }

    @Test
    public void recordDetailReusesTheRecordList() {
        DoctorRecordDetailActivity activity = open(DoctorRecordDetailActivity.class, null);
        // getTitleText returns the screen's title view. This screen needs no extras to set its
        // title.
        assertEquals("问诊记录详情", activity.getTitleText().getText().toString());
    }

    @Test
    public void chatOpensForTheConsultationAndSendsText() {
        // The conversation is type 2 with the consultation id and a chat name, passed as the
        // serializable "chatInfo" extra.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("41");
        chatInfo.setChatName("李医生");
        Bundle extras = new Bundle();
        extras.putSerializable("chatInfo", chatInfo);
        DoctorChatActivity activity = open(DoctorChatActivity.class, extras);
        waitFor(activity, "图文问题");
        // The patient's uploaded pictures go out first, as custom messages with an image.
        Backend.waitUntil(() -> activity.findViewById(R.id.im_content_image_iv) != null);
        View root = activity.getWindow().getDecorView();
        TextView input = Backend.first(root, android.widget.EditText.class);
        input.setText("咳嗽好些了");
        // find must locate the send button's text, or the click throws. The typed text must then
        // show in the message list.
        find(root, "发送").performClick();
        assertNotNull(find(root, "咳嗽好些了"));
    }

    @Test
    public void chatWithoutConsultationCloses() {
        // Without a "chatInfo" extra the screen finishes during setup and shows the 暂时无法图文交流
        // toast.
        DoctorChatActivity activity = open(DoctorChatActivity.class, null);
        assertTrue(activity.isFinishing());
        assertEquals("暂时无法图文交流", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineTimeIsShownInHoursAndMinutes() {
        // onlineTime is in milliseconds. 5,400,000 ms is 90 minutes, shown as "1h30min". 600,000
        // ms is 10 minutes, shown as "10min" with no hour part. A null value gives an empty
        // string.
        DoctorsEntity doctor = new DoctorsEntity();
        doctor.onlineTime = 5_400_000L;
        assertEquals("1h30min", doctor.getOnlineTime());
        doctor.onlineTime = 600_000L;
        assertEquals("10min", doctor.getOnlineTime());
        doctor.onlineTime = null;
        assertEquals("", doctor.getOnlineTime());
    }

    @Test
    public void listsPageTenAtATime() {
        // The expected values fit ten items per page for 11 items. After page 1, 10 < 11, so more
        // remain. After page 2, 20 ≥ 11, so none remain.
        CommonPage page = new CommonPage();
        page.dataCount = 11;
        assertTrue(page.canLoadMore(1));
        assertFalse(page.canLoadMore(2));
    }

}
