/*
 * View contract that receives VerifyMemberEntity details and a GoodsList, or a goods load failure.
 */
package com.milario.view.mine.verify;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.VerifyMemberEntity;

public interface IVerifyMemberInfoView extends IBaseView {

    void bindMemberInfo(VerifyMemberEntity data);

    void getGoodsSuccess(GoodsList goodsList);

    void getGoodsFail();
}
