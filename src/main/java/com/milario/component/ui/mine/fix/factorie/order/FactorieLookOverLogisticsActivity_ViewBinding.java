/*
 * Fills the logistics activity's eight view fields by id, casting each to its declared type, and
 * clears them again on unbind. No click listeners are attached, because the activity handles its
 * button through its own click stream. A lookup fails if the source view lacks any of the ids.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieLookOverLogisticsActivity_ViewBinding implements Unbinder {
  private FactorieLookOverLogisticsActivity target;

  public FactorieLookOverLogisticsActivity_ViewBinding(FactorieLookOverLogisticsActivity target) {
    // Searches the activity's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieLookOverLogisticsActivity_ViewBinding(FactorieLookOverLogisticsActivity target,
      View source) {
    this.target = target;

    // Each lookup checks that the id exists and that the view has the field's type, so a layout
    // change shows up here rather than as a later null.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvLookStatus = Utils.findRequiredViewAsType(source, R.id.tv_look_status, "field 'tvLookStatus'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvSubmitGoods = Utils.findRequiredViewAsType(source, R.id.tv_submit_goods, "field 'tvSubmitGoods'", TextView.class);
    target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvGoodsTime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactorieLookOverLogisticsActivity target = this.target;
    // A second unbind call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists.
    target.rvData = null;
    target.ivGoodsImg = null;
    target.tvLookStatus = null;
    target.tvGoodsName = null;
    target.tvOrderNumber = null;
    target.tvSubmitGoods = null;
    target.tvGoodsTime = null;
    target.llBottom = null;
  }
}
