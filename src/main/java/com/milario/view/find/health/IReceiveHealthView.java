/*
 * Declares a callback that delivers a received HealthEntity, and a separate success callback that
 * takes no arguments.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HealthEntity;

public interface IReceiveHealthView extends IBaseView {
     void receiveHealthSuccess(HealthEntity healthEntity);
     void receiveSuccess();
}
