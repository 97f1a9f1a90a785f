/*
 * Flat record of vehicle details tied to a VIN: brand, factory, model, engine and oil data, plate
 * and ownership. Every field is held as a String, including model year, oil volume and price.
 */
package com.milario.component.ui.find.client.model.entity;

public class CarVINEntity {

    public String cm_brand;
    public String cm_car;
    public String cm_factory;
    public String cm_model;
    public String license_plate;
    public String ownership;
    public String vin;
    public String cm_brand_country;
    public String cm_brand_image_url;
    public String cm_displacement;
    public String cm_engine_model;
    public String cm_engineoil_volume;
    public String cm_model_year;
    public String brand_code;
    public String cm_sales_year;
    public String cm_stop_year;
    public String cm_model_price;
}
