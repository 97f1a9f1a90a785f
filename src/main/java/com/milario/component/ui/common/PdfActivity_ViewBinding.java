/*
 * Connects PdfActivity's file list and confirm button, and on unbind clears both so the activity
 * no longer holds the views. confirmView is kept only so that unbind can remove its listener.
 */
package com.milario.component.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the file list, and routes pdf_confirm clicks to confirm().
 */
public class PdfActivity_ViewBinding implements Unbinder {
    private PdfActivity target;

    private View confirmView;

    public PdfActivity_ViewBinding(PdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PdfActivity_ViewBinding(final PdfActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pdf_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.pdf_confirm, "method 'confirm'");
        confirmView = view;
        // The debouncing listener ignores further taps until the current one has been handled on
        // the main thread, so a quick double tap does not run confirm() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        PdfActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
