/*
 * Submits a signed contract: an account id, a signature image path and today's year, month and
 * day, wrapped in one HaoRanData object under "contract_data". Two variants exist. One posts
 * through submitInfo. The other also sends a contract number and a type flag through
 * submitFactoryInfo. Each variant reports to its own success callback on the contract view.
 * Progress is shown before the request and hidden on both success and failure.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.broker.model.entity.HaoRanData;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieContractView;
import com.milario.utils.StringUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieContractPresenter implements IBasePresenter {

    IFactorieContractView mView;
    FactorieApiModel model;

    public FactorieContractPresenter(IFactorieContractView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }


    /**
     * The date parts are cut from StringUtils.getCurrentTime2() by fixed positions. For a value
     * shaped like yyyy-MM-dd..., characters 0–3 are the year, 5–6 the month and 8–9 the day, all
     * kept as zero-padded strings. A value shorter than 10 characters makes substring throw before
     * any request is sent.
     */
    public void submitInfo(String accountId, String imgPath) {
        String trueTime = StringUtils.getCurrentTime2();
        String year = trueTime.substring(0, 4);
        String month = trueTime.substring(5, 7);
        String date = trueTime.substring(8, 10);

        Map<String, Object> map = new HashMap<>();
        HaoRanData data = new HaoRanData();
        data.accountId = accountId;
        data.signImg = imgPath;
        data.year = year;
        data.month = month;
        data.date = date;
        // The map is typed Object because the whole HaoRanData object goes in as a single value,
        // not as flat string fields.
        map.put("contract_data", data);
        mView.showProgress();
        // Only code 1 counts as success; any other code shows the server's message.
        model.submitInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                mView.hideProgress();
                try {
                    if (responseBean.code == 1) {
                        mView.submitInfoSuccess();
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }

    /**
     * Builds the same contract_data as submitInfo, then adds the contract number and a type flag.
     * The request goes to a different model endpoint, and success is reported through
     * submitFactoryInfoSuccess.
     */
    public void submitFactoryInfo(String accountId, String imgPath, String contractno) {
        String trueTime = StringUtils.getCurrentTime2();
        String year = trueTime.substring(0, 4);
        String month = trueTime.substring(5, 7);
        String date = trueTime.substring(8, 10);

        Map<String, Object> map = new HashMap<>();
        HaoRanData data = new HaoRanData();
        data.accountId = accountId;
        data.signImg = imgPath;
        data.year = year;
        data.month = month;
        data.date = date;
        map.put("contract_data", data);
        map.put("contractno",contractno);
        // contract_type goes in as the Integer 1, not a string, which works only because this map
        // is typed Object.
        map.put("contract_type",1);
        mView.showProgress();
        model.submitFactoryInfo(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBeanFix>() {
            @Override
            public void OnSuccess(ResponseBeanFix responseBean) {
                mView.hideProgress();
                try {
                    if (responseBean.code == 1) {
                        mView.submitFactoryInfoSuccess();
                    } else {
                        mView.toast(String.valueOf(responseBean.msg));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.toast(e.getMsg());
            }

            @Override
            public void OnCompleted() {

            }
        });
    }
}
