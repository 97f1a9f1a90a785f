/*
 * Declares three callbacks: one that delivers an EvaluateList, one that signals failure without
 * data, and one that delivers an IGDListReplyEntity.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;

public interface IEvaluateListView extends IBaseView {
     void getEvaluateSuccess(EvaluateList list);
     void getEvaluateFail();
     void getEvaluateReplySuccess(IGDListReplyEntity entity);
}
