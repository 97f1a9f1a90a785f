/*
 * Loads the list of organizations and then the member ranking of one of them. getAllOrg fetches
 * every organization and passes the list to the view with the requested id. On success it chains
 * into getRankByOrgId for that same id, so the ranking request starts only after the list has
 * loaded. getRankByOrgId can also be called alone; it shows progress and stores the returned
 * leader board in leaderBoardOrg. chooseIndex is only read and written through its getter and
 * setter here.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.bean.BranchEntity;
import com.milario.model.entity.RateEntity;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IRatingOrgView;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class RatingOrgPresenter implements IBasePresenter {
    HuoModel model;
    IRatingOrgView mView;
    int chooseIndex = 0;

    public void setLeaderBoardOrg(List<RateEntity.LeaderBoard> leaderBoardOrg) {
        this.leaderBoardOrg = leaderBoardOrg;
    }

    /**
     * Null until setLeaderBoardOrg or a successful getRankByOrgId assigns it; each later success
     * replaces it.
     */
    private List<RateEntity.LeaderBoard> leaderBoardOrg;

    public List<RateEntity.LeaderBoard> getLeaderBoardOrg() {
        return leaderBoardOrg;
    }

    public RatingOrgPresenter(IRatingOrgView view) {
        this.mView = view;
        model = new HuoModel();
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * Stays -1 until setOrgId or getAllOrg assigns it.
     */
    int orgId = -1;

    public int getChooseIndex() {
        return chooseIndex;
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    /**
     * Starts as an empty list and is replaced by the non-empty list from each successful
     * getAllOrg.
     */
    List<BranchEntity.BranchItem> branchItems = new ArrayList<>();

    /**
     * The callback reads the orgId parameter, which shadows the field. getAllOrgSuccess and the
     * chained ranking therefore get the id passed to this call. An empty organization list counts
     * as a failure and sets LOAD_ERROR.
     */
    public void getAllOrg(int orgId) {
        this.orgId = orgId;
        if (model == null) {
            model = new HuoModel();
        }
        model.getAllOrg().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String st = GsonUtils.getInstance().toJson(t.data);
                            List<BranchEntity.BranchItem> entities = GsonUtils.getInstance().fromJson(st, new TypeToken<ArrayList<BranchEntity.BranchItem>>() {
                            }.getType());
                            if (entities == null || entities.size() == 0) {
                                mView.getAllOrgFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                branchItems = entities;
                                mView.getAllOrgSuccess(entities, orgId);
                                mView.bindBaseView();
                                // Runs after the list has been handed to the view and the base
                                // view restored; the ranking request shows its own progress
                                // indicator.
                                getRankByOrgId(orgId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.getAllOrgFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getAllOrgFail();
                        // A request failure sets NETWORK_ERROR, while empty or unparsable data sets
                        // LOAD_ERROR.
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }

    /**
     * orgId is sent as a string, so 12 becomes "12". Progress is shown before subscribing and
     * hidden first in both callbacks. A null entity, parse error or request failure reports
     * getOrgRankFail, keeps the previous leaderBoardOrg and sets no page status.
     */
    public void getRankByOrgId(int orgId) {
        if (model == null) {
            model = new HuoModel();
        }
        mView.showProgress();
        model.organization_member(String.valueOf(orgId)).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean t) {
                mView.hideProgress();
                try {
                    String st = GsonUtils.getInstance().toJson(t.data);
                    RateEntity entity = GsonUtils.getInstance().fromJson(st, RateEntity.class);
                    if (entity == null) {
                        mView.getOrgRankFail();
                    } else {
                        leaderBoardOrg = entity.leaderBoard;
                        mView.getOrgRankSuccess(entity);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.getOrgRankFail();

                }
            }

            @Override
            public void OnFail(ApiException e) {
                mView.hideProgress();
                mView.getOrgRankFail();
            }

            @Override
            public void OnCompleted() {

            }
        });

    }
}
