/*
 * Callbacks for the group main screen: banner and class data report success or failure, and a
 * separate callback delivers the goods list.
 */
package com.milario.view.mine.group;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.GroupTopEntity;

public interface IGroupMainView extends IBaseView{
    void loadBannerAndClassSuccess(GroupTopEntity groupTopEntity);
    void loadBannerAndClassFail();
    void getGroupListSuccess(GoodsList goodsList);
}
