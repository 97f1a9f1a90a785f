/*
 * Address list view contract: it receives the full list entity, or the position of a deleted row.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieAddressListEntity;

public interface IFactorieShippingAddressView extends IBaseView {

    void setAddressList(FactorieAddressListEntity data);
    /**
     * Only the index is passed, so the implementer must remove that row from its own list.
     */
    void delAddressSuccess(int position);
}
