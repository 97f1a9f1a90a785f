/*
 * Describes one video with string counts and URLs, a ShareInfo block, and tag and goods lists;
 * only dotlaud is numeric.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class VideoDetailEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String video_url;
    public String watch_num;
    public String comments;
    public String nickname;
    public String avatar;
    public String total;
    public String shares;
    public String is_dot;
    public String time_long;
    /**
     * A boxed Integer, so it is null when absent. VideoEntity declares a field of the same name as
     * a String.
     */
    public Integer dotlaud;
    public ShareInfo share_info;
    public List<VideoTagEntity> label;
    public List<GoodsEntity> goods;

    public static class ShareInfo implements Serializable {

        public String title;
        public String description;
        public String thumb;
        public String url;

    }


}
