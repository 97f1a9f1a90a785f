/*
 * Drives the doctor inquiry screens under Robolectric: the add-person form, the person list and
 * the upload screen. Each is reached either by an ARouter route or by tapping through from the
 * home activity's find tab. Form tests fill the fields, submit, and read the DoctorPerson back
 * from the finishing activity's result intent. The upload test feeds picker results in with
 * receiveResult, then checks item counts, taps on the add and delete tiles, and whether each
 * tile's word reads at 4.5:1 against the drawn window.
 */
package com.milario.doctor;

import static com.milario.Backend.go;
import static com.milario.Backend.nextIntent;
import static com.milario.Backend.open;
import static com.milario.Backend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.model.bean.PDFFileInfo;
import com.milario.model.entity.DoctorPerson;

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
import java.util.ArrayList;

/**
 * The doctor inquiry's own controls: the choices of the add-person form and the picked files of
 * the upload screen, reached through the routes the inquiry uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DoctorControlsTest {

    @Before
    public void setUp() {
        Backend.start();
        // setUp runs before every test, so each test starts with this cached AccessToken and a
        // signed-in member using the same open-code suffix.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222");
        Backend.signIn("wx-open-code-13911112222", null);
    }

    @Test
    public void inquiryPersonSendsTheChosenGenderAndMarriage() {
        // The form is opened straight from its route with total and identityStatus as extras, not
        // from the person list.
        Activity form = go(ARouter.getInstance().build("/mine/AddInquiryActivity")
                .withInt("total", 1).withInt("identityStatus", 1));
        ((TextView) form.findViewById(R.id.add_inquiry_name)).setText("李秀英");
        TextView weight = form.findViewById(R.id.add_inquiry_weight);
        // The input type is checked before typing, so a field that takes more than digits fails
        // before any value is entered.
        assertEquals(InputType.TYPE_CLASS_NUMBER, weight.getInputType()); // whole kilograms, as the form reads them
        weight.setText("52");
        ((TextView) form.findViewById(R.id.add_inquiry_id)).setText("440106196003070026");
        ((TextView) form.findViewById(R.id.add_inquiry_relation)).setText("父母");
        // These two clicks pick the options whose sent values are checked below as FEMALE and N.
        form.findViewById(R.id.add_inquiry_female).performClick();
        form.findViewById(R.id.add_inquiry_n).performClick();
        form.findViewById(R.id.doctor_inquiry_btn).performClick();
        // The result intent is read only after the form is finishing; before that it may not have
        // been set.
        Backend.waitUntil(form::isFinishing);
        DoctorPerson sent = (DoctorPerson) shadowOf(form).getResultIntent().getSerializableExtra("person");
        assertEquals("FEMALE", sent.gender);
        assertEquals("N", sent.maritalStatus);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadScreenShowsPickedPicturesAndFiles() throws IOException {
        // Touching the inquiry screen's file button starts the upload screen, which nextIntent
        // then picks up.
        Backend.touch(inquiryFromTheStart().findViewById(R.id.doctor_inquiry_to_file)); // its 资料上传
        Activity upload = open(nextIntent());

        upload.findViewById(R.id.doctor_upload_img_add).performClick();
        // A real file is written so the path handed back under selectItems exists on disk.
        File picture = new File(upload.getCacheDir(), "tongue.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(picture.getAbsolutePath());
        // The picker intent is kept so its component can be compared with the one the add tile
        // starts later.
        Intent picker = nextIntent();
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", pictures));
        RecyclerView images = upload.findViewById(R.id.doctor_upload_img_list);
        // Two items: the picked picture as row 0 and the add tile as row 1.
        Backend.waitUntil(() -> images.getAdapter().getItemCount() == 2);
        assertTrue(row(images, 0).getHeight() > 0);
        // The add tile reads 添加图片 and picks more; the picture's 删除 reads on its placeholder and takes it away.
        TextView addPictures = readsOnItsTile(upload, row(images, 1), R.id.item_upload_add, "添加图片");
        TextView deletePicture = readsOnItsTile(upload, row(images, 0), R.id.delete, "删除");
        Backend.fingerTap(addPictures);
        assertEquals(picker.getComponent(), nextIntent().getComponent());
        Backend.fingerTap(deletePicture);
        // With the only picture gone, one item (the add tile) remains and the screen's own add
        // button shows again.
        Backend.waitUntil(() -> images.getAdapter().getItemCount() == 1 && upload.findViewById(R.id.doctor_upload_img_add).isShown());

        // Storage permissions are granted first, so the file add click runs with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.doctor_upload_file_add).performClick();
        PDFFileInfo report = new PDFFileInfo();
        report.setFileName("化验单.pdf");
        // Only a name and a path travel in the entity list; no file is written at this path.
        report.setFilePath(new File(upload.getCacheDir(), "化验单.pdf").getAbsolutePath());
        ArrayList<PDFFileInfo> files = new ArrayList<>();
        files.add(report);
        shadowOf(upload).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("entity", files));
        RecyclerView pdfs = upload.findViewById(R.id.doctor_upload_file_list);
        View first = row(pdfs, 0);
        Backend.waitUntil(() -> first.getHeight() > 0);
        assertTrue(Backend.shows(first, "化验单.pdf"));
        assertFalse(upload.isFinishing());
        // The add tile reads 添加文件 and opens the file picker again; the file's 删除 reads and takes it away.
        Backend.fingerTap(readsOnItsTile(upload, row(pdfs, 1), R.id.item_upload_add, "添加文件"));
        // Only the class name's ending is checked, not the full component.
        assertTrue(nextIntent().getComponent().getClassName().endsWith("PdfActivity"));
        Backend.fingerTap(readsOnItsTile(upload, first, R.id.delete, "删除"));
        Backend.waitUntil(() -> !Backend.shows(pdfs, "化验单.pdf"));
        // With both deleted, 提交 asks for a picture or file and starts no upload of nothing.
        Backend.fingerTap(upload.findViewById(R.id.doctor_upload_submit));
        assertTrue(ShadowToast.showedToast("请选择上传的图片或文件"));
        // Either no dialog has ever been shown or the latest one is closed; both count as no
        // upload having started.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The tile's word, once its picture has loaded: shown and reading at 4.5:1 or more on what the window draws behind it. */
    private static TextView readsOnItsTile(Activity screen, View tile, int wordId, String word) {
        // Waits for the tile's image so the snapshot below includes the drawn tile behind the
        // word.
        Backend.waitUntil(() -> ((ImageView) tile.findViewById(R.id.item_upload_image)).getDrawable() != null);
        TextView text = tile.findViewById(wordId);
        View window = screen.getWindow().getDecorView();
        // The whole decor view is drawn into one bitmap so the text colour is compared with the
        // pixel really behind it.
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = Backend.at(text);
        assertTrue(word.contentEquals(text.getText()) && Backend.onScreen(text)
                && ColorUtils.calculateContrast(text.getCurrentTextColor(), drawn.getPixel(at[0] + 1, at[1] + 1)) >= 4.5);
        return text;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void inquiryPersonFormKeepsItsLabelsAndSubmitsByItsButton() {
        Backend.touch(inquiryFromTheStart().findViewById(R.id.doctor_inquiry_add_person)); // its persons, 添加
        Activity persons = open(nextIntent());
        row(persons.findViewById(R.id.person_recycler_view), 0); // once 张三 is listed, the next person's relation is chosen
        Backend.touch(persons.findViewById(R.id.person_add));
        Activity form = open(nextIntent());
        String[][] fields = {{"姓名：", "张建国"}, {"体重：", "65"}, {"身份证号码：", "440106196003070018"}, {"亲属关系：", "父母"}};
        int[] ids = {R.id.add_inquiry_name, R.id.add_inquiry_weight, R.id.add_inquiry_id, R.id.add_inquiry_relation};
        // The four arrays run in step: each id is paired with its expected label and the value
        // typed into it.
        for (int i = 0; i < ids.length; i++) {
            TextView field = form.findViewById(ids[i]);
            assertTrue(field.isEnabled());
            field.setText(fields[i][1]);
            // Each field's label is taken as the first child of the field's parent, so the layout
            // must keep the label first.
            TextView label = (TextView) ((ViewGroup) field.getParent()).getChildAt(0);
            assertTrue(fields[i][0].contentEquals(label.getText()) && Backend.beside(label, field));
        }
        // 提交 is a button: white on its deep red, across the form.
        TextView submit = form.findViewById(R.id.doctor_inquiry_btn);
        // getCurrent resolves a state-list background to the drawable of the present state before
        // its fill colour is read.
        int fill = ((GradientDrawable) submit.getBackground().getCurrent()).getColor().getDefaultColor();
        // White text must reach 4.5:1 on the fill, and the fill itself must be told apart from
        // white.
        assertTrue(ColorUtils.calculateContrast(submit.getCurrentTextColor(), fill) >= 4.5 && Backend.toldApart(fill, 0xFFFFFFFF));
        // Wider than half the window counts as spanning the form.
        assertTrue(submit.getWidth() > form.getWindow().getDecorView().getWidth() / 2);
        Backend.tap(submit);
        Backend.waitUntil(form::isFinishing);
        assertEquals("张建国", ((DoctorPerson) shadowOf(form).getResultIntent().getSerializableExtra("person")).name);
    }

    /** 立即问诊, reached from the find tab's 视频问诊 (the seeded member has bought it). */
    private static Activity inquiryFromTheStart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((View) ((CommonNavigator) ((MagicIndicator) home.findViewById(R.id.main_tab)).getNavigator()).getPagerTitleView(2)).performClick();
        Backend.waitShows(home, "视频问诊");
        Backend.clickText(home.findViewById(R.id.fragment_intro_recycler), "视频问诊");
        // The first nextIntent is the screen 视频问诊 opens; my_doctor_to on it starts the screen this
        // method returns.
        Backend.touch(open(nextIntent()).findViewById(R.id.my_doctor_to));
        return open(nextIntent());
    }
}
