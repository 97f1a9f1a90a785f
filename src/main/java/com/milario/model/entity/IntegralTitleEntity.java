/*
 * One title entry with name, id, enabled, displayorder, uniacid and isrecommand strings.
 */
package com.milario.model.entity;

public class IntegralTitleEntity {

    public String name;
    public String id;
    public String enabled;
    public String displayorder;
    public String uniacid;
    public String isrecommand;

}
