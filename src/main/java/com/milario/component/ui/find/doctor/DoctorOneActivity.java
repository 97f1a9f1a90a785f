/*
 * Shows a fixed package-detail image that cannot be zoomed or panned, plus a buy button that opens
 * the purchase screen by route path. Repeat taps on the button are throttled to one per two
 * seconds. The activity uses no presenter or view interface: both class getters return null.
 */
package com.milario.component.ui.find.doctor;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.subscaleview.ImageSource;
import com.milario.component.widget.subscaleview.SubsamplingScaleImageView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class DoctorOneActivity extends BaseActivity {
    @BindView(R.id.btn_now_buy)TextView mTvToBuy;
    @BindView(R.id.doctor_one_img) SubsamplingScaleImageView imageView;

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_one);
        ButterKnife.bind(this);
        setTitleText("套餐详情");
        setTopLineGone();
        addListener();
        // Turning off zoom, pan and quick scale makes the scale image view behave like a static
        // image.
        imageView.setZoomEnabled(false);
        imageView.setPanEnabled(false);
        imageView.setQuickScaleEnabled(false);
        imageView.setImage(ImageSource.resource(R.mipmap.icon_doctor_detail));
    }

    @Override
    protected void initUiStatus() {

    }

    private void addListener() {

        // addDisposable hands the subscription to the base class for disposal. throttleFirst
        // passes the first click and drops any others within the next two seconds.
        addDisposable(
                RxView.clicks(mTvToBuy)
                        //过滤规定时间为“2s”内重复多次点击
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe((o) -> {
                            toBuy();
                        }));
    }

    /**
     * Any exception thrown during navigation is caught and ignored, so a failed route leaves the
     * screen unchanged.
     */
    private void toBuy() {
        try{
            ARouter.getInstance().build("/mine/DoctorPurchaseActivity").navigation();
        }catch (Exception e){

        }
    }
}
