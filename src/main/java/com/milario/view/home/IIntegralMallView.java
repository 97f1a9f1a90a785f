/*
 * Declares success and failure callbacks for loading banners, the mall list and sign data, a title
 * list callback with no failure counterpart, and sign success and failure.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.IntegralBannerList;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.IntegralTitleEntity;
import com.milario.model.entity.SignEntity;

import java.util.List;

public interface IIntegralMallView extends IBaseView {
     void getIntegralBannerSuccess(IntegralBannerList integralBannerList);
     void getIntegralBannerFail();
     void getTitleSuccess(List<IntegralTitleEntity> integralTitleList);
     void getIntegralMallSuccess(IntegralMallList data);
     void getIntegralMallFail();
     void loadSignDataSuccess(SignEntity data);
     void loadSignDataFail();
     /**
      * The Integer is boxed, so unboxing a null value into an int throws NullPointerException.
      */
     void signSuccess(Integer integer);
     void signFail();
}
