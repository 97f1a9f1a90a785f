/*
 * Loads one page of partners for a given id and passes the parsed ManagerEntity to the view. Each
 * request asks for 10 items, and the caller chooses which page to request. A result code other
 * than 1, or a request error, shows a toast and the LOAD_ERROR status. A parse failure only prints
 * its stack trace and sets LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;
import com.milario.component.ui.mine.fix.manager.view.IRegionalPartnerView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class RegionalPartnerPresenter implements IBasePresenter {
    IRegionalPartnerView mView;
    RegionalModelApi modelApi;

    public RegionalPartnerPresenter(IRegionalPartnerView view) {
        mView = view;
        modelApi = new RegionalModelApi();
    }

    /**
     * id goes through String.valueOf, so a null id is sent as the text "null" instead of being
     * left out.
     */
    public void loadPartners(int page,String id) {
        Map<String, String> map = new HashMap<>();
        // Page size is fixed at 10 here and cannot be changed by the caller.
        map.put("limit", String.valueOf(10));
        map.put("page", String.valueOf(page));
        map.put("id", String.valueOf(id));

        modelApi.loadPartners(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix retBean) {
                        try {
                            if (1 == retBean.code) {
                                String data = GsonUtils.getInstance().toJson(retBean.data);
                                // The page arrives as a single ManagerEntity object rather than a
                                // List. data is serialised back to JSON and then parsed into it.
                                ManagerEntity managerEntityList = GsonUtils.getInstance().fromJson(data, ManagerEntity.class);
                                mView.partnerListSuccess(managerEntityList);
                            }else {
                                // String.valueOf keeps a null msg from failing the toast, which
                                // then shows "null". The toast is shown before the error status is
                                // set.
                                mView.toast(String.valueOf(retBean.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // An exception from parsing or from partnerListSuccess shows no toast
                            // here and only switches the view to LOAD_ERROR.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
