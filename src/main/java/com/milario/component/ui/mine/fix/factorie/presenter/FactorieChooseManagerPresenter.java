/*
 * Loads the agents available for a province and gives the view one flat list of them. The response
 * holds a list of groups, each with its own data list, and loadBroker copies every agent from each
 * non-null, non-empty group, in order, into a single list. Each success and failure branch ends
 * with bindBaseView, and progress is hidden when the request completes.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntityNew;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieChooseManagerView;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieChooseManagerPresenter implements IBasePresenter {
    IFactorieChooseManagerView mView;
    FactorieApiModel model;

    public FactorieChooseManagerPresenter(IFactorieChooseManagerView iView) {
        mView = iView;
        model = new FactorieApiModel();
    }

    /**
     * Sends the province under the key province and passes the same value back to loadAgentSuccess
     * along with the list.
     */
    public void loadBroker(String province) {
        Map<String, String> map = new HashMap<>();
        map.put("province", province);
        model.factorieRegisterGetBroker(map)
                .compose(mView.<ResponseBeanFix>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix responseBeanFix) {
                        if (responseBeanFix.code == 1) {
                            String temp = GsonUtils.getInstance().toJson(responseBeanFix.data);
                            try {
                                BrokerAgentEntityNew baen = GsonUtils.getInstance().fromJson(temp, BrokerAgentEntityNew.class);
                                List<BrokerAgent> list = new ArrayList<>();
                                // A null result or a null or empty group list leaves the list
                                // empty, and the view still gets loadAgentSuccess with zero
                                // agents.
                                if (baen == null || baen.list == null || baen.list.size() == 0) {

                                } else {
                                    for (BrokerAgentEntityNew.BrokerAgentEntityNewOne one : baen.list
                                    ) {
                                        // Null groups and groups with no data are skipped, so
                                        // groups holding 2, 0 and 3 agents give a list of 5.
                                        if (one == null || one.data == null || one.data.size() <= 0) {
                                            continue;
                                        } else {
                                            for (BrokerAgent agent : one.data
                                            ) {
                                                list.add(agent);
                                            }
                                        }

                                    }
                                }

                                mView.loadAgentSuccess(list, province);
                                mView.bindBaseView();
                            } catch (Exception e) {
                                mView.toast("操作频繁，请稍后重试");
                                e.printStackTrace();
                                mView.bindBaseView();
                            }

                        } else {
                            mView.toast(responseBeanFix.msg);
                            mView.bindBaseView();

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(String.valueOf(e.getMsg()));
                        mView.bindBaseView();


                    }

                    // Progress is hidden only here, on completion, and not in OnSuccess or OnFail;
                    // this method shows no progress itself.
                    @Override
                    public void OnCompleted() {
                        mView.hideProgress();
                    }
                });
    }


}
