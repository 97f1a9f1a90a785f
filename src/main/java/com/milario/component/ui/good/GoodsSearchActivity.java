/*
 * Runs a goods search screen that works in one of two modes, chosen from the injected coupon and
 * category values. With neither value set, typing fetches live keyword suggestions and the screen
 * starts on the history and hot-search area. With either value set, the screen searches the passed
 * keyword at once and hides the suggestion and sort areas. Every goods query goes through
 * mPresenter.getSearchGoods using the trimmed text, sortOrder, sortField, pageIndex, category and
 * couponId. The SearchView callbacks fill three panels that are swapped by visibility:
 * searchCondition (history/hot), mRecyclerView (suggestions) and searchResult (goods grid). Paging
 * compares the reported total against ten items per page.
 */
package com.milario.component.ui.good;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.SearchKeyAdapter;
import com.milario.component.adapter.SearchResultAdapter;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.entity.SearchKeyGoodsEntity;
import com.milario.presenter.good.SearchPresenter;
import com.milario.common.tools.ScreenUtil;
import com.milario.view.good.SearchView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：搜索商品
 */
@Route(path = "/good/GoodsSearchActivity")
public class GoodsSearchActivity extends BaseActivity<SearchPresenter, SearchView> implements SearchView {
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.clear_edit_search)
    ImageView clearEditSearch;
    @BindView(R.id.search_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.search_all)
    RadioButton searchAll;
    @BindView(R.id.search_price)
    RadioButton mRadioPrice;
    @BindView(R.id.search_count)
    RadioButton mRadioCount;
    @BindView(R.id.search_time)
    RadioButton mRadioTime;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.search_history)
    LabelLayoutView mHistoryLabel;
    @BindView(R.id.search_hot)
    LabelLayoutView mHotLabel;
    @BindView(R.id.recycler_search_key)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_search_result)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_base_line)
    View searchBaseLine;
    @BindView(R.id.search_condition)
    View searchCondition;
    @BindView(R.id.search_result)
    LinearLayout searchResult;
    @BindView(R.id.search_delete_history)
    ImageView searchDeleteHistory;
    @BindView(R.id.search_back)
    ImageView searchBack;
    /**
     * An empty string sends no direction; applySort sets "asc" or "desc".
     */
    private String sortOrder = ""; //排序方向
    private String sortField = "";//排序类型（salesreal，minprice，createtime）
    /**
     * One-based page number. Every new search, refresh or sort change resets it to 1, and only
     * loadMore increments it; showGoods uses it to decide between replacing and appending results.
     */
    private int pageIndex = 1;
    /**
     * Set when the box is filled from a label or suggestion, so the debounced text stream does not
     * request suggestions for that text. Tapping the box or hideKeyboard clears it.
     */
    private boolean suppressKeyLookup = false; //为true时不请求联想词

    /**
     * These defaults are replaced during inject, possibly with null. The TextUtils.isEmpty check
     * in initViews treats null and "" alike.
     */
    @Autowired(name = "couponid")
    String couponId = "";
    @Autowired(name = "cate")
    String category = "";
    @Autowired(name = "searchKey")
    String searchKey = "";
    Drawable noSortIcon;
    Drawable ascSortIcon;
    Drawable descSortIcon;
    SearchKeyAdapter keyAdapter;
    private SearchResultAdapter resultAdapter; //适配器
    private StaggeredGridLayoutManager gridLayoutManager; //瀑布布局
    /**
     * Total reported by the last showGoods; loadMore compares it with the pages already loaded.
     */
    private int totalCount;
    /**
     * 0 means no search has started, so loadSearchData fetches history. 1 means a search was
     * started, so loadSearchData reruns searchGoods. Cancel sets it back to 0.
     */
    private int searchState = 0;

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_search);
        ButterKnife.bind(this);
        // Must run before the mode check below, which reads category and couponId.
        ARouter.getInstance().inject(this);
        showTitleBar(false);
        //初始化数据
        initData();
        // Plain mode: only this branch binds the suggestion stream. Category or coupon mode puts
        // searchKey in the box and queries immediately.
        if (TextUtils.isEmpty(category) && TextUtils.isEmpty(couponId)) { //普通搜索
            searchCancel.setVisibility(View.GONE);
            searchBaseLine.setVisibility(View.VISIBLE);
            searchCondition.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            bindSearchInput();
        } else { //分类搜索
            searchCancel.setVisibility(View.GONE);
            searchBaseLine.setVisibility(View.GONE);
            searchCondition.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEtSearch.setText(searchKey);
            searchGoods();
        }
        /**
         * 监听搜索点击
         */
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. Blank input shows a toast and returns
            // false, so the event is not consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    toast("请输入搜索内容");
                    return false;
                }
                // Marks that a search ran, so a later loadSearchData repeats it instead of loading
                // history.
                searchState = 1;
                searchGoods();
                hideKeyboard();
                return true;
            }
            return false;
        });
        /**
         * 监听搜索按钮显示
         */
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length decides, so whitespace-only text such as "  " hides the clear
                // button.
                if (mEtSearch.getText().toString().trim().length() > 0) {
                    clearEditSearch.setVisibility(View.VISIBLE);
                } else {
                    clearEditSearch.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 初始化搜索词列表数据
         */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        keyAdapter = new SearchKeyAdapter();
        mRecyclerView.setAdapter(keyAdapter);
        keyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText below fires the debounced stream; the flag stops that stream from
                // requesting suggestions for the chosen title.
                suppressKeyLookup = true;
                searchState = 1;
                SearchKeyGoodsEntity.ListBean bean = (SearchKeyGoodsEntity.ListBean) keyAdapter.getData().get(position);
                mEtSearch.setText(bean.getTitle());
                searchGoods();
            }
        });

        /**
         * 初始化搜索结果列表
         */
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewResult.setHasFixedSize(true);
        mRecyclerViewResult.setLayoutManager(gridLayoutManager);
        // Column width is the screen width minus the 24-unit margin from dip2px, halved. For
        // example, if dip2px returns 72 on a 1080-wide screen, each item gets 504.
        int screenWidth = ScreenUtil.getScreenWidth(this) - (ScreenUtil.dip2px(this, 24.0F));
        resultAdapter = new SearchResultAdapter(new ArrayList<>(), screenWidth / 2);
        mRecyclerViewResult.setAdapter(resultAdapter);

        /**
         * 初始化搜索排序规则
         */
        loadDrawables();
        setupSortListeners();

        /**
         * 搜索结果刷新
         */
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.a(12.0F);
        classicsHeader.d(R.color.common_color_white);
        classicsHeader.e(R.color.common_color_red);
        classicsHeader.b(false);
        mRefreshLayout.a(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.a(12.0F);
        classicsFooter.d(R.color.common_color_white);
        classicsFooter.e(R.color.common_color_red);
        mRefreshLayout.a(classicsFooter);
        mRefreshLayout.b(false);
        mRefreshLayout.e(true);
        mRefreshLayout.f(true);
        mRefreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 下拉刷新
                pageIndex = 1;
                mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), sortOrder, sortField, pageIndex, category, couponId);
            }

        });
        /**
         * 搜索结果加载更多
         */
        resultAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerViewResult);
        /**
         * 结果item点击
         */
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped item's title and id.
                SearchGoodsEntity.ListBean bean = (SearchGoodsEntity.ListBean) resultAdapter.getItem(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("searchKey", bean.getTitle())
                        .withString("goodsId", bean.getId())
                        .navigation();
            }
        });
        // On first creation searchState is still 0, so history is requested here even in category
        // mode, where searchGoods has already run.
        loadSearchData();
    }

    private void loadMore() {
        // All results are loaded once pages times ten reaches the total. For a total of 25: on
        // page 2, 20 < 25, so page 3 is requested; on page 3, 30 ≥ 25, so paging ends.
        if (totalCount <= pageIndex * 10) {
            resultAdapter.loadMoreComplete();
            resultAdapter.loadMoreEnd();
        } else {
            pageIndex++;
            mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), sortOrder, sortField, pageIndex, category, couponId);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void loadSearchData() {
        // Chooses between history and the current search using searchState.
        if (searchState == 0) {
            mPresenter.getSearchHistorical();
        } else {
            searchGoods();
        }
    }

    /**
     * 加载图标数据
     */
    private void loadDrawables() {
        noSortIcon = getResources().getDrawable(R.mipmap.icon_search_title_no);
        // setCompoundDrawables draws with the drawable's own bounds, so without these bounds the
        // icons would not appear.
        noSortIcon.setBounds(0, 0, noSortIcon.getMinimumWidth(), noSortIcon.getMinimumHeight());

        ascSortIcon = getResources().getDrawable(R.mipmap.icon_search_up);
        ascSortIcon.setBounds(0, 0, ascSortIcon.getMinimumWidth(), ascSortIcon.getMinimumHeight());

        descSortIcon = getResources().getDrawable(R.mipmap.icon_search_down);
        descSortIcon.setBounds(0, 0, descSortIcon.getMinimumWidth(), descSortIcon.getMinimumHeight());
    }

    /**
     * 监听排序筛选单击事件
     */
    private int priceClickCount = 0;
    private int countClickCount = 0;
    private int timeClickCount = 0;

    private void setupSortListeners() {
        mRadioPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sortField must be set before applySort, which sends the query.
                sortField = "minprice";
                priceClickCount++;
                applySort(priceClickCount, mRadioPrice);
            }
        });
        mRadioCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortField = "salesreal";
                countClickCount++;
                applySort(countClickCount, mRadioCount);
            }
        });
        mRadioTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortField = "createtime";
                timeClickCount++;
                applySort(timeClickCount, mRadioTime);
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This fires only when the checked button changes, so tapping "all" while it is
                // already checked does not reload.
                switch (checkedId) {
                    case R.id.search_all:
                        priceClickCount = 0;
                        countClickCount = 0;
                        timeClickCount = 0;
                        // Clears sorting entirely and restores the neutral icon on all three
                        // buttons before querying page 1.
                        sortOrder = "";
                        sortField = "";
                        mRadioCount.setCompoundDrawables(null, null, noSortIcon, null);
                        mRadioPrice.setCompoundDrawables(null, null, noSortIcon, null);
                        mRadioTime.setCompoundDrawables(null, null, noSortIcon, null);
                        pageIndex = 1;
                        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), sortOrder, sortField, pageIndex, category, couponId);
                        break;
                }
            }
        });
    }

    public void applySort(int clickCount, RadioButton radio) {
        // Resets all three icons so only the tapped button shows an arrow.
        mRadioPrice.setCompoundDrawables(null, null, noSortIcon, null);
        mRadioCount.setCompoundDrawables(null, null, noSortIcon, null);
        mRadioTime.setCompoundDrawables(null, null, noSortIcon, null);
        // Taps cycle through none, asc and desc. For example, the 4th tap gives 4 % 3 = 1, so asc;
        // the 6th gives 0, so no direction. On 0, sortField keeps the value the caller set.
        switch (clickCount % 3) {
            case 0:
                sortOrder = "";
                radio.setCompoundDrawables(null, null, noSortIcon, null);
                break;
            case 1:
                sortOrder = "asc";
                radio.setCompoundDrawables(null, null, ascSortIcon, null);
                break;
            case 2:
                sortOrder = "desc";
                radio.setCompoundDrawables(null, null, descSortIcon, null);
                break;
        }
        // A sort change restarts paging so showGoods replaces the list.
        pageIndex = 1;
        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), sortOrder, sortField, pageIndex, category, couponId);
    }

    /**
     * 绑定搜索输入框
     */
    private void bindSearchInput() {
        addDisposable(RxTextView.textChanges(mEtSearch)
                .debounce(200, TimeUnit.MILLISECONDS) //间隔:ms
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return filterInput((CharSequence) o);
                    }

                    // Blank text shows the history/hot panel instead of suggestions or results,
                    // and stops the chain so no suggestion request is made.
                    public boolean filterInput(CharSequence charSequence) throws Exception {
                        if (charSequence.toString().trim().length() > 0) {
                            return true;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRecyclerView.setVisibility(View.GONE);
                                searchResult.setVisibility(View.GONE);
                                searchCondition.setVisibility(View.VISIBLE);
                            }
                        });
                        return false;
                    }
                })
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onInputChanged((CharSequence) o);
                    }

                    public void onInputChanged(CharSequence charSequence) throws Exception {
                        // Text filled from a label or suggestion skips the lookup.
                        if (suppressKeyLookup) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearEditSearch.setVisibility(View.VISIBLE);
                            }
                        });

                        // Reads the box again rather than using the emitted value; after the
                        // debounce these normally match.
                        mPresenter.getSearchKeyGoods(mEtSearch.getText().toString().trim());
                    }
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe());

    }

    private void hideKeyboard() {
        // Clearing the flag lets later typing fetch suggestions again.
        suppressKeyLookup = false;
        InputMethodManager imm;
        try {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 绑定 presenter
     */
    @Override
    protected Class getPresenterClass() {
        return SearchPresenter.class;
    }

    /**
     * 绑定 view
     */
    @Override
    protected Class getViewClass() {
        return SearchView.class;
    }

    @OnClick({R.id.clear_edit_search, R.id.edit_search, R.id.search_cancel, R.id.search_img, R.id.search_delete_history, R.id.search_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.search_img:
                // Toggles between one and two columns and tells the adapter the new count;
                // showGoods stamps each new item with the count in effect at that time.
                if (gridLayoutManager.getSpanCount() == 1) {
                    gridLayoutManager.setSpanCount(2);
                } else {
                    gridLayoutManager.setSpanCount(1);
                }
                resultAdapter.setSpanCount(gridLayoutManager.getSpanCount());
                break;
            case R.id.clear_edit_search:
                clearEditSearch.setVisibility(View.GONE);
                // Emptying the box also passes through the stream's filter, which switches back to
                // the history/hot panel.
                mEtSearch.setText("");
                break;
            case R.id.edit_search:
                // Tapping the box re-enables suggestions after a label or suggestion filled it.
                suppressKeyLookup = false;
                break;
            case R.id.search_cancel:
                // Returns to the initial state; with searchState 0, the next loadSearchData loads
                // history.
                searchState = 0;
                searchResult.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                searchCondition.setVisibility(View.VISIBLE);
                mEtSearch.setText("");
                break;
            case R.id.search_delete_history:
                mPresenter.deleteHistory();
                break;
            case R.id.search_back:
                finish();
                break;
        }
    }

    /**
     * 显示历史记录和热搜
     */
    @Override
    public void showHistory(SearchHistoricalEntity entity) {
        //历史记录
        List<RecordLabel> list = new ArrayList<>();
        // Wraps each history string in a RecordLabel; the click listener is set again on every
        // call.
        for (int i = 0; i < entity.getHistory().size(); i++) {
            RecordLabel recordLabel = new RecordLabel();
            recordLabel.setTextValue(entity.getHistory().get(i));
            list.add(recordLabel);
        }
        mHistoryLabel.setStringList(list);
        mHistoryLabel.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel label) {
                // Fills the box without triggering suggestions, moves the cursor to the end when
                // the label has text, then searches page 1.
                suppressKeyLookup = true;
                searchState = 1;
                mEtSearch.setText(label.name);
                if (!TextUtils.isEmpty(label.name)) {
                    mEtSearch.setSelection(label.name.length());
                }
                searchGoods();
            }
        });

        //热搜
        List<RecordLabel> listHot = new ArrayList<>();
        // The hot list is built and wired the same way as history.
        for (int i = 0; i < entity.getHot().size(); i++) {
            RecordLabel recordLabel = new RecordLabel();
            recordLabel.setTextValue(entity.getHot().get(i));
            listHot.add(recordLabel);
        }
        mHotLabel.setStringList(listHot);
        mHotLabel.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel label) {
                suppressKeyLookup = true;
                searchState = 1;
                mEtSearch.setText(label.name);
                if (!TextUtils.isEmpty(label.name)) {
                    mEtSearch.setSelection(label.name.length());
                }
                searchGoods();
            }
        });
    }

    public void searchGoods() {
        // Every new search starts at page 1 with the current sort settings and the injected
        // category and coupon.
        pageIndex = 1;
        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), sortOrder, sortField, pageIndex, category, couponId);
    }

    /**
     * 显示搜索结果
     */
    @Override
    public void showGoods(SearchGoodsEntity entity) {
        // Any goods response switches the screen to the results panel.
        searchCondition.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        totalCount = entity.getTotal();
        // Same page arithmetic as loadMore. A total of 8 on page 1 gives 8 ≤ 10, so load-more
        // ends; a total of 0 ends it too.
        if (entity.getTotal() <= pageIndex * 10) {
            mRefreshLayout.b(false);
            resultAdapter.loadMoreEnd();
        } else {
            resultAdapter.setEnableLoadMore(true);
        }
        if (entity.getList() != null) {
            for (int i = 0; i < entity.getList().size(); i++) {
                SearchGoodsEntity.ListBean bean = entity.getList().get(i);
                // Stamps each item with the current column count, 1 or 2, as its item type.
                bean.setItemType(gridLayoutManager.getSpanCount());
            }
        }
        // Page 1 replaces the list; later pages append and finish the load-more state.
        if (pageIndex == 1) {
            resultAdapter.setNewData(entity.getList());
            mRefreshLayout.b();
        } else {
            resultAdapter.addData(entity.getList());
            resultAdapter.loadMoreComplete();
        }
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * 清除历史搜索数据
     */
    @Override
    public void clearHistory() {
        // Removes only the history label views; the hot labels stay.
        mHistoryLabel.removeAllViews();
    }

    @Override
    public void showSearchKeys(SearchKeyGoodsEntity entity) {
        // Only a non-empty suggestion list switches panels; a null or empty response leaves the
        // current panel showing.
        if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
            searchResult.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            searchCondition.setVisibility(View.GONE);
            keyAdapter.setNewData(entity.getList());
            keyAdapter.notifyDataSetChanged();
        }
    }
}
