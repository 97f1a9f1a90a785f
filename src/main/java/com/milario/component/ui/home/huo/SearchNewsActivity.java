/*
 * Searches news articles as the user types and lists the hits. initViews binds the layout, then
 * wires the text watcher and the list. Typed text is debounced and handed to the presenter, which
 * answers through searchSuccess or searchFail, and tapping a row routes to the article detail
 * screen by its articleId. The text subscription is tied to the activity's DESTROY event and is
 * also registered with addDisposable.
 */
package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.SearchNewsAdapter;
import com.milario.model.bean.HuoEntity;
import com.milario.presenter.home.huo.SearchNewsPresenter;
import com.milario.view.home.huo.ISearchNewsView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchNewsActivity extends BaseActivity<SearchNewsPresenter, ISearchNewsView>
        implements ISearchNewsView {

    @BindView(R.id.recycler_search)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_tips_txt)
    TextView mTxtTips;

    @BindView(R.id.edit_search)
    EditText mEtSearch;

    SearchNewsAdapter mAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_news);
        // Must run after setContentView so the annotated fields find their views, and before
        // initSearch and initRecyclerView, which use those fields.
        ButterKnife.bind(this);

        initSearch();
        initRecyclerView();
    }

    @Override
    protected Class<SearchNewsPresenter> getPresenterClass() {
        return SearchNewsPresenter.class;
    }

    @Override
    protected Class<ISearchNewsView> getViewClass() {
        return ISearchNewsView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));

        mRecyclerView.addItemDecoration(dividerItemDecoration);

        // Starts with no data; rows arrive only through searchSuccess.
        mAdapter = new SearchNewsAdapter(R.layout.item_news_search, null);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so it matches the list last passed
            // to setNewData.
            toArticleDetail(mAdapter.getData().get(position));
        });

    }

    private void initSearch() {
        Observable<CharSequence> searchText = RxTextView.textChanges(mEtSearch);

        // Only the last change in a 200 ms quiet window reaches the presenter: typing a, ab, abc
        // quickly sends one search for abc. Whitespace-only text is dropped, so clearing the box
        // sends no request and leaves the previous results on screen.
        addDisposable(searchText.debounce(200, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> charSequence.toString().trim().length() > 0)
                .doOnNext(charSequence -> {
                    mPresenter.searchByKey(charSequence.toString());
                }).compose(this.<CharSequence>bindUntilEvent(ActivityEvent.DESTROY)).subscribe());
    }

    @OnClick(R.id.search_back)
    public void onBackIv(View view) {
        finish();
    }

    @Override
    public void searchSuccess(List<HuoEntity.Articles> mData) {
        // Tip text above the list says that results were found.
        mTxtTips.setText("搜到以下内容");
        mAdapter.setNewData(mData);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void searchFail() {
        mTxtTips.setText("暂无内容");
        // Empties the list while the tip text reports that nothing was found.
        mAdapter.setNewData(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void toArticleDetail(HuoEntity.Articles articles) {
        // A null row opens nothing; otherwise only its articleId travels to the detail route, as
        // an int extra.
        if (articles != null) {
            ARouter.getInstance()
                    .build("/home/ArticleDetailActivity")
                    .withInt("articleId", articles.articleId)
                    .navigation(this);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after super.finish, so the fade plays for the back icon and for any other call
        // to finish.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
