/*
 * Drives the video centre screen. It lists the user's own or liked videos page by page, deletes a
 * video, and fetches the user's profile to read its video_push flag. getVideoCenter sends type 1
 * to getMyVideo and any other type to getLikeVideo. Both ask for pages of 10 for the current
 * openId and report through getVideoSuccess or getVideoFail, each followed by a UI status.
 * getPermission stores the parsed User in a field that getUser returns. Every request is bound to
 * the activity's DESTROY event.
 */
package com.milario.presenter.mine.video;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.AccountModel;
import com.milario.model.MineModel;
import com.milario.model.bean.User;
import com.milario.model.entity.VideoList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.video.IVideoCenterView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VideoCenterPresenter implements IBasePresenter {
    IVideoCenterView mView;
    MineModel model;
    /**
     * Created lazily, and only by getPermission; the list and delete calls use model instead.
     */
    AccountModel mModel;
    /**
     * Set only by a successful getPermission; stays null until then and keeps the last parsed
     * profile afterwards.
     */
    User user;

    public VideoCenterPresenter(IVideoCenterView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    /**
     * Returns null until getPermission has succeeded at least once.
     */
    public User getUser() {
        return user;
    }

    /**
     * Only type 1 selects the user's own videos. For example, type 0 or 2 both load liked videos.
     */
    public void getVideoCenter(int page, int type, boolean loading) {
        if (type == 1) {
            getMyVideo(page, loading);
        } else {
            getLikeVideo(page, loading);
        }
    }

    public void getPermission() {
        if (mModel == null) mModel = new AccountModel();
        mModel.getPersonInfo(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            User user = GsonUtils.getInstance().fromJson(s, User.class);
                            // The field is set before the view is told, so getPermissionSuccess
                            // can already read getUser.
                            VideoCenterPresenter.this.user = user;
                            mView.getPermissionSuccess(user.video_push);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure reports the same way as a failed request, and the
                            // stored user is left as it was.
                            mView.getPermissionFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getPermissionFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void getMyVideo(int page, boolean loading) {
        if (model == null) model = new MineModel();
        // With loading false, a refresh or the next page loads without showing progress.
        // hideProgress is still called in every callback, so a call is harmless even when nothing
        // is shown.
        if (loading) {
            mView.showProgress();
        }
        model.getMyVideo(UserInfoManager.getUser().openId, page, 10)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Progress is hidden before parsing, so it goes away whether the parse
                        // succeeds or throws.
                        mView.hideProgress();
                        try {
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            // data is written out to JSON and read back to turn the untyped
                            // payload into a VideoList.
                            VideoList list = GsonUtils.getInstance().fromJson(s, VideoList.class);
                            mView.getVideoSuccess(list);
                            // CONTENT follows a delivered list, LOAD_ERROR follows a failure.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse error is handled like a failed request: getVideoFail
                            // followed by LOAD_ERROR.
                            mView.getVideoFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The server reports an empty list as a failure with the message "暂无数据".
                        // That case becomes a success with a null list and CONTENT, so
                        // getVideoSuccess must accept null. The message has no letters, so
                        // ignoring case changes nothing and the match is exact.
                        if ("暂无数据".equalsIgnoreCase(e.getMsg())) {
                            mView.getVideoSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            return;
                        }
                        mView.getVideoFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Mirrors getMyVideo step for step, including the empty-list rule, and differs only in the
     * request it sends.
     */
    public void getLikeVideo(int page, boolean loading) {
        if (model == null) model = new MineModel();
        if (loading) {
            mView.showProgress();
        }
        model.getLikeVideo(UserInfoManager.getUser().openId, page, 10)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            VideoList list = GsonUtils.getInstance().fromJson(s, VideoList.class);
                            mView.getVideoSuccess(list);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getVideoFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The same empty-list rule as getMyVideo applies: this message gives a
                        // null list and CONTENT instead of an error.
                        if ("暂无数据".equalsIgnoreCase(e.getMsg())) {
                            mView.getVideoSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            return;
                        }
                        mView.getVideoFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * position is not sent to the server. It is only handed back to deleteSuccess so the view
     * knows which item was removed.
     */
    public void delete(String videoId, int position) {
        if (model == null) model = new MineModel();
        // Unlike the list calls, progress is always shown here, and both callbacks hide it.
        mView.showProgress();
        model.delVideo(UserInfoManager.getUser().openId, videoId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        mView.deleteSuccess(position);
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.deleteFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
