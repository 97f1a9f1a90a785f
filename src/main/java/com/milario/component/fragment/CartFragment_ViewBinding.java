/*
 * Binds CartFragment's view fields to views found in the inflated root and routes taps on the
 * title edit text and the bottom button to target.click; unbind reverses all of it. Each lookup is
 * required, so a missing id fails at bind time with a message that names the field. The binding is
 * single use: after unbind, target is null and a second unbind throws.
 */
package com.milario.component.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind and is null afterwards, which marks the binding as cleared.
     */
    private CartFragment target;

    /**
     * Kept so that unbind can detach the click listener from the title edit view.
     */
    private View view2131296750;
    /**
     * Kept so that unbind can detach the click listener from the bottom button.
     */
    private View view2131296648;

    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        View view;
        target.mStatusView = Utils.findRequiredView(source, R.id.fragment_status_cart_bar, "field 'mStatusView'");
        target.mContentView = Utils.findRequiredView(source, R.id.cart_content, "field 'mContentView'");
        view = Utils.findRequiredView(source, R.id.fragment_cart_right, "field 'mTxtTitleEdit' and method 'click'");
        // castView checks that the same view is a TextView before assigning it; the untyped
        // reference is still needed for the listener.
        target.mTxtTitleEdit = Utils.castView(view, R.id.fragment_cart_right, "field 'mTxtTitleEdit'", TextView.class);
        view2131296750 = view;
        // DebouncingOnClickListener filters rapid repeated taps, so click runs once for a burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_cart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_cart_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycler_view, "field 'mGoodsRecyclerView'", RecyclerView.class);
        target.mIntroTitle = Utils.findRequiredView(source, R.id.fragment_cart_intro_title, "field 'mIntroTitle'");
        target.mIntroduceRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_introduce_recycler_view, "field 'mIntroduceRecyclerView'", RecyclerView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.fragment_cart_bottom, "field 'mBottomView'");
        target.mBottomMoneyView = Utils.findRequiredView(source, R.id.fragment_money_view, "field 'mBottomMoneyView'");
        view = Utils.findRequiredView(source, R.id.fragment_button, "field 'mTxtButton' and method 'click'");
        target.mTxtButton = Utils.castView(view, R.id.fragment_button, "field 'mTxtButton'", TextView.class);
        view2131296648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'mCheckBox'", CheckBox.class);
        target.mTxtChooseCount = Utils.findRequiredViewAsType(source, R.id.fragment_cart_count, "field 'mTxtChooseCount'", TextView.class);
        target.mTxtAllPrice = Utils.findRequiredViewAsType(source, R.id.fragment_all_money, "field 'mTxtAllPrice'", TextView.class);
        target.mTxtDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.fragment_discounts_money, "field 'mTxtDiscountsPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        // Guards against a second unbind, since the binding is single use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment holds no views after its view is torn down.
        target.mStatusView = null;
        target.mContentView = null;
        target.mTxtTitleEdit = null;
        target.mRefreshLayout = null;
        target.mNestedScrollView = null;
        target.mGoodsRecyclerView = null;
        target.mIntroTitle = null;
        target.mIntroduceRecyclerView = null;
        target.mBottomView = null;
        target.mBottomMoneyView = null;
        target.mTxtButton = null;
        target.mCheckBox = null;
        target.mTxtChooseCount = null;
        target.mTxtAllPrice = null;
        target.mTxtDiscountsPrice = null;

        // Listeners are removed so these views no longer reference the fragment through the click
        // callbacks.
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
    }
}
