/*
 * A single callback that hands a loaded GroupPersonList to the group list screen.
 */
package com.milario.view.mine.group;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GroupPersonList;

public interface ICanAddGroupView extends IBaseView{
    void bindGroupList(GroupPersonList groupPersonList);
}
