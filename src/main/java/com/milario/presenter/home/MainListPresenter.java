/*
 * Loads pages of the home list for a fragment-based view and maps each outcome to a UI status.
 * getHome sends the current user's openId, the ccbanner value, the page and a fixed size of 10
 * through MainListModel. The chain is disposed on the fragment's DESTROY event rather than an
 * activity's. A non-empty result goes to getHomeSuccess before CONTENT is set, and every other
 * outcome only changes the status.
 */
package com.milario.presenter.home;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainListModel;
import com.milario.model.entity.HomeList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.IMainListView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MainListPresenter implements IBasePresenter {
    IMainListView mView;
    MainListModel model;
    public MainListPresenter(IMainListView mView) {
        this.mView=mView;
        model=new MainListModel();
    }

    public void getHome(int p,String ccbanner){
        // The empty check below uses the response total, not the page number. Any page whose total
        // is 0 sets EMPTY_DATA whatever p is.
        model.getNewHomeList(UserInfoManager.getUser().openId,ccbanner,p,10)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean responseBean) {
                        try{
                            // responseBean.data is serialized back to JSON so that Gson can parse
                            // it into a typed HomeList.
                            String ss= GsonUtils.getInstance().toJson(responseBean.data);
                            HomeList homeList=GsonUtils.getInstance().fromJson(ss,HomeList.class);
                            // A total of 0 sets EMPTY_DATA without calling getHomeSuccess. A null
                            // parse result throws here and ends in LOAD_ERROR.
                            if(homeList.getTotal()==0){
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }else {
                                mView.getHomeSuccess(homeList);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                        // API failures use NETWORK_ERROR, kept distinct from the LOAD_ERROR used
                        // for parse errors.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


}
