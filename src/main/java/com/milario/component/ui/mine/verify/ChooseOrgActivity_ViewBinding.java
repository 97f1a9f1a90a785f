/*
 * Binds ChooseOrgActivity's one view field. A constructor finds the RecyclerView with id
 * all_org_list under the given root, which defaults to the window's decor view, and stores it in
 * mRecyclerView. unbind clears that field and the stored target.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ChooseOrgActivity_ViewBinding implements Unbinder {
    private ChooseOrgActivity target;

    public ChooseOrgActivity_ViewBinding(ChooseOrgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseOrgActivity_ViewBinding(ChooseOrgActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_org_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseOrgActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
