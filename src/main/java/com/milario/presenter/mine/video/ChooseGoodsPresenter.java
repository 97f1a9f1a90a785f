/*
 * Loads one page of goods for the video screen. getGoods builds a form of the user's openid, the
 * page, a fixed page size of 10 and the keywords, encrypts it with NetUtils.encrypt, and sends the
 * result as the request body. The reply's data is read as a GoodsList and passed to the view; a
 * parse error calls getGoodsFail, the same as a failed request. The request is bound to the
 * activity's DESTROY event, so once it is destroyed no callback reaches the view.
 */
package com.milario.presenter.mine.video;

import com.milario.common.base.IBasePresenter;
import com.milario.common.entity.ResponseBean;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.model.MineModel;
import com.milario.model.entity.GoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.GsonUtils;
import com.milario.view.mine.video.IChooseGoodsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChooseGoodsPresenter implements IBasePresenter {
    IChooseGoodsView mView;
    MineModel model;

    public ChooseGoodsPresenter(IChooseGoodsView mView) {
        this.mView = mView;
        model = new MineModel();
    }

    public void getGoods(int page, String keywords) {
        // The constructor already sets model; this only re-creates it if it has been cleared.
        if (model == null) model = new MineModel();
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10, so page 3 asks for items 21 to 30.
        map.put("pagesize", String.valueOf(10));
        map.put("keywords", keywords);
        // The whole body is the encrypted string, sent as URL-encoded UTF-8.
        RequestBody body = FormBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), NetUtils.encrypt(map));
        model.getVideoGoods(body)
                .compose(mView.<ResponseBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new AbSubscriber<ResponseBean>() {
                    @Override
                    public void OnSuccess(ResponseBean bean) {
                        try {
                            // data is written out to JSON and read back so the untyped payload
                            // becomes a typed GoodsList.
                            String s = GsonUtils.getInstance().toJson(bean.data);
                            GoodsList list = GsonUtils.getInstance().fromJson(s, GoodsList.class);
                            mView.getGoodsSuccess(list);
                        } catch (Exception e) {
                            mView.getGoodsFail();
                        }
                    }

                    @Override
                    public void OnFail(ApiException e) {
                        mView.getGoodsFail();
                    }

                    @Override
                    public void OnCompleted() {

                    }
                });
    }
}
