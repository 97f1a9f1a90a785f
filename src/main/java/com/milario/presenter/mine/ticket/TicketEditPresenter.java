/*
 * Keeps only a reference to the ticket edit view; it makes no requests.
 */
package com.milario.presenter.mine.ticket;

import com.milario.common.base.IBasePresenter;
import com.milario.view.mine.ticket.ITicketEditView;

public class TicketEditPresenter implements IBasePresenter {

    ITicketEditView mView;

    public TicketEditPresenter(ITicketEditView mView) {
        this.mView = mView;
    }

}
