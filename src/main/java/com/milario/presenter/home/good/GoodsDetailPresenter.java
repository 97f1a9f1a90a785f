/*
 * Drives a goods detail screen: it loads the detail, the spec picker data and the evaluation list,
 * and sends add-to-cart, collect, uncollect and seckill-remind requests. Each method passes the
 * current user's openId to a MainModel or SeckillModel call and composes it with the view's
 * bindUntilEvent(ActivityEvent.DESTROY), so the request is bound to the activity's DESTROY event.
 * Results come back through AbSubscriber's OnSuccess and OnFail, and are turned into
 * IGoodsDetailView callbacks, progress show/hide pairs and UiStatusController states. The only
 * shared state is the view and the two models set in the constructor; fixUnit reads none of it.
 */
package com.milario.presenter.home.good;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MainModel;
import com.milario.model.SeckillModel;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.milario.view.home.good.IGoodsDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GoodsDetailPresenter implements IBasePresenter {

    /**
     * Every subscriber callback and every bindUntilEvent call goes through this view without a
     * null check, so the constructor must be given a non-null view.
     */
    IGoodsDetailView mView;
    MainModel model;
    /**
     * Only setSeckillRemind uses this model; all other requests go through model.
     */
    SeckillModel seckillModel;

    public GoodsDetailPresenter(IGoodsDetailView view){
        this.mView = view;
        model = new MainModel();
        seckillModel = new SeckillModel();
    }

    /**
     * Returns the unit unchanged only when it is non-empty and has no ASCII digit; null, "" or any
     * digit anywhere gives "". Example: "件" stays "件", but "500g" gives "" because it contains
     * "5".
     */
    public String fixUnit(String unit){
        if (TextUtils.isEmpty(unit)){
            return "";
        }
        // The ten checks cover the characters 0 to 9 only; full-width or other non-ASCII digits do
        // not match contains and pass through unchanged.
        if(unit.contains("0") || unit.contains("1")
                || unit.contains("2") || unit.contains("3")
                || unit.contains("4") || unit.contains("5")
                || unit.contains("6") || unit.contains("7")
                || unit.contains("8")|| unit.contains("9")){
            return "";
        }
        return unit;
    }


    /**
     * 获取商品详情
     * @param goodsId
     */
    public void getDetail(String goodsId) {
        // First load of the detail: unlike reGetDetail, both outcomes set a UI status and tell the
        // view through DetailSuccess or DetailFail.
        model.getDetail(UserInfoManager.getUser().openId, goodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            // result.data is turned back into JSON and parsed as
                            // GoodsDetailEntity, so whatever generic form data holds becomes a
                            // typed entity; a null result throws here and ends in the catch.
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            GoodsDetailEntity entity = GsonUtils.getInstance().fromJson(jsonElements, GoodsDetailEntity.class);
                            // A null entity is treated like a failure: DetailFail, then LOAD_ERROR.
                            // A parse exception does the same, and OnFail calls the same two in
                            // the opposite order.
                            if (entity == null){
                                mView.DetailFail();
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }else {
                                // DetailSuccess runs before CONTENT is set; if DetailSuccess
                                // throws, the catch still calls DetailFail and sets LOAD_ERROR
                                // even though parsing worked.
                                mView.DetailSuccess(entity);
                                mView.bindUiStatus(UiStatusController.CONTENT);
                            }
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
     * 添加到购物车
     * @param merchGoodsId
     * @param specId
     */
    public void addShoppingCart(String merchGoodsId, String specId, String specVal, String specName, int count) {
        // Progress is shown before the request; OnSuccess and OnFail both hide it. The raw
        // ResponseBean is handed to the view without parsing result.data.
        mView.showProgress();

        model.getAddShoppingCart(UserInfoManager.getUser().openId, merchGoodsId, specId, specVal, specName, count)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // Hiding progress before the try means it is hidden even when the view
                        // callback throws.
                        mView.hideProgress();
                        try {
                            if (result == null){
                                mView.AddShoppingCartFail();
                            }else {
                                mView.AddShoppingCartSuccess(result);
                            }
                        } catch (Exception e) {
                            mView.AddShoppingCartFail();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.AddShoppingCartFail();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }

    /**
     * 添加收藏商品
     * @param shopId
     * @param goodsId
     */
    public void addCollection(String shopId, String goodsId) {
        mView.showProgress();

        // Same progress and fail pattern as addShoppingCart, except that OnFail calls
        // AddCollectionFail before hiding progress.
        model.getAddCollection(UserInfoManager.getUser().openId, shopId, goodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            if (result == null){
                                mView.AddCollectionFail();
                            }else {
                                mView.AddCollectionSuccess(result);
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
     * 取消收藏商品
     * @param godsId
     */
    public void cancelCollection(String godsId) {
        mView.showProgress();

        // Only the goods id identifies what to uncollect, while addCollection also sends shopId.
        model.getCancelCollection(UserInfoManager.getUser().openId, godsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        mView.hideProgress();
                        try {
                            if (result == null){
                                mView.CancelCollectionFail();
                            }else {
                                mView.CancelCollectionSuccess(result);
                            }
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
     * 获取商品选择信息
     * @param goodsId
     */
    public void getGoodsPicker(String goodsId, String shopId, String specId, final boolean isShow) {
        // isShow decides whether progress is shown, whether a parse failure is toasted, and is
        // passed to setGoodsPicker so the view knows the call was made for display.
        if (isShow){
            mView.showProgress();
        }
        model.getGoodsPicker(goodsId, UserInfoManager.getUser().openId, shopId, specId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        // hideProgress runs on every success and failure even when isShow is false
                        // and no progress was shown.
                        mView.hideProgress();
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            GoodsPickerEntity entity = GsonUtils.getInstance().fromJson(jsonElements, GoodsPickerEntity.class);
                            mView.setGoodsPicker(entity, isShow);
                        } catch (Exception e) {
                            // A parse failure is logged, and told when the picker was asked for
                            // (isShow). setGoodsPicker is not called and no status changes.
                            e.printStackTrace();
                            if (isShow) {
                                mView.toast("获取商品规格失败");
                            }
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        // A network failure only hides progress: no toast, status change or view
                        // callback, even when isShow is true.
                        mView.hideProgress();
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }



    /** 获取商品评价列表 **/
    public void getEvaluateList(String goodsId, int pageIndex, int pageSize, String filter) {
        // Touches no progress or UI status; parse and network failures are only logged, so on
        // failure the view receives nothing.
        model.getEvaluateList(UserInfoManager.getUser().openId, goodsId, pageIndex, pageSize, filter)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            EvaluateList list = GsonUtils.getInstance().fromJson(jsonElements, EvaluateList.class);
                            mView.getEvaluateSuccess(list);
                        }catch (Exception e){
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


    public void setSeckillRemind(String id , String goodsId, String seckillId, String startTime, String endTime) {
        // No progress is shown; a null result, an exception in remindSuccess and a network failure
        // all end in the same toast.
        seckillModel.setSeckillRemind(UserInfoManager.getUser().openId, id, goodsId, seckillId, startTime, endTime)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            if (result == null){
                                mView.toast("设置提醒失败请稍后重试");
                            } else {
                                mView.remindSuccess(result);
                            }
                        }catch (Exception e){
                            mView.toast("设置提醒失败请稍后重试");
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void OnFail(ApiException e) {
                        mView.toast("设置提醒失败请稍后重试");
                    }
                    @Override
                    public void OnCompleted() {
                    }
                });

    }

    /**
     * 刷新商品详情
     * @param goodsId
     */
    public void reGetDetail(String goodsId) {
        // Silent refresh: the same request as getDetail, but it sets no status and never calls
        // DetailFail, so a null entity or any failure leaves the screen as it was.
        model.getDetail(UserInfoManager.getUser().openId, goodsId)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean result) {
                        try {
                            String jsonElements = GsonUtils.getInstance().toJson(result.data);
                            GoodsDetailEntity entity = GsonUtils.getInstance().fromJson(jsonElements, GoodsDetailEntity.class);
                            if (entity != null){
                                mView.reDetailSuccess(entity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });

    }


}
