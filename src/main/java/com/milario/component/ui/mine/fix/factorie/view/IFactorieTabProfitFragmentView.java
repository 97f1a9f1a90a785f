/*
 * Fragment view contract for the profit tab: it receives profit data, a bank card list, and the
 * position of an unbound card.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieProfitEntity;

import java.util.List;

public interface IFactorieTabProfitFragmentView extends IBaseFragmentView {

    void profitSuccess(FactorieProfitEntity data);
    /**
     * Receives the nested DataBean items directly rather than the outer
     * FactorieBankCardListEntity.
     */
    void setBankCardList(List<FactorieBankCardListEntity.DataBean> bean);
    /**
     * position indexes the card row to remove after unbinding succeeds.
     */
    void unBindSuccess(int position);
}
