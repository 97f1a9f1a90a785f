/*
 * Groups BrokerAgent records under a type string, one BrokerAgentEntityNewOne per group.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class BrokerAgentEntityNew {
    public List<BrokerAgentEntityNewOne> list;

    public static class BrokerAgentEntityNewOne {
        public String type;
        public List<BrokerAgent> data;
    }
}
