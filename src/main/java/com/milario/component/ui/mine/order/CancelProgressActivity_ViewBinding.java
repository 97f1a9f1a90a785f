/*
 * Binds CancelProgressActivity's RecyclerView from the layout by id, failing if the view is
 * absent, and clears it on unbind. The one-argument constructor searches the activity window's
 * decor view.
 */
package com.milario.component.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class CancelProgressActivity_ViewBinding implements Unbinder {
  private CancelProgressActivity target;

  public CancelProgressActivity_ViewBinding(CancelProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelProgressActivity_ViewBinding(CancelProgressActivity target, View source) {
    this.target = target;

      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cancel_progress_result, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CancelProgressActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mRecyclerView = null;
  }
}
