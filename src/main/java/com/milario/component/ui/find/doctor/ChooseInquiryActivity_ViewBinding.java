/*
 * Assigns the person list RecyclerView of ChooseInquiryActivity from a given root and routes
 * clicks on the add button to the activity's click method; unbind clears the field and removes
 * that listener.
 */
package com.milario.component.ui.find.doctor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ChooseInquiryActivity_ViewBinding implements Unbinder {
  private ChooseInquiryActivity target;

  private View view2131299187;

  public ChooseInquiryActivity_ViewBinding(ChooseInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInquiryActivity_ViewBinding(final ChooseInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The add button has no field of its own; it is kept in view2131299187 only so that unbind can
    // remove its click listener.
    view = Utils.findRequiredView(source, R.id.person_add, "method 'click'");
    view2131299187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mRecyclerView = null;

    view2131299187.setOnClickListener(null);
    view2131299187 = null;
  }
}
