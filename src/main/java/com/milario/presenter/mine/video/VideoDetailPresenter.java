/*
 * Presenter for a video detail screen. Each request method builds a form map holding the current
 * user's openid plus action-specific fields, passes it through NetUtils.encrypt into a url-encoded
 * RequestBody, and sends it through MineModel. Each subscription is bound to the view's DESTROY
 * event, and results or errors come back through IVideoDetailView callbacks, usually wrapped in
 * showProgress and hideProgress. Response data is converted to JSON with GsonUtils and parsed
 * again into the expected entity type. The cached VideoDetailEntity is set by callers and read by
 * handleLikeOrUnlike to decide between like and unlike.
 */
package com.milario.presenter.mine.video;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.bean.FirstLevelBean;
import com.milario.model.bean.SecondLevelBean;
import com.milario.model.entity.VideoCommentList;
import com.milario.model.entity.VideoCommentListT;
import com.milario.model.entity.VideoDetailEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.video.IVideoDetailView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoDetailPresenter implements IBasePresenter {
    IVideoDetailView mView;
    MineModel model;

    /**
     * Cached detail and comment state. Only the setters assign these fields, so a response never
     * refreshes them here.
     */
    VideoDetailEntity videoDetailEntity;
    VideoCommentList videoComment;

    public VideoDetailPresenter(IVideoDetailView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public VideoDetailEntity getVideoDetailEntity() {
        return videoDetailEntity;
    }

    public VideoCommentList getVideoComment() {
        return videoComment;
    }

    public void setVideoComment(VideoCommentList videoComment) {
        this.videoComment = videoComment;
    }

    public void setVideoDetailEntity(VideoDetailEntity videoDetailEntity) {
        this.videoDetailEntity = videoDetailEntity;
    }

    public void loadVideoDetail(String videoId) {
        // Recreates the model when the field is null. Every request method repeats this guard
        // before it uses the model.
        if (model == null)
            model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("video_id", videoId);
        // The string returned by NetUtils.encrypt becomes the whole body, sent under the
        // url-encoded form content type with a UTF-8 charset.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        // Logs the same encrypted payload at error level. This calls encrypt a second time on the
        // same map.
        KLog.e(NetUtils.encrypt(map));
        model.loadVideoDetail(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // Converting bean.data to JSON and back gives a typed
                            // VideoDetailEntity. The entity goes straight to the view and is not
                            // stored in videoDetailEntity.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            VideoDetailEntity entity = GsonUtils.getInstance().fromJson(json, VideoDetailEntity.class);
                            mView.loadDetailSuccess(entity);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void handleLikeOrUnlike(String videoId) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        // Sends the opposite of the current state. For example, is_dot "1" (case ignored) sends
        // type "0", and any other value sends type "1". videoDetailEntity must be set before this
        // call because it is dereferenced directly.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(videoDetailEntity.is_dot)))
            map.put("type", "0");
        else
            map.put("type", "1");
        map.put("video_id", videoId);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.handleLikeOrUnlike(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        // Only the view is told to flip its like state; is_dot here keeps its old
                        // value. A caller has to pass an updated entity through
                        // setVideoDetailEntity so the next toggle sends the other type.
                        mView.doLikeOrUnLike();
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
     * Requests one page of top-level comments with a fixed page size of 10. When showLoading is
     * false, no progress indicator is shown, but hideProgress is still called when the response
     * arrives.
     */
    public void getFirstComment(String videoId, int page, boolean showLoading) {
        if (model == null)
            model = new MineModel();
        if (showLoading)
            mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("video_id", videoId);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.getFirstComment(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            // A parse error here and a request failure below both report null to
                            // getFirstCommentsSuccess. The view must therefore treat null as a
                            // failed load rather than an empty page.
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            VideoCommentList commentList = GsonUtils.getInstance().fromJson(json, VideoCommentList.class);
                            mView.getFirstCommentsSuccess(commentList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getFirstCommentsSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getFirstCommentsSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Requests one page of replies under comment_id, ten per page. parentPosition, position and
     * page are captured by the callback and handed back unchanged with the parsed result. Of
     * these, only page is also sent to the server.
     */
    public void getSecondComment(final String comment_id, final int page, final int parentPosition, final int position) {
        if (model == null)
            model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("comment_id", comment_id);
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(10));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        KLog.e(NetUtils.encrypt(map));
        model.getSecondComment(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(bean.data);
                            // Reply pages are parsed as VideoCommentListT rather than
                            // VideoCommentList.
                            VideoCommentListT t = GsonUtils.getInstance().fromJson(json, VideoCommentListT.class);
                            mView.getSecondCommentsSuccess(comment_id, t, parentPosition, position, page);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getFirstCommentsSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.getFirstCommentsSuccess(null);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Only the comment id goes to the server. The type argument is never sent; it returns to
     * likeOrUnLikeCommentSuccess together with position, bean and child, so the view applies the
     * change to the matching item.
     */
    public void likeOrUnLikeComment(String commentId, final int position, final int type, final FirstLevelBean bean, final SecondLevelBean child) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", commentId);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.likeOrUnLikeComment(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        mView.likeOrUnLikeCommentSuccess(position, type, bean, child);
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
     * Posts either a top-level comment or a reply, depending on comment_id. The positionCount and
     * pos values are not sent; they are passed back to the view with the created comment.
     */
    public void addComment(String videoId, String content, String nickname, final String comment_id, final int positionCount, final int pos) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("video_id", videoId);
        map.put("content", content);
        map.put("nikckname", nickname);
        map.put("comment_id", comment_id);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.addComment(requestBody)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        String json = GsonUtils.getInstance().toJson(bean.data);
                        // TextUtils.isEmpty is true for both null and "", so either value makes
                        // the response parse as a new top-level FirstLevelBean. A value such as
                        // "42" marks a reply and is parsed as SecondLevelBean. Both cases call the
                        // same addCommentSuccess method through its overloads.
                        if (TextUtils.isEmpty(comment_id)) {
                            FirstLevelBean bean1 = GsonUtils.getInstance().fromJson(json, FirstLevelBean.class);
                            mView.addCommentSuccess(bean1, positionCount, pos);
                        } else {
                            SecondLevelBean bean1 = GsonUtils.getInstance().fromJson(json, SecondLevelBean.class);
                            mView.addCommentSuccess(bean1, positionCount, pos);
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
     * Reports a share of the video to the server and calls shareSuccess on the view once the
     * server confirms it. On failure the progress indicator is cleared and nothing else is
     * reported.
     */
    public void shareSuccess(String videoId) {
        if (model == null)
            model = new MineModel();
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("video_id", videoId);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                NetUtils.encrypt(map));
        model.shareVideo(requestBody).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.shareSuccess();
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
