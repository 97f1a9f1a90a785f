/*
 * Builder carries a context and a back-press setting into the two image viewers it creates. Each
 * as-method creates a new viewer and sets its source view, start position, image list, endless
 * paging, loader and back-press setting. It returns the viewer without showing it, so the caller
 * still calls show().
 */
package com.milario.component.widget.xpop;

import android.content.Context;
import android.widget.ImageView;

import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.component.widget.xpop.core.ImageViewerPopupView;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;

import java.util.List;

/** Entry to the popups: builds the image viewers the screens open on a tapped picture. */
public class XPopup {

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true; the viewer passes it to Dialog.setCancelable when it is shown.
         */
        private boolean dismissOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** The placeholder arguments (colour, stroke, radius) and the save button are not drawn by this viewer. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, OnSrcViewUpdateListener srcViewUpdateListener,
                                                  GlideImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setSrcView(srcView, currentPosition).setImageUrls(urls).isInfinite(isInfinite)
                    .setSrcViewUpdateListener(srcViewUpdateListener).setXPopupImageLoader(imageLoader)
                    .dismissOnBackPressed(dismissOnBackPressed);
            return popupView;
        }

        public ImageVideoViewerPopupView asImageVideoViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                            boolean isInfinite, boolean isShowPlaceHolder,
                                                            int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                            boolean isShowSaveBtn,
                                                            ImageVideoViewerPopupView.OnSrcViewUpdateListener srcViewUpdateListener,
                                                            GlideImageLoader imageLoader) {
            ImageVideoViewerPopupView popupView = new ImageVideoViewerPopupView(context);
            // The video viewer's listener receives the ImageVideoViewerPopupView itself. It is set
            // through its own setter and is only reported to by that class's onPageChanged
            // override.
            popupView.setVideoSrcViewUpdateListener(srcViewUpdateListener);
            // setSrcView returns the base type, so this chain ends there and the method returns
            // the typed popupView variable instead.
            popupView.setSrcView(srcView, currentPosition).setImageUrls(urls).isInfinite(isInfinite)
                    .setXPopupImageLoader(imageLoader).dismissOnBackPressed(dismissOnBackPressed);
            return popupView;
        }
    }
}
