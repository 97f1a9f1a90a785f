/*
 * Binds the nine detail views of a VerifyDetailActivity to its fields by id, searching a given
 * root view or, by default, the window's decor view. unbind nulls the same fields and the target,
 * and it can run only once. No click handlers are wired here.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyDetailActivity_ViewBinding implements Unbinder {
  private VerifyDetailActivity target;

  /**
   * The decor view covers the whole window, so this form works only after the activity has set its
   * content view.
   */
  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyDetailActivity_ViewBinding(VerifyDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of the wrong type for the typed lookups,
    // throws with the quoted field name in the message.
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.identify_detail_type, "field 'mTxtType'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.identify_detail_name, "field 'mTxtName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.identify_detail_phone, "field 'mTxtPhone'", TextView.class);
    target.mIdViewLine = Utils.findRequiredView(source, R.id.identify_detail_id_view_line, "field 'mIdViewLine'");
    target.mPhoneView = Utils.findRequiredView(source, R.id.identify_detail_phone_view, "field 'mPhoneView'");
    target.mTypeView = Utils.findRequiredView(source, R.id.identify_type_view, "field 'mTypeView'");
    target.mTypeViewLine = Utils.findRequiredView(source, R.id.identify_type_view_line, "field 'mTypeViewLine'");
    target.mThirdTitle = Utils.findRequiredViewAsType(source, R.id.identify_detail_phone_title, "field 'mThirdTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.identify_type, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyDetailActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second call throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtType = null;
    target.mTxtName = null;
    target.mTxtPhone = null;
    target.mIdViewLine = null;
    target.mPhoneView = null;
    target.mTypeView = null;
    target.mTypeViewLine = null;
    target.mThirdTitle = null;
    target.mType = null;
  }
}
