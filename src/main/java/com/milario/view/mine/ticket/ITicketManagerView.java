/*
 * View contract that receives invoice titles as a plain list of strings.
 */
package com.milario.view.mine.ticket;

import com.milario.common.base.IBaseView;

import java.util.List;

public interface ITicketManagerView extends IBaseView {

    /**
     * 获取抬头成功
     */
    void loadTicketsSuccess(List<String> data);
}
