package com.milario.component.widget.banner.holder;

/**
 * Makes a new page holder for an MZBannerView.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
