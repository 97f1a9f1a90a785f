/*
 * Shows the order confirmation page for a service appointment and submits it. In initViews, the
 * launch extras (car id, factory id, order number, date, time) are injected first, and then
 * loadBaseData asks the presenter for the confirm data. The presenter answers through
 * subscribeShowSuccess, which fills the car, shop, package and price views and stores the balance
 * payment on the presenter. The submit button sends the ids and the joined date-time to the
 * presenter's addSubscribe. The toPay callback reads the stored balance to choose between the
 * payment-method screen and the order details page.
 */
package com.milario.component.ui.find.client.home;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.component.ui.find.client.adapter.ClientServiceAdapter;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowConfirmEntity;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeShowEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.model.event.SelectCarEvent;
import com.milario.component.ui.find.client.presenter.ClientServiceConfirmPresenter;
import com.milario.component.ui.find.client.view.IClientServiceConfirmView;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单确认确定页
 */
public class ClientServiceConfirmActivity extends BaseActivity<ClientServiceConfirmPresenter, IClientServiceConfirmView>
        implements IClientServiceConfirmView {

    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.client_service_make_list)
    RecyclerView mRecyclerPackage;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.client_service_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_service_price)
    TextView orderLastPrice;
    @BindView(R.id.tv_service_all_price)
    TextView orderAllPrice;
    @BindView(R.id.tv_service_already_price)
    TextView orderAlreadyPrice;
    @BindView(R.id.client_fill_order_price)
    TextView orderPrice;
    @BindView(R.id.client_fill_order_huobi)
    TextView huoBi;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    // Filled from the intent extras by ClientServiceConfirmActivity$$ARouter$$Autowired
    int car_id;
    int factory_id;
    String orerNum;
    String date;
    String time;

    /**
     * Made once in initServiceRv with no data; each confirm response replaces its list with a
     * single package.
     */
    ClientServiceAdapter mPackageAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_service_confirm);
        ButterKnife.bind(this);
        // Injection must run before loadBaseData, because the request reads car_id, factory_id and
        // orerNum.
        ARouter.getInstance().inject(this);
        setTitleText("订单确认");

        initServiceRv();
        addOnClick();
        loadBaseData();

    }

    private void addOnClick() {
        // throttleFirst keeps only the first click in each two-second window, so a double tap
        // sends a single addSubscribe request. The subscription is handed to addDisposable instead
        // of being left open.
        addDisposable(RxView.clicks(mTvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            Map<String, String> map = new HashMap<>();
            map.put("carId", String.valueOf(car_id));
            map.put("orerNum", orerNum);
            map.put("factory_id", String.valueOf(factory_id));
            // Date and time are sent as one value joined by a space, e.g. date "2020-05-01" and
            // time "10:00" give "2020-05-01 10:00".
            map.put("time", date + " " + time);
            KLog.e(GsonUtils.getInstance().toJson(map));
            mPresenter.addSubscribe(map);
        }));
    }


    @Override
    protected Class getPresenterClass() {
        return ClientServiceConfirmPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientServiceConfirmView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.subscribeConfirm(orerNum, factory_id, String.valueOf(car_id));
    }

    private void initServiceRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerPackage.setLayoutManager(manager);
        mRecyclerPackage.setHasFixedSize(true);
        //初化
        mPackageAdapter = new ClientServiceAdapter(this, null);
        mRecyclerPackage.setAdapter(mPackageAdapter);

    }

    @Override
    public void subscribeShowSuccess(ClientSubscribeShowConfirmEntity entity) {
        // Only the factory is checked for null; a response without car, good or order fails in the
        // calls below.
        if (entity.factory != null)
            onClientFactoryFindEntity(entity.factory);
        onClientCarView(entity.car);
        onClientServiceView(entity.good);
        tvSelectTime.setText(date + " " + time);

        // The same balance-payment figure fills both the balance row and the order price row.
        orderLastPrice.setText("¥" + FixValues.formatDouble2(entity.order.balance_payment));
        orderPrice.setText("¥" + FixValues.formatDouble2(entity.order.balance_payment));
        orderAllPrice.setText("¥" + FixValues.formatDouble2(entity.order.total));
        // The deposit is shown as a deduction with a leading minus.
        orderAlreadyPrice.setText("-¥" + FixValues.formatDouble2(entity.order.deposit));

        // Kept on the presenter so that toPay can read it after the submit request returns.
        mPresenter.setLastMoney(entity.order.balance_payment);
    }

    @Override
    public void toPay(ClientSubscribeShowConfirmEntity entity) {
        // When BigDecimalUtils.compare of the stored balance against "0" is true, the
        // payment-method screen opens with the returned order number, the main order number and
        // step 2. Otherwise a SelectCarEvent is posted, the order details page opens, the
        // appointment activity is removed from the activity stack, and this page finishes.
        if (BigDecimalUtils.compare(mPresenter.getLastMoney(), "0")) {
            ARouter.getInstance().build("/client/maintain/ClientChoosePaymentMethodActivity")
                    .withString("orderNum", entity.orderNum).withString("mainOrderNum", orerNum).withInt("step", 2).navigation();
        } else {
            EventBus.getDefault().post(new SelectCarEvent());
            ARouter.getInstance().build("/client/myorder/ClientMyOrderDetailsActivity").withString("orderNum", orerNum).navigation();
            ActivityTack.getInstanse().removeActivityByClass(ClientServiceMakeAppointmentActivity.class);
            finish();
        }
    }

    private void onClientServiceView(ClientSubscribeListEntity.DataBean data) {
        // Selection markers are hidden because this page only displays the package already chosen.
        mPackageAdapter.setShowSelected(false);
        List<ClientSubscribeListEntity.DataBean> datas = new ArrayList<>();
        datas.add(data);
        mPackageAdapter.setNewData(datas);
    }

    private void onClientCarView(ClientSubscribeShowEntity.CarBean car) {
        HImageLoader.loadImage(this, FixValues.fixClientImgPath(car.qiniu), ivCarLogo);
        tvCarName.setText(String.valueOf(car.carbrand));
        // The car type line joins models, displacement and year, followed by the suffix "年款".
        tvCarType.setText(car.models + " " + car.displacement + " " + car.caryear + "年款");
    }

    private void onClientFactoryFindEntity(FactoryFindEntity data) {
        // An empty or null photo list throws here, and the catch then shows the error image
        // instead.
        try {
            HImageLoader.loadImageWithCorner(this, FixValues.fixClientImgPath(data.shopheardphoto.get(0).imgPath), ivShopImg);
        } catch (Exception e) {
            HImageLoader.loadImage(this, R.mipmap.img_err_sqare, ivShopImg);
        }

        // weifu equal to 1 selects the first merchant icon; any other value selects the
        // service-merchant icon. The rest of both branches is the same.
        if (data.weifu==1){
            // The text "[icon]" is six characters long, so a span over 0..6 covers exactly those
            // characters. For a name "ABC", the string "[icon]ABC" shows the icon followed by
            // "ABC".
            SpannableString spStr = new SpannableString("[icon]" + data.name);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_client_cor_merchant);
            if (drawable != null) {
                // The icon is sized to 40 by 16 dp, converted to pixels.
                drawable.setBounds(0, 0, dip2px(40), dip2px(16));
            }
            ImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 3);
            spStr.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spStr);
        }else {
            SpannableString spStr = new SpannableString("[icon]" + data.name);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_client_service_merchant);
            if (drawable != null) {
                drawable.setBounds(0, 0, dip2px(40), dip2px(16));
            }
            ImageSpan imageSpan = new QMUIAlignMiddleImageSpan(drawable, -100, 3);
            spStr.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvShopName.setText(spStr);
        }

        tvShopAddress.setText(data.address);
    }

}
