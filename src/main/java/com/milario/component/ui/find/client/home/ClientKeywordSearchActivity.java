/*
 * Runs a keyword search for shops. The page starts with a search-history panel that holds label
 * chips, and swaps it for a results list once a search returns data. A query is sent to the
 * presenter in three cases: the keyboard's search action, a text change that has paused for 200
 * ms, and pull-to-refresh. Each query passes the trimmed text plus the injected lat and lng. The
 * presenter reports back through setGoodFindRecord, goodDelFindRecordSuccess and
 * goodFindGoodSuccess. These share the page counter with the query triggers, and reset it to 1
 * before each request. Tapping a result opens the shop details, and tapping its location view
 * opens the shop location.
 */
package com.milario.component.ui.find.client.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientKeywordSearchAdapter;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.GoodFindRecordEntity;
import com.milario.component.ui.find.client.presenter.ClientKeywordSearchPresenter;
import com.milario.component.ui.find.client.view.IClientKeywordSearchView;
import com.milario.component.widget.LabelLayoutView;
import com.milario.model.bean.RecordLabel;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.milario.uistatus.UiStatusController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClientKeywordSearchActivity extends BaseActivity<ClientKeywordSearchPresenter, IClientKeywordSearchView> implements IClientKeywordSearchView {


    @BindView(R.id.search_back)
    TextView searchBack;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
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

    private ClientKeywordSearchAdapter mAdapter;
    /**
     * Page number of the results being loaded; 1 means the next response replaces the list instead
     * of being appended.
     */
    private int page = 1;

    /**
     * Search coordinates, filled by ARouter.inject in initViews; they stay 0 when the launcher
     * passes none.
     */
    @Autowired
    double lat = 0;
    @Autowired
    double lng = 0;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, and inject must run before any query
        // reads lat and lng.
        setAbContentView(R.layout.activity_client_keyword_search);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);

        // Tapping a history chip only fills the box; the debounced text watcher then runs the
        // search.
        searchHistory.setOnLabelClickListener(label -> {
            editSearch.setText(label.name);
        });

        refreshLayout.setRefreshHeader(
                new ClassicsHeader(this)
                        .setDrawableArrowSize(12)
                        .setPrimaryColorId(R.color.transparent)
                        .setAccentColorId(R.color.color_C7C7CE)
                        .setEnableLastTime(false));

        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.color_FF4949)
                .setAccentColorId(R.color.color_C7C7CE));

        // Load-more is off on the refresh layout, so a pull only refreshes page 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getGoodFindGood(editSearch.getText().toString().trim(), lat, lng);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mAdapter = new ClientKeywordSearchAdapter();
        rvData.setAdapter(mAdapter);
        // Both routes pass the tapped row's shop id; mainType 1 is sent only to the details
        // screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactoryFindEntity factoryFindEntity = mAdapter.getData().get(position);
            ARouter.getInstance().build("/client/home/ClientStoreDetailsActivity").withInt("shopId", factoryFindEntity.id).withInt("mainType", 1).navigation();
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_location) {
                FactoryFindEntity factoryFindEntity = mAdapter.getData().get(position);
                ARouter.getInstance().build("/client/home/ClientShopLocationActivity").withInt("shopId", factoryFindEntity.id).navigation();
            }
        });
        // History is requested before the text listeners are attached.
        loadBaseData();
        onEditSearchListener();
    }

    @Override
    public void loadBaseData() {
        mPresenter.goodFindRecord();
    }


    /**
     * Focuses the search box, then asks to hide the soft keyboard, so the box is active without
     * the keyboard covering the history panel.
     */
    private void onEditSearchListener() {
        editSearch.setFocusable(true);
        editSearch.setFocusableInTouchMode(true);
        editSearch.requestFocus();
        hideKeyboard();
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean can = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索：内容非空时搜索，然后隐藏软键盘
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    return false;
                }
                can = true;
                page = 1;
                mPresenter.getGoodFindGood(editSearch.getText().toString().trim(), lat, lng);
                hideKeyboard();
            }
            // Returning true only for a non-empty search action tells the editor the action was
            // handled; other actions fall through to default handling.
            return can;
        });
        // Debounce waits for 200 ms without a change, so typing "abc" quickly sends one query for
        // "abc" instead of three. observeOn brings the result back to the main thread, where the
        // presenter call and views are used. bindUntilEvent disposes the stream when the activity
        // is destroyed.
        addDisposable(RxTextView.textChanges(editSearch)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(charSequence -> {
                    if (!TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                        page = 1;
                        mPresenter.getGoodFindGood(editSearch.getText().toString().trim(), lat, lng);
                    }
                }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe());
    }

    /**
     * Hides the keyboard using the search box's window token; if that throws, it retries with the
     * token of the view that currently has focus.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    @OnClick({R.id.search_back, R.id.search_cancel, R.id.search_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_cancel:
                // Cancel closes the screen when the box is empty; otherwise it clears the text,
                // goes back to the history panel and reloads history. The cleared text is ignored
                // by the debounced watcher because it is empty.
                if (TextUtils.isEmpty(editSearch.getText().toString().trim())) {
                    finish();
                } else {
                    editSearch.setText("");
                    searchCondition.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    mPresenter.goodFindRecord();
                }
                break;
            case R.id.search_delete_history:
                mPresenter.goodDelFindRecord();
                break;
            default:
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientKeywordSearchPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientKeywordSearchView.class;
    }

    @Override
    public void setGoodFindRecord(List<GoodFindRecordEntity> labels) {
        List<RecordLabel> labelList = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            RecordLabel bean = new RecordLabel();
            bean.setPosition(i);
            bean.name = labels.get(i).name;
            labelList.add(bean);
        }
        searchHistory.setStringList(labelList);
    }

    @Override
    public void goodDelFindRecordSuccess() {
        // Clears the chips on screen only; the stored history is left to the presenter's delete
        // call.
        searchHistory.removeAllViews();
    }

    @Override
    public void goodFindGoodSuccess(List<FactoryFindEntity> onBoardEntityList) {
        // An empty or null result on a later page steps page back by one, so the next load asks
        // for the same page again. On page 1 it switches to the empty-data status. Either way the
        // refresh ends and load-more is turned off.
        if (onBoardEntityList == null || onBoardEntityList.size() == 0) {
            if (page != 1) {
                page--;
            } else {
                bindUiStatus(UiStatusController.EMPTY_DATA);
            }
            refreshLayout.finishRefresh();
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
            return;
        }
        // Page 1 replaces the adapter data and later pages append; then load-more is re-enabled
        // and the results replace the history panel.
        if (page == 1) {
            mAdapter.setNewData(onBoardEntityList);
        } else {
            mAdapter.addData(onBoardEntityList);
        }
        refreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(true);
        searchCondition.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }
}
