/*
 * Titled group holding its ProfitTitleEntity items in list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class EntireTypeList implements Serializable {

    public String title;
    public List<ProfitTitleEntity> list;
}
