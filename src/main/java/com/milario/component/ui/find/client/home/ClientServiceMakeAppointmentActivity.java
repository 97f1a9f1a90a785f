/*
 * Books a service appointment, or reschedules one when alter is 1, by showing the chosen car,
 * service and shop, a grid of four dates from today and hourly slots built from the shop's opening
 * hours, then submitting through the presenter. initViews binds views, injects the intent extras,
 * builds the date, time and service lists, sets the default date and then asks the presenter for
 * booking data, whose result fills the car, shop and service views. Shop and service picks also
 * arrive as EventBus events, and a replacement car arrives through onActivityResult. The date
 * grid, calendar dialog, time grid and submit button all share chooseDatePosition,
 * chooseTimePosition and startOneDate, so each handler re-derives the submit label from them.
 */
package com.milario.component.ui.find.client.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientFillOrderFilterAdapter;
import com.milario.component.ui.find.client.adapter.ClientOneDateAdapter;
import com.milario.component.ui.find.client.adapter.ClientOneTimeAdapter;
import com.milario.component.ui.find.client.adapter.ClientServiceAdapter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.mycar.ClientManagementVehicleModelsActivity;
import com.milario.component.ui.find.client.presenter.ClientServiceMakeAppointmentPresenter;
import com.milario.component.ui.find.client.view.IClientServiceMakeAppointmentView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.utils.CommonDialogUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view: subscribeShowSuccess fills the screen, toSuccess follows a new
 * booking and updateSubscribeSuccess follows a reschedule.
 */
public class ClientServiceMakeAppointmentActivity extends BaseActivity<ClientServiceMakeAppointmentPresenter, IClientServiceMakeAppointmentView> implements IClientServiceMakeAppointmentView {

    @BindView(R.id.rl_replace)
    RelativeLayout rlReplace;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_select_shop)
    TextView tvSelectShop;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_location)
    TextView tvShopLoc;
    @BindView(R.id.client_service_make_list)
    RecyclerView mRecyclerPackage;
    ClientServiceAdapter mPackageAdapter;
    @BindView(R.id.client_fill_filter)
    RecyclerView mRecyclerView1;
    ClientFillOrderFilterAdapter mAdapter1;
    @BindView(R.id.client_fill_filter_line)
    View mFilterLine;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;
    @BindView(R.id.ll_service_item)
    View llServiceItem;
    @BindView(R.id.rl_select_shop)
    LinearLayout rlSelectShop;
    @BindView(R.id.client_service_make_shop_arrow)
    ImageView mShopIvArrow;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.client_service_choose_date)
    RecyclerView rvDate;
    @BindView(R.id.client_service_choose_time)
    RecyclerView rvTime;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;

    ClientOneDateAdapter clientOneDateAdapter;
    ClientOneTimeAdapter clientOneTimeAdapter;


    @Override
    protected Class getPresenterClass() {
        return ClientServiceMakeAppointmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientServiceMakeAppointmentView.class;
    }

    private int selectPosition = -1;

    /**
     * The car, service and shop the booking needs; submit refuses while any of them is null.
     */
    private ClientSubscribeShowEntity.CarBean mCarBean;
    private ClientSubscribeListEntity.DataBean mSelectedServiceEntity;
    private FactoryFindEntity mFactoryFindEntity;


    /**
     * Styles the title bar with bold white text, a white back icon and a black background, and
     * hides the top line.
     */
    void initTitleBarStyle(String title) {
        setTitleText(title);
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

    /**
     * The fields from here to time are filled from intent extras by ARouter.getInstance().inject
     * in initViews, so they hold their defaults until that call.
     */
    String factory_id;

    /**
     * Shop passed as JSON; initViews parses it into mFactoryFindEntity.
     */
    String factoryFindEntity;

    String goodEntity;

    /**
     * Order number sent to subscribeShow and, when rescheduling, used for the update and for the
     * details screen.
     */
    String orderNum;

    /**
     * Sent as a string to subscribeShow, so a missing extra sends "0"; onActivityResult overwrites
     * it with a newly picked car.
     */
    int car_id;

    /**
     * A value of 1 means rescheduling: car, shop and service cannot be changed and submit only
     * sends a new time.
     */
    int alter;

    /**
     * Requested date in yyyy-MM-dd form; setDefaultDateAndTime selects the matching entry of the
     * four-date list.
     */
    String dateStr;

    /**
     * Requested time whose first two characters are the hour; onClientFactoryFindEntity uses it to
     * preselect a slot.
     */
    String time;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_service_make_appointment_new);
        // Views must be bound and extras injected before the init calls below, because
        // setDefaultDateAndTime reads dateStr and the alter check reads alter.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle("立即预约");
        // The date and time adapters are created here, and setDefaultDateAndTime and
        // onClientFactoryFindEntity depend on them existing.
        initDateRv();
        initTimeRv();
        initServiceRv();
        setDefaultDateAndTime();

        if (alter == 1) {
            setAlter();
        }

        // A shop passed in the intent is shown at once and builds the time slots;
        // subscribeShowSuccess replaces it only if the response carries a shop with a positive id.
        if (!TextUtils.isEmpty(factoryFindEntity)) {
            mFactoryFindEntity = GsonUtils.getInstance().fromJson(factoryFindEntity, FactoryFindEntity.class);
            onClientFactoryFindEntity(mFactoryFindEntity);
        }
        loadBaseData();

        // throttleFirst passes the first tap and drops any tap within the next two seconds, so a
        // double tap sends one request.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The checks run in the order car, service, shop, time, and only the first
                    // failing one shows its toast.
                    if (mCarBean == null) {
                        toast("请选择车辆");
                        return;
                    }
                    if (mSelectedServiceEntity == null) {
                        toast("请选择服务");
                        return;
                    }
                    if (mFactoryFindEntity == null) {
                        toast("请选择门店");
                        return;
                    }
                    // A date from the calendar outside the four-date list leaves
                    // chooseDatePosition at -1, but a time slot is still required.
                    if (chooseTimePosition == -1) {
                        toast("请核对时间日期是否正确选择");
                        return;
                    }
                    // Rescheduling sends only the new time and the order number from the intent;
                    // the car, shop and service shown are not sent.
                    if (alter == 1) {
                        Map<String, String> params = new HashMap<String, String>();
                        // The time value is startOneDate, a space, then the slot label, e.g. the
                        // chosen yyyy-MM-dd date followed by " 15:00".
                        params.put("time", startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition));
                        params.put("orerNum", orderNum);
                        KLog.e(GsonUtils.getInstance().toJson(params));
                        mPresenter.updateSubscribe(params);
                    } else {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("carId", String.valueOf(mCarBean.id));
                        // A new booking uses the order number of the selected service, not the one
                        // from the intent.
                        params.put("orerNum", mSelectedServiceEntity.orderNum);


                        params.put("factory_name", mFactoryFindEntity.name);
                        params.put("factory_phone", mFactoryFindEntity.tel);
                        params.put("factory_address", mFactoryFindEntity.address);
                        // A null or empty photo list throws here, and the catch sends an empty
                        // image path instead.
                        try {
                            params.put("factory_img", mFactoryFindEntity.shopheardphoto.get(0).imgPath);
                        } catch (Exception e) {
                            params.put("factory_img", "");
                        }
                        params.put("latitude", String.valueOf(mFactoryFindEntity.latitude));
                        params.put("longitude", String.valueOf(mFactoryFindEntity.longitude));

                        params.put("time", startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition));
                        KLog.e(GsonUtils.getInstance().toJson(params));
                        mPresenter.addSubscribe(params);
                    }
                }));
    }

    /**
     * In reschedule mode the replace-car row and the shop arrow are hidden, matching the onClick
     * handlers that ignore those taps.
     */
    private void setAlter() {
        rlReplace.setVisibility(View.GONE);
        mShopIvArrow.setVisibility(View.GONE);
    }

    /**
     * Sets up the time grid with four columns and 10dp spacing; a tap on a new slot repaints the
     * old and new items, records the index and rewrites the submit label.
     */
    private void initTimeRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTime.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(10), false, SpaceItemDecoration.TYPE_GRID);
        rvTime.setHasFixedSize(true);
        rvTime.addItemDecoration(spaceItemDecoration);

        clientOneTimeAdapter = new ClientOneTimeAdapter(this);
        rvTime.setAdapter(clientOneTimeAdapter);
        clientOneTimeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        clientOneTimeAdapter.isFirstOnly(true);
        clientOneTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == chooseTimePosition) {
                KLog.e("相同的时间点");
            } else {
                String time = clientOneTimeAdapter.getData().get(position);
                // Slot labels start with a two-digit hour, such as "09:00", as built in
                // onClientFactoryFindEntity.
                int hour = Integer.parseInt(time.substring(0, 2));
                // On today (date index 0) any hour up to the current one is refused: at 14:30 a
                // tap on "14:00" is ignored and "15:00" is accepted.
                if (chooseDatePosition == 0 && hour <= getCurrentHour()) {
                    KLog.e("无法预约过去的时间点");
                } else {
                    setItemTimeNormal(chooseTimePosition);
                    setItemTimeChecked(position);
                    chooseTimePosition = position;
                    clientOneTimeAdapter.setSelected(chooseTimePosition);
                    tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
                }
            }
        });
    }


    /**
     * Sets up the date grid with four columns and 8dp spacing; a tap on a different date moves the
     * highlight, updates startOneDate and today mode, then fixes the time selection and the submit
     * label.
     */
    private void initDateRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDate.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_GRID);
        rvDate.setHasFixedSize(true);
        rvDate.addItemDecoration(spaceItemDecoration);

        clientOneDateAdapter = new ClientOneDateAdapter(this);
        rvDate.setAdapter(clientOneDateAdapter);
        clientOneDateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        clientOneDateAdapter.isFirstOnly(true);
        clientOneDateAdapter.setOnItemClickListener((adapter, view, position) -> {
            String date = clientOneDateAdapter.getData().get(position);
            if (position == chooseDatePosition) {
                return;
            }
            setDateItemNormal(chooseDatePosition);
            setDateItemChecked(position);
            chooseDatePosition = position;
            startOneDate = date;
            checkTimeClickable(chooseDatePosition);
            //判断选中的时间是否过期
            setCheckTime(chooseDatePosition);
            // With no slots yet, no shop has been loaded, so the label asks for a shop; otherwise
            // today clears a slot whose hour has passed, and other days fall back to the first
            // slot.
            if (clientOneTimeAdapter.getData() != null && clientOneTimeAdapter.getData().size() != 0) {
                if (chooseDatePosition == 0) {
                    if (chooseTimePosition == -1) {
                        tvSubmit.setText(startOneDate + " 请选择日期");
                    } else {
                        //获取时间小时
                        String str = clientOneTimeAdapter.getData().get(chooseTimePosition);
                        int timeHour = Integer.parseInt(FixValues.fixStr2(str.substring(0, 2)));
                        // On today a chosen slot whose hour is not later than now is dropped, e.g.
                        // "14:00" at 14:05 becomes no selection.
                        if (getCurrentHour() >= timeHour) {
                            chooseTimePosition = -1;
                            tvSubmit.setText(startOneDate + " 请选择日期");
                        } else {
                            tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
                        }
                    }
                } else {
                    // Future dates accept any slot, so a missing selection defaults to index 0 and
                    // the adapter is redrawn to show it.
                    if (chooseTimePosition == -1) {
                        chooseTimePosition = 0;
                        clientOneTimeAdapter.setSelected(chooseTimePosition);
                        clientOneTimeAdapter.notifyDataSetChanged();
                    }
                    tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
                }
            } else {
                tvSubmit.setText(startOneDate + " 请选择门店");
            }
        });
    }


    /**
     * Index into the time adapter's data; -1 means no time chosen, and submit is refused while it
     * is -1.
     */
    int chooseTimePosition = -1;

    /**
     * 标记为选中未点击
     */
    private void setItemTimeChecked(int position) {
        RecyclerView.ViewHolder viewHolder = rvTime.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            LinearLayout llView = baseViewHolder.getView(R.id.item_client_service_time);
            TextView tvView = baseViewHolder.getView(R.id.item_client_service_time_str);
            llView.setBackgroundResource(R.drawable.bg_blue_big_5);
            tvView.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    /**
     * 标记为未点击
     */
    private void setItemTimeNormal(int position) {
        RecyclerView.ViewHolder viewHolder = rvTime.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            LinearLayout llView = baseViewHolder.getView(R.id.item_client_service_time);
            TextView tvView = baseViewHolder.getView(R.id.item_client_service_time_str);
            llView.setBackgroundResource(R.drawable.bg_225cf0_border_5);
            tvView.setTextColor(getResources().getColor(R.color.common_color_black));
        }
    }


    /**
     * The service list starts empty with its selection marker hidden; the filter list below it is
     * filled from subscribeShowSuccess.
     */
    private void initServiceRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerPackage.setLayoutManager(layoutManager);
        mRecyclerPackage.setHasFixedSize(true);
        mPackageAdapter = new ClientServiceAdapter(this, null);
        mRecyclerPackage.setAdapter(mPackageAdapter);
        mPackageAdapter.setShowSelected(false);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(layoutManager1);
        mAdapter1 = new ClientFillOrderFilterAdapter(this);
        mRecyclerView1.setAdapter(mAdapter1);
    }

    /**
     * Lists today and the next three days as yyyy-MM-dd strings; the calendar is reset to now on
     * every pass, so add(i) counts from today and does not accumulate.
     */
    private void setDefaultDateAndTime() {
        List<String> dateData = new ArrayList<>();
        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = new GregorianCalendar();
        for (int i = 0; i < 4; i++) {
            calendar.setTime(new Date());// 把当前时间赋给日历
            calendar.add(Calendar.DAY_OF_MONTH, i); //往后推i天
            Date date = calendar.getTime();
            String dateString = SDF.format(date);
            // If dateStr equals, say, the day after tomorrow, index 2 is selected; with no match
            // the index stays at its initial 0.
            if (!TextUtils.isEmpty(dateStr)) {
                if (dateStr.equalsIgnoreCase(dateString)) {
                    chooseDatePosition = i;
                }
            }
            dateData.add(dateString);
        }
        clientOneDateAdapter.setSelected(chooseDatePosition);
        clientOneDateAdapter.setNewData(dateData);
        startOneDate = dateData.get(chooseDatePosition);
        // No time slots exist until a shop is known, so the label first asks for a shop.
        tvSubmit.setText(startOneDate + " 请选择门店");
    }

    /**
     * In reschedule mode the shop, service and car taps return early, while the calendar stays
     * available.
     */
    @OnClick({R.id.iv_select_date, R.id.rl_select_shop, R.id.tv_select_shop, R.id.tv_select_service, R.id.rl_replace, R.id.tv_replace})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_date:
                showCalendarDialogOne();
                break;
            case R.id.rl_select_shop:
            case R.id.tv_select_shop:
                if (alter == 1)//代表修改，不可更改
                    return;
                // The shop picker gets the car id only when a car is known.
                if (mCarBean != null)
                    ARouter.getInstance().build("/client/home/ClientSelectShopActivity").withInt("car_id", mCarBean.id).navigation();
                else
                    ARouter.getInstance().build("/client/home/ClientSelectShopActivity").navigation();
                break;
            case R.id.tv_select_service:
                if (alter == 1)//代表修改，不可更改
                    return;
                ARouter.getInstance().build("/client/home/ClientMyServiceActivity").navigation();
                break;
            case R.id.tv_replace:
            case R.id.rl_replace:
                if (alter == 1)//代表修改，不可更改
                    return;
                // Car replacement is started for a result; onActivityResult checks only the result
                // code, not the request code 1.
                Intent intent = new Intent(this, ClientManagementVehicleModelsActivity.class);

                if (mCarBean != null)
                    intent.putExtra("car_id", mCarBean.id);
                intent.putExtra("setDefault", 2);
                // A shop or service that is not chosen is sent as -1.
                if (mFactoryFindEntity != null)
                    intent.putExtra("shopId", mFactoryFindEntity.id);
                else
                    intent.putExtra("shopId", -1);


                if (mSelectedServiceEntity != null)
                    intent.putExtra("serviceId", mSelectedServiceEntity.id);
                else
                    intent.putExtra("serviceId", -1);

                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 标记为选中未点击
     */
    void setDateItemChecked(int position) {
        RecyclerView.ViewHolder viewHolder = rvDate.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
            LinearLayout llView = baseViewHolder.getView(R.id.item_client_order_date);
            TextView tvView = baseViewHolder.getView(R.id.item_client_order_date_str);
            TextView tvPriceView = baseViewHolder.getView(R.id.item_client_order_date_price);
            llView.setBackgroundResource(R.drawable.bg_blue_8);
            tvView.setTextColor(getResources().getColor(R.color.common_color_white));
            tvPriceView.setTextColor(getResources().getColor(R.color.common_color_white));
        }
    }

    /**
     * 将未点击设置为正常状态
     */
    void setDateItemNormal(int position) {
        if (chooseDatePosition != -1) {
            RecyclerView.ViewHolder viewHolder = rvDate.findViewHolderForAdapterPosition(position);
            if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                LinearLayout llView = baseViewHolder.getView(R.id.item_client_order_date);
                TextView tvView = baseViewHolder.getView(R.id.item_client_order_date_str);
                TextView tvPriceView = baseViewHolder.getView(R.id.item_client_order_date_price);
                llView.setBackgroundResource(R.color.common_color_white);
                tvView.setTextColor(getResources().getColor(R.color.common_color_black));
                tvPriceView.setTextColor(getResources().getColor(R.color.common_color_black));
            }
        }
    }

    /**
     * Index into the four-date list, with 0 meaning today; -1 means the calendar picked a date
     * outside the list.
     */
    int chooseDatePosition = 0;

    /**
     * The date used in the submit label and the time request; it may hold a calendar date that is
     * not in the grid.
     */
    String startOneDate = "";

    /**
     * Opens the calendar at the current date; on confirm an unchanged date is ignored, a listed
     * date is selected in the grid, and any other date clears the grid selection and sets the
     * index to -1.
     */
    private void showCalendarDialogOne() {
        CommonDialogUtils.showClientCalendarDialogOne(this, startOneDate, new CommonDialogUtils.DialogClientCalendarClickListener() {
            @Override
            public void confirm(String startDate, String endDate) {
                KLog.i(startDate);
                if (startOneDate.equalsIgnoreCase(startDate)) {
                    return;
                }
                List<String> dates = clientOneDateAdapter.getData();
                int position = -1;
                // The dates are distinct, so at most one index matches.
                for (int i = 0; i < dates.size(); i++) {
                    if (dates.get(i).equalsIgnoreCase(startDate)) {
                        position = i;
                    }
                }
                if (position != -1) {
                    setDateItemNormal(chooseDatePosition);
                    setDateItemChecked(position);
                    chooseDatePosition = position;
                    startOneDate = startDate;
                } else {
                    setDateItemNormal(chooseDatePosition);
                    chooseDatePosition = -1;
                    startOneDate = startDate;
                }


                // An index of -1 counts as not today, so all slots stay clickable and a missing
                // time defaults to the first slot.
                checkTimeClickable(chooseDatePosition);
                //判断选中的时间是否过期
                setCheckTime(chooseDatePosition);
                if (clientOneTimeAdapter.getData() != null && clientOneTimeAdapter.getData().size() != 0) {
                    if (chooseDatePosition == 0) {
                        if (chooseTimePosition == -1) {
                            tvSubmit.setText(startOneDate + " 请选择日期");
                        } else {
                            //获取时间小时
                            String str = clientOneTimeAdapter.getData().get(chooseTimePosition);
                            int timeHour = Integer.parseInt(FixValues.fixStr2(str.substring(0, 2)));

                            if (getCurrentHour() >= timeHour) {
                                chooseTimePosition = -1;
                                tvSubmit.setText(startOneDate + " 请选择日期");
                            } else {
                                tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
                            }
                        }
                    } else {
                        if (chooseTimePosition == -1) {
                            chooseTimePosition = 0;
                            clientOneTimeAdapter.setSelected(chooseTimePosition);
                            clientOneTimeAdapter.notifyDataSetChanged();
                        }
                        tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
                    }
                } else {
                    tvSubmit.setText(startOneDate + " 请选择门店");
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.subscribeShow(orderNum, factory_id, String.valueOf(car_id), false);
    }

    @Override
    public void subscribeShowSuccess(ClientSubscribeShowEntity entity) {
        try {
            mCarBean = entity.car;
            if (entity.factory != null && entity.factory.id > 0) {
                mFactoryFindEntity = entity.factory;
                onClientFactoryFindEntity(mFactoryFindEntity);
            }
            onClientCarView();

            onClientServiceView(entity.good);
            mAdapter1.setNewData(entity.filters);
            // The filter divider is shown only when the response has at least one filter.
            if (entity.filters == null || entity.filters.size() == 0) {
                mFilterLine.setVisibility(View.GONE);
            } else {
                mFilterLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateSubscribeSuccess() {
        ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity").withString("orderNum", orderNum).navigation();
        finish();
    }

    /**
     * 订单生成成功
     */
    @Override
    public void toSuccess(ClientSubscribeShowConfirmEntity entity) {
        EventBus.getDefault().post(new SelectCarEvent());
        EventBus.getDefault().post(new BaseEvent.ClientOrderStatus());
        ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity").withString("orderNum", mSelectedServiceEntity.orderNum).navigation();
        finish();
    }

    /**
     * The replace-car row stays hidden in both branches; the car line is shown only when a car
     * with a non-empty brand is present.
     */
    public void onClientCarView() {
        if (mCarBean == null || TextUtils.isEmpty(mCarBean.carbrand)) {
            rlReplace.setVisibility(View.GONE);
            llCarInfo.setVisibility(View.GONE);
            ivCarLogo.setVisibility(View.GONE);
        } else {
            rlReplace.setVisibility(View.GONE);
            llCarInfo.setVisibility(View.VISIBLE);
            ivCarLogo.setVisibility(View.VISIBLE);
            HImageLoader.loadImage(this, FixValues.fixClientCarImgPath(mCarBean.qiniu), ivCarLogo);
            tvCarName.setText(String.valueOf(mCarBean.carbrand));
            // Reads as models, displacement and year separated by spaces, with the year suffix
            // after the year.
            tvCarType.setText(mCarBean.models + " " + mCarBean.displacement + " " + mCarBean.caryear + "年款");
        }
    }

    /**
     * A null or empty list shows the select-service prompt but leaves mSelectedServiceEntity as it
     * was; otherwise only the first item is marked selected and becomes the service to submit.
     */
    public void onClientServiceView(List<ClientSubscribeListEntity.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.size() == 0) {
            llServiceItem.setVisibility(View.GONE);
            tvSelectService.setVisibility(View.VISIBLE);
        } else {
            llServiceItem.setVisibility(View.VISIBLE);
            tvSelectService.setVisibility(View.GONE);
            for (int i = 0; i < dataBeans.size(); i++) {
                ClientSubscribeListEntity.DataBean dataBean = dataBeans.get(i);
                if (i == 0) {
                    dataBean.selected = true;
                } else {
                    dataBean.selected = false;
                }
                dataBeans.set(i, dataBean);
            }
            mSelectedServiceEntity = dataBeans.get(0);
            selectPosition = 0;
            mPackageAdapter.setNewData(dataBeans);
        }
    }

    /**
     * The service picked on ClientMyServiceActivity, posted on EventBus, becomes the selected one.
     */
    @Subscribe
    public void onClientServiceEntity(ClientSubscribeListEntity.DataBean entity) {
        // Wrapping the single service in a new list makes it replace the whole displayed list and
        // become the selected one.
        List<ClientSubscribeListEntity.DataBean> dataBeans = new ArrayList<>();
        dataBeans.add(entity);
        onClientServiceView(dataBeans);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        CarInfoEntity carInfoEntity = (CarInfoEntity) data.getSerializableExtra("car");
        if (carInfoEntity != null) {
            car_id = carInfoEntity.id;
            mPresenter.subscribeShow(orderNum, factory_id, String.valueOf(carInfoEntity.id), true);
        }
    }

    @Subscribe
    public void onClientFactoryFindEntity(FactoryFindEntity entity) {
        mFactoryFindEntity = entity;
        rlSelectShop.setVisibility(View.VISIBLE);
        tvSelectShop.setVisibility(View.GONE);
        // A null or empty photo list throws, and the catch shows the error image instead.
        try {
            HImageLoader.loadImageWithCorner(this, FixValues.fixClientImgPath(entity.shopheardphoto.get(0).imgPath), ivShopImg);
        } catch (Exception e) {
            HImageLoader.loadImage(this, R.mipmap.img_err_sqare, ivShopImg);
        }

        // A weifu value of 3 shows the plain name; 1 and every other value put a badge before it,
        // with 1 using a different badge.
        if (entity.weifu == 1) {
            // "[icon]" is six characters, so the span from 0 to 6 covers exactly the placeholder
            // and draws the 40x16dp badge in its place.
            SpannableString spannableString = new SpannableString("[icon]" + entity.name);
            Drawable mine = getResources().getDrawable(R.mipmap.icon_client_cor_merchant);
            if (mine != null)
                mine.setBounds(0, 0, dip2px(40), dip2px(16));
            spannableString.setSpan(new QMUIAlignMiddleImageSpan(mine, -100, 3), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spannableString);
        } else if (entity.weifu == 3) {
            tvShopName.setText(entity.name);
        } else {
            SpannableString spannableString = new SpannableString("[icon]" + entity.name);
            Drawable mine = getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (mine != null)
                mine.setBounds(0, 0, dip2px(40), dip2px(16));
            spannableString.setSpan(new QMUIAlignMiddleImageSpan(mine, -100, 3), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spannableString);
        }
        tvShopAddress.setText(entity.area + entity.address);
        tvShopLoc.setText(entity.juli);

        List<String> stringList = new ArrayList<>();
        // Opening hours default to 8 to 20; the catch restores the defaults because start is
        // assigned only after every parse has succeeded.
        int start = 8;
        int end = 20;
        int startM = 0;
        try {
            String[] startTime = entity.start.split(":");
            String[] endTime = entity.end.split(":");
            int startH = Integer.parseInt(startTime[0]);
            startM = Integer.parseInt(startTime[1]);
            end = Integer.parseInt(endTime[0]);
            start = startH;
        } catch (Exception e) {
            // 营业时间解析失败时使用默认时段
            end = 20;
            startM = 0;
        }

        int time = getCurrentHour();
        KLog.e("currentTime==>" + time);
        // The loop is inclusive of the closing hour, and the opening hour is skipped if it has
        // minutes: "08:30" to "18:00" gives the ten slots 09:00 to 18:00.
        for (int i = start; i <= end; i++) {
            if (i != start || startM <= 0) {
                String newTime = "";
                if (i < 10) {
                    newTime = "0" + i + ":00";
                } else {
                    newTime = i + ":00";
                }
                // For today the default is the requested hour if it is still ahead, else the slot
                // after the current hour; for other days it is the requested hour, or the first
                // slot when none was requested; hours that match nothing leave the field
                // unchanged.
                if (chooseDatePosition == 0) {
                    if (!TextUtils.isEmpty(this.time)) {
                        if (getCurrentHour() < Integer.parseInt(FixValues.fixStr2(this.time.substring(0, 2)))) {
                            if (i == Integer.parseInt(FixValues.fixStr2(this.time.substring(0, 2)))) {
                                // stringList.size() is the index hour i gets below; the requested
                                // hour takes its own slot, the current hour the one after it.
                                chooseTimePosition = stringList.size();
                            }
                        } else {
                            if (i == getCurrentHour()) {
                                // stringList.size() is the current hour's own index, so adding 1
                                // picks the next slot: at 14 with slots from 08:00, "14:00" is
                                // index 6 and "15:00" is chosen.
                                chooseTimePosition = stringList.size() + 1;
                            }
                        }
                    } else {
                        if (i == getCurrentHour()) {
                            chooseTimePosition = stringList.size() + 1;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(this.time)) {
                        if (i == Integer.parseInt(FixValues.fixStr2(this.time.substring(0, 2)))) {
                            chooseTimePosition = stringList.size();
                        }
                    } else {
                        // Set on every pass, so with no requested time the result is always the
                        // first slot.
                        chooseTimePosition = 0;
                    }
                }
                stringList.add(newTime);
            }
        }
        KLog.e("default_time" + chooseTimePosition);
        // An index past the end, e.g. 13 when the current hour is the last of thirteen slots, is
        // cleared to -1 and the label asks for a time.
        if ((chooseTimePosition < stringList.size()) && chooseTimePosition != -1) {
            clientOneTimeAdapter.setSelected(chooseTimePosition);
            clientOneTimeAdapter.setNewData(stringList);
            tvSubmit.setText(startOneDate + " " + clientOneTimeAdapter.getData().get(chooseTimePosition) + " 确认选择");
        } else {
            chooseTimePosition = -1;
            clientOneTimeAdapter.setNewData(stringList);
            tvSubmit.setText(startOneDate + "  请选择日期");
        }
        // Runs after the new data is set so the adapter knows whether the rebuilt slots are for
        // today.
        checkTimeClickable(chooseDatePosition);
    }

    private void checkTimeClickable(int position) {
        // Only index 0 is today; -1 from a calendar date outside the grid counts as not today.
        boolean isToady = position == 0;
        clientOneTimeAdapter.setToday(isToady);
    }

    /**
     * On today, a selected slot whose hour has passed moves to the slot after the current hour, or
     * is cleared if that would pass the end: with slots 08:00 to 20:00, "11:00" chosen and now 14,
     * it moves to "15:00".
     */
    private void setCheckTime(int position) {
        KLog.e("setCheckTime==>" + position);
        if (position == 0) {
            if (clientOneTimeAdapter != null && clientOneTimeAdapter.getData() != null && clientOneTimeAdapter.getData().size() != 0
                    && chooseTimePosition != -1) {
                //获取原先的时间
                String str = clientOneTimeAdapter.getData().get(chooseTimePosition);
                int timeHour = Integer.parseInt(FixValues.fixStr2(str.substring(0, 2)));
                if (getCurrentHour() >= timeHour) {
                    List<String> timeList = clientOneTimeAdapter.getData();
                    for (int i = 0; i < timeList.size(); i++) {
                        String currentStr = timeList.get(i);
                        int currentTimeHour = Integer.parseInt(FixValues.fixStr2(currentStr.substring(0, 2)));
                        if (getCurrentHour() == currentTimeHour) {
                            setItemTimeNormal(chooseTimePosition);
                            chooseTimePosition = i + 1;
                            if (chooseTimePosition >= clientOneTimeAdapter.getData().size()) {
                                chooseTimePosition = -1;
                                clientOneTimeAdapter.notifyDataSetChanged();
                            } else {
                                setItemTimeChecked(chooseTimePosition);
                                clientOneTimeAdapter.setSelected(chooseTimePosition);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns 0 to 23 from a fresh calendar in the default time zone, so each call reads the clock
     * again.
     */
    private int getCurrentHour() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.HOUR_OF_DAY);
    }
}
