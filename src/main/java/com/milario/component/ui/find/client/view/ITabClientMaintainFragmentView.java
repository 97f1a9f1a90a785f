/*
 * Declares the maintain tab fragment callbacks, first for the classify menu list and then for the
 * classified goods, plus one shared int constant.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.ClassifyGetGoodEntityList;
import com.milario.component.ui.find.client.model.entity.ClassifyMenuEntity;

import java.util.List;

public interface ITabClientMaintainFragmentView extends IBaseFragmentView {

    /**
     * Public int constant fixed at 2; neither callback in this interface takes it as an argument.
     */
    public static final int No_From_Home = 2;

    void classifyMenuSuccess(List<ClassifyMenuEntity> classifyMenuList);

    void classifyGetGoodSuccess(List<ClassifyGetGoodEntityList> classifyGoodList);
}
