/*
 * Collects several home lists in one object: PopwindowBean items, AdvertisementEntity adverts,
 * HomeTopBannerEntity banners, one SeckillEntity in rukou, MarketingAdvertisementEntity items in
 * yingxiao, HomeCateEntity categories, VajraPositionEntity nav items and one PreferredVideoEntity.
 */
package com.milario.model.entity;

import java.io.Serializable;
import java.util.List;

public class HomeBannerEntity implements Serializable {


    public List<PopwindowBean> popwindow;
    public List<AdvertisementEntity> adv;

    public List<HomeTopBannerEntity> banner;
    public SeckillEntity rukou;

    public List<MarketingAdvertisementEntity> yingxiao;

    public List<HomeCateEntity> cate;
    public List<VajraPositionEntity> nav;
    public PreferredVideoEntity video;

    /**
     * Each PopwindowBean carries its own pid, id, thumb, types, bannername and linkurl strings.
     */
    public static class PopwindowBean {

        public String pid;
        public String id;
        public String thumb;
        public String types;
        public String bannername;
        public String linkurl;
    }

}
