/*
 * Declares one fragment view callback, loadNotFirstImgSuccess, that receives a FacAdEntity.
 */
package com.milario.component.ui.mine.fix.manager.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.factorie.entity.FacAdEntity;

public interface IRegionalHomeView extends IBaseFragmentView{
    void loadNotFirstImgSuccess(FacAdEntity entity);
}
