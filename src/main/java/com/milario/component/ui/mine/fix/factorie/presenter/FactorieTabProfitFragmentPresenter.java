/*
 * Loads a profit summary and a bank card list for a fragment and deletes bank cards, each through
 * FactorieApiModel and an RxJava chain bound to the fragment's destroy event. For each response
 * with code 1, GsonUtils re-serializes the data and parses it into a typed entity before it
 * reaches the view. Other codes and failures become a toast or a LOAD_ERROR status. indexShouyi
 * keeps the parsed profit entity, which getShowTotal then reads, with totalShow choosing how the
 * total is rendered.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBankCardListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieProfitEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabProfitFragmentView;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieTabProfitFragmentPresenter implements IBasePresenter {

    IFactorieTabProfitFragmentView mView;

    FactorieApiModel model;

    /**
     * Toggled by setTotalShow and read by getShowTotal; changing it does not refresh the view by
     * itself.
     */
    public boolean totalShow = false;

    /**
     * Set only by a successful indexShouyi and read by getShowTotal, so calling getShowTotal
     * before the first successful load throws a NullPointerException on profitEntity.total.
     */
    private FactorieProfitEntity profitEntity;

    public FactorieTabProfitFragmentPresenter(IFactorieTabProfitFragmentView view) {
        mView = view;
        model = new FactorieApiModel();
    }

    public void setTotalShow(boolean totalShow) {
        this.totalShow = totalShow;
    }

    public boolean getTotalShow() {
        return totalShow;
    }

    /**
     * With totalShow true the total goes through FixValues.craete; otherwise the server string is
     * returned unchanged.
     */
    public String getShowTotal(){

        if(totalShow){

            return FixValues.craete(profitEntity.total);
        }else{

            return profitEntity.total;
        }
    }

    public void bankCardList(){

        // bindUntilEvent(DESTROY) disposes the subscription when the fragment is destroyed, so no
        // callback reaches the view after that; the same binding guards the other two requests.
        model
                .bankCardList()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix baseResponse) {

                        if(baseResponse.code == 1){

                            String json  = GsonUtils.getInstance().toJson(baseResponse.data);

                            // The anonymous TypeToken subclass keeps the List element type that
                            // erasure would drop, so Gson builds DataBean objects rather than
                            // generic maps.
                            List<FactorieBankCardListEntity.DataBean> list = GsonUtils.getInstance().fromJson(json,new TypeToken<List<FactorieBankCardListEntity.DataBean>>(){}.getType());

                            mView.setBankCardList(list);

                        }else{

                            // String.valueOf turns a null msg into the text "null" instead of
                            // throwing.
                            mView.toast(String.valueOf(baseResponse.msg));
                        }

                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    public void indexShouyi(){

        model
                .indexShouyi()
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {

                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        try {
                            // A non-1 code and a parse failure both end in LOAD_ERROR. CONTENT is
                            // set only after profitSuccess has received the parsed entity.
                            if(fix.code == 1){

                                String json  = GsonUtils.getInstance().toJson(fix.data);

                                // The entity is kept in the field as well as sent to the view, so
                                // getShowTotal can read the total later.
                                profitEntity = GsonUtils.getInstance().fromJson(json,FactorieProfitEntity.class);

                                mView.profitSuccess(profitEntity);

                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else{

                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * Only id is sent as a request parameter; position is never sent and only comes back to the
     * view in unBindSuccess, so it must still match the row when the response arrives.
     */
    public void delBankCard(int id , int position){

        // Both the success and the failure callback call hideProgress first, so the progress
        // indicator closes whatever the outcome.
        mView.showProgress();

        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(id));

        model
                .delBankCard(map)
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix fix) {

                        mView.hideProgress();

                        try {

                            if(fix.code == 1){

                                String json = GsonUtils.getInstance().toJson(fix.data);

                                mView.unBindSuccess(position);

                                mView.toast("解除绑定成功");
                            }else{

                                mView.toast(String.valueOf(fix.msg));
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {

                        mView.hideProgress();

                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
