/*
 * Runs a goods search screen. A debounced watch on the search box asks the presenter for keyword
 * suggestions. A query can be submitted through the keyboard search key, the search button, a
 * suggestion row, or a history or hot label; each of these sets the text and calls onRefresh.
 * Every search request goes through mPresenter.doSearchJdGoods with the trimmed text, the
 * direction in desc, the sort code in orderFiled and pageNum, so the sort buttons, pull-to-refresh
 * and load-more all share those fields. The presenter answers through the IGoodsSearchView
 * callbacks, which switch the visible panels and replace or append rows in a grid that toggles
 * between one and two columns.
 */
package com.milario.component.ui.home.market.four.search;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.SearchJdResultAdapter;
import com.milario.component.adapter.SearchKeyAdapter;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.JDGoodsEntity;
import com.milario.model.entity.JDGoodsList;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.entity.SearchKeyGoodsEntity;
import com.milario.presenter.home.good.GoodsSearchPresenter;
import com.milario.view.home.good.IGoodsSearchView;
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
 * getPresenterClass and getViewClass hand BaseActivity the presenter and view types. mPresenter,
 * used by every request here, is not declared in this class, and the IGoodsSearchView methods
 * below are where presenter results arrive.
 */
public class JdSearchActivity extends BaseActivity<GoodsSearchPresenter, IGoodsSearchView> implements IGoodsSearchView {

    @BindView(R.id.search_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_search_result)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.search_price)
    RadioButton mRadioPrice;
    @BindView(R.id.search_count)
    RadioButton mRadioCount;
    @BindView(R.id.search_time)
    RadioButton mRadioTime;
    @BindView(R.id.search_all)
    RadioButton searchAll;
    @BindView(R.id.clear_edit_search)
    TextView clearEditSearch;
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.search_back)
    TextView searchBack;
    /**
     * Grid/list toggle. It stays hidden until results or the empty view are shown, and is hidden
     * again when the box becomes blank, where the search button takes its place.
     */
    @BindView(R.id.search_img)
    ImageView searchImgOrder;
    @BindView(R.id.search_img_word)
    TextView searchImgWord;
    @BindView(R.id.search_delete_history)
    TextView searchDeleteHistory;
    @BindView(R.id.recycler_search_key)
    RecyclerView mKeyRecyclerView;
    @BindView(R.id.search_key_btn)
    TextView searchBtn;
    /**
     * Result container. The presenter callbacks show it and hide searchCondition and the
     * suggestion list, while clearing the box or blank text hides it.
     */
    @BindView(R.id.search_result)
    LinearLayout searchResult;
    @BindView(R.id.search_base_line)
    View searchBaseLine;
    /**
     * Panel shown before any search and whenever the box is blank; suggestions and results each
     * hide it.
     */
    @BindView(R.id.search_condition)
    View searchCondition;
    @BindView(R.id.search_history)
    LabelLayoutView mHistoryLabel;
    @BindView(R.id.search_hot)
    LabelLayoutView mHotLabel;
    @BindView(R.id.search_empty_view)
    View mEmptyView;

    /**
     * Sort direction sent with every request. It is "" until a sort button is clicked, then "asc"
     * or "desc" from descStatus, and "" again when the all option is checked.
     */
    private String desc = "";
    /**
     * A click counter, not a flag: each click on the price button adds one and descStatus uses its
     * parity, so clicks 1, 2, 3 give asc, desc, asc. Clicking count, time or all resets it to 0,
     * so the next price click starts at asc again. The two counters below behave the same way.
     */
    private int priceStatus = 0;//价格降序，1为升序 0是初始态
    private int countStatus = 0;//销量降序，1为升序 0是初始态
    private int timeStatus = 0;//最新上架降序，1为升序 0是初始态
    /**
     * Checking the all option sets this to "" rather than to any listed code.
     */
    private String orderFiled = "1";//1：综合排序    2：销量   3：最新   4：价格
    /**
     * One-based page index. Paging assumes ten rows per page, since both the load-more check and
     * searchJDGoods compare the total against pageNum * 10.
     */
    private int pageNum = 1;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private SearchJdResultAdapter mAdapter;
    /**
     * Total row count from the latest response, read by the load-more listener to decide whether
     * another page exists.
     */
    private int totalSize;
    /**
     * True while the search text is being filled in by code (suggestion row, history or hot
     * label), so the debounced stream in initKeySearch skips the suggestion request for that text.
     * hideKeyboard and tapping the search box set it back to false.
     */
    private boolean isClickSearch = false;

    private Drawable drawableUp;
    private Drawable drawableDown;
    private Drawable drawableNone;

    /**
     * 搜索关键字
     */
    String searchKey = "";
    SearchKeyAdapter mKeyAdapter;

    /**
     * 加载的方式  0 初次加载   1  第二次及以后加载
     */
    private int loadType = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_search);
        // Binding must happen before any view field is touched, because every line below reads
        // them and initKeySearch subscribes to mEtSearch.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        setTitleBarVisiable(false);
        setTopLineGone();
        searchBtn.setVisibility(View.VISIBLE);
        searchImgOrder.setVisibility(View.GONE);
        searchBaseLine.setVisibility(View.VISIBLE);
        searchCondition.setVisibility(View.VISIBLE);
        mKeyRecyclerView.setVisibility(View.VISIBLE);
        initKeySearch();
        // Handles the keyboard search key. Blank text shows a toast and returns false, so the
        // event is not consumed; otherwise it searches from page 1, hides the keyboard and returns
        // true. Other actions return false.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isShow = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    toast("请输入搜索内容");
                    return false;
                } else {
                    isShow = true;
                    loadType = 1;
                    onRefresh();
                    hideKeyboard();
                }
            }
            return isShow;
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only for non-blank text. When the text becomes blank it
                // also swaps the grid toggle back for the search button.
                if (mEtSearch.getText().toString().trim().length() > 0) {
                    clearEditSearch.setVisibility(View.VISIBLE);
                } else {
                    clearEditSearch.setVisibility(View.GONE);
                    searchImgOrder.setVisibility(View.GONE);
                    searchBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mKeyRecyclerView.setLayoutManager(manager);
        mKeyRecyclerView.setHasFixedSize(true);

        DividerItemDecoration decoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mKeyRecyclerView.addItemDecoration(decoration);
        mKeyAdapter = new SearchKeyAdapter();
        mKeyRecyclerView.setAdapter(mKeyAdapter);
        // isClickSearch is set before setText because setText fires the text-change stream, and
        // the flag makes that emission skip another suggestion request. The search itself runs at
        // once through onRefresh.
        mKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isClickSearch = true;
                loadType = 1;
                SearchKeyGoodsEntity.ListBean bean = mKeyAdapter.getData().get(position);
                mEtSearch.setText(bean.getTitle());
                onRefresh();
            }
        });

        /*设置gridManager*/
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewResult.setHasFixedSize(true);
        mRecyclerViewResult.setLayoutManager(mStaggeredGridLayoutManager);
        // Each two-column cell is half of the screen width minus dip2px(this, 24). For example, a
        // 1080 px screen where that call yields 72 gives (1080 - 72) / 2 = 504.
        int goodWidth = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 24))/2;
        mAdapter = new SearchJdResultAdapter(new ArrayList<>(), goodWidth);
        mRecyclerViewResult.setAdapter(mAdapter);

        initDrawable();
        initRadioGroup();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        // Load-more on the refresh layout stays off, because paging is driven by the adapter's
        // load-more listener below; this layout only supplies pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pull-to-refresh restarts from page 1 with the current text and sort, and searchJDGoods
        // ends the refresh animation when page 1 arrives.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                mPresenter.doSearchJdGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops when the pages already loaded cover the total. With totalSize 25, after page 2
            // the check is 20 < 25, so page 3 is requested; after page 3 it is 30 >= 25, so
            // loading ends.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                pageNum++;
                mPresenter.doSearchJdGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum);
            }
        }, mRecyclerViewResult);
        mAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            JDGoodsEntity jdGoodsEntity = mAdapter.getItem(position);
            // Opens the detail route with the row's prodId passed as a string under goodsId.
            ARouter.getInstance().build("/good/JdGoodsDetailActivity").withString("goodsId", String.valueOf(jdGoodsEntity.prodId)).navigation();
        });
        // Called last so all listeners and adapters exist before any presenter result comes back.
        loadBaseData();
    }

    /**
     * With loadType 0 only the history request is made. Once a search has run, the history request
     * gets false and the current search is repeated from page 1.
     */
    @Override
    public void loadBaseData() {
        if (loadType == 0) {
            mPresenter.getSearchHistorical(true);
        } else {
            mPresenter.getSearchHistorical(false);
            onRefresh();
        }
    }

    /**
     * setCompoundDrawables, used for the sort buttons, draws each drawable at its own bounds, so
     * each icon gets bounds from its minimum size here; without bounds the arrows would draw at
     * zero size.
     */
    private void initDrawable() {
        //获取图片
        drawableNone = getResources().getDrawable(R.mipmap.icon_search_title_no);
        //此为必须写的主要用于修正图片的大小
        drawableNone.setBounds(0, 0, drawableNone.getMinimumWidth(), drawableNone.getMinimumHeight());
        //获取图片
        drawableUp = getResources().getDrawable(R.mipmap.icon_search_up);
        //此为必须写的主要用于修正图片的大小
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = getResources().getDrawable(R.mipmap.icon_search_down);
        //此为必须写的主要用于修正图片的大小
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
    }

    /**
     * The three sort buttons use click listeners rather than the group's checked-change listener,
     * so a click on an already checked button still fires and flips the direction. The all option
     * acts only when it becomes checked, so tapping it again does nothing.
     */
    private void initRadioGroup() {
        mRadioPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderFiled and the counters must be set before descStatus, which reads the sort
                // code and sends the request. The other two counters are reset so their next click
                // starts at ascending.
                orderFiled = "4";
                priceStatus++;
                countStatus = 0;
                timeStatus = 0;
                descStatus(priceStatus, mRadioPrice);
                mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        mRadioCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderFiled = "2";
                countStatus++;
                priceStatus = 0;
                timeStatus = 0;
                descStatus(countStatus, mRadioCount);
                mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        mRadioTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderFiled = "3";
                timeStatus++;
                priceStatus = 0;
                countStatus = 0;
                descStatus(timeStatus, mRadioTime);
                mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Restores the unsorted state: all counters back to 0, both sort fields empty,
                // every button showing the neutral icon and only the all option bold. Then page 1
                // is requested.
                if (checkedId == R.id.search_all) {
                    priceStatus = 0;
                    countStatus = 0;
                    timeStatus = 0;
                    desc = "";
                    orderFiled = "";
                    mRadioCount.setCompoundDrawables(null, null, drawableNone, null);
                    mRadioPrice.setCompoundDrawables(null, null, drawableNone, null);
                    mRadioTime.setCompoundDrawables(null, null, drawableNone, null);
                    mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    pageNum = 1;
                    mPresenter.doSearchJdGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum);
                }
            }
        });
    }

    /**
     * 降序标志切换 1:升序 0 : 降序
     */
    public void descStatus(int status, RadioButton radioButton) {
        // All three buttons get the neutral icon first, so that afterwards only the clicked one
        // shows an arrow.
        mRadioPrice.setCompoundDrawables(null, null, drawableNone, null);
        mRadioCount.setCompoundDrawables(null, null, drawableNone, null);
        mRadioTime.setCompoundDrawables(null, null, drawableNone, null);
        // status is at least 1 here because each caller increments its counter first, so an odd
        // count means ascending and an even count descending. For example, status 4 gives 0, which
        // means "desc" and the down arrow.
        switch (status % 2) {
            case 0:
                desc = "desc";
                radioButton.setCompoundDrawables(null, null, drawableDown, null);
                break;
            case 1:
                desc = "asc";
                radioButton.setCompoundDrawables(null, null, drawableUp, null);
                break;
        }
        // Any change of sort restarts from page 1, so appended pages never mix two orders.
        pageNum = 1;
        mPresenter.doSearchJdGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum);
    }

    /**
     * 实时搜索关键词
     */
    private void initKeySearch() {
        // textChanges emits the current text at once and then on each change. debounce holds each
        // value until typing pauses for 200 ms, and observeOn brings it back to the main thread,
        // so the runOnUiThread blocks below run immediately. The subscription ends on DESTROY
        // through bindUntilEvent.
        addDisposable(RxTextView
                .textChanges(mEtSearch)
                .debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Despite its name, isEmpty is true when the text is non-blank. Blank text
                        // is dropped here after the screen switches back to the pre-search panel.
                        boolean isEmpty = charSequence.toString().trim().length() > 0;
                        if (!isEmpty) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mKeyRecyclerView.setVisibility(View.GONE);
                                    searchResult.setVisibility(View.GONE);
                                    searchCondition.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        return isEmpty;
                    }
                })
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {

                        // Text set by code from a suggestion or label is already being searched,
                        // so no suggestion request is made for it.
                        if (isClickSearch) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearEditSearch.setVisibility(View.VISIBLE);
                            }
                        });
                        // Reads the box again rather than using the emitted value, so the request
                        // uses the text as it is now.
                        mPresenter.getSearchKeyGoods(mEtSearch.getText().toString().trim());
                    }
                })
                .compose(this.<CharSequence>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe()
        );
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Clearing the flag here means text typed after a submitted search fetches suggestions
        // again.
        isClickSearch = false;
        // If hiding through the search box's window token throws, the catch retries with the token
        // of whichever view currently has focus.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mEtSearch.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsSearchPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsSearchView.class;
    }

    @OnClick({R.id.search_img, R.id.search_key_btn, R.id.edit_search, R.id.clear_edit_search, R.id.search_delete_history, R.id.search_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.search_back: {
                finish();
            }
            break;
            // Follows the same path as the keyboard search key, where blank text only shows a
            // toast.
            case R.id.search_key_btn: {
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    toast("请输入搜索内容");
                } else {
                    loadType = 1;
                    onRefresh();
                    hideKeyboard();
                }
            }
            break;
            case R.id.edit_search: {
                // Tapping the box re-enables suggestions after a suggestion or label has filled
                // it.
                isClickSearch = false;
            }
            break;
            case R.id.clear_edit_search: {
                // Returns to the pre-search layout: clear button and grid toggle hidden; search
                // button, condition panel and suggestion list shown; results hidden.
                clearEditSearch.setVisibility(View.GONE);
                mEtSearch.setText("");
                searchImgOrder.setVisibility(View.GONE);
                searchBtn.setVisibility(View.VISIBLE);
                searchCondition.setVisibility(View.VISIBLE);
                mKeyRecyclerView.setVisibility(View.VISIBLE);
                searchResult.setVisibility(View.GONE);
            }
            break;
            case R.id.search_delete_history: {
                mPresenter.deleteHistory();
            }
            break;
            case R.id.search_img: {
                // Flips between one column and two. Two columns get padding around the list and
                // one column gets none, while the icon and label name the layout the next tap
                // switches to.
                if (mStaggeredGridLayoutManager.getSpanCount() == 1) {
                    mStaggeredGridLayoutManager.setSpanCount(2);
                    HImageLoader.loadImage(this, R.mipmap.icon_search_good_ver, searchImgOrder);
                    searchImgWord.setText("列表");
                    mRecyclerViewResult.setPadding((int) getResources().getDimension(R.dimen.mar_pad_len_18px), (int) getResources().getDimension(R.dimen.mar_pad_len_12px), (int) getResources().getDimension(R.dimen.mar_pad_len_18px), (int) getResources().getDimension(R.dimen.mar_pad_len_18px));
                } else {
                    mStaggeredGridLayoutManager.setSpanCount(1);
                    HImageLoader.loadImage(this, R.mipmap.icon_search_good_hor, searchImgOrder);
                    searchImgWord.setText("宫格");
                    mRecyclerViewResult.setPadding(0, 0, 0, 0);
                }
                // The adapter is told the new span count so existing rows switch item type;
                // searchJDGoods tags later rows the same way.
                mAdapter.setRefreshUpData(mStaggeredGridLayoutManager.getSpanCount());
            }
            break;
        }
    }

    @Override
    public void searchHistoricalResults(SearchHistoricalEntity searchHistoricalEntity) {
        // Each history string becomes one label. Clicking a label fills the box, marks the text as
        // set by code and searches from page 1.
        List<RecordLabel> labels = new ArrayList<>();
        for (int i = 0; i < searchHistoricalEntity.getHistory().size(); i++) {
            RecordLabel label = new RecordLabel();
            label.setTextValue(searchHistoricalEntity.getHistory().get(i));
            labels.add(label);
        }
        mHistoryLabel.setStringList(labels);
        mHistoryLabel.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel label) {
                isClickSearch = true;
                loadType = 1;
                mEtSearch.setText(label.name);
                if (!TextUtils.isEmpty(label.name)) {
                    // The cursor goes to the end of the label text but no further than position
                    // 36, so for a 50-character label it lands at 36.
                    if (label.name.length() > 36) {
                        mEtSearch.setSelection(36);
                    } else {
                        mEtSearch.setSelection(label.name.length());
                    }

                }
                onRefresh();
            }
        });

        // Hot labels work like history labels, except the cursor always goes to the end of the
        // text.
        List<RecordLabel> recordLabels = new ArrayList<>();
        for (int i = 0; i < searchHistoricalEntity.getHot().size(); i++) {
            RecordLabel label = new RecordLabel();
            label.setTextValue(searchHistoricalEntity.getHot().get(i));
            recordLabels.add(label);
        }
        mHotLabel.setStringList(recordLabels);
        mHotLabel.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel label) {
                isClickSearch = true;
                loadType = 1;
                mEtSearch.setText(label.name);
                if (!TextUtils.isEmpty(label.name)) {
                    mEtSearch.setSelection(label.name.length());
                }
                onRefresh();
            }
        });
    }

    /**
     * Every search entry point ends here: page 1 with the trimmed text and the current desc and
     * orderFiled, whose result replaces the list when it comes back.
     */
    public void onRefresh() {
        pageNum = 1;
        mPresenter.doSearchJdGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum);
    }

    @Override
    public void searchGoods(SearchGoodsEntity goodsEntity) {

    }

    @Override
    public void searchJDGoods(JDGoodsList jdGoodsList) {
        // A result switches the screen from the condition panel or suggestions to the result list,
        // and swaps the search button for the grid toggle.
        searchCondition.setVisibility(View.GONE);
        mKeyRecyclerView.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);

        searchBtn.setVisibility(View.GONE);
        searchImgOrder.setVisibility(View.VISIBLE);

        totalSize = jdGoodsList.total;
        // Uses the same ten-per-page rule as the load-more listener. With total 8 on page 1, 8 <=
        // 10, so the list is marked as fully loaded; otherwise the adapter's load-more is turned
        // on.
        if (jdGoodsList.total <= pageNum * 10) {
            mRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }

        //更新页面item样式
        if (jdGoodsList.rows != null) {
            // Tags every new row with the current span count so it is drawn for the current column
            // layout; a null rows list reaches the adapter untouched.
            for (int i = 0; i < jdGoodsList.rows.size(); i++) {
                jdGoodsList.rows.get(i).setItemType(mStaggeredGridLayoutManager.getSpanCount());
            }
        }

        // Page 1 replaces the data and ends pull-to-refresh, while later pages append and end the
        // adapter's load-more state.
        if (pageNum == 1) {
            mAdapter.setNewData(jdGoodsList.rows);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(jdGoodsList.rows);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void deleteSuccessHistory() {
        // Empties the history label views once the presenter reports the deletion; hot labels
        // stay.
        mHistoryLabel.removeAllViews();
    }

    @Override
    public void searchKeyGoods(SearchKeyGoodsEntity searchKeyGoodsEntity) {
        // Only a non-null, non-empty list shows the suggestions and hides the other panels;
        // otherwise the screen stays as it is.
        if (searchKeyGoodsEntity != null) {
            if (searchKeyGoodsEntity.getList() != null) {
                if (searchKeyGoodsEntity.getList().size() > 0) {
                    searchResult.setVisibility(View.GONE);
                    mKeyRecyclerView.setVisibility(View.VISIBLE);
                    searchCondition.setVisibility(View.GONE);
                    mKeyAdapter.setNewData(searchKeyGoodsEntity.getList());
                    mKeyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showNoGoodsView() {
        // Shows the result container with the empty view inside it, in the same layout a result
        // would use.
        searchCondition.setVisibility(View.GONE);
        mKeyRecyclerView.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        searchImgOrder.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoGoodsViewGone() {
        // Hides only the empty view; the other panels keep their state.
        mEmptyView.setVisibility(View.GONE);
    }
}
