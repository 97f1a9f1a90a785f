/*
 * Holds a list of HuoEntity.Articles taken from the model.bean package.
 */
package com.milario.model.entity;

import com.milario.model.bean.HuoEntity;

import java.io.Serializable;
import java.util.List;

public class HistoryEntity implements Serializable {

    public List<HuoEntity.Articles> articles;

}
