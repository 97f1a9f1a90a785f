/*
 * Shows the user's after-sale records as a paged, pull-to-refresh list that can be filtered by a
 * status tab and a search keyword. Every query goes through the presenter's loadPostSale with the
 * shared page, status and keyword fields, and the presenter answers through success, fail or
 * deleteSuccess. Tabs, search, the clear button and pull-to-refresh all reset page to 1 before
 * loading, while the adapter's load-more listener moves page forward. Rows open a detail screen by
 * route, or ask to confirm deleting the record.
 */
package com.milario.component.ui.mine.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.PostSaleAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.PostSaleEntity;
import com.milario.presenter.mine.order.PostSalePresenter;
import com.milario.view.mine.order.IPostSaleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter and view interface types given to the base class must match what getPresenterClass
 * and getViewClass return.
 */
public class PostSaleActivity extends BaseActivity<PostSalePresenter, IPostSaleView> implements IPostSaleView {
    @BindView(R.id.post_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.post_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.post_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.post_sale_clear)
    TextView mIvClear;
    @BindView(R.id.edit_search)
    EditText mEtSearch;

    /**
     * Receives mDatas when built; success later replaces mDatas with each first-page result and
     * appends later pages to it.
     */
    PostSaleAdapter mAdapter;
    List<PostSaleEntity> mDatas = new ArrayList<>();
    /**
     * One-based page number for the next request; it goes back to 1 on every new query, and fail
     * steps it back after a failed later page.
     */
    int page = 1;
    /**
     * Status filter sent to the presenter, always equal to the selected tab index, 0 to 3,
     * starting on the first tab.
     */
    int status = 0;
    /**
     * Trimmed search text; it is only updated when the search action fires or the clear button is
     * pressed, not while typing.
     */
    String keyword = "";


    @Override
    public void onStop() {
        super.onStop();
        // Stops any header or footer animation still running when the screen leaves view, so it is
        // not left spinning on return.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_post_sale);
        // Binding must come before the init methods below, since each one uses the bound views.
        ButterKnife.bind(this);
        setTitleText(R.string.post_sale_title);
        setTopLineGone();

        initIndicator();
        initRefresh();
        initRecyclerView();
        initSearch();

        // The first load uses the starting values: page 1, status 0 and an empty keyword.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadPostSale(page, status, keyword);
    }

    private void initSearch() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 如果为搜索 ，就隐藏键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(mEtSearch);
                keyword = mEtSearch.getText().toString().trim();
                // A new keyword starts a new result set, so paging restarts at the first page.
                page = 1;
                mPresenter.loadPostSale(page, status, keyword);
                return true;
            }
            return false;
        });
    }

    /**
     * edittext 内容改变监听事件
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        int length = mEtSearch.getText().toString().length();
        // INVISIBLE rather than GONE keeps the clear button's space, so the field's layout does
        // not shift as text comes and goes.
        if (length > 0) {
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 清除输入框
     */
    @OnClick(R.id.post_sale_clear)
    void click(View view) {
        switch (view.getId()) {
            case R.id.post_sale_clear:
                keyword = "";
                // Clearing the text also fires afterAmountTextChanged, which hides this button
                // again.
                mEtSearch.setText("");
                page = 1;
                mPresenter.loadPostSale(page, status, keyword);
                break;
        }
    }

    @Override
    protected Class<PostSalePresenter> getPresenterClass() {
        return PostSalePresenter.class;
    }

    @Override
    protected Class<IPostSaleView> getViewClass() {
        return IPostSaleView.class;
    }

    private void initIndicator() {
        final List<String> titles = new ArrayList<>();

        titles.add("全部");
        titles.add("待处理");
        titles.add("处理中");
        titles.add("已完成");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Four titles, so four tabs, whose indexes 0 to 3 are the status codes used in the
                // click handler below.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        getPaint().setFakeBoldText(false);
                    }
                };
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setPadding(dip2px(4), dip2px(2), dip2px(4), dip2px(2));
                commonPagerTitleView.setTextSize(13f);
                // Tapping the tab that is already selected returns early, with no reload.
                // Otherwise status becomes the tab index, and for example the "处理中" tab sets
                // status 2.
                commonPagerTitleView.setOnClickListener(v -> {
                    if (index == 0) {
                        if (status == 0) return;
                        status = 0;
                    }
                    if (index == 1) {
                        if (status == 1) return;
                        status = 1;
                    }
                    if (index == 2) {
                        if (status == 2) return;
                        status = 2;
                    }
                    if (index == 3) {
                        if (status == 3) return;
                        status = 3;
                    }
                    // No pager drives this indicator, so selection and scroll position are pushed
                    // to it by hand to move the highlight line to the tapped tab.
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    page = 1;
                    mPresenter.loadPostSale(page, status, keyword);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                linePagerIndicator.setRoundRadius(dip2px(3));
                linePagerIndicator.setLineHeight(dip2px(2.5f));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Marks the first tab as selected so the display matches the starting status of 0.
        magicIndicator.onPageSelected(0);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so the view must be attached to a window for
        // the keyboard to hide.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_deep_red).setEnableLastTime(false));//指定为经典Header
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_deep_red));
        // Loading more is done by the adapter's own load-more listener, so the layout's footer
        // loading stays off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-down reloads the first page with the current status and keyword.
            page = 1;
            mPresenter.loadPostSale(page, status, keyword);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PostSaleAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha-in animation plays only the first time each row appears, not every time it
        // scrolls back into view.
        mAdapter.isFirstOnly(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView tv = view.findViewById(R.id.empty_tv);
        tv.setText("暂无售后记录");
        // Shown by the adapter when the list it holds is empty.
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(() -> {
            // page moves forward before the request; if that request fails, fail moves it back so
            // the next try asks for the same page.
            page++;
            mPresenter.loadPostSale(page, status, keyword);
        }, mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            try {
                PostSaleEntity item = mAdapter.getData().get(position);
                // The detail screen gets the order-goods id as "id" and the refund id as
                // "refundid". If the lookup or routing throws, the tap does nothing.
                ARouter.getInstance().build("/mine/PostSaleDetailActivity").withString("id", item.ordergoodsid).withString("refundid", item.single_refundid).navigation();
            } catch (Exception e) {
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            switch (view12.getId()) {
                case R.id.item_post_sale_detail:
                case R.id.item_post_to_detail:
                    try {
                        PostSaleEntity item = mAdapter.getData().get(position);
                        ARouter.getInstance().build("/mine/PostSaleDetailActivity").withString("id", item.ordergoodsid).withString("refundid", item.single_refundid).navigation();
                    } catch (Exception e) {
                    }
                    break;
                case R.id.item_post_sale_delete:
                    try {
                        PostSaleEntity item = mAdapter.getData().get(position);
                        // Deletion waits for confirmation in the dialog; the position is kept so
                        // deleteSuccess can remove the same row.
                        showDeleteDialog(item, position);
                    } catch (Exception e) {
                    }
                    break;
            }
        });
    }

    private void showDeleteDialog(PostSaleEntity item, int position) {
        CommonDialogs.showOneBtnDialog(this, "确认删除售后记录？", "删除后如有问题请咨询客服", "确定", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // The server record is chosen by refund id, and the position comes back through
                // deleteSuccess to update the list.
                mPresenter.deletePostSale(item.single_refundid, position);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void success(List<PostSaleEntity> list) {
        // Ten items is the expected page size: a first page of 10 or more turns load-more on, and
        // for example a first page of 7 ends loading at once.
        if (page == 1) {
            mAdapter.setNewData(list);
            // mDatas now points to this first-page list, so later pages and deletions act on it.
            mDatas = list;
            if (list != null && list.size() >= 10) {
                mAdapter.setEnableLoadMore(true);
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                mAdapter.loadMoreEnd();
            }
            mRefreshLayout.finishRefresh();
        } else {
            // An empty later page adds nothing, but loading still ends, since an empty list is
            // under 10 items.
            if (list != null && list.size() != 0) {
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.loadMoreComplete();
            // A short page marks the end; for example 4 items on page 3 are appended and no
            // further load is offered.
            if (list == null || list.size() < 10) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes by the position captured when the dialog opened, so the list must not have
        // changed since the delete was confirmed.
        mDatas.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fail() {
        // The refresh header is stopped in every failure case, whether it came from a pull, a tab
        // change or a load-more.
        mRefreshLayout.finishRefresh();
        if (page > 1) {
            // For example, if page 3 fails, page goes back to 2 and the footer shows a retry; the
            // next load-more asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        } else {
            // A failed first page ends load-more, so the footer does not keep offering more
            // results.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

}
