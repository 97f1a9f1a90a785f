/*
 * Adds coupon counts per state to the paging fields of CommonPageEntity, with the coupons
 * themselves in data.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.milario.model.entity.CommonPageEntity;

import java.util.List;

public class CouponsList extends CommonPageEntity {


        /**
         * use : 0
         * unuse : 1
         * untime : 0
         */

        public String use;
        /**
         * The counts are strings, as in the sample, so they must be parsed before any numeric
         * comparison.
         */
        public String unuse;
        public String untime;
        public List<FactorieCouponEntity> data;


}
