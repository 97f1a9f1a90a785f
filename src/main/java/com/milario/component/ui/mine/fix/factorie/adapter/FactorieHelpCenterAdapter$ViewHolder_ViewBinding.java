/*
 * Fills the help-center row's question text, answer text and indicator icon from the inflated row
 * into its ViewHolder, and unbind clears them again. Each lookup throws, naming the field, if the
 * view is missing or has another type.
 */
package com.milario.component.ui.mine.fix.factorie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieHelpCenterAdapter$ViewHolder_ViewBinding implements
        Unbinder {
    private FactorieHelpCenterAdapter.ViewHolder target;

    public FactorieHelpCenterAdapter$ViewHolder_ViewBinding(
            FactorieHelpCenterAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtQuestion = Utils.findRequiredViewAsType(source,
                R.id.item_mutual_txt,
                "field 'mTxtQuestion'", TextView.class);
        target.mTxtAnswer = Utils.findRequiredViewAsType(source,
                R.id.item_mutual_answer, "field 'mTxtAnswer'", TextView.class);
        target.imageView= Utils.findRequiredViewAsType(source,
                R.id.headerIndicator, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind () {
        FactorieHelpCenterAdapter.ViewHolder target = this.target;
        // The first unbind nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtQuestion = null;
        target.mTxtAnswer = null;
        target.imageView = null;
    }
}
