/*
 * Renders the client home screen as one multi-type list, sending each TabClientHomeEntity row to a
 * binder chosen by its itemType. The binders cover the banner, order totals, car and order card,
 * maintenance reminder, three-product recommendation and nearby-shop list. Each binder reads only
 * its own part of the entity and hides the row's container when that part is null. Clicks travel
 * two ways: some views are registered with addOnClickListener for the adapter's item-child click
 * listener. The shop-list section instead calls the optional IClientHomeFragmentClick set through
 * setClientHomeFragmentClick, and every call site null-checks it first.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.adapter.holder.ClientBannerViewHolder;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.TabClientHomeEntity;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;

import java.util.List;

public class TabClientHomeFragmentAdapter extends BaseMultiItemQuickAdapter<TabClientHomeEntity, BaseViewHolder> {

    /**
     * While this is null, shop-list item taps, sort taps and the more button do nothing.
     */
    public IClientHomeFragmentClick clientHomeFragmentClick;

    public void setClientHomeFragmentClick(IClientHomeFragmentClick clientHomeFragmentClick) {
        this.clientHomeFragmentClick = clientHomeFragmentClick;
    }

    /**
     * Read once at construction and used only by setTopBanner. itemClientRecommend queries the
     * screen width again on every bind.
     */
    private int screenWidth;

    public TabClientHomeFragmentAdapter(Context context, List<TabClientHomeEntity> data) {
        super(data);
        mContext = context;
        screenWidth = ScreenUtil.getScreenWidthPix(context);
        addItemType(6, R.layout.item_client_shop_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabClientHomeEntity item) {
        // itemType values map to binders as follows: 1 banner, 7 order totals, 6 shop list, 2 car
        // and order, 5 maintenance, 3 recommendations. Any other type is left unbound.
        if (item.itemType == 1) {
            setTopBanner(helper, item);
        } else if (item.itemType == 7) {
            setTopContent(helper, item);
        } else if (item.itemType == 6) {
            shopList(helper, item);
        } else if (item.itemType == 2) {
            addMyCar(helper, item);
        } else if (item.itemType == 5) {
            maintenanceTime(helper, item);
        } else if (item.itemType == 3) {
            itemClientRecommend(helper, item);
        }
    }

    private void itemClientRecommend(BaseViewHolder helper, TabClientHomeEntity item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // Fewer than three goods hides the whole block, which keeps the get(0), get(1) and get(2)
        // calls below in range. Entries past the third are ignored.
        if (item.goodTopGoodEntitys == null || item.goodTopGoodEntitys.size() < 3) {
            llItem.setVisibility(View.GONE);
            return;
        }
        llItem.setVisibility(View.VISIBLE);
        int width = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 80);
        int width01 = width / 3;
        int widthSpace = ScreenUtil.dp2px(mContext, 10);
        // Height is half of the screen width minus 80dp. On a 1080px screen at density 3 that is
        // (1080 - 240) / 2 = 420px.
        int height = width / 2;
        llItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // Padding is 12dp on the left, top and right, and none at the bottom.
        llItem.setPadding(ScreenUtil.dp2px(mContext, 12), ScreenUtil.dp2px(mContext, 12), ScreenUtil.dp2px(mContext, 12), 0);
        llItem.setGravity(Gravity.CENTER);

        ImageView iv01 = helper.getView(R.id.iv_good_img_01);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.goodTopGoodEntitys.get(0).img), iv01);
        // Each price is shown as the yen sign followed by the entity's price text.
        helper.setText(R.id.tv_good_price_01, String.format("￥%s", item.goodTopGoodEntitys.get(0).price));
        helper.setText(R.id.tv_title_01, item.goodTopGoodEntitys.get(0).name);

        ImageView iv02 = helper.getView(R.id.iv_good_img_02);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.goodTopGoodEntitys.get(1).img), iv02);
        helper.setText(R.id.tv_good_price_02, String.format("￥%s", item.goodTopGoodEntitys.get(1).price));
        helper.setText(R.id.tv_title_02, item.goodTopGoodEntitys.get(1).name);


        ImageView iv03 = helper.getView(R.id.iv_good_img_03);
        HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.goodTopGoodEntitys.get(2).img), iv03);
        helper.setText(R.id.tv_title_03, item.goodTopGoodEntitys.get(2).name);
        helper.setText(R.id.tv_good_price_03, String.format("￥%s", item.goodTopGoodEntitys.get(2).price));
    }

    private void maintenanceTime(BaseViewHolder helper, TabClientHomeEntity item) {
        // The reminder needs both the order totals and the car; if either is missing, the row is
        // hidden.
        if (item.orderTotalEntity == null || item.orderTotalEntity.mycar == null) {
            // setGone(id, false) sets the view GONE and setGone(id, true) makes it VISIBLE. Every
            // binder here shows or hides its sections this way.
            helper.setGone(R.id.ll_item, false);
            return;
        }
        helper.setGone(R.id.ll_item, true);
        // Registers tv_maintenance_time, so its taps reach the adapter's item-child click listener
        // rather than IClientHomeFragmentClick.
        helper.addOnClickListener(R.id.tv_maintenance_time);
        helper.setText(R.id.tv_date, item.orderTotalEntity.mycar.month);
        helper.setText(R.id.tv_km, item.orderTotalEntity.mycar.km + "km");
    }

    private void setTopBanner(BaseViewHolder helper, TabClientHomeEntity item) {

        // A null banner list hides the whole row. An empty list, checked below, hides only the
        // banner container, after its size has been set.
        if (item.banner == null) {
            helper.setGone(R.id.ll_item, false);
            return;
        } else {
            helper.setGone(R.id.ll_item, true);
        }
        List<ClientHomeTopBannerEntity> banner = item.banner;
        LinearLayout llBanner = helper.getView(R.id.client_ll_banner);
        //设置轮播图大小
        int width = screenWidth - ScreenUtil.dp2px(mContext, 24f);
        // Height keeps a 350:140 ratio, multiplying before dividing to keep precision. On a 1080px
        // screen at density 3 the width is 1080 - 72 = 1008px and the height is 1008 * 140 / 350 =
        // 403px after integer division.
        llBanner.setLayoutParams(new LinearLayout.LayoutParams(width, width * 140 / 350));
        //轮播图
        MZBannerView bannerView = helper.getView(R.id.client_home_banner);
        if (banner == null || banner.size() == 0) {
            llBanner.setVisibility(View.GONE);
            return;
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }
        // A single page does not loop; two or more pages do.
        if (banner.size() <= 1) {
            bannerView.setCanLoop(false);
        } else {
            bannerView.setCanLoop(true);
        }
        bannerView.setIndicatorVisible(false);//隐藏指示器
        bannerView.setClickable(true);
        bannerView.setBackgroundResource(R.color.transparent);
        bannerView.setBannerPageClickListener((view, position) -> {
            ClientHomeTopBannerEntity bannerEntity = banner.get(position);
        });
        // The factory lambda makes a new ClientBannerViewHolder each time the banner asks for one.
        // start() is called only after setPages, so the banner already has its pages when it
        // starts.
        bannerView.setPages(banner, () -> new ClientBannerViewHolder());
        bannerView.start();
    }


    private void setTopContent(BaseViewHolder helper, TabClientHomeEntity item) {
        if (item.orderTotalEntity == null) {
            helper.setGone(R.id.ll_item, false);
            return;
        } else {
            helper.setGone(R.id.ll_item, true);
        }
        // Joins total and dayTotal into one line with fixed Chinese labels.
        helper.setText(R.id.tv_order_number, "总订单" + item.orderTotalEntity.total + " 当日预约订单" + item.orderTotalEntity.dayTotal);
    }

    private void addMyCar(BaseViewHolder helper, TabClientHomeEntity item) {
        // Any exception while binding is printed and swallowed, leaving the row partly bound. The
        // click registrations at the end are then skipped as well.
        try {
            // The car part and the order part are decided independently. Each shows its details
            // when its data exists, or else the matching add-car or my-order prompt.
            if (item.orderTotalEntity == null || item.orderTotalEntity.mycar == null) {
                helper.setGone(R.id.rl_my_car, false);
                helper.setGone(R.id.ll_add_my_car, true);
            } else {
                helper.setGone(R.id.rl_my_car, true);
                helper.setGone(R.id.ll_add_my_car, false);
                ImageView imageView = helper.getView(R.id.iv_car_logo);
                HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.orderTotalEntity.mycar.qiniu), imageView);
                helper.setText(R.id.tv_car_name,  item.orderTotalEntity.mycar.carbrand + "-"+item.orderTotalEntity.mycar.models);
                helper.setText(R.id.tv_car_info, item.orderTotalEntity.mycar.displacement + " " + item.orderTotalEntity.mycar.caryear + "年款");
            }
            if (item.orderTotalEntity == null || item.orderTotalEntity.order == null) {
                helper.setGone(R.id.ll_order_info, false);
                helper.setGone(R.id.ll_my_order, true);
            } else {
                helper.setGone(R.id.ll_order_info, true);
                helper.setGone(R.id.ll_my_order, false);
                ImageView imageView = helper.getView(R.id.iv_good_img);
                HImageLoader.loadImage(mContext, FixValues.fixClientImgPath(item.orderTotalEntity.order.img), imageView);
                helper.setText(R.id.tv_good_title, item.orderTotalEntity.order.name);
                helper.setText(R.id.tv_total_synthesis, item.orderTotalEntity.order.compound);
                helper.setText(R.id.tv_good_content, item.orderTotalEntity.order.specification + " x" + item.orderTotalEntity.order.capacity + "L");
                // The price is shown as the yen sign plus price, with setProportion(2f) called on
                // the builder after the price is appended.
                helper.setText(R.id.tv_good_price, SpannableStringUtils.getBuilder("￥")
                        .append(item.orderTotalEntity.order.price).setProportion(2f)
                        .create());
                TextView tvGoodLinePrice = helper.getView(R.id.tv_good_line_price);
                // Strike-through is added to the paint's existing flags.
                tvGoodLinePrice.getPaint().setFlags(tvGoodLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // yprice uses the same builder format and is drawn struck through because of the
                // paint flag set above.
                helper.setText(R.id.tv_good_line_price, SpannableStringUtils.getBuilder("￥")
                        .append(item.orderTotalEntity.order.yprice).setProportion(2f)
                        .create());
            }
            // These three views are registered after both branches, so they always reach the
            // adapter's item-child click listener unless an exception was thrown above.
            helper.addOnClickListener(R.id.ll_add_my_car);
            helper.addOnClickListener(R.id.ll_my_order);
            helper.addOnClickListener(R.id.tv_make_appointment_now);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shopList(BaseViewHolder helper, TabClientHomeEntity item) {
        // A null factory list hides the row. An empty list keeps the row but hides the
        // RecyclerView and shows tv_shop_entity instead.
        if (item.factoryList == null) {
            helper.setGone(R.id.ll_item, false);
            return;
        } else {
            helper.setGone(R.id.ll_item, true);
        }
        if (item.factoryList.size() == 0) {
            helper.setGone(R.id.tv_shop_entity, true);
            helper.setGone(R.id.rv_client_shop_list, false);
        } else {
            helper.setGone(R.id.tv_shop_entity, false);
            helper.setGone(R.id.rv_client_shop_list, true);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_client_shop_list);
        // A new layout manager and ClientShopListAdapter are built on every bind. The nested list
        // therefore holds only the current item's factories, and its listeners capture this
        // helper.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ClientShopListAdapter shopListAdapter = new ClientShopListAdapter(mContext);
        recyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setNewData(item.factoryList);
        shopListAdapter.notifyDataSetChanged();
        shopListAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            if (clientHomeFragmentClick != null) {
                // helper.getLayoutPosition() is read at click time. It gives the outer row's
                // current position, passed along with the inner shop index and the tapped
                // FactoryFindEntity.
                clientHomeFragmentClick.shopListItemClick(helper.getLayoutPosition(), position1, shopListAdapter.getItem(position1));
            }
        });
        shopListAdapter.setOnItemChildClickListener((adapter1, view, position1) -> {
            if (clientHomeFragmentClick != null) {
                // A click on a child view inside a shop row is reported as a location click for
                // that shop.
                clientHomeFragmentClick.shopLocationItemClick(shopListAdapter.getItem(position1));
            }
        });

        helper.getView(R.id.tv_more).setOnClickListener(v -> {
                    if (clientHomeFragmentClick != null) {
                        clientHomeFragmentClick.shopMore();
                    }
                }
        );

        TextView tvComprehensiveRanking = helper.getView(R.id.tv_comprehensive_ranking);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        // typeSort 0 colors the ranking tab color_225CF0 and the distance tab color_18273C. Any
        // other value swaps the two colors.
        if (item.typeSort == 0) {
            tvComprehensiveRanking.setTextColor(ContextCompat.getColor(mContext, R.color.color_225CF0));
            tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.color_18273C));
        } else {
            tvComprehensiveRanking.setTextColor(ContextCompat.getColor(mContext, R.color.color_18273C));
            tvDistance.setTextColor(ContextCompat.getColor(mContext, R.color.color_225CF0));
        }
        // The tabs only report 0 or 1 to the listener. The adapter never changes typeSort itself,
        // so the caller must update the entity and rebind for the highlight to move.
        tvComprehensiveRanking.setOnClickListener(v -> {
            if (clientHomeFragmentClick != null) {
                clientHomeFragmentClick.shopListSortItemClick(0);
            }
        });

        tvDistance.setOnClickListener(v -> {
            if (clientHomeFragmentClick != null) {
                clientHomeFragmentClick.shopListSortItemClick(1);
            }
        });
    }

    /**
     * Returns the index of the first item of the given type, for example 3 for type 6 in [1, 7, 2,
     * 6]. When no item matches it also returns 0, which looks the same as a match at the first
     * row.
     */
    public int getItemChangedPosition(int type) {
        int firstPosition = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).itemType == type) {
                firstPosition = i;
                break;
            }
        }
        return firstPosition;
    }

    /**
     * Implemented by the host to receive shop-list events. shopListItemClick gets the outer row
     * position, the inner shop position and the shop, and shopListSortItemClick gets 0 for ranking
     * or 1 for distance.
     */
    public interface IClientHomeFragmentClick {
        void shopListItemClick(int pagePosition, int position, FactoryFindEntity item);

        void shopListSortItemClick(int typesort);

        void shopLocationItemClick(FactoryFindEntity item);

        void shopMore();
    }

}
