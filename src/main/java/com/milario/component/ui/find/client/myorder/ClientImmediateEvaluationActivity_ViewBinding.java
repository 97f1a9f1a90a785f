/*
 * Connects ClientImmediateEvaluationActivity's annotated fields to views found by id in a source
 * view, by default the window's decor view. It also forwards every after-text-changed event of the
 * details field to afterAmountTextChanged. The constructor assigns the fields and registers a
 * TextWatcher. unbind reverses this by nulling the fields and removing that watcher, and it may be
 * called only once.
 */
package com.milario.component.ui.find.client.myorder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.common.widget.rating.AndRatingBar;

public class ClientImmediateEvaluationActivity_ViewBinding implements Unbinder {
  private ClientImmediateEvaluationActivity target;

  private View etDetailsView;
  private TextWatcher etDetailsTextWatcher;

  public ClientImmediateEvaluationActivity_ViewBinding(ClientImmediateEvaluationActivity target) {
    // Searches the whole window, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ClientImmediateEvaluationActivity_ViewBinding(final ClientImmediateEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing from the source, and the description
    // names the field in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.client_my_order_detail_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvName'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", AndRatingBar.class);
    view = Utils.findRequiredView(source, R.id.et_details, "field 'etDetails' and method 'afterAmountTextChanged'");
    target.etDetails = Utils.castView(view, R.id.et_details, "field 'etDetails'", EditText.class);
    etDetailsView = view;
    // Only afterTextChanged does anything; the other two callbacks are empty.
    etDetailsTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(etDetailsTextWatcher);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.rvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'rvSelectImg'", RecyclerView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_select_shop, "field 'rlShop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientImmediateEvaluationActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.rbRating = null;
    target.etDetails = null;
    target.tvTextNum = null;
    target.rvSelectImg = null;
    target.rlShop = null;

    ((TextView) etDetailsView).removeTextChangedListener(etDetailsTextWatcher);
    etDetailsTextWatcher = null;
    etDetailsView = null;
  }
}
