/*
 * Declares one fragment view callback that receives a HomeList.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.HomeList;

public interface IMainListView extends IBaseFragmentView {
    void getHomeSuccess(HomeList s);
}
