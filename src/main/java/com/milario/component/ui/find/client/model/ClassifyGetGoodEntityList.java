/*
 * A goods category with its display fields, its list of ClassifyGetGoodEntity goods, and a boolean
 * isSelect selection flag.
 */
package com.milario.component.ui.find.client.model;

import java.util.List;

public class ClassifyGetGoodEntityList {
    public String id;
    public String topId;
    public String name;
    public String img;//大分类显示图片
    public String sort;
    public String created_at;
    public String updated_at;
    public String status;
    public boolean isSelect;
    public String type;
    public List<ClassifyGetGoodEntity> goods;
}
