/*
 * One spec group: string attributes plus its SpecItemEntity values. SpecsList.SpecsListE carries a
 * list of these beside its option rows.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class SpecsEntity implements Serializable {

    public String title;
    public String description;
    public String displaytype;
    public String content;
    public String id;
    public String uniacid;
    public String displayorder;
    public String goodsid;
    public String iscycelbuy;
    public String propId;

    public List<SpecItemEntity> items;
}
