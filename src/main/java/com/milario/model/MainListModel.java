/*
 * Fetches paged product lists as Flowables of ResponseBean through the RetrofitManager service,
 * composing io_main and then handleResultErr on each.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

public class MainListModel implements IBaseModel {

    public Flowable<ResponseBean> getHomeList(String sid, String pid, int page, int pageSize) {
        // The arguments are reordered on the way through: pid moves to the last position, after
        // page and pageSize.
        return RetrofitManager.getSingleton().Apiservice()
                .getHomeList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=goods.goodsproducts&&comefrom=wxapp",sid,page,pageSize,pid)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    public Flowable<ResponseBean> getNewHomeList(String token, String classId, int pageNumber,int pageSize){
        // classId likewise moves to the end, after pageNumber and pageSize.
        return RetrofitManager.getSingleton().Apiservice()
                .getNewHomeList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.getGoodsByClass", token, pageNumber,pageSize,classId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}
