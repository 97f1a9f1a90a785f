/*
 * Loads the current user's comment lists page by page from OrderModel. loadComments reads the
 * response data as a list of CommentEntity, and loadUnComments reads it as a single
 * CommentEntityList. Both serialize the data back to JSON with Gson, parse it into the target
 * type, pass the result to the view and then set the view's UI status. Requests are bound to the
 * fragment's DESTROY event, and no progress dialog is shown.
 */
package com.milario.presenter.mine.comment;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.OrderModel;
import com.milario.model.entity.CommentEntity;
import com.milario.model.entity.CommentEntityList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.comment.IMyCommentView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * 个人中心 我的评价Presenter
 */
public class MyCommentPresenter implements IBasePresenter {
    IMyCommentView mView;

    /**
     * Created in the constructor and recreated on demand if the field is cleared.
     */
    OrderModel model;

    public MyCommentPresenter(IMyCommentView view) {
        this.mView = view;

        model = new OrderModel();
    }

    /**
     * The page is sent as its decimal string (page 2 becomes "2"); no range check is made.
     */
    public void loadComments(int page) {
        if (model == null) {
            model = new OrderModel();
        }
        model.loadComments(String.valueOf(page), UserInfoManager.getUser().openId).compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        try {
                            // s.data is serialized again and parsed with a TypeToken, so Gson
                            // builds a typed list of CommentEntity.
                            String data = GsonUtils.getInstance().toJson(s.data);
                            List<CommentEntity> commentEntityList = GsonUtils.getInstance().fromJson(data, new TypeToken<List<CommentEntity>>() {
                            }.getType());
                            mView.loadCommentsSuccess(commentEntityList);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.loadCommentsSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A request failure only switches the status to LOAD_ERROR; the list
                        // callback is not called at all.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    public void loadUnComments(int page) {
        if (model == null) {
            model = new OrderModel();
        }
        model.loadUnComments(String.valueOf(page), UserInfoManager.getUser().openId).compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean s) {
                        try {
                            String data = GsonUtils.getInstance().toJson(s.data);
                            // The data is parsed into one CommentEntityList object instead of a
                            // list, so its JSON must be an object.
                            CommentEntityList commentedEntityList = GsonUtils.getInstance().fromJson(data, CommentEntityList.class);
                            mView.loadUnCommentsSuccess(commentedEntityList);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            // Parse errors are printed, and the view receives null with CONTENT
                            // status rather than an error state.
                            e.printStackTrace();
                            mView.loadUnCommentsSuccess(null);
                            mView.bindUiStatus(UiStatusController.CONTENT);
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
