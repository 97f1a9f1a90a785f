/*
 * Binds a VerifyActivity's views to its fields by looking each one up by id in a root view, and
 * routes clicks on the back view to clickBack through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root, so the content view must already be set.
 * unbind reverses the work: it nulls every field, removes the click listener and drops the target.
 * A second unbind throws.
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

public class VerifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already
   * cleared.
   */
  private VerifyActivity target;

  /**
   * Keeps the back view that got the click listener so unbind can detach it after the activity's
   * fields are gone.
   */
  private View view7f0910d4;

  /**
   * Using the decor view makes every id search cover the whole window, including any title layout
   * outside the content area.
   */
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or, for the typed form, the view has another
    // type; the quoted text names the field in that error. Fields bound before a failing lookup
    // stay set.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_second_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.mIntroduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_introduce_recycler_view, "field 'mIntroduceRecyclerView'", RecyclerView.class);
    target.mIntroView = Utils.findRequiredView(source, R.id.fragment_home_intro, "field 'mIntroView'");
    target.mViewUnVerify = Utils.findRequiredView(source, R.id.view_un_verified, "field 'mViewUnVerify'");
    target.mViewVerified = Utils.findRequiredView(source, R.id.view_verified, "field 'mViewVerified'");
    target.topVerifyImg = Utils.findRequiredViewAsType(source, R.id.verify_top_status_img, "field 'topVerifyImg'", ImageView.class);
    target.mTvVerifiedLastPre = Utils.findRequiredViewAsType(source, R.id.verify_last_money1, "field 'mTvVerifiedLastPre'", TextView.class);
    target.mTvVerifiedLast = Utils.findRequiredViewAsType(source, R.id.verify_last_money, "field 'mTvVerifiedLast'", TextView.class);
    target.mTvVerifiedLastYuan = Utils.findRequiredViewAsType(source, R.id.verify_last_money2, "field 'mTvVerifiedLastYuan'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.identify_to_identify, "field 'mSubmit'", TextView.class);
    target.mRetrySubmit = Utils.findRequiredViewAsType(source, R.id.identify_to_retry, "field 'mRetrySubmit'", TextView.class);
    target.mViewReason = Utils.findRequiredView(source, R.id.verify_reason, "field 'mViewReason'");
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_verify_reason, "field 'tvReason'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view1, "field 'tvTitle1'", TextView.class);
    target.tvTitle11 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view11, "field 'tvTitle11'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view2, "field 'tvTitle2'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view22, "field 'tvTitle22'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view3, "field 'tvTitle3'", TextView.class);
    target.tvTitle33 = Utils.findRequiredViewAsType(source, R.id.tv_verify_view33, "field 'tvTitle33'", TextView.class);
    target.parentView = Utils.findRequiredView(source, R.id.verify_parent, "field 'parentView'");
    // The error text names the method rather than a field, because this view is only held for its
    // click handler.
    view = Utils.findRequiredView(source, R.id.common_back_top, "method 'clickBack'");
    view7f0910d4 = view;
    // The debouncing listener drops a repeat tap that comes before the first one has been handled,
    // so one burst of taps calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled first, so a repeated unbind fails with
    // a clear message instead of a NullPointerException.
    VerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.rlTopTitle = null;
    target.mIntroduceRecyclerView = null;
    target.mIntroView = null;
    target.mViewUnVerify = null;
    target.mViewVerified = null;
    target.topVerifyImg = null;
    target.mTvVerifiedLastPre = null;
    target.mTvVerifiedLast = null;
    target.mTvVerifiedLastYuan = null;
    target.mSubmit = null;
    target.mRetrySubmit = null;
    target.mViewReason = null;
    target.tvReason = null;
    target.tvTitle1 = null;
    target.tvTitle11 = null;
    target.tvTitle2 = null;
    target.tvTitle22 = null;
    target.tvTitle3 = null;
    target.tvTitle33 = null;
    target.parentView = null;

    // Removing the listener breaks the view's reference to the anonymous listener, which holds the
    // activity.
    view7f0910d4.setOnClickListener(null);
    view7f0910d4 = null;
  }
}
