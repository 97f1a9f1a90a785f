/*
 * Footer for a load-more list whose end state shows a configurable text, with optional colour and
 * size. The Builder collects the end text and resource ids; the private constructor resolves those
 * ids once into a colour and a pixel size. On each bind, convert lets the base class handle its
 * part, then applies the stored end text and only the styles that were set. The layout and the
 * three view ids returned below must all exist together in view_custom_load_more.
 */
package com.milario.component.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.milario.R;

/**
 * The list footer shown while more items load, when loading failed (tap to retry) and when the
 * list has ended, with the end text the screen gives. Made by its Builder.
 */
public class CustomLoadMoreView extends LoadMoreView {
    private final String loadEndText;
    private final int loadEndTextColor;
    private final float loadEndTextSize;

    private CustomLoadMoreView(Builder builder) {
        loadEndText = builder.loadEndText;
        // A resource id of 0 means unset, and the colour stays 0. A colour resource that resolves
        // to 0, fully transparent, is therefore treated the same as unset and never applied.
        loadEndTextColor = builder.loadEndTextColorResource == 0 ? 0 : ContextCompat.getColor(builder.context, builder.loadEndTextColorResource);
        // getDimension already converts the dimen to pixels, for example 14sp at a scaled density
        // of 3 becomes 42f.
        loadEndTextSize = builder.loadEndTextSizeResource == 0 ? 0 : builder.context.getResources().getDimension(builder.loadEndTextSizeResource);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // The base class handles the loading, fail and end views before the end text is styled.
        super.convert(holder);
        holder.setText(R.id.tv_load_end, loadEndText);
        if (loadEndTextColor != 0) {
            holder.setTextColor(R.id.tv_load_end, loadEndTextColor);
        }
        if (loadEndTextSize != 0) {
            ((TextView) holder.getView(R.id.tv_load_end)).setTextSize(TypedValue.COMPLEX_UNIT_PX, loadEndTextSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    public static class Builder {
        private final Context context;
        /**
         * Used when setLoadEndText is never called.
         */
        private String loadEndText = "没有更多了";
        private int loadEndTextColorResource;
        private int loadEndTextSizeResource;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLoadEndText(String loadEndText) {
            this.loadEndText = loadEndText;
            return this;
        }

        public Builder setLoadEndTextColorResource(int colorResource) {
            this.loadEndTextColorResource = colorResource;
            return this;
        }

        public Builder setLoadEndTextSizeResource(int dimenResource) {
            this.loadEndTextSizeResource = dimenResource;
            return this;
        }

        public CustomLoadMoreView build() {
            return new CustomLoadMoreView(this);
        }
    }
}
