/*
 * Loads the common-question list for an IFactorieMyCommonProblemView and reports the result only
 * through the page status and the questionAnswer callback, with no progress indicator or toast.
 * The response data is converted to JSON and parsed into a List of FactorieFaqEntity. The stream
 * is bound to the activity's DESTROY event.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieFaqEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMyCommonProblemView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class FactorieMyCommonProblemPresenter implements IBasePresenter {
    FactorieApiModel model;

    IFactorieMyCommonProblemView mView;

    public FactorieMyCommonProblemPresenter(IFactorieMyCommonProblemView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }

    /**
     * Takes no parameters and shows no progress, so the view's page status is its only loading
     * signal.
     */
    public void questionAnswer() {
        model.questionAnswer()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix result) {
                        try {
                            if (result.code == 1) {
                                // CONTENT is set before parsing. A parse error afterwards replaces
                                // it with LOAD_ERROR in the catch.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                String resultStr = GsonUtils.getInstance().toJson(result.data);
                                // The anonymous TypeToken subclass keeps the generic type
                                // List<FactorieFaqEntity>, which a plain class literal would lose
                                // to erasure. With it Gson builds FactorieFaqEntity elements
                                // rather than maps.
                                List<FactorieFaqEntity> list = GsonUtils.getInstance().fromJson(resultStr, new TypeToken<List<FactorieFaqEntity>>() {
                                }.getType());
                                mView.questionAnswer(list);
                            } else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // A parse error ends in LOAD_ERROR, the same as a failed request or a
                            // code other than 1.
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
}
