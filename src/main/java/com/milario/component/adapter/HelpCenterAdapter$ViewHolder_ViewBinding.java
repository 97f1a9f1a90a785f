/*
 * Connects a HelpCenterAdapter.ViewHolder to its question, answer and indicator views by id, and
 * releases them again on unbind.
 */
package com.milario.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class HelpCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HelpCenterAdapter.ViewHolder target;

  @UiThread
  public HelpCenterAdapter$ViewHolder_ViewBinding(HelpCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, and names the
    // field in the message.
    target.mTxtQuestion = Utils.findRequiredViewAsType(source, R.id.item_mutual_txt, "field 'mTxtQuestion'", TextView.class);
    target.mTxtAnswer = Utils.findRequiredViewAsType(source, R.id.item_mutual_answer, "field 'mTxtAnswer'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.headerIndicator, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the holder's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtQuestion = null;
    target.mTxtAnswer = null;
    target.imageView = null;
  }
}
