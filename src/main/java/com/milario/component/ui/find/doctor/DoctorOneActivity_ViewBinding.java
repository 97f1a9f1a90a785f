/*
 * Assigns the buy button and image view of DoctorOneActivity from a source view and clears them on
 * unbind. No listeners are set here, since the activity attaches its own click handling through
 * RxView.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;

public class DoctorOneActivity_ViewBinding implements Unbinder {
    private DoctorOneActivity target;

    public DoctorOneActivity_ViewBinding(DoctorOneActivity target) {
        // Uses the decor view as the lookup root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorOneActivity_ViewBinding(DoctorOneActivity target, View source) {
        this.target = target;

        target.mTvToBuy = Utils.findRequiredViewAsType(source, R.id.btn_now_buy, "field 'mTvToBuy'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.doctor_one_img, "field 'imageView'", SubsamplingScaleImageView.class);

    }

    @Override
    public void unbind() {
        // A second call finds target null and throws IllegalStateException.
        DoctorOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToBuy = null;
        target.imageView = null;

    }
}
