/*
 * View contract with two int role codes and four result callbacks, which carry a FacCommonEntity,
 * a String, a BrokerAgentEntity with its region, and a BrokerUserEntity.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FacCommonEntity;

public interface IFactorieRegisterView extends IBaseView {

    /**
     * MANAGER (1) and REGIONAL (2) are distinct codes that implementers and callers compare
     * against.
     */
    int MANAGER = 1;
    int REGIONAL = 2;

    void checkSuperiorSuccess(FacCommonEntity data);
    void factorieRegisterSuccess(String data);
    /**
     * The region string is delivered alongside the agent data, so the implementer does not have to
     * keep it between the request and this callback.
     */
    void loadAgentSuccess(BrokerAgentEntity data, String region);
    void getRegionalListSuccess(BrokerUserEntity data);
}
