/*
 * View contract for the withdrawal screen: it binds setup data with a prefix and an amount,
 * reports verification failure or success with an amount and type, and receives a CashOutEntity.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CashOutEntity;
import com.milario.model.entity.CommentEntity;

public interface IWithdrawView extends IBaseView {

    /**
     * Withdrawal targets are int codes 1 and 2, yet verifySuccess takes its type as a String.
     */
    int WITHDRAW_BANK = 1;//提现到银行卡
    int WITHDRAW_ALIPAY = 2;//提现到支付宝

    void bindSetPwView(CommentEntity entity, String prefix, int money);

    void verifyFail();

    void verifySuccess(int money, String type);

    void getCashOutSuccess(CashOutEntity data);

    void getCashOutFail();
}
