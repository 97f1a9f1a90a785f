/*
 * Backs a screen that shows one topic opinion and its comments through IAddCommentView, using
 * HuoModel requests that carry the current user's fedId and huoToken. handleIntent comes first: it
 * stores the topic and opinion that the later calls read, binds them to the view and loads comment
 * page 1. Like and unlike calls choose their request from the current liked flag. On success they
 * change the local object's liked flag and likeCnt by one before notifying the view, so shown
 * counts come from local edits rather than a refetch. Every request is bound to the activity's
 * DESTROY event.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.TopicEntity;
import com.milario.model.entity.ResultEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IAddCommentView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class AddCommentPresenter  implements IBasePresenter {
    IAddCommentView mView;
    HuoModel model;
    /**
     * Set by handleIntent or setOpinion. getOpinionComment and toLikeOrNot dereference it without
     * a null check, so it must be set before either runs.
     */
    TopicEntity.Opinion opinion;
    /**
     * Set only by handleIntent; the like, unlike and addComment paths skip their request while it
     * is null.
     */
    TopicEntity.Topic topic;

    public AddCommentPresenter(IAddCommentView mView) {
        this.mView = mView;
        model=new HuoModel();
    }

    public TopicEntity.Opinion getOpinion() {
        return opinion;
    }

    public void setOpinion(TopicEntity.Opinion opinion) {
        this.opinion = opinion;
    }

    public void handleIntent(TopicEntity.Topic topic,TopicEntity.Opinion opinion){
        this.topic=topic;
        this.opinion=opinion;
        mView.bindView(topic,opinion);
        getOpinionComment(1);
    }

    /**
     * Sends the opinion id and page as strings. bindBaseView runs first on both success and
     * failure, so the base layout is shown whatever the outcome. Only entity.comments reach the
     * view; the rest of the parsed TopicEntity is discarded.
     */
    public void getOpinionComment(int page){
        if (model==null)
            model=new HuoModel();
        model.getOpinionComments(String.valueOf(opinion.topicOpinionId),String.valueOf(page)
                ,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.bindBaseView();
                        try {
                            String content= GsonUtils.getInstance().toJson(bean.data);
                            TopicEntity entity= GsonUtils.getInstance().fromJson(content,TopicEntity.class);
                            // A data value of null parses to a null entity, which is reported
                            // through getCommentsFail just like a parse exception.
                            if(entity==null){
                                mView.getCommentsFail();
                                return;
                            }
                            mView.getCommentsSuccess(entity.comments);
                        } catch (Exception e) {
                            mView.getCommentsFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindBaseView();
                        mView.getCommentsFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
    /**
     * Picks the request from opinion.liked as last known locally. The flag changes only in the
     * success callback, so a second tap while a request is pending reads the old value and sends
     * the same request again.
     */
    public void toLikeOrNot(){
        if (opinion.liked){
            unLikeOpinion();
        }else {
            likeOpinion();
        }
    }
    private void likeOpinion(){
        if (model== null)
            model= new HuoModel();
        // Without both topic and opinion, no progress is shown and no request is sent.
        if(opinion!=null && topic!=null){
            mView.showProgress();
            Map<String ,String > map=new HashMap<>();
            map.put("topicId",String.valueOf(topic.topicId));
            map.put("topicOpinionId",String.valueOf(opinion.topicOpinionId));
            model.likeOpinion(map,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            mView.hideProgress();
                            // The response body is not inspected: any success marks the opinion
                            // liked and adds one to likeCnt, so 4 becomes 5.
                            opinion.liked=true;
                            opinion.likeCnt+=1;
                            mView.likeOpinionSuccess();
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

    }
    private void unLikeOpinion(){
        if (model== null)
            model= new HuoModel();
        if(opinion!=null && topic!=null){
            mView.showProgress();
            Map<String ,String > map=new HashMap<>();
            map.put("topicId",String.valueOf(topic.topicId));
            map.put("topicOpinionId",String.valueOf(opinion.topicOpinionId));
            model.unLikeOpinion(map,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            mView.hideProgress();
                            // Mirror of likeOpinion: any success clears liked and takes one from
                            // likeCnt, so 5 becomes 4.
                            opinion.liked=false;
                            opinion.likeCnt-=1;
                            mView.unLikeOpinionSuccess();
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
    }
    /**
     * position is not used for the request; it is passed back unchanged in
     * likeOrUnLikeCommentSuccess together with the updated comment.
     */
    public void likeOrUnLikeComment(TopicEntity.Comment comment,int position){
        if (comment.liked){
            unLikeComment(comment,position);
        }else{
            likeComment(comment,position);
        }

    }
    private void likeComment(TopicEntity.Comment comment, int position){
        if(model==null) model =new HuoModel();
        // The guard checks the presenter's topic and opinion, not the comment, which is
        // dereferenced directly when the map is built.
        if(opinion!=null && topic!=null){
            mView.showProgress();
            Map<String , String > map =new HashMap<>();
            map.put("topicOpinionCommentId",String.valueOf(comment.topicOpinionCommentId));
            model.likeComment(map,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            mView.hideProgress();
                            try {
                                String content= GsonUtils.getInstance().toJson(bean.data);
                                ResultEntity entity= GsonUtils.getInstance().fromJson(content,ResultEntity.class);
                                // Unlike the opinion like, the comment changes only when the
                                // parsed result flag is true. A false flag shows one toast; a null
                                // entity or a parse error throws into the catch and shows another.
                                // In neither case does liked or likeCnt change.
                                if(entity.result){
                                    comment.liked=true;
                                    comment.likeCnt+=1;
                                    mView.likeOrUnLikeCommentSuccess(comment,position);
                                }else {
                                    mView.toast("请勿重复点赞");
                                }
                            } catch (Exception e) {
                                mView.toast("点赞失败，请稍后重试");
                            }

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

    }
    private void unLikeComment(TopicEntity.Comment comment,int position){
        if(model==null) model =new HuoModel();
        if(opinion!=null && topic!=null){
            mView.showProgress();
            Map<String,String > map=new HashMap<>();
            map.put("topicOpinionCommentId",String.valueOf(comment.topicOpinionCommentId));
            model.unLikeComment(map,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            mView.hideProgress();
                            try {
                                String content= GsonUtils.getInstance().toJson(bean.data);
                                ResultEntity entity= GsonUtils.getInstance().fromJson(content,ResultEntity.class);
                                // Same flag rule as likeComment, but a false result and an
                                // exception show the same toast message. The comment then goes
                                // back to the view with liked cleared and likeCnt reduced by one.
                                if(entity.result){
                                    comment.liked=false;
                                    comment.likeCnt-=1;
                                    mView.likeOrUnLikeCommentSuccess(comment,position);
                                }else {
                                    mView.toast("取消点赞失败，请稍后重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.toast("取消点赞失败，请稍后重试");
                            }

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
    }
    /**
     * Posts content under the current opinion's id. On success the comment object from the parsed
     * ResultEntity goes to addCommentSuccess. A network failure toasts the server message, and a
     * parse error is only printed.
     */
    public void addComment(String content) {
        if(model==null) model =new HuoModel();
        if(opinion!=null && topic!=null){
            Map<String,String > map=new HashMap<>();
            map.put("topicOpinionId",String.valueOf(opinion.topicOpinionId));
            map.put("content",content);
            // Logs the opinion id and the text before the request is sent.
            KLog.e(String.valueOf(opinion.topicOpinionId));
            KLog.e(content);
            mView.showProgress();
            model.createOpinionComment(map,UserInfoManager.getUser().fedId,UserInfoManager.getUser().huoToken)
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<ResponseBean>() {
                        @Override
                        public void OnSuccess(ResponseBean bean) {
                            mView.hideProgress();
                            try {
                                // This content holds the response JSON and shadows the method's
                                // content parameter, so the comment text is not reachable inside
                                // OnSuccess.
                                String content= GsonUtils.getInstance().toJson(bean.data);
                                ResultEntity entity=GsonUtils.getInstance().fromJson(content,ResultEntity.class);
                                mView.addCommentSuccess(entity.comment);
                            } catch (Exception e) {
                                e.printStackTrace();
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
    }
}
