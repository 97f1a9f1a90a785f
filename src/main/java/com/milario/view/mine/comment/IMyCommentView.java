/*
 * Callbacks through which a fragment screen receives loaded comments, either as a plain list or
 * wrapped in a CommentEntityList.
 */
package com.milario.view.mine.comment;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.CommentEntity;
import com.milario.model.entity.CommentEntityList;

import java.util.List;

public interface IMyCommentView extends IBaseFragmentView {

    void loadCommentsSuccess(List<CommentEntity> commentList);

    void loadUnCommentsSuccess(CommentEntityList commentList);

}
