/*
 * Sets up the invoice-information edit screen: it sets the layout, binds views and sets the title,
 * and names its presenter and view classes for BaseActivity. No data is loaded here.
 */
package com.milario.component.ui.mine.ticket;

import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.presenter.mine.ticket.TicketEditPresenter;
import com.milario.view.mine.ticket.ITicketEditView;

public class TicketEditActivity extends BaseActivity<TicketEditPresenter, ITicketEditView> implements ITicketEditView {

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_ticket_edit);
        ButterKnife.bind(this);
        setTitleText("发票信息");
    }

    /**
     * These two class objects are what BaseActivity is given to pair this screen with its
     * presenter.
     */
    @Override
    protected Class getPresenterClass() {
        return TicketEditPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ITicketEditView.class;
    }
}
