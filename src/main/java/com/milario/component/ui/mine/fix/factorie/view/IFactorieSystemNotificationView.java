/*
 * Message list view contract: it receives a FactorieMessageListEntity, or a message string with a
 * row position. IFactorieTransactionInformationView and IFactorieWonderfulActivitiesView declare
 * the same pair.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;

public interface IFactorieSystemNotificationView extends IBaseView {
    void messageList(FactorieMessageListEntity data);
    void messageShowSuccess(String msg, int position);
}
