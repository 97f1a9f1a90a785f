/*
 * View contract that receives an AuthEntity and the goods list, or a goods load failure.
 */
package com.milario.view.mine.verify;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.AuthEntity;
import com.milario.model.entity.GoodsList;

public interface IVerifyView extends IBaseView {

    void verifyInfoSuccess(AuthEntity data);

    void getGoodsSuccess(GoodsList goodsList);

    void getGoodsFail();
}
