/*
 * Score screen callbacks in success and failure pairs for the integral mall, the sign data, the
 * current score and signing in.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.SignEntity;

public interface IMyScoreView extends IBaseView{
    void getIntegralMallSuccess(IntegralMallList integralMallList);

    void getIntegralMallFail();

    void getDataSuccess(SignEntity signEntity);

    void getDataFail();

    void getScoreSuccess(String score);

    void getScoreFail();

    /**
     * The boxed Integer lets this value be null.
     */
    void signSuccess(Integer continue_score);
    void signFail();
    /**
     * This receives the same SignEntity type as getDataSuccess.
     */
    void closeSignScore(SignEntity mySignData);
}
