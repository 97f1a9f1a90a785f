/*
 * Declares callbacks for loading a list, which take a HealthList or nothing, a share callback that
 * carries a ShareEntity together with its HealthEntity, and a share-completed notice.
 */
package com.milario.view.find.health;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HealthEntity;
import com.milario.model.entity.HealthList;
import com.milario.model.entity.ShareEntity;

public interface IMyHealthPlanView extends IBaseView {
     /**
      * ONE holds 1 and TWO holds 0; interface fields are implicitly public static final, so
      * implementers use them unqualified.
      */
     int ONE = 1;
     int TWO = 0;
     void getSuccess(HealthList body);
     void getFail();
     void loadShareData(ShareEntity body, HealthEntity entity);
     void shareToSuccess();
}
