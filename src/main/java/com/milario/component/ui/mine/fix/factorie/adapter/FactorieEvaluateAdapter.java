/*
 * Binds product reviews: reviewer avatar and nickname, spec, text, time, star rating, an optional
 * 4-column grid of review photos and, when the adapter was built with visible set, the merchant
 * reply. Empty text fields hide their views instead of showing blanks. Taps on a review photo go
 * to the registered OnEvaluateAdapterClick with the tapped index and that review's whole photo
 * list.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaluateItemImgAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FactorieEvaluateAdapter extends BaseQuickAdapter<FactoryEvaluateEntity, BaseViewHolder> {

    /**
     * Width available to the photo grid; each thumbnail gets a quarter of it.
     */
    private int itemWidth;
    /**
     * Set once in the constructor and decides whether the reply block can be shown at all.
     */
    private boolean visible;


    /**
     * Stays null until set, and while it is null photo taps are ignored.
     */
    public OnEvaluateAdapterClick onEvaluateAdapterClick;

    public void setOnEvaluateAdapterClick(OnEvaluateAdapterClick onEvaluateAdapterClick) {
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
    }

    public interface OnEvaluateAdapterClick {
        /**
         * Receives the tapped view, its index in the grid and the image beans built for that
         * review.
         */
        void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> imagesBeans);
    }

    public FactorieEvaluateAdapter(Context context,
                                   int itemWidth,
                                   boolean isVisible) {
        super(R.layout.item_fac_evaluate);
        // The context is stored in mContext so that Picasso and the nested photo grid can use it
        // during binding.
        this.mContext = context;
        this.itemWidth = itemWidth;
        this.visible = isVisible;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryEvaluateEntity item) {
        ImageView imageView = helper.getView(R.id.civ_head);

        if (!TextUtils.isEmpty(item.avatarUrl)) {//设置头像图片

            // The square error image serves as both placeholder and fallback. With no URL that
            // image is loaded directly, so a recycled view never keeps another reviewer's avatar.
            Picasso.with(mContext)
                    .load(item.avatarUrl)
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(imageView);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.img_err_sqare)
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(imageView);
        }

        // 昵称
        if (TextUtils.isEmpty(item.nickName)) {
            helper.setGone(R.id.tv_nike_name,false);
        } else {
            helper.setGone(R.id.tv_nike_name,true);
            helper.setText(R.id.tv_nike_name, item.nickName);
        }

        // 规格
        if (TextUtils.isEmpty(item.attrs)) {
            helper.setGone(R.id.tv_evaluate_option,false);
        } else {
            helper.setGone(R.id.tv_evaluate_option,true);
            helper.setText(R.id.tv_evaluate_option,"规格:" + item.attrs);
        }

        // 评价内容
        if (TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.tv_evaluate,false);
        } else {
            helper.setGone(R.id.tv_evaluate,true);
            helper.setText(R.id.tv_evaluate, item.content);
        }

        // 评价时间
        if (TextUtils.isEmpty(item.created_at)) {
            helper.setGone(R.id.tv_time_specifications,false);
        } else {
            helper.setGone(R.id.tv_time_specifications,true);
            helper.setText(R.id.tv_time_specifications, String.valueOf(item.created_at));
        }

        // score is text parsed as a float, so "4.5" gives four and a half stars. Text that does
        // not parse throws NumberFormatException.
        float score = Float.valueOf(item.score);
        // 评论等级
        AndRatingBar ratingBar = (AndRatingBar) helper.getView(R.id.rb_star);
        ratingBar.setRating(score);

        // 评论图片处理
        if (null != item.images && item.images.size() > 0) {
            helper.setGone(R.id.rv_images, true);
            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never shows another review's photos. Thumbnail width uses integer division, so 1000
            // gives 250.
            final EvaluateItemImgAdapter adapter = new EvaluateItemImgAdapter(mContext, itemWidth / 4);
            GridLayoutManager manager = new GridLayoutManager(mContext,4);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            RecyclerView recyclerView = helper.getView(R.id.rv_images);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            List<EvaluateList.ListBean.ImagesBean> evaluateBenens = new ArrayList<>();
            if (null != item.images && item.images.size() != 0) {
                for (String str : item.images) {
                    EvaluateList.ListBean.ImagesBean entity = new EvaluateList.ListBean.ImagesBean();
                    // Each raw path is normalized by fixClientImgPath and marked as an image
                    // before it is handed to the grid.
                    entity.setImg(FixValues.fixClientImgPath(str));
                    entity.setIsimg(true);
                    evaluateBenens.add(entity);
                }
            }
            adapter.setNewData(evaluateBenens);
            adapter.notifyDataSetChanged();
            // The lambda captures the list built in this bind, so the listener receives the photos
            // of the review that was tapped.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (null != onEvaluateAdapterClick) {
                    onEvaluateAdapterClick.OnEvaluateAdapterClick(view, position, evaluateBenens);
                }
            });

        } else {
            helper.setGone(R.id.rv_images, false);
        }

        // visible 时显示商家回复
        if (visible) {
            // With visible set, the reply block ends up shown only when reply_content is nonempty,
            // and its text is filled in the same chained call.
            helper.setGone(R.id.layout_evaluate_reply, true);
            helper.setGone(R.id.layout_evaluate_reply,
                    !TextUtils.isEmpty(item.reply_content)).setText(R.id.tv_evaluate_reply, item.reply_content);
        } else {
            helper.setGone(R.id.layout_evaluate_reply, false);
        }
    }
}
