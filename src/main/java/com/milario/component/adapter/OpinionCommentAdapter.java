/*
 * Adapter for comments under an opinion or article. convert fills the avatar, name, content, time,
 * like count and like icon. It also wires the like icon so that a tap passes the bound comment and
 * its current position to the listener given at construction. Avatars fall back to the launcher
 * icon when the author, or the author's avatar address, is missing.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.model.bean.TopicEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/** Comments under an opinion or article; tapping the like mark hands the comment to the listener. */
public class OpinionCommentAdapter extends BaseQuickAdapter<TopicEntity.Comment, BaseViewHolder> {

    /**
     * Callback for taps on a comment's like icon. It receives the comment object bound to that row
     * and the row's adapter position at the moment of the tap.
     */
    public interface OnItemLikeCommentClickListener {
        void likeComment(TopicEntity.Comment item, int position);
    }

    /**
     * May be null; taps are then ignored.
     */
    private final OnItemLikeCommentClickListener listener;

    public OpinionCommentAdapter(Context context, int layoutResId, List<TopicEntity.Comment> data,
                                 OnItemLikeCommentClickListener listener) {
        super(layoutResId, data);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicEntity.Comment item) {
        CircleImageView head = helper.getView(R.id.item_comment_head);
        // A missing author or an empty avatar loads the launcher icon directly. A failed avatar
        // download falls back to the same icon.
        if (item.author == null || TextUtils.isEmpty(item.author.avatar)) {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).into(head);
        } else {
            Picasso.with(mContext).load(item.author.avatar).error(R.mipmap.ic_launcher).into(head);
        }
        // A null author shows an empty name instead of throwing.
        helper.setText(R.id.item_comment_name, item.author == null ? "" : item.author.nickname);
        helper.setText(R.id.item_comment_content, item.content);
        helper.setText(R.id.item_comment_time, item.createAt);
        // The count is converted to a String first, because an int passed to setText would be read
        // as a string resource id.
        helper.setText(R.id.item_comment_like_count, String.valueOf(item.likeCnt));
        // The icon follows item.liked: true shows ic_news_unlike1 and false shows ic_news_like.
        helper.setImageResource(R.id.item_comment_like, item.liked ? R.mipmap.ic_news_unlike1 : R.mipmap.ic_news_like);
        // The listener is replaced on each bind, so a reused row reports its new comment. The
        // position is read when the tap happens, not at bind time; it can be
        // RecyclerView.NO_POSITION (-1) if the row is being removed.
        helper.getView(R.id.item_comment_like).setOnClickListener(v -> {
            if (listener != null) listener.likeComment(item, helper.getAdapterPosition());
        });
    }
}
