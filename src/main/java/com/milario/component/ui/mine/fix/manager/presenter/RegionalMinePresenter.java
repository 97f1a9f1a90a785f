/*
 * Loads the regional center's detail for the "mine" fragment and shows it, or an error state.
 * centerDetail takes no parameters, calls RegionalModelApi.centerDetail bound to the fragment's
 * DESTROY event, and parses a code-1 response into RegionalDetailEntity. No progress indicator is
 * shown or hidden around the request.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalDetailEntity;
import com.milario.component.ui.mine.fix.manager.view.IRegionalMineView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class RegionalMinePresenter implements IBasePresenter {
    RegionalModelApi modelApi;
    IRegionalMineView mView;
    public RegionalMinePresenter(IRegionalMineView view){
        this.mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * On success the data is delivered before status 6 is bound. A non-1 code, a parse exception
     * and a transport failure all bind LOAD_ERROR with no toast, so no server message is ever shown
     * here.
     */
    public void centerDetail(){
        modelApi.centerDetail().compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
               try {
                   if (responseBeanFix.code==1){
                       String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                       RegionalDetailEntity data=GsonUtils.getInstance().fromJson(json,RegionalDetailEntity.class);
                       // centerDetailSuccess only runs with a parsed entity; this method never
                       // passes it null. If the view throws here, the catch replaces the CONTENT
                       // status with LOAD_ERROR.
                       mView.centerDetailSuccess(data);
                       mView.bindUiStatus(UiStatusController.CONTENT);
                   }else{
                       mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                   }
               }catch(Exception ex){
                   ex.printStackTrace();
                   mView.bindUiStatus(UiStatusController.LOAD_ERROR);
               }
            }

            @Override
            public void OnFail(ApiException e) {
                e.printStackTrace();
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
