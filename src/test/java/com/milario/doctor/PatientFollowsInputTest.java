/*
 * Checks that a family member added through the add form appears in the consultation's member list
 * and comes back married when chosen. setUp starts Backend, stores the access token and signs in
 * before each test. members() opens the list by its ARouter path and returns it only once an
 * existing entry shows. The test fills and submits the add form, waits for it to close, reopens
 * the list and touches a row to read the chosen person from the result intent.
 */
package com.milario.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.Backend;
import com.milario.R;
import com.milario.common.tools.ACache;
import com.milario.model.entity.DoctorPerson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A family member the user adds for consultations shows in the list to choose from. */
@RunWith(RobolectricTestRunner.class)
public class PatientFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        ACache.get(RuntimeEnvironment.getApplication()).put("AccessToken", "doctor-wx-open-code-13911112222");
        Backend.signIn("wx-open-code-13911112222", null);
    }

    /** The family member list, as the consultation screen opens it. */
    private static Activity members() {
        // Backend.go takes the ARouter postcard for the list's path and hands back the activity to
        // work on.
        Activity members = Backend.go(ARouter.getInstance().build("/mine/ChooseInquiryActivity"));
        // A failed wait for the existing entry is rethrown with every text Backend.shownTexts
        // finds under the decor view, so the failure shows what the list held instead.
        try { Backend.waitShows(members, "张三"); } catch (AssertionError e) { throw new AssertionError("DEBUG " + Backend.shownTexts(members.getWindow().getDecorView())); }
        return members;
    }

    @Test
    public void addedFamilyMemberIsListed() {
        // The add button is tapped on a list that has already shown its entries, and the intent
        // that tap started is then opened as its own activity.
        members().findViewById(R.id.person_add).performClick();
        Activity add = Backend.open(Backend.nextIntent());
        ((TextView) add.findViewById(R.id.add_inquiry_name)).setText("张建国");
        ((TextView) add.findViewById(R.id.add_inquiry_weight)).setText("65");
        ((TextView) add.findViewById(R.id.add_inquiry_id)).setText("440106196003070018");
        ((TextView) add.findViewById(R.id.add_inquiry_relation)).setText("父母");
        // This is the married choice on the form, which the final check expects to come back as
        // maritalStatus "Y".
        add.findViewById(R.id.add_inquiry_y).performClick();
        add.findViewById(R.id.doctor_inquiry_btn).performClick();
        // Waiting until the form finishes itself puts the save before the list is opened again.
        Backend.waitUntil(add::isFinishing);

        // A fresh list is opened rather than reusing the first one, so it loads after the save and
        // has to contain the new name.
        Activity members = members();
        Backend.waitShows(members, "张建国");
        // Kept as married (the form's 已婚), the member goes to a consultation as married.
        Backend.touch(Backend.row(members.findViewById(R.id.person_recycler_view), 1));
        // The touch sets the list's result intent, whose "person" extra is the chosen
        // DoctorPerson; its maritalStatus must read "Y".
        assertEquals("Y", ((DoctorPerson) shadowOf(members).getResultIntent().getSerializableExtra("person")).maritalStatus);
    }
}
