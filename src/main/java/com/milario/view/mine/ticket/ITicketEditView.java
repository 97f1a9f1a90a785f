package com.milario.view.mine.ticket;

import com.milario.common.base.IBaseView;

/**
 * 编辑抬头
 */
public interface ITicketEditView extends IBaseView {
}
