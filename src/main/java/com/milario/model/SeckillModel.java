/*
 * Wraps the flash-sale endpoints. Each method builds a URL from NetUtils.getBaseUrl() with a fixed
 * r route and passes the caller's arguments positionally to a dedicated Apiservice method. The
 * class holds no state, so calls are independent.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

public class SeckillModel implements IBaseModel {

    public Flowable<ResponseBean> getSeckillTime(String openid, String birthday) {
        return RetrofitManager.getSingleton().Apiservice().getSeckillTime(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=seckill.get_list", openid, birthday)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * The argument order differs from this method's parameters: page and pageSize are passed right
     * after openid, ahead of timeId, goodsType and keyword. Any change to either signature must
     * keep this mapping aligned.
     */
    public Flowable<ResponseBean> getSeckillList(String openid, String timeId, String goodsType, String keyword, int page, int pageSize) {
        return RetrofitManager.getSingleton().Apiservice().getSeckillList(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=seckill.get_goods",openid, page, pageSize, timeId, goodsType, keyword)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Only io_main() is composed here, without handleResultErr(). The subscriber therefore
     * receives the ResponseBean as the service returns it, without that second step.
     */
    public Flowable<ResponseBean> setSeckillRemind(String openid,  String goodsId,String timeId,String date,String title,String price) {
        return RetrofitManager.getSingleton().Apiservice().setSeckillRemind(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=seckill.setSeckillRemind",openid,goodsId,timeId,date,title,price)
                .compose(RxSchedulerHelper.io_main());
    }
}
