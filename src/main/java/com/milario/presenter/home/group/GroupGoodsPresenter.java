/*
 * Drives a group-buy goods screen through IGroupGoodsView. Each public method fires one request on
 * MainModel or MineModel and ties it to the view's lifecycle with bindUntilEvent(DESTROY), so
 * callbacks stop once the activity is destroyed. Results come back through the view's callbacks.
 * Most calls show a progress indicator first and hide it in both OnSuccess and OnFail. Responses
 * carry an untyped data field that is turned back into JSON and parsed into the expected entity
 * class, and most requests pass the current user's openId from UserInfoManager, so a user must be
 * loaded before those calls.
 */
package com.milario.presenter.home.group;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.MineModel;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.GroupGoodsEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.group.IGroupGoodsView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds one view and two models, all set in the constructor; apart from the paomadeng list it
 * keeps no state between requests.
 */
public class GroupGoodsPresenter  implements IBasePresenter {
    IGroupGoodsView mView;
    MainModel model;
    MineModel mineModel;

    public GroupGoodsPresenter(IGroupGoodsView mView) {
        this.mView = mView;
        model=new MainModel();
        mineModel =new MineModel();
    }

    public List<GroupGoodsEntity.GoodsAd> getPaomadeng() {
        return paomadeng;
    }

    public void setPaomadeng(List<GroupGoodsEntity.GoodsAd> paomadeng) {
        this.paomadeng = paomadeng;
    }

    /**
     * Public list of GoodsAd items reachable through getPaomadeng and setPaomadeng; none of the
     * requests below read or write it, so it holds whatever a caller last set.
     */
    public List<GroupGoodsEntity.GoodsAd> paomadeng;
    /**
     * Loads goods detail by id without a progress indicator, so the screen state is reported only
     * through bindUiStatus. It ends in CONTENT when an entity is parsed, and in LOAD_ERROR on a
     * null entity, a parse exception or a network failure, each paired with DetailFail.
     */
    public void getDetail(String id){
        model.getDetail(UserInfoManager.getUser().openId,id)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // bean.data is untyped, so it is serialized back to JSON text and
                            // parsed as GoodsDetailEntity; a data value of null becomes the text
                            // "null", fromJson then returns null, and the check below handles
                            // that.
                            String content= GsonUtils.getInstance().toJson(bean.data);
                            GoodsDetailEntity entity= GsonUtils.getInstance().fromJson(content,GoodsDetailEntity.class);
                            if(entity==null){
                                mView.DetailFail();
                                // 3: error state
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                                return;
                            }
                            mView.DetailSuccess(entity);
                            // 6: content loaded
                            mView.bindUiStatus(UiStatusController.CONTENT);
                        } catch (Exception e) {
                            mView.DetailFail();
                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.DetailFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Fetches one page of reviews, passing state, page and group_goodsid to the model unchanged.
     * Only a successful parse reaches the view; parse errors and network failures are printed and
     * nothing else, so a failed page produces no view callback at all.
     */
    public void getEvaluateList(String goodsId,int state,int page,String group_goodsid){
        model.getEvaluateList(UserInfoManager.getUser().openId,goodsId,state,page,group_goodsid)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {

                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            String content= GsonUtils.getInstance().toJson(bean.data);
                            EvaluateList list= GsonUtils.getInstance().fromJson(content,EvaluateList.class);
                            mView.getEvaluateSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * Adds the goods to the user's collection for the given team. A null bean counts as failure;
     * otherwise the whole bean goes to AddCollectionSuccess for the view to read.
     */
    public void addCollection(String goodsid,String teamid){
        mView.showProgress();
        model.getAddCollection(UserInfoManager.getUser().openId,goodsid,teamid)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        // Progress is hidden before the result is examined, so it closes on every
                        // success path, including the null and exception branches.
                        mView.hideProgress();
                        try {
                            if(bean==null){
                                mView.AddCollectionFail();
                                return;
                            }else {
                                mView.AddCollectionSuccess(bean);
                            }
                        } catch (Exception e) {
                            mView.AddCollectionFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.AddCollectionFail();
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * Same flow as addCollection, but the collection entry is removed by a single id, and the
     * CancelCollection callbacks are used.
     */
    public void cancelCollection(String id){
        mView.showProgress();
        model.getCancelCollection(UserInfoManager.getUser().openId,id)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            if(bean==null){
                                mView.CancelCollectionFail();
                                return;
                            }
                            mView.CancelCollectionSuccess(bean);
                        } catch (Exception e) {
                            mView.CancelCollectionFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.CancelCollectionFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
    /**
     * teamId and isSingle are not sent to the server; they are handed unchanged to
     * loadGroupOptionSuccess alongside the parsed options. A parse error is only printed, so the
     * view then gets no callback beyond hideProgress.
     */
    public void loadGroupOption(String goodsId,String teamId,boolean isSingle){
        mView.showProgress();
        model.loadGroupOption(goodsId)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String content= GsonUtils.getInstance().toJson(bean.data);
                            // Parses into the nested GoodsPickerEntity.ListBean type, unlike
                            // getGoodsPicker, which parses the outer GoodsPickerEntity.
                            GoodsPickerEntity.ListBean entity= GsonUtils.getInstance().fromJson(content,GoodsPickerEntity.ListBean.class);
                            mView.loadGroupOptionSuccess(entity,teamId,isSingle);
                        } catch (Exception e) {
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
     * Only hideProgress follows a network failure, and a toast a parse error, so setGoodsPicker is
     * the only signal the view gets.
     */
    public void getGoodsPicker(String goodsId,String group_type){
        mView.showProgress();
        model.getGoodsPicker(goodsId,UserInfoManager.getUser().openId,group_type,"")
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            String content= GsonUtils.getInstance().toJson(bean.data);
                            GoodsPickerEntity entity= GsonUtils.getInstance().fromJson(content,GoodsPickerEntity.class);
                            mView.setGoodsPicker(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A data value of null does not reach this catch; fromJson returns
                            // null and setGoodsPicker receives null.
                            mView.toast("获取商品规格失败");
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
     * Submits an order. Unless the server answers with code "0", it hands the same seven arguments
     * back to toOpenOrJoinGroup. The openid comes from the current user rather than a parameter.
     */
    public void loadSubmitOrder(String id, String total, String optionid, String order_type, String group_type, String groupGoodsId,String teamid) {
        if (mineModel==null)mineModel =new MineModel();
        // Keys are the form field names the server receives; the groupGoodsId parameter is stored
        // under the key group_goodid.
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("id", id);
        map.put("total", total);
        map.put("optionid", optionid);
        map.put("order_type", order_type);
        map.put("group_goodid", groupGoodsId);
        map.put("group_type", group_type);
        map.put("teamid", teamid);
        // NetUtils.encrypt(map) produces the body content, which is sent with a form-urlencoded
        // UTF-8 content type.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        // Logs the map as JSON before it is sent, using the values as they were put above.
        KLog.e(GsonUtils.getInstance().toJson(map));
        mView.showProgress();
        mineModel.loadSubmitOrder(body)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        mView.hideProgress();
                        try {
                            KLog.e(bean.code);
                            // A code of "0", compared case-insensitively, stops the flow and
                            // toasts the server message. Any other code, for example "1", goes on
                            // to toOpenOrJoinGroup.
                            if ("0".equalsIgnoreCase(bean.code)) {
                                mView.toast(bean.msg);
                                return;
                            }
                            mView.toOpenOrJoinGroup(id,total,optionid, order_type, group_type,groupGoodsId,teamid);
                        } catch (Exception e) {
                            // Any exception here, such as one thrown inside toOpenOrJoinGroup, is
                            // shown to the user as its message text.
                            mView.toast(e.getMessage());
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast(e.getMsg());
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }
}
