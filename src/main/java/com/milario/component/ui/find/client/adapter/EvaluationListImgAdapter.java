/*
 * Sizes review image cells for a three-column grid and loads each path with rounded corners. The
 * cell height is computed once in the constructor from the screen width, and every bind reuses it.
 */
package com.milario.component.ui.find.client.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;
import com.milario.utils.FixValues;

public class EvaluationListImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int w = 0;

    public EvaluationListImgAdapter(Context context) {
        super(R.layout.item_evaluation_list_img_new);
        mContext = context;
        // The height is the screen width minus two 22px margins, one 86px dimension and six 6px
        // margins (left and right on three cells), cast to int and then divided by 3. Example with
        // a 1080 screen and the dimensions at their named pixel values: 1080 - 44 - 86 - 36 = 914,
        // and 914 / 3 = 304.
        w = (int) (ScreenUtil.getScreenWidthPix(mContext) - mContext.getResources().getDimension(R.dimen.mar_pad_len_22px) * 2 - mContext.getResources().getDimension(R.dimen.mar_pad_len_86px) - mContext.getResources().getDimension(R.dimen.mar_pad_len_6px) * 6) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout relativeLayout = helper.getView(R.id.iv_img_p);
        // The width fills the grid column and the height is w. The 6px margins on every side match
        // the six margins subtracted when computing w.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w);

        layoutParams.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_6px);
        layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_6px);
        layoutParams.topMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_6px);
        layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.mar_pad_len_6px);
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_img);
        HImageLoader.loadImageWithCorner(mContext, FixValues.fixClientImgPath(item), imageView);
    }
}
