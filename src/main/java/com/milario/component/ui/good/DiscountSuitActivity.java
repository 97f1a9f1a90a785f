/*
 * Shows the discount suits for one goods id and lets the user pick specs for each goods in a suit
 * before sending the whole suit to the presenter's addCardGoods. initView binds the views, injects
 * goodsId, sets up pull-to-refresh and the list, and then requests the groups. The presenter
 * answers through showDiscountSuits and showGoodsPicker. discountSuitList is shared by all
 * callbacks, which index it with adapter positions. selectedPickerEntity carries the goods being
 * edited from the picker click to the dialog result, so each picker response has to follow the
 * click that set it.
 */
package com.milario.component.ui.good;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.presenter.good.DiscountSuitPresenter;
import com.milario.view.good.DiscountSuitView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.DiscountSuitAdapterAdapter;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.model.bean.DiscountSuitBean;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.common.tools.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

@Route(path = "/good/discountSuitActivity")
public class DiscountSuitActivity extends BaseActivity<DiscountSuitPresenter, DiscountSuitView> implements DiscountSuitView {

    @Autowired(name = "goodsId")
    String goodsId;

    @BindView(R.id.srl_discount_suit)
    SmartRefreshLayout srlDiscountSuit;
    @BindView(R.id.rlv_discount_suit)
    RecyclerView rlvDiscountSuit;

    /**
     * Null until the first showDiscountSuits call. The picker click checks for null, but the
     * child-click handler assumes the list is set.
     */
    private List<DiscountSuitBean> discountSuitList;
    DiscountSuitAdapterAdapter adapter;

    /**
     * Holds the picker state of the goods clicked last. showGoodsPicker updates it and passes it
     * to the dialog.
     */
    private SelectPickerEntity selectedPickerEntity;
    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_discount_suit);
        ButterKnife.bind(this);
        // Injection runs before loadGoodsGroup below, so goodsId is filled in when the request is
        // made.
        ARouter.getInstance().inject(this);
        setTitleText(R.string.discount_suit);
        initRefreshLayout();
        initRecyclerView();
        loadGoodsGroup();
    }

    @Override
    public void loadGoodsGroup(){
        mPresenter.getGoodsGroup(goodsId);
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvDiscountSuit.setLayoutManager(layoutManager);
        rlvDiscountSuit.setHasFixedSize(true);
        // Items are spaced 4dp apart, converted to pixels for the screen density.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(this,4),false,0);
        rlvDiscountSuit.addItemDecoration(itemDecoration);
        rlvDiscountSuit.setLayoutManager(layoutManager);
        adapter = new DiscountSuitAdapterAdapter(this);
        adapter.setOnPickerClickListener(new DiscountSuitAdapterAdapter.OnPickerClickListener() {
            @Override
            public void onPickerClick(int parentPosition, int position) {
                // Only the list and the suit's goods list are null-checked. Both positions are
                // used as given.
                if (discountSuitList!= null && discountSuitList.get(parentPosition).getGoods() != null) {
                    DiscountSuitBean.GoodsBean bean = discountSuitList.get(parentPosition).getGoods().get(position);
                    // A goods with no earlier pick gets a new entity built from its thumb, market
                    // price and title, with quantity 1 and max 1. Otherwise the earlier pick is
                    // reused, so the dialog opens with it.
                    if(bean.getSelectPickerEntity() == null){
                        selectedPickerEntity = new SelectPickerEntity();
                        selectedPickerEntity.setThumb(bean.getThumb());
                        selectedPickerEntity.setMinprice(String.valueOf(bean.getMarketprice()));
                        selectedPickerEntity.setGoodsNum(1);
                        selectedPickerEntity.setTitle(bean.getTitle());
                        selectedPickerEntity.setMaxNum(1);
                        selectedPickerEntity.setShowNum(true);
                    }else{
                        selectedPickerEntity = bean.getSelectPickerEntity();
                    }
                    // Both positions go through the presenter, so that showGoodsPicker can write
                    // the result back to the same goods.
                    mPresenter.getGoodsPicker(bean.getId(),String.valueOf(bean.getMerchid()), parentPosition, position);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods with options must have a picked spec before the suit can be added
                boolean isAllSelect = true;
                // Scans only the clicked suit, so an unselected goods with hasoption "1" in it blocks
                // the add and gets flagged.
                for (int j = position;j <= position;j++){
                    // Every goods that is missing a pick gets flagged, not just the first one, so
                    // the adapter can show all of them at once.
                    for(int index = 0;index <discountSuitList.get(j).getGoods().size();index++){
                        if(discountSuitList.get(j).getGoods().get(index).getSelectPickerEntity() == null
                                && "1".equals(discountSuitList.get(j).getGoods().get(index).getHasoption())){
                            discountSuitList.get(j).getGoods().get(index).setSelectPicker(true);
                            DiscountSuitActivity.this.adapter.notifyDataSetChanged();
                            isAllSelect = false;
                        }
                    }
                }
                // The suit is sent only when nothing was flagged and
                // ActivityStartUtils.isLoginActivity returns true.
                if(isAllSelect){
                    if(ActivityStartUtils.isLoginActivity()){
                        mPresenter.addCardGoods(discountSuitList.get(position));
                    }
                }
            }
        });
        rlvDiscountSuit.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        srlDiscountSuit.a(new ClassicsHeader(this).a(12).d(R.color.bg_color).e(R.color.common_color_red).b(false));
        srlDiscountSuit.b(false);
        srlDiscountSuit.e(true);
        srlDiscountSuit.f(true);
        // A pull-to-refresh reloads the groups using the same goodsId.
        srlDiscountSuit.a(new d() {
            @Override
            public void onRefresh(@NonNull j refreshLayout) {
                loadGoodsGroup();
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return DiscountSuitPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return DiscountSuitView.class;
    }

    @Override
    public void showDiscountSuits(List<DiscountSuitBean> suitList) {
        srlDiscountSuit.b();
        // The reference is stored before it is handed to the adapter, so the click handlers index
        // the same list the adapter shows.
        this.discountSuitList = suitList;
        adapter.setNewData(suitList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGoodsPicker(GoodsPickerEntity entity,int parentPosition,int position) {

        // Missing or empty options or specs set the option flag to true. When both are present it
        // is set to false and the earlier picks are marked in the specs.
        if(entity == null || entity.getList() == null || entity.getList().getOptions() == null
                || entity.getList().getOptions().size() == 0 || entity.getList().getSpecs() == null
               || entity.getList().getSpecs().size() == 0){
            selectedPickerEntity.setOption(true);
        }else {
            selectedPickerEntity.setOption(false);
            if(selectedPickerEntity != null && selectedPickerEntity.getItemsBean() != null){
                // Mark the spec items that were picked before as selected
                List<GoodsPickerEntity.ListBean.SpecsBean> specsBeans = entity.getList().getSpecs();
                for (int i = 0 ; i < specsBeans.size();i++){
                    for(int j = 0; j < specsBeans.get(i).getItems().size();j++){
                        for (int x = 0;x<selectedPickerEntity.getItemsBean().size();x++){
                            // A spec item counts as picked only when both its specid and its id
                            // match a stored item. For example, a stored item with specid 2 and id
                            // 5 marks only that pair, not an item with id 5 under specid 3.
                            if(specsBeans.get(i).getItems().get(j).getSpecid().equals(selectedPickerEntity.getItemsBean().get(x).getSpecid()) && specsBeans.get(i).getItems().get(j).getId().equals(selectedPickerEntity.getItemsBean().get(x).getId())){
                                specsBeans.get(i).getItems().get(j).setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        SelectPickerDialog.show(this, selectedPickerEntity, entity, new SelectPickerDialog.OnSelectListener() {
            @Override
            public void onSelect(SelectPickerEntity pickerEntity) {
                // The dialog's result replaces the shared entity and is saved on the goods at this
                // picker's positions, so reopening that goods starts from this pick.
                selectedPickerEntity = pickerEntity;
                discountSuitList.get(parentPosition).getGoods().get(position)
                        .setSelectPickerEntity(selectedPickerEntity);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
