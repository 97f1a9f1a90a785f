/*
 * Declares a fragment view callback for a SeckillList and a remind result that carries its
 * ResponseBean and a list position.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseFragmentView;
import com.milario.common.entity.ResponseBean;
import com.milario.model.entity.SeckillList;

public interface ISeckillListView extends IBaseFragmentView {
    void getSeckillListSuccess(SeckillList data);
    void remindSuccess(ResponseBean result, int position);
}
