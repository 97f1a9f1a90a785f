/*
 * Backs a restocking screen. It loads item categories, loads the goods in one category, changes
 * cart quantities, and lists or deletes cart entries. Both cart-changing calls, inventoryCartAdd
 * and inventoryCartDel, reload the cart through inventoryCartList when the server accepts them.
 * That reload caches the parsed cart in inventoryCartListEntity and pushes count, total and rows
 * to the view. The isPostSuccess flag is never read here; it is only passed through to
 * setCartView. Most failures end in a toast, but the category load reports through UI status.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieApplyReplenishmentView;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactorieApplyReplenishmentPresenter implements IBasePresenter {

    IFactorieApplyReplenishmentView mView;

    FactorieApiModel model;

    public FactorieApplyReplenishmentPresenter(IFactorieApplyReplenishmentView mView) {
        this.mView = mView;
        model = new FactorieApiModel();
    }

    /**
     * 获取物品分类
     */
    public void inventoryClassify() {
        // Shown here and hidden in OnSuccess or OnFail; OnCompleted does nothing in this request.
        mView.showProgress();
        model.inventoryClassify()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            // A non-1 code shows the message with status 4. A parse error or
                            // network failure sets LOAD_ERROR instead.
                            if (t.code == 1) {


                                // Round-trips t.data through JSON so the TypeToken can build a
                                // typed category list.
                                String json = GsonUtils.getInstance().toJson(t.data);
                                List<FactorieInventoryClassifyEntity> entities = GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieInventoryClassifyEntity>>() {
                                }.getType());
                                // This call sits inside the try, so an exception thrown by the
                                // view here also ends in LOAD_ERROR.
                                mView.setInventoryClassify(entities);


                            } else {
                                mView.toast(String.valueOf(t.msg));
                                mView.bindUiStatus(UiStatusController.EMPTY_DATA);
                            }


                        } catch (Exception e) {

                            mView.bindUiStatus(UiStatusController.LOAD_ERROR);

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.hideProgress();
                        mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                        mView.toast(String.valueOf(e.getMsg()));
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }

    /**
     * 根据分类ID请求该分类下的商品
     */
    public void inventoryClassifyGetGood(int classify_id) {
        // The int id is sent as text under the key classifyId, which differs in style from the
        // snake_case keys used elsewhere in this class.
        Map<String, String> map = new HashMap<>();
        map.put("classifyId", String.valueOf(classify_id));
        // Shows no spinner. Each outcome other than a parsed code-1 list (a refused code, a parse
        // error or a network failure) hands the view an empty list, so old goods are always
        // replaced.
        model.inventoryClassifyGetGood(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        if (t.code == 1) {
                            try {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                List<FactorieInventoryCartListEntity.ResBean> entity =
                                        GsonUtils.getInstance().fromJson(json, new TypeToken<List<FactorieInventoryCartListEntity.ResBean>>() {
                                        }.getType());

                                mView.setClassifyGetGoodEntity(entity);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.setClassifyGetGoodEntity(new ArrayList<>());
                            }

                        } else {
                            mView.setClassifyGetGoodEntity(new ArrayList<>());

                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.setClassifyGetGoodEntity(new ArrayList<>());
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 把这个产品加入购物车并增减数量
     */
    public void inventoryCartAdd(FactorieInventoryCartListEntity.ResBean item, int position, boolean isChack) {
        // Sends the quantity the row should end up with, not a delta. With item.num 2, isChack
        // true sends num 3 and false sends num 1.
        Map<String, String> map = new HashMap<>();

        map.put("good_id", String.valueOf(item.id));
        if (isChack) {
            map.put("num", String.valueOf(item.num + 1));
        } else {
            map.put("num", String.valueOf(item.num - 1));
        }
        // The repertory id is sent only when a repertory is present and its attrs are non-empty;
        // otherwise the request carries just good_id and num.
        if (item.repertory != null && !TextUtils.isEmpty(item.repertory.attrs)) {
            map.put("id", String.valueOf(item.repertory.id));
        }

        model.inventoryCartAdd(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        if (t.code == 1) {
                            // The view first updates the row at position locally, then the whole
                            // cart is reloaded with isPostSuccess false.
                            mView.inventoryCartAdd(position, isChack);
                            inventoryCartList(false);
                        } else {
                            mView.toast(String.valueOf(t.msg));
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

    /**
     * Holds the last successfully parsed cart. It is null before the first successful
     * inventoryCartList, and each later success overwrites it. The setter lets callers replace it
     * directly.
     */
    private FactorieInventoryCartListEntity inventoryCartListEntity;

    public FactorieInventoryCartListEntity getInventoryCartListEntity() {
        return inventoryCartListEntity;
    }

    public void setInventoryCartListEntity(FactorieInventoryCartListEntity inventoryCartListEntity) {
        this.inventoryCartListEntity = inventoryCartListEntity;
    }

    /**
     * 获取购物车列表
     */
    public void inventoryCartList(boolean isPostSuccess) {
        // Shows no spinner. A refused code or a network failure only shows a toast, and a parse
        // error is only logged, so the view keeps whatever it showed before.
        model.inventoryCartList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        if (t.code == 1) {
                            try {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                inventoryCartListEntity = GsonUtils.getInstance().fromJson(json, FactorieInventoryCartListEntity.class);
                                // Count and total are pushed before the rows, together with the
                                // caller's isPostSuccess unchanged.
                                mView.setCartView(inventoryCartListEntity.nums, inventoryCartListEntity.total, isPostSuccess);
                                mView.setCartList(inventoryCartListEntity.res);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            mView.toast(String.valueOf(t.msg));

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

    /**
     * 用来删除购物车的商品
     */
    public void inventoryCartDel(FactorieInventoryCartListEntity.ResBean item, boolean isPostSuccess) {
        // Hidden again in OnSuccess or OnFail; OnCompleted is empty.
        mView.showProgress();

        Map<String, String> map = new HashMap<>();

        // The entry is identified by carId alone; the good and quantity are not sent.
        map.put("car_id", String.valueOf(item.carId));
        model.inventoryCartDel(map)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress(); 
                        if (t.code == 1) {

                            mView.toast("删除成功");
                            // After the fixed success toast, the cart is reloaded and the caller's
                            // isPostSuccess is passed along.
                            inventoryCartList(isPostSuccess);
                        } else {
                            mView.toast(String.valueOf(t.msg));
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
