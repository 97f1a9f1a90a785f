/*
 * Shows the goods of one factory order and lets the user review each item or see an existing
 * review. initViews sets the layout, binds views, injects the route arguments, and styles the
 * title bar and refresh layout. It then builds the list and finally asks the presenter to load
 * goods for orderId. The presenter answers through bindGoodsData, which fills the adapter. Tapping
 * a row routes by the item's is_comment flag to either the evaluate screen or the view-evaluation
 * screen, passing orderId and the tapped item along.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.graphics.Typeface;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieOrderGoodsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieOrderGoodsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieOrderGoodsView;
import com.milario.utils.FixValues;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * @description: 选择商品评价
 */
public class FactorieOrderGoodsActivity extends BaseActivity<FactorieOrderGoodsPresenter, IFactorieOrderGoodsView> implements IFactorieOrderGoodsView {


    /**
     * Both views are filled by ButterKnife.bind in initViews.
     */
    @BindView(R.id.order_goods_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initRecyclerView; bindGoodsData relies on it already existing.
     */
    FactorieOrderGoodsAdapter mAdapter;

    FactorieReplenishmentOrdersEntity.DataBean entity;
    String orderNum;
    /**
     * Set by route injection and null if the launcher omitted it. It is sent to the presenter and
     * forwarded to both child screens.
     */
    String orderId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_order_goods);
        // Must come after setAbContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        // Must run before loadBaseData, which reads orderId.
        ARouter.getInstance().inject(this);

        setTopLineGone();
        initTitleBarStyle("选择商品评价");
        initRefresh();
        initRecyclerView();

        // Runs last so the adapter exists by the time the presenter delivers results to
        // bindGoodsData.
        loadBaseData();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieOrderGoodsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieOrderGoodsView.class;
    }

    @Override
    protected void initStatusBar() {
        // The status bar tint matches the title bar background set in initTitleBarStyle.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }

    /*******************Presenter方法********************/

    @Override
    public void loadBaseData() {
        // Results come back through bindGoodsData.
        mPresenter.loadFacOrderGoods(orderId);
    }

    private void initRefresh() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setDrawableArrowSize(12);
        header.setPrimaryColorId(R.color.common_color_white);
        header.setAccentColorId(R.color.color_225CF0);
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setDrawableArrowSize(12);
        footer.setPrimaryColorId(R.color.common_color_white);
        footer.setAccentColorId(R.color.color_225CF0);
        mRefreshLayout.setRefreshFooter(footer);
        // Both pull-to-refresh and load-more are turned off, so the list is filled once per screen
        // open. Only the overscroll bounce and drag remain active.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes in its items will not change its own size.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new FactorieOrderGoodsAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With this set, the alpha-in animation plays only the first time each item appears.
        mAdapter.isFirstOnly(true);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_life));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter.setOnOrderGoodsClick((bean, i) -> {
            // is_comment is normalized by FixValues.fixStr2 and compared to "0" ignoring case. "0"
            // opens the screen for writing a review; any other result, e.g. "1", opens the screen
            // for viewing the existing one.
            if ("0".equalsIgnoreCase(FixValues.fixStr2(bean.is_comment))) {
                //评价
                ARouter.getInstance().build("/factorie/evaluate/FactorieEvaluateActivity")
                        .withString("orderNum", bean.orderNum)
                        .withString("orderId", orderId)
                        .withObject("entity", bean)
                        .navigation();
            } else {
                //查看评价
                ARouter.getInstance().build("/factorie/evaluate/FactorieEvaluationActivity")
                        .withString("orderNum", bean.orderNum)
                        .withString("orderId", orderId)
                        .withObject("entity", bean)
                        .navigation();
            }
        });
    }

    /**
     * Callback from the presenter once the order's goods have loaded.
     */
    @Override
    public void bindGoodsData(List<FactorieOrderGoodsBean> list) {
        // Called before the data swap; setNewData then replaces the whole list rather than
        // appending.
        bindBaseView();
        mAdapter.setNewData(list);
    }


}
