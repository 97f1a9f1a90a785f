/*
 * Loads two rankings for IRatingView. leaderBoard sends the current user's fedId and huoToken and
 * drives the page status. organization fetches the organization board behind a progress indicator.
 * Both requests are bound to DESTROY and turn the data field into a RateEntity through a GsonUtils
 * JSON round trip. Only organization stores its result here, in leaderBoardOrg.
 */
package com.milario.presenter.home.huo;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.HuoModel;
import com.milario.model.entity.RateEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.huo.IRatingView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RatingPresenter implements IBasePresenter {
    HuoModel model;
    IRatingView mView;

    public RatingPresenter(IRatingView view) {
        this.mView = view;
        model = new HuoModel();
    }

    /**
     * Only read and written through its getter and setter here.
     */
    int chooseIndex = 0;

    public int getChooseIndex() {
        return chooseIndex;
    }

    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    /**
     * All three are null until a setter assigns them; leaderBoardOrg is also replaced by each
     * successful organization call.
     */
    private List<RateEntity.LeaderBoard> leaderBoard;
    private List<RateEntity.LeaderBoard> leaderBoardOrg;
    private RateEntity.MeEntity me;

    public List<RateEntity.LeaderBoard> getLeaderBoard() {
        return leaderBoard;
    }

    public void setLeaderBoard(List<RateEntity.LeaderBoard> leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    public RateEntity.MeEntity getMe() {
        return me;
    }

    public void setMe(RateEntity.MeEntity me) {
        this.me = me;
    }

    public List<RateEntity.LeaderBoard> getLeaderBoardOrg() {
        return leaderBoardOrg;
    }

    public void setLeaderBoardOrg(List<RateEntity.LeaderBoard> leaderBoardOrg) {
        this.leaderBoardOrg = leaderBoardOrg;
    }

    /**
     * A null entity or parse error sets LOAD_ERROR, and a request failure sets NETWORK_ERROR. On
     * success the whole entity goes to getRankSuccess and the base view is restored. The result is
     * not stored in leaderBoard or me; those change only through their setters.
     */
    public void leaderBoard() {
        if (model == null) {
            model = new HuoModel();
        }
        model.leaderBoard(UserInfoManager.getUser().fedId(), UserInfoManager.getUser().huoToken()).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean t) {
                        try {
                            String st = GsonUtils.getInstance().toJson(t.data);
                            RateEntity entity = GsonUtils.getInstance().fromJson(st, RateEntity.class);
                            if (entity == null) {
                                mView.getRankFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            } else {
                                mView.getRankSuccess(entity);
                                mView.bindBaseView();
                             }
                        } catch (Exception e) {
                            mView.getRankFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.NETWORK_ERROR);
                        mView.getRankFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends no id or credentials. Progress is hidden first in both callbacks. A null entity, parse
     * error or request failure keeps the previous leaderBoardOrg and sets no page status.
     */
    public void organization() {
        if (model == null) {
            model = new HuoModel();
        }
        mView.showProgress();
        model.organization().compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean t) {
                mView.hideProgress();
                try {
                    String st = GsonUtils.getInstance().toJson(t.data);
                    RateEntity entity = GsonUtils.getInstance().fromJson(st, RateEntity.class);
                    if (entity == null) {
                        mView.getOrgRankFail();
                    } else {
                        // Assigned as the entity holds it, even when its leaderBoard field is
                        // null.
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
