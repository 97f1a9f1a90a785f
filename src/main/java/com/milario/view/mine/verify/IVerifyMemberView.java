/*
 * View contract for member verification payment: it receives the goods, the amount to pay as a
 * string, and the pay outcome with a PayOrderNo and a pay type.
 */
package com.milario.view.mine.verify;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.PayOrderNo;

public interface IVerifyMemberView extends IBaseView {

    void getGoodsSuccess(GoodsList goodsList);

    void getGoodsFail();

    void loadPayMoneySuccess(String data);

    void loadPayMoneyFail();

    void paySuccess(PayOrderNo data, String payType);

    void payFail();

}
