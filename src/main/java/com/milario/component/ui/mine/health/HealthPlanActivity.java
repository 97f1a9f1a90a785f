/*
 * Shows the list of health-check plans in a pull-to-refresh list and opens a pay screen for the
 * tapped plan. initViews inflates and binds the layout, sets up the refresh layout and the list,
 * and then asks the presenter to load. The presenter answers through showHealthPlans, or through
 * stopRefreshAndLoad when it has no data to deliver; both end the same refresh and load-more
 * states. The entities field is the list the adapter starts with, and it is replaced by each list
 * the presenter delivers.
 */
package com.milario.component.ui.mine.health;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.presenter.mine.health.HealthPlanPresenter;
import com.milario.view.mine.health.HealthPlanView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HealthyPlanAdapter;
import com.milario.model.entity.HealthEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/HealthPlanActivity")
public class HealthPlanActivity extends BaseActivity<HealthPlanPresenter, HealthPlanView> implements HealthPlanView {


    @BindView(R.id.healthy_plan_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.healthy_plan_recycler_view)
    RecyclerView mRecyclerView;

    HealthyPlanAdapter adapter;
    /**
     * Starts as an empty list so the adapter is built with a non-null list and shows its empty
     * view until the first delivery.
     */
    List<HealthEntity> entities=new ArrayList<>();
    @Override
    protected void initViews() {
        // The layout has to be set before ButterKnife.bind, because the binding looks up required
        // ids in it and throws if any are missing.
        setContentLayout(R.layout.activity_health_plan);
        ButterKnife.bind(this);
        setTitleText("体检套餐");
        initRefreshLayout();
        initRecyclerView();
        // Runs last because the presenter's answer writes into adapter, which initRecyclerView has
        // to create first.
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadHealth();
    }

    @Override
    protected Class getPresenterClass() {
        return HealthPlanPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return HealthPlanView.class;
    }

    private void initRefreshLayout() {
        ClassicsHeader classicsHeader= ((ClassicsHeader) new ClassicsHeader(this).a(12.0f));
        mRefreshLayout.a(classicsHeader.d(R.color.common_color_light_grey1).e(R.color.common_color_red).b(false));
        mRefreshLayout.a(new ClassicsFooter(this).a(12.0f).d(R.color.common_color_white).e(R.color.common_color_red));
        mRefreshLayout.b(false);
        mRefreshLayout.c(false);
        mRefreshLayout.e(true);
        mRefreshLayout.f(true);
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this); //设置线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置竖直方向
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter=new HealthyPlanAdapter(this,entities);
        mRecyclerView.setAdapter(adapter);
        // ALPHAIN with isFirstOnly(true) fades an item in only the first time it appears, not each
        // time it scrolls back into view.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.isFirstOnly(true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View emptyView = inflater.inflate(R.layout.view_empty, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无体检套餐哦~");
        // The empty view shows the text above whenever the adapter holds no items, which includes
        // the start and any delivery of an empty list.
        adapter.setEmptyView(emptyView);
        // The lambda's adapter parameter shadows the field, so onItemClick reads the data through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter,view,i));
    }

    /**
     * Opens the pay screen with the tapped entity under the key "entity". A failed navigation is
     * logged and leaves the user on this screen.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        try {
            a.a()
                    .a("/mine/HealthPayActivity")
                    .withObject("entity",this.adapter.getData().get(i))
                    .navigation();

        }catch (Exception e){
            Log.e("HealthPlanActivity", "Failed to open plan pay screen", e);
        }
    }

    @Override
    public void showHealthPlans(List<HealthEntity> entities) {
        adapter.setNewData(entities);
        // The field is pointed at the list just shown, so it stays the same list the adapter
        // holds.
        this.entities=entities;
        mRefreshLayout.b();
        adapter.loadMoreComplete();
        // loadMoreEnd is called on each delivery, so every delivered list is treated as the last
        // page and no further pages are asked for.
        adapter.loadMoreEnd();
    }

    @Override
    public void stopRefreshAndLoad() {
        // Ends the same states as showHealthPlans but leaves the adapter's data alone, so the list
        // already shown stays in place.
        mRefreshLayout.b();
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }
}
