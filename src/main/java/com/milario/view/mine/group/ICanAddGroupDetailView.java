/*
 * Callbacks for a joinable group detail screen: one receives the group rule content, the other the
 * group's loaded details.
 */
package com.milario.view.mine.group;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.entity.GroupInfoDetail;

public interface ICanAddGroupDetailView extends IBaseView {
    void loadGroupRuleSuccess(GroupGoodsEntity.GroupContent content);

    void bindCanGroupDetail(GroupInfoDetail groupInfoDetail);
}
