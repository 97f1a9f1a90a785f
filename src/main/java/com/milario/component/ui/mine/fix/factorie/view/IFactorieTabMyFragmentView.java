/*
 * Fragment view contract for the My tab: it receives user info, a business selection entity and a
 * coupon value.
 */
package com.milario.component.ui.mine.fix.factorie.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSelectBusinessEntity;

public interface IFactorieTabMyFragmentView extends IBaseFragmentView {

     void meUserInfoSuccess(FactorieMeUserInfoEntity data);
     void selectBusinessSuccess(FactorieSelectBusinessEntity data);
     /**
      * Takes a String here, whereas IFactoryCouponsView's bindMyCoupons takes a CouponsList.
      */
     void bindMyCoupons(String data);
}
