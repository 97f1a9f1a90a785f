/*
 * Connects FactorieBusinessProjectActivity's seven view fields to its layout and routes taps on
 * five views (cancel, update, submit, the picture and its delete control) to the activity's single
 * onClick, which has to tell them apart by view id. The one-argument constructor binds against the
 * window's decor view, so the content must already be set. Every lookup is required and typed, so
 * a missing id or a mismatched view class throws during binding. unbind clears the fields,
 * detaches the listeners and may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.milario.component.widget.MoneyEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

/**
 * Binds the views of FactorieBusinessProjectActivity and its click handler.
 */
public class FactorieBusinessProjectActivity_ViewBinding implements Unbinder {
  private FactorieBusinessProjectActivity target;

  private View tvCancelView;

  private View factoryBusinessImgView;

  private View tvUpdateView;

  private View tvSubmitView;

  private View ivDeleteImgView;

  public FactorieBusinessProjectActivity_ViewBinding(FactorieBusinessProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieBusinessProjectActivity_ViewBinding(final FactorieBusinessProjectActivity target, View source) {
    this.target = target;

    View view;
    // The field assignments come before the listener setup, so each field is already set when a
    // bound view can first be tapped.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.factory_business_img, "field 'ivImg'", ImageView.class);
    // iv_delete_img is bound as a TextView, so the layout must declare that id as a TextView or a
    // subclass of it, or findRequiredViewAsType throws.
    target.ivDelImg = Utils.findRequiredViewAsType(source, R.id.iv_delete_img, "field 'ivDelImg'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", EditText.class);
    // et_price must be a MoneyEditText in the layout; a plain EditText there fails the type check.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", MoneyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picture view is both the ivImg field and a click target, so tapping the picture reaches
    // onClick with factory_business_img as the view.
    view = Utils.findRequiredView(source, R.id.factory_business_img, "method 'onClick'");
    factoryBusinessImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The delete control also goes to the shared onClick, so that method handles removing the
    // picture by this id.
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "method 'onClick'");
    ivDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieBusinessProjectActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of acting on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvUpdate = null;
    target.tvCancel = null;
    target.ivImg = null;
    target.ivDelImg = null;
    target.tvProjectName = null;
    target.etPrice = null;
    // Each listener is detached before its field is dropped, so the views no longer hold the
    // anonymous listeners that reference the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    factoryBusinessImgView.setOnClickListener(null);
    factoryBusinessImgView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDeleteImgView.setOnClickListener(null);
    ivDeleteImgView = null;
  }
}
