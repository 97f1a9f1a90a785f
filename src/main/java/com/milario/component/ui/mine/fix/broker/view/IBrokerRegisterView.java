/*
 * View contract for the broker registration flow, covering agent loading, registration, user
 * lookup by phone or token, regional list, city checks and a second registration path that returns
 * the request map.
 */
package com.milario.component.ui.mine.fix.broker.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntity;

import java.util.Map;

public interface IBrokerRegisterView extends IBaseView {

    /**
     * Two distinct int constants, 1 and 2, visible to every implementer; the interface itself does
     * not use them.
     */
    int MANAGER=1;
    int COO=2;

    void loadAgentSuccess(BrokerAgentEntity base, String name);
    void brokerRegisterSuccess(BrokerRegisterEntity brokerRegisterEntity);
    void setPhoneUser(PhoneUserEntity phoneUserEntity);
    void setTokenUser(BrokerUserEntity brokerUserEntity);
    void getRegionalListSuccess(BrokerUserEntity brokerUserEntity);
    void verifyCitySuccess(String cityname,String code, String typeStr);
    /**
     * Takes no arguments, so the failure path gets no city or code, unlike verifyCitySuccess.
     */
    void verifyCityFail();
    void cooRegisterSuccess(Map<String, String> map,String cityname, String code, String typeStr);
}
