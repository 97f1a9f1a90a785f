/*
 * Shows a paged, pull-to-refresh list of replenishment orders for one order type, and turns each
 * row action into a presenter call or a screen navigation. initView binds the views, registers
 * with EventBus and wires the adapter's click, load-more and per-button callbacks. initVisibleData
 * asks the presenter for the current page, and results come back through view methods such as
 * setOrderList, submitOrderGoodSuccess and checkCancelOrderSuccess. The page and last_page fields
 * are shared by the refresh listener, the load-more listener and setOrderList, which uses page to
 * decide whether to replace or append rows. Cancel and evaluate events posted elsewhere reset the
 * list to page one and reload it.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.BrokerHomeActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieReplenishmentOrdersAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieReplenishmentOrdersFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieReplenishmentOrdersFragmentView;
import com.milario.component.ui.mine.fix.manager.RegionalHomeActivity;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.NewCustomDialog;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.milario.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 补货订单
 */
public class FactorieReplenishmentOrdersFragment extends BaseFragment<FactorieReplenishmentOrdersFragmentPresenter, IFactorieReplenishmentOrdersFragmentView> implements IFactorieReplenishmentOrdersFragmentView {
    /**
     * These three fields are filled by the generated binding when ButterKnife.bind runs in
     * initView, so they are null before that call.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;

    /**
     * Created in initView. The callbacks below look up rows by the adapter position they were
     * given, so that position indexes this adapter's data.
     */
    private FactorieReplenishmentOrdersAdapter mAdapter;
    /**
     * page is the last page requested and starts at 1. last_page comes from each non-empty
     * response. orderType is read from the arguments in initView and sent with every list request
     * and detail navigation.
     */
    public int page = 1, last_page = 1, orderType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_my_all_order;
    }

    @Override
    protected void initData() {

    }

    /**
     * Packs orderType and index into the arguments Bundle. initView reads orderType back out of
     * it.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        BaseFragment fragment = new FactorieReplenishmentOrdersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every later line in this method uses rvData,
        // refreshLayout or llItem.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        EventBus.getDefault().register(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Loading more is turned off on the refresh layout, so that layout only handles pull-down
        // refresh; paging is driven by the adapter's load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pulling down resets page to 1, so setOrderList replaces the rows instead of appending to
        // them.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            initVisibleData();
        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);
        mAdapter = new FactorieReplenishmentOrdersAdapter();
        rvData.setAdapter(mAdapter);
        // The adapter shows this view when it has no rows. Its button sends the user to a
        // different screen depending on the stored user type.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_view_empty_factory_with_btn, null);
        TextView mEmptyView = view.findViewById(R.id.view_empty_no_data_btn);
        ImageView imageView = view.findViewById(R.id.view_empty_no_data_img);
        imageView.setImageResource(R.drawable.factory_no_forder_record_list);
        mEmptyView.setText("申请补货");
        mEmptyView.setOnClickListener(view1 -> {
            // A userType of "1" opens the apply-replenishment screen with parantId -1. A userType
            // of "2" opens broker home on its goods tab and finishes the host activity. Any other
            // value goes to regional home, and so does a missing one, because equalsIgnoreCase
            // with a null argument returns false.
            String s = SharedPreferencesHelper.getInstance().getString("userType");
            if ("1".equalsIgnoreCase(s)) {
                ARouter.getInstance()
                        .build("/factorie/inventory/FactorieApplyReplenishmentActivity")
                        .withInt("parantId", -1)
                        .navigation();
            } else if ("2".equalsIgnoreCase(s)) {
                Intent intent = new Intent(getActivity(), BrokerHomeActivity.class);
                intent.putExtra("fragment_broker_tag_key", "broker_goods_fragment_tag");
                startActivity(intent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), RegionalHomeActivity.class);
                intent.putExtra("fragment_broker_tag_key", "regional_goods_fragment_tag");
                startActivity(intent);
                getActivity().finish();
            }

        });
        mAdapter.setEmptyView(view);
        // Tapping the whole row opens the detail screen, the same target that onItemClickListener
        // uses.
        mAdapter.setOnItemClickListener((adapter, view12, position) -> {
            FactorieReplenishmentOrdersEntity.DataBean dataBean = mAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                    .withInt("orderType", orderType)
                    .withString("orderNum", dataBean.orderNum)
                    .navigation();

        });
        // Example: with last_page 3 and page 2, page becomes 3 and page 3 is requested. On the
        // next trigger page 3 >= 3, so loading just ends. page is incremented before the request
        // is made.
        mAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                mAdapter.loadMoreEnd();
                return;
            }
            page = page + 1;
            mPresenter.getOrderSelect(orderType, page);
        }, rvData);
        // This is read after the listeners are installed. That works because they read the field
        // only when they fire, after initView has returned.
        orderType = getArguments().getInt("orderType");

        // Callbacks for each button on a row. Each one receives the row entity and its adapter
        // position.
        mAdapter.setOnReplenishmentOrdersClick(new FactorieReplenishmentOrdersAdapter.OnReplenishmentOrdersClick() {
            @Override
            public void repayments(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                //还款界面
                ARouter.getInstance()
                        .build("/factorie/choosepay/FactorieChoosePaymentMethodActivity")
                        .withString("orderNum", dataBean.orderNum)
                        .withString("backHuobi", dataBean.fHuobi)
                        .withInt("rfOrderType", 1)
                        .navigation();
            }

            @Override
            public void viewLogistics(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                ARouter.getInstance()
                        .build("/factorie/order/FactorieLookOverLogisticsActivity")
                        .withString("orderNum", dataBean.orderNum)
                        .navigation();
            }

            @Override
            public void confirmReceipt(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                //确认收货
                CommonDialogs.ShowDialogNewOneBtnFa(getContext(), "提示", "您是否收到该订单商品？", "已收货", "未收货", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Passes the row position along with the order number, so
                        // submitOrderGoodSuccess can update the same row.
                        mPresenter.submitOrderGood(dataBean.orderNum, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
            }

            @Override
            public void applyAfterSale(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                //申请售后
                CommonDialogUtils.callPhoneDialog(getContext(), () -> customerService());
            }

            @Override
            public void onItemClickListener(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                ARouter.getInstance()
                        .build("/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity")
                        .withInt("orderType", orderType)
                        .withString("orderNum", dataBean.orderNum)
                        .navigation();
            }

            @Override
            public void cancelOrder(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                //取消订单
                CommonDialogs.ShowDialogNewOneBtnFa(getContext(), "提示", "是否取消订单？", "是", "否", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Passes the whole entity and its position; setOrderClose later updates
                        // the row at a position.
                        mPresenter.inventoryOrderClose(dataBean, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
            }

            @Override
            public void remindelivery(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                CommonDialogs.ShowDialogNewOneBtnFa(getContext(), "提示", "是否提醒发货？", "是", "否", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.remindelivery(dataBean, position);
                    }

                    @Override
                    public void cancel() {

                    }
                }, 1);
            }

            @Override
            public void againBuy(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                mPresenter.againBuy(dataBean, position);
            }

            @Override
            public void contactCustomerService(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                //联系客服
                SystemUtils.applyPermission(getActivity());
            }

            @Override
            public void refund(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                // fHuobi is formatted to two decimals. If the result is exactly "0.00", the amount
                // dialog is skipped and the eligibility check runs at once. Otherwise a value such
                // as 12.5 is shown as "12.50", and the check runs only when the user confirms.
                if ("0.00".equalsIgnoreCase(FixValues.formatDouble2(dataBean.fHuobi))) {
                    checkCancelOrder(dataBean.orderNum);
                } else {
                    CommonDialogUtils.showFactoryRefund(getContext(), FixValues.formatDouble2(dataBean.fHuobi), new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            checkCancelOrder(dataBean.orderNum);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

            }

            @Override
            public void toEvaluate(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {
                if (dataBean.order_goods == null) {
                    return;
                }
                // An order with more than one goods entry opens the goods chooser with the whole
                // order. Otherwise the evaluate screen opens with the first goods entry.
                if (dataBean.order_goods.size() > 1) {
                    ARouter.getInstance()
                            .build("/factorie/evaluate/FactorieOrderGoodsActivity")
                            .withString("orderNum", dataBean.orderNum)
                            .withString("orderId", String.valueOf(dataBean.id))
                            .withObject("entity", dataBean)
                            .navigation();

                } else {
                    ARouter.getInstance()
                            .build("/factorie/evaluate/FactorieEvaluateActivity")
                            .withString("orderNum", dataBean.orderNum)
                            .withString("orderId", String.valueOf(dataBean.id))
                            .withObject("entity", dataBean.order_goods.get(0))
                            .navigation();
                }
            }

            @Override
            public void lookEvaluation(FactorieReplenishmentOrdersEntity.DataBean dataBean, int position) {

                if (dataBean.order_goods == null) {
                    return;
                }
                // Uses the same split as toEvaluate, but a single goods entry opens the
                // view-evaluation screen.
                if (dataBean.order_goods.size() > 1) {
                    ARouter.getInstance()
                            .build("/factorie/evaluate/FactorieOrderGoodsActivity")
                            .withString("orderNum", dataBean.orderNum)
                            .withString("orderId", String.valueOf(dataBean.id))
                            .withObject("entity", dataBean)
                            .navigation();

                } else {
                    ARouter.getInstance()
                            .build("/factorie/evaluate/FactorieEvaluationActivity")
                            .withString("orderNum", dataBean.orderNum)
                            .withString("orderId", String.valueOf(dataBean.id))
                            .withObject("entity", dataBean.order_goods.get(0))
                            .navigation();
                }

            }
        });
    }

    /**
     * Asks for CALL_PHONE through PermissionUtils. If it is granted, the dialer opens on a preset
     * number in a new task. If it was refused before, a dialog offers to open the app's settings.
     * If it was refused with "don't ask again", it is requested again with request code 1.
     */
    public void customerService() {
        PermissionUtils.onRequestMorePermissionsResult(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                CommonDialogs.showSelectDialog(getActivity(), "权限申请", getResources().getString(R.string.need_write_tips),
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

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        });
    }

    @Override
    protected void initVisibleData() {
        // The presenter may not exist yet when this is first called. In that case nothing is
        // requested until a later call finds it set.
        if (mPresenter == null)
            return;
        mPresenter.getOrderSelect(orderType, page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieReplenishmentOrdersFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieReplenishmentOrdersFragmentView.class;
    }

    @Override
    public void setOrderList(FactorieReplenishmentOrdersEntity model) {
        refreshLayout.finishRefresh();
        // A null or empty result sets the empty status. On page 1 it clears the rows; on a later
        // page it only ends load-more, so rows already shown stay.
        if (model == null || model.data == null || model.data.size() == 0) {
            bindUiStatus(UiStatusController.EMPTY_DATA);
            if (page == 1) {
                mAdapter.setNewData(new ArrayList());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        bindUiStatus(UiStatusController.CONTENT);
        // Example: last_page 3 and page 1 enables load-more; once page 3 arrives, load-more is
        // disabled and marked as ended.
        last_page = model.last_page;
        if (page >= last_page) {
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(model.data);
        } else {
            mAdapter.addData(model.data);

        }
        // Ends the current load-more round, so the adapter can fire its listener again for the
        // next page.
        mAdapter.loadMoreComplete();

    }


    @Override
    public void submitOrderGoodSuccess(int position) {
        // The row is marked with status 5. With orderType -1 the row stays and is redrawn; for any
        // other orderType it is removed from the list.
        FactorieReplenishmentOrdersEntity.DataBean dataBean = mAdapter.getData().get(position);
        dataBean.status = 5;
        if (orderType == -1) {
            mAdapter.setData(position, dataBean);
        } else {
            mAdapter.remove(position);
        }
    }

    @Override
    public void setOrderClose(int postion) {
        FactorieReplenishmentOrdersEntity.DataBean dataBean = mAdapter.getData().get(postion);
        // Works like submitOrderGoodSuccess, but with status 6.
        dataBean.status = 6;
        if (orderType == -1) {
            mAdapter.setData(postion, dataBean);
        } else {
            mAdapter.remove(postion);
        }
    }

    @Override
    public void setRemindelivery(int postion) {
        FactorieReplenishmentOrdersEntity.DataBean dataBean = mAdapter.getData().get(postion);
        // Sets the reminder flag to "1" and redraws the row, whatever the orderType.
        dataBean.expediting = "1";
        mAdapter.setData(postion, dataBean);
    }

    @Override
    public void setAgainBuy() {
        // The negative button, labelled "查看", opens the cart screen with transition animations and
        // then dismisses. The positive button, labelled "取消", only dismisses.
        new NewCustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("商品已添加到购物车，请及时查看。")
                .setNegativeButton("查看", (di, i) -> {
                    ARouter.getInstance()
                            .build("/factorie/inventory/FactorieApplyCarActivity")
                            .withTransition(R.anim.activity_open, R.anim.activity_out)
                            .navigation(getContext());
                    di.dismiss();
                })
                .setNegativeButtonColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                .setPositiveButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();
    }

    @Override
    public void checkCancelOrderSuccess(CheckOrderEntity entity, String orderNum) {
        // When can_refund is 1, the cancel-order screen opens for this order. Otherwise the
        // returned tips text is shown in a dialog whose two buttons both just dismiss it.
        if (entity.can_refund == 1) {
            ARouter.getInstance()
                    .build("/factorie/FactorieCancelOrderActivity")
                    .withString("orderNum", orderNum)
                    .navigation();
        } else {
            new NewCustomDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage(entity.tips)
                    .setNegativeButton("确定", (di, i) -> {
                        di.dismiss();
                    })
                    .setNegativeButtonColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                    .setPositiveButton("取消", (di, i) -> {
                        di.dismiss();
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Both refund paths use this. The result comes back through checkCancelOrderSuccess.
     */
    void checkCancelOrder(String orderNum) {
        mPresenter.checkCancelOrder(orderNum);
    }

    /**
     * Any cancel-order event reloads from page 1, so rows whose status changed elsewhere are
     * refetched.
     */
    @Subscribe
    public void updateCartCount(BaseEvent.FactoryCancelOrder event) {
        page = 1;
        initVisibleData();
    }

    @Subscribe
    public void addEvaluateCount(BaseEvent.FactoryEvaluate event) {
        // Evaluation events also reload from page 1. Any exception thrown during the reload is
        // caught and ignored.
        try {
            page = 1;
            initVisibleData();
        } catch (Exception e) {

        }
    }
}
