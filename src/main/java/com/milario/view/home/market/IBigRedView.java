/*
 * Loads an image by URL and a BigEntityList, with a fail callback for the list only.
 */
package com.milario.view.home.market;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.BigEntityList;

public interface IBigRedView extends IBaseView {

    void loadImage(String img_url);

    void getBigRedSuccess(BigEntityList result);

    void getBigRedFail();

}
