/*
 * Points-exchange checkout screen. On start it asks the presenter for the delivery address and for
 * the exchange details of the goods named by goodId, goodsTotal and optionId; the view callbacks
 * showAddress and showGoodsDetail render such data. Tapping any address view opens the address
 * manager with request code 1, and the address it returns goes through showAddress, which is the
 * only place addressId is set. The submit button, throttled to one click per two seconds, sends a
 * create-order request that needs that addressId. onOrderCreated then moves on to the payment
 * choice screen or reports failure.
 */
package com.milario.component.ui.good.integral;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.t;
import com.alibaba.android.arouter.d.a;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.presenter.good.CreditShopPresenter;
import com.milario.view.good.IntegralMallOrderView;
import com.milario.common.base.BaseActivity;
import com.milario.model.manager.UserManager;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CreditShopDetailGoodsEntity;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * des    积分商城订单结算
 */
@Route(path = "/good/IntegralMallOrderActivity")
public class IntegralMallOrderActivity  extends BaseActivity<CreditShopPresenter, IntegralMallOrderView> implements
    IntegralMallOrderView{
  @BindView(R.id.order_def)
  TextView orderDef;
  @BindView(R.id.order_province)
  TextView orderProvince;
  @BindView(R.id.order_address_detail)
  TextView orderAddressDetail;
  @BindView(R.id.order_address_name)
  TextView orderAddressName;
  @BindView(R.id.order_address_mobile)
  TextView orderAddressMobile;
  @BindView(R.id.order_address)
  LinearLayout orderAddress;
  @BindView(R.id.iv_good_img)
  ImageView ivGoodImg;
  @BindView(R.id.tv_good_num)
  TextView tvGoodNum;
  @BindView(R.id.tv_current_points)
  TextView tvCurrentPoints;
  @BindView(R.id.tv_consumption_points)
  TextView tvConsumptionPoints;
  @BindView(R.id.tv_freight)
  TextView tvFreight;
  @BindView(R.id.tv_content)
  EditText tvContent;
  @BindView(R.id.tv_content_num)
  TextView tvContentNum;
  @BindView(R.id.order_all_money)
  TextView orderAllMoney;
  @BindView(R.id.fill_button)
  TextView fillButton;
  @BindView(R.id.order_no_address)
  LinearLayout orderNoAddress;

  /**
   * Read from the intent extra "id" and sent back under the same key when the order is created.
   */
  @Autowired(name = "id")
  String goodId;

  @Autowired(name = "total")
  String goodsTotal;

  @Autowired(name = "optionid")
  String optionId;

  /**
   * Stays null until showAddress shows a real address, and submitOrder rejects it while it is
   * null.
   */
  String addressId;

  /**
   * loadOrderData sends goodId, goodsTotal and optionId as they stand at this point, so those
   * fields must already be set. The views must be bound before bindSubmitButton uses fillButton.
   */
  @Override
  protected void initViews() {
    setContentLayout(R.layout.activity_integral_mall_order);
    ButterKnife.bind(this);
    a.a().a(this);
    setTopTitle("结算");
    loadOrderData();
    bindSubmitButton();
  }

  private void bindSubmitButton() {
    // throttleFirst lets the first click through and drops later clicks for 2 seconds. For
    // example, taps at 0s, 0.5s and 2.1s submit twice, at 0s and 2.1s. The subscription is handed
    // to addDisposable.
    addDisposable(com.jakewharton.rxbinding2.b.a.a(fillButton)
        .throttleFirst(2L, TimeUnit.SECONDS)
        .subscribe(this::onSubmitClick));
  }

  private void onSubmitClick(Object o) throws Exception {
    submitOrder();
  }

  private void submitOrder() {
    // Rejects both an unset id and one whose FixValues.fixStr2 form equals "0", ignoring case.
    if (TextUtils.isEmpty(addressId)
        || "0".equalsIgnoreCase(FixValues.fixStr2(addressId))){
      toast("请填写收货人地址");
      return;
    }
    // num, id and optionid come straight from the intent extras. remark is the trimmed note text,
    // which is empty if nothing was typed.
    Map<String, String> map = new HashMap<>();
    map.put("openid", UserManager.getUser().openId);
    map.put("num", goodsTotal);
    map.put("id", goodId);
    map.put("addressid", addressId);
    map.put("optionid", optionId);
    map.put("remark", tvContent.getText().toString().trim());
    presenter.creditShopDetailCreateOrder(map);
  }

  @Override
  public void loadOrderData() {
    presenter.getOrderCreateAddress();
    presenter.creditshopDetailGoodsExchange(goodId, goodsTotal, optionId);
  }

  @Override
  protected Class getPresenterClass() {
    return CreditShopPresenter.class;
  }

  @Override
  protected Class getViewClass() {
    return IntegralMallOrderView.class;
  }

  @Override
  public void showGoodsDetail(CreditShopDetailGoodsEntity entity) {
    // A null entity leaves every view as it was.
    if (entity == null){
      return;
    }

    CreditShopDetailGoodsEntity.GoodsBean goodsBean = entity.getGoods();
    // Image loading is skipped when goods or its thumb is missing, so ivGoodImg keeps whatever it
    // showed before.
    if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getThumb())) {
      t.a(this)
          .a(goodsBean.getThumb())
          .b(R.mipmap.img_err_sqare)
          .a(R.mipmap.img_err_sqare)
          .a(ivGoodImg);
    }
    // For example, nums 3 gives "共3件商品".
    tvGoodNum.setText("共" + entity.getNums() + "件商品");
    tvCurrentPoints.setText(getString(R.string.my_integral,
        BigDecimalUtils.add(entity.getMy_credit(), "0", 0)));
    // Both this freight line and orderAllMoney below show the service fee, formatted with a ￥
    // prefix. The points are shown separately.
    tvFreight.setText(String.format("￥%s",DecimalFormatUtils.formatMoney(entity.getServicefee())));
    tvConsumptionPoints.setText(getString(R.string.user_integral,
        BigDecimalUtils.add(String.valueOf(entity.getNeedcredit()), "0", 0)));
    orderAllMoney.setText(String.format("￥%s",DecimalFormatUtils.formatMoney(entity.getServicefee())));
  }

  @Override
  public void showAddress(AddressEntity address) {
    // Either a missing street address or an empty id counts as no address. This branch leaves
    // addressId unchanged, so an id set earlier is kept.
    if (address.address == null || TextUtils.isEmpty(address.id)) {
      orderAddress.setVisibility(View.GONE);
      orderNoAddress.setVisibility(View.VISIBLE);
    } else {
      orderAddress.setVisibility(View.VISIBLE);
      orderNoAddress.setVisibility(View.GONE);
      // Only the exact string "1" shows the default tag.
      if (TextUtils.equals("1", address.isdefault)) {
        orderDef.setVisibility(View.VISIBLE);
      } else {
        orderDef.setVisibility(View.GONE);
      }
      // Province, city and area are joined with no separator between them.
      orderProvince.setText(String.format("%s%s%s", address.province, address.city, address.area));
      orderAddressDetail.setText(address.address);
      orderAddressName.setText(address.realname);
      orderAddressMobile.setText(address.mobile);
      addressId = address.id;
    }
  }

  @Override
  public void onOrderCreated(String orderId, int result) {
    // result is not consulted; only a non-empty orderId counts as success.
    if (!TextUtils.isEmpty(orderId)){
      // The payment route receives the order id, the current addressId and the mark "credit" under
      // paymentMark.
      a.a().a("/mine/ChoosePayTypeActivity")
          .withString("orderId", orderId)
          .withString("addressid", addressId)
          .withString("paymentMark", "credit")
          .navigation();
    }else {
      toast("创建订单失败");
    }
  }

  @OnClick({R.id.order_province, R.id.order_address_detail, R.id.order_address_name,
      R.id.order_address_mobile, R.id.order_address, R.id.order_no_address})
  void click(View view) {
    // All six ids lead to the same action, so the address picker opens from any of these views.
    // The request code 1 is what onActivityResult matches.
    switch (view.getId()) {
      case R.id.order_province:
      case R.id.order_address_detail:
      case R.id.order_address_name:
      case R.id.order_address_mobile:
      case R.id.order_address:
      case R.id.order_no_address:
        //选择地址
        a.a().a("/mine/ManagerAddressActivity")
            .withInt("come",2)
            .navigation(IntegralMallOrderActivity.this, 1);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not checked, so any returned Intent whose "entity" extra holds an address
    // updates the screen.
    if (requestCode == 1 && data != null) {
      AddressEntity entity = (AddressEntity) data.getSerializableExtra("entity");
      if (entity != null){
        // Going through showAddress applies the same visibility rules and is what updates
        // addressId.
        showAddress(entity);
      }
    }
  }
}
