/*
 * Fetches the category list for a session as a Flowable of ResponseBean, using the RetrofitManager
 * service with NetUtils.getBaseUrl() plus the shop.get_category route and the io_main then
 * handleResultErr chain.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

/**
 * 商品分类.
 */
public class ClassifyModel implements IBaseModel {

    /**
     * 请求分类列表.
     *
     * @param sessionId
     */
    public Flowable<ResponseBean> getClassifyList(String sessionId) {
        return RetrofitManager.getSingleton().Apiservice()
                .getClassify(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=shop.get_category&comefrom=wxapp", sessionId)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}
