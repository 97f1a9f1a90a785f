/*
 * A page of InvoiceDataEntity rows, with last_page as the paging bound.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class InvoiceListDataEntity {

    public int last_page;
    public List<InvoiceDataEntity> data;
}
