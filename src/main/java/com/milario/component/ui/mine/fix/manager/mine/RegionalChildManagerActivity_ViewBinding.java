/*
 * Binds the views of a regional child-manager screen to fields of its activity and routes clicks
 * on five views to one activity handler. The constructor looks up each view by resource id, stores
 * it on the activity, and for clickable views attaches a debouncing listener that passes the
 * clicked view to onClickCondication. The clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners after the activity's fields are nulled. unbind
 * may run once per binding; a second call throws.
 */
package com.milario.component.ui.mine.fix.manager.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RegionalChildManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegionalChildManagerActivity target;

  /**
   * These private copies of the clickable views keep unbind independent of the activity's fields,
   * which it clears first.
   */
  private View vManagerTime;

  private View vOrder;

  private View vPrice;

  private View mViewChoose;

  private View vPartnerName;

  public RegionalChildManagerActivity_ViewBinding(RegionalChildManagerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegionalChildManagerActivity_ViewBinding(final RegionalChildManagerActivity target,
      View view) {
    this.target = target;

    View clickView;
    // The lookup throws if the id is absent or the view is not the given type; the quoted text
    // names the field in that error.
    target.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(view, R.id.manager_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.child_manager_list, "field 'mRecyclerView'", RecyclerView.class);
    // Reused for each clickable view: stored on the activity, kept locally, then given its
    // listener.
    clickView = Utils.findRequiredView(view, R.id.child_manager_time, "field 'vManagerTime' and method 'onClickCondication'");
    target.vManagerTime = clickView;
    vManagerTime = clickView;
    // The debouncing listener drops a click that follows too closely on an earlier one, so a
    // double tap calls the handler once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view calls this same handler with itself as the argument.
        target.onClickCondication(clicked);
      }
    });
    target.tvManagerTime = Utils.findRequiredViewAsType(view, R.id.tv_child_manager_time, "field 'tvManagerTime'", TextView.class);
    target.ivManagerTime = Utils.findRequiredViewAsType(view, R.id.iv_child_manager_time, "field 'ivManagerTime'", ImageView.class);
    target.tvCountOrder = Utils.findRequiredViewAsType(view, R.id.count_order, "field 'tvCountOrder'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(view, R.id.tv_child_manager_order, "field 'tvOrder'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_child_manager_money, "field 'tvPrice'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.child_manager_order, "field 'vOrder' and method 'onClickCondication'");
    target.vOrder = clickView;
    vOrder = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCondication(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.child_manager_money, "field 'vPrice' and method 'onClickCondication'");
    target.vPrice = clickView;
    vPrice = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCondication(clicked);
      }
    });
    target.ivArrowManager = Utils.findRequiredViewAsType(view, R.id.iv_child_manager_partner_time, "field 'ivArrowManager'", ImageView.class);
    target.tvChooseManager = Utils.findRequiredViewAsType(view, R.id.tv_child_manager_partner_time, "field 'tvChooseManager'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.rl_screen_out, "field 'mViewChoose' and method 'onClickCondication'");
    target.mViewChoose = clickView;
    mViewChoose = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCondication(clicked);
      }
    });
    target.leftRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_screen_out_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_screen_out_right, "field 'rightRecyclerView'", RecyclerView.class);
    // This view has no activity field, so only the local reference holds it and unbind only
    // removes its listener.
    clickView = Utils.findRequiredView(view, R.id.child_manager_partner_name, "method 'onClickCondication'");
    vPartnerName = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCondication(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegionalChildManagerActivity target = this.target;
    // Fails fast on a second unbind instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding is marked unbound even if a later step fails.
    this.target = null;

    target.llItem = null;
    target.mMagicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.vManagerTime = null;
    target.tvManagerTime = null;
    target.ivManagerTime = null;
    target.tvCountOrder = null;
    target.tvOrder = null;
    target.tvPrice = null;
    target.vOrder = null;
    target.vPrice = null;
    target.ivArrowManager = null;
    target.tvChooseManager = null;
    target.mViewChoose = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    vManagerTime.setOnClickListener(null);
    vManagerTime = null;
    vOrder.setOnClickListener(null);
    vOrder = null;
    vPrice.setOnClickListener(null);
    vPrice = null;
    mViewChoose.setOnClickListener(null);
    mViewChoose = null;
    vPartnerName.setOnClickListener(null);
    vPartnerName = null;
  }
}
