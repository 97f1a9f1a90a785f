/*
 * Fills activity-message rows from each message's content. Each row shows an image loaded through
 * loadShapeImageWithTopCorner, a date in the year年month月day日 hours:minutes:seconds pattern, the
 * title and the body.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;
import com.milario.utils.DateUtil;

/**
 * 汽车零件供应商-消息中心-精彩活动
 */
public class FactorieWonderfulActivitiesAdapter extends BaseQuickAdapter<FactorieMessageListEntity.DataBean, BaseViewHolder> {
    public FactorieWonderfulActivitiesAdapter() {
        super(R.layout.item_factorie_wonderful_activities);
    }

    @Override
    protected void convert(BaseViewHolder holder, FactorieMessageListEntity.DataBean item) {
        ImageView ivUserHead = holder.getView(R.id.iv_activity_img);
        // content.image is appended directly to the broker image base URL.
        HImageLoader.loadShapeImageWithTopCorner(mContext, NetUtils.getBaseBrokerImgUrl() + item.content.image, ivUserHead);

        // content.time is in seconds and is turned into milliseconds with long arithmetic before
        // formatting.
        holder.setText(R.id.tv_date_time, DateUtil.getDateToString(item.content.time * 1000L,"yyyy年MM月dd日 HH:mm:ss"));
        holder.setText(R.id.tv_activity_title, item.content.title);
        holder.setText(R.id.tv_activity_content, item.content.content);
    }
}
