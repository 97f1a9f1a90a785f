package com.milario.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.IntroItemList;

import java.util.List;

/**
 * Entry row of the find tab: a picture as wide as the cell and the entry's title. With code "1"
 * an entry that has a second picture (thumb1) shows that one.
 */
public class IntroAdapter extends BaseQuickAdapter<IntroItemList.IntroItem, BaseViewHolder> {
    private int cellWidth;
    private String code;

    public IntroAdapter(Context mContext, List<IntroItemList.IntroItem> data, int cellWidth) {
        super(R.layout.item_intro, data);
        this.mContext = mContext;
        this.cellWidth = cellWidth;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroItemList.IntroItem item) {
        ImageView imageView = helper.getView(R.id.item_intro_iv);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = cellWidth;
        imageView.setLayoutParams(params);
        String thumb = "1".equals(code) && !TextUtils.isEmpty(item.thumb1) ? item.thumb1 : item.thumb;
        HImageLoader.loadImageWithCorner(mContext, thumb, imageView);
        helper.setText(R.id.item_intro_four_tv, item.title);
    }
}
