/*
 * Binds each category group to a row with a title and a nested three-column grid of its goods, and
 * a fresh ClassifyRightItemAdapter is built on every bind. Taps on a grid cell are forwarded to
 * OnClassifyRightItemClick with the tapped GoodsBean. Taps on the check-more view go through the
 * outer adapter's child-click listener.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.ClassifyEntity;

public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX, BaseViewHolder> {
    /**
     * One decoration object is shared by every nested grid; the constructor creates it with 6 dp
     * spacing.
     */
    private SpaceItemDecoration spaceItemDecoration;

    /**
     * A replacement reaches only grids that have no decoration yet, because binding skips any grid
     * that already has one.
     */
    public void setSpaceItemDecoration(SpaceItemDecoration spaceItemDecoration) {
        this.spaceItemDecoration = spaceItemDecoration;
    }

    private int itemWidth;

    public void setOnClassifyRightItemClick(OnClassifyRightItemClick onClassifyRightItemClick) {
        this.onClassifyRightItemClick = onClassifyRightItemClick;
    }

    public OnClassifyRightItemClick onClassifyRightItemClick;

    public ClassifyRightAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_right_classify);
        this.itemWidth = itemWidth;
        this.mContext=mContext;
        spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(mContext, 6), false, SpaceItemDecoration.TYPE_GRID);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX item) {
        helper.setText(R.id.item_right_tv, item.getName());
        final RecyclerView recyclerView = helper.getView(R.id.item_right_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setHasFixedSize(true);
        // A recycled row keeps its RecyclerView's decorations, so adding one on every bind would
        // stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(spaceItemDecoration);
        }
        final ClassifyRightItemAdapter adapterData = new ClassifyRightItemAdapter(mContext, itemWidth);
        adapterData.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When no listener is set, taps on grid cells are ignored.
                if (onClassifyRightItemClick != null) {
                    onClassifyRightItemClick.onClassifyRightItemClick(adapterData.getItem(position));
                }
            }
        });

        recyclerView.setAdapter(adapterData);
        adapterData.setNewData(item.getChild().getGoods());
        helper.addOnClickListener(R.id.tv_check_more);
    }

    public interface OnClassifyRightItemClick {
        void onClassifyRightItemClick(ClassifyEntity.CategoryBean.ChildBeanX.GoodsBeanX.ChildBean.GoodsBean goodsBean);
    }
}
