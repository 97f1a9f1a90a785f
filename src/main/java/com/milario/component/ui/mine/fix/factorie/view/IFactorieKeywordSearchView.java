/*
 * Callbacks for keyword search: the stored search history, the search results, a history deletion,
 * a generic success and a subscription list result.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSearchHistory;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryFindEntity;

import java.util.List;

public interface IFactorieKeywordSearchView extends IBaseView {
    void setGoodFindRecord(List<FactorieSearchHistory> factorieSearchHistories);

    void goodFindGoodSuccess(FactoryFindEntity factorieFindEntity);

    void goodDelFindRecordSuccess();

    /**
     * Takes no data; the same shape appears in IFactorieMyAllOrderView.
     */
    void success();

    void subscribeListSuccess(FactorieSubscribeListEntity factorieSubscribeListEntity);


}
