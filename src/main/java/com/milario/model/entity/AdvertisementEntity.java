package com.milario.model.entity;

/**
 * Colors arrive as hex strings such as #FFFFFF, and linkurl may be just # as in the sample.
 */
public class AdvertisementEntity {

    /**
     * id : 2
     * pid : 0
     * display_type : 0
     * bannername : 首页轮播广告
     * linkurl : #
     * bgcolor : #FFFFFF
     * start_btncolor : #f2cc84
     * end_btncolor : #bd630e
     * types : player
     */

    public String id;
    public String pid;
    public String display_type;
    public String bannername;
    public String thumb;
    public String linkurl;
    public String bgimg;
    public String bgcolor;
    public String start_btncolor;
    public String end_btncolor;
    public String types;
}
