/*
 * View contract for the income detail screen: it receives an IncomeList or a failure signal, and
 * it declares the string filter codes.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.IncomeList;

public interface IIncomeDetailView extends IBaseView {

    String IN = "1";//收入
    String OUT = "2";//支出
    String LIUSHI = "3";//流失
    /**
     * Filter codes are strings, and "0" stands for all records.
     */
    String ALL = "0";//全部

    void fail();

    void success(IncomeList data);
}
