/*
 * One video entry linking a video id and url to a goods id and image.
 */
package com.milario.model.entity;

public class PreferredVideoEntity {

    public String videoid;
    public String goodsid;
    public String thumb;
    public String video_url;
    public String goodsthumb;
    public String title;
}
