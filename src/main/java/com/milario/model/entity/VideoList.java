/*
 * Adds banner rows, reusing SeckillTimeListEntity.BannerBean, and a VideoEntity list to the
 * inherited paging fields.
 */
package com.milario.model.entity;

import java.util.List;

public class VideoList extends CommonPageEntity {

    public List<SeckillTimeListEntity.BannerBean> banner;
    public List<VideoEntity> list;
}
