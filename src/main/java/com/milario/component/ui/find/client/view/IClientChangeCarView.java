/*
 * Declares callbacks for a car list view: one receives the whole CarlistEntity, and the other
 * reports a default-car change by list position and id.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;

public interface IClientChangeCarView extends IBaseView {
    void setCarlist(CarlistEntity carlistEntity);

    void setDefaultSuccess(int position, int id);
}
