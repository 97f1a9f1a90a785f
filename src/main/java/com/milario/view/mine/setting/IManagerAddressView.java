/*
 * View contract that receives the list of AddressEntity records for the address manager, or a load
 * failure.
 */
package com.milario.view.mine.setting;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.AddressEntity;

import java.util.List;

public interface IManagerAddressView extends IBaseView {

    void loadAddressSuccess(List<AddressEntity> data);

    void loadAddressFail();
}
