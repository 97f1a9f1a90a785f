/*
 * Declares the order list callbacks, plus receipt and refund results that carry the item position
 * they apply to. The string constants name order states.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorOrderList;
import com.milario.model.entity.DoctorSubmitOrder;

public interface IDoctorOrderView extends IBaseView {

  /**
   * Each status constant holds its own name as its value; interface fields are implicitly public,
   * static and final.
   */
  String ALL = "ALL";          // 全部
  String PAYMENT = "PAYMENT";      // 待付款
  // 待发货
  String DELIVER = "DELIVER";  // 待发货
  // 待收货
  String RECEIVING = "RECEIVING"; // 待收货
  // 待评价的
  String FINISH = "FINISH";    // 待评价-完成
  // 取消
  String CANCLE = "CANCLE";    // 取消
  //申请退款
  String INREFUND = "INREFUND";
  //拒绝退款
  String REFUNDED = "REFUNDED";

  void success(DoctorOrderList doctorOrderList);

  void fail();

  void receiveSuccess(int position);

  void refundSuccess(int position);

  void loadOrderSuccess(DoctorSubmitOrder doctorSubmitOrders, String spec, String orderNo);

  /**
   * A failed refund carries both the position and a message, unlike the position-only success
   * callback.
   */
  void refundFail(int position, String msg);
}
