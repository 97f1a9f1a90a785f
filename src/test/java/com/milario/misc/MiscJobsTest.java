/*
 * Drives the repair-shop registration form through its place picker under Robolectric, with
 * Backend started before each test. The test taps the form's address row and checks that the form
 * launched LocationActivity for a result. It then searches in the picker, taps the first hit and
 * hands the picker's result intent back to the form by hand. It checks that only matching places
 * are listed and that the form's region text then holds the expected region.
 */
package com.milario.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milario.Backend;
import com.milario.R;
import com.milario.component.ui.home.LocationActivity;
import com.milario.component.ui.mine.fix.factorie.register.FactorieRegisterDetialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Screens no part had: the place picker of the repair shop form.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void pickingAPlaceFillsTheShopAddress() {
        // Both permissions are granted before the form is built, so the shadow application reports
        // them as held whenever a screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), FactorieRegisterDetialActivity.class)
                .putExtra("phone", "13800000000").putExtra("token", "t");
        FactorieRegisterDetialActivity register = Robolectric.buildActivity(FactorieRegisterDetialActivity.class, form).setup().get();
        // The address row must start the picker with startActivityForResult and request code 20;
        // that same intent is reused below both to build the picker and to route its result back
        // to the form.
        register.findViewById(R.id.address_to_location).performClick();
        ShadowActivity.IntentForResult started = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(20, started.requestCode);
        assertEquals(LocationActivity.class.getName(), started.intent.getComponent().getClassName());

        // The place search answers from the places kept with the backend stand-in.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        EditText search = location.findViewById(R.id.et_location_search);
        search.setText("钣金");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search answers asynchronously, so the test waits for the matching address before
        // checking that the other one is absent; checking at once could pass on an empty list.
        Backend.waitUntil(() -> Backend.shows(location.getWindow().getDecorView(), "之江路 960 号"));
        assertFalse(Backend.shows(location.getWindow().getDecorView(), "文二西路 518 号")); // a shop without the word

        RecyclerView list = location.findViewById(R.id.rv_location);
        // Tapping the first row sets RESULT_OK on the picker, but Robolectric does not pass
        // results between activities by itself, so receiveResult feeds the picker's result intent
        // to the form under the original request.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        shadowOf(register).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("浙江省杭州市西湖区", ((TextView) register.findViewById(R.id.tv_location_text)).getText().toString());
    }
}
