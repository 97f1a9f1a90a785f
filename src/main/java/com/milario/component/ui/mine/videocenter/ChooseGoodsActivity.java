/*
 * Shows a searchable, paged two-column grid of goods and lets the user mark one entry, returning
 * it to the caller as the "entity" extra with RESULT_OK. initViews binds the views, injects any
 * preselected entry, sets up the refresh layout, search box and list, then asks the presenter for
 * page 1; the presenter answers through getGoodsSuccess or getGoodsFail. The fields pagesize, key
 * and total are shared by search, load-more and the success callback. A search resets pagesize to
 * 1 so the next result replaces the list, while load-more raises it so results are appended.
 * mDatas mirrors the adapter's list and, with choose and choosePosition, tracks the checked entry.
 */
package com.milario.component.ui.mine.videocenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.ChooseGoodsAdapter;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.presenter.mine.video.ChooseGoodsPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.video.IChooseGoodsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsActivity extends BaseActivity<ChooseGoodsPresenter, IChooseGoodsView> implements IChooseGoodsView {
    @BindView(R.id.choose_goods_clear)
    TextView mIvClear;
    @BindView(R.id.edit_search)
    EditText mEtKey;
    @BindView(R.id.choose_goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.choose_goods_recycler_view)
    RecyclerView mRecyclerView;
    ChooseGoodsAdapter mAdapter;
    /**
     * Replaced by a fresh copy on page 1 and appended on later pages, so its indexes follow
     * adapter positions; the selection code writes checked flags back through it.
     */
    List<GoodsEntity> mDatas = new ArrayList<>();
    // injected by ARouter from the "goods" extra
    GoodsEntity choose;
    /**
     * Holds the current page number, starting at 1; the total checks treat each page as 10 items.
     */
    int pagesize = 1;
    /**
     * -1 means no row position is recorded, which is also the case when choose came only from the
     * intent extra.
     */
    int choosePosition = -1;
    /**
     * Trimmed search text sent with every request; empty on the first load.
     */
    String key = "";
    /**
     * Item count from the last non-empty successful response, 0 before any.
     */
    int total = 0;
    @Override
    public void onStop() {
        super.onStop();
        // Collapses any open refresh header or load footer when the activity stops.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_choose_goods);
        ButterKnife.bind(this);
        // Injection only sets choose; it comes after ButterKnife binding but does not depend on
        // it.
        ARouter.getInstance().inject(this);

        // initRefresh and initRecyclerView must come before loadBaseData, because the presenter
        // callbacks use mRefreshLayout and mAdapter.
        initRefresh();
        initSearch();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Requests the page in pagesize filtered by key, both as they stand now.
        mPresenter.getGoods(pagesize, key);
    }

    @Override
    protected Class getPresenterClass() {
        return ChooseGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChooseGoodsView.class;
    }

    private void initSearch(){
        // Only the keyboard search action is handled and consumed by returning true; other actions
        // return false so default handling goes on.
        mEtKey.setOnEditorActionListener((view, id, keyEvent) -> {
            if(id == EditorInfo.IME_ACTION_SEARCH){
                hideKeyboard(mEtKey);
                key = mEtKey.getText().toString().trim();
                // Going back to page 1 makes getGoodsSuccess replace the list instead of appending
                // to it.
                pagesize = 1;
                mPresenter.getGoods(pagesize, key);
                return  true;
            }
            return false;
        });
    }

    public void hideKeyboard(View view) {
        // Closes the soft keyboard attached to the window that holds the given view.
        InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // The clear button shows only while there is text; INVISIBLE keeps its layout space when
        // hidden.
        if (mEtKey.getText().toString().length() > 0) {
            mIvClear.setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.choose_goods_clear, R.id.choose_submit})
    void click(View v){
        switch (v.getId()){
            case R.id.choose_goods_clear:
                // Clearing only empties the box, and the text watcher then hides this button; key
                // keeps the last searched value and no reload is made.
                mEtKey.setText("");
                break;
            case R.id.choose_submit:
                // choose may be null here if nothing is chosen, and the result is still RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("entity", choose);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initRefresh() {
        //头部刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        //底部上拉加载
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        //禁用自动加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is off as well, so paging rests only on the adapter's load-more listener
        // set in initRecyclerView, and only the overscroll effects below stay active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // Each column gets half the screen width left after 24dp; for example, a 1080px screen at
        // density 3 gives (1080 - 72) / 2 = 504px.
        int w = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 24);
        mAdapter = new ChooseGoodsAdapter(this, w/2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已无更多商品").build());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Makes the staggered manager work out column placement again after scrolling, so
                // items of differing heights realign.
                manager.invalidateSpanAssignments();
            }
        });
        // Handles three cases: nothing chosen yet, the chosen entry tapped again (toggle), or a
        // different entry tapped (move the choice).
        mAdapter.setOnItemChildClickListener((adapter, view, position)->{
            // Any exception in this handler is swallowed, leaving the selection state as far as it
            // had got.
            try{
                GoodsEntity item = mAdapter.getData().get(position);
                // The first choice is recorded only if the tapped row's holder is found, since its
                // checkbox is set through that holder.
                if(null == choose){
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
                    if(null != holder && holder instanceof  BaseViewHolder){
                        BaseViewHolder cHolder = (BaseViewHolder) holder;
                        CheckBox cb = cHolder.getView(R.id.item_choose_goods_check);
                        cb.setChecked(true);
                        item.checked = true;
                        mDatas.set(position, item);
                        choose = item;
                        choosePosition = position;
                    }
                }else{
                    // The same entry is matched by id, ignoring case, and its checked flag is
                    // flipped.
                    if(item.id.equalsIgnoreCase(choose.id)){
                        if(item.checked){
                            item.checked = false;
                            mDatas.set(position, item);
                            choose = null;
                            choosePosition = -1;
                        }else{
                            item.checked = true;
                            mDatas.set(position, item);
                            choose = item;
                            choosePosition = position;
                        }

                        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
                        if(null != holder && holder instanceof  BaseViewHolder){
                            BaseViewHolder cHolder = (BaseViewHolder) holder;
                            CheckBox cb = cHolder.getView(R.id.item_choose_goods_check);
                            cb.setChecked(item.checked);
                        }
                    }else{
                        // Another item was tapped. The previous one's data flag is cleared, and
                        // its checkbox unchecked, or its row redrawn if its holder is not laid out.
                        choose.checked = false;
                        RecyclerView.ViewHolder preHolder = mRecyclerView.findViewHolderForAdapterPosition(choosePosition);
                        if(null != preHolder && preHolder instanceof  BaseViewHolder){
                            BaseViewHolder cHolder = (BaseViewHolder) preHolder;
                            CheckBox cb = cHolder.getView(R.id.item_choose_goods_check);
                            cb.setChecked(false);
                            GoodsEntity preItem = mDatas.get(choosePosition);
                            preItem.checked = false;
                            mDatas.set(choosePosition, preItem);
                        }else if(choosePosition >= 0){
                            mAdapter.notifyItemChanged(choosePosition);
                        }

                        // The new entry becomes choose only if its holder is found; otherwise
                        // choose still points to the old entry, whose flag is now false.
                        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
                        if(null != holder && holder instanceof  BaseViewHolder){
                            BaseViewHolder cHolder = (BaseViewHolder) holder;
                            CheckBox cb = cHolder.getView(R.id.item_choose_goods_check);
                            cb.setChecked(true);
                            item.checked = true;
                            mDatas.set(position, item);
                            choose = item;
                            choosePosition = position;
                        }
                    }
                }
            }catch (Exception e){}
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // More pages are fetched only while total exceeds 10 per loaded page; for example,
            // with total 25, page 2 covers 20 and page 3 is requested, then 30 >= 25 ends loading.
            if (total <= 10 * pagesize) {
                mAdapter.loadMoreEnd();
                return;
            }
            // The page number is raised before the request, so a later success with pagesize above
            // 1 appends its items.
            pagesize++;
            mPresenter.getGoods(pagesize, key);
        }, mRecyclerView);
    }

    @Override
    public void getGoodsSuccess(GoodsList data) {
        // A missing, empty or total-less response only stops the refresh and load indicators; the
        // shown list and total stay unchanged.
        if(null == data || null == data.list || data.list.size() == 0 ||
                TextUtils.isEmpty(data.total)){
            mRefreshLayout.finishRefresh();
            mAdapter.loadMoreComplete();
            return;
        }
        // The total string passes through FixValues.fixStr2 before parsing, and the value is kept
        // for the load-more listener.
        total = Integer.parseInt(FixValues.fixStr2(data.total));
        // Uses the same 10-per-page rule as the load-more listener to decide whether more pages
        // can be requested.
        if (total <= 10 * pagesize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces both the adapter data and the mDatas copy; later pages append the same
        // list to both so positions stay aligned.
        if(pagesize == 1){
            mDatas = new ArrayList<>(data.list);
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        }else{
            mDatas.addAll(data.list);
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void getGoodsFail() {
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        // After a failure the footer is put in its end state, so scrolling to the bottom triggers
        // no further request.
        mAdapter.loadMoreEnd();
    }
}
