/*
 * Describes one car series row: the id of its brand, model names and an int value. It implements
 * Serializable for Java serialization.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.io.Serializable;

public class FactorieCarSeriesEntity implements Serializable {
        /**
         * id : 1
         * brand_id : 1
         * car_model : 全部车系
         * models : 全部车型
         * value : 0
         */

    public int id;
    public int brand_id;
    public String car_model;
    public String models;
    public int value;
    /**
     * isSelect is not in the sample response, so it stays false until code sets it.
     */
    public boolean isSelect;
}
