/*
 * One group entry with thumb, code, content, id, reward_money and success strings.
 */
package com.milario.model.entity;

public class HostGroupEntity {

    public String thumb;
    public String code;
    public String content;
    public String id;
    public String reward_money;
    public String success;

}
