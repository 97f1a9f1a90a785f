/*
 * Combines IntegralTitleEntity entries with AdvsBean adverts nested in
 * IntegralBannerList.ListBean.
 */
package com.milario.model.entity;

import java.util.List;

public class GroupTopEntity {
    public List<IntegralTitleEntity> list;
    public List<IntegralBannerList.ListBean.AdvsBean> adv;

}
