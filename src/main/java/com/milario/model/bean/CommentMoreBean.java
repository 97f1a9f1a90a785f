package com.milario.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "expand N replies" row (item type 3) under a top-level comment whose replies are not all
 * loaded: id is that comment's, last the number of replies still to load.
 */
public class CommentMoreBean implements MultiItemEntity {
    public String id;
    public int last;
    private long position;
    private long positionCount;
    private long totalCount;

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
