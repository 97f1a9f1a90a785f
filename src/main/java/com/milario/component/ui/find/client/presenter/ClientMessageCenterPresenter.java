/*
 * Backs the message center: it loads pages of messages, marks one message read and marks all
 * messages read, and forwards each result to IClientMessageCenterView. messageAllList and
 * messageList call the same model method and parse into MessageListEntity. They differ only in
 * whether a type key is sent, and both set the page status. messageShow and clearMessage are
 * actions wrapped in showProgress and hideProgress, and they report only success to the view.
 * Every request except messageShow carries the current user's openId, and each one ends with the
 * activity's DESTROY event.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;
import com.milario.component.ui.find.client.view.IClientMessageCenterView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 *消息中心
 */

public class ClientMessageCenterPresenter implements IBasePresenter {
    IClientMessageCenterView mView;
    ClientApiModel model;
    public ClientMessageCenterPresenter(IClientMessageCenterView view){
        this.mView = view;
        model = new ClientApiModel();
    }

    /**
     * Sends the same request as messageList but without the type key. page goes out as a decimal
     * string.
     */
    public void messageAllList(int page){
        Map<String,String> map = new HashMap<>();
        map.put("page",String.valueOf(page));
        // This reads openId from UserInfoManager.getUser(), so a user must be present here.
        map.put("user_id", UserInfoManager.getUser().openId);
        model.messageList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                try {
                    // CONTENT is set before parsing. If parsing throws, the catch sets LOAD_ERROR
                    // afterwards, so the later call decides what the view shows.
                    if (fix.code == 1){
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        String listdata = GsonUtils.getInstance().toJson(fix.data);
                        MessageListEntity entity = GsonUtils.getInstance().fromJson(listdata, MessageListEntity.class);
                        mView.messageList(entity);
                    }else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // A network failure and a rejected reply share LOAD_ERROR, and neither shows a
                // toast.
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
    /**获取消息*/
    public void messageList(int type , int page){
        Map<String,String> map = new HashMap<>();
        // type is sent as its decimal value. For example, type 2 on page 1 gives type "2" and page
        // "1".
        map.put("type",String.valueOf(type));
        map.put("page",String.valueOf(page));
        map.put("user_id",UserInfoManager.getUser().openId);
        model.messageList(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                try {
                    // This follows the same ordering as messageAllList: CONTENT comes first and
                    // may be overridden by LOAD_ERROR from the catch.
                    if (fix.code == 1){
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        String listdata = GsonUtils.getInstance().toJson(fix.data);
                        MessageListEntity entity = GsonUtils.getInstance().fromJson(listdata, MessageListEntity.class);
                        mView.messageList(entity);
                    }else {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**设置消息阅读状态*/
    public void messageShow(int id , String code){
        // code is never sent to the server. It is kept only to be passed back to
        // messageShowSuccess on code 1.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));
        model.messageShow(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                try {
                    // Any other code ends silently: progress is hidden and nothing else reaches
                    // the view.
                    if (fix.code==1){
                        mView.messageShowSuccess(code);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**设置全部已读*/
    public void clearMessage(){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        // Only the user's openId is sent, with no message ids.
        map.put("user_id",UserInfoManager.getUser().openId);
        model.messageAll(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix fix) {
                mView.hideProgress();
                // Only code 1 shows the toast and marks all messages read in the view.
                if (fix.code == 1){
                    mView.toast("全部消息已读");
                    mView.setAllRead();
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // On failure the progress is hidden and no message is shown. setAllRead is not
                // called, so the view keeps its unread marks.
                e.printStackTrace();
                mView.hideProgress();
            }

            @Override
            public void OnCompleted() {

            }
        });
    }


}
