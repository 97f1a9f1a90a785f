/*
 * Declares the video-call operations: signing in and out, calling one user or a group, answering,
 * and driving the camera, microphone and remote views. Results of sign-in and sign-out come back
 * through ActionCallBack. Call events go to the delegates that are registered. The process's
 * instance comes from TRTCCallingImpl.sharedInstance.
 */
package com.milario.model.helper.trtc;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

/**
 * Video call operations over TRTC: sign-in, calling, answering and the local devices. Events come
 * back through {@link TRTCCallingDelegate}.
 */
public abstract class TRTCCalling {

    /**
     * One-shot result of login or logout, carrying either an error code and message or plain
     * success.
     */
    public interface ActionCallBack {
        void onError(int errCode, String errMsg);

        void onSuccess();
    }

    public abstract void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack);

    public abstract void logout(ActionCallBack callBack);

    public abstract void call(String userId, int callType);

    public abstract void groupCall(List<String> userIdList, int callType, String groupId);

    public abstract void accept();

    public abstract void reject();

    public abstract void hangup();

    public abstract void addDelegate(TRTCCallingDelegate delegate);

    public abstract void removeDelegate(TRTCCallingDelegate delegate);

    public abstract void setMicMute(boolean mute);

    public abstract void setHandsFree(boolean handsFree);

    public abstract void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    public abstract void closeCamera();

    public abstract void switchCamera(boolean isFrontCamera);

    /**
     * Renders the given user's video into renderView; stopRemoteView ends it for that user.
     */
    public abstract void startRemoteView(String userId, TXCloudVideoView renderView);

    public abstract void stopRemoteView(String userId);

    public abstract void destroy();
}
