/*
 * Binds ClientShopLocationActivity's map view from a view tree by id and clears it again on
 * unbind; a missing or wrongly typed view makes binding throw.
 */
package com.milario.component.ui.find.client.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.milario.R;

public class ClientShopLocationActivity_ViewBinding implements Unbinder {
    private ClientShopLocationActivity target;

    public ClientShopLocationActivity_ViewBinding(ClientShopLocationActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ClientShopLocationActivity_ViewBinding(ClientShopLocationActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        ClientShopLocationActivity target = this.target;
        // The target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
