/*
 * Binds reply list entries of type IGDListReplyEntity.ListBean with the item_evaluate layout. Each
 * row gets avatar, nickname, a verification badge from member_auth, text, option label, time, a
 * star rating from getStars, a nested image grid and a merchant reply block. Optional texts are
 * shown when present and hidden when empty, so recycled rows keep nothing from earlier entries.
 * Attached media go into a four-column grid run by ReplyEvaluateImagesAdapter. Taps there reach
 * the caller's OnEvaluateAdapterClick with the entry's image list.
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
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluateReplyAdapterNew extends BaseQuickAdapter<IGDListReplyEntity.ListBean, BaseViewHolder> {

    /**
     * Listener set by the caller; while it is null, image taps are dropped.
     */
    public OnEvaluateAdapterClick onEvaluateAdapterClick;

    public void setOnEvaluateAdapterClick(OnEvaluateAdapterClick onEvaluateAdapterClick) {
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
    }

    /**
     * Width value from the caller, divided by 4 for the nested image cells, e.g. 720 gives 180.
     */
    private int itemWidth;

    /**
     * Stores the context in the inherited field before any binding, since convert uses it for
     * Picasso and the nested adapter.
     */
    public EvaluateReplyAdapterNew(Context mContext, int itemWidth) {
        super(R.layout.item_evaluate);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    /**
     * Called for each bind of a reused row; every section explicitly shows or hides its view.
     */
    @Override
    protected void convert(BaseViewHolder helper, IGDListReplyEntity.ListBean evaluateEntity) {
        ImageView imgHead = helper.getView(R.id.civ_head);
        // An empty URL still loads the fallback image, so a recycled view's previous avatar is
        // replaced.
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
//------------------------------------认证----------------------------------------------------
        helper.setGone(R.id.tv_nike_name_verify_img, true);
        // The badge is always visible, and member_auth goes through FixValues.fixStr2 before each
        // of the comparisons below.
        ImageView view = helper.getView(R.id.tv_nike_name_verify_img);

        //个人基础认证：1-5 对应5种角色，其余为未认证
        if ("1".equalsIgnoreCase(FixValues.fixStr2(evaluateEntity.member_auth))) {
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_zongqin).into(view);
        } else if ("2".equalsIgnoreCase(FixValues.fixStr2(evaluateEntity.member_auth))) {
            //staff
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_staff).into(view);
        } else if ("3".equalsIgnoreCase(FixValues.fixStr2(evaluateEntity.member_auth))) {
            //  store
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_store).into(view);
        } else if ("4".equalsIgnoreCase(FixValues.fixStr2(evaluateEntity.member_auth))) {
            //  manager
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_manager).into(view);
        } else if ("5".equalsIgnoreCase(FixValues.fixStr2(evaluateEntity.member_auth))) {
            //  member
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_member).into(view);
        } else {
            // Any value other than "1" to "5" lands here and shows the unverified icon.
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_no).into(view);
        }
//------------------------------------认证----------------------------------------------------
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
            // A fixed label goes before the option name.
            helper.setText(R.id.tv_evaluate_option, "规格：" + evaluateEntity.optionname);
        }

        if (TextUtils.isEmpty(evaluateEntity.getTime()))
            helper.setGone(R.id.tv_time_specifications, false);
        else {
            helper.setGone(R.id.tv_time_specifications, true);
            helper.setText(R.id.tv_time_specifications, evaluateEntity.getTime());
        }

        // getStars must parse as a float, e.g. "5" gives a rating of 5.0. Null or non-numeric text
        // makes Float.parseFloat throw, and binding of this row stops.
        float i = Float.parseFloat(evaluateEntity.getStars());
        AndRatingBar andRatingBar = helper.getView(R.id.rb_star);
        andRatingBar.setRating(i);

        // The grid is shown only when getImages is non-null and non-empty; otherwise it is hidden,
        // so a reused row shows no stale images.
        if (evaluateEntity.getImages() != null && evaluateEntity.getImages().size() > 0) {
            helper.setGone(R.id.rv_images, true);

            // A fresh adapter and layout manager on every bind keep the grids of different entries
            // apart.
            ReplyEvaluateImagesAdapter replyEvaluateImagesAdapter = new ReplyEvaluateImagesAdapter(mContext, itemWidth / 4);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

            RecyclerView recyclerview = helper.getView(R.id.rv_images);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(replyEvaluateImagesAdapter);
            replyEvaluateImagesAdapter.setNewData(evaluateEntity.getImages());
            replyEvaluateImagesAdapter.notifyDataSetChanged();
            // The position is the inner adapter's index, and the list passed is the entry's full
            // image list.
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

        //商家回复
        helper.setGone(R.id.layout_evaluate_reply, !TextUtils.isEmpty(evaluateEntity.getReply_content())).setText(R.id.tv_evaluate_reply, evaluateEntity.getReply_content());
    }


    /**
     * Callback for a tapped image in a reply entry, with its grid position and the entry's image
     * list.
     */
    public interface OnEvaluateAdapterClick {
        void OnEvaluateAdapterClick(View view, int position, List<IGDListReplyEntity.ListBean.ImagesBean> dataSource);
    }

}
