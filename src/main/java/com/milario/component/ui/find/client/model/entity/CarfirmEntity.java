/*
 * Holds one car model name string and nothing else.
 */
package com.milario.component.ui.find.client.model.entity;

public class CarfirmEntity {

    /**
     * car_model : 北京现代全新胜达
     */

    public String car_model;
}
