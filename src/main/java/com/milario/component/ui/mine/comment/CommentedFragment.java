/*
 * Shows the user's already-reviewed comments in a paged list. Once the fragment is visible it asks
 * MyCommentedPresenter for page 1. loadCommentsSuccess then replaces the list for page 1 or
 * appends to it for later pages, while page and total track how far paging has gone. A page size
 * of 10 is assumed: a page shorter than 10 ends load-more, and the load-more listener compares
 * total with page * 10 before asking for more. Tapping an image opens a full-screen viewer over
 * the comment's image URLs, and tapping an item child opens a goods detail screen chosen by order
 * type and status.
 */
package com.milario.component.ui.mine.comment;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.MyCommentedAdapter;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.entity.CommentEntity;
import com.milario.model.entity.CommentEntityList;
import com.milario.presenter.mine.comment.MyCommentedPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.comment.IMyCommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * - description       已评价
 */
public class CommentedFragment extends BaseFragment<MyCommentedPresenter, IMyCommentView> implements IMyCommentView {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /**
     * Set from getActivity() in onAttach; initRefresh and initRecyclerView build their views with
     * it, so they rely on the fragment already being attached.
     */
    Context mContext;

    @BindView(R.id.my_rating_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_rating_recycler_view)
    RecyclerView mRecyclerView;

    MyCommentedAdapter mAdapter;

    /**
     * One-based number of the last page requested; reset to 1 on every refresh and whenever the
     * fragment becomes visible.
     */
    int page = 1;
    /**
     * Count of items loaded so far; rebuilt from zero whenever page 1 arrives.
     */
    int total = 0;

    public static BaseFragment newInstance() {
        return new CommentedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);

        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void initVisibleData() {
        if (mPresenter != null) {
            // Resetting to 1 makes loadCommentsSuccess replace the list instead of appending when
            // the fragment becomes visible again.
            page = 1;
            mPresenter.loadComments(page);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return MyCommentedPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyCommentView.class;
    }

    @Override
    public void loadUnCommentsSuccess(CommentEntityList res) {
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red));

        // Load-more on the refresh layout is switched off here, so paging runs through the
        // adapter's load-more listener set in initRecyclerView and the layout handles
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        //下拉加载
        mRefreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            mPresenter.loadComments(page);
        });

        mRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (total <= page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.loadComments(page);
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Screen width minus four of each margin dimension, split four ways, gives the int image
        // size handed to the adapter. For example, a 1080-pixel screen with dimensions of 20 and
        // 20 gives (1080 - 80 - 80) / 4 = 230.
        double width = ScreenUtil.getScreenWidthPix(mContext) - getResources().getDimension(R.dimen.mar_pad_len_18px) * 4 -
                getResources().getDimension(R.dimen.mar_pad_len_22px) * 4;

        mAdapter = new MyCommentedAdapter(mContext, (view, position, imageUrls) -> {
            try {
                ImageView imageView = view.findViewById(R.id.item_grida_image);
                // Opens the viewer at the tapped position, using the tapped grid image as its
                // source view; any exception is printed and swallowed so the list keeps running.
                new XPopup.Builder(mContext).dismissOnBackPressed(true)
                        .asImageVideoViewer(imageView, position, imageUrls, false, false, -1, -1, -1, false,
                                new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {
                                    }
                                }, new GlideImageLoader()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, (int) (width / 4));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnLoadMoreListener(() -> {
            // With total 10 after page 1, 10 < 10 is false, so page 2 is requested. If page 2
            // brings 4 items, total becomes 14 and that short page has already ended load-more in
            // loadCommentsSuccess.
            if (total < page * 10) {
                mAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.loadComments(page);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentEntity al = mAdapter.getData().get(position);
            // Order type "6" routes to the JdGoodsDetailActivity path with only the goods id and
            // returns before the status check. Other items open the regular detail only when
            // status is "1"; otherwise a toast says the item is off the shelf.
            if ("6".equalsIgnoreCase(FixValues.fixStr2(al.order_type))) {
                ARouter.getInstance().build("/good/JdGoodsDetailActivity")
                        .withString("goodsId", al.goodsid)
                        .navigation();
                return;
            }
            if (("1".equalsIgnoreCase(FixValues.fixStr(al.status)))) {
                ActivityStartUtils.startToGoodsDetail(al.goodsid, al.groupstype);
            } else {
                toast("此商品已下架");
            }
        });
    }


    @Override
    public void loadCommentsSuccess(List<CommentEntity> res) {
        // An empty or null page ends both refresh and load-more, so the spinner never hangs. On
        // page 1 it also clears the list, so an empty refresh shows no old items.
        if (res == null || res.size() == 0) {
            if (page == 1) {
                mAdapter.setNewData(new ArrayList<>());
            }
            mRefreshLayout.finishRefresh();
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        } else {
            // Page 1 starts the count over so a refresh does not add to the old total; later pages
            // add their size, e.g. 10 then 10 + 4 = 14.
            total = (page == 1 ? 0 : total) + res.size();
            // Fewer than 10 items means no further page, so load-more is ended and disabled; a
            // full page keeps it enabled.
            if (res.size() < 10) {
                mAdapter.loadMoreEnd();
                mAdapter.setEnableLoadMore(false);
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 replaces the data and stops the pull-to-refresh header; later pages append
            // and finish the load-more footer.
            if (page == 1) {
                mAdapter.setNewData(res);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.addData(res);
                mAdapter.loadMoreComplete();
            }
        }
    }

}
