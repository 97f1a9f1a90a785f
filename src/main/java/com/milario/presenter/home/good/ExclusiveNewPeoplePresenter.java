/*
 * Loads pages of new-user sale goods for a list view. saleNewSales sends openid, the page number
 * and a fixed page size of 10 through MainModel, then parses the response into a
 * SaleNewSalesEntity. It sets the view's status to CONTENT, EMPTY_DATA, LOAD_ERROR or
 * NETWORK_ERROR. The banners list is only read and written through its getter and setter and is
 * not filled here.
 */
package com.milario.presenter.home.good;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.entity.SaleNewSalesEntity;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IExclusiveNewPeopleView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExclusiveNewPeoplePresenter implements IBasePresenter {
    IExclusiveNewPeopleView mView;
    /**
     * Starts empty; setBanners swaps the reference instead of copying into it.
     */
    List<SeckillTimeListEntity.BannerBean> banners = new ArrayList<>();
    /**
     * Public and created with the presenter, so callers can reach the model directly.
     */
    public MainModel mainModel = new MainModel();

    public ExclusiveNewPeoplePresenter(IExclusiveNewPeopleView mView) {
        this.mView = mView;
    }

    public List<SeckillTimeListEntity.BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<SeckillTimeListEntity.BannerBean> banners) {
        this.banners = banners;
    }

    /**
     * pageIndex is sent unchanged, so the view keeps track of which page to ask for next.
     */
    public void saleNewSales(int pageIndex) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("openid", UserInfoManager.getUser().openId);
        paramsMap.put("page", String.valueOf(pageIndex));
        paramsMap.put("pagesize", String.valueOf(10));
        MediaType formDataType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
        RequestBody body = FormBody.create(formDataType, NetUtils.encrypt(paramsMap));
        // Bound to DESTROY, so a late response does not reach a destroyed view.
        mainModel.saleNewSales(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            //这里是拿到的数据
                            String data = GsonUtils.getInstance().toJson(result.data);
                            SaleNewSalesEntity entity = GsonUtils.getInstance().fromJson(data, SaleNewSalesEntity.class);
                            // A null payload parses to null and is treated as the end of the list.
                            // It gives EMPTY_DATA, not an error status.
                            if (entity == null) {//说明没有了
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            } else {
                                // The whole entity is passed on, and any paging or appending
                                // happens in the view.
                                mView.setSaleNewSales(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception anywhere in the try, including one thrown inside
                            // setSaleNewSales, gives LOAD_ERROR.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request gives NETWORK_ERROR, while an unreadable response gives
                        // LOAD_ERROR, so the view can tell the two apart.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }

                });
    }
}
