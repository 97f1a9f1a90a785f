/*
 * Loads one category's type data for a fragment and leaves the fragment in its content state
 * whatever the outcome. loadDatas sends openid, type and category in an encrypted URL-encoded
 * body. It binds the request to the fragment's DESTROY event and reports back through
 * IProfitEntireFragmentView.
 */
package com.milario.presenter.mine.profit;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.ProfitModel;
import com.milario.model.entity.EntireTypeList;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.profit.IProfitEntireFragmentView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProfitEntireFragmentPresenter implements IBasePresenter {

    IProfitEntireFragmentView mView;
    ProfitModel model;

    public ProfitEntireFragmentPresenter(IProfitEntireFragmentView mView) {
        this.mView = mView;
        this.model = new ProfitModel();
    }

    /**
     * category is an int and is sent as its decimal string; type is forwarded as given.
     */
    public void loadDatas(String type, int category) {
        if (model == null) model = new ProfitModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("type", type);
        map.put("category", String.valueOf(category));
        RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        KLog.i(NetUtils.encrypt(map));
        model.loadTypeData(formBody)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // A parse or callback exception still ends in CONTENT, with
                        // loadTypeSuccess given null, so the view must accept a null list.
                        try {
                            String result = GsonUtils.getInstance().toJson(bean.data);
                            EntireTypeList entireTypeList = GsonUtils.getInstance().fromJson(result, EntireTypeList.class);
                            mView.loadTypeSuccess(entireTypeList);
                            // On success the data is handed over before the status changes to
                            // CONTENT.
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.bindUiStatus(UiStatusController.CONTENT);
                            mView.loadTypeSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failed request sets CONTENT and shows the server message but never
                        // calls loadTypeSuccess, so the view gets no list on this path.
                        mView.bindUiStatus(UiStatusController.CONTENT);
                        mView.toast(e.getMsg());
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }
}
