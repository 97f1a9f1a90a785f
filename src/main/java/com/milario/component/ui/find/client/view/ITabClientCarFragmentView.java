/*
 * Declares the car tab fragment callbacks: the car list plus two position-based results.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.entity.CarlistEntity;

public interface ITabClientCarFragmentView extends IBaseFragmentView {
    void setCarlist(CarlistEntity carlistEntity);

    /**
     * Takes only a position, with no id, unlike setDefaultSuccess in the other car list views.
     */
    void setDefaultSuccess(int position);

    void carSuccess(int position);
}
