/*
 * Connects `ReceiveHealthActivity` to its layout by looking up the six views by id and assigning
 * them to the activity's fields. No click listeners are attached here, so `unbind` only nulls the
 * fields. A second `unbind` throws, because `target` is cleared on the first call.
 */
package com.milario.component.ui.find.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ReceiveHealthActivity_ViewBinding implements Unbinder {
  private ReceiveHealthActivity target;

  /**
   * Uses the decor view as root, so `setAbContentView` must run before binding.
   */
  public ReceiveHealthActivity_ViewBinding(ReceiveHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveHealthActivity_ViewBinding(ReceiveHealthActivity target, View source) {
    this.target = target;

    // Each lookup is required, so an id missing from the layout fails binding.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.receive_head_img, "field 'imageView'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.receive_nickname, "field 'mNickName'", TextView.class);
    target.mNickTips = Utils.findRequiredViewAsType(source, R.id.receive_tips, "field 'mNickTips'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'mTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.receive_money, "field 'mMoney'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.receive_submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveHealthActivity target = this.target;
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
