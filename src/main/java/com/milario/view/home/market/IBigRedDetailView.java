/*
 * Delivers a BigEntity detail, and the goods picker together with an int productInfoSkuId.
 */
package com.milario.view.home.market;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.BigEntity;
import com.milario.model.entity.GoodsPickerEntity;

public interface IBigRedDetailView extends IBaseView {

    void setGoodsPicker(GoodsPickerEntity result, int productInfoSkuId);

    void loadBigRedDetail(BigEntity data);

}
