/*
 * Declares one callback that delivers CateGoodsEntity data to implementers.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CateGoodsEntity;

public interface IGoodsTypeListView extends IBaseView {
     void setCateGoods(CateGoodsEntity data);
}
