/*
 * Callbacks for reporting a loaded goods detail entity to the screen, or a failure to load it.
 */
package com.milario.component.ui.home.market.four.detail;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.JdGoodsDetailEntity;

public interface IJdGoodsDetailView extends IBaseView {
    void DetailSuccess(JdGoodsDetailEntity d);
    void DetailFail();

}
