/*
 * Shows a vertical list of DeliveryItemEntity rows without a presenter. initViews sets the layout,
 * binds the RecyclerView, and creates the adapter with no data and an empty view that carries a
 * placeholder message. getPresenterClass and getViewClass both return null.
 */
package com.milario.component.ui.mine.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.RefundResultAdapter;
import com.milario.model.entity.DeliveryItemEntity;

import java.util.List;

public class RefundResultActivity extends BaseActivity {

    @BindView(R.id.refund_result)
    RecyclerView mRecyclerView;

    RefundResultAdapter mAdapter;

    List<DeliveryItemEntity> mDatas;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_refund_result);
        ButterKnife.bind(this);
        setTitleText("申请售后");
        bindBaseView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new RefundResultAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // Inflated with a null parent, so the layout params on the root of view_empty are not
        // applied here.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView tv = view.findViewById(R.id.empty_tv);
        tv.setText("该商品暂时没有物信息 请稍后查看");
        // With no data given to the adapter, this view holds the message shown in place of rows.
        mAdapter.setEmptyView(view);
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
