/*
 * Paged message list: int counts per category beside data rows, each DataBean carrying a nested
 * ContentBean with title, order number, images, url and text.
 */
package com.milario.component.ui.find.client.model.entity;

import java.util.List;

public class MessageListEntity {
    public int last_page;
    public int all;
    public int xitong;
    public int jiaoyi;
    public int huodong;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String updated_at;
        public ContentBean content;
        public String created_at;
        public String time;
        public int status;
        public int source;
        public int type;
        public String user_id;
        public String value;

        public static class ContentBean {
            public String title;
            public String orderNum;
            public String iconimage;
            public String image;
            public String url;
            public String content;
            /**
             * A long here, while DataBean.time is a String, so the two times need different
             * handling.
             */
            public long time;
        }
    }
}
