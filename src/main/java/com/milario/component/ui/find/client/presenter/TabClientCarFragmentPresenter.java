/*
 * Manages the user's car list for the fragment's view: it loads one page of cars, deletes a car,
 * and marks a car as the default, all through ClientApiModel. Each request sends the logged-in
 * user's openId as user_id and is bound to the view until the fragment's DESTROY event. A reply
 * with code 1 counts as success. getCarlist reports its outcome only through the page status.
 * cardeleted and setCartypes wrap their call in showProgress and hideProgress, toast the server
 * message, and on success hand back the list index they were given so the view can update that
 * row.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;
import com.milario.component.ui.find.client.view.ITabClientCarFragmentView;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no request state beyond the view and the model, so each public method starts its own
 * request; apart from the DESTROY binding, nothing here orders or cancels earlier requests.
 */
public class TabClientCarFragmentPresenter implements IBasePresenter {
    ClientApiModel model;
    ITabClientCarFragmentView mView;

    public TabClientCarFragmentPresenter(ITabClientCarFragmentView view) {
        this.mView = view;
        this.model = new ClientApiModel();
    }

    /**
     * Loads one page of cars. The page number is sent as its decimal text, so page 2 becomes "2".
     * The view hears the result only through setCarlist and bindUiStatus.
     */
    public void getCarlist(int page) {
        Map<String, String> map = new HashMap<>();
        // getUser() is dereferenced directly, so the call needs a logged-in user; a null user
        // would throw here, before any request is made.
        map.put("user_id", UserInfoManager.getUser().openId);
        map.put("page",String.valueOf(page));
        model.getCarlist(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                // The reply data is turned back into JSON text and parsed again,
                                // which converts it into a typed CarlistEntity.
                                String json = GsonUtils.getInstance().toJson(response.data);
                                CarlistEntity banners = GsonUtils.getInstance().fromJson(json, CarlistEntity.class);
                                // The list is set before the status changes, so the view already
                                // holds the data when it switches to CONTENT.
                                mView.setCarlist(banners);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        // Network or API failures also end in LOAD_ERROR, so the page never stays
                        // in its loading state after a reply or failure.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });


    }

    /**
     * The index is final so the anonymous subscriber can read it. It is never sent to the server;
     * only carSuccess receives it.
     */
    public void cardeleted(int id, final int index) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("user_id", UserInfoManager.getUser().openId);
        model.cardeleted(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        // Runs before the try block, so the progress indicator is cleared on every
                        // OnSuccess path, including one that throws.
                        mView.hideProgress();
                        try {
                            if (response.code == 1) {
                                mView.toast(String.valueOf(response.msg));
                                mView.carSuccess(index);
                            } else {
                                mView.toast(String.valueOf(response.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(response.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        // On failure only the progress is hidden: there is no toast, and
                        // carSuccess is not called, so the view keeps the row.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * Has the same shape as cardeleted: it sends the car id and user_id, and on code 1 passes the
     * index to setDefaultSuccess.
     */
    public void setCartypes(int id,final int index) {
        mView.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("user_id", UserInfoManager.getUser().openId);
        model.setCartypes(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        try {
                            if (response.code == 1) {
                                mView.toast(String.valueOf(response.msg));
                                mView.setDefaultSuccess(index);
                            } else {
                                mView.toast(String.valueOf(response.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast(String.valueOf(response.msg));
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
}
