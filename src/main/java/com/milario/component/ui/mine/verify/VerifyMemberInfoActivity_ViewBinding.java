/*
 * Binds VerifyMemberInfoActivity's view fields to views found by id under a root view and sends
 * back-button clicks to the activity's click method; unbind reverses both and may run only once.
 */
package com.milario.component.ui.mine.verify;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class VerifyMemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private VerifyMemberInfoActivity target;

  /**
   * Back-button view, held so unbind can detach its listener.
   */
  private View view7f090d37;

  public VerifyMemberInfoActivity_ViewBinding(VerifyMemberInfoActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyMemberInfoActivity_ViewBinding(final VerifyMemberInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, so layout mismatches
    // fail at bind time.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mIntroduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_introduce_recycler_view, "field 'mIntroduceRecyclerView'", RecyclerView.class);
    target.mIntroView = Utils.findRequiredView(source, R.id.fragment_home_intro, "field 'mIntroView'");
    target.parentView = Utils.findRequiredView(source, R.id.verify_parent, "field 'parentView'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_end_time, "field 'tvEndTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_verify_money, "field 'tvMoney'", TextView.class);
    // tvToBuy gets no listener here; the activity attaches its own throttled click handler to it.
    target.tvToBuy = Utils.findRequiredViewAsType(source, R.id.member_info_to_buy, "field 'tvToBuy'", TextView.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.verify_last_money, "field 'tvLastMoney'", TextView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_second_title, "field 'rlTopTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.second_kill_base_back, "method 'click'");
    view7f090d37 = view;
    // The debouncing listener drops further clicks delivered before the first is handled, then
    // calls click, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMemberInfoActivity target = this.target;
    // Throws on a repeated unbind because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mIntroduceRecyclerView = null;
    target.mIntroView = null;
    target.parentView = null;
    target.tvTime = null;
    target.tvEndTime = null;
    target.tvMoney = null;
    target.tvToBuy = null;
    target.tvLastMoney = null;
    target.rlTopTitle = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    view7f090d37.setOnClickListener(null);
    view7f090d37 = null;
  }
}
