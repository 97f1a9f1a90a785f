/*
 * Shows the user's videos in a paged list with two tabs, published (checked 1) and liked (checked
 * 2), requesting pages from VideoCenterPresenter and receiving the results through the
 * IVideoCenterView callbacks. initViews builds the refresh layout, the list with its empty layout
 * and the title-bar add button, then asks for page 1 and the publish permission. Tab switches,
 * pull-to-refresh and load-more all set the shared page and checked fields before calling
 * getVideoCenter. The callbacks read those fields to choose between replacing and appending rows,
 * and permission results set the add button and the empty layout's text and button for the current
 * tab.
 */
package com.milario.component.ui.mine.videocenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.VideoCenterAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.VideoEntity;
import com.milario.model.entity.VideoList;
import com.milario.presenter.mine.video.VideoCenterPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.video.IVideoCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

/**
 * 视频中心
 */
public class VideoCenterActivity extends BaseActivity<VideoCenterPresenter, IVideoCenterView> implements IVideoCenterView {
    @BindView(R.id.video_center_publish)
    RadioButton mTxtPublish;
    @BindView(R.id.video_center_like)
    RadioButton mTxtLike;
    @BindView(R.id.video_center_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.video_center_recycler_view)
    RecyclerView mRecyclerView;
    VideoCenterAdapter mAdapter;
    //空布局根布局
    View mEmptyView;
    TextView mEmptyTv;
    TextView mEmptyBtn;
    //空布局imageview
    ImageView mEmptyIv;
    ImageView mRight;
    //分页参数
    int page = 1;
    //1 发布, 2 喜欢
    int checked = 1;
    /**
     * Item count from the last non-empty response; load-more compares it with page * 10.
     */
    int total = 0;

    @Override
    public void onStop() {
        super.onStop();
        //停止刷新
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind must follow setAbContentView so the bound views exist, and the empty
        // layout and mRight must exist before loadBaseData, whose callbacks touch them.
        setAbContentView(R.layout.activity_video_center);
        ButterKnife.bind(this);
        setTitleText(R.string.video_center_title);
        initRefresh();
        initRecyclerView();
        initRight();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Two independent requests: the current tab's first page, and the publish permission,
        // answered by getPermissionSuccess or getPermissionFail.
        mPresenter.getVideoCenter(page, checked, false);
        mPresenter.getPermission();
    }

    private void initRight() {
        mRight = rightLayout.findViewById(R.id.base_right_button);
        mRight.setPadding(dip2px(11), dip2px(11), dip2px(11), dip2px(11));
        Picasso.with(this).load(R.mipmap.icon_video_add).into(mRight);
        mRight.setOnClickListener(v -> toRelease());
        // The picture is a plain placeholder: the control's word shows over it, shown and hidden with it.
        rightLayout.removeView(mRight);
        addRightView(mRight, getString(R.string.release_video_title));
    }

    @Override
    protected Class getPresenterClass() {
        return VideoCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVideoCenterView.class;
    }

    @OnClick({R.id.video_center_publish, R.id.video_center_like})
    void click(View view) {
        switch (view.getId()) {
            case R.id.video_center_publish:
                // Tapping the tab that is already selected does nothing, so no reload happens.
                if (checked == 1) {
                    return;
                }
                mTxtPublish.setChecked(true);
                mTxtLike.setChecked(false);
                Picasso.with(this).load(R.mipmap.empty_video_iv).into(mEmptyIv);
                mEmptyBtn.setText(R.string.video_center_to_release);
                // The published-tab empty state depends on the user's video_push flag: only "1"
                // shows the release button; otherwise the button is hidden and the permission
                // message is shown.
                if (mPresenter.getUser() != null && ("1").equalsIgnoreCase(mPresenter.getUser().video_push)) {
                    mEmptyBtn.setVisibility(View.VISIBLE);
                    mEmptyTv.setText(R.string.video_center_no_release);
                } else {
                    mEmptyBtn.setVisibility(View.GONE);
                    mEmptyTv.setText("开通权限后方可发布视频");
                }
                // checked and page change before the request, so getVideoSuccess sees page 1 and
                // replaces the old tab's rows.
                checked = 1;
                page = 1;
                mPresenter.getVideoCenter(page, checked, true);
                break;
            case R.id.video_center_like:
                if (checked == 2) {
                    return;
                }
                mTxtPublish.setChecked(false);
                mTxtLike.setChecked(true);
                Picasso.with(this).load(R.mipmap.empty_video_like).into(mEmptyIv);
                mEmptyTv.setText(R.string.video_center_no_like);
                mEmptyBtn.setText(R.string.video_center_to_look);
                mEmptyBtn.setVisibility(View.VISIBLE);
                checked = 2;
                page = 1;
                mPresenter.getVideoCenter(page, checked, true);
                break;
        }
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red));
        // Paging comes from the adapter's load-more listener, not from the refresh layout's
        // footer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(layout -> {
            // Refresh restarts at page 1, so the success callback replaces the list and calls
            // finishRefresh.
            page = 1;
            mPresenter.getVideoCenter(page, checked, false);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        //添加条目间距
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 6), false, SpaceItemDecoration.TYPE_LIST);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new VideoCenterAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        //添加空布局
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_with_btn, null);
        mEmptyTv = mEmptyView.findViewById(R.id.empty_tv);
        mEmptyBtn = mEmptyView.findViewById(R.id.empty_btn);
        mEmptyIv = mEmptyView.findViewById(R.id.empty_iv);

        Picasso.with(this).load(R.mipmap.empty_video_iv).into(mEmptyIv);
        mEmptyBtn.setOnClickListener(v -> toDealEmpty());
        mAdapter.setEmptyView(mEmptyView);
        mAdapter.setOnLoadMoreListener(() -> {
            // Assumes 10 items per page. Example: total 25 on page 2 gives 25 <= 20 false, so page
            // 3 is requested; on page 3, 25 <= 30 ends load-more.
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.getVideoCenter(page, checked, false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The clicked child's tag holds the video id. Any exception, such as a tag that is not
            // a String, ends the click without a dialog.
            try {
                showDeleteDialog(position, (String) view.getTag());
            } catch (Exception e) {
            }
        });

        //点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoEntity item = mAdapter.getData().get(position);
            if (item != null) {
                // Opens the detail route with the item's id and video URL.
                ARouter.getInstance().build("/home/VideoDetailActivity").withString("id", item.id).withString("url", item.video_url).navigation();
            }
        });
    }

    void toDealEmpty() {
        // The empty layout's button releases a video on the published tab and browses videos on
        // the liked tab.
        if (checked == 1) {
            toRelease();
        } else {
            toSee();
        }
    }

    void toRelease() {
        ARouter.getInstance().build("/mine/ReleaseVideoActivity").navigation();
    }

    void toSee() {
        ARouter.getInstance().build("/home/VideoListActivity").navigation();
    }

    @Override
    public void getVideoSuccess(VideoList entity) {
        // A response counts as data only with a non-empty list and a non-empty total string;
        // anything else takes the empty branch.
        if (entity != null && entity.list != null && entity.list.size() != 0 && !TextUtils.isEmpty(entity.total)) {
            total = entity.getTotalDataSize();
            // The response decides from the current page whether another page exists.
            if (!entity.canLoadMore(page)) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // The first page replaces the rows and stops the refresh header; later pages append.
            if (page == 1) {
                mAdapter.setNewData(entity.list);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(entity.list);
            }
            mAdapter.loadMoreComplete();
        } else {
            // An empty first page clears the list so the empty layout shows; an empty later page
            // only closes the load-more footer.
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void getVideoFail() {
        // Failure closes both the refresh header and the footer, then marks load-more as ended so
        // no further pages are requested.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void deleteSuccess(int position) {
        // The position comes from showDeleteDialog through mPresenter.delete.
        mAdapter.remove(position);
        toast("已删除视频");
    }

    @Override
    public void getPermissionSuccess(String rights) {
        // With permission "1", both tabs show the add button and the empty button; without it,
        // only the published tab hides them and shows the permission message.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(rights))) {
            //有权限
            mRight.setVisibility(View.VISIBLE);
            mEmptyBtn.setVisibility(View.VISIBLE);
            if (checked == 1) {
                mEmptyTv.setText(R.string.video_center_no_release);
            } else {
                mEmptyTv.setText(R.string.video_center_no_like);
            }
        } else {
            //无权限
            if (checked == 1) {
                //发布
                mRight.setVisibility(View.GONE);
                mEmptyBtn.setVisibility(View.GONE);
                mEmptyTv.setText("开通权限后方可发布视频");
            } else {
                //喜欢
                mRight.setVisibility(View.VISIBLE);
                mEmptyBtn.setVisibility(View.VISIBLE);
                mEmptyTv.setText(R.string.video_center_no_like);
            }
        }
    }

    @Override
    public void getPermissionFail() {
        // On failure both are hidden whatever tab is selected.
        mRight.setVisibility(View.GONE);
        mEmptyBtn.setVisibility(View.GONE);
    }

    @Override
    public void deleteFail() {

    }

    /**
     * 删除dialog
     */
    private void showDeleteDialog(int position, String id) {
        // Only confirm acts, deleting by id and passing position back so deleteSuccess can remove
        // that row.
        CommonDialogs.showSelectDialog(this, "温馨提示", "确定删除该视频吗?", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.delete(id, position);
            }

            @Override
            public void cancel() {

            }
        });
    }
}
