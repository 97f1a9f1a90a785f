/*
 * Declares a callback for CateGoodsEntity data and one for a SortGoodsList.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.model.entity.SortGoodsList;

public interface IGoodsTypeBannerView extends IBaseView {
     void setCateGoods(CateGoodsEntity o);
     void goodsListSuccess(SortGoodsList data);
}
