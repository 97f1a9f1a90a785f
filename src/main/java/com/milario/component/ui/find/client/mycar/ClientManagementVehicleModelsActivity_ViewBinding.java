/*
 * Attaches the list and refresh layout of the vehicle selection screen to the activity's fields
 * and routes taps on the add-car view to its click method. Each lookup is required, so a layout
 * lacking one of these ids fails at bind time rather than later as a null field. Unbind reverses
 * the wiring once and throws on a second call.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientManagementVehicleModelsActivity_ViewBinding implements Unbinder {
    private ClientManagementVehicleModelsActivity target;

    /**
     * Held so unbind can detach the listener, and cleared once it has.
     */
    private View view7f0907db;

    public ClientManagementVehicleModelsActivity_ViewBinding(ClientManagementVehicleModelsActivity target) {
        // Searches from the decor view, which covers all of the window's content.
        this(target, target.getWindow().getDecorView());
    }

    public ClientManagementVehicleModelsActivity_ViewBinding(final ClientManagementVehicleModelsActivity target, View source) {
        this.target = target;

        View view;
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.item_tv_add_my_car, "method 'click'");
        view7f0907db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        ClientManagementVehicleModelsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refreshLayout = null;

        view7f0907db.setOnClickListener(null);
        view7f0907db = null;
    }
}
