package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.FindGoodsListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IFindGoodsFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Presenter for the find-goods list fragment. Every request is bound to the fragment's DESTROY
 * event, so callbacks stop once the fragment is destroyed.
 */
public class FindGoodsFragmentPresenter implements IBasePresenter {

    MainModel model;
    IFindGoodsFragmentView mView;

    public FindGoodsFragmentPresenter(IFindGoodsFragmentView view){
        this.mView = view;
        model = new MainModel();
    }

    /** 获取找货列表数据 **/
    public void getFindGoodList(int page, String title) {
        // Only the first page switches the view to LOADING; later pages load without it. Each
        // request asks for 10 items.
        if (page == 1) {
            mView.bindUiStatus(UiStatusController.LOADING);
        }

        model.getFindGoodsList(UserInfoManager.getUser().openId, page, 10, title)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // result.data is written back to JSON and parsed again to map the
                            // payload onto FindGoodsListEntity.
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            FindGoodsListEntity entityList = GsonUtils.getInstance().fromJson(jsonElements, FindGoodsListEntity.class);
                            // A null parse result and a total of 0 both hand the view null. They
                            // get the same CONTENT as a filled page.
                            if (entityList == null || entityList.getTotal() == 0){
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                mView.getFindGoodsList(null);
                            } else {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                mView.getFindGoodsList(entityList);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // On a parse exception the list is cleared before LOAD_ERROR is set,
                            // the reverse of the success order.
                            mView.getFindGoodsList(null);
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        mView.getFindGoodsList(null);
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }


    /**
     * 找货点赞
     * @param id
     */
    public void getFindGoodsLike(String id, final int pos) {
        // pos is handed back unchanged with the raw response, so the view knows which item the
        // like belongs to. A failure in the request or in the view callback sets LOAD_ERROR.
        model.getFindGoodsLike(UserInfoManager.getUser().openId, id)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            mView.setFindGoodsLike(result, pos);
                        }catch (Exception e){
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
