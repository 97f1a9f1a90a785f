/*
 * Runs two kinds of place search through one PoiSearch: a nearby search once the first location
 * fix arrives, and a keyword search from the search box. Both go through search(), which records
 * the current query. onPoiSearched shows a result only for that query, so a slow answer cannot
 * overwrite a newer one.
 */
package com.milario.component.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.LocationAdapter;
import com.milario.utils.AMapLocationUtils;

import java.util.ArrayList;

/**
 * Picks a place near the device's fix, or found by a keyword, and hands it back to the caller for
 * result as the PoiItem extra "entity" with RESULT_OK (FactorieRegisterDetialActivity, code 20).
 */
public class LocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etLocationSearch;
    private RecyclerView rvLocation;
    private LocationAdapter mLocationAdapter;
    private AMapLocationUtils aMapLocationUtils;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Empty until the first fix, so a keyword search sent before then passes an empty city.
     */
    private String mCity = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_location);
        etLocationSearch = findViewById(R.id.et_location_search);
        rvLocation = findViewById(R.id.rv_location);
        setTitleText("选择位置");

        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        mLocationAdapter = new LocationAdapter(this, new ArrayList<>());
        rvLocation.setAdapter(mLocationAdapter);
        mLocationAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("entity", mLocationAdapter.getItem(position)));
            finish();
        });

        etLocationSearch.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = etLocationSearch.getText().toString().trim();
            // Returning false for other actions or an empty keyword leaves the key to its default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH || TextUtils.isEmpty(keyword)) {
                return false;
            }
            // A null bound drops the nearby circle left by an earlier search, so the keyword
            // search is not limited to it.
            search(new PoiSearch.Query(keyword, "", mCity), null);
            return true;
        });

        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);

        // One fix is enough: it names the city for keyword searches and centres the nearby search.
        aMapLocationUtils = AMapLocationUtils.getInstance();
        aMapLocationUtils.setOnLocationAMapLocationListener(location -> {
            aMapLocationUtils.stopLocation();
            mCity = location.getCity();
            // Empty keyword and type, within a circle of 1000 m around the fix.
            search(new PoiSearch.Query("", "", mCity),
                    new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        });
        aMapLocationUtils.startLocation();
    }

    private void search(PoiSearch.Query newQuery, PoiSearch.SearchBound bound) {
        // Stored before sending so onPoiSearched can tell the current query from a stale one;
        // setPageSize(20) caps each answer at 20 places.
        query = newQuery;
        query.setPageSize(20);
        poiSearch.setBound(bound);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Shows the places of the latest query (code 1000 is success); an answer to an older query or
     * a failed search leaves the list as it is.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        if (code == 1000 && poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {
            mLocationAdapter.setNewData(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    protected void onDestroy() {
        // Stops location updates in case no fix arrived before the screen closed.
        aMapLocationUtils.stopLocation();
        super.onDestroy();
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter or view interface backs this screen.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
