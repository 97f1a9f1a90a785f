/*
 * Connects a JDFillOrderActivity to its layout. The constructor looks up each required view under
 * a root view, stores it in the activity's fields, and attaches click and text listeners that call
 * back into the activity; unbind reverses this. The binding keeps its own references to the three
 * views that carry listeners, so unbind can detach exactly those listeners after the activity's
 * fields are cleared. Construction must finish before the activity touches any bound field, and
 * unbind may run only once.
 */
package com.milario.component.ui.home.market.four.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.SwitchButton;

public class JDFillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as proof that it
   * already ran.
   */
  private JDFillOrderActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after those fields
   * are set to null.
   */
  private View addressView;
  private View noAddressView;
  private View remarkView;
  /**
   * The same watcher instance must be handed to removeTextChangedListener later, so it is held
   * here rather than created inline.
   */
  private TextWatcher remarkWatcher;

  /**
   * Uses the window's decor view as the search root, so any view id in the whole window is
   * reachable; the content view must already be set, or the required lookups below fail.
   */
  public JDFillOrderActivity_ViewBinding(JDFillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the quoted field,
   * so a layout lacking any of these ids fails here instead of leaving a null field.
   */
  public JDFillOrderActivity_ViewBinding(final JDFillOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fill_order_img, "field 'mRecyclerView'", RecyclerView.class);
    // The address row is both stored in a field and wired to click(p0), which receives the row
    // itself so click can tell it apart from the no-address row sharing the same handler.
    View view = Utils.findRequiredView(source, R.id.fill_order_address, "field 'mAddressView' and method 'click'");
    target.mAddressView = view;
    addressView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run a re-enable
    // step posted after the first, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Routed to the same click method as the address row.
    view = Utils.findRequiredView(source, R.id.fill_order_no_address, "field 'mNoAddressView' and method 'click'");
    target.mNoAddressView = view;
    noAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTxtDef = Utils.findRequiredViewAsType(source, R.id.fill_order_def, "field 'mTxtDef'", TextView.class);
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.fill_order_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtDetail = Utils.findRequiredViewAsType(source, R.id.fill_order_address_detail, "field 'mTxtDetail'", TextView.class);
    target.mTxtAddressName = Utils.findRequiredViewAsType(source, R.id.fill_order_address_name, "field 'mTxtAddressName'", TextView.class);
    target.mTxtAddressMobile = Utils.findRequiredViewAsType(source, R.id.fill_order_address_mobile, "field 'mTxtAddressMobile'", TextView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.fill_order_all_count, "field 'mTxtCount'", TextView.class);
    target.mTxtScoreHuob = Utils.findRequiredViewAsType(source, R.id.fill_order_score_huob, "field 'mTxtScoreHuob'", TextView.class);
    target.mTxtCoupon = Utils.findRequiredViewAsType(source, R.id.fill_order_coupons_coupon, "field 'mTxtCoupon'", TextView.class);
    // Bound as a plain View with no type check, unlike the TextView fields around it.
    target.mTxtDiKouP = Utils.findRequiredView(source, R.id.fill_order_dikou_p, "field 'mTxtDiKouP'");
    target.mTxtDiKou = Utils.findRequiredViewAsType(source, R.id.fill_order_dikou, "field 'mTxtDiKou'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_msg_notification, "field 'mSwitchButton'", SwitchButton.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_total_price, "field 'mTxtTotalPrice'", TextView.class);
    target.mTxtActivityPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_activity_price, "field 'mTxtActivityPrice'", TextView.class);
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_coupon_price, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtHuobiPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_huobi_price, "field 'mTxtHuobiPrice'", TextView.class);
    target.mTxtDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_delivery_price, "field 'mTxtDeliveryPrice'", TextView.class);
    target.mTxtMustPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_all_money, "field 'mTxtMustPrice'", TextView.class);
    // Looked up untyped first so the same reference can be kept in remarkView for unbind, then
    // cast for the activity's EditText field.
    view = Utils.findRequiredView(source, R.id.fill_order_et, "field 'mEtRemark' and method 'afterAmountTextChanged'");
    // castView throws IllegalStateException if the view at this id is not an EditText.
    target.mEtRemark = Utils.castView(view, R.id.fill_order_et, "field 'mEtRemark'", EditText.class);
    remarkView = view;
    // Only afterTextChanged does work; it fires after every edit, including programmatic setText,
    // and passes no text, so the activity must read the remark from mEtRemark itself.
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    target.mEtRemarkCount = Utils.findRequiredViewAsType(source, R.id.fill_order_tv_count, "field 'mEtRemarkCount'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.fill_button, "field 'mTxtSubmit'", TextView.class);
    // mOverInfo, mViewVerify and mViewVerifyPrice are likewise bound as plain Views.
    target.mOverInfo = Utils.findRequiredView(source, R.id.fill_order_info, "field 'mOverInfo'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.fill_order_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.fill_order_id, "field 'mEtIdCard'", EditText.class);
    target.mViewVerify = Utils.findRequiredView(source, R.id.fill_order_verify_p, "field 'mViewVerify'");
    target.mViewVerifyPrice = Utils.findRequiredView(source, R.id.fill_order_verify_price_p, "field 'mViewVerifyPrice'");
    target.mTvVerifyMoney = Utils.findRequiredViewAsType(source, R.id.fill_order_verify_money, "field 'mTvVerifyMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    JDFillOrderActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity; the local copy is used for the
    // nulling below.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity must not touch these views
    // after unbind.
    target.mRecyclerView = null;
    target.mAddressView = null;
    target.mNoAddressView = null;
    target.mTxtDef = null;
    target.mTxtProvince = null;
    target.mTxtDetail = null;
    target.mTxtAddressName = null;
    target.mTxtAddressMobile = null;
    target.mTxtCount = null;
    target.mTxtScoreHuob = null;
    target.mTxtCoupon = null;
    target.mTxtDiKouP = null;
    target.mTxtDiKou = null;
    target.mSwitchButton = null;
    target.mTxtTotalPrice = null;
    target.mTxtActivityPrice = null;
    target.mTxtCouponPrice = null;
    target.mTxtHuobiPrice = null;
    target.mTxtDeliveryPrice = null;
    target.mTxtMustPrice = null;
    target.mEtRemark = null;
    target.mEtRemarkCount = null;
    target.mTxtSubmit = null;
    target.mOverInfo = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mViewVerify = null;
    target.mViewVerifyPrice = null;
    target.mTvVerifyMoney = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    addressView.setOnClickListener(null);
    addressView = null;
    noAddressView.setOnClickListener(null);
    noAddressView = null;
    ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
    remarkWatcher = null;
    remarkView = null;
  }
}
