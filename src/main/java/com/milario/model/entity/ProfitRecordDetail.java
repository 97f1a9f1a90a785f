/*
 * Detail of one record: an info block with amount, fee, real amount, bank, account, order number
 * and timestamps, and a list of notes, each with message, time, title and status.
 */
package com.milario.model.entity;

import java.util.List;

public class ProfitRecordDetail {
    public ProfitRecordDetailInfo info;
    public List<ProfitRecordDetailNote> notes;

    public static class ProfitRecordDetailInfo
    {

        public String amount;
        public String fee;
        public String real_amount;
        public String type;
        public String from_bank;
        public String account;
        public String name;
        public String orderno;

        public String updated_at;
        public String openid;
        public String createtime;
        public String updatetime;
        public String created_at;
        /**
         * Primitive int, so a missing value reads as 0.
         */
        public int status;
    }

    public static class ProfitRecordDetailNote
    {
        public String msg;
        public String times;
        public String title;
        public int status;
    }
}
