/*
 * Fragment that lists the user's comment entries, with pull-to-refresh and page-by-page loading
 * through MyCommentPresenter.loadUnComments. The page field is reset to 1 when the fragment
 * becomes visible or is refreshed, and the adapter's load-more callback advances it.
 * loadUnCommentsSuccess reads page to choose between replacing and appending, so page must be set
 * before each request. total, taken from the last non-empty response, caps further loading at 10
 * items per page. Item child clicks open a goods detail screen or the add-evaluation screen.
 */
package com.milario.component.ui.mine.comment;

import android.content.Context;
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
import com.milario.component.adapter.MyCommentAdapter;
import com.milario.model.entity.CommentEntity;
import com.milario.model.entity.CommentEntityList;
import com.milario.presenter.mine.comment.MyCommentPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.comment.IMyCommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment<MyCommentPresenter, IMyCommentView> implements IMyCommentView
{

    /**
     * Set to the host activity in onAttach; initView uses it for the refresh header, the footer,
     * the layout manager and the adapter, so it depends on onAttach having run.
     */
    Context mContext;

    @BindView(R.id.ll_item)
    LinearLayout llItem;

    @BindView(R.id.my_rating_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_rating_recycler_view)
    RecyclerView mRecyclerView;

    MyCommentAdapter mAdapter;

    /**
     * 1-based number of the page last requested, read back by loadUnCommentsSuccess to decide
     * between replacing and appending.
     */
    int page = 1;
    /**
     * Item count reported by the server; it stays 0 until a non-empty page arrives.
     */
    int total = 0;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        mContext = getActivity();
    }

    public static BaseFragment newInstance()
    {
        return new CommentFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView()
    {
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected void initVisibleData()
    {
        // Skipped while there is no presenter; restarting at page 1 makes the response replace the
        // list instead of appending to it.
        if (mPresenter != null)
        {
            page = 1;
            mPresenter.loadUnComments(page);
        }
    }

    @Override
    protected Class getPresenterClass()
    {
        return MyCommentPresenter.class;
    }

    @Override
    protected Class getViewClass()
    {
        return IMyCommentView.class;
    }




    private void initRefresh()
    {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_deep_red));
        // The refresh footer's load-more is switched off, so paging runs through the adapter's
        // load-more listener below rather than through the layout's listener.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener((refreshlayout) ->
        {
            page = 1;
            mPresenter.loadUnComments(page);
        });
        mRefreshLayout.setOnLoadMoreListener((refreshlayout) ->
        {
            page += 1;
            mPresenter.loadUnComments(page);
        });
    }

    private void initRecyclerView()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        ScreenUtil.getScreenWidthPix(mContext);
        getResources().getDimension(R.dimen.mar_pad_len_18px);
        getResources().getDimension(R.dimen.mar_pad_len_22px);

        mAdapter = new MyCommentAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Worked example: with total 25, at page 2 the check 25 <= 20 fails, so page 3 is
        // requested; at page 3, 25 <= 30 holds and loading ends. page advances only when a request
        // is actually sent.
        mAdapter.setOnLoadMoreListener(() ->
        {
            if (total <= page * 10)
            {
                mAdapter.loadMoreEnd();
            } else
            {
                page += 1;
                mPresenter.loadUnComments(page);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            CommentEntity commentListEntity = mAdapter.getData().get(position);
            if ("6".equalsIgnoreCase(FixValues.fixStr2(commentListEntity.order_type)))
            {
                ARouter.getInstance()
                        .build("/good/JdGoodsDetailActivity")
                        .withString("goodsId", commentListEntity.goodsid)
                        .navigation();
            } else
            {
                if ("1".equalsIgnoreCase(FixValues.fixStr(commentListEntity.status)))
                {
                    ActivityStartUtils.startToGoodsDetail(commentListEntity.goodsid, commentListEntity.groupstype);
                } else
                {
                    toast("此商品已下架");
                }
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            CommentEntity commentListEntity = mAdapter.getData().get(position);
            // Only the goods area and item_order_btn3 respond; any other child id falls through to
            // default.
            switch (view.getId())
            {
                case R.id.item_my_comment_goods:
                    // When order_type is "6", JdGoodsDetailActivity opens with no status check;
                    // for any other type the goods detail opens only when good_status is "1", and
                    // otherwise a removed-item toast is shown.
                    if ("6".equalsIgnoreCase(FixValues.fixStr2(commentListEntity.order_type)))
                    {
                        ARouter.getInstance()
                                .build("/good/JdGoodsDetailActivity")
                                .withString("goodsId", commentListEntity.goodsid)
                                .navigation();
                    } else
                    {
                        if ("1".equalsIgnoreCase(FixValues.fixStr(commentListEntity.good_status)))
                        {
                            ActivityStartUtils.startToGoodsDetail(commentListEntity.goodsid, commentListEntity.groupstype);
                        } else
                        {
                            toast("此商品已下架");
                        }
                    }
                    break;
                case R.id.item_order_btn3:
                    // Passes the row's order id, thumbnail, title, option name, price, goods id
                    // and order type as string extras.
                    ARouter.getInstance()
                            .build("/mine/AddEvaluationActivity")
                            .withString("orderId", commentListEntity.orderid)
                            .withString("logo", commentListEntity.thumb)
                            .withString("title", commentListEntity.title)
                            .withString("spec", commentListEntity.optionname)
                            .withString("price", commentListEntity.price)
                            .withString("goodsid", commentListEntity.goodsid)
                            .withString("ordertype", commentListEntity.order_type)
                            .navigation();
                    break;
                default:
                    break;
            }
        });

    }




    /**
     * Left empty; this screen's list arrives through loadUnCommentsSuccess.
     */
    @Override
    public void loadCommentsSuccess(List<CommentEntity> list)
    {

    }

    @Override
    public void loadUnCommentsSuccess(CommentEntityList data)
    {
        // A null or empty page stops both refresh and load-more and disables further loading. The
        // adapter's data is cleared when this was page 1, so an empty refresh shows no old items.
        if (data == null||data.list==null || data.list.size() == 0)
        {
            if (page == 1)
            {
                mAdapter.setNewData(new ArrayList<>());
            }
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
            return;
        }
        // total is refreshed from every non-empty response and feeds the adapter's load-more
        // check.
        total = data.getTotalDataSize();
        // A page shorter than 10 items is treated as the last: for example, 7 items ends loading.
        // Exactly 10 items re-enables load-more, and the total check then decides whether a
        // further page is requested.
        if (data.list.size() < 10)
        {
            mAdapter.loadMoreEnd();
        } else
        {
            mAdapter.setEnableLoadMore(true);
        }
        // page still holds the number that was requested, so page 1 replaces the list and ends the
        // pull-to-refresh, while later pages append and end the load-more spinner.
        if (page == 1)
        {
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        } else
        {
            mAdapter.addData(data.list);
            mAdapter.loadMoreComplete();
        }
    }
}
