package com.milario.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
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

import java.util.ArrayList;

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent form = new Intent(RuntimeEnvironment.getApplication(), FactorieRegisterDetialActivity.class)
                .putExtra("phone", "13800000000").putExtra("token", "t");
        FactorieRegisterDetialActivity register = Robolectric.buildActivity(FactorieRegisterDetialActivity.class, form).setup().get();
        register.findViewById(R.id.address_to_location).performClick();
        ShadowActivity.IntentForResult started = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(20, started.requestCode);
        assertEquals(LocationActivity.class.getName(), started.intent.getComponent().getClassName());

        // The search service can't be reached here: its answer to the typed keyword is handed in.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, started.intent).setup().get();
        EditText search = location.findViewById(R.id.et_location_search);
        search.setText("五金城");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PoiSearch.Query query = new PoiSearch.Query("五金城", "", "");
        query.setPageSize(20);
        PoiItem place = new PoiItem("B01", new LatLonPoint(30.27, 120.15), "五金城", "人民路1号");
        place.setProvinceName("浙江省");
        place.setCityName("杭州市");
        place.setAdName("西湖区");
        ArrayList<PoiItem> places = new ArrayList<>();
        places.add(place);
        location.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 20, 1, places), 1000);
        Backend.waitUntil(() -> Backend.shows(location.getWindow().getDecorView(), "人民路1号"));

        RecyclerView list = location.findViewById(R.id.rv_location);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        shadowOf(register).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        assertEquals("浙江省杭州市西湖区", ((TextView) register.findViewById(R.id.tv_location_text)).getText().toString());
    }
}
