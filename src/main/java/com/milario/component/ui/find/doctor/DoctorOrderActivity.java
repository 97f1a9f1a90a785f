/*
 * Shows the user's doctor orders as a paged list under five status tabs, with pull-to-refresh and
 * adapter-driven load-more. initViews builds the tab indicator, refresh layout and list, then
 * loads page 1. The presenter holds the selected tab index and the status sent with each page
 * request, and it answers through success or fail. The shared page and total fields decide whether
 * a reply replaces or extends the list. Row buttons either call the presenter (pay detail, refund,
 * receive) or navigate, and the success callbacks patch the affected row in place by its adapter
 * position.
 */
package com.milario.component.ui.find.doctor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.DoctorOrderAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.bean.DoctorOrder;
import com.milario.model.entity.DoctorOrderList;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.presenter.find.doctor.DoctorOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class DoctorOrderActivity extends BaseActivity<DoctorOrderPresenter,IDoctorOrderView> implements IDoctorOrderView{

    @BindView(R.id.doctor_order_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.doctor_order_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_order_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created with null data in initRecyclerView; success, fail and the row callbacks all go
     * through it, so it must exist before the first load.
     */
    DoctorOrderAdapter mAdapter;

    /**
     * One-based number of the last requested page: refresh resets it, loadMore increments it and
     * fail rolls it back. success and fail compare it with 1 to choose between replacing and
     * appending rows.
     */
    int page = 1;
    /**
     * Total row count from the last non-empty reply, compared in loadMore against page * 10, so 10
     * rows per page is assumed there.
     */
    int total = 0;

    @Override
    protected void initViews() {
        // Layout first, then binding, then the widgets, and the load last, because success and
        // fail use the adapter and refresh layout set up above.
        setAbContentView(R.layout.activity_doctor_order);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText("全部订单");
        initIndicator();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // A full reload from page 1 without a loading indicator.
        refresh(false);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorOrderView.class;
    }

    private void initIndicator(){
        // The position of each title is the index handed to mPresenter.setIndex when it is tapped.
        final String[] titles = {"全部","待付款","待发货","已发货","已完成"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView
                        = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_light_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_light_blue));
                colorTransitionPagerTitleView.setText(titles[index]);
                // Tab 0 starts selected, so it gets the selected style (16, bold) and the others
                // get 12 plain; the click handler below reapplies the same two styles.
                if (index == 0){
                    colorTransitionPagerTitleView.setTextSize(16);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                }else {
                    colorTransitionPagerTitleView.setTextSize(12);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab that is already selected does nothing, so it causes no
                    // reload.
                    if (index == mPresenter.getIndex()){
                        return;
                    }
                    // No pager drives this indicator, so selection and a zero scroll offset are
                    // pushed by hand to move the line under the tapped title.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0.0f,0);
                    magicIndicator.setSelected(true);
                    // Each title view is created once, so every title is restyled here to move the
                    // bold, larger text to the new tab.
                    for (int i=0; i<titles.length; i++){
                        ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i);
                        if (i == index){
                            titleView.setTextSize(16);
                            titleView.getPaint().setFakeBoldText(true);
                        }else {
                            titleView.setTextSize(12);
                            titleView.getPaint().setFakeBoldText(false);
                        }
                    }
                    // The index is stored before refresh(true), which reads mPresenter.getStatus()
                    // for the request and shows a loading indicator.
                    mPresenter.setIndex(index);
                    refresh(true);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_light_blue));
                linePagerIndicator.setRoundRadius(10);
                linePagerIndicator.setLineHeight(10);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Marks tab 0 as selected to match the initial title styling and the first load.
        magicIndicator.onPageSelected(0);
    }

    /**
     * Row actions from the adapter. The position passed in is carried into the presenter calls so
     * that receiveSuccess and refundSuccess can update that same row.
     */
    DoctorOrderAdapter.OnDoctorOrderBtnClickListener listener = new DoctorOrderAdapter.OnDoctorOrderBtnClickListener() {
        @Override
        public void toPay(int position, DoctorOrder entity) {
            // Payment starts by loading the order detail; the reply arrives in loadOrderSuccess,
            // which checks stock before opening the submit screen.
            mPresenter.loadDoctorOrderDetail(initACache().getAsString("AccessToken"), entity.id, entity.no);
        }

        @Override
        public void toRefund(int position, DoctorOrder entity) {
            showRefundDialog(position, entity.id);
        }

        @Override
        public void toLogistics(int position, DoctorOrder entity) {
            ARouter.getInstance().build("/mine/DoctorLogisticsActivity")
                    .withString("orderId",entity.id)
                    .navigation();
        }

        @Override
        public void toSureReceive(int position, DoctorOrder entity) {
            showReceiveDialog(position, entity.id);
        }
    };

    private void initRefresh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue));
        // Paging is handled by the adapter's load-more listener, not by the refresh layout's
        // footer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh reloads page 1 without the loading indicator.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Starts empty; the empty view set below shows whenever the data is null or empty.
        mAdapter = new DoctorOrderAdapter(this,null, listener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyImage = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this).load(R.mipmap.doctor_order_no_data).into(emptyImage);
        emptyText.setText("暂无订单");
        mAdapter.setEmptyView(emptyView);
        // The adapter calls loadMore when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    private void showRefundDialog(int position, String orderId){
        CommonDialogs.showNewDialog(this, "申请退款", "您确定申请退款吗?", "确认", "取消", new CommonDialogs.DialogClickListener(){
            @Override
            public void confirm() {
                // The position goes to the presenter so that refundSuccess can find the row again.
                mPresenter.refund(initACache().getAsString("AccessToken"), orderId, position);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showReceiveDialog(int position, String orderId){
       CommonDialogs.showNewDialog(this,"确认收货", "您确定更新收货状态吗？", "确认", "取消", new CommonDialogs.DialogClickListener() {
           @Override
           public void confirm() {
               // The argument order differs from refund: position first, then order id, then
               // token.
               mPresenter.receive(position, orderId, initACache().getAsString("AccessToken"));
           }

           @Override
           public void cancel() {

           }
       });
    }

    private void refresh(boolean showLoading){
        // Only page is reset here; total keeps its old value until the next non-empty reply.
        page = 1;
        mPresenter.loadDoctorOrder(page,initACache().getAsString("AccessToken"), mPresenter.getStatus(), showLoading);
    }

    private void loadMore(){
        // Example: total 25 with page 2 gives 25 <= 20 false, so page 3 is requested; at page 3,
        // 25 <= 30 ends load-more.
        if (total <= page * 10){
           mAdapter.loadMoreEnd();
        }else {
            page++;
            mPresenter.loadDoctorOrder(page,initACache().getAsString("AccessToken"), mPresenter.getStatus(), false);
        }
    }

    @Override
    public void success(DoctorOrderList entity) {
        // An empty reply leaves total unchanged. On page 1 it clears the list, which shows the
        // empty view; on a later page it only completes the load-more.
        if (entity == null || entity.dataList == null || entity.dataList.size() == 0 || entity.dataCount == 0){
            if (page == 1){
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.loadMoreComplete();
            }
        }else {
            // Whether more pages exist is decided by entity.canLoadMore(page), not by the total
            // compared in loadMore.
            total = entity.getTotalDataSize();
            if (!entity.canLoadMore(page)){
                mAdapter.loadMoreEnd();
            }else {
                mAdapter.setEnableLoadMore(true);
            }
            if (page == 1){
                mAdapter.setNewData(entity.dataList);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.addData(entity.dataList);
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void fail() {
        // After any failure the refresh is finished. A failed later page is rolled back and can be
        // retried; otherwise load-more is ended, so paging stops until the next refresh.
        if (page == 1){
            // A failed first page clears the list, so the empty view is shown.
            mAdapter.setNewData(null);
        }
        mRefreshLayout.finishRefresh();
        if (page > 1){
            page--;
            mAdapter.loadMoreFail();
        }else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void receiveSuccess(int position) {
        // On the fourth tab a received order no longer fits the filter and is removed. On any
        // other tab it stays, marked "FINISH", and is redrawn.
        if (mPresenter.getIndex() == 3){
            mAdapter.remove(position);
        }else {
            DoctorOrder entity = mAdapter.getData().get(position);
            entity.status = "FINISH";
            mAdapter.setData(position,entity);
        }
    }

    @Override
    public void refundSuccess(int position) {
        toast("申请退款成功，请注意查收退款");
        // While the "DELIVER" status is shown, a refunded order leaves the list; otherwise it
        // stays, marked "INREFUND".
        if ("DELIVER".equalsIgnoreCase(mPresenter.getStatus())){
            mAdapter.remove(position);
        }else {
            DoctorOrder entity = mAdapter.getItem(position);
            entity.status = "INREFUND";
            mAdapter.setData(position, entity);
        }
    }

    @Override
    public void refundFail(int code, String msg) {
        // Code 400 gets a one-button explanatory dialog with no listener; any other code only
        // toasts the server message.
        if (code == 400){
            CommonDialogs.showNewOneBtnDialog(this, "退款失败", "您的订单已出库，无法申请退款。", "确认",
                    null);
        }else {
            toast(msg);
        }
    }

    @Override
    public void loadOrderSuccess(DoctorSubmitOrder entity, String orderId, String status) {
        // No drugs means no navigation and no message.
        if (entity == null || entity.prescriptionDrugs == null || entity.prescriptionDrugs.size() == 0){
            return;
        }
        boolean hasStock = true;
        for (PerscriptionDrug drug : entity.prescriptionDrugs){
            // A drug blocks the order only when its stock text is non-empty and its parsed value
            // is below quantity, for example stock "3" and quantity 5; an empty stock counts as
            // available.
            if (!TextUtils.isEmpty(drug.stock) && Integer.parseInt(FixValues.fixStr2(drug.stock)) < drug.quantity){
                hasStock = false;
            }
        }
        if (hasStock){
            // The prescription id is taken from the first drug before the entity is handed to the
            // submit screen.
            entity.prescriptionId = entity.prescriptionDrugs.get(0).prescriptionId;
            // The third callback value, named status here, is sent under the key "orderNo".
            ARouter.getInstance().build("/mine/DoctorSubmitOrderActivity")
                    .withObject("entity", entity)
                    .withString("orderId", orderId)
                    .withString("orderNo",status)
                    .navigation();
        }else {
            // The dialog has no listener, so both buttons only close it.
            CommonDialogs.showNewDialog(this, "温馨提示", "药品库存不足，无法下单", "确定", "取消", null);
        }
    }
}
