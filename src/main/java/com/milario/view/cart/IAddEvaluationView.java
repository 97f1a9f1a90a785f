/*
 * Lets the evaluation screen report posting success or failure and receive default texts.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseView;

import java.util.List;

public interface IAddEvaluationView extends IBaseView {
    void releaseSuccess();

    void releaseFail();

    void setDefaultStr(List<String> list);
}
