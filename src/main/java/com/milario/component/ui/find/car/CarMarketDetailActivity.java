/*
 * Shows one service package and lets the user redeem it. The package id comes from the route, and
 * loadBaseData asks the presenter for the details. The presenter answers through loadInfoSuccess,
 * which loads two HTML fields; the header is filled only after the intro page reports it finished
 * loading. The submit button opens an exchange dialog, and the dialog's token goes with the id to
 * the presenter. exchangeSuccess removes the list screen through the activity tracker, opens the
 * success screen with the credit amount and closes this one. onDestroy tears down both web views
 * before the base class runs.
 */
package com.milario.component.ui.find.car;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.QuickDrawable;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.model.entity.CarEntity;
import com.milario.presenter.find.car.CarMarketDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.ICarMarketDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

@Route(path = "/local/CarMarketDetailActivity")
public class CarMarketDetailActivity extends BaseActivity<CarMarketDetailPresenter, ICarMarketDetailView> implements ICarMarketDetailView {
    @Autowired(name = "id")
    String id;
    @BindView(R.id.car_market_detail_bg)
    View top;
    @BindView(R.id.car_market_detail_logo)
    ImageView logo;
    @BindView(R.id.item_after_name)
    TextView name;
    @BindView(R.id.item_after_price)
    TextView price;
    @BindView(R.id.item_after_right_img)
    ImageView right;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.car_market_detail_intro_web)
    GoodsDetailsWebView mWebViewIntro;
    @BindView(R.id.car_market_detail_web)
    GoodsDetailsWebView mWebView;
    @BindView(R.id.car_market_detail_exchange)
    Button mBtnSubmit;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_car_market_detail);
        ButterKnife.bind(this);
        // 依赖注入
        ARouter.getInstance().inject(this);
        setTitleText("套餐详情");
        initListener();
        initRefresh();
        loadBaseData();
    }

    private void initListener() {
        // throttleFirst lets the first tap through and ignores further taps for two seconds, so
        // one press opens one dialog; the subscription is handed to the base activity through
        // addDisposable.
        addDisposable(RxView.clicks(mBtnSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    KLog.i("汽车后市场页面-submit");
                    exchange();
                }));
    }

    private void exchange() {
        // The dialog's callback supplies a token, which is sent together with the package id;
        // nothing reaches the presenter until that callback runs.
        CommonDialogs.showExchangeDialog(this,
                token -> {
                    mPresenter.exchange(id, token);
                });
    }

    @Override
    public void loadBaseData() {
        // Only requests the detail here; bindBaseView is called later from bind(), after the intro
        // page has loaded.
        mPresenter.loadCarDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return CarMarketDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ICarMarketDetailView.class;
    }

    /**
     * 初始化刷新组件
     */
    private void initRefresh() {
        //设置是否启用上拉加载功能
        mRefreshLayout.setEnableLoadMore(false);
        //设置是否启用下拉刷新功能
        mRefreshLayout.setEnableRefresh(false);
        //设置本控件的回弹效果是否启用越界回弹
        mRefreshLayout.setEnableOverScrollBounce(true);
        //设置本控件的越界拖动是否启用
        mRefreshLayout.setEnableOverScrollDrag(true);
    }


    @Override
    public void exchangeSuccess(String credit) {
        // Removes the package list screen through the activity tracker before routing to the
        // success screen, and this screen finishes right after navigation is started.
        ActivityTack.getInstanse().removeActivityByClass(AfterCarMarketActivity.class);
        ARouter.getInstance()
                .build("/local/CarExchangeSuccessActivity")
                .withString("credit", credit)
                .navigation();
        finish();
    }

    @Override
    public void loadInfoSuccess(CarEntity data) {
        // The listener is set before loadData so the intro page's finish event is not missed; the
        // header fields are bound only when it fires.
        mWebViewIntro.setLoadFinishListener(() -> bind(data));
        mWebViewIntro.loadData(data.description);
        mWebView.loadData(data.suitablemodels);
    }

    void bind(CarEntity data) {
        HImageLoader.loadImage(this, data.thumb, logo);
        HImageLoader.loadImage(this, data.bg_thumb, right);
        name.setText(data.name);
        // The max price, after fixStr2, is compared with "0" to choose the format: minprice 99
        // with maxprice 0 shows ¥99, while 99 with 199 shows ¥99-199.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(data.maxprice))) {
            price.setText("¥" + data.minprice);
        } else {
            price.setText("¥" + data.minprice + "-" + data.maxprice);
        }
        // A missing or unparsable bg_color makes parseColor throw, so the header falls back to the
        // app's light blue with the same 5-unit corners.
        try {
            new QuickDrawable().color(Color.parseColor(data.bg_color)).corner(5).into(top);
        } catch (Exception e) {
            new QuickDrawable().color(ContextCompat.getColor(this, R.color.common_color_light_blue)).corner(5).into(top);
        }
        try {
            new QuickDrawable().color(Color.parseColor(data.bg_color)).corner(5).into(mBtnSubmit);
        } catch (Exception e) {
            // The button uses its own fallback, a fixed blue, when bg_color cannot be parsed.
            new QuickDrawable().color(Color.parseColor("#5980EE")).corner(5).into(mBtnSubmit);
        }
        bindBaseView();
    }

    /**
     * 退出时销毁Webview调用，防止内存泄露
     */
    @Override
    protected void onDestroy() {
        // The web views are torn down before the superclass's onDestroy runs.
        releaseWebView();
        super.onDestroy();
    }

    private void releaseWebView() {
        // Each view is hidden and emptied of children before destroy(); any exception during
        // teardown is dropped, so onDestroy still reaches super.
        try {
            if (mWebViewIntro != null) {
                mWebViewIntro.setVisibility(View.GONE);
                mWebViewIntro.removeAllViews();
                mWebViewIntro.destroy();
            }
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        } catch (Exception ignored) {
        }
    }
}
