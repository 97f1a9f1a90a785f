package com.milario.component.widget.magicIndicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge sits on one axis: offset pixels from an edge of the title's text.
 */
public class BadgeRule {
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
