/*
 * Shows a bottom-anchored panel for picking one value per specification attribute of a goods item,
 * setting a quantity and adding it to the inventory cart. initViews binds views, injects goodId
 * and position and requests details; the presenter answers through goodSkuDetails, which
 * preselects default values and fills the list. Each tap runs refreshSkuStatus to mark values with
 * no stock in any matching combination, then getRepertory to find the stock row for the whole
 * selection and show its price, image and stock. mGoodSkuDetails, mRepertoryBean and the quantity
 * text in tvGoodNum are the state the click handlers share.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieSpecificationsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarNumEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieGoodSkuDetails;
import com.milario.component.ui.mine.fix.factorie.entity.event.FactorieBaseEvent;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSelectSpecificationsPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSelectSpecificationsView;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FactorieSelectSpecificationsActivity extends BaseActivity<FactorieSelectSpecificationsPresenter, IFactorieSelectSpecificationsView>
        implements IFactorieSelectSpecificationsView {
    @BindView(R.id.iv_cancle_specifications)
    TextView ivCancleSpecifications;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_specifications)
    RecyclerView rvSpecifications;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_good_reduce)
    TextView tvGoodReduce;
    @BindView(R.id.tv_good_add)
    TextView tvGoodAdd;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Filled from the "position" extra and only sent back inside the AddCartEvent posted after a
     * successful add.
     */
    int position;

    /**
     * Filled from the "goodId" extra before loadBaseData runs; every presenter request here is
     * keyed by it.
     */
    int goodId;
    /**
     * Scratch copy of the quantity; the text in tvGoodNum is what gets reparsed on each tap and
     * submitted.
     */
    int goodNum;

    /**
     * Stock row matching every attribute of the current selection, or null when no row matches;
     * getRepertory clears and recomputes it.
     */
    private FactorieGoodSkuDetails.RepertoryBean mRepertoryBean;
    /**
     * Null until the presenter calls goodSkuDetails, which is why the submit, add and reduce
     * handlers check it first.
     */
    private FactorieGoodSkuDetails mGoodSkuDetails;
    private FactorieSpecificationsAdapter mSpecificationsAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_factorie_select_specifications);
        ButterKnife.bind(this);
        // Injection must precede loadBaseData, otherwise goodId would still hold its default 0
        // when the detail request is made.
        ARouter.getInstance().inject(this);
        windowColor();
        initStatusBar();
        // The adapter must exist before details arrive, because goodSkuDetails hands the spec list
        // to it.
        initAdapter();
        loadBaseData();
        //添加
        addDisposable(RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒钟内只取第一次点击
                .subscribe(unit -> {
                    if (mGoodSkuDetails == null) {
                        toast("出错了，请等待获取详情或重新打开页面");
                        return;
                    }
                    // Only goods that have spec attributes require a matched stock row; goods
                    // without them submit with mRepertoryBean still null.
                    if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0 && mRepertoryBean == null) {
                        toast("请选择规格");
                        return;
                    }
                    // The quantity is sent as the trimmed text of tvGoodNum, so whatever the +/-
                    // buttons or setCarNum last wrote is what gets added.
                    mPresenter.inventoryCartAdd(goodId, tvGoodNum.getText().toString().trim(), mRepertoryBean);
                }));

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    @Override
    public void loadBaseData() {
        mPresenter.goodDetail(goodId);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSpecifications.setLayoutManager(linearLayoutManager);
        mSpecificationsAdapter = new FactorieSpecificationsAdapter();
        rvSpecifications.setAdapter(mSpecificationsAdapter);
        // pickerPstion indexes the attribute row and skuPstion the tapped value in it. Tapping a
        // value clears every sibling, so each row holds at most one selection; tapping the already
        // selected value deselects it. Example: sizes S, M, L with M selected; tapping L clears M
        // and selects L, tapping M again leaves the row empty.
        mSpecificationsAdapter.setOnSelectPickerClickListener((pickerPstion, skuPstion) -> {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> val = mSpecificationsAdapter.getData().get(pickerPstion).val;
            for (int i = 0; i < val.size(); i++) {
                if (skuPstion != i) {
                    val.get(i).isSelect = false;
                    val.get(i).status = 0;
                }
            }
            if (val.get(skuPstion).isSelect) {
                val.get(skuPstion).status = 0;
                val.get(skuPstion).isSelect = false;
            } else {
                val.get(skuPstion).status = 1;
                val.get(skuPstion).isSelect = true;
            }
            // refreshSkuStatus runs before getRepertory because it copies images onto stock rows
            // that getRepertory then loads.
            refreshSkuStatus();
            mSpecificationsAdapter.notifyDataSetChanged();
            getRepertory();
            // After refreshSkuStatus the tapped value's status is 0 or 2; for 2 the quantity stays
            // 1, otherwise the cart quantity for the matched row is fetched and shown.
            if (val.get(skuPstion).status == 2) {
                tvGoodNum.setText("1");
            } else if (mRepertoryBean != null) {
                // The attrs string of the matched row identifies the variant whose cart count is
                // requested.
                mPresenter.getCarNum(goodId, mRepertoryBean.attrs);
            }
        });

    }

    /**
     * Recomputes the availability status of every value. It first collects the selected value per
     * attribute, then scores each value with setRepertoryBean as if it replaced the selection in
     * its own attribute: status 0 when that combination has stock, 2 when it has none. Selection
     * flags are left alone. Example: color and size rows with red selected; size L sums the stocks
     * of rows with red and L and turns 2 if the sum is 0.
     */
    private void refreshSkuStatus() {
        List<FactorieGoodSkuDetails.SkuBean> sku = mGoodSkuDetails.sku;
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> group = new HashMap<>();
        for (int i = 0; i < sku.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> val = sku.get(i).val;
            FactorieGoodSkuDetails.SkuBean.ValBean valBean = null;
            for (int j = 0; j < val.size(); j++) {
                // If several values were flagged, the last one in the row wins.
                if (val.get(j).isSelect) {
                    valBean = val.get(j);
                }
            }
            if (valBean != null) {
                group.put(sku.get(i).attr, valBean);
            }
        }
        //求出在有库存的数据中哪些的attr个数与选择的一致，并确实属性值是选择的属性值
        for (int i = 0; i < sku.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> val = sku.get(i).val;
            for (int j = 0; j < val.size(); j++) {
                int choosing = setRepertoryBean(group, val.get(j));
                if (choosing > 0) {
                    val.get(j).status = 0;
                } else {
                    val.get(j).status = 2;
                }
            }
        }
    }

    /**
     * Returns the total stock of every row compatible with the selection in which valBean takes
     * over its own attribute. A row is compatible when its group agrees with each attribute in
     * that map; attributes the map lacks are ignored, so a partial selection sums over all its
     * completions. An empty repertory returns 0.
     */
    private int setRepertoryBean(Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> group, FactorieGoodSkuDetails.SkuBean.ValBean valBean) {
        List<FactorieGoodSkuDetails.RepertoryBean> repertory = mGoodSkuDetails.repertory;
        // Working on a copy keeps valBean out of the caller's group, which is reused for every
        // value.
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> map = new HashMap<>();
        for (String key : group.keySet()) {
            map.put(key, group.get(key));
        }
        map.put(valBean.attr, valBean);

        //过滤查出组合的商品库存
        List<FactorieGoodSkuDetails.RepertoryBean> myStock = new ArrayList<>();
        for (int j = 0; j < repertory.size(); j++) {
            FactorieGoodSkuDetails.RepertoryBean repertoryBean = repertory.get(j);
            boolean have = false;
            for (String groupValue : map.keySet()) {
                // A row lacking the attribute yields null here and is excluded unless the value's
                // text is also null.
                if (TextUtils.equals(repertoryBean.group.get(groupValue),
                        map.get(groupValue).text)) {
                    have = true;
                    // Rows without their own image borrow the image of the selected value for that
                    // attribute, which getRepertory later displays. When the attribute comes only
                    // from valBean, group has no entry, the exception is swallowed and the row
                    // keeps its empty image.
                    if (TextUtils.isEmpty(repertoryBean.img)) {
                        try {
                            String img = group.get(groupValue).img;
                            repertoryBean.img = img;
                        } catch (Exception e) {
                        }
                    }
                } else {
                    have = false;
                    break;
                }
            }
            if (have) {
                myStock.add(repertoryBean);
            }
        }
        int stock = 0;
        for (int i = 0; i < myStock.size(); i++) {
            stock += myStock.get(i).stocks;
        }
        return stock;
    }

    /**
     * Resets the stock row, quantity, stock text and price to goods-level values, then looks for
     * the first stock row whose every attribute matches a selected value and shows its price,
     * image and stock. Unlike setRepertoryBean, a row here needs all its attributes selected, so a
     * partial selection leaves mRepertoryBean null and the goods-level price on screen. With no
     * match the submit button keeps whatever label and enabled state it had.
     */
    public void getRepertory() {
        mRepertoryBean = null;
        goodNum = 1;
        tvStock.setText("");
        tvGoodNum.setText("1");
        // An original price that formats to "0.00" counts as none, so only the current price is
        // shown; otherwise the original follows it in grey with a strikethrough.
        if (TextUtils.equals("0.00", FixValues.formatDouble2(mGoodSkuDetails.yprice))) {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5F).create());
        } else {
            tvPrice.setText(NewSpannableStringUtils
                    .getBuilder("¥").append(mGoodSkuDetails.price).setProportion(1.5F)
                    .append("   ").append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .append(mGoodSkuDetails.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setStrikethrough()
                    .create());
        }
        List<FactorieGoodSkuDetails.SkuBean> sku = mGoodSkuDetails.sku;
        Map<String, FactorieGoodSkuDetails.SkuBean.ValBean> group = new HashMap<>();
        for (int i = 0; i < sku.size(); i++) {
            List<FactorieGoodSkuDetails.SkuBean.ValBean> val = sku.get(i).val;
            FactorieGoodSkuDetails.SkuBean.ValBean valBean = null;
            for (int j = 0; j < val.size(); j++) {
                if (val.get(j).isSelect) {
                    valBean = val.get(j);
                }
            }
            if (valBean != null) {
                group.put(sku.get(i).attr, valBean);
            }
        }
        //过滤查出组合的商品库存
        List<FactorieGoodSkuDetails.RepertoryBean> repertory = mGoodSkuDetails.repertory;
        for (int j = 0; j < repertory.size(); j++) {
            FactorieGoodSkuDetails.RepertoryBean repertoryBean = repertory.get(j);
            boolean have = false;
            // A row with an empty group never matches, since have starts false and the loop body
            // never runs.
            for (String groupValue : repertoryBean.group.keySet()) {
                if (group.get(groupValue) != null && TextUtils.equals(repertoryBean.group.get(groupValue),
                        group.get(groupValue).text)) {
                    have = true;
                } else {
                    have = false;
                    break;
                }
            }
            if (have) {
                mRepertoryBean = repertoryBean;
                if (TextUtils.equals("0.00", FixValues.formatDouble2(mRepertoryBean.yprice))) {
                    tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(mRepertoryBean.price).setProportion(1.5F).create());
                } else {
                    tvPrice.setText(NewSpannableStringUtils
                            .getBuilder("¥").append(mRepertoryBean.price).setProportion(1.5F)
                            .append("   ").append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                            .append(mRepertoryBean.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                            .setStrikethrough()
                            .create());
                }
                // The image changes only when the row has one, possibly borrowed in
                // setRepertoryBean; otherwise the previous image stays.
                if (mRepertoryBean != null && !TextUtils.isEmpty(mRepertoryBean.img)) {
                    HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + mRepertoryBean.img, ivGoodsImg);
                }
                tvStock.setText(String.format("库存：%s", mRepertoryBean.stocks));
                // Zero stock disables submit and greys the button; any other amount re-enables it
                // with the confirm label.
                if (mRepertoryBean.stocks == 0) {
                    tvSubmit.setText("正在补货");
                    tvSubmit.setEnabled(false);
                    tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_999999_30));
                } else {
                    tvSubmit.setText("确认");
                    tvSubmit.setEnabled(true);
                    tvSubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.factorie_bg_blue_30));
                }
                break;
            }
        }
    }

    /**
     * Marks as selected each value named in the goods-level group map (attribute to value text),
     * then runs the same status, stock-row and cart-count steps as a tap. It runs before the
     * adapter receives the list, so the first drawn state already shows the defaults.
     */
    private void defaultSelectSku() {
        List<FactorieGoodSkuDetails.SkuBean> sku = mGoodSkuDetails.sku;
        Map<String, String> group = mGoodSkuDetails.group;
        if (group != null) {
            for (int i = 0; i < sku.size(); i++) {
                for (int j = 0; j < sku.get(i).val.size(); j++) {
                    // Values are compared by text; an attribute absent from the map gets no
                    // default selection.
                    if (group.get(sku.get(i).attr) != null && group.get(sku.get(i).attr).equals(sku.get(i).val.get(j).text)) {
                        sku.get(i).val.get(j).isSelect = true;
                    }
                }
            }
        }
        refreshSkuStatus();
        getRepertory();
        //查询购物车数量
        if (mRepertoryBean != null) {
            mPresenter.getCarNum(goodId, mRepertoryBean.attrs);
        }

    }

    @OnClick({R.id.iv_cancle_specifications, R.id.tv_good_add, R.id.tv_good_reduce})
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
                // Both buttons read the quantity back from tvGoodNum rather than trusting goodNum.
                goodNum = Integer.parseInt(tvGoodNum.getText().toString());
                if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0) {
                    if (mRepertoryBean == null) {
                        toast("请选择规格");
                        return;
                    }
                    // Zero stock blocks even lowering the quantity.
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
                // Quantity never drops below 1: from "1", goodNum - 1 is 0 and the tap is refused.
                if (goodNum - 1 <= 0) {
                    toast("最小购买数量为1");
                    return;
                }
                tvGoodNum.setText(String.valueOf(goodNum - 1));
                break;
            case R.id.tv_good_add:
                if (mGoodSkuDetails == null) {
                    toast("出错了，请等待获取详情或重新打开页面");
                    return;
                }
                goodNum = Integer.parseInt(tvGoodNum.getText().toString());
                goodNum = goodNum + 1;
                if (mGoodSkuDetails.sku != null && mGoodSkuDetails.sku.size() != 0) {
                    if (mRepertoryBean == null) {
                        toast("请选择规格");
                        return;
                    }
                    // Example: stocks 3 and text "3" give goodNum 4, which exceeds stocks, so the
                    // tap is refused with a maximum of 3; with stocks 0 the restocking message
                    // shows instead.
                    if (goodNum > mRepertoryBean.stocks) {
                        if (mRepertoryBean.stocks == 0) {
                            toast("正在补货中");
                        } else {
                            toast(String.format("最大购买数量为%s", mRepertoryBean.stocks));
                        }
                        return;
                    }
                } else {
                    // Goods without spec attributes are limited by the goods-level stock instead
                    // of a stock row.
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


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentNoFoot(this);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Turns the page into a bottom-anchored panel: full width, three quarters of the screen
     * height, closing on a touch outside. Example: a 1920 px tall screen gives a 1440 px window.
     */
    public void windowColor() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtil.getScreenHeightPix(this) * 3 / 4;
        window.setAttributes(attributes);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSelectSpecificationsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSelectSpecificationsView.class;
    }

    /**
     * Receives the details requested by loadBaseData and fills the header from them: first image,
     * name, recommendation text or blank, and price.
     */
    @Override
    public void goodSkuDetails(FactorieGoodSkuDetails mGoodSkuDetails) {
        this.mGoodSkuDetails = mGoodSkuDetails;
        if (mGoodSkuDetails != null && mGoodSkuDetails.img != null && mGoodSkuDetails.img.size() > 0) {
            HImageLoader.loadImage(this, NetUtils.getBaseBrokerImgUrl() + mGoodSkuDetails.img.get(0).name, ivGoodsImg);
        }
        tvTitle.setText(String.valueOf(this.mGoodSkuDetails.name));
        tvSubTitle.setText((TextUtils.isEmpty(this.mGoodSkuDetails.recom_reason) ? "" : this.mGoodSkuDetails.recom_reason));
        if (TextUtils.equals("0.00", FixValues.formatDouble2(this.mGoodSkuDetails.yprice))) {
            tvPrice.setText(NewSpannableStringUtils.getBuilder("¥").append(this.mGoodSkuDetails.price).setProportion(1.5F).create());
        } else {
            tvPrice.setText(NewSpannableStringUtils
                    .getBuilder("¥").append(this.mGoodSkuDetails.price).setProportion(1.5F)
                    .append("   ").append("¥").setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .append(this.mGoodSkuDetails.yprice).setForegroundColor(ContextCompat.getColor(this, R.color.color_999999))
                    .setStrikethrough()
                    .create());
        }
        // Goods without spec attributes hide the list and request the cart count with an empty
        // attrs string; otherwise defaults are selected before the list is handed to the adapter.
        if (this.mGoodSkuDetails.sku == null || this.mGoodSkuDetails.sku.size() == 0) {
            rvSpecifications.setVisibility(View.GONE);
            mPresenter.getCarNum(goodId, "");
        } else {
            rvSpecifications.setVisibility(View.VISIBLE);
            defaultSelectSku();
            mSpecificationsAdapter.setNewData(this.mGoodSkuDetails.sku);
            mSpecificationsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void inventoryCartAdd() {
        // The quantity is parsed from the displayed text; if that fails, the stack trace is
        // printed and the page stays open after the success toast.
        try {
            toast("添加成功");
            EventBus.getDefault().post(new FactorieBaseEvent.AddCartEvent(Integer.parseInt(tvGoodNum.getText().toString().trim()), position));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCarNum(FactorieCarNumEntity carNumEntity) {
        // A cart count of 0 shows 1 so the quantity starts at the minimum; otherwise the existing
        // cart count becomes the quantity the buttons adjust.
        if (carNumEntity.num == 0) {
            tvGoodNum.setText("1");
        } else {
            tvGoodNum.setText(String.valueOf(carNumEntity.num));
        }
    }
}
