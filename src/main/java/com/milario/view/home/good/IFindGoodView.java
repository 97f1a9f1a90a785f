/*
 * Declares one callback that hands a FindGoodsEntity to implementers.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.FindGoodsEntity;

public interface IFindGoodView extends IBaseView {
     void setFindGoodsList(FindGoodsEntity data);
}
