/*
 * Delivers the branch list as BranchEntity.Branch items, unlike the BranchItem lists that other
 * views receive.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.BranchEntity;

import java.util.List;

public interface IChooseOrgView extends IBaseView {

    void getAllBranchSuccess(List<BranchEntity.Branch> result);

}
