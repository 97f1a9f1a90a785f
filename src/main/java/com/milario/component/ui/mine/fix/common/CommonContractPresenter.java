/*
 * Fetches contract documents through FactorieApiModel and hands them to the view. Each of the four
 * loaders subscribes until the activity's DESTROY event and converts the untyped response data by
 * writing it to JSON and reading it back as PdfEntity or PdfListEntity. It then calls bindBaseView
 * whether the request succeeded, failed, or threw while parsing. The single-contract loaders feed
 * bindContractList, and the two list loaders both feed loadManagerListSuccess.
 */
package com.milario.component.ui.mine.fix.common;

import android.text.TextUtils;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.ui.mine.fix.factorie.model.FactorieApiModel;
import com.milario.utils.GsonUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonContractPresenter implements IBasePresenter {

    ICommonContractView mView;
    FactorieApiModel model;

    /**
     * A new model is created here, one per presenter.
     */
    public CommonContractPresenter(ICommonContractView view) {
        this.mView = view;
        this.model = new FactorieApiModel();
    }

    /**
     * Used for user types other than 2, alongside loadManagerList.
     */
    public void loadContractList() {
        model.loadContractList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix o) {
                        try {
                            // o.data has no fixed type, so it is written to JSON and parsed again
                            // to map it onto PdfEntity's fields.
                            String s = GsonUtils.getInstance().toJson(o.data);
                            PdfEntity entity = GsonUtils.getInstance().fromJson(s, PdfEntity.class);
                            // No list is bound when the response lacks a contract_address, so the
                            // first list keeps its previous contents.
                            if (entity != null && !TextUtils.isEmpty(entity.contract_address)) {
                                List<PdfEntity> pdfs = new ArrayList<>();
                                // Sets fileType to 1 for this single contract entry, overwriting
                                // any value parsed from the response.
                                entity.fileType = 1;
                                // A missing or empty name falls back to a fixed label.
                                if (TextUtils.isEmpty(entity.name)) {
                                    entity.name = "合伙人合作协议";
                                }
                                pdfs.add(entity);
                                mView.bindContractList(pdfs);
                            }
                            // Reached on the success path; the catch and OnFail call it too, so
                            // the view gets it on every outcome.
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Asks for the first page of up to 100 items with type "2"; later pages are never requested.
     */
    public void loadManagerList() {
        Map<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("page", "1");
        params.put("type", "2");
        model.agentMeans(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix o) {
                        try {
                            String s = GsonUtils.getInstance().toJson(o.data);
                            PdfListEntity entity = GsonUtils.getInstance().fromJson(s, PdfListEntity.class);
                            // If o.data parses to null, entity.data throws, the catch runs, and
                            // the list is left as it was; a null data list is passed on as it is.
                            mView.loadManagerListSuccess(entity.data);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Sends the same paging parameters as loadManagerList, but to factoryMeans, and delivers to
     * the same view callback, so the second list shows whichever of the two ran.
     */
    public void loadFactoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("limit", "100");
        params.put("page", "1");
        params.put("type", "2");
        model.factoryMeans(params)
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix o) {
                        try {
                            String s = GsonUtils.getInstance().toJson(o.data);
                            PdfListEntity entity = GsonUtils.getInstance().fromJson(s, PdfListEntity.class);
                            mView.loadManagerListSuccess(entity.data);
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }

    /**
     * Factory counterpart of loadContractList, used when userType is 2; it differs only in the
     * endpoint and the fallback label.
     */
    public void loadFactoryContractList() {
        model.loadFactoryContractList()
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBeanFix>() {
                    @Override
                    public void OnSuccess(ResponseBeanFix o) {
                        try {
                            String s = GsonUtils.getInstance().toJson(o.data);
                            PdfEntity entity = GsonUtils.getInstance().fromJson(s, PdfEntity.class);
                            if (entity != null && !TextUtils.isEmpty(entity.contract_address)) {
                                List<PdfEntity> pdfs = new ArrayList<>();
                                entity.fileType = 1;
                                if (TextUtils.isEmpty(entity.name)) {
                                    entity.name = "安途汽服合作协议";
                                }
                                pdfs.add(entity);
                                mView.bindContractList(pdfs);
                            }
                            mView.bindBaseView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            mView.bindBaseView();
                        }
                    }

                    @Override
                    public void OnFail(ApiException apiException) {
                        mView.bindBaseView();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
