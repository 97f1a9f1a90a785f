/*
 * Shows a two-level expandable list in which level 0 rows are BranchEntity.Branch provinces and
 * level 1 rows are their BranchEntity.BranchItem entries. Until the first province click, a
 * province row is highlighted by its position. After that click sets checkedProvince, the
 * highlight follows the clicked name. Tapping a province toggles it, and other open provinces are
 * closed first. Tapping an entry hands it to the listener, and the entry whose branchId matches
 * the constructor value is drawn in the highlight colour.
 */
package com.milario.component.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.R;
import com.milario.model.bean.BranchEntity;
import com.socks.library.KLog;

import java.util.List;

public class ChooseOrgAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Stays empty until a province is clicked, and only a click sets it; while it is empty,
     * positionParent decides which province is highlighted.
     */
    String checkedProvince = "";
    int branchId;
    /**
     * Private and never reassigned, so the click handler always takes the path that collapses the
     * other groups.
     */
    private boolean isOnlyExpandOne = true;

    int positionParent;
    public interface OnChildItemOnClickListener {
        void onChildItemClick(BranchEntity.BranchItem item);
    }
    OnChildItemOnClickListener listener;

    /**
     * @param data
     * @param branchId      服务站id
     * @param positionParent 未点击选中省份时高亮的位置
     * @param onChildItemOnClickListener
     */
    public ChooseOrgAdapter(List data,int branchId,int positionParent,OnChildItemOnClickListener onChildItemOnClickListener) {
        super(data);
        this.branchId=branchId;
        // Each view type must be registered with its layout before rows are bound, because convert
        // switches on these two types.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        listener=onChildItemOnClickListener;
        this.positionParent = positionParent;
    }

    public int getPositionParent() {
        return positionParent;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final BranchEntity.Branch branch = (BranchEntity.Branch) multiItemEntity;
                holder.setText(R.id.item_expand_title,branch.provinceName);
                // Captured only for the highlight check; the click handler reads the position
                // again because expanding or collapsing earlier groups moves this row.
                final int position = holder.getAdapterPosition();

                //未点击选中省份时按positionParent设置背景
                if (TextUtils.isEmpty(checkedProvince)) {
                    if (positionParent == position) {
                        holder.getView(R.id.item_ex).setBackgroundResource(R.drawable.bg_choice_org_checked);
                    }else{
                        holder.getView(R.id.item_ex).setBackgroundResource(R.drawable.bg_choice_org_normal);
                    }
                } else {
                    // Names are compared ignoring case, so a province name that differs only in
                    // letter case is still highlighted.
                    if (checkedProvince.equalsIgnoreCase(branch.provinceName)) {
                        holder.getView(R.id.item_ex).setBackgroundResource(R.drawable.bg_choice_org_checked);
                    } else {
                        holder.getView(R.id.item_ex).setBackgroundResource(R.drawable.bg_choice_org_normal);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        checkedProvince = branch.provinceName;
                        KLog.e("onClick==>"+checkedProvince);
                        if (branch.isExpanded()) {
                            collapse(position);
                        } else {
                            if (isOnlyExpandOne) {
                                // A reference to the clicked group is kept because collapsing
                                // groups above it removes their child rows and shifts its
                                // position. For example, with group A at 0 open with three
                                // children and this group at 4, collapsing A moves it to 1.
                                // indexOf then returns 1 and, with no header, expand(1) opens the
                                // right group.
                                IExpandable item= (IExpandable) getData().get(position);
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    if (((IExpandable) getData().get(i)).isExpanded()) {
                                        collapse(i);
                                    }
                                }
                                expand(getData().indexOf(item)+getHeaderLayoutCount());
                            } else {
                                expand(position);
                            }

                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final BranchEntity.BranchItem branchItem = (BranchEntity.BranchItem) multiItemEntity;
                holder.setText(R.id.item_expand_child_title,branchItem.name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            listener.onChildItemClick(branchItem);
                        }
                    }
                });
                // Both branches set a colour, so a recycled row never keeps the highlight of a
                // previous entry; only the entry whose branchId equals the constructor value gets
                // the highlight colour.
                if(branchId==branchItem.branchId){
                    ((TextView)holder.getView(R.id.item_expand_child_title)).setTextColor(mContext.getResources().getColor(R.color.common_color_deep_red));

                }else{
                    ((TextView)holder.getView(R.id.item_expand_child_title)).setTextColor(mContext.getResources().getColor(R.color.color_666));
                }
                break;
        }
    }

}
