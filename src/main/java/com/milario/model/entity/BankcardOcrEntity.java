/*
 * Plain holder for a bank card number and bank name, both as strings.
 */
package com.milario.model.entity;

public class BankcardOcrEntity {
    public String bank_card_number;

    public String bank_name;


}
