/*
 * One home entry: thumb, title and second_title, turn_id, advert_id, color, type and
 * list_description, all strings.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class HomeActive implements Serializable {

    public String thumb;
    public String second_title;
    public String turn_id;
    public String id;
    public String title;
    public String color;
    public String type;
    public String advert_id;
    public String list_description;

}
