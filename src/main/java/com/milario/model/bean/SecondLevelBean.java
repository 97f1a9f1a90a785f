/*
 * Represents a reply under a top-level comment, with its own place in the list, its author, text
 * and like state, and the counts.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SecondLevelBean implements MultiItemEntity {
    public int childPosition;
    public int position;//评论列表位置
    public int positionCount;//评论列表总数
    public long totalCount;//评论总数

    public String id;//	4
    public String nickname;
    public String avatar;
    public String content;//"签到送积分22"
    public String parent_id;//	2
    public String tonickname;
    public String createtime;//	1666145511
    public int isreply;//	1

    /** --------------点赞--------------- */
    public boolean isdotlaud;//	1
    public int dotlaud;//	"dotlaud": 1


    /**
     * Two beans are equal when their ids are equal, whatever the other fields hold. As a result,
     * List.contains, indexOf and remove match replies by id.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        } else if (!(obj instanceof SecondLevelBean)) {
            return false;
        }

        SecondLevelBean object = (SecondLevelBean) obj;
        return object.id.equals(this.id);
    }

    /**
     * Type 2 separates replies from FirstLevelBean rows, which are type 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
