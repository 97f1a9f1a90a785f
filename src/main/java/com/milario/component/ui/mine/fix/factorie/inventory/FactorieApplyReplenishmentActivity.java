/*
 * Screen for applying for stock replenishment. It has three lists: a vertical category list on the
 * left, a horizontal row of third-level tabs, and a goods list. It also has a cart bar showing a
 * count and a total price. The presenter loads categories and the cart, then calls back into
 * setInventoryClassify, setClassifyGetGoodEntity and setCartView. Goods are always requested
 * through loadData, which remembers the category so that onResume and cart events can reload it.
 * Scrolling the goods list and tapping a tab keep the list and the tab selection in step with each
 * other.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieApplyReplenishmentAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieApplyReplenishmentTitleAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieThreeLevelAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryCartListEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInventoryClassifyEntity;
import com.milario.component.ui.mine.fix.factorie.entity.event.FactorieBaseEvent;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieApplyReplenishmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieApplyReplenishmentView;
import com.milario.component.widget.TopSmoothScroller;
import com.milario.utils.FixValues;
import com.milario.utils.NewSpannableStringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 申请补货
 */
public class FactorieApplyReplenishmentActivity extends BaseActivity<FactorieApplyReplenishmentPresenter, IFactorieApplyReplenishmentView> implements IFactorieApplyReplenishmentView {
    @BindView(R.id.rv_data_title)
    RecyclerView rvDataTitle;
    @BindView(R.id.rv_three_level)
    RecyclerView rvThreeLevel;
    @BindView(R.id.rv_good_data)
    RecyclerView rvGoodData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    @BindView(R.id.tv_red_number)
    TextView tvRedNumber;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;
    @BindView(R.id.ll_bottom_car)
    LinearLayout llBottomCar;
    private FactorieApplyReplenishmentTitleAdapter mTitleAdapter;
    private FactorieApplyReplenishmentAdapter mGoodAdapter;
    private FactorieThreeLevelAdapter mThreeLevelAdapter;
    /**
     * Id of a top-level category to select first. It is filled from the Intent by ARouter; the
     * default -1 makes setInventoryClassify fall back to the first category.
     */
    @Autowired
    int parantId = -1; // 在其他页面跳过来的
    /**
     * Category whose goods were requested last; onResume and addCartEvent re-request its goods.
     */
    private FactorieInventoryClassifyEntity mFactorieInventoryClassifyEntity;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_apply_replenishment);
        // Views are bound and the Intent extras are injected before the adapters and scroll
        // listener are created, because all of them use these fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(getResources().getString(R.string.apply_replenishment));
        bindUiStatus(UiStatusController.CONTENT);

        LinearLayoutManager managerData = new LinearLayoutManager(this);
        managerData.setOrientation(LinearLayoutManager.VERTICAL);
        rvDataTitle.setLayoutManager(managerData);

        // All three adapters must exist before loadBaseData runs, because the presenter callbacks
        // and the scroll listener use them.
        initTitleData();
        initThreeLevelData();
        initGoodsData();
        //rv左右联动
        rvGoodData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();  // 获取第一个可见的条目位置
                    // With no third-level tabs, the goods list has no header rows and there is no
                    // tab to sync, so scrolling changes nothing.
                    if (mThreeLevelAdapter.getData() == null || mThreeLevelAdapter.getData().size() == 0) {
                        return;
                    }
                    onSelectThreeLevel(firstVisibleItemPosition);
                }
            }
        });
        initNextClick();// 去下单
        loadBaseData();
    }

    /**
     * Finds the tab whose id equals the classifyId of the given goods row and selects it. Header
     * rows carry a classifyId too. For example, in [header id 5, g1, g2, header id 7, g3],
     * position 3 selects the tab with id 7. The loop stops at the first match, and if no tab
     * matches the selection is left unchanged.
     */
    public void onSelectThreeLevel(int firstVisibleItemPosition) {
        FactorieInventoryCartListEntity.ResBean job = mGoodAdapter.getData().get(firstVisibleItemPosition);
        for (int i = 0; i < mThreeLevelAdapter.getData().size(); i++) {
            if (mThreeLevelAdapter.getData().get(i).id == job.classifyId) {
                mThreeLevelAdapter.setSelectPosition(i);
                mThreeLevelAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds the goods list with an empty adapter; setClassifyGetGoodEntity later fills it with
     * rows of type 0 (goods) and type 1 (tab headers).
     */
    private void initGoodsData() {
        LinearLayoutManager managerGood = new LinearLayoutManager(this);
        managerGood.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoodData.setLayoutManager(managerGood);
        List<FactorieInventoryCartListEntity.ResBean> datas = new ArrayList<>();
        mGoodAdapter = new FactorieApplyReplenishmentAdapter(datas);
        rvGoodData.setAdapter(mGoodAdapter);
        mGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FactorieInventoryCartListEntity.ResBean item = mGoodAdapter.getItem(position);
                // Only goods rows open the detail page; header rows ignore taps. The position is
                // passed so the row can later be updated through addCartEvent.
                if (item.getItemType() == 0) {
                    ARouter.getInstance().build("/factorie/FactoryGoodsDetailActivity")
                            .withObject("goods", item).withInt("position", position)
                            .withTransition(R.anim.activity_open, R.anim.activity_out).navigation(FactorieApplyReplenishmentActivity.this);
                }
            }
        });
        // 点击加入购物车
        mGoodAdapter.setOnApplyReplenishmentAddCar((view, position, isReduce) -> {
            FactorieInventoryCartListEntity.ResBean item = mGoodAdapter.getItem(position);
            // Adding to the cart goes through the specification picker, which gets the good id and
            // its list position. The change comes back as an AddCartEvent carrying that position.
            if (item.getItemType() == 0) {
                ARouter.getInstance().build("/factorie/inventory/FactorieSelectSpecificationsActivity")
                        .withInt("goodId", item.id).withInt("position", position)
                        .withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
            }
        });
    }

    /**
     * Horizontal row of third-level tabs. It is filled only when the selected second-level
     * category has children.
     */
    private void initThreeLevelData() {
        LinearLayoutManager managerThreeLevel = new LinearLayoutManager(this);
        managerThreeLevel.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvThreeLevel.setLayoutManager(managerThreeLevel);
        mThreeLevelAdapter = new FactorieThreeLevelAdapter();
        rvThreeLevel.setAdapter(mThreeLevelAdapter);
        mThreeLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tab 处理
                FactorieInventoryClassifyEntity item = mThreeLevelAdapter.getItem(position);
                mThreeLevelAdapter.setSelectPosition(position);
                // 滚动商品
                try {
                    // Scrolls the goods list so that the row the adapter reports for this tab id
                    // ends up at the top. If the smooth scroll throws, it falls back to an instant
                    // jump to the same position.
                    TopSmoothScroller topSmoothScroller = new TopSmoothScroller(rvGoodData.getContext());
                    topSmoothScroller.setTargetPosition(mGoodAdapter.getGoodPosition(item.id));
                    rvGoodData.getLayoutManager().startSmoothScroll(topSmoothScroller);
                } catch (Exception e) {
                    e.printStackTrace();
                    rvGoodData.scrollToPosition(mGoodAdapter.getGoodPosition(item.id));
                }
            }
        });
    }

    /**
     * Fills the left category list. Top-level taps and second-level taps are handled by separate
     * listeners.
     */
    private void initTitleData() {
        mTitleAdapter = new FactorieApplyReplenishmentTitleAdapter();
        rvDataTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieInventoryClassifyEntity item = mTitleAdapter.getItem(position);
            // A top-level category without children loads its own goods and clears the tabs. One
            // with children only changes the selection here, and its goods are loaded when a child
            // is tapped.
            if (item.son.size() == 0) {
                // 有商品数据
                rvThreeLevel.setVisibility(View.GONE);
                mThreeLevelAdapter.setNewData(new ArrayList<>());
                mThreeLevelAdapter.notifyDataSetChanged();
                loadData(item);
            }
            mTitleAdapter.setSelectPosition(position);
        });
        mTitleAdapter.setOnSecondLevelClassifyClick((parent, t) -> {
            // 有商品数据
            loadData(t);
            // The goods request is sent before the tabs are rebuilt. When the goods arrive,
            // initGoodsData groups them under whatever tabs the third-level adapter holds at that
            // moment.
            if (t.son == null || t.son.size() == 0) {
                rvThreeLevel.setVisibility(View.GONE);
                mThreeLevelAdapter.setNewData(new ArrayList<>());
                mThreeLevelAdapter.notifyDataSetChanged();
            } else {
                rvThreeLevel.setVisibility(View.VISIBLE);
                List<FactorieInventoryClassifyEntity> sonsList = new ArrayList<>();
                for (FactorieInventoryClassifyEntity son : t.son) {
                    // sonsList is empty only on the first pass, so exactly the first child is
                    // marked selected and every other child is cleared.
                    if (sonsList.size() == 0) {
                        son.isSelect = true;
                    } else {
                        son.isSelect = false;
                    }
                    sonsList.add(son);
                }
                mThreeLevelAdapter.setNewData(sonsList);
                mThreeLevelAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initNextClick() {
        // throttleFirst drops further taps for 2 seconds after one is accepted, so fast repeat
        // taps open the order page only once.
        addDisposable(RxView.clicks(tvGoToSettlement)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        FactorieInventoryCartListEntity inventoryCartListEntity = mPresenter.getInventoryCartListEntity();
                        // The order page opens only when the presenter holds cart data with a
                        // non-zero count; otherwise the user sees a prompt instead.
                        if (inventoryCartListEntity == null || inventoryCartListEntity.nums == 0) {
                            toast("您还没选择商品");
                            return;
                        }
                        ARouter.getInstance().build("/factorie/order/FactorieConfirmOrderActivity").navigation();
                    }
                }));
    }

    @Override
    protected Class<FactorieApplyReplenishmentPresenter> getPresenterClass() {
        return FactorieApplyReplenishmentPresenter.class;
    }

    @Override
    protected Class<IFactorieApplyReplenishmentView> getViewClass() {
        return IFactorieApplyReplenishmentView.class;
    }

    @Override
    public void setCartList(List<FactorieInventoryCartListEntity.ResBean> resBeans) {
    }

    @Override
    public void inventoryCartAdd(int num, boolean isReduce) {
        mGoodAdapter.inventoryCartAdd(num, isReduce);
    }

    @Override
    public void setCartView(int nums, String total, boolean isSuccess) {
        // With an empty cart the badge is made invisible but keeps its layout space, and the price
        // is shown as ¥0.00. Otherwise the badge shows the count and the price shows the total
        // formatted by FixValues.formatDouble2.
        if (nums == 0) {
            tvRedNumber.setVisibility(View.INVISIBLE);
            CharSequence priceData = NewSpannableStringUtils.getBuilder("¥")
                    .append("0.00").setProportion(2f).create();
            tvAllPrice.setText(priceData);
        } else {
            tvRedNumber.setVisibility(View.VISIBLE);
            tvRedNumber.setText(String.valueOf(nums));
            CharSequence priceData = NewSpannableStringUtils.getBuilder("¥")
                    .append(FixValues.formatDouble2(total)).setProportion(2f).create();
            tvAllPrice.setText(priceData);
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.inventoryClassify();
        mPresenter.inventoryCartList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart and reloads the last category's goods each time the screen returns,
        // so counts changed on the detail, specification or cart pages show up here.
        mPresenter.inventoryCartList(false);
        if (mFactorieInventoryClassifyEntity != null) {
            loadData(mFactorieInventoryClassifyEntity);
        }
    }

    @OnClick(R.id.rl_car)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_car:
                FactorieInventoryCartListEntity inventoryCartListEntity = mPresenter.getInventoryCartListEntity();
                // The cart page opens only when the cart holds items; an empty or not-yet-loaded
                // cart shows a prompt instead.
                if (inventoryCartListEntity == null || inventoryCartListEntity.nums == 0) {
                    toast("请添加商品");
                    return;
                }
                ARouter.getInstance().build("/factorie/inventory/FactorieApplyCarActivity")
                        .withTransition(R.anim.activity_open, R.anim.activity_out).navigation(this);
                break;
        }
    }

    /**
     * 总类型
     *
     * @param parent
     */
    @Override
    public void setInventoryClassify(List<FactorieInventoryClassifyEntity> parent) {
        // Any exception in this block is printed and the rest of the update is skipped, including
        // filling the title list.
        try {
            // Tabs are cleared first, so the previous category's tabs don't remain while the new
            // selection is worked out.
            mThreeLevelAdapter.setNewData(new ArrayList<>());
            mThreeLevelAdapter.notifyDataSetChanged();
            rvThreeLevel.setVisibility(View.GONE);
            int index = 0;
            // Picks the category whose id equals parantId, or index 0 when nothing matches. For
            // example, parantId 12 with ids [3, 12, 20] gives index 1; the default -1 gives 0.
            if (parent.size() > 0) {
                for (int i = 0; i < parent.size(); i++) {
                    if (parantId == parent.get(i).id) {
                        index = i;
                        break;
                    }
                }
                parent.get(index).isSelect = true;

                // 商品列表数据
                if (parent.get(index).son.size() > 0) {
                    parent.get(index).son.get(0).isSelect = true;
                    loadData(parent.get(index).son.get(0));
                    if (parent.get(index).son.get(0).son == null || parent.get(index).son.get(0).son.size() == 0) {
                        rvThreeLevel.setVisibility(View.GONE);
                    } else {
                        rvThreeLevel.setVisibility(View.VISIBLE);
                        List<FactorieInventoryClassifyEntity> sonsList = new ArrayList<>();
                        for (FactorieInventoryClassifyEntity son : parent.get(index).son.get(0).son) {
                            if (sonsList.size() == 0) {
                                son.isSelect = true;
                            } else {
                                son.isSelect = false;
                            }
                            sonsList.add(son);
                        }
                        mThreeLevelAdapter.setNewData(sonsList);
                        mThreeLevelAdapter.notifyDataSetChanged();
                    }
                } else {
                    loadData(parent.get(index));
                }
            }
            // The title adapter gets the list only after the isSelect flags are set, so the first
            // draw already shows the chosen category and child.
            mTitleAdapter.setNewData(parent);
            mTitleAdapter.setSelectPosition(index);
            mTitleAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据分类获取商品
     *
     * @param resBeans
     */
    @Override
    public void setClassifyGetGoodEntity(List<FactorieInventoryCartListEntity.ResBean> resBeans) {
        // An empty result hides the list and shows the empty text. The goods adapter keeps its old
        // rows but is hidden.
        if (resBeans.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvGoodData.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvGoodData.setVisibility(View.VISIBLE);
            initGoodsData(resBeans);
        }
    }

    private void initGoodsData(List<FactorieInventoryCartListEntity.ResBean> resBeans) {
        // Jumps to the top so that a new category's goods don't open at the old scroll offset.
        rvGoodData.scrollToPosition(0);
        for (int i = 0; i < resBeans.size(); i++) {
            // Every fetched row is marked as a goods row (type 0), so taps and add-to-cart act on
            // it.
            resBeans.get(i).setItemType(0);
        }
        // 如果有三级分类 就设置上
        if (mThreeLevelAdapter.getData() != null && mThreeLevelAdapter.getData().size() != 0) {
            // Builds one header row (type 1) per tab, each followed by the goods whose classifyId
            // matches that tab. For example, tabs [A id 5, B id 7] with goods [x 7, y 5, z 9] give
            // [A, y, B, x]. Goods matching no tab, like z, are left out.
            List<FactorieInventoryClassifyEntity> classifylist = mThreeLevelAdapter.getData();
            List<FactorieInventoryCartListEntity.ResBean> goodsList = new ArrayList();
            for (int i = 0; i < classifylist.size(); i++) {
                FactorieInventoryCartListEntity.ResBean classify = new FactorieInventoryCartListEntity.ResBean();
                classify.setItemType(1);
                classify.name = classifylist.get(i).name;
                classify.classifyId = classifylist.get(i).id;
                goodsList.add(classify);
                for (int j = 0; j < resBeans.size(); j++) {
                    if (classifylist.get(i).id == resBeans.get(j).classifyId) {
                        goodsList.add(resBeans.get(j));
                    }
                }
            }
            mGoodAdapter.setNewData(goodsList);
            mGoodAdapter.notifyDataSetChanged();
        } else {
            mGoodAdapter.setNewData(resBeans);
            mGoodAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Remembers the category before the request, so later reloads fetch the same category even if
     * this response hasn't arrived yet.
     */
    public void loadData(FactorieInventoryClassifyEntity t) {
        mFactorieInventoryClassifyEntity = t;
        mPresenter.inventoryClassifyGetGood(t.id);
    }

    @Subscribe
    public void addCartEvent(FactorieBaseEvent.AddCartEvent addCartEvent) {
        mPresenter.inventoryCartList(false);
        // An event with both goods count and position set to -1 means the whole category must be
        // reloaded. Any other event updates only the num of the row at that position, which is the
        // position originally sent to the detail or specification page.
        if (addCartEvent.getGoodsNum() == -1 && addCartEvent.getPosition() == -1) {
            if (mFactorieInventoryClassifyEntity != null) {
                loadData(mFactorieInventoryClassifyEntity);
            }
        } else {
            mGoodAdapter.getData().get(addCartEvent.getPosition()).num = addCartEvent.getGoodsNum();
            mGoodAdapter.notifyItemChanged(addCartEvent.getPosition());
        }
    }
}
