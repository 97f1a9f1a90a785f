/*
 * Binds user reviews into rows. Each row shows the reviewer's avatar and name, the time, a star
 * rating, the review text and a three-column grid of attached images. The image field holds one
 * path or a comma-separated list. It is split into paths and handed to a new
 * EvaluationListImgAdapter created for each row.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户评价列表
 */
public class ClientStoreEvaluationAdapter extends BaseQuickAdapter<FactoryFindEntity.ScoreDataBean, BaseViewHolder> {


    public ClientStoreEvaluationAdapter(Context ctx) {
        super(R.layout.item_client_store_evaluation_new);
        this.mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, FactoryFindEntity.ScoreDataBean item) {

        RecyclerView recyclerViewImg = helper.getView(R.id.rv_evaluation_img);
        // The grid has three vertical columns. Nested scrolling is turned off so the grid does not
        // scroll on its own inside the outer list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.setNestedScrollingEnabled(false);
        EvaluationListImgAdapter imgAdapter = new EvaluationListImgAdapter(mContext);
        recyclerViewImg.setAdapter(imgAdapter);
        List<String> imgList = new ArrayList<>();
        // Example: "a.jpg,b.jpg" becomes two grid cells. split keeps inner empty segments but
        // drops trailing ones, so ",a.jpg" yields an empty first path.
        if (item.image != null && item.image.contains(",")) {
            String[] img = item.image.split(",");
            for (String imgPath : img) {
                imgList.add(imgPath);
            }
            imgAdapter.setNewData(imgList);
            recyclerViewImg.setVisibility(View.VISIBLE);
        } else if (item.image != null) {
            imgList.add(item.image);
            imgAdapter.setNewData(imgList);
            recyclerViewImg.setVisibility(View.VISIBLE);
        } else {
            recyclerViewImg.setVisibility(View.GONE);
        }
        CircleImageView imageView = helper.getView(R.id.client_store_eva_head);
        // A null wxuser throws here and clears both the avatar and the nickname, leaving the row
        // otherwise bound.
        try {
            HImageLoader.loadHeadImage(mContext, item.wxuser.avatarUrl, imageView);
            helper.setText(R.id.tv_user_name, item.wxuser.nickName);
        } catch (Exception ignored) {
            imageView.setImageDrawable(null);
            helper.setText(R.id.tv_user_name, "");
        }
        // String.valueOf shows time as stored, without any date formatting.
        helper.setText(R.id.tv_date_time, String.valueOf(item.time));
        double rate = item.scores;
        //设置星级
        AndRatingBar rb_rating = helper.getView(R.id.rb_rating);
        // scores is a double and is narrowed to float for the rating bar.
        rb_rating.setRating((float) rate);
        // An empty or null msg shows the fixed placeholder 未填写评价内容 instead.
        helper.setText(R.id.tv_message, TextUtils.isEmpty(item.msg) ? "未填写评价内容" : String.valueOf(item.msg));
    }


}
