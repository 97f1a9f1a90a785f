/*
 * Withdrawal screen data: income, descriptive text, withdraw types and preset amounts.
 * isCanWithdraw decides eligibility from income alone.
 */
package com.milario.model.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CashOutEntity implements Serializable {

    public String income;
    public String canWithdrawBalance="10000";//不能提现余额，固定值
    public String withdrawdesc;
    public List<WithdrawType> withdraw_type;
    public List<PriceList> price_list;

    /**
     * Null or empty income gives false; otherwise the text is parsed, so "50" gives true and
     * "49.99" gives false.
     */
    public boolean isCanWithdraw() {
        if (TextUtils.isEmpty(income)) {
            return false;
        }
        // Unparseable text such as "abc" throws NumberFormatException, which is swallowed, so the
        // method falls through to false.
        try {
            float value = Float.parseFloat(income);
            if (value >= 50.0F) {//最低可提现为50
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static class PriceList implements Serializable {
        public String value;
    }

    public static class WithdrawType implements Serializable {
        /**
         * title : 可到账金额
         * created_at : 2018-07-28 11:56
         * id : 37
         * status : 0
         * logo : 可到账金额
         */

        public String title;
        public String created_at;
        public String id;
        public int status;
        public String logo;
        public boolean selected = false;
    }
}
