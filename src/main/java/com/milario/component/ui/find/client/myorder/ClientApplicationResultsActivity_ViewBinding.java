/*
 * Connects both buttons of the results screen to the activity's single onClick method. Each button
 * gets a debouncing listener that drops rapid repeated taps. The constructor fails if either view
 * is missing. The two views are kept so that unbind can detach their listeners and drop the
 * references.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientApplicationResultsActivity_ViewBinding implements Unbinder {
  private ClientApplicationResultsActivity target;

  private View tvAuditDetailsView;

  private View tvSubmitView;

  @UiThread
  public ClientApplicationResultsActivity_ViewBinding(ClientApplicationResultsActivity target) {
    // Searches the whole window by default.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientApplicationResultsActivity_ViewBinding(final ClientApplicationResultsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_audit_details, "method 'onClick'");
    tvAuditDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    tvAuditDetailsView.setOnClickListener(null);
    tvAuditDetailsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
