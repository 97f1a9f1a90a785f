/*
 * Shows a one-to-one chat screen built on the TUIKit ChatLayout and, on first entry, sends the
 * patient's images into the conversation. Each resume reads the ChatInfo, room info and send flag
 * from the arguments, then sets up the title bar and input bar. Unless images were already sent,
 * it then fetches the patient file for the chat id and posts one custom message per image.
 * isSendImg is the shared state that stops repeat sends across resumes, and incoming custom
 * messages are drawn by the inner CustomMessageDraw listener.
 */
package com.milario.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.milario.R;
import com.milario.common.constant.ConstantValues;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.event.BaseEvent;
import com.milario.model.DoctorModel;
import com.milario.model.entity.DoctorFileEntity;
import com.milario.model.entity.PatientData;
import com.milario.model.entity.VideoRoomInfo;
import com.milario.model.helper.im.CustomIMMessage;
import com.milario.model.helper.im.CustomIMTIMUIController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

import org.greenrobot.eventbus.EventBus;

public class DoctorChatFragment extends BaseFragment {
    private View mBaseView;
    private TitleBarLayout mTitleBar;
    private ChatInfo mChatInfo;
    private ChatLayout mChatLayout;

    DoctorModel model = new DoctorModel();
    boolean isSendImg = false;
    private VideoRoomInfo roomInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.fragment_doctor_chat, container, false);
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arguments are read again on every resume. Without a ChatInfo nothing else is set up, so
        // on a first resume mChatLayout stays null.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        roomInfo = (VideoRoomInfo) getArguments().getSerializable("roomInfo");
        isSendImg = isSendImg || getArguments().getBoolean("isSendImg");
        if (mChatInfo == null) {
            return;
        }
        // initView must come first because it assigns mChatLayout, which initChatHelper and every
        // later send use.
        initView();
        initChatHelper();

        // isSendImg keeps a true once set, by the arguments or by sendImMessages, across
        // resumes.
        if(!isSendImg){
            loadFile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mChatLayout is null when no ChatInfo ever arrived, since initView is skipped then.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }
    }

    void initView() {
        // 从布局文件中获取聊天面板组件
        mChatLayout = (ChatLayout) mBaseView.findViewById(R.id.chat_layout);
        // 单聊组件的默认UI和交互初始化
        mChatLayout.initDefault();

        if (mChatInfo == null) {
            return;
        }
        // 传入 ChatInfo，设置聊天类
        mChatLayout.setChatInfo(mChatInfo);

        mTitleBar = mChatLayout.getTitleBar();
        // Clears the default right-side buttons, then restyles the bar. It gets a centred title, a
        // white background and a back icon padded 8, 16, 12 and 16 dp (left, top, right, bottom);
        // tapping the icon finishes the host activity.
        mTitleBar.getRightGroup().removeAllViewsInLayout();
        mTitleBar.setTitle("图文问题", ITitleBarLayout.POSITION.MIDDLE);
        mTitleBar.setBackgroundResource(R.color.common_color_white);
        mTitleBar.getLeftGroup().setPadding(0, 0, 0, 0);
        ImageView leftIcon = mTitleBar.getLeftIcon();
        Picasso.with(getActivity()).load(R.mipmap.icon_navigation_back).into(leftIcon);
        leftIcon.setPadding(ScreenUtil.dip2px(getActivity(), 8), ScreenUtil.dip2px(getActivity(), 16), ScreenUtil.dip2px(getActivity(), 12), ScreenUtil.dip2px(getActivity(), 16));
        mTitleBar.setOnLeftClickListener(v -> getActivity().finish());
    }
    private void initChatHelper() {
        // Custom messages in the list are rendered by CustomMessageDraw. On the input bar only the
        // photo action stays enabled, since its disable flag is false.
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
        InputLayout inputLayout = mChatLayout.getInputLayout();
        // 隐藏拍照/录制/文件等按钮
        inputLayout.disableCaptureAction(true);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(true);
    }
    private void sendImMessages(PatientData data){
        // The flag is set before any message goes out, and SendPatientData is posted even when
        // data is null or has no images, so a fetch with no images still counts as sent.
        isSendImg = true;
        EventBus.getDefault().post(new BaseEvent.SendPatientData(true));
        if(data!=null&&data.images!=null&&data.images.size()!=0){
            // Each image becomes its own custom message carrying the patient's head image, name
            // and that image's file path, so two images send two messages.
            for (DoctorFileEntity ent : data.images) {
                sendImMessage(data.patientHeadImg,data.pateintName,ent.filePath);
            }
        }
    }
    private void sendImMessage(String img,String nickName,String link){
        // The message object is serialised to JSON with Gson, wrapped in a custom MessageInfo and
        // handed to the chat layout, which is why initView must have run first.
        CustomIMMessage imMessage = new CustomIMMessage();
        imMessage.version = TUIKitConstants.version;
        imMessage.patientHeadImg = img;
        imMessage.nickname = nickName;
        imMessage.link = link;
        String data = GsonUtils.getInstance().toJson(imMessage);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(data);
        mChatLayout.sendMessage(info, false);
    }

    private void loadFile(){
        ACache aCache = ACache.get(getActivity());
        // The cached access token and the chat's id select the patient file to fetch.
        String token = aCache.getAsString(ConstantValues.AccessToken);
        model.loadFile(token,mChatInfo.getId()).subscribe(new AbSubscriber<ResponseOne>() {
            @Override
            public void OnSuccess(ResponseOne t) {
                // Any failure while converting or sending is logged, and nothing is shown.
                try {
                    // t.data is an untyped object, so it is written back to JSON and read again as
                    // PatientData.
                    Object result = t.data;
                    String s = GsonUtils.getInstance().toJson(result);
                    PatientData data = GsonUtils.getInstance().fromJson(s,PatientData.class);
                    sendImMessages(data);
                }catch (Exception e){
                    KLog.e("loadFile failed: " + e.getMessage());
                    return;
                }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });
    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        public CustomMessageDraw() {

        }

        /**
         * Handles only custom-element messages. It draws them for version 1, or for version 4
         * whose businessID is text_link, and leaves every other message type alone.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
            // 开发者可以从 messageInfo 中拿到 elem
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            CustomIMMessage data = null;
            try {
                // The payload bytes are decoded with the platform default charset and parsed as
                // CustomIMMessage JSON. A parse error only logs, leaving data null.
                String str = new String(customElem.getData());
                data = GsonUtils.getInstance().fromJson(str, CustomIMMessage.class);
            } catch (Exception e) {
                KLog.w("invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (data == null) {
                // 非约定的消息
                KLog.e("No Custom Data: " + new String(customElem.getData()));
                return;
            }
            // For example, version 4 with any other businessID, or version 2, is logged as
            // unsupported and left undrawn.
            if (data.version != 1  && !(data.version == 4 && "text_link".equals(data.businessID))) {
                KLog.w("unsupported version: " + data);
            } else {
                CustomIMTIMUIController.onDraw(getActivity(), parent,  data);
            }
        }
    }
}
