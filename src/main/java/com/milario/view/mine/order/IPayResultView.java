/*
 * Pay result callbacks are split two ways: cash or points payments versus credit. Each has a
 * normal binding and an exception binding, and a custom goods list reports success or failure.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayResult;
import com.milario.model.entity.PayResultSuccess;
import com.milario.model.entity.PayResultSuccessCredit;

public interface IPayResultView extends IBaseView{
    //支付现金|积分返回参数详情
    void bindView(PayResultSuccess payResult);
    //授信返回参数详情
    void bindViewCredit(PayResultSuccessCredit payResultSuccessCredit);
    //支付现金|积分返回参数详情-异常
    void bindFailView(PayResult payResultException);
    //授信返回参数详情-异常
    void bindFailViewCredit(PayResultSuccessCredit payResultSuccessCredit);
    //获取定制商品列表Fail
    void getGoodsFail();
    //获取定制商品列表Success
    void getGoodsSuccess(GoodsList goodsList);
}
