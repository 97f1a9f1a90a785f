package com.milario.component.ui.find.client.myorder;

import com.milario.component.widget.CommonDialogs;

/**
 * Confirm handler for cancelling a pending (status 1) appointment.
 */
class ClientMyOrderDetailsActivity$2 implements CommonDialogs.DialogClickListener {
    final  ClientMyOrderDetailsActivity activity;
    ClientMyOrderDetailsActivity$2(ClientMyOrderDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void confirm() {
        // Uses the order number from the last loaded entity. Dismissing the dialog does nothing.
        activity.mPresenter.cancelAppointmentOrder(activity.mSubscribeFindOneEntity.orderNum);
    }

    @Override
    public void cancel() {

    }
}
