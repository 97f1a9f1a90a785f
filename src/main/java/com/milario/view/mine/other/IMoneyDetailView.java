/*
 * Detail callbacks: a ScoreListEntity on success, and a data-free call on failure.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ScoreListEntity;

public interface IMoneyDetailView extends IBaseView{
    void getDetailSuccess(ScoreListEntity scoreListEntity);

    void getDetailFail();
}
