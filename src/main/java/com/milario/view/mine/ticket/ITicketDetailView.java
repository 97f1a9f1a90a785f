/*
 * View contract that receives one TicketEntity for the invoice detail screen.
 */
package com.milario.view.mine.ticket;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.TicketEntity;

public interface ITicketDetailView extends IBaseView {

    void loadTicketDetailSuccess(TicketEntity data);
}
