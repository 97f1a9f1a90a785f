/*
 * Declares the fragment callbacks for loading banners and intro items, and for routing the user to
 * buying a service or to a doctor service. Before that routing there are purchase, credit and
 * local token checks. Banner loading has both a success and a failure path.
 */
package com.milario.view.find;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.IntroItemList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.UserAuthEntity;

import java.util.List;

public interface IIntroduceFragmentView extends IBaseFragmentView {

  void getBannerSuccess(List<SeckillTimeListEntity.BannerBean> bannerBeans);

  void getBannerFail();

  void loadItemSuccess(IntroItemList list);

  void loginCarClientSuccess();

  void isPurchase(String s);

  void checkCredit(String s);

  void toBuyService();

  /**
   * The user auth entity arrives together with the name, type and extra string that the doctor
   * service route needs.
   */
  void toMyDoctorService(UserAuthEntity userAuthEntity, String name, String type, String s2);

  void checkLocalToken(String token, String SERVICE_ID, String type);
}
