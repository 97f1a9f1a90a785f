/*
 * Runs a home screen that shows a banner carousel, a row of five shortcut icons, a category tab
 * strip and a paged article list, all driven by an MVP presenter that calls back through the view
 * interface. initViews binds the views, sets up refresh, the list and the banner, and asks the
 * presenter for banners and the first news page. Results come back through getBannerSuccess,
 * getNewsSuccess, showRed and getHuoIcon. The page, isLoading and noMore fields are shared by
 * refresh, loadMore, the tab clicks and the news callbacks to keep paging consistent. Picking
 * another organisation returns through onActivityResult and triggers a full refresh.
 */
package com.milario.component.ui.home.huo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.NewsAdapter;
import com.milario.component.widget.BadgeButton;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.banner.holder.MZViewHolder;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.component.widget.magicIndicator.buildins.UIUtil;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.milario.model.bean.BranchEntity;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.RedEntity;
import com.milario.model.entity.HomeIcon;
import com.milario.presenter.home.huo.HuoPresenter;
import com.milario.view.home.huo.IHuoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HuoActivity extends BaseActivity<HuoPresenter, IHuoView> implements IHuoView {

    @BindView(R.id.tv_home_ori)
    TextView mTxtOrg;
    @BindView(R.id.home_banner)
    MZBannerView mMZBanner;
    @BindView(R.id.home_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_nested_scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.home_fragment_img_1)
    ImageView mImg1;
    @BindView(R.id.home_fragment_img_2)
    ImageView mImg2;
    @BindView(R.id.home_fragment_img_3)
    ImageView mImg3;
    @BindView(R.id.home_fragment_img_4)
    ImageView mImg4;
    @BindView(R.id.home_fragment_img_5)
    ImageView mImg5;
    @BindView(R.id.home_fragment_txt_1)
    TextView mTxt1;
    @BindView(R.id.home_fragment_txt_2)
    TextView mTxt2;
    @BindView(R.id.home_fragment_txt_5)
    TextView mTxt5;
    @BindView(R.id.home_note)
    BadgeButton mBbNote;
    @BindView(R.id.home_topic)
    BadgeButton mBbTopic;

    /**
     * Created in initRecyclerView over mDatas, so the list and the adapter share one backing list
     * that the news callbacks change in place before notifying.
     */
    NewsAdapter mAdapter;
    List<HuoEntity.Articles> mDatas = new ArrayList<>();

    /**
     * One-based page number of the last requested news page. It is reset to 1 by refresh and tab
     * clicks, raised by loadMore, and rolled back by getNewsFail when a later page fails.
     */
    int page = 1;

    /**
     * True while a loadMore request is in flight. It is cleared by either news callback so the
     * scroll listener cannot fire a second page request at the same time.
     */
    private boolean isLoading;
    /**
     * Set when a page comes back empty and cleared by any non-empty page. While set, loadMore does
     * nothing until a refresh or tab switch brings data again.
     */
    private boolean noMore;

    @Override
    protected void initViews() {
        // The layout must be set and ButterKnife bound before the init methods run, because each
        // of them touches the bound views.
        setContentView(R.layout.activity_huo_activity);
        ButterKnife.bind(this);

        initRefresh();
        initRecyclerView();
        initBanner();

        loadBaseData();
        // The first load passes fixed values of 1 for the category, the branch and the page,
        // before any tab or branch selection exists.
        mPresenter.getBannerAndNews(1, 1, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 123 is the request code used when the organisation label is clicked in click, so only
        // that screen's result is handled here.
        if (requestCode == 123) {
            BranchEntity.BranchItem branch = (BranchEntity.BranchItem) data.getSerializableExtra("branch");
            if (branch == null) return;
            if (mPresenter.getBranchId() == branch.branchId) {
                return;//如果选择了当前的组织，则不进行刷新
            }
            // Label, presenter branch and data are updated together, and refresh resets the page
            // to 1 so the list restarts for the new branch.
            mTxtOrg.setText(branch.name);
            mPresenter.setBranchId(branch.branchId);
            refresh();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return HuoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IHuoView.class;
    }

    @Override
    public void getBannerSuccess(List<HuoEntity.BannerEntity> banners) {
        // A single banner has looping turned off; any other count, including zero, keeps looping
        // on.
        if (banners.size() == 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }
        mMZBanner.setIndicatorVisible(false);
        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.common_color_white);
        // The click handler looks up the banner in the presenter's own list by position i, not in
        // the banners argument, and ignores clicks while that list is empty.
        mMZBanner.setBannerPageClickListener((view, i) -> {
            if (mPresenter.getmBanners() == null || mPresenter.getmBanners().size() == 0) {
                return;
            }
            HuoEntity.BannerEntity bannerEntity = mPresenter.getmBanners().get(i);
            // Jump type 1 with a non-empty scene opens the web page at scene. In every other case
            // params.url is used if it is non-empty, so a type 1 banner with an empty scene still
            // falls back to url, and a banner with neither value does nothing.
            if (1 == bannerEntity.jumpType && !TextUtils.isEmpty(bannerEntity.params.scene)) {
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", bannerEntity.title)
                        .withString("url", bannerEntity.params.scene)
                        .navigation();
            } else if (!TextUtils.isEmpty(bannerEntity.params.url)) {
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", bannerEntity.title)
                        .withString("url", bannerEntity.params.url)
                        .navigation();
            }
        });
        // BannerViewHolder::new gives the carousel a fresh holder per page, so each holder keeps
        // its own ImageView reference.
        mMZBanner.setPages(banners, BannerViewHolder::new);
        mMZBanner.start();
    }

    @Override
    public void getBannerFail() {
        // On failure only the background turns grey. Pages and looping are left as they were.
        mMZBanner.setBackgroundResource(R.color.common_color_light_grey1);
    }

    @Override
    public void getNewsSuccess(List<HuoEntity.Articles> newsEntity) {
        // Clearing the flag first lets the next bottom-of-scroll event request another page
        // whatever the outcome below.
        isLoading = false;
        // For the first page the pull-to-refresh animation is ended and the shortcut icons are
        // requested again, so a refresh reloads that row as well.
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mPresenter.getHuoMiddle();
            bindBaseView();
        }
        // An empty or null page ends load-more and marks noMore, then reuses getNewsFail. On page
        // 1 that clears the list; on a later page it steps page back. For example, an empty page 3
        // leaves page at 2 with noMore set.
        if (newsEntity == null || newsEntity.size() == 0) {
            mAdapter.loadMoreEnd();
            noMore = true;
            getNewsFail();
        } else {
            // Page 1 replaces the list contents and later pages append to it. Both notify the
            // adapter on the same mDatas instance it was built with.
            if (page == 1) {
                mDatas.clear();
                mDatas.addAll(newsEntity);
                mAdapter.notifyDataSetChanged();
            } else {
                mDatas.addAll(newsEntity);
                mAdapter.notifyDataSetChanged();
            }
            noMore = false;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getNewsFail() {
        isLoading = false;
        // SmartRefresh's own load-more footer is switched off here. Paging is driven by the
        // NestedScrollView listener instead.
        mRefreshLayout.setEnableLoadMore(false);
        if (page == 1) {
            mRefreshLayout.finishRefresh();
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            bindBaseView();
        } else {
            // Stepping back after a failed later page makes the next loadMore ask for the same
            // page again. For example, a failure on page 4 leaves page at 3, and the next scroll
            // requests 4.
            page--;
            mAdapter.loadMoreComplete();
        }
        // This check runs after the rollback above, so failing on page 2 drops page to 1 and also
        // requests the shortcut icons.
        if (page == 1) {
            mPresenter.getHuoMiddle();
        }
    }

    @Override
    public void showRed(RedEntity data, List<HuoEntity.Tabs> cateId) {
        // The tab strip is rebuilt before the badges are set, so tab badges and button badges come
        // from the same counts.
        initIndicator(data, cateId);
        if (data != null) {
            // A count of "0" or an empty string hides the badge and clears the button icon. Any
            // other text, including a non-numeric one, shows the badge.
            if (TextUtils.equals("0", data.announcement) || TextUtils.equals("", data.announcement)) {
                mBbNote.setBadgeVisible(false);
                mBbNote.setIcon(null);
            } else {
                mBbNote.setBadgeVisible(true);
            }
            if (TextUtils.equals("0", data.topic) || TextUtils.equals("", data.topic)) {
                mBbTopic.setBadgeVisible(false);
                mBbTopic.setIcon(null);
            } else {
                mBbTopic.setBadgeVisible(true);
            }
        } else {
            mBbNote.setBadgeVisible(false);
            mBbNote.setIcon(null);
            mBbTopic.setBadgeVisible(false);
            mBbTopic.setIcon(null);
        }
    }

    @Override
    public void getHuoIcon(List<HomeIcon> homeHuoIcon) {
        // Each of the five slots has its own try block. A list shorter than five, or a null list,
        // throws only for the missing slots, which keep their current image and text.
        try {
            if (!TextUtils.isEmpty(homeHuoIcon.get(0).url))
                Picasso.with(this).load(homeHuoIcon.get(0).url).config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.ic_chuancheng)
                        .error(R.mipmap.ic_chuancheng)
                        .into(mImg1);
            if (!TextUtils.isEmpty(homeHuoIcon.get(0).text)) {
                mTxt1.setText(homeHuoIcon.get(0).text);
                // The label text is also stored as the view tag. click reads that tag to decide
                // where the slot navigates, through handleClick.
                mTxt1.setTag(homeHuoIcon.get(0).text);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(homeHuoIcon.get(1).url))
                Picasso.with(this).load(homeHuoIcon.get(1).url).config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.ic_chuancheng)
                        .error(R.mipmap.ic_zuzhi)
                        .into(mImg2);
            if (!TextUtils.isEmpty(homeHuoIcon.get(1).text)) {
                mTxt2.setText(homeHuoIcon.get(1).text);
                mTxt2.setTag(homeHuoIcon.get(1).text);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(homeHuoIcon.get(2).url))
                Picasso.with(this).load(homeHuoIcon.get(2).url).config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.ic_chuancheng)
                        .error(R.mipmap.ic_topic) //用于指定下载失败时显示的图片
                        .into(mImg3);
            if (!TextUtils.isEmpty(homeHuoIcon.get(2).text)) {
                // Slots 3 and 4 write to the topic and notice badge buttons rather than plain text
                // views. Two spaces are appended to the label, while the tag keeps the bare text.
                mBbTopic.setText(String.format("%s  ", homeHuoIcon.get(2).text));
                mBbTopic.setTag(homeHuoIcon.get(2).text);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(homeHuoIcon.get(3).url))
                Picasso.with(this).load(homeHuoIcon.get(3).url).config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.ic_chuancheng)
                        .error(R.mipmap.ic_notice)
                        .into(mImg4);
            if (!TextUtils.isEmpty(homeHuoIcon.get(3).text)) {
                mBbNote.setText(String.format("%s  ", homeHuoIcon.get(3).text));
                mBbNote.setTag(homeHuoIcon.get(3).text);
            }
        } catch (Exception e) {
        }
        try {
            if (!TextUtils.isEmpty(homeHuoIcon.get(4).url))
                Picasso.with(this).load(homeHuoIcon.get(4).url).config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.ic_chuancheng)
                        .error(R.mipmap.ic_juanzeng)
                        .into(mImg5);
            if (!TextUtils.isEmpty(homeHuoIcon.get(4).text)) {
                mTxt5.setText(homeHuoIcon.get(4).text);
                mTxt5.setTag(homeHuoIcon.get(4).text);
            }
        } catch (Exception e) {
        }
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_white)   //设置主题颜色
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));           //指定为经典Header

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12f)
                .setPrimaryColorId(R.color.common_color_white)   //设置主题颜色
                .setAccentColorId(R.color.common_color_red));           //指定为经典Footer
        // Load-more stays off in the refresh layout. The list pages through the scroll listener
        // set up in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        // Pulling down runs refresh, which resets the page to 1.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
    }

    public void loadMore() {
        // Both guards are checked before page is raised. A blocked call leaves page unchanged, so
        // no page number is skipped.
        if (isLoading || noMore) return;
        isLoading = true;
        page++;
        try {
            // Uses the category id of the selected tab. If the tab list is missing or the index is
            // out of range, the exception falls back to category 1 with the same page.
            mPresenter.getNews(mPresenter.getmTabs().get(mPresenter.getCurrentSelected()).cateId, mPresenter.getBranchId(), page, false);
        } catch (Exception e) {
            mPresenter.getNews(1, mPresenter.getBranchId(), page, false);
        }
    }

    public void refresh() {
        page = 1;
        // Banners are fetched together with news only while none are held yet. Once the presenter
        // has banners, a refresh reloads just the news.
        if (mPresenter.getmBanners() == null || mPresenter.getmBanners().size() == 0) {
            try {
                mPresenter.getBannerAndNews(mPresenter.getmTabs().get(mPresenter.getCurrentSelected()).cateId, mPresenter.getBranchId(), page);
            } catch (Exception e) {
                mPresenter.getNews(1, mPresenter.getBranchId(), page, false);
            }
        } else {
            try {
                mPresenter.getNews(mPresenter.getmTabs().get(mPresenter.getCurrentSelected()).cateId, mPresenter.getBranchId(), page, false);
            } catch (Exception e) {
                mPresenter.getNews(1, mPresenter.getBranchId(), page, false);
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled on the list so the enclosing NestedScrollView
                // scrolls everything, the banner and icons included, as one column.
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        mRecyclerView.addItemDecoration(mDivider);
        mRecyclerView.setAdapter(mAdapter = new NewsAdapter(this, mDatas));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // The adapter's own load-more callback is left empty. New pages are requested only by the
        // scroll listener below.
        mAdapter.setOnLoadMoreListener(() -> {

        }, mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The item is read from the adapter's data, which is the same mDatas list, and its
            // articleId is passed to the detail screen.
            HuoEntity.Articles news = (HuoEntity.Articles) adapter.getData().get(i);
            if (news != null) {
                ARouter.getInstance()
                        .build("/home/ArticleDetailActivity")
                        .withInt("articleId", news.articleId)
                        .navigation();
            }
        });
        // 滚动到底部时加载下一页
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The scroll view's single child holds the whole content. Its height minus the
            // viewport height is the largest scrollY, so the match fires only at the exact bottom.
            // For example, with content 3000 px tall and a viewport of 1800 px, it fires when
            // scrollY is 1200.
            int scrollViewMeasuredHeight = mNestedScrollView.getChildAt(0).getMeasuredHeight();
            if (scrollY == scrollViewMeasuredHeight - mNestedScrollView.getMeasuredHeight()) {
                loadMore();
            }
        });
    }

    /**
     * Static so it holds no reference to the activity. Each instance inflates one banner page and
     * keeps that page's image view for onBind.
     */
    public static class BannerViewHolder implements MZViewHolder<HuoEntity.BannerEntity> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_huo, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HuoEntity.BannerEntity data) {
            // A banner with no image URL shows the long error image directly, without any request.
            if (TextUtils.isEmpty(data.img)) {
                Picasso.with(context).load(R.mipmap.err_img_long).into(mImageView);
            } else {
                Picasso.with(context).load(data.img)
                        .error(R.mipmap.err_img_long)
                        .placeholder(R.mipmap.err_img_long)
                        .into(mImageView);
            }
        }
    }

    private void initIndicator(RedEntity data, List<HuoEntity.Tabs> cateId) {
        // An empty or null tab list hides the strip, but the navigator is still built below with a
        // count of 0.
        if (cateId == null || cateId.size() == 0) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            magicIndicator.setVisibility(View.VISIBLE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(HuoActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cateId == null ? 0 : cateId.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title text comes from the passed list, while the click handler and badge
                // matching below look up tabs through the presenter. The two lists are expected to
                // be in the same order.
                simplePagerTitleView.setText(cateId != null ? cateId.get(index).cateName : "");
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setPadding(50, 0, 50, 0);
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.RED);
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab that is already selected does nothing. Otherwise the
                    // indicator is moved by hand, since no ViewPager drives it.
                    if (index == mPresenter.getCurrentSelected()) return;
                    magicIndicator.onPageSelected(index);
                    magicIndicator.onPageScrolled(index, 0, 0);
                    magicIndicator.setSelected(true);
                    mPresenter.setCurrentSelected(index);
                    // Switching tabs restarts paging at page 1 for the new category. The news
                    // request passes true as its last argument here, unlike loadMore and refresh.
                    page = 1;
                    try {
                        mPresenter.getNews(mPresenter.getmTabs().get(index).cateId, mPresenter.getBranchId(), page, true);
                    } catch (Exception e) {
                        mPresenter.getNews(1, mPresenter.getBranchId(), page, true);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // For each category id in the count data, every presenter tab with that id is
                // looked for. The red dot is attached only when the matching tab's position equals
                // this title's index.
                if (data != null && data.articleCate != null && data.articleCate.size() != 0) {
                    for (int j = 0; j < data.articleCate.size(); j++) {
                        for (int i = 0; i < mPresenter.getmTabs().size(); i++) {
                            if (data.articleCate.get(j) == mPresenter.getmTabs().get(i).cateId) {
                                if (index == i)
                                    badgePagerTitleView.setBadgeView((ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null));
                            }
                        }
                    }
                }
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 2)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // With auto-cancel on, the badge view removes its red dot when the title is
                // selected.
                badgePagerTitleView.setAutoCancelBadge(true);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.RED);
                indicator.setLineWidth(96.0f);
                indicator.setLineHeight(6.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 14));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // The initial selection is the index the presenter returns for a fixed tab name. It is
        // applied through onPageSelected and onPageScrolled, just as in a tab click.
        magicIndicator.onPageSelected(mPresenter.getSelectIndex("霍氏资讯"));
        magicIndicator.onPageScrolled(mPresenter.getSelectIndex("霍氏资讯"), 0, 0);
        magicIndicator.setSelected(true);
        // The Thread is never started; it serves only as a Runnable that the Handler runs after
        // 300 ms on the looper of the thread that created the Handler. It then feeds the
        // presenter's held articles through getNewsSuccess, using the current page value.
        new Handler().postDelayed(new Thread() {
            @Override
            public void run() {
                getNewsSuccess(mPresenter.getDatas());
            }
        }, 300);
    }

    private void initBanner() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMZBanner != null) {
            // The carousel stops while the screen is paused, and onResume starts it again.
            mMZBanner.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the header or footer on stop keeps a refresh or load animation from staying open
        // when the screen returns.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMZBanner != null) {
            mMZBanner.start();
        }
    }

    @OnClick({R.id.home_search, R.id.iv_home_to_ori, R.id.home_rating, R.id.home_middle_donation, R.id.home_middle_notes, R.id.home_middle_topic, R.id.home_middle_org, R.id.home_middle_history, R.id.tv_home_ori})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_home_ori:
                // The route is resolved with LogisticsCenter.completion to get the destination
                // class and extras. That lets a plain Intent be started for a result with code
                // 123, which onActivityResult handles.
                Postcard postcard = ARouter.getInstance()
                        .build("/mine/ChooseOrgActivity")
                        .withInt("branchId", mPresenter.getBranchId());
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(this, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                startActivityForResult(intent, 123);
                break;
            case R.id.iv_home_to_ori:
                finish();
                break;
            case R.id.home_search:
                ARouter.getInstance()
                        .build("/home/SearchNewsActivity")
                        .withTransition(R.anim.anim_fade_in, R.anim.activity_out)
                        .navigation(this);
                break;
            case R.id.home_rating:
                ARouter.getInstance()
                        .build("/home/RatingActivity")
                        .navigation();
                break;
            case R.id.home_middle_topic: {
                // The tag is the server label set in getHuoIcon. With no label the slot opens its
                // default screen; otherwise handleClick chooses the screen from the label's
                // wording, so the server can point a slot somewhere else.
                String top = (String) mBbTopic.getTag();
                if (TextUtils.isEmpty(top)) {
                    ARouter.getInstance()
                            .build("/home/TopicActivity")
                            .navigation();
                } else {
                    handleClick(top);
                }
            }
            break;
            case R.id.home_middle_notes: {
                String notes = (String) mBbNote.getTag();
                if (TextUtils.isEmpty(notes)) {
                    ARouter.getInstance()
                            .build("/home/NoteActivity")
                            .navigation();
                } else {
                    handleClick(notes);
                }
            }
            break;
            case R.id.home_middle_donation: {
                String dona = (String) mTxt5.getTag();
                if (TextUtils.isEmpty(dona)) {
                    ARouter.getInstance()
                            .build("/home/DonationActivity")
                            .navigation();
                } else {
                    handleClick(dona);
                }
            }
            break;
            case R.id.home_middle_history: {
                String his = (String) mTxt1.getTag();
                if (TextUtils.isEmpty(his)) {
                    ARouter.getInstance()
                            .build("/home/HistoryActivity")
                            .navigation();
                } else {
                    handleClick(his);
                }
            }
            break;
            case R.id.home_middle_org: {
                String org = (String) mTxt2.getTag();
                if (TextUtils.isEmpty(org)) {
                    ARouter.getInstance()
                            .build("/home/BranchActivity")
                            .navigation();
                } else {
                    handleClick(org);
                }
            }
            break;
        }
    }

    void handleClick(String top) {
        // Keywords are tested in this order, and the first one contained in the label wins. A
        // label containing none of them does nothing.
        if (top.contains("历史")) {
            ARouter.getInstance()
                    .build("/home/HistoryActivity")
                    .navigation();
        } else if (top.contains("组织")) {
            ARouter.getInstance()
                    .build("/home/BranchActivity")
                    .navigation();
        } else if (top.contains("话题")) {
            ARouter.getInstance()
                    .build("/home/TopicActivity")
                    .navigation();
        } else if (top.contains("公告")) {
            ARouter.getInstance()
                    .build("/home/NoteActivity")
                    .navigation();
        } else if (top.contains("捐赠")) {
            ARouter.getInstance()
                    .build("/home/DonationActivity")
                    .navigation();
        }
    }
}
