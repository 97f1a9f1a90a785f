/*
 * Declares two view callbacks: bindUserData hands over a ManagerChildEntity, and checkSuccess
 * delivers a url paired with an int position.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.ManagerChildEntity;

public interface IRegionalPartnerDetailView extends IBaseView{
    void bindUserData(ManagerChildEntity manager);

    void checkSuccess(String url,int position);
}
