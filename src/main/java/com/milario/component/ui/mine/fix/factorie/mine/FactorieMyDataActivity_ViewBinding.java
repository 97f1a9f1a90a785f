/*
 * Looks up the data screen's nine view fields by id and hooks three entries to the activity's
 * onClick through debounced listeners; unbind undoes both. The clickable views are kept in fields
 * so that unbind can detach their listeners later. Every lookup throws if its id is missing.
 * mIndicator is fetched as a plain View, while the others are cast to their declared types.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.banner.MZBannerView;

public class FactorieMyDataActivity_ViewBinding implements Unbinder {
  private FactorieMyDataActivity target;

  /**
   * Holds the business-project entry so unbind can remove its listener; the two fields below do
   * the same for the vehicle-maintenance and intro entries.
   */
  private View view7f090e75;

  private View view7f091085;

  private View view7f090e73;

  public FactorieMyDataActivity_ViewBinding(FactorieMyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMyDataActivity_ViewBinding(final FactorieMyDataActivity target, View source) {
    this.target = target;

    View view;
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", RelativeLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", MZBannerView.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.top_banner_indicator, "field 'mIndicator'");
    target.mTxtPosition = Utils.findRequiredViewAsType(source, R.id.top_banner_position, "field 'mTxtPosition'", TextView.class);
    target.mTxtIndex = Utils.findRequiredViewAsType(source, R.id.top_banner_index, "field 'mTxtIndex'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    // The description string only feeds the error message when the id is missing. The same
    // temporary variable is reused for each clickable view.
    view = Utils.findRequiredView(source, R.id.tv_business_project, "method 'onClick'");
    view7f090e75 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each listener passes the clicked view
    // on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_maintenance, "method 'onClick'");
    view7f091085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_intro, "method 'onClick'");
    view7f090e73 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieMyDataActivity target = this.target;
    // Unbinding works once: the target is cleared before anything else, so a second call throws.
    // The fields are nulled, and then each listener is removed so the views no longer hold the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBanner = null;
    target.homeBanner = null;
    target.mIndicator = null;
    target.mTxtPosition = null;
    target.mTxtIndex = null;
    target.tvProjectName = null;
    target.tvTime = null;
    target.tvContactInformation = null;
    target.tvDetailedAddress = null;

    view7f090e75.setOnClickListener(null);
    view7f090e75 = null;
    view7f091085.setOnClickListener(null);
    view7f091085 = null;
    view7f090e73.setOnClickListener(null);
    view7f090e73 = null;
  }
}
