/*
 * Describes one service project: id, name, price as text, and images as FactorieImgListEntity
 * items.
 */
package com.milario.component.ui.mine.fix.factorie.entity;

import java.util.List;

public class FactorieBusinessProjectEntity {
    public int id;
    public String name;
    public String price;
    public List<FactorieImgListEntity> img;
}
