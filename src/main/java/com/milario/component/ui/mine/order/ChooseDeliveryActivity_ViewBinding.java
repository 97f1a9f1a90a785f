/*
 * Binds ChooseDeliveryActivity's RecyclerView by id, failing if the view is absent, and clears it
 * on unbind. The one-argument constructor looks in the activity window's decor view.
 */
package com.milario.component.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ChooseDeliveryActivity_ViewBinding implements Unbinder {
  private ChooseDeliveryActivity target;

  public ChooseDeliveryActivity_ViewBinding(ChooseDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeliveryActivity_ViewBinding(ChooseDeliveryActivity target, View source) {
    this.target = target;

      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.delivery_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDeliveryActivity target = this.target;
    // Guards against unbinding twice, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mRecyclerView = null;
  }
}
