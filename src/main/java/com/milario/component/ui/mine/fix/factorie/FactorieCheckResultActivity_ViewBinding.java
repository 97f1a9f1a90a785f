/*
 * Binds the check-result screen's views to its fields and its "more" row click to onClickMore, and
 * clears them again on unbind. The constructor looks up every view once, either in a given root
 * view or in the window's decor view. unbind() nulls every field and removes the click listener,
 * so it may run only once.
 */
package com.milario.component.ui.mine.fix.factorie;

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

public class FactorieCheckResultActivity_ViewBinding implements Unbinder {
  private FactorieCheckResultActivity target;

  /**
   * Kept after binding so that unbind() can remove the click listener from the same view.
   */
  private View view7f09014f;

  public FactorieCheckResultActivity_ViewBinding(FactorieCheckResultActivity target) {
    // With no root given, the whole window is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FactorieCheckResultActivity_ViewBinding(FactorieCheckResultActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw with the quoted field name in the
    // message, instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_service_status, "field 'tvServiceStatus'", TextView.class);
    target.tvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_appointment_content, "field 'tvServiceContent'", TextView.class);
    target.mCountDownTextView = Utils.findRequiredViewAsType(source, R.id.order_detail_time_down, "field 'mCountDownTextView'", CountDownTextView.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_factorie_order_goods, "field 'mGoodsRecyclerView'", RecyclerView.class);
    target.rvCarData = Utils.findRequiredViewAsType(source, R.id.rv_car_data, "field 'rvCarData'", RecyclerView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.car_info_more_img, "field 'arrow'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.car_info_more_txt, "field 'textView'", TextView.class);
    target.rvOriCarData = Utils.findRequiredViewAsType(source, R.id.car_info_ori_list, "field 'rvOriCarData'", RecyclerView.class);
    target.rvOrderCarData = Utils.findRequiredViewAsType(source, R.id.car_info_order_list, "field 'rvOrderCarData'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_01, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_02, "field 'tvBtn2'", TextView.class);
    view7f09014f = Utils.findRequiredView(source, R.id.car_info_more, "method 'onClickMore'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so
    // onClickMore is not run twice for a double tap.
    view7f09014f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FactorieCheckResultActivity target = this.target;
    // The target is nulled first, so a second call reaches this check and fails instead of running
    // the clearing twice.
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
    target.rvOriCarData = null;
    target.rvOrderCarData = null;
    target.llBottom = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;

    // Removing the listener drops the anonymous class's hold on the target, so the activity is not
    // kept alive after unbind.
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
  }
}
