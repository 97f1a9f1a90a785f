/*
 * Fetches pages of the item list for an IBigRedView, ten items per page, through an encrypted form
 * body. For each successful page, its thumb first goes to loadImage, then the parsed BigEntityList
 * is delivered and the base view is bound. Parse errors and request failures both call
 * getBigRedFail and bind LOAD_ERROR. The imgUrl field is only stored and returned.
 */
package com.milario.presenter.home.market;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.BigEntityList;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.market.IBigRedView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *
 * 类描述：大红单商品 Presenter
 */


public class BigRedPresenter implements IBasePresenter{

    IBigRedView mView;

    MainModel model;

    public BigRedPresenter(IBigRedView view) {
        this.mView = view;
        this.model = new MainModel();
    }

    /**
     * getBigRed never writes this field; only setImgUrl changes it.
     */
    String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The page number is sent unchanged, with a fixed page size of 10. The presenter keeps no page
     * state, so the caller tracks which page to ask for next.
     */
    public void getBigRed(int page) {
        if (model == null) {
            model = new MainModel();
        }

        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("page",String.valueOf(page));
        stringMap.put("pagesize",String.valueOf(10));
        // The same encoding as the other market requests: the map is encrypted into one body
        // string.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(stringMap));

        model.getBigRed(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try{
                            String json = GsonUtils.getInstance().toJson(t.data);
                            BigEntityList bigBean = GsonUtils.getInstance().fromJson(json, BigEntityList.class);
                            // The image loads before the list is delivered. A null bigBean throws
                            // here and is handled as a failure with LOAD_ERROR.
                            mView.loadImage(bigBean.thumb);
                            mView.getBigRedSuccess(bigBean);
                            // An empty list still binds the base view, because no EMPTY_DATA
                            // status is used here.
                            mView.bindBaseView();
                        }catch (Exception e){
                            mView.getBigRedFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A network failure uses the same LOAD_ERROR as a parse failure and adds a
                        // toast with the server message.
                        mView.getBigRedFail();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(ex.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
