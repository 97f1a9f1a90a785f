/*
 * Connects ClientSelectShopActivity's annotated fields to views found by id under the given root,
 * and routes clicks on tv_location and tv_search to the activity's onClick through debouncing
 * listeners. unbind reverses this by nulling the fields and detaching both listeners, and it may
 * run only once.
 */
package com.milario.component.ui.find.client.home;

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
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientSelectShopActivity_ViewBinding implements Unbinder {
    private ClientSelectShopActivity target;

    private View viewTvLocation;
    private View viewTvSearch;

    @UiThread
    public ClientSelectShopActivity_ViewBinding(ClientSelectShopActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientSelectShopActivity_ViewBinding(final ClientSelectShopActivity target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // tv_location is both a field and a click target, so it is found once as a plain View,
        // kept for unbind, then cast for the field.
        viewTvLocation = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = Utils.castView(viewTvLocation, R.id.tv_location, "field 'tvLocation'", TextView.class);
        viewTvLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.client_select_shop_indicator, "field 'mIndicator'", MagicIndicator.class);
        // tv_search has no field; only its View is kept so its listener can be removed later.
        viewTvSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewTvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClientSelectShopActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;
        target.etContent = null;
        target.tvLocation = null;
        target.mIndicator = null;

        // Both listeners are removed so the views no longer reference the activity.
        viewTvLocation.setOnClickListener(null);
        viewTvLocation = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
