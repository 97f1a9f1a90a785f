/*
 * Binds six views of ClientQRCodeOrderActivity's layout into its fields and clears them again. A
 * constructor looks up each view by ID under a root view and stores it on the activity. unbind
 * nulls the same six fields and the stored target, so it can run only once per binding.
 */
package com.milario.component.ui.find.client.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;

public class ClientQRCodeOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as cleared.
     */
    private ClientQRCodeOrderActivity target;

    public ClientQRCodeOrderActivity_ViewBinding(ClientQRCodeOrderActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClientQRCodeOrderActivity_ViewBinding(ClientQRCodeOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type; the quoted text
        // names the field in that error.
        target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.wantMoneyQrCode = Utils.findRequiredViewAsType(source, R.id.want_money_qr_code, "field 'wantMoneyQrCode'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.client_qrcode_title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.client_qrcode_time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        ClientQRCodeOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCarLogo = null;
        target.tvCarName = null;
        target.tvCarType = null;
        target.wantMoneyQrCode = null;
        target.title = null;
        target.time = null;
    }
}
