/*
 * Looks up each view that ChargeOffResultActivity declares with @BindView and stores it in the
 * matching field. The constructor searches a source view by resource id and casts each match to
 * the field's type. Utils.findRequiredViewAsType throws if an id is missing or has the wrong type,
 * and the "field '…'" text names the field in that error. unbind nulls every one of those fields
 * and can run only once.
 */
package com.milario.component.ui.find.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeOffResultActivity_ViewBinding implements Unbinder {
  private ChargeOffResultActivity target;

  /**
   * With no source view given, the activity window's decor view is searched, which covers the
   * whole content set by the activity.
   */
  public ChargeOffResultActivity_ViewBinding(ChargeOffResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChargeOffResultActivity_ViewBinding(ChargeOffResultActivity target, View source) {
    this.target = target;

    // The activity's layout must already be set when this runs, or the required lookups fail.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.charge_off_result_status, "field 'mTxtStatus'", TextView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.charge_off_result_username, "field 'mTxtUserName'", TextView.class);
    target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.charge_off_result_logo, "field 'mImgLogo'", ImageView.class);
    target.mImgOut = Utils.findRequiredViewAsType(source, R.id.charge_off_result_out, "field 'mImgOut'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.charge_off_result_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.charge_off_result_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.charge_off_result_code, "field 'mTxtCode'", TextView.class);
    target.mTxtVerifyCode = Utils.findRequiredViewAsType(source, R.id.charge_off_result_verify_code, "field 'mTxtVerifyCode'", TextView.class);
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.charge_off_result_nickname, "field 'mTxtNickname'", TextView.class);
    target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.charge_off_result_mobile, "field 'mTxtMobile'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.charge_off_result_time, "field 'mTxtTime'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.charge_off_result_web, "field 'mWebView'", GoodsDetailsWebView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.car_market_detail_exchange, "field 'mBtnSubmit'", Button.class);
  }

  /**
   * Clearing the target first means a second unbind finds null and throws IllegalStateException
   * instead of clearing the fields again.
   */
  @Override
  public void unbind() {
    ChargeOffResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.mRefreshLayout = null;
    target.mTxtStatus = null;
    target.mTxtUserName = null;
    target.mImgLogo = null;
    target.mImgOut = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtCode = null;
    target.mTxtVerifyCode = null;
    target.mTxtNickname = null;
    target.mTxtMobile = null;
    target.mTxtTime = null;
    target.mWebView = null;
    target.mBtnSubmit = null;
  }
}
