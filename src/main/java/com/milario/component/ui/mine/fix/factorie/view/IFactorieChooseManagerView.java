/*
 * Delivers the agent list together with an agent name string in a single callback.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;

import java.util.List;

public interface IFactorieChooseManagerView extends IBaseView {
    void loadAgentSuccess(List<BrokerAgent> agents, String agentName);
}
