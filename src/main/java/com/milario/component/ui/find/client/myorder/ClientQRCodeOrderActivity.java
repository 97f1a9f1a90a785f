/*
 * Shows a booking QR code and the booked car for one order. initViews binds the views, injects the
 * intent extras, sizes the QR image to half the screen width, then calls loadBaseData.
 * loadBaseData asks the presenter for the order's QR data and for the car details, and fills the
 * title and time straight from the extras. The presenter answers through orderEwm, which draws the
 * QR bitmap, and showCarSuccess, which fills the car row. The last bitmap is recycled in
 * onDestroy.
 */
package com.milario.component.ui.find.client.myorder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.presenter.ClientQRCodeOrderPresenter;
import com.milario.component.ui.find.client.view.IClientQRCodeOrderView;
import com.milario.component.widget.qrcode.zxing.QRCodeEncoder;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

/**
 * 车主我的预约订单详情页------预约二维码
 */
public class ClientQRCodeOrderActivity
    extends BaseActivity<ClientQRCodeOrderPresenter, IClientQRCodeOrderView>
    implements IClientQRCodeOrderView {
  /**
   * These four fields are filled from intent extras by ARouter injection before loadBaseData reads
   * them.
   */
  String orderNum;
  String car_id;
  String titleStr;
  String timeStr;
  @BindView(R.id.client_qrcode_title)
  TextView title;
  @BindView(R.id.client_qrcode_time)
  TextView time;

  @BindView(R.id.want_money_qr_code)
  ImageView wantMoneyQrCode;
  @BindView(R.id.tv_car_name)
  TextView tvCarName;
  @BindView(R.id.tv_car_type)
  TextView tvCarType;
  @BindView(R.id.iv_car_logo)
  ImageView ivCarLogo;
  /**
   * The only QR bitmap held by the screen; it is released in onDestroy.
   */
  private Bitmap bitmap;
  /**
   * Edge length of the QR code in pixels. It stays 0 until initQrParam runs, which is why that
   * call comes before loadBaseData.
   */
  int screenWidth = 0;

  @Override
  protected void initViews() {
    setAbContentView(R.layout.activity_client_qrcode_order);
    ButterKnife.bind(this);
    //路由注入
    ARouter.getInstance().inject(this);
    car_id = getIntent().getStringExtra("car_id"); // callers pass it, the injector has no entry for it
    initTitleBarStyle("预约二维码");
    //设置二维码的长宽
    initQrParam();

    loadBaseData();

    bindUiStatus(UiStatusController.CONTENT);
  }

  void initTitleBarStyle(String titleText) {
    setTitleText(titleText);
    this.titleText.setTextColor(getResources().getColor(R.color.common_color_white));
    this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
    mTitlebar.setBackgroundResource(R.color.common_color_black);
    setTopLineGone();
  }

  @Override protected void initStatusBar() {
    StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
    //最后都设置为黑色
    QMUIStatusBarHelper.setStatusBarDarkMode(this);
  }

  private void initQrParam() {
    // The QR code is a square of half the screen width; for example, a 1080 px wide screen gives a
    // 540 by 540 view.
    screenWidth = ScreenUtil.getScreenWidthPix(this) / 2;
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(screenWidth, screenWidth);
    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
    wantMoneyQrCode.setLayoutParams(layoutParams);
  }

  private void initQrCode(String orderEwm) {
    // The timestamp is in seconds, not milliseconds.
    long currentTimeSeconds = System.currentTimeMillis() / 1000;
    StringBuffer buffer = new StringBuffer();
    buffer.append(NetUtils.getBaseBrokerUrl());
    buffer.append("?");
    // For example, an order "A1" encodes the text {orderNum:A1,type:1,time:<seconds>},
    // Base64-encoded and appended after the base URL and "?".
    String content = "{orderNum:" + orderEwm + ",type:1,time:" + currentTimeSeconds + "}";
    // Base64.DEFAULT inserts line breaks, including a trailing newline, in its output.
    buffer.append(android.util.Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
    if (!TextUtils.isEmpty(buffer.toString())) {
      // The code is drawn in black at screenWidth pixels, with the launcher icon passed as its
      // logo.
      bitmap = QRCodeEncoder.syncEncodeQRCode(buffer.toString(), screenWidth,
          getResources().getColor(R.color.common_color_black),
          BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
      // If encoding fails, the QR view keeps whatever background it had before.
      if (bitmap != null) {
        Drawable drawable = new BitmapDrawable(bitmap);
        wantMoneyQrCode.setBackground(drawable);
      }
    }
  }

  /**
   * Title and time come straight from the extras, so a missing "time" extra shows as the text
   * "null" after the label.
   */
  @Override public void loadBaseData() {
    mPresenter.orderEwm(orderNum);
    mPresenter.showCar(car_id);
    title.setText(titleStr);
    time.setText("预约时间：" + timeStr);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The bitmap is recycled after super.onDestroy, once the screen is being torn down.
    if (bitmap != null) {
      bitmap.recycle();
    }
  }

  @Override
  protected Class getPresenterClass() {
    return ClientQRCodeOrderPresenter.class;
  }

  @Override
  protected Class getViewClass() {
    return IClientQRCodeOrderView.class;
  }

  /**
   * Called by the presenter with the order value to encode; it rebuilds the QR code from that
   * value.
   */
  @Override public void orderEwm(String orderNum) {
    initQrCode(orderNum);
  }

  @Override public void showCarSuccess(ShowCarEntity showCarEntity) {
      HImageLoader.loadImage(this, FixValues.fixClientImgPath(showCarEntity.qiniu),ivCarLogo);
      // Appending "" makes a null brand show as "null" instead of throwing.
      tvCarName.setText(showCarEntity.carbrand + "");
      // For example, models "A4", displacement "2.0T" and caryear "2019" display as "A4 2.0T
      // 2019年款".
      tvCarType.setText(showCarEntity.models + " " + showCarEntity.displacement + " " + showCarEntity.caryear + "年款");

  }
}
