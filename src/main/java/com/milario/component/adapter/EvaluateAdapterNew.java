/*
 * Binds one review entry per row with the item_evaluate_new layout: avatar, nickname, option
 * label, text, time, star rating and a nested grid of attached images. It sets no verification
 * badge and no merchant reply block. Taps on a nested image reach the caller's
 * OnEvaluateAdapterClick listener together with the entry's full image list.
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
import com.milario.model.entity.EvaluateList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluateAdapterNew extends BaseQuickAdapter<EvaluateList.ListBean, BaseViewHolder> {

    /**
     * Set through setOnEvaluateAdapterClick; while null, image taps do nothing.
     */
    public OnEvaluateAdapterClick onEvaluateAdapterClick;

    public void setOnEvaluateAdapterClick(OnEvaluateAdapterClick onEvaluateAdapterClick) {
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
    }

    /**
     * Width value from the caller; it is divided by 4 to give each nested image cell's height.
     */
    private int itemWidth;

    /**
     * Stores the context in the inherited field, which Picasso and the nested adapter use during
     * convert.
     */
    public EvaluateAdapterNew(Context mContext, int itemWidth) {
        super(R.layout.item_evaluate_new);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }


    /**
     * Called on every bind of a reused row, so each branch below sets visibility both ways instead
     * of only showing.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluateList.ListBean evaluateEntity) {
        ImageView imgHead = helper.getView(R.id.civ_head);
        // With an empty URL the fallback image is loaded explicitly, replacing whatever the reused
        // view showed before.
        if (!TextUtils.isEmpty(evaluateEntity.getHeadimgurl()))
            Picasso.with(mContext)

                    .load(evaluateEntity.getHeadimgurl())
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

        if (TextUtils.isEmpty(evaluateEntity.optionname))
            helper.setGone(R.id.tv_evaluate_option, false);
        else {
            helper.setGone(R.id.tv_evaluate_option, true);
            // A fixed label plus the option name; the view stays gone when optionname is null or
            // empty.
            helper.setText(R.id.tv_evaluate_option, "规格：" + evaluateEntity.optionname);
        }

        if (TextUtils.isEmpty(evaluateEntity.getContent()))
            helper.setGone(R.id.tv_evaluate, false);
        else {
            helper.setGone(R.id.tv_evaluate, true);
            helper.setText(R.id.tv_evaluate, evaluateEntity.getContent());
        }

        if (TextUtils.isEmpty(evaluateEntity.getCreatetime()))
            helper.setGone(R.id.tv_time_specifications, false);
        else {
            helper.setGone(R.id.tv_time_specifications, true);
            helper.setText(R.id.tv_time_specifications, evaluateEntity.getCreatetime());
        }

        // getLevel must be a number string, e.g. "3" gives a rating of 3.0; null or other text
        // makes Float.parseFloat throw.
        float i = Float.parseFloat(evaluateEntity.getLevel());
        AndRatingBar andRatingBar = helper.getView(R.id.rb_star);
        andRatingBar.setRating(i);

        // The grid is shown only for a non-null, non-empty list, and the inner adapter displays at
        // most its first three images.
        if (evaluateEntity.getImages() != null && evaluateEntity.getImages().size() > 0) {
            helper.setGone(R.id.rv_images, true);

            // A new inner adapter and layout manager are made on each bind, so nothing from the
            // previous entry's grid carries over.
            EvaluateItemImgAdapter evaluateItemImgAdapter = new EvaluateItemImgAdapter(mContext, itemWidth / 4);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

            RecyclerView recyclerview = helper.getView(R.id.rv_images);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(evaluateItemImgAdapter);
            evaluateItemImgAdapter.setNewData(evaluateEntity.getImages());
            evaluateItemImgAdapter.notifyDataSetChanged();
            // The position passed on is the inner adapter's index, and the list is the entry's
            // whole image list.
            evaluateItemImgAdapter.setOnItemClickListener(new OnItemClickListener() {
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
     * Callback for a tapped image, giving its grid position and the entry's image list.
     */
    public interface OnEvaluateAdapterClick {
        void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> dataSource);
    }
}
