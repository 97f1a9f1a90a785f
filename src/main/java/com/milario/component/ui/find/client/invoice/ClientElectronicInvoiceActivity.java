/*
 * Shows one electronic invoice as an image. The image path arrives as the invoiceImg route
 * argument, is adjusted by FixValues.fixClientImgPath and is loaded into the single bound
 * ImageView.
 */
package com.milario.component.ui.find.client.invoice;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.FixValues;

/**
 * 电子发票详情
 */
public class ClientElectronicInvoiceActivity extends BaseActivity {
  @BindView(R.id.iv_invoice_img)
  ImageView ivInvoiceImg;

  @Autowired(name = "invoiceImg")
  String invoiceImg;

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
    setAbContentView(R.layout.activity_client_electronic_invoice);
    // Binding must follow setAbContentView, since ButterKnife looks up the image view in the
    // inflated layout.
    ButterKnife.bind(this);
    // Injection fills invoiceImg, so it must run before the image load below reads it.
    ARouter.getInstance().inject(this);
    setTitleText("电子发票");
    bindUiStatus(UiStatusController.CONTENT);
    HImageLoader.loadImage(this, FixValues.fixClientImgPath(invoiceImg), ivInvoiceImg);
  }

}
