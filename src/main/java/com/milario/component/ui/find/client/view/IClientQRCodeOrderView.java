/*
 * Declares the callbacks for a QR code order view: an image string and the car to show.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;

public interface IClientQRCodeOrderView extends IBaseView {
    void orderEwm(String img);

    void showCarSuccess(ShowCarEntity showCarEntity);
}
