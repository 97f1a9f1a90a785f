/*
 * Serializable holder for a single displacement string, the only field in the class.
 */
package com.milario.component.ui.find.client.model.entity;

import java.io.Serializable;

public class CarDisplacementEntity implements Serializable {

    /**
     * displacement : 2.0L
     */
    public String displacement;   // 排量

}
