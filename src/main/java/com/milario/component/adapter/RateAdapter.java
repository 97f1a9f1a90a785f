/*
 * Binds leaderboard entries that follow the top three. Each rank is the row position plus 4. The
 * name falls back to orgName when nickname is empty, and the score falls back to contribute when
 * balance is empty. The avatar is loaded with Picasso, with the default head as the error image.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.RateEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Description：排行表里的4~n记录
 */
public class RateAdapter extends BaseQuickAdapter<RateEntity.LeaderBoard, BaseViewHolder> {

    /**
     * The layout comes from the caller, so it must contain the rating rank, name, score and head
     * ids that convert sets.
     */
    public RateAdapter(Context mContext, int layoutResId, List<RateEntity.LeaderBoard> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Position 0 is labelled rank 4, position 1 rank 5, and so on, because the first three are
     * shown elsewhere.
     */
    @Override
    protected void convert(BaseViewHolder helper, RateEntity.LeaderBoard item) {
        //上面已经显示了前三名
        helper.setText(R.id.item_rating_rank, String.valueOf(helper.getAdapterPosition() + 4));
        if (TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.item_rating_name, item.orgName);
        } else {
            helper.setText(R.id.item_rating_name, item.nickname);
        }
        if (TextUtils.isEmpty(item.balance)) {
            helper.setText(R.id.item_rating_score, item.contribute);
        } else {
            helper.setText(R.id.item_rating_score, item.balance);
        }
        if (TextUtils.isEmpty(item.avatar)) {
            // An empty avatar loads the default head directly, and a failed URL load also falls
            // back to it through error().
            Picasso.with(mContext).load(R.mipmap.default_head).error(R.mipmap.default_head).into((CircleImageView) helper.getView(R.id.item_rating_head));
        } else {
            Picasso.with(mContext).load(item.avatar).error(R.mipmap.default_head).into((CircleImageView) helper.getView(R.id.item_rating_head));
        }
    }
}
