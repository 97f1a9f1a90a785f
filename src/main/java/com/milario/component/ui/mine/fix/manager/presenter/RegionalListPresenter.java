/*
 * Loads pages of manager entries for a fragment list. managerList builds a query from the
 * requested status and page number, with a fixed page size, and calls RegionalModelApi.managerList
 * bound to the fragment's DESTROY event. A code-1 response is parsed into ManagerEntity and passed
 * to managerListSuccess. Every failure binds LOAD_ERROR.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerEntity;
import com.milario.component.ui.mine.fix.manager.view.IRegionalListView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class RegionalListPresenter implements IBasePresenter {
    RegionalModelApi modelApi;
    IRegionalListView mView;
    public RegionalListPresenter(IRegionalListView view){
        mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * The page size is always 10. For example, managerList(1, 3) sends status "1", page "3" and
     * limit "10". How status and page numbers are interpreted is up to the server; nothing here
     * checks their ranges.
     */
    public void managerList(int status,int page){
        Map<String, String> map = new HashMap<>();
        map.put("status",String.valueOf(status));
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(10));
        modelApi.managerList(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
                try {
                    // Success only hands the parsed data over and binds no UI status, so the view
                    // is responsible for switching back to content after an earlier LOAD_ERROR.
                    if (responseBeanFix.code==1){
                        String json=GsonUtils.getInstance().toJson(responseBeanFix.data);
                        ManagerEntity data=GsonUtils.getInstance().fromJson(json,ManagerEntity.class);
                        mView.managerListSuccess(data);
                    }else{
                        // A non-1 code shows the server message and binds LOAD_ERROR. A parse
                        // exception binds the same status without a toast.
                        mView.toast(""+responseBeanFix.msg);
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                    mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                }
            }

            @Override
            public void OnFail(ApiException e) {
                // Transport failures show the exception message and also bind LOAD_ERROR.
                mView.toast(""+e.getMsg());
                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
