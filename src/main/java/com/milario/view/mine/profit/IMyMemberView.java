/*
 * View contract for the member list: success hands over a MemberList, fail signals a failed load,
 * and getDataSuccess delivers a CommonEntity.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CommonEntity;
import com.milario.model.entity.MemberList;

/**
 * 我的会员
 */
public interface IMyMemberView extends IBaseView {

    String ALL = "0";//全部


    void success(MemberList data);

    void fail();

    void getDataSuccess(CommonEntity commonEntity);
}
