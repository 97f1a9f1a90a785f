/*
 * Declares the registration view callbacks: city verification reports success with a string or
 * failure with no data, setPhoneUser supplies a PhoneUserEntity, and registration returns a
 * BrokerRegisterEntity.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;

public interface IRegionalRegisterView extends IBaseView{
    void verifyCitySuccess(String data);

    void verifyCityFail();

    void setPhoneUser(PhoneUserEntity data);

    void brokerRegisterSuccess(BrokerRegisterEntity data);
}
