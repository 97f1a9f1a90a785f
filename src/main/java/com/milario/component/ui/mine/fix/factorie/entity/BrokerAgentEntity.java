/*
 * Wraps a flat list of BrokerAgent records, with no grouping.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class BrokerAgentEntity {
    public List<BrokerAgent> list;
}
