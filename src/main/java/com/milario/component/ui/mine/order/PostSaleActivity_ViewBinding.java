/*
 * Connects PostSaleActivity's annotated fields and handlers to its views. It finds each required
 * view by id and writes it to the activity's fields, sends clicks on the clear button to click,
 * and sends each finished edit of the search field to afterAmountTextChanged. It keeps the clear
 * view, the search view and the text watcher so unbind can remove the listeners and clear the
 * references.
 */
package com.milario.component.ui.mine.order;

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

public class PostSaleActivity_ViewBinding implements Unbinder {
  private PostSaleActivity target;

  private View viewClear;

  private TextWatcher viewSearchTextWatcher;

  private View viewSearch;

  public PostSaleActivity_ViewBinding(PostSaleActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding, as initViews does.
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleActivity_ViewBinding(final PostSaleActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws at bind time, with the field
    // name given here in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.post_magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.post_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.post_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.post_sale_clear, "field 'mIvClear' and method 'click'");
    target.mIvClear = Utils.castView(view, R.id.post_sale_clear, "field 'mIvClear'", TextView.class);
    viewClear = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity's click
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'afterAmountTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    viewSearch = view;
    // Only afterTextChanged is forwarded, so the handler runs once per edit, after the text has
    // changed.
    viewSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterAmountTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(viewSearchTextWatcher);
  }

  @Override
  public void unbind() {
    PostSaleActivity target = this.target;
    // A second call throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mIvClear = null;
    target.mEtSearch = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    ((TextView) viewSearch).removeTextChangedListener(viewSearchTextWatcher);
    viewSearchTextWatcher = null;
    viewSearch = null;
  }
}
