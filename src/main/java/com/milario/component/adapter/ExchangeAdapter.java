/*
 * Lays out exchange photo slots from a list of strings. Each numeric entry shows as an empty
 * placeholder with a slot counter, and each other entry as a loaded image with an optional delete
 * button. Tile height comes from the constructor, and margins are applied in convert. Delete taps
 * reach OnClickDeleteListener with the position captured at bind time.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;

import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    OnClickDeleteListener listener;
    /**
     * 2 hides the delete button on loaded images; any other value shows it.
     */
    int alter;

    int width;

    public int getAlter() {
        return alter;
    }

    public void setAlter(int alter) {
        this.alter = alter;
    }

    public ExchangeAdapter(Context mContext, List<String> mList, OnClickDeleteListener listener) {
        super(R.layout.item_exchange_img, mList);
        this.mContext = mContext;
        this.listener = listener;
        // Screen width less three 16px-dimen gaps and four 32px-dimen paddings, split four ways;
        // e.g. if the dimens resolve to 16 and 32, (1080 - 48 - 128) / 4 = 226 px.
        width = (ScreenUtil.getScreenWidthPix(mContext)
                - (int) (mContext.getResources().getDimension(R.dimen.mar_pad_len_16px) * 3)
                - (int) (mContext.getResources().getDimension(R.dimen.mar_pad_len_32px) * 4)) / 4;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String path) {
        ImageView image = baseViewHolder.getView(R.id.item_grid_image);
        RelativeLayout rl = baseViewHolder.getView(R.id.item_exchange_img_r);
        // Height is the computed column width, with one 16px-dimen gap to the right and below each
        // tile.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, width);
        layoutParams.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.mar_pad_len_16px));
        layoutParams.bottomMargin = (int) (mContext.getResources().getDimension(R.dimen.mar_pad_len_16px));
        rl.setLayoutParams(layoutParams);
        final View deleteView = baseViewHolder.getView(R.id.delete);
        final int position = baseViewHolder.getAdapterPosition();
        try {
            // A numeric entry marks an empty placeholder slot.
            Integer.parseInt(path);
            baseViewHolder.setGone(R.id.item_grid_image_p, false);
            baseViewHolder.setGone(R.id.item_grid_image_blank, true);
            deleteView.setVisibility(View.GONE);
            // The hint appears only on the first slot; setVisible(false) keeps its space rather
            // than removing it.
            if (0 == position) {
                baseViewHolder.setVisible(R.id.item_grid_blank_tips, true);
            } else {
                baseViewHolder.setVisible(R.id.item_grid_blank_tips, false);
            }
            // The counter shows the slot's position, e.g. the placeholder at position 3 reads
            // 图片(3/9).
            baseViewHolder.setText(R.id.item_grid_blank_tv, "图片(" + position + "/9)");
        } catch (Exception e) {
            // Reverse of the placeholder branch: image container shown, blank view hidden.
            baseViewHolder.setGone(R.id.item_grid_image_p, true);
            baseViewHolder.setGone(R.id.item_grid_image_blank, false);
            if (path.contains("http")) {
                HImageLoader.loadImage(mContext, path, image);
                if (alter == 2) {
                    deleteView.setVisibility(View.GONE);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                }
            } else {
                HImageLoader.loadImage(mContext, path, image);
                if (alter == 2) {
                    deleteView.setVisibility(View.GONE);
                } else {
                    deleteView.setVisibility(View.VISIBLE);
                }
            }

        }
        // position is the value read at bind time.
        deleteView.setOnClickListener(view -> {
            if (listener != null) listener.delete(position);
        });
    }

    public interface OnClickDeleteListener {
        void delete(int position);
    }


}
