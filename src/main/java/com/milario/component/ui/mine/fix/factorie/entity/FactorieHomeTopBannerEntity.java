/*
 * Describes one top banner entry with name, sort, title, content, src and url_type, plus img as a
 * list of entries that hold only a name.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieHomeTopBannerEntity {
    /**
     * id : 1
     * name : 工厂-首页
     * sort : 100
     * created_at : 2019-10-31 16:35:10
     * updated_at : 2019-11-12 11:57:38
     * type : 2
     * title : 测试
     * content : 1
     * src :
     * app_id : 2
     * url_type : 1
     */

    public int id;
    public String name;
    /**
     * sort is text, so ordering by it compares strings: 100 comes before 20 unless both are parsed
     * first.
     */
    public String sort;
    public String created_at;
    public String updated_at;
    public String type;
    public String title;
    public String content;
    public String src;
    public String app_id;
    /**
     * url_type is an int code, while type is a string.
     */
    public int url_type;

    public List<Img> img;

    public static class Img{
        public String name;

    }
}
