/*
 * Looks up ReceiveHealthActivity's six views by id and assigns them to its fields, failing if any
 * view is missing or of the wrong type. unbind nulls them and throws IllegalStateException if run
 * twice.
 */
package com.milario.component.ui.mine.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ReceiveHealthActivity_ViewBinding implements Unbinder {
  private ReceiveHealthActivity target;

  @UiThread
  public ReceiveHealthActivity_ViewBinding(ReceiveHealthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it to the given class, so a layout
    // change of type fails here rather than later.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.receive_head_img, "field 'imageView'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.receive_nickname, "field 'mNickName'", TextView.class);
    target.mNickTips = Utils.findRequiredViewAsType(source, R.id.receive_tips, "field 'mNickTips'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'mTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.receive_money, "field 'mMoney'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.receive_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveHealthActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mNickName = null;
    target.mNickTips = null;
    target.mTime = null;
    target.mMoney = null;
    target.mSubmit = null;
  }
}
