/*
 * Shows a bottom sheet where a broker picks one value for each specification attribute of a good
 * and a quantity, then adds the good to the cart through the presenter. initViews reads goodId and
 * asks the presenter for the good's details. The goodSkuDetails callback draws the header. It then
 * either preselects the good's default values or hides the empty spec list and asks for the cart
 * count. Each value tap recomputes which values still have stock and looks up the stock entry that
 * matches every selection, held in mRepertoryBean. That entry sets the price, stock, image, submit
 * button and quantity limits, and setCarNum finally fills the quantity from the cart.
 */
package com.milario.component.ui.mine.fix.broker;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerGoodsDetailPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerGoodsDetailView;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieSpecificationsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateBean;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 经纪人 商品选择规格弹框界面
 */
public class BrokerSelectSpecActivity extends BaseActivity<BrokerGoodsDetailPresenter, IBrokerGoodsDetailView> implements IBrokerGoodsDetailView {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_cancle_specifications)
    TextView ivCancleSpecifications;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_good_reduce)
    TextView tvGoodReduce;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_good_add)
    TextView tvGoodAdd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Null until the presenter delivers details; the click handlers check for this before they
     * read it.
     */
    private FactorieGoodSkuDetails mGoodSkuDetails;
    /**
     * The stock entry whose group matches every selected value; null while any attribute is
     * unselected or nothing matches.
     */
    private FactorieGoodSkuDetails.RepertoryBean mRepertoryBean;
    private FactorieSpecificationsAdapter mSpecificationsAdapter;
    int goodNum;
    /**
     * Filled by ARouter injection from the "goodId" Intent extra; sent with every presenter
     * request.
     */
    int goodId;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_broker_select_specifications);
        // Views must be bound before initAdapter touches rvSpecifications, and injection must run
        // before loadBaseData so goodId is set when the request is built.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        windowColor();
        initStatusBar();
        initAdapter();
        loadBaseData();
        // throttleFirst drops repeat taps for 2 seconds, so a quick double tap adds one cart
        // request. A good with no spec list is added even with a null mRepertoryBean. A good with
        // specs needs a full match first.
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
                    if (mGoodSkuDetails == null) {
                        toast("出错了，请等待获取详情或重新打开页面");
                    } else if (mGoodSkuDetails.sku == null || mGoodSkuDetails.sku.size() == 0 || mRepertoryBean != null) {
                        mPresenter.inventoryCartAdd(goodId, tvGoodNum.getText().toString().trim(), mRepertoryBean);
                    } else {
                        toast("请选择规格");
                    }
                }));
    }

    /**
     * Plays this screen's enter/exit animation pair after closing, both on cancel and after a
     * successful add.
     */
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    @Override
    public void loadBaseData() {
        mPresenter.goodDetail(goodId);
    }

    /**
     * Sets up the spec list. Each row is one attribute, and its val list holds that attribute's
     * choices.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSpecifications.setLayoutManager(linearLayoutManager);
        mSpecificationsAdapter = new FactorieSpecificationsAdapter();
        rvSpecifications.setAdapter(mSpecificationsAdapter);
        mSpecificationsAdapter.setOnSelectPickerClickListener(
                (skuPosition, valPosition) -> {
                    List<FactorieGoodSkuDetails.SkuBean.ValBean> valBeans = mSpecificationsAdapter.getData().get(skuPosition).val;
                    for (int i = 0; i < valBeans.size(); i++) {//记录如果有选中则处理掉
                        if (valPosition != i) {
                            valBeans.get(i).isSelect = false;
                            valBeans.get(i).status = 0;
                        }
                    }
                    // Tapping an already selected value deselects it, which leaves that attribute
                    // empty and makes getRepertory find no entry.
                    if (valBeans.get(valPosition).isSelect) {
                        valBeans.get(valPosition).status = 0;
                        valBeans.get(valPosition).isSelect = false;
                    } else {
                        valBeans.get(valPosition).status = 1;
                        valBeans.get(valPosition).isSelect = true;
                    }
                    // Must run before notifyDataSetChanged so the redraw shows the new statuses.
                    // getRepertory then resets the quantity to 1 and resolves the new match.
                    refreshSkuStatus();
                    mSpecificationsAdapter.notifyDataSetChanged();
                    getRepertory();
                    // refreshSkuStatus has already rewritten this status to 0 or 2. A value of 2
                    // means the tapped value has no stock with the other selections, so the cart
                    // count is not fetched.
                    if (valBeans.get(valPosition).status == 2) {
                        tvGoodNum.setText("1");
                    } else {
                        if (mRepertoryBean != null) {
                            // Only a full match has attrs to send, so the cart count is asked for
                            // only then.
                            mPresenter.getCarNum(goodId, mRepertoryBean.attrs);
                        }
                    }
                }
        );
    }

    /**
     * Needs mGoodSkuDetails with non-null sku and repertory lists. First it collects attribute to
     * selected value, where the last selected value in a row wins. Then it marks every value 0 or
     * 2 by its remaining stock, so a status of 1 set by the tap handler never survives.
     */
    private void refreshSkuStatus() {
        //判断选择点击后的状态 => stats
        //0为默认状态-可点击，1为选中状态-可点击，2为禁用状态-无货
        List<FactorieGoodSkuDetails.SkuBean> skuBeans = mGoodSkuDetails.sku;
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> mSelectMap = new HashMap<>();
        for (int i = 0; i < skuBeans.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> valBeanList = skuBeans.get(i).val;
            FactorieGoodSkuDetails.SkuBean.ValBean selectBean = null;
            for (int j = 0; j < valBeanList.size(); j++) {
                if (valBeanList.get(j).isSelect) {
                    selectBean = valBeanList.get(j);
                }
            }
            if (selectBean != null) {
                mSelectMap.put(skuBeans.get(i).attr, selectBean);
            }
        }
        for (int i = 0; i < skuBeans.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> valBeanList = skuBeans.get(i).val;
            for (int j = 0; j < valBeanList.size(); j++) {
                // Each candidate is scored as if it replaced its own row's selection while the
                // other rows keep theirs.
                int stocksCount = setRepertoryBean(mSelectMap, valBeanList.get(j));
                if (stocksCount > 0) {
                    valBeanList.get(j).status = 0;
                } else {
                    valBeanList.get(j).status = 2;
                }
            }
        }
    }

    /**
     * 统计与已选规格及给定规格值都匹配的库存总数
     */
    private int setRepertoryBean(Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> selectBeanMap, FactorieGoodSkuDetails.SkuBean.ValBean valBean) {
        // Example: entries {Red,L,3}, {Red,M,0}, {Blue,L,5} with Color=Red selected. Size=L scores
        // 3 and Size=M scores 0, so M gets status 2. Color=Blue gets map {Color:Blue} and scores
        // 5.
        List<FactorieGoodSkuDetails.RepertoryBean> repertoryBeans = mGoodSkuDetails.repertory;
        // A copy is made so that the candidate put below does not change the caller's selection
        // map.
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> map = new HashMap<>();
        for (String key : selectBeanMap.keySet()) {
            map.put(key, selectBeanMap.get(key));
        }
        // Keyed by the value's own attr, so it overwrites any selection already made in the same
        // row.
        map.put(valBean.attr, valBean);
        List<FactorieGoodSkuDetails.RepertoryBean> repertoryBeanList = new ArrayList<>();

        for (int i = 0; i < repertoryBeans.size(); i++) {
            FactorieGoodSkuDetails.RepertoryBean repertoryBean = repertoryBeans.get(i);
            boolean select = false;
            // An entry counts only if every key in the map matches its group. The loop breaks at
            // the first mismatch, and TextUtils.equals treats two nulls as equal.
            for (String key : map.keySet()) {
                if (TextUtils.equals(repertoryBean.group.get(key), map.get(key).text)) {
                    select = true;
                    continue;
                }
                select = false;
                break;
            }
            if (select) {
                repertoryBeanList.add(repertoryBean);
            }
        }
        int stocksCount = 0;
        for (int i = 0; i < repertoryBeanList.size(); i++) {
            stocksCount += repertoryBeanList.get(i).stocks;
        }

        return stocksCount;
    }

    /**
     * Resets the sheet to the good's base price, a blank stock line and quantity 1. It then takes
     * the first stock entry whose every group key has an equal selected value. A partial selection
     * therefore never matches, because a missing key yields null and fails, and neither does an
     * entry with an empty group.
     */
    public void getRepertory() {
        mRepertoryBean = null;
        goodNum = 1;
        tvStock.setText("");
        tvGoodNum.setText("1");
        // When the original price formats to "0.00", only the current price is shown, enlarged 1.5
        // times. Otherwise a grey struck-through original price follows it.
        if (TextUtils.equals("0.00", FixValues.formatDouble2(mGoodSkuDetails.yprice))) {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5f).create());
        } else {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5f).append("   ")
                    .append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .append(mGoodSkuDetails.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setStrikethrough().create());
        }
        List<FactorieGoodSkuDetails.SkuBean> skuBeans = mGoodSkuDetails.sku;
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> mSelectMap = new HashMap<>();
        for (int i = 0; i < skuBeans.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> valBeanList = skuBeans.get(i).val;
            FactorieGoodSkuDetails.SkuBean.ValBean selectBean = null;
            for (int j = 0; j < valBeanList.size(); j++) {
                if (valBeanList.get(j).isSelect) {
                    selectBean = valBeanList.get(j);
                }
            }
            if (selectBean != null) {
                mSelectMap.put(skuBeans.get(i).attr, selectBean);
            }
        }
        List<FactorieGoodSkuDetails.RepertoryBean> repertoryBeans = mGoodSkuDetails.repertory;
        //获取选中的库存的bean
        for (int i = 0; i < repertoryBeans.size(); i++) {
            FactorieGoodSkuDetails.RepertoryBean repertoryBean = repertoryBeans.get(i);
            boolean select = false;
            for (String key : repertoryBean.group.keySet()) {
                if (mSelectMap.get(key) != null && TextUtils.equals(repertoryBean.group.get(key), mSelectMap.get(key).text)) {
                    // Gives the stock entry the selected value's image when the entry has none.
                    // This changes the shared entry, so later lookups see the image too.
                    if (TextUtils.isEmpty(repertoryBean.img)) {
                        try {
                            repertoryBean.img = mSelectMap.get(key).img;
                        } catch (Exception e) {
                        }
                    }
                    select = true;
                    continue;
                }
                select = false;
                break;
            }
            if (select) {
                mRepertoryBean = repertoryBean;
                if (TextUtils.equals("0.00", FixValues.formatDouble2(mRepertoryBean.yprice))) {
                    tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mRepertoryBean.price).setProportion(1.5f).create());
                } else {
                    tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mRepertoryBean.price).setProportion(1.5f).append("   ")
                            .append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                            .append(mRepertoryBean.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                            .setStrikethrough().create());
                }
                if (mRepertoryBean != null && !TextUtils.isEmpty(mRepertoryBean.img)) {
                    HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + mRepertoryBean.img, ivGoodsImg);
                }
                tvStock.setText(String.format("库存：%s", mRepertoryBean.stocks));
                // Zero stock disables the button and shows the restocking label, so RxView gets no
                // clicks from it until a later match has stock.
                if (mRepertoryBean.stocks == 0) {
                    tvSubmit.setText("正在补货");
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_999999_30));
                } else {
                    tvSubmit.setText("确认");
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_30));
                }
                // Only the first matching entry is used.
                break;
            }
        }
    }

    /**
     * Marks as selected each value whose text equals the default group map's value for its
     * attribute, then runs the same status, match and cart-count steps as a tap. It is called
     * before the adapter gets the list, so the first draw shows the defaults.
     */
    private void defaultSelectSku() {//默认选中规格
        List<FactorieGoodSkuDetails.SkuBean> skuBeanList = mGoodSkuDetails.sku;
        if (mGoodSkuDetails.group != null) {
            Map<String, String> skuGroupMap = mGoodSkuDetails.group;
            for (int i = 0; i < skuBeanList.size(); i++) {
                for (int ie = 0; ie < skuBeanList.get(i).val.size(); ie++) {
                    if (skuGroupMap.get(skuBeanList.get(i).attr) != null && skuGroupMap.get(skuBeanList.get(i).attr).equals(skuBeanList.get(i).val.get(ie).text)) {
                        skuBeanList.get(i).val.get(ie).isSelect = true;
                    }
                }
            }
        }
        refreshSkuStatus();
        getRepertory();
        if (mRepertoryBean != null) {
            mPresenter.getCarNum(goodId, mRepertoryBean.attrs);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
        StatusBarUtil.StatusBarLightMode(this, true);
    }


    @OnClick({R.id.iv_cancle_specifications, R.id.tv_good_reduce, R.id.tv_good_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle_specifications:
                finish();
                break;
            case R.id.tv_good_reduce:
                if (mGoodSkuDetails == null) {
                    toast("出错了，请等待获取详情或重新打开页面");
                    return;
                }
                // The quantity is read from the text field, which this class only ever fills with
                // integers.
                goodNum = Integer.parseInt(tvGoodNum.getText().toString());
                if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0) {
                    if (mRepertoryBean == null) {
                        toast("请选择规格");
                        return;
                    }
                    if (mRepertoryBean.stocks == 0) {
                        toast("正在补货中");
                        return;
                    }
                } else {
                    if (mGoodSkuDetails.stocks == 0) {
                        toast("正在补货中");
                        return;
                    }
                }
                // Keeps the quantity at least 1. For example, at 1 the decrement is refused and
                // the text stays "1".
                if ((goodNum - 1) <= 0) {
                    toast("最小购买数量为1");//判断数量 禁止为0
                } else {
                    tvGoodNum.setText(String.valueOf(goodNum - 1));
                }
                break;
            case R.id.tv_good_add:
                if (mGoodSkuDetails == null) {
                    toast("出错了，请等待获取详情或重新打开页面");
                    return;
                }
                // The local goodNum shadows the field, and the field is updated even when a check
                // below rejects the increment.
                int goodNum = Integer.parseInt(tvGoodNum.getText().toString()) + 1;
                this.goodNum = goodNum;
                if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0) {
                    if (mRepertoryBean == null) {
                        toast("请选择规格");
                        return;
                    } else if (goodNum > mRepertoryBean.stocks) {
                        if (mRepertoryBean.stocks == 0) {
                            toast("正在补货中");
                        } else {
                            toast(String.format("最大购买数量为%s", mRepertoryBean.stocks));
                        }
                        return;
                    }
                } else {
                    // With no spec list, the limit is the good's own stock count.
                    if (goodNum > mGoodSkuDetails.stocks) {
                        if (mGoodSkuDetails.stocks == 0) {
                            toast("正在补货中");
                        } else {
                            toast(String.format("最大购买数量为%s", mGoodSkuDetails.stocks));
                        }
                        return;
                    }
                }
                tvGoodNum.setText(String.valueOf(goodNum));
                break;
        }
    }

    /**
     * Turns the activity window into a bottom sheet that spans the full width and three quarters
     * of the screen height (2400 px gives 1800). A touch outside the sheet closes it.
     */
    public void windowColor() {
        // 底部弹出，宽度铺满，高度为屏幕的3/4
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.getScreenHeightPix(this) * 3 / 4;
        window.setAttributes(lp);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected Class getPresenterClass() {
        // Supplies the presenter type named in the BaseActivity type arguments.
        return BrokerGoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerGoodsDetailView.class;
    }

    /**
     * This screen does not use the full goods detail, rating or cart list callbacks, so they are
     * left empty.
     */
    @Override
    public void setGoodsDetail(FactorieGoodsEntity goodsEntity) {

    }

    @Override
    public void goodSkuDetails(FactorieGoodSkuDetails skuDetails) {
        // Presenter callback with the SKU details. It fills the header first and only then sets up
        // the spec rows.
        mGoodSkuDetails = skuDetails;
        if (mGoodSkuDetails != null && mGoodSkuDetails.img != null && mGoodSkuDetails.img.size() > 0) {
            HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + mGoodSkuDetails.img.get(0).name, ivGoodsImg);
        }
        tvTitle.setText(String.valueOf(mGoodSkuDetails.name));
        StringBuilder recom_reason = new StringBuilder();
        // A missing recommendation text leaves the subtitle empty.
        recom_reason.append(TextUtils.isEmpty(mGoodSkuDetails.recom_reason) ? "" : mGoodSkuDetails.recom_reason);
        tvSubTitle.setText(recom_reason.toString());
        if (TextUtils.equals("0.00", FixValues.formatDouble2(mGoodSkuDetails.yprice))) {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5f).create());
        } else {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5f).append("   ")
                    .append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .append(mGoodSkuDetails.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setStrikethrough().create());
        }
        if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0) {
            rvSpecifications.setVisibility(View.VISIBLE);
            //有规格
            defaultSelectSku();
            mSpecificationsAdapter.setNewData(mGoodSkuDetails.sku);
            mSpecificationsAdapter.notifyDataSetChanged();
        } else {
            rvSpecifications.setVisibility(View.GONE);//如果没有规格
            // A good with no specs has no attrs, so an empty string is sent for the cart count.
            mPresenter.getCarNum(goodId, "");//获取购物车中的数量
        }
    }

    @Override
    public void loadGoodsDetailRating(FactoryEvaluateBean bean) {

    }

    @Override
    public void setCartView(FactorieInventoryCartListEntity factorieInventoryCartListEntity) {

    }

    @Override
    public void inventoryCartAdd() {
        try {
            toast("添加成功");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCarNum(FactorieCarNumEntity goodsCarNumEntity) {
        if (goodsCarNumEntity.num == 0) {
            tvGoodNum.setText("1");
        } else {
            tvGoodNum.setText(String.valueOf(goodsCarNumEntity.num));
        }
    }
}
