/*
 * Shows the user's subscribed brands as a paged list, with pull-to-refresh, keyword search,
 * unsubscribe and a jump to a brand's goods list. initViews binds the views, sets up the refresh
 * layout and the adapter, then asks the presenter for page 1. The presenter answers through
 * loadSuccess, loadFail and cancelSuccess. The fields page, key and total are shared across these
 * paths. Search and refresh reset page to 1 and reuse key, while load-more advances page only
 * while total exceeds page*10. loadSuccess replaces the list on page 1 and appends on later pages.
 */
package com.milario.component.ui.mine.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.SubscriptionAdapter;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.CollectionEntity;
import com.milario.model.entity.SubscriptList;
import com.milario.presenter.mine.other.SubscriptionPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.ISubscriptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

public class SubscriptionActivity extends BaseActivity<SubscriptionPresenter, ISubscriptionView> implements ISubscriptionView {

    @BindView(R.id.sub_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.sub_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.subscription_code)
    EditText mEtSearch;
    SubscriptionAdapter mAdapter;
    /**
     * Current 1-based page. Search and pull-to-refresh reset it to 1, and the load-more listener
     * increments it before requesting.
     */
    int page=  1;
    // 搜索关键字
    String key = "";
    /**
     * Total item count from the last successful response, 0 until one arrives. The load-more
     * listener compares it with page*10.
     */
    int total = 0;
    @Override
    protected void initViews() {
        // Views must be inflated before ButterKnife.bind. initRecyclerView runs before
        // loadBaseData so mAdapter exists before the presenter can call loadSuccess.
        setAbContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        setTitleText(R.string.my_subscription);
        initRefresh();
        initRecyclerView();
        loadBaseData();
        initSearch();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Closes any open refresh header or load footer when the screen stops, so no indicator is
        // left running.
        mRefreshLayout.closeHeaderOrFooter();
    }
    private void initSearch() {
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is consumed. For any other action it returns false so the
            // default handling continues.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(mEtSearch);
                key = mEtSearch.getText().toString().trim();
                // Resetting to page 1 makes loadSuccess replace the list instead of appending the
                // search results.
                page = 1;
                mPresenter.loadMySub(page, key);
                return true;
            }
            return false;
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadMySub(page, key);
    }

    @Override
    protected Class getPresenterClass() {
        return SubscriptionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ISubscriptionView.class;

    }
    private void initRefresh(){
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        // Load-more on the refresh layout is off because paging is driven by the adapter's own
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Refresh keeps the current key, so it reloads the filtered list from page 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.loadMySub(page, key);
        });
    }
    private void initRecyclerView(){
        //设置Item
        LinearLayoutManager manager = new LinearLayoutManager(this);//创建一个LinearLayoutManager对象
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置RecyclerView 布局
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);//当确定知道Adapter内容的改变不会影响到RecycleView的大小的时候，就调用这个方法来提升性能
        // The adapter starts with no data, so the empty view below shows until a non-empty page
        // arrives.
        mAdapter = new SubscriptionAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_with_btn, null);
        TextView emptyText = view.findViewById(R.id.empty_tv);
        TextView emptyButton = view.findViewById(R.id.empty_btn);
        ImageView emptyImage = view.findViewById(R.id.empty_iv);
        emptyText.setText("您还没有订阅的品牌~");
        emptyButton.setText("去逛逛");
        Picasso.with(this).load(R.mipmap.no_sub).into(emptyImage);
        // Opens HomeActivity with an extra selecting the home fragment tag, then closes this
        // screen.
        emptyButton.setOnClickListener(clickedView -> {
            Intent intent = new Intent(SubscriptionActivity.this, HomeActivity.class);
            intent.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(intent);
            finish();
        });
        mAdapter.setEmptyView(view);
        mAdapter.setOnLoadMoreListener(() -> {
            // 每页 10 条
            if (total<=page*10) {
                mAdapter.loadMoreEnd();
                return;
            }else {
                page++;
            }
            mPresenter.loadMySub(page, key);
        },mRecyclerView);
        // A child click inside a row opens the unsubscribe dialog with that row's id and position.
        // Any exception from the lookup is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            try {
                CollectionEntity entity = mAdapter.getData().get(position);
                showCancelDialog(entity.id, position);
            }catch (Exception e)
            {

            }
        });
        mAdapter.setOnItemClickListener((adapter, view12, position) -> {
            try {
                CollectionEntity entity = mAdapter.getData().get(position);
                // merchid is passed through FixValues.fixStr2 and parsed to int. A parse failure
                // lands in the catch, so no navigation happens.
                ARouter.getInstance().build("/good/goodsListActivity").withInt("merchid", Integer.parseInt(FixValues.fixStr2(entity.merchid))).navigation();
            }catch (Exception e)
            {

            }
        });
    }
    // 取消订阅
    private void showCancelDialog(String id, int position){
        // Confirm sends id and position to the presenter, which reports back through
        // cancelSuccess(position). Cancel does nothing.
        CommonDialogs.showSelectDialog(this, "温馨提示","是否取消订阅？" ,"确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.cancelSub(id, position);
            }

            @Override
            public void cancel() {

            }
        });
    }
    @Override
    public void loadSuccess(SubscriptList data) {
        // Only a non-empty list with a non-empty total counts as data. Otherwise the indicators
        // are stopped and the current list stays as it is.
        if (data!=null && data.list!=null && data.list.size()!=0 && !TextUtils.isEmpty(data.total)) {
            total = data.getTotalDataSize();
            if (!data.canLoadMore(page)) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setEnableLoadMore(true);
            }
            // Page 1 covers the first load, search and refresh, so it replaces the data and ends
            // the refresh animation. Later pages are appended.
            if (page == 1) {
                mAdapter.setNewData(data.list);
                mRefreshLayout.finishRefresh();
            }else {
                mAdapter.addData(data.list);
            }
            mAdapter.loadMoreComplete();
        }else {
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
        }
    }
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to the given view's window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Override
    public void loadFail() {
        // Stops both indicators and marks load-more as ended.
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void cancelSuccess(int position) {
        // Removes the row at the position captured when the dialog was opened.
        mAdapter.remove(position);
        toast("已取消订阅");
    }
}
