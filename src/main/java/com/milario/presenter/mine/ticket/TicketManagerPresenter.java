/*
 * Supplies the year and month option lists used to filter tickets and passes a ticket list to the
 * view.
 */
package com.milario.presenter.mine.ticket;

import com.milario.common.base.IBasePresenter;
import com.milario.view.mine.ticket.ITicketManagerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TicketManagerPresenter implements IBasePresenter {

    ITicketManagerView mView;

    public TicketManagerPresenter(ITicketManagerView mView) {
        this.mView = mView;
    }

    /**
     * Years run from the current year down to 2020 inclusive, each with a 年 suffix; in 2023 the
     * list is 2023年, 2022年, 2021年, 2020年, and a clock set before 2020 gives an empty list.
     */
    public List<String> getYears(){
        List<String> list = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = currentYear; i >= 2020; i--) {
            list.add(String.valueOf(i) + "年");
        }
        return list;
    }

    /**
     * Index 0 is the whole-year option, so index n for n from 1 to 12 is month n.
     */
    public List<String> getMonth(){
        List<String> list = new ArrayList<>();
        list.add("全年");
        list.add("1月");
        list.add("2月");
        list.add("3月");
        list.add("4月");
        list.add("5月");
        list.add("6月");
        list.add("7月");
        list.add("8月");
        list.add("9月");
        list.add("10月");
        list.add("11月");
        list.add("12月");
        return list;
    }

    public void loadTickets(int page, String selectId) {
        List<String> list = new ArrayList<>();
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");
        list.add("ddd");
        mView.loadTicketsSuccess(list);
        mView.bindBaseView();
    }

}
