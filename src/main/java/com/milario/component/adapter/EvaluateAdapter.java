/*
 * Binds one review entry per row: avatar, a verification badge chosen from member_auth, nickname,
 * option label, text, time, star rating, a nested grid of attached images and a merchant reply
 * block. Each optional text view is shown only when its value is non-empty and is hidden
 * otherwise. Because rows are reused, this keeps a recycled row from holding text from an earlier
 * entry. Taps on a nested image go to the OnEvaluateAdapterClick listener set by the caller,
 * together with the entry's full image list.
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
import com.milario.utils.FixValues;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateList.ListBean, BaseViewHolder> {

    /**
     * Receives taps on nested images; it may stay null, and then taps are ignored.
     */
    public OnEvaluateAdapterClick onEvaluateAdapterClick;

    public void setOnEvaluateAdapterClick(OnEvaluateAdapterClick onEvaluateAdapterClick) {
        this.onEvaluateAdapterClick = onEvaluateAdapterClick;
    }

    /**
     * Width value supplied by the caller; convert divides it by 4 to size each nested image cell,
     * e.g. 1080 gives cells 270 tall.
     */
    private int itemWidth;

    /**
     * Stores the context in the inherited field so that Picasso and the nested adapter built in
     * convert can use it.
     */
    public EvaluateAdapter(Context mContext, int itemWidth) {
        super(R.layout.item_evaluate);
        this.mContext = mContext;
        this.itemWidth = itemWidth;
    }

    /**
     * Runs on every bind of a possibly reused row, so each optional view is explicitly set to
     * shown or hidden rather than only shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluateList.ListBean evaluateEntity) {
        ImageView imgHead = helper.getView(R.id.civ_head);
        // An empty URL still loads the fallback image instead of skipping the load, so a reused
        // row does not keep the previous entry's avatar.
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
//------------------------------------认证----------------------------------------------------
        helper.setGone(R.id.tv_nike_name_verify_img, true);
        // The badge view is always made visible and only its image varies; member_auth is passed
        // through FixValues.fixStr2 again before each comparison.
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
            // Any value other than "1" to "5" ends here and shows the unverified icon.
            Picasso.with(mContext).load(R.mipmap.icon_mine_verify_no).into(view);
        }
        //------------------------------------认证----------------------------------------------------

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
            // The option name is shown after a fixed label prefix.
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

        // getLevel must hold a number string, e.g. "4" sets a rating of 4.0. Float.parseFloat
        // throws on null or non-numeric text, which stops binding this row.
        float i = Float.parseFloat(evaluateEntity.getLevel());
        AndRatingBar andRatingBar = helper.getView(R.id.rb_star);
        andRatingBar.setRating(i);

        // A null or empty image list hides the grid. Otherwise a new inner adapter and a
        // four-column layout manager are built for this bind.
        if (evaluateEntity.getImages() != null && evaluateEntity.getImages().size() > 0) {
            helper.setGone(R.id.rv_images, true);

            // Each cell is itemWidth / 4 tall, and integer division drops the remainder, e.g. 1081
            // / 4 = 270.
            EvaluateItemImgAdapter evaluateItemImgAdapter = new EvaluateItemImgAdapter(mContext, itemWidth / 4);
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
            mLayoutManager.setOrientation(OrientationHelper.VERTICAL);

            RecyclerView recyclerview = helper.getView(R.id.rv_images);
            recyclerview.setLayoutManager(mLayoutManager);
            recyclerview.setAdapter(evaluateItemImgAdapter);
            evaluateItemImgAdapter.setNewData(evaluateEntity.getImages());
            evaluateItemImgAdapter.notifyDataSetChanged();
            // The listener field is read at tap time, so a listener set after binding still gets
            // taps. The position is the index in the inner adapter, and the full image list is
            // passed so the receiver can look up the tapped entry.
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


        //商家回复
        helper.setGone(R.id.layout_evaluate_reply, !TextUtils.isEmpty(evaluateEntity.getReply_content())).setText(R.id.tv_evaluate_reply, evaluateEntity.getReply_content());


    }


    /**
     * Callback for a tapped review image: the tapped view, its position in the nested grid and the
     * entry's image list.
     */
    public interface OnEvaluateAdapterClick {
        void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> dataSource);
    }

}
