/*
 * Credit screen callbacks, arranged as success and failure pairs for four requests: the SMS code,
 * the credit list, the progress and the application. Progress arrives as a plain string.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.CreditListEntity;

public interface ICreditView extends IBaseView{
    void getSmsSuccess();
    void getSmsFail();
    void getCreditSuccess(CreditListEntity creditListEntity);
    void fail();
    void getProgress(String s);
    void getProgressFail();
    void applySuccess(CommonEntity commonEntity);
    void applyFail();
}
