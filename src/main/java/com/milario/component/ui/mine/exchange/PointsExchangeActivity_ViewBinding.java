/*
 * Connects PointsExchangeActivity's bound fields, its click handler and its after-text-change
 * handler to the views under a root view, and undoes all of it in unbind. The view fields hold the
 * views that got listeners, so unbind can detach exactly those listeners.
 */
package com.milario.component.ui.mine.exchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. It is null again only after unbinding.
   */
  private PointsExchangeActivity target;

  private View view7f090b87;

  private View view7f090388;

  /**
   * Kept so unbind can remove this exact watcher from the search field.
   */
  private TextWatcher view7f090388TextWatcher;

  private View view7f090d14;

  public PointsExchangeActivity_ViewBinding(PointsExchangeActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PointsExchangeActivity_ViewBinding(final PointsExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_exchange_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_exchange_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The clear view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.post_sale_clear, "field 'mIvClear' and method 'click'");
    target.mIvClear = Utils.castView(view, R.id.post_sale_clear, "field 'mIvClear'", TextView.class);
    view7f090b87 = view;
    // The debouncing listener drops a click that comes right after another, which avoids duplicate
    // reloads or a double finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'afterAmountTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    view7f090388 = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are empty.
    view7f090388TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090388TextWatcher);
    // The back view has no field. It is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.search_back, "method 'click'");
    view7f090d14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointsExchangeActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvClear = null;
    target.mEtSearch = null;

    // The listeners are removed from each view so the views no longer reference the activity after
    // unbinding.
    view7f090b87.setOnClickListener(null);
    view7f090b87 = null;
    ((TextView) view7f090388).removeTextChangedListener(view7f090388TextWatcher);
    view7f090388TextWatcher = null;
    view7f090388 = null;
    view7f090d14.setOnClickListener(null);
    view7f090d14 = null;
  }
}
