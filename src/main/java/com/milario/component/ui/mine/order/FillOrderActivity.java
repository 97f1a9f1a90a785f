/*
 * Drives the order-confirmation screen: after views are bound and launch extras injected,
 * loadBaseData asks the presenter for an order preview, and the view callbacks bindData,
 * getCouponsSuccess, chooseHuoOrCoupon and createOrderSuccess render the results. The presenter
 * holds the shared order state (address id, chosen coupon, real money, score, remaining currency),
 * which this activity both writes and reads back. Address picks, coupon picks and the huobi switch
 * all go through diKouCouponAddress into a single recalculation request whose result refreshes the
 * price lines. submit validates the form, then either confirms a zero-amount order and submits it
 * with pay type 1, or submits it with pay type 2.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.FillOrderAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SwitchButton;
import com.milario.model.bean.CartGoodsBean;
import com.milario.model.bean.User;
import com.milario.model.entity.AddressEntity;
import com.milario.model.entity.CouponsEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.PayOrderNo;
import com.milario.model.entity.PreviewOrderEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.cart.FillOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.cart.IFillOrderView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description :填写订单信息的Activity
 */
public class FillOrderActivity extends BaseActivity<FillOrderPresenter, IFillOrderView> implements IFillOrderView {

    /**
     * id, total and optionid arrive as string extras and stay null when absent; loadBaseData uses
     * them to pick the preview request, and id is also sent with every recalculation.
     */
    @Autowired
    String id;
    @Autowired
    String total;
    @Autowired
    String optionid;

    /**
     * Stays 0 unless the caller passes "fromcart"; it is handed unchanged to every
     * presenter.submit call.
     */
    @Autowired
    int fromcart = 0;
    /**
     * Starts as the caller's value, where 7 combined with group_type "group" or "single" selects
     * the group-buy paths; bindData later replaces it with the server's order_type when that
     * parses as an int.
     */
    @Autowired
    int order_type = 0;
    //拼团的队伍id
    @Autowired
    String teamid;
    //拼团的类型
    @Autowired
    String group_type;
    //拼团的商品id
    @Autowired
    String groupGoodsId;
    @BindView(R.id.fill_order_province)
    TextView mTxtProvince;
    @BindView(R.id.fill_order_address_detail)
    TextView mTxtDetail;
    @BindView(R.id.fill_order_address_name)
    TextView mTxtAddressName;
    @BindView(R.id.fill_order_address_mobile)
    TextView mTxtAddressMobile;
    @BindView(R.id.fill_order_def)
    TextView mTxtDef;
    /**
     * Exactly one of mAddressView and mNoAddressView is visible at a time; bindAddress and
     * onActivityResult always toggle them as a pair.
     */
    @BindView(R.id.fill_order_address)
    View mAddressView;
    @BindView(R.id.fill_order_no_address)
    View mNoAddressView;
    /**
     * Real-name panel, shown only when the preview's order_type is "1"; submit then requires its
     * name and ID fields.
     */
    @BindView(R.id.fill_order_info)
    View mOverInfo;
    @BindView(R.id.fill_order_name)
    EditText mEtName;
    @BindView(R.id.fill_order_id)
    EditText mEtIdCard;
    @BindView(R.id.fill_order_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.fill_order_all_count)
    TextView mTxtCount;
    @BindView(R.id.fill_order_score_huob)
    TextView mTxtScoreHuob;
    @BindView(R.id.fill_order_coupons_coupon)
    TextView mTxtCoupon;
    @BindView(R.id.fill_order_verify_money)
    TextView mTvVerifyMoney;
    @BindView(R.id.fill_order_verify_p)
    View mViewVerify;
    @BindView(R.id.fill_order_dikou)
    TextView mTxtDiKou;
    /**
     * Its checked state becomes the "1"/"0" use-huobi flag in each recalculation request.
     */
    @BindView(R.id.sb_msg_notification)
    SwitchButton mSwitchButton;
    @BindView(R.id.fill_order_can_discount_money)
    TextView mTvCanDiscountMoney;
    @BindView(R.id.fill_order_total_price)
    TextView mTxtTotalPrice;
    @BindView(R.id.fill_order_activity_price)
    TextView mTxtActivityPrice;
    @BindView(R.id.fill_order_coupon_price)
    TextView mTxtCouponPrice;
    @BindView(R.id.fill_order_huobi_price)
    TextView mTxtHuobiPrice;
    @BindView(R.id.fill_order_verify_price)
    TextView mTvVerifyPrice;
    @BindView(R.id.fill_order_delivery_price)
    TextView mTxtDeliveryPrice;
    @BindView(R.id.fill_order_all_money)
    TextView mTxtMustPrice;
    @BindView(R.id.fill_order_et)
    EditText mEtRemark;
    @BindView(R.id.fill_order_tv_count)
    TextView mEtRemarkCount;
    @BindView(R.id.fill_button)
    TextView mTxtSubmit;
    FillOrderAdapter mAdapter;
    /**
     * Filled once in bindData with the goods of every cart group; the adapter is created over this
     * same list.
     */
    List<GoodsEntity> toPayGoods = new ArrayList<>();

    /**
     * The order matters: views must be bound before they are touched, extras must be injected
     * before loadBaseData reads them, and the adapter must exist before any preview is bound into
     * it.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_fill_order);
        ButterKnife.bind(this);
        setTitleText("填写订单");
        ARouter.getInstance().inject(this);
        initRecyclerView();
        setDefaultText();
        addListener();
        loadBaseData();
    }

    /**
     * On API 21 and up, paints the status and navigation bars white and ORs the light-bar flags
     * into the existing visibility bits, so dark icons stay readable.
     */
    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(getResources().getColor(R.color.common_color_white));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.common_color_white));
            int option = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            option |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * Picks the preview request: order_type 7 with group_type "single" sends the seven-argument
     * form with groupGoodsId and teamid; 7 with any other group_type, or any type with both id and
     * total set, sends the four-argument form; otherwise the no-argument form. A null group_type
     * simply fails the match.
     */
    @Override
    public void loadBaseData() {
        if (order_type == 7) {
            if ("group".equalsIgnoreCase(group_type) || "single".equalsIgnoreCase(group_type)) {
                mPresenter.loadSubmitOrder(id, total, optionid, String.valueOf(order_type), groupGoodsId, group_type, teamid);
            } else {
                mPresenter.loadSubmitOrder(id, total, optionid, order_type);
            }
        } else {
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(total)) {
                mPresenter.loadSubmitOrder(id, total, optionid, order_type);
            } else {
                mPresenter.loadSubmitOrder();
            }
        }
    }

    private void addListener() {
        // throttleFirst passes the first tap and drops further taps for the next two seconds.
        addDisposable(RxView.clicks(mTxtCoupon).throttleFirst(2, TimeUnit.SECONDS).subscribe(event -> {
            // couponcount is the string bindData stored; "0" ends here without requesting the
            // coupon list.
            if ("0".equalsIgnoreCase(mPresenter.getCouponcount())) {
                //没有可用优惠券
                toast("暂无可用优惠券");
                return;
            }
            mPresenter.getCoupons(String.valueOf(order_type));//获取优惠券列表
        }));

        // Flipping the switch recalculates with the current coupon choice and address, so the
        // price lines follow the toggle.
        mSwitchButton.setOnCheckedChangeListener((button, isChecked) ->
                diKouCouponAddress(mPresenter.getChoose(), isChecked, mPresenter.getAddressId()));

        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(event -> {
            submit();
        }));

        // Opens the grouped goods dialog built by showGoodsList.
        addDisposable(RxView.clicks(mTxtCount).throttleFirst(2, TimeUnit.SECONDS).subscribe(event -> {
            showGoodsList();
        }));
    }

    private void setDefaultText() {
        mEtRemarkCount.setText(String.format(getString(R.string.add_already_input), "0"));
    }

    /**
     * Recounts on every edit, e.g. typing "abc" fills the counter template with "3".
     */
    @OnTextChanged(value = R.id.fill_order_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        mEtRemarkCount.setText(String.format(getString(R.string.add_already_input), String.valueOf(mEtRemark.getText().toString().length())));
    }

    /**
     * Horizontal strip of goods thumbnails with a horizontal divider between items.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_h));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new FillOrderAdapter(this, toPayGoods);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected Class getPresenterClass() {
        return FillOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFillOrderView.class;
    }

    /**
     * Both routes use request code 1, so the chosen address returns through onActivityResult; the
     * manager screen also receives "come"=2 and the current address id.
     */
    @OnClick({R.id.fill_order_address, R.id.fill_order_no_address})
    void click(View view) {
        switch (view.getId()) {
            case R.id.fill_order_no_address:
                //添加地址
                ARouter.getInstance().build("/mine/AddAddressActivity").navigation(this, 1);
                break;
            case R.id.fill_order_address:
                //选择地址
                ARouter.getInstance().build("/mine/ManagerAddressActivity").withInt("come", 2).withString("addressid", mPresenter.getAddressId()).navigation(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Only request code 1 is handled, and resultCode is not checked: any returned Intent carrying
     * a non-null serializable "entity" replaces the shown address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                //选择的收货地址
                AddressEntity entity = (AddressEntity) data.getSerializableExtra("entity");
                if (entity != null) {
                    mAddressView.setVisibility(View.VISIBLE);
                    mNoAddressView.setVisibility(View.GONE);
                    if (TextUtils.equals("1", entity.isdefault)) {
                        mTxtDef.setVisibility(View.VISIBLE);
                    } else {
                        mTxtDef.setVisibility(View.GONE);
                    }
                    mTxtProvince.setText(String.format("%s%s%s", entity.province, entity.city, entity.area));
                    mTxtDetail.setText(entity.address);
                    mTxtAddressName.setText(entity.realname);
                    mTxtAddressMobile.setText(entity.mobile);
                    // The presenter's address id must be updated before recalculating, because the
                    // recalculation result also refreshes the delivery fee.
                    mPresenter.setAddressId(entity.id);

                    //按新地址重新计算优惠券和霍币抵扣
                    diKouCouponAddress(mPresenter.getChoose(), mSwitchButton.isChecked(), entity.id);
                }
            }
        }
    }

    /**
     * Shows the "no address" view when the address text is null or the id is empty; in that case
     * the presenter's address id is left as it was, and submit rejects an empty or "0" id.
     */
    private void bindAddress(AddressEntity entity) {
        if (entity.address == null || TextUtils.isEmpty(entity.id)) {
            mAddressView.setVisibility(View.GONE);
            mNoAddressView.setVisibility(View.VISIBLE);
        } else {
            mAddressView.setVisibility(View.VISIBLE);
            mNoAddressView.setVisibility(View.GONE);
            if (TextUtils.equals("1", entity.isdefault)) {
                mTxtDef.setVisibility(View.VISIBLE);
            } else {
                mTxtDef.setVisibility(View.GONE);
            }
            mTxtProvince.setText(String.format("%s%s%s", entity.province, entity.city, entity.area));
            mTxtDetail.setText(entity.address);
            mTxtAddressName.setText(entity.realname);
            mTxtAddressMobile.setText(entity.mobile);
            mPresenter.setAddressId(entity.id);
        }
    }

    @Override
    public void bindData(PreviewOrderEntity entity) {
        // A preview with no goods cannot be shown, so the screen reports an error and closes.
        if (entity == null || entity.goods == null || entity.goods.size() == 0) {
            toast("出错了，请稍后重试");
            finish();
            return;
        }
        //商品列表
        for (CartGoodsBean cartGoodsBean : entity.goods) {
            // Groups whose goods list is null or empty are skipped; the rest are flattened into
            // one list for the thumbnail strip.
            if (cartGoodsBean != null && cartGoodsBean.goods != null && cartGoodsBean.goods.size() > 0) {
                toPayGoods.addAll(cartGoodsBean.goods);
            }
        }
        mAdapter.setNewData(toPayGoods);
        bindAddress(entity.address); //收货地址

        // The server's order_type of "1" marks orders that need the payer's real name and ID; any
        // values it returns are prefilled.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.order_type))) {
            //需要填写真实信息
            mOverInfo.setVisibility(View.VISIBLE);
            mPresenter.setNeedWriteInfo(true);
            if (!TextUtils.isEmpty(entity.name)) {
                mEtName.setText(entity.name);
            }
            if (!TextUtils.isEmpty(entity.idcard)) {
                mEtIdCard.setText(entity.idcard);
            }
        } else {
            mOverInfo.setVisibility(View.GONE);
            mPresenter.setNeedWriteInfo(false);
        }
        //总共多少件商品
        mTxtCount.setText(String.format("共%s件商品", FixValues.fixStr2(entity.total)));
        KLog.e(order_type);
        KLog.e(group_type);
        //霍币积分抵扣
        if ((order_type == 7 && "group".equalsIgnoreCase(group_type)) || (order_type == 7 && "single".equalsIgnoreCase(group_type))) {
            // Group-buy orders use the red template; a leader (empty teamid) sees chiefmoney and a
            // member sees headsmoney as the second value.
            String etxt = getResources().getString(R.string.fill_score_red);
            if (TextUtils.isEmpty(teamid)) {
                //团长
                mTxtScoreHuob.setText(Html.fromHtml(String.format(etxt, FixValues.fixStr2(entity.deductmoneynum), FixValues.formatDouble2(entity.chiefmoney))));
            } else {
                //团员
                mTxtScoreHuob.setText(Html.fromHtml(String.format(etxt, FixValues.fixStr2(entity.deductmoneynum), FixValues.formatDouble2(entity.headsmoney))));
            }
        } else {
            // Ordinary orders show the huobi amount with the standard template; Html.fromHtml
            // turns the formatted resource string into styled text.
            String etxt = getResources().getString(R.string.fill_score_huob);
            mTxtScoreHuob.setText(Html.fromHtml(String.format(etxt, FixValues.fixStr2(entity.deductmoneynum), FixValues.formatDouble2(entity.huobi))));
        }
        // Kept so that chooseHuoOrCoupon can rebuild this same line with the recalculated amount.
        mPresenter.setScore(entity.deductmoneynum);
        //优惠券数量
        mTxtCoupon.setText("0".equalsIgnoreCase(FixValues.fixStr2(entity.couponcount)) ? "暂无可用优惠券" : String.format("%s张", FixValues.fixStr2(entity.couponcount)));

        //实名认证抵扣
        mTvVerifyMoney.setText(String.format("-¥%s", FixValues.formatDouble2(entity.auth_discount)));
        // The same authentication discount appears both in the verify row and in the price
        // breakdown.
        mTvVerifyPrice.setText(String.format("-¥%s", FixValues.formatDouble2(entity.auth_discount)));

        //霍币余额
        mTxtDiKou.setText(String.format("霍币抵扣（剩余%s）", FixValues.formatDouble2(entity.currency)));
        //霍币抵扣价格
        mTvCanDiscountMoney.setText(String.format("可抵扣¥%s", FixValues.formatDouble2(entity.rehuobi)));

        // Caches the latest currency balance on the stored user, which showHuoBDialog later
        // prints; any failure here is swallowed so the rest of the binding still runs.
        try {
            User user = UserInfoManager.getUser();
            user.currency = entity.currency;
            UserInfoManager.updateUser(user);
        } catch (Exception e) {

        }

        // The switch stays enabled but cannot be checked unless c2m_open is "1" and currency is
        // not the exact string "0"; in the blocked cases a tap only shows a toast explaining why.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.c2m_open))) {
            if ("0".equalsIgnoreCase(FixValues.fixStr2(entity.currency))) {
                mSwitchButton.setEnabled(true);
                mSwitchButton.setIsCanChecked(false);
                mSwitchButton.setOnClickListener(view -> toast("当前无可用霍币"));
            } else {
                mSwitchButton.setEnabled(true);
            }
        } else {
            mSwitchButton.setEnabled(true);
            mSwitchButton.setIsCanChecked(false);
            mSwitchButton.setOnClickListener(view -> toast("该订单不可使用霍币抵扣"));
        }

        //商品总价
        mTxtTotalPrice.setText(String.format(" ¥%s", FixValues.formatDouble2(entity.goodsprice)));
        //活动优惠
        mTxtActivityPrice.setText(String.format("- ¥%s", FixValues.formatDouble2(entity.taskdiscountprice)));
        //优惠券优惠
        mTxtCouponPrice.setText(String.format("- ¥0.00"));
        //霍币抵扣价格
        mTxtHuobiPrice.setText(String.format("- ¥0.00"));
        //快递费
        mTxtDeliveryPrice.setText(String.format("+ ¥%s", FixValues.formatDouble2(entity.dispatch_price)));
        //实付款
        mTxtMustPrice.setText(String.format("¥%s", FixValues.formatDouble2(entity.realprice)));
        //优惠券数量
        mPresenter.setCouponcount(FixValues.fixStr2(entity.couponcount));
        //实付款
        mPresenter.setRealMoney(entity.realprice);
        // From here on the server's order_type drives recalculation and payment routing; if it
        // does not parse, the injected value remains.
        try {
            order_type = Integer.parseInt(FixValues.fixStr2(entity.order_type));
        } catch (Exception e) {

        }
    }

    private void showNoCoupons() {
        CommonDialogs.showOneBtnDialog(this, "温馨提示", "暂无可用优惠券", "确定", null);
    }

    /**
     * 优惠券，霍币，地址联动
     */
    private void diKouCouponAddress(CouponsEntity couponsEntity, boolean isDiKou, String addressid) {
        // Maps the UI state onto one request: with no coupon the id is "0" and the entity is null;
        // the switch becomes "1" or "0". For example, no coupon with the switch on sends ("0",
        // null, "1", …).
        if (couponsEntity == null) {
            //没有优惠券
            if (isDiKou) {
                mPresenter.chooseHuoOrCoupon("0", null, "1", String.valueOf(order_type), id, addressid, group_type);
            } else {
                mPresenter.chooseHuoOrCoupon("0", null, "0", String.valueOf(order_type), id, addressid, group_type);
            }
        } else {
            //有优惠券
            if (isDiKou) {
                mPresenter.chooseHuoOrCoupon(couponsEntity.id, couponsEntity, "1", String.valueOf(order_type), id, addressid, group_type);
            } else {
                mPresenter.chooseHuoOrCoupon(couponsEntity.id, couponsEntity, "0", String.valueOf(order_type), id, addressid, group_type);
            }
        }
    }

    /**
     * 获取优惠券
     *
     * @param couponsEntity
     */
    @Override
    public void getCouponsSuccess(List<CouponsEntity> couponsEntity) {
        // Opens the picker with the presenter's current choice passed in; an empty or null list
        // only shows a toast.
        if (couponsEntity != null && couponsEntity.size() != 0) {
            //回调，选择优惠券
            CommonDialogs.showCouponsDialog(this, couponsEntity, mPresenter.getChoose(), new CommonDialogs.DialogCouponsListener() {
                @Override
                public void confirm(CouponsEntity entity) {
                    // A confirmed pick triggers a recalculation with the current switch state and
                    // address; cancel leaves the previous choice in force.
                    diKouCouponAddress(entity, mSwitchButton.isChecked(), mPresenter.getAddressId());
                }

                @Override
                public void cancel() {

                }
            });
        } else {
            toast("暂无可用优惠券");
        }
    }

    /**
     * 选择优惠券，霍币返回结果
     *
     * @param entity
     * @param couponid
     * @param couponsEntity
     * @param useHuobi
     */
    @Override
    public void chooseHuoOrCoupon(PreviewOrderEntity entity, String couponid, CouponsEntity couponsEntity, String useHuobi) {
        //优惠券优惠
        mTxtCouponPrice.setText(String.format("- ¥%s", FixValues.formatDouble2(entity.coupon_deductprice)));
        //实付款
        mTxtMustPrice.setText(String.format("¥%s", FixValues.formatDouble2(entity.endprice)));
        //优惠券
        mTxtCoupon.setText(couponsEntity == null ? FixValues.fixStr2(entity.couponcount) + "张" : couponsEntity.couponname);
        //霍币抵扣
        if ("1".equalsIgnoreCase(useHuobi)) {
            // When huobi is used, the deducted amount both updates the line and is stored on the
            // presenter.
            mTxtHuobiPrice.setText(String.format("-¥%s", FixValues.formatDouble2(entity.rehuobi)));
            mPresenter.setDikou(entity.rehuobi);
        } else {
            mTxtHuobiPrice.setText(String.format("-¥%s", "0.00"));
            // Otherwise the stored deduction is reset to "0.00", so an earlier deduction does not
            // carry over.
            mPresenter.setDikou("0.00");
        }
        //运费
        mTxtDeliveryPrice.setText(String.format("+ ¥%s", FixValues.formatDouble2(entity.price)));
        //积分抵扣
        if (!((order_type == 7 && "group".equalsIgnoreCase(group_type)) || (order_type == 7 && "single".equalsIgnoreCase(group_type)))) {
            // Only for orders that are not group-buy: the huobi line is rebuilt from the stored
            // score and the recalculated dkcurrency.
            String etxt = getResources().getString(R.string.fill_score_huob);
            mTxtScoreHuob.setText(Html.fromHtml(String.format(etxt, FixValues.fixStr2(mPresenter.getScore()), FixValues.formatDouble2(entity.dkcurrency))));
        }
        // Storing the returned coupon (null when none) keeps later switch and address changes on
        // the same coupon.
        mPresenter.setChoose(couponsEntity);
        // submit uses this amount to choose between a zero-amount confirmation and online payment.
        mPresenter.setRealMoney(entity.endprice);
        // Remaining balance after full huobi payment, shown in showHuoBDialog.
        mPresenter.setLater_currency(entity.later_currency);
    }

    /**
     * 订单中商品列表
     */
    private void showGoodsList() {
        // Nothing is shown until a preview with goods is held by the presenter.
        if (mPresenter.getOrderEntity() == null || mPresenter.getOrderEntity().goods == null || mPresenter.getOrderEntity().goods.size() == 0) {
            return;
        }
        // Any exception while building or parsing is swallowed, and no dialog appears.
        try {
            PreviewOrderEntity entity = mPresenter.getOrderEntity();

            List<GoodsEntity> lists = new ArrayList<>();

            for (CartGoodsBean bean : entity.goods) {
                // Layout flags for a group of three goods: the first carries isFirst and the
                // group's price and name, the middle one has no line, and the last has showLine
                // set; a group of one only gets the first-item flags.
                if (bean.group != 0) {
                    //团购
                    for (int i = 0; i < bean.goods.size(); i++) {
                        GoodsEntity e = bean.goods.get(i);
                        if (i == 0) {
                            //第一个，上面为团购
                            e.showLine = false;
                            e.isFirst = true;
                            e.isGroup = true;
                            e.groupPrice = bean.marketprice;
                            e.groupName = bean.shopname;
                        } else if (i == bean.goods.size() - 1) {
                            //最后一个，下面有横线
                            e.showLine = true;
                            e.isFirst = false;
                            e.isGroup = true;
                        } else {
                            //中间
                            e.showLine = false;
                            e.isFirst = false;
                            e.isGroup = true;
                        }
                        lists.add(e);
                    }
                } else {
                    //不是团购
                    for (int i = 0; i < bean.goods.size(); i++) {
                        GoodsEntity e = bean.goods.get(i);
                        // Goods outside a group each get their own divider line.
                        e.showLine = true;
                        e.isFirst = false;
                        e.isGroup = false;
                        lists.add(e);
                    }
                }
            }
            if (lists.size() > 0) {
                // The header count is the preview's total parsed as an int; a non-numeric value
                // ends up in the catch and no dialog appears.
                CommonDialogs.showGoodsDialog(this, lists, Integer.parseInt(FixValues.fixStr2(mPresenter.getOrderEntity().total)), null);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Validation order is address, then real-name fields, then amount; each failure stops the
     * submission with a toast, except an empty amount, which returns silently.
     */
    private void submit() {
        String remark = mEtRemark.getText().toString().trim();
        String addressId = mPresenter.getAddressId();
        String couponsId = mPresenter.getCouponsId();
        // An empty id or an id of "0" both count as no address.
        if (TextUtils.isEmpty(addressId) || "0".equalsIgnoreCase(FixValues.fixStr2(addressId))) {
            toast("请填写收货人地址");
            return;
        }
        String name = mEtName.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        if (mPresenter.isNeedWriteInfo()) {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                toast("请填写支付人信息");
                return;
            }
            // Only ID numbers of length 15 or 18 pass; the digits themselves are not checked.
            if (idCard.length() == 15 || idCard.length() == 18) {

            } else {
                toast("请填写正确的支付人信息");
                return;
            }
        }

        if (TextUtils.isEmpty(mPresenter.getRealMoney())) {
            return;
        }
        // A real money of, e.g., "0.00" parses to 0 and takes the confirmation path; a non-numeric
        // string would throw here.
        if (Double.parseDouble(mPresenter.getRealMoney()) == 0) {
            //不需要在线支付
            showHuoBDialog(addressId, couponsId, remark, name, idCard);
        } else {
            // Pay type 2 submits the order for online payment and passes the preview's is_currency
            // flag along with the group-buy fields.
            mPresenter.submit(fromcart, addressId, couponsId, remark, 2, mPresenter.getOrderEntity().order_type, name, idCard, FixValues.fixStr(mPresenter.getOrderEntity().is_currency), group_type, groupGoodsId, teamid);
        }
    }

    void showHuoBDialog(String addressId, String couponid, String remark, String name, String idCard) {
        // Shows the cached balance from bindData next to the after-payment balance from the last
        // recalculation.
        CommonDialogs.showSelectDialog(this, "温馨提示", "您目前的霍币余额为" + UserInfoManager.getUser().currency + "，使用霍币抵扣支付此订单的全部金额后霍币余额为" + FixValues.formatDouble2(mPresenter.getLater_currency()) + "，确定继续支付吗?", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                // Pay type 1 is sent only after the user confirms; cancel does nothing.
                mPresenter.submit(fromcart, addressId, couponid, remark, 1, mPresenter.getOrderEntity().order_type, name, idCard, FixValues.fixStr(mPresenter.getOrderEntity().is_currency), group_type, groupGoodsId, teamid);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * 提交订单成功之后的跳转
     *
     * @param payOrderNo
     * @param payType    支付方式
     */
    @Override
    public void createOrderSuccess(PayOrderNo payOrderNo, int payType) {
        // ispay selects the payment-method screen, otherwise the result screen is opened with
        // result 1; either way nothing happens, and the screen stays open, unless orderid is
        // non-empty.
        if (payOrderNo.ispay) {
            //跳转支付
            if (!TextUtils.isEmpty(payOrderNo.orderid)) {
                // Finishing after navigation removes this form from the back stack, so returning
                // does not lead back to an order that has already been submitted.
                ARouter.getInstance().build("/mine/ChoosePayTypeActivity").withString("orderId", payOrderNo.orderid).withInt("order_type", order_type).navigation();
                finish();
            }
        } else {
            //无需再支付，直接显示结果
            if (!TextUtils.isEmpty(payOrderNo.orderid)) {
                ARouter.getInstance().build("/mine/PayResultActivity").withString("orderId", payOrderNo.orderid).withString("type", "credit").withInt("order_type", order_type) .withInt("result", 1).navigation();
                finish();
            }
        }
    }
}
