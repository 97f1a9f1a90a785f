/*
 * Grid of up to nine ImageViews built by setAdapter from the adapter's URL list. The static
 * loader, shared by every instance, draws each picture there, and each click reports its index to
 * the adapter. onMeasure sizes every cell to one square size and sets the height from the row
 * count. onLayout places the cells row by row, using the column count chosen in setAdapter.
 */
package com.milario.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid of three columns (one picture spans two thirds of the width).
 * Pictures are drawn by the loader set on the class; a tap goes to the adapter's onImageItemClick.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_SIZE = 9;
    /**
     * Must be set before setAdapter, because pictures are only requested there; views built while
     * it is null stay empty.
     */
    private static ImageLoader mImageLoader;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    public static class NineGridViewAdapter {
        protected final Context context;
        private final List<String> imageInfo;

        public NineGridViewAdapter(Context context, List<String> imageInfo) {
            this.context = context;
            this.imageInfo = imageInfo;
        }

        public List<String> getImageInfo() {
            return imageInfo;
        }

        public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<String> imageInfo) {
        }
    }

    private final List<ImageView> imageViews = new ArrayList<>();
    private int gridSpacing;
    private int columnCount;
    private int gridSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public List<ImageView> getImageViews() {
        return imageViews;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        // Rebuilding from scratch means a second setAdapter replaces the old cells and does not
        // append to them.
        removeAllViews();
        imageViews.clear();
        List<String> info = adapter.getImageInfo();
        int count = info == null ? 0 : Math.min(info.size(), MAX_SIZE);
        // Four pictures use a 2×2 grid; every other count uses up to 3 columns. For example, 5
        // pictures give 3 columns and 2 rows.
        columnCount = count == 4 ? 2 : Math.min(count, 3);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each click passes its own index together with the full list, which may hold more
            // than the nine items shown.
            iv.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, info));
            if (mImageLoader != null) mImageLoader.onDisplayImage(getContext(), iv, info.get(i));
            imageViews.add(iv);
            addView(iv);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = imageViews.size();
        // Ceiling division: 5 pictures in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = count == 0 ? 0 : (count + columnCount - 1) / columnCount;
        // A single picture is two thirds of the width. Otherwise a cell is a third of the width
        // left after two gaps. For example, width 300 with 6px spacing gives (300 − 12) / 3 = 96,
        // and 4 pictures still use 96px cells in 2 columns.
        gridSize = count == 1 ? width * 2 / 3 : (width - gridSpacing * 2) / 3;
        for (ImageView iv : imageViews) {
            iv.measure(MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY));
        }
        // Two rows of 96px with a 6px gap give 198px plus padding. With no pictures the view
        // collapses to 0 height.
        int height = rows == 0 ? 0 : gridSize * rows + gridSpacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < imageViews.size(); i++) {
            // columnCount is non-zero here, because this loop only runs when there are images.
            int row = i / columnCount;
            int col = i % columnCount;
            int left = getPaddingLeft() + (gridSize + gridSpacing) * col;
            int top = getPaddingTop() + (gridSize + gridSpacing) * row;
            View child = imageViews.get(i);
            child.layout(left, top, left + gridSize, top + gridSize);
        }
    }
}
