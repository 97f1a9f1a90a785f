/*
 * Declares the goods detail callbacks: loading and reloading the detail, adding to the cart,
 * adding and cancelling a collection, evaluations, reminders and the goods picker. Detail, cart
 * and both collection actions each pair a success callback with a failure callback that takes no
 * arguments; reload, evaluations and reminders have only a success callback.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.common.entity.ResponseBean;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;

public interface IGoodsDetailView extends IBaseView {
     void setGoodsPicker(GoodsPickerEntity picker, boolean isSeckill);
     void DetailSuccess(GoodsDetailEntity entity);
     void DetailFail();
     void reDetailSuccess(GoodsDetailEntity entity);
     void AddShoppingCartSuccess(ResponseBean result);
     void AddShoppingCartFail();
     void AddCollectionSuccess(ResponseBean result);
     void AddCollectionFail();
     void CancelCollectionSuccess(ResponseBean result);
     void CancelCollectionFail();
     void getEvaluateSuccess(EvaluateList data);
     void remindSuccess(ResponseBean result);
}
