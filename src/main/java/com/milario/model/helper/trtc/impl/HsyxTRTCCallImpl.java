/*
 * Holds the state of a TRTC audio or video call in a TRTCCalling subclass. That state covers the
 * signed-in user and signature, app id, room id, whether the room is joined, camera direction and
 * room entry time. The constructor keeps the given context and gets a TRTCCloud engine through its
 * sharedInstance factory for that same context. A separate flag for waiting on the last activity
 * to finish is set and read only through a plain getter and setter.
 */
package com.milario.model.helper.trtc.impl;

import android.content.Context;

import com.milario.model.helper.trtc.TRTCCalling;
import com.milario.model.helper.trtc.TRTCCallingDelegate;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.List;

public class HsyxTRTCCallImpl extends TRTCCalling {
    public static final int TIME_OUT_COUNT = 120; //呼叫超时时长
    private final Context         mContext;
    /**
     * Empty rather than null before any user is set.
     */
    private String                mCurUserId = "";  // 当前的用户ID
    private String                mCurUserSig;      // 当前的用户签名
    private int                   mSdkAppId;        // SDKAPPID
    private int                   mCurRoomID = 0;   // 当前的房间ID
    private boolean               mIsInRoom = false;// 当前是否在房间中
    private boolean               mIsUseFrontCamera;// 当前是否开启前置摄像头
    /**
     * Zero until an entry time is recorded.
     */
    private long                  mEnterRoomTime = 0;
    private TRTCCloud             mTRTCCloud;

    private boolean               mIsInitIMSDK;     // 是否初始化了 IMSDK
    /**
     * Changed only through setWaitingLastActivityFinished, and read only through
     * isWaitingLastActivityFinished.
     */
    private boolean               mWaitingLastActivityFinished;

    /**
     * mContext is final, so the context passed here stays the one this instance holds for its
     * whole life.
     */
    public HsyxTRTCCallImpl(Context context) {
        mContext = context;
        mTRTCCloud = TRTCCloud.sharedInstance(context);
    }

    public boolean isWaitingLastActivityFinished() {
        return mWaitingLastActivityFinished;
    }

    /**
     * Plain setter with no side effects; the parameter has the same name as the field, hence the
     * this qualifier.
     */
    public void setWaitingLastActivityFinished(boolean mWaitingLastActivityFinished) {
        this.mWaitingLastActivityFinished = mWaitingLastActivityFinished;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack) {
    }
    @Override
    public void logout(ActionCallBack callBack) {

    }
    @Override
    public void call(String userId, int callType) {
    }
    @Override
    public void groupCall(List<String> userIdList, int callType, String groupId) {

    }
    @Override
    public void accept() {

    }
    @Override
    public void reject() {
    }
    @Override
    public void hangup() {
    }
    @Override
    public void addDelegate(TRTCCallingDelegate delegate) {
    }
    @Override
    public void removeDelegate(TRTCCallingDelegate delegate) {
    }
    @Override
    public void setMicMute(boolean mute) {

    }
    @Override
    public void setHandsFree(boolean handsFree) {

    }
    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {

    }
    @Override
    public void closeCamera() {

    }
    @Override
    public void switchCamera(boolean isFrontCamera) {

    }
    @Override
    public void startRemoteView(String userId, TXCloudVideoView renderView) {

    }
    @Override
    public void stopRemoteView(String userId) {

    }
    @Override
    public void destroy() {
    }

}
