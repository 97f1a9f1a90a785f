/*
 * Shows at most the first two replies of an integral-mall item. Each row has an avatar, a
 * nickname, a star rating, the reply text and a time in month-day, hour-minute form.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.IntegralDetailEntity;
import com.milario.utils.DateUtil;

/**
 * 积分商城评论
 *
 */
public class IntegralMallCommentAdapter extends BaseQuickAdapter<IntegralDetailEntity.ReplysBean, BaseViewHolder> {

    /**
     * 方法描述：构造函数
     *
     * @param context 上下文
     */
    public IntegralMallCommentAdapter(Context context) {
        super(R.layout.item_integral_mall_comment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailEntity.ReplysBean item) {
        // 头像
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The default head shows while the avatar loads and also when loading fails.
        Glide.with(mContext)
                .load(item.getHeadimg())
                .apply(new RequestOptions().placeholder(R.mipmap.default_head)
                        .error(R.mipmap.default_head))
                .into(ivHead);
        helper.setText(R.id.tv_comment_nike_name, item.getNickname());
        RatingBar ratingBar = helper.getView(R.id.rb_star);
        // Stars arrive as a string. Float.parseFloat throws on a null or non-numeric value, so
        // every reply must carry a numeric stars value.
        ratingBar.setRating(Float.parseFloat(item.getStars()));
        helper.setText(R.id.tv_comment, item.getContent());
        // The time string is parsed as a long before formatting, so it must hold only digits; a
        // null or non-numeric value throws.
        helper.setText(R.id.tv_date, DateUtil.getDateToString(Long.parseLong(item.getTime()), "MM-dd HH:mm"));


    }

    @Override
    public int getItemCount() {
        // Limits the list to a preview: 5 replies give 2 rows, 1 gives 1 and 0 gives 0.
        if (mData.size() >= 2) {
            return 2;
        } else {
            return mData.size();
        }
    }
}
