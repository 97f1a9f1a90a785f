/*
 * Loads the topic shown on a discussion screen for an ITopicView and pages through its opinions. A
 * topic handed in is used as is. Otherwise the current topic is fetched with the logged-in user's
 * fedId and huoToken, and the result is stored in the topic field. getOpinions reads that field's
 * topicId, so a topic must be stored first, by getTopicData, by a successful getCurrentTopic or by
 * setTopic. Each request is bound to the view's DESTROY event, and every outcome goes back through
 * view callbacks and a UI status.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.TopicEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.ITopicView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 *
 * 类描述：老火交流主贴数据处理
 */


public class TopicPresenter implements IBasePresenter{

    /**
     * Created in the constructor, and created again by each request method if it has been set to
     * null.
     */
    HuoModel model;

    ITopicView mView;

    public TopicPresenter(ITopicView view) {
        this.mView = view;
        this.model = new HuoModel();
    }

    /**
     * The topic whose opinions getOpinions loads. It stays null until one is supplied or fetched.
     */
    TopicEntity.Topic topic;

    public TopicEntity.Topic getTopic() {
        return topic;
    }

    public void setTopic(TopicEntity.Topic topic) {
        this.topic = topic;
    }

    /**
     * A non-null topic skips the request: it is stored and shown at once, and the base view is
     * bound. Null starts getCurrentTopic instead.
     */
    public void getTopicData(TopicEntity.Topic topic) {
        if (topic == null) {
            getCurrentTopic();
        } else {
            this.topic = topic;
            this.mView.getTopicSuccess(topic);
            mView.bindBaseView();
        }
    }

    public void getCurrentTopic() {

        if (model == null) {
            model = new HuoModel();
        }
        // The response data is turned back into JSON and parsed as a TopicEntity. The request is
        // tied to the view's lifecycle, so its callbacks stop once the activity is destroyed.
        model.getCurrentTopic(UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            TopicEntity topicEntity = GsonUtils.getInstance().fromJson(json, TopicEntity.class);
                            if (topicEntity == null) {
                                // An empty or unparsable response reports EMPTY_DATA, which differs
                                // from the NETWORK_ERROR used for a request failure.
                                mView.getTopicFail();
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            } else {
                                // Stored before the view is told, so that later getOpinions calls
                                // page through this topic.
                                topic = topicEntity.topic;
                                mView.getTopicSuccess(topicEntity.topic);
                                mView.bindBaseView();
                            }
                        } catch (Exception e) {
                            mView.getTopicFail();
                            mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // Of the outcomes here, only the request failure hides progress.
                        mView.hideProgress();
                        mView.getTopicFail();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The page number and the stored topic's id are sent as strings. topic must be non-null, or
     * this throws before any request is made. Results go only to getOpinionsSuccess or
     * getOpinionFail and no UI status is bound, so a failed page leaves the screen state as it
     * was.
     */
    public void getOpinions(int page) {
        if (model == null) {
            model = new HuoModel();
        }
        model.getOpinions(String.valueOf(topic.topicId), String.valueOf(page), UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            TopicEntity topicEntity = GsonUtils.getInstance().fromJson(json, TopicEntity.class);
                            if (topicEntity == null) {
                                mView.getOpinionFail();
                            } else {
                                // opinions is passed on as parsed, and Gson leaves it null when
                                // the response has no such field.
                                mView.getOpinionsSuccess(topicEntity.opinions);
                            }
                        } catch (Exception e) {
                            mView.getOpinionFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.getOpinionFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
