/*
 * View contract for adding an address: one addSuccess overload carries an AddressEntity and the
 * other carries nothing, alongside the failure and delete callbacks.
 */
package com.milario.view.mine.setting;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.AddressEntity;

public interface IAddAddressView extends IBaseView {

    void addSuccess(AddressEntity data);

    void addFail();

    void addSuccess();

    void deleteSuccess();
}
