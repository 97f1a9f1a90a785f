/*
 * Holds an EntireData totals object and a typelist of ProfitTitleEntity.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class EntireEntity implements Serializable {

    public EntireData data;
    public List<ProfitTitleEntity> typelist;

    /**
     * Holds two totals as Strings, total_income and total_currency.
     */
    public static class EntireData implements Serializable {

        public String total_income;
        public String total_currency;
    }
}
