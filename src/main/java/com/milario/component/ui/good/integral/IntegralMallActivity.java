/*
 * Shows a points-mall screen: a searchable two-column product list with paging, a banner carousel
 * and the user's point total. initViews binds the views, builds the list and the refresh layout,
 * installs the search action and calls loadData, which asks IntegralMallPresenter for a list page
 * and for the banner data. Results arrive through the IntegralMallView methods this class
 * implements: showIntegralMallList, showBannerList and onLoadMoreFailed. Search, clear and
 * pull-to-refresh reset the shared page counter to 1 and refetch. Load-more increments it, and
 * showIntegralMallList reads it to decide whether to replace the rows or append to them.
 */
package com.milario.component.ui.good.integral;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.IntegralMallAdapter;
import com.milario.component.adapter.holder.BannerViewHolder;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.IntegralBannerList;
import com.milario.model.entity.IntegralMallList;
import com.milario.presenter.good.IntegralMallPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.BigDecimalUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.view.good.IntegralMallView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

/**
 * 积分商城
 */
@Route(path = "/good/integral/integralMallActivity")
public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter, IntegralMallView> implements IntegralMallView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_search_integral)
    EditText editSearchIntegral;
    @BindView(R.id.iv_integral_del)
    ImageView ivIntegralDel;
    @BindView(R.id.integral_mall_banner)
    MZBannerView integralMallBanner;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_mall_banner)
    LinearLayout llMallBanner;
    @BindView(R.id.rl_integral_list)
    RecyclerView rlIntegralList;
    @BindView(R.id.integral_mall_refresh_layout)
    SmartRefreshLayout integralMallRefreshLayout;
    /**
     * One-based page number sent with every list request; it is reset to 1 before any fresh query
     * and incremented only by load-more.
     */
    int page = 1;

    IntegralMallAdapter adapter;
    /**
     * Item count reported by the last list response; compared against page * 10, so pages are
     * assumed to hold 10 items.
     */
    private int total;



    /**
     * Neither this nor categoryId is reassigned anywhere in this class, so every request sends the
     * same initial values.
     */
    String sortField = "";
    String categoryId = "";

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The first attempt uses the search field's window token; if that throws, the fallback
        // uses the token of whichever view currently has focus.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editSearchIntegral.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_integral_mall);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        showTitleBar(false);
        initBaseView();
        setupRecyclerView();
        setupRefreshLayout();
        editSearchIntegral.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            //设置软键盘的搜索监听
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                hideKeyboard();
                // A new search always restarts at page 1, so showIntegralMallList replaces the
                // list instead of appending to it.
                page = 1;
                presenter.getIntegralMallList(page, sortField, categoryId, editSearchIntegral.getText().toString().trim());
                return true;
            }
            // Returning false leaves other editor actions to the default handling.
            return false;
        });

        loadData();
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Keeps the banner at a 394:154 width-to-height ratio; multiplying before dividing avoids
        // integer truncation, e.g. width 1080 gives 166320 / 394 = 422.
        int height = 154 * screenWidth / 394;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);
        layoutParams.bottomMargin = ScreenUtil.dip2px(this, 8f);
        layoutParams.topMargin = ScreenUtil.dip2px(this, 5f);
        llMallBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void loadData() {
        // Uses the current search text, so a reload keeps any active filter.
        presenter.getIntegralMallList(page, sortField, categoryId, editSearchIntegral.getText().toString().trim());
        presenter.getIntegralBannerList(categoryId);

    }

    @Override
    public void onStop() {
        super.onStop();
        integralMallRefreshLayout.e();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is restarted on resume because onPause pauses it.
        if (integralMallBanner != null) {
            integralMallBanner.start();
        }

    }

    @Override
    protected void setStatusBar() {

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        //设置状体栏字体颜色为暗色模式
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        integralMallBanner.pause();
    }


    @OnClick({R.id.iv_back, R.id.iv_integral_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_integral_del:
                //清空
                editSearchIntegral.setText("");
                hideKeyboard();
                // The text is cleared before the query is built, so the refetch sends an empty
                // keyword.
                page = 1;
                presenter.getIntegralMallList(page, sortField, categoryId, editSearchIntegral.getText().toString().trim());

                break;
        }
    }

    @Override
    public void showIntegralMallList(IntegralMallList integralMallList) {
        // A null response returns early, leaving the adapter's load-more state and the refresh
        // layout untouched.
        if (integralMallList == null) {
            return;
        }
        total = integralMallList.getTotal();
        // Load-more stays enabled only while more items exist; e.g. total 25 allows it on page 2
        // (25 > 20) but disables it on page 3 (25 <= 30).
        if (total <= page * 10) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows, which covers first load, search, clear and refresh; any later
        // page is appended.
        if (page == 1) {
            adapter.setNewData(integralMallList.getList());
        } else {
            adapter.addData(integralMallList.getList());
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        integralMallRefreshLayout.b();

    }

    @Override
    public void showBannerList(IntegralBannerList integralBannerList) {

        // With no banner data the whole banner row is hidden and the point total is not updated
        // either.
        if (integralBannerList == null || integralBannerList.getList() == null) {
            llMallBanner.setVisibility(View.GONE);
            return;
        }

        List<IntegralBannerList.ListBean.AdvsBean> list = integralBannerList.getList().getAdvs();
        if (list == null || list.size() == 0) {
            llMallBanner.setVisibility(View.GONE);
        } else {
            llMallBanner.setVisibility(View.VISIBLE);
            // A single banner is not looped; only lists with more than one entry scroll
            // continuously.
            if (list.size() <= 1) {
                integralMallBanner.setCanLoop(false);
            } else {
                integralMallBanner.setCanLoop(true);
            }
            integralMallBanner.setIndicatorVisible(false);
            integralMallBanner.setClickable(true);
            integralMallBanner.setBackgroundResource(R.color.transparent);
            integralMallBanner.setBannerPageClickListener((View view, int position) -> {

                // The listener captures this response's list, so the position indexes the same
                // entries that were passed to setPages.
                IntegralBannerList.ListBean.AdvsBean advsBean = list.get(position);
                ActivityStartUtils
                        .startHomeActivityView(advsBean.getTypes(), advsBean.getPid(),
                                advsBean.getAdvname(), "", advsBean.getLink());

            });
            integralMallBanner.setPages(list, BannerViewHolder::new);
            integralMallBanner.start();
        }
        // Runs whenever the response has a list object, even when it has no advertisements, so the
        // point total still shows with the banner hidden.
        tvMyIntegral.setText(String.format(" %s", BigDecimalUtils.add(integralBannerList.getList().getCredit(), "0", 0)));


    }


    @Override
    public void onEmptyData() {

    }

    /**
     * Ends the current load-more attempt and marks loading as ended, so the footer stops offering
     * more pages.
     */
    @Override
    public void onLoadMoreFailed() {
        integralMallRefreshLayout.b();
        adapter.loadMoreComplete();
        adapter.loadMoreEnd();
    }


    /**
     * BaseQuickAdapter   配置RecyclerView
     */
    private void setupRecyclerView() {
        // Two vertical columns in a staggered grid, so items of different heights pack without
        // gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlIntegralList.setLayoutManager(manager);
        rlIntegralList.setItemAnimator(new DefaultItemAnimator());
        // 计算每列 item 的宽度
        int width = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 24f);
        adapter = new IntegralMallAdapter(this, width / 2);
        rlIntegralList.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Reads the item through the activity's adapter field; the opened detail screen
            // receives that item's id as goodsId.
            IntegralMallList.ListBean goodsidBean = IntegralMallActivity.this.adapter.getItem(position);

            ARouter.getInstance().build("/good/integral/integralMallDetailsActivity")
                    .withString("goodsId", goodsidBean.getId())
                    .navigation();
        });

        adapter.setOnLoadMoreListener(() -> {
            // Uses total from the last response; once page * 10 reaches it, no further request is
            // made and loading is marked as ended.
            if (total <= page * 10) {
                adapter.loadMoreEnd();
            } else {
                // The page is incremented before the request, so the response is appended by
                // showIntegralMallList.
                page++;
                presenter.getIntegralMallList(page, sortField, categoryId, editSearchIntegral.getText().toString().trim());

            }
        }, rlIntegralList);

    }

    //修改下拉刷新和上拉加载的样式
    private void setupRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(this).a(12f).d(R.color.bg_color).e(R.color.common_color_red);
        integralMallRefreshLayout.a(header.b(false));
        ClassicsFooter footerView = new ClassicsFooter(this).a(12f).d(R.color.bg_color).e(R.color.common_color_red);
        integralMallRefreshLayout.a(footerView);
        // 刷新布局的行为开关
        integralMallRefreshLayout.b(false);
        integralMallRefreshLayout.e(true);
        integralMallRefreshLayout.f(true);
        integralMallRefreshLayout.a((d) refreshLayout -> {
            //刷新监听
            onRefresh(refreshLayout);

        });
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout 触发刷新的布局
     */
    private void onRefresh(j refreshLayout) {
        // A refresh always reloads the first page with the current search text.
        page = 1;
        presenter.getIntegralMallList(page, sortField, categoryId, editSearchIntegral.getText().toString().trim());
    }


    /**
     * Must name the same presenter type as the class's generic parameter; getViewClass below does
     * the same for the view interface.
     */
    @Override
    protected Class getPresenterClass() {
        return IntegralMallPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IntegralMallView.class;
    }
}
