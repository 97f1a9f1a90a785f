/*
 * Callbacks for a group order detail screen: binding the loaded detail, and confirming a cancel or
 * delete, which carry no data.
 */
package com.milario.view.mine.group;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.GroupInfoDetail;

public interface IGroupOrderDetailView extends IBaseView {
    void bindGroupOrderDetail(GroupInfoDetail groupInfoDetail);
    void cancelGroupSuccess();
    void deleteGroupSuccess();
}
