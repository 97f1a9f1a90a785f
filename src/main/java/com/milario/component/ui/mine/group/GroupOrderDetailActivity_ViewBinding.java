/*
 * Binds the sixteen annotated view fields of GroupOrderDetailActivity to views found by id and
 * clears them again. Construction looks up every view with findRequiredView or
 * findRequiredViewAsType and assigns it to the matching field. unbind nulls the same fields once
 * and rejects a second call. The string passed with each lookup names the field, so a missing or
 * wrongly typed view can be reported against it.
 */
package com.milario.component.ui.mine.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.TimerTextView;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
  private GroupOrderDetailActivity target;

  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target, View source) {
    this.target = target;

    // Each id is looked up inside source, and the result is cast to the field's declared type.
    target.goodsLogo = Utils.findRequiredViewAsType(source, R.id.refund_image, "field 'goodsLogo'", ImageView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'goodsTitle'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.refund_type, "field 'goodsSpec'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'goodsPrice'", TextView.class);
    target.goodsLinePrice = Utils.findRequiredViewAsType(source, R.id.refund_count, "field 'goodsLinePrice'", TextView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.group_order_detail_id, "field 'tvGroupId'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.group_order_detail_title, "field 'subTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.group_order_detail_count, "field 'tvTips'", TextView.class);
    target.tvSubTips = Utils.findRequiredViewAsType(source, R.id.group_order_detail_sub_tv, "field 'tvSubTips'", TextView.class);
    // mCountDownView is declared as a plain View, so it uses the untyped lookup with no cast.
    target.mCountDownView = Utils.findRequiredView(source, R.id.group_order_detail_countdown, "field 'mCountDownView'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_time, "field 'tvTime'", TimerTextView.class);
    target.tvMTime = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_mtime, "field 'tvMTime'", CountDownTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.group_order_detail_flag_img, "field 'imageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_order_detail_img, "field 'mRecyclerView'", RecyclerView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.group_order_detail_btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.group_order_detail_btn2, "field 'btn2'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupOrderDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference to the activity is dropped before the fields are cleared.
    this.target = null;

    // Each field assigned in the constructor is reset to null here, so the activity stops holding
    // those views.
    target.goodsLogo = null;
    target.goodsTitle = null;
    target.goodsSpec = null;
    target.goodsPrice = null;
    target.goodsLinePrice = null;
    target.tvGroupId = null;
    target.subTitle = null;
    target.tvTips = null;
    target.tvSubTips = null;
    target.mCountDownView = null;
    target.tvTime = null;
    target.tvMTime = null;
    target.imageView = null;
    target.mRecyclerView = null;
    target.btn1 = null;
    target.btn2 = null;
  }
}
