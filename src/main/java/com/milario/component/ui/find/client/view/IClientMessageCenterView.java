/*
 * Declares message center callbacks: the message list, an all-read signal, and a single message
 * string.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.MessageListEntity;

public interface IClientMessageCenterView extends IBaseView {

    void messageList(MessageListEntity messageListEntity);

    void setAllRead();

    /**
     * Receives a plain String rather than an entity.
     */
    void messageShowSuccess(String message);
}
