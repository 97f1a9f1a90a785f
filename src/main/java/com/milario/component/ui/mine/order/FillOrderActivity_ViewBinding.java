/*
 * Looks up each of FillOrderActivity's bound views by id and stores it in the matching field,
 * failing at once if any is missing or of the wrong type. The address and no-address views forward
 * their clicks to target.click. The remark field reports every finished edit to
 * afterAmountTextChanged. Views that carry listeners are also kept in this object, so unbind can
 * remove the listeners after the activity's fields are gone. Unbind nulls target first, so a
 * second call throws.
 */
package com.milario.component.ui.mine.order;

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

/**
 * ButterKnife binding of FillOrderActivity's @BindView fields, @OnClick handler and @OnTextChanged
 * handler.
 */
public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already spent.
   */
  private FillOrderActivity target;

  /**
   * Held only to detach the click listener on unbind, since the activity's own field for this view
   * is nulled before that.
   */
  private View fillOrderAddressView;

  private View fillOrderNoAddressView;

  /**
   * The remark view as a plain View, kept so unbind can still reach it after target.mEtRemark is
   * nulled.
   */
  private View fillOrderEtView;

  /**
   * The very instance that was added must be kept, because removeTextChangedListener removes only
   * that exact object.
   */
  private TextWatcher fillOrderEtViewTextWatcher;

  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    // Searches the whole window, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtProvince = Utils.findRequiredViewAsType(source, R.id.fill_order_province, "field 'mTxtProvince'", TextView.class);
    target.mTxtDetail = Utils.findRequiredViewAsType(source, R.id.fill_order_address_detail, "field 'mTxtDetail'", TextView.class);
    target.mTxtAddressName = Utils.findRequiredViewAsType(source, R.id.fill_order_address_name, "field 'mTxtAddressName'", TextView.class);
    target.mTxtAddressMobile = Utils.findRequiredViewAsType(source, R.id.fill_order_address_mobile, "field 'mTxtAddressMobile'", TextView.class);
    target.mTxtDef = Utils.findRequiredViewAsType(source, R.id.fill_order_def, "field 'mTxtDef'", TextView.class);
    // One lookup serves both the field and the click handler. The description string only names
    // them in the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.fill_order_address, "field 'mAddressView' and method 'click'");
    target.mAddressView = view;
    fillOrderAddressView = view;
    // The debouncing listener ignores a second click made before its re-enable runs on the main
    // thread, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_order_no_address, "field 'mNoAddressView' and method 'click'");
    target.mNoAddressView = view;
    fillOrderNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound as plain View with no type check, so any view with this id is accepted.
    target.mOverInfo = Utils.findRequiredView(source, R.id.fill_order_info, "field 'mOverInfo'");
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.fill_order_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.fill_order_id, "field 'mEtIdCard'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fill_order_img, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.fill_order_all_count, "field 'mTxtCount'", TextView.class);
    target.mTxtScoreHuob = Utils.findRequiredViewAsType(source, R.id.fill_order_score_huob, "field 'mTxtScoreHuob'", TextView.class);
    target.mTxtCoupon = Utils.findRequiredViewAsType(source, R.id.fill_order_coupons_coupon, "field 'mTxtCoupon'", TextView.class);
    target.mTvVerifyMoney = Utils.findRequiredViewAsType(source, R.id.fill_order_verify_money, "field 'mTvVerifyMoney'", TextView.class);
    target.mViewVerify = Utils.findRequiredView(source, R.id.fill_order_verify_p, "field 'mViewVerify'");
    target.mTxtDiKou = Utils.findRequiredViewAsType(source, R.id.fill_order_dikou, "field 'mTxtDiKou'", TextView.class);
    // The cast to the app's SwitchButton fails at bind time if the layout holds another class
    // under this id.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_msg_notification, "field 'mSwitchButton'", SwitchButton.class);
    target.mTvCanDiscountMoney = Utils.findRequiredViewAsType(source, R.id.fill_order_can_discount_money, "field 'mTvCanDiscountMoney'", TextView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_total_price, "field 'mTxtTotalPrice'", TextView.class);
    target.mTxtActivityPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_activity_price, "field 'mTxtActivityPrice'", TextView.class);
    target.mTxtCouponPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_coupon_price, "field 'mTxtCouponPrice'", TextView.class);
    target.mTxtHuobiPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_huobi_price, "field 'mTxtHuobiPrice'", TextView.class);
    target.mTvVerifyPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_verify_price, "field 'mTvVerifyPrice'", TextView.class);
    target.mTxtDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_delivery_price, "field 'mTxtDeliveryPrice'", TextView.class);
    target.mTxtMustPrice = Utils.findRequiredViewAsType(source, R.id.fill_order_all_money, "field 'mTxtMustPrice'", TextView.class);
    // Found once as a View for the watcher, then cast for the field. castView throws if
    // fill_order_et is not an EditText.
    view = Utils.findRequiredView(source, R.id.fill_order_et, "field 'mEtRemark' and method 'afterAmountTextChanged'");
    target.mEtRemark = Utils.castView(view, R.id.fill_order_et, "field 'mEtRemark'", EditText.class);
    fillOrderEtView = view;
    // Only afterTextChanged forwards anything. The handler takes no arguments, so the Editable is
    // not passed on.
    fillOrderEtViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Fires after every change, including text set from code with setText, so such changes
        // also run afterAmountTextChanged.
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(fillOrderEtViewTextWatcher);
    target.mEtRemarkCount = Utils.findRequiredViewAsType(source, R.id.fill_order_tv_count, "field 'mEtRemarkCount'", TextView.class);
    target.mTxtSubmit = Utils.findRequiredViewAsType(source, R.id.fill_button, "field 'mTxtSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    FillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no bound view after
    // unbind.
    target.mTxtProvince = null;
    target.mTxtDetail = null;
    target.mTxtAddressName = null;
    target.mTxtAddressMobile = null;
    target.mTxtDef = null;
    target.mAddressView = null;
    target.mNoAddressView = null;
    target.mOverInfo = null;
    target.mEtName = null;
    target.mEtIdCard = null;
    target.mRecyclerView = null;
    target.mTxtCount = null;
    target.mTxtScoreHuob = null;
    target.mTxtCoupon = null;
    target.mTvVerifyMoney = null;
    target.mViewVerify = null;
    target.mTxtDiKou = null;
    target.mSwitchButton = null;
    target.mTvCanDiscountMoney = null;
    target.mTxtTotalPrice = null;
    target.mTxtActivityPrice = null;
    target.mTxtCouponPrice = null;
    target.mTxtHuobiPrice = null;
    target.mTvVerifyPrice = null;
    target.mTxtDeliveryPrice = null;
    target.mTxtMustPrice = null;
    target.mEtRemark = null;
    target.mEtRemarkCount = null;
    target.mTxtSubmit = null;

    // The listeners can be removed after the fields are nulled because this object keeps its own
    // references to those views.
    fillOrderAddressView.setOnClickListener(null);
    fillOrderAddressView = null;

    fillOrderNoAddressView.setOnClickListener(null);
    fillOrderNoAddressView = null;

    ((TextView) fillOrderEtView).removeTextChangedListener(fillOrderEtViewTextWatcher);
    // The watcher reference is dropped only after the watcher has been removed from the view;
    // dropping it first would leave it attached with no way to remove it.
    fillOrderEtViewTextWatcher = null;
    fillOrderEtView = null;
  }
}
