/*
 * Connects OrderSearchActivity to its layout by looking up the views by id and assigning them to
 * the activity's fields. It installs a text watcher on the search box that calls
 * afterAmountTextChanged after each edit, and debounced click listeners on the cancel text and the
 * back arrow that both call back(). The views that carry listeners are kept in fields so that
 * unbind can detach them; unbind also clears the activity's fields and may run only once.
 */
package com.milario.component.ui.mine.order;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    private OrderSearchActivity target;

    private View view7f090318;
    private TextWatcher view7f090318TextWatcher;
    private View view7f0909dc;
    private View view7f0909db;

    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // With only an activity, the window's decor view is the root that every id is searched
        // under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has a different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_order_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edit_search, "field 'mEtSearch' and method 'afterAmountTextChanged'");
        target.mEtSearch = Utils.castView(view, R.id.edit_search, "field 'mEtSearch'", EditText.class);
        view7f090318 = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
        view7f090318TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterAmountTextChanged();
            }
        };
        ((TextView) view).addTextChangedListener(view7f090318TextWatcher);
        view = Utils.findRequiredView(source, R.id.order_search_cancel, "field 'mTxtSearch' and method 'back'");
        target.mTxtSearch = Utils.castView(view, R.id.order_search_cancel, "field 'mTxtSearch'", TextView.class);
        view7f0909dc = view;
        // DebouncingOnClickListener drops further clicks while one is still pending, so a double
        // tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The back arrow has no field on the activity; it is looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.order_search_back, "method 'back'");
        view7f0909db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSearchActivity target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mTxtSearch = null;

        ((TextView) view7f090318).removeTextChangedListener(view7f090318TextWatcher);
        view7f090318TextWatcher = null;
        view7f090318 = null;
        view7f0909dc.setOnClickListener(null);
        view7f0909dc = null;
        view7f0909db.setOnClickListener(null);
        view7f0909db = null;
    }
}
