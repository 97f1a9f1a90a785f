/*
 * Binds a flat comment list that mixes four row kinds: top-level comments, replies, a row for more
 * replies and an empty row, each mapped by item type to its own layout. convert switches on the
 * type and casts the item to the matching bean, so a type code paired with the wrong class fails
 * with a ClassCastException. Comment and reply rows share one pattern: like icon and count, a
 * clickable like area and row, avatar, nickname, and content text built by makeContent or
 * makeReplyCommentSpan and passed through SimpleCommonUtils.spannableEmoticonFilter. Clicks go
 * through the base adapter's child-click mechanism, and each clickable view is tagged with its
 * item type.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.TextClickSpans;
import com.milario.component.widget.TextMovementMethods;
import com.milario.component.widget.emoji.SimpleCommonUtils;
import com.milario.model.bean.CommentMoreBean;
import com.milario.model.bean.FirstLevelBean;
import com.milario.model.bean.SecondLevelBean;

import java.util.ArrayList;
import java.util.List;

public class DialogCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public DialogCommentAdapter(Context mContext, List data) {
        super(data);
        this.mContext = mContext;
        // These type codes must match what each item's getItemType returns: 1 is top-level, 2 is a
        // reply, 3 is the more row and 4 is empty.
        addItemType(1, R.layout.item_comment_new);
        addItemType(2, R.layout.item_comment_child_new);
        addItemType(3, R.layout.item_comment_new_more);
        addItemType(4, R.layout.item_comment_empty);
    }

    List<String> faceTabList = new ArrayList<>();
    List<Integer> facePositionList = new ArrayList<>();


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        int type = item.getItemType();
        switch (type) {
            case 1:
                FirstLevelBean firstLevelBean = (FirstLevelBean) item;
                bindCommentParent(helper, firstLevelBean);
                break;
            case 2:
                SecondLevelBean secondLevelBean = (SecondLevelBean) item;
                bindCommentChild(helper, secondLevelBean);
                break;
            case 3:
                bindCommonMore(helper, item);
                break;
            case 4:
                bindEmpty(helper, item);
                // Any other type code falls through and binds nothing.
                break;
        }
    }

    private void bindCommonMore(BaseViewHolder viewHolder, MultiItemEntity item) {
        CommentMoreBean bean = (CommentMoreBean) item;
        LinearLayout commentGroup = viewHolder.getView(R.id.item_comment_more_group);
        // The item type stored on the tag lets code that receives the click tell this row apart
        // from comment and reply rows.
        commentGroup.setTag(item.getItemType());
        // The label embeds bean.last between the two fixed text pieces; for example, last = 5
        // gives 展开5条回复.
        viewHolder.setText(R.id.tv_more, "展开" + bean.last + "条回复");
        viewHolder.addOnClickListener(R.id.item_comment_more_group);

    }

    /**
     * 绑定评论数据
     */
    private void bindCommentChild(BaseViewHolder helper, SecondLevelBean item) {
        LinearLayout linearLayout = helper.getView(R.id.item_comment_child_group);
        LinearLayout praiseGroup = helper.getView(R.id.item_comment_child_like);
        CircleImageView headImageView = helper.getView(R.id.item_comment_child_head);
        ImageView iconImageView = helper.getView(R.id.item_comment_child_like_iv);
        TextView likeCountTextView = helper.getView(R.id.item_comment_child_like_tv);//赞的数量
        TextView contentTextView = helper.getView(R.id.item_comment_child_content);

        // Drops any listener set directly on the view, then routes the like tap through
        // addOnClickListener, with the tag recording the item type 2 for whoever receives it.
        praiseGroup.setOnClickListener(null);
        praiseGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.item_comment_child_like);
        linearLayout.setTag(item.getItemType());
        helper.addOnClickListener(R.id.item_comment_child_group);

        // The icon is filled or outlined according to isdotlaud, and the count is hidden when
        // dotlaud is 0 or negative: 0 hides it, while 3 shows "3".
        iconImageView.setImageResource(item.isdotlaud ? R.mipmap.icon_video_comment_like : R.mipmap.icon_video_comment_unlike);
        likeCountTextView.setText(item.dotlaud + "");//赞的数量
        likeCountTextView.setVisibility(item.dotlaud <= 0 ? View.GONE : View.VISIBLE);
        TextMovementMethods textMovementMethods = new TextMovementMethods();
        // An isreply value of 0 means plain content with no clickable name; any other value builds
        // the reply prefix from tonickname and enables span clicks through textMovementMethods.
        if (0 == item.isreply) {
            SimpleCommonUtils.spannableEmoticonFilter(contentTextView, makeContent(item.content, item.createtime) + "");
            contentTextView.setMovementMethod(null);// 移除回复TextView的点击事件
        } else {
            SimpleCommonUtils.spannableEmoticonFilter(contentTextView, makeReplyCommentSpan(item.tonickname, item.parent_id, item.content, item.createtime) + "");
            contentTextView.setMovementMethod(textMovementMethods);
        }

        // A tap on the content is ignored when the movement method reports that it hit a clickable
        // span; otherwise it is forwarded to the row's itemView, so tapping the text acts like
        // tapping the row.
        contentTextView.setOnClickListener(view -> {
            if (textMovementMethods.isSpanClick()) {
                return;
            }
            helper.itemView.performClick();
        });

        HImageLoader.loadImage(mContext, item.avatar, headImageView);
        // A null or empty nickname is replaced by a single space.
        helper.setText(R.id.item_comment_child_name, TextUtils.isEmpty(item.nickname) ? " " : item.nickname);
    }

    /**
     * 绑定评论父布局
     *
     * @param helper viewHolder
     * @param item   数据源
     */
    private void bindCommentParent(BaseViewHolder helper, FirstLevelBean item) {
        LinearLayout linearLayout = helper.getView(R.id.item_comment_layout);
        LinearLayout praiseGroup = helper.getView(R.id.item_comment_like);
        CircleImageView headImageView = helper.getView(R.id.item_comment_iv);
        ImageView iconImageView = helper.getView(R.id.item_comment_like_iv);
        TextView likeCountTextView = helper.getView(R.id.item_comment_like_tv);//赞的数量
        TextView contentTextView = helper.getView(R.id.item_comment_content);

        // Same click wiring as bindCommentChild, but the tags carry type 1, so one click receiver
        // can tell top-level rows from replies.
        praiseGroup.setOnClickListener(null);
        praiseGroup.setTag(item.getItemType());
        helper.addOnClickListener(R.id.item_comment_like);
        linearLayout.setTag(item.getItemType());
        helper.addOnClickListener(R.id.item_comment_layout);

        iconImageView.setImageResource(item.isdotlaud ? R.mipmap.icon_video_comment_like : R.mipmap.icon_video_comment_unlike);
        likeCountTextView.setText(item.dotlaud + "");//赞的数量
        likeCountTextView.setVisibility(item.dotlaud <= 0 ? View.GONE : View.VISIBLE);
        //用户信息
        helper.setText(R.id.item_comment_name, TextUtils.isEmpty(item.nickname) ? " " : item.nickname);
        //内容
        SimpleCommonUtils.spannableEmoticonFilter(contentTextView, makeContent(item.content, item.createtime) + "");

        HImageLoader.loadImage(mContext, item.avatar, headImageView);
    }

    /**
     * 设置评论部分内容,时间部分使用灰色小号字体
     */
    private SpannableStringBuilder makeContent(String weiboComment, String allTime) {
        // Fills the comment_content string resource with the text and the time. indexOf then finds
        // the first occurrence of the time, so if the comment text itself contains the same
        // string, the grey span lands on that earlier copy.
        String str = String.format(mContext.getResources().getString(R.string.comment_content), weiboComment, allTime);
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_26px);
        int index = str.indexOf(allTime);
        ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.common_color_grey);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, size, colorStateList, null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The span covers exactly allTime.length() characters from that index, drawn in
        // common_color_grey at the text_size_26px pixel size.
        spannableStringBuilder.setSpan(textAppearanceSpan, index, index + allTime.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 生成评论的回复Span: 回复 用户名 冒号 评论内容 时间
     *
     * @param userName        用户名
     * @param repliedUserName 未使用
     * @param replyContent    回复的内容
     * @param publishTime     发布时间
     * @return
     */
    public SpannableString makeReplyCommentSpan(String userName, String repliedUserName,
                                                String replyContent, String publishTime) {
        // For userName Amy, content hi and time 12:00 this yields 回复 Amy : hi  12:00; %1s only
        // sets a minimum width of one, so non-empty values are not padded.
        String allText = String.format("回复 %1s : %2s  %3s", userName, replyContent, publishTime);
        SpannableString spannableString = new SpannableString(allText);
        //设置时间字体大小颜色
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.text_size_26px);
        // Time styling works as in makeContent, using the first occurrence of publishTime.
        int index = allText.indexOf(publishTime);
        ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.common_color_grey);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, size, colorStateList, null);
        spannableString.setSpan(textAppearanceSpan, index, index + publishTime.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //设置回复用户名可点击
        if (!TextUtils.isEmpty(userName)) {
            int startIdx = 2;
            // Span bounds are fixed offsets: with Amy, startIdx is 2 and endIdx is 2 + 3 + 1 = 6,
            // covering indices 2 to 5, which are the space after 回复 and the name.
            int endIdx = 2 + userName.length() + 1;
            TextClickSpans userNameClick = new TextClickSpans() {
                @Override
                public void onClick(View view) {

                }
            };
            spannableString.setSpan(userNameClick, startIdx, endIdx, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Empty rows need no binding; their layout is shown as inflated.
     */
    private void bindEmpty(BaseViewHolder viewHolder, MultiItemEntity item) {
    }
}
