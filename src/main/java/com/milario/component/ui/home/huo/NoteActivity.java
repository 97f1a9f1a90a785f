/*
 * Shows a paged list of note articles with pull-to-refresh, and opens an article's detail screen
 * when a row is tapped. initViews inflates and binds the layout, configures the refresh layout and
 * the list, then asks the presenter for the first page. The presenter answers through
 * searchSuccess or searchFail. The page field is the state they share: pull-to-refresh resets it
 * to 1, the adapter's load-more listener increments it, and the callbacks read it to decide
 * whether to replace the list or append to it.
 */
package com.milario.component.ui.home.huo;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.NoteAdapter;
import com.milario.model.bean.HuoEntity;
import com.milario.presenter.home.huo.NotePresenter;
import com.milario.view.home.huo.INoteView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活
 * 笔记
 */
public class NoteActivity extends BaseActivity<NotePresenter, INoteView> implements INoteView {
    /**
     * Filled by ButterKnife.bind in initViews, so this and mRecyclerView are null before that
     * call.
     */
    @BindView(R.id.note_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_note)
    RecyclerView mRecyclerView;

    NoteAdapter mAdapter;
    /**
     * List the adapter is built on; a first-page result replaces it, and later pages are appended
     * to it.
     */
    List<HuoEntity.Articles> mData = new ArrayList<>();
    /**
     * 1-based number of the page last requested, which the result callbacks read to choose between
     * replace and append.
     */
    int page = 1;

    @Override
    protected void initViews() {
        // The layout must be set before bind, or the ids note_refresh and recycler_note would not
        // be found.
        setAbContentView(R.layout.activity_note);
        ButterKnife.bind(this);

        setTitleText(R.string.home_note);
        initRefresh();
        initRecyclerView();
        // Called last so that mAdapter exists by the time a result callback arrives.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests whatever page is current, which is 1 when called from initViews.
        mPresenter.getNotes(page);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any header or footer still shown by the refresh layout when the screen stops.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected Class getPresenterClass() {
        return NotePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return INoteView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        // The footer's own load-more is turned off; paging is driven by the adapter's load-more
        // listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page, so searchSuccess replaces the list instead of appending
                // to it.
                page = 1;
                mPresenter.getNotes(page);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // At this point mData is the empty list created with the field.
        mAdapter = new NoteAdapter(this, R.layout.item_note, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data, which after a first-page result is the same list
                // that mData refers to.
                HuoEntity.Articles item = (HuoEntity.Articles) adapter.getData().get(position);
                ARouter.getInstance().build("/home/DetailActivity")
                        .withInt("articleId", item.articleId)
                        .navigation();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; for example, after page 1 has loaded, scrolling
                // to the end asks for page 2.
                page++;
                mPresenter.getNotes(page);
            }
        }, mRecyclerView);

    }

    @Override
    public void searchSuccess(List<HuoEntity.Articles> data) {
        // Page 1 means the result answers the initial load or a pull-to-refresh.
        if (page == 1) {
            // An empty first page turns load-more off, so no request for page 2 is made.
            if (data == null || data.size() == 0) {
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            mAdapter.setNewData(data);
            // Keeps mData pointing at the list now shown, so the addAll on later pages changes
            // what the adapter draws.
            mData = data;
            // Stops the pull-to-refresh header animation.
            mRefreshLayout.finishRefresh();
        } else {
            if (data != null) {
                mData.addAll(data);
            }
            // Redraws the appended rows, then loadMoreComplete lets the adapter fire its next
            // load-more request.
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // A null or empty later page marks the end of the list and stops further load-more
            // calls.
            if (data == null || data.size() == 0) {
                mAdapter.loadMoreEnd();
                toast("没有更多数据");
            }
        }
    }

    @Override
    public void searchFail() {
        // The toast is shown only for later pages; a failed first load ends silently.
        if (page != 1) {
            toast("没有更多数据");
        }
        // Both indicators are stopped and load-more is ended, whichever kind of request failed.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }
}
