/*
 * Carries a LocationInfoEntity in its public entity field as an event payload.
 */
package com.milario.component.event;

import com.milario.model.bean.LocationInfoEntity;

public class LocationEvent {
    public LocationEvent(LocationInfoEntity entity) {
        this.entity = entity;
    }

    public LocationInfoEntity entity;
}
