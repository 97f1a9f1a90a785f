/*
 * Shows one appointment order to the shop and lets it act on the order. initViews binds the views,
 * gets orderNum from the intent, builds the goods list and the three label-value lists, then calls
 * loadBaseData, which asks the presenter for the order. subscribeShowSuccess takes the response
 * and redraws the status area, its buttons and countdown, the goods section and the order and car
 * rows. The buttons send cancel, confirm or done requests through the presenter. Pull-to-refresh
 * and success() both call loadBaseData again. isExpand is read and written by handleOpenAndClose
 * and by the reload path, so the car list starts collapsed after every load.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientOrderGoodsAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactoryCarInfoAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeShowEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyOrderDetailsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyOrderDetailsView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CountDownTextView;
import com.milario.model.helper.UIViewHelper;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FactorieMyOrderDetailsActivity extends BaseActivity<FactorieMyOrderDetailsPresenter, IFactorieMyOrderDetailsView> implements IFactorieMyOrderDetailsView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.item_factorie_order_goods)
    RecyclerView mGoodsRecyclerView;

    @BindView(R.id.tv_btn_01)
    TextView tvBtn1;
    @BindView(R.id.tv_btn_02)
    TextView tvBtn2;

    @BindView(R.id.tv_service_status)
    TextView tvServiceStatus;
    @BindView(R.id.tv_appointment_content)
    TextView tvServiceContent;

    @BindView(R.id.order_detail_time_down)
    CountDownTextView mCountDownTextView;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.order_detail_car)
    LinearLayout llCarInfo;
    @BindView(R.id.order_detail_service)
    LinearLayout llServiceInfo;

    ClientOrderGoodsAdapter mGoodsAdapter;

    // 车辆信息
    @BindView(R.id.rv_car_data)
    RecyclerView rvCarData;
    @BindView(R.id.car_info_more_img)
    ImageView arrow;
    @BindView(R.id.car_info_more_txt)
    TextView textView;
    @BindView(R.id.car_info_ori_list)
    RecyclerView rvOriData;
    @BindView(R.id.car_info_order_list)
    RecyclerView rvOrderData;

    private FactoryCarInfoAdapter mAdapter;
    private FactoryCarInfoAdapter mOriAdapter;
    private FactoryCarInfoAdapter mOrderAdapter;
    String orderNum;

    /**
     * Order matters: the layout is set before binding, orderNum is injected before loadBaseData
     * uses it, and every adapter is created before a response can reach subscribeShowSuccess,
     * which fills them.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_order_details_new);
        // ButterKnife looks up the @BindView ids in the views that are already inflated, so this
        // call must come after setAbContentView.
        ButterKnife.bind(this);
        // Fills orderNum through the generated $$ARouter$$Autowired injector; if this call is
        // skipped, the request is sent with a null order number.
        ARouter.getInstance().inject(this);
        setTitleText("订单详情");

        initRefreshLayout();
        initCarInfoView();
        initGoodsRecyclerView();
        initOriRecyclerView();
        initOrderRecyclerView();

        loadBaseData();
    }

    private void initGoodsRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mGoodsRecyclerView.setLayoutManager(manager);

        // Starts empty; subscribeShowSuccess later gives it entity.goods.
        mGoodsAdapter = new ClientOrderGoodsAdapter(this);
        mGoodsRecyclerView.setAdapter(mGoodsAdapter);
    }

    /**
     * Only pull-down refresh is enabled, and it reloads the whole order. subscribeShowSuccess
     * calls finishRefresh to stop the header.
     */
    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.color_225CF0)
                .setEnableLastTime(false));

        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));

        // Load-more stays off because the page shows a single order and has nothing to page
        // through.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });

    }

    private void initCarInfoView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCarData.setLayoutManager(manager);

        // Holds the car rows; setShowOnlyThree on this adapter is what collapses or expands the
        // car section.
        mAdapter = new FactoryCarInfoAdapter(null);
        rvCarData.setAdapter(mAdapter);

    }

    /**
     * List with the single oil-volume row, filled from entity.car in subscribeShowSuccess.
     */
    void initOriRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOriData.setLayoutManager(manager);
        rvOriData.setHasFixedSize(true);
        mOriAdapter = new FactoryCarInfoAdapter(null);
        rvOriData.setAdapter(mOriAdapter);
        // Rows fade in, and isFirstOnly(true) plays the fade only the first time each position is
        // shown, not on rebinds.
        mOriAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOriAdapter.isFirstOnly(true);
    }

    /**
     * List with the order rows (number, user, phone, times, amounts), rebuilt on each load.
     */
    void initOrderRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderData.setLayoutManager(manager);
        rvOrderData.setHasFixedSize(true);
        mOrderAdapter = new FactoryCarInfoAdapter(null);
        rvOrderData.setAdapter(mOrderAdapter);
        mOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOrderAdapter.isFirstOnly(true);
    }

    /**
     * Sends a request map whose only key is orderNum. initViews, pull-to-refresh and success() all
     * call this.
     */
    @Override
    public void loadBaseData() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        mPresenter.getSubscribeShow(map);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMyOrderDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyOrderDetailsView.class;
    }

    /**
     * Only car_info_more is bound here, so the id check always matches that view.
     */
    @OnClick({R.id.car_info_more})
    public void onClickMore(View view) {
        int viewId = view.getId();
        if (viewId == R.id.car_info_more) {
            handleOpenAndClose();
        }
    }

    /**
     * The adapter switches at once, but isExpand and the label change only in onAnimationEnd, 300
     * ms later. A second tap during the animation still sees the old isExpand and repeats the same
     * direction. Example: with isExpand false, all rows are shown, the arrow animates, and then
     * isExpand becomes true and the label reads 收起信息.
     */
    void handleOpenAndClose() {
        if (isExpand) {
            mAdapter.setShowOnlyThree(true);
            UIViewHelper.animationIvOpen(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = false;
                    textView.setText("更多信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        } else {
            mAdapter.setShowOnlyThree(false);
            UIViewHelper.animationIvClose(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = true;
                    textView.setText("收起信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        }
    }

    /**
     * True while every car row is shown. It starts false, which matches the collapsed state that
     * subscribeShowSuccess sets.
     */
    boolean isExpand = false;

    @Override
    public void subscribeShowSuccess(final FactorieSubscribeShowEntity entity) {
        // Stopping the refresh comes before the try, so the header stops even if drawing the data
        // throws.
        refreshLayout.finishRefresh();
        // Any exception is printed and the sections not yet drawn keep their earlier contents.
        try {
            // Status codes: 1 awaiting confirmation, 2 awaiting service, 3 in service, 4 served,
            // anything else cancelled. Each branch resets the buttons, their listeners and the
            // countdown text, because the same views are reused on every reload; a countdown from
            // an earlier load stops first, so only 预约中 counts down to the refusal.
            mCountDownTextView.recycler();
            if (entity.order == null) {
                // No order in the response, so the status views stay as they are.
            } else if (entity.order.status == 1) { //预约中

                tvServiceStatus.setText("待确认");
                llBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn1.setText("拒绝预约");
                tvBtn2.setText("确认预约");
                tvBtn1.setOnClickListener(view -> {
                    // The dialog collects a refusal reason, and the cancel request is sent with it
                    // only after the user submits.
                    CommonDialogUtils.reasonsRefusalDialog(this, reason -> {
                        mPresenter.subscribeCancel(entity.order.orderNum, reason);
                    });
                });
                tvBtn2.setOnClickListener(view -> {
                    // Shows the user's appointment time for a last check; only confirm sends
                    // subscribeCheck, and cancel does nothing.
                    CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "用户预约时间为\n" + entity.order.subscribe_time, "确定", "取消", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            mPresenter.subscribeCheck(entity.order.orderNum);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, 1);
                });
                tvServiceContent.setText("请在计时结束前确认，确认超时自动拒绝预约");
                //倒计时
                if (entity.order.subscribe_time_end - System.currentTimeMillis() / 1000 <= 0) {
                    mCountDownTextView.setText("超时自动拒绝预约");
                } else {
                    mCountDownTextView.setNormalText("剩余时间：")
                            .setBeforeIndex(12)
                            .setCountDownClickable(false)
                            .setIsShowComplete(true)
                            .setShowFormatTime(true)
                            .setOnCountDownTickListener((time, timeStr, textView) -> {
                                // Strips the hour field when it is zero. Example: "00:05:30" has
                                // its last "00:" at index 0 and becomes "05:30"; "00:00:30" has it
                                // at index 3 and becomes "30"; "01:00:30" does not start with "00"
                                // and stays whole.
                                if (timeStr.startsWith("00")) {
                                    timeStr = timeStr.substring(timeStr.lastIndexOf("00:") + 3);
                                }
                                textView.setText(NewSpannableStringUtils.getBuilder("剩余时间：")
                                        .append(timeStr)
                                        .create());
                            })
                            .setOnCountDownFinishListener(() -> {
                                // When the countdown runs out, the order is cancelled
                                // automatically and the timeout text is sent as the reason.
                                mCountDownTextView.setText("超时自动拒绝预约");
                                //超时自动拒绝预约
                                mPresenter.subscribeCancel(entity.order.orderNum, "超时自动拒绝预约");
                            });
                    // The remaining time is computed again from the current clock, not reused from
                    // the check above, so it only differs by the time between the two reads.
                    mCountDownTextView.startCountDown(entity.order.subscribe_time_end - System.currentTimeMillis() / 1000);

                }
            } else if (entity.order.status == 2) {
                // Status 2 has no shop action: the bottom bar is hidden and both listeners are
                // cleared, so a click left over from an earlier status can do nothing.
                tvServiceStatus.setText("待服务");
                llBottom.setVisibility(View.GONE);
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.GONE);
                tvBtn1.setOnClickListener(null);
                tvBtn2.setOnClickListener(null);
                tvServiceContent.setText("等待客户到店服务");
                mCountDownTextView.setText("");
            } else if (entity.order.status == 3) {
                tvServiceStatus.setText("服务中");
                llBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.GONE);
                // Status 3 shows only the second button, which now marks the service finished.
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText("服务完成");
                tvBtn2.setOnClickListener(view -> {
                    CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "服务是否已完成?", "是", "否", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // subscribeDone is sent only on "是"; "否" closes the dialog without a
                            // request.
                            mPresenter.subscribeDone(entity.order.orderNum);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, 1);
                });
                tvBtn1.setOnClickListener(null);
                tvServiceContent.setText("门店正在服务");
                mCountDownTextView.setText("");
            } else if (entity.order.status == 4) {
                tvServiceStatus.setText("已服务");
                llBottom.setVisibility(View.GONE);
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.GONE);
                tvBtn1.setOnClickListener(null);
                tvBtn2.setOnClickListener(null);
                tvServiceContent.setText("用户到店服务已完成");
                mCountDownTextView.setText("");
            } else {
                tvServiceStatus.setText("服务取消");
                llBottom.setVisibility(View.GONE);
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.GONE);
                tvBtn1.setOnClickListener(null);
                tvBtn2.setOnClickListener(null);
                tvServiceContent.setText("服务取消说明");
                mCountDownTextView.setText("");
            }

            //商品信息
            if (entity.goods != null && entity.goods.size() > 0) {
                llServiceInfo.setVisibility(View.VISIBLE);
                mGoodsAdapter.setNewData(entity.goods);
            } else {
                llServiceInfo.setVisibility(View.GONE);
            }

            //订单信息
            if (entity.order != null) {
                // These rows are built only when order is present; otherwise the list keeps the
                // rows from the previous load.
                List<ClientCarDataEntity> orderData = new ArrayList<>();
                orderData.add(new ClientCarDataEntity("订单编号:", entity.order.orderNum));
                orderData.add(new ClientCarDataEntity("用户名称:", entity.order.nickname));
                orderData.add(new ClientCarDataEntity("手机号码:", entity.order.mobile));
                orderData.add(new ClientCarDataEntity("预约时间:", entity.order.subscribe_time));
                orderData.add(new ClientCarDataEntity("下单时间:", entity.order.subscribe_add_time));
                // Amounts go through FixValues.formatDouble2 and get a ¥ prefix; cash and hbdikou
                // are both shown this way.
                orderData.add(new ClientCarDataEntity("实付金额:", "¥" + FixValues.formatDouble2(entity.order.cash)));
                orderData.add(new ClientCarDataEntity("霍币抵扣:", "¥" + FixValues.formatDouble2(entity.order.hbdikou)));
                mOrderAdapter.setNewData(orderData);
            }
            //车辆信息
            if (entity.car != null) {
                llCarInfo.setVisibility(View.VISIBLE);
                List<ClientCarDataEntity> carData = new ArrayList<>();
                carData.add(new ClientCarDataEntity("品牌:", entity.car.carbrand));
                carData.add(new ClientCarDataEntity("主机厂:", entity.car.cm_factory));
                carData.add(new ClientCarDataEntity("车型:", entity.car.models));
                carData.add(new ClientCarDataEntity("年款:", entity.car.caryear));
                carData.add(new ClientCarDataEntity("排量:", entity.car.displacement));
                // A null or empty plate, owner, VIN or brand code shows " 未填写 ". The other text
                // fields are passed on unchanged.
                carData.add(new ClientCarDataEntity("车牌号码:", TextUtils.isEmpty(entity.car.license_plate) ? " 未填写 " : entity.car.license_plate));
                carData.add(new ClientCarDataEntity("所有人:", TextUtils.isEmpty(entity.car.ownership) ? " 未填写 " : entity.car.ownership));
                carData.add(new ClientCarDataEntity("车辆识别码:", TextUtils.isEmpty(entity.car.vin) ? " 未填写 " : entity.car.vin));
                carData.add(new ClientCarDataEntity("品牌型号:", !TextUtils.isEmpty(entity.car.brand_code) ? entity.car.brand_code : " 未填写 "));
                // A missing buy_car still gets the unit, so the row shows " - 年".
                carData.add(new ClientCarDataEntity("购买年限:", (TextUtils.isEmpty(entity.car.buy_car) ? " - " : entity.car.buy_car) + "年"));
                carData.add(new ClientCarDataEntity("购买价格:", entity.car.car_price + "万元"));
                mAdapter.setNewData(carData);

                // The list always has 11 rows, so this branch always runs. It collapses the
                // adapter, and if the section was expanded it also runs handleOpenAndClose, which
                // turns the arrow back and sets isExpand to false after the animation.
                if (carData.size() > 3) {//初始状态
                    mAdapter.setShowOnlyThree(true);
                    if (isExpand) handleOpenAndClose();
                }

                List<ClientCarDataEntity> baseData = new ArrayList<>();
                // The only row in this list: engine oil volume with an "L" suffix.
                baseData.add(new ClientCarDataEntity("保养加注量:", entity.car.cm_engineoil_volume + "L"));
                mOriAdapter.setNewData(baseData);
            } else {
                // No car data hides the whole car section, including the oil-volume list.
                llCarInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts FactoryClientOrder for any EventBus subscriber, then reloads this order so the page
     * shows its new status and buttons.
     */
    @Override
    public void success() {
        EventBus.getDefault().post(new BaseEvent.FactoryClientOrder());
        loadBaseData();
    }
}
