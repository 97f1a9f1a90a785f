package com.milario.model.entity;

/**
 * The new-member gift: is_open 1 when it is offered, img of the gift, endtime in epoch seconds.
 */
public class IsNewMemberEntity {
    private int is_open;
    private String img;
    private long endtime;

    public int getIs_open() {
        return is_open;
    }

    public String getImg() {
        return img;
    }

    public long getEndtime() {
        return endtime;
    }
}
