/*
 * Sets the activity's rvData field to the RecyclerView with id rv_data under the given root, and
 * sets it back to null on unbind. Unbind clears target first, so a second call throws.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the views of FactorieBusinessProjectListActivity.
 */
public class FactorieBusinessProjectListActivity_ViewBinding implements Unbinder {
  private FactorieBusinessProjectListActivity target;

  public FactorieBusinessProjectListActivity_ViewBinding(FactorieBusinessProjectListActivity target) {
    // The one-argument form searches the whole window, so it must run after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieBusinessProjectListActivity_ViewBinding(final FactorieBusinessProjectListActivity target, View source) {
    this.target = target;

    // Fails at once with the field name in the message if rv_data is absent or is not a
    // RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FactorieBusinessProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
