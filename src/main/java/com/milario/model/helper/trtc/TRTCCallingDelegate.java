package com.milario.model.helper.trtc;

import java.util.List;
import java.util.Map;

/**
 * 需要监听的事件回调
 * <p>
 */
public interface TRTCCallingDelegate {
    /**
     * 错误回调
     */
    void onError(int code, String msg);

    /**
     * 邀请回调
     *
     * @param sponsor     邀请发起方，这个sponsor代表的是邀请发起方，狭义上可以理解即主叫
     * @param userIdList  邀请的用户列表，这个列表不包括邀请发起方，只包括被邀请方
     * @param isFromGroup 是否来自群组IM的邀请，如果是使用TRTCCalling#call接口发起的邀请，这个字段就是false，反正使用TRTCCalling#groupCall接口进行邀请，这个值就是true
     * @param callType    通话类型，语音通话还是视频通话
     */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    /**
     * 用户接受邀请回调
     *
     * @param userId
     */
    void onUserEnter(String userId);

    /**
     * 用户拒绝邀请回调
     *
     * @param userId
     */
    void onReject(String userId);

    /**
     * 用户未响应回调（用户超时未应答）
     *
     * @param userId
     */
    void onNoResp(String userId);

    /**
     * 用户忙线回调
     *
     * @param userId
     */
    void onLineBusy(String userId);

    /**
     * 用户通话过程中挂断回调
     *
     * @param userId
     */
    void onUserLeave(String userId);

    /**
     * 用户音量回调
     *
     * @param userVolumes
     */
    void onUserVoiceVolume(Map<String, Integer> userVolumes);

    /**
     * 用户的 Camera 是否开启
     *
     * @param userId
     * @param available
     */
    void onUserVideoAvailable(String userId, boolean available);

    /**
     * 用户的 MIC 是否开启
     *
     * @param userId
     * @param available
     */
    void onUserAudioAvailable(String userId, boolean available);

    /**
     * 呼叫结束，这里一般离开房间或者关闭摄像头麦克风等采集设备
     */
    void onCallEnd();

    /**
     * 呼叫取消，在接听之前取消通话
     */
    void onCallingCancel();

    /**
     * 邀请超时，无人接听
     */
    void onCallingTimeout();

    /**
     * 当群聊时，通话过程中更新邀请人员列表
     */
    void onGroupCallInviteeListUpdate(List<String> userIdList);
}
