/*
 * Binds the views of FactorieSelectSpecificationsActivity's layout into the activity's fields. It
 * sends clicks on the cancel, reduce and add views to the activity's single onClick method. The
 * one-argument constructor searches the whole window, and the two-argument one searches a given
 * root view. unbind clears every field and listener, and it can run only once, because a second
 * call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieSelectSpecificationsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and the guard in unbind
   * checks for that null.
   */
  private FactorieSelectSpecificationsActivity target;

  /**
   * This field and the next two keep the views that got click listeners, so unbind can detach
   * those listeners later.
   */
  private View view7f09080a;

  private View view7f090f00;

  private View view7f090ef5;

  public FactorieSelectSpecificationsActivity_ViewBinding(
      FactorieSelectSpecificationsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieSelectSpecificationsActivity_ViewBinding(
      final FactorieSelectSpecificationsActivity target, View source) {
    this.target = target;

    // Holds each view that both fills a field and takes a listener. The view is found once, then
    // cast, so the same instance gets the field, the listener and the field kept for unbind.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type. The quoted text only names the field in that error.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvSpecifications = Utils.findRequiredViewAsType(source, R.id.rv_specifications, "field 'rvSpecifications'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications' and method 'onClick'");
    target.ivCancleSpecifications = Utils.castView(view, R.id.iv_cancle_specifications, "field 'ivCancleSpecifications'", TextView.class);
    view7f09080a = view;
    // All three listeners call the same onClick, so the activity must tell the views apart by id.
    // The debouncing base class guards against repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_reduce, "field 'tvGoodReduce' and method 'onClick'");
    target.tvGoodReduce = Utils.castView(view, R.id.tv_good_reduce, "field 'tvGoodReduce'", TextView.class);
    view7f090f00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_add, "field 'tvGoodAdd' and method 'onClick'");
    target.tvGoodAdd = Utils.castView(view, R.id.tv_good_add, "field 'tvGoodAdd'", TextView.class);
    view7f090ef5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    FactorieSelectSpecificationsActivity target = this.target;
    // Makes unbind single-use. The target is nulled before the fields, so a second call fails here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.rvSpecifications = null;
    target.ivCancleSpecifications = null;
    target.tvGoodReduce = null;
    target.tvGoodNum = null;
    target.tvGoodAdd = null;
    target.tvSubmit = null;
    target.tvStock = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f09080a.setOnClickListener(null);
    view7f09080a = null;
    view7f090f00.setOnClickListener(null);
    view7f090f00 = null;
    view7f090ef5.setOnClickListener(null);
    view7f090ef5 = null;
  }
}
