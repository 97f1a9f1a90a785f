/*
 * Draws logistics steps as a vertical timeline. Each row shows a finished or unfinished icon
 * chosen by isShow, the step title and time, and a connecting line below it except on the last
 * row.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieStepsViewFinishEntity;

/**
 * 物流信息Adapter
 */
public class FactorieStepsViewFinishAdapter extends BaseQuickAdapter<FactorieStepsViewFinishEntity, BaseViewHolder> {

    public FactorieStepsViewFinishAdapter() {
        super(R.layout.item_factorie_step_view_finish);
    }


    @Override
    protected void convert(BaseViewHolder holder, FactorieStepsViewFinishEntity item) {
        ImageView iv_progress_finish = holder.getView(R.id.iv_progress_finish);
        if (item.isShow) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_progress_finish_new, iv_progress_finish);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_progress_un_finish_new, iv_progress_finish);
        }

        // With 4 steps, row 3 hides v_line while rows 0 to 2 show it. This is judged from the
        // layout position at bind time.
        if (holder.getLayoutPosition() == mData.size() - 1) {
            holder.setGone(R.id.v_line, false);
        } else {
            holder.setGone(R.id.v_line, true);
        }

        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_time, item.time);
    }
}
