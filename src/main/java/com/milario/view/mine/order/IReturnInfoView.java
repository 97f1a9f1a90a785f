/*
 * A single data-free callback signalling that return information was submitted.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;

public interface IReturnInfoView extends IBaseView {
    void submitSuccess();
}
