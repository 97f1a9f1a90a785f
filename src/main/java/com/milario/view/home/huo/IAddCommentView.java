/*
 * Declares the callbacks for a comment screen: a comment list or its failure, the topic and
 * opinion to bind, a newly added comment, and like or unlike results.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.TopicEntity;

import java.util.List;

public interface IAddCommentView extends IBaseView {

    int ON_EMOJI_CHANGE = 0xc1;

    void getCommentsSuccess(List<TopicEntity.Comment> data);

    void bindView(TopicEntity.Topic topic,TopicEntity.Opinion opinion);

    void getCommentsFail();

    void addCommentSuccess(TopicEntity.Comment data);

    void likeOpinionSuccess();

    void unLikeOpinionSuccess();

    void likeOrUnLikeCommentSuccess(TopicEntity.Comment comment, int position);

}
