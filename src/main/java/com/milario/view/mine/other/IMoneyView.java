/*
 * Callbacks that deliver a ScoreMineEntity on success, or report failure without data.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ScoreMineEntity;

public interface IMoneyView extends IBaseView{
    void getHuoBiSuccess(ScoreMineEntity scoreMineEntity);

    void getHuoBiFail();
}
