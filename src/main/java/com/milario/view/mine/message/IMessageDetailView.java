/*
 * A single callback that delivers a message's loaded content as a string.
 */
package com.milario.view.mine.message;

import com.milario.common.base.IBaseView;

public interface IMessageDetailView extends IBaseView {
    void loadSuccess(String content);
}
