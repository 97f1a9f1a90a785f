/*
 * Record with id, user_id, name, type, time and timestamps, all strings except the int id.
 */
package com.milario.component.ui.find.client.model.entity;

public class GoodFindRecordEntity {

    public int id;
    public String user_id;
    public String name;
    public String type;
    public String time;
    public String created_at;
    public String updated_at;
}
