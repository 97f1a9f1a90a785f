/*
 * Shows score records as an expandable two-level list: parent rows show a month and child rows
 * show a remark, a signed amount, a time and the remaining balance. Tapping a parent toggles it
 * through the base adapter's expand and collapse calls, and the field expandPosition follows the
 * position last expanded, or -1 after a collapse. When isOnlyExpandOne is true, expanding a parent
 * first collapses every other expanded one. Tapping a child passes its ScoreItem to the listener
 * given to the constructor.
 */
package com.milario.component.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.R;
import com.milario.model.bean.ScoreEntity;
import com.milario.utils.FixValues;

import java.util.List;

public class ScoreDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type 0 is a month parent and type 1 is a record child; the constructor maps each type
     * to its layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private boolean isOnlyExpandOne = false;

    OnChildItemOnClickListener listener;

    /**
     * The raw List must hold ScoreEntity parents and ScoreEntity.ScoreItem children, because
     * convert casts each item according to its view type.
     */
    public ScoreDetailAdapter(List data,OnChildItemOnClickListener listener) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_score_parent);
        addItemType(TYPE_LEVEL_1, R.layout.item_score_child);
        this.listener = listener;
    }

    public int getExpandPosition() {
        return expandPosition;
    }

    /**
     * Stores the position and then collapses the item there. Any exception from collapse is
     * printed, not rethrown.
     */
    public void setExpandPosition(int expandPosition) {
        this.expandPosition = expandPosition;
        try {
            this.collapse(expandPosition);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts at 0. The click handlers set it to -1 after a collapse and to the adapter position
     * after an expand.
     */
    int expandPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                ScoreEntity scoreEntity = (ScoreEntity) item;
                holder.setText(R.id.item_score_parent_txt,scoreEntity.month+"月");
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not when the row is bound.
                    // Earlier expands and collapses shift rows, so a position captured at bind
                    // time could be out of date.
                    int pos = holder.getAdapterPosition();
                    if (scoreEntity.isExpanded()) {
                       expandPosition = -1;
                        collapse(pos);
                    } else {
                        if (isOnlyExpandOne){
                            //只能展开一个父级
                            IExpandable band = (IExpandable) getData().get(pos);
                            for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                IExpandable expandable = (IExpandable) getData().get(i);
                                if (expandable.isExpanded()) {
                                    collapse(i);
                                    expandPosition = -1;
                                }
                            }
                            expand(getData().indexOf(band) + getHeaderLayoutCount());
                            expandPosition = getData().indexOf(band) + getHeaderLayoutCount();
                        } else {
                            expand(pos);
                            expandPosition = pos;
                        }
                    }

                });
                break;
            case TYPE_LEVEL_1:
                ScoreEntity.ScoreItem scoreItem = (ScoreEntity.ScoreItem) item;
                // A num that contains "-" already has its sign. Any other value gets "+" in front,
                // so "5" shows as "+" followed by fixStr2("5").
                holder.setText(R.id.item_score_child_remark,scoreItem.remark)
                        .setText(R.id.item_score_child_score,scoreItem.num.contains("-")? FixValues.fixStr2(scoreItem.num):"+"+ FixValues.fixStr2(scoreItem.num))
                        .setText(R.id.item_score_child_time,scoreItem.time)
                        .setText(R.id.item_score_child_last, "余额"+ FixValues.fixStr2(scoreItem.now_currency));
                holder.itemView.setOnClickListener(v -> {
                    if (listener!=null){
                        listener.onChildItemClick(scoreItem);
                    }
                });
                break;
        }
    }

    public interface OnChildItemOnClickListener{
        void onChildItemClick(ScoreEntity.ScoreItem scoreItems);
    }
}
