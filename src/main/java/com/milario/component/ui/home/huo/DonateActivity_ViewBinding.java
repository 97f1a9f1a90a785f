package com.milario.component.ui.home.huo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class DonateActivity_ViewBinding implements Unbinder {
  private DonateActivity target;

  private View viewSubmit;

  public DonateActivity_ViewBinding(DonateActivity target) {
    // Searches the whole window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DonateActivity_ViewBinding(final DonateActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.donate_name, "field 'mEtName'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.donate_money, "field 'mEtMoney'", EditText.class);
    // A single lookup serves both the mSubmit field and the click handler. The view is kept in
    // viewSubmit so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.donate_btn_to_donate, "field 'mSubmit' and method 'toDonate'");
    target.mSubmit = Utils.castView(view, R.id.donate_btn_to_donate, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens a single pay
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDonate();
      }
    });
  }

  @Override
  public void unbind() {
    DonateActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtMoney = null;
    target.mSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
