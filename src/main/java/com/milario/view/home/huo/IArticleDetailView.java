/*
 * Declares the callbacks for an article, its comments, a new comment and like results, each load
 * paired with a fail callback.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.HuoEntity;
import com.milario.model.bean.TopicEntity;

import java.util.List;

public interface IArticleDetailView extends IBaseView {

    /**
     * This constant has the same name and value as in IAddCommentView, so a class implementing
     * both must qualify it, since an unqualified reference would be ambiguous.
     */
    int ON_EMOJI_CHANGE = 0xc1;

    void getCommentsSuccess(List<TopicEntity.Comment> data);

    void getCommentsFail();

    void success(HuoEntity.Articles data);

    void fail();

    void addCommentSuccess(TopicEntity.Comment data);

    void likeArticleSuccess();

    void unLikeArticleSuccess();

    void likeOrUnLikeCommentSuccess(TopicEntity.Comment comment, int position);

}
