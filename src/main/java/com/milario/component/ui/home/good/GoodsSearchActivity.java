/*
 * Runs the goods search screen, which has a keyword mode and a results mode. Keyword mode shows
 * history labels, hot labels and live suggestions. Results mode shows a paged, sortable goods list
 * in one or two columns. The screen opens in results mode when the cate or couponid extra is
 * non-empty, and in keyword mode otherwise; loadType records the choice. Every goods request goes
 * through GoodsSearchPresenter.getSearchGoods with the field text, sort order, sort field, page,
 * cate and couponid. The presenter answers through the IGoodsSearchView callbacks at the end of
 * the class, which swap the visible panels.
 */
package com.milario.component.ui.home.good;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.SearchKeyAdapter;
import com.milario.component.adapter.SearchResultAdapter;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.JDGoodsList;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.entity.SearchKeyGoodsEntity;
import com.milario.presenter.home.good.GoodsSearchPresenter;
import com.milario.utils.ActivityStartUtils;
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
 * 商品搜索
 */
public class GoodsSearchActivity extends BaseActivity<GoodsSearchPresenter, IGoodsSearchView> implements IGoodsSearchView {

    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.search_count)
    RadioButton mRadioCount;
    @BindView(R.id.search_price)
    RadioButton mRadioPrice;
    @BindView(R.id.search_time)
    RadioButton mRadioTime;
    @BindView(R.id.recycler_search_result)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.search_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.search_history)
    LabelLayoutView mHistoryLabel;
    @BindView(R.id.search_hot)
    LabelLayoutView mHotLabel;
    @BindView(R.id.search_base_line)
    View searchBaseLine;
    @BindView(R.id.search_delete_history)
    TextView searchDeleteHistory;
    @BindView(R.id.search_key_btn)
    TextView searchBtn;
    /**
     * The sort bar above the results: searchGoods shows it and showNoGoodsView hides it.
     */
    @BindView(R.id.search_rg_p)
    View mRadioTitle;
    @BindView(R.id.search_empty_view)
    View mEmptyView;
    @BindView(R.id.recycler_search_key)
    RecyclerView mKeyRecyclerView;
    @BindView(R.id.clear_edit_search)
    TextView clearEditSearch;
    /**
     * Layout toggle: tapping it switches the result list between one and two columns, and it is
     * shown whenever results are on screen.
     */
    @BindView(R.id.search_img)
    ImageView searchImgOrder;
    @BindView(R.id.search_img_word)
    TextView searchImgWord;
    @BindView(R.id.search_result)
    LinearLayout searchResult;
    @BindView(R.id.search_back)
    TextView searchBack;
    /**
     * The panel shown in keyword mode; every results callback and suggestion response hides it.
     */
    @BindView(R.id.search_condition)
    View searchCondition;
    @BindView(R.id.search_all)
    RadioButton searchAll;

    /**
     * Arrow icons for the three sort buttons (neutral, ascending and descending), sized once in
     * initDrawable.
     */
    Drawable noOrderDrawable, ascDrawable, descDrawable;

    private String desc = "";//排序方式：asc顺序，desc逆序
    private int priceStatus = 0, countStatus = 0, timeStatus = 0;//控制排序升、降点击状态
    private String orderFiled = "";//排序字段：销量salesreal、价格minprice、时间createtime，综合为空
    /**
     * A 1-based page index. Every new search, sort change and pull-to-refresh resets it to 1, and
     * only the adapter's load-more listener increments it.
     */
    private int pageNum = 1;
    /**
     * Set to true just before a suggestion, history or hot label click writes into the field, so
     * the resulting text change does not request suggestions again. It is cleared by hideKeyboard
     * and by tapping the field.
     */
    private boolean isClickSearch = false;
    /**
     * The total count from the last goods response, compared with pageNum * 10 to decide whether
     * another page exists.
     */
    private int totalSize;

    SearchKeyAdapter mKeyAdapter;
    private SearchResultAdapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * ARouter.inject fills this in initViews; a non-empty value opens the screen in results mode,
     * and the value goes with every goods request.
     */
    @Autowired
    String couponid = "";
    @Autowired
    String cate = "";
    /**
     * Written into the search field when the screen opens in results mode.
     */
    String searchKey = "";
    /**
     * Set in initViews and read at subscription time by initKeySearch and by loadBaseData. Any
     * explicit search later sets it to 1.
     */
    private int loadType = 0;//0表示热词，搜索历史复合界面的请求，1表示商品搜索


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen first appears, even if the search field
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Views are bound before injection, and both must finish before the mode check below reads
        // cate and couponid.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();

        // Both extras empty gives keyword mode (search button, history/hot panel and suggestion
        // list). Either one set gives results mode, which hides those and shows the layout toggle.
        if (TextUtils.isEmpty(cate) && TextUtils.isEmpty(couponid)) {
            searchBtn.setVisibility(View.VISIBLE);
            searchImgOrder.setVisibility(View.GONE);
            searchBaseLine.setVisibility(View.VISIBLE);
            searchCondition.setVisibility(View.VISIBLE);
            mKeyRecyclerView.setVisibility(View.VISIBLE);
            loadType = 0;
        } else {
            searchBtn.setVisibility(View.GONE);
            searchImgOrder.setVisibility(View.VISIBLE);
            searchBaseLine.setVisibility(View.GONE);
            searchCondition.setVisibility(View.GONE);
            mKeyRecyclerView.setVisibility(View.GONE);
            mEtSearch.setText(searchKey);
            loadType = 1;
        }
        // Subscribed only after loadType is fixed, because the skip of the first emission depends
        // on its value at this moment.
        initKeySearch();

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Search key on the keyboard: a blank field only shows a toast and leaves the
                // event unhandled. Otherwise page 1 is fetched and the keyboard closes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        toast("请输入搜索内容");
                        return false;
                    }
                    loadType = 1;
                    onRefresh();
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so emptying the field by hand also brings back the search
                // button and hides the layout toggle.
                if (mEtSearch.getText().toString().trim().length() > 0) {
                    clearEditSearch.setVisibility(View.VISIBLE);
                } else {
                    clearEditSearch.setVisibility(View.GONE);
                    searchImgOrder.setVisibility(View.GONE);
                    searchBtn.setVisibility(View.VISIBLE);
                }

            }
        });

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mKeyRecyclerView.setLayoutManager(mLinearLayoutManager);
        mKeyRecyclerView.setHasFixedSize(true);
        DividerItemDecoration decor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mKeyRecyclerView.addItemDecoration(decor);
        mKeyAdapter = new SearchKeyAdapter();
        mKeyRecyclerView.setAdapter(mKeyAdapter);

        // isClickSearch is raised before setText so the debounced text stream skips the suggestion
        // request that the new text would otherwise trigger.
        mKeyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            isClickSearch = true;
            loadType = 1;
            SearchKeyGoodsEntity.ListBean listBean = mKeyAdapter.getData().get(i);
            mEtSearch.setText(listBean.getTitle());
            onRefresh();
        });

        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerViewResult.setHasFixedSize(true);
        mRecyclerViewResult.setLayoutManager(mStaggeredGridLayoutManager);
        // Each grid cell gets half of the screen width minus 24 dp. For example, a 1080 px screen
        // where dip2px returns 72 gives (1080 - 72) / 2 = 504 px per item.
        int position = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 24);
        mAdapter = new SearchResultAdapter(new ArrayList(), position / 2);
        mRecyclerViewResult.setAdapter(mAdapter);

        initDrawable();
        initRadioGroup();

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        // The refresh layout handles only pull-to-refresh; paging is driven by the adapter's
        // load-more listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads page 1 with the current text and sort.
                pageNum = 1;
                mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum, cate, couponid);
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // Pages are assumed to hold 10 items. With totalSize 25, page 1 (10) and page 2 (20)
            // fetch more; at page 3, 25 <= 30, so loading stops.
            if (totalSize <= pageNum * 10) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            pageNum += 1;
            mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum, cate, couponid);
        }, mRecyclerViewResult);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            SearchGoodsEntity.ListBean listBean = mAdapter.getItem(i);
            // Opens goods detail with the tapped item's id and groupstype.
            ActivityStartUtils.startToGoodsDetail(listBean.getId(), listBean.groupstype);
        });

        // Called last, because its responses update views and adapters set up above.
        loadBaseData();

    }

    /**
     * 加载基础数据
     */
    @Override
    public void loadBaseData() {
        // Keyword mode loads history and hot words only. Results mode also calls
        // getSearchHistorical, with false, and immediately fetches page 1 of goods.
        if (loadType == 0) {
            mPresenter.getSearchHistorical(true);
        } else {
            mPresenter.getSearchHistorical(false);
            onRefresh();
        }
    }

    /**
     * setCompoundDrawables draws a drawable at its own bounds, so each icon gets bounds equal to
     * its minimum size here; otherwise it would have zero size.
     */
    private void initDrawable() {
        noOrderDrawable = getResources().getDrawable(R.mipmap.icon_search_title_no);
        noOrderDrawable.setBounds(0, 0, noOrderDrawable.getMinimumWidth(), noOrderDrawable.getMinimumHeight());
        ascDrawable = getResources().getDrawable(R.mipmap.icon_search_up);
        ascDrawable.setBounds(0, 0, ascDrawable.getMinimumWidth(), ascDrawable.getMinimumHeight());
        descDrawable = getResources().getDrawable(R.mipmap.icon_search_down);
        descDrawable.setBounds(0, 0, descDrawable.getMinimumWidth(), descDrawable.getMinimumHeight());
    }

    private void initRadioGroup() {
        // The sort buttons use click listeners rather than the group's check listener, so repeated
        // taps on an already checked button still fire and flip the order. Each tap sets its sort
        // field, bumps its own counter, zeroes the other two counters and lets descStatus fetch.
        mRadioPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderFiled = "minprice";
                priceStatus += 1;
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
            public void onClick(View view) {
                orderFiled = "salesreal";
                countStatus += 1;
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
            public void onClick(View view) {
                orderFiled = "createtime";
                timeStatus += 1;
                priceStatus = 0;
                countStatus = 0;
                descStatus(timeStatus, mRadioTime);
                mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        // Only the "all" button is handled here, and only when it becomes checked. It clears sort
        // order, field and counters, restores neutral arrows and fetches page 1. Other ids are
        // ignored because their click listeners already fetch.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioid) {
                switch (radioid) {
                    case R.id.search_all:
                        priceStatus = 0;
                        countStatus = 0;
                        timeStatus = 0;
                        desc = "";
                        orderFiled = "";
                        mRadioCount.setCompoundDrawables(null, null, noOrderDrawable, null);
                        mRadioPrice.setCompoundDrawables(null, null, noOrderDrawable, null);
                        mRadioTime.setCompoundDrawables(null, null, noOrderDrawable, null);
                        mRadioPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mRadioCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        mRadioTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        searchAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        pageNum = 1;
                        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum, cate, couponid);
                        break;
                }
            }
        });
    }

    /**
     * Chooses the order from the counter's parity: odd gives "asc" and even gives "desc". Since
     * counters are bumped before the call, a first tap gives 1 (asc), a second 2 (desc) and a
     * third 3 (asc). Switching to another button zeroes this counter, so coming back starts at asc
     * again. All arrows are reset first so only the tapped button shows a direction.
     */
    public void descStatus(int i, RadioButton rb) {
        mRadioPrice.setCompoundDrawables(null, null, noOrderDrawable, null);
        mRadioCount.setCompoundDrawables(null, null, noOrderDrawable, null);
        mRadioTime.setCompoundDrawables(null, null, noOrderDrawable, null);
        switch (i % 2) {
            case 0:
                desc = "desc";
                rb.setCompoundDrawables(null, null, descDrawable, null);
                break;
            case 1:
                desc = "asc";
                rb.setCompoundDrawables(null, null, ascDrawable, null);
                break;
        }
        // A changed sort invalidates paging, so page 1 is fetched again.
        pageNum = 1;
        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum, cate, couponid);
    }

    /**
     * 搜索绑定
     */
    private void initKeySearch() {
        // RxTextView also emits the current text on subscription. That first value is skipped when
        // the screen opens on a goods list (loadType 1); otherwise an empty field reaches the blank
        // branch of the filter 200 ms after subscribing.
        addDisposable(RxTextView.textChanges(mEtSearch)//输入框文字变化
                .skip(loadType == 1 ? 1 : 0)
                .debounce(200, TimeUnit.MILLISECONDS)//只取200ms内最后一次输入，防止搜索过快
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {//过滤掉空字符
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Blank text is dropped here, and the panels fall back to the keyword view
                        // with the suggestion list and results hidden.
                        if (charSequence.toString().trim().length() > 0) {
                            return true;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mKeyRecyclerView.setVisibility(View.GONE);
                                searchResult.setVisibility(View.GONE);
                                searchCondition.setVisibility(View.VISIBLE);
                            }
                        });
                        return false;
                    }
                }).doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Text written by a label or suggestion click is not turned into a
                        // suggestion request. Typed text shows the clear button and asks the
                        // presenter for suggestions matching the field's current trimmed text.
                        if (isClickSearch) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearEditSearch.setVisibility(View.VISIBLE);
                            }
                        });
                        mPresenter.getSearchKeyGoods(mEtSearch.getText().toString().trim());
                    }
                }).compose(bindUntilEvent(ActivityEvent.DESTROY))//页面销毁时结束订阅
                .subscribe()//开始订阅
        );
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Ends the click-search state so the next typed text requests suggestions again.
        isClickSearch = false;
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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


    @OnClick({R.id.search_back, R.id.search_img, R.id.search_key_btn, R.id.clear_edit_search, R.id.edit_search, R.id.search_delete_history})
    void click(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_img:
                // Flips between two columns and one. The label names the layout a further tap
                // would switch to, and the grid gets padding that the single column drops.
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
                // The adapter is told the new span count; searchGoods also tags later items with
                // it as their item type.
                mAdapter.setRefreshUpData(mStaggeredGridLayoutManager.getSpanCount());
                break;
            case R.id.clear_edit_search:
                // Clearing the field restores keyword mode. The empty text also reaches the blank
                // branch of the text stream's filter 200 ms later, which sets the panels again.
                clearEditSearch.setVisibility(View.GONE);
                mEtSearch.setText("");
                searchImgOrder.setVisibility(View.GONE);
                searchBtn.setVisibility(View.VISIBLE);

                searchCondition.setVisibility(View.VISIBLE);
                mKeyRecyclerView.setVisibility(View.VISIBLE);
                searchResult.setVisibility(View.GONE);
                break;
            case R.id.edit_search:
                // Tapping the field ends the click-search state so typing brings back suggestions.
                isClickSearch = false;
                break;
            case R.id.search_key_btn:
                // Same rules as the keyboard's search key: blank input only shows a toast.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    toast("请输入搜索内容");
                    return;
                }
                loadType = 1;
                onRefresh();
                hideKeyboard();
                break;
            case R.id.search_delete_history:
                // The labels are removed only when the presenter reports success through
                // deleteSuccessHistory.
                mPresenter.deleteHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void searchHistoricalResults(SearchHistoricalEntity entity) {
        // Wraps each history string in a RecordLabel. The click listener is set again on every
        // call, and it marks the search as click-driven before writing the label's name into the
        // field.
        List<RecordLabel> list = new ArrayList<>();
        for (int i = 0; i < entity.getHistory().size(); i++) {
            RecordLabel label = new RecordLabel();
            label.setTextValue(entity.getHistory().get(i));
            list.add(label);
        }
        mHistoryLabel.setStringList(list);
        mHistoryLabel.setOnLabelClickListener(new LabelLayoutView.OnLabelClickListener() {
            @Override
            public void onLabelClick(RecordLabel label) {
                isClickSearch = true;
                loadType = 1;
                mEtSearch.setText(label.name);
                if (!TextUtils.isEmpty(label.name)) {
                    // For names longer than 36 characters the cursor goes to position 36;
                    // otherwise it goes to the end of the text.
                    if (label.name.length() > 36) {
                        mEtSearch.setSelection(36);
                    } else {
                        mEtSearch.setSelection(label.name.length());
                    }
                }
                onRefresh();
            }
        });
        List<RecordLabel> list2 = new ArrayList<>();
        for (int i = 0; i < entity.getHot().size(); i++) {
            RecordLabel label = new RecordLabel();
            label.setTextValue(entity.getHot().get(i));
            list2.add(label);
        }
        mHotLabel.setStringList(list2);
        // Hot labels act like history labels, but the cursor always goes to the end of the name.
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
     * Starts a fresh search at page 1 with the field's trimmed text and the current sort, cate and
     * couponid. Used by every explicit search path.
     */
    public void onRefresh() {
        pageNum = 1;
        mPresenter.getSearchGoods(mEtSearch.getText().toString().trim(), desc, orderFiled, pageNum, cate, couponid);
    }

    @Override
    public void searchGoods(SearchGoodsEntity entity) {
        // Any goods response switches to the results panel, showing the sort bar and the layout
        // toggle.
        searchCondition.setVisibility(View.GONE);
        mKeyRecyclerView.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        mRadioTitle.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);
        searchImgOrder.setVisibility(View.VISIBLE);
        totalSize = entity.getTotal();
        // If the total fits within the pages loaded so far, adapter loading is marked finished.
        // For example, total 18 at page 2 gives 18 <= 20, so loading ends.
        if (entity.getTotal() <= pageNum * 10) {
            mRefreshLayout.setEnableLoadMore(false);
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (entity.getList() != null) {
            for (int i = 0; i < entity.getList().size(); i++) {
                // Each item's type is set to the current span count, so items from this response
                // take the layout in use when they arrived.
                entity.getList().get(i).setItemType(mStaggeredGridLayoutManager.getSpanCount());
            }
        }
        // Page 1 replaces the list and ends the pull-to-refresh animation; later pages are
        // appended and end the load-more state.
        if (pageNum == 1) {
            mAdapter.setNewData(entity.getList());
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(entity.getList());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void deleteSuccessHistory() {
        // Clears only the history labels; the hot labels stay.
        mHistoryLabel.removeAllViews();
    }

    @Override
    public void searchKeyGoods(SearchKeyGoodsEntity entity) {
        // An empty or missing suggestion list leaves the panels exactly as they were.
        if (entity != null
                && entity.getList() != null
                && entity.getList().size() > 0) {
            searchResult.setVisibility(View.GONE);
            mKeyRecyclerView.setVisibility(View.VISIBLE);
            searchCondition.setVisibility(View.GONE);
            mKeyAdapter.setNewData(entity.getList());
            mKeyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoGoodsView() {
        // Shows the results area with the empty view and without the sort bar. searchGoods shows
        // the sort bar again but does not hide the empty view.
        searchCondition.setVisibility(View.GONE);
        mKeyRecyclerView.setVisibility(View.GONE);
        searchResult.setVisibility(View.VISIBLE);
        searchImgOrder.setVisibility(View.VISIBLE);
        searchBtn.setVisibility(View.GONE);
        mRadioTitle.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoGoodsViewGone() {
        // The only place in this class that hides the empty view again.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void searchJDGoods(JDGoodsList jdGoodsList) {
    }
}
