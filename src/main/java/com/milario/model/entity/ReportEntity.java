/*
 * Report record with contact fields, device and user ids, a used count, ImglistBean images holding
 * urls, and a string list report. created_at is a boxed Long that can be null.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class ReportEntity implements Serializable {

    public String address;
    public String content;
    public Long created_at;
    public String device_no;
    public String id;
    public String jianyi;
    public String mobile;
    public String name;
    public String ngdevid;
    public String ngid;
    public String nguserid;
    public String order_id;
    public String sex;
    public String used_num;
    public List<ImglistBean> imglist;
    public List<String> report;


    public static class ImglistBean implements Serializable {

        public String url;
    }

    /**
     * Date, time, name and id strings, with ngPacientId typed Object.
     */
    public static class IsslistBean implements Serializable {

        public String dtDate;
        public String ngId;
        public Object ngPacientId;
        public String szName;
        public String tmTime;
    }
}
