/*
 * Wires the activity's image view field from a view tree and clears it again. Construction binds;
 * unbind releases the reference.
 */
package com.milario.component.ui.find.local;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;

public class LocalLifeActivity_ViewBinding implements Unbinder {
  private LocalLifeActivity target;

  public LocalLifeActivity_ViewBinding(LocalLifeActivity target) {
    // With no source given, lookups run against the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocalLifeActivity_ViewBinding(LocalLifeActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.life_one_img, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    LocalLifeActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
