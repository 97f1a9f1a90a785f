/*
 * Holds one video room's data: names, ids and avatars for patient and doctor, a uuid, roomId,
 * sdkappid, user credentials and a users list. Gson fills diagnosisId from the JSON key id.
 * toString prints every field except users and diagnosisId.
 */
package com.milario.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoRoomInfo implements Serializable {

    public String no;
    public String patientName;
    public String doctorName;
    public String patientId;
    public String doctorId;
    public String doctorHeadImg;
    public String uuid;
    public String patientHeadImg;
    /**
     * roomId and sdkappid are ints, so they default to 0 when absent; the other fields default to
     * null.
     */
    public int roomId;
    public int sdkappid;
    public String userId;
    public String userToken;
    public List<DoctorPatient> users;

    @SerializedName("id")
    public String diagnosisId;

    @Override
    public String toString() {
        return "VideoRoomInfo{" +
                "no='" + no + '\'' +
                ", patientName='" + patientName + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", patientId='" + patientId + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", doctorHeadImg='" + doctorHeadImg + '\'' +
                ", uuid='" + uuid + '\'' +
                ", patientHeadImg='" + patientHeadImg + '\'' +
                ", userId='" + userId + '\'' +
                ", userToken='" + userToken + '\'' +
                ", roomId=" + roomId +
                ", sdkappid=" + sdkappid +
                '}';
    }
}
