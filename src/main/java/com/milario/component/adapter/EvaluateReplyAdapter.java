/*
 * Binds reply list entries of type IGDListReplyEntity.ListBean with the item_evaluate_new layout.
 * Each row gets an avatar from getHeadimg, nickname, text, option label, time from getTime, a
 * rating from getStars and a nested image grid. It sets no verification badge and no merchant
 * reply block. Image taps go through this adapter's own OnEvaluateAdapterClick, which carries the
 * reply entity's image type.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.model.entity.IGDListReplyEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluateReplyAdapter extends BaseQuickAdapter<IGDListReplyEntity.ListBean, BaseViewHolder> {

    /**
     * Receives image taps; while null, taps go unhandled.
     */
    public OnEvaluateAdapterClick onEvaluateAdapterClick;

    public void setOnEvaluateAdapterClick(OnEvaluateAdapterClick onEvaluateAdapterClick) {
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
    }

    /**
     * Width value passed in by the caller; each nested image cell is itemWidth / 4.
     */
    private int itemWidth;

    /**
     * Keeps the context in the inherited field, where Picasso and the nested
     * ReplyEvaluateImagesAdapter use it.
     */
    public EvaluateReplyAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_evaluate_new);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    /**
     * Each bind sets both the shown and the hidden state of every optional view, because rows are
     * recycled.
     */
    @Override
    protected void convert(BaseViewHolder helper, IGDListReplyEntity.ListBean evaluateEntity) {
        ImageView imgHead = helper.getView(R.id.civ_head);
        // Without a head image URL the fallback image is loaded explicitly, replacing a recycled
        // avatar.
        if (!TextUtils.isEmpty(evaluateEntity.getHeadimg()))
            Picasso.with(mContext)

                    .load(evaluateEntity.getHeadimg())
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(imgHead);
        else
            Picasso.with(mContext)

                    .load(R.mipmap.img_err_sqare)
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(imgHead);

        if (TextUtils.isEmpty(evaluateEntity.getNickname()))
            helper.setGone(R.id.tv_nike_name, false);
        else {
            helper.setGone(R.id.tv_nike_name, true);
            helper.setText(R.id.tv_nike_name, evaluateEntity.getNickname());
        }

        if (TextUtils.isEmpty(evaluateEntity.getContent()))
            helper.setGone(R.id.tv_evaluate, false);
        else {
            helper.setGone(R.id.tv_evaluate, true);
            helper.setText(R.id.tv_evaluate, evaluateEntity.getContent());
        }

        if (TextUtils.isEmpty(evaluateEntity.optionname))
            helper.setGone(R.id.tv_evaluate_option, false);
        else {
            helper.setGone(R.id.tv_evaluate_option, true);
            // The option name is shown after a fixed label; the view is hidden when optionname is
            // null or empty.
            helper.setText(R.id.tv_evaluate_option, "规格：" + evaluateEntity.optionname);
        }

        if (TextUtils.isEmpty(evaluateEntity.getTime()))
            helper.setGone(R.id.tv_time_specifications, false);
        else {
            helper.setGone(R.id.tv_time_specifications, true);
            helper.setText(R.id.tv_time_specifications, evaluateEntity.getTime());
        }

        // getStars must be a number string, e.g. "4" gives a rating of 4.0; Float.parseFloat
        // throws on null or other text.
        float i = Float.parseFloat(evaluateEntity.getStars());
        AndRatingBar andRatingBar = helper.getView(R.id.rb_star);
        andRatingBar.setRating(i);

        // The nested grid is built only for a non-empty image list, with a new adapter and a
        // four-column layout on every bind.
        if (evaluateEntity.getImages() != null && evaluateEntity.getImages().size() > 0) {
            helper.setGone(R.id.rv_images, true);

            ReplyEvaluateImagesAdapter replyEvaluateImagesAdapter = new ReplyEvaluateImagesAdapter(mContext, itemWidth / 4);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

            RecyclerView recyclerview = helper.getView(R.id.rv_images);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(replyEvaluateImagesAdapter);
            replyEvaluateImagesAdapter.setNewData(evaluateEntity.getImages());
            replyEvaluateImagesAdapter.notifyDataSetChanged();
            // Passes the tapped view and its grid position along with the whole image list, so the
            // receiver indexes into that list.
            replyEvaluateImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onEvaluateAdapterClick != null) {
                        onEvaluateAdapterClick.OnEvaluateAdapterClick(view, position, evaluateEntity.getImages());
                    }
                }
            });
        } else {
            helper.setGone(R.id.rv_images, false);
        }

    }


    /**
     * Callback for a tapped image in a reply entry.
     */
    public interface OnEvaluateAdapterClick {
        void OnEvaluateAdapterClick(View view, int position, List<IGDListReplyEntity.ListBean.ImagesBean> dataSource);
    }

}
