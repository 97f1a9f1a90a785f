/*
 * Shows one gift package with its goods, lets the user pick a specification for each goods that
 * has options, and sends the chosen goods to the order screen. loadBaseData asks the presenter for
 * the package by the injected id, and the result comes back through loadBigRedDetail, which stores
 * it in the presenter and binds the header and list. A child click on a goods with hasoption "1"
 * prepares mSelectPickerEntity and asks the presenter for picker data. setGoodsPicker then
 * restores or defaults the selection, opens the dialog and stores the result on that row, and
 * submit reads those per-row selections to build the order request.
 */
package com.milario.component.ui.home.market;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.BigRedDetailAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.QuickDrawable;
import com.milario.model.entity.BigEntity;
import com.milario.model.entity.BigGoods;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.presenter.home.market.BigRedDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.view.home.market.IBigRedDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BigRedDetailActivity extends BaseActivity<BigRedDetailPresenter, IBigRedDetailView> implements IBigRedDetailView {

    @BindView(R.id.big_red_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.big_red_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.big_red_detail_img)
    ImageView imageView;
    @BindView(R.id.big_red_detail_manufacturer)
    TextView mGoodsTitle;
    @BindView(R.id.big_red_detail_price)
    TextView mGoodsPrice;
    @BindView(R.id.big_red_detail_money)
    TextView mTxtAllPrice;
    @BindView(R.id.big_red_detail_huobi)
    TextView mGoodsHuobi;
    @BindView(R.id.big_red_detail_score)
    TextView mGoodsScore;
    @BindView(R.id.big_red_detail_button)
    TextView mTxtSubmit;

    BigRedDetailAdapter mAdapter;
    /**
     * Picker state shared by the child-click handler and setGoodsPicker. The handler must set it
     * before the presenter calls back, and the dialog result is copied from it onto the row.
     */
    private SelectPickerEntity mSelectPickerEntity;


    /**
     * Package id; it must be injected before loadBaseData sends it to the presenter.
     */
    String id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_big_red_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("礼包详情");
        addListener();
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    void addListener() {

        // throttleFirst passes the first click in each two-second window and drops the rest, so a
        // quick double tap calls submit once.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> submit()));
    }


    @Override
    public void loadBaseData() {
        mPresenter.loadBigRedDetail(id);
    }

    @Override
    protected Class getPresenterClass() {
        return BigRedDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBigRedDetailView.class;
    }

    private void initRefresh() {
        // Pull-to-refresh and load-more are both off; the layout is used only for its overscroll
        // bounce and drag.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new BigRedDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);

        // Opens the goods detail screen for the tapped row. Exceptions, such as a stale position,
        // are swallowed.
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                BigGoods goods = mAdapter.getData().get(position);
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("goodsId", FixValues.fixStr2(goods.id))
                        .navigation();
            } catch (Exception e) {
            }
        });

        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            try {
                BigGoods goods = mAdapter.getData().get(position);
                // Goods without options open no picker, and submit sends them with option 0.
                if (!"1".equals(FixValues.fixStr2(goods.hasoption))) return;
                // The first pick for a row starts from a fresh entity showing the goods thumb and
                // title, with quantity fixed at 1 and no price. A later pick reuses the row's
                // stored entity, so the earlier choice comes back.
                if (goods.selectPickerEntity == null) {
                    mSelectPickerEntity = new SelectPickerEntity();
                    mSelectPickerEntity.setThumb(goods.thumb);
                    mSelectPickerEntity.isShowPrice = false;
                    mSelectPickerEntity.setMinprice("");
                    mSelectPickerEntity.setGoodsNum(1);
                    mSelectPickerEntity.setTitle(goods.title);
                    mSelectPickerEntity.setMaxNum(1);
                    mSelectPickerEntity.setShowNum(true);
                } else {
                    mSelectPickerEntity = goods.selectPickerEntity;
                }
                // The position is passed through so setGoodsPicker can write the result back to
                // this row.
                mPresenter.getGoodsPicker(goods.id, goods.merchid, position);
            } catch (Exception e) {

            }
        });

    }

    /**
     * **************************** 接口回调 ****************************
     */
    @Override
    public void loadBigRedDetail(BigEntity entity) {
        if (entity == null) return;
        // Resets the shared picker state for the new package; the presenter keeps the entity so
        // submit can read it.
        mSelectPickerEntity = new SelectPickerEntity();
        mPresenter.setEntity(entity);
        bindView(entity);
        mAdapter.setNewData(entity.goods);
    }

    @Override
    public void setGoodsPicker(GoodsPickerEntity goodsPickerEntity, int position) {
        // Picker data with no options or no specs marks the entity with option true. submit
        // accepts that without a matched option and sends 0 for it.
        if (goodsPickerEntity == null ||
                goodsPickerEntity.getList() == null ||
                goodsPickerEntity.getList().getOptions() == null ||
                goodsPickerEntity.getList().getOptions().size() == 0 ||
                goodsPickerEntity.getList().getSpecs() == null ||
                goodsPickerEntity.getList().getSpecs().size() == 0) {
            mSelectPickerEntity.setOption(true);
        } else {
            this.mSelectPickerEntity.setOption(false);
            // If items were already chosen, each spec item whose specid and id both match a chosen
            // item is marked selected, so the dialog reopens on the earlier choice.
            if (mSelectPickerEntity != null && mSelectPickerEntity.getItemsBean() != null) {
                List<GoodsPickerEntity.ListBean.SpecsBean> aSpecList = goodsPickerEntity.getList().getSpecs();
                //选中状态
                for (int i = 0; i < aSpecList.size(); i++) {
                    for (int j = 0; j < aSpecList.get(i).getItems().size(); j++) {
                        for (int k = 0; k < mSelectPickerEntity.getItemsBean().size(); k++) {
                            if (aSpecList.get(i).getItems().get(j).getSpecid().equals(mSelectPickerEntity.getItemsBean().get(k).getSpecid()) &&
                                    aSpecList.get(i).getItems().get(j).getId().equals(mSelectPickerEntity.getItemsBean().get(k).getId())) {
                                aSpecList.get(i).getItems().get(j).setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        // Any exception in this block, such as a spec with no items, is swallowed and the dialog
        // still opens.
        try {
            // When options exist but no option or items are stored yet, the first item of each
            // spec is preselected.
            if (!mSelectPickerEntity.isOption() &&
                    (mSelectPickerEntity.getOptionsBeanX() == null ||
                            mSelectPickerEntity.getItemsBean() == null)) {
                //默认选中第一个
                List<GoodsPickerEntity.ListBean.SpecsBean> aSpecList = goodsPickerEntity.getList().getSpecs();
                List<GoodsPickerEntity.ListBean.SpecsBean> aSpecDataList = new ArrayList<>();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> aList = new ArrayList<>();
                StringBuilder oneSpecs = new StringBuilder();
                for (int i = 0; i < aSpecList.size(); i++) {
                    aSpecDataList.add(aSpecList.get(i));
                    GoodsPickerEntity.ListBean.SpecsBean.ItemsBean bean = aSpecList.get(i).getItems().get(0);
                    bean.setSelect(true);
                    oneSpecs.append(bean.getId()).append("_");
                    aList.add(bean);
                }
                // The first items' ids are joined with underscores and the trailing one is cut
                // off: items 12 and 30 give "12_30", and a single item 12 gives "12". The option
                // whose specs string equals this key is stored together with the spec and item
                // lists; if none matches, nothing is stored here.
                String defaultSpecs = oneSpecs.substring(0, oneSpecs.lastIndexOf("_"));
                List<GoodsPickerEntity.ListBean.OptionsBeanX> aList1 = goodsPickerEntity.getList().getOptions();
                for (int i = 0; i < aList1.size(); i++) {
                    if (defaultSpecs.equals(aList1.get(i).getSpecs())) {
                        mSelectPickerEntity.setOptionsBeanX(aList1.get(i));
                        mSelectPickerEntity.setSpecsBeanList(aSpecDataList);
                        mSelectPickerEntity.setItemsBean(aList);
                    }
                }
            }
        } catch (Exception e) {
        }

        // The callback does not use its result argument. It copies mSelectPickerEntity, as it
        // stands when the callback runs, onto the row at position and redraws the whole list.
        CommonDialogs.showGoodsPickerDialog(this, null, mSelectPickerEntity, goodsPickerEntity, result -> {
            mAdapter.getData().get(position).selectPickerEntity = mSelectPickerEntity;
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Shows the price twice with a ¥ prefix, and hides each rebate label when FixValues.fixStr2 of
     * its value equals "0".
     */
    private void bindView(BigEntity entity) {
        HImageLoader.loadImageWithCorner(this, entity.thumb, imageView);
        mGoodsTitle.setText(entity.title);
        mGoodsPrice.setText("¥" + entity.price);
        mTxtAllPrice.setText("¥" + entity.price);

        mGoodsHuobi.setText("返" + FixValues.fixStr2(entity.huobi) + "霍币");
        mGoodsScore.setText("返" + FixValues.fixStr2(entity.jifen) + "积分");
        mGoodsHuobi.setVisibility("0".equalsIgnoreCase(FixValues.fixStr2(entity.huobi)) ? View.GONE : View.VISIBLE);
        mGoodsScore.setVisibility("0".equalsIgnoreCase(FixValues.fixStr2(entity.jifen)) ? View.GONE : View.VISIBLE);

        new QuickDrawable().color(Color.parseColor("#FFE9E9")).corner(4).into(mGoodsHuobi);
        new QuickDrawable().color(Color.parseColor("#FFEFE3")).corner(4).into(mGoodsScore);
    }

    /**
     * Checks that every goods with hasoption "1" has a usable selection. It builds optionid as
     * comma-separated goodsId_optionId pairs in list order, using 0 where there is no option; for
     * example, goods 5 without options and goods 7 with option 40 give "5_0,7_40".
     */
    private void submit() {

        // Does nothing until loadBigRedDetail has stored a package in the presenter.
        if (mPresenter.getEntity() == null) return;

        StringBuffer check = null;
        boolean bAllSelect = true;
        for (int i = 0; i < mPresenter.getEntity().goods.size(); i++) {
            BigGoods goods = mPresenter.getEntity().goods.get(i);
            // A goods with options blocks the order if it was never picked, or if it was picked
            // with option false but no option was matched.
            if (goods.selectPickerEntity == null && "1".equals(FixValues.fixStr2(goods.hasoption))) {
                bAllSelect = false;
            }
            if (goods.selectPickerEntity != null && "1".equals(FixValues.fixStr2(goods.hasoption)) &&
                    !goods.selectPickerEntity.isOption() && goods.selectPickerEntity.getOptionsBeanX() == null) {
                bAllSelect = false;
            }

            // Goods with options but no stored selection are left out of check. This matters only
            // in theory, since bAllSelect is already false for them.
            if ("1".equals(FixValues.fixStr2(goods.hasoption))) {
                if (goods.selectPickerEntity != null) {
                    if (check == null) {
                        check = new StringBuffer();
                        check.append(goods.id);
                        check.append("_");
                        check.append(goods.selectPickerEntity.getOptionsBeanX() == null ? "0" : goods.selectPickerEntity.getOptionsBeanX().getId());
                    } else {
                        check.append(",");
                        check.append(goods.id);
                        check.append("_");
                        check.append(goods.selectPickerEntity.getOptionsBeanX() == null ? "0" : goods.selectPickerEntity.getOptionsBeanX().getId());
                    }
                }
            } else {
                if (check == null) {
                    check = new StringBuffer();
                    check.append(goods.id);
                    check.append("_");
                    check.append("0");
                } else {
                    check.append(",");
                    check.append(goods.id);
                    check.append("_");
                    check.append("0");
                }
            }
        }

        // Navigates with a fixed total of "1" and order_type 2; if any selection is missing, it
        // shows a toast asking for specs instead.
        if (bAllSelect) {
            ARouter.getInstance()
                    .build("/mine/FillOrderActivity")
                    .withString("id", mPresenter.getEntity().id)
                    .withString("optionid", check.toString())
                    .withString("total", "1")
                    .withInt("order_type", 2)
                    .navigation();
        } else {
            toast("请选择商品规格");
        }
    }
}
