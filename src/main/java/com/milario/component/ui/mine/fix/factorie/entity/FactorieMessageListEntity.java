/*
 * A paged list of messages: last_page and a data list. Each entry has int type, source and status
 * codes and a nested content object with an order number, url, image, title and text.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieMessageListEntity {

    public int last_page;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String user_id;
        public int type;
        public int source;
        public int status;
        public String value;
        /**
         * This time is a String, while ContentBean.time is a long.
         */
        public String time;
        public ContentBean content;
        public String created_at;
        public String updated_at;

        public static class ContentBean {

            public String orderNum;
            public String url;
            public long time;
            public String image;
            public String content;
            public String title;
        }
    }
}
