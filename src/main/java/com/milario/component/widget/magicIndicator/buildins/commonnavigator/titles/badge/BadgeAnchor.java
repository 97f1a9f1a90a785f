package com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.badge;

/**
 * The edge of a title's text that a badge is placed from.
 */
public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}
