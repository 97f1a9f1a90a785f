/*
 * View contract for the invoice list, which is filtered by a status code string.
 */
package com.milario.view.mine.ticket;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.TicketEntityData;

public interface ITicketsView extends IBaseView {

    String Ticket_No_Open = "0";//未开发票
    String Ticket_Opened = "2";//已开发票
    String Ticket_In = "1";//开发票中
    String Ticket_ALL = "";//全部

    /**
     * The status the data was loaded for is passed back with it, so the view knows which filter
     * the result answers.
     */
    void loadTicketSuccess(TicketEntityData data, String invoiceStatue);
}
