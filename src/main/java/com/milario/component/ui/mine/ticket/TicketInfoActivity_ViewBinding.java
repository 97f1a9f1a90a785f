/*
 * Connects a TicketInfoActivity to its photo view: the constructor finds the required PhotoView
 * under the window's decor view, or under a given root, and stores it in the activity's imageView
 * field. unbind clears that field once and throws if it is called again.
 */
package com.milario.component.ui.mine.ticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.photoview.PhotoView;

public class TicketInfoActivity_ViewBinding implements Unbinder {
    private TicketInfoActivity target;

    public TicketInfoActivity_ViewBinding(TicketInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketInfoActivity_ViewBinding(TicketInfoActivity target, View source) {
        this.target = target;


        target.imageView = Utils.findRequiredViewAsType(source, R.id.ticket_info_photo, "field 'imageView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        TicketInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.imageView = null;
    }
}
