/*
 * Shows the tracking of one delivery. initViews builds an empty step list and asks the presenter
 * for data. The view method loadLogisticsSuccess then fills the carrier, waybill and status lines
 * and the list of steps.
 */
package com.milario.component.ui.mine.order;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.LogisticsAdapter;
import com.milario.model.entity.DeliveryEntity;
import com.milario.presenter.cart.LogisticsInfoPresenter;
import com.milario.view.cart.ILogisticsInfoView;

/**
 * Tracking of one order, package or refund: carrier, waybill number and the tracking steps, newest
 * first. The extras orderId, refundid, sendtype, bundle and type go to the server as they came.
 */
public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoPresenter, ILogisticsInfoView> implements ILogisticsInfoView {

    TextView mTxtCompany;
    TextView mTxtNo;
    TextView mTxtStatus;
    RecyclerView mRecyclerView;

    LogisticsAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_logistics_info);
        mTxtCompany = findViewById(R.id.logistics_info_company);
        mTxtNo = findViewById(R.id.logistics_info_no);
        mTxtStatus = findViewById(R.id.logistics_info_status);
        mRecyclerView = findViewById(R.id.logistics_info_recycler);
        setTitleText("物流信息");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, so the list stays empty until loadLogisticsSuccess
        // hands it steps.
        mAdapter = new LogisticsAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // Loading comes after the views and adapter exist, because the result writes into them.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Each extra is read as a string; an absent extra is passed on as null.
        mPresenter.loadLogistics(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("refundid"),
                getIntent().getStringExtra("sendtype"), getIntent().getStringExtra("bundle"), getIntent().getStringExtra("type"));
    }

    @Override
    public void loadLogisticsSuccess(DeliveryEntity entity) {
        // A null entity leaves the company, number and list untouched and only puts the
        // no-information text in the status line.
        if (entity == null) {
            mTxtStatus.setText("暂无物流信息");
            return;
        }
        // An empty carrier or waybill number clears its line instead of showing a bare label.
        mTxtCompany.setText(TextUtils.isEmpty(entity.com) ? "" : "承运公司：" + entity.com);
        mTxtNo.setText(TextUtils.isEmpty(entity.sn) ? "" : "运单编号：" + entity.sn);
        mTxtStatus.setText(entity.status);
        // expresslist is preferred, and list is used only when expresslist is null, so an empty
        // but non-null expresslist still wins.
        mAdapter.setNewData(entity.expresslist != null ? entity.expresslist : entity.list);
    }

    @Override
    protected Class getPresenterClass() {
        return LogisticsInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ILogisticsInfoView.class;
    }
}
