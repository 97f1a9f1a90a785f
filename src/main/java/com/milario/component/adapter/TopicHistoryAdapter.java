/*
 * Fills a topic-history row from a TopicEntity.Topic: its term, date range, title, follower and
 * opinion counts, and an open or closed label.
 */
package com.milario.component.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.TopicEntity;

import java.util.List;

public class TopicHistoryAdapter extends BaseQuickAdapter<TopicEntity.Topic, BaseViewHolder> {


    public TopicHistoryAdapter(Context mContext, int layoutResId, List<TopicEntity.Topic> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicEntity.Topic item) {
        helper.setText(R.id.item_history_series,item.term);
        // Takes the first ten characters of startAt and endAt, joins them with "~" and turns every
        // "-" into "."; if either string is shorter than ten characters, substring throws.
        helper.setText(R.id.item_history_time,(item.startAt.substring(0,10)+"~"+item.endAt.substring(0,10)).replace("-","."));
        helper.setText(R.id.item_history_title,item.title);
        helper.setText(R.id.item_history_gz,item.favouriteCnt+"人关注");
        helper.setText(R.id.item_history_opinion,item.opinionCnt+"个看法");

        // Only status 2 reads 话题已关闭 (topic closed); every other value, including unknown ones,
        // reads 话题进行中 (topic in progress).
        if (item.status==2){
            helper.setText(R.id.item_history_status, "话题已关闭");
        }else {
            helper.setText(R.id.item_history_status, "话题进行中");
        }
    }
}
