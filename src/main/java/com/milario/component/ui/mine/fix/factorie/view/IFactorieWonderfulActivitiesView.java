/*
 * Message list view contract, with the same two callbacks as IFactorieSystemNotificationView.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMessageListEntity;

public interface IFactorieWonderfulActivitiesView extends IBaseView {
    void messageList(FactorieMessageListEntity data);
    void messageShowSuccess(String msg, int position);
}
