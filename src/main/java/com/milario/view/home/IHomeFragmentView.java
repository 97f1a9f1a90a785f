/*
 * Declares the callbacks of a fragment view, built on IBaseFragmentView rather than IBaseView,
 * covering banner, activities, classify, search, membership, broker and factory login, contract
 * signing and identity choice. Activities and classify each have a success callback and a failure
 * callback without data. Classify paging and goods search both return a HomeList together with a
 * ClassifyEntity.CategoryBean.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerLoginEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieUserEntity;
import com.milario.model.entity.ClassifyEntity;
import com.milario.model.entity.FixChooseIdentityEntity;
import com.milario.model.entity.HomeActiveEntity;
import com.milario.model.entity.HomeBannerEntity;
import com.milario.model.entity.HomeList;
import com.milario.model.entity.IsNewMemberEntity;

import java.util.List;

public interface IHomeFragmentView extends IBaseFragmentView {
    void initHomeBanner(HomeBannerEntity entity);
    void bindHomeActivities(HomeActiveEntity bean);
    void bindHomeActivitiesFail();
    void goRegisterDetail(String title, String url);
    void getClassifySuccess(ClassifyEntity s);
    void getClassifyFail();
    /**
     * The argument order is value first, then key; IHomeView declares the same signature.
     */
    void getPrivateSuccess(String privateValue, String privateKey);
    void loadMoreClassifyGoods(HomeList s, ClassifyEntity.CategoryBean tagBean);
    void searchGoods(HomeList o, ClassifyEntity.CategoryBean bean);
    void searchHotResults(List<String> s);
    void isNewMember(IsNewMemberEntity s);
    /**
     * A broker login failure carries a state code, a position and a message, while the success
     * callback below returns the entity with the same position argument.
     */
    void brokerLoginFail(int state, int position, String msg);
    void brokerLoginSuccess(BrokerLoginEntity s, int position);
    void cooSignContract(String s);
    void factorieLoginSuccess(FactorieUserEntity s);
    // 工厂
    void factorieInCharge(String salemanId,int isLeadSales,String companyFirstCategoryId,String companySecondCategoryId);
    void fixChooseIdentitySuccess(FixChooseIdentityEntity body);
    // 登录car-client成功
    void loginCarClientSuccess();
}
