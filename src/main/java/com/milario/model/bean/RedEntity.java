package com.milario.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unread counts arrive as strings, so parse them rather than compare them as numbers.
 */
public class RedEntity implements Serializable {
    public String topic;//	topic:string    未读个数（0-没有未读消息） 防止出现小红点多次显示
    public List<Integer> articleCate;//	:array[number]    新鲜事（动文章分类：1018）
    public String announcement;//:string	announcement:string    未读个数 跟上面逻辑一致
}
