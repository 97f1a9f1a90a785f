/*
 * Describes one message entry with its display text, timing, type and jump code fields.
 */
package com.milario.model.bean;

import java.io.Serializable;

public class MessageEntity implements Serializable {

    public String id;
    public String title;
    public String content;
    public String remark;
    public String status;
    public String time;
    public String thumb;
    public String times;
    public String type;
    public String nums;
    public String openid;
    public String typeid;
    public int code; //跳转类型 0-无 1-三级页面 2-商品详情
    public String is_read;
    public Long created_at;
    /**
     * A local flag behind isRead and setRead. Nothing here ties it to the is_read string, so the
     * two can differ.
     */
    private boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
