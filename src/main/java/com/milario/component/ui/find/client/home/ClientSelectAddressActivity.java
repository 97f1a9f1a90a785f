/*
 * Lets the user pick an address and hands it back as a SelectLocationEvent on the default
 * EventBus, with the caller's type echoed, then closes. On start it checks location permissions,
 * takes one fix, shows it, and runs a reverse-geocode lookup whose success triggers the first POI
 * search. getData sends either a nearby search when the box is empty or a keyword search prefixed
 * with the selected city, 15 results per page through currentPage. onPoiSearched fills or extends
 * the list only for the query that is still current.
 */
package com.milario.component.ui.find.client.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.NearbyAddressAdapter;
import com.milario.component.ui.find.client.model.event.SelectCityEvent;
import com.milario.component.ui.find.client.model.event.SelectLocationEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientSelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener  {

    @BindView(R.id.rv_address_data)
    RecyclerView rvAddressData;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.client_select_address_title)
    TextView tvSearchResultTitle;//搜索结果 和 附近位置

    private NearbyAddressAdapter mNearbyAddressAdapter;
    private GeocodeSearch geocoderSearch;
    private AMapLocationUtils aMapLocationUtils;
    /**
     * The last fix and its display text stay 0 and null until the location callback runs; a null
     * mAddress is what makes the location row ignore taps.
     */
    private double mLongitude;
    private double mLatitude;
    private String mAddress;
    private String mLocateCity;
    /**
     * 1-based page of the POI search; reset to 1 for each new search, bumped by load-more, and
     * read by onPoiSearched to choose between replacing and appending.
     */
    private int currentPage = 1;
    private PoiSearch poiSearch;
    /**
     * The query last sent, kept so onPoiSearched can drop replies that belong to an older query.
     */
    private PoiSearch.Query query;
    /**
     * selectCity and type come from the launching Intent through ARouter injection;
     * onSelectCityEvent can later replace selectCity.
     */
    String selectCity;
    /**
     * Set to the city name when a fix arrives, then to the city code from the reverse-geocode
     * reply.
     */
    private String cityCode;  //位置选择码
    int type;


    /**
     * Restyles the inherited title bar with white bold text and a white back icon on black,
     * matching the black status bar set in initStatusBar.
     */
    void initTitleBarStyle(String titles) {
        setTitleText(titles);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);

        mTitlebar.setBackgroundResource(R.color.common_color_black);

        setTopLineGone();
    }
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_select_address_new);
        ButterKnife.bind(this);
        // Injection must come before the selectCity check below, which reads the value taken from
        // the Intent.
        ARouter.getInstance().inject(this);
        initTitleBarStyle("选择地址");
        bindUiStatus(UiStatusController.CONTENT);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        rvAddressData.addItemDecoration(divider);
        rvAddressData.setLayoutManager(linearLayoutManager);
        mNearbyAddressAdapter = new NearbyAddressAdapter();
        rvAddressData.setAdapter(mNearbyAddressAdapter);

        // Sends the tapped POI's title, coordinates and city with the caller's type, then closes.
        mNearbyAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            PoiItem mItem = mNearbyAddressAdapter.getItem(position);
            SelectLocationEvent selectLocationEvent = new SelectLocationEvent();
            selectLocationEvent.address = mItem.getTitle();
            selectLocationEvent.latitude = mItem.getLatLonPoint().getLatitude();
            selectLocationEvent.longitude = mItem.getLatLonPoint().getLongitude();
            selectLocationEvent.city = mItem.getCityName();
            selectLocationEvent.type = type;
            EventBus.getDefault().post(selectLocationEvent);
            finish();
        });


        // Fetches the next page of whatever search getData builds from the box's current text.
        mNearbyAddressAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            getData();
        }, rvAddressData);


        etAddress.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a new search: the list is cleared
            // and paging restarts at 1. Returning false leaves other actions to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    return false;
                } else {
                    mNearbyAddressAdapter.setNewData(new ArrayList<>());
                    currentPage = 1;
                    getData();
                    hideKeyboard();
                    return true;
                }

            }
            return false;
        });

        // Shows the injected city at once; otherwise the label is filled when the first fix
        // arrives.
        if (!TextUtils.isEmpty(selectCity)) {
            tvSelectAddress.setText(selectCity);
        }
        initLocation();

        // Both search clients report back to this activity, through onPoiSearched and
        // onRegeocodeSearched.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);

        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    public void getData() {
        // Example: an empty box gives a blank query bounded to radius 10000 around (mLatitude,
        // mLongitude). With selectCity "X" and text "Y", the keyword is "XY" and there is no
        // bound.
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            //如果没有输入搜索内容,直接请求附近位置信息
            query = new PoiSearch.Query("", "", "");
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 10000));

        } else {
            // Clears any bound left by an earlier nearby search, so keyword results are not
            // limited to the area around the fix.
            poiSearch.setBound(null);
            String cityPrefix = TextUtils.isEmpty(selectCity) ? "" : selectCity;
            query = new PoiSearch.Query(cityPrefix + etAddress.getText().toString().trim(), "", "");
        }
        query.setPageSize(15);
        query.setPageNum(currentPage);
        poiSearch.setQuery(query);
        // Asynchronous; the reply arrives in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    private void initLocation() {
        // The progress indicator is hidden again when a fix arrives or when the request-code-1
        // permission result comes back.
        showProgress();
        PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                aMapLocationUtils = AMapLocationUtils.getInstance();
                // On the first fix it records the coordinates and text, falling back to the city
                // when no address is given. It keeps any city already chosen in the city label and
                // clears the box so the follow-up search is a nearby one. It then stops updates
                // and starts the reverse-geocode lookup that leads to getData.
                aMapLocationUtils.setOnLocationListener((country, province, district, city, adCode, aoiName, street, address, latitude, longitude) -> {
                    hideProgress();
                    mLatitude = latitude;
                    mLongitude = longitude;
                    tvLocationAddress.setText(TextUtils.isEmpty(address) ? city : address);
                    tvSelectAddress.setText(TextUtils.isEmpty(selectCity) ? city : selectCity);
                    mAddress = TextUtils.isEmpty(address) ? city : address;
                    mLocateCity = city;
                    cityCode = city;
                    etAddress.setText("");
                    aMapLocationUtils.stopLocation();
                    searchCode(new LatLonPoint(mLatitude, mLongitude));
                });
                aMapLocationUtils.startLocation();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Offers to open the app's settings page; cancelling does nothing.
                CommonDialogs.showSelectDialog(ClientSelectAddressActivity.this, "权限申请", "需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。", "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(ClientSelectAddressActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Uses request code 1, which onRequestPermissionsResult matches in order to retry
                // initLocation.
                PermissionUtils.requestMorePermissions(ClientSelectAddressActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            }
        });

    }


    /**
     * This screen uses no presenter or view interface, so both types are null.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            hideProgress();
            // Counts as granted only when at least one result came back and every result is
            // PERMISSION_GRANTED; an empty array, as when the request is interrupted, counts as
            // denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                initLocation();
            }
        }
    }

    @OnClick({R.id.tv_location_restart, R.id.tv_select_address, R.id.tv_location_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击重新定位
            case R.id.tv_location_restart:
                initLocation();
                break;
            //选择位置
            case R.id.tv_select_address:
                // Opens the city picker route with type 0; when a SelectCityEvent arrives,
                // onSelectCityEvent updates the label and later keyword searches.
                ARouter.getInstance().build("/client/home/ClientSelectCityActivity").withInt("type", 0).navigation();
                break;
            //选择定位位置
            case R.id.tv_location_address:
                // Ignored until the first fix has set mAddress.
                if (TextUtils.isEmpty(mAddress)) {
                    break;
                }
                SelectLocationEvent selectLocationEvent = new SelectLocationEvent();
                selectLocationEvent.address = mAddress;
                selectLocationEvent.latitude = mLatitude;
                selectLocationEvent.longitude = mLongitude;
                selectLocationEvent.city = mLocateCity;
                selectLocationEvent.type = type;
                EventBus.getDefault().post(selectLocationEvent);
                finish();
                break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only results with code 1000 are handled; other codes leave the list and load-more state
        // as they were.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Replies for a query that has since been replaced are dropped, so a slow earlier
                // search cannot overwrite newer results.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> mList = poiResult.getPois();
                    // The heading follows the box's content when the reply arrives, not when the
                    // request was sent.
                    if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                        tvSearchResultTitle.setText("附近地址");
                    } else {
                        tvSearchResultTitle.setText("搜索结果");
                    }

                    if (mList != null && mList.size() > 0) {
                        if (currentPage == 1) {
                            mNearbyAddressAdapter.setNewData(mList);
                            mNearbyAddressAdapter.loadMoreComplete();
                        } else {
                            mNearbyAddressAdapter.addData(mList);
                            mNearbyAddressAdapter.loadMoreComplete();
                        }

                    } else {
                        // An empty page marks the end, so load-more stops firing for this search.
                        mNearbyAddressAdapter.loadMoreComplete();
                        mNearbyAddressAdapter.loadMoreEnd();
                    }

                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * 逆地理编码，获取当前位置的城市编码
     */
    public void searchCode(LatLonPoint latLonPoint) {
        // Looks within radius 50 of the fix, using AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            // Only a successful lookup that has a formatted address stores the city code and loads
            // the first page of results; otherwise no list is requested from here.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
                currentPage = 1;
                getData();
            }
        }
    }
    private void hideKeyboard() {
        // Hides the keyboard with the search box's window token, and falls back to the focused
        // view's token if that call throws.
        try {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(etAddress.getWindowToken(), 2);
        }catch (Exception e){
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 2);
        }
    }
    @Subscribe
    public void onSelectCityEvent(SelectCityEvent selectCityEvent) {
        // Updates the label and the city prefix for the next keyword search; the list already
        // shown is not reloaded.
        tvSelectAddress.setText(selectCityEvent.address);
        selectCity = selectCityEvent.address;
    }

    @Override
    protected void onDestroy() {
        // Stops updates and installs an empty listener, so a late fix no longer reaches this
        // activity's views after it is destroyed.
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
            aMapLocationUtils.setOnLocationListener((country, province, district, city, adCode, aoiName, street, address, latitude, longitude) -> {
            });
        }
        super.onDestroy();
    }
}
