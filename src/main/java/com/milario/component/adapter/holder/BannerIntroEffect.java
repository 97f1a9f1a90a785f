package com.milario.component.adapter.holder;

/** Banner page for the side-by-side effect (three or more pages): inset, rounded picture. */
public class BannerIntroEffect extends BannerIntroNormalNew {
}
