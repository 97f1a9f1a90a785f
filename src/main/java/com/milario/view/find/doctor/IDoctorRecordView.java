/*
 * Declares record list success and failure callbacks, and a retry callback taking docType,
 * doctorId and orderNo. The constants name record states.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorRecordList;

public interface IDoctorRecordView extends IBaseView {

  /**
   * Each state constant holds its own name as its value.
   */
  String ALL = "ALL";      // 全部
  String SINGULAR = "SINGULAR";  // 待接诊的
  String UNCONNECTED = "UNCONNECTED";//问诊中的
  String FINISH = "FINISH";  // 完成
  String DRAFT = "DRAFT";    // 草稿


  void success(DoctorRecordList doctorRecordLists);

  void fail();

  void retryDisgnosis(String docType, String doctorId, String orderNo);
}
