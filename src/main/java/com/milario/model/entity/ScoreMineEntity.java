package com.milario.model.entity;

import java.io.Serializable;

/**
 * The user's points (creditshop.creditlog.mymain) with the points rules' title and content.
 */
public class ScoreMineEntity implements Serializable {

    public String credit;
    public String title;
    public String content;

    public String getCredit() {
        return credit;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
