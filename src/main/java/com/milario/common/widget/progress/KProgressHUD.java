/*
 * Collects style, label and progress through chained setters, then show builds the dialog once
 * from those values and reuses it. Setters called later update the live views when they exist; the
 * style is read only when the dialog is built, so changing it after the first show has no effect.
 * dismiss keeps the dialog, so a later show displays the same one again.
 */
package com.milario.common.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress dialog: a spinner (or a progress bar) with an optional label on a dark rounded panel.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, ANNULAR_DETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView labelView;
    /**
     * Defaults: indeterminate spinner, no label, progress 0 of 100.
     */
    private Style style = Style.SPIN_INDETERMINATE;
    private String label;
    private int maxProgress = 100;
    private int progress;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (labelView != null) {
            labelView.setText(label);
            // A null or empty label hides the text view; any other text shows it.
            labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        if (progressBar != null) {
            progressBar.setMax(maxProgress);
        }
        return this;
    }

    /**
     * Only the determinate bar draws this value; with the indeterminate spinner it is stored but
     * not shown.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public KProgressHUD show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        // Calling show twice shows the dialog only once.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog buildDialog() {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density: at density 3 the 16 dp padding is 48 px and
        // the minimum width 300 px.
        int padding = (int) (16 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha 0xCC, so black at 204/255 opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        if (style == Style.ANNULAR_DETERMINATE) {
            // The determinate style uses a horizontal bar 120 dp wide with the stored max and
            // progress.
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(false);
            progressBar.setMax(maxProgress);
            progressBar.setProgress(progress);
            panel.addView(progressBar, new LinearLayout.LayoutParams((int) (120 * density),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            panel.addView(progressBar);
        }

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setPadding(0, (int) (8 * density), 0, 0);
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        panel.addView(labelView);

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(panel);
        // Back presses and outside taps cannot close the dialog; only dismiss does.
        d.setCancelable(false);
        if (d.getWindow() != null) {
            // The window's own background is cleared and nothing behind is dimmed, so only the
            // rounded panel is visible.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.getWindow().setDimAmount(0f);
        }
        return d;
    }
}
