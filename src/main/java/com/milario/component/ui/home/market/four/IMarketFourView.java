/*
 * Callback contract through which the category presenter delivers the parsed JdTypeEntity.
 */
package com.milario.component.ui.home.market.four;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.JdTypeEntity;

public interface IMarketFourView extends IBaseView {
    void setGoodTypeSuccess(JdTypeEntity goodEntity);
}
