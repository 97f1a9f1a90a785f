/*
 * Shows a paged help list inside a refreshable scroll view and opens the feedback screen from a
 * title-bar button. initViews binds the views, builds the title button, the refresh layout and the
 * list, then asks the presenter for page 1. Results come back through success or fail.
 * Pull-to-refresh resets page to 1, while reaching the bottom of the scroll view requests the next
 * page. The fields page, total and loading are shared by these listeners and callbacks, and every
 * check in them assumes ten items per page.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.HelpCenterAdapter;
import com.milario.model.entity.CommonEntity;
import com.milario.presenter.mine.other.HelpCenterPresenter;
import com.milario.view.mine.other.IHelpCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter, IHelpCenterView> implements IHelpCenterView {

    @BindView(R.id.help_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.help_center_scrollview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.help_recycler_view)
    RecyclerView mFaqRecyclerView;

    /**
     * Created in initRecyclerView and used by success, so the list must be set up before the first
     * request can return.
     */
    HelpCenterAdapter mFaqAdapter;

    ImageView mRight;

    /**
     * Page currently shown or being requested, starting at 1; refresh resets it and a failed later
     * page steps it back.
     */
    int page = 1;
    /**
     * Item count reported by the server; it stays 0 until a non-empty result, so the bottom check
     * returns early before then.
     */
    int total = 0;
    /**
     * True while a later page is in flight, so repeated bottom hits do not send duplicate
     * requests.
     */
    boolean loading;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        setTitleText(R.string.helpe_center_title);
        initRight();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {

        mPresenter.getHelpCenter(page);
    }

    private void initRecyclerView(){
        // Vertical scrolling is turned off so the list lays out all its rows and the enclosing
        // NestedScrollView does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mFaqRecyclerView.addItemDecoration(mDividerItemDecoration);
        mFaqRecyclerView.setLayoutManager(layoutManager);
        mFaqRecyclerView.setNestedScrollingEnabled(false);
        mFaqAdapter = new HelpCenterAdapter(this);
        mFaqRecyclerView.setAdapter(mFaqAdapter);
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
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getHelpCenter(page);
        });
        // load the next page once the scroll view reaches its bottom
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the scroll view sits at its very bottom: with content 2000 px
                // high and a viewport of 800 px, that is scrollY 1200.
                if (scrollY == mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight()){
                    // With ten items per page, total 25 at page 2 gives 20 < 25, so page 3 is
                    // requested; at page 3, 30 >= 25 and nothing more loads.
                    if (total <= page*10 || loading)
                        return;
                    page++;
                    loading = true;
                    mPresenter.getHelpCenter(page);
                }
            }
        });
    }

    private void initRight(){
        // rightLayout and addRightView come from BaseActivity; the button is taken from the
        // default right slot and added back with the feedback caption.
        mRight = rightLayout.findViewById(R.id.base_right_button);
        mRight.setVisibility(View.VISIBLE);
        Picasso.with(this).load(R.mipmap.icon_help_center).into(mRight);
        mRight.setOnClickListener(view -> {
            // Route string for the feedback screen, resolved by ARouter when clicked.
            ARouter.getInstance().build("/mine/FeedBackActivity").navigation();
        });
        // The picture is a plain placeholder: the control's word shows over it.
        rightLayout.removeView(mRight);
        addRightView(mRight, getString(R.string.feed_back_title));
    }

    @Override
    protected Class getPresenterClass() {
        return HelpCenterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHelpCenterView.class;
    }

    @Override
    public void success(CommonEntity entity) {
        // Cleared first so that any reply, even an empty one, allows the next bottom request.
        loading = false;
        // An empty or missing list only stops the spinners; items already shown stay, and total
        // and the load-more setting are left unchanged.
        if (entity == null || entity.list == null || entity.list.size() == 0){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        total = entity.getTotalDataSize();

        // Load-more stays on only while more items exist than page * 10, e.g. total 15 on page 1
        // keeps it on.
        if (total <= page * 10){
            mRefreshLayout.setEnableLoadMore(false);
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
        if (page == 1){
            // The list is non-empty here because of the early return above, so page 1 keeps the
            // result of the total check.
            if (entity.list == null || entity.list.size() == 0){
                mRefreshLayout.setEnableLoadMore(false);
            }else if (total > page * 10) {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // Page 1, from the first load or a refresh, goes to addItems; later pages go to
            // appendItems.
            mFaqAdapter.addItems(entity.list);
            mRefreshLayout.finishRefresh();
        }else{
            mFaqAdapter.appendItems(entity.list);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void fail() {
        // The toast appears only for a failed later page, not for page 1.
        if (page != 1){
            toast("没有更多数据");
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Load-more is switched off after any failure; a later success with enough items turns it
        // back on.
        mRefreshLayout.setEnableLoadMore(false);
        // A failed later page steps the page back, so the next scroll to the bottom asks for it
        // again.
        if (loading) {
            page--;
            loading = false;
        }
    }
}
