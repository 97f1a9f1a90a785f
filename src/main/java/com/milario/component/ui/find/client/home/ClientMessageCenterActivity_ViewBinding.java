/*
 * Binds the list, the refresh layout and three image tabs of a ClientMessageCenterActivity from a
 * root view, and sends clicks on all three tabs to the activity's single onClick. The tab views
 * are kept in fields so that unbind can detach their listeners. unbind then sets every bound field
 * to null and may run only once.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientMessageCenterActivity_ViewBinding implements Unbinder {
  private ClientMessageCenterActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewActivities;

  private View viewTransInfo;

  private View viewSystemInfo;

  public ClientMessageCenterActivity_ViewBinding(ClientMessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientMessageCenterActivity_ViewBinding(final ClientMessageCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // This layout uses the id refreshLayout, not the refresh_layout id used by the maintenance
    // screen.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once, cast to ImageView for the field, and given a debouncing
    // listener, so quick repeated taps are filtered out before they reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_wonderful_activities, "field 'mTvActivities' and method 'onClick'");
    target.mTvActivities = Utils.castView(view, R.id.tv_wonderful_activities, "field 'mTvActivities'", ImageView.class);
    viewActivities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transaction_information, "field 'mTvTransInfo' and method 'onClick'");
    target.mTvTransInfo = Utils.castView(view, R.id.tv_transaction_information, "field 'mTvTransInfo'", ImageView.class);
    viewTransInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_notification, "field 'mTvSystemInfo' and method 'onClick'");
    target.mTvSystemInfo = Utils.castView(view, R.id.tv_system_notification, "field 'mTvSystemInfo'", ImageView.class);
    viewSystemInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientMessageCenterActivity target = this.target;
    // Throws on a second call, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.mTvActivities = null;
    target.mTvTransInfo = null;
    target.mTvSystemInfo = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which they
    // hold as the captured target.
    viewActivities.setOnClickListener(null);
    viewActivities = null;
    viewTransInfo.setOnClickListener(null);
    viewTransInfo = null;
    viewSystemInfo.setOnClickListener(null);
    viewSystemInfo = null;
  }
}
