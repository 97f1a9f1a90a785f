/*
 * Declares the callbacks for a car info result view: one delivers the car to show and one a list
 * of top goods.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseView;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;

import java.util.List;

public interface IClientCarInfoResultView extends IBaseView {
    void showCarSuccess(ShowCarEntity showCarEntity);

    /**
     * The goods list is the same GoodTopGoodEntity type that the home and pay-success views also
     * receive.
     */
    void setGoodTopGoods(List<GoodTopGoodEntity> goodTopGoodList);
}
