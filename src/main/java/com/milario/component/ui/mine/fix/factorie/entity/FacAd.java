/*
 * Describes one advertisement entry: image, extra text, jump target and jump type, status, and a
 * flag for which launch it shows on.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import com.google.gson.annotations.SerializedName;

public class FacAd {
    public String page;
    public String pic;
    public String extraname;
    public String jump;
    public String jump_type;
    public String status;
    public String first_login; // 0: 首次启动时间  1:每次启动时间
    public String extra;
    //跳转的页面
    @SerializedName(value = "class")
    public String cClass;
}
