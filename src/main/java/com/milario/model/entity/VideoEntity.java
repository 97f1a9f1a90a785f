/*
 * Describes one list item as strings, except for the int my_video. Tags appear twice: as
 * VideoTagEntity objects in label and as plain strings in label_name.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class VideoEntity implements Serializable {

    public String id;
    public String title;
    public String thumb;
    public String video_url;
    public String watch_num;
    public String dotlaud;
    public String comments;
    public String nickname;
    public String avatar;
    public int my_video;
    public List<VideoTagEntity> label;
    public List<GoodsEntity> goods;
    public List<String> label_name;
    public String time_long;

}
