/*
 * Presenter for adding a family member to a doctor-inquiry service: it checks ID-number length,
 * derives a birth date from the ID, and posts a signed AuthChildEntity through
 * DoctorModel.authChild. The envelope carries appkey, version and timestamp from NetUtils, a body
 * string built from the DoctorPerson, and an uppercase MD5 sign over those values plus a secret.
 * On success the same DoctorPerson object is handed back to the view.
 */
package com.milario.presenter.find.doctor;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.widget.photo.util.AbMd5;
import com.milario.model.DoctorModel;
import com.milario.model.entity.AuthChildEntity;
import com.milario.model.entity.DoctorPerson;
import com.milario.model.helper.UserInfoManager;
import com.milario.view.find.doctor.IAddInquiryView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AddInquiryPresenter implements IBasePresenter {
	IAddInquiryView mView;
	DoctorModel model;

	public AddInquiryPresenter(IAddInquiryView mView) {
		this.mView = mView;
		model = new DoctorModel();
	}

	/**
	 * 判断输入的是否是身份证
	 * @param idCard 身份证号码
	 * @return 是否是身份证号码
	 */
	public boolean isIdCard(String idCard) {
		if (TextUtils.isEmpty(idCard)) {
			return false;
		}
		// Only length is tested: any 15- or 18-character string passes.
		return idCard.length() == 15 || idCard.length() == 18;
	}

	/**
	 * 根据身份证获取生日
	 * @param idCard 身份证号码
	 * @return 生日 yyyy-mm-dd
	 */
	public String geBirthByIdCard(String idCard) {
		String birth = "出生日期";
		// 15-digit numbers hold a two-digit year at index 6, so "19" is prefixed: characters
		// "900101" give "1990-01-01"; 18-digit numbers hold yyyyMMdd at index 6, so "19900101"
		// gives the same date. Other lengths return the initial string.
		if (idCard.length() == 15) {
			// 15位身份证
			birth = "19" + idCard.substring(6, 8) + "-" + idCard.substring(8, 10) + "-" + idCard.substring(10, 12);
		} else if (idCard.length() == 18) {
			// 18位身份证
			birth = idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14);
		}
		return birth;
	}

	public void addDoctorPerson(String startDate, String endDate, String type, int alreadIndex, int positionIndex, DoctorPerson person) {
		if (model == null) {
			model = new DoctorModel();
		}
		mView.showProgress();
		AuthChildEntity authChildEntity = new AuthChildEntity();
		authChildEntity.appkey = NetUtils.getBaseDoctorKey();
		authChildEntity.v = NetUtils.getBaseDoctorVersion();
		authChildEntity.timestamp = NetUtils.getTimeStamp();
		AuthChildEntity.AuthChildBody body = new AuthChildEntity.AuthChildBody();
		// Index 0 in either argument means the account holder, who gets the bare openId. Otherwise
		// the member gets openId with the index appended as text (openId "abc", alreadIndex 2
		// gives "abc2") and the holder's openId as parent.
		if(positionIndex ==0 || alreadIndex == 0){
			body.customerId = UserInfoManager.getUser().openId;
		}else{
			body.customerId = UserInfoManager.getUser().openId + alreadIndex;
			body.parentCustomerId = UserInfoManager.getUser().openId;
		}
		body.endDate = endDate;
		body.policyNo = type;
		body.packageCode = NetUtils.getBaseDoctorCode();
		body.userName = person.name;
		body.identityType = person.identityType;
		body.identityNumber = person.identityNumber;
		body.familyRelation = person.familyRelation;
		body.maritalStatus = person.maritalStatus;
		body.gender = person.gender;
		// Integer.parseInt throws NumberFormatException out of this method if weight is not an
		// integer string, before any request is sent.
		body.weight = Integer.parseInt(person.weight);
		authChildEntity.body = (positionIndex ==0 || alreadIndex == 0)?body.toString():body.toStringNoPid();
		StringBuffer sign = new StringBuffer();
		sign.append("appkey").append(authChildEntity.appkey);
		// The same condition as above picks toString or toStringNoPid, so the signed body is the
		// exact string sent.
		sign.append("body").append((positionIndex ==0 || alreadIndex == 0)?body.toString():body.toStringNoPid());
		// Sign input is each key name followed by its value in alphabetical key order, with the
		// secret appended last.
		sign.append("timestamp").append(authChildEntity.timestamp);
		sign.append("v").append(NetUtils.getBaseDoctorVersion());
		sign.append(NetUtils.getBaseDoctorSecret());
		authChildEntity.sign = AbMd5.MD5(sign.toString()).toUpperCase();
		KLog.e(authChildEntity.toString());
		model.authChild(authChildEntity).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseOne>() {
			@Override public void OnSuccess(ResponseOne t) {
				mView.hideProgress();
				mView.addSuccess(person);
			}

			@Override public void OnFail(ApiException e) {
				mView.toast(e.getMsg());
				mView.hideProgress();
			}

			@Override public void OnCompleted() {

			}
		});
	}
}
