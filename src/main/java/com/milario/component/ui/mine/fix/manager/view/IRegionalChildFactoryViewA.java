/*
 * Declares two view callbacks: loadFactoriesSuccess hands over a RegionalFactoryData result, and
 * initDropView receives a flat list of RegionalAgent entries.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalFactoryData;

import java.util.List;

public interface IRegionalChildFactoryViewA extends IBaseView {

    void loadFactoriesSuccess(RegionalFactoryData entity);

    void initDropView(List<RegionalAgent> regionalAgentList);
}
