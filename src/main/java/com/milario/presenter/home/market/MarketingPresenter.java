/*
 * Loads pages of marketing entries for one id for an IMarketingView, ten per page. The id, page
 * and page size go into an encrypted form body. A parsed MarketEntityList has its thumb loaded and
 * is delivered to the view. Whether its goods list has entries then picks between EMPTY_DATA and
 * the base view. Parse errors and request failures both call loadMarkingDataFail and bind
 * LOAD_ERROR, and imgUrl is only stored and returned.
 */
package com.milario.presenter.home.market;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.MarketEntityList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.market.IMarketingView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *
 * 类描述：营销日历 Presenter
 */


public class MarketingPresenter implements IBasePresenter{

    MainModel model;

    IMarketingView mView;

    public MarketingPresenter(IMarketingView view) {
        this.mView = view;
        this.model = new MainModel();
    }

    /**
     * Only setImgUrl writes this field.
     */
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The empty check runs again for every page, later ones included. So a page with no goods
     * switches the whole screen to EMPTY_DATA, even after earlier pages have loaded.
     */
    public void loadMarkingData(String id, int page) {
        if (model == null) {
            model = new MainModel();
        }

        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("id",id);
        stringMap.put("page",String.valueOf(page));
        stringMap.put("pagesize",String.valueOf(10));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(stringMap));

        model.loadMarkingData(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try{
                            String json = GsonUtils.getInstance().toJson(t.data);
                            MarketEntityList marketBean = GsonUtils.getInstance().fromJson(json, MarketEntityList.class);
                            // A null marketBean throws here and goes to the catch block. EMPTY_DATA
                            // is therefore reached only when goods is null or empty.
                            mView.loadImage(marketBean.thumb);
                            // The list reaches the view before the empty check, so it is delivered
                            // even when goods is empty.
                            mView.loadMarkingDataSuccess(marketBean);
                            if (marketBean == null || marketBean.goods == null || marketBean.goods.size() == 0 ) {
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            } else {
                                mView.bindBaseView();
                            }
                        }catch (Exception e){
                            mView.loadMarkingDataFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A request failure gets the same LOAD_ERROR as a parse error, plus a toast
                        // with the server message.
                        mView.loadMarkingDataFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(ex.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
