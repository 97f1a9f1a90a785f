/*
 * Connects FactorieMessageCenterActivity's view fields and click handlers to its layout. The
 * constructor looks up each required view by id, casts it into the matching activity field, and
 * attaches debounced listeners that forward to the activity's onClick or click method. unbind
 * reverses this by nulling the activity fields and detaching every listener, and it can run only
 * once per instance. The five clickable views are also kept in this object's own fields, so unbind
 * can still reach them after it has cleared the activity's references.
 */
package com.milario.component.ui.mine.fix.factorie.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null and uses that null as the sign that
   * the bindings are already cleared.
   */
  private FactorieMessageCenterActivity target;

  /**
   * This is held only so unbind can remove the back view's click listener; the four view fields
   * below follow the same pattern.
   */
  private View baseBackView;

  private View messageTitleView;

  private View wonderfulActivitiesView;

  private View transactionInformationView;

  private View systemNotificationView;

  @UiThread
  public FactorieMessageCenterActivity_ViewBinding(FactorieMessageCenterActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieMessageCenterActivity_ViewBinding(final FactorieMessageCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if iv_base_back is missing,
    // so binding fails at once; the view is cast to TextView.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivbaseBack' and method 'onClick'");
    target.ivbaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivbaseBack'", TextView.class);
    baseBackView = view;
    // DebouncingOnClickListener drops clicks that come right after an earlier one, so rapid taps
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is the only clickable view that goes to click rather than onClick.
    view = Utils.findRequiredView(source, R.id.tv_message_title, "field 'tvMessageTitle' and method 'click'");
    target.tvMessageTitle = Utils.castView(view, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    messageTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These five views are bound only as fields and get no listener, so unbind just nulls them.
    target.ivWonderfulActivities = Utils.findRequiredViewAsType(source, R.id.tv_activities_img_num, "field 'ivWonderfulActivities'", ImageView.class);
    target.ivTransactionInformation = Utils.findRequiredViewAsType(source, R.id.tv_transaction_information_img_num, "field 'ivTransactionInformation'", ImageView.class);
    target.ivSystemNotification = Utils.findRequiredViewAsType(source, R.id.tv_system_notification_img_num, "field 'ivSystemNotification'", ImageView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three rows are not stored on the activity. They are click targets that share onClick,
    // which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_wonderful_activities, "method 'onClick'");
    wonderfulActivitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transaction_information, "method 'onClick'");
    transactionInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_notification, "method 'onClick'");
    systemNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieMessageCenterActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivbaseBack = null;
    target.tvMessageTitle = null;
    target.ivWonderfulActivities = null;
    target.ivTransactionInformation = null;
    target.ivSystemNotification = null;
    target.rvData = null;
    target.refreshLayout = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that point back to the activity.
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    messageTitleView.setOnClickListener(null);
    messageTitleView = null;
    wonderfulActivitiesView.setOnClickListener(null);
    wonderfulActivitiesView = null;
    transactionInformationView.setOnClickListener(null);
    transactionInformationView = null;
    systemNotificationView.setOnClickListener(null);
    systemNotificationView = null;
  }
}
