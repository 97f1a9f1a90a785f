/*
 * Broad response shape extending the paging fields. It declares both orderno and orderNo, and both
 * result and status, so which of each pair is set depends on the reply.
 */
package com.milario.model.entity;

import java.util.List;

public class CommonEntity extends CommonPageEntity {
    public boolean result;
    public boolean status;
    public String msg;
    public String description;
    public BackImg tg;
    public String tgTotal;
    public String shopTotal;
    public String txTotal;
    public List<FaqEntity> list;
    public List<PromoteRecords> records;
    public String orderno;
    public String orderNo;
    public String mobile;
    public String start_date;
    public String end_date;
    public int canrefund;//是否可退订 0 不可  1可以
    //    积分
    public String credit;
    public String url;
    public String is_buy;
    //    货币
    public String title;
    public String sub_title;
    public String currency;
    //    计划
    public SignEntity signinfo;
    //    添加子标签
    public String approve;
    public List<String> accounts;
    public List<String> level;
    /**
     * A boxed Long, so it stays null until set instead of defaulting to 0.
     */
    public Long endtime;
    public String name;
    public String price;
    public String thumb;

}
