package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

/**
 * A page of goods found by the factory's keyword search.
 */
public class FactoryFindEntity {
    public List<FctorieInventoryGetGoodEntity.GoodBean> data;
}
