/*
 * Reports an order number for a donation; money and type arrive as Strings, while realPrice is an
 * int.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;

public interface IDonateMoneyView  extends IBaseView {

    void getOrderNumberSuccess(String orderNumber, String money, String type, int realPrice);

    void getOrderNumberFail();

}
