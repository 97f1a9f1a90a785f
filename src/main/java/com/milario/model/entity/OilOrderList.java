/*
 * Extends CommonPageEntity with a list of OilOrderEntity rows.
 */
package com.milario.model.entity;

import java.util.List;

public class OilOrderList extends CommonPageEntity{

    public List<OilOrderEntity> list;
}
