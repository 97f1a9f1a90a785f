/*
 * Binds the list and refresh layout of the car-change screen to the activity's fields and sends
 * taps on the add-car view to its click method through a debouncing listener. Unbind nulls both
 * fields, detaches that listener and clears the target, and it throws if called a second time.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientChangeCarActivity_ViewBinding implements Unbinder {
    private ClientChangeCarActivity target;

    /**
     * The add-car view, held only so unbind can remove its listener.
     */
    private View view7f0907db;

    public ClientChangeCarActivity_ViewBinding(ClientChangeCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClientChangeCarActivity_ViewBinding(final ClientChangeCarActivity target, View source) {
        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.item_tv_add_my_car, "method 'click'");
        view7f0907db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument click method, so the tapped view itself is not passed on.
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ClientChangeCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;

        view7f0907db.setOnClickListener(null);
        view7f0907db = null;
    }
}
