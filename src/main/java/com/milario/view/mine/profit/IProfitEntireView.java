/*
 * View contract that receives an EntireEntity to bind onto its screen.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.EntireEntity;

public interface IProfitEntireView extends IBaseView {

    void bindEntireView(EntireEntity data);
}
