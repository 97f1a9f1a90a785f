/*
 * Binds the order activity's layout views to its fields and sends taps on the six address views to
 * its click(View) method. The constructor resolves each id under the source view, casts it to the
 * field type and keeps the clickable views in private fields. unbind is allowed once: it nulls the
 * activity's sixteen view fields and removes those six listeners.
 */
package com.milario.component.ui.home.good.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class IntegralMallOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind sees null and throws.
   */
  private IntegralMallOrderActivity target;

  /**
   * Kept only so unbind can detach their listeners; the activity's click handler sends each of
   * these views to the address manager.
   */
  private View orderProvinceView;
  private View orderAddressDetailView;
  private View orderAddressNameView;
  private View orderAddressMobileView;
  private View orderAddressView;
  private View orderNoAddressView;

  /**
   * Uses the decor view as root, so the activity's content view must be set before this runs or
   * the required lookups throw.
   */
  public IntegralMallOrderActivity_ViewBinding(IntegralMallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException, naming the field or method from the description
   * text, when an id is absent under source. castView throws when the view has a different class,
   * for example if order_address were not a LinearLayout.
   */
  public IntegralMallOrderActivity_ViewBinding(final IntegralMallOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.orderDef = Utils.findRequiredViewAsType(source, R.id.order_def, "field 'orderDef'", TextView.class);
    // Each clickable view follows the same order: find it, cast it into the activity field,
    // remember it for unbind, then attach a listener that forwards the tapped view to click.
    view = Utils.findRequiredView(source, R.id.order_province, "field 'orderProvince' and method 'click'");
    target.orderProvince = Utils.castView(view, R.id.order_province, "field 'orderProvince'", TextView.class);
    orderProvinceView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled. The submit button gets no listener here; its two-second throttle comes from the
    // activity's RxView subscription.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_detail, "field 'orderAddressDetail' and method 'click'");
    target.orderAddressDetail = Utils.castView(view, R.id.order_address_detail, "field 'orderAddressDetail'", TextView.class);
    orderAddressDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_name, "field 'orderAddressName' and method 'click'");
    target.orderAddressName = Utils.castView(view, R.id.order_address_name, "field 'orderAddressName'", TextView.class);
    orderAddressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_mobile, "field 'orderAddressMobile' and method 'click'");
    target.orderAddressMobile = Utils.castView(view, R.id.order_address_mobile, "field 'orderAddressMobile'", TextView.class);
    orderAddressMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'click'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", LinearLayout.class);
    orderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click method are found and cast in one call and need no extra View field.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_good_img, "field 'ivGoodImg'", ImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tvCurrentPoints'", TextView.class);
    target.tvConsumptionPoints = Utils.findRequiredViewAsType(source, R.id.tv_consumption_points, "field 'tvConsumptionPoints'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    target.fillButton = Utils.findRequiredViewAsType(source, R.id.fill_button, "field 'fillButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_no_address, "field 'orderNoAddress' and method 'click'");
    target.orderNoAddress = Utils.castView(view, R.id.order_no_address, "field 'orderNoAddress'", LinearLayout.class);
    orderNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears target before touching the fields, so the binding counts as released even if a later
   * line throws. Each listener is then removed, because the anonymous listeners capture target and
   * would otherwise keep the activity reachable from its views.
   */
  @Override
  public void unbind() {
    IntegralMallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDef = null;
    target.orderProvince = null;
    target.orderAddressDetail = null;
    target.orderAddressName = null;
    target.orderAddressMobile = null;
    target.orderAddress = null;
    target.ivGoodImg = null;
    target.tvGoodNum = null;
    target.tvCurrentPoints = null;
    target.tvConsumptionPoints = null;
    target.tvFreight = null;
    target.tvContent = null;
    target.tvContentNum = null;
    target.orderAllMoney = null;
    target.fillButton = null;
    target.orderNoAddress = null;

    orderProvinceView.setOnClickListener(null);
    orderProvinceView = null;
    orderAddressDetailView.setOnClickListener(null);
    orderAddressDetailView = null;
    orderAddressNameView.setOnClickListener(null);
    orderAddressNameView = null;
    orderAddressMobileView.setOnClickListener(null);
    orderAddressMobileView = null;
    orderAddressView.setOnClickListener(null);
    orderAddressView = null;
    orderNoAddressView.setOnClickListener(null);
    orderNoAddressView = null;
  }
}
