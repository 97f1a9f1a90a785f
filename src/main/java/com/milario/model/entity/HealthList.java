package com.milario.model.entity;

import java.util.List;

public class HealthList extends CommonPageEntity {
    public List<HealthEntity> list;
    public String bg_img;//背景图
    /**
     * A missing key leaves is_buy false, which counts as not bought.
     */
    public boolean is_buy;//true 已购 false 未购
}
