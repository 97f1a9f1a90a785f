/*
 * Adds a list of ExchangeOrder entries to the fields inherited from CommonPageEntity.
 */
package com.milario.model.entity;

import java.util.List;

public class ExchangeOrderList extends CommonPageEntity {
    public List<ExchangeOrder> list;
}
