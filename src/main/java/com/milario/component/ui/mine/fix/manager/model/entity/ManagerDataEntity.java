/*
 * All three totals are strings, so callers must parse them before adding or comparing.
 */
package com.milario.component.ui.mine.fix.manager.model.entity;

/**
 * describe:采购经理工厂订单数据模型
 */
public class ManagerDataEntity {
    public String total_factory;
    public String total_orders;
    public String total_money;
}
