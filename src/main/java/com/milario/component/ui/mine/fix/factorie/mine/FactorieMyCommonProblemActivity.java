/*
 * Shows a pull-to-refresh list of question-and-answer entries supplied by the presenter. initViews
 * binds the views, configures the list and the refresh layout, then calls loadBaseData, which asks
 * the presenter for the entries. The presenter answers through questionAnswer, which replaces the
 * adapter's rows and closes the refresh header. The first load and every pull-down refresh take
 * the same loadBaseData path, so each one reloads the whole list.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.graphics.drawable.Drawable;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieHelpCenterAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMyCommonProblemPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyCommonProblemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * Serves as both the screen and the view interface given to its presenter; getPresenterClass and
 * getViewClass name that pair to BaseActivity.
 */
public class FactorieMyCommonProblemActivity extends BaseActivity<FactorieMyCommonProblemPresenter, IFactorieMyCommonProblemView> implements IFactorieMyCommonProblemView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FactorieHelpCenterAdapter mFaqAdapter;

    @BindView(R.id.center_scrollview)
    NestedScrollView centerScrollview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_common_problem);
        // ButterKnife searches the window's views, so the layout must be set first or the required
        // lookups throw.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("常见问题");
        /*常见问题*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            // Vertical scrolling is refused here and nested scrolling is switched off below, so
            // the list never scrolls by itself and any movement must come from its container.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.default_list_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        mFaqAdapter = new FactorieHelpCenterAdapter(this);
        recyclerView.setAdapter(mFaqAdapter);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(true);//仿苹果越界效果开关
        // A pull-down runs the same full reload as the first load; the header is closed again in
        // questionAnswer.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadBaseData();
        });
        loadBaseData();

    }

    @Override
    public void loadBaseData() {
        mPresenter.questionAnswer();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMyCommonProblemPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMyCommonProblemView.class;
    }

    /**
     * The new list replaces the old one rather than being appended, so a refresh never duplicates
     * entries; notifyDataSetChanged redraws every row because the whole list may have changed.
     */
    @Override
    public void questionAnswer(List<FactorieFaqEntity> questionAnswerResEntityResBeans) {
        mFaqAdapter.setContentList(questionAnswerResEntityResBeans);
        mFaqAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

}
