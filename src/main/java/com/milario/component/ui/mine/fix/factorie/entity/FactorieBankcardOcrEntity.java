/*
 * Holds the fields read from a bank card image: card number, validity, bank name and card type.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

public class FactorieBankcardOcrEntity {

        /**
         * valid_date : 24/08
         * bank_name : 工商银行
         * bank_card_type : 借记卡
         */

        public String bank_card_number;
        /**
         * valid_date stays as text such as 24/08 and is never turned into a date type.
         */
        public String valid_date;
        public String bank_name;
        public String bank_card_type;

}
