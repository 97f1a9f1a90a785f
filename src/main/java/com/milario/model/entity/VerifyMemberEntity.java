/*
 * Four string fields, including a price and two times, so numbers and dates need parsing.
 */
package com.milario.model.entity;

public class VerifyMemberEntity {
    public String price;
    public String auth_discount;
    public String create_time;
    public String expiration_time;
}
