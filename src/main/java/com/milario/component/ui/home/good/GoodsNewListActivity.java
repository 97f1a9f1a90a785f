/*
 * Shows one shop's goods in a paged list with pull-to-refresh, under a header holding the shop
 * logo, name, subscribe button and banner carousel. initViews binds the views and pulls the extras
 * in through ARouter. It then sets up the refresh layout, the list and the banner size, and asks
 * the presenter for the shop detail and the first page. The presenter answers through the
 * IGoodsListView callbacks, which fill the adapter and the header. The fields page, by and
 * orderFiled are shared state: sort taps and pull-to-refresh reset page to 1, load-more raises it,
 * and every list request sends the current sort pair. The layout manager's span count, 1 or 2, is
 * also the item type given to each loaded entry.
 */
package com.milario.component.ui.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.GoodsListAdapter;
import com.milario.component.adapter.holder.BannerShopViewHolder;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.ShopDetailEntity;
import com.milario.model.entity.ShopTypeEntity;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.presenter.home.good.GoodsListPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IGoodsListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class GoodsNewListActivity extends BaseActivity<GoodsListPresenter, IGoodsListView> implements IGoodsListView {
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_subscribe)
    TextView tvGoodsSubscribe;
    @BindView(R.id.edit_search_goods)
    TextView editSearchGoods;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.iv_sale_number)
    ImageView ivSaleNumber;
    @BindView(R.id.ll_sale_number)
    LinearLayout llSaleNumber;
    @BindView(R.id.tv_new_goods)
    TextView tvNewGoods;
    @BindView(R.id.iv_new_goods)
    ImageView ivNewGoods;
    @BindView(R.id.ll_new_goods)
    LinearLayout llNewGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_style_img)
    ImageView searchImgOrder; //切换列表模式
    @BindView(R.id.ll_comprehensive)
    LinearLayout llComprehensive;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList; //列表
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo; //店铺Logo
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Its span count is toggled by the style button and copied into each item's type by
     * goodsListSuccess.
     */
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager; //布局
    //店铺轮播
    @BindView(R.id.ll_shop_banner)
    LinearLayout llShopBanner;
    @BindView(R.id.shop_banner_type)
    MZBannerView shopBannerType;
    private GoodsListAdapter mAdapter;
    /**
     * Total reported by the last successful page, compared with page * 10 to decide whether more
     * pages exist.
     */
    private int totalNum; //商品总数
    String searchKey = "";
    /**
     * Set from the Intent by the generated injector. merchid is sent with every shop, list and
     * subscribe request.
     */
    int merchid = 0;
    int cateId = 0;
    /**
     * At most one of isSaleNumber, isNewGoods and isPrice is non-empty, because each sort branch
     * clears the other two and the comprehensive tab clears all three.
     */
    String isSaleNumber = ""; //是倒序还是正序
    ShopDetailEntity mShopTypeEntity;
    String isNewGoods = "";
    String isPrice = "";
    /**
     * Both sort fields are sent on every list request. The comprehensive tab sets both back to
     * empty strings.
     */
    String orderFiled = ""; //排序参数
    String by = ""; //排序参数
    /**
     * 1-based page of the latest list request: reset by refresh, raised by load-more, lowered
     * again after a failed later page.
     */
    private int page = 1;
    private String isSubscribe;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        // Must run before loadBaseData, which sends merchid; until then merchid is still 0.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        // initRecyclerView has to run before any list callback, because goodsListSuccess uses
        // mAdapter and the layout manager.
        initRefresh();
        initRecyclerView();
        initB();
        loadBaseData();
    }

    private void initB() {
        // The banner spans the screen width minus two 32px margins, and the height keeps a 394:192
        // ratio. With a 1080 screen and a 32 dimension, width is 1016 and height is 1016 * 192 /
        // 394 = 495 after integer division.
        int width = ScreenUtil.getScreenWidth(this) - (int) getResources().getDimension(R.dimen.mar_pad_len_32px) * 2;
        int height = width * 192 / 394;
        LinearLayout.LayoutParams lp;
        lp = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        lp.bottomMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        lp.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        lp.rightMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        lp.leftMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        llShopBanner.setLayoutParams(lp);
    }


    //下拉刷新
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));
        // Paging is driven by the adapter's load-more listener set in initRecyclerView, so the
        // refresh layout's own load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);  //是否启用越界回弹
        refreshLayout.setEnableOverScrollDrag(false);   //是否启用越界拖动（仿苹果效果）
        // A pull reloads page 1 with the current sort and isShowLoading false. The spinner is
        // stopped by goodsListSuccess, goodsListFail or setNewMerchDetail.
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh(false));
    }

    @Override
    public void loadBaseData() {
        //查询店铺banner
        mPresenter.getGoodsMerchDetail(String.valueOf(merchid));
        // On first load page is 1 and both sort fields are empty. The reply comes back through
        // goodsListSuccess or goodsListFail, while the shop request above answers through
        // setNewMerchDetail.
        mPresenter.getGoodsList(page, merchid, by, orderFiled, "", 0, false);
    }

    @Override
    protected Class<GoodsListPresenter> getPresenterClass() {
        return GoodsListPresenter.class;
    }

    @Override
    protected Class<IGoodsListView> getViewClass() {
        return IGoodsListView.class;
    }

    /**
     * Left empty; the shop header is filled by setNewMerchDetail instead.
     */
    @Override
    public void setMerchDetail(ShopTypeEntity data) {
    }

    @Override
    public void subscribeSuccess() {
        // The outcome is read from the button's current label. If it still reads "订阅", the request
        // was a subscribe and the label flips to "已订阅". Otherwise it was an unsubscribe and flips
        // back.
        isSubscribe = tvGoodsSubscribe.getText().toString().trim();
        if (isSubscribe.equals("订阅")) { //订阅
            tvGoodsSubscribe.setText("已订阅");
            toast("订阅成功");
        } else { //取消订阅
            tvGoodsSubscribe.setText("订阅");
            toast("订阅取消");
        }
    }

    @Override
    public void subscribeFail() {
        // The label is not changed on failure, so it still shows the state before the tap and
        // picks which message to show.
        isSubscribe = tvGoodsSubscribe.getText().toString().trim();
        if (isSubscribe.equals("订阅")) { //订阅
            toast("订阅失败");
        } else {
            toast("取消订阅失败");
        }
    }

    @Override
    public void goodsListSuccess(SortGoodsList data) {
        totalNum = data.total;  // 商品总数
        // Every page is treated as ten items. With total 25, page 2 gives 25 <= 20, false, so
        // load-more stays on. Page 3 gives 25 <= 30, so the footer ends.
        if (totalNum <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);
        }
        if (data.list != null) {
            // Each item's type is the current span count, the same value setRefreshUpData receives
            // when the style is toggled.
            for (int i = 0; i < data.list.size(); i++) {
                data.list.get(i).setItemType(mStaggeredGridLayoutManager.getSpanCount());
            }
        }

        // Page 1 replaces the adapter data and stops pull-to-refresh. Later pages are appended and
        // close the load-more footer.
        if (page == 1) {
            mAdapter.setNewData(data.list);
            refreshLayout.finishRefresh();
        } else {
            mAdapter.addData(data.list);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void goodsListFail() {
        // page is rolled back after a failed later page, so the next load-more asks for the same
        // page again.
        if (page > 1) page--;
        // Whichever page failed, the footer goes to its end state and any running pull-to-refresh
        // is stopped.
        mAdapter.loadMoreEnd();
        mAdapter.loadMoreComplete();
        refreshLayout.finishRefresh();
    }


    @Override
    public void setNewMerchDetail(ShopDetailEntity data) {
        // Stopped first, so the spinner also ends when data is null.
        refreshLayout.finishRefresh();
        if (data != null) {
            // Any exception while filling the header, such as getMerch() returning null, is
            // printed and the remaining header steps are skipped.
            try {
                mShopTypeEntity = data;
                //店铺logo
                HImageLoader.loadImage(this, mShopTypeEntity.getMerch().getLogo(), ivBrandLogo);
                tvShopName.setText(mShopTypeEntity.getMerch().getMerchname());
                // A value of 1 shows the subscribed label and any other value shows "订阅".
                // subscribeSuccess and subscribeFail later read this label back.
                if (mShopTypeEntity.getIs_subscribe() == 1) {
                    tvGoodsSubscribe.setText("已订阅");
                } else {
                    tvGoodsSubscribe.setText("订阅");
                }
                initBanner(mShopTypeEntity.getBanner());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 店铺首页轮播
     */
    private void initBanner(final List<ShopDetailEntity.BannerBean> bannerList) {
        // Returns without change when the banner views are not bound.
        if (llShopBanner == null || shopBannerType == null) {
            return;
        }
        if (bannerList == null || bannerList.size() == 0) { //0时数据
            llShopBanner.setVisibility(View.GONE);
            return;
        }
        llShopBanner.setVisibility(View.VISIBLE);
        // Looping is turned on only when there are two or more pages.
        if (bannerList.size() <= 1) {
            shopBannerType.setCanLoop(false);
        } else {
            shopBannerType.setCanLoop(true);
        }
        shopBannerType.setIndicatorVisible(false);
        shopBannerType.setClickable(true);
        shopBannerType.setBackgroundResource(R.color.transparent);
        // The listener captures bannerList, so each position indexes the same list handed to
        // setPages.
        shopBannerType.setBannerPageClickListener((view, position) -> {
            ShopDetailEntity.BannerBean bean = bannerList.get(position);
            ActivityStartUtils.startHomeActivityView(GoodsNewListActivity.this, String.valueOf(bean.getTypes()), bean.getPid(), bean.getAdvname(), "", bean.getLink());
        });
        // The pages are set before start, so the carousel begins with this list.
        shopBannerType.setPages(bannerList, () -> new BannerShopViewHolder());
        shopBannerType.start();    //开始轮播
    }


    @OnClick({R.id.iv_back, R.id.edit_search_goods, R.id.tv_goods_subscribe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edit_search_goods: //搜索按钮
                // Opens the search screen by route path, with no extras attached.
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
            case R.id.tv_goods_subscribe://订阅
                // The subscribe request is sent only when isLoginActivity returns true; otherwise
                // the tap does nothing here.
                if (ActivityStartUtils.isLoginActivity(this)) {
                    mPresenter.getSubscribe(String.valueOf(merchid));
                }
                break;
            default:
                break;
        }

    }

    //初始化列表
    private void initRecyclerView() {
        // Starts as a single vertical column; the style button switches between 1 and 2 spans.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(mStaggeredGridLayoutManager);
        rvGoodsList.setHasFixedSize(true);
        rvGoodsList.setItemAnimator(new DefaultItemAnimator());
        // Half of the screen width left after 24dp of gaps. For example, a 1080 width with dip2px
        // returning 72 gives (1080 - 72) / 2 = 504.
        int varLen = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 8 * 3)) / 2;
        mAdapter = new GoodsListAdapter(this, new ArrayList<>(), varLen);
        rvGoodsList.setAdapter(mAdapter);
        //解决 StaggeredGridLayoutManager 瀑布流 item 交换位置
        rvGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs on every scroll-state change and makes the manager recompute which column
                // each item belongs to.
                StaggeredGridLayoutManager sm = (StaggeredGridLayoutManager) rvGoodsList.getLayoutManager();
                sm.invalidateSpanAssignments();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortGoodsEntity entity = mAdapter.getItem(position);
            ActivityStartUtils.startToGoodsDetail(entity.getId(), entity.groupstype);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            //数据加载完毕
            if (totalNum <= page * 10) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
                return;
            }
            // Raised before the request so goodsListSuccess takes the append branch; goodsListFail
            // lowers it again on failure.
            page++;
            mPresenter.getGoodsList(page, merchid, by, orderFiled, "", 0, false);
        }, rvGoodsList);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已无更多商品").build());
    }

    //排序  以及 切换列表
    @OnClick({R.id.ll_comprehensive, R.id.ll_sale_number, R.id.ll_new_goods, R.id.ll_price, R.id.ll_style})
    public void onClickTitle(View v) {
        switch (v.getId()) {
            // Clears every sort field, reloads page 1 with loading shown, then highlights the
            // comprehensive label.
            case R.id.ll_comprehensive:
                by = "";
                orderFiled = "";
                isSaleNumber = "";
                isNewGoods = "";
                isPrice = "";
                refresh(true);
                initBeginStyle(tvComprehensive);
                break;
            case R.id.ll_sale_number: //销量
                // initBeginStyle resets all three arrows to the neutral icon, so it must run
                // before the new arrow is set below; in the other order the arrow would be wiped.
                initBeginStyle(tvSaleNumber);
                isNewGoods = "";
                isPrice = "";
                // The first tap, or a tap after desc, sets asc with the up arrow; the next tap
                // sets desc with the down arrow. Coming from another tab always starts at asc,
                // because that tab cleared this field.
                if (isSaleNumber.isEmpty() || isSaleNumber.equals("desc")) {
                    ivSaleNumber.setImageResource(R.mipmap.icon_search_up);
                    isSaleNumber = "asc";
                    by = "asc";
                } else if (isSaleNumber.equals("asc")) {
                    ivSaleNumber.setImageResource(R.mipmap.icon_search_down);
                    isSaleNumber = "desc";
                    by = "desc";
                }
                // Each sort tab sends its own field name: salesreal here, isnew for new goods,
                // minprice for price.
                orderFiled = "salesreal";
                refresh(true);
                break;
            case R.id.ll_new_goods: //新品
                initBeginStyle(tvNewGoods);
                isSaleNumber = "";
                isPrice = "";
                // Same asc/desc toggle as the sales tab, kept in isNewGoods.
                if (isNewGoods.isEmpty() || isNewGoods.equals("desc")) {
                    ivNewGoods.setImageResource(R.mipmap.icon_search_up);
                    isNewGoods = "asc";
                    by = "asc";
                } else if (isNewGoods.equals("asc")) {
                    ivNewGoods.setImageResource(R.mipmap.icon_search_down);
                    isNewGoods = "desc";
                    by = "desc";
                }
                orderFiled = "isnew";
                refresh(true);
                break;
            case R.id.ll_price:  //价格
                initBeginStyle(tvPrice);
                isSaleNumber = "";
                isNewGoods = "";
                // Same asc/desc toggle as the sales tab, kept in isPrice.
                if (isPrice.isEmpty() || isPrice.equals("desc")) {
                    ivPrice.setImageResource(R.mipmap.icon_search_up);
                    isPrice = "asc";
                    by = "asc";
                } else if (isPrice.equals("asc")) {
                    ivPrice.setImageResource(R.mipmap.icon_search_down);
                    isPrice = "desc";
                    by = "desc";
                }
                orderFiled = "minprice";
                refresh(true);
                break;
            case R.id.ll_style: //商品列表 切换列表
                // Two columns get padding around the list and one column gets none. The toggle
                // image changes with the mode.
                if (mStaggeredGridLayoutManager.getSpanCount() == 1) {
                    mStaggeredGridLayoutManager.setSpanCount(2);
                    HImageLoader.loadImage(this, R.mipmap.icon_search_good_ver, searchImgOrder);
                    rvGoodsList.setPadding((int) getResources().getDimension(R.dimen.mar_pad_len_18px),
                            (int) getResources().getDimension(R.dimen.mar_pad_len_12px),
                            (int) getResources().getDimension(R.dimen.mar_pad_len_18px),
                            (int) getResources().getDimension(R.dimen.mar_pad_len_18px));
                } else {
                    mStaggeredGridLayoutManager.setSpanCount(1);
                    HImageLoader.loadImage(this, R.mipmap.icon_search_good_hor, searchImgOrder);
                    rvGoodsList.setPadding(0, 0, 0, 0);
                }
                // The adapter gets the new span count; items loaded afterwards receive it as their
                // type in goodsListSuccess.
                mAdapter.setRefreshUpData(mStaggeredGridLayoutManager.getSpanCount());
                break;
        }
    }

    void refresh(boolean isShowLoading) {
        // With page back at 1, goodsListSuccess replaces the list instead of appending. Sort taps
        // pass true and pull-to-refresh passes false.
        page = 1;
        mPresenter.getGoodsList(page, merchid, by, orderFiled, "", 0, isShowLoading);
    }

    private void initBeginStyle(TextView tv) {
        // All four tab labels turn black, then only the given one turns deep red, and all three
        // sort arrows go back to the neutral icon.
        tvComprehensive.setTextColor(this.getResources().getColor(R.color.common_color_black));
        tvSaleNumber.setTextColor(this.getResources().getColor(R.color.common_color_black));
        tvNewGoods.setTextColor(this.getResources().getColor(R.color.common_color_black));
        tvPrice.setTextColor(this.getResources().getColor(R.color.common_color_black));

        tv.setTextColor(this.getResources().getColor(R.color.common_color_deep_red));

        resetImg(ivSaleNumber, ivNewGoods, ivPrice);

    }

    /***
     * 重置排序图标
     * @param imgViews
     */
    private void resetImg(ImageView... imgViews) {
        for (ImageView imgView : imgViews) {
            // Null views in the array are skipped.
            if (null != imgView) {
                imgView.setImageResource(R.mipmap.icon_search_title_no);
            }
        }
    }
}
