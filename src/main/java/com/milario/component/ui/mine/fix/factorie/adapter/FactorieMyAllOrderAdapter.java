package com.milario.component.ui.mine.fix.factorie.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.find.client.adapter.ClientOrderGoodsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;

/**
 * Binds one service appointment: car info, a nested goods list, and labels, buttons and time lines
 * driven by status. Button actions go to the ServiceClickListener passed to the constructor.
 */
public class FactorieMyAllOrderAdapter extends BaseQuickAdapter<FactorieSubscribeListEntity.DataBean, BaseViewHolder> {


    ServiceClickListener listener;

    public FactorieMyAllOrderAdapter(ServiceClickListener listener) {
        super(R.layout.item_factorie_my_all_order_new);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieSubscribeListEntity.DataBean item) {
        // Any exception while binding is printed and swallowed. The row then keeps whatever was
        // set before the failure.
        try {
            RecyclerView recyclerView = helper.getView(R.id.item_factorie_order_goods);
            LinearLayoutManager goodLayoutManager = new LinearLayoutManager(mContext);
            goodLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(goodLayoutManager);
            // A fresh goods adapter is created on every bind. Tapping any good opens the details
            // of the whole order via orderNum, regardless of which good was tapped.
            ClientOrderGoodsAdapter clientOrderGoodsAdapter = new ClientOrderGoodsAdapter(mContext);
            recyclerView.setAdapter(clientOrderGoodsAdapter);
            clientOrderGoodsAdapter.setNewData(item.order_goods);
            clientOrderGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                ARouter.getInstance()
                        .build("/factorie/order/FactorieMyOrderDetailsActivity")
                        .withString("orderNum", item.orderNum)
                        .navigation();
            });

            // With no car, the whole car block is hidden.
            if (item.car == null) {
                helper.setGone(R.id.item_car, false);
            } else {
                helper.setGone(R.id.item_car, true);
                ImageView imageView = helper.getView(R.id.iv_car_logo);

                HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.car.qiniu), imageView);
                // The logo shows only when qiniu is non-empty and is not the literal text "null",
                // compared case-insensitively.
                helper.setGone(R.id.iv_car_logo, !TextUtils.isEmpty(item.car.qiniu) && !"null".equalsIgnoreCase(item.car.qiniu) && item.car.qiniu != null);
                helper.setText(R.id.tv_car_name, item.car.carbrand + "-" + item.car.models);
                helper.setText(R.id.tv_car_info, item.car.displacement + " " + item.car.caryear + "年产");
            }

            // Status 1 awaits confirmation. Both buttons and the divider show, and a countdown
            // line derived from subscribe_time_end states when the appointment will be refused
            // automatically.
            if (item.status == 1) {
                helper.setText(R.id.tv_to_be_served, "待确认");
                helper.setText(R.id.tv_btn01, "拒绝预约");
                helper.setText(R.id.tv_btn02, "确认预约");
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, true);
                helper.setGone(R.id.line, true);
                helper.setText(R.id.tv_order_time, String.format("下单时间：%s", item.subscribe_add_time));
                helper.setGone(R.id.ll_order_appoint, true);
                helper.setText(R.id.tv_order_appoint_time, String.format("预约时间：%s", item.time));
                helper.setGone(R.id.tv_order_appoint_last_time, true);
                helper.setText(R.id.tv_order_appoint_last_time,String.format("%s自动拒绝预约",StringUtils.friendly_time_end(item.subscribe_time_end)));
                // Positions are read at click time with getAdapterPosition, so they follow later
                // inserts and removals.
                helper.getView(R.id.tv_btn01).setOnClickListener(view -> {
                    if (listener != null) {
                        listener.refuseOrder(helper.getAdapterPosition(), item);
                    }
                });
                helper.getView(R.id.tv_btn02).setOnClickListener(view -> {
                    if (listener != null) {
                        listener.sureOrder(helper.getAdapterPosition(), item);
                    }
                });
            } else if (item.status == 2) {
                // Status 2 awaits service and shows no buttons, divider or countdown.
                helper.setText(R.id.tv_to_be_served, "待服务");
                helper.setGone(R.id.tv_btn01, false);
                helper.setGone(R.id.tv_btn02, false);
                helper.setGone(R.id.line, false);
                helper.setText(R.id.tv_order_time, String.format("下单时间：%s", item.subscribe_add_time));
                helper.setGone(R.id.ll_order_appoint, true);
                helper.setText(R.id.tv_order_appoint_time, String.format("预约时间：%s", item.time));
                helper.setGone(R.id.tv_order_appoint_last_time, false);

            } else if (item.status == 3) {
                // Status 3 is in service. Only the first button shows; it is relabelled to finish
                // the service and wired to doneOrder. The time line shows use_time instead of the
                // order time.
                helper.setText(R.id.tv_to_be_served, "服务中");
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, false);
                helper.setGone(R.id.line, true);
                helper.setText(R.id.tv_btn01, "服务完成");
                helper.setText(R.id.tv_order_time, String.format("服务时间：%s", item.use_time));
                helper.setGone(R.id.ll_order_appoint, true);
                helper.setText(R.id.tv_order_appoint_time, String.format("预约时间：%s", item.time));
                helper.setGone(R.id.tv_order_appoint_last_time, false);

                helper.getView(R.id.tv_btn01).setOnClickListener(view -> {
                    if (listener != null) {
                        listener.doneOrder(helper.getAdapterPosition(), item);
                    }
                });
            } else if (item.status == 4) {
                // Status 4 is served, and the time line shows end_time as the completion time.
                helper.setText(R.id.tv_to_be_served, "已服务");
                helper.setGone(R.id.tv_btn01, false);
                helper.setGone(R.id.tv_btn02, false);
                helper.setGone(R.id.line, false);
                helper.setText(R.id.tv_order_time, String.format("完成时间：%s", item.end_time));
                helper.setGone(R.id.ll_order_appoint, true);
                helper.setText(R.id.tv_order_appoint_time, String.format("预约时间：%s", item.time));
                helper.setGone(R.id.tv_order_appoint_last_time, false);
            } else if (item.status == 5) {
                // Status 5 is cancelled. Status values outside 1 to 5 change none of these views.
                helper.setText(R.id.tv_to_be_served, "服务取消");
                helper.setGone(R.id.tv_btn01, true);
                helper.setGone(R.id.tv_btn02, false);
                helper.setGone(R.id.line, false);
                helper.setText(R.id.tv_order_time, String.format("下单时间：%s", item.subscribe_add_time));
                helper.setGone(R.id.ll_order_appoint, true);
                helper.setText(R.id.tv_order_appoint_time, String.format("预约时间：%s", item.time));
                helper.setGone(R.id.tv_order_appoint_last_time, false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Each callback receives the adapter position at the time of the tap and the item that was
     * bound to the row.
     */
    public interface ServiceClickListener {
        void sureOrder(int position, FactorieSubscribeListEntity.DataBean item);

        void refuseOrder(int position, FactorieSubscribeListEntity.DataBean item);

        void doneOrder(int position, FactorieSubscribeListEntity.DataBean item);
    }


}
