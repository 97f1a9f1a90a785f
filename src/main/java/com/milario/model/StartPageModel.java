/*
 * Fetches launch-time data. The get_cube, get_start and get_tab endpoints each have their own
 * method, and start() requests all three together and merges them into one list. threeToOne calls
 * a separate apps.startPage route. Each source gets io_main() and handleResultErr() before any
 * merging, and the class holds no state.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class StartPageModel implements IBaseModel {

    public Flowable<ResponseBean> threeToOne() {
        return RetrofitManager.getSingleton().Apiservice().getStartAnimation(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.startPage")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Flowable.combineLatest emits only after all three sources have emitted at least once. After
     * that it emits again whenever any source emits, reusing the latest values from the others. An
     * error from any source ends the combined stream with that error.
     */
    public Flowable<List<ResponseBean>> start() {
        return Flowable.combineLatest(RetrofitManager.getSingleton().Apiservice()
                .getStartAnimation(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_cube&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr()),
                RetrofitManager.getSingleton().Apiservice().getStartImage(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=apps.get_start")
                        .compose(RxSchedulerHelper.io_main())
                        .compose(RxSchedulerHelper.handleResultErr()),
                RetrofitManager.getSingleton().Apiservice().getTabImage(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_tab&comefrom=wxapp")
                        .compose(RxSchedulerHelper.io_main())
                        .compose(RxSchedulerHelper.handleResultErr()), (guideImage, startImage, tabImage) -> {

                    // The list order is fixed: index 0 is guide (get_cube), 1 is start (get_start)
                    // and 2 is tab (get_tab). Callers read by position, so reordering these adds
                    // would break them.
                    List<ResponseBean> list = new ArrayList<>();
                    list.add(guideImage);
                    list.add(startImage);
                    list.add(tabImage);
                    return list;

                });
    }

    //    引导页
    public Flowable<ResponseBean> getGuideImage() {
        // Uses the same URL and call as the first source in start(); keep the two in step if the
        // route changes.
        return RetrofitManager.getSingleton().Apiservice().getStartAnimation(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_cube&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //    启动页
    public Flowable<ResponseBean> getStartImage() {
        return RetrofitManager.getSingleton().Apiservice().getStartImage(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=apps.get_start")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //      tab切换页
    public Flowable<ResponseBean> getTabImage() {
        return RetrofitManager.getSingleton().Apiservice().getTabImage(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&r=apps.get_tab&comefrom=wxapp")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


}
