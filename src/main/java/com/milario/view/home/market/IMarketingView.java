/*
 * Takes the same shape as IBigRedView: an image URL, then a MarketEntityList or a no-argument
 * failure.
 */
package com.milario.view.home.market;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.MarketEntityList;

public interface IMarketingView extends IBaseView {

    void loadImage(String imgUrl);

    void loadMarkingDataSuccess(MarketEntityList result);

    void loadMarkingDataFail();

}
