/*
 * Drives the add-bank-card screen: it sends a card image for OCR and loads the list of banks,
 * reporting results to IFactorieAddBandCardView. Each request shows progress, is bound to the
 * activity's DESTROY event so its callbacks stop once the activity is destroyed, and hides
 * progress when it succeeds or fails. Reply data arrives inside ResponseBeanFix and is turned into
 * typed entities by writing it back to JSON and parsing it again. bankCardBanks stores the parsed
 * banks in entities, and both getEntities methods read that list, so they need a successful
 * bankCardBanks first.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardBanksEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankcardOcrEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieAddBandCardView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieAddBandCardPresenter implements IBasePresenter {

    FactorieApiModel model;
    IFactorieAddBandCardView mView;

    public FactorieAddBandCardPresenter(IFactorieAddBandCardView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }

    /**
     * The image is sent as the single "image" form value. Code 1 parses data into
     * FactorieBankcardOcrEntity and hands it to bankcardOcrSuccess. Any other code toasts msg, and
     * a parse failure shows a fixed toast.
     */
    public void bankcardOcrIndex(String image) {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("image",image);

        model.bankcardOcrIndex(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try{
                            if(data.code == 1){
                                // data is a generic object, so a JSON round trip is what turns it
                                // into the entity class.
                                String s1 = GsonUtils.getInstance().toJson(data.data);
                                FactorieBankcardOcrEntity response = GsonUtils.getInstance().fromJson(s1,FactorieBankcardOcrEntity.class);
                                mView.bankcardOcrSuccess(response);
                            }else {
                                mView.toast(String.valueOf(data.msg));
                            }

                        }catch (Exception e){
                            mView.toast("数据异常");
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**获取银行卡列表*/
    List<FactorieBankCardBanksEntity> entities;

    public void bankCardBanks() {
        mView.showProgress();

        model.bankCardBanks().compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix data) {
                        mView.hideProgress();
                        try{
                            if(data.code == 1){
                                String s1 = GsonUtils.getInstance().toJson(data.data);
                                // The TypeToken keeps the List element type at runtime so Gson
                                // builds FactorieBankCardBanksEntity items rather than generic
                                // maps.
                                entities = GsonUtils.getInstance().fromJson(s1,new TypeToken<List<FactorieBankCardBanksEntity>>(){}.getType());
                                // bindBaseView is reached only after entities has been set, so the
                                // view can call getEntities from there.
                                mView.bindBaseView();
                            }else {
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }

                        }catch (Exception e){
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Maps each bank to its name in list order, so index i of the result matches getEntities(i);
     * banks [A, B] give ["A", "B"]. Throws while entities is still null.
     */
    public List<String> getEntities() {
     List<String> string = new ArrayList<>();
        for(int i = 0;i<entities.size();i++){
            string.add(entities.get(i).name);
        }

        return string;
    }

    /**
     * s is a position in the list returned by getEntities(), such as the index a picker reports.
     */
    public FactorieBankCardBanksEntity getEntities(int s) {
        return entities.get(s);
    }
}
