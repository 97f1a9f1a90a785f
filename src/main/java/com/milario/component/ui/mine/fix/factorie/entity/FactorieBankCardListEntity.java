/*
 * Lists bank card records. Each DataBean holds a card number, bank name and branch, bank image,
 * status and timestamps.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieBankCardListEntity {
        /**
         * id : 9
         * user_id : 139
         * bank : 北京金谷支行
         * cardnum : 2
         * status : 0
         * created_at : 2019-07-04 18:04:04
         * updated_at : 2019-07-05 16:35:15
         * bank_branch : 线下
         */

        public List<DataBean> data;

        public static class DataBean {

            public int id;

            public String user_id;

            public String name;

            public String bank_image;

            public String bank;

            /**
             * cardnum is text, so leading zeros and card numbers too long for an int keep all
             * their digits.
             */
            public String cardnum;

            /**
             * status is a string here, while the address entities use an int.
             */
            public String status;

            public String created_at;

            public String updated_at;

            public String bank_branch;

        }

}
