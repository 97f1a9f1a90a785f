/*
 * An image viewer whose page-change listener receives this subclass. Its onPageChanged stores the
 * page and reports that page's index in the image list to this listener instead of the base one,
 * and show() returns this type.
 */
package com.milario.component.widget.xpop.core;

import android.content.Context;

/** The image viewer for lists that may hold videos; its listener is told about this viewer. */
public class ImageVideoViewerPopupView extends ImageViewerPopupView {

    public interface OnSrcViewUpdateListener {
        void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position);
    }

    private OnSrcViewUpdateListener videoSrcViewUpdateListener;

    public ImageVideoViewerPopupView(Context context) {
        super(context);
    }

    public ImageVideoViewerPopupView setVideoSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.videoSrcViewUpdateListener = listener;
        return this;
    }

    @Override
    protected void onPageChanged(int page) {
        // Storing the raw pager page first makes getRealPosition current by the time the listener
        // runs.
        position = page;
        if (videoSrcViewUpdateListener != null) videoSrcViewUpdateListener.onSrcViewUpdate(this, getRealPosition());
    }

    @Override
    public ImageVideoViewerPopupView show() {
        super.show();
        return this;
    }
}
