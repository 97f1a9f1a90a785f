/*
 * Declares the callbacks for a comments view: one loaded subscription record and its score data.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.ScoreDataEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;

public interface IClientMyCommentsView extends IBaseView {
    void subscribeFindOneSuccess(SubscribeFindOneEntity subscribeFindOneEntity);

    /**
     * Score data arrives in its own callback, separate from the subscription record.
     */
    void scoreDataSuccess(ScoreDataEntity scoreDataEntity);
}
