/*
 * Delivers an organisation ranking and the organisation list; getAllOrgSuccess also passes an int
 * flag along with the list.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.RateEntity;

import java.util.List;

public interface IRatingOrgView extends IBaseView {
    void getOrgRankSuccess(RateEntity result);

    void getOrgRankFail();

    void getAllOrgSuccess(List<BranchEntity.BranchItem> result, int flag);

    void getAllOrgFail();
}
