/*
 * Presenter behind a fragment that lists replenishment orders and runs actions on single orders.
 * Each public method builds a map of string parameters and calls the matching FactorieApiModel
 * endpoint. Each request is bound to the fragment's DESTROY event. A ResponseBeanFix with code 1
 * counts as success, and any other code shows the server's msg as a toast. Typed results come from
 * turning t.data back into JSON and reading it into an entity class. Row actions take a list
 * position and hand it back to the view, so the view knows which row the reply belongs to.
 */
package com.milario.component.ui.mine.fix.factorie.presenter;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.entity.CheckOrderEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieReplenishmentOrdersEntity;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieReplenishmentOrdersFragmentView;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.GsonUtils;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class FactorieReplenishmentOrdersFragmentPresenter implements IBasePresenter {

    /**
     * Target of every callback; it also supplies the lifecycle transformer used by each request,
     * so it has to be a fragment-backed view.
     */
    IFactorieReplenishmentOrdersFragmentView mView;
    /**
     * One model instance per presenter, created in the constructor and reused by every request.
     */
    FactorieApiModel model;

    public FactorieReplenishmentOrdersFragmentPresenter(IFactorieReplenishmentOrdersFragmentView view) {
        this.mView = view;
        model = new FactorieApiModel();
    }


    /**
     * 补货订单列表
     *
     * @param status
     * @param page
     */
    public void getOrderSelect(int status, int page) {
        // Loads one page of orders filtered by status. The status is sent under the key "type",
        // not "status". For example, status 2 and page 1 give the map {"type":"2","page":"1"}. No
        // progress indicator is shown for this load.
        Map<String, String> map = new HashMap<String, String>();
        map.put("type",  String.valueOf(status));
        map.put("page", String.valueOf(page));
        // Logs the request parameters as JSON through KLog at error level.
        KLog.e(GsonUtils.getInstance().toJson(map));
        // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no
        // callback touches a destroyed view.
        model.getOrderSelect(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        try {
                            if (t.code == 1) {
                                // CONTENT is set before parsing. If the parse or setOrderList
                                // throws, the status stays CONTENT, the exception is only printed,
                                // and the list is not updated.
                                mView.bindUiStatus(UiStatusController.CONTENT);
                                // t.data arrives as an untyped object; writing it to JSON and
                                // reading it back converts it into
                                // FactorieReplenishmentOrdersEntity.
                                String json = GsonUtils.getInstance().toJson(t.data);
                                FactorieReplenishmentOrdersEntity entity = GsonUtils.getInstance().fromJson(json, FactorieReplenishmentOrdersEntity.class);
                                mView.setOrderList(entity);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                                // The error status follows the toast, so the message shows while
                                // the page switches to its load-error state.
                                mView.bindUiStatus(UiStatusController.LOAD_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void OnFail(ApiException t) {
                        // A transport or API failure only shows the message; the UI status is left
                        // as it was.
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }



    /**
     * 订单收货
     *
     * @param orderNum
     */
    public void submitOrderGood(String orderNum, int postion) {
        // Confirms receipt of the order numbered orderNum. Progress shows before the request and
        // is hidden first thing in both OnSuccess and OnFail, so every reply ends the indicator.
        mView.showProgress();
        Map<String, String> map = new HashMap<String, String>();
        // String.valueOf turns a null orderNum into the text "null" instead of putting null in the
        // map.
        map.put("orderNum", String.valueOf(orderNum));
        model.submitOrderGood(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                // On code 1 the view is told about the row at postion first, then
                                // the server's msg is shown. An exception in that path also falls
                                // back to showing msg.
                                mView.submitOrderGoodSuccess(postion);
                                mView.toast(String.valueOf(t.msg));
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(t.msg));
                        }


                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });

    }



    /**
     * 订单关闭
     *
     * @param dataBean
     * @param postion
     */
    public void inventoryOrderClose(FactorieReplenishmentOrdersEntity.DataBean dataBean, int postion) {
        // Closes the order held in dataBean. dataBean.orderNum is read before progress shows, so
        // dataBean must not be null or the call throws before any request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNum", dataBean.orderNum);
        mView.showProgress();
        model.inventoryOrderClose(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                // setOrderClose gets the same postion the caller passed, and the
                                // server's msg is then shown as a toast.
                                mView.setOrderClose(postion);
                                mView.toast(String.valueOf(t.msg));
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }


    /**
     * 提醒厂家发货
     *
     * @param dataBean
     * @param postion
     */
    public void remindelivery(FactorieReplenishmentOrdersEntity.DataBean dataBean, int postion) {
        // Sends the order number to the remind-delivery endpoint, with progress shown until a
        // reply or failure arrives.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNum", dataBean.orderNum);
        mView.showProgress();
        model.remindelivery(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            if (t.code == 1) {
                                mView.setRemindelivery(postion);
                                // On success a fixed local text is shown instead of the server's
                                // msg. Other codes and exceptions show msg.
                                mView.toast("提醒成功");
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * 立即采购
     *
     * @param dataBean
     * @param postion
     */
    public void againBuy(FactorieReplenishmentOrdersEntity.DataBean dataBean, int postion) {
        // Sends dataBean.orderNum to the againBuy endpoint; dataBean must be non-null, as with
        // inventoryOrderClose.
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNum", dataBean.orderNum);
        mView.showProgress();
        model.againBuy(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            // Only success reaches the view. Other codes and failures hide the
                            // progress and show the message.
                            if (t.code == 1) {
                                mView.setAgainBuy();
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            mView.toast(String.valueOf(t.msg));
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast(String.valueOf(t.getMsg()));

                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }



    /*
     * @Describe 检查订单
     *
     * @Param [orderNum]
     */
    public void checkCancelOrder(String orderNum) {
        // Sends orderNum to the checkCancelOrder endpoint with progress shown.
        mView.showProgress();

        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNum", orderNum);
        model.checkCancelOrder(map).compose(mView.<ResponseBeanFix>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix t) {
                        mView.hideProgress();
                        try {
                            // A non-1 reply code shows the server's message. Otherwise the data is
                            // parsed and forwarded together with orderNum so the view knows which
                            // order the check was for.
                            if (t.code == 1) {
                                String json = GsonUtils.getInstance().toJson(t.data);
                                CheckOrderEntity response = GsonUtils.getInstance().fromJson(json, CheckOrderEntity.class);
                                mView.checkCancelOrderSuccess(response, orderNum);
                            } else {
                                mView.toast(String.valueOf(t.msg));
                            }
                        } catch (Exception e) {
                            // A parse or callback exception shows a fixed retry message, not the
                            // server's msg. OnFail below does the same, so the user never sees the
                            // raw failure text for this call.
                            mView.toast("服务器开小差，请稍后重试");
                        }
                    }

                    @Override
                    public void OnFail(ApiException t) {
                        mView.hideProgress();
                        mView.toast("服务器开小差，请稍后重试");
                    }

                    @Override
                    public void OnCompleted() {
                    }
                });
    }



}
