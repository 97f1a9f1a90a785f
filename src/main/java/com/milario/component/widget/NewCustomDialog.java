/*
 * Wraps an AlertDialog.Builder and passes the title, message and both buttons straight through to
 * it. It adds one option, a colour for the negative button, which is applied when the dialog is
 * shown.
 */
package com.milario.component.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A prompt with a title, a message and two buttons; the negative button's text colour can be set.
 */
public class NewCustomDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * A value of 0 means unset, so a fully transparent colour cannot be applied.
         */
        private int negativeButtonColor;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            negativeButtonColor = color;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = builder.create();
            if (negativeButtonColor != 0) {
                // getButton returns the button only once the dialog has been built on show, so the
                // colour is set in the show listener and not here.
                dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeButtonColor));
            }
            return dialog;
        }
    }
}
