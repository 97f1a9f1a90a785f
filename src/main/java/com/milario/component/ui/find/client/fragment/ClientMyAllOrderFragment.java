/*
 * Shows a paged list of one order type's orders in a RecyclerView with pull-to-refresh, and sends
 * each row action to a dialog, another screen or a presenter call. The order type is written into
 * the arguments by newInstance and read back in initView. Every list request passes it, together
 * with the page counter, to mPresenter.subscribeList. Results come back through
 * subscribeListSuccess, which replaces the list on page 1, appends on later pages and records
 * last_page for load-more. A ClientOrderStatus event only sets the change flag, and the next
 * onResume then reloads page 1; orderSuccess and initVisibleData reload page 1 the same way.
 */
package com.milario.component.ui.find.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.adapter.ClientMyOrderListAdapter;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.presenter.ClientMyAllOrderFragmentPresenter;
import com.milario.component.ui.find.client.view.IClientMyAllOrderFragmentView;
import com.milario.component.widget.CommonDialogs;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.CommonDialogUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.PermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientMyAllOrderFragment extends BaseFragment<ClientMyAllOrderFragmentPresenter, IClientMyAllOrderFragmentView> implements IClientMyAllOrderFragmentView {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    ClientMyOrderListAdapter myOrderListAdapter;
    /**
     * Keeps -1 until initView overwrites it from the "orderType" argument; Bundle.getInt returns 0
     * when that key is absent.
     */
    public int orderType=-1;

    /**
     * Set in onAttach; used to inflate the empty view and to give Picasso a context for its image.
     */
    Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }

    /**
     * Both values go into the arguments bundle, so they survive fragment re-creation; only
     * "orderType" is read back in this class.
     */
    public static BaseFragment newInstance(int orderType, int index) {
        ClientMyAllOrderFragment fragment = new ClientMyAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_all_order;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because the steps below use llItem, refreshLayout and rvData.
        ButterKnife.bind(this, mRootView);
        // Registered here and unregistered in onDestroy; in between, changeStatus receives
        // order-status events.
        EventBus.getDefault().register(this);
        initUiStatus(llItem);
        refreshLayout.setRefreshHeader(
                new ClassicsHeader(getContext()).setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0)
                        .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));
        // Paging comes from the adapter's load-more listener below, so the refresh layout only
        // handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull always restarts at page 1, so subscribeListSuccess replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
           mPresenter.subscribeList(orderType,page);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        myOrderListAdapter = new ClientMyOrderListAdapter(getActivity());
        rvData.setAdapter(myOrderListAdapter);

        // The adapter shows this view when its data is empty, for example after
        // subscribeListSuccess sets an empty list on page 1.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_empty_new, null);
        TextView empty_tv = inflate.findViewById(R.id.empty_tv);
        ImageView empty_iv = inflate.findViewById(R.id.empty_iv);
        empty_tv.setText("暂无订单");
        Picasso.with(mContext).load(R.drawable.icon_group_order_no_data).into(empty_iv);
        myOrderListAdapter.setEmptyView(inflate);
        myOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The details screen gets the order number as its only extra.
            ClientSubscribeListEntity.DataBean item = myOrderListAdapter.getItem(position);
            ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                    .withString("orderNum",item.orderNum)
                    .navigation();
        });

        // Fires when the list is scrolled to its end. Example with last_page 3: from page 1 it
        // requests page 2, then page 3, and the next call finds 3 >= 3 and ends loading without a
        // request.
        myOrderListAdapter.setOnLoadMoreListener(() -> {
            if (page >= last_page) {
                myOrderListAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.subscribeList(orderType,page);
        }, rvData);
        Bundle bundle = getArguments();
        // The refresh and load-more listeners above read orderType when they fire, not when they
        // are set, so they use this value.
        orderType = bundle.getInt("orderType");
        myOrderListAdapter.setOrderItemChildClickListener(new ClientMyOrderListAdapter.ClientMyOrderItemChildClickListener() {

            @Override
            public void toMap(int position, ClientSubscribeListEntity.DataBean bean) {
                // Both coordinates must be non-empty; if either one is missing, the tap does
                // nothing.
                if (!TextUtils.isEmpty(bean.longitude) && !TextUtils.isEmpty(bean.latitude)) {
                    showToMapDialog(bean);
                }
            }

            @Override
            public void cancelOrder(int position, ClientSubscribeListEntity.DataBean item) {
                CommonDialogs.showSelectDialog(getContext(), "提示", "确定要取消订单吗？", "确定", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Runs only after the user confirms; the presenter receives the order
                        // number and the price.
                        mPresenter.cancelOrder(item.orderNum,item.price);
                    }

                    @Override
                    public void cancel() {

                    }
                });



            }

            @Override
            public void appointmentOrder(int position, ClientSubscribeListEntity.DataBean bean) {
                // The whole row bean is passed as JSON under "goodEntity", next to the order
                // number.
                ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                    .withString("orderNum", bean.orderNum)
                        .withString("goodEntity", GsonUtils.getInstance().toJson(bean))
                        .navigation();
            }

            @Override
            public void QRCodeOrder(int position, ClientSubscribeListEntity.DataBean bean) {
                ARouter.getInstance().build("/client/myorder/ClientQRCodeOrderActivity")
                        .withString("title",bean.order_goods.get(0).name)
                        .withString("time",bean.factory_time)
                        .withString("car_id",bean.car_id)
                        .withString("orderNum",bean.orderNum)
                        .navigation();
            }

            @Override
            public void evaluateOrder(int position, ClientSubscribeListEntity.DataBean bean) {
                // A score of 0 opens the immediate-evaluation screen; any other score opens the
                // comments screen for the same order.
                if (bean.score == 0) {
                    ARouter.getInstance().build("/client/myorder/ClientImmediateEvaluationActivity")
                            .withString("orderNum", bean.orderNum)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/client/myorder/ClientMyCommentsActivity")
                            .withString("orderNum", bean.orderNum)
                            .navigation();
                }
            }

            @Override
            public void afterSalesOrder(int position, ClientSubscribeListEntity.DataBean bean) {
                toast("请联系客服");
            }

            @Override
            public void writeInvoiceOrder(int position, ClientSubscribeListEntity.DataBean bean) {
                // An invoice value of 0 opens the apply screen with the order number and the cash
                // amount; any other value opens the invoice details using invoice_id passed
                // through FixValues.fixStr2.
                if (bean.invoice == 0) {
                    //申请
                    ARouter.getInstance().build("/client/invoice/ClientApplyInvoiceActivity")
                            .withString("orderNum", bean.orderNum)
                            .withString("orderPrice", bean.cash)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/client/invoice/ClientInvoiceDetailsActivity")
                            .withString("id", FixValues.fixStr2(bean.invoice_id))
                            .navigation();
                }
            }

            @Override
            public void appeal(int position, ClientSubscribeListEntity.DataBean bean) {
                showAppealDialog(position,bean);
            }

            @Override
            public void toDetail(int position, ClientSubscribeListEntity.DataBean bean) {
                ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity")
                        .withString("orderNum", bean.orderNum)
                        .navigation();
            }
        });
    }

    private void showToMapDialog(ClientSubscribeListEntity.DataBean bean) {
        // The chosen label is compared against this same array, so the labels and the branches
        // below stay matched.
        String[] dialogItems = new String[]{"高德地图", "百度地图"};
        CommonDialogs.showListDialog(getContext(), "", dialogItems, selectStr -> {
            if (dialogItems[0].equals(selectStr)) {
                toGaoDeMap(bean);
            } else if (dialogItems[1].equals(selectStr)) {
                toBaiDuMap(bean);
            }
        });
    }
    public void toGaoDeMap(ClientSubscribeListEntity.DataBean bean) {
        try {
            // Builds a route-plan URI for the amapuri scheme with empty start fields and the
            // order's latitude and longitude as the destination; only the destination name is
            // URI-encoded.
            Uri uri = Uri.parse("amapuri://route/plan/" +
                    "?sid=&" +
                    "slat=" + "" + "&" +
                    "slon=" + "" + "&" +
                    "sname=" + "&" +
                    "did=" + "" + "&" +
                    "dlat=" + bean.latitude + "&" +
                    "dlon=" + bean.longitude + "&" +
                    "dname=" + Uri.encode(bean.factory_name) + "&" +
                    "dev=" + "0" + "&" +
                    "t=" + "0");
            KLog.e(bean.factory_name);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed app handles the URI, startActivity throws ActivityNotFoundException
            // and the catch shows the install prompt.
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }
    }

    public void toBaiDuMap(ClientSubscribeListEntity.DataBean bean) {
        try {
            // The destination is sent as latitude,longitude with coord_type gcj02; the label here
            // comes from bean.name, while toGaoDeMap uses factory_name.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                    + bean.latitude + "," + bean.longitude + "|name:" + Uri.encode(bean.name)
                    + "&coord_type=gcj02" +
                    "&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }
    }

    /**
     * The dialog has a single item, so any selection dials the number. ACTION_CALL needs the
     * CALL_PHONE permission, so it is asked for first when not granted yet.
     */
    private void showAppealDialog(int position, ClientSubscribeListEntity.DataBean bean) {
        String[] dialogItems = new String[]{"电话申诉"};
        CommonDialogUtils.showClientAppealDialog(getActivity(), "", dialogItems, selectStr -> {
            PermissionUtils.checkAndRequestMorePermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1, () -> {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
            });
        });

    }

    /**
     * 修改申诉状态
     */
    private void changeAppealStatus(int position, ClientSubscribeListEntity.DataBean bean) {
        // Passes the row position along with the bean so that appealSuccess can update that same
        // row.
        mPresenter.appeal(position, bean);
    }

    @Override
    protected void initData() {

    }
    /**
     * Set by changeStatus and cleared by subscribeListSuccess; while it is true, each onResume
     * reloads page 1.
     */
    boolean change = false;
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after an order-status event, so coming back from a screen that changed
        // nothing keeps the current list.
        if (change) {
            if (mPresenter != null) {
                page = 1;
                mPresenter.subscribeList(orderType, page);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; otherwise the bus would keep holding the
        // destroyed fragment as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initVisibleData() {
        // If the presenter does not exist yet, nothing is requested.
        if (mPresenter != null) {
            page = 1;
            mPresenter.subscribeList(orderType, page);
        }
    }



    @Override
    protected Class getPresenterClass() {
        return ClientMyAllOrderFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMyAllOrderFragmentView.class;
    }

    /**
     * page is the last page requested. last_page holds the page count from the latest non-empty
     * response and starts at 0, so a load-more before any response ends at once, because 1 >= 0.
     */
    public int page = 1;
    private int last_page = 0;

    @Override
    public void subscribeListSuccess(ClientSubscribeListEntity entity) {
        // Both indicators are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        change = false;
        // A null or empty response turns load-more off. On page 1 it also clears the list so the
        // empty view appears; on later pages the rows already loaded stay.
        if (entity == null || entity.data == null || entity.data.size() == 0) {
            myOrderListAdapter.setEnableLoadMore(false);
            if (page == 1) {
                myOrderListAdapter.setNewData(new ArrayList<>());
                bindUiStatus(UiStatusController.CONTENT);
            }
            return;
        } else {
            bindUiStatus(UiStatusController.CONTENT);
        }
        // Example: page 2 of last_page 2 ends load-more, while page 1 of 2 leaves it enabled for
        // the next scroll.
        last_page = entity.last_page;
        if (page >= entity.last_page) {
            myOrderListAdapter.setEnableLoadMore(false);
            myOrderListAdapter.loadMoreEnd();
        } else {
            myOrderListAdapter.setEnableLoadMore(true);
            myOrderListAdapter.loadMoreComplete();
        }
        // Page 1 comes from a refresh or a reload and replaces everything; any higher page comes
        // from load-more and is appended.
        if (page == 1) {
            myOrderListAdapter.setNewData(entity.data);
        } else {
            myOrderListAdapter.addData(entity.data);
        }
        myOrderListAdapter.loadMoreComplete();
    }

    @Override
    public void orderSuccess() {
        // A successful order action reloads the list from page 1 instead of changing a single row.
        if (mPresenter != null) {
            page = 1;
            mPresenter.subscribeList(orderType,page);
        }
    }

    @Override
    public void appealSuccess(int position, ClientSubscribeListEntity.DataBean bean) {
        // Updates the row in place without reloading: lawsuit_num is set to 1 and the adapter's
        // item at that position is replaced.
        bean.lawsuit_num=1;
        myOrderListAdapter.setData(position,bean);
    }

    @Subscribe
    public void changeStatus(BaseEvent.ClientOrderStatus status) {
        // Only records the change; the reload waits for the next onResume.
        change = true;
    }
}
