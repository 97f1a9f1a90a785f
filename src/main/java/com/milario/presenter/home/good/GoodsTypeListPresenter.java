/*
 * Loads the category titles for a category screen and hands them to IGoodsTypeListView, reporting
 * CONTENT or LOAD_ERROR. The request sends the user's openId and the category id as an encrypted
 * form body through MainModel, and the stream is bound to the activity's DESTROY event. The titles
 * list is a holder kept for the caller and is separate from the request; getCateGoods does not
 * fill it.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.CateGoodsEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsTypeListView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GoodsTypeListPresenter implements IBasePresenter {
    public MainModel mainModel;

    public IGoodsTypeListView mView;
    /**
     * Starts as an empty list; setTitles can replace it with any list, including null.
     */
    private List<CateGoodsEntity.ListBean> titles= new ArrayList<>();

    public GoodsTypeListPresenter(IGoodsTypeListView view){
        mView = view;
        mainModel = new MainModel();
    }

    /**
     * A null list is replaced with a new empty one, so callers never get null even after
     * setTitles(null). The new list is kept, so later calls return the same instance.
     */
    public List<CateGoodsEntity.ListBean> getTitles() {
        if (titles == null)
            titles = new ArrayList<>();
        return titles;
    }

    public void setTitles(List<CateGoodsEntity.ListBean> titles) {
        this.titles = titles;
    }

    /**
     * Parameter id is already a String, so String.valueOf leaves it as it is, and a null id is
     * sent as the text null.
     */
    public void getCateGoods(String id){
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("cateid", String.valueOf(id));
        RequestBody requestBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));

        mainModel.getCateGoods(requestBody)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean stringResponseBean) {
                        try{
                            String json= GsonUtils.getInstance().toJson(stringResponseBean.data);
                            // The data field is written back to JSON and parsed into
                            // CateGoodsEntity, turning the untyped response into the typed title
                            // list.
                            CateGoodsEntity entities= GsonUtils.getInstance().fromJson(json,CateGoodsEntity.class);
                            mView.setCateGoods(entities);
                            // CONTENT is set only after setCateGoods returns. An exception thrown
                            // inside the view turns into LOAD_ERROR.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException ex) {
                        // A request failure reports the same LOAD_ERROR as a parse failure, and
                        // also hides progress.
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

}
