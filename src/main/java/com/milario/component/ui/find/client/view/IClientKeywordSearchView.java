/*
 * Declares the keyword search callbacks: the saved search records, a signal that records were
 * deleted, and the matching factories.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.entity.GoodFindRecordEntity;

import java.util.List;

public interface IClientKeywordSearchView extends IBaseView {
    void setGoodFindRecord(List<GoodFindRecordEntity> goodFindRecordList);

    /**
     * Takes no arguments; the view gets only the signal and must refresh the record list itself.
     */
    void goodDelFindRecordSuccess();

    void goodFindGoodSuccess(List<FactoryFindEntity> factoryList);
}
