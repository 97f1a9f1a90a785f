/*
 * Fragment-side view contract that receives an EntireTypeList once the type list has loaded.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.EntireTypeList;

public interface IProfitEntireFragmentView extends IBaseFragmentView {

    void loadTypeSuccess(EntireTypeList data);
}
