/*
 * Score detail callbacks: a ScoreListEntity on success, and a data-free failure otherwise.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ScoreListEntity;

public interface IScoreDetailView extends IBaseView{
    void getScoreDetailSuccess(ScoreListEntity scoreListEntity);

    void getScoreFail();
}
