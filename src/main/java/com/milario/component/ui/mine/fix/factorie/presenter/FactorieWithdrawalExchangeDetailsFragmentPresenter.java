/*
 * Loads one page of records for a given type into a fragment-bound view, mapping the response to
 * CONTENT, EMPTY_DATA or LOAD_ERROR. The RxJava chain is disposed on the fragment's destroy event.
 * The parsed FactorieWithdrawLogEntity is passed on even when it is empty.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieWithdrawLogEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieWithdrawalExchangeDetailsFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieWithdrawalExchangeDetailsFragmentPresenter implements IBasePresenter {

    IFactorieWithdrawalExchangeDetailsFragmentView mView;

    FactorieApiModel model;

    public FactorieWithdrawalExchangeDetailsFragmentPresenter(IFactorieWithdrawalExchangeDetailsFragmentView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    /**
     * The argument order is page then type, and the map holds both as strings; for example, page 1
     * and type 2 give page="1" and type="2".
     */
    public void withdrawLogData(int page, int type){

        Map<String,String> map = new HashMap<>();

        map.put("type",String.valueOf(type));
        map.put("page",String.valueOf(page));

        model
                .withdrawLogData(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {

                            // CONTENT is set first. It is replaced by EMPTY_DATA for an empty
                            // result and by 3 if anything below throws. A non-1 code leaves it at 6
                            // and makes no further call.
                            mView.bindUiStatus(UiStatusController.CONTENT);

                            if(fix.code == 1 ){

                                String json = GsonUtils.getInstance().toJson(fix.data);

                                FactorieWithdrawLogEntity entity = GsonUtils.getInstance().fromJson(json,FactorieWithdrawLogEntity.class);

                                // Any one test marks the result empty; for example, last_page 0
                                // with three items still gives EMPTY_DATA. The null check comes
                                // first, so a null entity never reaches the field reads.
                                if(entity == null || entity.last_page == 0 || entity.data == null || entity.data.size() == 0){

                                    mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                                }

                                // This is called for empty results too, including a null entity,
                                // so the view must handle null.
                                mView.withdrawLogSuccess(entity);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // Transport failures set LOAD_ERROR without calling withdrawLogSuccess.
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
