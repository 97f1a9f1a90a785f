package com.milario.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

/**
 * Builds styled text piece by piece: each style call applies to the piece added last.
 * For example getBuilder("¥").setProportion(1.0f).append("12.00").setProportion(1.7f).create().
 */
public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int pieceStart;

        private Builder(CharSequence text) {
            append(text);
        }

        /**
         * Starts a new piece.
         */
        public Builder append(CharSequence text) {
            pieceStart = builder.length();
            builder.append(text == null ? "" : text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        /**
         * Text size in pixels.
         */
        public Builder setTextSize(int size) {
            return span(new AbsoluteSizeSpan(size));
        }

        /**
         * Text size relative to the view's, e.g. 2.0f for double size.
         */
        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setStrikethrough() {
            return span(new StrikethroughSpan());
        }

        public SpannableStringBuilder create() {
            return builder;
        }

        private Builder span(Object what) {
            if (builder.length() > pieceStart) {
                builder.setSpan(what, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }
    }
}
