/*
 * Lets the user request a refund for one order. It asks the presenter for the refund reasons and
 * for the order's cash amount, coin amount and goods. The reasons show as a single-choice list and
 * the goods as a tappable list. chooseIndex tracks the chosen reason: it becomes 0 when reasons
 * arrive and moves on taps, while the check icon is drawn straight onto visible view holders.
 * Submitting sends the order number with the chosen reason's title, and success shows a toast and
 * closes the screen.
 */
package com.milario.component.ui.find.client.myorder;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientApplyRefundAdapter;
import com.milario.component.ui.find.client.adapter.ClientOrderGoodsAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCommonEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.presenter.ClientAfterSaleApplicationPresenter;
import com.milario.component.ui.find.client.view.IClientAfterSaleApplicationView;
import com.milario.model.entity.VideoTagEntity;
import com.milario.utils.GsonUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/client/myorder/ClientApplyRefundActivity")
public class ClientApplyRefundActivity extends BaseActivity<ClientAfterSaleApplicationPresenter, IClientAfterSaleApplicationView> implements IClientAfterSaleApplicationView {

    @BindView(R.id.client_apply_refund_reason)
    RecyclerView mRecyclerViewReason;
    @BindView(R.id.client_my_order_detail_goods)
    RecyclerView mRecyclerView;
    @BindView(R.id.refund_cash)
    TextView mPrice;
    @BindView(R.id.refund_huobi)
    TextView mHuobiPrice;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    ClientApplyRefundAdapter mAdapter;
    ClientOrderGoodsAdapter mGoodsAdapter;

    @Autowired(name = "orderNum")
    String orderNum;

    /**
     * Index of the chosen reason in mAdapter's data; -1 until the reasons load, then 0 unless the
     * user taps another row.
     */
    int chooseIndex = -1;

    /**
     * Styles the title bar white on black with a white back icon, to match the black status bar
     * set in initStatusBar.
     */
    void initTitleBarStyle(String title){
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

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_apply_refund);
        ButterKnife.bind(this);
        // Injection must come before loadBaseData, which passes orderNum to the presenter.
        ARouter.getInstance().inject(this);
        initTitleBarStyle("申请退款");
        initRecyclerView();
        initGoodsRecyclerView();
        setOnClick();
        loadBaseData();
    }

    void setOnClick(){
        // throttleFirst keeps the first tap in each 2-second window and drops the rest, so a quick
        // double tap sends one request.
        addDisposable(RxView.clicks(mTvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // no reason selected or reasons not loaded yet
                    if (chooseIndex < 0 || chooseIndex >= mAdapter.getData().size()) return;
                    // Example: with reasons A, B and C loaded and B tapped, chooseIndex is 1 and
                    // the request carries orderNum and B's title as reason.
                    Map<String, String> map = new HashMap<>();
                    map.put("orderNum", orderNum);
                    map.put("reason", mAdapter.getData().get(chooseIndex).title);
                    KLog.e(GsonUtils.getInstance().toJson(map));
                    mPresenter.lawsuitSubmit(map);
                }));
    }

    void initGoodsRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling for this list, so it does not run its own scroll inside a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mGoodsAdapter = new ClientOrderGoodsAdapter(this, true);
        mRecyclerView.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // goodId goes out as the "id" string extra through String.valueOf.
            ClientSubscribeListEntity.ClientOrderGoods goods = mGoodsAdapter.getData().get(position);
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                    .withString("id", String.valueOf(goods.goodId))
                    .navigation();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewReason.setLayoutManager(linearLayoutManager);
        // Starts empty; the reasons arrive later in setOtherSales.
        mAdapter = new ClientApplyRefundAdapter(null);
        mRecyclerViewReason.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the reason that is already chosen does nothing, so a choice can be changed
            // but never cleared.
            if (position == chooseIndex) return;
            // Clears the old mark before drawing the new one; with chooseIndex at -1 or the old
            // row off screen, no holder is found and this step is skipped.
            setItemNormal(chooseIndex);
            setItemChecked(position);
            // The index moves even if no mark could be drawn, because only chooseIndex decides
            // which reason is submitted.
            chooseIndex = position;
        });
    }

    private void setItemChecked(int position){
        // Only rows that are laid out have a holder; for any other row this returns null and
        // nothing is drawn.
        RecyclerView.ViewHolder holder = mRecyclerViewReason.findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        if (holder instanceof BaseViewHolder){
            // icon_client_pay_type marks the chosen row, and setItemNormal draws
            // icon_client_pay_type_un for the others.
            HImageLoader.loadImage(this, R.drawable.icon_client_pay_type, ((BaseViewHolder)holder).getView(R.id.iv_pay_type));
        }
    }

    private void setItemNormal(int position){
        RecyclerView.ViewHolder holder = mRecyclerViewReason.findViewHolderForAdapterPosition(position);
        if (holder == null) return;
        if (holder instanceof BaseViewHolder){
            HImageLoader.loadImage(this, R.drawable.icon_client_pay_type_un, ((BaseViewHolder)holder).getView(R.id.iv_pay_type));
        }
    }

    @Override
    public void loadBaseData() {
        // Two separate requests: the reasons come back in setOtherSales and the order details in
        // loadCancelDataSuccess, in whichever order they finish.
        mPresenter.otherOthersale();
        mPresenter.loadCancelData(orderNum);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAfterSaleApplicationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAfterSaleApplicationView.class;
    }

    @Override
    public void loadCancelDataSuccess(ClientCommonEntity entity) {
        // The cash amount gets a yuan sign, so a cash of 99.00 shows as ¥99.00; the coin amount is
        // shown as it comes.
        mPrice.setText("¥" + entity.cash);
        mHuobiPrice.setText(entity.huobi);
        mGoodsAdapter.setNewData(entity.order_goods);
    }

    @Override
    public void setOtherSales(List<VideoTagEntity> t) {
        mAdapter.setNewData(t);
        // Chooses the first reason by index alone and draws no mark; if the list is empty, 0 still
        // fails the submit check because 0 is not below a size of 0.
        chooseIndex = 0;
    }

    @Override
    public void lawsuitsubmitSuccess() {
        // The screen closes right after the toast, once the presenter reports a successful submit.
        toast("已提交申请，请耐心等待");
        finish();
    }
}
