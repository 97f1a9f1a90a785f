/*
 * Drives the score screen. loadData fetches the user's sign-in status and then loads the first
 * page of the points-mall list, while loadScore and sign run as separate requests. Each request is
 * keyed by the current user's openId and bound to the activity's DESTROY event. Each turns the
 * response's data into a typed entity by serializing it to JSON and parsing it back. Results go to
 * the view, and the last sign-in and score entities are kept in fields that the view reads through
 * the getters.
 */
package com.milario.presenter.mine.other;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.entity.IntegralMallList;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.model.entity.SignEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.other.IMyScoreView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MyScorePresenter implements IBasePresenter{
    IMyScoreView mView;
    MineModel model;
    MainModel mainModel;
    /**
     * Starts at "0" and changes only through setScore; no request in this class writes it.
     */
    String score="0";//当前积分
    /**
     * Set by a successful loadData; sign() does not update it.
     */
    SignEntity signEntity;
    ScoreMineEntity scoreMineEntity;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public ScoreMineEntity getScoreMineEntity() {
        return scoreMineEntity;
    }

    public void setScoreMineEntity(ScoreMineEntity scoreMineEntity) {
        this.scoreMineEntity = scoreMineEntity;
    }

    public SignEntity getSignEntity() {
        return signEntity;
    }

    public void setSignEntity(SignEntity signEntity) {
        this.signEntity = signEntity;
    }

    public MyScorePresenter(IMyScoreView view){
        mView=view;
        model=new MineModel();
        mainModel=new MainModel();
    }

    /**
     * Loads sign-in info, then calls getIntegralMallList(1) on success or on the one tolerated
     * failure, so the mall list is not requested when sign-in loading fails in any other way.
     */
    public void loadData(){
        if(model==null){
            model=new MineModel();
        }
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        model.getSignInfo(UserInfoManager.getUser().openId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try{
                            // data arrives as a generic object and is round-tripped through JSON
                            // into a SignEntity; any exception here marks the whole page as a load
                            // error.
                            String data= GsonUtils.getInstance().toJson(response.data);
                            SignEntity signEntity=GsonUtils.getInstance().fromJson(data,SignEntity.class);
                            MyScorePresenter.this.signEntity=signEntity;
                            mView.getDataSuccess(signEntity);
                            mView.bindBaseView();
                            getIntegralMallList(1);
                        }catch (Exception e){
                            mView.getDataFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A failure whose message matches the sign-in-disabled text is not treated
                        // as an error: the sign section is closed, the page is shown and the mall
                        // list still loads.
                        if("签到未开启!".equalsIgnoreCase(e.getMsg())){
                            mView.closeSignScore(null);
                            mView.bindBaseView();
                            getIntegralMallList(1);
                        }else{
                            mView.getDataFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Runs independently of loadData; it stores the parsed entity and passes only its credit value
     * to the view.
     */
    public void loadScore(){
        if(model==null){
            model=new MineModel();
        }
        model.getScore(UserInfoManager.getUser().openId).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try{
                            String data= GsonUtils.getInstance().toJson(response.data);
                            ScoreMineEntity scoreMineEntity=GsonUtils.getInstance().fromJson(data,ScoreMineEntity.class);
                            MyScorePresenter.this.scoreMineEntity=scoreMineEntity;
                            // A parse or access error on the entity lands in the catch and is
                            // reported as getScoreFail, the same as a request failure.
                            mView.getScoreSuccess(scoreMineEntity.getCredit());
                        }catch (Exception e){
                            mView.getScoreFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getScoreFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Progress is shown before the request and hidden in both callbacks; on success only the
     * signorder of the returned entity reaches the view.
     */
    public void sign(){
        if(model==null){
            model=new MineModel();
        }
        mView.showProgress();
        model.sign(UserInfoManager.getUser().openId).compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        mView.hideProgress();
                        try{
                            String data= GsonUtils.getInstance().toJson(response.data);
                            SignEntity se=GsonUtils.getInstance().fromJson(data,SignEntity.class);
                            mView.signSuccess(se.signorder);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.signFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // The server's message is toasted before signFail so the user sees the
                        // reason.
                        mView.toast(e.getMsg());
                        mView.signFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Asks for a fixed page size of 10 with three empty filter strings, passing page through as
     * given; loadData always asks for page 1. Unlike the other methods, it does not recreate its
     * model when it is null.
     */
    public void getIntegralMallList(int page){
        mainModel.getIntegralMallList(UserInfoManager.getUser().openId,page,10,"","","")
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean response) {
                        try{
                            String data= GsonUtils.getInstance().toJson(response.data);
                            IntegralMallList list=GsonUtils.getInstance().fromJson(data,IntegralMallList.class);
                            // The parsed list goes to the view as is; a parse exception is
                            // reported through getIntegralMallFail.
                            mView.getIntegralMallSuccess(list);
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getIntegralMallFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getIntegralMallFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
