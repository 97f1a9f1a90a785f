/*
 * Adds to the base view the two callbacks the presenter uses to deliver contract lists.
 */
package com.milario.component.ui.mine.fix.common;

import com.milario.common.base.IBaseView;

import java.util.List;

public interface ICommonContractView extends IBaseView {
    void bindContractList(List<PdfEntity> data);

    void loadManagerListSuccess(List<PdfEntity> data);
}
