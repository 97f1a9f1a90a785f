/*
 * Returns a list of topics through success, or calls fail with no detail.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.TopicEntity;

import java.util.List;

public interface ITopicHistoryView  extends IBaseView {

    void success(List<TopicEntity.Topic> data);

    void fail();
}
