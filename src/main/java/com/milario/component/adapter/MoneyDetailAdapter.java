/*
 * Drives a two-level expandable list. ScoreEntity parent rows show a month, and ScoreItem child
 * rows show a remark, a signed amount, a time and a balance. Clicking a parent toggles its
 * children through the base adapter's expand and collapse, and expandPosition tracks the adapter
 * position of the open parent, or -1 when none is open. Clicking a child hands its ScoreItem to
 * the listener supplied at construction.
 */
package com.milario.component.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.R;
import com.milario.model.bean.ScoreEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class MoneyDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * When true, opening a parent first collapses every other open parent. It is private and only
     * set here, so it stays false.
     */
    private boolean isOnlyExpandOne = false;
    /**
     * -1 means no parent is expanded. Other values are adapter positions, header rows included.
     */
    int expandPosition = -1;
    OnChildItemOnClickListener listener;

    public interface OnChildItemOnClickListener{
        void onChildItemClick(ScoreEntity.ScoreItem entity);
    }

    /**
     * Each item's type must be TYPE_LEVEL_0 or TYPE_LEVEL_1 to map to one of the two layouts;
     * convert casts by view type, so a parent must be a ScoreEntity and a child a ScoreItem.
     */
    public MoneyDetailAdapter(List data, OnChildItemOnClickListener listener) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_score_parent);
        addItemType(TYPE_LEVEL_1, R.layout.item_money_child);
        this.listener = listener;
    }

    public int getExpandPosition() {
        return expandPosition;
    }

    /**
     * The position is stored first and the row is then collapsed. A failing collapse is caught and
     * printed, so the stored value remains even when nothing collapsed.
     */
    public void setExpandPosition(int expandPosition) {
        this.expandPosition = expandPosition;

        try {
            collapse(expandPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ScoreEntity entity = (ScoreEntity) item;
                helper.setText(R.id.item_score_parent_txt, entity.month);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind time,
                        // because expanding and collapsing rows above shifts this row.
                        int pos = helper.getAdapterPosition();
                        if (entity.isExpanded()) {
                            collapse(pos);
                            expandPosition = -1;
                        } else {
                            if (isOnlyExpandOne) {
                                // The clicked parent is kept as an object because collapsing
                                // parents above it removes their child rows and shifts indices;
                                // indexOf finds it again afterwards. For example, parent A at 0
                                // with children at 1 and 2, and B at 3: clicking B collapses A, B
                                // moves to 1, and expand(1 + header count) runs.
                                IExpandable expandScore = (IExpandable) getData().get(pos);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    if (((IExpandable) getData().get(i)).isExpanded()) {
                                        collapse(i);
                                        expandPosition = -1;
                                    }
                                }
                                expand(getData().indexOf(expandScore) + getHeaderLayoutCount());
                                expandPosition = getData().indexOf(expandScore) + getHeaderLayoutCount();
                            } else {
                                expand(pos);
                                expandPosition = pos;
                            }
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ScoreEntity.ScoreItem branchItem = (ScoreEntity.ScoreItem) item;
                // Amounts without a minus sign get a "+" prefix, so "5" shows as "+5" and "-5"
                // stays "-5". num must not be null, because contains is called on it directly.
                helper.setText(R.id.item_money_child_order, branchItem.remark)
                        .setText(R.id.item_money_child_num, branchItem.num.contains("-") ? FixValues.fixStr2(branchItem.num) : "+" + FixValues.fixStr2(branchItem.num))
                        .setText(R.id.item_money_child_time, branchItem.time)
                        .setText(R.id.item_money_child_last, "余额" + FixValues.fixStr2(branchItem.now_currency));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null listener, child clicks are ignored.
                        if(listener!=null){
                            listener.onChildItemClick(branchItem);
                        }
                    }
                });
                break;
        }
    }
}
