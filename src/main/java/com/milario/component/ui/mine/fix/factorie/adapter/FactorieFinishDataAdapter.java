/*
 * Draws a horizontal step indicator for completing profile data, one step per item, each label
 * sized to a third of the usable screen width, with connector lines between steps and a yellow or
 * gray marker chosen by the item's isShow flag.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFinishDataEntity;

/**
 * 完善资料
 */
public class FactorieFinishDataAdapter extends BaseQuickAdapter<FactorieFinishDataEntity, BaseViewHolder> {
    public FactorieFinishDataAdapter() {
        super(R.layout.item_factorie_finish_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FactorieFinishDataEntity item) {
        TextView tvMesage = helper.getView(R.id.tv_message);
        // Usable width is screen width minus 40dp; e.g. a 1080px screen at 3x density gives 1080 -
        // 120 = 960px, so each label is 320px wide and three steps fill the row.
        int screenWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 40);
        LinearLayout.LayoutParams tvName = new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMesage.setLayoutParams(tvName);

        //第一个和最后一个状态
        helper.setVisible(R.id.view_start, helper.getLayoutPosition() != 0);
        // setVisible hides with INVISIBLE, which keeps the space, so the first step loses its
        // leading connector and the last its trailing one while labels stay aligned.
        helper.setVisible(R.id.view_end, helper.getLayoutPosition() != mData.size() - 1);

        helper.setText(R.id.tv_message, item.title);
        ImageView select = helper.getView(R.id.iv_select);
        if (item.isShow) {
            HImageLoader.loadImage(mContext, R.drawable.icon_factorie_select_yellow, select);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_select_gray, select);
        }


    }


}
