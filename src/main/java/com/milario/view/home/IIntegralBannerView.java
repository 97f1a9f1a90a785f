/*
 * View callbacks for integral banners: success delivers the IntegralBannerEntity list, and failure
 * carries no error details.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.IntegralBannerEntity;

import java.util.List;

public interface IIntegralBannerView extends IBaseView {

	void getIntegralBannerSuccess(List<IntegralBannerEntity> list);

	void getIntegralBannerFail();

}
