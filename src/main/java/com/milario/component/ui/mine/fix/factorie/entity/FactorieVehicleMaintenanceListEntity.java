/*
 * Holds one vehicle brand entry with the same fields as FactorieMeUserInfoEntity.CarBean, plus
 * data_type.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieVehicleMaintenanceListEntity {

    public int id;
    public int value;
    public int status;
    public int brand_id;
    public int type;
    public String brand_name;
    public int factory_id;
    public String brand_img;

    public String data_type; //数据类型

}
