/*
 * Extends CommonPageEntity with a list of OilDataEntity items.
 */
package com.milario.model.entity;

import java.util.List;

public class OilDataList extends CommonPageEntity{

    public List<OilDataEntity> list;
}
