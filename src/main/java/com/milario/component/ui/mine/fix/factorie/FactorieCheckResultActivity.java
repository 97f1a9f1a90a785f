/*
 * Shows one appointment order, identified by the orderNum intent extra, and lets staff move it
 * through its statuses. initViews binds the views, injects orderNum, sets up the refresh layout
 * and four vertical lists, then calls loadBaseData, which asks the presenter for the order. The
 * presenter's reply goes to subscribeShowSuccess, which rebuilds the status text, bottom buttons,
 * countdown and lists from the returned entity. Each button action passes through a dialog before
 * a presenter call, and success reloads the order so the screen is redrawn from a new response.
 * Pull-to-refresh follows the same load path.
 */
package com.milario.component.ui.mine.fix.factorie;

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

public class FactorieCheckResultActivity extends BaseActivity<FactorieMyOrderDetailsPresenter, IFactorieMyOrderDetailsView> implements IFactorieMyOrderDetailsView {


    // injected from the intent extra "orderNum" by the ARouter syringe
    String orderNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_car_data)
    RecyclerView rvCarData;
    @BindView(R.id.car_info_more_img)
    ImageView arrow;
    @BindView(R.id.car_info_more_txt)
    TextView textView;
    @BindView(R.id.car_info_ori_list)
    RecyclerView rvOriCarData;

    @BindView(R.id.car_info_order_list)
    RecyclerView rvOrderCarData;
    /**
     * Shows the time left to confirm a pending order; every other status clears it to an empty
     * string.
     */
    @BindView(R.id.order_detail_time_down)
    CountDownTextView mCountDownTextView;
    @BindView(R.id.tv_btn_01)
    TextView tvBtn1;
    @BindView(R.id.tv_btn_02)
    TextView tvBtn2;
    @BindView(R.id.tv_service_status)
    TextView tvServiceStatus;
    @BindView(R.id.tv_appointment_content)
    TextView tvServiceContent;
    @BindView(R.id.item_factorie_order_goods)
    RecyclerView mGoodsRecyclerView;
    /**
     * Not bound by ButterKnife; it is created in initGoodsRecyclerView and refilled with
     * entity.goods when that list is non-null.
     */
    ClientOrderGoodsAdapter mGoodsAdapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected void initViews() {
        // The layout must be set and ButterKnife bound before any init method touches the bound
        // views. ARouter injection must run before loadBaseData, or orderNum is still null when it
        // is put into the request map.
        setAbContentView(R.layout.activity_factorie_my_order_details_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("核销订单");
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
        mGoodsAdapter = new ClientOrderGoodsAdapter(this);
        mGoodsRecyclerView.setAdapter(mGoodsAdapter);
    }

    /**
     * Only pull-down refresh is active, because load-more, over-scroll bounce and over-scroll drag
     * are all disabled. Each refresh repeats the full loadBaseData request, and
     * subscribeShowSuccess ends the refresh animation.
     */
    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_225CF0)
                        .setEnableLastTime(false)
        );
        refreshLayout
                .setRefreshFooter(new ClassicsFooter(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.color_FF4949)
                        .setAccentColorId(R.color.color_C7C7CE));

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });
    }

    /**
     * Holds the car detail rows, which switch between a three-row mode and the full list through
     * handleOpenAndClose.
     */
    private FactoryCarInfoAdapter mAdapter;

    /**
     * The adapter starts with null data; its rows arrive in subscribeShowSuccess.
     */
    private void initCarInfoView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCarData.setLayoutManager(manager);
        mAdapter = new FactoryCarInfoAdapter(null);
        rvCarData.setAdapter(mAdapter);
    }

    /**
     * Holds the single oil-volume row built from entity.car.
     */
    private FactoryCarInfoAdapter mOriAdapter;

    void initOriRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOriCarData.setLayoutManager(manager);
        rvOriCarData.setHasFixedSize(true);
        mOriAdapter = new FactoryCarInfoAdapter(null);
        rvOriCarData.setAdapter(mOriAdapter);
        //设置列表动画效果
        mOriAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOriAdapter.isFirstOnly(true);
    }

    /**
     * Holds the order summary rows: number, user name, phone, appointment and order times, and the
     * two amounts.
     */
    private FactoryCarInfoAdapter mOrderAdapter;

    void initOrderRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvOrderCarData.setLayoutManager(manager);
        rvOrderCarData.setHasFixedSize(true);
        mOrderAdapter = new FactoryCarInfoAdapter(null);
        rvOrderCarData.setAdapter(mOrderAdapter);
        //设置列表动画效果
        mOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOrderAdapter.isFirstOnly(true);
    }

    /**
     * Sends orderNum as the only request parameter; if the extra was absent, the map carries a
     * null value. The result comes back through subscribeShowSuccess rather than as a return
     * value.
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
     * Becomes true only after the expand animation has ended. It changes only in the animation end
     * callbacks, so during the 300 ms animation it still holds the old state.
     */
    boolean isExpand = false;


    @OnClick({R.id.car_info_more})
    public void onClickMore(View view) {
        if (view.getId() == R.id.car_info_more) {
            handleOpenAndClose();
        }
    }

    /**
     * When the list is expanded, this restores three-row mode and plays the open animation on the
     * arrow; otherwise it leaves three-row mode and plays the close animation. The adapter
     * switches at once, but isExpand and the label ("更多信息" more info / "收起信息" collapse) change
     * only when the arrow animation ends.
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


    @Override
    public void subscribeShowSuccess(FactorieSubscribeShowEntity entity) {
        // Stops the refresh indicator first, so it ends even if binding below throws.
        refreshLayout.finishRefresh();
        // Any exception while binding is printed, and the remaining steps are skipped, leaving
        // only earlier views updated. For example, a null entity.order throws at the first status
        // check, so nothing below runs.
        try {
            // Status 1 (awaiting confirmation): both buttons are shown as reject and confirm.
            // Their listeners capture this entity, and every status branch sets or clears them
            // again on each response.
            if (entity.order.status == 1) {//待确认
                tvServiceStatus.setText("待确认");
                llBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn1.setText("拒绝预约");
                tvBtn2.setText("确认预约");

                tvBtn1.setOnClickListener(v -> {
                    // Reject opens a reason dialog and passes the chosen reason, together with the
                    // order number, to subscribeCancel.
                    CommonDialogUtils.reasonsRefusalDialog(this, reason -> mPresenter.subscribeCancel(entity.order.orderNum, reason));
                });
                tvBtn2.setOnClickListener(v -> {
                    // Confirm shows the requested appointment time, and subscribeCheck runs only
                    // from the dialog's confirm callback.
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
                // subscribe_time_end is compared with seconds since the epoch, so it is taken as
                // epoch seconds. Example: an end of 1060 and a current time of 1000 give 60
                // seconds left, so the countdown starts. A result of 0 or less shows the timeout
                // text and never starts the countdown.
                if (entity.order.subscribe_time_end - (System.currentTimeMillis() / 1000) <= 0) {
                    mCountDownTextView.setText("超时自动拒绝预约");
                } else {
                    mCountDownTextView
                            .setNormalText("剩余时间：")
                            .setBeforeIndex(12)
                            .setCountDownClickable(false)
                            .setIsShowComplete(true)
                            .setShowFormatTime(true)
                            .setOnCountDownTickListener((millisUntilFinished, tv, view) -> {
                                // Drops leading zero fields from the formatted time. For
                                // "00:05:30", lastIndexOf("00:") is 0, which gives "05:30"; for
                                // "00:00:30" it is 3, which gives "30".
                                String result = tv;
                                if (result.startsWith("00")) {
                                    result = result.substring(result.lastIndexOf("00:") + 3);
                                }
                                view.setText(NewSpannableStringUtils.getBuilder("剩余时间：")
                                        .append(result)
                                        .create());
                            })
                            .setOnCountDownFinishListener(() -> {
                                // When the countdown finishes, this screen cancels the order
                                // itself, with the timeout text as the reason.
                                mCountDownTextView.setText("超时自动拒绝预约");
                                mPresenter.subscribeCancel(entity.order.orderNum, "超时自动拒绝预约");
                            });
                    // The seconds left are recomputed from the clock at this point, not reused
                    // from the check above.
                    mCountDownTextView.startCountDown(entity.order.subscribe_time_end - (System.currentTimeMillis() / 1000));
                }
            } else if (entity.order.status == 2) {//待服务
                tvServiceStatus.setText("待服务");
                llBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.VISIBLE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn1.setText("取消核销");
                tvBtn2.setText("确认核销");
                tvBtn1.setOnClickListener(v -> {
                    finish();
                });
                tvBtn2.setOnClickListener(v -> {
                    CommonDialogs.ShowDialogNewOneBtnFa(FactorieCheckResultActivity.this, "提示", "确定核销订单号" + orderNum + "？", "确定", "取消", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            mPresenter.subscribeScan(orderNum);
                        }

                        @Override
                        public void cancel() {
                        }
                    }, 1);
                });
                tvServiceContent.setText("等待客户到店服务");
                mCountDownTextView.setText("");
            } else if (entity.order.status == 3) {//服务中
                // Status 3 (in service): only the finish button stays visible. tvBtn1 loses any
                // listener set by an earlier status.
                tvServiceStatus.setText("服务中");
                llBottom.setVisibility(View.VISIBLE);
                tvBtn1.setVisibility(View.GONE);
                tvBtn2.setVisibility(View.VISIBLE);
                tvBtn2.setText("服务完成");
                tvBtn2.setOnClickListener(v -> {
                    CommonDialogs.ShowDialogNewOneBtnFa(FactorieCheckResultActivity.this, "提示", "服务是否已完成?", "是", "否", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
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

            // The goods list is replaced only when the response includes one; a null list keeps
            // the previous rows.
            if (entity.goods != null) {
                mGoodsAdapter.setNewData(entity.goods);
            }

            // Order rows: cash and hbdikou are formatted by FixValues.formatDouble2 and prefixed
            // with ¥.
            if (entity.order != null) {
                List<ClientCarDataEntity> list = new ArrayList<>();
                list.add(new ClientCarDataEntity("订单编号:", entity.order.orderNum));
                list.add(new ClientCarDataEntity("用户名称:", entity.order.nickname));
                list.add(new ClientCarDataEntity("手机号码:", entity.order.mobile));
                list.add(new ClientCarDataEntity("预约时间:", entity.order.subscribe_time));
                list.add(new ClientCarDataEntity("下单时间:", entity.order.subscribe_add_time));
                list.add(new ClientCarDataEntity("实付金额:", "¥" + FixValues.formatDouble2(entity.order.cash)));
                list.add(new ClientCarDataEntity("霍币抵扣:", "¥" + FixValues.formatDouble2(entity.order.hbdikou)));
                mOrderAdapter.setNewData(list);
            }

            if (entity.car != null) {
                List<ClientCarDataEntity> list = new ArrayList<>();
                list.add(new ClientCarDataEntity("品牌:", entity.car.carbrand));
                list.add(new ClientCarDataEntity("主机厂:", entity.car.cm_factory));
                list.add(new ClientCarDataEntity("车型:", entity.car.models));
                list.add(new ClientCarDataEntity("年款:", entity.car.caryear));
                list.add(new ClientCarDataEntity("排量:", entity.car.displacement));
                // Empty or null optional fields show the "未填写" (not filled in) placeholder instead
                // of a blank. An empty purchase-years value falls back to " - " before the year
                // unit.
                list.add(new ClientCarDataEntity("车牌号码:", TextUtils.isEmpty(entity.car.license_plate) ? " 未填写 " : entity.car.license_plate));
                list.add(new ClientCarDataEntity("所有人:", TextUtils.isEmpty(entity.car.ownership) ? " 未填写 " : entity.car.ownership));
                list.add(new ClientCarDataEntity("车辆识别码:", TextUtils.isEmpty(entity.car.vin) ? " 未填写 " : entity.car.vin));
                list.add(new ClientCarDataEntity("品牌型号:", TextUtils.isEmpty(entity.car.brand_code) ? " 未填写 " : entity.car.brand_code));
                list.add(new ClientCarDataEntity("购买年限:", (TextUtils.isEmpty(entity.car.buy_car) ? " - " : entity.car.buy_car) + "年"));
                list.add(new ClientCarDataEntity("购买价格:", entity.car.car_price + "万元"));
                mAdapter.setNewData(list);
                // The list always has eleven rows, so this branch always runs. If the list was
                // expanded, handleOpenAndClose collapses it and resets isExpand when its animation
                // ends; otherwise three-row mode is simply applied again. Either way, each reload
                // ends in the collapsed view.
                if (list.size() > 3) {
                    if (isExpand) {
                        handleOpenAndClose();
                    } else {
                        mAdapter.setShowOnlyThree(true);
                    }
                }
                // The oil volume row goes into its own list, with "L" appended to the value.
                List<ClientCarDataEntity> list1 = new ArrayList<>();
                list1.add(new ClientCarDataEntity("保养加注量:", entity.car.cm_engineoil_volume + "L"));
                mOriAdapter.setNewData(list1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the order so the status text, buttons and lists are redrawn for its new status.
     */
    @Override
    public void success() {
        loadBaseData();
    }
}
