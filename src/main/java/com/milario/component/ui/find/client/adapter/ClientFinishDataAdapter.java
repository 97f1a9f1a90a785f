/*
 * Binds each FinishDataEntity to a row with three parts: a message column one third of the usable
 * screen width, connector views chosen by the row's position, and a marker icon chosen by isShow.
 */
package com.milario.component.ui.find.client.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.model.entity.FinishDataEntity;

public class ClientFinishDataAdapter extends BaseQuickAdapter<FinishDataEntity, BaseViewHolder> {
    public ClientFinishDataAdapter() {
        super(R.layout.item_client_finish_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishDataEntity item) {
        TextView tvMessage = helper.getView(R.id.tv_message);
        // Usable width is the screen width minus 40dp. On a 1080px screen at density 3 that is
        // 1080 - 120 = 960px, so each message column is 320px wide.
        int screenWidth = ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 40f);
        tvMessage.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first row hides view_start and the last row hides view_end. With a single item only
        // the first branch runs, so that row keeps view_end visible.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.view_start, false);
            helper.setVisible(R.id.view_end, true);
        } else if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setVisible(R.id.view_start, true);
            helper.setVisible(R.id.view_end, false);
        } else {
            helper.setVisible(R.id.view_start, true);
            helper.setVisible(R.id.view_end, true);
        }
        helper.setText(R.id.tv_message, item.title);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // Loads the yellow icon for isShow and the gray one otherwise. Both branches load an
        // image, so a recycled view never keeps the previous row's icon.
        if (item.isShow) {
            HImageLoader.loadImage(mContext, R.drawable.icon_select_yellow, ivSelect);
        } else {
            HImageLoader.loadImage(mContext, R.drawable.icon_select_gray, ivSelect);
        }
    }
}
