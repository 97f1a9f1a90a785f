/*
 * Lists the available health-check plans and opens the pay screen for the plan the user taps.
 * initViews binds the layout, sets up the refresh layout and recycler view, and then asks the
 * presenter to load plans. The presenter's result comes back through bindData or bindDataFail,
 * which must find mAdapter already built. Pull-to-refresh and load-more are both turned off, so
 * the list is loaded once per screen creation.
 */
package com.milario.component.ui.find.health;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HealthyPlanAdapter;
import com.milario.model.entity.HealthEntity;
import com.milario.presenter.find.health.HealthPlanPresenter;
import com.milario.view.find.health.IHealthPlanView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanActivity extends BaseActivity<HealthPlanPresenter, IHealthPlanView> implements IHealthPlanView {


    @BindView(R.id.healthy_plan_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.healthy_plan_recycler_view)
    RecyclerView mRecyclerView;

    HealthyPlanAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before data arrives; bindData later points this field
     * at the presenter's list.
     */
    List<HealthEntity> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {

        setAbContentView(R.layout.activity_health_plan);
        ButterKnife.bind(this);
        setTitleText("体检套餐");

        initRefresh();
        initRecyclerView();

        // Runs after initRecyclerView, because the bindData callback writes to mAdapter.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The only place a load starts, since the gestures that could reload are disabled in
        // initRefresh.
        mPresenter.loadHealth();
    }

    @Override
    protected Class getPresenterClass() {
        return HealthPlanPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHealthPlanView.class;
    }


    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        // The header and footer are configured even though refresh and load-more are disabled
        // below, so turning either on later needs only the flag change.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        // With both gestures off, the overscroll settings below still let the list bounce and be
        // dragged past its ends without starting a load.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new HealthyPlanAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Inflated with a null parent, so the empty view's own root layout params are not applied
        // from a parent.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView emptyTxt = emptyView.findViewById(R.id.empty_tv);
        emptyTxt.setText("暂无体检套餐哦~");
        mAdapter.setEmptyView(emptyView);
        // The tapped entity is passed whole through withObject, which relies on ARouter's
        // SerializationService to convert it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                ARouter.getInstance()
                        .build("/mine/HealthPayActivity")
                        .withObject("entity", mAdapter.getData().get(position))
                        .navigation();
            }catch(Exception e){
                Log.e("HealthPlanActivity", "Failed to open plan pay screen", e);
            }
        });
    }


    @Override
    public void bindData(List<HealthEntity> data) {
        // setNewData makes the adapter show the new list and re-enables its animations; mDatas is
        // then kept in step with it.
        mAdapter.setNewData(data);
        mDatas = data;

        // finishRefresh and loadMoreComplete stop any indicator that is showing, and loadMoreEnd
        // marks that there is no further page, which matches this single-page list.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void bindDataFail() {
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }
}
