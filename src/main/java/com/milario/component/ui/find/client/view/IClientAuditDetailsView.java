/*
 * Declares one callback that delivers a LawsuitDataEntity to the view once loading succeeds.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.LawsuitDataEntity;

public interface IClientAuditDetailsView extends IBaseView {
    void lawsuitDataSuccess(LawsuitDataEntity lawsuitDataEntity);

}
