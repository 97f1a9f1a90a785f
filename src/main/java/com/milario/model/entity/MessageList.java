/*
 * Extends CommonPageEntity with one list of MessageEntity items from the bean package.
 */
package com.milario.model.entity;

import com.milario.model.bean.MessageEntity;

import java.util.List;

public class MessageList extends CommonPageEntity{
    public List<MessageEntity> list;
}
