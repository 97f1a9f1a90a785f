/*
 * Fetches one message's detail and shows its content. loadMessageDetail builds a form from the
 * current user's openid and the message id, sends it through MineModel, and passes the parsed
 * content string to the view. The subscription ends when the activity is destroyed. A failed
 * request and an unusable response both switch the screen to the LOAD_ERROR status, and neither
 * shows a toast.
 */
package com.milario.presenter.mine.message;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.bean.MessageEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.message.IMessageDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageDetailPresenter implements IBasePresenter {
    IMessageDetailView mView;
    MineModel model;

    /**
     * The model is created here, and loadMessageDetail creates it again if the field has been
     * cleared.
     */
    public MessageDetailPresenter(IMessageDetailView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void loadMessageDetail(String id) {
        if (model == null)
            model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        // The map is passed through NetUtils.encrypt and sent as a url-encoded form body. The same
        // encoded string is computed again on the next line and logged.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.loadMsgDetail(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // info.data is turned back into JSON text and parsed as MessageEntity.
                            // If the parse fails or yields nothing, reading msg.content throws,
                            // and the catch shows LOAD_ERROR.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            MessageEntity msg = GsonUtils.getInstance().fromJson(res, MessageEntity.class);
                            mView.loadSuccess(msg.content);
                            mView.bindBaseView();
                        } catch (Exception ex) {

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


}
