/*
 * Declares a success callback carrying the doctor collection list and a failure callback that
 * carries no details.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DoctorCollectionList;

public interface IDoctorCollectionView extends IBaseView {

  void success(DoctorCollectionList doctorCollectionList);

  void fail();
}
