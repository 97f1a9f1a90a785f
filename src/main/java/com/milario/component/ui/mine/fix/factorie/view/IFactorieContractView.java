/*
 * Callbacks for a contract step: two submit confirmations, and an ESignTemp result once the PDF
 * address has loaded.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;

public interface IFactorieContractView extends IBaseView {
    /**
     * 提交信息成功
     */
    void submitInfoSuccess();
    /**
     * 提前修理厂状态
     */
    void submitFactoryInfoSuccess();

    /**
     * 加载成功
     */
    void loadPdfUrlSuccess(ESignTemp eSignTemp);
}
