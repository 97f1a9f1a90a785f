/*
 * Same fields as MemberList over CommonPageEntity: total price, ProfitTitleEntity levels and
 * PromoteRecords.
 */
package com.milario.model.entity;

import java.util.List;

public class PromoteList extends CommonPageEntity {

    public String total_price;
    public List<ProfitTitleEntity> levellist;
    public List<PromoteRecords> list;

}
