/*
 * Runs the checkout screen for exchanging an integral mall item. On start it reads the item id,
 * quantity and option from the launching intent, then asks the presenter for the shipping address
 * and the exchange details. Presenter callbacks fill the goods, points and fee views and set
 * addressId; tapping any address area opens the address manager, whose returned entity replaces
 * the shown address. The submit button sends an order map to the presenter, and a non-empty order
 * id leads to the payment-type screen, using the fee stored earlier in the presenter as the price.
 */
package com.milario.component.ui.home.good.integral;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CreditShopDetailGoodsEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.good.IntegralMallOrderPresenter;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.view.home.good.IIntegralMallOrderView;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class IntegralMallOrderActivity extends BaseActivity<IntegralMallOrderPresenter, IIntegralMallOrderView> implements IIntegralMallOrderView {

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
    @BindView(R.id.order_no_address)
    LinearLayout orderNoAddress;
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
    @BindView(R.id.order_def)
    TextView orderDef;
    /**
     * Filled by ARouter.inject from intent extras of the same names; all three are passed to the
     * presenter both in loadBaseData and in submit.
     */
    @Autowired
    String id;
    @Autowired
    String total;
    @Autowired
    String optionid;
    /**
     * Id of the chosen shipping address, set only by setAddressEntity when an address with a
     * non-empty id arrives; submit refuses to send while it is empty or FixValues.fixStr2 maps it
     * to "0".
     */
    String addressId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_integral_mall_order);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("结算");
        loadBaseData();
        addListener();
    }

    private void addListener() {
        // throttleFirst passes only the first click of each two-second window, so several taps
        // within two seconds create one order request; the subscription is handed to
        // addDisposable.
        addDisposable(RxView.clicks(fillButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(object -> {
            submit();
        }));
    }

    private void submit() {
        if (TextUtils.isEmpty(addressId) || "0".equalsIgnoreCase(FixValues.fixStr2(addressId))) {
            toast("请填写收货人地址");
            return;
        }
        // num carries the quantity from the total extra, and remark carries the note text with
        // surrounding whitespace trimmed.
        Map<String, String> map = new HashMap<>();
        map.put("openid", UserInfoManager.getUser().openId);
        map.put("num", total);
        map.put("id", id);
        map.put("addressid", addressId);
        map.put("optionid", optionid);
        map.put("remark", tvContent.getText().toString().trim());
        mPresenter.creditShopDetailCreateOrder(map);
    }

    @Override
    public void loadBaseData() {
        mPresenter.getOrderCreateAddress();
        mPresenter.creditshopDetailGoodsExchange(id, total, optionid);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralMallOrderView.class;
    }

    /**
     * A null entity leaves the screen untouched. The image is loaded only when the goods have a
     * non-empty thumbnail, with the same drawable shown during loading and on error.
     */
    @Override
    public void creditshopDetailGoodsExchange(CreditShopDetailGoodsEntity entity) {
        if (entity == null) {
            return;
        }
        CreditShopDetailGoodsEntity.GoodsBean goods = entity.getGoods();
        if (goods != null && !TextUtils.isEmpty(goods.getThumb())) {
            Picasso.with(this)
                    .load(goods.getThumb())
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(ivGoodImg);
        }
        tvGoodNum.setText("共" + entity.getNums() + "件商品");
        // Adding "0" at scale 0 runs the credit value through BigDecimalUtils before it is put
        // into the my_integral string resource.
        tvCurrentPoints.setText(getString(R.string.my_integral, BigDecimalUtils.add(entity.getMy_credit(), "0", 0)));
        tvFreight.setText(String.format("¥%s", DecimalFormatUtils.formatMoney(entity.getServicefee())));
        this.tvConsumptionPoints.setText(getString(R.string.user_integral, BigDecimalUtils.add(String.valueOf(entity.getNeedcredit()), "0", 0)));
        // The amount due shows only the service fee, the same figure as tvFreight. Saving it in
        // the presenter lets creditSuccessPay pass it on as the price.
        orderAllMoney.setText(String.format("¥%s", DecimalFormatUtils.formatMoney(entity.getServicefee())));
        mPresenter.setMoney(entity.getServicefee());
    }

    /**
     * An entity with no address or an empty id shows the empty-address prompt but leaves addressId
     * unchanged, so an address chosen earlier still counts for submit. An isdefault of "1" shows
     * the default tag.
     */
    @Override
    public void setAddressEntity(AddressEntity entity) {
        if (entity.address == null || TextUtils.isEmpty(entity.id)) {
            orderAddress.setVisibility(View.GONE);
            orderNoAddress.setVisibility(View.VISIBLE);
        } else {
            orderAddress.setVisibility(View.VISIBLE);
            orderNoAddress.setVisibility(View.GONE);
            if (TextUtils.equals("1", entity.isdefault)) {
                orderDef.setVisibility(View.VISIBLE);
            } else {
                orderDef.setVisibility(View.GONE);
            }
            orderProvince.setText(String.format("%s%s%s", entity.province, entity.city, entity.area));
            orderAddressDetail.setText(entity.address);
            orderAddressName.setText(entity.realname);
            orderAddressMobile.setText(entity.mobile);
            addressId = entity.id;
        }
    }

    @Override
    public void creditSuccessPay(String orderId, int type) {
        if (!TextUtils.isEmpty(orderId)) {
            ARouter.getInstance().build("/mine/IntegralMallChoosePayTypeActivity")
                    .withString("orderId", orderId)
                    .withString("addressid", addressId)
                    .withString("paymentMark", "credit")
                    .withString("price", mPresenter.getMoney())
                    .navigation();
        } else {
            toast("创建订单失败");
        }
    }

    /**
     * All six address views do the same thing: they open the address manager with come set to 2,
     * for a result under request code 1, which onActivityResult handles.
     */
    @OnClick({R.id.order_address, R.id.order_province, R.id.order_address_detail, R.id.order_address_name, R.id.order_address_mobile, R.id.order_no_address})
    void click(View view) {
        switch (view.getId()) {
            case R.id.order_address:
            case R.id.order_province:
            case R.id.order_address_detail:
            case R.id.order_address_name:
            case R.id.order_address_mobile:
            case R.id.order_no_address:
                ARouter.getInstance()
                        .build("/mine/ManagerAddressActivity")
                        .withInt("come", 2)
                        .navigation(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            AddressEntity entity = (AddressEntity) data.getSerializableExtra("entity");
            if (entity != null) {
                setAddressEntity(entity);
            }
        }
    }
}
