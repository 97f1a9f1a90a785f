/*
 * Declares callbacks for loading a video doctor and for a successful convert. After a local token
 * check, the view is routed either to buying a service or to a doctor service.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.UserAuthEntity;
import com.milario.model.entity.VideoDoctorEntity;

public interface IDoctorConvertView extends IBaseView {
  void loadDataSuccess(VideoDoctorEntity.VideoDoctor videoDoctor);

  void convertSuccess();

  /**
   * These three routing methods mirror the ones declared for the introduce fragment view,
   * differing only in parameter names.
   */
  void toBuyService();

  void toMyDoctorService(UserAuthEntity userAuthEntity, String name, String type, String idCard);

  void checkLocalToken(String token, String SERVICE_ID, String type);
}
