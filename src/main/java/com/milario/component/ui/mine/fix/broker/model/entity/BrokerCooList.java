/*
 * Two independent lists of SelectEntity, data and list; either can be null when unset.
 */
package com.milario.component.ui.mine.fix.broker.model.entity;

import java.util.List;

public class BrokerCooList {
    public List<SelectEntity> data;
    public List<SelectEntity> list;
}
