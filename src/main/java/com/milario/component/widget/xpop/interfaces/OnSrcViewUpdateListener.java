package com.milario.component.widget.xpop.interfaces;

import com.milario.component.widget.xpop.core.ImageViewerPopupView;

/** Told the page the image viewer moved to, so the caller can hand it the matching source view. */
public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
