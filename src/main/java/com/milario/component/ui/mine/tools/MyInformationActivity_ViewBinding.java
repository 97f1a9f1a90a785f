/*
 * Binds MyInformationActivity's six clickable views into its fields and sends each of their clicks
 * to the activity's single onClick, which tells them apart by id. The constructor finds each view
 * under source, casts it to its declared class, keeps its own reference to it, and attaches a
 * debouncing listener. unbind sets the target fields to null first, then removes each listener
 * through the kept references. Because target is set to null at the start of unbind, a second call
 * throws instead of running again.
 */
package com.milario.component.ui.mine.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what makes a repeated unbind throw.
   */
  private MyInformationActivity target;

  /**
   * Six view references held only so unbind can still remove the listeners after the activity's
   * own fields are null; each one is the same object as its target field.
   */
  private View rlVillageView;
  private View rlBuildingView;
  private View rlUnitView;
  private View rlRoomView;
  private View rlMemberView;
  private View btnCommitView;

  /**
   * Must run on the UI thread. A missing id makes findRequiredView throw with the quoted field and
   * method text, and a view of another class makes castView throw, so the layout has to contain
   * all six ids with the declared types.
   */
  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_village, "field 'rlVillage' and method 'onClick'");
    target.rlVillage = Utils.castView(view, R.id.rl_village, "field 'rlVillage'", RelativeLayout.class);
    rlVillageView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables
    // them, so a quick double tap reaches onClick once. p0 is the tapped view, whose id onClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_building, "field 'rlBuilding' and method 'onClick'");
    target.rlBuilding = Utils.castView(view, R.id.rl_building, "field 'rlBuilding'", RelativeLayout.class);
    rlBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unit, "field 'rlUnit' and method 'onClick'");
    target.rlUnit = Utils.castView(view, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    rlUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_room, "field 'rlRoom' and method 'onClick'");
    target.rlRoom = Utils.castView(view, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    rlRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onClick'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    rlMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit button is cast to Button, while the five rows above are cast to RelativeLayout,
    // matching the activity's field types.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target, throws if it is already null, and sets it to null before the other steps, so
   * unbind can succeed only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVillage = null;
    target.rlBuilding = null;
    target.rlUnit = null;
    target.rlRoom = null;
    target.rlMember = null;
    target.btnCommit = null;

    // Listeners are removed through the kept references, because the activity's fields are already
    // null. Each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from its view.
    rlVillageView.setOnClickListener(null);
    rlVillageView = null;
    rlBuildingView.setOnClickListener(null);
    rlBuildingView = null;
    rlUnitView.setOnClickListener(null);
    rlUnitView = null;
    rlRoomView.setOnClickListener(null);
    rlRoomView = null;
    rlMemberView.setOnClickListener(null);
    rlMemberView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
