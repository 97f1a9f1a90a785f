/*
 * Adds, edits and deletes delivery addresses for the doctor service through DoctorModel, reporting
 * results to IDoctorAddAddressView with progress shown around each request. The presenter also
 * holds province, city, county, their ids and a default flag as plain getter/setter state for the
 * view; addAddress takes every value as an argument and does not read those fields.
 */
package com.milario.presenter.find.doctor;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.DoctorModel;
import com.milario.model.entity.UpdateAddress;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorAddAddressView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class DoctorAddAddressPresenter implements IBasePresenter {
	IDoctorAddAddressView mView;
	DoctorModel model;

	public DoctorAddAddressPresenter(IDoctorAddAddressView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}

	String province;
	String city;
	String cityId;
	String provinceId;
	String county;
	/**
	 * Starts at 0; setIsDefault is the only presenter method that changes it.
	 */
	int isDefault = 0;

	public String getProvince() {
		return province;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public void deleteAddress(String id, String openId, boolean choose) {
		if (model == null) {
			model = new DoctorModel();
		}
		mView.showProgress();
		// The model takes openId before id, the reverse of this method's parameters.
		model.deleteAddress(openId, id).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseOne>() {
					@Override public void OnSuccess(ResponseOne one) {
						mView.hideProgress();
						// choose is not used by the presenter; it is handed back as given.
						mView.deleteSuccess(choose);
					}

					@Override public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.toast(e.getMsg());
					}

					@Override public void OnCompleted() {

					}
				});
	}

	public void addAddress(String addressId, String name, String mobile, String province, String city, String county,
			String addressDetail, int isDefault, String provinceId, String cityId, String openId) {
		if (model == null) {
			model = new DoctorModel();
		}
		mView.showProgress();
		UpdateAddress updateAddress = new UpdateAddress();
		// id, provinceId and cityId go through FixValues.fixStr; the other fields are sent as
		// passed.
		updateAddress.id = FixValues.fixStr(addressId);
		updateAddress.name = name;
		updateAddress.mobile = mobile;
		updateAddress.province = province;
		updateAddress.city = city;
		updateAddress.county = county;
		updateAddress.addressDetail = addressDetail;
		updateAddress.isDefault = isDefault;
		updateAddress.provinceId = FixValues.fixStr(provinceId);
		updateAddress.cityId = FixValues.fixStr(cityId);
		model.addDoctorAddress(openId, updateAddress).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseOne>() {
					@Override public void OnSuccess(ResponseOne one) {
						mView.hideProgress();
						mView.addSuccess();
						// A null or empty addressId means a new address and any other value an
						// edit; this only picks the toast text, shown after addSuccess.
						if (TextUtils.isEmpty(addressId)) {
							mView.toast("添加成功");
						} else {
							mView.toast("修改成功");
						}
					}

					// Failure hides progress and toasts the server message; the view gets no
					// separate failure callback.
					@Override public void OnFail(ApiException e) {
						mView.hideProgress();
						mView.toast(e.getMsg());
					}

					@Override public void OnCompleted() {

					}
				});
	}
}
