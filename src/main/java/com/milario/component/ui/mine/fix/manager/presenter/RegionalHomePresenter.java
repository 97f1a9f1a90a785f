/*
 * Fetches one image or advertising entity for the regional home fragment and passes it to the
 * view. loadNotFirstImg sends a fixed query to RegionalModelApi.loadNotFirstImg, bound to the
 * fragment's DESTROY event, and parses a code-1 response into FacAdEntity.
 */
package com.milario.component.ui.mine.fix.manager.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;
import com.milario.component.ui.mine.fix.manager.model.RegionalModelApi;
import com.milario.component.ui.mine.fix.manager.view.IRegionalHomeView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class RegionalHomePresenter implements IBasePresenter {
    RegionalModelApi modelApi;
    IRegionalHomeView mView;
    public RegionalHomePresenter(IRegionalHomeView view){
        mView=view;
        modelApi=new RegionalModelApi();
    }
    /**
     * Only a code-1 response that parses reaches the view. Non-1 codes, parse exceptions and
     * transport failures all return without any toast, progress change or status binding, so the
     * view keeps whatever it already shows.
     */
    public void loadNotFirstImg(){
        Map<String, String> map = new HashMap<>();

        map.put("type","2");
        // The query always carries type "2"; the caller cannot change it.
        modelApi.loadNotFirstImg(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBeanFix) {
              try {
                  if (responseBeanFix.code==1){
                      String json = GsonUtils.getInstance().toJson(responseBeanFix.data);
                      FacAdEntity  notFirstImgEntity = GsonUtils.getInstance().fromJson(json, FacAdEntity.class);
                      mView.loadNotFirstImgSuccess(notFirstImgEntity);
                  }
              }catch(Exception ex){

              }
            }

            @Override
            public void OnCompleted() {

            }

            @Override
            public void OnFail(ApiException e) {

            }
        });
    }
}
