/*
 * Connects the views of ClientAfterSaleApplicationActivity's layout to its fields, searching the
 * window's decor view unless another root view is given. Every lookup is required, so a missing id
 * or a wrong view type fails at bind time with a message naming the field. Only the reason text
 * view gets a click listener, a debouncing one that forwards to the activity's onClick. unbind
 * nulls each bound field and removes that listener; a second call throws IllegalStateException.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientAfterSaleApplicationActivity_ViewBinding implements Unbinder {
  private ClientAfterSaleApplicationActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been nulled.
   */
  private View tvReasonsApplicationView;

  @UiThread
  public ClientAfterSaleApplicationActivity_ViewBinding(ClientAfterSaleApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientAfterSaleApplicationActivity_ViewBinding(final ClientAfterSaleApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reasons_application, "field 'tvReasonsApplication' and method 'onClick'");
    target.tvReasonsApplication = Utils.castView(view, R.id.tv_reasons_application, "field 'tvReasonsApplication'", TextView.class);
    tvReasonsApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tv_price_tips, "field 'tvPriceTips'", TextView.class);
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'rvSelectImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientAfterSaleApplicationActivity target = this.target;
    // target also serves as the bound flag: it is cleared just below, so a repeated unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonsApplication = null;
    target.tvPrice = null;
    target.tvPriceTips = null;
    target.etDetails = null;
    target.tvTextNum = null;
    target.tvPhone = null;
    target.tvSubmit = null;
    target.rvSelectImg = null;

    tvReasonsApplicationView.setOnClickListener(null);
    tvReasonsApplicationView = null;
  }
}
