/*
 * Shows one client service order and the actions allowed on it. initViews reads the order number
 * and the cached coordinates, then asks the presenter for the order. subscribeFindOneSuccess fills
 * the screen and calls initSetView, which picks the header and the three bottom buttons from
 * lawsuit first and status second. If the order has a car, the presenter fetches it and
 * showCarSuccess shows or hides the car block. orderSuccess and appealSuccess reload the same
 * order, so the screen is redrawn from server data after each change.
 */
package com.milario.component.ui.find.client.myorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientFillOrderFilterAdapter;
import com.milario.component.ui.find.client.adapter.ClientOrderGoodsAdapter;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.presenter.ClientMyOrderDetailsPresenter;
import com.milario.component.ui.find.client.view.IClientMyOrderDetailsView;
import com.milario.component.widget.CommonDialogs;
import com.milario.utils.CommonDialogUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ClientMyOrderDetailsActivity extends BaseActivity<ClientMyOrderDetailsPresenter, IClientMyOrderDetailsView> implements IClientMyOrderDetailsView {
    // 订单编号
    String orderNum;

    @BindView(R.id.iv_appointment_title)
    ImageView ivOrderStatus;

    @BindView(R.id.tv_appointment_title)
    TextView tvOrderStatus;
    @BindView(R.id.tv_appointment_content)
    TextView tvOrderTips;
    @BindView(R.id.tv_modify_appointment)
    TextView tvAlterTxt;
    @BindView(R.id.tv_modify_appointment_tips)
    TextView tvAlterTips;


    @BindView(R.id.tv_btn_01)
    TextView tvBtn01;
    @BindView(R.id.tv_btn_02)
    TextView tvBtn02;
    @BindView(R.id.tv_btn_03)
    TextView tvBtn03;


    @BindView(R.id.book_store)
    LinearLayout llBookStore;

    //店铺信息
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppoTime;
    @BindView(R.id.client_order_detail_shop)
    RelativeLayout rlShop;

    //位置信息
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_location_distance)
    TextView tvLocationDistance;

    //服务时间
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;

    //车型项目
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    @BindView(R.id.ll_car_project)
    LinearLayout llCarProject;
    @BindView(R.id.ll_service_project)
    LinearLayout mViewService;
    @BindView(R.id.client_my_order_detail_goods)
    RecyclerView mRecyclerView;
    /**
     * Goods list adapter. subscribeFindOneSuccess replaces its data on every load, and a tap on a
     * row opens the maintenance details page for that good's goodId.
     */
    ClientOrderGoodsAdapter mAdapter;
    @BindView(R.id.client_fill_filter)
    RecyclerView mRecyclerView1;
    /**
     * Adapter for the order's filters list. Like the goods adapter, its data is fully replaced by
     * subscribeFindOneSuccess on each load.
     */
    ClientFillOrderFilterAdapter mAdapter1;

    //订单信息
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_amount_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_amount_huobi)
    TextView tvHuobi;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.order_detail_real_pre)
    TextView tvActuallyPaid1;

    /**
     * The -1 starting values hold only until loadLocalLocationData runs in initViews, which sets
     * both to a cached value or 0.
     */
    private double mLatitude = -1;
    private double mLongitude = -1;

    /**
     * Latest order returned by the presenter. The QR code button and both cancel listeners read it
     * at click time, so they always use the most recent load rather than the order captured when
     * the button was set up.
     */
    SubscribeFindOneEntity mSubscribeFindOneEntity;

    /**
     * Overrides the base title bar with a white bold title and a white back icon on the blue bar,
     * and hides its bottom line.
     */
    void initTitleBarStyle() {
        setTitleText("订单详情");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the same blue as the title bar so the two look continuous,
        // then switches the status bar to dark mode.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * The order of these calls matters. The layout must be set before ButterKnife binds the
     * fields. ARouter must inject orderNum, and the cached coordinates must be loaded, before
     * loadBaseData sends them to the presenter.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_my_order_details_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        initRecyclerView();
        loadLocalLocationData();
        loadBaseData();
    }

    /**
     * Sets up two vertical lists. Nested scrolling is turned off only on the goods list, so that
     * list scrolls with its parent layout instead of on its own.
     */
    void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ClientOrderGoodsAdapter(this, true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClientSubscribeListEntity.ClientOrderGoods goods = mAdapter.getData().get(position);
            // The good's numeric id is passed as a String, because the target page is given its
            // "id" extra with withString.
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity").withString("id", String.valueOf(goods.goodId)).navigation();
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView1.setLayoutManager(manager1);
        mAdapter1 = new ClientFillOrderFilterAdapter(this);
        mRecyclerView1.setAdapter(mAdapter1);
    }

    private void loadLocalLocationData() {
        // Reads "lat" and "lng" from the base activity's cache. An empty or missing entry becomes
        // 0, and a non-numeric entry makes parseDouble throw a NumberFormatException.
        mLatitude = TextUtils.isEmpty(initACache().getAsString("lat")) ? 0 : Double.parseDouble(initACache().getAsString("lat"));
        mLongitude = TextUtils.isEmpty(initACache().getAsString("lng")) ? 0 : Double.parseDouble(initACache().getAsString("lng"));
    }

    @OnClick({R.id.client_order_detail_phone})
    void click(View view) {
        // Only the phone view is bound to this handler, and tapping it goes through the permission
        // flow rather than calling directly.
        if (view.getId() == R.id.client_order_detail_phone) {
            applyPermission();
        }
    }

    /**
     * Asks for CALL_PHONE through PermissionUtils, which answers through exactly one of the three
     * callbacks below.
     */
    void applyPermission() {
        PermissionUtils.onRequestMorePermissionsResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionUtils.PermissionCheckCallBack() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onHasPermission() {
                        // Runs only once the permission is granted. ACTION_CALL dials at once
                        // instead of opening the dialer, and FLAG_ACTIVITY_NEW_TASK starts the
                        // call in its own task.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // Shows an explanation dialog. Confirming it opens this app's system
                        // settings page so the user can grant the permission there, and cancelling
                        // it does nothing.
                        CommonDialogs.showSelectDialog(ClientMyOrderDetailsActivity.this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
                            @Override
                            public void confirm() {
                                PermissionUtils.toAppSetting(ClientMyOrderDetailsActivity.this);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // In this callback the request is simply sent again, with request code 1,
                        // without showing a dialog first.
                        PermissionUtils.requestMorePermissions(ClientMyOrderDetailsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                });
    }


    @SuppressLint("MissingPermission")
    void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4001234567"));
        startActivity(intent);
    }

    @Override
    public void loadBaseData() {
        // The coordinates are sent as strings. A cache with no location therefore sends "0.0" for
        // each value, because loadLocalLocationData falls back to 0.
        mPresenter.subscribeFindOne(orderNum, String.valueOf(mLatitude), String.valueOf(mLongitude));
    }


    @Override
    protected Class getPresenterClass() {
        return ClientMyOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMyOrderDetailsView.class;
    }

    @Override
    public void subscribeFindOneSuccess(SubscribeFindOneEntity entity) {
        try {
            mSubscribeFindOneEntity = entity;
            // initSetView runs first, so the header and buttons are updated even if a later view
            // update in this method fails.
            initSetView(entity.status, entity);
            //订单信息
            if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.car_id))) {
                llCarProject.setVisibility(View.GONE);
            } else {
                mPresenter.loadCarInfo(entity.lawsuit, entity.status, FixValues.fixStr2(entity.car_id));
            }

            mAdapter.setNewData(entity.order_goods);
            mAdapter1.setNewData(entity.filters);
            tvOrderNumber.setText(String.format("%s", entity.orderNum));
            tvOrderTime.setText(String.format("%s", entity.time));
            // The total and the huobi deduction are shown as they arrive, with a currency sign
            // added, while the amount actually paid below goes through formatMoney.
            tvActuallyPaid.setText("¥" + entity.total);
            tvHuobi.setText("-¥" + entity.huobi);
            tvOrderAddress.setText(TextUtils.isEmpty(entity.address) ? "" : entity.address);
            tvOrderName.setText(TextUtils.isEmpty(entity.f_name) ? "" : entity.f_name);
            tvOrderPhone.setText(!TextUtils.isEmpty(entity.f_phone) ? entity.f_phone : "");

            //实付
            String string = getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(entity.cash));
            int color = -2810076;
            ColorStateList csl = ColorStateList.valueOf(color);
            SpannableStringBuilder spannable = new SpannableStringBuilder(string);
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, (int) getResources().getDimension(R.dimen.text_size_34px), csl, null);
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the span style,
            // while text inserted at its start does not.
            spannable.setSpan(textAppearanceSpan, 1, string.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvActuallyPaid1.setText(spannable);


            //门店信息
            if (entity.status != 0) {
                try {
                    // Any failure while filling the store block is caught by the inner catch,
                    // which hides llBookStore. This overrides the visibility that initSetView set
                    // for the status.
                    HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, FixValues.fixClientImgPath(entity.factory_img), ivShopImg);
                    tvShopName.setText(FixValues.fixStr(entity.factory_name));
                    tvShopAddress.setText(FixValues.fixStr(entity.factory_address));
                    tvAppoTime.setText(String.format("预约时间：%s", entity.factory_time));
                    tvLocation.setText(entity.factory_address);
                    tvLocationDistance.setText(entity.juli);

                    // The distance label opens the map choice dialog only when the order carries
                    // both a latitude and a longitude string. Any exception is swallowed so a tap
                    // never crashes the screen.
                    tvLocationDistance.setOnClickListener(view -> {
                        try {
                            if (!TextUtils.isEmpty(entity.latitude) && !TextUtils.isEmpty(entity.longitude)) {
                                showToMapDialog(entity.latitude, entity.longitude, entity.factory_name);
                            }
                        } catch (Exception e) {
                        }
                    });

                    rlShop.setOnClickListener(view -> {
                        // Builds a minimal shop object from the order's factory fields so the
                        // store details page can be opened without another request. The opening
                        // hours are fixed at 8:00 to 20:00, and weifu is set to 3.
                        FactoryFindEntity entity1 = new FactoryFindEntity();
                        entity1.weifu = 3;
                        entity1.name = entity.factory_name;
                        List<FactoryFindEntity.ShopHeardPhoto> list = new ArrayList<>();
                        FactoryFindEntity.ShopHeardPhoto pic = new FactoryFindEntity.ShopHeardPhoto();
                        pic.imgPath = entity.factory_img;
                        list.add(pic);
                        entity1.shopheardphoto = list;
                        entity1.address = entity.factory_address;
                        entity1.juli = entity.juli;
                        entity1.start = "8:00";
                        entity1.end = "20:00";
                        // If either coordinate is missing or not numeric, parseDouble throws and
                        // the catch leaves that value and any later one at the entity's defaults.
                        // The page still opens.
                        try {
                            entity1.longitude = Double.parseDouble(entity.longitude);
                            entity1.latitude = Double.parseDouble(entity.latitude);
                        } catch (Exception e) {
                        }
                        // The shop is passed with withObject, and "from" is set to 2 so the store
                        // page knows which screen opened it.
                        ARouter.getInstance().build("/client/home/ClientStoreDetailsActivity")
                                .withObject("shop", entity1).withInt("from", 2).navigation();
                    });
                } catch (Exception e) {
                    llBookStore.setVisibility(View.GONE);
                }
            }


            // The service time is shown as start and end joined by a dash, whatever the status.
            String factory_start = entity.factory_start;
            String factory_end = entity.factory_end;
            tvServiceTime.setText(factory_start + "-" + factory_end);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToMapDialog(String latitude, String longitude, String shopName) {
        String[] list;
        // The array is assigned inside the call so the lambda can compare the chosen item text
        // against its two entries. An item matching neither entry does nothing.
        CommonDialogs.showListDialog(this, "", list = new String[]{"高德地图", "百度地图"}, item -> {
            if (list[0].equals(item)) {
                toGaoDeMap(latitude, longitude, shopName);
            } else if (list[1].equals(item)) {
                toBaiDuMap(latitude, longitude, shopName);
            }
        });
    }

    /**
     * 高德地图导航
     *
     * @param latitude
     * @param longitude
     */
    public void toGaoDeMap(String latitude, String longitude, String shopName) {
        // If no installed app handles this URI scheme, startActivity throws
        // ActivityNotFoundException. The catch turns that into a toast asking the user to install
        // the app.
        try {
            // Coordinates are joined into the URI as they are; the shop name is URL-encoded.
            // Destination fields only; the start point is left empty.
            Uri uri = Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=&dlat=" + latitude + "" +
                    "&dlon=" + longitude + "&dname=" + Uri.encode(shopName) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ClientMyOrderDetailsActivity.this.startActivity(intent); //启动调用
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }
    }


    /**
     * 百度地图导航
     *
     * @param latitude
     * @param longitude
     */
    public void toBaiDuMap(String latitude, String longitude, String shopName) {
        try {
            // The destination is sent as "latlng:lat,lng|name:..." with coord_type gcj02, so the
            // coordinates are read in that datum. Only the shop name is URL-encoded.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" +
                    Uri.encode(shopName) + "&coord_type=gcj02&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ClientMyOrderDetailsActivity.this.startActivity(intent); //启动调用
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }
    }

    @Override
    public void orderSuccess() {
        loadBaseData();
        EventBus.getDefault().post(new BaseEvent.ClientOrderStatus());
    }

    @Override
    public void appealSuccess(SubscribeFindOneEntity entity) {
        // The returned entity is ignored, and the order is fetched again instead.
        loadBaseData();
    }

    //车辆信息
    @Override
    public void showCarSuccess(int from, int status, ShowCarEntity carEntity) {
        // Here from is the order's lawsuit value passed through loadCarInfo. The car is shown only
        // for a normal order (from == -1) whose status is neither 6 nor 0, and only when car data
        // came back. Every other case hides the block.
        if (carEntity == null) {
            llCarProject.setVisibility(View.GONE);
        } else {
            if (from == -1) {
                //6 取消
                if (status == 6 || status == 0) {
                    llCarProject.setVisibility(View.GONE);
                } else {
                    llCarProject.setVisibility(View.VISIBLE);
                    HImageLoader.loadImageWithCorner(ClientMyOrderDetailsActivity.this, FixValues.fixClientCarImgPath(carEntity.qiniu), ivCarLogo);
                    tvCarName.setText(carEntity.carbrand + "-" + carEntity.cm_factory);
                    tvCarType.setText(carEntity.displacement + " " + carEntity.caryear + "年款");
                }
            } else {
                llCarProject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化订单数据
     *
     * @param status
     * @param object
     */
    @SuppressLint("CheckResult")
    private void initSetView(int status, SubscribeFindOneEntity object) {
        // Makes the bottom bar visible on every call. Only status 3 of a normal order hides it
        // again.
        llBottom.setVisibility(View.VISIBLE);
        // The lawsuit value selects the refund state first: -1 is a normal order, 0 is refunding,
        // 2 is a refused refund, and anything else is shown as refunded. Only when lawsuit is -1
        // does status choose the screen.
        if (object.lawsuit == -1) {//lawsuit -1状态返回的 正常的订单
            //6 取消
            if (status == 6) {
                // Status 6 and status 0 build the same screen. Both offer a refund button, which
                // only shows a toast, and a book-now button.
                tvOrderStatus.setText("已取消，待预约");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_daiyuyue, ivOrderStatus);
                tvOrderTips.setText("您还未进行预约，请尽快进行预约服务");
                llBookStore.setVisibility(View.GONE);
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn01.setText("申请退款");
                tvBtn03.setText("立即预约");
                // throttleFirst passes only the first tap in each 2-second window, so a double tap
                // does not open two pages. Each subscription is handed to addDisposable.
                addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    toast("请联系客服");
                }));

                // The book-now button passes the whole order as JSON under "goodEntity", together
                // with the injected orderNum.
                addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                            .withString("orderNum", orderNum)
                            .withString("goodEntity", GsonUtils.getInstance().toJson(object))
                            .navigation();
                }));

            } else if (status == 0) {
                tvOrderStatus.setText("待预约");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_daiyuyue, ivOrderStatus);
                tvOrderTips.setText("您还未进行预约，请尽快进行预约服务");
                llBookStore.setVisibility(View.GONE);
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn01.setText("申请退款");
                tvBtn03.setText("立即预约");
                addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    toast("请联系客服");
                }));

                addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                            .withString("orderNum", orderNum)
                            .withString("goodEntity", GsonUtils.getInstance().toJson(object))
                            .navigation();
                }));
            } else if (status == 1) {
                tvOrderStatus.setText("待确认");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_daiqueren, ivOrderStatus);
                tvOrderTips.setText("等待门店确认");
                llBookStore.setVisibility(View.VISIBLE);
                // tui is the number of hours before the appointment during which changes are
                // blocked. It is shown through fixStr here but shown raw in the later statuses.
                tvAlterTips.setText("注：距离预约时间" + FixValues.fixStr(object.tui) + "小时内，不可修改或取消预约");
                tvBtn01.setVisibility(View.GONE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn03.setText("取消预约");

                // Only a can_cancel_subscribe value of "1" after fixStr2 enables cancelling and
                // changing the booking. Any other value greys out the change link and the cancel
                // button and attaches no click handler.
                if (!"1".equalsIgnoreCase(FixValues.fixStr2(object.can_cancel_subscribe))) {//不可取消
                    tvAlterTxt.setTextColor(getResources().getColor(R.color.color_999999));
                    tvBtn03.setBackground(getResources().getDrawable(R.drawable.factorie_bg_999999_30));
                } else {
                    addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                        // Confirming the dialog makes CancelPendingAppointmentListener ask the
                        // presenter to cancel the current order.
                        CommonDialogs.showSelectDialog(ClientMyOrderDetailsActivity.this, "提示", "确定要取消预约吗？", "确定", new CancelPendingAppointmentListener(this));
                    }));

                    // The change link reopens the booking page in change mode (alter = 1) with the
                    // current factory, car, date and time. date is the first 10 characters of
                    // factory_time and time is everything from index 11, so a value shaped
                    // "yyyy-MM-dd HH:mm" splits into "yyyy-MM-dd" and "HH:mm". A shorter string
                    // makes substring throw inside the click handler.
                    addDisposable(RxView.clicks(tvAlterTxt).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                        ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                                .withString("orderNum", orderNum)
                                .withString("factory_id", FixValues.fixStr(object.factory_id))
                                .withString("car_id", FixValues.fixStr(object.car_id))
                                .withInt("alter", 1)
                                .withString("date", object.factory_time.substring(0, 10))
                                .withString("time", object.factory_time.substring(11))
                                .navigation();
                    }));

                    tvAlterTxt.setTextColor(getResources().getColor(R.color.color_225CF0));
                    tvBtn03.setBackground(getResources().getDrawable(R.drawable.bg_blue_big));
                }


            } else if (status == 2) {
                tvOrderStatus.setText("待使用");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_daishiyong, ivOrderStatus);
                // The appointment time is put into the instruction text as it arrives, with no
                // formatting.
                tvOrderTips.setText("请您于" + object.factory_time + "到店使用");
                llBookStore.setVisibility(View.VISIBLE);
                tvAlterTips.setText("注：距离预约时间" + object.tui + "小时内，不可修改或取消预约");
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn01.setText("取消预约");

                // The same "1" rule as status 1 applies here, but the cancel action sits on
                // tvBtn01, and its text colour is also changed to match the grey or blue
                // background.
                if (!"1".equalsIgnoreCase(FixValues.fixStr2(object.can_cancel_subscribe))) {//不可取消
                    tvAlterTxt.setTextColor(getResources().getColor(R.color.color_999999));
                    tvBtn01.setBackground(getResources().getDrawable(R.drawable.factorie_bg_999999_30));
                    tvBtn01.setTextColor(getResources().getColor(R.color.common_color_white));
                } else {
                    addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                        CommonDialogs.showSelectDialog(ClientMyOrderDetailsActivity.this, "提示", "确定要取消预约吗？", "确定", new CancelBookedAppointmentListener(this));
                    }));

                    tvAlterTxt.setTextColor(getResources().getColor(R.color.color_225CF0));
                    tvBtn01.setBackground(getResources().getDrawable(R.drawable.bg_225cf0_border_30));
                    tvBtn01.setTextColor(getResources().getColor(R.color.color_225CF0));
                }


                tvBtn03.setText("预约二维码");

                // The QR code page reads mSubscribeFindOneEntity when the button is tapped and
                // takes its title from the first good. The order therefore needs at least one
                // good, or get(0) throws inside the click handler.
                addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    ARouter.getInstance().build("/client/myorder/ClientQRCodeOrderActivity")
                            .withString("orderNum", mSubscribeFindOneEntity.orderNum)
                            .withString("title", mSubscribeFindOneEntity.order_goods.get(0).name)
                            .withString("car_id", mSubscribeFindOneEntity.car_id)
                            .withString("time", mSubscribeFindOneEntity.factory_time)
                            .navigation();
                }));

            } else if (status == 3) {
                // While the store is serving the order, all three buttons and the whole bottom bar
                // are hidden, so no action is offered.
                tvOrderStatus.setText("服务中");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_fuwuzhong, ivOrderStatus);
                tvOrderTips.setText("门店正在服务");
                llBookStore.setVisibility(View.VISIBLE);
                tvAlterTips.setText("注：距离预约时间" + object.tui + "小时内，不可修改或取消预约");
                tvBtn01.setVisibility(View.GONE);
                tvBtn02.setVisibility(View.GONE);
                tvBtn03.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                tvAlterTxt.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                // Every status not matched above, whatever its value, is treated as completed. All
                // three buttons get the blue border style before their labels and visibility are
                // chosen.
                tvOrderStatus.setText("已完成");
                HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_done, ivOrderStatus);
                tvOrderTips.setText("门店服务已完成");
                llBookStore.setVisibility(View.VISIBLE);
                tvAlterTips.setText("注：距离预约时间" + object.tui + "小时内，不可修改或取消预约");
                tvBtn01.setVisibility(View.VISIBLE);
                tvBtn02.setVisibility(View.VISIBLE);
                tvBtn03.setVisibility(View.VISIBLE);
                tvBtn01.setBackground(getResources().getDrawable(R.drawable.bg_225cf0_border_30));
                tvBtn01.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvBtn02.setBackground(getResources().getDrawable(R.drawable.bg_225cf0_border_30));
                tvBtn02.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
                tvBtn03.setBackground(getResources().getDrawable(R.drawable.bg_225cf0_border_30));
                tvBtn03.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));


                tvAlterTxt.setTextColor(getResources().getColor(R.color.color_999999));

                // formatDouble2 turns cash into a two-decimal string, so "0.00" means nothing was
                // paid. Both paths leave tvBtn01 hidden, but when cash is non-zero the code still
                // sets its label and click target from invoice: 0 leads to applying for an
                // invoice, anything else to viewing invoice_id.
                if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(object.cash))) {
                    tvBtn01.setVisibility(View.GONE);
                } else {
                    tvBtn01.setVisibility(View.GONE);
                    if (object.invoice == 0) {
                        tvBtn01.setText("申请开票");
                        addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                            ARouter.getInstance().build("/client/invoice/ClientApplyInvoiceActivity")
                                    .withString("orderNum", orderNum)
                                    .withString("orderPrice", object.cash).navigation();
                        }));
                    } else {
                        tvBtn01.setText("查看发票");
                        addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                            ARouter.getInstance().build("/client/invoice/ClientInvoiceDetailsActivity")
                                    .withString("id", FixValues.fixStr2(object.invoice_id)).navigation();
                        }));
                    }
                }
                // A score of 0 prepares "rate now" and any other score prepares "view rating".
                // Both paths leave tvBtn02 hidden.
                if (object.score == 0) {
                    tvBtn02.setVisibility(View.GONE);
                    tvBtn02.setText("立即评价");
                    addDisposable(RxView.clicks(tvBtn02).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                        ARouter.getInstance().build("/client/myorder/ClientImmediateEvaluationActivity")
                                .withString("orderNum", object.orderNum).navigation();
                    }));
                } else {
                    tvBtn02.setVisibility(View.GONE);
                    tvBtn02.setText("查看评价");
                    addDisposable(RxView.clicks(tvBtn02).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                        ARouter.getInstance().build("/client/myorder/ClientMyCommentsActivity")
                                .withString("orderNum", object.orderNum).navigation();
                    }));
                }
                tvBtn03.setText("再来一单");
                // "Order again" opens the first good's maintenance page only when its goodId is
                // positive. The catch absorbs an empty or null goods list, so the tap then does
                // nothing.
                addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    try {
                        if (object.order_goods.get(0).goodId > 0) {
                            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                                    .withString("id", "" + object.order_goods.get(0).goodId).navigation();
                        }
                    } catch (Exception e) {
                    }
                }));
            }
        } else if (object.lawsuit == 0) {
            // While a refund is in progress, only the order-again button is offered, and the store
            // block is hidden.
            tvOrderStatus.setText("退款中");
            HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_tuikuanzhong, ivOrderStatus);
            tvOrderTips.setText("退款处理中");
            llBookStore.setVisibility(View.GONE);
            tvBtn01.setVisibility(View.GONE);
            tvBtn02.setVisibility(View.GONE);
            tvBtn03.setVisibility(View.VISIBLE);
            tvBtn03.setText("再来一单");
            addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                try {
                    if (object.order_goods.get(0).goodId > 0) {
                        ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                                .withString("id", "" + object.order_goods.get(0).goodId).navigation();
                    }
                } catch (Exception e) {
                }
            }));


        } else if (object.lawsuit == 2) {
            // The refusal reason is shown after a fixed prefix exactly as the server sent it.
            tvOrderStatus.setText("退款失败");
            HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_tuikuanshibai, ivOrderStatus);
            tvOrderTips.setText("拒绝退款说明：" + object.lawsuit_audit_msg);
            llBookStore.setVisibility(View.GONE);
            tvBtn01.setVisibility(View.VISIBLE);
            tvBtn02.setVisibility(View.GONE);
            tvBtn03.setVisibility(View.VISIBLE);
            tvBtn01.setText("申诉");

            addDisposable(RxView.clicks(tvBtn01).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                // The appeal dialog offers only a phone appeal. Choosing it goes through the same
                // CALL_PHONE permission flow as the phone button.
                CommonDialogUtils.showClientAppealDialog(ClientMyOrderDetailsActivity.this, "", new String[]{"电话申诉"}, item -> {
                    applyPermission();
                });
            }));

            tvBtn03.setText("立即预约");
            addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                        .withString("orderNum", orderNum)
                        .withString("goodEntity", GsonUtils.getInstance().toJson(object))
                        .navigation();
            }));

        } else {
            // Any lawsuit value other than -1, 0 or 2 reaches this refunded branch, which reuses
            // the completed icon and offers only order again.
            tvOrderStatus.setText("已退款");
            HImageLoader.loadImage(ClientMyOrderDetailsActivity.this, R.drawable.icon_client_order_done, ivOrderStatus);
            tvOrderTips.setText("退款成功");
            llBookStore.setVisibility(View.GONE);
            tvBtn01.setVisibility(View.GONE);
            tvBtn02.setVisibility(View.GONE);
            tvBtn03.setVisibility(View.VISIBLE);
            tvBtn03.setText("再来一单");
            addDisposable(RxView.clicks(tvBtn03).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                try {
                    if (object.order_goods.get(0).goodId > 0) {
                        ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                                .withString("id", "" + object.order_goods.get(0).goodId).navigation();
                    }
                } catch (Exception e) {
                }
            }));
        }
    }

    //去申请退款
    void toRefundApply(SubscribeFindOneEntity object) {
        // Opens the refund page with the injected orderNum only. The entity argument is not read.
        ARouter.getInstance().build("/client/myorder/ClientApplyRefundActivity")
                .withString("orderNum", orderNum).navigation();
    }


    /**
     * 申述
     *
     * @param object
     */
    private void changeAppealStatus(SubscribeFindOneEntity object) {
        // Hands the order to the presenter's appeal call. appealSuccess then reloads the order.
        mPresenter.appeal(object);
    }

    /**
     * Static nested listener that keeps an explicit reference to the activity. On confirm it
     * cancels the order using the orderNum of the latest loaded entity, not the injected one.
     * Cancel does nothing.
     */
    static class CancelPendingAppointmentListener implements CommonDialogs.DialogClickListener {
        final  ClientMyOrderDetailsActivity activity;
        CancelPendingAppointmentListener(ClientMyOrderDetailsActivity activity){
            this.activity = activity;
        }

        @Override
        public void confirm() {
            activity.mPresenter.cancelAppointmentOrder(activity.mSubscribeFindOneEntity.orderNum);
        }

        @Override
        public void cancel() {

        }
    }

    /**
     * Used for status 2. It behaves exactly like CancelPendingAppointmentListener and calls the
     * same presenter method with the latest entity's orderNum.
     */
    static class CancelBookedAppointmentListener implements CommonDialogs.DialogClickListener {
        final  ClientMyOrderDetailsActivity activity;
        CancelBookedAppointmentListener(ClientMyOrderDetailsActivity activity){
            this.activity = activity;
        }

        @Override
        public void confirm() {
            activity.mPresenter.cancelAppointmentOrder(activity.mSubscribeFindOneEntity.orderNum);
        }

        @Override
        public void cancel() {

        }
    }
}
