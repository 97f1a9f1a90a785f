/*
 * Fills the view fields of a VerifyMemberActivity by looking each one up by id under a root view,
 * and routes back-button clicks to the activity's click method. The constructor binds everything
 * at once; unbind later nulls the same fields and detaches the listener, so the two run in that
 * order and unbind runs only once.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyMemberActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which also marks the bindings as cleared.
   */
  private VerifyMemberActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View view7f090d37;

  public VerifyMemberActivity_ViewBinding(VerifyMemberActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyMemberActivity_ViewBinding(final VerifyMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root, and the typed form also
    // throws if the view is not of the given class, so a layout missing any of these views fails
    // here rather than later.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mIntroduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_introduce_recycler_view, "field 'mIntroduceRecyclerView'", RecyclerView.class);
    target.mIntroView = Utils.findRequiredView(source, R.id.fragment_home_intro, "field 'mIntroView'");
    target.money = Utils.findRequiredViewAsType(source, R.id.verify_member_open_money, "field 'money'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.verify_parent, "field 'parentView'");
    target.vOpen = Utils.findRequiredView(source, R.id.verify_member_open_view, "field 'vOpen'");
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.verify_member_open, "field 'tvOpen'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_second_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.imgVerifyStatus = Utils.findRequiredViewAsType(source, R.id.verify_top_status_img, "field 'imgVerifyStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.second_kill_base_back, "method 'click'");
    view7f090d37 = view;
    // The debouncing listener drops further clicks delivered before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMemberActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mIntroduceRecyclerView = null;
    target.mIntroView = null;
    target.money = null;
    target.parentView = null;
    target.vOpen = null;
    target.tvOpen = null;
    target.rlTopTitle = null;
    target.imgVerifyStatus = null;

    view7f090d37.setOnClickListener(null);
    view7f090d37 = null;
  }
}
