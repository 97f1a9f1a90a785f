/*
 * Declares two view callbacks: loadManagersSuccess hands over a RegionalData result, and
 * initDropView receives RegionalAgent entries.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalAgent;
import com.milario.component.ui.mine.fix.manager.model.entity.RegionalData;

import java.util.List;

public interface IRegionalChildManagerViewA extends IBaseView {

    void loadManagersSuccess(RegionalData entity);

    /**
     * The agents arrive nested as a list of lists, unlike the flat list IRegionalChildFactoryViewA
     * receives, so the two initDropView methods are not interchangeable.
     */
    void initDropView(List<List<RegionalAgent>> providerCities);
}
