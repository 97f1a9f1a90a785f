/*
 * Binds RegionalInfoActivity's nine display views by id and wires the back button to the
 * activity's back method, which finishes the screen. The back button has no field in the activity;
 * its view is kept only here so unbind can remove the listener. unbind nulls the activity's view
 * fields and may run only once.
 */
package com.milario.component.ui.mine.fix.manager.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class RegionalInfoActivity_ViewBinding implements Unbinder {
  private RegionalInfoActivity target;

  private View view7f09023d;

  public RegionalInfoActivity_ViewBinding(RegionalInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalInfoActivity_ViewBinding(final RegionalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.manager_info_head, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.manager_info_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.manager_info_address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.manager_info_phone, "field 'phone'", TextView.class);
    target.topName = Utils.findRequiredViewAsType(source, R.id.manager_info_top_name, "field 'topName'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.manager_info_status, "field 'status'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reasons_rejection, "field 'reason'", TextView.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", LinearLayout.class);
    target.ivUpStatus = Utils.findRequiredViewAsType(source, R.id.manager_info_status_iv, "field 'ivUpStatus'", ImageView.class);
    // The back button only needs a listener, so it is found without a cast and is not stored in
    // the activity.
    view = Utils.findRequiredView(source, R.id.details_base_back, "method 'back'");
    view7f09023d = view;
    // Debounced, so a quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegionalInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.address = null;
    target.phone = null;
    target.topName = null;
    target.status = null;
    target.reason = null;
    target.mTopBg = null;
    target.ivUpStatus = null;

    view7f09023d.setOnClickListener(null);
    view7f09023d = null;
  }
}
