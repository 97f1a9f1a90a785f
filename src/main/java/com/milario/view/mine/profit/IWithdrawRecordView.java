/*
 * View contract that receives a ProfitList of withdrawal records or a failure signal.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.ProfitList;

public interface IWithdrawRecordView extends IBaseView {

    void success(ProfitList data);

    void fail();
}
