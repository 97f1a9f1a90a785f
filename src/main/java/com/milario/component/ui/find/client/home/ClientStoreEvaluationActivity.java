/*
 * Shows a store's overall score and a paged list of customer evaluations. initViews binds views,
 * injects the routed shopId and score, sets up pull-to-refresh and the list adapter, then calls
 * loadBaseData, which asks the presenter for page 1. The presenter answers through
 * setFactoryMoreScore, which replaces or appends list data and decides whether more pages can be
 * loaded. The page and lastPage fields are shared by the refresh path, the adapter's load-more
 * callback and that response handler.
 */
package com.milario.component.ui.find.client.home;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.qmui.QMUILinearLayout;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.ui.find.client.adapter.ClientStoreEvaluationAdapter;
import com.milario.component.ui.find.client.model.entity.FactoryMoreScoreEntity;
import com.milario.component.ui.find.client.presenter.ClientStoreEvaluationPresenter;
import com.milario.component.ui.find.client.view.IClientStoreEvaluationView;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClientStoreEvaluationActivity extends BaseActivity<ClientStoreEvaluationPresenter, IClientStoreEvaluationView>
        implements IClientStoreEvaluationView {
    @BindView(R.id.top)
    QMUILinearLayout linearLayout;
    @BindView(R.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ClientStoreEvaluationAdapter mClientStoreEvaluationAdapter;
    @BindView(R.id.client_store_score_count)
    TextView tvCount;
    /**
     * Filled by ARouter injection inside initViews, so it must not be read before that call.
     */
    @Autowired(name = "shopId")
    int shopId;
    /**
     * Page most recently requested: reset to 1 on refresh, raised by load-more, and read by
     * setFactoryMoreScore to decide replace versus append.
     */
    int page = 0;
    /**
     * Last page number from the latest response; it stays 0 until the first response arrives.
     */
    private int lastPage;
    @BindView(R.id.client_store_score)
    TextView tvScore;
    @BindView(R.id.rb_rating)
    AndRatingBar rbScore;
    @Autowired(name = "score")
    String score;

    /**
     * 设置标题样式
     */
    void initTitleBarStyle(String titleText) {
        // Sets a bold white title on a black bar with a white back icon, matching the black status
        // bar set in initStatusBar.
        setTitleText(titleText);
        this.titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_store_evaluation_new);
        // Views are bound and extras injected before loadBaseData at the end, because that call
        // reads shopId, score and the bound widgets.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle("门店评价");
        linearLayout.setShadowColor(Color.BLUE);
        linearLayout.setRadiusAndShadow(dip2px(5), dip2px(8), 0.3f);

        ClassicsHeader classicsHeader = new ClassicsHeader(this).setDrawableArrowSize(12f);
        classicsHeader.setPrimaryColorId(R.color.transparent);
        classicsHeader.setAccentColorId(R.color.color_C7C7CE);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(this).setDrawableArrowSize(12f);
        classicsFooter.setPrimaryColorId(R.color.color_FF4949);
        classicsFooter.setAccentColorId(R.color.color_C7C7CE);
        refreshLayout.setRefreshFooter(classicsFooter);
        // The refresh layout's own load-more stays off; paging is driven by the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // Pulling down restarts from page 1 through loadBaseData.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> loadBaseData());

        RecycleViewDivider line = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, ScreenUtil.dip2px(this, .5f),
                getResources().getColor(R.color.common_color_light_grey1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvEvaluation.setLayoutManager(layoutManager);
        rvEvaluation.addItemDecoration(line);
        mClientStoreEvaluationAdapter = new ClientStoreEvaluationAdapter(this);
        rvEvaluation.setAdapter(mClientStoreEvaluationAdapter);
        // Example: with lastPage 3, page 3 ends loading without a request, while page 2 becomes 3
        // and page 3 is requested.
        mClientStoreEvaluationAdapter.setOnLoadMoreListener(() -> {
            if (page >= lastPage) {
                mClientStoreEvaluationAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.factoryMoreScore(shopId, page);
        }, rvEvaluation);
        loadBaseData();
    }


    @Override
    public void loadBaseData() {
        // The formatted score fills both the text and the rating bar; any exception here is
        // swallowed, leaving both widgets unchanged while the page request still goes out.
        try {
            tvScore.setText(FixValues.formatDoubleOne(score));
            rbScore.setRating(Float.parseFloat(FixValues.formatDoubleOne(score)));
        } catch (Exception e) {
        }
        // Resetting to 1 before the request makes the response replace the list rather than append
        // to stale items.
        page = 1;
        mPresenter.factoryMoreScore(shopId, page);
    }

    @Override
    protected Class<ClientStoreEvaluationPresenter> getPresenterClass() {
        return ClientStoreEvaluationPresenter.class;
    }

    @Override
    protected Class<IClientStoreEvaluationView> getViewClass() {
        return IClientStoreEvaluationView.class;
    }

    @Override
    public void setFactoryMoreScore(FactoryMoreScoreEntity entity) {
        // Stops the refresh header whether the load came from a pull or from initViews.
        refreshLayout.finishRefresh();
        lastPage = entity.last_page;
        tvCount.setText(entity.total + "条评价");
        // Example: last_page 1 with page 1 disables and ends load-more; page 2 of 3 keeps it
        // enabled and marks this load complete.
        if (page == lastPage) {
            mClientStoreEvaluationAdapter.setEnableLoadMore(false);
            mClientStoreEvaluationAdapter.loadMoreEnd();
        } else {
            mClientStoreEvaluationAdapter.setEnableLoadMore(true);
            mClientStoreEvaluationAdapter.loadMoreComplete();
        }
        // Page 1 replaces the adapter's data, so a refresh discards earlier pages, and later pages
        // are appended.
        if (page == 1) {
            mClientStoreEvaluationAdapter.setNewData(entity.data);
        } else {
            mClientStoreEvaluationAdapter.addData(entity.data);
        }
    }
}
