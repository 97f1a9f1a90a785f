/*
 * View contract that receives one ProfitRecordDetail to bind on the withdrawal detail screen.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ProfitRecordDetail;

public interface IWithdrawDetailView extends IBaseView {

    void bindView(ProfitRecordDetail data);
}
