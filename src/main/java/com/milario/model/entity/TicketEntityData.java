/*
 * Adds a list of TicketEntity items to the paging fields it inherits from CommonPageEntity.
 */
package com.milario.model.entity;

import java.util.List;

public class TicketEntityData extends CommonPageEntity {
    public List<TicketEntity> list;
}
