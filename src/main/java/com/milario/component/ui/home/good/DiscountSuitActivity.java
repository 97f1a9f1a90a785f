/*
 * Shows groups of discounted goods bundles in a pull-to-refresh list, lets the user pick a spec
 * for each good, and adds a whole bundle to the cart. initViews binds the views, injects goodsId
 * through ARouter, sets up refresh and the list, then asks the presenter for the groups; the
 * presenter answers through setGoodsGroup, setGoodsPicker and addCartSuccess. mDiscountSuitList
 * holds the last loaded groups and is indexed by the adapter's parent and child positions.
 * mSelectPickerEntity carries the selection being edited from a child click to the picker dialog's
 * callback. A selection chosen in the dialog is stored on the good itself, and the add-to-cart
 * check reads it there.
 */
package com.milario.component.ui.home.good;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.DiscountSuitAdapterAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.bean.DiscountSuitBean;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.presenter.home.good.DiscountSuitPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.view.home.good.IDiscountSuitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：限时折扣，产品组合
 **/
public class DiscountSuitActivity extends BaseActivity<DiscountSuitPresenter, IDiscountSuitView> implements IDiscountSuitView {
    @BindView(R.id.rlv_discount_suit)
    RecyclerView rlvDiscountSuit;
    @BindView(R.id.srl_discount_suit)
    SmartRefreshLayout srlDiscountSuit;
    DiscountSuitAdapterAdapter mAdapter;

    /**
     * Same list that is handed to the adapter; it stays null until the first setGoodsGroup, so
     * child clicks before then do nothing.
     */
    private List<DiscountSuitBean> mDiscountSuitList;
    /**
     * Set by the child-click handler before getGoodsPicker is requested, read by setGoodsPicker,
     * and replaced by the dialog's result.
     */
    private SelectPickerEntity mSelectPickerEntity;
    /**
     * Filled by the ARouter inject call in initViews and sent to getGoodsGroup on every load.
     */
    @Autowired
    String goodsId;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_discount_suit);
        // Binding must come before initRefresh and initRecyclerView, which use the bound views,
        // and inject must come before loadBaseData, which reads goodsId.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText(R.string.discount_suit);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Used for both the first load and pull-to-refresh; the reply arrives in setGoodsGroup,
        // which ends the refresh.
        mPresenter.getGoodsGroup(goodsId);
    }

    private void initRecyclerView() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvDiscountSuit.setLayoutManager(manager);

        rlvDiscountSuit.setHasFixedSize(true);

        // Item spacing is 4dp converted to pixels for this screen.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this, 4.0F), false, SpaceItemDecoration.TYPE_LIST);
        rlvDiscountSuit.addItemDecoration(spaceItemDecoration);
        rlvDiscountSuit.setLayoutManager(manager);
        // 设置数据
        mAdapter = new DiscountSuitAdapterAdapter(this);
        // The first time a good is opened, a default selection is built from its thumb, market
        // price and title with quantity 1 and max 1. Later opens reuse the selection already saved
        // on the good. Both positions go to the presenter so setGoodsPicker can write the result
        // back to the same good.
        mAdapter.setDiscountItemChildClick((parentPosition, childPosition) -> {
            if (mDiscountSuitList != null && mDiscountSuitList.get(parentPosition).getGoods() != null) {
                final DiscountSuitBean.GoodsBean goodsBean = mDiscountSuitList.get(parentPosition).getGoods().get(childPosition);
                if (goodsBean.getSelectPickerEntity() == null) {
                    mSelectPickerEntity = new SelectPickerEntity();
                    mSelectPickerEntity.setThumb(goodsBean.getThumb());
                    mSelectPickerEntity.setMinprice(String.valueOf(goodsBean.getMarketprice()));
                    mSelectPickerEntity.setGoodsNum(1);
                    mSelectPickerEntity.setTitle(goodsBean.getTitle());
                    mSelectPickerEntity.setMaxNum(1);
                    mSelectPickerEntity.setShowNum(true);
                } else {
                    mSelectPickerEntity = goodsBean.getSelectPickerEntity();
                }
                mPresenter.getGoodsPicker(goodsBean.getId(), String.valueOf(goodsBean.getMerchid()), parentPosition, childPosition);
            }
        });
        // A bundle passes only if every good with hasoption "1" already has a saved selection. For
        // example, with goods [hasoption "1" and no selection, hasoption "0"], isSpec ends false
        // and the toast shows. Goods with any other hasoption value pass as they are.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DiscountSuitBean discountSuitBean = mAdapter.getItem(position);
            if (discountSuitBean != null && discountSuitBean.getGoods() != null && discountSuitBean.getGoods().size() != 0) {
                boolean isSpec = true;
                for (int i = 0; i < discountSuitBean.getGoods().size(); i++) {
                    if (discountSuitBean.getGoods().get(i).getSelectPickerEntity() == null && "1".equals(discountSuitBean.getGoods().get(i).getHasoption())) {
                        isSpec = false;
                    }
                }
                if (!isSpec) {
                    toast("请选择商品规格");
                } else {
                    // The add-to-cart request is sent only when isLoginActivity returns true.
                    if (ActivityStartUtils.isLoginActivity(this)) {
                        mPresenter.addCardGoods(discountSuitBean);
                    }
                }
            }

        });
        rlvDiscountSuit.setAdapter(mAdapter);
    }

    private void initRefresh() {
        //设置刷新头
        srlDiscountSuit.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12.0F)
                .setPrimaryColorId(R.color.common_color_light_grey1).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        //是否启用加载
        srlDiscountSuit.setEnableLoadMore(false);
        //是否允许越过尽头
        srlDiscountSuit.setEnableOverScrollBounce(true);
        //是否允许越过边界拖动
        srlDiscountSuit.setEnableOverScrollDrag(true);
        // 刷新
        srlDiscountSuit.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadBaseData();
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return DiscountSuitPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDiscountSuitView.class;
    }

    @Override
    public void setGoodsGroup(List<DiscountSuitBean> discountSuitData) {
        // Ends the refresh spinner, then swaps the stored list and the adapter data together so
        // positions in the click handlers point at the same items.
        srlDiscountSuit.finishRefresh();
        mDiscountSuitList = discountSuitData;
        mAdapter.setNewData(discountSuitData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGoodsPicker(GoodsPickerEntity goodsPickerEntity, int parent, int childs) {


        // With options and specs, setOption(false) is set and earlier choices are pre-marked. With
        // no options or no specs, setOption(true) is set.
        if (goodsPickerEntity != null && goodsPickerEntity.getList() != null && goodsPickerEntity.getList().getOptions() != null && goodsPickerEntity.getList().getOptions().size() != 0) {
            //判断是否有规格
            if (goodsPickerEntity.getList().getSpecs() != null && goodsPickerEntity.getList().getSpecs().size() != 0) {
                mSelectPickerEntity.setOption(false);
                // Each spec item is compared with every saved item, and it is marked selected only
                // when both specid and id are equal. For example, a saved item with specid "3" and
                // id "7" marks only the spec item with specid "3" and id "7", so the dialog
                // reopens with the earlier choice.
                if (mSelectPickerEntity != null && mSelectPickerEntity.getItemsBean() != null) {
                    List<GoodsPickerEntity.ListBean.SpecsBean> mSpecsBeans = goodsPickerEntity.getList().getSpecs();
                    for (int i = 0; i < mSpecsBeans.size(); i++) {
                        for (int j = 0; j < mSpecsBeans.get(i).getItems().size(); j++) {
                            for (int k = 0; k < mSelectPickerEntity.getItemsBean().size(); k++) {
                                if (mSpecsBeans.get(i).getItems().get(j).getSpecid().equals(mSelectPickerEntity.getItemsBean().get(k).getSpecid())) {
                                    if (mSpecsBeans.get(i).getItems().get(j).getId().equals(mSelectPickerEntity.getItemsBean().get(k).getId())) {
                                        mSpecsBeans.get(i).getItems().get(j).setSelect(true);
                                    }
                                }
                            }

                        }
                    }
                }
            } else {
                mSelectPickerEntity.setOption(true);
            }
        } else {
            mSelectPickerEntity.setOption(true);
        }
        // The dialog's result replaces mSelectPickerEntity and is saved on the good at the
        // positions captured when it was clicked; the list is then redrawn so the choice shows.
        CommonDialogs.showGoodsPickerDialog(this, null, mSelectPickerEntity, goodsPickerEntity, new CommonDialogs.DialogGoodsPicker() {
            @Override
            public void dialogGoodsPicker(SelectPickerEntity selectPickerEntity) {
                mSelectPickerEntity = selectPickerEntity;
                mDiscountSuitList.get(parent).getGoods().get(childs).setSelectPickerEntity(mSelectPickerEntity);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addCartSuccess(DiscountSuitBean discountSuitBean) {
        try {
            // The cart count kept under CART_COUNT in default MMKV goes up by the number of goods
            // in the bundle. For example, 3 stored plus a 2-good bundle stores 5. An UpdateCount
            // event is then posted to subscribers. If getGoods is null, the exception is caught
            // before anything is stored and no event is posted.
            int count = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
            MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, count + discountSuitBean.getGoods().size());
            EventBus.getDefault().post(new BaseEvent.UpdateCount());
        } catch (Exception e) {

        }
    }

}
