/*
 * Drives the message screens: it loads the message summary and paged lists of one message type,
 * fetches the data needed to open a tapped message, marks a type as read, and turns a message's
 * code into a navigation route. Each request method follows the same path. It makes sure the
 * MineModel exists, builds a map that starts with the current user's openid, and sends the map
 * through NetUtils.encrypt as a url-encoded form body. It then binds the result to the activity so
 * the subscription stops at DESTROY. getJumpParams gives the view a MessageEntity and a list
 * position, and handleJump routes on such an entity's code.
 */
package com.milario.presenter.mine.message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.bean.MessageEntity;
import com.milario.model.entity.MessageList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.message.IMessageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessagePresenter implements IBasePresenter {
    /**
     * The view receives every result. The model is created in the constructor, and each request
     * method creates it again if it is null.
     */
    IMessageView mView;
    MineModel model;

    public MessagePresenter(IMessageView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * Loads the summary using only the openid. Success and both failure paths end with
     * bindBaseView, so the screen leaves its loading state whatever happens. The view learns the
     * outcome from loadMessageSuccess or loadMessageFail.
     */
    public void loadMessage() {
        if (model == null)
            model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.loadMessage(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            // info.data is round-tripped through JSON so Gson can map it onto
                            // MessageList. A failed parse, or a view callback that throws, falls
                            // into the catch.
                            String res = GsonUtils.getInstance().toJson(info.data);
                            MessageList msg = GsonUtils.getInstance().fromJson(res, MessageList.class);
                            mView.loadMessageSuccess(msg);
                            mView.bindBaseView();
                        } catch (Exception ex) {
                            mView.loadMessageFail();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.loadMessageFail();
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Requests one page of messages of type tid. The page size is fixed at 10: for example, page 2
     * is sent as "page"="2" with "pagesize"="10".
     */
    public void loadMessages(int page, String tid) {
        if (model == null)
            model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("typeid", tid);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.loadMessages(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        try {
                            String res = GsonUtils.getInstance().toJson(info.data);
                            MessageList msg = GsonUtils.getInstance().fromJson(res, MessageList.class);
                            mView.loadMessageSuccess(msg);
                            mView.bindBaseView();
                        } catch (Exception ex) {
                            // On a parse failure this method reports loadMessageFail and the
                            // LOAD_ERROR status rather than bindBaseView.
                            mView.loadMessageFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        // A request failure here only sets LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Shows a progress indicator, asks the server for the data of message id, and passes the
     * parsed MessageEntity with the caller's position to getParamSuccess. Both callbacks call
     * hideProgress first, so the indicator is cleared whatever the outcome.
     */
    public void getJumpParams(String id, int position) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // The id goes through FixValues.fixStr2 before it is put in the request.
        map.put("id", FixValues.fixStr2(id));
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.getMessageParam(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        mView.hideProgress();
                        try {
                            String res = GsonUtils.getInstance().toJson(info.data);
                            MessageEntity msg = GsonUtils.getInstance().fromJson(res, MessageEntity.class);
                            mView.getParamSuccess(msg, position);
                        } catch (Exception ex) {
                            // When data cannot be parsed into a MessageEntity, the server's own
                            // msg text is shown as a toast.
                            mView.toast(info.msg);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Marks messages of type tid as read through iaAllRead. On success the view's allRead is
     * called. On failure the progress indicator is only hidden, and no message is shown.
     */
    public void isAllRead(String tid) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("typeid", tid);
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.iaAllRead(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean info) {
                        mView.hideProgress();
                        mView.allRead();

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Maps msg.code to an ARouter path. Codes 1, 12, 13, 131 to 134, 14 and 15 pass msg.id as an
     * extra, and the remaining cases open their screen with no argument. For example, code 132
     * opens /mine/OrderDetailActivity with orderId set to msg.id. A code with no case does
     * nothing.
     */
    public void handleJump(MessageEntity msg) {
        switch (msg.code) {
            case 1:
                ARouter.getInstance().build("/mine/MessageDetailActivity").withString("msgId", msg.id).navigation();
                break;
            case 11:
                ARouter.getInstance().build("/mine/SubscriptionActivity").navigation();
                break;
            case 12:
                ARouter.getInstance().build("/good/goodsDetailsActivity").withString("goodsId", msg.id).navigation();
                break;
            // Code 13 and codes 131 to 134 all open the same order detail screen, with the id
            // under the key orderId.
            case 13:
            case 131:
            case 132:
            case 133:
            case 134:
                ARouter.getInstance().build("/mine/OrderDetailActivity").withString("orderId", msg.id).navigation();
                break;
            // Codes 14 and 15 share one screen, and there the id is passed under the plain key
            // "id".
            case 14:
            case 15:
                ARouter.getInstance().build("/mine/PostSaleDetailActivity").withString("id", msg.id).navigation();
                break;
            case 16:
                ARouter.getInstance().build("/mine/MoneyDetailActivity").navigation();
                break;
            case 17:
                ARouter.getInstance().build("/mine/VerifyActivity").navigation();
                break;
            case 18:
                ARouter.getInstance().build("/mine/ProfitRecordActivity").navigation();
                break;
            case 19:
                ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                break;
            case 20:
                ARouter.getInstance().build("/mine/ScoreDetailActivity").navigation();
                break;
            case 21:
                ARouter.getInstance().build("/mine/HealthActivity").navigation();
                break;
        }
    }
}
