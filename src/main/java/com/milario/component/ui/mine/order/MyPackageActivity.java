/*
 * Lists the delivery packages of one order. initViews injects orderId from the intent, sets up the
 * refresh layout with both refresh gestures off, builds the list with an empty-state view, and
 * then asks the presenter for the current page. loadPackageSuccess appends results to mDatas,
 * which backs the adapter, and writes a summary title. Tapping an item's child view opens the
 * logistics screen for that package.
 */
package com.milario.component.ui.mine.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.MyPackageAdapter;
import com.milario.model.entity.DeliveryItemEntity;
import com.milario.presenter.mine.order.MyPackagePresenter;
import com.milario.view.mine.order.IMyPackageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单   -- 包裹
 */
public class MyPackageActivity extends BaseActivity<MyPackagePresenter, IMyPackageView> implements IMyPackageView {
    @BindView(R.id.package_title)
    TextView mTxtTtitle;

    @BindView(R.id.package_recycler_view)
    RecyclerView mRecyclerView;
    MyPackageAdapter mAdapter;
    @BindView(R.id.package_my__refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    List<DeliveryItemEntity> mDatas = new ArrayList<>();

    /**
     * Sent with each load request to the presenter.
     */
    int page = 1;
    @Autowired(name = "orderId")
    String orderid;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_package);
        ButterKnife.bind(this);
        setTitleText("我的包裹");
        // Injection must come before loadBaseData, which passes orderid to the presenter.
        ARouter.getInstance().inject(this);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadMyPackage(page, orderid);
    }


    @Override
    protected Class getPresenterClass() {
        return MyPackagePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyPackageView.class;
    }


    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        //上拉加载
        mRefreshLayout.setEnableLoadMore(false);
        // With load-more and refresh both off, the only load is the one started from initViews.
        // Overscroll bounce and drag stay enabled.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        mAdapter = new MyPackageAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // The adapter shows this view while mDatas is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView bindTxt = view.findViewById(R.id.empty_tv);
        bindTxt.setText("您还没有物流信息~");
        mAdapter.setEmptyView(view);

        // Opens the logistics page for the package at position, passing its send type and code,
        // with refundid and type sent empty. Exceptions, such as a stale position, are swallowed.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                try {
                    DeliveryItemEntity entity = mAdapter.getData().get(position);

                    ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                            .withString("orderId", orderid)
                            .withString("sendtype", entity.sendtype)
                            .withString("bundle", entity.code)
                            .withString("refundid", "")
                            .withString("type", "")
                            .navigation();
                } catch (Exception e) {

                }
        });
    }

    @Override
    public void loadPackageSuccess(List<DeliveryItemEntity> list) {
        // A null list adds nothing, but the adapter is still refreshed and the not-found title is
        // shown.
        if (list != null) {
            mDatas.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        if (list != null && list.size() > 0) {
            // Both placeholders take the size of this response, not of mDatas; for example, 3
            // packages gives 3 in both places.
            mTxtTtitle.setText(String.format("当前订单已拆分成%d个包裹，%d个已发出", list.size(), list.size()));
        } else {
            mTxtTtitle.setText("未查询到物流信息");

        }
    }
}
