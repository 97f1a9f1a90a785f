/*
 * Keyword search screen for items. Typed text, a tapped history label or the search button all
 * lead to the presenter's getGoodFindGood(keyword, page), and the presenter answers through
 * goodFindGoodSuccess, which fills a two-column grid. On start the presenter is asked for past
 * search records, which are shown as labels in the searchCondition panel. That panel stays visible
 * until results arrive and comes back when the input is cleared. The page and keyword fields are
 * shared by every search trigger and by the result callback: page decides whether results replace
 * or extend the list, and keyword stops the same search from repeating.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieKeywordSearchAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSearchHistory;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryFindEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieInventoryGetGoodEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieKeywordSearchPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieKeywordSearchView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FactorieKeywordSearchActivity
        extends
        BaseActivity<FactorieKeywordSearchPresenter, IFactorieKeywordSearchView>
        implements
        IFactorieKeywordSearchView {

    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_keyword)
    TextView searchKeyword;
    @BindView(R.id.search_delete_history)
    TextView searchDeleteHistory;
    @BindView(R.id.search_history)
    LabelLayoutView searchHistory;
    @BindView(R.id.search_condition)
    LinearLayout searchCondition;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initAdapter with the width of one grid cell; the click and load-more listeners read
     * its items by position.
     */
    private FactorieKeywordSearchAdapter mAdapter;
    @BindView(R.id.clear_edit_search)
    TextView clearEditSearch;
    /**
     * Page currently shown; 1 means a fresh search whose results replace the list, and anything
     * higher appends.
     */
    private int page = 1;

    /**
     * Last searched word, compared case-insensitively in goSearchKeyword so that repeated triggers
     * for the same text send no request; it starts empty, and the empty case never reaches the
     * comparison.
     */
    String keyword = "";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_keyword_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        // A history label runs the search right away, without going through goSearchKeyword, so
        // keyword is left unchanged; setText also sets off the text watchers below.
        searchHistory.setOnLabelClickListener(record -> {
            searchCondition.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            editSearch.setText(record.name);
            page = 1;
            mPresenter.getGoodFindGood(record.name, page);
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_C7C7CE)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh only closes the header and loads nothing new.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();
        });
        initAdapter();

        loadBaseData();
        onEditSearchListener();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvData.setLayoutManager(manager);
        // Screen width minus two outer margins and four inner gaps, then halved per column; for a
        // 1080-pixel screen, with the dimensions at 18 and 12 pixels, that is 1080 - 36 - 48 =
        // 996, so each cell gets 498.
        int widthAll = (int) (ScreenUtil.getScreenWidthPix(this)
                - getResources().getDimension(R.dimen.mar_pad_len_18px) * 2
                - getResources().getDimension(R.dimen.mar_pad_len_12px) * 4);
        mAdapter = new FactorieKeywordSearchAdapter(this, widthAll / 2);
        rvData.setAdapter(mAdapter);
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_view_empty_factory, null);
        TextView bg = mEmptyView.findViewById(R.id.view_empty_no_data_txt);
        ImageView imageView = mEmptyView.findViewById(R.id.view_empty_no_data_img);
        imageView.setImageResource(R.drawable.factory_no_factory_result_list);
        bg.setText("暂无搜索商品");
        mAdapter.setEmptyView(mEmptyView);

        // Only the add-to-cart child view reacts; taps on other child views are ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FctorieInventoryGetGoodEntity.GoodBean data = mAdapter.getItem(position);
            if (view.getId() == R.id.iv_factorie_add_car) {// 加入购物车
                ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity")
                        .withInt("goodId", data.id)
                        .withTransition(R.anim.activity_open, R.anim.activity_out)
                        .navigation(this);
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FctorieInventoryGetGoodEntity.GoodBean data = mAdapter.getItem(position);
            ARouter.getInstance().build("/factorie/FactoryGoodsDetailActivity")
                    .withObject("goods", data).withInt("position", position)
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(this);
        });
        // Paging needs non-empty input; page is raised before the request and goodFindGoodSuccess
        // lowers it again if that page comes back empty.
        mAdapter.setOnLoadMoreListener(() -> {
            if (TextUtils.isEmpty(editSearch.getText().toString().trim())) return;
            page += 1;
            mPresenter.getGoodFindGood(editSearch.getText().toString().trim(), page);
        }, rvData);
    }

    @Override
    public void loadBaseData() {
        mPresenter.goodFindRecord();
    }

    private void onEditSearchListener() {
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        hideKeyboard();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the trimmed text is non-empty; only a change
                // in state touches its visibility.
                if (editSearch.getText().toString().trim().length() > 0) {
                    if (clearEditSearch.getVisibility() == View.GONE) {
                        clearEditSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clearEditSearch.getVisibility() == View.VISIBLE) {
                        clearEditSearch.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Returning false for empty input leaves the keyboard's search action to its default
        // handling, so nothing is searched.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    return false;
                } else {
                    goSearchKeyword();
                    hideKeyboard();
                    return true;
                }
            }
            return false;
        });
        // Search-as-you-type: a request goes out only once the text has stayed unchanged for 200
        // ms, so typing "abc" quickly sends one request for "abc". It is bound to the activity's
        // destroy event, so no search runs after the screen is gone.
        addDisposable(RxTextView.textChanges(editSearch).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).doOnNext(sequence -> {
                    if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        goSearchKeyword();
                    }
                }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe());
    }

    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // Fallback that hides the keyboard using the window of whichever view has focus.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Click handling for the back, search, delete-history and clear views.
     */
    @OnClick({R.id.search_back, R.id.search_keyword, R.id.search_delete_history, R.id.clear_edit_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_keyword:
                goSearchKeyword();
                break;
            case R.id.search_delete_history:
                mPresenter.goodDelFindRecord();
                break;
            case R.id.clear_edit_search:
                clearEditSearch.setVisibility(View.GONE);
                editSearch.setText("");
                // Resetting keyword lets the same word be searched again after clearing; the
                // history panel comes back and the results are emptied.
                keyword = "";
                searchCondition.setVisibility(View.VISIBLE);
                mAdapter.setNewData(null);
                refreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Common entry for the button, the keyboard action and the debounced watcher. It sends nothing
     * for empty text or for text that matches the last search, ignoring case, so "Shoe" after
     * "shoe" is skipped.
     */
    void goSearchKeyword() {
        if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
            return;
        } else {
            String word = editSearch.getText().toString().trim();
            if (keyword.equalsIgnoreCase(word)) {
                return;
            } else {
                keyword = word;
            }
        }
        // A new word always starts again from the first page.
        page = 1;
        mPresenter.getGoodFindGood(editSearch.getText().toString().trim(), page);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieKeywordSearchPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieKeywordSearchView.class;
    }

    @Override
    public void setGoodFindRecord(List<FactorieSearchHistory> list) {
        // An empty or null list leaves the current labels in place.
        if (list != null && list.size() != 0) {
            List<RecordLabel> mStringList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                RecordLabel record = new RecordLabel();
                // Each label stores its index in the returned list.
                record.setPosition(i);
                record.name = list.get(i).name;
                mStringList.add(record);
            }
            /** 将相应的 RecordLabel 集合 传入即可 */
            searchHistory.setStringList(mStringList);
        }
    }

    @Override
    public void goodFindGoodSuccess(FactoryFindEntity factorieFindEntity) {
        if (factorieFindEntity != null && factorieFindEntity.data != null
            && factorieFindEntity.data.size() != 0) {
            // page 1 replaces the list and stops the refresh header; later pages append and free
            // the adapter for the next load-more.
            if (page == 1) {
                mAdapter.setNewData(factorieFindEntity.data);
                refreshLayout.finishRefresh();
            } else {
                mAdapter.addData(factorieFindEntity.data);
                mAdapter.loadMoreComplete();
            }

            searchCondition.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty later page undoes the increment: if page 3 comes back empty, page returns
            // to 2. Either way load-more is then ended and turned off.
            if (page != 1) {
                page -= 1;
            } else {
                mAdapter.setNewData(new ArrayList<>());
                // An empty first page clears the list so the adapter's empty view shows, and
                // reloads the base data.
                bindBaseView();
            }
            refreshLayout.finishRefresh();
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
            searchCondition.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void goodDelFindRecordSuccess() {
        // Clears the labels on screen only after the presenter reports the delete.
        searchHistory.removeAllViews();
    }

    /**
     * Required by the view interface; this screen takes no action here.
     */
    @Override
    public void success() {

    }

    @Override
    public void subscribeListSuccess(FactorieSubscribeListEntity followListEntity) {

    }
}
