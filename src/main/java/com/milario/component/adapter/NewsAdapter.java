/*
 * Multi-type adapter for the news feed. It registers four article types, and Articles.getItemType
 * picks one per row. All four map to the same layout, so every row binds through the single
 * convert method. convert fills the title, an info line with category, comment count and time, the
 * top mark, and at most the first picture.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.model.bean.HuoEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Huo news feed: one row per article, its type (text, one image, big image, three images) from
 * Articles.getItemType; image rows show the article's first picture.
 */
public class NewsAdapter extends BaseMultiItemQuickAdapter<HuoEntity.Articles, BaseViewHolder> {

    public NewsAdapter(Context context, List<HuoEntity.Articles> data) {
        super(data);
        this.mContext = context;
        // Each type needs its own registration even though the layout is shared, because the base
        // adapter looks up the layout by the row's type.
        addItemType(HuoEntity.Articles.TEXT, R.layout.item_news);
        addItemType(HuoEntity.Articles.IMG_ONE, R.layout.item_news);
        addItemType(HuoEntity.Articles.IMG_ONE_BIG, R.layout.item_news);
        addItemType(HuoEntity.Articles.IMG_THREE, R.layout.item_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuoEntity.Articles item) {
        helper.setText(R.id.item_news_title, item.title);
        // The comment count is always printed, while a null category or time is dropped. Category
        // "Tech", count 3 and no time give "Tech  3评论  ".
        helper.setText(R.id.item_news_info, (item.cateName == null ? "" : item.cateName + "  ")
                + item.commentCnt + "评论  " + (item.createAt == null ? "" : item.createAt));
        // The top mark is visible only when item.isShow() returns true.
        helper.setGone(R.id.item_news_top, item.isShow());
        ImageView img = helper.getView(R.id.item_news_img);
        // The picture is hidden for a null list, an empty list, or an empty first address. Only
        // the first address is ever loaded, whatever the row type.
        if (item.img == null || item.img.isEmpty() || TextUtils.isEmpty(item.img.get(0))) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // A failed load shows the load_error image in place of the picture.
            Picasso.with(mContext).load(item.img.get(0)).error(R.mipmap.load_error).into(img);
        }
    }
}
