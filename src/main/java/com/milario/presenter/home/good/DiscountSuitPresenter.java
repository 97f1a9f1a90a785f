/*
 * Backs a discount-package screen with three requests through one MainModel: the package list for
 * a goods id, the spec picker for one goods in a package, and adding a whole package to the cart.
 * The view picks options through getGoodsPicker, which returns its parent and child positions
 * unchanged in setGoodsPicker. addCardGoods then reads the chosen option from each goods in the
 * DiscountSuitBean. Loading the list sets the UI status, while the picker and cart calls show and
 * hide a progress indicator and report by toast.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.bean.DiscountSuitBean;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IDiscountSuitView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiscountSuitPresenter implements IBasePresenter {
    /**
     * Public and created with the presenter, so the view can reach the model directly.
     */
    public MainModel mainModel = new MainModel();
    IDiscountSuitView mView;
    public DiscountSuitPresenter(IDiscountSuitView mView) {

        this.mView = mView;
    }

    /**
     * 获取优惠套餐列表
     */
    public void getGoodsGroup(String goodid) {
        // Only goodsid is sent; no openid goes with this request.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsid", goodid);
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        KLog.e(NetUtils.encrypt(paramsMap));
        mainModel.getGoodsGroup(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            // TypeToken keeps the element type that erasure would drop, so Gson
                            // builds DiscountSuitBean objects instead of generic maps.
                            Type BeanType = new TypeToken<ArrayList<DiscountSuitBean>>() {
                            }.getType();
                            List<DiscountSuitBean> entity = GsonUtils.getInstance().fromJson(data, BeanType);

                            // A null data payload gives a null list, which is passed to the view
                            // as it is.
                            mView.setGoodsGroup(entity);
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives LOAD_ERROR, the same status as an unreadable
                        // response.
                        e.printStackTrace();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }


    /**
     * 获取商品选择属性规格
     */
    public void getGoodsPicker(String id, String optionid, int parentPosition, int childPosition) {
        mView.showProgress();
        // Sends the user's openid with the goods id and option id; the last argument is an empty
        // string on this call.
        mainModel.getGoodsPicker(id, UserInfoManager.getUser().openId, optionid, "")
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // Progress is hidden before parsing, so it is cleared on both success and
                        // parse failure.
                        mView.hideProgress();
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            GoodsPickerEntity entity = GsonUtils.getInstance().fromJson(data, GoodsPickerEntity.class);
                            // The positions are not used here; they let the view find which
                            // package and which goods the picker belongs to.
                            mView.setGoodsPicker(entity, parentPosition, childPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.toast("获取商品规格失败");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request hides progress but shows no toast.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }

    /**
     * 加入购物车
     */
    public void addCardGoods(DiscountSuitBean addCartEntity) {
        mView.showProgress();
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        // The body is built by hand as a url-encoded string instead of going through
        // NetUtils.encrypt, so the goods can be sent as indexed array fields.
        StringBuffer str = new StringBuffer();
        str.append("openid=");
        str.append(UserInfoManager.getUser().openId);
        str.append("&");
        str.append("id=");
        str.append(addCartEntity.getId());
        // For package id 7 with two goods the body reads
        // openid=…&id=7&goods[0][goodsid]=…&goods[0][optionid]=…&goods[0][marketprice]=…, then the
        // same three fields with index 1. An empty goods list sends only openid and id.
        for (int i = 0; i < addCartEntity.getGoods().size(); i++) {
            str.append("&");
            str.append("goods[");
            str.append(i);
            str.append("][");
            str.append("goodsid]=");
            str.append(addCartEntity.getGoods().get(i).getId());
            // A goods with hasoption "1" must already hold a selected picker entity with an
            // option, because its id is read with no null check. Other goods send option id 0.
            if ("1".equals(addCartEntity.getGoods().get(i).getHasoption())) {
                str.append("&");
                str.append("goods[");
                str.append(i);
                str.append("][");
                str.append("optionid]=");
                str.append(addCartEntity.getGoods().get(i).getSelectPickerEntity().getOptionsBeanX().getId());
            } else {
                str.append("&");
                str.append("goods[");
                str.append(i);
                str.append("][");
                str.append("optionid]=");
                str.append("0");
            }
            str.append("&");
            str.append("goods[");
            str.append(i);
            str.append("][");
            str.append("marketprice]=");
            str.append(addCartEntity.getGoods().get(i).getMarketprice());
        }
        KLog.e(str.toString());
        RequestBody body = FormBody.create(formDataType, str.toString());
        mainModel.addCardGoods(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        // Only code "1" counts as added. Any other code gets the failure toast,
                        // and addCartSuccess is not called.
                        if ("1".equals(result.code)) {
                            mView.toast("成功加入购物车");
                            // The same bean that was sent is passed back, so the view knows which
                            // package was added.
                            mView.addCartSuccess(addCartEntity);
                        } else {
                            mView.toast("加入购物车失败");
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request hides progress and shows the same toast as a rejected
                        // response.
                        mView.hideProgress();
                        mView.toast("加入购物车失败");
                    }

                });
    }


}
