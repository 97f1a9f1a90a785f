/*
 * One-callback view contract that receives the pdfUrl string on success.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieSignContractView extends IBaseView {

    void contractSignSuccess(String pdfUrl);
}
