/*
 * Shows a paged list, with pull-to-refresh, of the groups a user can join for the goods id passed
 * in, and hands the chosen result back to its caller. initViews inflates the layout, binds the
 * views and injects the three intent extras before it calls loadBaseData, so groupGoodsId is set
 * before the first request. refresh and loadMore ask the presenter for a page, and the presenter's
 * answer comes back in bindGroupList, which replaces the rows for page 1 and appends them for
 * later pages. Tapping a row's child view opens the detail screen with request code 1. A result
 * from that screen that carries data is passed straight back, and this screen closes.
 */
package com.milario.component.ui.home.group;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.CanAddGroupAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.GroupPersonEntity;
import com.milario.model.entity.GroupPersonList;
import com.milario.presenter.mine.group.CanAddGroupPresenter;
import com.milario.view.mine.group.ICanAddGroupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class CanAddGroupActivity extends BaseActivity<CanAddGroupPresenter,ICanAddGroupView> implements ICanAddGroupView {

    @BindView(R.id.can_group_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.can_group_recycler_view)
    RecyclerView mRecyclerView;

    CanAddGroupAdapter mAdapter;

    String groupGoodsId;
    String title;
    String content;

    /**
     * page is the last page requested and starts at 1; total is the item count from the last
     * non-empty response and stays 0 until one arrives.
     */
    int page = 1;
    int total = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_can_add_group);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("可参与的拼团");
        initRight();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    private void initRight() {
        clearRightView();
        ImageView imageView = new ImageView(this);
        imageView.setPadding(dip2px(10), dip2px(11), dip2px(12), dip2px(11));
        Picasso.with(this)
                .load(R.mipmap.yiwen_new)
                .into(imageView);
        imageView.setOnClickListener((view)->{
            CommonDialogs.showDetailDialog(CanAddGroupActivity.this, title, content);
        });
        addRightView(imageView);
    }

    @Override
    protected Class getPresenterClass() {
        return CanAddGroupPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICanAddGroupView.class;
    }

    @Override
    public void loadBaseData() {
        refresh();
    }

    private void initRefresh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        // Paging is driven by the adapter's load-more listener set in initRecyclerView, not by the
        // refresh layout's footer, so only pull-to-refresh is enabled here.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout)-> refresh());
    }

    private void initRecyclerView(){
        LinearLayoutManager homeLayoutManager = new LinearLayoutManager(this);
        homeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(homeLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new CanAddGroupAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly set, the fade-in animation plays only the first time each row appears.
        mAdapter.isFirstOnly(true);

        mAdapter.setOnLoadMoreListener(()-> loadMore(), mRecyclerView);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
        // Child views, not the row itself, open the detail screen for that group. This screen's
        // title and content go with it, so its help dialog can show them without loading the rule;
        // request code 1 is matched in onActivityResult.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            GroupPersonEntity entity = mAdapter.getData().get(i);
            ARouter.getInstance().build("/home/CanAddGroupDetailActivity")
                    .withString("groupId",entity.id)
                    .withString("title",title)
                    .withString("content",content)
                    .navigation(this, 1);
        });
    }

    /**
     * Always restarts from page 1, because bindGroupList uses page == 1 to decide between
     * replacing and appending the rows.
     */
    void refresh(){
        page = 1;
        mPresenter.loadGroup(groupGoodsId,page);
    }

    void loadMore(){
        // Assumes 10 items per page. With total 25, page 2 gives 25 <= 20, which is false, so page
        // 3 is requested; page 3 gives 25 <= 30, so the end marker shows. Before any data arrives
        // total is 0, so the first load-more call ends at once.
        if(total<=page*10){
            mAdapter.loadMoreEnd(true);
            return;
        }
        // page is advanced before the request so that bindGroupList sees the page it is answering.
        page = page+1;
        mPresenter.loadGroup(groupGoodsId,page);
    }

    @Override
    public void bindGroupList(GroupPersonList list) {
        // An empty or missing list, or a blank total, stops the spinners. An empty list on page 1
        // also clears the shown items; otherwise the total, the page and the items stay as they were.
        if(list ==null || list.list==null || list.list.size() == 0 || TextUtils.isEmpty(list.total)){
            if(page == 1 && list != null && list.list != null && list.list.size() == 0){
                mAdapter.setNewData(null);
            }
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return;
        }
        // total comes from getTotalDataSize and is the value loadMore compares against page*10.
        total = list.getTotalDataSize();
        if(!list.canLoadMore(page)){
            mAdapter.loadMoreEnd(true);
        }else {
            mAdapter.setEnableLoadMore(true);
        }
        // Only page 1 finishes the pull-to-refresh animation; later pages are appended after the
        // existing rows.
        if(page == 1){
            mAdapter.setNewData(list.list);
            mRefreshLayout.finishRefresh();
        }else {
            mAdapter.addData(list.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with non-null data is forwarded. The detail screen's result code is
        // not checked, and the caller always gets RESULT_OK with the same intent.
        if(requestCode == 1 && data!=null){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
