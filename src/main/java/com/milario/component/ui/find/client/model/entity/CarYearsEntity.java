package com.milario.component.ui.find.client.model.entity;

public class CarYearsEntity {


    /**
     * cm_engineoil_volume : 3
     * cm_fuel_type : null
     * cm_model_year : 2015
     * cm_displacement : 1.8TSI
     */
    public String cm_engineoil_volume;   // 换机油量
    /**
     * Can be null, as in the sample.
     */
    public String cm_fuel_type;  // 燃油类型
    public String cm_model_year;   // 年份
    /**
     * Not purely numeric: "1.8TSI" carries letters, so parsing it as a number fails.
     */
    public String cm_displacement;  //排量
}
