/*
 * Declares callbacks for an address, a credit shop exchange goods entity, and a credit payment
 * success reported by order number and goods number.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CreditShopDetailGoodsEntity;

public interface IIntegralMallOrderView extends IBaseView {
     void setAddressEntity(AddressEntity data);
     void creditshopDetailGoodsExchange(CreditShopDetailGoodsEntity data);
     void creditSuccessPay(String orderNo, int goodsNumber);
}
