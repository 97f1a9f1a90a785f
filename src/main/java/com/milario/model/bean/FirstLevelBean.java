/*
 * Represents a top-level comment row: its place in the list, its author, text and like state, and
 * its second-level replies in child_list.
 */
package com.milario.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FirstLevelBean implements MultiItemEntity {
    public int position;//评论列表位置
    public int positionCount;//评论列表总数

    public String id;//	"6"
    public String nickname;
    public String avatar;
    public String content;//	"test"
    /**
     * A boxed Integer, so a missing reply count stays null instead of 0.
     */
    public Integer child_num;//	3
    public String parent_id;//	"0"
    public String tonickname;//	""
    public String createtime;//	1666249036

    /** --------------点赞--------------- */
    public boolean isdotlaud;//	1
    public int dotlaud;//	"dotlaud": 1

    /** --------------二级回复--------------- */
    public List<SecondLevelBean> child_list;

    /**
     * Type 1 separates these rows from SecondLevelBean replies, which report type 2.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
