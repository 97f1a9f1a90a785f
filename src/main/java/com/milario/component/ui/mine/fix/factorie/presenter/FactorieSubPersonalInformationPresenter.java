/*
 * Loads the profile and a child-account summary for one screen through two independent requests,
 * each bound to the view's lifecycle. Both report through the same bindUiStatus, so whichever
 * finishes last decides the status shown: a late success can show CONTENT after the other request
 * set LOAD_ERROR, and a late failure can hide content already shown. Each parsed entity goes to
 * its own view callback, and neither request shows progress.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.ChildAccountTopEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSubPersonalInformationView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class FactorieSubPersonalInformationPresenter implements IBasePresenter {

    /**
     * Set once in the constructor; after the view reaches DESTROY, bindUntilEvent ends any stream
     * still open, so no callback runs on a destroyed view.
     */
    FactorieApiModel model;
    IFactorieSubPersonalInformationView mView;

    public FactorieSubPersonalInformationPresenter(IFactorieSubPersonalInformationView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    /**
     * 个人信息
     */
    public void getPersonalInformation() {

        // Same handling as the home presenter: CONTENT on code 1 with a parsable body, and
        // LOAD_ERROR on any other code, parse error or failure.
        model.getPersonalInformation()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // Code 1 is the only success code; the response data is serialized
                            // back to JSON and parsed as FactorieMeUserInfoEntity before it
                            // reaches the view.
                            if (t.code == 1) {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieMeUserInfoEntity entity = GsonUtils.getInstance().fromJson(json, FactorieMeUserInfoEntity.class);
                                mView.personalInformation(entity);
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
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * The map is passed to the model unchanged. If this call fails, it sets LOAD_ERROR even when
     * the profile request succeeded.
     */
    public void getChildAccountTop(Map<String, String> map) {
        model.getChildAccountTop(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            // Only code 1 leads to parsing, with the response data mapped onto
                            // ChildAccountTopEntity through a JSON round trip, the same way as the
                            // profile.
                            if (t.code == 1) {
                                // As with the profile request, CONTENT comes first and is
                                // replaced by 3 if parsing fails.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String json = GsonUtils.getInstance().toJson(t.data);
                                ChildAccountTopEntity entity = GsonUtils.getInstance().fromJson(json, ChildAccountTopEntity.class);
                                mView.setChildAccountTop(entity);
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
                        // A transport or API failure gives the same LOAD_ERROR as a code other
                        // than 1, with no toast or log.
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
