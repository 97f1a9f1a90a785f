/*
 * Adds a list of CouponsEntity records to what CommonPageEntity carries.
 */
package com.milario.model.entity;

import java.util.List;

public class CouponsList extends CommonPageEntity {
    public List<CouponsEntity> list;
}
