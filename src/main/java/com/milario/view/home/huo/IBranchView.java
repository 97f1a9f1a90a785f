/*
 * Declares two independent load results, the organisation's members and the full branch list, each
 * with its own no-argument fail callback.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.OrgMemberEntity;

import java.util.List;

//活动页面传的数据
public interface IBranchView extends IBaseView {
    void getBranchSuccess(OrgMemberEntity result);

    void getAllOrgSuccess(List<BranchEntity.BranchItem> result);

    void getBranchFail();

    void getAllOrgFail();
}
