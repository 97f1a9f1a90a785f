/*
 * Fetches one page of goods for a category on behalf of a fragment, reporting the page and a
 * UiStatusController state to IGoodsTypeListFragmentView. The request body is the encrypted form
 * of openId, cate, page and a fixed page size of 10. The stream is bound to FragmentEvent.DESTROY,
 * so it ends with the fragment rather than with its activity.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.SortGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsTypeListFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsTypeListFragmentPresenter implements IBasePresenter {

    IGoodsTypeListFragmentView mView;
    /**
     * One model instance is created per presenter and serves every page request.
     */
    MainModel model;
    public GoodsTypeListFragmentPresenter(IGoodsTypeListFragmentView view) {
        mView = view;
        model = new MainModel();
    }

    /**
     * Parameter index is sent as the page number. Nothing here tracks which pages were loaded, so
     * the caller chooses the next page.
     */
    public void getGoodsTypeList(final int index, int cate){
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cate", String.valueOf(cate));
        map.put("page", String.valueOf(index));
        map.put("pagesize", String.valueOf(10));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        model.getGoodsList(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        // No progress indicator is shown or hidden here, unlike the activity
                        // version of this request.
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);
                            SortGoodsList goodsList = GsonUtils.getInstance().fromJson(json, SortGoodsList.class);
                            // An empty or missing page reaches the view as null with CONTENT, not
                            // as an empty status. The view decides how to show it.
                            if (goodsList == null || goodsList.total == 0){
                                mView.goodsListSuccess(null);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.goodsListSuccess(goodsList);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    // A request failure reports NETWORK_ERROR and a parse failure reports
                    // LOAD_ERROR. Neither calls goodsListSuccess, so in both cases the view
                    // receives no list.
                    @Override
                    public void OnFail(ApiException ex) {
                        ex.printStackTrace();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

}
