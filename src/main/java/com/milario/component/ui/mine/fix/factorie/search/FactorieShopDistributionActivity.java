/*
 * Shows shop locations on an AMap map, filtered by a province and city picker. initViews renders
 * the marker icons, asks the presenter for city data, fills the province list behind a leading 全国
 * entry and requests the first shop list; the presenter answers through setFactorieFactoryList,
 * which redraws every marker. Tapping the title text or its arrow toggles between the map and the
 * picker, and picking a city or the 全国 entry closes the picker and reloads shops for the new
 * selection. The MapView is handed each lifecycle callback the Activity receives for create,
 * resume, pause, save and destroy.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieCityAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieProvinceAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFactoryListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieShopDistributionPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieShopDistributionView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FactorieShopDistributionActivity extends BaseActivity<FactorieShopDistributionPresenter, IFactorieShopDistributionView> implements IFactorieShopDistributionView, PoiSearch.OnPoiSearchListener {


    static {
        // Runs once when the class loads, so AppCompat can load vector drawables from resources
        // for every instance of this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Taken from mMapView in initViews; setFactorieFactoryList clears it and adds markers to it.
     */
    AMap aMap;
    /**
     * Marker icons built once by createBitmap: the "Me" pair marks the entity's own location and
     * the "Other" pair each other shop, with the coo icon used when weifu is 1 and the ser icon
     * otherwise.
     */
    BitmapDescriptor cooOther;
    BitmapDescriptor serOther;
    BitmapDescriptor cooMe;
    BitmapDescriptor serMe;

    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.iv_location_arrow_down)
    ImageView ivLocationArrowDown;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_Province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    private FactorieCityAdapter mCityAdapter;
    private FactorieProvinceAdapter mProvinceAdapter;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * True while the picker panel is shown and the map hidden; every path that closes the picker
     * sets it back to false.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map must get the Activity's saved state to restore itself, so mMapView has to be
        // bound by this point.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up the bound ids in it.
        setAbContentView(R.layout.activity_factorie_shop_distribution);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("门店分布");

        bindUiStatus(UiStatusController.CONTENT);
        // Icons are built before any shop list can arrive, since setFactorieFactoryList uses them.
        createBitmap();
        loadBaseData();

        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
        aMap.getUiSettings().setZoomControlsEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(linearLayoutManager);
        mCityAdapter = new FactorieCityAdapter();
        rvCity.setAdapter(mCityAdapter);
        // setPosition runs before getShopList because getShopList reads the city adapter's
        // position to choose the city it sends to the presenter.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCityAdapter.setPosition(position);
            isSelect = false;
            mMapView.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_333333));
            ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
            tvSelect.setText(mCityAdapter.getItem(position));
            getShopList();
        });


        mProvinceAdapter = new FactorieProvinceAdapter();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvProvince.setLayoutManager(linearLayoutManager2);
        rvProvince.setAdapter(mProvinceAdapter);
        // Index 0 becomes 全国, so province position p maps to city list p - 1 in the presenter;
        // tapping position 3 loads the cities at index 2.
        List<String> provinceLists = mPresenter.getProvinceList();
        provinceLists.add(0, "全国");
        mProvinceAdapter.setNewData(provinceLists);
        mProvinceAdapter.notifyLoadMoreToLoading();
        // A real province (position 1 or more) swaps in its cities and clears the city choice to
        // -1 while the picker stays open; position 0 empties the cities, closes the picker, resets
        // the title and reloads all shops. Either way a POI search then runs with tvSelect's
        // current text, which a real province leaves unchanged.
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mProvinceAdapter.setPosition(position);
            if (position - 1 >= 0) {
                mCityAdapter.setPosition(-1);
                mCityAdapter.setNewData(mPresenter.getCityList().get(position - 1));
                mCityAdapter.notifyDataSetChanged();
            } else {
                mCityAdapter.setPosition(-1);
                mCityAdapter.setNewData(new ArrayList<>());
                mCityAdapter.notifyDataSetChanged();
                isSelect = false;
                mMapView.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_333333));
                ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
                tvSelect.setText("全国");
                getShopList();
            }
            getLocationData();
        });
        // The first load goes through the same branch as later reloads, using whatever position
        // the province adapter reports.
        getShopList();
        // getLocationData dereferences poiSearch, so it is created before the call below.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);
        getLocationData();
    }

    public void getLocationData() {
        // The title text is the search keyword; the query is kept in a field so onPoiSearched can
        // match a reply to the latest request.
        query = new PoiSearch.Query(tvSelect.getText().toString(), "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(5);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页
        poiSearch.setQuery(query);// 设置查询
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void loadBaseData() {
        mPresenter.getCitys();
    }

    /**
     * Position 0 sends empty province and city strings for the unfiltered list; otherwise it sends
     * the province name and the chosen city from that province's list, e.g. province 2 and city 1
     * read getCityList().get(1).get(1).
     */
    public void getShopList() {
        if (mProvinceAdapter.getPosition() == 0) {
            mPresenter.getFactorieFactoryList("", "");
        } else {
            mPresenter.getFactorieFactoryList(mProvinceAdapter.getData().get(mProvinceAdapter.getPosition()), mPresenter.getCityList().get(mProvinceAdapter.getPosition() - 1).get(mCityAdapter.getPosition()));
        }
    }


    /**
     * Both views share one toggle between the map and the picker.
     */
    @OnClick({R.id.iv_location_arrow_down, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_arrow_down:
            case R.id.tv_select:
                if (isSelect) {
                    isSelect = false;
                    mMapView.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.GONE);
                    tvSelect.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                    ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
                } else {
                    isSelect = true;
                    mMapView.setVisibility(View.GONE);
                    llSelect.setVisibility(View.VISIBLE);
                    tvSelect.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                    ivLocationArrowDown.setImageResource(R.drawable.icon_blue_arrow_up);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieShopDistributionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieShopDistributionView.class;
    }

    void createBitmap() {
        cooOther = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(R.layout.aaa_coo_blue_other));
        serOther = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(R.layout.aaa_ser_red_other));
        cooMe = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(R.layout.aaa_coo_blue_me));
        serMe = BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(R.layout.aaa_ser_red_me));
    }

    /**
     * The parameter is a layout resource id. The view is inflated without a parent, measured with
     * UNSPECIFIED so it takes its natural size, laid out at that size, and its drawing cache is
     * returned as the bitmap.
     */
    public Bitmap convertViewToBitmap(int view) {
        View convertView = LayoutInflater.from(this).inflate(view, null);
        convertView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        convertView.layout(0, 0, convertView.getMeasuredWidth(), convertView.getMeasuredHeight());
        convertView.buildDrawingCache();
        return convertView.getDrawingCache();
    }

    @Override
    public void setFactorieFactoryList(FactorieFactoryListEntity factorieFactoryListEntity) {
        try {
            // Clearing first makes each response replace the old markers instead of adding to
            // them.
            aMap.clear();
            if (factorieFactoryListEntity != null && factorieFactoryListEntity.self != null) {
            LatLng latLng = new LatLng(StringUtils.toDouble(factorieFactoryListEntity.self.latitude), StringUtils.toDouble(factorieFactoryListEntity.self.longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);
            if (factorieFactoryListEntity.self.weifu == 1) {
                markerOptions.icon(cooMe);
            } else {
                markerOptions.icon(serMe);
            }
            aMap.addMarker(markerOptions);
            }
            if (factorieFactoryListEntity != null && factorieFactoryListEntity.data != null) {
                for (int i = 0; i < factorieFactoryListEntity.data.size(); i++) {
                    // A shop is drawn unless both its latitude and longitude equal the entity's
                    // own, so its own spot is not drawn again with an "other" icon; when self is
                    // null every shop is drawn.
                    if (factorieFactoryListEntity.self == null || StringUtils.toDouble(factorieFactoryListEntity.self.latitude) != factorieFactoryListEntity.data.get(i).latitude || StringUtils.toDouble(factorieFactoryListEntity.self.longitude) != factorieFactoryListEntity.data.get(i).longitude) {
                        LatLng latLng2 = new LatLng(factorieFactoryListEntity.data.get(i).latitude, factorieFactoryListEntity.data.get(i).longitude);
                        MarkerOptions markerOptions2 = new MarkerOptions();
                        markerOptions2.position(latLng2);
                        markerOptions2.draggable(false);
                        if (factorieFactoryListEntity.data.get(i).weifu == 1) {
                            markerOptions2.icon(cooOther);
                        } else {
                            markerOptions2.icon(serOther);
                        }
                        aMap.addMarker(markerOptions2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Acts only on result code 1000 and only when the result's query equals the latest query
        // field, so replies to older searches are dropped.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {
                    result.getPois();
                }
            }
        }
    }

    /**
     * This class never asks for a single POI item, so the callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }
}
