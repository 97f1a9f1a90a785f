/*
 * Wires StartPageActivity's annotated members to views under a root view. start_image_view becomes
 * imageView, and net_error_content becomes the field of the same name, whose debounced click
 * listener calls check(). unbind clears both fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.milario.component.ui.start;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  private View netErrorContentView;

  public StartPageActivity_ViewBinding(StartPageActivity target) {
    // The decor view serves as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartPageActivity_ViewBinding(final StartPageActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.start_image_view, "field 'imageView'", ImageView.class);
    // findRequiredView fails with a message naming both the field and the check method if
    // net_error_content is absent.
    view = Utils.findRequiredView(source, R.id.net_error_content, "field 'net_error_content' and method 'check'");
    target.net_error_content = view;
    netErrorContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
  }

  @Override
  public void unbind() {
    StartPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first causes any repeated unbind call to throw.
    this.target = null;

    target.imageView = null;
    target.net_error_content = null;

    netErrorContentView.setOnClickListener(null);
    netErrorContentView = null;
  }
}
