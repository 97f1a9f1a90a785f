/*
 * Declares callbacks reporting whether an order number was obtained; on success the selection
 * details come back with the order number and an int day.
 */
package com.milario.view.common;

import com.milario.common.base.IBaseView;

public interface ICommonWebView extends IBaseView {

  void getOrderNumberSuccess(String selectTime, String selectName, String selectType,
      String selectCount, String selectExplain, String orderNumber, int day, String selectDesc);

  void getOrderNumberFail();

}
