/*
 * Loads one item's detail for an IBigRedDetailView and, on request, the picker options for one of
 * its goods. The detail request sends the id in an encrypted form-urlencoded body and parses the
 * response as a BigEntity for the view. Parse errors there map to LOAD_ERROR and request failures
 * to NETWORK_ERROR. getGoodsPicker shows progress, asks for the options of one goods item in one
 * section for the user's openId, and passes the caller's position back with the result. The entity
 * field is reached only through its getter and setter.
 */
package com.milario.presenter.home.market;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.BigEntity;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.market.IBigRedDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BigRedDetailPresenter implements IBasePresenter {

    IBigRedDetailView mView;

    MainModel model;

    public BigRedDetailPresenter(IBigRedDetailView view) {
        this.mView = view;
        this.model = new MainModel();
    }

    /**
     * Only setEntity writes this field; neither load method does.
     */
    BigEntity entity;

    public BigEntity getEntity() {
        return entity;
    }

    public void setEntity(BigEntity entity) {
        this.entity = entity;
    }

    /**
     * The argument is sent under the form key id.
     */
    public void loadBigRedDetail(String url) {
        if (model == null) {
            model = new MainModel();
        }

        Map<String,String> stringMap = new HashMap<>();
        stringMap.put("id",url);
        // NetUtils.encrypt turns the parameter map into one body string, which is posted with a
        // form-urlencoded content type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(stringMap));

        model.getBigRedDetail(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try{
                            String json = GsonUtils.getInstance().toJson(t.data);
                            // A null result is passed on to the view. Only an exception in parsing
                            // or in the view leads to LOAD_ERROR.
                            BigEntity bigEntity = GsonUtils.getInstance().fromJson(json, BigEntity.class);
                            mView.loadBigRedDetail(bigEntity);
                            mView.bindBaseView();
                        }catch (Exception e){
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        // Request failures show the server message as well as NETWORK_ERROR.
                        mView.toast(ex.getMsg());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Binds no UI status, so the screen stays as it is whatever the outcome. position is never
     * sent to the server; it only comes back to setGoodsPicker.
     */
    public void getGoodsPicker(String goodsId, String sectionId, final int position) {
        mView.showProgress();
        // The user's openId is read from UserInfoManager at call time, and the last argument is
        // sent as an empty string.
        model.getGoodsPicker(goodsId, UserInfoManager.getUser().openId, sectionId, "")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        // Progress is hidden before parsing, so a parse error leaves no spinner.
                        // It is logged and told, and the view gets no callback.
                        mView.hideProgress();
                        try{
                            String json = GsonUtils.getInstance().toJson(t.data);
                            GoodsPickerEntity entity = GsonUtils.getInstance().fromJson(json, GoodsPickerEntity.class);
                            mView.setGoodsPicker(entity, position);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.toast("获取商品规格失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A request failure only hides progress. The view gets neither a callback
                        // nor a toast.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
