/*
 * Builds a screen that lists group-buy goods in a two-column grid, with a banner, a category tab
 * strip, a dropdown of the same categories and a keyword search. Startup requests banners and
 * categories through the presenter. loadBannerAndClassSuccess or loadBannerAndClassFail then calls
 * setClassTitle, which stores the category list in the presenter, builds the tabs and dropdown,
 * and asks for the first page. The tabs, dropdown, search, clear button and pull-to-refresh all
 * reset paging and call getGroupList with the selected category id and the current keywords.
 * getGroupListSuccess either replaces or appends the adapter data and decides whether more pages
 * remain. The fields page, total, selectIndex, keywords and isShowSearchEmpty are shared by all of
 * these paths.
 */
package com.milario.component.ui.home.group;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.GroupMainAdapter;
import com.milario.component.adapter.holder.BannerIntegralViewHolder;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.GroupTopEntity;
import com.milario.model.entity.IntegralBannerList;
import com.milario.model.entity.IntegralTitleEntity;
import com.milario.presenter.mine.group.GroupMainPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.group.IGroupMainView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupMainActivity extends BaseActivity<GroupMainPresenter, IGroupMainView>
        implements DropdownI.SingleRow, IGroupMainView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.clearSearch)
    TextView ivClear;
    @BindView(R.id.group_main_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_integral_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_mall_banner)
    LinearLayout llBanner;
    @BindView(R.id.integral_mall_banner)
    MZBannerView mzBannerView;
    @BindView(R.id.integral_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.btn_choose_type)
    @BindView(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @ViewInject(R.id.dcv_down)
    @BindView(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Created in initRecyclerView and used by every list callback, so it must exist before the
     * first list response arrives.
     */
    GroupMainAdapter mAdapter;

    /**
     * 1-based page number of the most recent list request; loadMore increments it, and every reset
     * path sets it back to 1.
     */
    int page = 1;
    /**
     * Item count reported by the last non-empty list response; together with page it decides
     * whether another page of 10 exists.
     */
    int total = 0;
    /**
     * Position of the selected category in mPresenter.getTitle(); index 0 is the "全部" entry that
     * setClassTitle inserts.
     */
    int selectIndex = 0;
    /**
     * True while the separate emptyView is shown for a keyword search with no results; it makes
     * back clear the search instead of closing the screen.
     */
    boolean isShowSearchEmpty = false;
    /**
     * Trimmed search text sent with each list request; an empty string means no keyword filter.
     */
    String keywords = "";

    @Override
    protected void initViews() {
        // The layout must be set and bound before any of the following steps touch a bound view.
        // loadBaseData comes last because its callbacks use the refresh layout, adapter and
        // indicator prepared here.
        setAbContentView(R.layout.activity_group_main);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleBarVisiable(false);
        initRefresh();
        initBannerHeight();
        initRecyclerView();
        setNextClick();
        loadBaseData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back does not run
        // showTouchBack over and over.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back does two jobs: it first leaves the empty-search state, and only a second back closes
     * the screen. Leaving that state clears the search field and keywords but sends no new
     * request, so the list still shows whatever data it held before the search.
     */
    private void showTouchBack() {
        if (isShowSearchEmpty) {
            emptyView.setVisibility(View.GONE);
            isShowSearchEmpty = false;
            etSearch.setText("");
            ivClear.setVisibility(View.GONE);
            keywords = "";
            return;
        }
        finish();
    }

    @OnClick({R.id.group_base_back, R.id.clearSearch})
    void click(View view) {
        switch (view.getId()) {
            case R.id.group_base_back:
                showTouchBack();
                break;
            // Clears the search and reloads page 1 of the current category with a loading
            // indicator. isShowSearchEmpty stays as it was until the next list response resets it.
            case R.id.clearSearch:
                if (isShowSearchEmpty){
                    emptyView.setVisibility(View.GONE);
                }
                etSearch.setText("");
                ivClear.setVisibility(View.GONE);
                keywords = "";
                refresh(true, selectIndex);
                break;
        }
    }

    /**
     * throttleFirst drops any further taps on the search button within 1 second of an accepted
     * tap, which keeps quick taps from sending duplicate requests.
     */
    private void setNextClick() {
        addDisposable(RxView.clicks(tvSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> searchKeyword()));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear button only when the text holds something other than whitespace, the
            // same trim rule searchKeyword uses.
            @Override
            public void afterTextChanged(Editable editable) {
                if (etSearch.getText().toString().trim().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends nothing when the trimmed text matches the current keywords, ignoring case. For
     * example, if "Shoes" is active, searching "shoes" does nothing, and an empty box with no
     * active keywords also does nothing. A new keyword restarts paging at page 1 with a loading
     * indicator.
     */
    private void searchKeyword() {
        hideType();
        String key = etSearch.getText().toString().trim();
        if (key.equalsIgnoreCase(keywords)) {
            return;
        }
        page = 1;
        keywords = key;
        mPresenter.getGroupList(page, mPresenter.getTitle().get(selectIndex).id, keywords, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner only advances while the screen is in the foreground: onResume starts it and
        // onPause pauses it.
        if (mzBannerView != null) {
            mzBannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mzBannerView != null) {
            mzBannerView.pause();//暂停轮播
        }
    }

    @Override
    protected Class getPresenterClass() {
        return GroupMainPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGroupMainView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadBannerAndClass();
    }

    /**
     * The layout's own load-more is turned off because the adapter's load-more listener handles
     * paging. Pulling down reloads page 1 of the selected category without a loading indicator.
     */
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_light_grey1)
                .setAccentColorId(R.color.common_color_red));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> refresh(false, selectIndex));
    }

    private void initRecyclerView() {
        // Two columns share the screen width minus the side padding. For example, with a 1080px
        // screen and 22px padding, (1080 - 44) / 2 gives each item 518px.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        float padding = getResources().getDimension(R.dimen.mar_pad_len_22px);
        int paddedItemWidth = (int) (ScreenUtil.getScreenWidth(this) - padding * 2);
        int itemWidth = paddedItemWidth / 2;

        mAdapter = new GroupMainAdapter(this, itemWidth);
        recyclerView.setAdapter(mAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_warp, null);
        TextView emptyTv = view.findViewById(R.id.empty_tv);
        ImageView emptyIv = view.findViewById(R.id.empty_iv);
        emptyTv.setText("暂无拼团商品");
        Picasso.with(this).load(R.drawable.no_data_search_score).into(emptyIv);
        // The adapter's own empty view appears when data is set to null, which getGroupListSuccess
        // does for an empty first page without keywords.
        mAdapter.setEmptyView(view);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("只有这么多啦～")
                .setLoadEndTextColorResource(R.color.color_999999)
                .build());

        // Looks up the tapped item by adapter position and opens the goods route with that item's
        // gid.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            GoodsEntity item = mAdapter.getData().get(position);
            ARouter.getInstance()
                    .build("/home/GroupGoodsActivity")
                    .withString("goodsId", item.gid)
                    .navigation();
        });

        mAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
    }

    /**
     * Keeps the banner at a fixed 115:345 aspect ratio of the padded width. For example, a width
     * of 690px gives 690 * 115 / 345 = 230px.
     */
    private void initBannerHeight() {
        float padding = getResources().getDimension(R.dimen.mar_pad_len_32px);
        int width = ScreenUtil.getScreenWidth(this) - (int) (padding * 2);
        int height = width * 115 / 345;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_22px);
        llBanner.setLayoutParams(params);
    }

    /**
     * Always requests page 1. The index argument picks the category, and isShowLoading controls
     * whether the presenter shows a loading indicator.
     */
    private void refresh(boolean isShowLoading, int index) {
        hideType();
        page = 1;
        mPresenter.getGroupList(page, mPresenter.getTitle().get(index).id, keywords, isShowLoading);
    }

    /**
     * Treats each page as holding 10 items. For example, with total 25, page 2 covers 20, so page
     * 3 is requested; on page 3, 30 >= 25, so loading ends.
     */
    void loadMore() {
        hideType();
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
            return;
        }
        page++;
        mPresenter.getGroupList(page, mPresenter.getTitle().get(selectIndex).id, keywords, false);
    }

    /**
     * The indicator is driven by hand rather than by a pager, so onPageSelected and onPageScrolled
     * are called directly on each selection. Tab text grows to 16 and turns bold when selected,
     * and goes back to 14 and regular when deselected.
     */
    private void initIndicator(List<IntegralTitleEntity> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(16);
                        getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(14);
                        getPaint().setFakeBoldText(false);
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_black));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_deep_red));
                colorTransitionPagerTitleView.setText(titles.get(index).name);
                colorTransitionPagerTitleView.setPadding(

                        dip2px(8),
                        dip2px(2),
                        dip2px(8),
                        dip2px(2));

                // Tab 0 is styled as selected here, matching the onPageSelected(0) call and the
                // reset of selectIndex after the navigator is set.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(16);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(14);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }

                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    // Tapping the current tab does nothing. Any other tab moves the indicator,
                    // clears the search, selects the matching dropdown entry by parsed id, and
                    // reloads page 1.
                    if (index == selectIndex) {
                        return;
                    }
                    selectIndex = index;
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0f, 0);
                    magicIndicator.setSelected(true);
                    etSearch.setText("");
                    keywords = "";
                    mDropdownColumnView.setSelectedId(Integer.parseInt(titles.get(index).id));
                    refresh(true, index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(dip2px(12));
                linePagerIndicator.setColors(getResources().getColor(R.color.common_color_deep_red));
                linePagerIndicator.setRoundRadius(dip2px(2));
                linePagerIndicator.setLineHeight(dip2px(2));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.onPageSelected(0);
        // selectIndex must be 0 before initDropdown, which uses it to pick the initially selected
        // dropdown entry.
        selectIndex = 0;

        initDropdown(titles);
    }

    private void initDropdown(List<IntegralTitleEntity> titles) {
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectViews(this, mask);

        mTitleView.setOnClickListener(v -> {
        });

        mDropdownButton.setText("");
        List<DropdownItemObject> lists = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            IntegralTitleEntity item = titles.get(i);
            lists.add(new DropdownItemObject(Integer.parseInt(item.id), item.name, item.name));
        }

        mDropdownColumnView.setSingleRow(this)
                .setGridList(lists, lists.get(selectIndex).id)
                .setButton(mDropdownButton, mTitleView, "")
                .show();
    }

    /**
     * Maps the picked dropdown id back to a tab position by comparing it with each title's parsed
     * id. It returns early when that position is already selected. Otherwise it moves the
     * indicator, clears the search and reloads, just as a tab tap does.
     */
    @Override
    public void onSingleChanged(DropdownItemObject dropdownItemObject) {
        for (int i = 0; i < mPresenter.getTitle().size(); i++) {
            final IntegralTitleEntity item = mPresenter.getTitle().get(i);
            if (dropdownItemObject.id == Integer.parseInt(item.id)) {
                if (selectIndex == i) {
                    return;
                }
                selectIndex = i;
                mDropdownColumnView.setSelectedId(Integer.parseInt(mPresenter.getTitle().get(i).id));
                magicIndicator.onPageSelected(selectIndex);
                magicIndicator.onPageScrolled(selectIndex, 0f, 0);
                magicIndicator.setSelected(true);
                etSearch.setText("");
                keywords = "";
                refresh(true, selectIndex);
                KLog.e("onSingleChanged");
            }
        }
    }

    /**
     * Closes the category dropdown before any list request or banner navigation, and ignores any
     * exception the dropdown throws while doing so.
     */
    private void hideType() {
        try {
            mTitleView.setVisibility(View.GONE);
            DropdownUtils.hide();
        } catch (Exception e) {

        }
    }

    @Override
    public void loadBannerAndClassSuccess(GroupTopEntity response) {
        // A response without a category list hides the banner and shows only the "全部" tab.
        if (response == null || response.list == null) {
            llBanner.setVisibility(View.GONE);
            setClassTitle(null);
        } else {
            List<IntegralBannerList.ListBean.AdvsBean> banners = response.adv;

            if (banners == null || banners.size() == 0) {
                llBanner.setVisibility(View.GONE);
            } else {
                llBanner.setVisibility(View.VISIBLE);

                // With one banner, looping and the page indicator are turned off; with two or
                // more, both are turned on.
                if (banners.size() <= 1) {
                    mzBannerView.setCanLoop(false);
                    mzBannerView.setIndicatorVisible(false);
                } else {
                    mzBannerView.setCanLoop(true);
                    mzBannerView.setIndicatorRes(
                            R.drawable.indicator_normal_home_banner,
                            R.drawable.indicator_selected_home_banner);
                    mzBannerView.setIndicatorVisible(true);
                }
                mzBannerView.setClickable(true);
                mzBannerView.setBackgroundResource(R.color.transparent);
                mzBannerView.setBannerPageClickListener((view, position1) -> {
                    hideType();
                    // position1 indexes the same banners list that setPages receives, so each
                    // click opens the advert shown on that page.
                    IntegralBannerList.ListBean.AdvsBean advsBean = banners.get(position1);
                    ActivityStartUtils.startHomeActivityView(this,
                            advsBean.getTypes(),
                            advsBean.getPid(),
                            advsBean.getAdvname(), "", advsBean.getLink());
                });
                mzBannerView.setPages(banners, BannerIntegralViewHolder::new);
            }
            setClassTitle(response.list);
        }
    }

    @Override
    public void loadBannerAndClassFail() {
        setClassTitle(null);
    }

    /**
     * Handles an empty response differently depending on the page. On page 1 without keywords it
     * clears the adapter so its empty view shows. On page 1 with keywords it shows emptyView and
     * sets isShowSearchEmpty. On a later page it just ends loading.
     */
    @Override
    public void getGroupListSuccess(GoodsList response) {
        if (response == null || response.list == null || response.list.size() == 0) {
            refreshLayout.finishRefresh();
            mAdapter.loadMoreEnd();
            if (page == 1) {
                if (TextUtils.isEmpty(keywords)) {
                    mAdapter.setNewData(null);
                }
                if (!TextUtils.isEmpty(keywords)) {
                    isShowSearchEmpty = true;
                    emptyView.setVisibility(View.VISIBLE);
                }
            }else{
                isShowSearchEmpty = false;
                emptyView.setVisibility(View.GONE);
            }
            return;
        }
        isShowSearchEmpty = false;
        emptyView.setVisibility(View.GONE);
        // total is refreshed from every non-empty response, so the end-of-list test below and in
        // loadMore uses the latest count.
        this.total = Integer.parseInt(FixValues.fixStr2(response.total));
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data and stops the pull-to-refresh animation; later pages append and
        // tell the adapter the load-more step is done.
        if (page == 1) {
            mAdapter.setNewData(response.list);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(response.list);
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Inserts a "全部" entry with id "0" at the front of whatever list arrives, or of a new list
     * when it is null, so at least one category always exists. The list must be stored in the
     * presenter before initIndicator and the first getGroupList, because the tab handlers and the
     * request all read mPresenter.getTitle().
     */
    void setClassTitle(List<IntegralTitleEntity> list) {
        IntegralTitleEntity all = new IntegralTitleEntity();
        all.id = "0";
        all.name = "全部";
        if (list == null) {
            list = new ArrayList<>();
        }
        // This inserts into the response's own list object when one is passed, not a copy.
        list.add(0, all);

        if (list == null || list.size() == 0) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            mPresenter.setTitle(list);
            initIndicator(list);
            mPresenter.getGroupList(page, mPresenter.getTitle().get(selectIndex).id, keywords, false);
        }
    }
}
