/*
 * Declares one fragment view callback that receives a SortGoodsList, with no failure counterpart.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.SortGoodsList;

public interface IGoodsTypeListFragmentView extends IBaseFragmentView {
     void goodsListSuccess(SortGoodsList data);
}
