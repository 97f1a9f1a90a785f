/*
 * Pairs a count, kept as a String, with a list of FactorieCouponEntity items.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class HomeCouponEntity {
    public String count;
    public List<FactorieCouponEntity> list;
}
