/*
 * Groups two PhoneUserEntity records, user and top_user, together with a list of BrokerAgent
 * records.
 */
package com.milario.component.ui.mine.fix.broker.model;

import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;

import java.util.List;

public class BrokerUserEntity {
    public PhoneUserEntity user;
    public PhoneUserEntity top_user;
    public List<BrokerAgent> list;
}
