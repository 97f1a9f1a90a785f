/*
 * Wires MyOrderActivity's views and listeners, and undoes them on unbind. The constructor fills
 * five fields and routes clicks on the clear control and the back control to target.click through
 * debouncing listeners. It also calls afterAmountTextChanged after every edit to the search box.
 * The views carrying listeners, and the text watcher, are kept in fields so unbind can detach
 * exactly those. unbind works once, guarded by clearing target.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * These views and the watcher are held only so unbind can remove the listeners attached to them.
   */
  private View view7f090b87;

  private View view7f090388;

  private TextWatcher view7f090388TextWatcher;

  private View view7f090d14;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_order_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_sale_clear, "field 'mIvClear' and method 'click'");
    // The view found for the click listener is the same one cast to TextView for mIvClear.
    target.mIvClear = Utils.castView(view, R.id.post_sale_clear, "field 'mIvClear'", TextView.class);
    view7f090b87 = view;
    // A debouncing listener so a rapid repeat tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'afterAmountTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    view7f090388 = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    view7f090388TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f090388TextWatcher);
    // search_back gets a click handler but has no field on the activity.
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
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvClear = null;
    target.mEtSearch = null;

    view7f090b87.setOnClickListener(null);
    view7f090b87 = null;
    ((TextView) view7f090388).removeTextChangedListener(view7f090388TextWatcher);
    view7f090388TextWatcher = null;
    view7f090388 = null;
    view7f090d14.setOnClickListener(null);
    view7f090d14 = null;
  }
}
