/*
 * Declares callbacks for a goods picker that comes with a goods id and a list position, an
 * add-to-cart result that carries a suit bean, and the full suit list.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.DiscountSuitBean;
import com.milario.model.entity.GoodsPickerEntity;

import java.util.List;

public interface IDiscountSuitView extends IBaseView {
     void setGoodsPicker(GoodsPickerEntity picker, int goodId, int position);
     void addCartSuccess(DiscountSuitBean data);
     void setGoodsGroup(List<DiscountSuitBean> data);
}
