/*
 * Loads the maintenance tab's category menu and the goods of a single category through
 * ClientApiModel. Each request is bound to the fragment's DESTROY event. classifyMenu may show
 * progress and ends with the page in CONTENT on every callback: it passes the parsed menu on
 * success, or toasts the server or failure message. getClassifyGetGood sends a category id,
 * removes categories that have no goods, and passes the rest to the view. A parse error gives the
 * view an empty list, while a non-1 code or a failure only toasts.
 */
package com.milario.component.ui.find.client.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntityList;
import com.milario.component.ui.find.client.model.ClientApiModel;
import com.milario.component.ui.find.client.model.entity.ClassifyMenuEntity;
import com.milario.component.ui.find.client.view.ITabClientMaintainFragmentView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TabClientMaintainFragmentPresenter implements IBasePresenter {

    ITabClientMaintainFragmentView mView;
    ClientApiModel model;

    /**
     * Each presenter builds its own ClientApiModel. The view must exist before any request,
     * because every request reads its lifecycle binding.
     */
    public TabClientMaintainFragmentPresenter(ITabClientMaintainFragmentView mTabClientMaintainFragmentView) {
        this.mView = mTabClientMaintainFragmentView;
        this.model = new ClientApiModel();
    }

    /**
     * The flag only controls showProgress. hideProgress runs in both callbacks whether or not
     * progress was shown.
     */
    public void classifyMenu(boolean showProgress) {
        if (showProgress)
            mView.showProgress();
        model.clientClassifyMenu()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        // Called before the try block, so progress is cleared even when parsing
                        // throws.
                        mView.hideProgress();
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                List<ClassifyMenuEntity> menu = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ClassifyMenuEntity>>() {
                                }.getType());
                                mView.classifyMenuSuccess(menu);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.toast(String.valueOf(response.msg));
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            // A parse failure gives the view no menu and no toast, but still
                            // switches the page to CONTENT.
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * The argument is sent unchanged as classifyId, so passing 3 sends "3".
     */
    public void getClassifyGetGood(int position) {
        Map<String, String> map = new HashMap<>();
        map.put("classifyId", String.valueOf(position));
        model.getClassifyGetGood(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code == 1) {
                                String json = GsonUtils.getInstance().toJson(response.data);
                                List<ClassifyGetGoodEntityList> list = GsonUtils.getInstance().fromJson(json, new TypeToken<List<ClassifyGetGoodEntityList>>() {
                                }.getType());

                                // Gson returns null when the data is JSON null, so the view can
                                // receive null here as well as an empty list.
                                if(list==null||list.size()==0){
                                    mView.classifyGetGoodSuccess(list);
                                }else{
                                    // drop categories that have no goods
                                    Iterator<ClassifyGetGoodEntityList> iterator = list.iterator();
                                    while (iterator.hasNext()){
                                        ClassifyGetGoodEntityList next = iterator.next();
                                        if(next.goods==null||next.goods.size()==0){
                                            iterator.remove();
                                        }
                                    }
                                    mView.classifyGetGoodSuccess(list);
                                }
                            } else {
                                mView.toast(String.valueOf(response.msg));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any exception, the view gets a new empty list rather than null.
                            mView.classifyGetGoodSuccess(new ArrayList<ClassifyGetGoodEntityList>());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // Failures only toast; classifyGetGoodSuccess is not called.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
