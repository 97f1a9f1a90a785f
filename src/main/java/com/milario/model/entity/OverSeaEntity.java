/*
 * Holds a BannerEntity list and an OverSeaTitle category list.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class OverSeaEntity implements Serializable {
    public List<BannerEntity> banner;
    public List<OverSeaTitle> cate;
}
