/*
 * Drives the consultation upload screen end to end under Robolectric. setUp starts Backend, stores
 * an AccessToken in ACache and grants the two storage permissions before each test. The test taps
 * the add button and answers the picker intent that tap started with one file path. It then taps
 * submit until the screen finishes and checks the result intent's "img" list against the picked
 * file, by its name and by the bytes read back from the returned url.
 */
package com.milario.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.component.ui.find.doctor.DoctorUploadActivity;
import com.milario.model.entity.DoctorFileEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The consultation's picture upload: the file reaches the stand-in, and its answer goes back to the inquiry. */
@RunWith(RobolectricTestRunner.class)
public class DoctorUploadTest {

    @Before
    public void setUp() {
        Backend.start();
        // The token is in ACache under "AccessToken" before the test builds the activity, so it is
        // present from the screen's first lifecycle call.
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222");
        // Both storage permissions are granted on the shadow application up front, so a permission
        // check made by the screen after the add tap finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedPictureIsUploadedAndHandedBack() throws Exception {
        // setup() runs the activity through create, start and resume, so the views looked up below
        // exist and are attached.
        DoctorUploadActivity upload = Robolectric.buildActivity(DoctorUploadActivity.class).setup().get();
        upload.findViewById(R.id.doctor_upload_img_add).performClick();
        // The intent the add tap started is taken from Backend because receiveResult below needs
        // that same intent to find the request it answers.
        Intent picker = Backend.nextIntent();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.jpg");
        // Nine known bytes are written so that the final comparison has exact content to match
        // against what the url serves.
        Files.write(picture.toPath(), new byte[]{9, 8, 7, 6, 5, 4, 3, 2, 1});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The answer carries the file path in a String list under "selectItems" with RESULT_OK, as
        // a picker returning a single item would.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        // The lambda taps submit each time it is evaluated and reports whether the activity is
        // finishing, so a tap made before the picked file is ready is simply made again on the
        // next evaluation.
        Backend.waitUntil(() -> {
            upload.findViewById(R.id.doctor_upload_submit).performClick();
            return upload.isFinishing();
        });

        // The "img" extra comes back as a Serializable and is cast to a DoctorFileEntity list,
        // which is why the method suppresses unchecked warnings.
        List<DoctorFileEntity> files = (List<DoctorFileEntity>) shadowOf(upload).getResultIntent().getSerializableExtra("img");
        assertEquals(1, files.size());
        assertEquals("report.jpg", files.get(0).fileName);
        // The returned url is opened directly, and its bytes must equal the file's nine bytes, so
        // the content made the round trip and not just the name; try-with-resources closes the
        // stream.
        try (InputStream in = new URL(files.get(0).url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }
}
