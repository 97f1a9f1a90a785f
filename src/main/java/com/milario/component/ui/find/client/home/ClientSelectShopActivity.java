/*
 * Lets the user pick a repair shop from a paged list built from AMap POI searches around their
 * location. initViews binds views, reads route extras, sets up tabs, list and search box, then
 * requests location; the first fix stores coordinates and city and loads page 1. Searching,
 * switching tabs and reaching the list end rerun loadBaseData with the shared page counter, and
 * onPoiSearched turns POIs that have a phone number into FactoryFindEntity rows. A chosen shop
 * opens the appointment screen or is posted on EventBus, depending on mainType; a city change
 * calls the presenter's factoryList, and factoryListSuccess pages the same adapter.
 */
package com.milario.component.ui.find.client.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientSelectShopAdapter;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.event.SelectCityEvent;
import com.milario.component.ui.find.client.presenter.ClientSelectShopPresenter;
import com.milario.component.ui.find.client.view.IClientSelectShopView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ ClassName:   ClientSelectShopActivity
 * @ Description: 选择门店界面
 */
public class ClientSelectShopActivity extends BaseActivity<ClientSelectShopPresenter, IClientSelectShopView> implements IClientSelectShopView, PoiSearch.OnPoiSearchListener {
    /**
     * Filled from the "mainType" extra by ARouter injection in initViews. A value of 1 makes
     * confirming a shop open the appointment screen; any other value posts the shop and closes. It
     * is also forwarded to the shop details screen.
     */
    @Autowired
    int mainType;
    /**
     * Filled from the "car_id" extra and only passed on to the presenter's factoryList when the
     * city changes.
     */
    @Autowired
    int car_id;// 车辆id

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.client_select_shop_indicator)
    MagicIndicator mIndicator;

    /**
     * Only assigned once location permission is granted, so it stays null otherwise; onDestroy
     * checks for that.
     */
    private AMapLocationUtils aMapLocationUtils;
    /**
     * Coordinates of the last location fix. Both stay 0.0 until the first fix arrives, so a search
     * made before then is centred on 0,0.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Starts empty, and every String contains "", so the first city change never clears the search
     * text.
     */
    private String localCity = "";
    /**
     * Index of the selected tab, kept in step with the indicator and sent to factoryList.
     */
    private int type = 0; //0综合排序 1距离优先
    private ClientSelectShopAdapter mSelectShopAdapter;
    // 搜索关键字
    String keywords = "汽车维修、汽车保养、维修保养、汽车养护";
    /**
     * Number of POIs requested per page, and also the threshold: a raw page shorter than this
     * means there are no further pages.
     */
    int pageSize = 10;
    /**
     * Total page count reported to factoryListSuccess; onPoiSearched resets it to 1.
     */
    private int lastPage;
    /**
     * 1-based page of the current query. Every new query resets it to 1 before loading, and load
     * more increments it before loading.
     */
    private int page = 1;

    @Override
    protected void initStatusBar() {
        // Paints the status bar black to match the black title bar set in initTitleBarStyle.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife binds, and binding must come before the init
        // calls below, since they all use the bound views.
        setAbContentView(R.layout.activity_client_select_shop_new);
        ButterKnife.bind(this);
        // Fills mainType and car_id from the launch intent's extras.
        ARouter.getInstance().inject(this);
        initTitleBarStyle("选择门店");
        initMagicIndicator();
        initRefreshLayout();
        initRecyclerView();
        addListener();
        // Runs last because its location callback writes to tvLocation and loads data into the
        // adapter created by initRecyclerView.
        initLocation();
    }

    void addListener() {
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action with non-blank text starts a new page-1 search and
            // returns true to consume the event. Any other action, or a blank box, returns false
            // and leaves default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//检测软键盘的回车键

                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    page = 1;
                    loadBaseData();
                    hideKeyboard();// 隐藏键盘
                    return true;
                }
            }
            return false;
        });
    }

    void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(llm);

        mSelectShopAdapter = new ClientSelectShopAdapter(ClientSelectShopActivity.this);
        rvData.setAdapter(mSelectShopAdapter);

        // Handles child-view clicks inside a row; the row's FactoryFindEntity is looked up by
        // adapter position.
        mSelectShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FactoryFindEntity factoryFindEntity = mSelectShopAdapter.getItem(position);
            switch (view.getId()) {
                // Passes the shop id, mainType and the whole entity to the details screen.
                case R.id.tv_view_details:
                    //查看门店详情
                    ARouter.getInstance()
                            .build("/client/home/ClientStoreDetailsActivity")
                            .withInt("shopId", factoryFindEntity.id)
                            .withInt("mainType", mainType)
                            .withObject("shop", factoryFindEntity)
                            .navigation();
                    break;

                case R.id.tv_confirm_selection:
                    //确认选择门店
                    if (mainType == 1) {//去预约界面
                        // The entity travels as a JSON string from GsonUtils, with its id repeated
                        // as a String extra; this screen stays open.
                        ARouter.getInstance()
                                .build("/client/home/ClientServiceMakeAppointmentActivity")
                                .withString("factory_id", String.valueOf(factoryFindEntity.id))
                                .withString("factoryFindEntity", GsonUtils.getInstance().toJson(factoryFindEntity))
                                .navigation();
                    } else {//把选中的门店发出去
                        // Hands the chosen shop to subscribers of FactoryFindEntity on the default
                        // bus, then closes this screen.
                        EventBus.getDefault().post(factoryFindEntity);
                        finish();
                    }
                    break;

                case R.id.tv_location:
                    // A coordinate of exactly 0.0 counts as missing; returning here ends the
                    // listener without opening the map dialog.
                    if (factoryFindEntity.longitude == 0.0 || factoryFindEntity.latitude == 0.0) {//维修厂经纬度为空，不能导航
                        return;
                    }
                    showToMapDialog(String.valueOf(factoryFindEntity.latitude), String.valueOf(factoryFindEntity.longitude), factoryFindEntity.name);
                    break;
            }
        });

        // Paging runs through the adapter's own load-more rather than the refresh layout's; each
        // end-of-list trigger requests the next page of the current query.
        mSelectShopAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadBaseData();
        }, rvData);
    }

    private void showToMapDialog(String lat, String lng, String name) {
        String[] titles = {"高德地图", "百度地图"};
        // The tapped item is matched by string against the same array to pick the app; any other
        // value does nothing.
        CommonDialogs.showListDialog(ClientSelectShopActivity.this, "", titles, item -> {
            if (titles[0].equals(item)) {
                toGaoDeMap(lat, lng, name);
            } else if (titles[1].equals(item)) {
                toBaiDuMap(lat, lng, name);
            }
        });
    }

    /**
     * 打开高德导航
     *
     * @param lat    终点坐标
     * @param lng    终点坐标
     * @param toName 要打开的终点位置名字
     */
    public void toGaoDeMap(String lat, String lng, String toName) {
        try {
            // The destination name is URI-encoded so spaces or '&' in a shop name cannot break the
            // query. If no app handles the amapuri scheme, startActivity throws and the catch
            // shows the install prompt.
            Uri uri = Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(toName) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }

    }

    /**
     * 打开百度导航
     *
     * @param lat    终点坐标
     * @param lng    终点坐标
     * @param toName 百度地图要打开的终点位置名字
     */
    public void toBaiDuMap(String lat, String lng, String toName) {
        try {
            // coord_type=gcj02 makes Baidu read the AMap-sourced coordinates in the GCJ-02 system;
            // the destination is given as "latlng:lat,lng|name:...".
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(toName) + "&coord_type=gcj02&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }

    }

    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));

        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));

        // Footer load-more is off here because paging is handled by the adapter's load-more
        // listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        // Pull to refresh does not reload anything; it only closes the header after 300 ms.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshlayout.finishRefresh(300));
    }

    @Override
    public void loadBaseData() {
        // Typing "ABC" searches "ABC、汽车保养、汽车维修"; a blank box restores the default keyword list.
        String input = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            keywords = "汽车维修、汽车保养、维修保养、汽车养护";
        } else {
            keywords = input + "、汽车保养、汽车维修";
        }
        // Empty category and city arguments leave the query unrestricted by type and city, so only
        // the bound set below limits the area.
        PoiSearch.Query query = new PoiSearch.Query(keywords, "", "");
        query.setPageSize(pageSize);//设置每页最多返回多少条poiitem
        query.setPageNum(page);//设置查询页码

        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);// 搜索监听
        // Searches within a radius of 40000 around the last fix held in mLatitude and mLongitude.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 40000));//设置周边搜索的中心点以及距离
        // Results arrive later in onPoiSearched, which reads page to choose between replacing and
        // appending. If page changes before that callback runs, the rows land in the wrong place.
        poiSearch.searchPOIAsyn();//开始异步搜索
    }

    /**
     * 获取地址
     */
    private void initLocation() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission outcome picks one of three callbacks; only onHasPermission starts
        // locating.
        PermissionUtils.checkMorePermissions(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                aMapLocationUtils = AMapLocationUtils.getInstance();
                // Only latitude, longitude and city are read from the listener's arguments.
                aMapLocationUtils.setOnLocationListener((info1, info2, info3, city, info5, info6, info7, info8, latitude, longitude) -> {
                    mLatitude = latitude;
                    mLongitude = longitude;
                    tvLocation.setText(city);
                    localCity = city;
                    // Stops after the first fix, so each initLocation call triggers only one
                    // automatic page-1 load.
                    aMapLocationUtils.stopLocation();
                    page = 1;
                    loadBaseData();
                });
                aMapLocationUtils.startLocation();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                CommonDialogs.showSelectDialog(ClientSelectShopActivity.this,
                        "权限申请",
                        "需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。",
                        "确定", "取消",
                        new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                PermissionUtils.toAppSetting(ClientSelectShopActivity.this);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Request code 1 is matched in onRequestPermissionsResult, which reruns
                // initLocation when the request succeeds.
                PermissionUtils.requestMorePermissions(ClientSelectShopActivity.this, permissions, 1);
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && PermissionUtils.isPermissionRequestSuccess(grantResults)) {
            initLocation();
        }
    }

    @OnClick({R.id.tv_search, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same rule as the keyboard search action: blank text does nothing.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    // 实现搜索功能
                    page = 1;
                    loadBaseData();
                    hideKeyboard();// 隐藏键盘
                }
                break;
            // Opens the city picker, passing type 0.
            case R.id.tv_location:
                //切换城市
                ARouter.getInstance()
                        .build("/client/home/ClientSelectCityActivity")
                        .withInt("type", 0)
                        .navigation();
                break;
        }
    }


    void initTitleBarStyle(String title) {
        setTitleText(title);
        // titleText, logoView and mTitlebar come from BaseActivity. The white bold title and white
        // back icon on a black bar match the black status bar.
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    private void initMagicIndicator() {
        // Two tabs; the tapped index, 0 or 1, is stored in type.
        String[] orderStateTitles = {"综合排序", "距离优先"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置模式，true为平分，false则子标题宽度±padding
        commonNavigator.setAdjustMode(false);
        //支持两端滚动直到滚动至中点后居中
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return orderStateTitles == null ? 0 : orderStateTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#225CF0"));
                colorTransitionPagerTitleView.setText(orderStateTitles[index]);
                colorTransitionPagerTitleView.setPadding(0, 0, dip2px(20), 0);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_28px));
                colorTransitionPagerTitleView.setOnClickListener(view -> {// 实现点击类型切换功能
                    // Tapping the tab that is already selected returns early, so it does not
                    // reload.
                    if (index == type)
                        return;//用户点击了已经被点击的选项卡
                    // No ViewPager drives this indicator, so the selection and scroll position are
                    // moved by hand.
                    mIndicator.onPageSelected(index);
                    mIndicator.onPageScrolled(index, 0, 0);
                    mIndicator.setSelected(true);
                    // page is reset before loadBaseData, which reads it for the new query.
                    page = 1;
                    type = index;// 更新type
                    loadBaseData();
                });
                return colorTransitionPagerTitleView;//设置每项的样式
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No underline indicator is drawn; only the title colours show which tab is
                // selected.
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Marks tab 0 as selected to match the initial type of 0.
        mIndicator.onPageSelected(0);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientSelectShopPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientSelectShopView.class;
    }

    private void hideKeyboard() {
        // If hiding the keyboard with the search box's window token throws, it retries with the
        // token of the focused view.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void factoryListSuccess(ClientFactoryListEntity result) {
        refreshLayout.finishRefresh();
        // A null result shows the empty state and stops. A result with an empty list also shows
        // the empty state, but still goes through the replace/append step below, so on page 1 the
        // rows are replaced with nothing.
        if (result == null || result.data == null || result.data.size() == 0) {
            bindUiStatus(UiStatusController.EMPTY_DATA);
            if (result == null) {
                return;
            }
        } else {
            bindUiStatus(UiStatusController.CONTENT);// 恢复正常的界面
        }

        // Page 1 replaces the list; later pages append. Before the load-more state below, which
        // setNewData would reset to loading more.
        if (page == 1) {
            mSelectShopAdapter.setNewData(result.data);
        } else {
            mSelectShopAdapter.addData(result.data);
        }

        lastPage = result.last_page;
        if (page >= lastPage) {
            mSelectShopAdapter.setEnableLoadMore(false);
            mSelectShopAdapter.loadMoreEnd();
        } else {
            mSelectShopAdapter.setEnableLoadMore(true);
            mSelectShopAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 地图定位的反注册
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();
            aMapLocationUtils.onDestroy();
        }
    }

    @Subscribe
    public void onSelectLocationEvent(SelectCityEvent selectCityEvent) {
        page = 1;
        // The search text is cleared only if the new address does not contain the previous city.
        // For example, an old city "A" and a new address "A B district" keep the keyword.
        if (!selectCityEvent.address.contains(localCity)) {
            etContent.setText("");
        }

        tvLocation.setText(selectCityEvent.address);
        localCity = selectCityEvent.address;
        // Reloads page 1 through the presenter with the existing coordinates (the city choice does
        // not change them), the search text, the new city, the tab type and car_id.
        mPresenter.factoryList(page, mLatitude, mLongitude, etContent.getText().toString().trim(), localCity, type, car_id);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Resets lastPage, which only factoryListSuccess uses for paging; POI paging relies on
        // page size instead.
        lastPage = 1;
        refreshLayout.finishRefresh();
        // An empty page ends load-more. The empty state is shown only for page 1, so rows from
        // earlier pages stay visible.
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().size() == 0) {
            mSelectShopAdapter.setEnableLoadMore(false);
            mSelectShopAdapter.loadMoreEnd();
            if (page == 1) {
                bindUiStatus(UiStatusController.EMPTY_DATA);
            }
        } else {
            List<FactoryFindEntity> data = new ArrayList<>();
            for (PoiItem poiItem : poiResult.getPois()) {
                // POIs without a phone number are dropped, so a page can show fewer than pageSize
                // rows.
                if (!TextUtils.isEmpty(poiItem.getTel())) {// 过滤掉电话号码为空的门店
                    FactoryFindEntity client = new FactoryFindEntity();
                    // weifu, area and the opening hours are fixed values here, not read from the
                    // POI.
                    client.weifu = 3;
                    client.name = poiItem.getTitle();// 名称
                    client.area = "";
                    // Builds the address from province, then city unless it equals the province
                    // (as with province-level cities, so the name is not doubled), then district
                    // and street snippet.
                    client.address = poiItem.getProvinceName() + (TextUtils.equals(poiItem.getCityName(), poiItem.getProvinceName()) ? "" : poiItem.getCityName()) + poiItem.getAdName() + poiItem.getSnippet();// 详细地址
                    // Distances under 1000 show metres, e.g. 850 gives "850m"; otherwise 2350
                    // becomes 2.35, formatted by FixValues.formatDouble2, plus "km".
                    client.juli = (poiItem.getDistance() < 1000 ? (poiItem.getDistance() + "m") : (FixValues.formatDouble2(poiItem.getDistance() / (double) 1000) + "km"));// 距离
                    client.latitude = poiItem.getLatLonPoint().getLatitude();// 纬度
                    client.longitude = poiItem.getLatLonPoint().getLongitude();// 经度
                    client.tel = poiItem.getTel();
                    client.start = "8:00";
                    client.end = "20:00";
                    // 多媒体图片处理
                    KLog.e(poiItem.getPoiId());
                    // The first photo becomes the cover image, and every photo's URL goes into
                    // shopheardphoto; with no photos, both stay unset.
                    if (poiItem.getPhotos() != null && poiItem.getPhotos().size() != 0) {
                        // 第一张图片作为默认封面图片
                        client.img = poiItem.getPhotos().get(0).getUrl();

                        // 设置多媒体图片集合
                        List<FactoryFindEntity.ShopHeardPhoto> shopheardphorto = new ArrayList<>();
                        for (Photo photo : poiItem.getPhotos()) {
                            FactoryFindEntity.ShopHeardPhoto shopHeardPhoto = new FactoryFindEntity.ShopHeardPhoto();
                            shopHeardPhoto.imgPath = photo.getUrl();
                            shopheardphorto.add(shopHeardPhoto);
                        }
                        client.shopheardphoto = shopheardphorto;
                    }
                    data.add(client);
                }
            }
            // Before the load-more state below, which setNewData would reset to loading more.
            if (page == 1) {
                mSelectShopAdapter.setNewData(data);
            } else {
                mSelectShopAdapter.addData(data);
            }

            // 判断是否可以加载更多
            if (poiResult.getPois().size() < pageSize) {
                mSelectShopAdapter.setEnableLoadMore(false);
                mSelectShopAdapter.loadMoreEnd();
            } else {
                mSelectShopAdapter.setEnableLoadMore(true);
                mSelectShopAdapter.loadMoreComplete();
            }

            // Switches back to the content view after a non-empty page.
            bindBaseView();// 恢复正常的界面数据
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
