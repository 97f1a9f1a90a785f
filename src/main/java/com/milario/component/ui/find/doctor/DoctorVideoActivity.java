/*
 * Runs the patient's side of a video consultation, from a 60-second waiting phase with a looping
 * ringtone to a TRTC video call and its teardown. initViews binds the views, fills the route
 * fields, wires the click handlers and starts the wait timer, which polls the presenter on every
 * other tick. When a wait poll succeeds, endVideoWaitSuccess requests room authorization;
 * loginTrtc and enterRoom then join the room, and the cloud listener sets mIsInRoom and swaps the
 * waiting panel for the video panel. mIsInRoom decides whether back, cancel and hang-up end the
 * diagnosis or cancel the wait. Presenter callbacks such as endVideoRoom, errEnd and the cancel
 * results reset the call, close the camera and finish, opening MyDoctorActivity unless from is 2.
 */
package com.milario.component.ui.find.doctor;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.MApplication;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.rx.RxTimer;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.VideoRoomInfo;
import com.milario.model.helper.UIViewHelper;
import com.milario.model.helper.trtc.TRTCCalling;
import com.milario.model.helper.trtc.impl.TRTCCallingImpl;
import com.milario.presenter.find.doctor.DoctorVideoPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorVideoView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class DoctorVideoActivity extends BaseActivity<DoctorVideoPresenter, IDoctorVideoView> implements IDoctorVideoView {


    @BindView(R.id.local_video_preview)
    TXCloudVideoView mLocalView;
    @BindView(R.id.doctor_hangup)
    TextView mHangupIv;
    @BindView(R.id.doctor_video_time)
    TextView mTxtTime;
    @BindView(R.id.doctor_video_in_time)
    TextView mTxtInTime;
    @BindView(R.id.doctor_change_camera)
    TextView mImgCamera;
    @BindView(R.id.doctor_video_pre_view)
    View mViewBeforeView;
    @BindView(R.id.doctor_change_voice)
    ImageView mImgVoice;
    @BindView(R.id.my_doctor_head_img)
    CircleImageView mDoctorImg;
    @BindView(R.id.doctor_detail_collection_tx)
    TextView mCollectionTv;
    @BindView(R.id.doctor_detail_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.doctor_video_video_view)
    View mViewVideoView;
    @BindView(R.id.doctor_remote_video)
    TXCloudVideoView mRemoteView;
    @BindView(R.id.doctor_video_title)
    TextView mDoctorName;
    @BindView(R.id.doctor_video_picture)
    TextView mToPicView;
    @BindView(R.id.doctor_video_look)
    TextView mLookView;
    @BindView(R.id.doctor_video_collect)
    View mCollectionView;
    @BindView(R.id.doctor_cancel)
    TextView mTxtCancel;

    /**
     * The ARouter injection in initViews overwrites these fields from the Intent extras, so these
     * defaults only last until then. diagnosisId is sent with every end, cancel and retry request,
     * and it is also the IM group id used in addGroup.
     */
    String diagnosisId = "";
    String doctorImg = "";
    String doctorName = "";
    /**
     * Only ever compared with 2; any other value makes the exit paths open MyDoctorActivity before
     * finishing.
     */
    int from = 0;


    /**
     * waitTimer drives the 60-second wait countdown, and countTimer drives the elapsed-call clock
     * once remote video appears; onDestroy cancels both.
     */
    RxTimer waitTimer = new RxTimer();
    RxTimer countTimer = new RxTimer();
    /**
     * Set in loginTrtc; the ending paths call closeCamera on it, so they depend on loginTrtc
     * having run.
     */
    TRTCCalling mTRTCCalling = null;
    /**
     * Set in enterRoom after the TRTC login succeeds and null before that; the camera button and
     * exitRoom check it for null.
     */
    TRTCCloud mTRTCCloud     = null;

    /**
     * Mute state of the local microphone, toggled by the voice button, which swaps its icon to
     * match.
     */
    private boolean isMute = false;
    /**
     * TRTC user id of the current session, cleared by stopCall; onUserVoiceVolume substitutes it
     * for volume entries whose userId is null.
     */
    String userId;
    /**
     * Set by the EventBus SendPatientData event and passed to DoctorChatActivity when the chat
     * opens.
     */
    boolean isSendImg = false;
    /**
     * True from a successful onEnterRoom until exitRoom, stopCall or an SDK error. While it is
     * true, the exit dialogs end the diagnosis; otherwise they cancel the wait.
     */
    private boolean mIsInRoom         = false;
    /**
     * Seconds elapsed in the call: countTimer increments it, getShowTime formats it, and stopCall
     * resets it to 0.
     */
    private int     mEnterRoomTime    = 0;

    /**
     * Remote users now in the room. When the last one leaves while mIsInRoom is true, the patient
     * is told that the consultation has ended.
     */
    private Set<String>       mCurRoomRemoteUserSet = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so the window setup comes
        // before super.onCreate and before the setContentView in initViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the waiting ringtone, detaches the TRTC listener so its callbacks no longer reach
        // this activity, and cancels both timers.
        stopVoice();
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(null);
        }
        if (waitTimer != null) {
            waitTimer.cancel();
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorVideoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorVideoView.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A single back press opens the end/cancel dialog instead of leaving. Returning true
            // consumes the event, so the activity does not finish on its own. Repeats of a held
            // key go to the default handling.
            showTouchBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    protected void initViews() {
        // ButterKnife binding must come before initListener, startWait and bindDoctorView, which
        // all use the bound views. ARouter injection must come before bindDoctorView so that the
        // doctor passed in the Intent is shown.
        setContentView(R.layout.activity_doctor_video);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initListener();
        startWait();
        bindDoctorView();
        logoView.setOnClickListener(v -> showTouchBack());
    }

    /**
     * Shows the doctor from the Intent until room info arrives. An empty doctorImg loads the
     * default head drawable; otherwise the path goes through FixValues.fixDoctorPath. An empty
     * name shows a generic label.
     */
    private void bindDoctorView() {
        if (TextUtils.isEmpty(doctorImg)) {
            HImageLoader.loadHeadImage(this, R.mipmap.icon_doctor_default_head, mDoctorImg);
        } else {
            HImageLoader.loadHeadImage(this, FixValues.fixDoctorPath(doctorImg), mDoctorImg);
        }
        mDoctorName.setText(TextUtils.isEmpty(doctorName) ? "在线医生" : doctorName);
    }

    /**
     * Uses the same two-branch dialog as showTouchBack. In the room, confirming asks the presenter
     * to end the diagnosis. While waiting, confirming stops the ringtone and cancels with status
     * "DRAFT".
     */
    @OnClick({R.id.doctor_cancel, R.id.doctor_video_pre_view})
    void cancelCallBeforeVideo() {
        if (mIsInRoom) {
            CommonDialogs.showNewDialog(this, "结束问诊", "是否结束本次问诊？", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    // Every patient-initiated end here passes false and true as the last two
                    // flags, whereas exitVideoRoom passes its isDoctorEnd value and false.
                    mPresenter.endDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, false, true);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            CommonDialogs.showNewDialog(this, "取消问诊", "您确定要放弃等待么？", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    stopVoice();
                    // The ringtone is stopped before the request, so it is already silent
                    // whichever cancel callback, success or failure, then closes the screen.
                    mPresenter.cancelDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, "DRAFT");
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Wires the call controls as RxView click streams registered with addDisposable. throttleFirst
     * drops repeat taps within the window (2 s, or 1 s for the collect button), so a double tap
     * cannot send two end requests or flip mute twice.
     */
    void initListener() {
        // Hang-up only reacts once in the room; taps during the waiting phase do nothing.
        addDisposable(RxView.clicks(mHangupIv).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> {
            if (mIsInRoom) {
                CommonDialogs.showNewDialog(this, "", "是否结束本次问诊?", "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        mPresenter.endDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, false, true);
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }
        }));
        addDisposable(RxView.clicks(mImgCamera).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> {
            if (mTRTCCloud != null) {
                mTRTCCloud.switchCamera();
            }
        }));
        addDisposable(RxView.clicks(mImgVoice).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> {
            // Flips the mute state of the local audio and loads the icon that matches the new
            // state.
            if (isMute) {
                mTRTCCloud.muteLocalAudio(false);
                isMute = false;
                Picasso.with(this).load(R.mipmap.icon_doctor_voice).into(mImgVoice);
            } else {
                mTRTCCloud.muteLocalAudio(true);
                isMute = true;
                Picasso.with(this).load(R.mipmap.icon_doctor_no_voice).into(mImgVoice);
            }
        }));
        addDisposable(RxView.clicks(mCollectionView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            KLog.i("收藏医生-submit");
            handleCollection();
        }));
        // Opens the doctor detail route with the doctorId from the presenter's room info, which
        // endVideoWaitSuccess stores.
        addDisposable(RxView.clicks(mLookView).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> ARouter.getInstance().build("/mine/DoctorDetailActivity").withString("doctorId", mPresenter.getUserInfo().doctorId).navigation()));
        addDisposable(RxView.clicks(mToPicView).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> startImSdk()));
    }

    /**
     * Handles the back key and the logo; mirrors cancelCallBeforeVideo, so it either ends the
     * consultation (in the room) or cancels the wait with status "DRAFT".
     */
    void showTouchBack() {
        if (mIsInRoom) {
            CommonDialogs.showNewDialog(this, "结束问诊", "是否结束本次问诊？", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    mPresenter.endDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, false, true);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            CommonDialogs.showNewDialog(this, "取消问诊", "您确定要放弃等待么？", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    stopVoice();
                    mPresenter.cancelDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, "DRAFT");
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Plays the waiting ringtone only when the ringer mode is normal, so silent and vibrate modes
     * stay quiet.
     */
    private void modeIndicater() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = am.getRingerMode();
        if (volume == AudioManager.RINGER_MODE_NORMAL) {
            //普通
            playVoice();
        }
    }

    /**
     * Starts the wait. The label shows 60 at once, then each waitTimer tick sets it to 60 minus
     * the tick value. At tick 5 the label shows 55 and, since 5 is odd, no poll is sent; at tick 6
     * it shows 54 and videoWait is called. At tick 60 the ringtone stops, the timer is cancelled
     * and the continue-waiting dialog opens.
     */
    void startWait() {
        modeIndicater();
        mTxtTime.setText(String.format(getResources().getString(R.string.doctor_video_time_str), 60));
        // Recreates the timer if the field was cleared; retryDisgnosis calls startWait again after
        // the previous countdown has been cancelled.
        if (waitTimer == null) {
            waitTimer = new RxTimer();
        }
        waitTimer.interval(1, time -> {
            if (time >= 60) {
                stopVoice();
                waitTimer.cancel();
                showWaitFinishDialog();
            } else {
                mTxtTime.setText(String.format(getResources().getString(R.string.doctor_video_time_str), (60 - (int) time)));
                if (time % 2 == 0) {
                    // Polls the presenter on even ticks only; a successful answer arrives in
                    // endVideoWaitSuccess, which stops this timer.
                    mPresenter.videoWait(initACache().getAsString(ConstantValues.AccessToken));
                }
            }
        });
    }

    /**
     * Starts the call clock at "0:00:00". Each tick increments mEnterRoomTime and posts the
     * formatted text through runOnUiThread, so the label is always set on the main thread.
     */
    private void startCountTimer() {
        mTxtInTime.setText("0:00:00");
        if (countTimer != null) {
            countTimer.interval(1, second -> {
                mEnterRoomTime++;
                runOnUiThread(() -> mTxtInTime.setText(getShowTime(mEnterRoomTime)));
            });
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds for the format string. For example, 3725
     * gives 1 (3725/3600), 2 (3725%3600 = 125, and 125/60 = 2) and 5 (3725%60).
     */
    private String getShowTime(int second) {
        return getString(R.string.trtccalling_called_time_format, second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * Handles a wait poll that matched a doctor. It stops the ringtone and timer and stores the
     * room info in the presenter, where authEnterRoom, the chat and the detail button read it. It
     * replaces the head image only if the Intent gave none, then requests room authorization and
     * the doctor details.
     */
    @Override
    public void endVideoWaitSuccess(VideoRoomInfo roomInfo) {
        stopVoice();
        waitTimer.cancel();
        mPresenter.setUserInfo(roomInfo);
        if (TextUtils.isEmpty(doctorImg)) {
            if (TextUtils.isEmpty(roomInfo.doctorHeadImg)) {
                HImageLoader.loadHeadImage(this, R.mipmap.icon_doctor_default_head, mDoctorImg);
            } else {
                HImageLoader.loadHeadImage(this, roomInfo.doctorHeadImg, mDoctorImg);
            }
        }
        mDoctorName.setText(TextUtils.isEmpty(roomInfo.doctorName) ? "在线医生" : roomInfo.doctorName);


        mPresenter.loadAuthEnterRoom(initACache().getAsString(ConstantValues.AccessToken), roomInfo.uuid, roomInfo.patientId);
        mPresenter.loadDoctorDetail(initACache().getAsString(ConstantValues.AccessToken), roomInfo.doctorId);
    }

    /**
     * Does nothing, so the wait timer keeps polling until it runs out.
     */
    @Override
    public void endVideoWaitFail() {

    }

    @Override
    public void authEnterRoomFail() {
        toast("抱歉，开启视频问诊失败");
        if (from != 2)
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        finish();
    }

    /**
     * Null info, an empty user list or any exception shows the failure dialog, whose button leaves
     * the screen. Otherwise the first user's id and token, plus roomId and sdkappid, are merged
     * into the stored room info and used to log into TRTC.
     */
    @Override
    public void authEnterRoom(VideoRoomInfo info) {
        try {
            if (info == null) {
                showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
                return;
            }
            if (info.users == null || info.users.size() == 0) {
                showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
                return;
            }
            // Depends on endVideoWaitSuccess having stored the room info; if it is null, the
            // assignment below throws and the catch shows the failure dialog.
            VideoRoomInfo roomInfo = mPresenter.getUserInfo();
            roomInfo.roomId = info.roomId;
            roomInfo.sdkappid = info.sdkappid;
            roomInfo.userId = info.users.get(0).userId;
            roomInfo.userToken = info.users.get(0).userToken;
            mPresenter.setUserInfo(roomInfo);
            KLog.i(roomInfo.toString());
            loginTrtc(info.users.get(0).userId, info.users.get(0).userToken, info.roomId, info.sdkappid);
        } catch (Exception e) {
            showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
        }

    }


    /**
     * Called when the presenter reports that the room was exited; asks the server to end the
     * diagnosis with isDoctorEnd and false as the final flags.
     */
    @Override
    public void exitVideoRoom(boolean isDoctorEnd) {
        mPresenter.endDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, isDoctorEnd, false);
    }


    /**
     * Tears the call down in order: reset the call state, leave the TRTC room, then close the
     * camera and finish.
     */
    @Override
    public void endVideoRoom() {
        stopCall();
        exitRoom();
        stopCameraAndFinish();
    }

    /**
     * Maps the server's job-title code to a display label in two steps, code to rank 0–3 and then
     * rank to label. Any other code, including the empty string passed for a null title, ends at
     * the generic label.
     */
    private String handleJob(String jobTitle) {
        int job = -1;
        switch (jobTitle) {
            case "DEPUTYCHIEFPHYSICIAN":
                //副主任医师
                job = 2;
                break;
            case "ATTENDING":
                //主治医师
                job = 1;
                break;
            case "RESIDENTSRESIDENTS":
                //住院医师
                job = 0;
                break;
            case "CHIEFPHYSICIAN":
                //主任医师
                job = 3;
                break;
        }
        switch (job) {
            case 0:
                return "住院医师";
            case 1:
                return "主治医师";
            case 2:
                return "副主任医师";
            case 3:
                return "主任医师";
        }
        return "医师";
    }

    /**
     * With no doctor details loaded, there is nothing to rate, so it falls back to endVideoRoom.
     * Otherwise the call is torn down and the rating dialog shows the doctor's name, head image
     * and job label. Both buttons remove DoctorInquiryActivity and finish, but only cancel also
     * opens MyDoctorActivity (unless from is 2).
     */
    @Override
    public void endVideoRoomToRating() {
        if (mPresenter.getDoctor() == null) {
            endVideoRoom();
            return;
        }
        stopCall();
        exitRoom();
        mTRTCCalling.closeCamera();
        CommonDialogs.showToRatingDialog(this, mPresenter.getDoctor().name, mPresenter.getDoctor().headImg, handleJob(mPresenter.getDoctor().jobTitle == null ? "" : mPresenter.getDoctor().jobTitle), new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                try {
                    ActivityTack.getInstanse().removeActivityByClass(DoctorInquiryActivity.class);
                    finish();
                } catch (Exception e) {

                }
            }

            @Override
            public void cancel() {
                ActivityTack.getInstanse().removeActivityByClass(DoctorInquiryActivity.class);
                if (from != 2)
                    ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
                finish();
            }
        });
    }

    /**
     * The server cancelled the wait: resets the call state, removes DoctorInquiryActivity from the
     * stack and leaves.
     */
    @Override
    public void cancelDiagnosisSuccess() {
        stopCall();
        toast("已取消视频问诊");
        ActivityTack.getInstanse().removeActivityByClass(DoctorInquiryActivity.class);
        if (from != 2)
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        finish();
    }

    /**
     * The screen is left even when the cancel request fails, but DoctorInquiryActivity stays on
     * the stack.
     */
    @Override
    public void cancelDiagnosisFail() {
        if (from != 2)
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        finish();
    }

    /**
     * Handles an error end from the presenter. In the room, the call is torn down as in
     * endVideoRoom; during the wait, the screen is closed directly.
     */
    @Override
    public void errEnd() {
        if (mIsInRoom) {
            exitRoom();
            stopCall();
            stopCameraAndFinish();
        } else {
            ActivityTack.getInstanse().removeActivityByClass(DoctorInquiryActivity.class);
            if (from != 2)
                ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
            finish();
        }
    }

    /**
     * Shows the collect state and stores the doctor, which handleCollection and the rating dialog
     * read back from the presenter.
     */
    @Override
    public void loadDoctorDetail(DoctorsEntity doctor) {
        if (doctor.favorite) {
            mCollectionTv.setText("已收藏");
            Picasso.with(this).load(R.mipmap.icon_add_evaluation).into(mCollectionIv);
        } else {
            mCollectionTv.setText("收藏");
            Picasso.with(this).load(R.mipmap.icon_add_evaluation1).into(mCollectionIv);
        }
        mPresenter.setDoctor(doctor);
    }

    /**
     * Result of a collect or uncollect request: updates the label and icon to the doctor's new
     * state and confirms it with a toast.
     */
    @Override
    public void changeCollection(DoctorsEntity doctor) {
        if (doctor.favorite) {
            mCollectionTv.setText("已收藏");
            Picasso.with(this).load(R.mipmap.icon_add_evaluation).into(mCollectionIv);
            toast("已收藏");
        } else {
            mCollectionTv.setText(" 收藏 ");
            Picasso.with(this).load(R.mipmap.icon_add_evaluation1).into(mCollectionIv);
            toast("已取消收藏");
        }
    }

    /**
     * The server accepted another wait, so the countdown restarts from 60 with polling.
     */
    @Override
    public void retryDisgnosis(String diagnosisId) {
        if (waitTimer != null) {
            startWait();
        }
    }


    /**
     * First step of joining the call. It stores the user id and logs into the TRTCCalling
     * singleton, and only a successful login goes on to enterRoom; a login error shows the failure
     * dialog.
     */
    void loginTrtc(final String userId, final String userToken, final int roomId, int sdkappId) {
        this.userId = userId;
        mTRTCCalling = TRTCCallingImpl.sharedInstance(this);
        mTRTCCalling.login(sdkappId, userId, userToken, new TRTCCalling.ActionCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
            }

            @Override
            public void onSuccess() {
                enterRoom(userId, userToken, roomId, sdkappId);
            }
        });
    }

    private void enterRoom(String userId, String userToken, int roomId, int sdkappId) {
        // Sets the listener first so that the onEnterRoom result is delivered here. It then sets
        // the beauty effects to 0 and configures the encoder, audio and room parameters before
        // entering.
        mTRTCCloud = TRTCCloud.sharedInstance(this);
        mTRTCCloud.setListener(mTRTCCloudListener);

        TXBeautyManager beauty = mTRTCCloud.getBeautyManager();
        beauty.setBeautyStyle(0);
        beauty.setBeautyLevel(0);

        // Portrait video at 15 fps with a bitrate of 1000; enableAdjustRes lets the SDK change the
        // resolution.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 110;
        encParam.videoFps = 15;
        encParam.videoBitrate = 1000;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        encParam.enableAdjustRes = true;
        mTRTCCloud.setVideoEncoderParam(encParam);
        KLog.i("enterTRTCRoom: " + userId + " room:" + roomId);
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams(sdkappId, userId, userToken, roomId, "", "");
        // Enters as an anchor so the local stream is published; the scene passed on entering is a
        // video call.
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;

        // Turns on volume reports to onUserVoiceVolume, sends audio to the speaker and starts the
        // microphone before entering the room.
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        mTRTCCloud.startLocalAudio();
        mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    /**
     * Stops the preview and the microphone before leaving. Does nothing if enterRoom never ran;
     * mIsInRoom is then left unchanged.
     */
    private void exitRoom() {//退出trtc
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mIsInRoom = false;
        }
    }

    /**
     * Resets the per-call state, so the in-room branches of the dialogs and errEnd no longer
     * apply; the remote user set is emptied as well.
     */
    private void stopCall() {
        userId = "";
        mEnterRoomTime = 0;
        mIsInRoom = false;
        mEnterRoomTime = 0;
        mCurRoomRemoteUserSet.clear();
    }

    /**
     * Needs mTRTCCalling from loginTrtc. Removes DoctorInquiryActivity before finishing, and opens
     * MyDoctorActivity unless from is 2.
     */
    private void stopCameraAndFinish() {
        mTRTCCalling.closeCamera();
        ActivityTack.getInstanse().removeActivityByClass(DoctorInquiryActivity.class);
        if (from != 2)
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        finish();
    }

    /**
     * Does nothing until loadDoctorDetail has stored the doctor. Uncollecting asks for
     * confirmation first; collecting is sent at once.
     */
    private void handleCollection() {
        DoctorsEntity doctor = mPresenter.getDoctor();
        if (doctor == null) {
            return;
        }
        if (doctor.favorite) {
            CommonDialogs.showNewDialog(this, "温馨提示", "确定要取消收藏该医生吗?", "确定", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    mPresenter.cancelCollection(initACache().getAsString(ConstantValues.AccessToken), doctor);
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            mPresenter.collection(initACache().getAsString(ConstantValues.AccessToken), doctor);
        }
    }


    /**
     * Shown when the 60-second wait runs out. "Yes" asks the server to retry, which arrives in
     * retryDisgnosis. Cancel ends the wait with status "UNCONNECTED", unlike the "DRAFT" status of
     * a user cancel.
     */
    void showWaitFinishDialog() {
        CommonDialogs.showNewDialog(this, "", "是否继续等待？", "是", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.retryDisgnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId);
            }

            @Override
            public void cancel() {
                mPresenter.cancelDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, "UNCONNECTED");
            }
        });
    }

    /**
     * Receives TRTC room events and keeps mIsInRoom and the remote user set in step with the room.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any SDK error counts as leaving the room and shows the failure dialog that closes
            // the screen.
            mIsInRoom = false;
            showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
        }

        @Override
        public void onExitRoom(int reason) {

        }

        @Override
        public void onEnterRoom(long result) {
            // A negative result means entering failed. Otherwise the local preview starts in
            // mLocalView and the waiting panel fades into the video panel.
            if (result < 0) {
                mIsInRoom = false;
                showOneBtnDialog("温馨提示", "抱歉，开启视频问诊失败", "确定");
            } else {
                mIsInRoom = true;
                mTRTCCloud.startLocalPreview(true, mLocalView);
                changeView();
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            mCurRoomRemoteUserSet.add(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // If the last remote user leaves during the call, a one-button dialog opens;
            // confirming it asks the presenter to check the diagnosis state with isInDiagnosis.
            mCurRoomRemoteUserSet.remove(userId);
            if (mCurRoomRemoteUserSet.isEmpty()) {
                if (mIsInRoom) {
                    CommonDialogs.showNewOneBtnDialog(DoctorVideoActivity.this, "", "已结束问诊", "确定", new CommonDialogs.DialogClickListener() {
                        @Override
                        public void confirm() {
                            mPresenter.isInDiagnosis(initACache().getAsString(ConstantValues.AccessToken), diagnosisId);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            // When remote video becomes available, it is rendered in fill mode into mRemoteView
            // and the call clock starts.
            if (available) {
                mTRTCCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                mTRTCCloud.startRemoteView(userId, mRemoteView);
                //开始计时
                startCountTimer();
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Builds a map of each reported volume keyed by user id, using this session's userId
            // for entries that have none.
            Map<String, Integer> volumeMap = new HashMap<>();
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                String userId = info.userId == null ? DoctorVideoActivity.this.userId : info.userId;
                volumeMap.put(userId, info.volume);
            }
        }
    };


    /**
     * 切换界面UI
     */
    private void changeView() {
        // Swaps the pre-call panel for the video panel with matching fades; changeView1 does the
        // reverse.
        UIViewHelper.fadeOut(mViewBeforeView, 300, null, true);
        UIViewHelper.fadeIn(mViewVideoView, 300, null, true);
    }

    private void changeView1() {
        UIViewHelper.fadeIn(mViewBeforeView, 300, null, true);
        UIViewHelper.fadeOut(mViewVideoView, 300, null, true);
    }


    /****************************************dialog start ******************************************************/

    private void showOneBtnDialog(final String title, final String content, final String tips) {
        // General failure dialog; its only button leaves the screen, opening MyDoctorActivity
        // unless from is 2.
        CommonDialogs.showNewOneBtnDialog(this, title, content, tips, new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                if (from != 2) {
                    ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
                }
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Opening the chat is a chain of steps. It initializes TUIKit with the room's sdkappid, logs
     * in with the TRTC user id and token, fetches this user's info in the group named by
     * diagnosisId, then starts DoctorChatActivity. Missing room info or any failed step shows a
     * toast that chat is unavailable.
     */
    private void startImSdk() {
        KLog.i("startImSdk");
        VideoRoomInfo info = mPresenter.getUserInfo();
        if (info == null) {
            toast("暂时无法图文交流");
            return;
        }
        TUIKit.init(MApplication.getAppContext(), info.sdkappid, TUIKit.getConfigs());
        loginImSdk(info);
    }

    private void loginImSdk(VideoRoomInfo info) {
        TUIKit.login(info.userId, info.userToken, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                addGroup();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                KLog.i(errMsg);
                toast("暂时无法图文交流");
            }
        });
    }

    private void addGroup() {
        TIMGroupManager.getInstance().getSelfInfo(diagnosisId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int i, String s) {
                KLog.i(s);
                toast("暂时无法图文交流");
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                ChatInfo chatInfo = new ChatInfo();
                // 群聊
                chatInfo.setType(2);
                chatInfo.setId(diagnosisId);
                chatInfo.setChatName(mPresenter.getUserInfo().doctorName); //可设置群/用户昵称
                // Passes the group chat info keyed by diagnosisId, the isSendImg flag from the
                // EventBus event and the stored room info to DoctorChatActivity.
                Intent intent = new Intent(DoctorVideoActivity.this, DoctorChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatInfo", chatInfo);
                bundle.putBoolean("isSendImg", isSendImg);
                bundle.putSerializable("roomInfo", mPresenter.getUserInfo());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    /**
     * Player for the looping waiting ringtone; playVoice creates it, and stopVoice releases it and
     * clears the field.
     */
    MediaPlayer mPlayer;

    /**
     * Plays the raw waiting sound in a loop. On an IOException the player reference is dropped, so
     * stopVoice then finds nothing to stop.
     */
    private void playVoice() {
        try {
            mPlayer = new MediaPlayer();
            AssetFileDescriptor descriptor = getResources().openRawResourceFd(R.raw.waitting);
            try {
                mPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
                // The descriptor can be closed here because setDataSource has already been given
                // its file descriptor, offset and length.
                descriptor.close();
                if (!mPlayer.isPlaying()) {
                    mPlayer.prepare();
                    mPlayer.start();
                    mPlayer.setLooping(true);
                }
            } catch (IOException e) {
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the player only while it is playing; the field is cleared in every case.
     */
    private void stopVoice() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * EventBus handler that stores the event's flag for the next chat launch; a null event is
     * ignored.
     */
    @Subscribe
    public void sendPatientData(BaseEvent.SendPatientData sendPatientData) {
        if (sendPatientData == null) {
            return;
        }
        isSendImg = sendPatientData.flag;
    }
}
