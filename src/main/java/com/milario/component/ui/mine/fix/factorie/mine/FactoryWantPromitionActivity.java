/*
 * Shows a square QR code for a URL that the presenter loads, and lets the user share that URL.
 * initViews sizes the QR container from the screen width, then asks the presenter for the page
 * data. getDataSuccess stores the returned entity in user and draws the QR bitmap from its url.
 * The share button opens a share dialog that reads the same user fields. The user field stays null
 * until data arrives, so both drawing and sharing do nothing before then.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.mine.fix.factorie.presenter.FactoryWantPromitionPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactoryWantPromitionView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.qrcode.zxing.QRCodeEncoder;
import com.milario.model.entity.CommonEntity;

public class FactoryWantPromitionActivity extends BaseActivity<FactoryWantPromitionPresenter, IFactoryWantPromitionView> implements IFactoryWantPromitionView {

    @BindView(R.id.factory_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.want_promotion_qr)
    LinearLayout layout;
    @BindView(R.id.want_promotion_qr_img)
    ImageView qrCode;
    @BindView(R.id.share)
    ImageView bottomShare;
    /**
     * Set only by getDataSuccess; while it is null, initQrCode and shareDialog return without
     * doing anything.
     */
    CommonEntity user;
    /**
     * width is the usable content width in pixels; qrCodeSize is the side length of the generated
     * QR bitmap in pixels.
     */
    int width;int qrCodeSize;
    int top=0;
    /**
     * Holds the generated QR bitmap so onDestroy can recycle it.
     */
    Bitmap bitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap stays null if data never arrived, the url was empty or the encoder returned
        // null.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factory_want_promition);
        // Binding must come before initQrLayoutParams, which uses the bound layout field. Sizing
        // must come before loadBaseData so qrCodeSize is set when the response is drawn.
        ButterKnife.bind(this);
        setTitleText("我要推广");
        initQrLayoutParams();
        loadBaseData();
    }

    private void initScrollView() {
        top = ScreenUtil.getScreenHeightPix(this) / 2;
        bottomShare.setImageAlpha(0);
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= 0) {
                bottomShare.setImageAlpha(0);
            } else if (scrollY > 0 && scrollY <= top) {
                float scale = (float) scrollY / top;
                int alpha = (int) (scale * 255);
                bottomShare.setImageAlpha(alpha);
            } else {
                bottomShare.setImageAlpha(255);
            }
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.getInvitePage();
    }

    private void initQrLayoutParams() {
        // Screen width minus two 32px margin dimens; for example, on a 1080px screen with margins
        // resolving to 32px each, width = 1016.
        width = (int) (ScreenUtil.getScreenWidthPix(this) - getResources().getDimension(R.dimen.mar_pad_len_32px) - getResources().getDimension(R.dimen.mar_pad_len_32px));
        // The container is a square whose side is width × 187.5 / 345 (about 0.54 of width); for
        // width 1016 this is 552.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)(width * 187.5f / 345.0), (int)(width * 187.5f / 345.0));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.mar_pad_len_32px);
        layout.setLayoutParams(layoutParams);
        // The bitmap side is the container side minus a 28px dimen on each side; for example, 552
        // − 56 = 496.
        qrCodeSize = (int) (width * 187.5f / 345.0 - getResources().getDimension(R.dimen.mar_pad_len_28px) * 2f);
    }

    @Override
    protected Class getPresenterClass() {
        return FactoryWantPromitionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactoryWantPromitionView.class;
    }

    // 获取二维码信息成功
    @Override
    public void getDataSuccess(CommonEntity user) {
        this.user = user;
        initQrCode();
    }

    // 根据链接生成带logo的二维码
    private void initQrCode() {
        if(user == null)
            return;
        if(!TextUtils.isEmpty(user.url)){
            // Encodes user.url at qrCodeSize pixels in black, with the app logo decoded from
            // mipmap resources.
            bitmap = QRCodeEncoder.syncEncodeQRCode(user.url, qrCodeSize, getResources().getColor(R.color.common_color_black),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            if(null != bitmap){
                BitmapDrawable bd = new BitmapDrawable(getResources(),bitmap);
                // 设置抗锯齿
                bd.setAntiAlias(true);
                // 设置抖动
                bd.setDither(true);
                // Set as the background rather than the image source, so the drawable is stretched
                // to the view's bounds.
                qrCode.setBackground(bd);
            }
        }
    }

    @OnClick({R.id.share})
    void clickDoubt(View view) {
        switch (view.getId()) {
            case R.id.share:
                shareDialog();
                break;
        }
    }

    void shareDialog() {
        // Guards against a tap on share before the page data has loaded.
        if(user == null)
            return;
        CommonDialogs.showShareDialog(FactoryWantPromitionActivity.this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int type) {
                // Dialog type 1 calls shareWebToWx with mode 0 and type 2 with mode 1. Other types
                // are ignored, and countShare runs only after one of those two share calls.
                if (type == 1) {
                    Wxpay.getInstance().shareWebToWx(FactoryWantPromitionActivity.this, 0, user.title, user.description, user.url);
                    mPresenter.countShare();
                } else if (type == 2) {
                    Wxpay.getInstance().shareWebToWx(FactoryWantPromitionActivity.this, 1, user.title, user.description, user.url);
                    mPresenter.countShare();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }
}
