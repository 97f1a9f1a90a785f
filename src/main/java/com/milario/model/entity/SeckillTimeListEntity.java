/*
 * Bundles a listing's settings with three nested lists: rooms, time slots and banners. TimesBean
 * keeps numbers as long and int, while RoomsBean and BannerBean keep every value as a string.
 * VideoList also reuses BannerBean for its own banner list.
 */
package com.milario.model.entity;

import java.util.List;

public class SeckillTimeListEntity {

    public boolean open_seckill;
    public String roomid;
    public String timeid;
    public String seckill_style;
    public String seckill_color;
    /**
     * A plain int; nothing here checks that it falls inside the times list.
     */
    public int timeindex;
    public int taskid;
    public List<RoomsBean> rooms;
    public List<TimesBean> times;
    public List<BannerBean> banner;

    public static class RoomsBean {

        public String id;
        public String uniacid;
        public String createtime;
        public String page_title;
        public String title;
        public String share_title;
        public String share_desc;
        public String share_icon;
        public String enabled;
        public String oldshow;
        public String tag;
        public String diypage;
        public String taskid;
        public String displayorder;
    }

    public static class TimesBean {

        public String id;
        public String uniacid;
        public String taskid;
        public String time;
        /**
         * Both are longs, so comparisons need no parsing; this class does not fix their unit.
         */
        public long starttime;
        public long endtime;
        public int status;
    }

    public static class BannerBean {

        public String id;
        public String uniacid;
        public String pid;
        public String merchid;
        public String advname;
        public String enabled;
        public String link;
        public String displayorder;
        public String thumb;
        public String type;
        public String types;
    }
}
