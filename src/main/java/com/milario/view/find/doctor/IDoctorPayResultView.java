/*
 * Declares callbacks for a paid doctor order and for routing, after a token check, to buying a
 * service or to a doctor service. The doctor service route also takes a status, an order id, a
 * payment id and an int type.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.UserAuthEntity;

public interface IDoctorPayResultView extends IBaseView {
  int to_info = 2;

  void payDoctorSuccess(String orderNo, String price);

  void toBuyService();

  void toMyDoctorService(UserAuthEntity userAuthEntity, String status, String orderId, String alipayId,
      int type);

  void checkLocalToken(String price, String SERVICE_ID, String onPaySuccess,int type);
}
