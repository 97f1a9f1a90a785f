/*
 * Holds an IMyDoctorView and a DoctorModel created in the constructor, but sends no requests and
 * makes no calls to the view.
 */
package com.milario.presenter.find.doctor;

import com.milario.common.base.IBasePresenter;
import com.milario.model.DoctorModel;
import com.milario.view.find.doctor.IMyDoctorView;

public class MyDoctorPresenter implements IBasePresenter {

    IMyDoctorView mView;
    DoctorModel model;

    public MyDoctorPresenter(IMyDoctorView mView) {
        this.mView = mView;
        model = new DoctorModel();
    }

}
