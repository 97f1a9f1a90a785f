/*
 * ButterKnife binding for FactoryWantPromitionActivity. It finds the scroll view, QR container, QR
 * image and share button under the given root, assigns them to the activity's fields, and routes
 * debounced share-button clicks to clickDoubt. unbind reverses this.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class FactoryWantPromitionActivity_ViewBinding implements Unbinder {
    private FactoryWantPromitionActivity target;

    private View bottomShareView;

    public FactoryWantPromitionActivity_ViewBinding(FactoryWantPromitionActivity target) {
        // Uses the activity's window decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FactoryWantPromitionActivity_ViewBinding(final FactoryWantPromitionActivity target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.factory_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.want_promotion_qr, "field 'layout'", LinearLayout.class);
        target.qrCode = Utils.findRequiredViewAsType(source, R.id.want_promotion_qr_img, "field 'qrCode'", ImageView.class);
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in the message.
        View view = Utils.findRequiredView(source, R.id.share, "field 'bottomShare' and method 'clickDoubt'");
        target.bottomShare = Utils.castView(view, R.id.share, "field 'bottomShare'", ImageView.class);
        bottomShareView = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession
        // before forwarding to clickDoubt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDoubt(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactoryWantPromitionActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNestedScrollView = null;
        target.layout = null;
        target.qrCode = null;
        target.bottomShare = null;

        // Detaches the click listener so the view no longer calls back into the activity.
        bottomShareView.setOnClickListener(null);
        bottomShareView = null;
    }
}
