/*
 * Shows one shop on an AMap 2D map and hands the route off to an external navigation app.
 * initViews binds the map and injects the launch extras. It then either builds the shop entity
 * straight from the passed latitude and longitude or asks the presenter to look it up by shopId.
 * factoryFindSuccess places the marker, centers the camera and wires the info-window click to the
 * navigation chooser. Separately, initLocation obtains location permission and starts a location
 * client whose fixes are forwarded to the map through the LocationSource listener held in
 * mListener.
 */
package com.milario.component.ui.find.client.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.presenter.ClientShopLocationPresenter;
import com.milario.component.ui.find.client.view.IClientShopLocationView;
import com.milario.component.widget.CommonDialogs;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public class ClientShopLocationActivity extends BaseActivity<ClientShopLocationPresenter, IClientShopLocationView> implements IClientShopLocationView, LocationSource {
    @BindView(R.id.m_map_view)
    MapView mMapView;
    AMap aMap;

    /**
     * Shop id sent to the presenter when no coordinates arrive; it is filled by ARouter injection
     * and stays 0 if the extra is missing.
     */
    int shopId;

    /**
     * Launch coordinates as decimal text; both must be non-empty for the map to skip the lookup by
     * id, and each must parse as a double.
     */
    String longitude;

    String latitude;

    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound mMapView, otherwise this call
        // throws a NullPointerException.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_shop_location);
        ButterKnife.bind(this);
        // Injection has to run before the latitude/longitude check below; until then those fields
        // are still null and shopId is 0.
        ARouter.getInstance().inject(this);
        setTitleText("门店位置");
        bindUiStatus(UiStatusController.CONTENT);
        aMap = mMapView.getMap();
        aMap.setTrafficEnabled(true);//实时交通状况
        // Initial zoom only; factoryFindSuccess later zooms to 19 on the shop.
        aMap.animateCamera(CameraUpdateFactory.zoomTo(17));//地图默认的缩放大小
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏默认的缩放按钮

        // With this activity as the location source, the map receives fixes only through
        // mListener, which is set in activate.
        aMap.setLocationSource(this);//设置定位监听
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(6);// 设置定位模式
        locationStyle.strokeColor(Color.parseColor("#4795F9"));// 设置定位的精度圈的边框颜色
        locationStyle.radiusFillColor(Color.parseColor("#884795F9"));// 设置定位的精度圈的填充颜色。
        locationStyle.interval(3000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_client_location)));// 设置定位的图标
        aMap.setMyLocationStyle(locationStyle);// 设置定位蓝点的Style
        // The blue-dot layer stays off, so the style built above only takes effect if it is
        // enabled later.
        aMap.setMyLocationEnabled(false); // 关闭地图上定位蓝点显示
        // Example: latitude "31.23" and longitude "121.47" build the entity locally and skip the
        // request, while a null or empty value in either loads the shop by id; non-numeric text
        // makes Double.parseDouble throw NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            FactoryFindEntity mapFind = new FactoryFindEntity();
            mapFind.name = name;
            mapFind.latitude = Double.parseDouble(latitude);
            mapFind.longitude = Double.parseDouble(longitude);
            factoryFindSuccess(mapFind);
            bindUiStatus(UiStatusController.CONTENT);
        } else {
            loadBaseData();
        }
        // Location starts on both branches, whether or not the shop position is known yet.
        initLocation();
    }

    @Override
    public void loadBaseData() {
        // The id is sent as text under the key id, e.g. shopId 42 becomes "42".
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(shopId));
        // factoryFindSuccess is the view method that takes a found shop and draws it.
        mPresenter.factoryFind(params);
    }


    @Override
    protected Class<ClientShopLocationPresenter> getPresenterClass() {
        return ClientShopLocationPresenter.class;
    }

    @Override
    protected Class<IClientShopLocationView> getViewClass() {
        return IClientShopLocationView.class;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where permission was never granted, so no location client
        // was ever created.
        mMapView.onDestroy();
        if (aMapLocationUtils != null) {
            aMapLocationUtils.stopLocation();//停止定位
            aMapLocationUtils.onDestroy();//销毁定位客户端。
        }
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
    public void factoryFindSuccess(FactoryFindEntity entity) {
        // Each call adds another marker; markers from earlier calls are not removed.
        LatLng latLng = new LatLng(entity.latitude, entity.longitude);
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.position(latLng);
        otMarkerOptions.title(entity.name);
        otMarkerOptions.draggable(false);//设置Marker不可拖动
        otMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_client_location_new)));
        aMap.addMarker(otMarkerOptions);
        // Zoom 19 is closer than the initial 17, so the camera both recenters on the shop and
        // zooms in.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 19)); //圆点移到中间,并放大

        //点击信息窗口时弹出导航选择
        aMap.setOnInfoWindowClickListener(marker1 -> showToMapDialog(entity));
    }

    /**
     * 显示 导航弹窗
     */
    private void showToMapDialog(FactoryFindEntity entity) {
        // The labels double as the keys of the choice: the picked string is compared to them, and
        // any other value does nothing.
        String[] items = {"高德地图", "百度地图"};
        CommonDialogs.showListDialog(this, "", items, s -> {
            if (items[0].equals(s)) {
                toGaoDeMap(entity);
            } else if (items[1].equals(s)) {
                toBaiDuMap(entity);
            }
        });
    }


    //跳转高德
    public void toGaoDeMap(FactoryFindEntity entity) {
        // startActivity throws ActivityNotFoundException when no app handles the amapuri scheme;
        // that and any other exception end in the install-hint toast.
        try {
            //发起导航的起点名称。默认起点为“我的位置”。
            String sname = "";
            //发起导航的起点经度，该字段必须与sourceName（起点名称）相互对应。
            String slon = "";
            //发起导航的起点纬度
            String slat = "";
            //终点信息,数据同上
            String did = "";
            //目的地纬度
            String dlat = entity.latitude + "";
            //目的地经度
            String dlon = entity.longitude + "";
            //目的地名称
            String dname = entity.name;

            // Start fields are left empty so the route starts from the device's current position.
            // Coordinates are concatenated as they are; the name is URL-encoded.
            Uri uri = Uri.parse("amapuri://route/plan/?sid=" + sname + "&slat=" + slat + "&slon=" + slon + "&sname=" + did + "&did=&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }
    }

    //跳转百度
    public void toBaiDuMap(FactoryFindEntity entity) {
        // The destination is sent as latitude,longitude with the name URL-encoded, and coord_type
        // declares them as GCJ-02 coordinates. A missing handler app ends in a toast, as in the
        // AMap branch.
        try {
            //dlat:目标地纬度
            //dlon:目标地经度
            //dname:名称地址
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + entity.latitude + "," + entity.longitude + "|name:" + Uri.encode(entity.name) + "&coord_type=gcj02&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }
    }

    /**
     * Location client, created only once permission is granted; it stays null otherwise, which
     * onDestroy checks.
     */
    private AMapLocationUtils aMapLocationUtils;

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        //6.0以上动态权限申请;
        PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // Permission granted: fetch the shared client and forward each fix to the map.
                // Fixes are dropped while mListener is null, before activate or after deactivate.
                aMapLocationUtils = AMapLocationUtils.getInstance();
                aMapLocationUtils.setOnLocationAMapLocationListener(aMapLocation -> {
                    if (mListener != null) {
                        mListener.onLocationChanged(aMapLocation);
                    }
                });
                aMapLocationUtils.startLocation();//启动定位
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Denied earlier: explain the need and offer to open the app settings page; cancel
                // only closes the dialog.
                CommonDialogs.showSelectDialog(ClientShopLocationActivity.this, "权限申请", "需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。"
                        , "确定", "取消", new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                PermissionUtils.toAppSetting(ClientShopLocationActivity.this);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Requests both permissions again with request code 1, which
                // onRequestPermissionsResult matches.
                PermissionUtils.requestMorePermissions(ClientShopLocationActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a successful grant retries; initLocation then runs the
        // permission check again.
        if (requestCode == 1 && PermissionUtils.isPermissionRequestSuccess(grantResults)) {
            initLocation();
        }
    }

    private OnLocationChangedListener mListener;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map hands over its listener here; this is the only path by which location fixes
        // reach the map.
        mListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener makes the location callback drop later fixes instead of calling a
        // stale map listener.
        mListener = null;
    }
}
