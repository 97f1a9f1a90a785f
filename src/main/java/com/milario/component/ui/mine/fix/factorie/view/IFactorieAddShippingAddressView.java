/*
 * Single callback a screen implements to learn that an address was added.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;

public interface IFactorieAddShippingAddressView extends IBaseView {
    void addAddressSuccess();
}
