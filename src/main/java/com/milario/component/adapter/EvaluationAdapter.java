/*
 * Fills a grid of evaluation media tiles from path strings, where a purely numeric entry is a
 * resource image and any other entry is a picture or video path. Each bind sizes the tile to the
 * shared width and sets the video badge from the path's suffix and isVideo. It also sets the
 * delete button from the entry kind and alter. Delete taps reach OnClickDeleteListener with the
 * position read at bind time, and setVideo and setAlter affect only rows bound after they are
 * called.
 */
package com.milario.component.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.tools.ScreenUtil;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Receives delete taps; when it is null, taps do nothing.
     */
    OnClickDeleteListener listener;
    /**
     * Height in pixels given to each tile's image.
     */
    int width;
    /**
     * Read only for paths that checkVideo rejects: true shows the video badge on them, false hides
     * it.
     */
    boolean isVideo = true;
    /**
     * A value of 2 hides the delete button on every non-numeric entry; any other value, including
     * the default 0, shows it.
     */
    int alter;

    public int getAlter() {
        return alter;
    }

    public void setAlter(int alter) {
        this.alter = alter;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public EvaluationAdapter(Context mContext, List<String> mList, OnClickDeleteListener listener) {
        super(R.layout.item_evaluation, mList);
        this.mContext = mContext;
        this.listener = listener;
        // Screen width less ScreenUtil.dip2px(32), split three ways; e.g. if those return 1080 and
        // 96, each tile is (1080 - 96) / 3 = 328 px tall.
        width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dip2px(mContext, 16 * 2)) / 3;
    }

    /**
     * Takes the tile height as given instead of deriving it from the screen.
     */
    public EvaluationAdapter(Context mContext, List<String> mList, OnClickDeleteListener listener, int width) {
        super(R.layout.item_evaluation, mList);
        this.mContext = mContext;
        this.listener = listener;
        this.width = width;
    }

    // True when the path looks like an image (or has no extension), i.e. not a video.
    private boolean checkVideo(String path) {
        // Suffixes match only in the listed spellings, so "a.Jpg" matches none and, since it
        // contains a dot, is not counted as an image.
        return path.endsWith("jpg") || path.endsWith("gif") || path.endsWith("png") || path.endsWith("jpeg") ||
                path.endsWith("bmp") || path.endsWith("heic") || path.endsWith("JPG") || path.endsWith("GIF") ||
                path.endsWith("PNG") || path.endsWith("raw") || path.endsWith("RAW") || path.endsWith("JPEG") ||
                path.endsWith("BMP") || path.endsWith("HEIC") || !path.contains(".");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String path) {
        ImageView image = baseViewHolder.getView(R.id.item_grida_image);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, width));
        // setGone(id, false) hides the badge, so image and extensionless paths never show it; for
        // others isVideo decides, e.g. "clip.mp4" shows it while isVideo is true.
        if (checkVideo(path)) {
            baseViewHolder.setGone(R.id.item_video_flag, false);
        } else {
            if (isVideo) {
                baseViewHolder.setGone(R.id.item_video_flag, true);
            } else {
                baseViewHolder.setGone(R.id.item_video_flag, false);
            }
        }

        final View deleteView = baseViewHolder.getView(R.id.delete);
        // Read once here and captured by the click listener below.
        final int position = baseViewHolder.getAdapterPosition();
        try {
            // A purely numeric path is loaded as a resource id (the add tile, which reads 添加照片)
            // and never offers delete; anything that fails to parse falls through to the catch.
            int id = Integer.parseInt(path);
            HImageLoader.loadImage(mContext, id, image);
            deleteView.setVisibility(View.GONE);
            // setGone(id, true) makes the add overlay visible only for the numeric resource entry.
            baseViewHolder.setGone(R.id.item_grida_add, true);
        } catch (Exception e) {
            baseViewHolder.setGone(R.id.item_grida_add, false);
            // Remote http paths and local paths take identical steps.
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
        // Set again on every bind, so the tap reports the position of the current binding.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.delete(position);
            }
        });
    }

    public interface OnClickDeleteListener {
        void delete(int position);
    }


}
