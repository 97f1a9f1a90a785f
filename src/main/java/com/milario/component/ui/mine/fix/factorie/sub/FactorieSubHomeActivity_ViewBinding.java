/*
 * Connects FactorieSubHomeActivity to its layout. The constructor finds each required view under a
 * root view and stores it in the activity's matching field. It also attaches a click listener to
 * each of the four entries, forwarding to the activity's onClick. The clickable views are kept
 * here as well so unbind can detach their listeners; unbind clears the activity's fields and may
 * run only once.
 */
package com.milario.component.ui.mine.fix.factorie.sub;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class FactorieSubHomeActivity_ViewBinding implements Unbinder {
  private FactorieSubHomeActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvSubPersonalInformationView;

  private View tvSubOrderDetialsView;

  private View tvSubScanCheckView;

  private View tvSubSettingView;

  public FactorieSubHomeActivity_ViewBinding(FactorieSubHomeActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSubHomeActivity_ViewBinding(final FactorieSubHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Click entries are first found untyped, so the same view can receive both the typed field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_sub_personal_information, "field 'tvSubPersonalInformation' and method 'onClick'");
    target.tvSubPersonalInformation = Utils.castView(view, R.id.tv_sub_personal_information, "field 'tvSubPersonalInformation'", TextView.class);
    tvSubPersonalInformationView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished dispatching. All four listeners call the same onClick, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_order_detials, "field 'tvSubOrderDetials' and method 'onClick'");
    target.tvSubOrderDetials = Utils.castView(view, R.id.tv_sub_order_detials, "field 'tvSubOrderDetials'", TextView.class);
    tvSubOrderDetialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_scan_check, "field 'tvSubScanCheck' and method 'onClick'");
    target.tvSubScanCheck = Utils.castView(view, R.id.tv_sub_scan_check, "field 'tvSubScanCheck'", TextView.class);
    tvSubScanCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub_setting, "field 'tvSubSetting' and method 'onClick'");
    target.tvSubSetting = Utils.castView(view, R.id.tv_sub_setting, "field 'tvSubSetting'", TextView.class);
    tvSubSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieSubHomeActivity target = this.target;
    // target is set to null before anything is cleared, so a second call throws instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvSubPersonalInformation = null;
    target.tvSubOrderDetials = null;
    target.tvSubScanCheck = null;
    target.tvSubSetting = null;

    // Removing the listeners stops the views from holding references back to the activity.
    tvSubPersonalInformationView.setOnClickListener(null);
    tvSubPersonalInformationView = null;
    tvSubOrderDetialsView.setOnClickListener(null);
    tvSubOrderDetialsView = null;
    tvSubScanCheckView.setOnClickListener(null);
    tvSubScanCheckView = null;
    tvSubSettingView.setOnClickListener(null);
    tvSubSettingView = null;
  }
}
