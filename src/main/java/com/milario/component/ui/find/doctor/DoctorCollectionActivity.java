/*
 * Shows the user's collected doctors page by page. refresh and loadMore ask the presenter for a
 * page with the cached access token; success replaces the list on page 1 or appends later pages,
 * and fail stops the loading indicators. The "jump" value held in from decides what a row tap
 * does: with 2 the chosen doctor is returned to the caller, otherwise the doctor's detail screen
 * opens. Data loads in initViews and on pull-down, not on every resume.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorCollectionAdapter;
import com.milario.model.entity.DoctorCollectionList;
import com.milario.model.entity.DoctorsEntity;
import com.milario.presenter.find.doctor.DoctorCollectionPresenter;
import com.milario.view.find.doctor.IDoctorCollectionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class DoctorCollectionActivity extends BaseActivity<DoctorCollectionPresenter, IDoctorCollectionView> implements IDoctorCollectionView {
    @BindView(R.id.doctor_collection_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.doctor_collection_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Filled from the "jump" extra by ARouter.inject. It stays 0 when the extra is absent, which
     * leads to the detail-screen branch.
     */
    @Autowired(name = "jump")
    int from;
    DoctorCollectionAdapter mAdapter;
    /**
     * Current 1-based page. refresh resets it, loadMore raises it, and fail lowers it again when a
     * later page fails.
     */
    int page = 1;
    /**
     * Total item count from the last non-empty response; loadMore compares it with page * 10.
     */
    int total = 0;

    @Override
    public void onStop() {
        super.onStop();
        // Collapses any open refresh header or footer once the screen is no longer visible.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_collection);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("收藏医生");
        initRefresh();
        initRecyclerView();
        // The first page is requested as soon as the views and the injected from value are ready.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        refresh();
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorCollectionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorCollectionView.class;
    }

    void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_light_blue).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_light_blue));
        // Paging is handled by the adapter's load-more listener, so the refresh layout's own
        // footer stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }

    void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that changes to its content do not change its own
        // size, so it can skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new DoctorCollectionAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_tv);
        ImageView emptyImage = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this).load(R.mipmap.doctor_collection_no_data).into(emptyImage);
        emptyText.setText("暂无收藏医生");
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With from == 2, the tapped DoctorsEntity goes back under "doctor" with RESULT_OK and
            // the screen closes; any other value opens the detail screen with the doctor's id.
            if (from == 2) {
                Intent intent = new Intent();
                DoctorsEntity bean = (DoctorsEntity) adapter.getItem(position);
                intent.putExtra("doctor", bean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                DoctorsEntity bean = (DoctorsEntity) adapter.getItem(position);
                ARouter.getInstance().build("/mine/DoctorDetailActivity").withString("doctorId", bean.doctorId).navigation();
            }
        });
    }


    void refresh() {
        page = 1;
        mPresenter.loadDoctorCollection(page, initACache().getAsString(ConstantValues.AccessToken));
    }


    void loadMore() {
        // Assumes ten items per page: with total 15, page 1 requests page 2; at page 2, 15 <= 20
        // ends loading.
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadDoctorCollection(page, initACache().getAsString(ConstantValues.AccessToken));
        }
    }


    @Override
    public void success(DoctorCollectionList data) {
        // An empty response (null, null or empty dataList, or dataCount 0) on the first page
        // clears the list to show the empty view; on a later page it only closes the footer.
        if (data == null || data.dataList == null || data.dataList.size() == 0 || data.dataCount == 0) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            total = data.getTotalDataSize();
            // canLoadMore, given the current page, decides whether the footer is ended or kept
            // enabled.
            if (!data.canLoadMore(page)) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }

            // Page 1 replaces the rows and ends the pull-down; later pages are appended and the
            // footer is closed.
            if (page == 1) {
                mAdapter.setNewData(data.dataList);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(data.dataList);
                mAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void fail() {
        // A failure stops both the refresh header and the footer. A failed later page is rolled
        // back and can be retried; otherwise load-more is marked as ended.
        mRefreshLayout.finishRefresh();
        // For example, a failed page 3 sets page back to 2, so the next load-more asks for page 3
        // again.
        if (page > 1) {
            page--;
            mAdapter.loadMoreFail();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }


}
