/*
 * Shows the replenishment cart as a bottom panel four fifths of the screen high, where the user
 * changes quantities, deletes rows from a slide menu and moves on to order confirmation. initViews
 * sets the layout, binds views, builds the list and its adapter callbacks, then asks the presenter
 * for the cart. The presenter answers through setCartList, setCartView and inventoryCartAdd, and
 * the last two post an AddCartEvent on EventBus. An empty cart list closes the panel, as does a
 * zero count when the presenter passes finish as true.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.ui.mine.fix.factorie.adapter.slide.FactorieApplyCarAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.event.FactorieBaseEvent;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieApplyReplenishmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieApplyReplenishmentView;
import com.milario.component.widget.slide.SlideRecyclerView;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 *
 *  补货申请支付
 */
public class FactorieApplyCarActivity extends BaseActivity<FactorieApplyReplenishmentPresenter, IFactorieApplyReplenishmentView> implements IFactorieApplyReplenishmentView {

    @BindView(R.id.rv_apply_car)
    SlideRecyclerView rvApplyCar;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;
    @BindView(R.id.iv_cancle_specifications)
    TextView ivCancleSpecifications;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.ll_bottom_car)
    LinearLayout llBottomCar;


    /**
     * Created in initViews with an empty list; rows are replaced by setCartList and updated in
     * place by inventoryCartAdd.
     */
    private FactorieApplyCarAdapter mApplyCarAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_factorie_apply_car);
        // Binding must follow setContentView because it searches the window's decor view.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        bindUiStatus(UiStatusController.CONTENT);
        // Sizes and positions the window before the list is built; see windowColor.
        windowColor();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplyCar.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider));
        rvApplyCar.addItemDecoration(dividerItemDecoration);
        mApplyCarAdapter = new FactorieApplyCarAdapter(this,new ArrayList());
        rvApplyCar.setAdapter(mApplyCarAdapter);
        // Quantity changes from a row are passed to the presenter unchanged.
        mApplyCarAdapter.setOnApplyReplenishmentAddCar((factorieInventoryGoodsEntity, select, add) -> {
            mPresenter.inventoryCartAdd(factorieInventoryGoodsEntity,select,add);
        });
        mApplyCarAdapter.setOnDeleteClickListener((view, position) -> {
            FactorieInventoryCartListEntity.ResBean cart = mApplyCarAdapter.getItem(position);

            // Closes the open slide menu so the row does not stay open while the presenter handles
            // the delete.
            rvApplyCar.closeMenu();
            mPresenter.inventoryCartDel(cart,true);
        });
        // Requests the cart with false, the same call loadBaseData makes; the "next" click is
        // wired afterwards.
        loadBaseData();
        initNextClick();  // 下一步
    }


    private void initNextClick(){
        // 下一步
        addDisposable(RxView.clicks(tvGoToSettlement)
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                    FactorieInventoryCartListEntity entity = mPresenter.getInventoryCartListEntity();
                    // Moves on only when the presenter holds a cart whose nums is not zero; a null
                    // entity or nums of 0 shows the toast instead.
                    if(entity != null && entity.nums != 0){
                        ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity").navigation();
                        return;
                    }
                    toast("您还没选择商品");
        }));
    }

    @OnClick({R.id.iv_cancle_specifications})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancle_specifications) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this transition replaces the default one; it applies to every
        // close path, including the empty-cart cases and outside touches.
        overridePendingTransition(R.anim.activity_open,R.anim.activity_out);
    }

    @Override
    public void loadBaseData() {
        mPresenter.inventoryCartList(false);
    }

    /**
     * 修改状态栏颜色
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.transparent), 0);
        //浅色模式
        StatusBarUtil.StatusBarLightMode(this,true);
    }


    @Override
    public void setInventoryClassify(List<FactorieInventoryClassifyEntity> classify) {

    }

    /**
     * Turns the activity into a bottom-anchored panel over the previous screen: full width, fixed
     * height, transparent status bar, closed by touching outside.
     */
    public void windowColor(){
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        getWindow().setGravity(Gravity.BOTTOM);//弹窗的弹出位置
        WindowManager.LayoutParams  lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps the integer result close: a 2340 px screen gives 2340
        // * 4 / 5 = 1872 px.
        lp.height = (ScreenUtil.getScreenHeightPix(this)) * 4 / 5;// 屏幕4/5
        window.setAttributes(lp);
        // Activity's outside-touch handling calls finish, so the overridden close animation also
        // plays here.
        setFinishOnTouchOutside(true);//外部点击取消
    }
    @Override
    protected Class getPresenterClass() {
        return FactorieApplyReplenishmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieApplyReplenishmentView.class;
    }

    @Override
    public void inventoryCartAdd(int shopId,boolean added) {
        // 商品数量回传
        mApplyCarAdapter.inventoryCartAdd(shopId,added);
        // Posted after the adapter has updated the row for shopId; both arguments are -1 as they
        // stand.
        EventBus.getDefault().post(new FactorieBaseEvent.AddCartEvent(-1, -1));
    }

    @Override
    public void setCartList(List<FactorieInventoryCartListEntity.ResBean> resBeans) {
        // Any exception from the adapter update is printed and swallowed, leaving the previous
        // rows on screen.
        try {
            // A null or empty list closes the panel rather than showing an empty cart.
            if (resBeans == null || resBeans.size() == 0){ // 购物车空了
                finish();
            }else{  // 设置数据
                mApplyCarAdapter.setNewData(resBeans);
                mApplyCarAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新价格
     */
    @Override
    public void setCartView(int nums, String allPrices, boolean finish) {
        // A zero count either closes the panel when finish is true, skipping the event and the
        // price update, or just hides the badge and carries on.
        if (nums == 0){ // 请空了
            if (finish) {
                finish();
                return;
            }
            tvRedNumber.setVisibility(View.GONE);
        }else {
            tvRedNumber.setVisibility(View.VISIBLE);
            tvRedNumber.setText(String.valueOf(nums));
        }
        EventBus.getDefault().post(new FactorieBaseEvent.AddCartEvent(-1, -1));

        // The total string goes through formatDouble2 twice and is shown after a ¥ prefix, with
        // setProportion(2) applied to the appended amount.
        CharSequence builder = NewSpannableStringUtils.getBuilder("¥")
                .append(FixValues.formatDouble2(FixValues.formatDouble2(allPrices)))
                .setProportion(2)
                .create();
        tvAllPrice.setText(builder);
    }

    @Override
    public void setClassifyGetGoodEntity(List<FactorieInventoryCartListEntity.ResBean> carGoods) {

    }


}
