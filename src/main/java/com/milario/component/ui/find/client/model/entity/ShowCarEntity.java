/*
 * Full car record: identity, brand, model and year, mileage and month, purchase details,
 * next_time, oil volume, plate, ownership, factory and brand code. Apart from id and types, every
 * field is a String.
 */
package com.milario.component.ui.find.client.model.entity;

public class ShowCarEntity {

    public int id;
    public String user_id;
    public int types;
    public String carbrand;
    public String vin;
    public String displacement;
    public String caryear;
    public String models;
    public String qiniu;
    public String created_at;
    public String updated_at;
    public String deleted_at;
    public String month;
    public String km;
    public String buy_car_time;
    public String buy_car;
    public String car_price;
    public String next_time;
    public String cm_engineoil_volume;
    public String license_plate;
    public String ownership;
    public String cm_factory;
    public String brand_code;
}
