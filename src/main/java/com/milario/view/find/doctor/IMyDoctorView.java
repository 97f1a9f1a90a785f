/*
 * Marker view interface with no members beyond the base view contract.
 */
package com.milario.view.find.doctor;

import com.milario.common.base.IBaseView;

public interface IMyDoctorView extends IBaseView {

}
