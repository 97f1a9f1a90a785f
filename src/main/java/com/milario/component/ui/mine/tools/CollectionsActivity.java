/*
 * Shows the user's saved goods as a paged list, fetched through CollectionPresenter and returned
 * through the ICollectionVIew callbacks below. initViews binds the views, sets up the refresh
 * layout and the adapter, then asks for page 1. Pull-to-refresh resets page to 1, and the
 * adapter's load-more listener advances it. The page and total fields are shared by those
 * listeners and by getCollectsSuccess, which replaces the list on page 1 and appends to it on
 * later pages. Tapping a row opens a goods page through ARouter, and tapping a row's child view
 * asks for confirmation before deleting that saved item.
 */
package com.milario.component.ui.mine.tools;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CollectionAdapter;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.CollectionEntity;
import com.milario.model.entity.CollectionList;
import com.milario.presenter.mine.other.CollectionPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.ICollectionVIew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

/**
 * 我的收藏
 */
public class CollectionsActivity extends BaseActivity<CollectionPresenter, ICollectionVIew> implements ICollectionVIew {

    @BindView(R.id.collection_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.collection_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView with no data; setNewData and addData in getCollectsSuccess fill
     * it.
     */
    CollectionAdapter mAdapter;

    // 分页
    int page = 1;
    /**
     * Total item count from the last non-empty response. The load-more listener compares it with
     * page * 10, so it stays 0 until the first page with items arrives.
     */
    int total = 0;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_collections);
        // Must run after setAbContentView so the bound ids exist in the inflated layout, and
        // before initRefresh and initRecyclerView, which use the bound fields.
        ButterKnife.bind(this);
        setTitleText(R.string.collection_title);
        initRefresh();
        initRecyclerView();
        // Runs last because the success callback uses mAdapter and mRefreshLayout, which exist
        // only after the two init calls.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // 请求数据
        mPresenter.getCollections(page);
    }

    @Override
    protected Class getPresenterClass() {
        return CollectionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICollectionVIew.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));

        // Load-more on the refresh layout is turned off, so paging comes only from the adapter's
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);

        // Resetting to page 1 makes getCollectsSuccess replace the adapter data and call
        // finishRefresh.
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.getCollections(page);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(decoration);

        // Starts with no data, so the empty view set below shows until a page with items arrives.
        mAdapter = new CollectionAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_with_btn, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        TextView emptyBtn = emptyView.findViewById(R.id.empty_btn);
        ImageView emptyIv = emptyView.findViewById(R.id.empty_iv);

        emptyTv.setText("您还没有收藏商品~");
        emptyBtn.setText("去逛逛");
        Picasso.with(this).load(R.mipmap.no_collection).into(emptyIv);
        // Opens HomeActivity with an extra naming the home fragment tag, then closes this screen
        // so back does not return to the empty list.
        emptyBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
            finish();
        });

        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes 10 items per page. Example: with total 25 after page 2, 25 > 20, so page 3
            // is requested; after page 3, 25 > 30 fails and the adapter shows its end state.
            if (total > page * 10) {
                page++;
                mPresenter.getCollections(page);
            } else {
                mAdapter.loadMoreEnd();
            }
        },mRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked child view's tag carries the collection id. With no tag,
            // TextUtils.isEmpty(null) is true and no dialog opens.
            String collectId = (String) view.getTag();
            if (!TextUtils.isEmpty(collectId)) {
                showCancelDialog(collectId, position);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any exception, such as one from a null item at this position, is swallowed and the
            // tap does nothing.
            try {
                CollectionEntity entity = mAdapter.getItem(position);
                // Only a status of "1" opens a goods page; any other value shows a toast. Within
                // that branch, a groupstype of "1" picks the group goods route, and otherwise the
                // details page also receives islimitbuy.
                if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.status))) {
                    // 团购
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.groupstype))) {
                        ARouter.getInstance().build("/home/GroupGoodsActivity")
                                .withString("goodsId", entity.goodsid)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/good/goodsDetailsActivity")
                                .withString("goodsId", entity.goodsid)
                                .withInt("isLimitBuy", entity.islimitbuy)
                                .navigation();
                    }
                } else {
                    toast("商品已下架");
                }
            } catch (Exception ignored) {

            }
        });
    }

    /**
     * Deletion happens only on confirm. The position goes to the presenter and comes back in
     * cancelSuccess, which removes that row.
     */
    private void showCancelDialog(String colletionId, int position) {
        CommonDialogs.showSelectDialog(this, "温馨提示", "是否取消收藏？", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.deleteCollect(colletionId, position);
            }

            @Override
            public void cancel() {

            }
        });
    }


    ///////////////////////////////////////// 回调
    // 收藏列表
    @Override
    public void getCollectsSuccess(CollectionList datas) {

        // A response with no items or no total stops the refresh and load-more indicators.
        // On page 1 the adapter's data is cleared so the empty view shows.
        if (datas == null || datas.list == null || datas.list.size() == 0 || TextUtils.isEmpty(datas.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return;
        }

        // Stored for the load-more listener's total > page * 10 check.
        total = datas.getTotalDataSize();
        // canLoadMore decides whether the adapter keeps load-more enabled or shows its end state
        // after this page.
        if (datas.canLoadMore(page)) {
            // 可以加载更多
            mAdapter.setEnableLoadMore(true);
        } else {
            // 不可以加载
            mAdapter.loadMoreEnd();
        }
        // Page 1 replaces the data, which also covers a pull-to-refresh; later pages append.
        if (page == 1) {
            mAdapter.setNewData(datas.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(datas.list);
        }
        // Clears the adapter's loading state on both branches.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void fail() {
        // Any failure stops both indicators and puts the adapter in its load-more end state.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    // 取消收藏

    @Override
    public void cancelSuccess(int position) {
        // The position is the one captured when the row was tapped and passed through
        // deleteCollect.
        mAdapter.remove(position);
        toast("已取消收藏");
    }

    @Override
    public void cancelFail() {
        toast("取消收藏失败，请稍后尝试");
    }
}
