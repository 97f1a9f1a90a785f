/*
 * Declares success and failure callbacks for the goods list and for subscribing, plus two merchant
 * detail callbacks that take a ShopTypeEntity and a ShopDetailEntity respectively.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ShopDetailEntity;
import com.milario.model.entity.ShopTypeEntity;
import com.milario.model.entity.SortGoodsList;

public interface IGoodsListView extends IBaseView {
     void goodsListSuccess(SortGoodsList data);
     void goodsListFail();
     void subscribeSuccess();
     void subscribeFail();
     void setMerchDetail(ShopTypeEntity data);
     void setNewMerchDetail(ShopDetailEntity data);
}
