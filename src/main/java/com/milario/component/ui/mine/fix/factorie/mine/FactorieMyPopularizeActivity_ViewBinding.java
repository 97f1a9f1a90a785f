/*
 * Wires FactorieMyPopularizeActivity's annotated fields and its onClick method to views under a
 * root view. The one-argument constructor uses the window's decor view as that root, and the
 * two-argument one looks up each id, casts it to the field's type and stores it on the target. The
 * doubt and share views get debounced listeners that forward to target.onClick, and are kept in
 * fields so unbind can detach them. unbind clears every field and listener and may run only once.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CircleImageView;

public class FactorieMyPopularizeActivity_ViewBinding implements Unbinder {
  private FactorieMyPopularizeActivity target;

  private View viewDoubt;

  private View viewShare;

  @UiThread
  public FactorieMyPopularizeActivity_ViewBinding(FactorieMyPopularizeActivity target) {
    // The decor view works as the root only after the content view has been set, since every
    // lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactorieMyPopularizeActivity_ViewBinding(final FactorieMyPopularizeActivity target,
      View source) {
    this.target = target;

    // The findRequired lookups throw if an id is missing under source, so a layout change that
    // drops one of these ids fails here rather than later.
    target.mTopImg = Utils.findRequiredViewAsType(source, R.id.want_top_img, "field 'mTopImg'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.want_head, "field 'head'", CircleImageView.class);
    target.mMiddleView = Utils.findRequiredView(source, R.id.want_middle, "field 'mMiddleView'");
    target.mMiddleViewCode = Utils.findRequiredView(source, R.id.want_middle_code, "field 'mMiddleViewCode'");
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    View view;
    // The message string names both the field and the method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.want_money_doubt, "field 'wantMoneyDoubt' and method 'onClick'");
    target.wantMoneyDoubt = Utils.castView(view, R.id.want_money_doubt, "field 'wantMoneyDoubt'", TextView.class);
    viewDoubt = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_share, "field 'wantShare' and method 'onClick'");
    target.wantShare = Utils.castView(view, R.id.want_share, "field 'wantShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.want_money_qr_code, "field 'mIvQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactorieMyPopularizeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopImg = null;
    target.head = null;
    target.mMiddleView = null;
    target.mMiddleViewCode = null;
    target.tvUserInfo = null;
    target.wantMoneyDoubt = null;
    target.wantShare = null;
    target.mIvQrCode = null;

    // Removing the listeners drops their references to the activity.
    viewDoubt.setOnClickListener(null);
    viewDoubt = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
