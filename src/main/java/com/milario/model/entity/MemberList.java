/*
 * Extends CommonPageEntity with a total price string, ProfitTitleEntity levels and PromoteRecords
 * rows.
 */
package com.milario.model.entity;

import java.util.List;

public class MemberList extends CommonPageEntity{
    public String total_price;
    public List<ProfitTitleEntity> levellist;
    public List<PromoteRecords> list;

}
