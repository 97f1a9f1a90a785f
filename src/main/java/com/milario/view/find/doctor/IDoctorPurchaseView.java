/*
 * Declares callbacks for loading and opening a video doctor entity, with an error path for
 * opening. Payment has its own success and failure callbacks, and paySuccess carries the pay order
 * and a type string.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.VideoDoctorEntity;

public interface IDoctorPurchaseView extends IBaseView {
  String defaultId = "1";//默认
  int WeChat = 2; //微信支付方式
  int Alipay1 = 1; //支付宝支付方式

  void loadDoctorSuccess(VideoDoctorEntity videoDoctorEntity);

  void openSuccess(VideoDoctorEntity videoDoctorEntity);

  void openError();

  void paySuccess(PayOrderNo orderNo, String type);

  void payFail();
}
