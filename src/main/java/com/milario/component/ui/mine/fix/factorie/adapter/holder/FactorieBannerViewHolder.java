package com.milario.component.ui.mine.fix.factorie.adapter.holder;

/**
 * 工厂首页---轮播: the page holder the factory home banner names; BannerFacDataViewHolder draws it.
 */
public class FactorieBannerViewHolder extends BannerFacDataViewHolder {
}
