/*
 * Five string fields: name, income, title, type and pid.
 */
package com.milario.model.entity;

import java.io.Serializable;

public class ProfitTitleEntity implements Serializable {
    public String name;
    public String income;
    public String title;
    public String type;


    public String pid;

}
