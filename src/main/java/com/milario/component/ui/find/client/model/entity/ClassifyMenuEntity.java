package com.milario.component.ui.find.client.model.entity;

import java.util.List;

/**
 * Two-level menu: a top entry has topId -1, and a son's topId equals its parent's id (1 in the
 * samples).
 */
public class ClassifyMenuEntity {


    /**
     * id : 1
     * topId : -1
     * ji : 1
     * name : 影像
     * type : product
     * img : null
     * status : 1
     * sort : 0
     * created_at : null
     * updated_at : null
     */
    public int id;
    public int topId;
    /**
     * A String even though the sample value is 1.
     */
    public String ji;
    public String name;
    public String type;
    public String img;
    public String status;
    public int sort;
    public String created_at;
    public String updated_at;
    public List<SonBean> son;
    /**
     * Selection flag, false until set.
     */
    public boolean isSelect;

    /**
     * The sample carries no ji or type, so those can stay null for children.
     */
    public static class SonBean {
        /**
         * id : 2
         * topId : 1
         * name : 卡摄
         * img : null
         * status : 1
         * sort : 0
         * created_at : null
         * updated_at : null
         */
        public int id;
        public int topId;
        public String ji;
        public String name;
        public String type;
        public String img;
        public String status;
        public int sort;
        public String created_at;
        public String updated_at;
        public boolean isSelect;
    }
}
