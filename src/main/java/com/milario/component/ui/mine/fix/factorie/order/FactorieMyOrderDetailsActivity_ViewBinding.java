/*
 * Binds the views of FactorieMyOrderDetailsActivity's layout to its fields and wires one debounced
 * click handler, in the ButterKnife Unbinder pattern. The constructor looks up each required view
 * by id under a root view and assigns it to the activity. unbind nulls every field and detaches
 * the click listener. It can run only once, because a second call throws IllegalStateException.
 */
package com.milario.component.ui.mine.fix.factorie.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.CountDownTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieMyOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which also marks the
   * binding as cleared.
   */
  private FactorieMyOrderDetailsActivity target;

  /**
   * Held so unbind can remove the click listener it carries.
   */
  private View view7f09014f;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's content view has
   * to be set before this runs.
   */
  public FactorieMyOrderDetailsActivity_ViewBinding(FactorieMyOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FactorieMyOrderDetailsActivity_ViewBinding(final FactorieMyOrderDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the target in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'tvServiceStatus'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_appointment_content, "field 'tvServiceContent'", TextView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_time_down, "field 'mCountDownTextView'", CountDownTextView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_factorie_order_goods, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.rvCarData = Utils.findRequiredViewAsType(source, R.id.rv_car_data, "field 'rvCarData'", RecyclerView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.car_info_more_img, "field 'arrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.car_info_more_txt, "field 'textView'", TextView.class);
    target.rvOriData = Utils.findRequiredViewAsType(source, R.id.car_info_ori_list, "field 'rvOriCarData'", RecyclerView.class);
    target.rvOrderData = Utils.findRequiredViewAsType(source, R.id.car_info_order_list, "field 'rvOrderCarData'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_01, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_02, "field 'tvBtn2'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_car, "field 'llCarInfo'", LinearLayout.class);
    target.llServiceInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_service, "field 'llServiceInfo'", LinearLayout.class);
    view7f09014f = Utils.findRequiredView(source, R.id.car_info_more, "method 'onClickMore'");
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // dispatched, so onClickMore is not run twice by a quick double tap.
    view7f09014f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMore(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled.
    FactorieMyOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvServiceStatus = null;
    target.tvServiceContent = null;
    target.mCountDownTextView = null;
    target.mGoodsRecyclerView = null;
    target.rvCarData = null;
    target.arrow = null;
    target.textView = null;
    target.rvOriData = null;
    target.rvOrderData = null;
    target.llBottom = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.llCarInfo = null;
    target.llServiceInfo = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
  }
}
