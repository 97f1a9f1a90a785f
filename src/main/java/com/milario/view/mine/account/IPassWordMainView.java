/*
 * Declares one callback that binds a CommentEntity.
 */
package com.milario.view.mine.account;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommentEntity;

public interface IPassWordMainView extends IBaseView {

    void bindView(CommentEntity data);
}
