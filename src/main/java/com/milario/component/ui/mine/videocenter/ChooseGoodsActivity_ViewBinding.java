/*
 * Connects ChooseGoodsActivity's view fields and handlers to views found under a source view,
 * casting each view to its field type. Clicks on the clear and submit views go to the activity's
 * click method, and edits of the search box go to afterAmountTextChanged once each change is done.
 * The single-argument constructor uses the activity window's decor view as the source. unbind
 * undoes this by clearing the fields and detaching the listeners; it works once, and a second call
 * throws IllegalStateException.
 */
package com.milario.component.ui.mine.videocenter;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseGoodsActivity_ViewBinding implements Unbinder {
  private ChooseGoodsActivity target;

  /**
   * The views that get listeners are kept here so unbind can detach those listeners.
   */
  private View view2131296682;

  private View view2131297160;

  private TextWatcher view2131297160TextWatcher;

  private View view2131296686;

  public ChooseGoodsActivity_ViewBinding(ChooseGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseGoodsActivity_ViewBinding(final ChooseGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, using this description to name the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.choose_goods_clear, "field 'mIvClear' and method 'click'");
    target.mIvClear = Utils.castView(view, R.id.choose_goods_clear, "field 'mIvClear'", TextView.class);
    view2131296682 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtKey' and method 'afterAmountTextChanged'");
    target.mEtKey = Utils.castView(view, R.id.edit_search, "field 'mEtKey'", EditText.class);
    view2131297160 = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    view2131297160TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131297160TextWatcher);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.choose_goods_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_goods_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The submit view has no field in the activity, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.choose_submit, "method 'click'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.mIvClear = null;
    target.mEtKey = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    ((TextView) view2131297160).removeTextChangedListener(view2131297160TextWatcher);
    // The watcher is removed from the EditText before its reference is dropped, so no further
    // edits reach the activity.
    view2131297160TextWatcher = null;
    view2131297160 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
