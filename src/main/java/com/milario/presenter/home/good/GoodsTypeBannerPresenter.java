/*
 * Loads a category's title list and its pages of goods for a banner-style category screen, passing
 * each parsed result to IGoodsTypeBannerView. Both requests build a map holding the user's openId,
 * run it through NetUtils.encrypt and send the output to MainModel as an
 * application/x-www-form-urlencoded body. The index and entities fields are plain holders for the
 * caller's current page and title list. No method here reads or writes them.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsTypeBannerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsTypeBannerPresenter implements IBasePresenter {
    /**
     * Public, so code outside this class can also reach the model.
     */
    public MainModel mainModel;

    IGoodsTypeBannerView mView;


    public GoodsTypeBannerPresenter(IGoodsTypeBannerView view) {
        mView = view;
        mainModel = new MainModel();
    }

    //获取商品类别信息 title列表
    public void getCateGoods(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cateid", String.valueOf(id));
        // The body is whatever NetUtils.encrypt returns for the map, sent with a form-urlencoded
        // UTF-8 content type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        mainModel.getCateGoods(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);
                            CateGoodsEntity entities = GsonUtils.getInstance().fromJson(json, CateGoodsEntity.class);
                            // Success only hands the categories to the view and sets no status.
                            // Parse failures and request failures both report LOAD_ERROR.
                            mView.setCateGoods(entities);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    //获取商品列表
    public void getGoodsTypeList(final int index, int cate, boolean isShow) {
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cate", String.valueOf(cate));
        map.put("page", String.valueOf(index));
        // The page size is fixed at 10 for every page request; index is sent as the page number.
        map.put("pagesize", String.valueOf(10));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        // With isShow false no spinner is shown, but hideProgress still runs on success and on
        // failure.
        if(isShow){
            mView.showProgress();
        }
        mainModel.getGoodsList(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        // Progress is hidden before parsing, so it goes away even when parsing
                        // fails.
                        mView.hideProgress();
                        try {
                            String json = GsonUtils.getInstance().toJson(stringResponseBean.data);
                            SortGoodsList goodsList = GsonUtils.getInstance().fromJson(json, SortGoodsList.class);
                            // A null result or a total of 0 reaches the view as null, so
                            // goodsListSuccess must accept null. Both branches report CONTENT.
                            if (goodsList == null || goodsList.total == 0) {
                                mView.goodsListSuccess(null);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            } else {
                                mView.goodsListSuccess(goodsList);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A request failure reports NETWORK_ERROR, while a parse failure reports
                        // LOAD_ERROR.
                        ex.printStackTrace();
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }


    /**
     * Current page index kept for the caller, starting at 0. getGoodsTypeList takes its page as a
     * parameter and does not use this field.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    int index = 0;

    /**
     * Title list held for the caller. getCateGoods passes its result to the view and does not
     * store it here, and the field starts as null.
     */
    public List<CateGoodsEntity.ListBean> getEntities() {
        return entities;
    }

    public void setEntities(List<CateGoodsEntity.ListBean> entities) {
        this.entities = entities;
    }

    List<CateGoodsEntity.ListBean> entities;
}
