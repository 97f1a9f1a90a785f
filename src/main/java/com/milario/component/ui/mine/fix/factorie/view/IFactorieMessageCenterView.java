/*
 * Callbacks for a message center: the message list entity, a show result carrying two ints, and a
 * clear confirmation.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;

public interface IFactorieMessageCenterView extends IBaseView {
    void messageList(FactorieMessageListEntity factorieMessageListEntity);

    void messageShowSuccess(int h, int visibility);

    void messageClearSuccess();
}
