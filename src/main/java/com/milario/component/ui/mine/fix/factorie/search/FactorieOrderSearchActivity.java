/*
 * Searches the factory's orders by keyword. The search button trims the typed text, refuses an
 * empty result with a toast, and asks the presenter for page 1 of the matching list. The answer
 * arrives in subscribeListSuccess, which hides the search-condition panel and replaces the
 * adapter's rows. A tapped row routes to the order-detail screen with that row's order number. The
 * view interface also carries callbacks for goods-search history and results, and this screen
 * leaves them empty.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieLatelyListAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSearchHistory;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryFindEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieKeywordSearchPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieKeywordSearchView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.milario.uistatus.UiStatusController;

/**
 * 订单搜索: the factory's service orders whose goods or number match a keyword; a row opens the order.
 */
public class FactorieOrderSearchActivity extends BaseActivity<FactorieKeywordSearchPresenter, IFactorieKeywordSearchView> implements IFactorieKeywordSearchView {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_condition)
    LinearLayout searchCondition;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private FactorieLatelyListAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_keyword_search);
        // Must follow setAbContentView so the three bound views already exist; before this call
        // the fields are null.
        ButterKnife.bind(this);
        setTitleBarVisiable(false);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FactorieLatelyListAdapter();
        rvData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The null check means a tap that yields no row does nothing instead of routing with a
            // missing order number.
            FactorieSubscribeListEntity.DataBean item = mAdapter.getItem(position);
            if (item != null) {
                ARouter.getInstance().build("/factorie/order/FactorieMyOrderDetailsActivity")
                        .withString("orderNum", item.orderNum)
                        .navigation();
            }
        });
        // Content is shown at once because nothing loads until the user searches.
        bindUiStatus(UiStatusController.CONTENT);
    }

    @OnClick({R.id.search_back, R.id.search_keyword, R.id.clear_edit_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_keyword:
                // Trimming means a keyword of only spaces, such as "   ", becomes empty and is
                // refused with the toast below.
                String keyword = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    toast("请输入搜索内容");
                    return;
                }
                // status -1: orders of every state, as on the order list
                mPresenter.subscribeList(-1, 1, keyword);
                break;
            case R.id.clear_edit_search:
                editSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected Class<FactorieKeywordSearchPresenter> getPresenterClass() {
        return FactorieKeywordSearchPresenter.class;
    }

    @Override
    protected Class<IFactorieKeywordSearchView> getViewClass() {
        return IFactorieKeywordSearchView.class;
    }

    @Override
    public void subscribeListSuccess(FactorieSubscribeListEntity entity) {
        // The condition panel is hidden on every answer, even an empty one, so the result area
        // replaces it after the first search.
        searchCondition.setVisibility(View.GONE);
        // A null entity passes null, which clears the rows; an earlier result never stays on
        // screen after a new search.
        mAdapter.setNewData(entity == null ? null : entity.data);
        // The same toast covers a null answer, a null list and an empty list, for example a
        // keyword that matches no order.
        if (entity == null || entity.data == null || entity.data.isEmpty()) {
            toast("暂无相关订单");
        }
    }

    /**
     * The goods-search callbacks of the shared view interface do nothing here, since this screen
     * only calls subscribeList.
     */
    @Override
    public void setGoodFindRecord(List<FactorieSearchHistory> list) {
    }

    @Override
    public void goodFindGoodSuccess(FactoryFindEntity entity) {
    }

    @Override
    public void goodDelFindRecordSuccess() {
    }

    @Override
    public void success() {
    }
}
