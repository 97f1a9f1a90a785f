/*
 * Shows a client home screen with banners, recommended maintenance goods, order totals with the
 * user's car, and, when an order exists, a list of nearby repair shops built from AMap POI search
 * results. initView binds views, builds the adapters and registers with EventBus, and initData
 * asks the presenter for banners, top goods and order totals while restoring cached coordinates.
 * The presenter answers through the view callbacks. setOrderTotal decides whether an order exists,
 * stores that on the presenter and starts a location request; a fix caches lat/lng and, when reset
 * is true, runs initFactoryData to search shops within 10 km. Location can also change through
 * SelectLocationEvent, and car changes arrive through onActivityResult or through AddCarEvent and
 * SelectCarEvent, which make onResume reload the totals.
 */
package com.milario.component.ui.find.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientHomeMaintainAdapter;
import com.milario.component.ui.find.client.adapter.ClientShopListAdapter;
import com.milario.component.ui.find.client.adapter.holder.ClientBannerViewHolder;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.ClientFactoryListEntity;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.OrderTotalEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.model.event.SelectLocationEvent;
import com.milario.component.ui.find.client.mycar.ClientChangeCarActivity;
import com.milario.component.ui.find.client.presenter.TabClientHomeFragmentPresenter;
import com.milario.component.ui.find.client.view.ITabClientHomeFragmentView;
import com.milario.component.ui.mine.fix.factorie.adapter.HomeGoodsSpecAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.PermissionUtils;
import com.milario.utils.SpannableStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and also as the listener for the asynchronous POI search started
 * in initFactoryData, so shop rows can come either from factoryListSuccess or from onPoiSearched.
 */
public class TabClientHomeFragment extends BaseFragment<TabClientHomeFragmentPresenter, ITabClientHomeFragmentView> implements ITabClientHomeFragmentView , PoiSearch.OnPoiSearchListener {
    /**
     * Shop list backed by mAdapter; onPoiSearched replaces its rows, and factoryListSuccess
     * replaces or appends them depending on page.
     */
    @BindView(R.id.rv_main_data)
    RecyclerView rvMainData;
    @BindView(R.id.client_home_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.client_content)
    LinearLayout mContentViewP; // 数据界面
    @BindView(R.id.client_title_top_img)
    ImageView ivClientTopImg;
    @BindView(R.id.client_home_banner)
    MZBannerView bannerView;
    /**
     * Banner container whose height initHeight sets from the screen width; setBanners hides it
     * when there are no banners.
     */
    @BindView(R.id.client_ll_banner)
    LinearLayout llBannerP;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNum;
    /**
     * Entry shown in place of the order card when setOrderTotal finds no order; tapping it posts a
     * page event.
     */
    @BindView(R.id.ll_my_order)
    View ll_my_order;
    @BindView(R.id.tv_order_number_day)
    TextView tvOrderNumDay;
    @BindView(R.id.item_client_more_order)
    TextView tvMoreOrder;
    @BindView(R.id.client_title_tv)
    TextView tvClientTitle;
    /**
     * Back icon that switches between the dark variant in setOrderTotal and the white variant in
     * bindNoCar, matching the title bar background.
     */
    @BindView(R.id.tab_base_back)
    ImageView ivClientTitle;
    /**
     * Status bar placeholder whose height comes from a fixed dimension in initHeight and whose
     * background follows the has-car or no-car styling.
     */
    @BindView(R.id.client_status_bar_height)
    View clientStatusBarHeight;
    @BindView(R.id.title_p)
    View clientTitleParent;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_car_name)
    TextView tv_car_name;

    @BindView(R.id.tv_car_info)
    TextView tv_car_info;

    @BindView(R.id.rl_my_car)
    View rl_my_car;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_car_logo)
    ImageView iv_car_logo;

    /**
     * Shop list area, visible only when setOrderTotal finds an order with a price.
     */
    @BindView(R.id.rv_main_data_p)
    View mFactoryContent;

    @BindView(R.id.fragment_client_goods_title)
    View mFactoryTitle;

    /**
     * Order card with image, title, price, struck line price and booking button, filled by
     * setOrderTotal.
     */
    @BindView(R.id.ll_order_info)
    View ll_order_info;

    @BindView(R.id.iv_good_img)
    ImageView iv_good_img;

    @BindView(R.id.tv_good_title)
    TextView tv_good_title;

    @BindView(R.id.tv_good_price)
    TextView tv_good_price;

    @BindView(R.id.tv_make_appointment_now)
    TextView tv_make_appointment_now;

    @BindView(R.id.tv_good_line_price)
    TextView tv_good_line_price;

    /**
     * Recommended goods block, hidden by setGoodTopGoods when the list is null or empty.
     */
    @BindView(R.id.ll_item_recommend)
    LinearLayout llTopGoods;

    @BindView(R.id.client_recommend_goods)
    RecyclerView mRecommendRecyclerView;

    /**
     * Horizontal list of the order's goods, fed from total.order.order_goods.
     */
    @BindView(R.id.fragment_client_home_order_goods)
    RecyclerView specRv;

    /**
     * Adapter for recommended maintenance goods; a row tap opens the detail screen with the item
     * id.
     */
    ClientHomeMaintainAdapter maintainAdapter;

    /**
     * Adapter for specRv; its data is replaced on each setOrderTotal that has an order.
     */
    HomeGoodsSpecAdapter specAdapter;

    /**
     * Shop adapter, which also drives paging through its load-more callback in initRecyclerView.
     */
    private ClientShopListAdapter mAdapter;

    /**
     * One-based page for factoryList; it is reset to 1 on a sort change and in initFactoryData,
     * and increased only by the load-more callback.
     */
    private int page = 1;
    /**
     * Last page reported by factoryListSuccess; onPoiSearched sets it to 1 because the POI search
     * fetches only one page, so the next load-more ends at once.
     */
    private int lastPage = 1;
    /**
     * Starts at -1, but initData soon overwrites both coordinates from the cache, or with 0 when
     * nothing is cached.
     */
    private double mLatitude = -1;
    private double mLongitude = -1;
    /**
     * City sent to factoryList and the address picker; it is replaced by the located city or the
     * one from SelectLocationEvent.
     */
    private String selectCity = "北京市";

    /**
     * Index of the selected sort tab (0 or 1), passed straight to factoryList.
     */
    public int typeSort = 0;  // 综合排序

    /**
     * Created lazily wherever the cache is first needed, because getActivity is only usable once
     * the fragment is attached.
     */
    ACache aCache = null;

    /**
     * Set by the add-car and select-car events and cleared by setOrderTotal and bindNoCar, so
     * onResume reloads totals once after a car change.
     */
    boolean addCarSuccess = false;
    /**
     * Current car id, -1 when no car is bound; it is sent to the change-car screen and the booking
     * screen.
     */
    int car_id = -1;

    public static BaseFragment newInstance() {
        return new TabClientHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_home_new;
    }

    @Override
    protected void initView() {
        // Views must be bound before any init step below touches them.
        ButterKnife.bind(this, mRootView);
        // Paired with unregister in onDestroy; without it the @Subscribe methods below never
        // receive events.
        EventBus.getDefault().register(this);
        // The data container is handed to the status controller so bindNoCar can swap it for the
        // no-car empty layout.
        initUiStatus(mContentViewP);
        initMagicIndicator();
        initHeight();
        initRefreshLayout();
        initReRecyclerView();
        initSpecRecyclerView();
        initRecyclerView();
    }

    @Override
    protected void initUiStatus(View data) {
        super.initUiStatus(data);
        // EMPTY_DATA is the no-car empty view that bindNoCar switches to. Its retry button opens
        // the add-car screen.
        mUiStatusController.addUiStatusConfig(UiStatusController.EMPTY_DATA, R.layout.ui_status_layout_client_home_empty, R.id.tv_empty_retry, (holder, controller, emptyView) -> {
            ARouter.getInstance().build("/client/mycar/ClientAddCarActivity").navigation();
            controller.changeUiStatus(UiStatusController.EMPTY_DATA);
        });
    }

    /**
     * Back arrow closes the host activity, not just this fragment.
     */
    @OnClick(R.id.tab_base_back)
    void onBack() {
        getActivity().finish();
    }

    /**
     * Builds a two-tab sort bar with no ViewPager behind it, so selection is driven by hand in the
     * click listener. getIndicator returns null, so only the title color change marks the active
     * tab.
     */
    private void initMagicIndicator() {
        final String[] titles = {"综合排序", "距离优先"};
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#225CF0"));
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setPadding(0, 0, ScreenUtil.dip2px(getContext(), 20), 0);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_28px));
                simplePagerTitleView.setOnClickListener(view -> {
                    // Tapping the tab that is already active does nothing, which avoids a
                    // duplicate request for the same sort.
                    if (index == selectIndex) {
                        return;
                    }
                    selectIndex = index;
                    // With no pager attached, the indicator is told of the selection and scroll
                    // position directly so the title colors switch.
                    mIndicator.onPageSelected(index);
                    mIndicator.onPageScrolled(index, 0, 0);
                    mIndicator.setSelected(true);

                    // A new sort starts from the first page, so factoryListSuccess replaces the
                    // list instead of appending to it.
                    page = 1;

                    typeSort = index;
                    mPresenter.factoryList(page, mLatitude, mLongitude, typeSort, selectCity);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Marks tab 0 selected at start, matching selectIndex and typeSort, which both start at 0.
        mIndicator.onPageSelected(0);
    }

    /**
     * Sizes the status placeholder and the banner. The banner height keeps a 33:13 width-to-height
     * ratio; for example, a 1080 px wide screen gives 1080 * 13 / 33 = 425 px after integer
     * division.
     */
    private void initHeight() {
        int statusH = (int) getResources().getDimension(R.dimen.mar_pad_len_52px);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusH);
        clientStatusBarHeight.setLayoutParams(linearParams);

        int bannerH = ScreenUtil.getScreenWidthPix(getActivity()) * 13 / 33;
        LinearLayout.LayoutParams linearParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerH);
        llBannerP.setLayoutParams(linearParams2);
    }

    /**
     * Pull-to-refresh reloads banners, top goods and order totals only. Load-more on the layout is
     * off because paging is handled by the shop adapter. finishRefresh is called from setBanners,
     * factoryListSuccess and onPoiSearched.
     */
    private void initRefreshLayout() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setDrawableArrowSize(12);
        classicsHeader.setPrimaryColorId(R.color.common_color_white);
        classicsHeader.setAccentColorId(R.color.color_225CF0);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setDrawableArrowSize(12);
        classicsFooter.setPrimaryColorId(R.color.common_color_white);
        classicsFooter.setAccentColorId(R.color.color_F6F9FB);
        refreshLayout.setRefreshFooter(classicsFooter);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // The shop list is not fetched here directly; the refreshed setOrderTotal calls
        // initLocation, and a new fix reloads shops when an order exists.
        refreshLayout.setOnRefreshListener(ref -> {
            mPresenter.getBanners();
            mPresenter.getGoodTopGood();
            mPresenter.getOrderTotal();
        });
    }

    /**
     * Order goods scroll horizontally inside the order card.
     */
    private void initSpecRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        specRv.setLayoutManager(manager);
        specAdapter = new HomeGoodsSpecAdapter();
        specRv.setAdapter(specAdapter);
    }

    private void initReRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecommendRecyclerView.setLayoutManager(manager);
        // Starts with no data until setGoodTopGoods supplies a list.
        maintainAdapter = new ClientHomeMaintainAdapter(null);
        mRecommendRecyclerView.setAdapter(maintainAdapter);

        maintainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's current data, so it always matches the
                // list on screen.
                GoodTopGoodEntity mTotalEntity = maintainAdapter.getData().get(position);
                // The numeric id is sent as a String by appending an empty string.
                ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                        .withString("id", mTotalEntity.id + "").navigation();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMainData.setLayoutManager(manager);
        // Fixed size is allowed because the list's own dimensions do not depend on how many rows
        // it holds.
        rvMainData.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.default_list_divider);
        divider.setDrawable(dividerDrawable);
        rvMainData.addItemDecoration(divider);
        mAdapter = new ClientShopListAdapter(getContext());
        rvMainData.setAdapter(mAdapter);

        // Opens the store detail screen with the shop id, the whole entity object and mainType 1.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            FactoryFindEntity entity = mAdapter.getData().get(i);
            ARouter.getInstance().build("/client/home/ClientStoreDetailsActivity")
                    .withInt("shopId", entity.id)
                    .withObject("shop", entity)
                    .withInt("mainType", 1)
                    .navigation();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the location view inside a row opens navigation, and only when neither
            // coordinate is 0.
            if (view.getId() == R.id.tv_location) {
                FactoryFindEntity entity = mAdapter.getData().get(position);
                if (entity.longitude != 0 && entity.latitude != 0) {
                    showToMapDialog(entity);
                }
            }
        });

        // Paging stops when page has reached lastPage; otherwise the next page is requested. For
        // example, with lastPage 3 the list loads pages 2 and 3, and a further scroll calls
        // loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page == lastPage) {
                mAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.factoryList(page, mLatitude, mLongitude, typeSort, selectCity);
        }, rvMainData);
    }

    /**
     * Offers the two navigation apps in a list dialog; the chosen text is compared with the array
     * entries, and any other result does nothing.
     */
    private void showToMapDialog(FactoryFindEntity entity){
        final String[] chexing = {"高德地图", "百度地图"};
        CommonDialogs.showListDialog(getContext(), "", chexing, choice -> {
            if (chexing[0].equals(choice)) {
                toGaoDeMap(entity);
            } else if (chexing[1].equals(choice)) {
                toBaiDuMap(entity);
            }
        });
    }

    /**
     * Opens AMap route planning to the shop. The name is URI-encoded while the coordinates are
     * appended as plain doubles, and if no app handles the scheme, startActivity throws and a
     * toast asks the user to install the app.
     */
    public void toGaoDeMap(FactoryFindEntity entity) {
        try {
            Uri mUri = Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=" + "&dlat=" + entity.latitude + "&dlon=" + entity.longitude + "&dname=" + Uri.encode(entity.name) + "&dev=0&t=0");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }
    }

    /**
     * Builds a baidumap direction URI with latlng and the encoded name. coord_type=gcj02 declares
     * the coordinates as GCJ-02, the system AMap results use, and a failure to launch shows an
     * install toast.
     */
    public void toBaiDuMap(FactoryFindEntity entity) {
        try {
            Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:" + entity.latitude + "," + entity.longitude + "|name:" + Uri.encode(entity.name) + "&coord_type=gcj02&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            startActivity(mIntent);
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }
    }

    /**
     * Requests one location fix. The label shows only the city when the address is empty,
     * otherwise "city，address" or just the address. A fix of (0,0) counts as failure and changes
     * no state; otherwise the coordinates and city are stored, location stops, lat/lng are cached
     * as strings, and reset decides whether the shop search runs.
     */
    void startLoc(boolean reset) {
        aMapLocationUtils = AMapLocationUtils.getInstance();
        aMapLocationUtils.setOnLocationListener((province, provinceCode, cityCode, city, district, street, streetNum, address, latitude, longitude) -> {
            tvLocation.setText(TextUtils.isEmpty(address) ? city : (TextUtils.isEmpty(city) ? "" : city + "，") + address);
            if (0.0 == latitude && 0.0 == longitude) {
                tvLocation.setText("获取失败");
                return;
            }
            mLatitude = latitude;
            mLongitude = longitude;
            selectCity = city;
            // Stopped after the first good fix so the listener does not keep firing and triggering
            // repeated shop searches.
            aMapLocationUtils.stopLocation();
            if(aCache == null){
                aCache = ACache.get(getActivity());
            }
            aCache.put("lat",String.valueOf(mLatitude));
            aCache.put("lng",String.valueOf(mLongitude));
            if(reset) {
                initFactoryData();
            }
        });

        aMapLocationUtils.setOnLocationErrorListener(errorInfo -> tvLocation.setText("获取失败"));

        aMapLocationUtils.startLocation();
    }

    /**
     * Checks the location and storage permissions before locating. Granted starts startLoc; a
     * turned-down result shows the settings dialog; the third case requests both permissions with
     * code 1, which onRequestPermissionsResult handles.
     */
    private void initLocation(boolean isHasBouht) {
        PermissionUtils.checkMorePermissions(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                startLoc(isHasBouht);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showNoPermissionDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        });
    }

    /**
     * Same as startLoc except that a (0,0) fix is not rejected, so it is stored, shown and cached
     * like any other.
     */
    void reLoc(boolean reset) {
        aMapLocationUtils = AMapLocationUtils.getInstance();
        aMapLocationUtils.setOnLocationListener((province, provinceCode, cityCode, city, district, street, streetNum, address, latitude, longitude) -> {
            tvLocation.setText(TextUtils.isEmpty(address) ? city : (TextUtils.isEmpty(city) ? "" : city + "，") + address);
            mLatitude = latitude;
            mLongitude = longitude;
            selectCity = city;
            aMapLocationUtils.stopLocation();
            if(aCache == null){
                aCache = ACache.get(getActivity());
            }
            aCache.put("lat",String.valueOf(mLatitude));
            aCache.put("lng",String.valueOf(mLongitude));
            if(reset) {
                initFactoryData();
            }
        });
        aMapLocationUtils.setOnLocationErrorListener(errorInfo -> {
            tvLocation.setText("获取失败");
        });

        aMapLocationUtils.startLocation();
    }

    /**
     * Same permission flow as initLocation, but a granted check goes to reLoc.
     */
    private void reLocation(boolean reset) {
        PermissionUtils.checkMorePermissions(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                reLoc(reset);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showNoPermissionDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

        });
    }

    /**
     * Held as a field so onDestroy can stop location updates.
     */
    private AMapLocationUtils aMapLocationUtils;

    /**
     * Handles request code 1 from either permission flow. Location is grantResults[0], and storage
     * counts as accepted when only one result is present. For example, [GRANTED] gives both true
     * and starts startLoc with the presenter's hasBought flag, while an empty array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.e(requestCode);
        if (requestCode == 1) {
            if (grantResults.length >= 1) {
                boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean storageAccepted = grantResults.length <= 1 || grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (locationAccepted && storageAccepted) {
                    startLoc(mPresenter.isHasBought());
                } else {
                    showNoPermissionDialog();
                }
            }
        }
    }

    /**
     * Confirm sends the user to the app's settings page; cancel only closes the dialog.
     */
    void showNoPermissionDialog() {
        CommonDialogs.showSelectDialog(getActivity(), "权限申请", "需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。",
                "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(getActivity());
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @OnClick({R.id.tv_location, R.id.re_tv_location, R.id.tv_more, R.id.client_home_change,R.id.item_client_more_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_tv_location:
                // Re-locates and reloads shops only when the user has an order, because that is
                // the only state in which the shop list is visible.
                this.reLocation(mPresenter.isHasBought());
                break;
            case R.id.tv_location:
                // 这里需要切换到位置选择
                ARouter.getInstance().build("/client/home/ClientSelectAddressActivity").withInt("type", 0).withString("city", selectCity).withDouble("lat", mLatitude).withDouble("lon", mLongitude).navigation();
                break;
            case R.id.tv_more:
                ARouter.getInstance().build("/client/home/ClientSelectShopActivity").withInt("mainType", 1).navigation();
                break;
            case R.id.client_home_change:
                Intent intent = new Intent(getContext(), ClientChangeCarActivity.class);
                intent.putExtra("car_id",car_id);
                // Request code 1 with the current car_id. onActivityResult reads the chosen car
                // from the returned Intent.
                this.startActivityForResult(intent,1);
                break;
            case R.id.item_client_more_order:
                EventBus.getDefault().post(new BaseEvent.PageEvent("3", 3));
                break;
            default:
                break;
        }
    }

    /**
     * Index of the highlighted sort tab, used to ignore taps on the already active tab.
     */
    int selectIndex = 0;

    /**
     * Starts the three presenter requests and then restores cached coordinates, so mLatitude and
     * mLongitude are set before any location callback or shop search runs.
     */
    @Override
    protected void initData() {
        if(mPresenter!= null) {
            mPresenter.getBanners();
            mPresenter.getGoodTopGood();
            mPresenter.getOrderTotal();
        }
        loadLocalLocationData();
    }

    @Override
    protected Class getPresenterClass() {
        return TabClientHomeFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITabClientHomeFragmentView.class;
    }


    /**
     * Absent or empty cache entries give 0 rather than the initial -1. The stored values come from
     * String.valueOf(double), so Double.parseDouble reads them back.
     */
    private void loadLocalLocationData() {
        if(aCache == null) {
            aCache = ACache.get(getActivity());
        }
        mLatitude = TextUtils.isEmpty(aCache.getAsString("lat"))? 0: Double.parseDouble(aCache.getAsString("lat"));
        mLongitude = TextUtils.isEmpty(aCache.getAsString("lng")) ? 0 : Double.parseDouble(aCache.getAsString("lng"));
    }

    /**
     * Reloads totals and top goods only after a car event set addCarSuccess. setOrderTotal clears
     * the flag, so the reload happens once per change.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(addCarSuccess ) {
            if (mPresenter != null ) {
                mPresenter.getOrderTotal();
                mPresenter.getGoodTopGood();
            }
        }
    }

    /**
     * Starts a single-page POI search for repair keywords, 10 results, within 10000 m of the
     * current coordinates. The result arrives asynchronously in onPoiSearched. Page is reset so
     * later server paging starts from 1.
     */
    public void initFactoryData() {
        if (mPresenter != null ) {
            page = 1;
            PoiSearch.Query query = new PoiSearch.Query("汽车维修、汽车保养、维修保养、汽车养护", "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setPageSize(10);
            query.setPageNum(1);

            PoiSearch poiSearch = new PoiSearch(getContext(), query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLatitude, mLongitude), 10000));
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Ends the refresh, then sets paging from last_page. For example, page 1 of 3 enables
     * load-more and replaces the rows, and page 3 of 3 disables load-more and appends the rows.
     */
    @Override
    public void factoryListSuccess(ClientFactoryListEntity list) {
        refreshLayout.finishRefresh();
        lastPage = list.last_page;
        if (page >= lastPage) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
            mAdapter.loadMoreComplete();
        }
        if (page == 1) {
            mAdapter.setNewData(list.data);
        } else {
            mAdapter.addData(list.data);
        }
    }

    /**
     * Hides the banner area for a null or empty list. A single banner neither loops nor shows an
     * indicator; two or more loop with indicator dots. setPages creates a ClientBannerViewHolder
     * through the factory lambda, and start begins auto-play.
     */
    @Override
    public void setBanners(List<ClientHomeTopBannerEntity> list) {
        refreshLayout.finishRefresh();
        if(list == null || list.size() == 0){
            llBannerP.setVisibility(View.GONE);
        }else{
            llBannerP.setVisibility(View.VISIBLE);
            if (list.size() <= 1) {
                bannerView.setCanLoop(false);
                bannerView.setIndicatorVisible(false);
            } else {
                bannerView.setCanLoop(true);
                bannerView.setIndicatorRes(R.drawable.indicator_normal_home_banner, R.drawable.indicator_selected_home_banner);
                bannerView.setIndicatorVisible(true);
            }
            // 点击事件
            bannerView.setClickable(true);
            bannerView.setBackgroundResource(R.color.transparent);
            bannerView.setBannerPageClickListener((view, position) -> {
                ClientHomeTopBannerEntity mTotalEntity = list.get(position);

            });
            bannerView.setPages(list, () -> {
                return new ClientBannerViewHolder();
            });
            bannerView.start();
        }
    }

    /**
     * Accepts any request code with RESULT_OK and shows the returned car. Updating car_id makes
     * the next change-car or booking request use the new car.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result must carry a Serializable CarInfoEntity under "car".
        if (resultCode == Activity.RESULT_OK)
        {
            CarInfoEntity carInfoEntity = (CarInfoEntity) data.getSerializableExtra("car");
            HImageLoader.loadImage(getActivity(), FixValues.fixClientCarImgPath(carInfoEntity.qiniu),iv_car_logo);
            tv_car_name.setText(String.format("%s-%s",carInfoEntity.carbrand,carInfoEntity.models));
            tv_car_info.setText(String.format("%s %s年款",carInfoEntity.displacement,carInfoEntity.caryear));
            car_id = carInfoEntity.id;
        }
    }

    /**
     * Runs when the user has a car. It clears addCarSuccess, switches the header to the light
     * style, shows the car and marks hasCar on the presenter. An order counts only when order is
     * non-null with a non-empty price; that branch marks hasBought, fills the order card and calls
     * initLocation(true) so a fix loads nearby shops, and the other branch hides the order and
     * shop areas and only refreshes the location label.
     */
    @Override
    public void setOrderTotal(OrderTotalEntity total) {
        addCarSuccess = false;
        tvOrderNum.setText(String.valueOf(total.total));
        tvOrderNumDay.setText(String.valueOf(total.dayTotal));
        ivClientTopImg.setImageResource(R.drawable.bg_client_home_top_1);
        clientStatusBarHeight.setBackgroundColor(getResources().getColor(R.color.transparent));
        clientTitleParent.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvClientTitle.setTextColor(getResources().getColor(R.color.common_color_black));
        ivClientTitle.setImageResource(R.drawable.icon_navigation_back);

        rl_my_car.setVisibility(View.VISIBLE);
        HImageLoader.loadImage(getActivity(), FixValues.fixClientCarImgPath(total.mycar.qiniu),iv_car_logo);
        tv_car_name.setText(String.format("%s-%s",total.mycar.carbrand,total.mycar.models));
        tv_car_info.setText(String.format("%s %s年款",total.mycar.displacement,total.mycar.caryear));
        car_id = total.mycar.id;
        mPresenter.setHasCar(true);

        if(total != null && total.order != null && !TextUtils.isEmpty(total.order.price)) {
            mPresenter.setHasBought(true);
            initLocation(true);
            ll_order_info.setVisibility(View.VISIBLE);
            tvMoreOrder.setVisibility(View.VISIBLE);
            ll_my_order.setVisibility(View.GONE);
            mFactoryTitle.setVisibility(View.VISIBLE);
            mFactoryContent.setVisibility(View.VISIBLE);
            HImageLoader.loadImageWithCorner(getActivity(), FixValues.fixClientImgPath(total.order.img), iv_good_img);
            tv_good_title.setText(total.order.name);

            specAdapter.setNewData(total.order.order_goods);

            // Builds the price text from two string resources, with the price formatted by
            // DecimalFormatUtils, and sets the span with the builder's size option.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getActivity().getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(total.order.price))).append(getActivity().getResources().getString(R.string.money_head)).setTextSize((int) getActivity().getResources().getDimension(R.dimen.text_size_24px)).create();
            tv_good_price.setText(builder);

            // yprice is formatted to two decimals; a result of "0.00" hides the line price with
            // INVISIBLE so its layout space is kept.
            if("0.00".equalsIgnoreCase(FixValues.formatDouble2(total.order.yprice))) {
                tv_good_line_price.setVisibility(View.INVISIBLE);
            }else {
                tv_good_line_price.setVisibility(View.VISIBLE);
                // The strike-through flag is OR'ed into the existing paint flags so the other
                // flags stay set.
                tv_good_line_price.getPaint().setFlags(tv_good_line_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_good_line_price.setText(Html.fromHtml(String.format(getActivity().getString(R.string.item_home_money), DecimalFormatUtils.formatMoney(total.order.yprice))));
            }

            // The listener captures this response's order, but reads car_id at click time, so a
            // car chosen afterwards is what the booking screen receives.
            tv_make_appointment_now.setOnClickListener(view -> {
                OrderTotalEntity.OrderBean order = total.order;

                ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                        .withString("orderNum",order .orderNum)
                        .withInt("car_id",car_id)
                        .withString("goodEntity", GsonUtils.getInstance().toJson(order))
                        .navigation();
            });
        }else {
            ll_order_info.setVisibility(View.GONE);
            ll_my_order.setVisibility(View.VISIBLE);
            tvMoreOrder.setVisibility(View.GONE);
            mFactoryTitle.setVisibility(View.GONE);
            mFactoryContent.setVisibility(View.GONE);

            // Without an order, this entry posts a page event with id "1" and index 1 for a
            // subscriber to handle.
            ll_my_order.setOnClickListener(view -> {
                EventBus.getDefault().post(new BaseEvent.PageEvent("1", 1));
            });
            mPresenter.setHasBought(false);
            initLocation(false);
        }
    }

    @Override
    public void setGoodTopGoods(List<GoodTopGoodEntity> list) {
        if(list == null || list.size() == 0){
            llTopGoods.setVisibility(View.GONE);
        }else {
            llTopGoods.setVisibility(View.VISIBLE);
            maintainAdapter.setNewData(list);
        }
    }

    /**
     * Resets car and order state, swaps the content for the no-car empty view, and switches the
     * header to a black bar with white title and back icon.
     */
    @Override
    public void bindNoCar() {
        mPresenter.setHasBought(false);
        mPresenter.setHasCar(false);
        addCarSuccess = false;
        car_id = -1;
        mUiStatusController.changeUiStatus(UiStatusController.EMPTY_DATA);

        ivClientTopImg.setImageResource(-1);
        clientStatusBarHeight.setBackgroundColor(getResources().getColor(R.color.common_color_black));
        clientTitleParent.setBackgroundColor(getResources().getColor(R.color.common_color_black));
        tvClientTitle.setTextColor(getResources().getColor(R.color.common_color_white));
        ivClientTitle.setImageResource(R.mipmap.icon_navigation_back_white);
    }

    /**
     * Stops any running location request and unregisters from EventBus, matching the register in
     * initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != aMapLocationUtils) {
            aMapLocationUtils.stopLocation();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only type-0 events and updates the label, city and coordinates. The shop search runs
     * only when the user has an order.
     */
    @Subscribe
    public void setSelectLocationEvent(SelectLocationEvent event) {
        if (event.type == 0) {
            tvLocation.setText(!TextUtils.isEmpty(event.city) ? event.city + "，" + event.address : event.address);
            selectCity = event.city;
            mLatitude = event.latitude;
            mLongitude = event.longitude;

            if(mPresenter.isHasBought()) {
                initFactoryData();
            }
        }
    }

    /**
     * Only sets a flag; the actual reload waits for onResume.
     */
    @Subscribe
    public void addCarSuccess(AddCarEvent event) {
        addCarSuccess = true;
    }

    @Subscribe
    public void changeCarSuccess(SelectCarEvent event) {
        addCarSuccess = true;
    }


    /**
     * rCode is not read. Both branches turn off load-more because only one POI page is fetched.
     * Only POIs with a phone number become rows, with weifu 3 and fixed hours 8:00–20:00, and the
     * rows replace the whole list.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        lastPage = 1;
        refreshLayout.finishRefresh();
        if (poiResult == null || poiResult.getPois() == null || poiResult.getPois().size() == 0) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();

            List<FactoryFindEntity> entityList = new ArrayList<>();

            for(PoiItem poiItem :poiResult.getPois()) {
                if(!TextUtils.isEmpty(poiItem.getTel())) {
                    FactoryFindEntity entity = new FactoryFindEntity();
                    entity.weifu = 3;
                    entity.name = poiItem.getTitle();
                    entity.area = "";
                    // The city is dropped when it equals the province. For example, a province and
                    // city that are both "北京市" give province + district + snippet.
                    entity.address = poiItem.getProvinceName() + (TextUtils.equals(poiItem.getCityName(), poiItem.getProvinceName()) ? "" : poiItem.getCityName()) + poiItem.getAdName() + poiItem.getSnippet();

                    String juli = "";

                    // Distances under 1000 m show in metres, so 850 gives "850m". Larger ones are
                    // divided by 1000 and formatted, so 2345 passes 2.345 to formatDouble2 before
                    // "km" is added.
                    if (poiItem.getDistance() < 1000) {
                        juli = poiItem.getDistance() + "m";
                    } else {
                        juli = FixValues.formatDouble2((poiItem.getDistance()) / 1000d) + "km";
                    }
                    entity.juli = juli;

                    entity.latitude = poiItem.getLatLonPoint().getLatitude();
                    entity.longitude = poiItem.getLatLonPoint().getLongitude();

                    entity.tel = poiItem.getTel();
                    entity.start = "8:00";
                    entity.end = "20:00";

                    // 商户图片
                    if (poiItem.getPhotos() != null && poiItem.getPhotos().size() != 0) {
                        entity.img = poiItem.getPhotos().get(0).getUrl();

                        List<FactoryFindEntity.ShopHeardPhoto> imgList = new ArrayList<>();
                        for (Photo photo : poiItem.getPhotos()) {
                            FactoryFindEntity.ShopHeardPhoto photo1 = new FactoryFindEntity.ShopHeardPhoto();
                            photo1.imgPath = photo.getUrl();
                            imgList.add(photo1);
                        }
                        entity.shopheardphoto = imgList;
                    }

                    entityList.add(entity);
                }
            }

            mAdapter.setNewData(entityList);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
}
