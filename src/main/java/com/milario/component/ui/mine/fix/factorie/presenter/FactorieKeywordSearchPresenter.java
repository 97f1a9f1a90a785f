/*
 * Drives a keyword-search screen. It loads and clears the search history, runs a paged search,
 * lists subscriptions filtered by status and keyword, and sends cancel, confirm and complete
 * actions for a single order. Every request builds a string map, passes it to a method of the
 * FactorieApiModel created in the constructor, and keeps the subscription until the activity is
 * destroyed. A reply with code 1 is either parsed into a typed entity for the view or answered
 * with a fixed toast and a success callback; other codes mostly show the server message. Four of
 * the requests attach the current user's openId, read from UserInfoManager when the map is built.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSearchHistory;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSubscribeListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryFindEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieKeywordSearchView;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieKeywordSearchPresenter implements IBasePresenter {

    /**
     * The view gets every result, toast and status change, and it supplies the ActivityEvent
     * binding for each request.
     */
    IFactorieKeywordSearchView mView;
    FactorieApiModel model;
    public FactorieKeywordSearchPresenter(IFactorieKeywordSearchView mView) {
        this.mView=mView;
        this.model = new FactorieApiModel();
    }

    /**
     * 获取历史记录列表
     */
    public void goodFindRecord(){
        // The user id is read when the request is built, so it belongs to whoever is logged in at
        // that moment.
        Map<String,String> map = new HashMap<>();
        map.put("user_id",UserInfoManager.getUser().openId);
        model.goodFindRecord(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code==1){
                                String json = GsonUtils.getInstance().toJson(response.data);
                                // A TypeToken is needed because the target is a generic List; a
                                // plain List.class would lose the FactorieSearchHistory element
                                // type.
                                List<FactorieSearchHistory> o = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieSearchHistory>>() {}.getType());
                                // The list is handed to the view before CONTENT is set, so the
                                // data is already in place when the content state shows.
                                mView.setGoodFindRecord(o);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                // Every outcome ends in CONTENT: a bad code, a parse error or a
                                // transport failure. Loading history never puts the screen into a
                                // failure state.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This method never calls showProgress itself; hideProgress here only
                            // clears an indicator the view may have started.
                            mView.hideProgress();
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 获取搜索历史记录
     */
    public void getFindHistory() {
        // Sends an empty map, so unlike goodFindRecord no user id is attached. The result goes to
        // the same setGoodFindRecord callback, with the same status handling that always ends in
        // CONTENT.
        HashMap<String,String> map = new HashMap<>();
        model.getFindHistory(map).compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code==1){
                                String json = GsonUtils.getInstance().toJson(response.data);
                                List<FactorieSearchHistory> o = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieSearchHistory>>() {}.getType());
                                mView.setGoodFindRecord(o);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }else {
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.hideProgress();
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.CONTENT);
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 删除历史记录
     */
    public void goodDelFindRecord(){
        // The indicator is shown before the request, and both callbacks hide it first.
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("user_id",UserInfoManager.getUser().openId);
        model.goodDelFindRecord(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        try {
                            if (response.code==1){
                                // Code 1 tells the view the history was deleted. Any other code
                                // only shows the server message and makes no success callback.
                                mView.goodDelFindRecordSuccess();
                            }else{
                                mView.toast(String.valueOf(response.msg));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A transport failure only hides the indicator; it shows no toast and
                        // changes no status.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends name, page as a decimal string, and the current user's openId as user_id. For example,
     * name "pump" with page 2 gives {name=pump, page=2, user_id=openId}.
     */
    public void getGoodFindGood(String name,int page){
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        map.put("page",String.valueOf(page));
        map.put("user_id",UserInfoManager.getUser().openId);
        model.getGoodFindGood(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            // A non-1 code shows the server message and calls
                            // goodFindGoodSuccess(null). A parse error or a
                            // transport failure calls goodFindGoodSuccess(null), so the view must
                            // accept null.
                            if (response.code==1){
                                String json = GsonUtils.getInstance().toJson(response.data);
                                FactoryFindEntity o = GsonUtils.getInstance().fromJson(json, FactoryFindEntity.class);
                                mView.goodFindGoodSuccess(o);
                            }else {
                                mView.toast(String.valueOf(response.msg));
                                mView.goodFindGoodSuccess(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.goodFindGoodSuccess(null);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.goodFindGoodSuccess(null);
                        // The failure is printed only after the view has already been given null.
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * The parameter keywork is sent under the key keyword; a null value stays in the map as null.
     */
    public void subscribeList(int status,int page,String keywork){
        Map<String,String> map = new HashMap<>();
        map.put("status",String.valueOf(status));
        map.put("page",String.valueOf(page));
        map.put("keyword",keywork);
        // Logs the whole request map as JSON at error level before each call.
        KLog.e(GsonUtils.getInstance().toJson(map));
        model.subscribeList(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        try {
                            if (response.code==1){
                                String json = GsonUtils.getInstance().toJson(response.data);
                                FactorieSubscribeListEntity o = GsonUtils.getInstance().fromJson(json, FactorieSubscribeListEntity.class);
                                // The success path sets no UI status here; only the failure paths
                                // set LOAD_ERROR.
                                mView.subscribeListSuccess(o);
                            }else {
                                mView.toast(String.valueOf(response.msg));
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            // Parse errors set LOAD_ERROR without printing the stack trace.
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A transport failure shows a toast but does not set LOAD_ERROR, unlike a
                        // bad response code.
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Calls model.deleteFindRecord instead of goodDelFindRecord but otherwise works the same way:
     * the same user_id parameter, the same progress handling and the same goodDelFindRecordSuccess
     * callback.
     */
    public void deleteFindRecord() {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("user_id",UserInfoManager.getUser().openId);
        model.deleteFindRecord(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        try {
                            if (response.code==1){
                                mView.goodDelFindRecordSuccess();
                            }else{
                                mView.toast(String.valueOf(response.msg));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * Sends the order number under orderNum and the reason under cancel_msg. On code 1 it shows a
     * fixed toast saying the rejection succeeded and calls success(). The order actions below
     * follow the same pattern and differ only in the model call, the parameters and the toast
     * text.
     */
    public void subscribeCancel(String orderNo,String reason){
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNo);
        map.put("cancel_msg",reason);
        model.subscribeCancel(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        // There is no try block here, because these handlers parse nothing and
                        // read only code and msg.
                        if (response.code==1){
                            mView.toast("拒绝成功");
                            mView.success();
                        }else{
                            mView.toast(String.valueOf(response.msg));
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

    /**
     * Confirms the booking for orderNo; on code 1 the fixed toast says the user's appointment
     * succeeded, and success() is called.
     */
    public void subscribeCheck(String orderNo) {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNo);
        model.subscribeCheck(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        if (response.code==1){
                            mView.toast("用户预约成功");
                            mView.success();
                        }else{
                            mView.toast(String.valueOf(response.msg));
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

    /**
     * Marks the order's service as completed through model.subscribeComplete; on code 1 the fixed
     * toast says the service is done.
     */
    public void subscribeDone(String orderNo) {
        mView.showProgress();
        Map<String,String> map = new HashMap<>();
        map.put("orderNum",orderNo);
        model.subscribeComplete(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix response) {
                        mView.hideProgress();
                        if (response.code==1){
                            mView.toast("服务已完成");
                            mView.success();
                        }else{
                            mView.toast(String.valueOf(response.msg));
                        }
                    }

                    // A transport failure hides the indicator and shows the error message, but it
                    // never calls success().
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
