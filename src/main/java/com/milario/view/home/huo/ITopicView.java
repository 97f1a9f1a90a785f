/*
 * Declares separate loads for a topic and its opinions, each with its own fail callback, so one
 * can succeed while the other fails.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.TopicEntity;

import java.util.List;

public interface ITopicView  extends IBaseView {

    void getTopicSuccess(TopicEntity.Topic entity);

    void getTopicFail();

    void getOpinionsSuccess(List<TopicEntity.Opinion> data);

    void getOpinionFail();

}
