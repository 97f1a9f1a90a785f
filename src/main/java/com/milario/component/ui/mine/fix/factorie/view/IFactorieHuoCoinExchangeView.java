/*
 * Two callbacks, each delivering one withdrawal entity, a WithdrawCurrencyEntity and a
 * WithdrawHuobiEntity, set independently of each other.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawCurrencyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.WithdrawHuobiEntity;

public interface IFactorieHuoCoinExchangeView extends IBaseView {
    void setWithdrawCurrency(WithdrawCurrencyEntity withdrawCurrencyEntity);

    void setWithdrawHuobi(WithdrawHuobiEntity withdrawHuobiEntity);
}
