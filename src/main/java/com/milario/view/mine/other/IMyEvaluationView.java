/*
 * Two callbacks that each bind an OrderComment; they differ only by method name, not by argument
 * type.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.OrderComment;

public interface IMyEvaluationView extends IBaseView {
    void bindComment(OrderComment orderComment);
    void bindHanRanComment(OrderComment orderComment);
}
