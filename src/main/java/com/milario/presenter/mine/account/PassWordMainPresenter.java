/*
 * Asks the server whether the signed-in user has set a password, using the cached user's openid,
 * and hands the parsed result to the view. Every outcome ends with bindView followed by
 * bindBaseView: success, parse failure and request failure alike. Both failure cases pass null, so
 * the view must accept a null entity. No progress indicator is shown.
 */
package com.milario.presenter.mine.account;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.CommentEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.account.IPassWordMainView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PassWordMainPresenter implements IBasePresenter {
	IPassWordMainView mView;
	MineModel model;

	public PassWordMainPresenter(IPassWordMainView view) {
		mView = view;
		model = new MineModel();
	}

	public void isSetPassword() {
		if (null == model) {
			model = new MineModel();
		}

		Map<String, String> map = new HashMap<>();
		map.put("openid", UserInfoManager.getUser().openId);
		RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),NetUtils.encrypt(map));

		model.isSetPassword(body).compose(mView.<ResponseBean> bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new AbSubscriber<ResponseBean>() {
					@Override
					public void OnSuccess(ResponseBean responseBean) {
						// The untyped data is converted by a JSON round trip into CommentEntity;
						// any exception here is handled exactly like a failed request.
						try {
							String jsonStr = GsonUtils.getInstance().toJson(responseBean.data);
							CommentEntity commentEntity = GsonUtils.getInstance().fromJson(jsonStr,CommentEntity.class);
							mView.bindView(commentEntity);
							mView.bindBaseView();
						} catch (Exception e) {
							mView.bindView(null);
							mView.bindBaseView();
						}
					}

					@Override
					public void OnFail(ApiException e) {
						// Passes null so the view gets the same call order on failure, with no
						// entity to show.
						mView.bindView(null);
						mView.bindBaseView();
					}

					@Override
					public void OnCompleted() {
					}
				});
	}
}
