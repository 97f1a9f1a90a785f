package com.milario.component.ui.find.client.myorder;

import com.milario.component.widget.CommonDialogs;

/**
 * Confirm handler for cancelling a booked (status 2) appointment.
 */
class ClientMyOrderDetailsActivity$3 implements CommonDialogs.DialogClickListener {
    final  ClientMyOrderDetailsActivity activity;
    ClientMyOrderDetailsActivity$3(ClientMyOrderDetailsActivity activity){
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
