/*
 * Shows one merchant's goods in a RecyclerView under an optional banner carousel, with a bar of
 * sort options and a one/two-column layout switch. Arguments from newInstance supply the merchant
 * id and a JSON banner list. initView sizes and fills the banner and builds the list, then
 * initData asks the presenter for page 1. The presenter answers through goodsListSuccess, which
 * replaces the list on page 1 and appends on later pages. The click handler changes the shared
 * sort state (orderFiled, by and the per-column direction flags) and reloads from page 1, so every
 * request uses whatever sort state the last click left behind.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.GoodsListAdapter;
import com.milario.component.adapter.holder.BannerShopViewHolder;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.adsorbent.NestedScrollLayout;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.ShopDetailEntity;
import com.milario.model.entity.SortGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.presenter.home.good.GoodsListFragmentPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsListFragmentView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends BaseFragment<GoodsListFragmentPresenter, IGoodsListFragmentView> implements IGoodsListFragmentView {

    @BindView(R.id.shop_banner_type)
    MZBannerView shopBannerType;
    @BindView(R.id.ll_shop_banner)
    LinearLayout llShopBanner;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.ll_comprehensive)
    LinearLayout llComprehensive;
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
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.nsl_goods_list)
    NestedScrollLayout nslGoodsList;

    /**
     * Total item count from the last response. It is compared with page * 10 to decide whether
     * another page exists, so each page is treated as ten items.
     */
    private int totalNum;
    /**
     * Last page requested, counted from 1; initData resets it to 1 on every sort change.
     */
    private int page;
    private GoodsListAdapter mAdapter;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    /**
     * Direction flags for the three sortable columns, each holding "", "asc" or "desc". A click on
     * one column clears the other two, so a newly chosen column starts again at "asc".
     */
    String isSaleNumber = "";
    String isNewGoods = "";
    String isPrice = "";
    /**
     * Sort field and direction sent with every request; when both are empty the server's default
     * order is used.
     */
    String orderFiled = "";
    int merchid = 0;
    int cateId = 0;
    String by="";

    /**
     * Packs the category id, merchant id, banner JSON and index into the arguments bundle. This
     * class itself reads back only "id", "merchid" and "banner".
     */
    public static GoodsListFragment newInstance(int cateId, int merchId, String banner, int index) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", cateId);
        bundle.putInt("merchid", merchId);
        bundle.putInt("index", index);
        bundle.putString("banner", banner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        // The banner keeps a 394:192 width-to-height ratio across the screen width less 16 dp. For
        // example, a 1032 px width gives 1032 * 192 / 394 = 502 px of height after integer
        // division.
        int mScreenWidth = ScreenUtil.getScreenWidth(getActivity());
        int mImageWidth = mScreenWidth - ScreenUtil.dip2px(getActivity(), 16);
        int mImageHeight = mImageWidth * 192 / 394;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mImageWidth, mImageHeight);
        // The 8 dp left and right margins add up to the 16 dp taken off the width, so the banner
        // fills the row exactly.
        layoutParams.bottomMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams.topMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams.rightMargin = ScreenUtil.dip2px(getActivity(), 8);
        layoutParams.leftMargin = ScreenUtil.dip2px(getActivity(), 8);
        llShopBanner.setLayoutParams(layoutParams);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts with one column. The style button toggles between one and two, and
        // goodsListSuccess stamps the span count onto each loaded item as its item type.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        rvGoodsList.setLayoutManager(mStaggeredGridLayoutManager);
        rvGoodsList.setHasFixedSize(true);
        rvGoodsList.setItemAnimator(new DefaultItemAnimator());
        List<SortGoodsEntity> types = new ArrayList<>();
        // Screen width less 24 dp, halved, gives the adapter the width of one column in the
        // two-column layout.
        int mScreenWidth = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dip2px(getActivity(), 24);
        //两个产品即为两列
        mAdapter = new GoodsListAdapter(getActivity(), types, mScreenWidth / 2);
        rvGoodsList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SortGoodsEntity entity = mAdapter.getItem(position);
            //跳转商品详情
            ActivityStartUtils.startToGoodsDetail(entity.getId(), entity.groupstype);
        });
        // Fires when the list nears its end. It stops if page * 10 already covers totalNum;
        // otherwise it requests the next page with the current sort. With 25 items, page 2 covers
        // 20, so page 3 is requested; after page 3, 30 covers 25 and loading ends.
        mAdapter.setOnLoadMoreListener(() -> {
            if (totalNum <= page * 10) {
                mAdapter.loadMoreComplete();
                mAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.getGoodsList(page, merchid,  by, orderFiled, "",0);
            }
        }, rvGoodsList);
        mAdapter.isFirstOnly(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext())
                .setLoadEndText("已无更多商品")
                .build());

        //轮播
        String banner = getArguments().getString("banner");
        // The banner JSON from the arguments is parsed into banner entries. The section is hidden
        // when the string or the parsed list is null or empty.
        if (llShopBanner != null && shopBannerType != null) {
            Type listType = new TypeToken<List<ShopDetailEntity.BannerBean>>() {
            }.getType();
            final List<ShopDetailEntity.BannerBean> bannerData = GsonUtils.getInstance().fromJson(banner, listType);
            if (banner != null && bannerData != null && bannerData.size() != 0) {
                llShopBanner.setVisibility(View.VISIBLE);
                if (bannerData.size() <= 1) {
                    shopBannerType.setCanLoop(false);
                } else {
                    shopBannerType.setCanLoop(true);
                }
                shopBannerType.setIndicatorVisible(false);
                shopBannerType.setClickable(true);
                shopBannerType.setBackgroundResource(R.color.transparent);
                shopBannerType.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                    @Override
                    public void onPageClick(View view, int position) {
                        // The position indexes bannerData, the same list handed to setPages, so
                        // each page opens the type, id, name and link of its own entry.
                        final ShopDetailEntity.BannerBean bannerBean = bannerData.get(position);
                        ActivityStartUtils.startHomeActivityView(getActivity(), String.valueOf(bannerBean.getTypes()), bannerBean.getPid(), bannerBean.getAdvname(), "", bannerBean.getLink());
                    }
                });
                shopBannerType.setPages(bannerData, () -> new BannerShopViewHolder());
                shopBannerType.start();
            } else {
                llShopBanner.setVisibility(View.GONE);
            }
        }
        rvGoodsList.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Every call restarts at page 1, which is why the sort clicks call it: goodsListSuccess
        // then replaces the list instead of appending to it.
        page = 1;
        merchid = getArguments().getInt("merchid");
        cateId = getArguments().getInt("id");
        // If the presenter is not available yet, no request is sent.
        if (mPresenter != null) {
            mPresenter.getGoodsList(page, merchid, by, orderFiled, "",0);
        }
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsListFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsListFragmentView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void goodsListSuccess(SortGoodsList goodsList) {
        // Load-more state is settled before the data is applied. If the total is at or below page
        // * 10 items, loading is ended; otherwise it is enabled again.
        totalNum = goodsList.total;
        if (totalNum <= page * 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.setEnableLoadMore(true);//加载更多可用
        }
        if (goodsList.list != null) {
            // Each item is tagged with the current span count, 1 or 2, as its item type.
            int type = mStaggeredGridLayoutManager.getSpanCount();
            for (int i = 0; i < goodsList.list.size(); i++) {
                SortGoodsEntity goodsEntity = goodsList.list.get(i);
                goodsEntity.setItemType(type);
            }
        }
        // Page 1 replaces the whole list; later pages append and close the pending load-more.
        if (page == 1) {
            mAdapter.setNewData(goodsList.list);
        } else {
            mAdapter.addData(goodsList.list);
            mAdapter.loadMoreComplete();
        }
    }

    @OnClick({R.id.ll_comprehensive, R.id.ll_sale_number, R.id.ll_new_goods, R.id.ll_price, R.id.ll_style})
    public void onClick(View view) {
        switch (view.getId()) {
            // Default order: clears the field and direction, then reloads. The per-column flags
            // are left as they were.
            case R.id.ll_comprehensive:
                by = "";
                orderFiled = "";
                initData();
                initBeginStyle(tvComprehensive);
                break;
            case R.id.ll_sale_number:
                // Styling comes first because initBeginStyle resets every arrow to grey; the
                // branch below then sets this column's arrow. Clicks alternate asc, desc, asc,
                // starting at asc when the flag is empty.
                initBeginStyle(tvSaleNumber);
                isNewGoods = "";
                isPrice = "";
                if (isSaleNumber.isEmpty() || isSaleNumber.equals("desc")) {
                    ivSaleNumber.setImageResource(R.mipmap.icon_up_red);
                    isSaleNumber = "asc";
                    by = "asc";
                } else if (isSaleNumber.equals("asc")) {
                    ivSaleNumber.setImageResource(R.mipmap.icon_down_red);
                    isSaleNumber = "desc";
                    by = "desc";
                }
                orderFiled = "salesreal";
                initData();
                break;
            case R.id.ll_new_goods:
                // Same toggle as the sales column, with the field set to "isnew".
                initBeginStyle(tvNewGoods);
                isPrice = "";
                isSaleNumber = "";
                if (isNewGoods.isEmpty() || isNewGoods.equals("desc")) {
                    ivNewGoods.setImageResource(R.mipmap.icon_up_red);
                    isNewGoods = "asc";
                    by = "asc";
                } else if (isNewGoods.equals("asc")) {
                    ivNewGoods.setImageResource(R.mipmap.icon_down_red);
                    isNewGoods = "desc";
                    by = "desc";
                }
                orderFiled = "isnew";
                initData();
                break;
            case R.id.ll_price:
                // Same toggle again, with the field set to "minprice".
                initBeginStyle(tvPrice);
                isSaleNumber = "";
                isNewGoods = "";
                if (isPrice.isEmpty() || isPrice.equals("desc")) {
                    ivPrice.setImageResource(R.mipmap.icon_up_red);
                    isPrice = "asc";
                    by = "asc";
                } else if (isPrice.equals("asc")) {
                    ivPrice.setImageResource(R.mipmap.icon_down_red);
                    isPrice = "desc";
                    by = "desc";
                }
                orderFiled = "minprice";
                initData();
                break;
            case R.id.ll_style:
                //列表样式转换
                if (mStaggeredGridLayoutManager.getSpanCount() == 1) {
                    mStaggeredGridLayoutManager.setSpanCount(2);
                } else {
                    mStaggeredGridLayoutManager.setSpanCount(1);
                }
                int spanCount = mStaggeredGridLayoutManager.getSpanCount();
                mAdapter.setRefreshUpData(spanCount);
                break;
        }
    }

    /**
     * Colors all four sort labels black, highlights the chosen one in deep red and returns the
     * three arrows to the neutral grey icon.
     */
    private void initBeginStyle(TextView textView) {
        tvComprehensive.setTextColor(getResources().getColor(R.color.common_color_black));
        tvSaleNumber.setTextColor(getResources().getColor(R.color.common_color_black));
        tvNewGoods.setTextColor(getResources().getColor(R.color.common_color_black));
        tvPrice.setTextColor(getResources().getColor(R.color.common_color_black));
        textView.setTextColor(getResources().getColor(R.color.common_color_deep_red));
        resetImg(ivSaleNumber, ivNewGoods, ivPrice);
    }

    /**
     * Null entries are skipped, so a view that has already been cleared is ignored.
     */
    private void resetImg(ImageView... imageViews) {
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.setImageResource(R.mipmap.icon_up_and_down_grey);
            }
        }
    }
}
