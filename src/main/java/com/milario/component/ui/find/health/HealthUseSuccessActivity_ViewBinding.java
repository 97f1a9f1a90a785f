/*
 * Wires HealthUseSuccessActivity to its layout. The title and count text views go into the
 * activity's fields, and the view with id apply_credit_submit gets a listener that calls the
 * activity's no-argument click(). That view is kept in a field so unbind() can remove its listener
 * after nulling the text-view fields. A second unbind call throws because the target is cleared
 * first.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class HealthUseSuccessActivity_ViewBinding implements Unbinder {
  private HealthUseSuccessActivity target;

  private View view2131296440;

  public HealthUseSuccessActivity_ViewBinding(HealthUseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthUseSuccessActivity_ViewBinding(HealthUseSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTxtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_credit_submit, "method 'click'");
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, because the activity's click method takes no
        // arguments.
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    HealthUseSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtCount = null;

    // Detaching the listener releases the anonymous listener, which refers to the target.
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
