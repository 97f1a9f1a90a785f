/*
 * Shows a grid of goods for one category at a time, under an auto-playing banner, with categories
 * picked from a tab strip or a dropdown. initViews binds the views, injects the title and color
 * extras, and sets up refresh, the grid and the banner and app bar sizes, then calls loadBaseData,
 * which applies title and color and asks the presenter for banners. The presenter answers through
 * bindBannerView, bindSubTitle for the categories, and loadSubTitleData or loadSubTitleDataFail
 * for each page of goods. The selected category lives both in selectIndex and in the presenter's
 * index, and the tab and dropdown paths keep them in step before calling refresh. Paging assumes
 * ten items per page when it compares page * 10 with the reported total.
 */
package com.milario.component.ui.home.good.oversea;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.ion.ViewInject;
import com.milario.common.widget.dropmenu.ion.ViewUtils;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;
import com.milario.common.widget.dropmenu.view.DropdownButton;
import com.milario.common.widget.dropmenu.view.DropdownColumnView;
import com.milario.component.adapter.OverSeaAdapter;
import com.milario.component.adapter.holder.OverSeaBannerNormal;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.model.entity.BannerEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.OverSeaTitle;
import com.milario.presenter.home.good.oversea.OverSeaPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.home.good.oversea.IOverSeaView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing DropdownI.SingleRow lets the dropdown column report picks back through
 * onSingleChanged, because initDropdown passes this activity to setSingleRow.
 */
public class OverSeaActivity extends BaseActivity<OverSeaPresenter, IOverSeaView> implements IOverSeaView, DropdownI.SingleRow {
    @BindView(R.id.title_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.over_sea_parent)
    View llParent1;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.over_sea_indicator)
    MagicIndicator mIndicator;//导航
    @BindView(R.id.over_sea_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.over_sea_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.over_sea_banner)
    MZBannerView bannerView;
    @BindView(R.id.ll_over_sea_banner)
    LinearLayout llBanner;
    @BindView(R.id.over_sea_title)
    TextView mOverSeaTitle;
    @BindView(R.id.over_sea_bottom_img)
    ImageView bottomImg;


    /**
     * Strip shown with the dropdown; hideType sets it to GONE whenever the screen navigates or
     * reloads.
     */
    @BindView(R.id.btn_choose_type_pre)
    TextView mTitleView;
    @BindView(R.id.btn_choose_type)
    @ViewInject(R.id.btn_choose_type)
    DropdownButton mDropdownButton;
    @BindView(R.id.btn_choose_type_p)
    View mViewChooseType;
    @ViewInject(R.id.dcv_down)
    @BindView(R.id.dcv_down)
    DropdownColumnView mDropdownColumnView;
    @BindView(R.id.mask)
    View mask;

    /**
     * Created in initRecyclerView, which runs before loadBaseData, so it exists before any
     * presenter callback touches it.
     */
    OverSeaAdapter mAdapter;

    // filled from the intent extras by the ARouter injector
    String title;
    /**
     * May be null or not a valid color string; loadBaseData catches the parse failure and falls
     * back to a fixed color.
     */
    String color;

    /**
     * Set by initBannerHeight and read by initAppBar and the offset listener, so it must be
     * computed first.
     */
    int bannerHeight;

    /**
     * One-based number of the last page requested; refresh resets it to 1 and loadMore increments
     * it.
     */
    int page = 1;
    /**
     * Item count from the last non-empty page response, compared with page * 10 to decide whether
     * more pages exist.
     */
    int total = 0;

    /**
     * Category chosen by tab or dropdown; initDropdown uses it to preselect an item, so it must
     * stay within the category list.
     */
    int selectIndex = 0;

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_over_sea);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleBarVisiable(false);
        ARouter.getInstance().inject(this);
        initRefresh();
        initRecyclerView();
        initBannerHeight();
        initAppBar();
        loadBaseData();
    }

    private void initBannerHeight() {
        // Banner height keeps a 148:375 ratio of the content width; for a 1080 px screen where
        // dip2px(16) gives 48, (1080 - 48) * 148 / 375 = 152736 / 375 = 407 in integer math,
        // multiplied before dividing to keep precision.
        bannerHeight = (ScreenUtil.getScreenWidthPix(this) - dip2px(16)) * 148 / 375;

        // The banner container takes full width minus 8dp on each side, with 6dp top padding
        // inside the computed height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        layoutParams.leftMargin = dip2px(8);
        layoutParams.rightMargin = dip2px(8);
        llBanner.setPadding(0, dip2px(6), 0, 0);
        llBanner.setLayoutParams(layoutParams);
        // The bottom image matches the banner height but spans the full width without margins.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        bottomImg.setLayoutParams(layoutParams1);
    }

    private void initAppBar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The app bar is the banner height plus a fixed dimension, so collapsing it scrolls the
        // whole banner away.
        layoutParams.height = (int) (bannerHeight + getResources().getDimension(R.dimen.mar_pad_len_80px));
        mAppBarLayout.setLayoutParams(layoutParams);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        // Returning true lets the user drag the app bar directly, not only by scrolling the grid.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return true;
            }
        });
        // The offset is 0 when fully expanded and grows negative while collapsing; with
        // bannerHeight 407, an offset of -420 pauses autoplay and -100 restarts it, while 0
        // changes nothing.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> {
            try {
                if (i != 0) {
                    if (Math.abs(i) > bannerHeight) {
                        if (bannerView != null && bannerView.isPlaying()) {
                            bannerView.pause();
                        }
                    } else {
                        if (bannerView != null && !bannerView.isPlaying()) {
                            bannerView.start();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the dropdown from the category list, using each parsed cateid as the item id; a
     * cateid that is not an integer throws NumberFormatException here.
     */
    private void initDropdown(List<OverSeaTitle> data) {
        DropdownUtils.init(this, mask, mTitleView, "", mDropdownButton);
        ViewUtils.injectViews(this, mask);
        // An empty listener still makes the strip clickable, so taps on it are consumed instead of
        // reaching views beneath.
        mTitleView.setOnClickListener(view -> {

        });
        mDropdownButton.setText("");

        List<DropdownItemObject> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            OverSeaTitle titleEntity = data.get(i);
            DropdownItemObject item = new DropdownItemObject(Integer.parseInt(titleEntity.cateid), titleEntity.name, titleEntity.name);
            items.add(item);
        }
        // The list must be non-empty and selectIndex in range; initIndicator only calls this with
        // a non-empty list after setting selectIndex to 0.
        DropdownItemObject select = items.get(selectIndex);
        mDropdownColumnView.setSingleRow(this).setGridList(items, select.id)
                .setButton(mDropdownButton, mTitleView, "").show();
    }


    @OnClick({R.id.over_sea_back, R.id.over_sea_search})
    void clickTitle(View view) {
        switch (view.getId()) {
            case R.id.over_sea_back:
                finish();
                break;
            case R.id.over_sea_search:
                hideType();
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void loadBaseData() {
        if (!TextUtils.isEmpty(title)) {
            mOverSeaTitle.setText(title);
        }
        try {
            llParent1.setBackgroundColor(Color.parseColor(color));
            llParent.setBackgroundColor(Color.parseColor(color));
            mTitleView.setBackgroundColor(Color.parseColor(color));
            mViewChooseType.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            llParent1.setBackgroundColor(Color.parseColor("#E22B30"));
            llParent.setBackgroundColor(Color.parseColor("#E22B30"));
            mTitleView.setBackgroundColor(Color.parseColor("#E22B30"));
            mViewChooseType.setBackgroundColor(Color.parseColor("#E22B30"));
        }
        mPresenter.loadBanner();
    }

    @Override
    protected Class getPresenterClass() {
        return OverSeaPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOverSeaView.class;
    }

    @Override
    public void bindSubTitle(List<OverSeaTitle> data) {
        if (data == null || data.size() == 0) {
            mIndicator.setVisibility(View.GONE);
        } else {
            initIndicator(data);
        }
    }

    @Override
    public void loadSubTitleData(GoodsList data) {
        if (data == null || data.list == null || data.list.size() == 0 || TextUtils.isEmpty(data.total)) {
            if (page == 1) {
                mAdapter.setNewData(null);
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.loadMoreComplete();
            }
            return;
        }
        total = Integer.parseInt(FixValues.fixStr2(data.total));
        if (total <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mAdapter.setNewData(data.list);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadSubTitleDataFail() {
        if (page == 1) {
            mAdapter.setNewData(null);
            mRefreshLayout.finishRefresh();
        } else {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void bindBannerView(final List<BannerEntity> data) {
        if (data == null || data.size() == 0) {
            llParent.setVisibility(View.GONE);
        } else {
            llParent.setVisibility(View.VISIBLE);
            if (data.size() <= 1) {
                bannerView.setCanLoop(false);
            } else {
                bannerView.setCanLoop(true);
            }
            bannerView.setIndicatorVisible(false);
            bannerView.setClickable(true);
            bannerView.setBackgroundResource(R.color.transparent);
            bannerView.setBannerPageClickListener((view, position) -> {
                hideType();
                try {
                    BannerEntity banner = data.get(position);
                    ActivityStartUtils.startHomeActivityView(this, banner.type, banner.turnid, banner.banname, "", banner.turnid);
                } catch (Exception e) {

                }
            });
            // OverSeaBannerNormal is supplied as the page holder before autoplay starts.
            bannerView.setPages(data, () -> new OverSeaBannerNormal());

            bannerView.start();
        }
    }

    private void initIndicator(List<OverSeaTitle> data) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        setTextSize(16f);
                        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        setTextSize(14f);
                        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.common_color_white));
                colorTransitionPagerTitleView.setText(data.get(index).name);
                colorTransitionPagerTitleView.setPadding(dip2px(8), dip2px(8), dip2px(8), dip2px(8));
                // Initial styling mimics onSelected for index 0, matching the onPageSelected(0)
                // call after the navigator is attached.
                if (index == 0) {
                    colorTransitionPagerTitleView.setTextSize(16.f);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);
                } else {
                    colorTransitionPagerTitleView.setTextSize(14.f);
                    colorTransitionPagerTitleView.getPaint().setFakeBoldText(false);
                }
                // Tapping the active tab does nothing. Otherwise the indicator is moved by hand
                // with a zero scroll offset, the presenter index and selectIndex are updated, the
                // dropdown is pointed at the same cateid, and page 1 of the new category is
                // loaded.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    if (index == mPresenter.getIndex()) {
                        return;
                    }

                    selectIndex = index;
                    mIndicator.onPageSelected(index);
                    mIndicator.onPageScrolled(index, 0, 0);
                    mIndicator.setSelected(true);
                    mPresenter.setIndex(index);
                    mDropdownColumnView.setSelectedId(Integer.parseInt(mPresenter.getTitles().get(index).cateid));
                    refresh(true, index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(dip2px(12));
                indicator.setColors(getResources().getColor(R.color.common_color_white));
                indicator.setRoundRadius(dip2px(2));
                indicator.setLineHeight(dip2px(2));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        mIndicator.onPageSelected(0);

        // The presenter keeps the titles that refresh, loadMore and onSingleChanged read, and
        // selection and paging restart at the first category. The get(0) call is safe because
        // bindSubTitle only passes a non-empty list.
        mPresenter.setTitles(data);
        selectIndex = 0;
        initDropdown(data);
        page = 1;
        mPresenter.loadSubTitleData(data.get(0).cateid, page, false);
    }

    private void initRefresh() {
        // The footer is configured but the refresh layout's own load-more is turned off, because
        // paging is driven by the adapter's load-more instead.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.common_color_deep_red)
                .setEnableLastTime(false)
        );
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.transparent)
                .setAccentColorId(R.color.common_color_deep_red)

        );
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Pull-to-refresh reloads page 1 of the presenter's current category with the show flag
        // false.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh(false, mPresenter.getIndex());
        });
    }

    private void initRecyclerView() {
        // Two-column vertical grid; the adapter starts with null data until the first page
        // arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new OverSeaAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this)
                .setLoadEndText("已经到底了")
                .setLoadEndTextColorResource(R.color.common_color_white)
                .build());
        // Reaching the grid's end calls loadMore, which decides between ending and fetching the
        // next page.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
        // Opens the goods detail route with the item's id and order_type 1; an out-of-range
        // position is swallowed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                GoodsEntity bean = mAdapter.getData().get(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", bean.id).withInt("order_type", 1).navigation();
            } catch (Exception e) {
            }
        });
    }

    private void loadMore() {
        // Once total <= page * 10 no request is made. On the first two pages with at most five
        // items, loadMoreEnd(true) hides the end footer, so a total of 4 shown on page 1 leaves no
        // end text under the short list. Otherwise page is incremented and the next page of the
        // presenter's current category is requested.
        hideType();
        if (total <= this.page * 10) {
            if (this.page <= 2) {
                if (mAdapter.getData().size() <= 5) {
                    mAdapter.loadMoreEnd(true);
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (mPresenter.getTitles() == null || mPresenter.getTitles().size() == 0) {

            } else {
                this.page++;
                mPresenter.loadSubTitleData(mPresenter.getTitles().get(mPresenter.getIndex()).cateid, page, false);
            }
        }
    }

    private void refresh(boolean show, int index) {
        // Resets to page 1 and requests the category at index, passing show through to the
        // presenter; nothing is requested when there are no titles.
        hideType();
        if (mPresenter.getTitles() == null || mPresenter.getTitles().size() == 0) {

        } else {
            page = 1;
            mPresenter.loadSubTitleData(mPresenter.getTitles().get(index).cateid, page, show);
        }
    }

    @Override
    public void onSingleChanged(DropdownItemObject obj) {
        for (int i = 0; i < mPresenter.getTitles().size(); i++) {
            OverSeaTitle titleEntity = mPresenter.getTitles().get(i);
            if (obj.id == Integer.parseInt(titleEntity.cateid)) {
                selectIndex = i;
                mDropdownColumnView.setSelectedId(Integer.parseInt(mPresenter.getTitles().get(i).cateid));
                if (selectIndex == mPresenter.getIndex()) {
                    return;
                }
                mIndicator.onPageSelected(selectIndex);
                mIndicator.onPageScrolled(selectIndex, 0, 0);
                mIndicator.setSelected(true);
                mPresenter.setIndex(selectIndex);
                refresh(true, selectIndex);
            }
        }
    }

    private void hideType() {
        // Hides the title strip and the dropdown before navigation, reloads, load-more and banner
        // taps so the menu never stays open; any exception is swallowed.
        try {
            mTitleView.setVisibility(View.GONE);
            DropdownUtils.hide();
        } catch (Exception e) {

        }
    }
}
