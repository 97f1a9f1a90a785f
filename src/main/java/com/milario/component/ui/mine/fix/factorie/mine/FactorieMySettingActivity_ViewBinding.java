/*
 * Attaches the settings screen's click handler to its three rows. Each row is found by id, kept in
 * a field, and given a listener that forwards the clicked view to the activity's onClick. unbind
 * detaches each listener and drops the references.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieMySettingActivity_ViewBinding implements Unbinder {
  private FactorieMySettingActivity target;

  /**
   * Each view field keeps one row so unbind can remove its listener; declaration order is
   * question, contact, extension.
   */
  private View view2131298664;

  private View view2131298584;

  private View view2131298599;

  public FactorieMySettingActivity_ViewBinding(FactorieMySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMySettingActivity_ViewBinding(final FactorieMySettingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_question_answer, "method 'onClick'");
    view2131298664 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the last one, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_customer, "method 'onClick'");
    view2131298584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extension, "method 'onClick'");
    view2131298599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298664.setOnClickListener(null);
    view2131298664 = null;
    view2131298584.setOnClickListener(null);
    view2131298584 = null;
    view2131298599.setOnClickListener(null);
    view2131298599 = null;
  }
}
