/*
 * Runs the article detail screen. handleIntent stores the article id and loads the article. A
 * successful load replaces the cached article, shows it and then fetches its comments. The cached
 * `article` object is shared by every later call: like, unlike and comment requests read its
 * articleId, and after the server confirms they change its liked, likeCnt and commentCnt fields in
 * place, so the view can read the new values through getArticle. Each request sends the current
 * user's fedId and huoToken and is bound to the view's lifecycle so that it stops at DESTROY.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.TopicEntity;
import com.milario.model.entity.ResultEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IArticleDetailView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetailPresenter implements IBasePresenter {
    IArticleDetailView mView;

    /**
     * Created in the constructor, and re-created lazily by each request method if it has been set
     * to null.
     */
    HuoModel model;
    /**
     * Stays -1 until handleIntent is called. It is read only by getArticleDetail; the other
     * requests use article.articleId instead.
     */
    int articleId = -1;
    /**
     * Starts as an empty placeholder so getComments and the toggle methods can read it before any
     * load. A successful detail load replaces it wholesale.
     */
    HuoEntity.Articles article = new HuoEntity.Articles();       // 存储话题的属性（点赞数、评论数）有可能会改变

    public ArticleDetailPresenter(IArticleDetailView view) {
        mView = view;
        model = new HuoModel();
    }

    /**
     * Both ids are set before loading because the comment, like and post requests read
     * article.articleId rather than the articleId field.
     */
    public void handleIntent(int id) {
        articleId = id;
        article.articleId = id;
        getArticleDetail();
    }

    public HuoEntity.Articles getArticle() {
        return article;
    }

    /**
     * Replaces the shared object. Later toggles and comment posts then change whatever object is
     * passed here, and read their id from it.
     */
    public void setArticle(HuoEntity.Articles article) {
        this.article = article;
    }

    /**
     * 文章详情
     */
    public void getArticleDetail() {
        if (model == null) {
            model = new HuoModel();
        }
        // bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the activity is
        // destroyed, so no callback reaches a destroyed view.
        model.getArticleDetail(articleId,
                UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            // The untyped payload in t.data is serialized back to JSON and parsed
                            // into a typed Articles object.
                            String json = GsonUtils.getInstance().toJson(t.data);
                            HuoEntity.Articles articles = GsonUtils.getInstance().fromJson(json, HuoEntity.Articles.class);
                            if (articles != null) {
                                // The cache is replaced before getComments runs, so the comment
                                // request uses the articleId of the object the server returned.
                                // bindBaseView runs last, after the comment request has been
                                // started.
                                article = articles;
                                mView.success(article);
                                getComments(1);
                                mView.bindBaseView();
                                return;
                            }
                            // A null parse result and a parse exception both end in the same
                            // state: fail and LOAD_ERROR.
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        } catch (Exception e) {
                            mView.fail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure uses EMPTY_DATA, apart from the LOAD_ERROR used for
                        // unusable data.
                        mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                        mView.fail();
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取评论列表
     */
    public void getComments(int indexPage) {
        if (model == null) {
            model = new HuoModel();
        }
        // Sends the id as a string, taken from the cached article and not from the articleId
        // field.
        model.getComments(String.valueOf(article.articleId),
                UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Progress is hidden before parsing, so it is cleared on this path even
                        // when the parse throws.
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The TypeToken subclass keeps the generic ArrayList<Comment> type,
                            // which a plain Class object cannot carry.
                            List<TopicEntity.Comment> list = GsonUtils.getInstance().fromJson(json, new TypeToken<ArrayList<TopicEntity.Comment>>() {
                            }.getType());
                            // A null list, an empty list and a parse error all end in
                            // getCommentsFail, so the view cannot tell them apart.
                            if (list != null && list.size() != 0) {
                                mView.getCommentsSuccess(list);
                                return;
                            }
                            mView.getCommentsFail();
                        } catch (Exception e) {
                            mView.getCommentsFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getCommentsFail();
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 根据话题状态取消点赞还是点赞
     */
    public void toLikeOrNot() {
        // The choice depends on the cached liked flag. That flag changes only when a like or
        // unlike request succeeds.
        if (article.liked) {
            unLikeArticle();
        } else {
            likeArticle();
        }
    }

    public void likeOrUnLikeComment(TopicEntity.Comment comment, int position) {
        // Works like toLikeOrNot, but per comment. The comment object and its list position are
        // passed through so that the view can refresh that one row.
        if (comment.liked) {
            unLikeComment(comment, position);
        } else {
            likeComment(comment, position);
        }
    }

    /**
     * 喜欢文章
     */
    private void likeArticle() {
        if (model == null) {
            model = new HuoModel();
        }
        // The placeholder is never null, but setArticle can store null. In that case nothing is
        // sent and no progress is shown.
        if (article == null) {
            return;
        }
        // Both the success and the fail callback hide this progress indicator.
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.articleId));
        model.likeArticle(map, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        // The flag and the count are updated locally without a reload, for example
                        // likeCnt 5 becomes 6, and then the view is told.
                        article.liked = true;
                        article.likeCnt = article.likeCnt + 1;
                        mView.likeArticleSuccess();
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
     * 取消喜欢文章
     */
    private void unLikeArticle() {
        if (model == null) {
            model = new HuoModel();
        }
        if (article == null) {
            return;
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.articleId));
        model.undoLikeArticle(map, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        article.liked = false;
                        // The reverse of likeArticle: the flag is cleared and the count drops by
                        // one, for example 6 becomes 5.
                        article.likeCnt = article.likeCnt - 1;
                        mView.unLikeArticleSuccess();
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
     * 喜欢评论
     */
    private void likeComment(TopicEntity.Comment comment, int position) {
        if (model == null) {
            model = new HuoModel();
        }
        if (article == null || comment == null) {
            return;
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.articleId));
        // The comment id is sent along with the article id.
        map.put("commentId", String.valueOf(comment.commentId));
        model.likeArticleComment(map, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            ResultEntity resultEntity = GsonUtils.getInstance().fromJson(json, ResultEntity.class);
                            // A false result leaves the comment unchanged and shows the
                            // duplicate-like toast. Only a true result changes liked and likeCnt.
                            if (resultEntity.result) {
                                comment.liked = true;
                                comment.likeCnt = comment.likeCnt + 1;
                                mView.likeOrUnLikeCommentSuccess(comment, position);
                                return;
                            }
                            mView.toast("请勿重复点赞");
                        } catch (Exception e) {
                            // If parsing fails, the comment is left untouched and a generic
                            // failure toast is shown.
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

    /**
     * 取消喜欢评论
     */
    private void unLikeComment(TopicEntity.Comment comment, int position) {
        if (model == null) {
            model = new HuoModel();
        }
        if (article == null || comment == null) {
            return;
        }
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.articleId));
        map.put("commentId", String.valueOf(comment.commentId));
        model.undoLikeArticleComment(map, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(t.data);
                            ResultEntity resultEntity = GsonUtils.getInstance().fromJson(json, ResultEntity.class);
                            // On a true result the flag is cleared and likeCnt drops by one. A
                            // false result leaves the comment as it was.
                            if (resultEntity.result) {
                                comment.liked = false;
                                comment.likeCnt = comment.likeCnt - 1;
                                mView.likeOrUnLikeCommentSuccess(comment, position);
                                return;
                            }
                            mView.toast("取消点赞失败，请稍后重试");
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

    /**
     * 评论
     */
    public void addComment(String content) {
        if (model == null) {
            model = new HuoModel();
        }
        if (article == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("articleId", String.valueOf(article.articleId));
        map.put("content", content);
        // Logs the article id and the comment text at error level through KLog before the request
        // is sent.
        KLog.e(String.valueOf(article.articleId));
        KLog.e(content);
        mView.showProgress();
        model.comment(map, UserInfoManager.getUser().fedId, UserInfoManager.getUser().huoToken)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        mView.hideProgress();
                        try {
                            // json to entity
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // The comment the server returns, not the text typed locally, is what
                            // gets handed to the view.
                            TopicEntity.Comment comment = GsonUtils.getInstance().fromJson(json, TopicEntity.Comment.class);
                            // handle comment entity
                            mView.addCommentSuccess(comment);
                            // 同时更新原文的评论计数
                            article.commentCnt = article.commentCnt + 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // Unlike the like and unlike requests, a failed post shows the server's
                        // message to the user.
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
