/*
 * A full-screen dialog around a ViewPager whose pages are ImageViews filled by the
 * GlideImageLoader. Setters configure it before show(), which builds the pager, moves to the start
 * page and opens the dialog. In endless mode the adapter reports INFINITE_COUNT pages and maps
 * each one to an image as page modulo list size, so position holds a raw pager page and
 * getRealPosition turns it into a list index. Page changes update position and notify the
 * source-view listener, and tapping an image closes the dialog.
 */
package com.milario.component.widget.xpop.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.interfaces.OnSrcViewUpdateListener;

import java.util.ArrayList;
import java.util.List;

/** Full-screen image viewer: pages through the given images, starting at the tapped one. */
public class ImageViewerPopupView {
    /** page count of an endless viewer */
    private static final int INFINITE_COUNT = 100000;
    protected final Context context;
    protected ImageView srcView;
    /**
     * setImageUrls clears this list and copies the caller's elements into it, so later edits to
     * the caller's list do not show here. A null list leaves it empty.
     */
    protected final List<Object> urls = new ArrayList<>();
    /**
     * Before show, this is the list index given to setSrcView. After a page change, it is the raw
     * pager page, which in endless mode can be far above urls.size().
     */
    protected int position;
    protected boolean isInfinite;
    protected boolean dismissOnBackPressed = true;
    protected GlideImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    protected Dialog dialog;
    protected ViewPager pager;

    public ImageViewerPopupView(Context context) {
        this.context = context;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<?> urls) {
        this.urls.clear();
        if (urls != null) this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    public ImageViewerPopupView dismissOnBackPressed(boolean dismiss) {
        this.dismissOnBackPressed = dismiss;
        return this;
    }

    /** The view the viewer opens from and closes back to. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageView getSrcView() {
        return srcView;
    }

    /** The current page, as an index into the image list. */
    public int getRealPosition() {
        // Example: with 4 images and page 50001, 50001 % 4 gives 1. An empty list returns 0 rather
        // than dividing by zero.
        return urls.isEmpty() ? 0 : position % urls.size();
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    protected void onPageChanged(int page) {
        position = page;
        if (srcViewUpdateListener != null) srcViewUpdateListener.onSrcViewUpdate(this, getRealPosition());
    }

    protected View makePage(int page) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Tapping any page closes the viewer.
        imageView.setOnClickListener(v -> dismiss());
        // Image choice is page modulo list size; with an empty list the page stays blank.
        if (imageLoader != null && !urls.isEmpty()) imageLoader.loadImage(page, urls.get(page % urls.size()), imageView);
        return imageView;
    }

    public ImageViewerPopupView show() {
        pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Outside endless mode there is one page per image, so an empty list gives no
                // pages.
                return isInfinite ? INFINITE_COUNT : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int page) {
                View v = makePage(page);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Example: with 3 images and position 1, 100000 / 2 / 3 * 3 is 49998, plus 1 is 49999.
        // Since 49999 % 3 is 1, the start page shows image 1 with about 50000 pages on each side.
        // Rounding down to a multiple of the list size is what keeps that modulo mapping.
        int start = isInfinite && !urls.isEmpty() ? INFINITE_COUNT / 2 / urls.size() * urls.size() + position : position;
        // Passing false jumps to the page without a scroll animation.
        pager.setCurrentItem(start, false);
        // The listener is added after the jump, so moving to the start page does not call
        // onPageChanged.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                onPageChanged(page);
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        // When dismissOnBackPressed is false, the back key does not close the dialog.
        dialog.setCancelable(dismissOnBackPressed);
        dialog.show();
        return this;
    }

    public void dismiss() {
        // Calling dismiss before show does nothing, since the dialog exists only after show.
        if (dialog != null) dialog.dismiss();
    }
}
