/*
 * Declares success and failure callbacks for loading the integral detail, delivery of evaluations
 * and replies, and creditShopDetailOption, which passes an isExchange flag alongside the option
 * entity.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.IntegralDetailEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;

public interface IIntegralGoodsDetailView extends IBaseView {
     void integralDetailSuccess(IntegralDetailEntity data);
     void integralDetailFail();
     void getEvaluateSuccess(EvaluateList data);
     void getEvaluateReplySuccess(IGDListReplyEntity data);
     void creditShopDetailOption(CreditShopDetailOptionEntity data, boolean isExchange);
}
