/*
 * Group order list callbacks, plus a shared key string and four integer group states.
 */
package com.milario.view.mine.group;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GroupInfoDetail;
import com.milario.model.entity.GroupOrderList;

public interface IMyGroupOrderView extends IBaseView {
    String Type = "group_type";

    /**
     * The states are compared as ints; the two unsuccessful outcomes use negative values.
     */
    int GROUP_IN = 0;
    int GROUP_SUCCESS = 1;
    int GROUP_FAIL = -1;
    int GROUP_CANCEL = -2;
    void bindGroupOrderList(GroupOrderList groupOrderList);
    void bindGroupOrderDetail(GroupInfoDetail groupInfoDetail);
    /**
     * The position is the list index of the deleted group order.
     */
    void deleteGroupSuccess(int position);
}
