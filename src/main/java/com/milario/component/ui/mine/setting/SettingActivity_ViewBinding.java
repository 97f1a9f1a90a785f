/*
 * Binds SettingActivity's views and click handler: the constructor looks up four labeled views by
 * ID and assigns them into the activity's fields, then attaches one debounced listener per
 * clickable row that forwards to target.click. Each clickable view is also kept in a field here so
 * unbind can detach its listener later. unbind reverses everything once and must not be called
 * twice.
 */
package com.milario.component.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view1190;

  private View view1184;

  private View view1199;

  private View view1202;

  private View view1200;

  private View view1201;

  private View view1254;

  private View view1252;

  private View view1256;

  private View view1255;

  /**
   * Uses the window's decor view as the search root, so every ID must exist somewhere in the
   * activity's content.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.mTxtLogin = Utils.findRequiredViewAsType(source, R.id.setting_login_txt, "field 'mTxtLogin'", TextView.class);
    target.mTxtMemory = Utils.findRequiredViewAsType(source, R.id.setting_cache_txt, "field 'mTxtMemory'", TextView.class);
    target.mTVersion = Utils.findRequiredViewAsType(source, R.id.setting_version_txt, "field 'mTVersion'", TextView.class);
    // btn_radio serves both as the mBtnRadioPush field and as a click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_radio, "field 'mBtnRadioPush' and method 'click'");
    target.mBtnRadioPush = Utils.castView(view, R.id.btn_radio, "field 'mBtnRadioPush'", ImageView.class);
    view1184 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so rapid taps do not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "method 'click'");
    view1199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_font, "method 'click'");
    view1200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'click'");
    view1201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'click'");
    view1190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_us, "method 'click'");
    view1255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_share, "method 'click'");
    view1202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
    view1254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_txt, "method 'click'");
    view1252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The privacy row is the last of ten rows wired; every one forwards to the same click method,
    // which switches on the view ID.
    view = Utils.findRequiredView(source, R.id.setting_private, "method 'click'");
    view1256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means any use of these views after unbind fails instead of
    // reaching a detached view.
    target.mTxtLogin = null;
    target.mTxtMemory = null;
    target.mTVersion = null;
    target.mBtnRadioPush = null;

    // Removing each listener drops the anonymous class's reference to the activity so the views no
    // longer hold it.
    view1184.setOnClickListener(null);
    view1184 = null;
    view1199.setOnClickListener(null);
    view1199 = null;
    view1200.setOnClickListener(null);
    view1200 = null;
    view1201.setOnClickListener(null);
    view1201 = null;
    view1190.setOnClickListener(null);
    view1190 = null;
    view1255.setOnClickListener(null);
    view1255 = null;
    view1202.setOnClickListener(null);
    view1202 = null;
    view1254.setOnClickListener(null);
    view1254 = null;
    view1252.setOnClickListener(null);
    view1252 = null;
    view1256.setOnClickListener(null);
    view1256 = null;
  }
}
