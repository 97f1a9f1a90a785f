/*
 * Adds total_price and a list of IncomeEntity to CommonPageEntity's inherited fields.
 */
package com.milario.model.entity;

import java.util.List;

public class IncomeList extends CommonPageEntity {

    public String total_price;
    public List<IncomeEntity> list;

}
