/*
 * Extends IBaseView and adds a SeckillTimeListEntity callback to the same list and remind
 * signatures that ISeckillListView declares.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.common.entity.ResponseBean;
import com.milario.model.entity.SeckillList;
import com.milario.model.entity.SeckillTimeListEntity;

public interface ISeckillTimeView extends IBaseView {
    void seckillTime(SeckillTimeListEntity s);
    void getSeckillListSuccess(SeckillList data);
    void remindSuccess(ResponseBean result, int position);
}
