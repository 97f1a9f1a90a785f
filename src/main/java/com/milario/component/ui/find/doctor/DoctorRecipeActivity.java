/*
 * Shows the user's doctor recipe entries as a paged list backed by DoctorRecipePresenter. The
 * first page is requested once from initViews and again on pull-to-refresh, both through refresh.
 * The adapter's load-more callback calls loadMore, and the presenter replies through success or
 * fail. The shared page and total fields decide whether a reply replaces or appends rows and when
 * paging stops. Tapping a child view of a row opens the detail screen for that row's diagnosis.
 */
package com.milario.component.ui.find.doctor;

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
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorRecipeAdapter;
import com.milario.model.entity.DoctorRecipeEntity;
import com.milario.model.entity.DoctorRecipeList;
import com.milario.presenter.find.doctor.DoctorRecipePresenter;
import com.milario.view.find.doctor.IDoctorRecipeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class DoctorRecipeActivity extends BaseActivity<DoctorRecipePresenter, IDoctorRecipeView>
        implements IDoctorRecipeView {

    @BindView(R.id.doctor_recipe_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_recipe_recycler_view)
    RecyclerView mRecyclerView;

    DoctorRecipeAdapter mAdapter;
    /**
     * 1-based page of the latest request; fail lowers it again when a later page fails.
     */
    int page = 1;
    /**
     * Total from the last non-empty reply; loadMore compares against it.
     */
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_recipce);
        // Binding follows setAbContentView because the binder searches the window's decor view.
        ButterKnife.bind(this);
        setTitleText("我的处方");
        initRefresh();
        initRecyclerView();

        // Data loads once here, after the views exist; this class does not reload on resume.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorRecipePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorRecipeView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_light_blue));

        // The footer's own load-more stays off; paging comes from the adapter listener set in
        // initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Starts with no rows until the first successful reply.
        mAdapter = new DoctorRecipeAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView tv = emptyView.findViewById(R.id.empty_tv);
        ImageView iv = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this).load(R.mipmap.doctor_recipe_no_data).into(iv);
        tv.setText("暂无处方");
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {});

        // Fires for child views the adapter registers. Any exception, such as a null item or
        // diagnosis, is caught, and the tap then does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                DoctorRecipeEntity item = mAdapter.getItem(position);
                ARouter.getInstance().build("/mine/DoctorRecipeDetailActivity")
                        .withString("diagnosisId", item.diagnosis.id)
                        .navigation();
            } catch (Exception e) {}
        });
    }

    /**
     * Always restarts at page 1 with the cached access token.
     */
    void refresh() {
        page = 1;
        mPresenter.loadDoctorRecipe(page, initACache().getAsString(ConstantValues.AccessToken));
    }

    // pages hold 10 entries each
    void loadMore() {
        // Example: with total 15 on page 1, 15 <= 10 is false, so page 2 is requested; on page 2,
        // 15 <= 20 ends paging.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadDoctorRecipe(page, initACache().getAsString(ConstantValues.AccessToken));
        }
    }

    @Override
    public void success(DoctorRecipeList data) {
        // An empty first page clears the rows so the empty view shows. An empty later page only
        // stops the footer spinner.
        if (data == null || data.dataList == null || data.dataList.size() == 0 || data.dataCount == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }

        // total changes only on a non-empty reply, which is what loadMore compares against.
        total = data.getTotalDataSize();
        if (!data.canLoadMore(page)) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the rows and stops the header; later pages append and stop the footer
        // spinner.
        if (page == 1) {
            mAdapter.setNewData(data.dataList);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.dataList);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops both spinners. A failed later page is rolled back and can be retried; otherwise paging
     * is left ended. Rows already shown stay in place, even when the first page fails.
     */
    @Override
    public void fail() {
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }
}
