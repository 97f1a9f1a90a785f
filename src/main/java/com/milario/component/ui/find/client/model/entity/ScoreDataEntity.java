/*
 * One rating shown with reviewer and goods context: float scores, message, image and time,
 * reviewer nickname and avatar, the factory name, and the goods name, image and specs.
 */
package com.milario.component.ui.find.client.model.entity;

public class ScoreDataEntity {

    public String image;
    public float scores;
    public String msg;
    public String time;
    public String nickname;
    public String avatar;
    public String factory_name;
    public String good_name;
    public String good_img;
    public String orderNum;
    public String good_brand;
    public int good_capacity;
    public String good_compound;
    public String good_specification;
}
