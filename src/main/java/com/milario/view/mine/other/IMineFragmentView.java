/*
 * Callbacks for the mine fragment. They switch between logged-in and logged-out layouts, bind
 * profile data and the signed or unsigned state, show logistics, and update the message icon. They
 * also cover login prompts and a goods list.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.DeliveryEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.MineEntity;

public interface IMineFragmentView extends IBaseFragmentView {
    void bindLoginView();
    void bindLoginOutView();
    void getDataSuccess(MineEntity mineEntity);

    void getSignedView(MineEntity.SignInfo signInfo);
    void getUnSignedView();

    void loadLogisticsSuccess(MineEntity.GoodInfo goodInfo, DeliveryEntity deliveryEntity);

    void handleMessageIcon();

    void showLoginDialog();
    void toLogin();
    void getGoodsSuccess(GoodsList goodsList);
    void getGoodsFail();
}
