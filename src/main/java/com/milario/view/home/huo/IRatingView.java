/*
 * Declares two rankings, both delivered as RateEntity, each with its own fail callback so that
 * they can be handled apart.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.RateEntity;

public interface IRatingView extends IBaseView {

    void getRankSuccess(RateEntity result);

    /**
     * 获取家族评论排名
     *
     * @param result
     */
    void getOrgRankSuccess(RateEntity result);

    void getRankFail();

    void getOrgRankFail();
}
