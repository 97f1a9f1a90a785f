/*
 * Declares a like-result callback that carries a ResponseBean and a list position, and a callback
 * that delivers FindGoodsListEntity data.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseFragmentView;
import com.milario.common.entity.ResponseBean;
import com.milario.model.entity.FindGoodsListEntity;

public interface IFindGoodsFragmentView extends IBaseFragmentView {
     void setFindGoodsLike(ResponseBean result, int position);
     void getFindGoodsList(FindGoodsListEntity data);
}
