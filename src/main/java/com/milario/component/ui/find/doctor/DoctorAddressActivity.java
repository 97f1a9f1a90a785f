/*
 * Lists the user's saved delivery addresses page by page and lets them pick one, add a new one or
 * edit one. The presenter's loadAddress fetches a page with the cached access token and reports
 * back through loadAddressSuccess. That method replaces the list on page 1 or appends later pages,
 * and the shared page and total fields tie it to loadMore and refresh. Tapping a row returns that
 * address to the caller. The add button and the row child views open the add/edit screen with
 * request code 1, and onActivityResult appends its result.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorAddressAdapter;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.model.entity.DoctorAddressList;
import com.milario.presenter.find.doctor.DoctorAddressPresenter;
import com.milario.view.find.doctor.IDoctorAddressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class DoctorAddressActivity extends BaseActivity<DoctorAddressPresenter, IDoctorAddressView> implements IDoctorAddressView {
    @BindView(R.id.doctor_address_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.address_recycler_view)
    RecyclerView mRecyclerView;
    DoctorAddressAdapter mAdapter;
    /**
     * Current 1-based page. onResume and refresh reset it to 1, loadMore raises it, and
     * loadAddressSuccess reads it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Address handed in by the caller under "choose" and filled by ARouter.inject in initViews.
     * This screen only forwards it to the add/edit screen.
     */
    @Autowired(name = "choose")
    DoctorAddressEntity choose;
    /**
     * Total item count from the last non-empty response; loadMore compares it with page * 10.
     */
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_address);
        ButterKnife.bind(this);
        setTitleText("选择收货地址");
        ARouter.getInstance().inject(this);
        initRefresh();
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, starting again from page 1, so a
        // return from the add/edit screen refreshes the list.
        page = 1;
        loadBaseData();
    }


    @Override
    public void loadBaseData() {
        // Requests whatever page is current; onResume sets page to 1 just before calling this.
        mPresenter.loadAddress(page, initACache().getAsString(ConstantValues.AccessToken));
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorAddressView.class;
    }


    void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_light_blue).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12f).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_light_blue));
        // The refresh layout's own footer stays off; further pages come from the adapter's
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no rows, so the empty view set below shows until
        // loadAddressSuccess supplies data.
        mAdapter = new DoctorAddressAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView mEmptyText = emptyView.findViewById(R.id.empty_tv);
        ImageView mEmptyImage = emptyView.findViewById(R.id.empty_iv);
        Picasso.with(this).load(R.mipmap.doctor_no_address_data).into(mEmptyImage);
        mEmptyText.setText("您还没有新增地址");
        mAdapter.setEmptyView(emptyView);
        // The adapter calls loadMore when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        // A tap on a row's child view opens the add/edit screen for that address. It passes choose
        // and the current row count as "total", and request code 1 routes the result to
        // onActivityResult.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DoctorAddressEntity entity = (DoctorAddressEntity) adapter.getItem(position);
            ARouter.getInstance().build("/mine/DoctorAddAddressActivity").withObject("entity", entity).withObject("choose", choose).withInt("total", mAdapter.getData().size()).navigation(this, 1);
        });
        // A tap on the row itself returns that address under "address" with RESULT_OK and closes
        // this screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DoctorAddressEntity entity = (DoctorAddressEntity) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("address", entity);
            setResult(RESULT_OK, intent);
            finish();
        });
    }


    /**
     * Same request as loadBaseData but always from page 1; the pull-to-refresh listener calls it.
     */
    void refresh() {
        page = 1;
        mPresenter.loadAddress(page, initACache().getAsString(ConstantValues.AccessToken));
    }

    /**
     * Assumes ten items per page. With total 25, page 2 gives 25 <= 20, which is false, so page 3
     * is requested; at page 3, 25 <= 30 ends loading. While total is still 0, loading ends at
     * once.
     */
    void loadMore() {
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            page++;
            mPresenter.loadAddress(page, initACache().getAsString(ConstantValues.AccessToken));
        }
    }


    /**
     * The add button opens an empty add/edit screen with the same request code 1 that editing
     * uses.
     */
    @OnClick(R.id.address_add)
    void click(View view) {
        ARouter.getInstance().build("/mine/DoctorAddAddressActivity").navigation(this, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both adding and editing arrive with request code 1. A missing result intent
        // or a null "address" extra is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            DoctorAddressEntity entity = (DoctorAddressEntity) data.getSerializableExtra("address");
            if (entity != null) {
                bindPerson(entity);
            }
        }
    }


    private void bindPerson(DoctorAddressEntity item) {
        // Appends the returned address to the end. onResume, which follows this callback, then
        // reloads from page 1.
        mAdapter.addData(item);
    }


    @Override
    public void loadAddressSuccess(DoctorAddressList data) {
        // A response counts as empty when it is null, has a null or empty dataList, or has a
        // dataCount of 0; total is updated only for non-empty responses.
        if (data != null && data.dataList != null && data.dataList.size() != 0 && data.dataCount != 0) {
            total = data.getTotalDataSize();
            // canLoadMore, given the current page, decides whether the footer is ended or kept
            // enabled.
            if (!data.canLoadMore(page)) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the rows and stops the pull-down header; later pages are appended
            // and the footer is closed.
            if (page == 1) {
                mAdapter.setNewData(data.dataList);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(data.dataList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty first page clears the list so the empty view appears; an empty later page
            // only closes the footer.
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

}
