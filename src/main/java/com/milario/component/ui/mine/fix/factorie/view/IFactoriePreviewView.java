/*
 * View contract with two int constants, a no-argument submit callback and an ESignTemp delivery
 * callback.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.ESignTemp;

public interface IFactoriePreviewView extends IBaseView {

    /**
     * ELECT (1) and PAPER (2) are distinct codes shared by implementers and callers, so changing
     * either value changes both sides.
     */
    int ELECT = 1;
    int PAPER = 2;

    void submitFactoryInfoSuccess();

    void loadPdfUrlSuccess(ESignTemp data);
}
