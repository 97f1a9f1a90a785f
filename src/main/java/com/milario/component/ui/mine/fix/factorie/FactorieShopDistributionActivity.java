/*
 * Shows shop locations on an AMap map, filtered by a province and city picked from two stacked
 * lists. Tapping the selector label or arrow hides the map and shows the lists. Picking a city, or
 * the nationwide entry at province index 0, hides the lists again and asks the presenter for the
 * shop list. That result comes back through setFactorieFactoryList and is drawn as markers.
 * Province and city positions live in the two adapters and are read back in getShopList, so the
 * city list shown must belong to the selected province. Each selection also starts an asynchronous
 * POI keyword search on the label text.
 */
package com.milario.component.ui.mine.fix.factorie;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.milario.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FactorieShopDistributionActivity extends BaseActivity<FactorieShopDistributionPresenter, IFactorieShopDistributionView> implements IFactorieShopDistributionView, PoiSearch.OnPoiSearchListener {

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
    /**
     * Each adapter keeps its own selected position, and getShopList reads both; the city adapter
     * uses -1 for no city chosen.
     */
    private FactorieProvinceAdapter mProvinceAdapter;
    private FactorieCityAdapter mCityAdapter;


    AMap aMap;


    private PoiSearch poiSearch;
    /**
     * The last POI query sent, kept so onPoiSearched can tell its answer apart from older
     * searches.
     */
    private PoiSearch.Query query;
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets the saved state after base setup. The pause, resume, destroy and save
        // overrides below forward the matching events the same way, which AMap's MapView needs to
        // manage its rendering.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_shop_distribution);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("门店分布");

        bindUiStatus(6);
        loadBaseData();

        //初始化地图控制器对象
        aMap = mMapView.getMap();
        //打开实时路况
        aMap.setTrafficEnabled(true);

        // 调节缩放级别
        aMap.animateCamera(CameraUpdateFactory.zoomTo(1));
        //不显示缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);

        //城市
        LinearLayoutManager layoutManager = new LinearLayoutManager(FactorieShopDistributionActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCity.setLayoutManager(layoutManager);
        mCityAdapter = new FactorieCityAdapter();
        rvCity.setAdapter(mCityAdapter);
        // A city tap records the choice, restores the map and the closed look of the label showing
        // the city name, then reloads shops.
        mCityAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCityAdapter.setPosition(position);
            mMapView.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_333333));
            ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
            tvSelect.setText(mCityAdapter.getItem(position));

            // getShopList reads the city adapter's position, so setPosition above must run first.
            getShopList();
        });

        //省
        mProvinceAdapter = new FactorieProvinceAdapter();
        LinearLayoutManager layoutManagerCity = new LinearLayoutManager(FactorieShopDistributionActivity.this);
        layoutManagerCity.setOrientation(LinearLayoutManager.VERTICAL);
        rvProvince.setLayoutManager(layoutManagerCity);
        rvProvince.setAdapter(mProvinceAdapter);
        // Prepending the nationwide entry shifts every province by one, so province position p
        // maps to city group p - 1 in the presenter's city list.
        List<String> provinceList = mPresenter.getProvinceList();
        //第一个位置
        provinceList.add(0, "全国");
        mProvinceAdapter.setNewData(provinceList);

        mProvinceAdapter.notifyLoadMoreToLoading();
        mProvinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mProvinceAdapter.setPosition(position);

            //0 是全国，城市列表从省份位置减 1 开始
            position = position - 1;
            // For example, tapping index 0 gives -1, which clears the cities and loads all shops.
            // Tapping index 3 shows city group 2 and waits for a city tap before reloading shops.
            if (position < 0) {
                mCityAdapter.setPosition(-1);
                mCityAdapter.setNewData(new ArrayList<>());
                mCityAdapter.notifyDataSetChanged();
                mMapView.setVisibility(View.VISIBLE);
                llSelect.setVisibility(View.GONE);
                tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_333333));
                ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
                tvSelect.setText("全国");
                getShopList();
            } else {
                // Resetting to -1 keeps a city index from the previous province from being applied
                // to the new group.
                mCityAdapter.setPosition(-1);
                mCityAdapter.setNewData(mPresenter.getCityList().get(position));
                mCityAdapter.notifyDataSetChanged();
            }

            // Runs after both branches and searches with whatever text the label shows at this
            // moment.
            getLocationData();

        });

        // Loads shops once at startup for whatever province position the adapter reports.
        getShopList();


        //地址
        poiSearch = new PoiSearch(FactorieShopDistributionActivity.this, null);
        poiSearch.setOnPoiSearchListener(this);


        getLocationData();
    }


    /**
     * Builds a fresh keyword query from the label text with empty type and city arguments and
     * starts it asynchronously. The result arrives in onPoiSearched.
     */
    public void getLocationData() {
        query = new PoiSearch.Query(tvSelect.getText().toString(), "", "");
        // 设置每页返回多少条数据
        query.setPageSize(5);
        // 设置查询页码
        query.setPageNum(1);

        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getCitys();
    }

    /**
     * Position 0 asks for all shops with empty province and city. Otherwise it sends the province
     * name and the city at the city adapter's position within group p - 1. For example, province 2
     * and city 1 send getData().get(2) and getCityList().get(1).get(1).
     */
    public void getShopList() {
        if (mProvinceAdapter.getPosition() == 0) {
            mPresenter.getFactorieFactoryList("", "");
        } else {
            mPresenter.getFactorieFactoryList(mProvinceAdapter.getData().get(mProvinceAdapter.getPosition()), mPresenter.getCityList().get(mProvinceAdapter.getPosition() - 1).get(mCityAdapter.getPosition()));
        }
    }

    /**
     * The label and the arrow both route here, so either one opens the same selector.
     */
    @OnClick({R.id.iv_location_arrow_down, R.id.tv_select})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_location_arrow_down:
            case R.id.tv_select:
                if (isSelect) {
                    isSelect = true;
                    mMapView.setVisibility(View.VISIBLE);
                    llSelect.setVisibility(View.GONE);
                    tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_333333));
                    ivLocationArrowDown.setImageResource(R.drawable.icon_location_arrow_down);
                } else {
                    isSelect = false;
                    mMapView.setVisibility(View.GONE);
                    llSelect.setVisibility(View.VISIBLE);
                    tvSelect.setTextColor(ContextCompat.getColor(FactorieShopDistributionActivity.this, R.color.color_225CF0));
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


    @Override
    public void goLogin() {

    }

    @Override
    public void setFactorieFactoryList(FactorieFactoryListEntity data) {
        // Any exception while drawing is caught and printed, leaving the map cleared or partly
        // drawn. With no self entry only the shops are drawn.
        try {
            // Removes all existing markers first, so each result replaces the map contents instead
            // of adding to them.
            aMap.clear();
            if (data != null && data.self != null) {
            LatLng latLng = new LatLng(StringUtils.toDouble(data.self.latitude), StringUtils.toDouble(data.self.longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(false);//设置Marker不可拖动
            // A weifu of 1 picks the red icon and any other value the blue one; shop markers below
            // follow the same rule with shop icons.
            if (data.self.weifu == 1) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_my_location_red)));
            } else {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_my_location_blue)));
            }
            aMap.addMarker(markerOptions);
            }


            if (data != null && data.data != null) {
                for (int i = 0; i < data.data.size(); i++) {
                    // A shop is skipped only when both its latitude and longitude exactly equal
                    // the self point, so no shop marker is drawn over the self marker. For
                    // example, self at 31.2, 121.4 hides a shop at 31.2, 121.4 but not one at
                    // 31.2, 121.5.
                    if (data.self == null || StringUtils.toDouble(data.self.latitude) != data.data.get(i).latitude
                            || StringUtils.toDouble(data.self.longitude) != data.data.get(i).longitude) {
                        LatLng latLngOther = new LatLng(data.data.get(i).latitude, data.data.get(i).longitude);
                        MarkerOptions markerOptionsOther = new MarkerOptions();
                        markerOptionsOther.position(latLngOther);
                        markerOptionsOther.draggable(false);//设置Marker不可拖动
                        if (data.data.get(i).weifu == 1) {
                            markerOptionsOther.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.drawable.icon_shop_location_red)));
                        } else {
                            markerOptionsOther.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                    .decodeResource(getResources(), R.drawable.icon_shop_location_blue)));
                        }
                        aMap.addMarker(markerOptionsOther);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // 1000 为搜索成功
        if (i == 1000) {
            // Results are accepted only when the returned query equals the last one sent by
            // getLocationData, so late answers to earlier searches are ignored.
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(query)) {
                    poiResult.getPois();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
