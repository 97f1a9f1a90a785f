/*
 * Binds MyEvaluationActivity's view fields by looking each id up under a root view, and clears
 * them on unbind. The one-argument constructor passes the window's decor view as that root to the
 * two-argument one, which does the lookups. Every lookup is required, so a missing id or wrong
 * view type fails at bind time with a message naming the field. unbind works once: it clears the
 * stored target first, and a second call throws.
 */
package com.milario.component.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.widget.CircleImageView;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  private MyEvaluationActivity target;

  @UiThread
  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the content layout
    // is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target, View source) {
    this.target = target;

    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.my_eva_rating, "field 'mRatingBar'", AndRatingBar.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.my_eva_image, "field 'mIvLogo'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.my_eva_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.my_eva_type, "field 'mTxtType'", TextView.class);
    target.mTxtRatingType = Utils.findRequiredViewAsType(source, R.id.my_eva_rating_tv, "field 'mTxtRatingType'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.my_eva_content_tv, "field 'mTxtContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluation_nine, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.my_evaluation_time, "field 'mTxtTime'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // vReply is declared as a plain View, so it is fetched without a type check.
    target.vReply = Utils.findRequiredView(source, R.id.layout_evaluate_reply, "field 'vReply'");
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply, "field 'tvReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEvaluationActivity target = this.target;
    // A null target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mIvLogo = null;
    target.mTxtTitle = null;
    target.mTxtType = null;
    target.mTxtRatingType = null;
    target.mTxtContent = null;
    target.mRecyclerView = null;
    target.mTxtTime = null;
    target.head = null;
    target.name = null;
    target.vReply = null;
    target.tvReply = null;
  }
}
