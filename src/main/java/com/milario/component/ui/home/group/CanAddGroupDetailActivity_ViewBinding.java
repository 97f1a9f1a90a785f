/*
 * Finds the ten views CanAddGroupDetailActivity uses by id and assigns them to its fields, then
 * nulls the same fields on unbind. ButterKnife.bind in initViews creates this binding after the
 * layout is set, because the lookups start from the window's decor view.
 */
package com.milario.component.ui.home.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.milario.component.widget.GoodsDetailTimerView;

public class CanAddGroupDetailActivity_ViewBinding implements Unbinder {
  private CanAddGroupDetailActivity target;

  public CanAddGroupDetailActivity_ViewBinding(CanAddGroupDetailActivity target) {
    // With no explicit root, the decor view is used, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CanAddGroupDetailActivity_ViewBinding(CanAddGroupDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, and the quoted string names the field in that message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_time, "field 'tvTime'", GoodsDetailTimerView.class);
    target.tvMTime = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_mtime, "field 'tvMTime'", CountDownTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_img, "field 'mRecyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.group_goods_image, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.group_goods_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.group_goods_type, "field 'tvType'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.group_goods_price, "field 'tvGroupPrice'", TextView.class);
    target.tvGroupLinePrice = Utils.findRequiredViewAsType(source, R.id.group_goods_line_price, "field 'tvGroupLinePrice'", TextView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.can_add_group_detail_count, "field 'tvGroupCount'", TextView.class);
    target.tvToAddGroup = Utils.findRequiredViewAsType(source, R.id.to_add_group, "field 'tvToAddGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    CanAddGroupDetailActivity target = this.target;
    // Unbinding twice throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, in the same order.
    target.tvTime = null;
    target.tvMTime = null;
    target.mRecyclerView = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvGroupPrice = null;
    target.tvGroupLinePrice = null;
    target.tvGroupCount = null;
    target.tvToAddGroup = null;
  }
}
