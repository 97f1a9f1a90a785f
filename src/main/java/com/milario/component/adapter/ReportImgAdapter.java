/*
 * Loads each report image's url into item_report_img through HImageLoader.loadShapeImage. The
 * constructor stores the context that convert passes to the loader.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.model.entity.ReportEntity;

import java.util.List;

/**
 * Description：举报图片列表适配器
 */
public class ReportImgAdapter extends BaseQuickAdapter<ReportEntity.ImglistBean, BaseViewHolder> {

    public ReportImgAdapter(Context mContext, List<ReportEntity.ImglistBean> mImgs) {
        super(R.layout.item_report_img, mImgs);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportEntity.ImglistBean item) {
        HImageLoader.loadShapeImage(mContext, item.url, (ImageView) helper.getView(R.id.item_report_img));
    }
}
