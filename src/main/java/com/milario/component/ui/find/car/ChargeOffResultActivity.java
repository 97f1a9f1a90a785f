/*
 * Shows one package entry (a CarDataEntity passed in through ARouter) and lets the user write it
 * off. initViews binds the views, injects the entity, turns off pull gestures and wires the submit
 * button, then loads the package description into the web view. The text fields are filled only
 * after that page finishes loading. Confirming the dialog passes the verify code to the presenter,
 * and its success callback restyles the screen. It also sets isChargeOff, so that finish
 * additionally removes ChargeOffActivity through ActivityTack.
 */
package com.milario.component.ui.find.car;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.model.entity.CarDataEntity;
import com.milario.model.helper.UIViewHelper;
import com.milario.presenter.find.car.ChargeOffResultPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.IChargeOffResultView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

public class ChargeOffResultActivity extends BaseActivity<ChargeOffResultPresenter, IChargeOffResultView> implements IChargeOffResultView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.charge_off_result_status)
    TextView mTxtStatus;
    @BindView(R.id.charge_off_result_username)
    TextView mTxtUserName;
    @BindView(R.id.charge_off_result_logo)
    ImageView mImgLogo;
    @BindView(R.id.charge_off_result_out)
    ImageView mImgOut;
    @BindView(R.id.charge_off_result_name)
    TextView mTxtName;
    @BindView(R.id.charge_off_result_price)
    TextView mTxtPrice;
    @BindView(R.id.charge_off_result_code)
    TextView mTxtCode;
    @BindView(R.id.charge_off_result_verify_code)
    TextView mTxtVerifyCode;
    @BindView(R.id.charge_off_result_nickname)
    TextView mTxtNickname;
    @BindView(R.id.charge_off_result_mobile)
    TextView mTxtMobile;
    @BindView(R.id.charge_off_result_time)
    TextView mTxtTime;
    @BindView(R.id.charge_off_result_web)
    GoodsDetailsWebView mWebView;
    @BindView(R.id.car_market_detail_exchange)
    Button mBtnSubmit;

    /**
     * Set by ARouter.inject in initViews. bindView and bind dereference it and its goods_info with
     * no null checks, so it must be filled before loadBaseData runs.
     */
    @Autowired
    CarDataEntity entity;

    /**
     * Becomes true only in chargeOffSuccess and is read only by finish; it stays false if the user
     * leaves without a successful write-off.
     */
    boolean isChargeOff = false;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_charge_off_result);
        // Views must be bound before initRefresh and initListener touch them, and the entity must
        // be injected before loadBaseData reads it; this sequence keeps both orders.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("核销套餐");

        initRefresh();
        initListener();

        loadBaseData();
    }

    @Override
    public void finish() {
        // After a successful write-off, closing this screen also has ActivityTack remove
        // ChargeOffActivity, so both screens go away together.
        if (isChargeOff){
            ActivityTack.getInstanse().removeActivityByClass(ChargeOffActivity.class);
        }
        super.finish();
    }

    @Override
    public void loadBaseData() {
        super.loadBaseData();
        // This only starts the web page load; the fields themselves are filled later by bind.
        bindView();
    }

    @Override
    protected Class getPresenterClass() {
        return ChargeOffResultPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChargeOffResultView.class;
    }

    private void initRefresh() {
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void bindView() {
        // bind is registered as the load-finish callback before loadData is called, so every label
        // stays empty until the description page has loaded.
        mWebView.setLoadFinishListener(this::bind);
        mWebView.loadData(entity.goods_info.description);
    }

    void bind(){
        mTxtStatus.setText("待消费");
        mTxtUserName.setText("所属用户：" + entity.nickname);
        HImageLoader.loadImage(this, entity.goods_info.thumb, mImgLogo);
        mTxtName.setText(entity.goods_info.name);
        // The price becomes a range only when maxprice, after FixValues.fixStr2, is not "0". For
        // example, min "99" with max "0" shows "¥99", while min "99" with max "199" shows
        // "¥99-199".
        if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.goods_info.maxprice))){
            mTxtPrice.setText("¥" + entity.goods_info.minprice);
        }else {
            mTxtPrice.setText("¥" + entity.goods_info.minprice + "-" + entity.goods_info.maxprice);
        }
        mTxtCode.setText("· " + entity.code);
        mTxtVerifyCode.setText("· " + entity.verify_code);
        mTxtNickname.setText("用户昵称：" + entity.nickname);
        mTxtMobile.setText("手机号码：" + entity.mobile);
        mTxtTime.setText("兑换时间：" + entity.exchange_time);

        bindBaseView();
    }

    private void initListener(){
        // throttleFirst passes the first click and drops any others within the next 2 seconds, so
        // a quick double tap opens only one confirm dialog.
        addDisposable(RxView.clicks(mBtnSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    KLog.i("汽车后市场页面-submit");
                    chargeOff();

                }));
    }

    private void chargeOff(){
        CommonDialogs.showNewDialog(this, "提示", "确定核销此套餐吗？", "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // The presenter receives verify_code, not code, even though both are shown on
                // screen.
                mPresenter.chargeOff(entity.verify_code);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void chargeOffSuccess() {
        // Recorded first so that a later finish also clears ChargeOffActivity, whatever happens to
        // the view updates below.
        isChargeOff = true;
        setTitleText("核销结果");
        mTxtStatus.setText("已核销");
        // The submit button fades out and the mImgOut image fades in over 300 ms, so the write-off
        // cannot be requested again from this screen.
        UIViewHelper.fadeOut(mBtnSubmit, 300, null, true);
        UIViewHelper.fadeIn(mImgOut, 300, null, true);
        toast("套餐已核销");
        // Strike-through is added to the paint's existing flags.
        mTxtCode.getPaint().setFlags(mTxtCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtVerifyCode.getPaint().setFlags(mTxtVerifyCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mTxtCode.setTextColor(getResources().getColor(R.color.common_color_grey));
        mTxtVerifyCode.setTextColor(getResources().getColor(R.color.common_color_grey));
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the base class's onDestroy runs.
        releaseWebView();
        super.onDestroy();
    }

    private void releaseWebView(){
        // Any exception while hiding, emptying or destroying the web view is swallowed, so
        // super.onDestroy is still reached.
        try {
            if (null != mWebView) {
                mWebView.setVisibility(View.GONE);
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        } catch (Exception ignored) {
        }
    }
}
