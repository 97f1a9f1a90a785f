/*
 * Wires a withdrawal activity's fields to the views of its layout and routes clicks on six of
 * those views to the activity's single onClick(View). The two-argument constructor looks up each
 * view under a source root and casts it to the field's declared type. For each clickable view it
 * also keeps its own reference. unbind() reverses this: it nulls the activity's fields and then
 * detaches the listeners through those kept references, so it must follow construction and may run
 * only once.
 */
package com.milario.component.ui.mine.fix.factorie.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactorieWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets this to null, and that is how a second unbind() is
   * detected.
   */
  private FactorieWithdrawalActivity target;

  /**
   * Kept so unbind() can remove the listener after it has already cleared the activity's own
   * field; the other five ...View fields serve the same purpose.
   */
  private View tvSelectBankCardView;

  private View tvAllWithdrawalView;

  private View tvSelect01View;

  private View tvSelect02View;

  private View rlInvoicePictureView;

  private View rlAddInvoicePictureView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or the required lookups find nothing and throw.
   */
  public FactorieWithdrawalActivity_ViewBinding(FactorieWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent under source, and each cast throws if
   * the view is not of the named class; the quoted descriptions only feed those error messages.
   */
  public FactorieWithdrawalActivity_ViewBinding(final FactorieWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    // Clickable views take three steps (find, cast, then attach a listener) so the same View
    // instance is both stored in the private field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_bank_card, "field 'tvSelectBankCard' and method 'onClick'");
    target.tvSelectBankCard = Utils.castView(view, R.id.tv_select_bank_card, "field 'tvSelectBankCard'", TextView.class);
    tvSelectBankCardView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, then forwards the clicked view to onClick, where the activity tells the six sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onClick'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    tvAllWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_01, "field 'tvSelect01' and method 'onClick'");
    target.tvSelect01 = Utils.castView(view, R.id.tv_select_01, "field 'tvSelect01'", TextView.class);
    tvSelect01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_02, "field 'tvSelect02' and method 'onClick'");
    target.tvSelect02 = Utils.castView(view, R.id.tv_select_02, "field 'tvSelect02'", TextView.class);
    tvSelect02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDataInvoice = Utils.findRequiredViewAsType(source, R.id.rv_data_invoice, "field 'rvDataInvoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoice_picture, "field 'rlInvoicePicture' and method 'onClick'");
    target.rlInvoicePicture = Utils.castView(view, R.id.rl_invoice_picture, "field 'rlInvoicePicture'", RelativeLayout.class);
    rlInvoicePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivInvoicePicture = Utils.findRequiredViewAsType(source, R.id.iv_invoice_picture, "field 'ivInvoicePicture'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_invoice_picture, "field 'rlAddInvoicePicture' and method 'onClick'");
    target.rlAddInvoicePicture = Utils.castView(view, R.id.rl_add_invoice_picture, "field 'rlAddInvoicePicture'", RelativeLayout.class);
    rlAddInvoicePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivDeleteImg is cast to TextView here, so the activity's field must accept a TextView or the
    // cast throws during binding.
    target.ivDeleteImg = Utils.findRequiredViewAsType(source, R.id.iv_delete_img, "field 'ivDeleteImg'", TextView.class);
    target.tvPaymentPassword = Utils.findRequiredViewAsType(source, R.id.tv_payment_password, "field 'tvPaymentPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the null check makes a
    // second unbind() throw instead of acting on already-cleared views.
    FactorieWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankLogo = null;
    target.tvSelectBankCard = null;
    target.etMoney = null;
    target.tvBalancePrice = null;
    target.tvAllWithdrawal = null;
    target.tvSelect01 = null;
    target.tvSelect02 = null;
    target.rvDataInvoice = null;
    target.rlInvoicePicture = null;
    target.ivInvoicePicture = null;
    target.tvSubmit = null;
    target.rlAddInvoicePicture = null;
    target.ivDeleteImg = null;
    target.tvPaymentPassword = null;

    // Listeners are removed after the fields are nulled; the views may outlive this binding, and
    // clearing each listener stops it from keeping the activity reachable.
    tvSelectBankCardView.setOnClickListener(null);
    tvSelectBankCardView = null;
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
    tvSelect01View.setOnClickListener(null);
    tvSelect01View = null;
    tvSelect02View.setOnClickListener(null);
    tvSelect02View = null;
    rlInvoicePictureView.setOnClickListener(null);
    rlInvoicePictureView = null;
    rlAddInvoicePictureView.setOnClickListener(null);
    rlAddInvoicePictureView = null;
  }
}
