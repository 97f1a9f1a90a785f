/*
 * Shows delivery details for one order and lets the user confirm that the goods arrived. initViews
 * binds the views, injects orderNum from the intent, then asks the presenter for logistics status.
 * The presenter replies through orderLogistics, which fills four text views. Tapping the submit
 * button opens a confirm dialog; confirming sends the order to the presenter, and
 * submitOrderGoodSuccess then hides the bottom bar.
 */
package com.milario.component.ui.mine.fix.factorie.order;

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
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieLookOverLogisticsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.OrderLogisticsEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieLookOverLogisticsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieLookOverLogisticsView;
import com.milario.component.widget.CommonDialogs;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FactorieLookOverLogisticsActivity extends BaseActivity<FactorieLookOverLogisticsPresenter, IFactorieLookOverLogisticsView> implements IFactorieLookOverLogisticsView {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;

    @BindView(R.id.tv_look_status)
    TextView tvLookStatus;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_submit_goods)
    TextView tvSubmitGoods;

    @BindView(R.id.tv_goods_time)
    TextView tvGoodsTime;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private FactorieLookOverLogisticsAdapter mAdapter;

    /**
     * Filled by ARouter injection and used by both presenter calls; null if the intent carried no
     * orderNum.
     */
    String orderNum;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_look_over_logistics);
        // ButterKnife must bind before any view field is used below, and ARouter must inject
        // before loadBaseData, which sends orderNum.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("查看物流");

        bindUiStatus(UiStatusController.CONTENT);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new FactorieLookOverLogisticsAdapter();
        rvData.setAdapter(mAdapter);

        // The adapter receives five empty strings, so the list shows five rows whatever the
        // logistics response contains.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();

        loadBaseData();

        // throttleFirst passes a click and then drops clicks for two seconds: taps at 0 s, 1 s and
        // 2.5 s open the dialog at 0 s and 2.5 s.
        addDisposable(RxView.clicks(tvSubmitGoods)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(click -> {
                    CommonDialogs.ShowDialogNewOneBtnFa(FactorieLookOverLogisticsActivity.this, "提示", "您是否收到该订单商品？", "已收货", "未收货", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            // Only the confirm button sends the request; the cancel callback does
                            // nothing.
                            mPresenter.submitOrderGood(orderNum);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, 1);
                }));
    }

    @Override
    public void loadBaseData() {
        // The result comes back asynchronously through orderLogistics.
        mPresenter.orderLogisticsStatus(orderNum);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieLookOverLogisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieLookOverLogisticsView.class;
    }

    @Override
    public void orderLogistics(OrderLogisticsEntity orderLogistics) {
        // If orderLogistics is null, the first line throws and the exception is caught, so the
        // four text views keep their previous text.
        try {
            tvLookStatus.setText(String.format("快递公司：%s", orderLogistics.courier));
            tvGoodsName.setText(String.format("快递单号：%s", orderLogistics.courierNum));
            tvGoodsTime.setText(String.format("发货时间：%s", orderLogistics.deliveryTime));
            tvOrderNumber.setText(String.format("订单编号：%s", orderLogistics.orderNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitOrderGoodSuccess() {
        toast("成功");
        // Hides the bar that holds the submit button, so the order cannot be confirmed again from
        // this screen.
        llBottom.setVisibility(View.GONE);
    }
}
