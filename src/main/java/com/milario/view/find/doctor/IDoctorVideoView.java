/*
 * Declares callbacks for the video room: entering it, ending the wait, ending or exiting it,
 * moving to rating, retrying or cancelling, and loading or collecting the doctor. Entering, ending
 * the wait and cancelling each pair success with failure, while exitVideoRoom reports its outcome
 * as a flag.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.VideoRoomInfo;

public interface IDoctorVideoView extends IBaseView {

  void authEnterRoom(VideoRoomInfo videoRoomInfo);

  void authEnterRoomFail();

  void endVideoWaitSuccess(VideoRoomInfo info);
  void endVideoWaitFail();
  void endVideoRoom();

  void endVideoRoomToRating();

  void loadDoctorDetail(DoctorsEntity beans);

  void exitVideoRoom(boolean isSuccess);

  void changeCollection(DoctorsEntity beans);

  void errEnd();

  void retryDisgnosis(String orderNo);

  void cancelDiagnosisSuccess();

  void cancelDiagnosisFail();
}
